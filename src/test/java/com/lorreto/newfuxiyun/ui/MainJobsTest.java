/*
 * Drives the app from its launcher screen into MainActivity under Robolectric, using Phone to
 * launch, tap, drag, wait and read the screen, and StandIn to record the requests sent and to set
 * the answer a path gets. Before each test, the SpUtils singleton and every tab singleton are
 * cleared, so neither the consent flag nor a fragment from an earlier test reaches the next one.
 * The public static helpers freshTabs and main can be called from outside this class. The tests
 * follow the opening ad and its countdown, the consent dialog, the update check, tab switching,
 * the back-press warning, the AI bubble's drag and snap, and the data guide's steps.
 */
package com.lorreto.newfuxiyun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.WelComeActivity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.community.Community36Fragment;
import com.lorreto.newfuxiyun.ui.home.HomeFragment;
import com.lorreto.newfuxiyun.ui.my.MyCenterFragment;
import com.lorreto.newfuxiyun.ui.resources.DataResourcesFragment;
import com.lorreto.newfuxiyun.ui.shop.ShopHomeNewFragment;
import com.lorreto.newfuxiyun.ui.mine.apk.UpdataApk;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** From the launcher to MainActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Path of the version check; StandIn.last matches recorded requests by it, both when
     * MainActivity starts and after consent is accepted.
     */
    static final String CHECK = "apk/apk-manage/v1/checkVersion";

    @Before
    public void freshPreferences() {
        // Each test is a new start of the app: no preferences, no tab kept from an earlier MainActivity.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        freshTabs();
    }

    /** The five tabs are one instance each per process: a new start of the app has none yet. */
    public static void freshTabs() {
        // These four tabs keep their single instance in a static field named "instance";
        // MyCenterFragment keeps its own in "sMyCenterFragment", so it is cleared on its own
        // below.
        for (Class<?> tab : new Class<?>[] {Community36Fragment.class, HomeFragment.class,
                DataResourcesFragment.class, ShopHomeNewFragment.class}) {
            ReflectionHelpers.setStaticField(tab, "instance", null);
        }
        ReflectionHelpers.setStaticField(MyCenterFragment.class, "sMyCenterFragment", null);
    }

    /** MainActivity with the consent already given, as on any run after the first. */
    public static Phone main() {
        // The flag must be written before the launch: without it MainActivity opens with the
        // consent dialog, as consentIsAskedUntilAcceptedAndDecliningCloses shows.
        SpUtils.getInstance().put("XIEYI_OK", true);
        return Phone.launch(MainActivity.class);
    }

    @Test
    public void openingAdCountsDownThenOpensMain() {
        // The welcome screen asks for the screen ad and records a data start; its first text is
        // the countdown label.
        Phone phone = Phone.launch(WelComeActivity.class);
        assertNotNull(StandIn.last("commodity/commodity/screenPage"));
        assertNotNull(StandIn.last("datastore2/data-start-volume/v1/insertDataStart"));
        assertTrue(phone.texts().toString(), phone.texts().get(0).endsWith("S后跳过"));
        // After 1500 ms the ad is still up, and after 3500 ms in all MainActivity has replaced it.
        phone.waitMs(1500);
        assertEquals(WelComeActivity.class, phone.current().getClass());
        phone.waitMs(2000);
        assertEquals(MainActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("画画的小林"));
    }

    @Test
    public void skippingOrAFailedAdOpensMainAtOnce() {
        // Tapping thumb_tv skips the countdown, so MainActivity is current with no wait at all.
        Phone phone = Phone.launch(WelComeActivity.class).tap("thumb_tv");
        assertEquals(MainActivity.class, phone.current().getClass());

        // A 500 for the ad request also skips the countdown and lands on MainActivity at once.
        StandIn.answer("GET", "commodity/commodity/screenPage", 500, "{}");
        assertEquals(MainActivity.class, Phone.launch(WelComeActivity.class).current().getClass());
    }

    @Test
    public void anAdAnswerWithoutItsAdStillOpensMain() {
        // A success code whose answer has no data field is treated like a missing ad.
        StandIn.answer("GET", "commodity/commodity/screenPage", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"成功\"}");
        assertEquals(MainActivity.class, Phone.launch(WelComeActivity.class).current().getClass());
    }

    @Test
    public void consentIsAskedUntilAcceptedAndDecliningCloses() {
        Phone phone = Phone.launch(MainActivity.class);
        assertTrue(phone.texts().contains("同意并使用"));
        // Declining finishes the activity, so there is no current one, and the flag stays false.
        phone.tap("不同意");
        assertNull(phone.current());
        assertFalse(SpUtils.getInstance().getBoolean("XIEYI_OK"));

        phone = Phone.launch(MainActivity.class);
        // Clearing the record after the second launch means the check request seen below can only
        // come from accepting, not from the launch.
        StandIn.clear();
        phone.tap("同意并使用");
        assertTrue(SpUtils.getInstance().getBoolean("XIEYI_OK"));
        assertNotNull("accepting runs the update check again", StandIn.last(CHECK));
        // A third launch reads the saved flag and no longer shows the dialog.
        assertFalse(Phone.launch(MainActivity.class).texts().contains("同意并使用"));
    }

    // A closed main screen leaves no tab behind: the next start puts tabs of its own on screen.
    @Test
    public void aClosedMainScreenLeavesNoTabBehind() {
        Phone phone = Phone.launch(MainActivity.class);
        // The tab instances are taken while the first MainActivity is up; once it is closed and a
        // new one is launched, none of them may still be added, so the new start must show tab
        // objects of its own.
        java.util.List<androidx.fragment.app.Fragment> tabs = java.util.List.of(ShopHomeNewFragment.getInstance(),
                HomeFragment.Companion.getInstance(), MyCenterFragment.Companion.getInstance(),
                DataResourcesFragment.Companion.getInstance());
        phone.tap("不同意");
        Phone.launch(MainActivity.class);
        for (androidx.fragment.app.Fragment tab : tabs) assertFalse(tab.toString(), tab.isAdded());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConsentsLinkOpensThePrivacyAgreement() {
        Phone phone = Phone.launch(MainActivity.class);
        assertTrue(phone.readsWhole("《隐私协议》") && phone.readsWhole("同意并使用"));
        phone.tap("《隐私协议》");
        assertEquals(CommunityWebActivity.class, phone.current().getClass());
        // Tapping the link in the consent text opens CommunityWebActivity with the agreement
        // address in the "URL" extra.
        assertEquals("http://res.example:51324/res/agreement/privacy.html", phone.current().getIntent().getStringExtra("URL"));
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreen() {
        // The answer offers version 1.1.0; the query below shows the app sends 1.0.0, and since
        // 1.1.0 is newer, the update screen opens on top of MainActivity.
        StandIn.answer("GET", CHECK, 200, "{\"resultCode\":\"00000000\",\"data\":{\"msg\":\"请升级版本\","
                + "\"version\":\"1.1.0\",\"downloadUrl\":\"http://files.example:51324/res/apk/app.apk\","
                + "\"fileSize\":\"1024\",\"defaultUpdate\":\"0\"}}");
        Phone phone = main();
        assertEquals("version=1.0.0&phoneType=1&apkType=1&prodCode=fxcloud2.0", StandIn.last(CHECK).query);
        assertEquals(UpdataApk.class, phone.current().getClass());
        assertEquals("1.1.0", phone.current().getIntent().getStringExtra("versionName"));
    }

    @Test
    public void tabsSwitchAndTheDataGuideShowsOnce() {
        Phone phone = main();
        // MainActivity saves the display width and density as strings on start; 720 is also the
        // width that fixes the bubble's limit below.
        assertEquals("720", SpUtils.getInstance().getString("SAVE_SCREEN_WIDTH", ""));
        assertEquals("320", SpUtils.getInstance().getString("SAVE_SCREEN_DPI", ""));
        phone.tap("首页");
        assertTrue(phone.texts().toString(), phone.texts().contains("精选"));
        // The first visit to the data tab shows the guide; after "跳过" the tab's content shows, and
        // a later visit by way of the community tab shows no guide.
        assertTrue(phone.tap("数据").texts().contains("高级功能介绍"));
        assertTrue(phone.tap("跳过").texts().contains("数字商店"));
        assertFalse(phone.tap("社区").tap("数据").texts().contains("高级功能介绍"));
        assertTrue(phone.tap("商城").texts().contains("购物车"));
        assertTrue(phone.tap("我的").texts().contains("我的资产库"));
    }

    @Test
    public void backOnceWarnsBeforeLeaving() {
        // One back press only shows the warning toast; MainActivity stays current.
        Phone phone = main().back();
        assertTrue(phone.toasts().contains("再按一次返回键退出伏羲云"));
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void theAiBubbleIsDraggedOnTheRightHalfAndSnappedToTheEdgeOpensAi() {
        Phone phone = main();
        View bubble = phone.find("floading_rl");
        int top = bubble.getTop();
        // A drag of -600 px to the left is held at 360, half of the 720 px width, while the -400
        // px upward move is taken in full.
        phone.drag("floading_rl", -600, -400);
        assertEquals("held on the right half", 360, bubble.getLeft());
        assertEquals(top - 400, bubble.getTop());
        assertFalse(((MainActivity) phone.current()).isShowXiaoxi());

        // Moving 60 px right from 360 lets go near the right edge, where the bubble snaps and
        // shows its message.
        phone.drag("floading_rl", 60, 0);
        assertTrue("let go near the right edge, it snaps there and shows its message", ((MainActivity) phone.current()).isShowXiaoxi());
        // This test has no session, so tapping the bubble starts LoginActivity, read from the last
        // intent started.
        phone.tap("floading_rl");
        Intent started = phone.startedIntents().get(phone.startedIntents().size() - 1);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theDataGuideTakesItsTapsWhereverItsStepIsPlaced() {
        // "确定" and three "下一步" taps bring the guide to the steps checked below.
        Phone phone = main().tap("数据").tap("确定").tap("下一步").tap("下一步").tap("下一步");
        assertTrue(phone.tap("下一步").texts().contains("数据存证"));
        assertTrue("the steps placed 50 px up take their taps too", phone.tap("下一步").texts().contains("数据交易"));
        assertTrue(phone.tap("下一步").texts().contains("观看视频更好的了解文化资源数据交易哦~"));
        // The last "下一步" closes the guide, leaving only the activity's own window.
        assertEquals(1, phone.tap("下一步").windows().size());
    }
}
