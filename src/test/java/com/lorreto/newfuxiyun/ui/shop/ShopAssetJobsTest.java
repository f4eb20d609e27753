/*
 * Exercises the new asset page, its store page, the asset cart and the older goods cart on a
 * Robolectric phone. Each test checks the shown texts, the screen in front and the request bodies
 * StandIn recorded. Before each test the preferences are reset and a login with one phone number
 * is stored. Tests that need another account, such as one without a real name or one with a long
 * cart, overwrite that number, and the answers the tests expect depend on it. Some tests set
 * StandIn's answer for a path with StandIn.answer before launching, to force a failure or a
 * particular cart.
 */
package com.lorreto.newfuxiyun.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A data asset's page, its store's page, and the cart with its checkout. */
@RunWith(RobolectricTestRunner.class)
public class ShopAssetJobsTest {

    @Before
    public void loggedIn() {
        // Nulling the SpUtils singleton before the puts throws away values earlier tests stored,
        // so each test sees only this login.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13800000000");
    }

    static Phone asset(String id) {
        // Opens the asset page for a resource id; 1001 is a listed asset and 1009 is a taken-down
        // one in the answers these tests expect.
        return Phone.launch(AssetsDetailsActivity.class, "resourceId", id);
    }

    @Test
    public void theAssetIsAddedToTheCartAndBoughtAlone() {
        Phone phone = asset("1001");
        // The page shows the price as "￥9.9", with no space after the sign, next to the title and
        // the store name.
        assertTrue(phone.texts().containsAll(List.of("青花瓷纹样数据集", "￥9.9", "伏羲数据店")));

        phone.tap("goods_details_insert_cart");
        // Adding to the cart sends the id as a quoted string, "1001".
        assertTrue(StandIn.last("trade/resourceCart/createCart").body.contains("\"prodId\":\"1001\""));

        phone.tap("goods_details_buy");
        assertEquals(DataBuyDetailActiviy.class, phone.current().getClass());
        // The order screen formats the same price with a space after the sign.
        assertTrue(phone.texts().contains("￥ 9.9"));
        phone.tap("tv_pay");
        String order = StandIn.last("trade/resourceOrder/sft/createOrder").body;
        // The order, unlike the cart request, carries the id as a number, and its amount equals
        // the page price of 9.9.
        assertTrue(order.contains("\"prodId\":1001") && order.contains("\"actualPayAmount\":9.9"));
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
    }

