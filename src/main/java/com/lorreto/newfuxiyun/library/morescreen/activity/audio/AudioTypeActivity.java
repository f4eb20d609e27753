/*
 * Shows an audio player screen for one asset. It reads the asset id, type, resume position and
 * chapter index from the launching intent, fetches the asset's details and chapter list over HTTP,
 * and hands the chapters to the StarrySky player as a playlist before starting the saved chapter.
 * Player stage changes set the play button image and the status text, and start or stop a periodic
 * task that refreshes the seek bar and time labels; the first refresh after a duration change also
 * seeks to the saved position. Buttons, the seek bar and D-pad keys control playback, and when
 * Constants.BIND_MORESCREEN is set, these actions are also reported through MorescreenFun. On
 * destroy, the position and chapter index are saved as a history record and the viewing time is
 * reported.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.entity.ChaptersBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.library.morescreen.view.VideoPlayExitDialog;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AudioTypeActivity extends BaseActivity {
    @BindView(R.id.listen_previous)
    Button listen_previous;
    @BindView(R.id.listen_play)
    Button listen_play;
    @BindView(R.id.listen_next)
    Button listen_next;
    @BindView(R.id.seekbar_bg)
    LinearLayout seekbar_bg;
    @BindView(R.id.updateProgress)
    SeekBar updateProgress;
    @BindView(R.id.totalTime)
    TextView totalTime;
    @BindView(R.id.playProgress)
    TextView playProgress;
    @BindView(R.id.listen_name)
    TextView listenName;
    @BindView(R.id.listen_img)
    ImageView listenImg;
    @BindView(R.id.btn_audio_play_back)
    Button btn_audio_play_back;
    @BindView(R.id.audio_play_status)
    TextView audio_play_status;
    /**
     * assetId and assetType come from the intent; title, categories and rightsId are filled only
     * by a successful details response and are later sent in the browsing-time report.
     */
    private String assetId;
    private String assetType;
    private String title;
    private String categories;
    private int rightsId;
    /**
     * Set only by a successful chapter response; its order matches the player's playlist, so a
     * player index also indexes this list.
     */
    List<ChaptersBean.DataBean> chaptersList;
    /**
     * Last duration read by the progress task; it is also shown as the final time when the last
     * chapter completes.
     */
    long totalTimeDuration;
    AudioManager mAudioManager;
    /**
     * Null until the details response succeeds; while it is null, onDestroy sends neither the
     * history record nor the browsing report.
     */
    ContentDetailsBean.DataBean    detailsData;
    int    currentAudioIndex = 0;//当前播放的列表集数

    @Override
    public int getLayoutId() {
        return R.layout.layout_audio;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mAudioManager= (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        loadManager.showSuccess();
        // Start time for the browsing report; onDestroy sets the matching end time.
        Constants.starttime = String.valueOf(System.currentTimeMillis());
        setListener();
        // Must run before the two requests below, which use the assetId and assetType read here.
        getDataFormIntent();
        getContentDetails();
        getVideoChapters(assetId, assetType);
        inits();
        // Giving the seek bar container focus sets isSelectSeekbar through the focus listener
        // added in setListener(), so the left and right D-pad keys seek from the start.
        seekbar_bg.requestFocus();
    }
    /**
     * Resume position as a decimal string; the progress task parses it with Long.parseLong, so it
     * must hold digits, and the task resets it to "0" after the first seek.
     */
    String lastViewPosition = "0";//上次播放的进度

    private void getDataFormIntent() {
        Bundle bundle = getIntent().getExtras();
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        lastViewPosition = bundle.getString("lastViewPosition");//最后一次看到什么位置
        // Defaults to 0 when the extra is absent; once the chapter list loads, the value must be a
        // valid index into it.
        currentAudioIndex = bundle.getInt("currentAudioIndex",0);//上次播放的集数
    }

    private void getContentDetails() {
        // Only a successful response with the expected result code updates the screen; a failed
        // request does nothing, and a different code shows a toast.
        LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset", assetId, assetType, new onJsonCallBack() {

            @Override
            public void onCallBack(boolean isOk, long l, String json) {
                if (isOk) {
                    Gson gson = new Gson();
                    ContentDetailsBean contentDetailsBean = gson.fromJson(json, ContentDetailsBean.class);
                    String resultCode = contentDetailsBean.getResultCode();
                    if (resultCode.equals("00000000")) {//返回数据正常
                        detailsData = contentDetailsBean.getData();
                        title = detailsData.getTitle();//标题
                        // Uses only the first category's label, so the category list must be
                        // non-empty here.
                        categories = detailsData.getCategories().get(0).getLabel();//获取标签
                        rightsId = detailsData.getRights_id();//获取rights_id
                        listenName.setText(title);
                        String url = MorescreenFun.getPic(detailsData.getCover());
                        // If the cover fails to load, the placeholder image is shown instead.
                        Glide.with(AudioTypeActivity.this).load(url).error(R.mipmap.zhanwei).into(listenImg);

                    } else {
                        ToastUtils.showToast("获取详情异常");
                    }
                }
            }
        });
    }

    private void getVideoChapters(String assetId, String assetType) {
        // Uses the same request helper as the details call, aimed at the asset-part endpoint; the
        // chapter list comes back with the same resultCode check.
        LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset-part", assetId, assetType, new onJsonCallBack() {

            @Override
            public void onCallBack(boolean isOk, long l, String json) {
                if (isOk) {
                    Gson gson = new Gson();
                    ChaptersBean contentDetailsBean = gson.fromJson(json, ChaptersBean.class);
                    String resultCode = contentDetailsBean.getResultCode();
                    if (resultCode.equals("00000000")) {//返回数据正常
                        chaptersList = contentDetailsBean.getData();
                        // The playlist is replaced before playing by index, so currentAudioIndex
                        // from the intent picks the chapter to resume; for example, index 2 of a
                        // 5-chapter list starts the third chapter.
                        StarrySky.with().updatePlayList(getSongInfo(chaptersList));
                        listenName.setText(getSongInfo(chaptersList).get(currentAudioIndex).getSongName());
                        StarrySky.with().playMusicByIndex(currentAudioIndex);
                    } else {
                        ToastUtils.showToast("获取详情异常");
                    }
                }
            }
        });
    }
    private int give_point;//赠送积分
    private int sell_price;//售卖价格
    private int totalAmount;//总金额
    private int catalogConId;
    private String orderType;
    private SeekBar seekBar;
    /**
     * Runs the progress refresh task, which is started on START and stopped on PAUSE, COMPLETION,
     * STOP, ERROR and in onDestroy.
     */
    private TimerTaskManager mTimerTask;

    private void inits() {
        mTimerTask = new TimerTaskManager();


        // Each stage string sets the play button image, the status text and whether the progress
        // task runs; BUFFERING shows the buffer drawable until START or PAUSE replaces it.
        StarrySky.with().playbackState().observe(this, playbackStage -> {
            switch (playbackStage.getStage()) {
                //播放
                case "START":
                    listen_play.setBackgroundResource(R.drawable.audio_img_pause);
                    mTimerTask.startToUpdateProgress();
                    audio_play_status.setText("暂停");  //暂停：正在播放音乐

                    // START reports play with the current index and saved position, and PAUSE
                    // below reports the same values with false.
                    if(Constants.BIND_MORESCREEN){
                        MorescreenFun.morescreeAudio("115",currentAudioIndex,lastViewPosition,true,"有声播放");
                    }

                    break;
                //播放暂停
                case "PAUSE":
                    listen_play.setBackgroundResource(R.drawable.audio_img_play);
                    mTimerTask.stopToUpdateProgress();
                    audio_play_status.setText("播放"); //音乐暂停中播放

                    if(Constants.BIND_MORESCREEN){
                        MorescreenFun.morescreeAudio("115",currentAudioIndex,lastViewPosition,false,"暂停");
                    }

                    break;
               //播放完成
                case "COMPLETION":
                    // Completion resets the bar to 0; the last-chapter handling is in the
                    // completion listener set in setListener().
                    mTimerTask.stopToUpdateProgress();
                    updateProgress.setProgress(0);
                    break;
                //停止播放
                case "STOP":
                    mTimerTask.stopToUpdateProgress();
                    break;
                case "ERROR":
                    mTimerTask.stopToUpdateProgress();
                    Toast.makeText(this, playbackStage.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case "BUFFERING":
                    listen_play.setBackgroundResource(R.drawable.buffer_vector);
                    audio_play_status.setText("加载中...");  //加载中
                    break;
                default:
            }
        });
        // On each tick the task reads the position and duration, formats both time labels and
        // moves the bar.
        mTimerTask.setUpdateProgressTask(() -> {
            currentPlayProgress = StarrySky.with().getPlayingPosition();
            totalTimeDuration = StarrySky.with().getDuration();
            StarrySky.with().getBufferedPosition();

            totalTime.setText(StringUtils.formatMusicTime(totalTimeDuration));
            playProgress.setText(StringUtils.formatMusicTime(currentPlayProgress));
            // The bar's max differs from the duration on the first tick of a track, and only then
            // is the saved position applied: with duration 180000 and lastViewPosition "45000",
            // the max becomes 180000, playback seeks to 45000 and lastViewPosition becomes "0", so
            // a later track with a different duration seeks to 0.
            if (updateProgress.getMax() != totalTimeDuration) {
                updateProgress.setMax((int) totalTimeDuration);
                StarrySky.with().seekTo(Long.parseLong(lastViewPosition));//跳转到上次播放处
                lastViewPosition = "0";
            }
            updateProgress.setProgress((int) currentPlayProgress);
        });
    }

    /**
     * Maps each chapter in order to a SongInfo holding the chapter id as a string, its name and
     * its http url, so list positions line up with player indexes; an empty chapter list gives an
     * empty playlist.
     */
    private List<SongInfo> getSongInfo(List<ChaptersBean.DataBean> data) {
        List<SongInfo> list = new ArrayList<>();
        for (ChaptersBean.DataBean item : data) {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId( item.getChapt_id()+"");
            songInfo.setSongName(item.getChapt_name());
            songInfo.setSongUrl(item.getHttp());
            list.add(songInfo);
        }
        return list;
    }


    private Timer timer;
    long                 currentPlayProgress = 0;
    private boolean      isSeekBarChanging;
    private boolean      isCellPlay;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void setListener() {
        // Only completion and error carry behavior here; stage-driven UI changes are handled by
        // the observer in inits().
        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerStart() {

            }

            @Override
            public void onPlayerPause() {
            }

            @Override
            public void onMusicSwitch(SongInfo songInfo) {
            }

            @Override
            public void onPlayCompletion(SongInfo songInfo) {
                //播放完成
                if (StarrySky.with().getNowPlayingIndex() == chaptersList.size() - 1) {
                    StarrySky.with().stopMusic();
                    playProgress.setText(StringUtils.formatMusicTime(totalTimeDuration));
                    currentPlayProgress=0;
                    showAudioPlayExitDialog();
                }
            }

            @Override
            public void onPlayerStop() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast("播放串异常！");
                Log.e("setListener", "errorCode: " + errorMsg);
            }

            @Override
            public void onBuffering() {
            }

        });
        btn_audio_play_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the back action when linked, then closes the screen.
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBack("102","返回");
                }
                finish();
            }
        });

        //进度条监听拖动
        updateProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends; the bar's progress is used directly as
                // the player position, which works because the progress task set the bar's max to
                // the duration.
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreeSeekBar("113",String.valueOf(seekBar.getProgress()),"音频快进快退");
                }
                StarrySky.with().seekTo(seekBar.getProgress());
                updateProgress.setProgress(seekBar.getProgress());

            }
        });

        // Focus on the container enables D-pad seeking in onKeyDown.
        seekbar_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isSelectSeekbar = true;
                } else {
                    isSelectSeekbar = false;
                }
            }
        });

        // Toggles playback; when nothing is playing, it plays the player's current index, or index
        // 0 when the player reports -1.
        listen_play.setOnClickListener(v -> {
            if (StarrySky.with().isPlaying()) {
                StarrySky.with().pauseMusic();

                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreeListen("115",false,"有声暂停");
                }

            } else {
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreeListen("115",true,"有声播放");
                }
                StarrySky.with().playMusicByIndex(StarrySky.with().getNowPlayingIndex() != -1 ? StarrySky.with().getNowPlayingIndex() : 0);
                updateTitleUI();
            }
        });

        listen_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBase("129","有声上一集");
                }
                // Index 0 is the first chapter. Otherwise the title uses the entry at the index read
                // after skipToPrevious().
                if (StarrySky.with().getNowPlayingIndex() == 0) {
                    ToastUtils.showToast("已经是第一集");
                } else {
                    StarrySky.with().skipToPrevious();
                    listenName.setText(getSongInfo(chaptersList).get(StarrySky.with().getNowPlayingIndex()).getSongName());
                }
            }
        });
        listen_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBase("130","有声下一集");
                }
                // Ignores the click until the chapter list has loaded.
                if (chaptersList == null) return;
                // Compares the player index with the last list position; for example, index 4 of 5
                // chapters shows the toast instead of skipping.
                if (StarrySky.with().getNowPlayingIndex() == chaptersList.size() - 1) {
                    ToastUtils.showToast("已经是最后一集");
                } else {
                    StarrySky.with().skipToNext();
                    // The title uses the entry at the index read after skipToNext().
                    listenName.setText(getSongInfo(chaptersList).get(StarrySky.with().getNowPlayingIndex()).getSongName());
                }
            }
        });
    }


    private void updateTitleUI() {
        StarrySky.with().getPlayingPosition();
        StringUtils.formatMusicTime(StarrySky.with().getDuration());
    }

    @Override
    protected void onDestroy() {
        // The progress task is stopped first so it no longer updates the views during teardown.
        mTimerTask.stopToUpdateProgress();
        super.onDestroy();
        // Position and index are read before the stop and sent as the history record.
        lastViewPosition = String.valueOf(StarrySky.with().getPlayingPosition());
        currentAudioIndex = StarrySky.with().getNowPlayingIndex();
        // Event listeners are cleared in both branches; the music is stopped only if it is
        // playing.
        if (StarrySky.with().isPlaying()){
            StarrySky.with().stopMusic();
            StarrySky.with().clearPlayerEventListener();
        }else {
            StarrySky.with().clearPlayerEventListener();
        }
        // Pairs with the start time set in initViews for the browsing report.
        Constants.endtime = String.valueOf(System.currentTimeMillis());
        if(detailsData!=null){
            // Passes assetType again as the second type and an empty string as the JSON argument;
            // the index and position carry the resume point read above.
            addHistoryRecode(assetId,assetType,assetType,"",String.valueOf(detailsData.getRights_id()),detailsData.getCover(),detailsData.getTitle(),String.valueOf(currentAudioIndex),lastViewPosition);
        }
        // 详情未加载成功时不上报浏览时长
        if (detailsData == null) {
            return;
        }
        // Joins the tags with commas and drops the trailing one, so [a, b] becomes "a,b" and no
        // tags give an empty string.
        StringBuilder tags = new StringBuilder();
        for (int i=0;i<detailsData.getTags().size();i++){
            tags.append(detailsData.getTags().get(i)).append(",");
        }
        String tagsString = tags.length() > 0 ? tags.toString().substring(0,tags.toString().length()-1) : "";
        // Sent with the application context; the response is ignored.
        LibraryOkGoHttpUtils.getBrowsingTimeRecordData(App.getAppContext(), assetId, assetType, Constants.starttime, Constants.endtime,tagsString,categories, String.valueOf(rightsId), title, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean b, long l, String s) {

            }
        });
    }

    private void addHistoryRecode(String assetId,String assetType, String secondType, String jsonString, String rightId,
                                       String cover, String title,String index,String playTimeRecode) {
       // The callback ignores the result, so a failed history save goes unnoticed here.
       LibraryOkGoHttpUtils.getAddHistory(this,assetId,assetType,secondType,jsonString,rightId,cover,title,index,playTimeRecode, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean b, long l, String s) {

            }
        });
    }


    /**
     * Set by seekbar_bg's focus listener; it gates D-pad seeking.
     */
    private boolean isSelectSeekbar = false;//当前进度是否选中

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the seek bar area has focus, left and right move playback by 10000 from the
        // current playing position; the key event is passed to the superclass either way.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT: //向右
                if (isSelectSeekbar) {
                    StarrySky.with().seekTo(StarrySky.with().getPlayingPosition() + 10000);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT: //向左
                if (isSelectSeekbar) {
                    StarrySky.with().seekTo(StarrySky.with().getPlayingPosition() - 10000);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }





    private void showAudioPlayExitDialog() {
        // Cancel only closes the dialog and leaves the stopped player on screen; confirm clears
        // the player listeners and finishes the activity.
        new VideoPlayExitDialog(this).init(new VideoPlayExitDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(VideoPlayExitDialog exitDialog) {
                exitDialog.dismiss();
            }

            @Override
            public void suerOnclick(VideoPlayExitDialog exitDialog) {
                exitDialog.dismiss();
                StarrySky.with().clearPlayerEventListener();
                finish();
            }

            @Override
            public void onDismiss() {

            }

        }, 0.3f).show();
    }

    @Override
    public void onBackPressed() {
        // The morescreen report is sent after the superclass has handled back.
        super.onBackPressed();
        if(Constants.BIND_MORESCREEN){
            MorescreenFun.morescreenBack("102","返回");
        }
    }
}
