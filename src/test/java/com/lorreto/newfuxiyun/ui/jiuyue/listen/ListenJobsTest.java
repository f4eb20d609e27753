/*
 * Checks the audio-book screens under Robolectric. It fetches book details through
 * HomepageViewModel with answer, which keeps running the main looper until the callback fires. The
 * result goes to ListenActivity or AudioTypeActivity as an intent extra. Taps on chapters and play
 * controls are then checked against StarrySky's playing and paused state. ReadJobsTest also uses
 * answer for e-book details.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.listen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.testing.Phone;
import com.lorreto.newfuxiyun.testing.StandIn;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lzx.starrysky.StarrySky;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The older portal's audio books: the details its channels ask for, and playing them. */
@RunWith(RobolectricTestRunner.class)
public class ListenJobsTest {

    /** What a view model of the portal hands its callback, once the stand-in has answered (the channels ask so before they open a page). */
    public static <T> T answer(Consumer<DataCallback<T>> call) throws InterruptedException {
        // StandIn is started before the view model sends its request, so the request is answered
        // and recorded.
        StandIn.start();
        AtomicReference<T> got = new AtomicReference<>();
        // got::set is the DataCallback, so whatever the callback receives ends up in the
        // reference; a null answer looks the same as no answer.
        call.accept(got::set);
        // Gives up after 500 rounds, each running 20 ms of looper time and sleeping 20 ms of real
        // time, so about 10 s of each; the sleep lets work on other threads move on.
        for (int i = 0; i < 500 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Returns null if nothing came in time, so callers check the recorded request or the value
        // themselves.
        return got.get();
    }

    static AudioDetailsEntity details() throws InterruptedException {
        AudioDetailsEntity book = answer(cb -> new HomepageViewModel(RuntimeEnvironment.getApplication()).getAudioDetails("19", 601, "9001", cb));
        // The path carries the three arguments in call order, so this tells "no request sent"
        // apart from "empty answer".
        assertNotNull(StandIn.last("rest/2.0/detail/19/601/9001"));
        return book;
    }

    @Test
    public void anAudioBookIsPlayedChapterByChapter() throws InterruptedException {
        AudioDetailsEntity book = details();
        // Extras are given as key/value pairs after the class; conId is an int and conArgsId a
        // String, the same types given to getAudioDetails.
        Phone phone = Phone.launch(ListenActivity.class, "INTENT_EVENT_KEY_LISTEN_DETAILS", book, "conId", 601, "conArgsId", "9001");
        assertTrue(phone.texts().contains("示例有声书"));
        assertTrue(phone.texts().contains("作者：示例有声书       集数: 2"));
        assertTrue(phone.texts().contains("第二集"));
        assertTrue(phone.texts().contains("收藏"));

        phone.tap("第一集");
        assertTrue(StarrySky.with().isCurrMusicIsPlaying("1"));
        phone.tap("第二集");
        assertTrue(StarrySky.with().isCurrMusicIsPlaying("2"));
        assertTrue(phone.texts().contains("时长：01:00"));
        // Chapter "2" is playing at this point, so listen_play pauses it rather than starting it.
        phone.tap("listen_play");
        assertTrue(StarrySky.with().isCurrMusicIsPaused("2"));
    }

    @Test
    public void aSingleAudioIsPlayedOnItsOwnPage() throws InterruptedException {
        // This page gets only conId, with no conArgsId.
        Phone phone = Phone.launch(AudioTypeActivity.class, "INTENT_EVENT_KEY_LISTEN_DETAILS", details(), "conId", 601);
        assertTrue(phone.texts().contains("示例有声书的简介。"));
        assertTrue(phone.tap("listen_next").toasts().contains("当前歌曲无下一首"));
        phone.tap("listen_play");
        // The single audio plays under id "0", not a chapter id.
        assertTrue(StarrySky.with().isCurrMusicIsPlaying("0"));
    }
}
