/*
 * Starts the older portal's column, channel, topic and content pages with the extras their callers
 * pass, then checks through StandIn the request each page sends and what it shows. COLUMNS is a
 * column group of two nav entries passed as the "columnList" extra, and the first entry's nav id
 * 11 is what the search body carries as cate_id(11). Failing or thin answers are set with
 * StandIn.answer before the tap or launch they affect, and those tests check that the page stays
 * open and shows its toast. Two CommonChannelActivity classes are covered: this package's and the
 * one in ui.view.
 */
package com.lorreto.newfuxiyun.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older portal's column pages, started with the extras its channel tabs pass. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    /**
     * Column group JSON with ad_type "3" and two nav entries; launches pass the first entry's nav
     * id 11 and topic 21 again as their own extras, with currentIndex 0 pointing at that entry.
     */
    static final String COLUMNS = "{\"ad_name\":\"栏目\",\"ad_type\":\"3\",\"data\":["
            + "{\"nav_id\":\"11\",\"nav_name\":\"书画\",\"nav_type\":\"0\",\"topic_id\":\"21\"},"
            + "{\"nav_id\":\"12\",\"nav_name\":\"非遗\",\"nav_type\":\"0\",\"topic_id\":\"22\"}]}";

    @Test
    public void columnListShowsTheColumnsContent() {
        Phone phone = Phone.launch(ColumnListActivity.class, "currentIndex", 0, "navId", "11", "navName", "书画",
                "label", "首页", "topicId", "21", "columnList", COLUMNS);
        // The column's search puts the passed navId into its body as cate_id(11).
        assertTrue(StandIn.last("api/search/v1").body.contains("cate_id(11)"));
        assertTrue(phone.texts().containsAll(java.util.List.of("书画", "示例文物", "热门视频")));
    }

    @Test
    public void aRelicWhoseDetailsFailLeavesTheColumnListOpen() {
        Phone phone = Phone.launch(ColumnListActivity.class, "currentIndex", 0, "navId", "11", "navName", "书画",
                "label", "首页", "topicId", "21", "columnList", COLUMNS);
        // A 500 for the asset details: tapping the relic keeps the list open and shows the "暂无详情"
        // toast.
        StandIn.answer(null, "api/data/asset", 500, "");
        phone.tap("示例文物");
        assertTrue(phone.current() instanceof ColumnListActivity);
        assertTrue(phone.toasts().contains("暂无详情"));
    }

    @Test
    public void aRelicWhoseDetailsHaveNoD3dDataHasNoDetails() {
        Phone phone = Phone.launch(ColumnListActivity.class, "currentIndex", 0, "navId", "11", "navName", "书画",
                "label", "首页", "topicId", "21", "columnList", COLUMNS);
        // A success whose data has only id, type and title ends the same way as the failed
        // request.
        StandIn.answer(null, "api/data/asset", 200, "{\"code\":0,\"time\":0,\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\","
                + "\"data\":{\"asset_id\":\"301\",\"asset_type\":\"3\",\"title\":\"示例文物\"}}");
        phone.tap("示例文物");
        assertTrue(phone.current() instanceof ColumnListActivity);
        assertTrue(phone.toasts().contains("暂无详情"));
    }

    @Test
    public void artColumnListShowsTheOutsideArtData() {
        Phone phone = Phone.launch(YaChangColumnListActivity.class, "currentIndex", 0, "navId", "11", "navName", "书画",
                "topicId", "21", "columnList", COLUMNS);
        // The art column page asks for jyartData and shows its "文物字画" item.
        assertNotNull(StandIn.last("wap/share/jyartData"));
        assertTrue(phone.texts().contains("文物字画"));
    }

    @Test
    public void channelPageShowsTheChannelsContent() {
        Phone phone = Phone.launch(CommonChannelActivity.class, "TopicName", "民俗", "TopicValue", "15");
        // The TopicValue extra "15" is sent in the channel request's body.
        assertTrue(StandIn.last("api/data/channel").body.contains("15"));
        assertTrue(phone.texts().toString(), phone.current() instanceof CommonChannelActivity && phone.texts().contains("民俗"));
    }

    @Test
    public void aChannelWithTwoItemsShowsThem() {
        Phone phone = Phone.launch(CommonChannelActivity.class, "TopicName", "剪纸", "TopicValue", "16");
        // The two items and the empty column tile that follows them.
        assertEquals(3, ((CommonChannelActivity) phone.current()).adapter.getItemCount());
    }

    /** The culture tab's channel page (ui.view): a channel of two items, moved through with the remote. */
    @Test
    public void aShortChannelIsMovedThroughWithTheRemote() {
        Phone phone = Phone.launch(com.lorreto.newfuxiyun.ui.view.CommonChannelActivity.class, "TopicName", "剪纸", "TopicValue", "16");
        // Moving down, then right and left in a row of two, leaves the same page open with its
        // title.
        phone.key("DOWN").key("RIGHT").key("LEFT");
        assertTrue(phone.current() instanceof com.lorreto.newfuxiyun.ui.view.CommonChannelActivity && phone.texts().contains("剪纸"));
    }

    @Test
    public void aColumnWhoseSearchFailsShowsNoData() {
        // The channel answer has a recommend group and a column group whose layout holds two rows,
        // one per nav entry.
        StandIn.answer(null, "api/data/channel", 200, "{\"resultCode\":\"00000000\",\"data\":["
                + "{\"ad_name\":\"推荐\",\"ad_type\":\"0\",\"data\":[{\"asset_id\":\"103\",\"asset_type\":\"0\",\"title\":\"示例视频\"}]},"
                + "{\"ad_name\":\"栏目\",\"ad_type\":\"3\",\"layout\":{\"data\":[{\"row\":1},{\"row\":1}]},\"data\":["
                + "{\"nav_id\":\"11\",\"nav_name\":\"书画\",\"nav_type\":\"0\"},{\"nav_id\":\"12\",\"nav_name\":\"非遗\",\"nav_type\":\"0\"}]}]}");
        Phone phone = Phone.launch(com.lorreto.newfuxiyun.ui.view.CommonChannelActivity.class, "TopicName", "书画", "TopicValue", "1");
        StandIn.answer(null, "api/search/v1", 500, "");
        // "书画#2" picks the second text reading 书画, the column tile, since the page title also
        // reads 书画; its search then fails with a 500.
        phone.tap("书画#2");
        assertTrue(phone.toasts().contains("暂无数据"));
    }

    /** The portal's two-level column page (fragment package): its category menu, and a category's content on a tap. */
    @Test
    public void columnContentShowsItsCategoryMenu() {
        Phone phone = Phone.launch(com.lorreto.newfuxiyun.fragment.ColumnContentActivity.class);
        // Tapping the "陶瓷" category sends a search whose body holds cate_id(33), and its result
        // fills the content.
        phone.tap("陶瓷");
        assertTrue(StandIn.last("api/search/v1").body.contains("cate_id(33)"));
        assertTrue(phone.texts().contains("示例文物"));
    }

    @Test
    public void columnContentWhoseCategoriesFailShowsNoData() {
        // A 500 for the category list leaves the page with only the "暂无分类数据" toast.
        StandIn.answer(null, "api/data/cate", 500, "");
        Phone phone = Phone.launch(com.lorreto.newfuxiyun.fragment.ColumnContentActivity.class);
        assertTrue(phone.toasts().contains("暂无分类数据"));
    }

    @Test
    public void topicLinkShowsTheTopicsTitle() {
        Phone phone = Phone.launch(WebLinkActivity.class, "assetId", "601", "assetType", "100");
        // The assetId extra "601" is sent in the topic request's body, and the answer's title is
        // shown.
        assertTrue(StandIn.last("api/data/topic").body.contains("601"));
        assertTrue(phone.texts().contains("文化专题"));
    }

    @Test
    public void pagedColumnListSearchesTheColumn() {
        Phone phone = Phone.launch(ColumnListLoadMoreActivity.class, "currentIndex", 0, "navId", "11", "navName", "书画",
                "label", "首页", "topicId", "21", "columnList", COLUMNS);
        // The paged list sends the same column search as ColumnListActivity, cate_id(11).
        assertTrue(StandIn.last("api/search/v1").body.contains("cate_id(11)"));
        assertTrue(phone.texts().contains("书画"));
    }
}
