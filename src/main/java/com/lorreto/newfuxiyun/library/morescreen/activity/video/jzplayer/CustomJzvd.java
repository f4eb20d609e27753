/*
 * Plays a chapter of a multi-part video full screen on top of JzvdStd, jumping to a saved start
 * position once playback begins. Loading runs as a chain of callbacks: getVideoChapters fetches
 * the chapter list, getVideoId turns the chosen chapter's id into a play URL, and setVideoPlay
 * sets up the data source and starts IjkPlayer. playNext, playPrevious and onAutoCompletion each
 * start that chain again with a neighbouring index. On the surface, a double tap toggles pause and
 * play and shows a pause ad image. When Constants.BIND_MORESCREEN is set, pause, play and seek are
 * also mirrored through MorescreenFun. The methods share currentVideoIndex, chaptersList and the
 * seekToTime/mLastPlayer pair.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video.jzplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserActionStd;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.entity.ChaptersBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.VideoGuanggaoBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.library.morescreen.view.VideoPlayExitDialog;
import com.lorreto.newfuxiyun.ui.education.jzplayer.JZMediaIjkplayer;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

 /**
  * Each override calls super first, so the base player's own behaviour runs before the steps added
  * here.
  */
 public class CustomJzvd  extends JzvdStd {
     RelativeLayout rlCustomToolbar;
     ImageView ivPlayPrevious;
     ImageView ivPlayRewind;
     ImageView ivPlayForward;
     ImageView ivPlayNext;
     TextView tvPlayerBack;
     RelativeLayout layout_top;
     FrameLayout surface_container;
     public static int ISFULLSCREEN;
     ImageView pauseImage,back,thumbImageView,start,ivCustomFullScreen;
     LinearLayout pauseImage_ll,llBottomContainer;
     RelativeLayout rlContent;

     private Boolean isContinuePlay=false;

     private boolean isShowPauseImage = false;
     /**
      * Largest gap in milliseconds, from the previous finger-up to the next finger-down, that
      * isConsideredDoubleTap still treats as a double tap.
      */
     private final int DOUBLE_TAP_TIMEOUT = 200;

     /**
      * Image URLs from pause-ad responses; each response appends its images, and one entry from
      * everything collected so far is shown.
      */
     List<String> pauseImageList = new ArrayList<>();
     private Random random = new Random();
     /**
      * Position handed to JZMediaManager.seekTo, in the same milliseconds the 10000 steps in
      * onClick use.
      */
     long seekToTime = 0;
     int mLastPlayer = 0;//1:开始播放时跳转到seekToTime位置  0:不跳转

     Map<String, String> videoMap;
     /**
      * Zero-based index into chaptersList; getVideoChapters overwrites it before sending its
      * request, so it already names the requested chapter while the response is pending.
      */
     int currentVideoIndex = 0;//标记当前播放的视频标识

     Context mContext;
     private Runnable mHideBarsRunnable;


     /**
      * Copies made with MotionEvent.obtain, because the event passed to onTouch may be recycled by
      * the framework after the call returns.
      */
     private MotionEvent mPreviousUpEvent;
     private MotionEvent mCurrentDownEvent;


     /**
      * Parsed with Long.parseLong in setVideoPlay, so it must hold a plain integer; "0" starts the
      * chapter at its beginning.
      */
     String lastViewPosition="0";//视频上次播放位置
     private String assetId;
     private String assetType;
     /**
      * Set only by a successful chapter response; playNext reads its size, so one load must have
      * finished first.
      */
     List<ChaptersBean.DataBean> chaptersList;
     private String playVideoUrl;//HTTP播放链接或者RTSP播放链接
     /**
      * Chapter name to resolved play URL; insertion order is kept, and a repeated name replaces
      * its earlier URL.
      */
     LinkedHashMap<String, String> mapVideo = new LinkedHashMap<>();
     public Jzvd mJzvd;

     public CustomJzvd(Context context) {
         super(context);
         mContext = context;
     }

     public CustomJzvd(Context context, AttributeSet attrs) {
         super(context, attrs);
         mContext = context;
     }

     @Override
     public int getLayoutId() {
         return R.layout.layout_custom_jzvd;
     }

     @Override
     public void init(Context context) {
         super.init(context);
         layout_top = findViewById(R.id.layout_top);
         surface_container = findViewById(R.id.surface_container);
         pauseImage = findViewById(R.id.pauseImage);
         pauseImage_ll = findViewById(R.id.pauseImage_ll);
         ivPlayNext = findViewById(R.id.iv_play_next);
         start = findViewById(R.id.start);
         ivPlayPrevious = findViewById(R.id.iv_play_previous);
         ivPlayRewind = findViewById(R.id.iv_play_rewind);
         ivPlayForward = findViewById(R.id.iv_play_forward);
         ivCustomFullScreen = findViewById(R.id.iv_custom_fullscreen);
         rlCustomToolbar = findViewById(R.id.rl_custom_toolbar);
         llBottomContainer = findViewById(R.id.layout_bottom);
         rlContent = findViewById(R.id.rl_content);

         tvPlayerBack = findViewById(R.id.tv_full_screen_back);
         back = findViewById(R.id.back);

         layout_top.setOnClickListener(this);
         start.setOnClickListener(this);
         ivPlayPrevious.setOnClickListener(this);
         ivPlayNext.setOnClickListener(this);
         ivPlayForward.setOnClickListener(this);
         ivPlayRewind.setOnClickListener(this);
         tvPlayerBack.setOnClickListener(this);
         back.setOnClickListener(this);
         ivCustomFullScreen.setOnClickListener(this);
         ivCustomFullScreen.setVisibility(GONE);//默认隐藏横竖屏切换按钮
         rlCustomToolbar.setVisibility(GONE);//默认隐藏自定义顶部控制栏
         batteryLevel.setVisibility(GONE);//隐藏电池电量
        start.setVisibility(GONE);//隐藏播放暂停控件

         // SAVE_PROGRESS is static on JzvdStd, so this applies to every player in the process, not
         // only this one.
         JzvdStd.SAVE_PROGRESS = false;//进度条位置不记忆

         rlContent.setOnFocusChangeListener(new OnFocusChangeListener() {
             @Override
             public void onFocusChange(View v, boolean hasFocus) {
                 // Losing focus changes nothing here; the bars go away only when the pending
                 // runnable fires.
                 if (hasFocus) {
                     bottomContainer.setVisibility(VISIBLE);
                     topContainer.setVisibility(VISIBLE);
                     // Shows both bars, then hides them 5000 ms after the latest focus gain.
                     bottomContainer.removeCallbacks(mHideBarsRunnable);
                     mHideBarsRunnable = new Runnable() {
                         @Override
                         public void run() {
                             bottomContainer.setVisibility(INVISIBLE);
                             topContainer.setVisibility(INVISIBLE);
                         }
                     };
                     bottomContainer.postDelayed(mHideBarsRunnable, 5000);
                 }
             }
         });
     }

     @Override
     public void onVideoSizeChanged() {
         // Sizes the video to the container's full width and height rather than the video's own
         // dimensions, so the picture fills the container whatever its aspect ratio.
         if (JZMediaManager.textureView != null) {
             JZMediaManager.textureView.setVideoSize(textureViewContainer.getWidth(), textureViewContainer.getHeight());
         }
     }

     @Override
     public void setUp(JZDataSource jzDataSource, int screen) {
         super.setUp(jzDataSource, screen);
         // currentScreen has just been set by the base setUp; setVideoPlay always passes
         // SCREEN_WINDOW_FULLSCREEN and so lands here, while the else branch covers any other
         // mode.
         if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {//横屏状态下
             ivCustomFullScreen.setVisibility(GONE);
             fullscreenButton.setVisibility(GONE);
             rlCustomToolbar.setVisibility(VISIBLE);//显示横屏下的工具
             clarity.setVisibility(GONE);
             ACTION_BAR_EXIST = false;
             TOOL_BAR_EXIST = false;
         } else {//smallWidget   窗口小屏状态下
             fullscreenButton.setVisibility(VISIBLE);
             ivCustomFullScreen.setVisibility(GONE);
             rlCustomToolbar.setVisibility(GONE);//隐藏横屏下的工具
             clarity.setVisibility(GONE);//隐藏清晰度
             ACTION_BAR_EXIST = false;
             TOOL_BAR_EXIST = false;
         }
         // Both values are landscape, so the activity is asked for landscape whether or not the
         // player is full screen.
         FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
         NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
     }

     @Override
     public void onClick(View v) {
         // The base onClick runs first, so ids it already handles keep their standard behaviour
         // before this switch adds the custom buttons.
         super.onClick(v);
         switch (v.getId()) {
             case R.id.tv_full_screen_back:
             case R.id.iv_custom_fullscreen:
                 backPress();
                 break;
             case R.id.iv_play_previous:
                 playPrevious();//播放上一集
                 break;
             case R.id.iv_play_next:
                 playNext();//播放下一集
                 break;
             case R.id.iv_play_rewind://后退10s
                 // The target is passed on without clamping, so at 4000 ms a rewind asks for
                 // -6000.
                 JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() - 10000);
                 break;
             case R.id.iv_play_forward://前进10s
                 JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() + 10000);
                 break;
             case R.id.back://点击小窗口返回
                 // Finishes whatever activity App reports as current, not one tied to this view.
                 App.getAppContext().getCurActivity().finish();
                 break;
             case R.id.surface_container:
                 // Registers this view as the surface's touch listener so onTouch below receives
                 // its events.
                 surface_container.setOnTouchListener(this);
                 break;
             case R.id.layout_top://通知退出播放页面
                 // Posts the exit request on LiveBus for other components; this view itself closes
                 // nothing.
                 LiveBus.getDefault().postEvent("EXIT_JZVD_PLAY",0);
                 break;
         }
     }

     @Override
     public boolean onTouch(View v, MotionEvent event) {
         int viewId = v.getId();
         if (viewId == R.id.surface_container) {//处理手机触屏
             int action = event.getAction();
             switch (action) {
                 case MotionEvent.ACTION_DOWN:
                     // A down is treated as a second tap only when both stored events exist, so
                     // the first tap after creation always falls to the else branch. Example:
                     // previous up at 1000 ms, this down at 1150 ms, 60 px right and 70 px down;
                     // 150 is within 200 and 60²+70²=8500 is under 10000, so playback toggles.
                     if (mPreviousUpEvent != null
                             && mCurrentDownEvent != null
                             && isConsideredDoubleTap(mCurrentDownEvent, mPreviousUpEvent, event)
                     ) {
                         if (currentState == CURRENT_STATE_PLAYING) {//执行暂停
                             // The pause goes to the linked screen as command "114" with false;
                             // the play branch below sends true.
                             if (Constants.BIND_MORESCREEN) {
                                 MorescreenFun.morescreeVideo("114", false, "暂停");
                             }
                             pauseImage_ll.setVisibility(View.VISIBLE);
                             // The ad request is asynchronous, so the overlay appears first and
                             // its image is filled in when the response arrives.
                             getVideoPauseImage();//获取暂停广告图
                             JZMediaManager.pause();
                             onStatePause();
                         } else if (currentState == CURRENT_STATE_PAUSE) {//执行播放
                             if (Constants.BIND_MORESCREEN) {
                                 MorescreenFun.morescreeVideo("114", true, "播放");
                             }
                             pauseImage_ll.setVisibility(View.GONE);
                             JZMediaManager.start();
                             onStatePlaying();
                         }
                     } else {
                         updateStartImage();
                     }
                     // Stored after the check, so the test compares against the previous down, and
                     // this one becomes the reference for the next tap.
                     mCurrentDownEvent = MotionEvent.obtain(event);
                     break;
                 case MotionEvent.ACTION_UP:
                     startDismissControlViewTimer();
                     // mChangePosition is set by the base during a horizontal drag. The bottom bar
                     // gets the new spot as a percentage, e.g. 30000 of a 120000 ms video gives
                     // 25, and a zero duration is replaced by 1 to avoid dividing by zero.
                     if (mChangePosition) {
                         long duration = getDuration();
                         int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                         bottomProgressBar.setProgress(progress);
                         if (Constants.BIND_MORESCREEN) {
                             MorescreenFun.morescreeSeekBar("113", String.valueOf(mSeekTimePosition), "视频快进快退");
                         }
                     }
                     // A release that neither seeked nor changed volume is passed on as a blank
                     // click, so the base toggles its controls.
                     if (!mChangePosition && !mChangeVolume) {
                         onEvent(JZUserActionStd.ON_CLICK_BLANK);
                     }
                     mPreviousUpEvent = MotionEvent.obtain(event);
                     break;
             }
         } else if (viewId == R.id.bottom_seek_progress) {//拖动投屏
             int action = event.getAction();
             switch (action) {
                 case MotionEvent.ACTION_DOWN:
                     cancelDismissControlViewTimer();
                     break;
                 case MotionEvent.ACTION_UP:
                     startDismissControlViewTimer();
                     break;
             }
         }
         // The base handling, which sets mChangePosition and mChangeVolume, still gets every
         // event, and its result is returned.
         return super.onTouch(v, event);
     }

     /**
      * 结束了拖动投屏操作
      */
     @Override
     public void onStopTrackingTouch(SeekBar seekBar) {
         super.onStopTrackingTouch(seekBar);
         if (Constants.BIND_MORESCREEN) {
             // Turns the 0–100 progress back into a position, e.g. 25 on a 120000 ms video sends
             // 30000, and mirrors it as command "113".
             MorescreenFun.morescreeSeekBar("113", String.valueOf(seekBar.getProgress() * getDuration() / 100), "视频快进快退");
         }
     }

     private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
         // Only the gap from the first release to the second press counts; exactly 200 ms still
         // passes.
         if (secondDown.getEventTime() - firstUp.getEventTime() > DOUBLE_TAP_TIMEOUT) {
             return false;
         }
         // Coordinates are cut to whole pixels, and the squared distance must stay below 10000,
         // which means the taps are less than 100 px apart.
         int deltaX = (int) firstUp.getX() - (int) secondDown.getX();
         int deltaY = (int) firstUp.getY() - (int) secondDown.getY();
         return deltaX * deltaX + deltaY * deltaY < 10000;
     }

     private void getVideoPauseImage() {
         // Runs when the request completes; every non-success path sets isShowPauseImage to false,
         // and only a transport failure also shows a toast.
         LibraryOkGoHttpUtils.getVideoPauseImage((success, responseTime, result) -> {
             Log.e("显示暂停广告图", "显示暂停广告图: " + result);
             if (success) {
                 VideoGuanggaoBean videoGuanggaoBean = new Gson().fromJson(result, VideoGuanggaoBean.class);
                 // Result code "00000000" is treated as success here and in the chapter and link
                 // responses below.
                 if (videoGuanggaoBean.getResultCode().equals("00000000")) {
                     if (videoGuanggaoBean.getData() != null && videoGuanggaoBean.getData().size() > 0) {
                         for (int i = 0; i < videoGuanggaoBean.getData().size(); i++) {
                             pauseImageList.add(videoGuanggaoBean.getData().get(i).getRes_img());
                         }
                         isShowPauseImage = true;
                         // Picks one URL at random from all images collected so far and shows a
                         // placeholder while it loads.
                         Glide.with(App.getAppContext())
                                 .load(pauseImageList.get(random.nextInt(pauseImageList.size())))
                                 .placeholder(R.drawable.zhanwei)
                                 .into(pauseImage);
                     } else {
                         isShowPauseImage = false;
                     }
                 } else {
                     isShowPauseImage = false;
                 }
             } else {
                 isShowPauseImage = false;
                 ToastUtils.showToast("网络异常");
             }
         });
     }

     /**
      * Unlike the focus handler in init, this removes no earlier hide runnable, so each call
      * queues its own 5000 ms hide.
      */
     public  void  showBottomLL() {
         bottomContainer.setVisibility(VISIBLE);
         topContainer.setVisibility(VISIBLE);
         bottomContainer.postDelayed(new Runnable() {
             @Override
             public void run() {
                 bottomContainer.setVisibility(INVISIBLE);
                 topContainer.setVisibility(INVISIBLE);
             }
         }, 5000);
     }

     public void onStartTrackingTouch(SeekBar seekBar){
         super.onStartTrackingTouch(seekBar);
     }

     /**
      * With lastPlayer set to 1, the next onStatePlaying seeks to time; 0 turns the jump off.
      */
     public void setSeekTime(long time, int lastPlayer) {
         seekToTime = time;
         mLastPlayer = lastPlayer;
     }

     @Override
     public void onStatePlaying() {
         super.onStatePlaying();
         // The flag is not cleared after seeking, so reaching the playing state again before any
         // pause jumps to seekToTime again.
         if (mLastPlayer == 1) {//需要跳转到指定播放位置
             JZMediaManager.seekTo(seekToTime);
         }
     }

     @Override
     public void onStatePause() {
         super.onStatePause();
         // Clearing the flag makes a resume after a pause continue from where playback stopped
         // instead of jumping back to seekToTime.
         mLastPlayer = 0;
     }


     /**
      * 视频播放完成
      */
     @Override
     public void onAutoCompletion() {
         super.onAutoCompletion();
        // Each chapter ends by advancing to the next one; after the last, playNext shows the exit
        // dialog instead.
        playNext();//播放下一集
     }

     private void showVideoPlayExitDialog() {
         // Cancel only closes the dialog; confirm finishes the current activity and then dismisses
         // the dialog.
         VideoPlayExitDialog dialog = new VideoPlayExitDialog(mContext);
         dialog.init(new VideoPlayExitDialog.DialogOnClickListener() {
             @Override
             public void cancelOnclick(VideoPlayExitDialog dialog) {
                 dialog.dismiss();
             }

             @Override
             public void suerOnclick(VideoPlayExitDialog dialog) {
                 App.getAppContext().getCurActivity().finish();
                 dialog.dismiss();
             }

             @Override
             public void onDismiss() {

             }
         }, 0.3f).show();

     }

     /**
      * 获取视频剧集列表
      * @param assetId
      * @param assetType
      */
     public void getVideoChapters(String assetId, String assetType,int currentVideoIndex,String viewPosition) {
         // The index and position are stored before the request is sent, so playNext and
         // playPrevious can read the new index as soon as this returns.
         this.assetId = assetId;
         this.assetType = assetType;
         this.currentVideoIndex = currentVideoIndex;
         this.lastViewPosition = viewPosition;
         LibraryOkGoHttpUtils.getContentDetailsData(
                 App.getAppContext(),
                 Constants.API_BASE_HTTP_URL + "api/data/asset-part",
                 assetId,
                 assetType,
                 new onJsonCallBack() {
                     @Override
                     public void onCallBack(boolean success, long responseTime, String result) {
                         Log.e("获取视频集数", "onCallBack: " + result);
                         if (!success) {
                             ToastUtils.showToast("获取视频剧集异常");
                             return;
                         }
                         ChaptersBean chaptersBean = new Gson().fromJson(result, ChaptersBean.class);
                         if (chaptersBean.getResultCode().equals("00000000")) {
                             chaptersList = chaptersBean.getData();
                             // A chapter with chapt_free "1" while ORDER_STATUS is "0" ends the
                             // activity instead of playing. The index is read from the field, so
                             // the callback sees the value last stored by any call.
                             if (chaptersList.get(CustomJzvd.this.currentVideoIndex).getChapt_free().equals("1") && Constants.ORDER_STATUS.equals("0")) {
                                 ToastUtils.showToast("您还没有订购");
                                 App.getAppContext().getCurActivity().finish();
                             } else {
                                 // For area "0851" the rtsp field is the video id itself;
                                 // otherwise the id is the text after the first "|", e.g.
                                 // "abc|123" gives "123", and a field without "|" makes split[1]
                                 // throw ArrayIndexOutOfBoundsException.
                                 if (Constants.areaSource.equals("0851")) {//rtsp字段直接是视频ID
                                     getVideoId(chaptersList.get(CustomJzvd.this.currentVideoIndex).getRtsp(),chaptersList.get(CustomJzvd.this.currentVideoIndex).getChapt_name());
                                 } else { //视频ID取rtsp字段中"|"后的部分
                                     String[] split = chaptersList.get(CustomJzvd.this.currentVideoIndex).getRtsp().split("\\|");
                                     getVideoId(split[1],chaptersList.get(CustomJzvd.this.currentVideoIndex).getChapt_name());
                                 }
                             }
                         } else {
                             ToastUtils.showToast("获取视频剧集异常");
                         }
                     }
                 }
         );
     }

     /**
      * On a failed request or any other result code, nothing plays and no message is shown.
      */
     public void getVideoId(String videoId, String chapterName) {
         LibraryOkGoHttpUtils.getVideoPlayLink(videoId, new onJsonCallBack() {
             @Override
             public void onCallBack(boolean success, long responseTime, String result) {
                 Log.e("获取视频集数", " 根据视频ID回去最终需要播放的视频串: " + result);
                 if (success) {
                     NormalBean normalBean = new Gson().fromJson(result, NormalBean.class);
                     if (normalBean.getResultCode().equals("00000000")) {
                         playVideoUrl = normalBean.getData();
                         // The URL is recorded under the chapter name before playback is set up.
                         mapVideo.put(chapterName, playVideoUrl);
                         setVideoPlay(playVideoUrl,chapterName);
                     }
                 }
             }
         });
     }

     /**
      * The order matters here: setUp prepares the full-screen data source, the seek flag is set
      * before startVideo so onStatePlaying sees it, and IjkPlayer is installed before startVideo
      * uses it.
      */
     public void setVideoPlay(String videoUrl,String videoName) {
         JZDataSource jzDataSource = new JZDataSource(videoUrl, videoName);
          Log.e("获取视频集数", "mapVideo: " + videoUrl);
         // These entries go into the data source's header map, which is sent along with the media
         // request.
         jzDataSource.headerMap.put("Content-Type", "video/mp4");
         jzDataSource.headerMap.put("Accept-Ranges", "bytes");
         jzDataSource.headerMap.put("Status", "206");
         jzDataSource.headerMap.put("Cache-control", "no-cache");
         setUp(jzDataSource, SCREEN_WINDOW_FULLSCREEN);//SCREEN_WINDOW_FULLSCREEN ：全屏

         setSeekTime(Long.parseLong(lastViewPosition),1);

         this.setMediaInterface(new JZMediaIjkplayer());//使用IjkPlayer播放
         startVideo();
     }

     /**
      * 播放下一集
      */
     public void playNext() {
         // chaptersList must already be loaded. The position "0" starts the next chapter at its
         // beginning, and getVideoChapters has updated currentVideoIndex before the toast line
         // reads it.
         if (currentVideoIndex + 1 < chaptersList.size()) {//还有下一集
             isContinuePlay = true;
             getVideoChapters(assetId, assetType,currentVideoIndex + 1,"0");
             Toast.makeText(mContext, "播放第" + (currentVideoIndex + 1) +"集", Toast.LENGTH_SHORT).show();
         } else {
             Toast.makeText(mContext, "已经是最后一集", Toast.LENGTH_SHORT).show();
             showVideoPlayExitDialog();//显示播放完毕弹窗
         }


     }

     /**
      * 播放上一集
      */
     public void playPrevious() {
         // This steps back through the same chapter list that playNext uses.
         if (currentVideoIndex - 1 < 0) {
             Toast.makeText(mContext, "已经是第一集", Toast.LENGTH_SHORT).show();
             // At the first chapter no request is made; only the jump to position 0 is armed
             // again.
             setSeekTime(0,1);
         } else {
             getVideoChapters(assetId, assetType,currentVideoIndex - 1,"0");
             setSeekTime(0,1);
             // getVideoChapters has already stored the lower index, so the number shown is that
             // chapter's one-based number, e.g. moving from index 2 to 1 shows 2.
             Toast.makeText(mContext, "播放第" + (currentVideoIndex + 1) + "集", Toast.LENGTH_SHORT).show();
         }
     }



     /**
      * num is one-based and is compared with the data source's zero-based currentUrlIndex, e.g. 3
      * switches to index 2 unless that index is already playing. The jump to 0 is armed before
      * startVideo, and the choice is made among the URLs in jzDataSource, not among the entries of
      * chaptersList.
      */
     public void cutChapt(int num) {
         if (num - 1 == jzDataSource.currentUrlIndex) {
             Toast.makeText(mContext, "当前正在播放", Toast.LENGTH_SHORT).show();
         } else {
             this.changeUrl(num - 1,0);
             setSeekTime(0,1);
             this.startVideo();
         }
     }


     /**
      * Like onStartTrackingTouch above, this override and changeUiToPreparing below only call
      * super, so they behave exactly as in JzvdStd.
      */
     @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);

    }

     @Override
     public void changeUiToPreparing() {
         super.changeUiToPreparing();//正在准备数据
     }
 }
