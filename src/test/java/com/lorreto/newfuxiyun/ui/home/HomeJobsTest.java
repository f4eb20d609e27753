package com.lorreto.newfuxiyun.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.column.ContentColumnListActivity;
import com.lorreto.newfuxiyun.ui.home.activity.BookReadActivity;
import com.lorreto.newfuxiyun.ui.home.activity.CommonChannelActivity;
import com.lorreto.newfuxiyun.ui.home.activity.ExhibitionHallActivity;
import com.lorreto.newfuxiyun.ui.home.activity.HomeSearchActivity;
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity;
import com.lorreto.newfuxiyun.ui.home.activity.WebLinkActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home tab (J23): the channels the server names, each channel's rows, and where a tap on them leads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** The tab is one instance per process (the main screen holds it); each test is a new process. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(HomeFragment.class, "instance", null);
    }

    static Phone homeTab(boolean loggedIn) {
        SpUtils.getInstance().put("IS_LOGIN_3", loggedIn);
        return Phone.launch(HomeTabHost.class).waitMs(500).tap("精选");
    }

    // J23: a page per channel, each with the rows of its channel; a tap on a row opens its reader.
    @Test
    public void homeTabShowsEachChannelAndOpensItsContent() {
        Phone phone = homeTab(true);
        assertTrue(phone.texts().contains("文化"));
        assertEquals(2, StandIn.requests("api/data/channel").size());
        assertTrue(StandIn.last("api/data/topic").body.contains("\"topicId\":\"501\""));
        assertTrue(phone.texts().contains("示例视频"));

        phone.tap("示例电子书");
        assertEquals(BookReadActivity.class, phone.current().getClass());
        assertEquals("201", phone.current().getIntent().getStringExtra("asset_id"));
    }

    // J23: a guest who taps a row is sent to log in.
    @Test
    public void guestIsSentToLogIn() {
        Phone phone = homeTab(false);
        phone.tap("示例视频");
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    // J23: the banner opens the asset of its page, under the keys the player reads.
    @Test
    public void bannerOpensItsAsset() {
        Phone phone = homeTab(true);
        phone.tap("banner");
        assertEquals(VideoActivity.class, phone.current().getClass());
        assertEquals("101", phone.current().getIntent().getStringExtra("asset_id"));
        assertEquals("0", phone.current().getIntent().getStringExtra("asset_type"));
    }

    // J23: a row that links to a web page opens it in the web page screen.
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

    // J23, J24: the channel's column row opens a column list, a secondary channel or the exhibition halls.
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

    // J23: the channel list picks a channel's page; the search box opens the search.
    @Test
    public void channelListAndSearchBox() {
        Phone phone = homeTab(true);
        phone.tap("iv_tab_menu").tap("文化");
        ViewPager pages = phone.current().findViewById(R.id.vp_content);
        assertEquals(1, pages.getCurrentItem());
        phone.tap("layout_search");
        assertEquals(HomeSearchActivity.class, phone.current().getClass());
    }

    // J23: leaving the tab after it was shown reports the time spent on it (with the agreement accepted).
    @Test
    public void leavingTheShownTabReportsTheTime() {
        SpUtils.getInstance().put("XIEYI_OK", true);
        Phone phone = homeTab(true);
        FragmentManager fm = ((FragmentActivity) phone.current()).getSupportFragmentManager();
        HomeFragment tab = HomeFragment.Companion.getInstance();
        fm.beginTransaction().hide(tab).commitNow();
        phone.settle();
        assertTrue(StandIn.requests("collection/dataCollection/v1/opusInfoInsert").isEmpty());
        fm.beginTransaction().show(tab).commitNow();
        fm.beginTransaction().hide(tab).commitNow();
        phone.settle();
        assertTrue(StandIn.last("collection/dataCollection/v1/opusInfoInsert").body.contains("内容"));
    }

    // J23: a navigation answer with another code builds no page and says so.
    @Test
    public void navigationFailureSaysSo() {
        StandIn.answer("POST", "api/setup/nav", 200, "{\"resultCode\":\"10000001\",\"resultMsg\":\"失败\"}");
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        Phone phone = Phone.launch(HomeTabHost.class);
        assertTrue(phone.toasts().contains("接口异常"));
        assertFalse(phone.texts().contains("精选"));
        assertTrue(StandIn.requests("api/data/channel").isEmpty());
    }
}
