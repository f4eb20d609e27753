/*
 * Shows the detail page of one audio asset and starts its playback. initViews reads assetId and
 * assetType from the launching intent and fires three asynchronous requests: the chapter list, the
 * favourite status and the content details. The details callback then starts the recommendation
 * request and a background fetch of the intro text, and each callback fills only its own views and
 * fields. Every onResume re-queries the play record, which sets currentAudioIndex and
 * lastViewPosition; the play button and the episode list both pass these to AudioTypeActivity.
 * Chapters are grouped into tabs of ten, and tab selection, episode clicks and list focus share
 * isClick, currentAudioIndex and tabNextselectPosition to decide where the list scrolls. When
 * Constants.BIND_MORESCREEN is set, many user actions are also reported through MorescreenFun with
 * a numeric action code.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.audio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;

import com.bumptech.glide.Glide;
import com.lorreto.library3.view.DetailMoreDialog;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.search.SearchActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.adapter.EpisodeAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.adapter.VideoDetailsRecommedAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.entity.ChaptersBean;
import com.lorreto.newfuxiyun.bean.PlayRecordBean;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.DetailsRecoBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.focus.FocusBorder;
import com.owen.tab.TvTabLayout;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * @Description: 音频详情页
 */
public class AudioDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_audiodetail_more)
    TextView tvAudiodetailMore;
    @BindView(R.id.tv_audio_details)
    TextView tvAudioDetails;
    @BindView(R.id.audio_details_recommend)
    TvRecyclerView audioDetailsRecommend;
    @BindView(R.id.tv_audio_author)
    TextView tvAudioAuthor;
    @BindView(R.id.play_audio)
    Button playAudio;
    @BindView(R.id.audioPlayRecordsText)
    TextView audioPlayRecordsText;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.audio_tab_layout)
    TvTabLayout audioTabLayout;
    @BindView(R.id.audio_cover)
    ImageView audio_cover;
    @BindView(R.id.rv_episode)
    TvRecyclerView2 rvEpisode;
    EpisodeAdapter adapter;
    /**
     * Chapter play URLs in server order, filled by getVideoChapters; entries are only ever
     * appended, never cleared.
     */
    List<String> listChapt = new ArrayList<>();
    int currentScreen = 0;
    @BindView(R.id.bn_collect)
    Button bnCollect;
    private boolean mShouldScroll;
    private int mToPosition;
    private int currentPlayState = -1;
    /**
     * Keyed by chapter name in insertion order; a repeated chapter name overwrites the earlier URL
     * but keeps the earlier position.
     */
    LinkedHashMap<String, String> mapVideo = new LinkedHashMap<>();    //video url
    /**
     * Recommendation items as last received; onItemClick indexes into this list by adapter
     * position, so it must be the same list handed to the adapter.
     */
    List<DetailsRecoBean.DataBean.PageDataListBean> videoRecomList;
    List<ChaptersBean.DataBean> chaptersList;
    Bitmap bitmap = null;
    private String assetId;
    private String assetType;
    private String title;
    private String rightsId;
    PlayRecordBean playRecordBean;
    /**
     * Zero-based index of the chapter to resume, 0 by default. onResume sets it from the play
     * record, and it becomes the clicked position whenever an episode is started from the list.
     */
    int currentAudioIndex = 0;
    int catalogConId = 0;
    FocusBorder mColorFocusBorder;
    AudioManager mAudioManager;
    /**
     * Index of the chapter tab selected most recently, set in onTabSelected.
     */
    int selectPosition = 0;
    /**
     * Zero-based first chapter of the last selected tab, e.g. tab 2 gives 20. The episode list
     * scrolls here on focus when no episode has been clicked since that tab was chosen.
     */
    int tabNextselectPosition = 0;
    /**
     * Null until getContentDetails succeeds; the favourite button checks it before adding.
     */
    ContentDetailsBean.DataBean detailsData;
    /**
     * These price fields are filled only when allow_free is "1" and a sell strategy is present;
     * otherwise they keep null or 0.
     */
    private String allowFree;
    private String orderType;
    private int totalAmount;
    private int sell_price;
    private int give_point;
    /**
     * Plain body text of the summary page, written by the background thread in getAudioIntroText
     * and read on the main thread by the handler and the more dialog.
     */
    String audioIntroText;
    private String categories;

    @Override
    public int getLayoutId() {
        return R.layout.layout_audio_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Stores the page opening time, in milliseconds as a string, in a shared static field.
        Constants.starttime = String.valueOf(System.currentTimeMillis());
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Shows the loaded state at once instead of waiting for any of the requests below.
        loadManager.showSuccess();
        Bundle bundle = this.getIntent().getExtras();
        catalogConId = bundle.getInt("conId");
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        playAudio.requestFocus();
        // The three requests are independent, and their callbacks may arrive in any order. Only
        // the favourite button depends on another one, because it needs detailsData from
        // getContentDetails.
        getVideoChapters(assetId, assetType);
        setVideoCollectStatus(assetId);
        setRecommedListener();
        getContentDetails();
        audioDetailsRecommend.setSpacingWithMargins(0, 20);
        // A view keeps only one focus-change listener, so this one replaces the listener installed
        // at the end of setRecommedListener.
        audioDetailsRecommend.setOnFocusChangeListener((v, hasFocus) -> getFocusBorder().setVisible(hasFocus));
    }

    @Override
    protected void onResume() {
        // Runs on every return to this page, so the resume label and index match the record stored
        // on the server each time the page comes back.
        super.onResume();
        /**
         * 根据assetid判断是否有播放记录
         */
        selectHistoryRecode(assetId);
    }


    /**
     * 查询继续播放
     *
     * @param assetId
     */
    private void selectHistoryRecode(String assetId) {
        // Only a successful response with code "00000000" and non-null data changes anything. On
        // failure or any other code, the button text, currentAudioIndex and lastViewPosition keep
        // their previous values.
        LibraryOkGoHttpUtils.getForIdSelectHis(this, assetId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean resultCode, long resultTam, String resultBody) {
                if (resultCode) {
                    playRecordBean = new Gson().fromJson(resultBody, PlayRecordBean.class);
                    if (playRecordBean.getResultCode().equals("00000000") && playRecordBean.getData() != null) {
                        if (playRecordBean != null) {
                            if (playRecordBean.getData() != null) {
                                // chaptId is zero-based, so the label below adds 1; a record with
                                // chaptId 2 reads "观看至3集".
                                currentAudioIndex = playRecordBean.getData().getChaptId();    //当前观看集数
                                // lastPlayTime may carry a fractional part. Only the digits before
                                // the first "." are kept, e.g. "125000.75" becomes "125000", since
                                // Long.parseLong rejects a decimal point.
                                boolean isContains = playRecordBean.getData().getLastPlayTime().contains(".");
                                playAudio.setText("继续播放");
                                if (isContains) {
                                    lastViewPosition = playRecordBean.getData().getLastPlayTime().substring(0, playRecordBean.getData().getLastPlayTime().indexOf("."));
                                    // Formatting trace: a time with one colon such as "02:05" gets
                                    // no 小时 and becomes "02分05秒", while "01:02:03" becomes
                                    // "01小时02分03秒".
                                    String time = JZUtils.stringForTime(Long.parseLong(lastViewPosition));
                                    // An hours colon in the formatted time becomes 小时, the minutes
                                    // colon becomes 分, and 秒 is appended, giving a "分…秒" label.
                                    audioPlayRecordsText.setText("观看至" + (currentAudioIndex + 1) + "集" + time.replaceFirst(":(?=.*:)", "小时").replace(":", "分") + "秒");
                                } else {
                                    // A whole-number string is used as is; a non-numeric value
                                    // would make Long.parseLong throw NumberFormatException.
                                    lastViewPosition = playRecordBean.getData().getLastPlayTime();
                                    String time = JZUtils.stringForTime(Long.parseLong(lastViewPosition));
                                    audioPlayRecordsText.setText("观看至" + (currentAudioIndex + 1) + "集" + time.replaceFirst(":(?=.*:)", "小时").replace(":", "分") + "秒");
                                }
                            } else {
                                currentAudioIndex = 0;
                                playAudio.setText("开始播放");
                            }
                        } else {
                            currentAudioIndex = 0;
                            playAudio.setText("开始播放");
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取影片详信息
     *
     * @return void
     */
    private void getContentDetails() {
        // Uses the same helper as getVideoChapters, but with the "api/data/asset" endpoint, which
        // returns the asset's metadata rather than its chapters.
        LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean resultCode, long resultTam, String resultBody) {
                if (resultCode) {
                    ContentDetailsBean contentDetailsBean = new Gson().fromJson(resultBody, ContentDetailsBean.class);
                    if (contentDetailsBean.getResultCode().equals("00000000") && contentDetailsBean.getData() != null) {
                        detailsData = contentDetailsBean.getData();
                        // The title is shown on the page and reused as the heading of the
                        // more-intro dialog.
                        title = detailsData.getTitle().isEmpty() ? "" : detailsData.getTitle();
                        rightsId = String.valueOf(detailsData.getRights_id());
                        //影片分类 是动画片/还是电影或电视剧
                        categories = detailsData.getCategories().get(0).getLabel();
                        String recommendby = detailsData.getRecommend_by();
                        detailsData.getCategories().get(0).getCategoryId();
                        String recommendQuery = "";
                        /**
                         * 推荐关联维度
                         * 0分类继承  cateid
                         * 1内容标签  tag
                         * 2中文全文 + 关键字过滤  title
                         * 3版权方 + 关键字过滤  publisher
                         * 4类型 + 关键字过滤  assettype
                         */
                        String cover = MorescreenFun.getPic(detailsData.getCover());
                        // If the cover cannot be loaded, Glide shows the R.mipmap.zhanwei image
                        // instead.
                        Glide.with(AudioDetailsActivity.this)
                                .load(cover)
                                .error(R.mipmap.zhanwei)
                                .into(audio_cover);
                        tvVideoTitle.setText(title);
                        tvAudioAuthor.setText("作者：" + detailsData.getAuthors() + "\t\t出版社：" + detailsData.getRights());
                        // The summary field holds a URL; the text of that page becomes the intro
                        // and is fetched off the main thread.
                        getAudioIntroText(detailsData.getSummary());
                        allowFree = detailsData.getAllow_free();
                        // Price data is read only when allow_free is exactly "1" and a sell
                        // strategy exists; any other value leaves the fields unchanged.
                        if (allowFree.equals("1")) {
                            if (detailsData.getSell_trategy() != null) {
                                orderType = detailsData.getSell_trategy().getSell_type();
                                totalAmount = detailsData.getSell_trategy().getPrice();
                                sell_price = detailsData.getSell_trategy().getSell_price();
                                give_point = detailsData.getSell_trategy().getGive_point();
                            }
                        }
                        // recommendQuery is the query for the recommendation dimension named by
                        // recommend_by, using the codes listed above. An unlisted code leaves it
                        // empty.
                        switch (recommendby) {
                            case "0":
                                recommendQuery = "cate_id" + "(" + detailsData.getCategories().get(0).getCategoryId() + ")";
                                break;
                            case "1":
                                List<String> tags = detailsData.getTags();
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String t : tags) {
                                    // Tags are joined with a trailing comma and no name(...)
                                    // wrapper, e.g. ["a","b"] gives "a,b,".
                                    stringBuilder.append(t).append(",");
                                }
                                recommendQuery = stringBuilder.toString();
                                break;
                            case "2":
                                recommendQuery = "title" + "(" + detailsData.getTitle() + ")";
                                break;
                            case "3":
                                recommendQuery = "rights" + "(" + detailsData.getRights() + ")";
                                break;
                            case "4":
                                recommendQuery = "asset_type" + "(" + detailsData.getAsset_type() + ")";
                                break;
                        }
                        // Recommendations are requested only after the details succeed, because
                        // the query is built from them; if the details fail, no recommendation
                        // request is made.
                        setRecommedData(recommendQuery, recommendby);
                    } else {
                        ToastUtils.showToast("获取详情异常");
                    }

                }
            }
        });
    }


    /**
     * 推荐
     *
     * @param recommendQuery
     */
    private void setRecommedData(String recommendQuery, String recommendby) {
        // Sends the current asset as "asset_id:<id>" together with the query built from
        // recommend_by.
        LibraryOkGoHttpUtils.getRecommendContentData(this, Constants.API_BASE_HTTP_URL + "api/search/v1", "asset_id" + ":" + assetId, 100, 1, "", 8, recommendQuery, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean resultCode, long resultTam, String resultBody) {
                // On failure, returns without touching the list, so the row keeps any adapter it
                // already had.
                if (!resultCode) {
                    return;
                }
                DetailsRecoBean recoBean = new Gson().fromJson(resultBody, DetailsRecoBean.class);
                videoRecomList = recoBean.getData().getPageDataList();
                // recommend_by is passed on to the adapter along with the items.
                VideoDetailsRecommedAdapter videoDetailsRecommedAdapter = new VideoDetailsRecommedAdapter(AudioDetailsActivity.this, recommendby);
                videoDetailsRecommedAdapter.setDatas(videoRecomList);
                audioDetailsRecommend.setAdapter(videoDetailsRecommedAdapter);
            }
        });
    }

    /**
     * 监听事件
     *
     * @return void
     */
    private void setRecommedListener() {
        // Opens a dialog with the full intro; the handler makes this link visible only when the
        // intro was truncated.
        tvAudiodetailMore.setOnClickListener(v -> {
            if (Constants.BIND_MORESCREEN) {
                // Action "108" is reported with true when the dialog opens and with false when it
                // is dismissed.
                MorescreenFun.morescreeVideo("108", true, "显示更多简介");
            }
            final DetailMoreDialog videoReazleDialog = new DetailMoreDialog(this);   //构建自定义dialog
            videoReazleDialog.init(title,
                    audioIntroText,
                    "morescreen",
                    new DetailMoreDialog.DialogOnClickListener() {    //设置回调接口
                        @Override
                        public void cancelOnclick(final DetailMoreDialog dialog) {
                            dialog.dismiss();
                        }
                    }, 0.3f).show();
            // Attached after show(); it reports the close however the dialog is dismissed,
            // including through the cancel callback above.
            videoReazleDialog.setOnDismissListener(dialog -> MorescreenFun.morescreeVideo("108", false, "显示更多简介"));
        });
        /*****
         * 业务:选择或者确认推荐的视频
         * */
        audioDetailsRecommend.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                // Moves the focus border onto the newly selected recommendation card.
                onMoveFocusBorder(itemView, 1.0f, 10);
            }

            /*****
             * 选中推荐的观看视频
             * */
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // asset_type and rAssetType hold the same value read from the same item.
                String asset_type = videoRecomList.get(position).getAsset_type();
                Constants.Log_Third = "推荐";
                String rAssetId = videoRecomList.get(position).getAsset_id();
                String rAssetType = videoRecomList.get(position).getAsset_type();
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putString("assetId", rAssetId);
                bundle.putString("assetType", rAssetType);
                intent.putExtras(bundle);
                // Both reports go out before the type check, so they are sent even for types that
                // open no page.
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBack("102", "返回");
                }
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenDetails("105", rAssetId, rAssetType);
                }
                // Types "0" and "1" open video details and "2" opens book details, each replacing
                // this page through finish(). Any other type opens nothing, and this page stays.
                switch (asset_type) {
                    case "0"://视频，电影  电视剧  动画片、、、
                    case "1":
                        intent.setClass(AudioDetailsActivity.this, VideoDetailsActivity.class);
                        AudioDetailsActivity.this.startActivity(intent);
                        AudioDetailsActivity.this.finish();
                        break;
                    case "2"://电子书
                        intent.setClass(App.getAppContext(), BookDetailActivity.class);
                        AudioDetailsActivity.this.startActivity(intent);
                        AudioDetailsActivity.this.finish();
                        break;
                }
            }
        });
        /**
         * 焦点框绘制
         */
        audioDetailsRecommend.setOnFocusChangeListener((v, hasFocus) -> mFocusBorder.setVisible(hasFocus));
    }

    /**
     * 根据电影专辑id 查询章节 获取 视频链接
     *
     * @return void
     */
    private void getVideoChapters(String rAssetId, String assetType) {
        // The "asset-part" endpoint returns the chapter list for the asset.
        LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset-part", rAssetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean resultCode, long resultTam, String resultBody) {
                if (!resultCode) {
                    return;
                }
                ChaptersBean chaptersBean = new Gson().fromJson(resultBody, ChaptersBean.class);
                // Any code other than "00000000" only shows a toast, and no episode list or tabs
                // are built.
                if (chaptersBean.getResultCode().equals("00000000")) {
                    chaptersList = chaptersBean.getData();
                    // Each chapter's URL is appended to listChapt and mapped by chapter name. The
                    // whole list is then handed to setChaptAdapter, which builds the episode row
                    // and tabs.
                    for (int i = 0; i < chaptersList.size(); i++) {
                        listChapt.add(chaptersList.get(i).getHttp());
                        mapVideo.put(chaptersList.get(i).getChapt_name(), chaptersList.get(i).getHttp());  //章节名与播放url
                    }
                    setChaptAdapter(chaptersList);
                } else {
                    ToastUtils.showToast("获取视频剧集异常");
                }

            }
        });
    }


    /**
     * 获取音频简介 text
     */
    private void getAudioIntroText(String audioIntroUrl){
        // Jsoup's connect().get() is a blocking network call, so it runs on a new thread, and the
        // text reaches the views through handler with what 1000.
        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(audioIntroUrl).get();
                // Keeps only the text of the body element, with markup stripped.
                audioIntroText = doc.getElementsByTag("body").text();
                handler.sendEmptyMessage(1000);
            } catch (Exception e) {
                // Any failure is only printed; the intro stays empty and the more link keeps its
                // layout visibility.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Created in a field initializer, so it binds to the Looper of the thread that constructs the
     * activity, the main thread, and its callback may touch views.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == 1000) {
            tvAudioDetails.setText(audioIntroText);
            // An intro longer than two lines is cut at the end of the third line minus 8
            // characters. Example: if that line ends at offset 90, characters 0–81 are kept and
            // shown as two tabs, the text and "...", and the more link appears. Two lines or fewer
            // are shown in full with the link hidden.
            if (tvAudioDetails.getLayout().getLineCount() > 2) {
                int end = tvAudioDetails.getLayout().getLineEnd(2);
                CharSequence subtext = tvAudioDetails.getText().subSequence(0, end - 8);
                CharSequence text = "\t\t" + subtext + "...";
                tvAudioDetails.setText(text);
                tvAudiodetailMore.setVisibility(View.VISIBLE);
            } else {
                tvAudiodetailMore.setVisibility(View.GONE);
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    });

    /**
     * 有声列表
     *
     * @param chaptersList
     */
    public void setChaptAdapter(List<ChaptersBean.DataBean> chaptersList) {
        // Starting an episode opens AudioTypeActivity for this asset at the chosen zero-based
        // chapter.
        adapter = new EpisodeAdapter(this, chaptersList) {
            @Override
            public void playerVideo(int position) {
                super.playerVideo(position);
                Bundle b = new Bundle();
                Intent intent = new Intent(AudioDetailsActivity.this, AudioTypeActivity.class);
                b.putString("assetId", assetId);
                b.putString("assetType", assetType);
                // The saved position is passed only when the chosen chapter is the one in the play
                // record; any other chapter starts at "0".
                if (currentAudioIndex == position) {
                    b.putString("lastViewPosition", lastViewPosition);
                } else {
                    b.putString("lastViewPosition", "0");
                }
                b.putInt("currentAudioIndex", position);
                intent.putExtras(b);
                startActivity(intent);
                // isClick makes the next focus on the list return to this episode instead of the
                // tab start.
                isClick = true;
                currentAudioIndex = position;
            }
        };
        // Captured for the tab labels and for the clamp in the tab listener.
        final int chaptNum = chaptersList.size();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // With a horizontal list, the smooth scroller's SNAP_TO_START puts the target chapter at
        // the left edge.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEpisode.setSpacingWithMargins(10, 15);
        rvEpisode.setLayoutManager(manager);
        rvEpisode.setAdapter(adapter);
        rvEpisode.setSelectedItemAtCentered(true);
        // These item callbacks are empty; episodes are started through the adapter's playerVideo.
        rvEpisode.setOnItemListener(new TvRecyclerView2.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
            }
        });
        // On gaining focus, scrolls to the last started episode if one was started since the last
        // tab selection. Otherwise it scrolls to the first chapter of the selected tab, which is 0
        // before any tab is chosen.
        rvEpisode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//本视频播放过 直接跳转到
                    if (isClick) {//是否点击
                        rvEpisode.smoothScrollToPosition(currentAudioIndex, true);
                    } else {
                        rvEpisode.smoothScrollToPosition(tabNextselectPosition, true);
                    }
                }
            }
        });
        // Up to 10 chapters fit one group, so the tabs stay hidden; from 11 chapters they are
        // shown.
        if (chaptNum < 11) {
            audioTabLayout.setVisibility(View.GONE);
        } else {
            audioTabLayout.setVisibility(View.VISIBLE);
            int mod = 10;
            // Example with 23 chapters: tabSize is 2 and tabNextSize is 3, giving tabs "1—10集",
            // "11—20集" and a remainder tab.
            int tabSize = chaptersList.size() / mod;//tab 个数
            int tabNextSize = chaptersList.size() % mod;//tab 余数
            /*****
             * 设置 位数循环 整数
             ****/
            for (int i = 1; i <= tabSize; i++) {
                // Tab i covers chapters (i-1)*10+1 through 10*i in one-based labels, e.g. i=2
                // gives "11—20集".
                audioTabLayout.addTab(audioTabLayout.newTab().setText((i - 1) * mod + 1 + "—" + mod * i + "集"));
            }
            /*****
             * 设置余数
             ****/
            if (tabNextSize != 0) {
                // With 23 chapters, the remainder tab starts at 23-(3-1)=21 and reads "21—23集".
                // With 21 chapters, the remainder is 1 and the tab reads just "21集".
                audioTabLayout.addTab(audioTabLayout.newTab().setText(tabNextSize == 1 ? (chaptNum + "集") : (chaptNum - (tabNextSize - 1) + "—" + (chaptNum)) + "集"));
            }
            /*****
             * 设置tab的padding
             ****/
            for (int i = 0; i < audioTabLayout.getTabCount(); i++) {
                TvTabLayout.Tab tab = audioTabLayout.getTabAt(i);
                if (tab != null) {
                    View view = tab.getView();
                    view.setPadding(10, 5, 10, 5);
                    view.setBackgroundResource(R.drawable.bg_bn_search_title);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearParams.setMargins(15, 0, 10, 0);
                    view.setLayoutParams(linearParams);
                }
            }
        }
        /**
         * tab选中监听事件
         * */
        audioTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            // Registered even when the tab row is hidden; with no tabs added, it never fires.
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeFenqu("143", tab.getPosition(), "切换音频集数分区");
                }
                // Clearing isClick makes the next focus on the list go to this tab's first
                // chapter.
                isClick = false;
                selectPosition = tab.getPosition();
                int itemPosition = 0;
                View view = tab.getView();
                // Marks the selected tab's background; onTabUnselected restores the default one.
                view.setBackgroundResource(R.drawable.bn_state_default);
                view.setPadding(10, 5, 10, 5);
                // 数据滚动顺滑
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(rvEpisode.getContext()) {
                    @Override
                    protected int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }

                    @Override
                    protected int getHorizontalSnapPreference() {
                        return SNAP_TO_START;
                    }
                };
                // Target is the zero-based first chapter of the tab: tab 0 gives 0, and tab 2
                // gives 20. If selectPosition*10 exceeds chaptNum, the target is clamped to the
                // last chapter, chaptNum-1.
                if (selectPosition == 0) {
                    itemPosition = 0;
                } else {
                    if ((selectPosition * 10) > (chaptNum)) {
                        itemPosition = (chaptNum - 1);
                    } else {
                        itemPosition = (selectPosition * 10);
                    }
                }
                linearSmoothScroller.setTargetPosition(itemPosition);
                //全局变量给定一个值，方便后期取值
                if (selectPosition == 0) {
                    tabNextselectPosition = 0;
                } else {
                    if ((selectPosition * 10) > (chaptNum)) {
                        tabNextselectPosition = (chaptNum - 1);
                    } else {
                        tabNextselectPosition = (selectPosition * 10);
                    }
                }
                // The scroll is driven through the list's own layout manager, so SNAP_TO_START
                // aligns the target chapter to the start.
                manager.startSmoothScroll(linearSmoothScroller);
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                View view = tab.getView();
                view.setPadding(10, 5, 10, 5);
                view.setBackgroundResource(R.drawable.bg_bn_search_title);
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
            }
        });
    }

    private String recommendType = "";

    /**
     * True after an episode was started from the list, false after a tab selection; it chooses
     * where rvEpisode scrolls when it gains focus.
     */
    private boolean isClick = false;
    /**
     * Resume position as a string, passed to AudioTypeActivity; it stays "0" until a play record
     * is loaded.
     */
    String lastViewPosition = "0";


    /**
     * 收藏
     *
     * @param assetType
     * @param assetId
     */
    private void insertCollect(String assetType, String assetId, String rightId, String assetImg, String assetKind, String ContentType, String AssetName) {
        // Adding counts as successful only when resultCode is "00000000" and resultMsg is
        // "SUCCESS"; the button text and isCollect follow that result. A network failure only
        // shows a toast and leaves the state unchanged.
        LibraryOkGoHttpUtils.getInsertCollect(assetType, assetId, rightId, assetImg, assetKind, ContentType, AssetName, (resultCode, resultTam, resultBody) -> {
            if (resultCode) {
                CollectBean collectBean = new Gson().fromJson(resultBody, CollectBean.class);
                isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS") ? true : false;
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
     * Current favourite state; it decides whether pressing bn_collect adds or cancels.
     */
    private boolean isCollect = false;

    /**
     * 取消收藏
     *
     * @param collectId
     */
    private void deleteVideoCollect(String assetType, List<String> collectId) {
        // Only a successful response switches the state to not collected; any other result changes
        // nothing and shows no message, and JSON errors are only printed.
        LibraryOkGoHttpUtils.getCancelCollect(assetType, collectId, (isResult, resultTam, resultBody) -> {
            if (isResult) {
                try {
                    JSONObject jsonObject = new JSONObject(resultBody);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") ? true : false;
                    if (isCanceled) {
                        bnCollect.setText("收藏");
                        isCollect = false;
                        ToastUtils.showToast("取消收藏");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Result of the last cancel request.
     */
    boolean isCanceled = false;

    /**
     * 获取是否已经收藏 collectId
     */
    private void setVideoCollectStatus(String assetId) {
        // The asset counts as collected only when the code and message match and data equals
        // "已收藏"; any other answer shows "收藏". A failed request leaves the button as it was.
        LibraryOkGoHttpUtils.getCollectStatus(assetId, ((isResult, resultTam, resultBody) -> {
            if (isResult) {
                try {
                    JSONObject jsonObject = new JSONObject(resultBody);
                    isCollect = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏") ? true : false;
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
        }));
    }

    @OnClick({R.id.bn_collect, R.id.btn_video_back, R.id.btn_video_home, R.id.btn_video_search, R.id.play_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_video_back:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBack("102", "返回");
                }
                finish();
                break;
            case R.id.btn_video_home:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenNav("001", "0", "首页");
                }
                // Posts "GET_TAB_FOCUS" with 0 on LiveBus before finishing.
                LiveBus.getDefault().postEvent("GET_TAB_FOCUS", 0);
                finish();
                break;
            case R.id.btn_video_search:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenNav("001", "6", "搜索");
                }
                // Search opens on top of this page without finishing it, unlike back and home.
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.play_audio:
                // Passes the current record state; with no record loaded, playback starts at
                // chapter 0 with position "0".
                Bundle b = new Bundle();
                Intent intent = new Intent(AudioDetailsActivity.this, AudioTypeActivity.class);
                b.putString("assetId", assetId);
                b.putString("assetType", assetType);
                b.putString("lastViewPosition", lastViewPosition);
                b.putInt("currentAudioIndex", currentAudioIndex);
                intent.putExtras(b);
                startActivity(intent);
                break;
            case R.id.bn_collect:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeCollect("112", assetId, assetType, "有声收藏");
                }
                List<String> collectId = new ArrayList<>();
                // The id is wrapped in double quotes inside the list sent to the cancel request.
                collectId.add("\"" + assetId + "\"");
                if (!isCollect) {
                    // Adding needs detailsData, so a press before the details load does nothing
                    // beyond the optional report above.
                    if (detailsData == null) {
                        break;
                    }
                    // Sends "1" as the asset type and passes the asset's own type as both the kind
                    // and the content type.
                    insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()),
                            detailsData.getCover(), detailsData.getAsset_type(), detailsData.getAsset_type(),
                            detailsData.getTitle());
                } else {
                    deleteVideoCollect("1", collectId);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, and the back action "102" is reported after it.
        super.onBackPressed();
        if (Constants.BIND_MORESCREEN) {
            MorescreenFun.morescreenBack("102", "返回");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
