/*
 * Walks through the main screen's shop tab and the goods detail page. It covers the asset and
 * goods lists, the followed stores, buying now, adding to the cart, the real-name check and goods
 * search. DataPhone.fresh(true) sets up each test, and DataPhone.mainTab opens the main screen on
 * the named tab. The checks combine shown texts, the class of the screen in front and the request
 * bodies StandIn recorded.
 */
package com.lorreto.newfuxiyun.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.resources.DataPhone;
import com.lorreto.newfuxiyun.ui.store.InterestStoreListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop tab with its data assets, goods and followed stores; a goods item put in the cart and bought. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeJobsTest {

    @Before
    public void loggedIn() {
        // Runs before each test; every test here relies on it for a logged-in start.
        DataPhone.fresh(true);
    }

    @Test
    public void theShopTabListsAssetsAndGoodsAndOpensAFollowedStore() {
        Phone phone = DataPhone.mainTab("destination_shop_cart");
        assertTrue(phone.texts().contains("青花瓷纹样数据集"));
        // The goods tab is chosen by its title, then an item by its name.
        phone.tap("文创产品").tap("青花瓷杯");
        assertEquals(ShopDetailActivity.class, phone.current().getClass());
        // The detail page looks the item up by its id, g1.
        assertTrue(StandIn.last("commodity/commodity/detail").body.contains("g1"));

        phone.back().tap("interest_store_img");
        // The followed-stores icon opens the store list, and entering a store from there opens its
        // page.
        assertEquals(InterestStoreListActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("李四的非遗工坊"));
        phone.tap("进店");
        assertEquals(ShopStoreActivity.class, phone.current().getClass());
    }

    @Test
    public void aGoodsItemIsBoughtNowAndGoesInTheCart() {
        Phone phone = Phone.launch(ShopDetailActivity.class, "id", "g1");
        assertTrue(phone.texts().contains("青花瓷杯"));
        phone.tap("tv_buy");
        // The first buy tap only opens the spec and count picker, which starts at 1.
        assertTrue(phone.texts().contains("1"));
        phone.tap("+").tap("tv_buy");
        assertEquals(OrderCommitActivity.class, phone.current().getClass());
        // After one tap on +, the count is 2, and the price handed on is the total for two, 136.0.
        assertEquals(136.0, phone.current().getIntent().getDoubleExtra("price", 0), 0.001);

        phone.back().tap("tv_car");
        String body = StandIn.last("commodity/shoppingCart/add").body;
        // Adding to the cart sends the item id and the logged-in phone number as userId.
        assertTrue(body.contains("\"commodityId\":\"g1\"") && body.contains("\"userId\":\"13800000000\""));
    }

    @Test
    public void aGoodsItemOfOneSpecIsOrderedByThatSpec() {
        // The first tap opens the picker and the second confirms it; the order then carries the
        // item's only spec, s1.
        Phone phone = Phone.launch(ShopDetailActivity.class, "id", "g1").tap("tv_buy").tap("tv_buy");
        assertEquals(OrderCommitActivity.class, phone.current().getClass());
        phone.tap("tv_buy");
        assertTrue(StandIn.last("commodity/order/create/now").body.contains("\"specsIds\":\"s1\""));
    }

    @Test
    public void aSecondAddToTheCartSendsTheQuantityThePickerShows() {
        Phone phone = Phone.launch(ShopDetailActivity.class, "id", "g1").tap("tv_car").tap("+").tap("tv_car");
        // After one +, the second add sends sum as the string "2".
        assertTrue(StandIn.last("commodity/shoppingCart/add").body.contains("\"sum\":\"2\""));
        phone.tap("tv_car").tap("tv_car");
        // The picker is opened and confirmed again with no +, and the quantity sent is back to 1.
        assertTrue(StandIn.last("commodity/shoppingCart/add").body.contains("\"sum\":\"1\""));
    }

    @Test
    public void buyingAGoodsItemWantsTheRealName() {
        // The real-name check answers with a result code other than success, so buying must show
        // the prompt.
        StandIn.answer("GET", "account/t-personal-user-cer/v1/real", 200, "{\"resultCode\":\"10000001\",\"resultMsg\":\"未实名认证\",\"data\":null}");
        Phone phone = Phone.launch(ShopDetailActivity.class, "id", "g1").tap("tv_buy");
        assertTrue(phone.texts().contains("购买文创产品需要实名认证，请先实名"));
    }

    @Test
    public void theGoodsTabSearchesGoodsByNameAndSortsThem() {
        Phone phone = DataPhone.mainTab("destination_shop_cart").tap("文创产品").tap("tv_search_edit");
        assertEquals(ShopSearchActivity.class, phone.current().getClass());
        // The "\n" submits the search, which opens the results screen.
        phone.type("et_search", "青花\n");
        assertEquals(ShopItemActivity.class, phone.current().getClass());
        // The name filter goes into the search body as commodityName(青花).
        assertTrue(StandIn.last("commodity/commodity/search").body.contains("commodityName(青花)"));
        assertTrue(phone.texts().contains("青花瓷杯"));
        phone.tap("iv_sale_toup");
        // The sales sort icon sends pageOrder "sales:1".
        assertTrue(StandIn.last("commodity/commodity/search").body.contains("\"pageOrder\":\"sales:1\""));
    }
}
