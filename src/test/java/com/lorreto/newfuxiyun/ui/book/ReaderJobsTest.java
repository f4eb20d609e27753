/*
 * Robolectric tests for BookReadActivity and PDFReadActivity. For the e-book they cover chapter
 * loading, read-aloud and the next and previous buttons. They also cover failed chapter-list,
 * history and details lookups, and the collect button while details are missing. For the PDF they
 * cover the download, the no-permission case and a failed download. Chapter content is checked
 * through the last loadDataWithBaseURL call that Robolectric recorded on the page's WebView.
 */
package com.lorreto.newfuxiyun.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The older portal's readers: the e-book with its read-aloud button, and the PDF reader. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {

    /**
     * Depth-first search of the view tree that returns the first WebView met, or null when there
     * is none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void theEbookShowsItsChaptersAndReadsAloud() {
        Phone phone = Phone.launch(BookReadActivity.class, "assetId", "201", "assetType", "2");
        assertTrue(phone.texts().contains("示例电子书"));
        assertTrue(phone.texts().contains("作者： 示例作者"));
        WebView page = webView(phone.current().getWindow().getDecorView());
        // The chapter is loaded as HTML data with a base URL, so the shadow's last
        // loadDataWithBaseURL call is read, not a loaded URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("第一章 示例正文。"));

        // Starting read-aloud switches the button label to the pause text.
        phone.tap("btn_play_rl");
        assertTrue(phone.texts().contains("暂停"));
        // Moving to the next chapter loads chapter two and puts the button back to its play label.
        phone.tap("btn_next");
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("第二章 示例正文。"));
        assertTrue(phone.texts().contains("播放"));
    }

    // A chapter list that can't be had is told; "previous" on the first section of a one-chapter book stays
    // there; a signed-in reader whose history can't be had still gets the book.
    @Test
    public void theEbookCopesWithFailedLookupsAndItsFirstSection() {
        // A 500 on the chapter-list request gives the no-contents toast.
        StandIn.answer("POST", "api/data/asset-part", 500, "");
        Phone phone = Phone.launch(BookReadActivity.class, "assetId", "201", "assetType", "2");
        assertTrue(phone.toasts().contains("暂无目录"));

        // This book has one chapter with one child section. btn_last on that first section loads
        // chapter one again instead of moving off it.
        StandIn.answer("POST", "api/data/asset-part", 200, "{\"code\":0,\"resultCode\":\"00000000\",\"data\":[{\"title\":\"第一章\","
                + "\"href\":\"http://res.media-host.example/home/book201/ch1.html\",\"children\":[{\"title\":\"第一节\","
                + "\"href\":\"http://res.media-host.example/home/book201/ch1.html#s1\"}]}]}");
        phone = Phone.launch(BookReadActivity.class, "assetId", "201", "assetType", "2");
        phone.tap("btn_last");
        WebView page = webView(phone.current().getWindow().getDecorView());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("第一章 示例正文。"));

        // The answers are cleared and SpUtils rebuilt with IS_LOGIN set, so the launch takes the
        // signed-in path and requests reading history.
        StandIn.clear();
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN", true);
        StandIn.answer("GET", "kit/consumer/history/v1/findById", 500, "");
        phone = Phone.launch(BookReadActivity.class, "assetId", "201", "assetType", "2");
        page = webView(phone.current().getWindow().getDecorView());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("第一章 示例正文。"));
        // The flag is reset only at the end, so an assertion failing above leaves it set.
        SpUtils.getInstance().put("IS_LOGIN", false);
    }

    // A signed-in reader whose book details can't be had still gets the book; the favourite, tapped then, sends nothing.
    @Test
    public void theEbookWithoutItsDetailsStaysOpenAndItsFavouriteWaits() {
        ReflectionHelpers.setStaticField(SpUtils.class, "instance", null);
        SpUtils.getInstance().put("IS_LOGIN", true);
        // With a 500 on the details request, the chapter text must still load.
        StandIn.answer("POST", "api/data/asset", 500, "");
        Phone phone = Phone.launch(BookReadActivity.class, "assetId", "201", "assetType", "2");
        WebView page = webView(phone.current().getWindow().getDecorView());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("第一章 示例正文。"));

        // The request count taken before the tap shows that btn_collect sends nothing while the
        // details are missing, and the screen stays open.
        int sent = StandIn.requests().size();
        phone.tap("btn_collect");
        assertEquals(BookReadActivity.class, phone.current().getClass());
        assertEquals(sent, StandIn.requests().size());
        SpUtils.getInstance().put("IS_LOGIN", false);
    }

    @Test
    public void thePdfIsDownloadedWhenItMayBeRead() {
        // Storage permission is granted before launch, since the test expects the PDF itself to be
        // fetched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone phone = Phone.launch(PDFReadActivity.class, "assetId", "401", "assetType", "4");
        assertTrue(phone.texts().contains("示例期刊"));
        assertNotNull(StandIn.last("home/p401.pdf"));

        // With is_download set to "1" in the details, the reader shows the no-view-permission
        // toast.
        StandIn.answer("POST", "api/data/asset", 200, "{\"code\":0,\"resultCode\":\"00000000\",\"data\":{\"asset_id\":\"401\","
                + "\"title\":\"示例期刊\",\"download\":\"http://res.media-host.example/home/p401.pdf\",\"is_download\":\"1\","
                + "\"categories\":[{\"label\":\"示例分类\"}],\"tags\":[]}}");
        phone = Phone.launch(PDFReadActivity.class, "assetId", "401", "assetType", "4");
        assertTrue(phone.toasts().contains("无浏览权限"));
    }

    @Test
    public void aPdfWhoseDownloadFailsSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 500 on the PDF itself gives the download-failed toast, and the loading view is gone
        // afterwards.
        StandIn.answer("GET", "home/p401.pdf", 500, "");
        Phone phone = Phone.launch(PDFReadActivity.class, "assetId", "401", "assetType", "4");
        assertTrue(phone.toasts().contains("下载失败"));
        assertNull(phone.findOrNull("loading_rl"));
    }
}
