/*
 * Drives VideoDetailsActivity under Robolectric, launched through Phone with a VideoDetailsEntity
 * extra plus conId, assetId and assetType extras. The checks read the screen's texts and toasts
 * and the request bodies StandIn recorded. StandIn.answer replaces a route's reply only for
 * requests made after it, so each such call comes before Phone.launch.
 */
package com.lorreto.newfuxiyun.ui.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older portal's course player, opened as its education channel opens it. */
@RunWith(RobolectricTestRunner.class)
public class EducationJobsTest {

    @Test
    public void aCourseShowsItsTitleAndLessons() {
        Phone phone = Phone.launch(VideoDetailsActivity.class, "INTENT_EVENT_KEY_CONTENT_DETAILS", new VideoDetailsEntity(),
                "conId", 7, "assetId", "564911667046125593", "assetType", "0");
        assertTrue(phone.texts().contains("示例课程"));
        assertTrue(phone.texts().contains("1—2集"));
        assertTrue(phone.texts().contains("2"));
        // The assetId extra is passed as a string but must appear in the body as a bare JSON
        // number, with assetType likewise.
        assertEquals("{\n  \"assetId\": 564911667046125593,\n  \"assetType\": 0\n}", StandIn.last("api/data/asset-part").body);
    }

    @Test
    public void aFailedAnswerShowsTheCodesMessage() {
        // The empty resultMsg means the expected toast text must come from the app itself, not
        // from the reply.
        StandIn.answer("POST", "api/data/asset-part", 200, "{\"code\":0,\"resultCode\":\"10000001\",\"resultMsg\":\"\",\"data\":null}");
        Phone phone = Phone.launch(VideoDetailsActivity.class, "INTENT_EVENT_KEY_CONTENT_DETAILS", new VideoDetailsEntity(),
                "conId", 7, "assetId", "564911667046125593", "assetType", "0");
        assertTrue(phone.toasts().contains("获取视频剧集异常"));
    }

    @Test
    public void leavingACourseKeepsWhereItPlayed() {
        Phone phone = Phone.launch(VideoDetailsActivity.class, "INTENT_EVENT_KEY_CONTENT_DETAILS", new VideoDetailsEntity(),
                "conId", 7, "assetId", "564911667046125593", "assetType", "0");
        // The 3000 ms wait lets playback advance before leaving, so the recorded position is above
        // zero.
        phone.waitMs(3000).back();
        String history = StandIn.last("kit/consumer/history/v1/insert").body;
        // (?s) lets the dots span the body's line breaks, and [1-9][0-9]* rejects a position of
        // "0".
        assertTrue(history.matches("(?s).*\"lastPlayTime\": \"[1-9][0-9]*\".*"));
    }

    @Test
    public void theFavouriteWaitsForTheDetails() {
        StandIn.answer("POST", "api/data/asset", 200, "{\"code\":0,\"resultCode\":\"10000001\",\"resultMsg\":\"\",\"data\":null}");
        Phone phone = Phone.launch(VideoDetailsActivity.class, "INTENT_EVENT_KEY_CONTENT_DETAILS", new VideoDetailsEntity(),
                "conId", 7, "assetId", "564911667046125593", "assetType", "0");
        assertTrue(phone.toasts().contains("获取详情异常"));
        phone.tap("bn_collect");
        // Null means no favourite request was ever sent after the details failed.
        assertNull(StandIn.last("kit/consumer/collectCon/v1/insertContent"));
    }
}
