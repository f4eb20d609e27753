// Stand-in for HBanner's com.lake.banner.loader.VideoLoader (not served by any registry): the default video
// loader, a CustomVideoView that plays the page's url, or its cached copy (md5 of the url plus the url's
// extension, in the banner's cache folder) when that file exists.
package com.lake.banner.loader;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

import com.lake.banner.uitls.MD5Util;
import com.lake.banner.view.CustomVideoView;

import java.io.File;

public class VideoLoader implements VideoViewLoaderInterface {

    @Override
    public VideoView createView(Context context, int gravityType) {
        CustomVideoView view = new CustomVideoView(context);
        view.setGravityType(gravityType);
        return view;
    }

    @Override
    public void onPrepared(Context context, Object path, VideoView videoView, String adCachePath) {
        if (path == null) {
            return;
        }
        String url = path.toString();
        if (adCachePath != null) {
            int dot = url.lastIndexOf('.');
            String ext = dot > url.lastIndexOf('/') ? url.substring(dot) : "";
            File cached = new File(adCachePath, MD5Util.md5(url) + ext);
            if (cached.exists()) {
                videoView.setVideoPath(cached.getPath());
                return;
            }
        }
        if (path instanceof Uri) {
            videoView.setVideoURI((Uri) path);
        } else {
            videoView.setVideoPath(url);
        }
    }

    @Override
    public void displayView(Context context, VideoView videoView) {
    }

    @Override
    public void onResume(VideoView videoView) {
        videoView.start();
    }

    @Override
    public void onStop(VideoView videoView) {
        videoView.pause();
    }

    @Override
    public void onDestroy(VideoView videoView) {
        videoView.stopPlayback();
    }
}
