/*
 * Shows and plays one video asset named by the launching intent's "asset_id" and "asset_type",
 * through a chain of network callbacks: details, then viewing history, then the episode list, then
 * the play link, then the player. The callbacks share state in fields: assetName,
 * currentVideoIndex and lastViewPosition, which are written by earlier steps and read by later
 * ones. A ViewPager with five recommendation pages sits under the player, and an item posted to
 * the shared view model replaces this page with the activity that matches its type. On destroy,
 * the page reports history and browsing time if the details were loaded.
 */
package com.lorreto.newfuxiyun.ui.home.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ChaptersBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.PlayRecordBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.column.ContentDetailActivity;
import com.lorreto.newfuxiyun.ui.column.fragment.VedioTuiFragment;
import com.lorreto.newfuxiyun.ui.home.adapter.VedioUrlAdapter;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * 视频播放页面
 */
public class VideoActivity extends AppCompatActivity {
    /**
     * Null until the episode request succeeds; it is indexed by currentVideoIndex both for the
     * first play and for adapter clicks.
     */
    List<ChaptersBean.DataBean> chaptersList;
    private String assetType;
    private String assetId;
    ContentDetailsBean.DataBean detailsData;
    ImageView close;
    VedioUrlAdapter vedioUrlAdapter;
    JzvdStd videoPlayer;
    PlayRecordBean playRecordBean;
    SharedViewModel model;

    private int sell_price;
    private int give_point;
    private String allowFree;
    private String orderType;
    private int totalAmount;
    private String playVideoUrl;
     private String assetName;
     /**
      * Resume offset kept as a string. History sets it with any fractional part cut off, onPause
      * sets it from the player, and getVideoId parses it into a long, falling back to 0.
      */
     private String lastViewPosition = "0";
     private String isFree = "0";
     String recommendType = "";
     /**
      * Collects each chapter's http value. It grows on every successful episode request and is
      * never cleared.
      */
     List<String> listChapt = new ArrayList<>();
     LinkedHashMap videoMap = new LinkedHashMap();
     /**
      * Set from the history chaptId, reset to 0 when out of range, and updated on episode clicks.
      * onDestroy sends it as the chapter id.
      */
     private int currentVideoIndex = 0; // 当前视频在列表中的位置 默认第0集
     private ViewPager viewPager;
     private TabLayout tableLayout;
     private List<String> tags;
     TextView title,tvTitle;
     private RecyclerView rvEpisode;
     private List<Fragment> fragmentList;
     private ViewpagerAdapter adapter;
     VedioTuiFragment fragment1,fragment2,fragment3,fragment4,fragment5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏，全屏
        // Start of the browsing period, as epoch milliseconds. It is stored statically on Constant
        // and paired with Constant.endtime in onDestroy.
        Constant.starttime = String.valueOf(System.currentTimeMillis());
        setContentView(R.layout.activity_video);
        close = findViewById(R.id.close);
        videoPlayer = findViewById(R.id.videoPlayer);
        rvEpisode = findViewById(R.id.rvEpisode);
        title = findViewById(R.id.title);
        tvTitle = findViewById(R.id.tvTitle);
        tvVideoDetails = findViewById(R.id.tvVideoDetails);
        Intent intent = getIntent();
        assetId = intent.getStringExtra("asset_id");
        assetType = intent.getStringExtra("asset_type");
        Log.e("视频播放","1111asset_id: "+assetId);
        Log.e("视频播放","1111asset_type: "+assetType);
        // Static Jzvd flag, so it turns off the library's own position saving for every player.
        // Resuming relies only on lastViewPosition and seekToInAdvance.
        Jzvd.SAVE_PROGRESS = false;//  不保存视频播放位置


