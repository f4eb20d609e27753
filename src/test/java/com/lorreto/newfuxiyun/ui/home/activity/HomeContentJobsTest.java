package com.lorreto.newfuxiyun.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JzvdStd;

/**
 * The home tab's readers, player, search and the pages behind them, started with the
 * extras their callers pass, against the stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContentJobsTest {

    static void logIn() {
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_TOKIN_3", "token-13800000000");
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", "13800000000");
    }

    static Intent started(Phone phone, Class<?> screen) {
        Intent found = null;
        for (Intent i : phone.startedIntents()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found = i;
        }
        return found;
    }

    /**
     * A tap in the middle of the e-book's page, which brings up its bottom bar. The page is a WebView, which has no
     * size under Robolectric, so the touch goes to it directly, where a finger would land on the phone's screen.
     */
    static void tapPage(Phone phone) {
        View page = ((ViewGroup) phone.find("load_book_content")).getChildAt(0);
        int[] screen = new int[2];
        page.getLocationOnScreen(screen);
        DisplayMetrics dm = page.getResources().getDisplayMetrics();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long t = SystemClock.uptimeMillis();
            MotionEvent e = MotionEvent.obtain(t, t, action, dm.widthPixels / 2f, dm.heightPixels / 2f - screen[1], 0);
            page.dispatchTouchEvent(e);
            e.recycle();
        }
        phone.settle();
    }

    // Search the home content by title; a tap on a result opens it.
    @Test
    public void searchFindsContentByTitle() {
        Phone phone = Phone.launch(HomeSearchActivity.class);
        phone.type("et_search_content", "示例").tap("搜索");
        assertTrue(StandIn.last("api/search/v1").body.contains("title(示例)  AND asset_type(0;2;3;4)"));
        assertTrue(phone.texts().contains("热门视频"));
        assertTrue(phone.texts().contains("示例期刊"));

        phone.tap("热门视频");
        assertEquals(VideoActivity.class, phone.current().getClass());
        assertEquals("102", phone.current().getIntent().getStringExtra("asset_id"));
    }

    // A search that finds nothing says so.
    @Test
    public void searchWithoutResultsSaysSo() {
        StandIn.answer("POST", "api/search/v1", 200,
                "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":{\"pageDataList\":[]}}");
        Phone phone = Phone.launch(HomeSearchActivity.class);
        phone.type("et_search_content", "无此内容").tap("搜索");
        assertTrue(phone.texts().contains("暂无相关内容"));
    }

    // The words searched are kept on the phone, shown the next time, and cleared on request.
    @Test
    public void searchHistoryIsKeptShownAndCleared() {
        Phone phone = Phone.launch(HomeSearchActivity.class);
        assertFalse(phone.texts().contains("搜索历史"));
        phone.type("et_search_content", "青铜").tap("搜索").back();

        phone = Phone.launch(HomeSearchActivity.class);
        assertTrue(phone.texts().contains("搜索历史"));
        assertTrue(phone.texts().contains("青铜"));
        phone.tap("delete_search_his");
        assertFalse(phone.texts().contains("搜索历史"));
        assertEquals("", SpUtils.getInstance().getString("SEARCH_HIS_RECORD", ""));
    }

    // Words cleared from the history don't come back with the next search.
    @Test
    public void clearedSearchHistoryStaysCleared() {
        Phone phone = Phone.launch(HomeSearchActivity.class);
        phone.type("et_search_content", "青铜").tap("搜索").back();
        phone = Phone.launch(HomeSearchActivity.class);
        phone.tap("delete_search_his");
        phone.type("et_search_content", "瓷器").tap("搜索").back();

        phone = Phone.launch(HomeSearchActivity.class);
        assertTrue(phone.texts().contains("瓷器"));
        assertFalse(phone.texts().contains("青铜"));
    }

    // An e-book opens at its first chapter, shows whether it is a favourite, and becomes one.
    @Test
    public void ebookOpensAndBecomesAFavourite() {
        logIn();
        Phone phone = Phone.launch(BookReadActivity.class, "asset_id", "201", "asset_type", "2");
        assertTrue(phone.texts().contains("示例电子书"));
        assertTrue(phone.texts().contains("示例作者"));
        assertNotNull(StandIn.last("api/data/asset-part"));
        assertNotNull(StandIn.last("kit/consumer/collectCon/v1/status/201"));
        WebView page = (WebView) ((ViewGroup) phone.find("load_book_content")).getChildAt(0);
        assertEquals("http://res.media-host.example/home/book201/ch1.html", shadowOf(page).getLastLoadedUrl());

        tapPage(phone);
        phone.tap("收藏");
        assertTrue(StandIn.last("kit/consumer/collectCon/v1/insertContent").body.contains("\"assetId\": \"201\""));
        assertTrue(phone.toasts().contains("收藏成功"));
        assertTrue(phone.texts().contains("已收藏"));
        tapPage(phone);
        phone.back();
        assertTrue(StandIn.last("kit/consumer/history/v1/insert").body.contains("\"contentName\": \"示例电子书\""));
    }

    // The next-page button on the first chapter opens the second.
    @Test
    public void ebookNextPageOpensTheSecondChapter() {
        Phone phone = Phone.launch(BookReadActivity.class, "asset_id", "201", "asset_type", "2");
        tapPage(phone);
        phone.tap("下一页");
        WebView page = (WebView) ((ViewGroup) phone.find("load_book_content")).getChildAt(0);
        assertEquals("http://res.media-host.example/home/book201/ch2.html", shadowOf(page).getLastLoadedUrl());
    }

    // A guest who taps the favourite button is sent to log in.
    @Test
    public void ebookFavouriteNeedsALogin() {
        SpUtils.getInstance().put("IS_LOGIN_3", false);
        Phone phone = Phone.launch(BookReadActivity.class, "asset_id", "201", "asset_type", "2");
        tapPage(phone);
        phone.tap("收藏");
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertEquals(null, StandIn.last("kit/consumer/collectCon/v1/insertContent"));
    }

    // Once storage is allowed, a journal is downloaded and handed to the PDF viewer (whose native part doesn't
    // load here: the screen stays with its title); its favourite is removed.
    @Test
    public void pdfIsDownloadedAndItsFavouriteRemoved() {
        logIn();
        Phone phone = Phone.launch(PDFReadActivity.class, "asset_id", "401", "asset_type", "4");
        assertNull(StandIn.last("home/p401.pdf"));
        phone.allow();
        assertNotNull(StandIn.last("home/p401.pdf"));
        assertTrue(phone.texts().contains("示例期刊"));
        assertTrue(phone.texts().contains("已收藏"));

        phone.tap("已收藏");
        assertNotNull(StandIn.last("kit/consumer/collectCon/v1/removeCollect"));
        assertTrue(phone.toasts().contains("取消收藏"));
        assertEquals(PDFReadActivity.class, phone.current().getClass());
        phone.tap("返回");
        assertNull(phone.current());
    }

    // Storage denied, the reader closes and fetches nothing.
    @Test
    public void pdfReaderClosesWhenStorageIsDenied() {
        Phone phone = Phone.launch(PDFReadActivity.class, "asset_id", "401", "asset_type", "4").deny();
        assertNull(phone.current());
        assertNull(StandIn.last("api/data/asset"));
    }

    // A journal without a usable file link says so and downloads nothing.
    @Test
    public void pdfWithoutALinkSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone phone = Phone.launch(PDFReadActivity.class, "asset_id", "402", "asset_type", "4");
        assertTrue(phone.toasts().contains("pdf链接异常"));
        assertTrue(StandIn.requests("home/p402.pdf").isEmpty());
    }

    // A journal whose download fails says so and takes its progress away.
    @Test
    public void pdfWhoseDownloadFailsSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.answer("GET", "home/p401.pdf", 500, "");
        Phone phone = Phone.launch(PDFReadActivity.class, "asset_id", "401", "asset_type", "4");
        assertTrue(phone.toasts().contains("下载失败"));
        assertNull(phone.findOrNull("loading_rl"));
    }

    // A video plays the URL the server gives for the episode that its play history holds, from its
    // position there, lists recommendations, and on leaving records that episode and the position left.
    @Test
    public void videoPlaysAndKeepsItsHistory() {
        Phone phone = Phone.launch(VideoActivity.class, "asset_id", "101", "asset_type", "0");
        assertTrue(phone.texts().contains("示例视频"));
        assertTrue(phone.texts().contains("简介：示例视频的简介。"));
        assertNotNull(StandIn.last("kit/consumer/history/v1/findById"));
        assertTrue(StandIn.last("ai/platform/vod/getMediaPlayUrl").body.contains("chaptId=2"));
        JzvdStd player = phone.current().findViewById(R.id.videoPlayer);
        assertEquals("http://res.media-host.example/home/play.mp4", player.jzDataSource.getCurrentUrl().toString());

        phone.back();
        String history = StandIn.last("kit/consumer/history/v1/insert").body;
        assertTrue(history.contains("\"chaptId\": \"1\""));
        assertTrue(Long.parseLong(history.replaceAll("(?s).*\"lastPlayTime\": \"(\\d+)\".*", "$1")) > 12);
    }

    // A video the server no longer has shows the server's message and plays nothing.
    @Test
    public void videoTheServerRefusesShowsItsMessage() {
        Phone phone = Phone.launch(VideoActivity.class, "asset_id", "109", "asset_type", "0");
        assertTrue(phone.toasts().contains("该资源已下架"));
        assertTrue(StandIn.requests("ai/platform/vod/getMediaPlayUrl").isEmpty());
        phone.back();
        assertTrue(StandIn.requests("kit/consumer/history/v1/insert").isEmpty());
    }

    // A recommended item of another kind replaces the player with its own page.
    @Test
    public void videoRecommendationOpensItsPage() {
        Phone phone = Phone.launch(VideoActivity.class, "asset_id", "101", "asset_type", "0");
        phone.tap("字画").tap("热门字画");
        assertEquals(ContentDetailActivity.class, phone.current().getClass());
        assertEquals("302", phone.current().getIntent().getStringExtra("asset_id"));
    }

    // A banner of web type opens the topic's first link in the web page screen.
    @Test
    public void webLinkShowsTheTopicPage() {
        Phone phone = Phone.launch(WebLinkActivity.class, "assetId", "601", "assetType", "100");
        assertTrue(StandIn.last("api/data/topic").body.contains("601"));
        assertTrue(phone.texts().contains("文化专题"));
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) phone.find("web_layout")).getChildAt(0)).getChildAt(0);
        assertEquals("http://res.media-host.example/home/topic601.html", shadowOf(web).getLastLoadedUrl());
    }

    // Enterprise onboarding: the status asked, the form sent, the payment page.
    @Test
    public void enterpriseOnboardingSendsTheForm() {
        logIn();
        Phone phone = Phone.launch(QiYeRuKuActivity.class);
        phone.tap("企业认证");
        assertEquals(QiYeRenZhengInfoActivity.class, phone.current().getClass());
        assertNotNull(StandIn.last("gateway-caee/position/auth-infoDesc/qy-status"));
        phone.tap("renzheng_btn");
        assertTrue(StandIn.last("gateway-caee/position/auth-infoDesc/infoDesc-Save").body.contains("\"userType\":\"企业\""));
        phone.tap("btn_to_pay");
        assertEquals(GoToPayActivity.class, phone.current().getClass());
    }

    // A company that the server already has is told so, and its form is sent again as an update.
    @Test
    public void enterpriseAlreadyRegisteredIsUpdated() {
        logIn();
        StandIn.answer("POST", "gateway-caee/position/auth-infoDesc/infoDesc-Save", 200,
                "{\"resultCode\":\"10000001\",\"resultMsg\":\"该用户已存在\"}");
        Phone phone = Phone.launch(QiYeRenZhengInfoActivity.class);
        phone.tap("renzheng_btn");
        assertTrue(phone.toasts().contains("该用户已存在"));
        assertTrue(StandIn.last("gateway-caee/position/auth-infoDesc/infoDescUpdata").body.contains("\"updateTime\""));
        assertTrue(phone.toasts().contains("修改成功"));
    }

    // The notices and one notice's page.
    @Test
    public void noticeOpensItsPage() {
        Phone phone = Phone.launch(NoticationActivity.class);
        assertTrue(phone.texts().contains("步辇图"));
        phone.tap("敦煌莫高窟");
        assertEquals(NoticationDetailsActivity.class, phone.current().getClass());
        assertEquals("敦煌莫高窟", ((android.widget.TextView) phone.find("notify_title")).getText().toString());
    }
}
