/*
 * Shows one audio programme handed in through the launching Intent and plays it with the StarrySky
 * player. initViews reads the serialized details, fills the title, intro and cover, loads a
 * one-item playlist and wires the buttons; the collect-status lookup runs afterwards and only when
 * the stored login flag is set. A playback-state observer switches the play button image, starts
 * and stops the progress ticker that feeds the seek bar, and creates a fixed-rate Timer on START
 * that only STOP or onDestroy cancels. onDestroy also copies the programme's catalogue and chapter
 * fields into the activity.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.listen;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.entity.AudioDetailsEntity;
import com.lorreto.newfuxiyun.entity.IsCollectEntity;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectSelectEntity;
import com.lorreto.newfuxiyun.utils.DataCallback;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.view.music.ListenSeekBar;
import com.google.gson.Gson;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放界面
 */
public class AudioTypeActivity extends BaseLifecycleActivity<HomepageViewModel> {
    public static final String TAG = "AudioTypeActivity";

    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.listen_name)
    TextView listen_name;
    @BindView(R.id.listen_auth)
    TextView listen_auth;
    @BindView(R.id.listen_intro)
    TextView listen_intro;
    @BindView(R.id.seek_bar)
    ListenSeekBar mSeekBar;
    @BindView(R.id.show_song_ll)
    LinearLayout show_song_ll;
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
    @BindView(R.id.single_loop)
    TextView single_loop;
    @BindView(R.id.show_irc)
    TextView show_irc;
    @BindView(R.id.lyric_text)
    TextView lyric_text;

    private MediaPlayer mPlayer;
    private Timer mTimer;
    private TimerTask mTask;
    private TimerTaskManager mTimerTask;
    /**
     * Period in milliseconds passed to scheduleAtFixedRate for LrcTask, so 100 gives about ten
     * runs per second.
     */
    private int mPlayerTimerDuration = 100;

    private int clickCount = 0;
    int conArgsId;//节目ID
    int cpId;//CP_ID
    String cataId;
    String cataName;//栏目名称
    String chaptId;//章节ID
    String chaptName;//章节名称
    String conImg;//封面地址
    String conName;//节目名称
    String contentProper;//节目性质
    String catalogName;//栏目名称

    /**
     * Chapter index that saveLog reads; 0 is the first chapter, the same one getDataDetails takes
     * the audio URL from.
     */
    int currentVideoIndex = 0;

    private AudioDetailsEntity mContent;//节目详情对象
    int catalogConId = 0;//栏目节目id
    private CollectSelectEntity hasCollect;//判断是否收藏对象


    @Override
    public int getLayoutId() {
        return R.layout.activity_audio;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        // Must run before CheckCollect, because CheckCollect reads mContent, which getDataDetails
        // assigns.
        getDataDetails();

        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
            CheckCollect();//查询是否收藏
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    /**
     * Wraps one id and URL in a single-element list, the form updatePlayList takes; getDataDetails
     * passes id "0".
     */
    private List<SongInfo> getSongInfo(String SongId, String audioUrl){
        ArrayList<SongInfo> mSongInfoList = new ArrayList<>();
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(SongId);
        songInfo.setSongUrl(audioUrl);
        mSongInfoList.add(songInfo);
        return mSongInfoList;
    }

    private String name,image,intro,audioUrl;
    /**
     * Requires the extras to hold the serialized details with at least one data item that has at
     * least one chapter; otherwise the get(0) calls throw. Listeners are attached only at the end,
     * after the views are filled.
     */
    private void getDataDetails() {
        Bundle bundle = getIntent().getExtras();
        // 在activity中获取序列化的对象
        mContent = (AudioDetailsEntity) bundle.getSerializable("INTENT_EVENT_KEY_LISTEN_DETAILS");
        Log.e(TAG, "getDataDetails: " + new Gson().toJson(mContent));

        // Bundle.getInt returns 0 when "conId" is absent.
        catalogConId = bundle.getInt("conId");

        name = mContent.getData().get(0).getConName();//标题
        image = mContent.getData().get(0).getConImg();//图片
        audioUrl = mContent.getData().get(0).getChapts().get(0).getRtspOtt();//音频连接
        intro = mContent.getData().get(0).getIntroduce();//内容简介

        listen_name.setText(name);

        StringBuilder builder = new StringBuilder();
        builder.append(intro.replaceAll("\\n", "\n"));
        Log.e("reBuildData", "电子书内容数据" + builder);

        Log.e("reBuildData", "音频播放 audioUrl = " + audioUrl);
        listen_intro.setText(builder);
        // The image path from the details is appended to a fixed base address, and the corners are
        // rounded with a 5-pixel radius; the application context ties the load to the app's
        // lifecycle rather than this activity's.
        Glide.with(App.getAppContext())
                .load("http://media.example:8888/res" + image)
                .transform(new RoundedCorners(5))
                .into(listen_img);

        // Replaces the player's list with this single track; the play button later plays it by
        // index.
        StarrySky.with().updatePlayList(getSongInfo("0",audioUrl));

        setListener();
    }

    /**
     * 查询是否收藏接口
     */
    private void CheckCollect() {
        // Looks up by the first item's content property and args id; any non-empty data list in
        // the answer counts as collected and sets both the label and isCollect.
        mViewModel.hasIsCollect(mContent.getData().get(0).getContentProper(), mContent.getData().get(0).getConArgsId(), new DataCallback<IsCollectEntity>() {
            @Override
            public void onResult(IsCollectEntity isCollectEntity) {
                Log.e("CollectEntity", "isCollectEntity = " + new Gson().toJson(isCollectEntity));
                if (isCollectEntity.getData().size() > 0) {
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
     * Stays false until CheckCollect answers, so a tap before then, or while logged out, treats
     * the programme as not collected.
     */
    private boolean isCollect;

    /**
     * 收藏操作，当前为空实现
     */
    private void insertCollect(boolean isCancelCollect) {

    }
    /**
     * 上一个/下一个
     * 上一首、下一首歌的Title、歌手、封面 都需要 重新设置
     */
    private void updateList(int position) {
        // Plays the given playlist index, then broadcasts so listeners can refresh the title,
        // singer and cover.
        StarrySky.with().playMusicByIndex(position);
        updateTitleUI();

    }

    private void updateTitleUI(){
        // The broadcast carries only the action and no extras, so a receiver has to read the
        // current track itself.
        Intent intentSend = new Intent("UPDATE_TITLE_DATA");
        sendBroadcast(intentSend);
    }


    /**
     * 播放音频事件
     */
    private void setListener() {
        btn_back.setOnClickListener(v -> {
            onBackPressed();
        });
        //收藏功能
        add_collect.setOnClickListener(v -> {
            // The login flag is read again on every tap; when logged out, only a toast shows.
            // isCollect true calls insertCollect(false), and false calls insertCollect(true).
            if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                if (isCollect) {
                    insertCollect(false);
                } else {
                    insertCollect(true);
                }
            } else {
                ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
            }
        });
        listen_play.setOnClickListener(v -> {
            if (StarrySky.with().isPlaying()) {
                StarrySky.with().pauseMusic();
            } else {
                // getNowPlayingIndex gives -1 before anything has played, so the first tap plays
                // index 0; after a pause it resumes the same index.
                StarrySky.with().playMusicByIndex(StarrySky.with().getNowPlayingIndex() == -1 ? 0 : StarrySky.with().getNowPlayingIndex());
                updateTitleUI();
            }
        });
        // The playlist holds one track, so previous and next only show a toast.
        listen_previous.setOnClickListener(v -> {
            ToastUtils.showToast("当前歌曲无上一首");
        });
        listen_next.setOnClickListener(v -> {
            ToastUtils.showToast("当前歌曲无下一首");
        });
        mTimerTask = new TimerTaskManager();//设置进度seekBar

        // The observer is tied to this activity's lifecycle. Stage strings map to 0–5; an unlisted
        // stage leaves -1, which matches no case and changes nothing.
        StarrySky.with().playbackState().observe(this, playbackStage -> {
            String stage = playbackStage.getStage();
            int currStage = -1;
            switch (stage) {
                case "START":
                    currStage = 0;
                    break;
                case "PAUSE":
                    currStage = 1;
                    break;
                case "STOP":
                    currStage = 2;
                    break;
                case "COMPLETION":
                    currStage = 3;
                    break;
                case "BUFFERING":
                    currStage = 4;
                    break;
                case "ERROR":
                    currStage = 5;
                    break;
            }
            switch (currStage) {
                case 0:
                    listen_play.setBackgroundResource(R.drawable.pause_vector);
                    mTimerTask.startToUpdateProgress();
                    // The null check keeps a single Timer across repeated START events, for
                    // example START, PAUSE, START. Only stopLrcPlay clears it, on STOP or in
                    // onDestroy.
                    if (mTimer == null) {
                        mTimer = new Timer();
                        mTask = new LrcTask();
                        mTimer.scheduleAtFixedRate(mTask, 0, mPlayerTimerDuration);
                    }
                    break;
                case 1:
                    listen_play.setBackgroundResource(R.drawable.play_vector);
                    mTimerTask.stopToUpdateProgress();
                    break;
                case 2:
                    mTimerTask.stopToUpdateProgress();
                    stopLrcPlay();
                    break;
                case 3:
                    mTimerTask.stopToUpdateProgress();
                    // On completion only the ticker and the bar are reset; the play button keeps
                    // its last image.
                    mSeekBar.setProgress(0);
                    break;
                case 4:
                    listen_play.setBackgroundResource(R.drawable.buffer_vector);
                    break;
                case 5:
                    mTimerTask.stopToUpdateProgress();
                    Toast.makeText(this, playbackStage.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }

        });



        // Positions and duration are in milliseconds, so a 180000 ms track gives max 180000. The
        // max is set again only when the duration changes. The int casts overflow for values above
        // Integer.MAX_VALUE ms, about 24.8 days.
        mTimerTask.setUpdateProgressTask(() -> {
            long currPosition = StarrySky.with().getPlayingPosition();
            long duration = StarrySky.with().getDuration();
            long bufferPosition = StarrySky.with().getBufferedPosition();
            if (mSeekBar.getMax() != duration) {
                mSeekBar.setMax((int) duration);
            }
            mSeekBar.setProgress((int) currPosition);
            mSeekBar.setSecondaryProgress((int) bufferPosition);
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, using the bar's progress, which is in the same
                // millisecond units the ticker writes.
                StarrySky.with().seekTo(seekBar.getProgress());
            }
        });
    }


    /**
     * Runs on the Timer's own background thread each period; it reads the position there and posts
     * a Runnable to the main thread, because views may only be touched on that thread.
     */
    class LrcTask extends TimerTask {

        @Override
        public void run() {
            //获取歌曲播放的位置
            long position = StarrySky.with().getPlayingPosition();
            AudioTypeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {


                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the ticker so it no longer writes to the seek bar while the activity is torn down.
        mTimerTask.stopToUpdateProgress();
        super.onDestroy();
        // saveLog reads mContent and the chapter at currentVideoIndex, so it throws under the same
        // empty-list conditions as getDataDetails.
        saveLog();

        stopLrcPlay();

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer = null;
        }

        // The player is stopped and its listeners cleared only while it is playing; a paused track
        // is left as it is.
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().stopMusic();
            StarrySky.with().clearPlayerEventListener();
        }
    }


    /**
     * 记录节目播放信息
     */
    private void saveLog() {
        // Copies the first data item's catalogue, chapter and programme fields into the activity's
        // fields; the chapter comes from index currentVideoIndex.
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
        //播放跳出
        long currentTimeMillis = System.currentTimeMillis();

    }

    /**
     * Reads a text asset, drops lines that are empty after trimming and ends each kept line with
     * "\r\n". For example, "a", "", " b" gives "a\r\n b\r\n". Any exception returns "", the same
     * result as an empty or all-blank file. Try-with-resources closes both readers.
     */
    public String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                if (line.trim().equals(""))
                    continue;
                Result += line + "\r\n";
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Safe to call repeatedly. Nulling the field lets the next START build a new Timer, because a
     * cancelled java.util.Timer refuses further scheduling.
     */
    public void stopLrcPlay() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
