package com.lorreto.newfuxiyun.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.MainActivity;
import com.lorreto.newfuxiyun.ui.MainJobsTest;
import com.lorreto.newfuxiyun.ui.column.ContentColumnListActivity;
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity;
import com.lorreto.newfuxiyun.ui.home.activity.CommonChannelActivity;
import com.lorreto.newfuxiyun.ui.home.activity.ExhibitionHallActivity;
import com.lorreto.newfuxiyun.ui.home.activity.HomeSearchActivity;
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity;
import com.lorreto.newfuxiyun.ui.home.activity.WebLinkActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab, shown from the main screen as the user picks it: the channels the server names, each channel's
 * rows, and where a tap on them leads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Each test is a new start of the app: the main screen's tabs are one instance per process. */
    @Before
    public void newProcess() {
        new MainJobsTest().freshPreferences();
    }

    /** The main screen, the agreement accepted, with its home tab shown and the tab's first page picked. */
    static Phone homeTab(boolean loggedIn) {
        SpUtils.getInstance().put("IS_LOGIN_3", loggedIn);
        SpUtils.getInstance().put("XIEYI_OK", true);
        Phone phone = Phone.launch(MainActivity.class).tap("destination_home").waitMs(500).tap("精选").waitMs(1000);
        // the pages slide to the picked one as the screen is drawn: one frame, after the slide's time
        View screen = phone.current().getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return phone.settle();
    }

    // A page per channel, each with the rows of its channel; a tap on a row opens its reader.
    @Test
    public void homeTabShowsEachChannelAndOpensItsContent() {
        Phone phone = homeTab(true);
        assertTrue(phone.texts().contains("文化"));
        assertEquals(3, StandIn.requests("api/data/channel").size());
        assertTrue(StandIn.last("api/data/topic").body.contains("\"topicId\":\"501\""));
        assertTrue(phone.texts().contains("示例视频"));

        phone.tap("示例电子书");
        assertEquals(BookReadActivity.class, phone.current().getClass());
        assertEquals("201", phone.current().getIntent().getStringExtra("asset_id"));
    }

    // A guest who taps a row is sent to log in.
    @Test
    public void guestIsSentToLogIn() {
        Phone phone = homeTab(false);
        phone.tap("示例视频");
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    // The banner opens the asset of the page it shows, under the keys its screen reads: a video, a web topic.
    @Test
    public void bannerOpensTheAssetOfItsPage() {
        Phone phone = homeTab(true);
        Banner<?, ?> banner = (Banner<?, ?>) phone.find("banner");
        banner.stop();
        banner.setCurrentItem(1, false); // its first page (the banner loops, so page 0 stands for the last)
        phone.settle().tap("banner");
        assertEquals(VideoActivity.class, phone.current().getClass());
        assertEquals("101", phone.current().getIntent().getStringExtra("asset_id"));
        assertEquals("0", phone.current().getIntent().getStringExtra("asset_type"));

        phone.back();
        banner.setCurrentItem(2, false);
        phone.settle().tap("banner");
        assertEquals(WebLinkActivity.class, phone.current().getClass());
        assertEquals("601", phone.current().getIntent().getStringExtra("assetId"));
    }

    // A banner page without an asset opens its own topic, not the first page's.
    @Test
    public void bannerWithoutAnAssetOpensItsOwnTopic() {
        Phone phone = homeTab(true);
        Banner<?, ?> banner = (Banner<?, ?>) phone.find("banner");
        banner.stop();
        banner.setCurrentItem(3, false);
        phone.settle().tap("banner");
        assertEquals(WebLinkActivity.class, phone.current().getClass());
        assertEquals("601", phone.current().getIntent().getStringExtra("assetId"));
    }

    // A row that links to a web page opens it in the web page screen.
    @Test
    public void linkRowOpensTheWebPage() {
        Phone phone = homeTab(true);
        ViewPager pages = phone.current().findViewById(R.id.vp_content);
        Fragment first = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        RecyclerView rows = first.requireView().findViewById(R.id.tv_home_red);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        phone.settle().tap("专题网页");
        assertEquals(WebLinkActivity.class, phone.current().getClass());
        assertEquals("http://res.media-host.example/home/topic601.html",
                phone.current().getIntent().getStringExtra("webLink_url"));
        assertTrue(phone.texts().contains("文化专题"));
    }

    // The channel's column row opens a column list, a secondary channel or the exhibition halls.
    @Test
    public void columnRowOpensListsChannelsAndHalls() {
        Phone phone = homeTab(true);
        phone.tap("书画");
        assertEquals(ContentColumnListActivity.class, phone.current().getClass());
        assertEquals("11", phone.current().getIntent().getStringExtra("navId"));
        phone.back().tap("非遗");
        assertEquals(CommonChannelActivity.class, phone.current().getClass());
        phone.back().tap("其他展馆");
        assertEquals(ExhibitionHallActivity.class, phone.current().getClass());
        assertEquals("13", phone.current().getIntent().getStringExtra("TopicValue"));
    }

    // The channel list picks a channel's page; the search box opens the search.
    @Test
    public void channelListAndSearchBox() {
        Phone phone = homeTab(true);
        phone.tap("iv_tab_menu").tap("文化");
        ViewPager pages = phone.current().findViewById(R.id.vp_content);
        assertEquals(1, pages.getCurrentItem());
        phone.tap("layout_search");
        assertEquals(HomeSearchActivity.class, phone.current().getClass());
    }

    // Leaving the home tab after it was shown reports the time spent on it; its hiding at the start doesn't.
    @Test
    public void leavingTheShownTabReportsTheTime() {
        SpUtils.getInstance().put("XIEYI_OK", true);
        Phone phone = Phone.launch(MainActivity.class);
        assertTrue(StandIn.requests("collection/dataCollection/v1/opusInfoInsert").stream()
                .noneMatch(r -> r.body.contains("内容")));
        phone.tap("destination_home").tap("destination_community");
        assertTrue(StandIn.last("collection/dataCollection/v1/opusInfoInsert").body.contains("内容"));
    }

    // A navigation answer with another code builds no page and says so.
    @Test
    public void navigationFailureSaysSo() {
        StandIn.answer("POST", "api/setup/nav", 200, "{\"resultCode\":\"10000001\",\"resultMsg\":\"失败\"}");
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("XIEYI_OK", true);
        Phone phone = Phone.launch(MainActivity.class).tap("destination_home");
        assertTrue(phone.toasts().contains("接口异常"));
        assertFalse(phone.texts().contains("精选"));
        assertTrue(StandIn.requests("api/data/channel").isEmpty());
    }
}
