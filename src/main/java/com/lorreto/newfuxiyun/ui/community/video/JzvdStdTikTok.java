package com.lorreto.newfuxiyun.ui.community.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The player of one full-screen page of the video list: the JiaoZi player, started by the list when its page
 * comes to rest (the source was set when the page was bound).
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the source set up for this page. */
    public void startVideoAfterPreloading() {
        startVideo();
    }
}
