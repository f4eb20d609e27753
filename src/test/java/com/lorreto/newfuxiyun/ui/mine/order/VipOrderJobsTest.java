/*
 * Runs the VIP order screens with Phone, logged in through preferences that loggedIn sets after
 * resetting the SpUtils singleton. The order-records entry must open the records list with a
 * plan's name, price and duration. A plan list answered with status 500 must keep the order screen
 * and show an error toast. A single-item order must post a WeChat order with price and user id,
 * open the pay entry screen and leave IS_ALONE_ORDER false.
 */
package com.lorreto.newfuxiyun.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The older portal's orders: the order records of the VIP screen, and buying one item by WeChat pay, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderJobsTest {

    @Before
    public void loggedIn() {
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN", true);
        // The WeChat order body takes its userId from this stored account id.
        SpUtils.getInstance().put("USER_ACCOUNT_ID", "10001");
    }

    @Test
    public void theVipScreenOpensTheOrderRecords() {
        Phone phone = Phone.launch(OrderActivity.class).tap("order_records");
        assertEquals(OrderRecordsActivity.class, phone.current().getClass());
        assertTrue(phone.texts().containsAll(java.util.List.of("VIP年度会员", "99.0元", "365天")));
    }

    @Test
    public void aPlanListThatFailsIsReported() {
        // Set before launch, so the screen's first plan-list load gets status 500.
        StandIn.answer("POST", "api/vip/list", 500, "{}");
        Phone phone = Phone.launch(OrderActivity.class);
        assertEquals(OrderActivity.class, phone.current().getClass());
        assertTrue(phone.toasts().contains("数据异常"));
    }

    @Test
    public void oneItemIsOrderedAtItsPrice() {
        // Extras go as key-value pairs; sell_price is the int 500, which the order body carries as
        // the string 500.0.
        Phone phone = Phone.launch(AloneOrderActivity.class, "assetID", "101", "title", "示例视频", "orderType", "2", "sell_price", 500);
        String order = StandIn.last("pay/pay/wx/order").body;
        assertTrue(order, order.contains("\"totalAmount\": \"500.0\""));
        assertTrue(order, order.contains("\"userId\": \"10001\""));
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        // getBoolean gives false here after the hand-off to payment.
        assertFalse(SpUtils.getInstance().getBoolean("IS_ALONE_ORDER"));
    }
}