        model = new ViewModelProvider(this).get(SharedViewModel.class);
        // Relaunches for the chosen item by type: "0" opens a new VideoActivity, "2"
        // BookReadActivity and "4" PDFReadActivity. Any other type, such as "3", opens
        // ContentDetailActivity. finish() then removes this page, so back does not return to it.
        model.getData2().observe(this, item -> {
            Intent intent1 = new Intent();
            intent1.putExtra("asset_id", item.getAsset_id());
            intent1.putExtra("asset_type", item.getAsset_type());
            switch (item.getAsset_type()) {
                case "0": //视频
                    intent1.setClass(VideoActivity.this, VideoActivity.class);
                    break;
                case "2"://电子书
                    intent1.setClass(VideoActivity.this, BookReadActivity.class);
                    break;
                case "4"://期刊
                    intent1.setClass(VideoActivity.this, PDFReadActivity.class);
                    break;
                default://文物、字画等
                    intent1.setClass(VideoActivity.this, ContentDetailActivity.class);
                    break;
            }
            startActivity(intent1);
            finish();
        });
        viewPager = findViewById(R.id.viewPager);
        tableLayout = findViewById(R.id.tableLayout);
        // Tab to page and page to tab listeners keep the two in step in both directions. Tabs are
        // not created from the adapter here.
        tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));
        // Starts the request chain; every later step runs from inside a callback.
        getContentDetails();//获取视频详情
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hides the navigation and status bars again after a configuration change such as
        // rotation, so the player stays full screen.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    TextView tvVideoDetails;
    /**
     * When the request succeeds with the expected result code, fills both title views, starts the
     * intro fetch, builds the recommendation pages from the first category, queries history and
     * then logs the click. When isSuc is false, nothing happens at all.
     */
    private void getContentDetails() {
        OkGoHttpUtils.getContentDetailsData(this,"http://api.service.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuc, long time, String msg) {
                Log.e("视频播放", "视频详情: " + msg);
                if (isSuc) {
                    ContentDetailsBean contentDetailsBean = new Gson().fromJson(msg, ContentDetailsBean.class);
                    if (contentDetailsBean.getResultCode().equals("00000000")) {
                        detailsData = contentDetailsBean.getData();
                        assetName = detailsData.getTitle();
                        title.setText(assetName);
                        tvTitle.setText(assetName);
                        tags = detailsData.getTags();
                        getVideoIntroText(detailsData.getSummary());//获取视频简介文本内容
                        // Made fresh here because initData only appends the five fragments.
                        fragmentList = new ArrayList<>();
                        initData(contentDetailsBean.getData().getCategories().get(0).getCategoryId());
                        // History must come before the episode list, because it decides which
                        // episode and offset play first.
                        selectHistoryRecode(assetId);//查询该视频历史记录
                        StringBuilder stringBuilder = new StringBuilder();
                        String label = detailsData.getCategories().get(0).getLabel();
                        //组织tags 形如rand1,rand2,rand3
                        for (int i = 0; i < detailsData.getTags().size(); i++) {
                            stringBuilder.append(detailsData.getTags().get(i));
                            stringBuilder.append(",");
                        }
                        // Joins the tags with commas and drops the trailing one: ["a","b"] becomes
                        // "a,b," and then "a,b". An empty tag list gives "".
                        String tags = stringBuilder.length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : "";
                        // The asset id is sent as both asset id and content id. The first
                        // category's label goes in the categoryId slot.
                        saveClickCount(detailsData.getAsset_id(), label, detailsData.getAsset_id(), tags,assetName);//记录视频点击次数
                    } else {
                        ToastUtil.INSTANCE.showToast(contentDetailsBean.getResultMsg());
                    }
                }
            }
        });
    }

    /**
     * 记录视频点击次数
     */
    private void saveClickCount(String assetId, String categoryId, String contentId, String tags,String assetName) {
        OkGoHttpUtils.saveClickAssetData(assetId, categoryId, contentId, tags,assetName, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuc, long time, String msg) {
                Log.e("saveClickCount", "onCallBack: " + msg);
            }
        });
    }

    /**
     * 查询视频历史记录
     */
    private void selectHistoryRecode(String assetId) {
        // Takes chaptId as the start index and lastPlayTime as the offset, cutting it at the first
        // dot: "12345.6" becomes "12345". The episode list is requested only when this call
        // succeeds, so a failed history query leaves nothing to play.
        OkGoHttpUtils.getForIdSelectHis(this,assetId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuc, long time, String msg) {
                Log.e("视频播放", "查询历史记录: " + msg);
                if (isSuc) {
                    playRecordBean = new Gson().fromJson(msg, PlayRecordBean.class);
                    if (playRecordBean != null) {
                        if (playRecordBean.getData() != null) {
                            currentVideoIndex = playRecordBean.getData().getChaptId();
                            if (playRecordBean.getData().getLastPlayTime().contains(".")){
                                lastViewPosition = playRecordBean.getData().getLastPlayTime().substring(0,playRecordBean.getData().getLastPlayTime().indexOf("."));
                            }else {
                                lastViewPosition = playRecordBean.getData().getLastPlayTime();
                            }
                        }else {
                            // No stored record, so play starts from the first episode.
                            // lastViewPosition keeps its default of "0".
                            currentVideoIndex = 0;
                        }
                    }else {
                        currentVideoIndex = 0;
                    }
                    getVideoChapters(assetId, assetType);//获取视频集数
                }
            }
        });

    }



    /**
     * 获取视频集数列表
     */
    private void getVideoChapters(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(this,"http://api.service.example:51317/api/data/asset-part", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuc, long time, String msg) {
                Log.e("视频播放", "获取视频集数: " + msg);
                if (isSuc) {
                    ChaptersBean chaptersBean = new Gson().fromJson(msg, ChaptersBean.class);
                    if (chaptersBean.getResultCode().equals("00000000")) {
                        chaptersList = chaptersBean.getData();
                        // Copies each chapter's http value in list order, so index i here matches
                        // chapter i.
                        for (int i = 0; i < chaptersList.size(); i++) {
                            listChapt.add(chaptersList.get(i).getHttp());
                        }
                        vedioUrlAdapter = new VedioUrlAdapter(VideoActivity.this, chaptersList);
                        // A click sets the index and requests that chapter's link with isChange
                        // true. This swaps the source through changeVideoData instead of resuming
                        // at the stored offset.
                        vedioUrlAdapter.setOnItemClickListener(new VedioUrlAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                currentVideoIndex = position;
                                getVideoId(chaptersList.get(position).getAsset_id(),chaptersList.get(position).getChapt_id(),position,true);
                            }
                        });
                        rvEpisode.setLayoutManager(new LinearLayoutManager(VideoActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        // Guards against a history index past the end: chaptId 5 with 3 episodes
                        // plays episode 0.
                        if (currentVideoIndex >= chaptersList.size()) {
                            currentVideoIndex = 0;
                        }
                        // The index is given to the adapter before it is attached, so the first
                        // bind already sees it.
                        vedioUrlAdapter.setP(currentVideoIndex);
                        rvEpisode.setAdapter(vedioUrlAdapter);
                        // The first play uses isChange false, so the player is set up from scratch
                        // and seeks to the offset from history.
                        getVideoId(chaptersList.get(currentVideoIndex).getAsset_id(),chaptersList.get(currentVideoIndex).getChapt_id(),currentVideoIndex,false);
                    }
                }
            }
        });
    }

    /**
     * 获取视频播放链接
     */
    private void getVideoId(String assetId, String chaptId, int cur,boolean isChange) {
        // A second request turns the asset and chapter ids into a playable URL. It is applied only
        // on success with the expected result code; otherwise the current video keeps playing.
        OkGoHttpUtils.getVideoPlayLink(assetId, chaptId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuc, long time, String msg) {
                Log.e("视频播放", "二次获取播放串: " + msg);
                if (isSuc) {
                    NormalBean normalBean = new Gson().fromJson(msg, NormalBean.class);
                    if (normalBean.getResultCode().equals("00000000")) {
                        playVideoUrl = normalBean.getData();
                        if (isChange){
                            changeVideoData(playVideoUrl);
                        }else {
                            videoPlayer.setUp(playVideoUrl, assetName, Jzvd.SCREEN_WINDOW_NORMAL);
                            try {
                                // A non-numeric stored offset (for example an empty string) falls
                                // back to starting at 0 instead of throwing.
                                videoPlayer.seekToInAdvance = Long.parseLong(lastViewPosition);
                            } catch (NumberFormatException e) {
                                videoPlayer.seekToInAdvance = 0;
                            }
                            videoPlayer.startVideo();
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the old offset when the player reports 0 or less, so pausing before playback
        // begins does not erase the position from history.
        long position = videoPlayer.getCurrentPositionWhenPlaying();
        if (position > 0) {
            lastViewPosition = String.valueOf(position);
        }
        // Static release of every Jzvd player, done before the activity may be destroyed.
        // onDestroy then reports the offset saved just above.
        Jzvd.releaseAllVideos();//页面暂停时释放视频资源
        Jzvd.setVideoImageDisplayType(0);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, for example to leave its full-screen mode, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    String videoIntroText;

    /**
     * 获取视频简介文本
     */
    private void getVideoIntroText(final String url) {
        // Network access cannot run on the main thread, so the summary URL is fetched on a plain
        // thread. Only the text of the body is kept, prefixed "简介：", and it is posted back to the
        // UI thread. Any failure is printed and leaves the intro view unchanged.
        new Thread(() -> {
            Document doc = null;
            try {
                doc = Jsoup.connect(url).get();
                videoIntroText = doc.getElementsByTag("body").text();
                final String introText = "简介：" + videoIntroText;
                // 视图只能在主线程更新
                runOnUiThread(() -> tvVideoDetails.setText(introText));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 更改视频数据源
     */
    private void changeVideoData(String path) {
        // Builds a one-URL source at index 0 with a fixed header entry. changeUrl is given offset
        // 0, so a switched episode starts from its beginning.
        JZDataSource jzDataSource = new JZDataSource(path);
        jzDataSource.currentUrlIndex = 0;
        jzDataSource.headerMap.put("key", "value");
        videoPlayer.changeUrl(jzDataSource, 0);
    }

    private void initData(String categoryId) {
        // The type codes match the switch in onCreate. The first two pages both use "3" and differ
        // only in their label, and the page order follows the order of the adds below.
        fragment1 = new VedioTuiFragment("3", categoryId,"文物");
        fragment2 = new VedioTuiFragment("3", categoryId,"字画");
        fragment3 = new VedioTuiFragment("0", categoryId,"视频");
        fragment4 = new VedioTuiFragment("2", categoryId,"电子书");
        fragment5 = new VedioTuiFragment("4", categoryId,"期刊");
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        adapter = new ViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Each page reports its content height, and the pager is resized to that height plus 100
        // pixels. Whichever page reports last sets the height.
        fragment1.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams layoutParams= viewPager.getLayoutParams();
                layoutParams.height = height+100;
                viewPager.setLayoutParams(layoutParams);
            }
        });
        fragment2.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams layoutParams= viewPager.getLayoutParams();
                layoutParams.height = height+100;
                viewPager.setLayoutParams(layoutParams);
            }
        });
        fragment3.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams layoutParams= viewPager.getLayoutParams();
                layoutParams.height = height+100;
                viewPager.setLayoutParams(layoutParams);
            }
        });
        fragment4.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams layoutParams= viewPager.getLayoutParams();
                layoutParams.height = height+100;
                viewPager.setLayoutParams(layoutParams);
            }
        });
        fragment5.setListener(new VedioTuiFragment.geiHightListener() {
            @Override
            public void getHight(int height) {
                ViewGroup.LayoutParams layoutParams= viewPager.getLayoutParams();
                layoutParams.height = height+100;
                viewPager.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("TTTA","start_onDestroy");
        // Both reports below are sent only when the details request succeeded. Otherwise the end
        // time is recorded but not sent.
        Constant.endtime = String.valueOf(System.currentTimeMillis());
        if (detailsData != null) {
            // assetType is passed as both the type and the category name, with an empty category
            // path. The rights id serves as the asset code, and currentVideoIndex as the chapter
            // id.
            addHistoryRecode(assetId, assetType, assetType, "", String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(),
                    String.valueOf(currentVideoIndex), isFree, lastViewPosition);
            String code = String.valueOf(detailsData.getRights_id());
            String label = detailsData.getCategories().get(0).getLabel();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                stringBuilder.append(detailsData.getTags().get(i));
                stringBuilder.append(",");
            }
            // Same comma join as in getContentDetails: ["x"] gives "x" and no tags give "".
            String tags = stringBuilder.length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : "";
            // Sends the start and end times from Constant along with tags, label and rights code.
            // The response is only logged.
            OkGoHttpUtils.getBrowsingTimeRecordData(this, assetId, assetType, Constant.starttime, Constant.endtime, tags, label, code,assetName, new onJsonCallBack() {
                @Override
                public void onCallBack(boolean isSuc, long time, String msg) {
                    Log.e("视频播放", "浏览时长: " + msg);
                }
            });
        }
    }

    /**
     * 添加历史记录
     */
    private void addHistoryRecode(String assetId, String assetType, String categoryName, String categoryPath, String assetCode, String assetPic, String assetName, String chapterId, String isFree, String lastViewPosition) {
        // An empty string fills the argument between isFree and lastViewPosition. The response is
        // only logged, and a failure is not retried.
        OkGoHttpUtils.getAddHistory(this,assetId, assetType, categoryName, categoryPath, assetCode, assetPic, assetName, chapterId, isFree, "", lastViewPosition, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuc, long time, String msg) {
                Log.e("视频播放", "添加历史记录onCallBack: " + msg);
            }
        });
    }
}
