/*
 * Shows one video asset on a TV-style screen, using the asset id and type from the launching
 * intent. It sends three independent requests: one for the episode list, one for the collect state
 * and one for the details. The episode reply fills mapVideo and chaptersList, builds the episode
 * row and its page tabs, and starts the embedded Jzvd player. The details reply sets the title,
 * the summary and the trial flag, and supplies the fields used later for collecting and for the
 * history record. D-pad keys seek and toggle playback, buttons handle back, full screen and
 * collect, and destroy posts the last position and episode index as history.
 */
package com.lorreto.newfuxiyun.ui.education;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.ChaptersBean;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.choice.entity.VideoDetailsEntity;
import com.lorreto.newfuxiyun.ui.education.adapter.EpisodeAdapter;
import com.lorreto.newfuxiyun.ui.education.entity.CategoryEntity;
import com.lorreto.newfuxiyun.ui.education.jzplayer.CustomJzvd;
import com.lorreto.newfuxiyun.ui.education.jzplayer.JZMediaIjkplayer;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectAllEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.CollectSelectEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.PlayRecordEntity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.focus.FocusBorder;
import com.owen.tab.TvTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class VideoDetailsActivity extends BaseLifecycleActivity<HomepageViewModel> {
    @BindView(R.id.tab_layout)
    TvTabLayout tabLayout;
    @BindView(R.id.rv_episode)
    RecyclerView rvEpisode;
    @BindView(R.id.customJzvd)
    CustomJzvd customJzvd;
    @BindView(R.id.bn_back)
    Button bn_back;
    @BindView(R.id.bn_full_screen)
    Button bnFullScreen;
    @BindView(R.id.bn_collect)
    Button bnCollect;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle; //视频标题
    @BindView(R.id.tv_video_details)
    TextView tvVideoDetails; //视频介绍

    /**
     * Read from the launch extras; only setVideoData uses it, matching the play-record chapter id
     * against the chapter list of its first data item.
     */
    VideoDetailsEntity bean;
    CollectAllEntity.DataBean collectDetails;
    /**
     * Non-null only when the screen is opened from a play record; setVideoData then starts at the
     * episode whose chapter id matches.
     */
    PlayRecordEntity.DataBean.PageDataListBean playRecordBean;

    String cataId;
    String cataName;
    String catalogName;
    String chaptId;
    String chaptName;
    int conArgsId;
    String conImg;
    String conName;
    String contentProper;
    int cpId;
    FocusBorder mColorFocusBorder;

    /**
     * Key for the details, episode, collect-status, collect-delete and history requests.
     */
    private String assetId;
    private String assetType;
    List<String> listChapt = new ArrayList<>();
    /**
     * Kept from the episode reply and null until then; its index order is the one shared by
     * mapVideo, the adapter and the thumbnail lookup.
     */
    List<ChaptersBean.DataBean> chaptersList;
    /**
     * Last value posted on JZVD_IS_FULL_SCREEN; onKeyDown treats 2 as the state in which it seeks
     * and shows the control bar.
     */
    int currentScreen = 0;
    /**
     * Maps episode name to URL and is handed to JZDataSource. Insertion order keeps its indexes
     * aligned with chaptersList, but two episodes with the same name share one entry: the later
     * URL replaces the earlier one in the first one's slot.
     */
    LinkedHashMap<String, String> mapVideo = new LinkedHashMap<>();
    /**
     * Written by the thumbnail thread and read by the handler on the main thread after the message
     * arrives.
     */
    Bitmap bitmap = null;
    /**
     * Zero-based episode index, updated by list clicks and JZVD_CUT_CHAPT events, and sent as the
     * chapter id in the history record.
     */
    int currentVideoIndex = 0;
    int catalogConId = 0;
    /**
     * Set only by a details reply with the expected result code; collecting and the history record
     * are skipped while it is null.
     */
    ContentDetailsBean.DataBean detailsData;
    /**
     * Trial flag from the details reply, compared against "1" when an episode is clicked.
     */
    private String allowFree;

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        super.initViews(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        //获取从外部传过来的详情数据参数
        bean = (VideoDetailsEntity) bundle.getSerializable("INTENT_EVENT_KEY_CONTENT_DETAILS");
        catalogConId = bundle.getInt("conId");
        contentBean = (CategoryEntity.DataBean) bundle.getSerializable("INTENT_EVENT_KEY_CONTENT");
        collectDetails = (CollectAllEntity.DataBean) bundle.getSerializable("EVENT_KEY_COLLECT_DETAILS");
        playRecordBean = (PlayRecordEntity.DataBean.PageDataListBean) bundle.getSerializable("INTENT_EVENT_PLAYRECORD_DETAILS");
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        // The three requests run independently, so their callbacks can arrive in any order; only
        // the episode callback creates the adapter and starts playback.
        getVideoChapters(assetId, assetType);  //获取视频集数列表
        setVideoCollectStatus(assetId); //获取视频收藏状态
        getContentDetails(); //获取内容详情信息
        // Gives D-pad navigation a starting focus on the full-screen button.
        bnFullScreen.requestFocus();
    }

    /**
     * 获取视频内容详情信息
     */
    @SuppressLint("CheckResult")
    private void getContentDetails() {
        // Only a reply whose resultCode equals "00000000" fills detailsData, the title and the
        // summary; any other code shows a toast and leaves detailsData null.
        OkGoHttpUtils.getContentDetailsData(this, "http://api.service.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                Log.e("getContentDetails", "onCallBack: " + Json);
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(Json, ContentDetailsBean.class);
                if ("00000000".equals(contentDetailsBean.getResultCode())){
                    detailsData = contentDetailsBean.getData();
                    allowFree = detailsData.getAllow_free(); //是否允许试看
                    tvVideoTitle.setText(detailsData.getTitle());
                    // The summary is treated as a page address whose text is fetched separately,
                    // not shown as it is.
                    getVideoIntroText(detailsData.getSummary());

                }else {
                    ToastUtils.showToast("获取详情异常");
                }

            }

        });

    }

    /**
     * 获取视频集数列表
     */
    @SuppressLint("CheckResult")
    private void getVideoChapters(String mAssetId, String mAssetType){
        // Same request helper as the details call but with the asset-part path, returning the
        // episode list.
        OkGoHttpUtils.getContentDetailsData(this, "http://api.service.example:51317/api/data/asset-part", mAssetId, mAssetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                Log.e("获取视频集数", "onCallBack: " + Json);
                // A failed request leaves videoBean null, which falls into the toast branch
                // without parsing.
                ChaptersBean videoBean = Success ? new Gson().fromJson(Json, ChaptersBean.class) : null;
                if (videoBean != null && videoBean.getResultCode().equals("00000000")){
                    chaptersList = videoBean.getData();
                    // Builds the lookups in response order, so index i in listChapt, mapVideo and
                    // chaptersList refers to the same episode as long as names do not repeat.
                    for (int i = 0; i < chaptersList.size(); i++) {
                        listChapt.add(chaptersList.get(i).getHttp());
                        mapVideo.put(chaptersList.get(i).getChapt_name(),chaptersList.get(i).getHttp());
                    }
                    // Order matters: setChaptAdapter creates adapter, and setVideoData calls
                    // adapter.updateCurrent when resuming from a play record.
                    setDisplayData();
                    setChaptAdapter(chaptersList); //适配集数
                    setVideoData();
                }else {
                    ToastUtils.showToast("获取视频剧集异常");
                }
            }

        });
    }

    /**
     * 获取简介，根据HTTP文本获取
     */
    private void getVideoIntroText(String introHtml){
        // Runs on a worker thread because Android rejects network access on the main thread; the
        // text is posted back with runOnUiThread since views may only be changed there.
        new Thread(()->{
            try {
                // Downloads and parses the page; only the text of the body element is kept, with
                // tags stripped by Jsoup's text().
                Document document = Jsoup.connect(introHtml).get();
                Elements media_blog = document.getElementsByTag("body");
                String videoIntroText = media_blog.text();
                runOnUiThread(() -> tvVideoDetails.setText("简介："+videoIntroText));

            } catch (Exception e) {
                // Any failure, including a summary that is not a valid address, is only logged,
                // and the introduction label keeps its layout text.
                e.printStackTrace();
            }

        }).start();
    }

    private void setDisplayData(){
        Drawable drawableFullscreen = getResources().getDrawable(R.mipmap.img_bn_fullscreen);
        Drawable drawableCollect = getResources().getDrawable(R.mipmap.img_collect);
        // setCompoundDrawables draws with each drawable's current bounds, so they are set first;
        // these are 20 and 25 pixel squares, not dp.
        drawableFullscreen.setBounds(0, 0, 20, 20);
        drawableCollect.setBounds(0, 0, 25, 25);
        bnFullScreen.setCompoundDrawables(drawableFullscreen, null, null, null);
        bnCollect.setCompoundDrawables(drawableCollect, null, null, null);
    }

    private boolean mShouldScroll;
    private int mToPosition;

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observed with this activity as lifecycle owner, so updates stop reaching it once it is
        // destroyed.
        LiveBus.getDefault().subscribe("JZVD_IS_FULL_SCREEN", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                currentScreen = integer;
            }
        });

        LiveBus.getDefault().subscribe("JZVD_CUT_CHAPT", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                currentVideoIndex = integer; //集数
                // Requires adapter, which exists only after the episode reply has arrived.
                adapter.updateCurrent(integer);
            }
        });

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_details;
    }

    EpisodeAdapter adapter;

    /**
     * 集数列表
     */
    public void setChaptAdapter(List<ChaptersBean.DataBean> chaptersDataList) {
        Log.e("setChaptAdapter","chaptersDataList: "+new Gson().toJson(chaptersDataList));

        // Episode clicks pass through this override, which gates switching on EVENT_KEY_ENDTIME
        // before moving the player.
        adapter = new EpisodeAdapter(VideoDetailsActivity.this, chaptersDataList) {
            @Override
            public void playerVideo(int position) {
                super.playerVideo(position);
                // A zero EVENT_KEY_ENDTIME blocks switching episodes and only shows the
                // no-permission toast.
                if (Constant.EVENT_KEY_ENDTIME == 0){
                    ToastUtils.showToast("您暂时没有观看权限，请联系管理员！");
                }else {
                    // The player receives position+1, so clicking the first item sends 1, while
                    // currentVideoIndex keeps the zero-based position.
                    customJzvd.cutChapt(position+1);
                    currentVideoIndex = position;
                    if (allowFree.equals("1")){ //运营商限制试看
                        chaptersList.get(position).getChapt_free().equals("0");
                    }

                }

            }
        };
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEpisode.setLayoutManager(manager);
        rvEpisode.setAdapter(adapter);
        // Example with 23 episodes: pageNum is 2 and pageNumOffset is 3, giving tabs 1—10集 and
        // 11—20集, then a last tab starting at 23-(3-1)=21, that is 21—23集. With 21 episodes the
        // remainder is 1 and the last tab reads 21集. An empty list adds no tabs.
        int chaptNum = chaptersDataList.size();
        int pageNum = chaptersDataList.size()/10;
        int pageNumOffset = chaptersDataList.size()%10;
        for (int i = 1; i <= pageNum; i++) {
            tabLayout.addTab(tabLayout.newTab().setText((i-1)*10+1 + "—" + i*10 + "集"));
        }
        if (pageNumOffset!=0){
            tabLayout.addTab(tabLayout.newTab().setText(pageNumOffset == 1?chaptNum+"集":(chaptNum-(pageNumOffset-1))+"—"+chaptNum+"集"));
        }
        // The first tab is selected before the listener is added, so this initial selection does
        // not start a scroll.
        tabLayout.selectTab(0);
        tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                int position = tab.getPosition();
                // SNAP_TO_START lands the target episode at the left edge, so a page tab shows its
                // first episode first.
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(rvEpisode.getContext()) {
                            @Override
                            protected int getHorizontalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }

                            @Override
                            protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };
                int toPosition;
                // Tab n maps to episode index n*10, the first item of that page; for example tab 2
                // of 23 episodes scrolls to index 20, and chaptNum-1 is the upper bound.
                if (position==0){
                    toPosition = 0;
                }else{
                    toPosition = position*10 > chaptNum? chaptNum-1 : position*10;
                }
                linearSmoothScroller.setTargetPosition(toPosition);
                manager.startSmoothScroll(linearSmoothScroller);
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }

        });

    }
    /**
     * Created on the main thread with the default constructor, so it is bound to that thread's
     * looper and lets the worker thread hand the frame to Glide on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                Glide.with(App.getAppContext())
                        .load(new BitmapDrawable(bitmap))
                        .centerCrop()
                        .into(customJzvd.thumbImageView);
            }
        }
    };

    public void setVideoData() {
        // JZDataSource takes the ordered name-to-URL map; currentUrlIndex picks the entry that
        // plays first.
        JZDataSource dataSource = new JZDataSource(mapVideo);
        if(playRecordBean!=null){
            //设置播放记录的集
            for (int i = 0; i < bean.getData().get(0).getChapts().size(); i++) {
                if (bean.getData().get(0).getChapts().get(i).getArgsChapterId() == playRecordBean.getChaptId()) {
                    dataSource.currentUrlIndex = i;
                    adapter.updateCurrent(i);
                }
            }
        }else{
            dataSource.currentUrlIndex = 0;
        }
        dataSource.headerMap.put("key", "value");
        // The source is set in normal window mode, and the media interface is switched to the
        // IjkPlayer-based one before startVideo, so playback uses it.
        customJzvd.setUp(dataSource, Jzvd.SCREEN_WINDOW_NORMAL);
        CustomJzvd.setMediaInterface(new JZMediaIjkplayer()); //使用IjkPlayer
        new Thread(new Runnable() {
            @SneakyThrows
            @Override
            public void run() {
                // The preview frame is grabbed on a worker thread because setDataSource with a URL
                // can block on the network.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    Map<String, String> headers = new HashMap<>();
                    // Always uses the first episode's URL, whichever episode is set to play.
                    retriever.setDataSource(chaptersList.get(0).getHttp(), headers);
                    // The time argument is in microseconds, so 10000000 asks for the sync frame
                    // closest to 10 seconds.
                    bitmap = retriever.getFrameAtTime(10000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Releases the retriever on success and on failure alike; on failure no
                    // message is sent and the thumbnail stays as it was.
                    retriever.release();
                }
            }

        }).start();
        customJzvd.startVideo();
    }

    /**
     * Mirrors the collect state on the server, chooses between adding and deleting when the
     * collect button is clicked, and is changed only by the three collect callbacks.
     */
    private boolean isCollect = false;
    CollectSelectEntity hasCollect;
    /**
     * 添加收藏
     *
     * @param cpId         //cp的ID
     * @param contentImg   //图片地址
     * @param contentName  //收藏标题名称
     */
    private void insertCollect(String collType, String assetId, String cpId, String contentImg,
                               String dataType, String assetType, String contentName) {
        OkGoHttpUtils.getInsertCollect(collType, assetId, cpId, contentImg, dataType, assetType,
                contentName, (Success, time, Json) -> {
                    Log.e("CollectEntity", "添加收藏 = " + Json);
                    if (Success) {
                        CollectBean collectBean = new Gson().fromJson(Json, CollectBean.class);
                        // Counts as collected only when both resultCode and resultMsg match; a
                        // network failure changes neither the flag nor the label.
                        isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS");
                        if (isCollect) {
                            ToastUtils.showToast("收藏成功");
                            bnCollect.setText("已收藏");
                            isCollect = true;
                        } else {
                            ToastUtils.showToast("收藏失败");
                            bnCollect.setText("收藏");
                            isCollect = false;
                        }
                    } else {
                        ToastUtils.showToast("网络异常");
                    }

                });
    }

    /**
     * 取消收藏
     */
    boolean isCanceled = false;

    private void deleteVideoCollect(String collType, List<String> ids) {
        OkGoHttpUtils.getCancelCollect(collType, ids, (Success, time, Json) -> {
            if (Success) {
                try {
                    JSONObject jsonObject = new JSONObject(Json);
                    // Only a matching resultCode and resultMsg switch the state back to not
                    // collected; any other reply changes nothing and shows no message.
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        bnCollect.setText("收藏");
                        isCollect = false;
                        ToastUtils.showToast("取消收藏");
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or that lacks one of the keys, throws JSONException
                    // here and is only logged.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 获取收藏状态
     */
    private void setVideoCollectStatus(String mAssetId) {
        OkGoHttpUtils.getCollectStatus(mAssetId, (Success, time, Json) -> {
            if (Success) { //是否收藏
                try {
                    JSONObject jsonObject = new JSONObject(Json);
                    // Counts as collected only when the data string is exactly 已收藏 as well as the
                    // codes matching; every other successful reply shows 收藏.
                    isCollect = jsonObject.getString("resultCode").equals("00000000") &&
                            jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        bnCollect.setText("已收藏");
                        isCollect = true;
                    } else {
                        bnCollect.setText("收藏");
                        isCollect = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    @OnClick({R.id.bn_back, R.id.bn_full_screen, R.id.bn_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_back:
                onBackPressed();
                break;
            case R.id.bn_full_screen:
                customJzvd.startWindowFullscreen();
                break;
            case R.id.bn_collect: //收藏
                List<String> idLists = new ArrayList<>();
                // The id is wrapped in literal double quotes before it goes to the delete request.
                idLists.add("\"" + assetId + "\"");
                if (!isCollect) {
                    // Adding needs the details reply, so until it arrives a click while not
                    // collected does nothing; the asset type is passed as both data type and asset
                    // type.
                    if (detailsData != null) {
                        insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getAsset_type(), detailsData.getAsset_type(), detailsData.getTitle());
                    }
                } else {
                    deleteVideoCollect("1", idLists);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, any key first reveals the hidden bottom bar, moves focus to its back
        // control and schedules hiding after five seconds.
        if (currentScreen == 2 && (customJzvd.mJzvd.bottomContainer.getVisibility()==View.GONE||customJzvd.mJzvd.bottomContainer.getVisibility()==View.INVISIBLE)) {//如果不显示，设置为显示，并且获取焦点
            customJzvd.mJzvd.bottomContainer.setVisibility(View.VISIBLE);
            customJzvd.mJzvd.findViewById(R.id.tv_full_screen_back).requestFocus();
            customJzvd.mJzvd.bottomContainer.postDelayed(new Runnable() { //5秒后隐藏
                @Override
                public void run() {
                    customJzvd.mJzvd.bottomContainer.setVisibility(View.GONE);
                }
            }, 5 * 1000);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: //左
                if (currentScreen == 2) {
                    // Seeks relative to the current position in milliseconds, so 10 * 1000 is ten
                    // seconds back.
                    JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() - 10 * 1000); //快退10秒
                    if (customJzvd.mJzvd.bottomContainer.getVisibility()==View.GONE||customJzvd.mJzvd.bottomContainer.getVisibility()==View.INVISIBLE){ //不显示
                        customJzvd.mJzvd.bottomContainer.setVisibility(View.VISIBLE);
                        customJzvd.mJzvd.findViewById(R.id.tv_full_screen_back).requestFocus();
                        customJzvd.mJzvd.bottomContainer.postDelayed(new Runnable() { //5秒后隐藏
                            @Override
                            public void run() {
                                customJzvd.mJzvd.bottomContainer.setVisibility(View.GONE);
                            }
                        }, 5 * 1000);
                    }
                }

                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT://右键
                if (currentScreen == 2) {
                    // Seeks ten seconds forward, only in full screen; in the normal window left
                    // and right only reach super.onKeyDown.
                    JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() + 10 * 1000); //快进10秒
                    if (customJzvd.mJzvd.bottomContainer.getVisibility()==View.GONE||customJzvd.mJzvd.bottomContainer.getVisibility()==View.INVISIBLE){ //不显示
                        customJzvd.mJzvd.bottomContainer.setVisibility(View.VISIBLE);
                        customJzvd.mJzvd.findViewById(R.id.tv_full_screen_back).requestFocus();
                        customJzvd.mJzvd.bottomContainer.postDelayed(new Runnable() { //5秒后隐藏
                            @Override
                            public void run() {
                                customJzvd.mJzvd.bottomContainer.setVisibility(View.GONE);
                            }
                        }, 5 * 1000);
                    }
                }

                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Toggles play and pause in both screen modes.
                if (JZMediaManager.isPlaying()) {
                    JZMediaManager.pause();
                } else {
                    JZMediaManager.start();
                }
                break;
            default:
                break;
        }
        // Every key still reaches super.onKeyDown, so the handling above never consumes the event.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving full screen, the activity
        // stays open.
        if (CustomJzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved before all players are released; a zero or negative value keeps
        // any position saved earlier.
        long position = customJzvd.getCurrentPositionWhenPlaying();
        if (position > 0) {
            lastViewPosition = position + "";
        }
        // Releases every Jzvd player, so playback stops whenever the screen is paused.
        CustomJzvd.releaseAllVideos();
    }

    String lastViewPosition;
    CategoryEntity.DataBean contentBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The position saved in onPause, or else read from the player, is sent as a string.
        if (lastViewPosition == null) {
            lastViewPosition = customJzvd.getCurrentPositionWhenPlaying()+"";
        }
        long currentTime = System.currentTimeMillis();
        // Skipped when details never loaded; otherwise it sends the zero-based episode index as
        // chaptId, asset type twice and an empty ip.
        if (detailsData!=null){
            addHistoryRecode(assetId, assetType, assetType, "",
                    String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(),
                    currentVideoIndex+"", lastViewPosition);
        }


    }

    /**
     * 插入历史记录
     */
    private void addHistoryRecode(String assetId, String assetType, String dataType, String ip, String cpId,
                                  String contentImg, String contentName, String chaptId, String lastPlayTime) {
        // The reply is only logged, with no retry or change to the screen.
        OkGoHttpUtils.getAddHistory(this,assetId, assetType, dataType, ip, cpId, contentImg, contentName, chaptId, lastPlayTime, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                Log.e("添加历史记录", "onCallBack: " + Json);

            }

        });
    }
}
