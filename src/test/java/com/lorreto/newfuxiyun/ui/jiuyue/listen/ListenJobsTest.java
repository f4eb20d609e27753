package com.lorreto.newfuxiyun.ui.jiuyue.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lzx.starrysky.StarrySky;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** The older portal's audio books (J70): the details its channels ask for, and playing them. */
@RunWith(RobolectricTestRunner.class)
public class ListenJobsTest {

    /** The audio book's details, asked for as the portal's channels do before they open the player with them. */
    static AudioDetailsEntity details() throws InterruptedException {
        StandIn.start();
        AtomicReference<AudioDetailsEntity> got = new AtomicReference<>();
        new HomepageViewModel(RuntimeEnvironment.getApplication()).getAudioDetails("19", 601, "9001", got::set);
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull(StandIn.last("rest/2.0/detail/19/601/9001"));
        return got.get();
    }

    @Test
    public void anAudioBookIsPlayedChapterByChapter() throws InterruptedException {
        for (String url : new String[] {"http://res.media-host.example/audio/a601-1.mp3", "http://res.media-host.example/audio/a601-2.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        AudioDetailsEntity book = details();
        Phone phone = Phone.launch(ListenActivity.class, "INTENT_EVENT_KEY_LISTEN_DETAILS", book, "conId", 601, "conArgsId", "9001");
        assertTrue(phone.texts().contains("示例有声书"));
        assertTrue(phone.texts().contains("作者：示例有声书       集数: 2"));
        assertTrue(phone.texts().contains("第二集"));
        assertTrue(phone.texts().contains("收藏"));

        phone.tap("listen_play");
        assertTrue(StarrySky.with().isPlaying());
        assertTrue(StarrySky.with().isCurrMusicIsPlaying("1"));
        phone.tap("第二集");
        assertTrue(StarrySky.with().isCurrMusicIsPlaying("2"));
        assertTrue(phone.texts().contains("时长：01:00"));
        phone.tap("listen_play");
        assertTrue(StarrySky.with().isCurrMusicIsPaused("2"));
    }
}
