/*
 * Covers the older shop module: the sell and pending tabs of ShopTabHost, the form that creates a
 * goods item, and the picture upload on the shop info screen. Each test resets preferences and
 * stores a login. Tests wait with waitMs wherever lists load or the pager slides, then check shown
 * texts and the bodies StandIn recorded. The picture test acts as the image selector itself,
 * finishing it with a result.
 */
package com.lorreto.newfuxiyun.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The older shop module: its sell and pending tabs (ShopFragment), creating a goods item, the shop's pictures. */
@RunWith(RobolectricTestRunner.class)
public class ShopModuleJobsTest {
    @Before
    public void loggedIn() {
        // Nulling the SpUtils singleton drops values earlier tests stored before this login is
        // put.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13800000000");
    }

    @Test
    public void theSellTabListsMySoldOrdersAndThePendingTabItsOwn() {
        // The 600 ms wait lets the first tab's list arrive before the texts are read.
        Phone phone = Phone.launch(ShopTabHost.class).waitMs(600);
        assertTrue(phone.texts().containsAll(List.of("正在卖", "待上架", "山水画扫描件", "单号：S202401210001")));
        // The sell tab's list asks for sellOrBuy 1.
        assertTrue(StandIn.requests("trade/resourceOrder/sellOrBuyOrder").stream().anyMatch(r -> r.body.contains("\"sellOrBuy\":1")));

        // The pager slides to the tab as it is drawn: the screenshot draws the screen once the slide is over.
        phone.tap("待上架").waitMs(500).screenshot("shop-pending");
        assertTrue(phone.texts().containsAll(List.of("申请使用", "城市风光照片集", "单号：B202401200001")));
        // The pending tab asks for sellOrBuy 0 and lists orders of its own.
        assertTrue(StandIn.requests("trade/resourceOrder/sellOrBuyOrder").stream().anyMatch(r -> r.body.contains("\"sellOrBuy\":0")));
    }

    @Test
    public void aNewGoodsItemIsSentWithItsRights() {
        Phone phone = Phone.launch(ShopCreateActivity.class);
        // Fills in the name and the maker, ticks the 复制权 right, then confirms.
        phone.type("assetName", "青花瓷杯").type("maker", "小王").tap("复制权").tap("tv_confirm");
        String body = StandIn.last("shopApp/addShop").body;
        assertTrue(body.contains("\"productName\":\"青花瓷杯\"") && body.contains("\"maker\":\"小王\""));
        // equityType is sent as a JSON string that holds an array of the ticked rights, which is
        // why the quotes are escaped twice.
        assertTrue(body.contains("\"equityType\":\"[\\\"复制权\\\"]\""));
        assertTrue(phone.toasts().contains("商品添加成功"));
        // On success the form closes, leaving either no activity or a different screen in front.
        assertTrue(phone.current() == null || !(phone.current() instanceof ShopCreateActivity));
    }

    // The entrust period is sent as the begin and end dates picked in the two date dialogs.
    @Test
    public void aNewGoodsItemIsSentWithThePickedEntrustDates() throws Exception {
        Phone phone = Phone.launch(ShopCreateActivity.class);
        // Each date dialog is confirmed with the date it opens on.
        phone.type("assetName", "青花瓷杯").tap("begin_date_tv").tap("确定").tap("end_date_tv").tap("确定");
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // Both dates are read back from their fields and parsed as midnight in the default time
        // zone, giving the millisecond values the body must contain.
        long begin = day.parse(((android.widget.TextView) phone.find("begin_date_tv")).getText().toString()).getTime();
        long end = day.parse(((android.widget.TextView) phone.find("end_date_tv")).getText().toString()).getTime();
        phone.tap("tv_confirm");
        String body = StandIn.last("shopApp/addShop").body;
        // The body is passed as the failure message, so a failing run shows what was sent.
        assertTrue(body, body.contains("\"entrustBeginAt\":" + begin) && body.contains("\"entrustEndAt\":" + end));
    }

    @Test
    public void aPickedShopPictureIsUploaded() throws Exception {
        // Granting storage permission lets "pick from album" go straight to the selector without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone phone = Phone.launch(ShopInfoActivity.class).tap("rl_cover").tap("从相册选择");

        // A small file in the cache directory serves as the picked photo, and its name is what the
        // upload body must mention.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The selector's result is set and the selector finished by hand, as a real pick would do,
        // so the path comes back to ShopInfoActivity as an activity result.
        Activity selector = phone.current();
        ArrayList<String> paths = new ArrayList<>(List.of(photo.getPath()));
        selector.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        selector.finish();
        // settle and the wait let the result be delivered and the upload be sent before the check.
        phone.settle().waitMs(300);

        assertTrue(StandIn.last("gateway-caee/position/advert/v1/upload").body.contains("cover.jpg"));
        // The info screen stays in front after the upload.
        assertEquals(ShopInfoActivity.class, phone.current().getClass());
    }
}
