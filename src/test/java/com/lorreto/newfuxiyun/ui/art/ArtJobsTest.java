/*
 * Robolectric tests for ArtShowDetailsActivity, opened with assetId and assetType extras. They
 * check what the page shows, the click record it sends, the hand-off to the panorama page, paging
 * through story images and a failed details answer. Each test starts the screen through Phone,
 * which gives back the running activity with its texts and toasts. StandIn, read by request path,
 * gives back the requests the screen sent.
 */
package com.lorreto.newfuxiyun.ui.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.ShowArtWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older portal's art and 3D details, opened as its art channel opens them, with the asset's id and type. */
@RunWith(RobolectricTestRunner.class)
public class ArtJobsTest {

    @Test
    public void anArtworkShowsItsDetailsAndPanorama() {
        Phone phone = Phone.launch(ArtShowDetailsActivity.class, "assetId", "301", "assetType", "3");
        assertTrue(phone.texts().contains("示例文物"));
        // The click record carries the asset's tags as one comma-joined string (示例 and 文化 here);
        // the related-article search in ArtDetailsJobsTest joins the same tags with a semicolon.
        assertTrue(StandIn.last("datastore2/data-collection-click/v2/insertClickData").body.contains("\"tags\": \"示例,文化\""));

        phone.tap("全景");
        assertEquals(ShowArtWebActivity.class, phone.current().getClass());
        // The panorama address reaches ShowArtWebActivity through the arts_pic_url extra.
        assertEquals("http://res.media-host.example/home/d301.html", phone.current().getIntent().getStringExtra("arts_pic_url"));
    }

    @Test
    public void theNextButtonTurnsToTheNextStoryImage() {
        Phone phone = Phone.launch(ArtShowDetailsActivity.class, "assetId", "304", "assetType", "3").tap("next_image");
        // The pager starts at index 0, so one tap on next_image leaves it at index 1.
        assertEquals(1, ((ViewPager) phone.find("artImgList")).getCurrentItem());
    }

    @Test
    public void aFailedAnswerShowsTheCodesMessage() {
        // The answer has a non-success resultCode, an empty resultMsg and null data; the toast
        // still carries fixed text, so it does not come from resultMsg.
        StandIn.answer("POST", "api/data/asset", 200, "{\"code\":0,\"resultCode\":\"10000001\",\"resultMsg\":\"\",\"data\":null}");
        Phone phone = Phone.launch(ArtShowDetailsActivity.class, "assetId", "301", "assetType", "3");
        assertTrue(phone.toasts().contains("暂无详情"));
    }
}
