/*
 * Runs the library module's screens under Robolectric. Before each test the static Constants are
 * set to one smart card and one area's endpoints. Each test then launches an activity through
 * Phone with intent extras, taps views by id or visible text, and checks the texts, toasts, the
 * activity in front and the requests StandIn records. StandIn.answer changes an endpoint's reply
 * to drive failure paths: HTTP 500, an empty body, or a resultCode other than success inside a
 * 200. Covered are TV-code binding from MineActivity, book, video and audio details, the readers,
 * search, columns, the home tabs, the user centre, and the viewing and collection records.
 */
package com.lorreto.newfuxiyun.library.morescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.library.morescreen.activity.audio.AudioDetailsActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.audio.AudioTypeActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.EBookReadActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.ImageReadActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.column.ColumnListActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.search.SearchActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.UserCenterAcivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.UserRecordsActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoFullPlayActivity;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.mine.MineActivity;
import com.lzx.starrysky.StarrySky;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The library module's screens and clearing the viewing records. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * What the older portal's MineActivity sets from the TV's scanned code (smart card, area 0851)
     * before it opens the library: that area's endpoints.
     */
    @Before
    public void scanTvCode() {
        // StandIn is started and its recorded requests are cleared, so every request list a test
        // checks begins empty.
        StandIn.start();
        StandIn.clear();
        // The Constants fields are static and read by every library screen. Some tests change
        // them, as the area does further down, so all of them are set again before each test.
        Constants.SmartCard = "8000000000000001";
        // The account id equals the smart card, and the header of the clear-records request is
        // checked against this value.
        Constants.accountId = "8000000000000001";
        Constants.ORDER_STATUS = "0";
        Constants.BASE_MORESCREEN_URL = "http://10.68.57.21:51317/proxy/socketio/";
        Constants.prodCode = "dstsgTV";
        Constants.termiCode = "dstsgTV.ott";
        // areaSource picks whose orders the user centre fetches. The test that sets another area
        // expects no order-list request at all.
        Constants.areaSource = "0851";
        Constants.BIND_MORESCREEN_AREA_CODE = "0851";
        Constants.API_BASE_HTTP_URL = "http://10.68.57.21:51317/";
        Constants.API_COLLECT_OR_HIS_URL = "http://10.68.57.21:51317/kit/";
        Constants.API_CHAO_URL = "http://10.68.57.21:51317";
    }

    @After
    public void noCamera() {
        // The scanned text is held in a system property, which lasts across tests, so it is
        // removed after each one.
        System.clearProperty("standin.qr");
    }

    /** The portal's scan of the TV's code binds the multi-screen service, then opens the library home with its tabs. */
    @Test
    public void scanningTheTvCodeOpensTheLibraryHome() {
        Constants.API_BASE_HTTP_URL = "";
        // With the camera already granted, the scan runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The smart value in the scanned link differs from Constants.SmartCard, so the connect
        // body can show it came from the scan.
        System.setProperty("standin.qr", "http://tv.example/bind?gateway=G1&smart=8000000000000002&vcode=V1&area_code=0851&order_status=0");
        // waitMs(1500) gives the scan, the binding call and the move to the library home time to
        // finish before checking.
        Phone phone = Phone.launch(MineActivity.class).tap("btn_more_screen").waitMs(1500);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("多屏绑定成功"));
        // The body is matched as exact text, including the space after the colon.
        assertTrue(StandIn.last("proxy/socketio/h1/connect").body.contains("\"smart\": \"8000000000000002\""));
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof LibraryMainActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("首页推荐", "文化", "热门视频", "热门字画")));
    }

    @Test
    public void aTvCodeWithoutItsAreaSaysAParameterIsMissing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The same link without area_code makes the binding stop with a toast, and MineActivity
        // stays in front.
        System.setProperty("standin.qr", "http://tv.example/bind?gateway=G1&smart=8000000000000002&vcode=V1&order_status=0");
        Phone phone = Phone.launch(MineActivity.class).tap("btn_more_screen").waitMs(1500);
        assertTrue(phone.toasts().toString(), phone.toasts().contains("缺少参数值"));
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MineActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("点击登录"));
    }

    @Test
    public void bookDetailsShowTheServedBook() {
        Phone phone = Phone.launch(BookDetailActivity.class, "assetId", "201", "assetType", "2").waitMs(1500);
        assertTrue(phone.texts().toString(), phone.texts().contains("示例电子书"));
        assertTrue(phone.texts().toString(), phone.texts().contains("简介： 示例电子书的简介。"));
    }

    @Test
    public void bookDetailsWithoutATypeSaySo() {
        // No assetType extra is given, so the details screen refuses with a toast instead of
        // loading.
        Phone phone = Phone.launch(BookDetailActivity.class, "assetId", "201");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("数据类型异常！"));
    }

    @Test
    public void videoDetailsShowTheServedVideo() {
        Phone phone = Phone.launch(VideoDetailsActivity.class, "assetId", "101", "assetType", "0");
        assertTrue(phone.texts().toString(), phone.texts().contains("示例视频"));
        // The details screen also asks for the episode list under asset-part.
        assertNotNull(StandIn.last("api/data/asset-part"));
    }

    @Test
    public void aFailedEpisodeListSaysSo() {
        StandIn.answer(null, "api/data/asset-part", 500, "");
        Phone phone = Phone.launch(VideoDetailsActivity.class, "assetId", "101", "assetType", "0");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("获取视频剧集异常"));
        // When the episode list fails, the details fetched before it stay on screen.
        assertTrue(phone.texts().toString(), phone.texts().contains("示例视频"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clearingTheViewingRecordsAsksThenSendsTheAccountsClear() {
        Phone phone = Phone.launch(UserRecordsActivity.class);
        assertTrue(phone.texts().toString(), phone.texts().contains("阅读至第3章"));
        phone.tap("clean_record");
        assertTrue(phone.texts().toString(), phone.readsWhole("您确定清空所有历史数据吗？"));
        // Requests are cleared just before confirming, so the delete and the re-fetch checked
        // below must come from the confirm tap.
        StandIn.clear();
        phone.tap("确定");
        StandIn.Request clear = StandIn.last("kit/consumer/history/v1/delete/accountId");
        assertNotNull(StandIn.requests().toString(), clear);
        // The delete carries Constants.accountId as a header.
        assertEquals("8000000000000001", clear.header("accountId"));
        assertNotNull("the list is fetched again", StandIn.last("kit/consumer/history/v1/selectlist"));
    }

    @Test
    public void aRefusedHistoryShowsTheNoRecordsTips() {
        // The reply is a 200 whose resultCode is not success, which the screen treats as having no
        // records.
        StandIn.answer("POST", "kit/consumer/history/v1/selectlist", 200,
                "{\"code\":0,\"time\":0,\"resultCode\":\"10000001\",\"resultMsg\":\"fail\"}");
        Phone phone = Phone.launch(UserRecordsActivity.class);
        assertTrue(phone.texts().toString(), phone.texts().contains("暂无历史记录"));
        assertFalse(phone.texts().toString(), phone.texts().contains("阅读至第3章"));
    }

    @Test
    public void deleteModeTurnsOffWhenNoRecordsCame() {
        StandIn.answer("POST", "kit/consumer/history/v1/selectlist", 200,
                "{\"code\":0,\"time\":0,\"resultCode\":\"10000001\",\"resultMsg\":\"fail\"}");
        // The second tap on delete_record leaves the button showing its plain label, so with no
        // records delete mode does not stay on.
        Phone phone = Phone.launch(UserRecordsActivity.class).tap("delete_record").tap("delete_record");
        assertTrue(phone.texts().toString(), phone.texts().contains("删除"));
    }

    @Test
    public void readingTheBookOpensTheReaderOnItsFirstChapter() {
        Phone phone = Phone.launch(BookDetailActivity.class, "assetId", "201", "assetType", "2").tap("btn_read");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof EBookReadActivity);
        // The reader's first load is chapter 1 of book 201, fetched as an HTML page.
        assertNotNull(StandIn.requests().toString(), StandIn.last("home/book201/ch1.html"));
    }

    @Test
    public void theReadersMenuWaitsForChaptersThatFailedToLoad() {
        StandIn.answer(null, "api/data/asset-part", 500, "");
        // The reader takes asset_id and type, not the assetId and assetType of the details
        // screens. With asset-part failing, it has no chapters for its menu.
        Phone phone = Phone.launch(EBookReadActivity.class, "asset_id", "201", "type", "2").tap("tv_menu");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("内容未加载完成"));
    }

    @Test
    public void searchSendsTheKeyTappedAndShowsTheResults() {
        Phone phone = Phone.launch(SearchActivity.class).tap("视频").tap("S");
        assertTrue(StandIn.requests("api/search/v1").toString(),
                StandIn.requests("api/search/v1").stream().anyMatch(r -> r.body.contains("\"search\":\"alp(s) AND asset_type(0)\"")));
        assertTrue(phone.texts().toString(), phone.texts().contains("热门视频"));
    }

    @Test
    public void userCentreOpensTheOrdersOfItsArea() {
        Phone phone = Phone.launch(UserCenterAcivity.class).tap("订购记录");
        assertTrue(phone.texts().toString(), phone.texts().contains("订购金额：15元"));
    }

    @Test
    public void userCentreOfAnotherAreaHasNoOrders() {
        Constants.areaSource = "0931";
        Phone phone = Phone.launch(UserCenterAcivity.class).tap("订购记录");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("暂无订购记录"));
        // With area "0931" no order list is asked for, and the toast says there are no orders.
        assertTrue(StandIn.requests("pay/guizhou/v3/getOrderList").isEmpty());
    }

    @Test
    public void welfareShowsTheServedQrCode() {
        Phone phone = Phone.launch(UserCenterAcivity.class).tap("福利");
        ImageView qr = (ImageView) phone.find("fuxiyun_qr_image");
        // The cast fails unless the QR view holds a BitmapDrawable, and getBitmap must be
        // non-null.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void aColumnListsTheContentOfTheChosenColumn() {
        Phone phone = Phone.launch(ColumnListActivity.class, "currentIndex", 1, "columnList",
                "{\"data\":[{\"nav_id\":\"81\",\"nav_name\":\"少儿绘本\"},{\"nav_id\":\"82\",\"nav_name\":\"国学经典\"}]}");
        // currentIndex 1 picks the second entry of columnList, so the search asks for its nav_id:
        // cate_id(82).
        assertTrue(StandIn.last("api/search/v1").body, StandIn.last("api/search/v1").body.contains("cate_id(82)"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("少儿绘本", "国学经典", "示例文物")));
    }

    @Test
    public void aColumnWithoutEntriesAsksForNothing() {
        Phone phone = Phone.launch(ColumnListActivity.class, "currentIndex", 0, "columnList", "{\"data\":[]}");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof ColumnListActivity);
        // An empty column list at index 0 sends no search, and the screen still opens.
        assertTrue(StandIn.requests("api/search/v1").isEmpty());
    }

    @Test
    public void audioDetailsShowTheBookAndAskForItsRecommendations() {
        Phone phone = Phone.launch(AudioDetailsActivity.class, "assetId", "111", "assetType", "1");
        assertTrue(phone.texts().toString(), phone.texts().contains("示例有声书"));
        assertTrue(StandIn.requests("api/search/v1").toString(),
                StandIn.requests("api/search/v1").stream().anyMatch(r -> r.body.contains("title(示例有声书)")));
    }

    @Test
    public void theAudioPlayerStepsBackToTheChapterBefore() {
        Phone phone = Phone.launch(AudioTypeActivity.class, "assetId", "111", "assetType", "1",
                "lastViewPosition", "0", "currentAudioIndex", 1).tap("listen_previous");
        // The player starts at index 1, and "previous" moves StarrySky to index 0, whose chapter
        // title is then shown.
        assertEquals(0, StarrySky.with().getNowPlayingIndex());
        assertTrue(phone.texts().toString(), phone.texts().contains("第1回"));
    }

    @Test
    public void aMillionBooksTitleShowsItsServedDetails() {
        Phone phone = Phone.launch(BookDetailActivity.class, "assetId", "601", "assetType", "6");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList(
                "示例图书", "作者: 示例作者    出版社:  示例出版社", "简介： 一本示例图书的简介。", "另一本图书")));
        // An empty toast list shows that the type "6" details load with no error message.
        assertTrue(phone.toasts().toString(), phone.toasts().isEmpty());
    }

    @Test
    public void collectingABookSendsItAndSaysSo() {
        Phone phone = Phone.launch(BookDetailActivity.class, "assetId", "201", "assetType", "2").tap("btn_collection");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("收藏成功"));
        assertTrue(phone.texts().toString(), phone.texts().contains("已收藏"));
        StandIn.Request insert = StandIn.last("kit/consumer/collectCon/v1/insertContent");
        // The collect request carries both the asset id and the title shown in the details.
        assertTrue(String.valueOf(insert), insert.body.contains("201") && insert.body.contains("示例电子书"));
    }

    @Test
    public void aRefusedCollectSaysItFailed() {
        StandIn.answer(null, "kit/consumer/collectCon/v1/insertContent", 200,
                "{\"code\":0,\"time\":0,\"resultCode\":\"10000001\",\"resultMsg\":\"fail\"}");
        Phone phone = Phone.launch(BookDetailActivity.class, "assetId", "201", "assetType", "2").tap("btn_collection");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("收藏失败"));
        // On a refused collect the button keeps its uncollected label.
        assertFalse(phone.texts().toString(), phone.texts().contains("已收藏"));
    }

    /** The library home with the tab of that title picked: the pages slide to it as the screen is drawn. */
    private static Phone libraryTab(String title) {
        // The tab is tapped by its title and given 1000 ms of clock before drawing.
        Phone phone = Phone.launch(LibraryMainActivity.class).tap(title).waitMs(1000);
        View screen = phone.current().getWindow().getDecorView();
        // Drawing the whole window into a bitmap of its own size is what makes the pages slide to
        // the chosen tab. The window must already be laid out, since createBitmap throws on a
        // width or height of 0.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return phone.settle();
    }

    /** Taps the row at {@code position} of the list {@code id} on the screen. */
    private static Phone tapRow(Phone phone, String id, int position) {
        RecyclerView list = (RecyclerView) phone.find(id);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the position must already be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return phone.settle();
    }

    @Test
    public void theMillionBooksTabListsTheAreasCategoriesAndOpensABook() {
        Phone phone = libraryTab("文化");
        // The first category request names the area's category id, and a search request follows
        // for the first category.
        assertTrue(StandIn.requests("api/data/cate").get(0).body.contains("\"665213612733894676\""));
        assertNotNull(StandIn.requests().toString(), StandIn.last("chaoxing/search/2/I24/1/12"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList("文学", "历史", "小说", "示例图书", "另一本图书")));
        phone.tap("另一本图书");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof BookDetailActivity);
        // The tapped book's id reaches BookDetailActivity as the String extra "assetId".
        assertEquals("602", phone.current().getIntent().getStringExtra("assetId"));
        assertTrue(phone.texts().toString(), phone.texts().contains("简介： 另一本示例图书的简介。"));
    }

    @Test
    public void refusedMillionBooksCategoriesSaySo() {
        StandIn.answer("POST", "api/data/cate", 200, "{\"code\":0,\"time\":0,\"resultCode\":\"10000001\",\"resultMsg\":\"fail\"}");
        Phone phone = libraryTab("文化");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("暂无分类数据"));
        // After a refused category list, not a single chaoxing/search request is made.
        assertTrue(StandIn.requests("chaoxing/search").isEmpty());
    }

    @Test
    public void anEmptyAnswerForTheCategoriesSaysTheDataIsWrong() {
        // An empty body gives a different toast from a refused resultCode.
        StandIn.answer("POST", "api/data/cate", 200, "");
        Phone phone = libraryTab("文化");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("数据异常"));
    }

    @Test
    public void theChildrenTabOpensTheColumnOfTheTappedEntry() {
        Phone phone = libraryTab("少儿");
        // The children tab asks for channel navId 3. Row 6 of its list opens the column whose
        // search names cate_id(82).
        assertTrue(StandIn.requests("api/data/channel").stream().anyMatch(r -> r.body.contains("\"navId\": 3")));
        tapRow(phone, "tv_children_classic", 6);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof ColumnListActivity);
        assertTrue(StandIn.last("api/search/v1").body, StandIn.last("api/search/v1").body.contains("cate_id(82)"));
    }

    @Test
    public void theEducationTabOpensTheTappedBook() {
        Phone phone = libraryTab("教育");
        // The education tab asks for channel navId 4. Row 3 opens book 202, whose first chapter
        // must load with status 200.
        assertTrue(StandIn.requests("api/data/channel").stream().anyMatch(r -> r.body.contains("\"navId\": 4")));
        tapRow(phone, "tv_education_classic", 3);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof BookDetailActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("文化电子书"));
        phone.tap("btn_read");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof EBookReadActivity);
        assertEquals(200, StandIn.last("home/book202/ch1.html").status);
    }

    /** An item of an ad_type "4" section, tapped first, opens its own book. */
    @Test
    public void theHomeTabOpensTheBookOfAnAdTypeFourSection() {
        // The reply has an ad_type "0" section with three items, followed by an ad_type "4"
        // section with one book.
        StandIn.answer("POST", "api/data/channel", 200, "{\"resultCode\":\"00000000\",\"resultMsg\":\"SUCCESS\",\"data\":["
                + "{\"ad_name\":\"推荐\",\"ad_type\":\"0\",\"data\":["
                + "{\"asset_id\":\"101\",\"asset_type\":\"0\",\"title\":\"示例视频\"},"
                + "{\"asset_id\":\"102\",\"asset_type\":\"0\",\"title\":\"热门视频\"},"
                + "{\"asset_id\":\"103\",\"asset_type\":\"0\",\"title\":\"另一个视频\"}]},"
                + "{\"ad_name\":\"精选\",\"ad_type\":\"4\",\"data\":["
                + "{\"asset_id\":\"201\",\"asset_type\":\"2\",\"title\":\"示例电子书\"}]}]}");
        Phone phone = libraryTab("首页推荐");
        // Position 3 is the row the test expects to belong to the ad_type "4" book, asset 201.
        tapRow(phone, "tv_home", 3);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof BookDetailActivity);
        assertEquals("201", phone.current().getIntent().getStringExtra("assetId"));
        assertTrue(phone.texts().toString(), phone.texts().contains("示例电子书"));
    }

    /** The system recreates the library home (a rotation): the home tab it restores asks for its own channel again. */
    @Test
    public void theRecreatedHomeTabAsksForItsOwnChannel() {
        Phone phone = libraryTab("首页推荐");
        // Requests are cleared before recreate, so only the restored screen's requests are
        // checked.
        StandIn.clear();
        phone.current().recreate();
        phone.settle();
        assertFalse(StandIn.requests("api/data/channel").isEmpty());
        // Every channel request after recreation must be for navId 1, none for another tab's
        // channel.
        StandIn.requests("api/data/channel").forEach(r -> assertTrue(r.body, r.body.contains("\"navId\": 1")));
    }

    @Test
    public void searchingMillionBooksByDefaultOpensTheFoundBook() {
        Phone phone = Phone.launch(SearchActivity.class).tap("S");
        // With no tab chosen, search goes to the chaoxing path, and the term carries no
        // asset_type.
        assertTrue(StandIn.last("api/search/v1/chaoxing").body.contains("\"search\": \"alp(s)\""));
        phone.tap("示例史书");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof BookDetailActivity);
        assertEquals("603", phone.current().getIntent().getStringExtra("assetId"));
    }

    @Test
    public void theImageReaderTurnsToTheLastPageAndNoFurther() {
        Phone phone = Phone.launch(BookDetailActivity.class, "assetId", "601", "assetType", "6").tap("阅读");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof ImageReadActivity);
        assertNotNull(StandIn.requests().toString(), StandIn.last("chaoxing/reading"));
        phone.tap("下一页");
        // The first "next page" asks for page=2.
        assertTrue(StandIn.last("chaoxing/reading").query.contains("page=2"));
        phone.tap("下一页");
        assertTrue(phone.toasts().toString(), phone.toasts().contains("已经最后一页了"));
        // On the last page the tap shows a toast and sends nothing, which leaves exactly two
        // reading requests.
        assertEquals(2, StandIn.requests("chaoxing/reading").size());
    }

    @Test
    public void theImageReaderOpensThePageEvenWhenTheHistoryLookupFails() {
        // The history lookup fails with HTTP 500, and the reader must still open page 1.
        StandIn.answer(null, "kit/consumer/history/v1/findById", 500, "");
        Phone.launch(ImageReadActivity.class, "asset_id", "601", "type", "2");
        assertNotNull(StandIn.requests().toString(), StandIn.last("chaoxing/reading"));
        assertTrue(StandIn.last("chaoxing/reading").query.contains("page=1"));
    }

    /** The description is cut where its third line ends, as drawn (native text layout). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongIntroductionOpensInFullFromMore() {
        Phone phone = Phone.launch(BookDetailActivity.class, "assetId", "603", "assetType", "6").tap("更多");
        assertTrue(phone.texts().toString(), phone.texts().contains("一本示例史书的简介。它按年代讲述一个虚构王朝的兴衰，从开国、治世到衰落，共分十二章，每章附有年表与人物小传。书中的人物、地名与事件均为示例，只用来演示图书详情页的简介。"));
        phone.tap("已阅");
        // Tapping the dialog's button closes it, leaving only the activity's own window.
        assertEquals(1, phone.windows().size());
    }

    @Test
    public void theCollectedMillionBooksOpenTheTappedOne() {
        // tabIndex 1 opens the collection tab, and its million-books filter sends the type list
        // ["6"].
        Phone phone = Phone.launch(UserRecordsActivity.class, "tabIndex", 1).tap("百万图书");
        assertTrue(StandIn.last("kit/consumer/collectCon/v1/cSearchCollectConTv").body.contains("[\"6\"]"));
        phone.tap("iv_cover");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof BookDetailActivity);
        assertEquals("601", phone.current().getIntent().getStringExtra("assetId"));
    }

    @Test
    public void playingAVideoAsksForItsFirstChaptersPlayAddress() {
        Phone phone = Phone.launch(VideoDetailsActivity.class, "assetId", "101", "assetType", "0").tap("开始播放");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof VideoFullPlayActivity);
        // The play-address query names V101-1, the id of asset 101's first chapter.
        assertTrue(StandIn.last("pay/guizhou/v3/findPlayString").query.contains("nns_ids=V101-1"));
    }
}
