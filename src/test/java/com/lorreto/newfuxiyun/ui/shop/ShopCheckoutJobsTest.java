/*
 * Checks OrderCommitActivity when it is opened the way "buy now" opens it, with one item passed as
 * a list of commitBean objects. It then follows the order through address choice, wallet use and
 * WeChat payment. Each test resets preferences and stores a login. buyNow builds and launches the
 * intent, and weChatInstalled registers the WeChat package so payment moves on to the pay screen.
 * The checks read the shown texts, the body of the last order request and the screen in front.
 */
package com.lorreto.newfuxiyun.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.my.activity.ProductOrderActivity;
import com.lorreto.newfuxiyun.ui.shop.bean.commitBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Checking out a goods order with an address and the wallet, then paying through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckoutJobsTest {

    @Before
    public void loggedIn() {
        // Nulling the SpUtils singleton clears values an earlier test stored before this login is
        // put.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13800000000");
    }

    /** The order screen as the goods page's "buy now" opens it: one item, cart id "0", its price and freight. */
    static Phone buyNow() {
        commitBean item = new commitBean();
        item.setCartId("0");
        item.setGoodId("g1");
        item.setSkuId("s1,null");
        item.setGoodCount(2);
        item.setGoodTitle("青花瓷杯");
        item.setSpecificationDesc("缠枝莲");
        item.setCurrentPrice(68.0);
        item.setFreight(6.0);
        ArrayList<commitBean> data = new ArrayList<>();
        data.add(item);
        // price is the goods total, 68.0 × 2 = 136.0, and yun is the freight, passed as a float.
        Intent intent = Phone.intent(OrderCommitActivity.class.getName(), "price", 136.0, "yun", 6.0f);
        intent.putExtra("data", data);
        return Phone.launch(intent);
    }

    /** A phone with WeChat on it (not the real app: it answers no pay request). */
    static void weChatInstalled() {
        // Only the package name and a signature are registered; the tests rely on nothing
        // answering a pay request.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[] {new Signature("0a0b")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    @Test
    public void buyingNowOrdersTheItemForTheDefaultAddressWithTheWallet() {
        StandIn.answer("POST", "card/equity-wallet/balance", 200,
                "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":{\"storedValueWallet\":{\"balance\":20.0}}}");
        Phone phone = buyNow();
        // The total of 142 is the 136 for the goods plus 6 freight, and the balance answered above
        // is offered as 20.0.
        assertTrue(phone.texts().containsAll(java.util.List.of("张三   13800000001", "北京市东城区示例路1号", "￥ 142", "使用钱包余额20.0元", "我已阅读并同意《支付协议》")));

        phone.tap("check_3");
        // Using the wallet takes 20 off: 142 − 20 = 122.
        assertTrue(phone.texts().contains("￥ 122"));
        phone.tap("tv_buy");
        String body = StandIn.last("commodity/order/create/now").body;
        // The order carries the default address a1, the item's id, the count 2, and the wallet
        // amount as the string "20.0".
        assertTrue(body.contains("\"addressId\":\"a1\"") && body.contains("\"commodityId\":\"g1\"") && body.contains("\"sum\":2") && body.contains("\"storedValue\":\"20.0\""));
        // Without WeChat installed the order is still sent, but payment ends in this toast.
        assertTrue(phone.toasts().contains("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本"));
    }

    @Test
    public void anotherAddressIsPickedFromTheList() {
        // Tapping the shown address opens the address list, and picking another one returns to the
        // order with that address filled in.
        Phone phone = buyNow().tap("北京市东城区示例路1号");
        assertEquals(SelectOrderHostActivity.class, phone.current().getClass());
        phone.tap("上海市黄浦区样例街2号");
        assertEquals(OrderCommitActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("李四   13800000002"));
        phone.tap("tv_buy");
        assertTrue(StandIn.last("commodity/order/create/now").body.contains("\"addressId\":\"a2\""));
    }

    @Test
    public void whenTheWalletCannotBeReadTheOrderIsStillPlaced() {
        // The wallet lookup fails with HTTP 500, yet the order must still be created with the
        // default address.
        StandIn.answer("POST", "card/equity-wallet/balance", 500, "");
        buyNow().tap("tv_buy");
        assertTrue(StandIn.last("commodity/order/create/now").body.contains("\"addressId\":\"a1\""));
    }

    @Test
    public void withoutAnAddressTheOrderIsRefused() {
        // This account has no address, so the order is refused before any request is sent and last
        // returns null.
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13900000000");
        Phone phone = buyNow().tap("tv_buy");
        assertTrue(phone.toasts().contains("请添加一个收货地址"));
        assertNull(StandIn.last("commodity/order/create/now"));
    }

    @Test
    public void theUnpaidOrderEndsInMyOrders() {
        // With the package present, the order goes on to WXPayEntryActivity and a pay request for
        // the new order code.
        weChatInstalled();
        Phone phone = buyNow().tap("tv_buy");
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
        assertTrue(StandIn.last("commodity/order/orderPay").body.contains("SO20240002"));

        phone.back();
        // Leaving the unpaid pay screen lands on the goods order list.
        assertEquals(ProductOrderActivity.class, phone.current().getClass());
    }
}
