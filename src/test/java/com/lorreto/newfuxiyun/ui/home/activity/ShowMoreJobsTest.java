package com.lorreto.newfuxiyun.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "show more" pages that nothing in the app starts: stores, data assets, cultural assets.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMoreJobsTest {

    // The stores the server lists; a store's page with its assets; an asset opens its page.
    @Test
    public void storesOpenTheirPageAndAssets() {
        Phone phone = Phone.launch(ShowMoreStoresActivity.class);
        assertTrue(StandIn.last("edsp-shop-info/queryStoreList").body.contains("\"pageIndex\":1"));
        assertTrue(phone.texts().contains("示例书画店"));
        phone.tap("示例文化店");
        assertEquals(ShopstoreDetailsActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("商品数：2个"));
        phone.tap("示例资产二");
        assertEquals(AssetsDetailsActivity.class, phone.current().getClass());
        assertEquals("p2", phone.current().getIntent().getStringExtra("resourceId"));
    }

    // The store list says so when the server can't be reached.
    @Test
    public void storeListFailureSaysSo() {
        StandIn.answer("POST", "edsp-shop-info/queryStoreList", 500, "");
        Phone phone = Phone.launch(ShowMoreStoresActivity.class);
        assertTrue(phone.toasts().contains("接口访问异常"));
    }

    // The data assets and cultural assets grids each open an asset's page.
    @Test
    public void assetGridsOpenAnAsset() {
        for (Class<? extends android.app.Activity> page : java.util.List.of(ShowMoreAssetsActivity.class,
                CulturalAssetsActivity.class)) {
            Phone phone = Phone.launch(page);
            if (page == ShowMoreAssetsActivity.class) {
                assertEquals("the cover on the https host", 200, StandIn.last("it/u=2168645659,3174029352&fm=193&f=GIF").status);
            }
            phone.tap("iv_cover");
            assertEquals(page.getSimpleName(), AssetsDetailsActivity.class, phone.current().getClass());
            assertEquals("10001002", phone.current().getIntent().getStringExtra("resourceId"));
            assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("剪纸窗花图样", "民俗艺术", "传统剪纸窗花的高清扫描图样", "1.8MB")));
        }
    }
}
