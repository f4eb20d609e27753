/*
 * Robolectric tests for the culture, 3D, online-show and Yachang detail screens, each launched
 * directly with the extras a column page would pass. They cover the shown fields, paging and its
 * edge toasts, collect and login prompts, the web pages each screen hands on to and the history
 * record sent on leaving. A per-test reset of SpUtils starts every test logged out. Answers set
 * through StandIn.answer replace the default sample data for one request path.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorreto.newfuxiyun.entity.ArtShowEntity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.activity.YaChangColumnListActivity;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.view.WebActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The older portal's culture, 3D and "Yachang" details, started with the extras their column pages pass. */
@RunWith(RobolectricTestRunner.class)
public class ArtDetailsJobsTest {

    @Before
    public void loggedOut() {
        // Clearing SpUtils' static instance stops a cached instance from an earlier test being
        // reused; the login prompt checked in a3dRelicShowsItsIntroAndOpensItsPanorama depends on
        // not being logged in.
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
    }

    @Test
    public void aMuseumRelicPagesThroughItsStoryImagesAndOpensItsIntro() {
        Phone phone = Phone.launch(CulturalShowDetailsActivity.class, "assetId", "304", "assetType", "3");
        assertTrue(phone.texts().containsAll(java.util.List.of("非遗文物", "文物时期：明", "类别：织绣")));
        assertNotNull(StandIn.last("home/story304.html"));
        // Relic 304 has two story images: the first tap moves from index 0 to the last image
        // without a toast, and the second tap, already at the end, gives the last-image toast.
        assertTrue(phone.tap("next_image").toasts().isEmpty());
        assertTrue(phone.tap("next_image").toasts().contains("已经是最后一张"));
        // This relic has no relation graph, so the tap gives a toast instead of opening a screen.
        assertTrue(phone.tap("relation_image").toasts().contains("暂无关系图谱"));

        phone.tap("asset_intro");
        assertEquals(CulturalStoryActivity.class, phone.current().getClass());
        // The intro screen shows the text with two leading tab characters, so the assertion
        // includes them.
        assertTrue(phone.texts().contains("\t\t非遗文物的简介。"));
    }

    /** The online show's relic page asks for the collect state of the relic it shows. */
    @Test
    public void aCollectedRelicOfTheOnlineShowShowsCollectedAndTheTapCancelsIt() {
        // The status answer's data string is the label the collect button shows. Because it reads
        // as collected, the next tap sends removeCollect rather than an add.
        StandIn.answer("GET", "kit/consumer/collectCon/v1/status/304", 200,
                "{\"code\":0,\"time\":0,\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":\"已收藏\"}");
        // The full name is needed because a CulturalShowDetailsActivity also exists in this test's
        // own package.
        Phone phone = Phone.launch(com.lorreto.newfuxiyun.ui.online.activity.CulturalShowDetailsActivity.class, "assetId", "304", "assetType", "3");
        assertTrue(phone.texts().contains("已收藏"));
        phone.tap("add_collect");
        assertNotNull(StandIn.last("kit/consumer/collectCon/v1/removeCollect"));
    }

    @Test
    public void aStoryPageThatFailsToLoadSaysSo() {
        // The same unreachable page is given to both story screens; the second launch also passes
        // a source extra, and both must show the load-failure text.
        String page = "http://res.media-host.example/home/none.html";
        Phone phone = Phone.launch(com.lorreto.newfuxiyun.ui.online.activity.CulturalStoryActivity.class, "culturalStory", page);
        assertTrue(phone.texts().contains("加载失败，请稍后重试"));
        phone = Phone.launch(CulturalStoryActivity.class, "culturalStory", page, "source", "博物馆");
        assertTrue(phone.texts().contains("加载失败，请稍后重试"));
    }

