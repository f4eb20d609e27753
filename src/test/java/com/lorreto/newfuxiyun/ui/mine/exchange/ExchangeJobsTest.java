/*
 * Drives the exchange center screen through Phone under Robolectric, then checks the texts, toasts
 * and requests that StandIn recorded. Before each test, loggedIn rebuilds the SpUtils preferences
 * as a logged-in phone. The first test follows a card from check to confirmation, exchange and VIP
 * extension. The second shows that empty fields and a rejected card stop the flow before the later
 * requests.
 */
package com.lorreto.newfuxiyun.ui.mine.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The older portal's VIP card exchange: a card is checked, confirmed, exchanged and the VIP time extended. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJobsTest {

    @Before
    public void loggedIn() {
        // Nulling the static instance makes the next getInstance build a new one, so values
        // written by an earlier test are not reused.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN", true);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER", "13800000000");
    }

    @Test
    public void aCardIsExchangedForVipTime() {
        Phone phone = Phone.launch(ExchangeCenterActivity.class);
        // The bound number is masked to its first three and last four digits: 13800000000 shows as
        // 138 **** 0000.
        assertTrue(phone.texts().contains("绑定账号：138 **** 0000"));
        phone.type("exchange_number", "100000000000000001").type("exchange_password", "123456789012").tap("bn_exchange");
        assertTrue(phone.texts().contains("确认兑换示例月卡吗？"));

        phone.tap("exit_sure");
        // The exchange query starts with the logged-in phone; the userId value after it is not
        // checked.
        assertTrue(StandIn.last("pay/vip/card/exchange").query.startsWith("phone=13800000000&userId="));
        assertTrue(phone.toasts().contains("恭喜您兑换成功"));
        // The extension body is matched with a space after the colon, so a change in JSON spacing
        // fails this check.
        assertTrue(StandIn.last("pay/vip/extend").body.contains("\"productName\": \"VIP\""));
    }

    @Test
    public void aMissingOrWrongCardIsRefused() {
        Phone phone = Phone.launch(ExchangeCenterActivity.class).tap("bn_exchange");
        assertTrue(phone.toasts().contains("请输入卡号和密码！"));
        assertNull(StandIn.last("pay/vip/card/check"));

        phone.type("exchange_number", "100000000000000002").type("exchange_password", "123456789012").tap("bn_exchange");
        assertTrue(phone.toasts().contains("卡号或密码错误"));
        // A refused card records no exchange request.
        assertNull(StandIn.last("pay/vip/card/exchange"));
    }
}
