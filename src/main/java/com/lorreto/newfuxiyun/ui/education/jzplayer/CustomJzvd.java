/*
 * Wraps the JzvdStd video player with its own layout, adding previous and next episode, 10-second
 * seek, back and exit-full-screen controls, plus a focus order for remote-control keys. init binds
 * these views and sends their clicks to onClick. setUp shows the custom toolbar only in
 * full-screen mode and sets both orientation settings to landscape. Episodes are entries of
 * jzDataSource.urlsMap, chosen by currentUrlIndex; playNext, playPrevious, cutChapt and
 * onAutoCompletion move that index through changeUrl. Full-screen changes and chapter changes are
 * posted on LiveBus, and setSeekTime must be called before playback reaches the playing state for
 * the resume jump to happen.
 */
package com.lorreto.newfuxiyun.ui.education.jzplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.event.LiveBus;

import java.util.Map;


/**
 * 自定义视频播放控件
 */
public class CustomJzvd extends JzvdStd {
    public static int ISFULLSCREEN = 0;
    Map<String, String> videoMap;

    ImageView ivPlayPrevious, ivPlayNext, ivPlayForward, ivPlayRewind, ivCustomFullScreen;
    RelativeLayout rlCustomToolbar;
    RelativeLayout rlContent;
    TextView tvPlayerBack;
    LinearLayout llBottomContainer;
    /**
     * Context passed to the constructor, used for every toast in the episode methods.
     */
    Context mContext;
    /**
     * Pending task that hides the top and bottom bars, kept so the next focus event can cancel it
     * before posting a new one.
     */
    private Runnable mHideBarsRunnable;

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
        // The layout must contain every id looked up in init, since a missing view makes
        // findViewById return null and the listener setup below throw.
        return R.layout.custom_jzvd;
    }

    @Override
    public void init(Context context) {
        // Called first so the inflated layout and the parent's views such as batteryLevel exist
        // before the lookups and visibility changes below.
        super.init(context);
        //为控件赋值
        ivPlayNext = findViewById(R.id.iv_play_next);
        ivPlayPrevious = findViewById(R.id.iv_play_previous);
        ivPlayRewind = findViewById(R.id.iv_play_rewind);
        ivPlayForward = findViewById(R.id.iv_play_forward);
        ivCustomFullScreen = findViewById(R.id.iv_custom_fullscreen);
        rlCustomToolbar = findViewById(R.id.rl_custom_toolbar);
        llBottomContainer = findViewById(R.id.layout_bottom);
        rlContent = findViewById(R.id.rl_content);
        tvPlayerBack = findViewById(R.id.tv_full_screen_back);


        //添加点击事件
        ivPlayPrevious.setOnClickListener(this);
        // Every custom button shares this view's onClick, which tells them apart by view id.
        ivPlayNext.setOnClickListener(this);
        ivPlayForward.setOnClickListener(this);
        ivPlayRewind.setOnClickListener(this);
        tvPlayerBack.setOnClickListener(this);
        ivCustomFullScreen.setOnClickListener(this);


        // The custom full-screen button and toolbar start hidden; setUp reveals them only when the
        // screen mode is full screen.
        ivCustomFullScreen.setVisibility(GONE);
        rlCustomToolbar.setVisibility(GONE);
        batteryLevel.setVisibility(GONE);
        // Clears the inherited SAVE_PROGRESS flag; the resume position here comes from setSeekTime
        // and onStatePlaying instead.
        SAVE_PROGRESS = false;

        // When the content area gains focus, for example from a remote key, the bars are shown,
        // focus moves to the full-screen button, and hiding is scheduled 5000 ms later.
        rlContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                bottomContainer.setVisibility(View.VISIBLE);
                topContainer.setVisibility(View.VISIBLE);
                fullscreenButton.requestFocus();
                // Cancels the hide left by an earlier focus event, so each new focus restarts the
                // full five seconds instead of hiding early.
                bottomContainer.removeCallbacks(mHideBarsRunnable);
                mHideBarsRunnable = new Runnable() {
                    @Override
                    public void run() {
                        bottomContainer.setVisibility(View.INVISIBLE);
                        topContainer.setVisibility(View.INVISIBLE);
                    }
                };
                bottomContainer.postDelayed(mHideBarsRunnable, 5000);
            }

            }
        });
    }

    @Override
    public void onVideoSizeChanged() {
        // Sizes the shared texture view to its container's current width and height, not to the
        // video's own size; nothing happens while no texture view exists.
        if (JZMediaManager.textureView != null) {
            JZMediaManager.textureView.setVideoSize(textureViewContainer.getWidth(), textureViewContainer.getHeight());
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // The parent call sets currentScreen, which the branch below reads to choose between the
        // custom and library buttons.
        super.setUp(jzDataSource, screen);

        // In full screen the custom exit button replaces the library's full-screen button and
        // takes focus; the other branch does the reverse. Both hide the clarity control and clear
        // both bar flags.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            ivCustomFullScreen.setVisibility(View.VISIBLE);
            fullscreenButton.setVisibility(View.GONE);
            rlCustomToolbar.setVisibility(VISIBLE);
            ivCustomFullScreen.requestFocus();

            //隐藏清晰度控件；
            clarity.setVisibility(View.GONE);
            ACTION_BAR_EXIST = false;
            TOOL_BAR_EXIST = false;

        } else {
            ivCustomFullScreen.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.VISIBLE);
            rlCustomToolbar.setVisibility(GONE);
            //隐藏清晰度控件
            clarity.setVisibility(View.GONE);

            ACTION_BAR_EXIST = false;
            TOOL_BAR_EXIST = false;
        }

        //去除横竖屏切换功能
        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;


    }

    @Override
    public void onClick(View v) {
        // The parent handles the click first; the switch then acts only on ids from the custom
        // layout.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_custom_fullscreen:
                // The exit button and the back text both leave full screen through backPress.
                backPress();
                break;
            case R.id.iv_play_previous:
                playPrevious();
                break;
            case R.id.iv_play_next:
                playNext();
                break;
            case R.id.iv_play_forward:
                // Seeks relative to the shared media position in milliseconds: at 65000, forward
                // goes to 75000 and rewind to 55000.
                JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() + (10 * 1000));
                break;
            case R.id.iv_play_rewind:
                JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() - (10 * 1000));
                break;
            case R.id.tv_full_screen_back:
                backPress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onAutoCompletion() {
        // In full screen only the completed state is applied to this view, and in other modes the
        // parent's completion runs. In both cases the next episode starts, the listener is told,
        // and the index is posted.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            onStateAutoComplete();
        } else {
            super.onAutoCompletion();
        }
        playNext();
        if (mCompletListener != null) {
            mCompletListener.onNext();
        }
        // Read after playNext, so the posted index is whatever changeUrl left in the data source.
        LiveBus.getDefault().postEvent("JZVD_CUT_CHAPT",jzDataSource.currentUrlIndex);
    }

    public void playNext() {
        // The index is zero-based: with 5 entries, index 3 moves to 4 from position 0, while at
        // index 4 the test 5 < 5 fails and only the last-episode toast shows.
        if (jzDataSource.currentUrlIndex + 1 < jzDataSource.urlsMap.size()) {
            changeUrl(jzDataSource.currentUrlIndex + 1, 0);
            Toast.makeText(mContext, "播放下一集", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "已经是最后一集", Toast.LENGTH_SHORT).show();
        }
    }

    public void playPrevious() {
        // At index 0 nothing changes; from index 2 playback moves to index 1, starting at position
        // 0.
        if ((jzDataSource.currentUrlIndex - 1) < 0) {
            Toast.makeText(mContext, "已经是第一集", Toast.LENGTH_SHORT).show();
        } else {
            changeUrl(jzDataSource.currentUrlIndex - 1, 0);
            Toast.makeText(mContext, "播放上一集", Toast.LENGTH_SHORT).show();
        }
    }

    public void cutChapt(int series) {
        // series counts from 1, so series 3 maps to index 2; picking the entry already playing
        // only shows a toast.
        if ((series - 1) == jzDataSource.currentUrlIndex) {
            Toast.makeText(mContext, "当前正在播放", Toast.LENGTH_SHORT).show();
        } else {
            changeUrl(series - 1, 0);
        }
    }


    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // Focus order is applied to the player returned by JzvdMgr.getSecondFloor(), not to this
        // view.
        startWindowFullscreenFocus(JzvdMgr.getSecondFloor());
    }

    public void startWindowFullscreenFocus(Jzvd jzvd) {
        // Kept so getJ and the listener overload of startWindowFullscreen can reach the
        // full-screen player.
        mJzvd = jzvd;
        // Posts 2 on entering full screen; playOnThisJzvd posts 0 when playback returns to this
        // view.
        LiveBus.getDefault().postEvent("JZVD_IS_FULL_SCREEN", 2);
        //全屏时设置遥控器按键的焦点顺序
        jzvd.findViewById(R.id.iv_custom_fullscreen).requestFocus();
        // The full-screen button leads up, down and left to next and right to back; forward stays
        // on itself.
        jzvd.findViewById(R.id.iv_custom_fullscreen).setNextFocusUpId(R.id.iv_play_next);
        jzvd.findViewById(R.id.iv_custom_fullscreen).setNextFocusDownId(R.id.iv_play_next);
        jzvd.findViewById(R.id.iv_custom_fullscreen).setNextFocusLeftId(R.id.iv_play_next);
        jzvd.findViewById(R.id.iv_custom_fullscreen).setNextFocusRightId(R.id.tv_full_screen_back);
        jzvd.findViewById(R.id.iv_custom_fullscreen).setNextFocusForwardId(R.id.iv_custom_fullscreen);

        // The back text leads up, down and right to previous, and left to the full-screen button.
        jzvd.findViewById(R.id.tv_full_screen_back).setNextFocusUpId(R.id.iv_play_previous);
        jzvd.findViewById(R.id.tv_full_screen_back).setNextFocusDownId(R.id.iv_play_previous);
        jzvd.findViewById(R.id.tv_full_screen_back).setNextFocusLeftId(R.id.iv_custom_fullscreen);
        jzvd.findViewById(R.id.tv_full_screen_back).setNextFocusRightId(R.id.iv_play_previous);
        jzvd.findViewById(R.id.tv_full_screen_back).setNextFocusForwardId(R.id.tv_full_screen_back);

        // Down moves from previous to rewind, forward, next and then the full-screen button; up
        // goes back from next to previous and from there to the back text.
        jzvd.findViewById(R.id.iv_play_previous).setNextFocusUpId(R.id.tv_full_screen_back);
        jzvd.findViewById(R.id.iv_play_previous).setNextFocusDownId(R.id.iv_play_rewind);

        jzvd.findViewById(R.id.iv_play_rewind).setNextFocusUpId(R.id.iv_play_previous);
        jzvd.findViewById(R.id.iv_play_rewind).setNextFocusDownId(R.id.iv_play_forward);

        jzvd.findViewById(R.id.iv_play_forward).setNextFocusUpId(R.id.iv_play_rewind);
        jzvd.findViewById(R.id.iv_play_forward).setNextFocusDownId(R.id.iv_play_next);

        jzvd.findViewById(R.id.iv_play_next).setNextFocusUpId(R.id.iv_play_forward);
        jzvd.findViewById(R.id.iv_play_next).setNextFocusDownId(R.id.iv_custom_fullscreen);

    }

    /**
     * Player set up by startWindowFullscreenFocus; while it is null or not a CustomJzvd, getJ
     * returns this view.
     */
    public Jzvd mJzvd;

    /** Told when the video played in full screen comes to its end. */
    public interface onCompletListener {
        void onNext();

        void onLast();

        void onMenu();
    }

    /**
     * Gets onNext each time onAutoCompletion runs on the player that holds it.
     */
    onCompletListener mCompletListener;
    /**
     * Resume position in milliseconds, used only while mLastPlayer is 1.
     */
    long seekToTime;
    int mLastPlayer;

    /** Full screen, with a listener for the end of the video and the title shown on top. */
    public void startWindowFullscreen(onCompletListener listener, String assetType, String cover, String title, String extra) {
        // Stored here and, after the switch, on the full-screen player too, because
        // onAutoCompletion reads the listener of whichever player finished.
        mCompletListener = listener;
        startWindowFullscreen();
        // mJzvd is set inside the call above; the type check makes sure the cast and the title
        // change only touch a CustomJzvd.
        if (mJzvd instanceof CustomJzvd) {
            ((CustomJzvd) mJzvd).mCompletListener = listener;
            ((CustomJzvd) mJzvd).titleTextView.setText(title);
        }
    }

    /** The full-screen player while there is one, else this one. */
    public CustomJzvd getJ() {
        return mJzvd instanceof CustomJzvd ? (CustomJzvd) mJzvd : this;
    }

    /** Shows the play button and the bottom bar (paused). */
    public void showBtn() {
        startButton.setVisibility(VISIBLE);
        bottomContainer.setVisibility(VISIBLE);
    }

    /** Hides the play button and the bottom bar (playing). */
    public void disBtn() {
        startButton.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
    }

    /** A new address is coming: the bar and times start again from zero. */
    public void setProgressStatus() {
        resetProgressAndTime();
    }

    /** lastPlayer 1: once playing, jump to time (ms), where the user stopped watching last time. */
    public void setSeekTime(long time, int lastPlayer) {
        seekToTime = time;
        mLastPlayer = lastPlayer;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Runs once: the flag is cleared before the seek, so after setSeekTime(90000, 1) the first
        // playing state jumps to 90 s and later ones, such as after a pause, do not.
        if (mLastPlayer == 1) {
            mLastPlayer = 0;
            JZMediaManager.seekTo(seekToTime);
        }
    }

    @Override
    public void playOnThisJzvd() {
        // Posts 0 under the full-screen key once playback is back on this view.
        super.playOnThisJzvd();
        LiveBus.getDefault().postEvent("JZVD_IS_FULL_SCREEN", 0);
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();

    }
}
