/*
 * Logs in, opens the AI package order screen, picks the 年度问答包 package and pays, then checks the
 * createOrder request body and that the WeChat pay screen was started with the order's prepay id
 * in a serializable "bean" extra.
 */
package com.lorreto.newfuxiyun.ui.nlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The older AI package order screen (ui.nlp): the chosen package is ordered and handed to WeChat pay. */
@RunWith(RobolectricTestRunner.class)
public class AiOrderJobsTest {
    @Before
    public void freshPreferences() {
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    @Test
    public void theChosenPackageIsOrderedAndPaidThroughWeChat() {
        Phone phone = Phone.launch(LoginActivity.class).tap("verify_login_btn").tap("checkBox_http")
                .type("et_phone_number", "13800000000").type("et_verify", "123456").tap("bn_login")
                .start(AIOrderActivity.class.getName());
        assertTrue(phone.texts().contains("立即支付"));
        // The package is chosen first; tapping ai_order_rl then places the order for it.
        phone.tap("年度问答包").tap("ai_order_rl");
        String body = StandIn.last("ai/order/createOrder").body;
        // The body is matched as plain text, so the space after each colon is part of what is
        // expected.
        assertTrue(body.contains("\"productName\": \"年度问答包\""));
        assertTrue(body.contains("\"totalAmount\": 298.0"));
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        CommonResultDataList.DataBean pay = (CommonResultDataList.DataBean) phone.current().getIntent().getSerializableExtra("bean");
        assertEquals("wx-prepay-ai-1", pay.getPrepayId());
    }
}
