package com.lorreto.newfuxiyun.testing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.TextureView;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's media player (robolectric.properties makes it the shadow of MediaPlayer; the phone sets its
 * {@link #fetch} as the player's media for each test). An http(s) address is fetched through the JVM's proxy
 * (the stand-in, which logs it): what is served prepares, with the duration that the file gives, and what is
 * not fails as on a phone, with the error listener (MEDIA_ERROR_IO) instead of prepared. Picture and sound
 * stay the device's: nothing is decoded (a video tells that its first frame is rendered as it starts).
 */
@Implements(MediaPlayer.class)
public class PhoneMediaPlayer extends ShadowMediaPlayer {
    /** An address that isn't served: it never prepares (a delay below 0), and the error comes instead. */
    private static final MediaInfo UNSERVED = new MediaInfo(0, -1);

    /** The media at an http(s) address (null for other sources, which the player doesn't know). */
    static MediaInfo fetch(DataSource source) {
        String url = ReflectionHelpers.getField(source, "dataSource");
        if (!url.startsWith("http://") && !url.startsWith("https://")) return null;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != 200) return UNSERVED;
            try (InputStream in = c.getInputStream()) {
                MediaInfo media = new MediaInfo(duration(in.readAllBytes()), 0);
                // a video's first frame is rendered (on the device's surface) as it starts to play
                if (String.valueOf(c.getContentType()).startsWith("video/")) {
                    media.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
                return media;
            }
        } catch (IOException e) {
            return UNSERVED;
        }
    }

    @Implementation
    @Override
    protected void prepareAsync() {
        super.prepareAsync();
        if (getMediaInfo() == UNSERVED) postEvent((mp, s) -> s.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
    }

    /** Milliseconds of an mp4 (its moov's mvhd box, as the stand-in reads it) or an mp3 (its size at its first frame's bitrate); 0 for others. */
    static int duration(byte[] file) {
        long mp4 = standin.StandInServer.mp4Millis(file);
        if (mp4 > 0) return (int) mp4;
        int at = file.length > 10 && file[0] == 'I' && file[1] == 'D' && file[2] == '3'
                ? 10 + ((file[6] & 0x7f) << 21 | (file[7] & 0x7f) << 14 | (file[8] & 0x7f) << 7 | (file[9] & 0x7f)) : 0;
        if (at + 4 > file.length || (file[at] & 0xff) != 0xff || (file[at + 1] & 0xe6) != 0xe2) return 0; // a Layer III frame
        int kbps = ((file[at + 1] & 0x18) == 0x18 ? MPEG1 : MPEG2)[(file[at + 2] & 0xf0) >> 4];
        return kbps == 0 ? 0 : (int) ((file.length - at) * 8L / kbps);
    }

    /** A Layer III frame's bitrates (kbit/s) by its index: MPEG-1, and MPEG-2 and 2.5. */
    private static final int[] MPEG1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
    private static final int[] MPEG2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};

    /** The phone's TextureView (robolectric.properties): what the device shows on its surface (a video's frame) is drawn black. */
    @Implements(TextureView.class)
    public static class Screen extends ShadowTextureView {
        @Implementation
        @Override
        protected void draw(Canvas canvas) {
            if (((TextureView) realView).getSurfaceTexture() != null) canvas.drawColor(Color.BLACK);
        }
    }
}
