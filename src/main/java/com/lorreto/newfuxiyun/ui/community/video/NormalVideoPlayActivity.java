package com.lorreto.newfuxiyun.ui.community.video;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.lorreto.newfuxiyun.R;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Plays one video of a post (extra "videoPlayUrl") full screen, for posts not yet in the public video list
 * (under review or refused); back closes it.
 */
public class NormalVideoPlayActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_normal_video_play);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        JzvdStd player = findViewById(R.id.videoplayer);
        player.setUp(getIntent().getStringExtra("videoPlayUrl"), "", Jzvd.SCREEN_WINDOW_NORMAL);
        player.startVideo();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
