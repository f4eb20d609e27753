/*
 * Shows one video asset's detail page on a TV screen: cover, title, intro, episode list and
 * recommendations, with play and collect actions. initViews reads the asset id and type from the
 * launching intent and starts separate requests for details, episodes and collect status. The
 * details reply then starts the intro fetch and the recommendation request. Results from callbacks
 * and from a worker thread reach the views through the handler's numbered messages, and onResume
 * asks for the play history again so the continue label and resume point follow the last viewing.
 * currentVideoIndex and lastViewPosition, filled from history and updated when an episode is
 * opened, are what the play button and episode list pass to VideoFullPlayActivity.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;

import com.bumptech.glide.Glide;
import com.lorreto.library3.view.CleanRecordsDialog;
import com.lorreto.library3.view.DetailMoreDialog;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.search.SearchActivity;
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
 * 视频详情
 */
public class VideoDetailsActivity extends BaseActivity {

    @BindView(R.id.bn_start_play)
    Button bnStartPlay;
    @BindView(R.id.bn_collect)
    Button bnCollect;
    @BindView(R.id.video_cover)
    ImageView video_cover;
    @BindView(R.id.tab_layout)
    TvTabLayout tabLayout;
    @BindView(R.id.rv_episode)
    TvRecyclerView2 rvEpisode;
    @BindView(R.id.video_details_recommend)
    TvRecyclerView video_details_recommend;
    /**
     * Play URLs of the episodes in response order, appended by getVideoChapters.
     */
    List<String> listChapt = new ArrayList<>();
    /**
     * The three price fields are copied from the sell strategy only when allow_free is "1" and a
     * strategy is present; otherwise they stay 0.
     */
    private int totalAmount;
    private int sell_price;
    private int give_point;
    private String title;
    private String allowFree;
    private String categories;
    private String orderType;
    @BindView(R.id.playRecordsText)
    TextView playRecordsText;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_videodetail_more)
    TextView tvVideodetailMore;
    @BindView(R.id.tv_video_details)
    TextView tvVideoDetails;
    @BindView(R.id.video_details_rl)
    RelativeLayout video_details_rl;
    @BindView(R.id.video_recommend_ll)
    LinearLayout video_recommend_ll;
    int currentScreen = 0;
    private int currentPlayState = -1;
    List<ChaptersBean.DataBean> chaptersList;
    /**
     * Episode name to play URL, in response order; a repeated name keeps its first position but
     * takes the later URL.
     */
    LinkedHashMap<String, String> mapVideo = new LinkedHashMap<>();
    String videoIntroText;
    Bitmap bitmap = null;
    /**
     * Zero-based episode index. It is set from the history record's chaptId and again after an
     * episode is opened from the list, and the play button opens this episode.
     */
    int currentVideoIndex = 0;
    List<DetailsRecoBean.DataBean.PageDataListBean> videoRecomList;
    /**
     * Read from the "conId" extra; Bundle.getInt gives 0 when the extra is absent, as with the
     * intents built by onItemClick below.
     */
    int catalogConId = 0;
    EpisodeAdapter adapter;
    /**
     * Index of the selected episode tab; tabNextselectPosition holds the zero-based index of the
     * first episode in that tab's block.
     */
    int selectPosition = 0;
    int tabNextselectPosition = 0;
    AudioManager mAudioManager;
    /**
     * Decides whether the collect button inserts or deletes a collection entry; every collect
     * reply below resets it.
     */
    private boolean isCollect = false;
    boolean isCanceled = false;
    private String rightsId;
    ContentDetailsBean.DataBean detailsData;
    /**
     * Resume point from the play record as a whole-number string, "0" until a record with data
     * arrives.
     */
    String lastViewPosition = "0";
    FocusBorder mColorFocusBorder;
    /**
     * Filter built in getContentDetails from recommend_by; it stays "" when recommend_by matches
     * none of the cases.
     */
    String recommendType = "";
    String recommendString = "";
    private boolean isClick = false;
    DetailMoreDialog detailMoreDialog;

    /**
     * Built in a field initializer on the UI thread, so the Handler(Callback) constructor binds it
     * to the main looper. Messages sent from the intro thread therefore touch views on the main
     * thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1000:
                    // The placeholders "无" and "暂无" are treated like a missing intro.
                    if (!TextUtils.isEmpty(videoIntroText) && !videoIntroText.equals("无") && !videoIntroText.equals("暂无")) {
                        tvVideoDetails.setText(videoIntroText);
                        // More than two laid-out lines means the text is too long for the area.
                        int lineCount = tvVideoDetails.getLayout().getLineCount();
                        if (lineCount > 2) {
                            // Cut the intro down to three lines and offer the "more" button
                            int index = tvVideoDetails.getLayout().getLineEnd(2);
                            // getLineEnd(2) is the end offset of the third line; eight characters
                            // are dropped to make room for the tab prefix and the ellipsis. If the
                            // third line ends at offset 90, the first 82 characters are kept.
                            CharSequence content = tvVideoDetails.getText().subSequence(0, index - 8);
                            tvVideoDetails.setText("\t\t" + content + "...");
                            video_details_rl.setVisibility(View.VISIBLE);
                            tvVideodetailMore.setVisibility(View.VISIBLE);
                        } else {
                            video_details_rl.setVisibility(View.VISIBLE);
                            tvVideodetailMore.setVisibility(View.GONE);
                            if (!videoIntroText.isEmpty()) {
                                tvVideoDetails.setText(videoIntroText);
                            } else {
                                tvVideoDetails.setText("暂无简介");
                            }
                        }
                    } else {
                        // INVISIBLE keeps the intro area's space in the layout, where GONE would
                        // collapse it.
                        video_details_rl.setVisibility(View.INVISIBLE);
                        tvVideodetailMore.setVisibility(View.GONE);
                        tvVideoDetails.setText("暂无简介");
                    }
                    break;
                case 1001:
                    tabLayout.setVisibility(View.GONE);
                    break;
                case 1002:
                    tabLayout.setVisibility(View.VISIBLE);
                    break;
                case 1003:
                    // Posted by onResume, so the history reply is handled here on the main thread.
                    selectHistoryRecode(assetId);
                    break;
                case 1004:
                    video_recommend_ll.setVisibility(View.VISIBLE);
                    break;
                case 1005:
                    video_recommend_ll.setVisibility(View.INVISIBLE);
                    break;
            }
            return false;
        }
    });

    @Override
    public void initViews(Bundle savedInstanceState) {
        Constants.starttime = String.valueOf(System.currentTimeMillis());
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        loadManager.showSuccess();
        Bundle bundle = getIntent().getExtras();
        catalogConId = bundle.getInt("conId");
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        bnStartPlay.requestFocus();
        bnStartPlay.setFocusable(true);
        getContentDetails();
        getVideoChapters(assetId, assetType);
        setVideoCollectStatus(assetId);
        setRecommedListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the full-screen player, so the continue
        // label and resume point are refreshed after each viewing.
        handler.sendEmptyMessageDelayed(1003, 1000);
    }

    PlayRecordBean playRecordBean;
    private String assetType;
    private String assetId;

    /**
     * Fetches the play record for this asset. Only a success code with data changes state; any
     * other reply leaves the button text, currentVideoIndex and lastViewPosition as they were.
     */
    private void selectHistoryRecode(String contentId) {
        LibraryOkGoHttpUtils.getForIdSelectHis(this, contentId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSusecces, long time, String json) {
                if (isSusecces) {
                    Gson gson = new Gson();
                    playRecordBean = gson.fromJson(json, PlayRecordBean.class);
                    if (playRecordBean.getResultCode().equals("00000000") && playRecordBean.getData() != null) {
                        if (playRecordBean != null) {
                            if (playRecordBean.getData() != null) {
                                // chaptId is zero-based, which is why the label adds one.
                                currentVideoIndex = playRecordBean.getData().getChaptId();
                                boolean contains = playRecordBean.getData().getLastPlayTime().contains(".");
                                bnStartPlay.setText("继续播放");
                                if (contains) {
                                    // The fractional part is cut off because Long.parseLong
                                    // rejects a '.'; "125.7" becomes "125".
                                    lastViewPosition = playRecordBean.getData().getLastPlayTime().substring(0, playRecordBean.getData().getLastPlayTime().indexOf("."));
                                    String playTime = JZUtils.stringForTime(Long.parseLong(lastViewPosition));
                                    // The episode is shown one-based; an hour ':' of the formatted
                                    // time becomes 时 and the minute ':' becomes 分. For example,
                                    // chaptId 2 shows as 观看至3集.
                                    playRecordsText.setText("观看至" + (currentVideoIndex + 1) + "集" + playTime.replaceFirst(":(?=.*:)", "时").replace(":", "分"));
                                } else {
                                    // A value with no decimal point is used as it stands; any
                                    // other non-numeric text makes parseLong throw.
                                    lastViewPosition = playRecordBean.getData().getLastPlayTime();
                                    String playTime = JZUtils.stringForTime(Long.parseLong(lastViewPosition));
                                    playRecordsText.setText("观看至" + (currentVideoIndex + 1) + "集" + playTime.replaceFirst(":(?=.*:)", "时").replace(":", "分"));
                                }
                            } else {
                                currentVideoIndex = 0;
                                bnStartPlay.setText("开始播放");
                            }
                        } else {
                            currentVideoIndex = 0;
                            bnStartPlay.setText("开始播放");
                        }

                    }
                }
            }
        });
    }

    /**
     * Loads the asset's details, fills title, rights, category and price fields, shows the title
     * and cover, and starts the intro fetch. It then builds the recommendation filter and requests
     * recommendations, so those two steps run only after a success reply with data.
     */
    private void getContentDetails() {
        LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSusecces, long time, String json) {
                Gson gson = new Gson();
                ContentDetailsBean detailsBean = gson.fromJson(json, ContentDetailsBean.class);
                if (isSusecces) {
                    if (detailsBean.getResultCode().equals("00000000") && detailsBean.getData() != null) {
                        detailsData = detailsBean.getData();
                        title = detailsData.getTitle();
                        rightsId = String.valueOf(detailsData.getRights_id());
                        // Only the first category is read, here and in the "0" case below, so the
                        // list is expected to hold at least one entry.
                        categories = detailsData.getCategories().get(0).getLabel();
                        detailsData.getCategories().get(0).getCategoryId();
                        tvVideoTitle.setText(detailsData.getTitle().isEmpty() ? "" : detailsData.getTitle());
                        String image_vertical = detailsData.getCover();
                        // The summary field holds an address that is passed through getPic and
                        // then fetched as a page on a worker thread.
                        getVideoIntroText(MorescreenFun.getPic(detailsData.getSummary()));
                        String coverImg = MorescreenFun.getPic(image_vertical);
                        // Glide loads with the application context; a failed load shows the
                        // zhanwei image.
                        Glide.with(App.getAppContext()).load(coverImg).fitCenter().error(R.mipmap.zhanwei).into(video_cover);
                        allowFree = detailsData.getAllow_free();
                        if (allowFree.equals("1")) {
                            if (detailsData.getSell_trategy() != null) {
                                orderType = detailsData.getSell_trategy().getSell_type();
                                totalAmount = detailsData.getSell_trategy().getPrice();
                                sell_price = detailsData.getSell_trategy().getSell_price();
                                give_point = detailsData.getSell_trategy().getGive_point();
                            }
                        }
                        // Builds the recommendation filter from the field named by recommend_by
                        String recommend_by = detailsData.getRecommend_by();
                        // Example: recommend_by "2" with title T yields "title(T)"; "0" uses the
                        // first category's id.
                        switch (recommend_by) {
                            case "0":
                                List<ContentDetailsBean.DataBean.CategoriesBean> categoriesBeanList = detailsData.getCategories();
                                recommendType = "cate_id(" + categoriesBeanList.get(0).getCategoryId() + ")";
                                break;
                            case "1":
                                List<String> tags = detailsData.getTags();
                                StringBuilder sb = new StringBuilder();
                                // Tags are joined with a trailing comma: ["a","b"] gives "a,b,".
                                for (String string : tags) {
                                    sb.append(string + ",");
                                }
                                recommendType = sb.toString();
                                break;
                            case "2":
                                recommendType = "title(" + detailsData.getTitle() + ")";
                                break;
                            case "3":
                                recommendType = "rights(" + detailsData.getRights() + ")";
                                break;
                            case "4":
                                recommendType = "asset_type(" + detailsData.getAsset_type() + ")";
                        }
                        // The request is made even when recommendType is still "".
                        setRecommedData(recommendType, recommend_by);
                    } else {
                        ToastUtils.showToast("获取详情异常");
                    }
                } else {
                    ToastUtils.showToast("网络异常");
                }

            }
        });
    }

    /**
     * Requests recommendations for this asset with the given filter. A non-empty result shows the
     * row, drops this asset from it and binds the adapter; an empty result hides the row.
     * recommendBy is passed to the adapter unchanged.
     */
    private void setRecommedData(String recommendType, String recommendBy) {
        LibraryOkGoHttpUtils.getRecommendContentData(this, Constants.API_BASE_HTTP_URL + "api/search/v1", "asset_id:" + assetId, 100, 1, "", 8, recommendType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSusecces, long time, String json) {
                if (isSusecces) {
                    Gson gson = new Gson();
                    DetailsRecoBean detailsBean = gson.fromJson(json, DetailsRecoBean.class);
                    if (detailsBean.getResultCode().equals("00000000")) {
                        videoRecomList = detailsBean.getData().getPageDataList();
                        if (videoRecomList.size() > 0) {
                            handler.sendEmptyMessage(1004);
                            VideoDetailsRecommedAdapter videoDetailsRecommedAdapter = new VideoDetailsRecommedAdapter(VideoDetailsActivity.this, recommendBy);
                            video_details_recommend.setSpacingWithMargins(10, 10);
                            // Leave the current asset out of its own recommendations
                            for (int i = 0; i < videoRecomList.size(); i++) {
                                if (videoRecomList.get(i).getAsset_id().equals(assetId)) {
                                    videoRecomList.remove(i);
                                    // After remove the next item shifts into slot i, so stepping
                                    // back re-checks it; with [X, X, B] and assetId X both X
                                    // entries go.
                                    i--;
                                }

                            }
                            // The adapter gets the filtered list itself, so positions in
                            // onItemClick index the same items that are shown.
                            videoDetailsRecommedAdapter.setDatas(videoRecomList);
                            video_details_recommend.setAdapter(videoDetailsRecommedAdapter);
                        } else {
                            handler.sendEmptyMessage(1005);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the episode list. The response is parsed only on success, and a failed request or a
     * non-success code only shows a toast.
     */
    private void getVideoChapters(String assetId, String assetType) {
        // Uses the same helper as the details request, with the asset-part path.
        LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset-part", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSusecces, long time, String json) {
                Gson gson = new Gson();
                // A failed request is never parsed, so chaptersBean stays null and the toast is
                // shown.
                ChaptersBean chaptersBean = isSusecces ? gson.fromJson(json, ChaptersBean.class) : null;
                if (chaptersBean != null && "00000000".equals(chaptersBean.getResultCode())) {
                    chaptersList = chaptersBean.getData();
                    for (int i = 0; i < chaptersList.size(); i++) {
                        listChapt.add(chaptersList.get(i).getHttp());
                        mapVideo.put(chaptersList.get(i).getChapt_name(), chaptersList.get(i).getHttp());
                    }
                    // setChaptAdapter has to run first because it creates adapter. updateCurrent
                    // then gets whatever currentVideoIndex holds now, which is 0 unless the
                    // history reply arrived earlier.
                    setChaptAdapter(chaptersList);
                    adapter.updateCurrent(currentVideoIndex);
                } else {
                    ToastUtils.showToast("获取视频剧集异常");
                }
            }
        });
    }

    private void getVideoIntroText(String contentHref) {
        // Runs on a new thread because Jsoup's connect and get do blocking network I/O, which
        // Android does not allow on the main thread.
        new Thread(() -> {
            try {
                Document document = null;
                document = Jsoup.connect(contentHref).get();
                // text() gives the body's visible text with markup stripped.
                String details = document.getElementsByTag("body").text();
                videoIntroText = details;
                recommendString = title + videoIntroText;
                // Views are updated only through message 1000 on the main thread. On any exception
                // the intro stays unset and no message is sent.
                handler.sendEmptyMessage(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Wires the intro's "more" button to a full-text dialog and sets up focus, selection and click
     * handling for the recommendation row.
     */
    private void setRecommedListener() {
        tvVideodetailMore.setOnClickListener(v -> {
            // Opening the dialog is reported with true and its dismissal, below, with false.
            MorescreenFun.morescreeVideo("108",true,"显示更多简介");
            detailMoreDialog = new DetailMoreDialog(this);
            detailMoreDialog.init(title, videoIntroText, "morescreen", new DetailMoreDialog.DialogOnClickListener() {
                @Override
                public void cancelOnclick(DetailMoreDialog dialog) {
                    dialog.dismiss();
                }
            }, 0.3f).show();

            detailMoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MorescreenFun.morescreeVideo("108",false,"显示更多简介");
                }
            });

        });


        video_details_recommend.setOnFocusChangeListener((buttonView, isChecked) -> {
            // The shared focus border is visible only while the recommendation row has focus.
            getFocusBorder().setVisible(isChecked);
        });
        video_details_recommend.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                // Moves the focus border onto the newly selected card.
                onMoveFocusBorder(itemView, 1.0f, 10f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                String asset_type = videoRecomList.get(position).getAsset_type();

                Constants.Log_Third = "推荐";
                String asset_id = videoRecomList.get(position).getAsset_id();
                String asset_type1 = videoRecomList.get(position).getAsset_type();

                Intent intent = new Intent();
                intent.putExtra("assetId", asset_id);
                intent.putExtra("assetType", asset_type1);

                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBack("102","返回");
                }

                // The details message is sent only when both the id and the type are non-empty.
                if(Constants.BIND_MORESCREEN && !asset_id.isEmpty() && !asset_type1.isEmpty()){
                    MorescreenFun.morescreenDetails("105",asset_id,asset_type1);
                }


                // Types "0" and "1" reopen this activity for the new asset and finish the current
                // one, and "2" opens the book page the same way. Types "3" to "7" and any other
                // value do not navigate, although the multi-screen messages above have already
                // been sent.
                switch (asset_type) {
                    case "0":
                    case "1":
                        intent.setClass(VideoDetailsActivity.this, VideoDetailsActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    case "2":
                        intent.setClass(App.getAppContext(), BookDetailActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                    case "6":
                        break;
                    case "7":
                        break;
                }
            }
        });
    }

    /**
     * Builds the episode list and, for more than ten episodes, one tab per block of ten that
     * scrolls the list to the block's first episode. The adapter's playerVideo opens the player
     * for a clicked episode, applying the same order check as the play button.
     */
    public void setChaptAdapter(List<ChaptersBean.DataBean> chaptersDataList) {
        adapter = new EpisodeAdapter(this, chaptersDataList) {
            @Override
            public void playerVideo(int currentPosition) {
                super.playerVideo(currentPosition);
                // An episode whose chapt_free is "1" cannot be played while ORDER_STATUS is "0".
                if (chaptersDataList.get(currentPosition).getChapt_free().equals("1") && Constants.ORDER_STATUS.equals("0")) {
                    ToastUtils.showToast("您还没有订购");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoDetailsBean", detailsData);
                Intent intent = new Intent(VideoDetailsActivity.this, VideoFullPlayActivity.class);
                bundle.putInt("currentVideoIndex", currentPosition);
                // The saved resume point is used only for the episode it belongs to; any other
                // episode starts from "0".
                if (currentVideoIndex == currentPosition) {
                    intent.putExtra("lastViewPosition", lastViewPosition);
                } else {
                    intent.putExtra("lastViewPosition", "0");
                }

                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreeChapter("111",currentPosition,lastViewPosition,"切换视频剧集");
                }


                intent.putExtras(bundle);
                startActivity(intent);
                // Recorded after the player is launched, so the play button opens this episode
                // next; lastViewPosition itself is refreshed by the history reload on resume.
                currentVideoIndex = currentPosition;
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEpisode.setSpacingWithMargins(10, 15);
        rvEpisode.setLayoutManager(layoutManager);
        rvEpisode.setAdapter(adapter);
        rvEpisode.setSelectedItemAtCentered(true);
        int size = chaptersDataList.size();
        // Ten or fewer episodes need no tabs, so the tab bar is hidden through message 1001.
        if (size < 11) {
            handler.sendEmptyMessage(1001);
        } else {
            // One tab per block of ten episodes, plus one for the remainder
            int tabCont = chaptersDataList.size() / 10;
            int charpNum = chaptersDataList.size() % 10;
            for (int i = 1; i <= tabCont; i++) {
                tabLayout.addTab(tabLayout.newTab().setText(((i - 1) * 10 + 1) + "—" + (i * 10) + "集"));
            }
            if (charpNum != 0) {
                // A single leftover episode gets a one-number label: with 21 episodes the last tab
                // reads "21集".
                if (charpNum == 1) {
                    tabLayout.addTab(tabLayout.newTab().setText(size + "集"));
                } else {
                    tabLayout.addTab(tabLayout.newTab().setText((size - (charpNum - 1)) + "—" + (size) + "集"));
                }
            }
            // Every tab gets the same padding, unselected background and margins before the bar is
            // shown through message 1002.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TvTabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View tabView = tab.getView();
                    tabView.setPadding(10, 5, 10, 5);
                    tabView.setBackgroundResource(R.drawable.bg_bn_search_title);
                    LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    marginLayoutParams.setMargins(15,0,10,0);
                    tabView.setLayoutParams(marginLayoutParams);
                }
            }
            handler.sendEmptyMessage(1002);

        }

        // The listener is added even when the tab bar is hidden.
        tabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreeFenqu("142",tab.getPosition(),"切换视频集数分区");
                }

                isClick = false;
                selectPosition = tab.getPosition();
                View tabView = tab.getView();
                {
                    tabView.setBackgroundResource(R.drawable.bn_state_default);
                    tabView.setPadding(10, 5, 10, 5);
                }
                // Snaps the target item to the start edge so the block's first episode lines up at
                // the left of the list.
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(rvEpisode.getContext()) {
                    @Override
                    protected int getHorizontalSnapPreference() {
                        return SNAP_TO_START;
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        // -1 is LinearSmoothScroller.SNAP_TO_START.
                        return -1;
                    }
                };
                // Scroll to the first episode of the selected block, clamped to the last episode
                linearSmoothScroller.setTargetPosition(selectPosition == 0 ? 0 : selectPosition * 10 > chaptersDataList.size() ? chaptersDataList.size() - 1 : selectPosition * 10);
                // Mirrors the scroll target. With 25 episodes tab 2 gives 20, the zero-based index
                // of episode 21, and tab 0 gives 0.
                tabNextselectPosition = 0;
                if (0 == selectPosition) {
                    tabNextselectPosition = 0;
                } else {
                    tabNextselectPosition = selectPosition * 10 > chaptersDataList.size() ? chaptersDataList.size() - 1 : selectPosition * 10;
                }
                // The scroll is started through the list's own layout manager, which this listener
                // captures.
                layoutManager.startSmoothScroll(linearSmoothScroller);
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                // An unselected tab goes back to the default tab background that the selected tab
                // replaced.
                View tabView = tab.getView();
                {
                    tabView.setPadding(10, 5, 10, 5);
                    tabView.setBackgroundResource(R.drawable.bg_bn_search_title);
                }
            }
        });
    }

    /**
     * Adds this asset to the collection. It counts as collected only when the reply has both code
     * "00000000" and message "SUCCESS"; any other reply shows the failure toast and resets the
     * button to uncollected.
     */
    private void insertCollect(String collectType, String collectId, String rightsId, String cover, String collectAssetType, String assetKindDesc, String collectTitle) {
        LibraryOkGoHttpUtils.getInsertCollect(collectType, collectId, rightsId, cover, collectAssetType, assetKindDesc, collectTitle, (isSuccess, time, json) -> {
            if (isSuccess) {
                Gson gson = new Gson();
                CollectBean collectBean = gson.fromJson(json, CollectBean.class);
                isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS");
                if (isCollect) {
                    ToastUtils.showToast("收藏成功");
                    setCollectDrawable(R.mipmap.icon_collect);
                    bnCollect.setText("已收藏");
                    isCollect = true;
                } else {
                    ToastUtils.showToast("收藏失败");
                    setCollectDrawable(R.mipmap.icon_uncollect);
                    bnCollect.setText("收藏");
                    isCollect = false;
                }
            } else {
                ToastUtils.showToast("网络异常");
            }
        });
    }

    /**
     * Removes the given ids from the collection. Only a success reply changes the button; a failed
     * request or another reply leaves it as it was without a toast, and a missing key makes
     * getString throw JSONException, which is caught here.
     */
    private void deleteVideoCollect(String collectType, List<String> data) {
        LibraryOkGoHttpUtils.getCancelCollect(collectType, data, (isSuccess, time, json) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        bnCollect.setText("收藏");
                        setCollectDrawable(R.mipmap.icon_uncollect);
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
     * Queries the collect state for the asset id passed as remark. It counts as collected only
     * when the code and message show success and data equals "已收藏".
     */
    private void setVideoCollectStatus(String remark) {
        LibraryOkGoHttpUtils.getCollectStatus(remark, (isSuccess, time, json) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    isCollect = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        bnCollect.setText("已收藏");
                        setCollectDrawable(R.mipmap.icon_collect);
                        isCollect = true;
                    } else {
                        bnCollect.setText("收藏");
                        setCollectDrawable(R.mipmap.icon_uncollect);
                        isCollect = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setCollectDrawable(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds nothing would show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        bnCollect.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Handles the header buttons and the play and collect buttons. When a multi-screen binding is
     * active, each action is also reported before it is carried out.
     */
    @OnClick({R.id.bn_start_play, R.id.bn_collect, R.id.btn_video_home, R.id.btn_video_back,R.id.btn_video_disconnect,R.id.btn_video_search})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_video_home:
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenNav("001","0","首页");
                }

                // Closes the other activities and asks, through LiveBus, for focus on tab 0.
                App.finishOrtherActivity();
                LiveBus.getDefault().postEvent("GET_TAB_FOCUS", 0);
                break;
            case R.id.btn_video_back:
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenBack("102","返回");
                }

                finish();
                break;

            case R.id.btn_video_search:
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreenNav("001","6","搜索");
                }

                intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_video_disconnect:
                isExitDialog("您确定要退出多屏吗？");
                break;
            case R.id.bn_start_play:
                // Reads the chapter list at currentVideoIndex, so the episode request must have
                // finished and the index must be within the list; the paid-episode rule matches
                // the one in playerVideo.
                if (chaptersList.get(currentVideoIndex).getChapt_free().equals("1") && Constants.ORDER_STATUS.equals("0")) {
                    ToastUtils.showToast("您还没有订购");
                    return;
                }
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreeVideo("114",true,"播放");
                }

                bundle = new Bundle();
                bundle.putSerializable("videoDetailsBean", detailsData);
                intent = new Intent(this, VideoFullPlayActivity.class);
                // The player gets the resume point from history for the current episode.
                bundle.putString("lastViewPosition", lastViewPosition);
                bundle.putInt("currentVideoIndex", currentVideoIndex);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bn_collect:
                if(Constants.BIND_MORESCREEN){
                    MorescreenFun.morescreeCollect("112",assetId,assetType,"视频收藏");
                }

                List<String> list = new ArrayList<>();
                // Ids are sent wrapped in double quotes: asset "abc" becomes "\"abc\"".
                list.add("\"" + assetId + "\"");
                // isCollect chooses insert or delete, and each reply updates it for the next
                // press.
                if (!isCollect) {
                    insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getAsset_type(), detailsData.getAsset_type(), detailsData.getTitle());
                } else {
                    deleteVideoCollect("1", list);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back action is reported after BaseActivity's handling.
        super.onBackPressed();
        if(Constants.BIND_MORESCREEN){
            MorescreenFun.morescreenBack("102","返回");
        }
    }

    /**
     * Asks the user to confirm leaving multi-screen mode. On confirmation it sends the disconnect
     * message and closes the binding when one is active, and it finishes this activity either way.
     */
    private void isExitDialog(String title) {
        CleanRecordsDialog exitDialog = new CleanRecordsDialog(this);
        exitDialog.init(title, new CleanRecordsDialog.DialogOnClickListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void cancelOnclick(CleanRecordsDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(CleanRecordsDialog dialog) {
                if(Constants.BIND_MORESCREEN){
                    // The disconnect message is sent before the binding's token is used to close
                    // the connection.
                    MorescreenFun.sendMorescreenMessage("{\n" +
                            "                \"msg\": \"101\",\n" +
                            "                \"moduleName\": \"断开多屏链接\"\n" +
                            "            }",Constants.BIND_MORESCREEN_SMART,Constants.BIND_MORESCREEN_VCODE);
                    MorescreenFun.disconnectMorescreen(Constants.BIND_MORESCREEN_TOKEN,Constants.BIND_MORESCREEN_SMART);
                }

                finish();
            }
        }, 0.3f).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