    /** A relic's details with no tags and no 3D block. */
    static final String PLAIN_RELIC = "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":{\"asset_id\":\"301\",\"asset_type\":\"3\","
            + "\"title\":\"示例文物\",\"cover\":\"http://res.media-host.example/home/c301.png\",\"rights_id\":7,"
            + "\"categories\":[{\"categoryId\":\"81\",\"label\":\"示例分类\"}],\"tags\":[]}}";

    @Test
    public void a3dRelicWithNoTagsOrPanoramaOpensAndRecordsTheVisit() {
        // PLAIN_RELIC has empty tags and no d3d block, which checks that the page still fills in
        // its title without them.
        StandIn.answer("POST", "api/data/asset", 200, PLAIN_RELIC);
        Phone phone = Phone.launch(D3dDetailsActivity.class, "assetId", "301", "assetType", "3", "source", "非雅昌");
        assertTrue(phone.texts().contains("示例文物"));
        // The history insert is sent on leaving the screen, so it is read only after back().
        phone.back();
        assertTrue(StandIn.last("kit/consumer/history/v1/insert").body.contains("示例文物"));
    }

    @Test
    public void a3dRelicShowsItsIntroAndOpensItsPanorama() {
        Phone phone = Phone.launch(D3dDetailsActivity.class, "assetId", "301", "assetType", "3", "source", "非雅昌");
        // The intro texts are read after a 300 ms wait, not straight after the tap.
        phone.tap("asset_intro").waitMs(300);
        assertTrue(phone.texts().containsAll(java.util.List.of("形制：方鼎", "简介：示例文物的简介。", "现存博物馆：示例博物馆")));
        // While logged out, related_article gives the login toast and opens LoginActivity instead
        // of listing articles.
        phone.back().tap("related_article");
        assertTrue(phone.toasts().contains("检测到您尚未登录，登录后即可使用收藏功能！"));
        assertEquals(LoginActivity.class, phone.current().getClass());

        // Here show_d3d passes the 3D page in the siwei_url extra to WebActivity, the same address
        // ArtJobsTest gets through arts_pic_url.
        phone.back().tap("show_d3d");
        assertEquals(WebActivity.class, phone.current().getClass());
        assertEquals("http://res.media-host.example/home/d301.html", phone.current().getIntent().getStringExtra("siwei_url"));
    }

    @Test
    public void anOnlineShowOpensItsRelatedArticles() {
        Phone phone = Phone.launch(LookOnlineShowDetailsActivity.class, "assetId", "301", "assetType", "3");
        assertTrue(phone.texts().containsAll(java.util.List.of("示例文物", "形制：方鼎")));
        phone.tap("related_article");
        assertEquals(ArticlesRelatedActivity.class, phone.current().getClass());
        // The search query is built from the asset's tags joined by semicolons plus its type, e.g.
        // tags 示例 and 文化 with type 3 give tags(示例;文化) AND asset_type(3).
        assertTrue(StandIn.last("api/search/v1").body.contains("tags(示例;文化) AND asset_type(3)"));
        assertTrue(phone.texts().contains("示例期刊"));
    }

    @Test
    public void anOnlineShowWithoutA3dBlockOpensAndRecordsTheVisit() {
        StandIn.answer("POST", "api/data/asset", 200, PLAIN_RELIC);
        Phone phone = Phone.launch(LookOnlineShowDetailsActivity.class, "assetId", "301", "assetType", "3");
        assertTrue(phone.texts().contains("示例文物"));
        phone.back();
        assertTrue(StandIn.last("kit/consumer/history/v1/insert").body.contains("示例文物"));
    }

    @Test
    public void aYaChangWorkFromItsColumnShowsItsIntro() {
        // currentIndex is passed as an int, and columnList is the JSON string of a single column.
        Phone phone = Phone.launch(YaChangColumnListActivity.class, "currentIndex", 0, "navId", "11", "navName", "书画",
                "topicId", "21", "columnList", "{\"data\":[{\"nav_id\":\"11\",\"nav_name\":\"书画\",\"nav_type\":\"0\",\"topic_id\":\"21\"}]}");
        phone.tap("山水小景");
        assertEquals(ArtShowDetailsActivity.class, phone.current().getClass());
        assertTrue(phone.tap("asset_intro").texts().containsAll(java.util.List.of("简介：一幅示例山水画。", "类别：国画")));
        phone.back().tap("show_d3d");
        // For a Yachang work, show_d3d hands on the large picture's address, not a 3D page.
        assertEquals("http://res.media-host.example/home/y1-big.png", phone.current().getIntent().getStringExtra("arts_pic_url"));
    }

    @Test
    public void theYaChangDetailsPageOpensTheWorksInfo() {
        // All the work's fields arrive as extras.
        Phone phone = Phone.launch(YaChangDetailsActivity.class, "source", "雅昌文化", "author_name", "示例画家", "work_name", "山水小景",
                "work_pic", "http://res.media-host.example/home/y1.png", "big_pic", "http://res.media-host.example/home/y1-big.png",
                "workDescription", "一幅示例山水画。", "size", "50x80cm", "quality", "纸本", "years", "当代");
        assertTrue(phone.texts().containsAll(java.util.List.of("山水小景", "作者：示例画家")));
        phone.tap("work_intro");
        assertEquals(WorkInfoActivity.class, phone.current().getClass());
        // As with the relic intro, the work text is shown with two leading tabs.
        assertTrue(phone.texts().contains("\t\t一幅示例山水画。"));
    }

    @Test
    public void anArticleAndAnAuthorShowWhatTheyAreHanded() {
        Phone phone = Phone.launch(LookArtclesActivity.class, "article_title", "示例文章", "content", "示例文章的正文。", "chatu_article", "");
        assertTrue(phone.texts().containsAll(java.util.List.of("示例文章", "示例文章的正文。")));

        // position 0 picks the single data entry; the page shows its description with a fixed
        // placeholder line beside it.
        ArtShowEntity author = new Gson().fromJson("{\"data\":[{\"author_description\":\"示例画家的介绍。\",\"author_shiji\":\"\"}]}", ArtShowEntity.class);
        phone = Phone.launch(AuthorInfoActivity.class, "author_normal_info", author, "position", 0);
        assertTrue(phone.texts().containsAll(java.util.List.of("示例画家的介绍。", "正在快马加鞭赶来，敬请期待！")));
    }
}
