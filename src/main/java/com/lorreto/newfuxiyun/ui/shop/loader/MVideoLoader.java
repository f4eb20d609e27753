/*
 * Adapts a banner library's video-loader interface to a VideoView. createView builds a
 * CustomVideoView that replays from the start when tapped, and onPrepared attaches logging
 * listeners and picks the video source. onStop, onResume and onDestroy map to pause, start and
 * stopPlayback. A String path is played as given, while a Uri is first looked up in the ad cache
 * directory under an MD5-derived file name and played from there when that file exists.
 */
package com.lorreto.newfuxiyun.ui.shop.loader;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.lake.banner.loader.VideoViewLoaderInterface;
import com.lake.banner.uitls.LogUtils;
import com.lake.banner.uitls.MD5Util;
import com.lake.banner.view.CustomVideoView;

import java.io.File;

/**
 * 影像loader
 */

public class MVideoLoader implements VideoViewLoaderInterface {

    /**
     * Text of the last source given to onPrepared, either the path string itself or the Uri's
     * string form.
     */
    private String url;


    @Override
    public void displayView(Context context, VideoView videoView) {

    }

    @Override
    public void onStop(VideoView videoView) {
        videoView.pause();
    }

    @Override
    public void onResume(VideoView videoView) {
        videoView.start();
    }

    @Override
    public VideoView createView(Context context, int gravityType) {
        final CustomVideoView customVideoView = new CustomVideoView(context);
        customVideoView.setGravityType(gravityType);
        customVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeking to 0 before start makes each tap replay the video from the beginning
                // instead of resuming where it stopped.
                customVideoView.seekTo(0);
                customVideoView.start();
            }
        });
        return customVideoView;
    }

    @Override
    public void onPrepared(Context context, Object path, VideoView videoView, String adCachePath) {
        try {
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtils.e("auto", "videoView onPrepared");
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer player, int what, int extra) {
                    LogUtils.e("auto", "videoView error=" + what);
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call a completion listener.
                    return true;
                }
            });
            if (path instanceof String) {
                videoView.setVideoPath((String) path);
                url = path.toString();
            } else if (path instanceof Uri) {
                String tempUriStr = ((Uri) path).toString();
                url = ((Uri) path).toString();
                // The suffix runs from the last dot to the end, so a Uri ending in clip.mp4 gives
                // ".mp4"; with no dot at all, substring(-1) throws, the catch below takes it, and
                // no source is set.
                String fileName = tempUriStr.substring(tempUriStr.lastIndexOf("."));
                // The cached copy is looked for at adCachePath/<md5 of the Uri text><suffix>, so
                // the same Uri always maps to the same file name.
                File file = new File(adCachePath + File.separator + MD5Util.md5(((Uri) path).toString()) + fileName);
                if (file.exists()) {
                    LogUtils.e("lake", "onPrepared: isCache");
                    videoView.setVideoURI(Uri.parse(file.getPath()));
                } else {
                    LogUtils.e("lake", "onPrepared: noCache");
                    videoView.setVideoURI((Uri) path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(VideoView videoView) {
        // stopPlayback stops playback and releases the view's MediaPlayer, so the view needs a new
        // source before it can play again.
        videoView.stopPlayback();
        System.gc();
    }

}
