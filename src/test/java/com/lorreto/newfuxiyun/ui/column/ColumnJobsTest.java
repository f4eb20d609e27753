package com.lorreto.newfuxiyun.ui.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.home.activity.CommonChannelActivity;
import com.lorreto.newfuxiyun.ui.home.activity.ExhibitionHallActivity;
import com.lorreto.newfuxiyun.ui.home.activity.VideoActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The column, topic and exhibition-hall lists and the detail pages, started with the extras the home
 * tab's channel rows pass, against the stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnJobsTest {

    /** The columns row of the first channel, as the home tab hands it to the lists. */
    static final String COLUMNS = "{\"ad_name\":\"栏目\",\"ad_type\":\"3\",\"data\":["
            + "{\"nav_id\":\"11\",\"nav_name\":\"书画\",\"nav_type\":\"0\",\"topic_id\":\"21\"},"
            + "{\"nav_id\":\"12\",\"nav_name\":\"非遗\",\"nav_type\":\"1\",\"topic_id\":\"22\"}]}";

    // A column lists its content by kind; a kind and a search word narrow it; a tap opens the item.
    @Test
    public void columnListsItsContentByKind() {
        Phone phone = Phone.launch(ContentColumnListActivity.class,
                "navId", "11", "navName", "书画", "topicId", "21", "columnList", COLUMNS);
        assertNotNull(StandIn.last("api/data/topic"));
        assertTrue(StandIn.last("api/search/v1").body.contains("cate_id(11) AND asset_type(0;2;3;4)"));
        assertTrue(phone.texts().contains("热门视频"));

        phone.tap("视频");
        assertTrue(StandIn.last("api/search/v1").body.contains("cate_id(11) AND asset_type(0)"));
        phone.type("et_search_content", "热门").tap("搜索");
        assertTrue(StandIn.last("api/search/v1").body.contains("title(热门) AND cate_id(11) AND asset_type(0)"));

        phone.tap("热门视频");
        assertEquals(VideoActivity.class, phone.current().getClass());
        assertEquals("102", phone.current().getIntent().getStringExtra("asset_id"));
    }

    // The art channel's columns list the outside art data; an item's page is built from it.
    @Test
    public void artColumnListsOutsideArtData() {
        Phone phone = Phone.launch(YaContentColumnListActivity.class,
                "navId", "11", "navName", "书画", "topicId", "21", "columnList", COLUMNS);
        assertEquals("name=书画", URLDecoder.decode(StandIn.last("wap/share/jyartData").query, StandardCharsets.UTF_8));
        phone.tap("山水小景");
        assertEquals(ContentDetailActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("作者: 示例画家"));
        assertTrue(phone.texts().contains("一幅示例山水画。"));
    }

    // The art column's relic tab lists the outside art data too.
    @Test
    public void artColumnRelicTabListsArtData() {
        Phone phone = Phone.launch(YaContentColumnListActivity.class,
                "navId", "11", "navName", "书画", "topicId", "21", "columnList", COLUMNS);
        phone.tap("文物");
        assertEquals(2, StandIn.requests("wap/share/jyartData").size());
        assertTrue(phone.texts().contains("山水小景"));
    }

    // An exhibition hall lists its halls; a hall opens as a column.
    @Test
    public void exhibitionHallOpensAHall() {
        Phone phone = Phone.launch(ExhibitionHallActivity.class, "TopicName", "其他展馆", "TopicValue", "13");
        assertTrue(StandIn.last("api/data/channel").body.contains("13"));
        phone.tap("青铜展馆");
        assertEquals(ContentColumnListActivity.class, phone.current().getClass());
        assertEquals("14", phone.current().getIntent().getStringExtra("navId"));
    }

    // A row of the hall list that comes without its items leaves the halls of the other rows listed.
    @Test
    public void exhibitionHallSkipsARowWithoutItems() {
        StandIn.answer(null, "api/data/channel", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":["
                + "{\"ad_name\":\"推荐\",\"ad_type\":\"0\",\"data\":null},"
                + "{\"ad_name\":\"展馆\",\"ad_type\":\"3\",\"data\":["
                + "{\"nav_id\":\"14\",\"nav_name\":\"青铜展馆\",\"nav_type\":\"0\",\"topic_id\":\"24\"}]}]}");
        Phone phone = Phone.launch(ExhibitionHallActivity.class, "TopicName", "其他展馆", "TopicValue", "13");
        assertTrue(phone.texts().contains("青铜展馆"));
    }

    // A secondary channel shows its content; a tap opens the item's page.
    @Test
    public void commonChannelOpensItsContent() {
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        Phone phone = Phone.launch(CommonChannelActivity.class, "TopicName", "非遗", "TopicValue", "12");
        assertTrue(phone.texts().contains("非遗"));
        phone.tap("非遗文物");
        assertEquals(ContentDetailActivity.class, phone.current().getClass());
        assertTrue(phone.texts().contains("非遗文物"));
    }

    // An item of a secondary channel that names no asset type opens the page its next value names.
    @Test
    public void commonChannelItemWithoutAssetTypeOpensItsPage() {
        StandIn.answer(null, "api/data/channel", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":["
                + "{\"ad_name\":\"非遗\",\"ad_type\":\"0\",\"data\":["
                + "{\"asset_id\":\"103\",\"asset_type\":\"0\",\"title\":\"非遗视频\"},"
                + "{\"title\":\"非遗专题\",\"next_type\":\"0\",\"next_value\":\"304\"}]}]}");
        Phone phone = Phone.launch(CommonChannelActivity.class, "TopicName", "非遗", "TopicValue", "12");
        phone.tap("非遗专题");
        assertEquals(ContentDetailActivity.class, phone.current().getClass());
        assertEquals("304", phone.current().getIntent().getStringExtra("asset_id"));
    }

    // A relic's page shows its data and recommendations, opens its 3D page and its picture page, and records
    // the visit on leaving.
    @Test
    public void detailShowsTheAssetAndOpensItsWebPages() {
        Phone phone = Phone.launch(ContentDetailActivity.class, "asset_id", "301", "asset_type", "3");
        assertTrue(phone.texts().contains("示例文物"));
        assertTrue(phone.texts().contains("文物时期: 商"));
        assertTrue(phone.texts().contains("现存博物馆: 示例博物馆"));
        assertTrue(phone.texts().contains("示例文物的简介。"));
        assertNotNull(StandIn.last("datastore2/data-collection-click/v2/insertClickData"));

        phone.tap("iv_full");
        assertEquals(WebActicity.class, phone.current().getClass());
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) phone.find("web_layout")).getChildAt(0)).getChildAt(0);
        assertEquals("http://res.media-host.example/home/d301.html", shadowOf(web).getLastLoadedUrl());
        phone.back().back();
        assertTrue(StandIn.last("kit/consumer/history/v1/insert").body.contains("\"contentName\":\"示例文物\""));

        phone = Phone.launch(ContentDetailActivity.class, "asset_id", "302", "asset_type", "3");
        phone.tap("iv_full");
        assertEquals(ShowArtWebActivity.class, phone.current().getClass());
        WebView art = phone.current().findViewById(R.id.webview);
        assertEquals("http://res.media-host.example/home/d302.html", shadowOf(art).getLastLoadedUrl());
    }

    // A relic's page opens without its recommendations, and one with no category is left as the user likes.
    @Test
    public void detailCopesWithMissingRecommendationsAndCategory() {
        StandIn.answer("POST", "api/search/v1", 500, "");
        Phone phone = Phone.launch(ContentDetailActivity.class, "asset_id", "301", "asset_type", "3");
        assertTrue(phone.texts().contains("示例文物"));

        StandIn.answer("POST", "api/data/asset", 200, "{\"code\":0,\"resultCode\":\"00000000\",\"data\":{\"asset_id\":\"301\","
                + "\"title\":\"示例文物\",\"categories\":[],\"tags\":[],\"d3d\":{\"typed\":\"2\"}}}");
        phone = Phone.launch(ContentDetailActivity.class, "asset_id", "301", "asset_type", "3");
        phone.back();
        assertTrue(StandIn.last("kit/consumer/history/v1/insert").body.contains("\"contentName\":\"示例文物\""));
    }

    // The relation picture of a relic opens full screen; a web page screen given nothing to show says so.
    @Test
    public void relationPictureAndMissingLink() {
        Phone phone = Phone.launch(ContentDetailActivity.class, "asset_id", "301", "asset_type", "3");
        phone.tap("iv_tu");
        assertEquals(WebActicity.class, phone.current().getClass());
        assertEquals("http://res.media-host.example/home/r301.png", phone.current().getIntent().getStringExtra("arts_pic_url"));
        assertTrue(phone.find("content_bigView").isShown());

        phone = Phone.launch(WebActicity.class);
        assertTrue(phone.toasts().contains("暂无图谱关系"));
    }
}
