package com.lorreto.newfuxiyun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.fragment.ArtGalleryFragment;
import com.lorreto.newfuxiyun.fragment.BookFragment;
import com.lorreto.newfuxiyun.fragment.CloudMallFragment;
import com.lorreto.newfuxiyun.fragment.CultureFragment;
import com.lorreto.newfuxiyun.fragment.HomeFragment;
import com.lorreto.newfuxiyun.fragment.MuseumFragment;
import com.lorreto.newfuxiyun.fragment.RedFragment;
import com.lorreto.newfuxiyun.fragment.YaCultureFragment;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The older portal's hub: its menu's tabs, each a channel, and a channel's column or item, moved through with a TV remote. */
@RunWith(RobolectricTestRunner.class)
public class HomepageJobsTest {

    @Test
    public void theMenuShowsEachTabsChannel() {
        Phone phone = Phone.launch(HomepageActivity.class);
        assertTrue(shown(phone) instanceof RedFragment);
        assertTrue(StandIn.last("api/data/channel").body.contains("null"));
        assertTrue(phone.texts().containsAll(java.util.List.of("红色基因", "热门视频", "热门字画")));

        phone.key("LEFT").key("DOWN");
        assertTrue(shown(phone) instanceof HomeFragment);
        assertTrue(StandIn.last("api/data/channel").body.contains("\"navId\": 0"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.List.of("书画", "非遗", "其他展馆")));

        phone.key("DOWN").key("DOWN");
        assertTrue(shown(phone) instanceof CultureFragment);
        assertTrue(phone.texts().containsAll(java.util.List.of("书画", "非遗")));
        assertEquals(4, StandIn.requests("api/data/channel").size());

        phone.key("RIGHT").key("UP").key("OK"); // the focus enters beside the menu (非遗); 书画 is above it
        assertTrue(StandIn.last("api/search/v1").body.contains("cate_id(11)"));
        assertTrue(phone.find("redcunture_menu_content").isShown() && phone.findOrNull("tv_culture_classic") == null); // the column view stands in place of the tab's list
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // (laid out as ./start lays it out: the first item is the video)
    public void okOnTheFocusedItemOfTheRedTabOpensIt() {
        Phone phone = Phone.launch(HomepageActivity.class).key("RIGHT").key("RIGHT").key("OK");
        assertEquals(VideoDetailsActivity.class, phone.current().getClass());
        assertEquals("101", phone.current().getIntent().getStringExtra("assetId"));
    }

    @Test
    public void theCloudMallTabShowsTheMall() {
        Phone phone = Phone.launch(HomepageActivity.class).key("LEFT");
        for (int i = 0; i < 7; i++) phone.key("DOWN");
        assertTrue(shown(phone) instanceof CloudMallFragment);
        assertNotNull(StandIn.last("mall/banner.gif"));
        assertNotNull(((android.widget.ImageView) phone.find("shopmall_main_img")).getDrawable());
    }

    // The hub that the system recreates (the phone turned, or the app's process ended in the background) shows its
    // first tab again, instead of crashing while it saves that tab (whose channel id is none).
    @Test
    public void theHubComesBackWhenTheSystemRecreatesIt() {
        Phone phone = Phone.launch(HomepageActivity.class);
        phone.current().recreate();
        assertTrue(phone.settle().texts().contains("热门视频"));
    }

    // A channel tab that the system recreates (the phone turned, or the app's process ended in the background) asks
    // for its own channel again, not for none; a museum tab the same.
    @Test
    public void aChannelTabComesBackWithItsChannel() {
        for (androidx.fragment.app.Fragment tab : java.util.List.of(new YaCultureFragment(17L, "专题"), new MuseumFragment(17L, "展馆"))) {
            Phone phone = showTab(tab);
            StandIn.clear();
            phone.current().recreate();
            assertTrue(tab.getClass().getSimpleName(), phone.settle().waitMs(1000).texts().contains("书画"));
            assertTrue(tab.getClass().getSimpleName(), StandIn.last("api/data/channel").body.contains("\"navId\": 17"));
        }
    }

    // The same for the other channel tabs.
    @Test
    public void theOtherChannelTabsComeBackWithTheirChannels() {
        for (androidx.fragment.app.Fragment tab : java.util.List.of(new RedFragment(17L, "红色"), new HomeFragment(17L, "首页"),
                new ArtGalleryFragment(17L, "美术馆"), new CultureFragment(17L, "文化"), new BookFragment(17L, "图书"))) {
            Phone phone = showTab(tab);
            StandIn.clear();
            phone.current().recreate();
            phone.settle().waitMs(1000);
            assertTrue(tab.getClass().getSimpleName(), StandIn.last("api/data/channel").body.contains("\"navId\": 17"));
        }
    }

    // An item of a channel's second section opens as any other when that section holds content, not columns.
    @Test
    public void anItemOfASecondSectionOfContentOpens() {
        StandIn.answer("POST", "api/data/channel", 200, "{\"resultCode\":\"00000000\",\"data\":["
                + "{\"ad_name\":\"推荐\",\"ad_type\":\"0\",\"more\":{},\"data\":[{\"asset_id\":\"101\",\"asset_type\":\"0\",\"title\":\"示例视频\"},"
                + "{\"asset_id\":\"201\",\"asset_type\":\"2\",\"title\":\"示例电子书\"},{\"asset_id\":\"103\",\"asset_type\":\"0\",\"title\":\"非遗视频\"}]},"
                + "{\"ad_name\":\"热门\",\"ad_type\":\"0\",\"more\":{},\"data\":[{\"asset_id\":\"102\",\"asset_type\":\"0\",\"title\":\"热门视频\"}]}]}");
        Phone phone = showTab(new YaCultureFragment(17L, "专题")).tap("热门视频");
        assertEquals(VideoDetailsActivity.class, phone.current().getClass());
        assertEquals("102", phone.current().getIntent().getStringExtra("assetId"));
        for (androidx.fragment.app.Fragment tab : java.util.List.of(new MuseumFragment(17L, "展馆"), new RedFragment(17L, "红色"),
                new HomeFragment(17L, "首页"), new ArtGalleryFragment(17L, "美术馆"), new CultureFragment(17L, "文化"), new BookFragment(17L, "图书"))) {
            phone = showTab(tab).tap("热门视频");
            assertEquals(tab.getClass().getSimpleName(), VideoDetailsActivity.class, phone.current().getClass());
        }
    }

    // Shows a channel tab in the hub's place for tabs, as the channel pager adapters make it (with its id and name).
    private static Phone showTab(androidx.fragment.app.Fragment tab) {
        Phone phone = Phone.launch(HomepageActivity.class);
        ((androidx.fragment.app.FragmentActivity) phone.current()).getSupportFragmentManager().beginTransaction()
                .replace(com.lorreto.newfuxiyun.R.id.content, tab).commitNow();
        return phone.settle().waitMs(1000);
    }

    private static Object shown(Phone phone) {
        return ((androidx.fragment.app.FragmentActivity) phone.current()).getSupportFragmentManager()
                .findFragmentById(com.lorreto.newfuxiyun.R.id.content);
    }
}
