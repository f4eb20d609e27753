/*
 * Opens VideoDetailsActivity with a conId, an asset id and an asset type. It checks that the
 * default StandIn answers show the title, the synopsis, an episode count of 2 and 未登录. It also
 * checks that the history lookup was queried with contentId=101 and that a play-URL request was
 * sent.
 */
package com.lorreto.newfuxiyun.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older portal's video player, opened as its channels open it, with the asset's id and type. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Test
    public void aVideoShowsItsDetailsAndEpisodes() {
        Phone phone = Phone.launch(VideoDetailsActivity.class, "conId", 7, "assetId", "101", "assetType", "0");
        assertTrue(phone.texts().contains("示例视频"));
        assertTrue(phone.texts().contains("简介：示例视频的简介。"));
        assertTrue(phone.texts().contains("2"));
        assertTrue(phone.texts().contains("未登录"));
        assertEquals("contentId=101", StandIn.last("kit/consumer/history/v1/findById").query);
        assertNotNull(StandIn.last("ai/platform/vod/getMediaPlayUrl"));
    }
}