    @Test
    public void buyingNeedsTheRealNameAndTheCartNeedsALogin() {
        // This number's real-name check fails, so buying shows the prompt and no order request is
        // made.
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13900000000");
        Phone phone = asset("1001").tap("goods_details_buy");
        assertTrue(phone.texts().contains("购买资源数据需要实名认证，请先前往认证"));
        assertTrue(StandIn.requests("trade/resourceOrder/sft/createOrder").isEmpty());

        // Once logged out, the cart button leads to LoginActivity instead of the cart.
        SpUtils.getInstance().put("IS_LOGIN_3", false);
        phone = asset("1001").tap("goods_details_cart");
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    @Test
    public void aTakenDownAssetsPageStaysOpenWhenItsCertificateRowIsTapped() {
        // Tapping the certificate row of the taken-down asset 1009 must not leave the page.
        Phone phone = asset("1009").tap("certificate_tl");
        assertEquals(AssetsDetailsActivity.class, phone.current().getClass());
    }

    @Test
    public void theStoreListsItsAssetsAndIsFollowed() {
        Phone phone = asset("1001").tap("goto_store");
        assertEquals(ShopStoreActivity.class, phone.current().getClass());
        // The store header counts 2 assets, and both of them are listed.
        assertTrue(phone.texts().containsAll(List.of("伏羲数据店", "资源数量:2", "青花瓷纹样数据集", "剪纸图案样本")));

        phone.tap("tv_item_store_all_info_guan");
        // Following sends the store owner's number as followId, and the button then reads as
        // followed.
        assertTrue(StandIn.last("userBehavior/user-behavior-follow/isFollow").body.contains("\"followId\":\"13800000002\""));
        assertTrue(phone.texts().contains("已关注"));

        phone.tap("剪纸图案样本");
        assertEquals(AssetsDetailsActivity.class, phone.current().getClass());
        // The second asset has no price, and its page shows it as free.
        assertTrue(phone.texts().contains("免费"));
    }

    @Test
    public void theCartCountsBothKindsAndChecksOutTheChosenAssets() {
        Phone phone = Phone.launch(AllCarActivity.class);
        // Each tab title carries its kind's count: one asset line and two goods lines.
        assertTrue(phone.texts().containsAll(List.of("数据资产(1)", "实物商品(2)")));

        phone.tap("tv_buy");
        // Paying with nothing checked only shows a toast; check_all then picks the single asset
        // line, giving a count of 1 and a total of 9.9.
        assertTrue(phone.toasts().contains("还没有选择宝贝哦"));
        phone.tap("check_all");
        assertTrue(phone.texts().containsAll(List.of("结算(1)", "￥ 9.9")));
        phone.tap("tv_buy").tap("tv_pay");
        // Checking out from the cart uses payByShopCart, not createOrder.
        assertTrue(StandIn.last("trade/resourceCart/sft/payByShopCart").body.contains("\"prodId\":1001"));
        assertEquals(WXPayEntryActivity.class, phone.current().getClass());
    }

    @Test
    public void thePayScreenStartedWithoutAnOrderClosesItself() {
        // as WeChat's answer to a payment starts it afresh: no order kind and no pay parameters
        Phone phone = Phone.launch(WXPayEntryActivity.class);
        // With no order kind and no pay parameters the screen finishes at once, leaving no
        // activity in front.
        assertNull(phone.current());
    }

    @Test
    public void aCartOfMoreThanTenEntriesCountsThemAll() {
        // This account has more than ten cart lines of each kind, and the tab counts must still
        // reach 12 and 11.
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13900000012");
        Phone phone = Phone.launch(AllCarActivity.class);
        assertTrue(phone.texts().containsAll(List.of("数据资产(12)", "实物商品(11)")));
    }

    @Test
    public void deletingFromTheCartRecountsIt() {
        Phone phone = Phone.launch(AllCarActivity.class).tap("check_all");
        // Counted before the delete, so the check below measures only the reloads the delete
        // causes.
        int loads = StandIn.requests("trade/resourceCart/getCartList").size();
        phone.tap("tv_delete");
        // The removal body is a JSON array of the chosen lines' shoppingId values.
        assertEquals("[\"S1\"]", StandIn.last("trade/resourceCart/remove").body);
        // the tab's list and the screen's count are both loaded again
        assertEquals(loads + 2, StandIn.requests("trade/resourceCart/getCartList").size());
    }

    @Test
    public void aCartLineWithoutItsAssetIsNotBought() {
        // The only cart line refers to asset 1002, which has no asset data, so checkout must
        // refuse it with a toast and stay on the cart.
        StandIn.answer("POST", "trade/resourceCart/getCartList", 200,
                "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":{\"pageDataList\":[{\"shoppingId\":\"S2\",\"prodId\":1002,\"prodCount\":\"1\"}]}}");
        Phone phone = Phone.launch(AllCarActivity.class).tap("check_all").tap("tv_buy");
        assertTrue(phone.toasts().contains("已下架资源无法购买"));
        assertEquals(AllCarActivity.class, phone.current().getClass());
    }

    @Test
    public void theGoodsCartOrdersTheChosenCartLines() {
        // The isShop extra set to true opens the cart on its goods tab.
        Phone phone = Phone.launch(AllCarActivity.class, "isShop", true);
        // The goods tab is the pager's first child: it is made first, as the screen opens on it.
        phone.tap("全选#1").tap("结算(3)");
        // The checked lines go to OrderCommitActivity, and ordering there sends their cart ids
        // joined with a trailing comma, "11,12,".
        assertEquals(OrderCommitActivity.class, phone.current().getClass());
        phone.tap("tv_buy");
        assertTrue(StandIn.last("commodity/order/create").body.contains("\"cartIds\":\"11,12,\""));
    }

    /** The older goods cart (ShopItemActivity's cart) totals the chosen lines and deletes them. */
    @Test
    public void theOlderGoodsCartTotalsTheChosenLinesAndDeletesThem() {
        // Selecting all in the older cart gives a count of 3 and a total shown without decimals,
        // "￥ 99".
        Phone phone = Phone.launch(TruthShopCarActivity.class).tap("全选");
        assertTrue(phone.texts().containsAll(List.of("结算(3)", "￥ 99")));
        phone.tap("删除");
        // Two list loads: one when the screen opens and one after the delete.
        assertEquals(2, StandIn.requests("commodity/shoppingCart/list").size());
        assertTrue(StandIn.last("commodity/shoppingCart/delete").body.contains("\"cartIds\":\"11,12,\""));
    }

    /** An expired line of the older goods cart, whose item (g1) has one spec group. */
    static final String EXPIRED_LINE = "{\"resultCode\":\"00000000\",\"resultMsg\":\"\",\"data\":{\"pageDataList\":["
            + "{\"cartId\":\"13\",\"commodityId\":\"g1\",\"commodityName\":\"青花瓷杯\",\"specsIds\":\"\",\"price\":68.0,\"num\":1}]}}";

    @Test
    public void reBuyingAnItemOfOneSpecGroupSendsThatSpecAlone() {
        // The older cart is given only the expired line, whose specsIds is empty.
        StandIn.answer("POST", "commodity/shoppingCart/list", 200, EXPIRED_LINE);
        Phone.launch(TruthShopCarActivity.class).tap("再次购买").tap("确定");
        // Because the item has a single spec group, buying again fills in its only spec, s1,
        // instead of the line's empty value.
        assertTrue(StandIn.last("commodity/shoppingCart/update").body.contains("\"specsIds\":\"s1\""));
    }

    @Test
    public void theOlderGoodsCartStaysOpenWhenTheItemCannotBeLookedUp() {
        StandIn.answer("POST", "commodity/shoppingCart/list", 200, EXPIRED_LINE);
        // The item lookup fails with HTTP 500; tapping rebuy must leave the cart open.
        StandIn.answer("POST", "commodity/commodity/detail", 500, "");
        Phone phone = Phone.launch(TruthShopCarActivity.class).tap("再次购买");
        assertEquals(TruthShopCarActivity.class, phone.current().getClass());
    }

    /** The older asset page (the old shop's data tab opens it) takes one item to its order after the real-name check. */
    @Test
    public void theOlderAssetPageOrdersOneItemOnceTheNameIsReal() {
        // The older page takes the same resourceId extra and shows the same title and store.
        Phone phone = Phone.launch(DataAssetsDetailsActivity.class, "resourceId", "1001");
        assertTrue(phone.texts().containsAll(List.of("青花瓷纹样数据集", "伏羲数据店")));
        phone.tap("goods_details_buy");
        assertEquals(DataBuyDetailActiviy.class, phone.current().getClass());

        // After switching to the number without a real name, going back and buying again gives a
        // toast instead of a new screen.
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13900000000");
        phone.back().tap("goods_details_buy");
        assertTrue(phone.toasts().contains("请先实名认证"));
    }

    @Test
    public void aTakenDownAssetOnTheOlderPageStaysOpenWhenBuyIsTapped() {
        // On the older page too, the buy button of the taken-down asset must not leave the page.
        Phone phone = Phone.launch(DataAssetsDetailsActivity.class, "resourceId", "1009").tap("goods_details_buy");
        assertEquals(DataAssetsDetailsActivity.class, phone.current().getClass());
    }
}
