/*
 * Tests the goods order list in ProductOrderActivity and the order detail in
 * ShopOrderDetailsActivity: listing by status, confirming receipt, cancelling and paying again.
 * Both status changes go to the STATUS path, with a body that carries the order code and the new
 * status. The tests read that body with StandIn.last and count the calls with StandIn.requests.
 */
package com.lorreto.newfuxiyun.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.my.activity.ProductOrderActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** My goods orders by status, their detail, cancelling, confirming receipt, paying again. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {
    static final String STATUS = "commodity/order/statusModify";

    @Before
    public void loggedIn() {
        // Nulling the SpUtils singleton drops values earlier tests stored before this login is
        // put.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13800000000");
    }

    static Phone orders() {
        // Opens the order list and waits 600 ms so its first load has arrived.
        return Phone.launch(ProductOrderActivity.class).waitMs(600);
    }

    @Test
    public void theOrdersAreListedByStatusAndReceiptIsConfirmed() {
        Phone phone = orders();
        // The opening tab lists both an unpaid order and one waiting to be received.
        assertTrue(phone.texts().containsAll(java.util.List.of("订单编号:SO20240001", "等待付款", "订单编号:SO20230009", "待收货")));

        // The pager slides to the tab as it is drawn: the screenshot draws the screen once the slide is over.
        phone.tap("待收货").waitMs(500).screenshot("orders-to-receive");
        // The to-receive tab asks for orderStatus "2" and no longer shows the unpaid order.
        assertTrue(StandIn.requests("commodity/order/appList").stream().anyMatch(r -> r.body.contains("\"orderStatus\":\"2\"")));
        assertFalse(phone.texts().contains("订单编号:SO20240001"));

        phone.tap("确认收货");
        String body = StandIn.last(STATUS).body;
        // Confirming receipt sets status "3" on the order being received.
        assertTrue(body.contains("\"orderCode\":\"SO20230009\"") && body.contains("\"orderStatus\":\"3\""));
    }

    @Test
    public void cancellingAnUnpaidOrderChangesItsStatus() {
        orders().tap("取消订单");
        String body = StandIn.last(STATUS).body;
        // Cancelling the unpaid order sets its status to "4".
        assertTrue(body.contains("\"orderCode\":\"SO20240001\"") && body.contains("\"orderStatus\":\"4\""));
    }

    @Test
    public void aCancelThatFailsCanBeTappedAgain() {
        StandIn.answer("POST", STATUS, 500, "");
        orders().tap("取消订单").tap("取消订单");
        // With every status change failing, the button must stay usable, so two taps give two
        // requests.
        assertEquals(2, StandIn.requests(STATUS).size());
    }

    @Test
    public void theDetailPaysAgainThroughWeChatAndStaysUnpaidWithoutIt() {
        Phone phone = orders().tap("青花瓷杯");
        assertEquals(ShopOrderDetailsActivity.class, phone.current().getClass());
        // The detail shows the order's delivery address.
        assertTrue(phone.texts().contains("北京市东城区示例路1号"));

        phone.tap("commit_order_tv");
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        // Paying again sends the same order code to orderPay.
        assertTrue(StandIn.last("commodity/order/orderPay").body.contains("SO20240001"));
        assertTrue(phone.toasts().contains("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本"));

        phone.back();
        // Leaving the pay screen without paying returns to the detail.
        assertEquals(ShopOrderDetailsActivity.class, phone.current().getClass());
    }

    @Test
    public void aFailedPayRequestGoesBackToTheDetail() {
        StandIn.answer("POST", "commodity/order/orderPay", 500, "");
        Phone phone = orders().tap("青花瓷杯").tap("commit_order_tv");
        // When orderPay fails with HTTP 500, the detail stays in front.
        assertEquals(ShopOrderDetailsActivity.class, phone.current().getClass());
    }
}
