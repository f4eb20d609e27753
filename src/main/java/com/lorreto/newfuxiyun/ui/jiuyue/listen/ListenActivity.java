/*
 * Shows one audio program passed in through the launching Intent (title, chapter count, intro,
 * cover and chapter list) and drives its playback through the StarrySky player. initViews reads
 * the extras into mContent, fills the views and installs the listeners, then asks the view model
 * whether the program is collected. Every playback control first checks Constant.EVENT_KEY_ENDTIME
 * and only shows a permission toast when it is 0. Playback stage changes swap the play button icon
 * and start or stop a TimerTaskManager that copies position, duration and buffer onto the seek
 * bar, and releasing the bar seeks. Closing the screen stops the timer and the music.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.listen;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.IsCollectEntity;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.adapter.ListenListAdapter;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.view.music.ListenSeekBar;
import com.google.gson.Gson;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * 音频详情页
 */
public class ListenActivity extends BaseLifecycleActivity<HomepageViewModel> {

    @BindView(R.id.listen_list)
    TvRecyclerView mRecyclerView;
    @BindView(R.id.listen_name)
    TextView listen_name;
    @BindView(R.id.listen_auth)
    TextView listen_auth;
    @BindView(R.id.listen_intro)
    TextView listen_intro;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.seek_bar)
    ListenSeekBar mSeekBar;
    @BindView(R.id.listen_img)
    ImageView listen_img;
    @BindView(R.id.listen_play)
    ImageView listen_play;
    @BindView(R.id.listen_previous)
    ImageView listen_previous;
    @BindView(R.id.listen_next)
    ImageView listen_next;
    @BindView(R.id.add_collect)
    TextView add_collect;
    private ListenListAdapter mAdapter;
    /**
     * Created in setListener; onDestroy calls stopToUpdateProgress on it, so setListener must have
     * run first.
     */
    private TimerTaskManager mTimerTask;
    /**
     * Program details from the Intent; every read uses only the first entry of getData(), so at
     * least one entry is required.
     */
    private AudioDetailsEntity mContent;
    int catalogConId = 0;
    /**
     * Last chapter clicked in the list, read by saveLog; it stays 0 when only the play, previous
     * and next buttons are used.
     */
    int currentVideoIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Shows the success state at once because the content comes from the Intent extras, not
        // from a load.
        loadManager.showSuccess();
        getDataDetails();
        // Must follow getDataDetails, since the collect query reads mContent.
        CheckCollect();
        // Gives initial focus to the collect button.
        add_collect.requestFocus();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    private void getDataDetails() {
        // getExtras() is used without a null check, so the activity must be started with the
        // serialized details under INTENT_EVENT_KEY_LISTEN_DETAILS.
        Bundle b = getIntent().getExtras();
        mContent = (AudioDetailsEntity) b.getSerializable("INTENT_EVENT_KEY_LISTEN_DETAILS");
        // getInt yields 0 when the conId key is absent.
        catalogConId = b.getInt("conId");
        listen_name.setText(mContent.getData().get(0).getConName());
        // 集数 is the chapter count, e.g. a program with 12 chapters shows 集数: 12.
        listen_auth.setText(String.format("作者：%s       集数: %d", mContent.getData().get(0).getConName(), mContent.getData().get(0).getChapts().size()));
        listen_intro.setText(mContent.getData().get(0).getIntroduce());
        Log.e("devtag", "mContent.getData().getConDetailImg() = " + mContent.getData().get(0).getConDetailImg());
        // The entity's image path is appended to a fixed media base URL and drawn with 10-pixel
        // rounded corners.
        Glide.with(App.getAppContext()).load("http://api.media.example:8888/media" + mContent.getData().get(0).getConDetailImg()).transform(new RoundedCorners(10)).into(listen_img);
        mAdapter = new ListenListAdapter(this);
        mAdapter.setDatas(mContent.getData().get(0).getChapts());
        mRecyclerView.setSpacingWithMargins(5, 0);
        mRecyclerView.setAdapter(mAdapter);
        // The playlist is seeded only when the player holds none, so an existing playlist is kept
        // until a chapter click calls updateList.
        if (StarrySky.with().getPlayList().size() == 0) {
            StarrySky.with().updatePlayList(mContent.getData().get(0).getSongInfo());
        }
        // Runs after mAdapter is set, because the playback observer calls
        // mAdapter.notifyDataSetChanged.
        setListener();
    }

    private void CheckCollect() {
        // Keyed by content property and argument id; any non-null data in the reply counts as
        // collected and sets both the label and isCollect.
        mViewModel.hasIsCollect(mContent.getData().get(0).getContentProper(), mContent.getData().get(0).getConArgsId(), new DataCallback<IsCollectEntity>() {
            @Override
            public void onResult(IsCollectEntity isCollectEntity) {
                Log.e("VideoDetailsActivity", "isCollectEntity = " + new Gson().toJson(isCollectEntity));
                if (isCollectEntity.getData() != null) {
                    add_collect.setText("已收藏");
                    isCollect = true;
                } else {
                    add_collect.setText("收藏");
                    isCollect = false;
                }
            }
        });
    }

    /**
     * Result of the last CheckCollect reply; false until that callback arrives.
     */
    private boolean isCollect;

    private void insertCollect(boolean isCancelCollect) {
    }


    /**
     * Snapshot fields filled by saveLog from the first data entry and the current chapter.
     */
    String cataId;
    String cataName;
    String chaptId;
    String chaptName;
    int conArgsId;
    String conImg;
    String conName;
    String contentProper;
    String catalogName;
    int cpId;

    /**
     * 更新列表
     */
    private void updateList(int position) {
        StarrySky.with().updatePlayList(mContent.getData().get(0).getSongInfo()); // 将传过来的列表放入到管理器中去
        StarrySky.with().playMusicByIndex(position); // 根据 index 播放指定歌曲
        // The details are stored as JSON under LISTENDATA each time playback starts from a rebuilt
        // list.
        SpUtils.getInstance().put("LISTENDATA", mContent.toJson());
    }

    /**
     * 给控件设置监听器
     */
    private void setListener() {
        back.setOnClickListener(v -> finish());
        add_collect.setOnClickListener(v -> {
            // Collect toggling needs the IS_LOGIN flag; without it only a toast is shown.
            if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                // Passes false when already collected and true otherwise.
                if (isCollect) {
                    insertCollect(false);
                } else {
                    insertCollect(true);
                }
            } else {
                ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
            }
        });
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.1f, 10);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Set before the permission check, so saveLog uses the clicked chapter even when
                // playback is refused.
                currentVideoIndex = position;
                if (Constant.EVENT_KEY_ENDTIME == 0) {
                    ToastUtils.showToast("您暂时没有观看权限，请联系管理员！");
                } else {
                    // Four cases: playing this chapter pauses it; playing another rebuilds the
                    // list and plays this index; paused on this chapter resumes by index; anything
                    // else rebuilds and plays. The chapter id as a string identifies the track,
                    // and the list position is used as the playlist index.
                    if (StarrySky.with().isPlaying()) {
                        if (StarrySky.with().isCurrMusicIsPlaying(String.valueOf(mContent.getData().get(0).getChapts().get(position).getArgsChapterId()))) {
                            StarrySky.with().pauseMusic();
                        } else {
                            updateList(position);
                        }
                    } else {
                        if (StarrySky.with().isCurrMusicIsPaused(String.valueOf(mContent.getData().get(0).getChapts().get(position).getArgsChapterId()))) {
                            StarrySky.with().playMusicByIndex(position);
                        } else {
                            updateList(position);
                        }
                    }
                }

            }
        });
        // The shared focus border is visible only while the list holds focus.
        mRecyclerView.setOnFocusChangeListener((v, hasFocus) -> mFocusBorder.setVisible(hasFocus));
        listen_play.setOnClickListener(v -> {
            if (Constant.EVENT_KEY_ENDTIME == 0) {
                ToastUtils.showToast("您暂时没有观看权限，请联系管理员！");
            } else {
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else {
                    // A now-playing index of -1 means nothing is current, so playback starts from
                    // index 0.
                    StarrySky.with().playMusicByIndex(StarrySky.with().getNowPlayingIndex() == -1 ? 0 : StarrySky.with().getNowPlayingIndex()); // 根据 index 播放指定歌曲
                    SpUtils.getInstance().put("LISTENDATA", mContent.toJson());
                }
            }
        });
        listen_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.EVENT_KEY_ENDTIME == 0) {
                    ToastUtils.showToast("您暂时没有观看权限，请联系管理员！");
                } else {
                    StarrySky.with().skipToPrevious();
                }
            }
        });
        // 播放下一首
        listen_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.EVENT_KEY_ENDTIME == 0) {
                    ToastUtils.showToast("您暂时没有观看权限，请联系管理员！");
                } else {
                    StarrySky.with().skipToNext();
                }
            }
        });
        // 生成 TimerTaskManager，用来更新播放进度
        mTimerTask = new TimerTaskManager();
        //监听播放状态
        StarrySky.with().playbackState().observe(this, playbackStage -> {
            // Stages are matched by name; any stage not listed changes nothing.
            switch (playbackStage.getStage()) {
                case "START":
                    listen_play.setBackgroundResource(R.drawable.pause_vector);
                    // 这里开始更新进度
                    mTimerTask.startToUpdateProgress();
                    // Redraws every row on start and on pause.
                    mAdapter.notifyDataSetChanged();
                    break;
                case "STOP":
                    mTimerTask.stopToUpdateProgress();
                    break;
                case "PAUSE":
                    listen_play.setBackgroundResource(R.drawable.play_vector);
                    mTimerTask.stopToUpdateProgress();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "BUFFERING":
                    listen_play.setBackgroundResource(R.drawable.buffer_vector);
                    break;
                // Completion resets the bar to 0 but leaves the button icon as it was.
                case "COMPLETION":
                    mTimerTask.stopToUpdateProgress();
                    mSeekBar.setProgress(0);
                    break;
                case "ERROR":
                    mTimerTask.stopToUpdateProgress();
                    Toast.makeText(this, playbackStage.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        // TimerTaskManager 定时回调这个方法，在这里更新进度条
        mTimerTask.setUpdateProgressTask(() -> {
            // Called on each timer tick; the long values are cast to int for the SeekBar.
            long currentPosition = StarrySky.with().getPlayingPosition();
            long duration = StarrySky.with().getDuration();
            long bufferedPosition = StarrySky.with().getBufferedPosition();
            // Max changes only when the duration differs, e.g. after moving to a chapter of
            // another length.
            if (mSeekBar.getMax() != duration) {
                mSeekBar.setMax((int) duration);
            }
            mSeekBar.setProgress((int) currentPosition);
            mSeekBar.setSecondaryProgress((int) bufferedPosition);
        });


        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // onProgressChanged does nothing, so seeking happens once, on release, not while
            // dragging.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 停止拖动时，控制歌曲的播放进度
                StarrySky.with().seekTo(seekBar.getProgress());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops progress ticks before teardown so the task no longer writes to the seek bar.
        mTimerTask.stopToUpdateProgress();
        super.onDestroy();
        // Reads mContent and currentVideoIndex, which are still set after super.onDestroy.
        saveLog();
        // Stops playback so audio does not continue once the screen closes.
        StarrySky.with().stopMusic();
    }

    /**
     * Copies catalog, content and current-chapter fields into the snapshot fields and reads the
     * current time; currentVideoIndex must be within the chapter list.
     */
    private void saveLog() {
        cataId = String.valueOf(mContent.getData().get(0).getCatalogId());
        cataName = mContent.getData().get(0).getCatalogName();
        chaptId = String.valueOf(mContent.getData().get(0).getChapts().get(currentVideoIndex).getArgsChapterId());
        chaptName = mContent.getData().get(0).getChapts().get(currentVideoIndex).getChaptName();
        conArgsId = mContent.getData().get(0).getConArgsId();
        conImg = mContent.getData().get(0).getConImg();
        conName = mContent.getData().get(0).getConName();
        contentProper = mContent.getData().get(0).getContentProper();
        catalogName = mContent.getData().get(0).getCatalogName();
        cpId = mContent.getData().get(0).getCpId();
        long startTime = System.currentTimeMillis();
    }
}
