/*
 * Plays one video full screen. initViews reads the content details passed in the intent and asks
 * the player to load that asset's chapters from a given episode and position. The back key records
 * the playback position and then gives the player first claim on back. An exit event on LiveBus
 * also closes the screen. On destroy it reports the exit when the multi-screen flag is set, stamps
 * the end time and releases the players.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video;

import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.jzplayer.CustomJzvd;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class VideoFullPlayActivity extends BaseActivity {
    @BindView(R.id.customJzvd)
    CustomJzvd customJzvd;
    private String assetId, assetType, title, categories;
    private int rightsId;
    int currentVideoIndex = 0;
    /**
     * Playback position in milliseconds, kept as a decimal string as passed in the intent and as
     * read back on the back key.
     */
    String lastViewPosition = "0";
    ContentDetailsBean.DataBean videoDetailsData;
    LinkedHashMap<String, String> mapVideo = new LinkedHashMap<>();
    List<String> listChapt = new ArrayList<>();
    boolean isPlayOrPause = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_full_play;
    }

    AudioManager mAudioManager; //音量管理器

    @Override
    public void initViews(Bundle savedInstanceState) {
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        loadManager.showSuccess();
        Bundle bundle = getIntent().getExtras();
        // The extras must carry the serialized details under this key; when that value is null the
        // player is never asked for chapters.
        videoDetailsData = (ContentDetailsBean.DataBean) bundle.getSerializable("videoDetailsBean");
        if (videoDetailsData != null) {
            assetId = videoDetailsData.getAsset_id();
            assetType = videoDetailsData.getAsset_type();
            title = videoDetailsData.getTitle();
            // Reads the first category's label, so the details must carry at least one category.
            categories = videoDetailsData.getCategories().get(0).getLabel();
            rightsId = videoDetailsData.getRights_id();
            lastViewPosition = bundle.getString("lastViewPosition");
            currentVideoIndex = bundle.getInt("currentVideoIndex", 0);
            // lastViewPosition must hold digits here; Long.parseLong throws on any other text
            // before the chapters are requested.
            String recordsStr = JZUtils.stringForTime(Long.parseLong(lastViewPosition));
            customJzvd.getVideoChapters(assetId, assetType, currentVideoIndex, lastViewPosition);
        }
        //结束播放，退出播放器
        LiveBus.getDefault().subscribe("EXIT_JZVD_PLAY", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer taskBean) {
                VideoFullPlayActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exceptions are swallowed so back is still handled when the player has no
            // position yet.
            try {
                lastViewPosition = String.valueOf(JZMediaManager.getCurrentPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Back is forwarded to onBackPressed and the key event is consumed, so the framework
            // does not run its own back handling too.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at back; when it returns true the activity stays open.
        if (CustomJzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Constants.BIND_MORESCREEN) {
            MorescreenFun.morescreenBack("102", "返回");
        }
        // Milliseconds since the epoch as a string, left in the shared Constants for other code to
        // read.
        Constants.endtime = String.valueOf(System.currentTimeMillis());

        // Tags are joined with a trailing comma, so ["a","b"] gives "a,b," and then "a,b" below.
        StringBuilder tag = new StringBuilder();
        for (int i = 0; i < videoDetailsData.getTags().size(); i++) {
            tag.append(videoDetailsData.getTags().get(i) + ",");
        }
        // Drop the trailing comma, if any
        String tag_lable = tag.length() > 0 ? tag.toString().substring(0, tag.toString().length() - 1) : "";
        CustomJzvd.releaseAllVideos();
    }


    // 添加历史记录
    private void addHistoryRecode(String assetId, String assetType, String dataType, String ip, String cpId, String contentImg, String contentName, String chaptId, String lastPlayTime) {
        // Posts one history entry; the callback only logs the response and the values sent.
        LibraryOkGoHttpUtils.getAddHistory(VideoFullPlayActivity.this, assetId, assetType, dataType, ip, cpId, contentImg, contentName, chaptId, lastPlayTime, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long code, String jsonString) {
                Log.e("添加历史记录", jsonString);
                Log.e("添加历史记录", "onCallBack: " + assetId + "," + assetType + "," + dataType + "," + ip + "," + cpId + "," + contentImg + "," + contentName + "," + chaptId + "," + lastPlayTime);
            }
        });
    }
}
