// Stand-in for HBanner's com.lake.banner.loader.VideoViewLoaderInterface (not served by any registry):
// what the banner asks of a video loader for a VIDEO page (the methods the app's MVideoLoader implements).
package com.lake.banner.loader;

import android.content.Context;
import android.widget.VideoView;

public interface VideoViewLoaderInterface {
    VideoView createView(Context context, int gravityType);

    /** Sets the page's source: path is a String or a Uri; adCachePath is the folder of cached copies. */
    void onPrepared(Context context, Object path, VideoView videoView, String adCachePath);

    void displayView(Context context, VideoView videoView);

    void onResume(VideoView videoView);

    void onStop(VideoView videoView);

    void onDestroy(VideoView videoView);
}
