/*
 * Shows one video asset's details and plays its chapters in an embedded player that can go full
 * screen, including paid-content checks before playback. initViews reads the asset id and type
 * from the intent and starts a chain of requests. getContentDetails fills the title, tags, price
 * fields and recommendations. selectHistoryRecode then restores the last chapter and position.
 * getVideoChapters loads the chapter list and builds the episode adapter, and getVideoId fetches a
 * play link that is either played or held back behind login, subscription or a single purchase.
 * Player events arrive through LiveBus and reuse the same checks to pause, resume or move to the
 * next chapter; those checks read the shared fields currentVideoIndex, lastViewPosition,
 * allowFree, orderType and chaptersList and the stored IS_LOGIN, IS_ORDER and IS_ALONE_ORDER
 * flags, and onPause and onDestroy report progress and browsing time.
 */
package com.lorreto.newfuxiyun.ui.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.ChaptersBean;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.PlayRecordBean;
import com.lorreto.newfuxiyun.bean.VideoDetailsBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.adapter.TagsAdapter;
import com.lorreto.newfuxiyun.library.morescreen.bean.DetailsRecoBean;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.mine.order.OrderActivity;
import com.lorreto.newfuxiyun.ui.video.adapter.EpisodeAdapter;
import com.lorreto.newfuxiyun.ui.video.adapter.VideoRecomAdapter;
import com.lorreto.newfuxiyun.ui.education.jzplayer.CustomJzvd;
import com.lorreto.newfuxiyun.ui.education.jzplayer.JZMediaIjkplayer;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.view.OrderPayDialog;
import com.lorreto.newfuxiyun.view.WXPayQrcodeDialog;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.jsoup.Jsoup;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the player's completion listener so the embedded player can call onNext, onLast and
 * onMenu on this activity; only onNext does any work.
 */
public class VideoDetailsActivity extends BaseLifecycleActivity<HomepageViewModel> implements CustomJzvd.onCompletListener {
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.video_ScrollView)
    ScrollView video_ScrollView;

    @BindView(R.id.select_chapter)
    Button select_chapter;
    @BindView(R.id.bn_full_screen)
    Button bnFullScreen;
    @BindView(R.id.bn_collect)
    Button bnCollect;
    @BindView(R.id.bn_order)
    Button bn_order;

    /**
     * Not bound by annotation; initViews looks it up with findViewById before super.initViews
     * runs, so it is set before any later setup that uses it.
     */
    CustomJzvd customJzvd;
    @BindView(R.id.recommend_ll)
    LinearLayout recommend_ll;

    @BindView(R.id.rv_episode)
    RecyclerView rvEpisode;
    @BindView(R.id.rv_tags)
    TvRecyclerView2 rvTags;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_video_details)
    TextView tvVideoDetails;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;

    /**
     * The voice-intro row and icon exist only after initVideoIntroPop has built the intro popup;
     * until then both are null, and the speech listener's completion callback writes into
     * voiceIntroImg.
     */
    LinearLayout voiceIntroLL;
    ImageView voiceIntroImg;

    private static final String TAG = "视频详情页";
    /**
     * Gets the http address of each chapter appended in getVideoChapters; it is only added to, so
     * a second load of the chapter list would append a second copy.
     */
    List<String> listChapt = new ArrayList<String>();

    VideoRecomAdapter vidoContentAdapter;
    EpisodeAdapter adapter;

    AudioManager mAudioManager;
    FocusBorder mColorFocusBorder;
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Screen mode reported by the player through the JZVD_IS_FULL_SCREEN event; the value 2 is
     * treated as full screen by the full-screen button, onNext and onKeyDown, which reset it to 0
     * when leaving full screen.
     */
    int currentScreen = 0;
    /**
     * Last state sent by the player on JZVD_START_PLAY and compared against the Jzvd playing,
     * paused and auto-complete state constants to choose pause, resume or restart.
     */
    private int currentPlayState = -1;

    /**
     * Maps each chapter name to its rtsp address in list order; two chapters with the same name
     * keep only the later address.
     */
    LinkedHashMap<String, String> mapVideo = new LinkedHashMap<>();
    /**
     * Stays null until the details request succeeds; the collect button and onDestroy check it
     * before reading cover, rights id or title.
     */
    ContentDetailsBean.DataBean detailsData;
    ContentDetailsBean.DataBean recommDetailsData;
    private List<String> tags;
    WXPayQrcodeDialog wxPayQrcodeDialog;
    Bitmap bitmap = null;
    PlayRecordBean playRecordBean;
    VideoDetailsBean videoDetailsBean;
    // 当前播放视频的集数
    int currentVideoIndex = 0;
    /**
     * Read from the intent extra "conId" with 0 as the Bundle default when the extra is missing.
     */
    int catalogConId = 0;
    List<DetailsRecoBean.DataBean.PageDataListBean> videoRecomList;
    /**
     * Sell type from the sell strategy: "1" is handled as monthly subscription and "2" as a single
     * purchase; stays null when allowFree is not "1" or no sell strategy is present.
     */
    private String orderType;
    /**
     * Chapter list from getVideoChapters; currentVideoIndex, the episode adapter and every
     * next-chapter or chapter-click path index into it, so those paths depend on it having loaded.
     */
    List<ChaptersBean.DataBean> chaptersList;
    int selectPosition = 0;
    int tabNextselectPosition = 0;
    String videoIntroText;
    private boolean isCollect = false;
    private boolean isContinuePlay = false;
    PopupWindow popupWindow, videoIntrPop;
    /**
     * Sent with collect and history requests: "0" by default, set to "1" when allowFree is "1",
     * and raised to "2" when the sell type is "2".
     */
    private String isFree = "0";//是否免费
    /**
     * Price fields from the sell strategy; sell_price and totalAmount are passed to showPayDialog
     * and widened to double there.
     */
    private int totalAmount, sell_price, give_point;
    private CommonResultDataList.DataBean dataBean;
    /**
     * Playback position as a whole number string for Long.parseLong in changeVideoData; restored
     * from history, updated in onPause and reset to "0" whenever the chapter changes.
     */
    String lastViewPosition = "0";
    /**
     * Null until the details load; most play and order paths test it for null first, and a null
     * value makes getVideoId skip playback entirely on the first load.
     */
    private String allowFree;
    private String assetId;
    private String assetType;
    /**
     * When true, initViews hides the recommendation row.
     */
    private boolean isWelcome;//是否引导页进入
    int count = 0;
    boolean isStart = false;
    private String playVideoUrl;
    private String assetName;

    /**
     * Created as a field on the UI thread, so its messages run there; getVideoIntroText sends
     * message 1 from a worker thread once the intro text is fetched, and the layout of
     * tvVideoDetails is read only after setText.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    tvVideoDetails.setText(videoIntroText);
                    //判断TextView的行数是否大于4行，大于则显示...更多>>
                    if (tvVideoDetails.getLayout().getLineCount() > 4) {
                        tvVideoDetails.setClickable(true);
                        tvVideoDetails.setFocusable(true);
                        //取第四行末尾的位置
                        int end = tvVideoDetails.getLayout().getLineEnd(4);
                        //取TextView的第0个字符到第四行末尾-12个字符
                        //再在末尾追加...更多>>显示
                        String text = "简介：" + tvVideoDetails.getText().subSequence(0, end - 12) + "...更多>>";
                        //有颜色变化的TextView
                        tvVideoDetails.setText(matcherSearchText(text, "...更多>>"));
                    } else {
                        tvVideoDetails.setClickable(false);
                        tvVideoDetails.setFocusable(false);
                        tvVideoDetails.setText("简介：" + videoIntroText);
                    }
                    break;
            }
            return false;
        }
    });
    String recommendType = "";
    private boolean isClick = false;
    boolean isCanceled = false;
    /**
     * Counts taps on the voice-intro row; an even count shows the focused icon and an odd count
     * the normal one, and the speech listener resets it to 1 when speaking completes without
     * error.
     */
    private int playCount = 1;
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };
    // 语音合成回调
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.d(TAG, "开始播放：" + System.currentTimeMillis());
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                Glide.with(VideoDetailsActivity.this).load(R.mipmap.book_listener).transform(
                        new RoundedCorners(10)
                ).fitCenter().into(voiceIntroImg);
                playCount = 1;
                ToastUtils.showToast("播放结束");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // Logs the audio_url entry of the event bundle for event type 20001 and ignores every
            // other event type.
            if (20001 == eventType) {
                Log.d(TAG, "session id =" + obj.getString("audio_url"));
            }
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onSpeakResumed() {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_details;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Constant.starttime = String.valueOf(System.currentTimeMillis());
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);//获取系统服务
        loadManager.showSuccess();
        customJzvd = findViewById(R.id.customJzvd);
        super.initViews(savedInstanceState);
        // The ijk media backend is installed as a static player setting before any data source is
        // set up, so every later setUp and changeUrl call uses it.
        CustomJzvd.setMediaInterface(new JZMediaIjkplayer());
        // The intent must carry extras; "assetId" and "assetType" are used by every request that
        // follows.
        Bundle bundle = getIntent().getExtras();
        catalogConId = bundle.getInt("conId");
        isWelcome = bundle.getBoolean("isWelcome");
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        // Starts focus on the full-screen button so a remote's D-pad lands on the controls rather
        // than the player view.
        bnFullScreen.requestFocus();
        if (isWelcome) {
            recommend_ll.setVisibility(View.GONE);
        } else {
            recommend_ll.setVisibility(View.VISIBLE);
        }
        // First link of the load chain: details, then history, then chapters, then the play link.
        getContentDetails();
        select_chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindow();
            }
        });
    }

    /**
     * 查询历史记录接口
     */
    private void selectHistoryRecode(String assetId) {
        // Runs only after the details load; on a successful response it restores the chapter index
        // and position and then loads the chapters, while a failed request ends the chain with no
        // chapters or playback.
        OkGoHttpUtils.getForIdSelectHis(this, assetId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                Log.e(TAG, "查询历史记录: " + json);
                if (isSuccess) {
                    playRecordBean = new Gson().fromJson(json, PlayRecordBean.class);
                    if (playRecordBean != null) {
                        if (playRecordBean.getData() != null) {
                            // The stored chapter id is used directly as an index into
                            // chaptersList, so it must be a valid position in that list.
                            currentVideoIndex = playRecordBean.getData().getChaptId();
                            // Drops any fractional part so Long.parseLong can read the value
                            // later; for example "1234.56" becomes "1234", and "1234" is kept as
                            // it is.
                            if (playRecordBean.getData().getLastPlayTime().contains(".")) {
                                lastViewPosition = playRecordBean.getData().getLastPlayTime().substring(0, playRecordBean.getData().getLastPlayTime().indexOf("."));
                            } else {
                                lastViewPosition = playRecordBean.getData().getLastPlayTime();
                            }
                        } else {
                            // No record data or no parsed record starts from the first chapter,
                            // and lastViewPosition keeps its default "0".
                            currentVideoIndex = 0;
                        }
                    } else {
                        currentVideoIndex = 0;
                    }
                    getVideoChapters(assetId, assetType);
                }
            }
        });
    }

    /**
     * Fetches the play link for one chapter; iscutChapt is true when the user or player changes
     * chapter and false for the first load after getVideoChapters.
     */
    private void getVideoId(String partAssetId, String tabId, int position, boolean iscutChapt) {
        OkGoHttpUtils.getVideoPlayLink(partAssetId, tabId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                Log.e(TAG, "二次获取播放串: " + json);
                if (isSuccess) {
                    NormalBean videoPlayPath = new Gson().fromJson(json, NormalBean.class);
                    if (videoPlayPath.getResultCode().equals("00000000")) {
                        playVideoUrl = videoPlayPath.getData();
                        customJzvd.setProgressStatus();
                        // On a chapter change the link replaces the source through
                        // changeVideoData, keeping the player state and seeking to
                        // lastViewPosition, which callers reset to "0" for a new chapter.
                        if (iscutChapt) {
                            Toast.makeText(VideoDetailsActivity.this, "播放第" + (position + 1) + "集 ", Toast.LENGTH_SHORT).show();
                            adapter.updateCurrent(position);
                            changeVideoData(playVideoUrl);
                        } else {
                            // On the first load the link is only played if allowFree is known;
                            // free content plays at once, and priced content goes through the same
                            // checks used by play/pause and chapter clicks.
                            if (allowFree != null) {
                                if (allowFree.equals("1")) {//部分订购
                                    if (orderType.equals("1")) {//包月
                                        // A chapter marked "0" in chapt_free plays without login;
                                        // any other value requires login and then the subscription
                                        // flag, otherwise the user is sent to the order screen.
                                        if (chaptersList.get(currentVideoIndex).getChapt_free().equals("0")) {
                                            setVideoData(playVideoUrl);
                                        } else {
                                            if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                                if (SpUtils.getInstance().getBoolean("IS_ORDER")) {
                                                    setVideoData(playVideoUrl);
                                                } else {
                                                    startActivity(new Intent(VideoDetailsActivity.this, OrderActivity.class).putExtra("assetID", assetId).putExtra("orderType", "1"));
                                                }
                                            } else {
                                                Intent intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    } else if (orderType.equals("2")) {//单点
                                        // Single-purchase content checks IS_ALONE_ORDER instead
                                        // and opens the pay dialog rather than the order screen
                                        // when the asset has not been bought.
                                        if (chaptersList.get(currentVideoIndex).getChapt_free().equals("0")) {
                                            setVideoData(playVideoUrl);
                                        } else {
                                            if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                                if (SpUtils.getInstance().getBoolean("IS_ALONE_ORDER")) {
                                                    setVideoData(playVideoUrl);
                                                } else {
                                                    showPayDialog(assetId, sell_price, assetName, "4", orderType, totalAmount);
                                                }
                                            } else {
                                                Intent intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                } else {
                                    setVideoData(playVideoUrl);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast("获取视频剧集异常");
                    }
                } else {
                    ToastUtils.showToast("接口异常");
                }
            }
        });
    }

    //仅仅切换播放地址不重置播放进度和状态
    private void changeVideoData(String url) {
        JZDataSource jzDataSource = new JZDataSource(url);
        jzDataSource.currentUrlIndex = 0;
        jzDataSource.headerMap.put("key", "value");
        customJzvd.setSeekTime(Long.parseLong(lastViewPosition), 1);//视频进度非手机进度
        customJzvd.changeUrl(jzDataSource, 0);
    }

    /**
     * 获取详情数据
     */
    private void getContentDetails() {
        OkGoHttpUtils.getContentDetailsData(this, "http://api.media.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                Log.e(TAG, "视频详情: " + json);
                if (isSuccess) {
                    ContentDetailsBean contentDetailsBean = new Gson().fromJson(json, ContentDetailsBean.class);
                    if (contentDetailsBean.getResultCode().equals("00000000")) {
                        detailsData = contentDetailsBean.getData();
                        assetName = detailsData.getTitle();
                        tvVideoTitle.setText(assetName);
                        tags = detailsData.getTags();

                        // Fewer than 15 chapters hides the full chapter selector; with 20 chapters
                        // the button reads "20集全 >".
                        if (detailsData.getChapter_count()<15){
                            select_chapter.setVisibility(View.GONE);
                        }else {
                            select_chapter.setVisibility(View.VISIBLE);
                            select_chapter.setText(detailsData.getChapter_count() + "集全 >");
                        }

                        //视频简介
                        getVideoIntroText(detailsData.getSummary());
                        // Uses the label of the first category, so the details are expected to
                        // carry at least one category.
                        String contentType = detailsData.getCategories().get(0).getLabel();
                        //视频标签
                        StringBuilder builder = new StringBuilder();
                        // Joins tags with commas and drops the trailing comma: ["a","b"] gives
                        // "a,b," and then "a,b". This relies on at least one tag being present.
                        for (int i = 0; i < detailsData.getTags().size(); i++) {
                            builder.append(detailsData.getTags().get(i));
                            builder.append(",");
                        }
                        String joinedTags = builder.toString();
                        String tagText = joinedTags.substring(0, joinedTags.length() - 1);
                        // The asset id is passed as both the content and recommended-content
                        // arguments of the click report.
                        saveClickCount(detailsData.getAsset_id(), contentType, detailsData.getAsset_id(), tagText, assetName);
                        TagsAdapter adapter = new TagsAdapter(VideoDetailsActivity.this, tags);
                        rvTags.setSpacingWithMargins(10, 20);
                        rvTags.setAdapter(adapter);
                        allowFree = detailsData.getAllow_free();
                        // allowFree "1" marks priced content; the sell strategy then supplies sell
                        // type, prices and points, and a missing strategy leaves orderType null.
                        if (allowFree.equals("1")) {
                            isFree = "1";
                            if (detailsData.getSell_trategy() != null) {
                                orderType = detailsData.getSell_trategy().getSell_type();
                                totalAmount = detailsData.getSell_trategy().getPrice();
                                sell_price = detailsData.getSell_trategy().getSell_price();
                                give_point = detailsData.getSell_trategy().getGive_point();
                                if (orderType.equals("2")) {
                                    isFree = "2";
                                }
                                // For a logged-in user the entitlement flag matching the sell type
                                // is refreshed asynchronously, and that request later sets the
                                // order button text again.
                                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                    bn_order.setText("已登录");
                                    if (orderType.equals("1")) {
                                        getIsVIPUser();
                                    } else if (orderType.equals("2")) {
                                        getIsOrderAsset();
                                    }
                                } else {
                                    bn_order.setText("未登录");
                                }
                            }
                        } else {
                            if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                bn_order.setText("已登录");
                            } else {
                                bn_order.setText("未登录");
                            }
                        }
                        String recommend_by = detailsData.getRecommend_by();
                        // Builds the recommendation filter from recommend_by: "0" gives for
                        // example "cate_id(12)", "1" gives the tags with a trailing comma such as
                        // "a,b,", and "2" to "4" wrap title, rights or asset type. Any other value
                        // leaves recommendType unchanged.
                        switch (recommend_by) {
                            case "0":
                                recommendType = "cate_id(" + detailsData.getCategories().get(0).getCategoryId() + ")";
                                break;
                            case "1":
                                List<String> tags = detailsData.getTags();
                                StringBuilder builder_tags = new StringBuilder();
                                for (String tagName : tags) {
                                    builder_tags.append(tagName).append(",");
                                }
                                recommendType = builder_tags.toString();
                                break;
                            case "2":
                                recommendType = "title(" + detailsData.getTitle() + ")";
                                break;
                            case "3":
                                recommendType = "rights(" + detailsData.getRights() + ")";
                                break;
                            case "4":
                                recommendType = "asset_type(" + detailsData.getAsset_type() + ")";
                                break;
                        }
                        // Recommendations and the collect status load in parallel with the history
                        // request, and only the history request carries the chain on to chapters
                        // and playback.
                        setRecommedData(recommendType, recommend_by);
                        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                            setVideoCollectStatus(assetId);
                        }
                        selectHistoryRecode(assetId);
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
     * Reports that this asset was opened; the response is only logged, so a failure changes
     * nothing on screen.
     */
    private void saveClickCount(String cnts, String cate_name, String rcmd_cnt, String rcmd_tag, String title) {
        OkGoHttpUtils.saveClickAssetData(cnts, cate_name, rcmd_cnt, rcmd_tag, title,new onJsonCallBack() {

            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                Log.e("saveClickCount", "onCallBack: "+json );
            }
        });
    }

    /**
     * @param recommendType 推荐类型
     * @param recommendBy   0 分类
     *                      1 标签
     *                      2 片名
     *                      3 版权
     */
    private void setRecommedData(String recommendType, String recommendBy) {
        // Requests recommended items related to this asset using the filter built in
        // getContentDetails, and fills the horizontal recommendation list when the response
        // carries the success code.
        OkGoHttpUtils.getRecommendContentData(this, "http://api.media.example:51317/api/search/v1", "asset_id:" + assetId, 10, 1, "", 8, recommendType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                Log.e(TAG, "获取视频详情页的推荐内容: " + json);
                if (isSuccess) {
                    DetailsRecoBean recommendContentBean = new Gson().fromJson(json, DetailsRecoBean.class);
                    if (recommendContentBean.getResultCode().equals("00000000")) {
                        videoRecomList = recommendContentBean.getData().getPageDataList();
                        LinearLayoutManager hsm = new LinearLayoutManager(VideoDetailsActivity.this);
                        hsm.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvRecommend.setLayoutManager(hsm);
                        vidoContentAdapter = new VideoRecomAdapter(VideoDetailsActivity.this, videoRecomList) {
                            @Override
                            public void onItemClick(int position) {
                                super.onItemClick(position);
                                String assetId = videoRecomList.get(position).getAsset_id();
                                String asset_type = videoRecomList.get(position).getAsset_type();
                                Intent intent = new Intent();
                                intent.putExtra("assetId", assetId);
                                intent.putExtra("assetType", asset_type);
                                // Routes a clicked item by asset type: "0" and "1" open a new
                                // instance of this screen, "2", "5" and "7" the book reader, "4"
                                // the PDF reader, and "3" first loads details to choose an art
                                // screen.
                                switch (asset_type) {
                                    case "0":
                                    case "1":
                                        intent.setClass(VideoDetailsActivity.this, VideoDetailsActivity.class);
                                        startActivity(intent);
                                        break;
                                    case "2":
                                    case "7":
                                    case "5":
                                        intent.setClass(App.getAppContext(), BookReadActivity.class);
                                        startActivity(intent);
                                        break;
                                    case "4":
                                        intent.setClass(App.getAppContext(), PDFReadActivity.class);
                                        startActivity(intent);
                                        break;
                                    case "3":
                                        getContentDetails(assetId, asset_type);
                                        break;
                                }
                                // The current screen finishes after every click, including type
                                // "3", whose screen opens later from a callback, and unknown types
                                // that open nothing.
                                finish();
                            }
                        };
                        rvRecommend.setAdapter(vidoContentAdapter);
                    } else {
                        ToastUtils.showToast("接口访问异常");
                    }
                }
            }
        });
    }

    /**
     * Looks up a type "3" asset and opens the art show screen when its d3d typed value is "1", or
     * the 3D details screen for any other value, passing id, type and a source string.
     */
    private void getContentDetails(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.media.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(json, ContentDetailsBean.class);
                if ("00000000".equals(contentDetailsBean.getResultCode())) {
                    recommDetailsData = contentDetailsBean.getData();
                    String typed = recommDetailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    if (typed.equals("1")) {
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

    /**
     * 显示选集布局
     */
    protected void initPopupWindow() {
        View contentViews = getLayoutInflater().inflate(R.layout.layout_pop_chapter, null);
        TextView showChapter = contentViews.findViewById(R.id.showChapter);
        TvRecyclerView2 chapterContent = contentViews.findViewById(R.id.chapter_content);
        ImageView arrow_right = contentViews.findViewById(R.id.arrow_right);//弹出框关闭

        //弹出框关闭
        arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //动态设置集全
        showChapter.setText("全" + chaptersList.size() + "集");
        //设置adapter
        setChaptAdapter(chaptersList);
        //设置Margin
        chapterContent.setSpacingWithMargins(25, 25);
        chapterContent.setAdapter(adapter);
        popupWindow = new PopupWindow(contentViews, 900, ViewGroup.LayoutParams.MATCH_PARENT, true
        );
        View rootview = getLayoutInflater().inflate(R.layout.activity_video_details, null);
        popupWindow.showAtLocation(rootview, Gravity.RIGHT, 0, 500);
    }

    /**
     * Loads all chapters of the asset and then requests the play link for the chapter restored
     * from history, with iscutChapt false so the price checks apply.
     */
    private void getVideoChapters(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(this, "http://api.media.example:51317/api/data/asset-part", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                Log.e(TAG, "获取视频集数: " + json);
                if (isSuccess) {
                    ChaptersBean chaptersResultBean = new Gson().fromJson(json, ChaptersBean.class);
                    if (chaptersResultBean.getResultCode().equals("00000000")) {
                        chaptersList = chaptersResultBean.getData();
                        for (int j = 0; j < chaptersList.size(); j++) {
                            listChapt.add(chaptersList.get(j).getHttp());
                            mapVideo.put(chaptersList.get(j).getChapt_name(), chaptersList.get(j).getRtsp());
                        }
                        // 配置默认播放内容
                        setDisplayData();
                        setChaptAdapter(chaptersList);
                        // Highlights the restored chapter before its link arrives;
                        // currentVideoIndex must be within the list or the get calls that follow
                        // throw.
                        adapter.updateCurrent(currentVideoIndex);
                        //获取播放路径
                        getVideoId(chaptersList.get(currentVideoIndex).getAsset_id(), chaptersList.get(currentVideoIndex).getChapt_id(), currentVideoIndex, false);
                    } else {
                        ToastUtils.showToast("获取视频剧集异常");
                    }
                }
            }
        });
    }

    /**
     * Fetches the intro page on a worker thread because Jsoup's connect does network I/O; only the
     * page body text is kept, and any failure just prints a stack trace and leaves the intro
     * empty.
     */
    private void getVideoIntroText(String intro_url) {
        new Thread(() -> {
            org.jsoup.nodes.Document doc = null;
            try {
                doc = Jsoup.connect(intro_url).get();
                videoIntroText = doc.getElementsByTag("body").text();
                // The worker thread cannot touch views, so the text is handed to the UI-thread
                // handler through message 1.
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    private void setDisplayData() {
        // setCompoundDrawables draws with the drawable's own bounds, so bounds of 20 by 20 must be
        // set first or the icon would not be sized.
        Drawable drawable = getResources().getDrawable(R.mipmap.img_bn_fullscreen);
        drawable.setBounds(0, 0, 20, 20);
        bnFullScreen.setCompoundDrawables(drawable, null, null, null);
    }

    private void setCollectStatus(int id) {
        // Same bounds rule as the full-screen icon, here 25 by 25, for whichever collect icon
        // resource id is passed.
        Drawable collect_draw = getResources().getDrawable(id);
        collect_draw.setBounds(0, 0, 25, 25);
        bnCollect.setCompoundDrawables(collect_draw, null, null, null);
    }

    //设置订阅观察者
    @Override
    protected void dataObserver() {
        // All subscriptions are tied to this activity's lifecycle through observe(this), so the
        // handlers stop with the activity.
        super.dataObserver();
        LiveBus.getDefault().subscribe("NO_SCROLLVIEW", int.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer data) {
                    }
                });
        //视频是否全屏
        LiveBus.getDefault().subscribe("JZVD_IS_FULL_SCREEN", int.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer data) {
                        // The player reports its screen mode here; onKeyDown, onNext and the
                        // full-screen button act differently when the value is 2.
                        currentScreen = data;
                    }
                });
        //视频播放、暂停
        LiveBus.getDefault().subscribe("JZVD_START_PLAY", int.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer data) {
                        // The player reports its state when its start button is pressed and the
                        // activity does the actual pause, resume or restart, so priced chapters
                        // can be blocked first.
                        currentPlayState = data;
                        if (allowFree != null) {
                            if (allowFree.equals("1")) {//限时点播
                                if (orderType != null && orderType.equals("1")) {//包月
                                    if (chaptersList.get(currentVideoIndex).getChapt_free().equals("0")) {
                                        // Playing pauses, paused resumes and auto-complete
                                        // restarts, each sending the user action to the player
                                        // before driving the media manager; other states do
                                        // nothing.
                                        if (currentPlayState == Jzvd.CURRENT_STATE_PLAYING) {
                                            customJzvd.onEvent(JZUserAction.ON_CLICK_PAUSE);
                                            Log.d("播放状态", "pauseVideo [" + this.hashCode() + "] ");
                                            JZMediaManager.pause();
                                            customJzvd.onStatePause();
                                        } else if (currentPlayState == Jzvd.CURRENT_STATE_PAUSE) {
                                            customJzvd.onEvent(JZUserAction.ON_CLICK_RESUME);
                                            JZMediaManager.start();
                                            customJzvd.onStatePlaying();
                                        } else if (currentPlayState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                                            customJzvd.onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                                            customJzvd.startVideo();
                                        }
                                    } else {
                                        // A non-free chapter under a monthly subscription needs
                                        // login and IS_ORDER; without login the login screen opens
                                        // and without subscription the order screen opens.
                                        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                            if (SpUtils.getInstance().getBoolean("IS_ORDER")) {
                                                if (currentPlayState == Jzvd.CURRENT_STATE_PLAYING) {
                                                    customJzvd.onEvent(JZUserAction.ON_CLICK_PAUSE);
                                                    Log.d("播放状态", "pauseVideo [" + this.hashCode() + "] ");
                                                    JZMediaManager.pause();
                                                    customJzvd.onStatePause();
                                                } else if (currentPlayState == Jzvd.CURRENT_STATE_PAUSE) {
                                                    customJzvd.onEvent(JZUserAction.ON_CLICK_RESUME);
                                                    JZMediaManager.start();
                                                    customJzvd.onStatePlaying();
                                                } else if (currentPlayState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                                                    customJzvd.onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                                                    customJzvd.startVideo();
                                                }
                                            } else {
                                                startActivity(new Intent(VideoDetailsActivity.this, OrderActivity.class).putExtra("assetID", assetId).putExtra("orderType", "1"));
                                            }
                                        } else {
                                            Intent intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                } else if (orderType != null && orderType.equals("2")) {//单点
                                    if (chaptersList.get(currentVideoIndex).getChapt_free().equals("0")) {
                                        if (currentPlayState == Jzvd.CURRENT_STATE_PLAYING) {
                                            customJzvd.onEvent(JZUserAction.ON_CLICK_PAUSE);
                                            Log.d("播放状态", "pauseVideo [" + this.hashCode() + "] ");
                                            JZMediaManager.pause();
                                            customJzvd.onStatePause();
                                        } else if (currentPlayState == Jzvd.CURRENT_STATE_PAUSE) {
                                            customJzvd.onEvent(JZUserAction.ON_CLICK_RESUME);
                                            JZMediaManager.start();
                                            customJzvd.onStatePlaying();
                                        } else if (currentPlayState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                                            customJzvd.onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                                            customJzvd.startVideo();
                                        }
                                    } else {
                                        // Single purchase needs login and IS_ALONE_ORDER; a
                                        // logged-in user who has not bought the asset gets the pay
                                        // dialog.
                                        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                            if (SpUtils.getInstance().getBoolean("IS_ALONE_ORDER")) {
                                                if (currentPlayState == Jzvd.CURRENT_STATE_PLAYING) {
                                                    customJzvd.onEvent(JZUserAction.ON_CLICK_PAUSE);
                                                    Log.d("播放状态", "pauseVideo [" + this.hashCode() + "] ");
                                                    JZMediaManager.pause();
                                                    customJzvd.onStatePause();
                                                } else if (currentPlayState == Jzvd.CURRENT_STATE_PAUSE) {
                                                    customJzvd.onEvent(JZUserAction.ON_CLICK_RESUME);
                                                    JZMediaManager.start();
                                                    customJzvd.onStatePlaying();
                                                } else if (currentPlayState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                                                    customJzvd.onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                                                    customJzvd.startVideo();
                                                }
                                            } else {
                                                showPayDialog(assetId, sell_price, assetName, "4", orderType, totalAmount);
                                            }
                                        } else {
                                            Intent intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    // Priced content whose sell type is neither "1" nor "2",
                                    // including a null sell type, goes to the login screen.
                                    Intent intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // Content that is not priced toggles play state with no login or
                                // order checks.
                                if (currentPlayState == Jzvd.CURRENT_STATE_PLAYING) {
                                    customJzvd.onEvent(JZUserAction.ON_CLICK_PAUSE);
                                    Log.d("播放状态", "pauseVideo [" + this.hashCode() + "] ");
                                    JZMediaManager.pause();
                                    customJzvd.onStatePause();
                                } else if (currentPlayState == Jzvd.CURRENT_STATE_PAUSE) {
                                    customJzvd.onEvent(JZUserAction.ON_CLICK_RESUME);
                                    JZMediaManager.start();
                                    customJzvd.onStatePlaying();
                                } else if (currentPlayState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                                    customJzvd.onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
                                    customJzvd.startVideo();
                                }
                            }
                        }
                    }
                });
        // Moves to the next chapter when the player asks; for example with 5 chapters at index 3,
        // index 4 exists, so a free or paid-for chapter gets index 4, position "0" and a new link,
        // while at index 4 playback pauses and a last-chapter toast appears.
        LiveBus.getDefault().subscribe("JZVD_CUT_CHAPT", int.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer data) {
                        // allowFree must already be loaded here; this handler does not check for
                        // null as the play/pause handler does.
                        if (allowFree.equals("1")) {
                            if (orderType.equals("1")) { //包月
                                if (currentVideoIndex + 1 < chaptersList.size()) {//播放下一集
                                    // The next chapter's chapt_free decides whether it can play
                                    // without checks; otherwise login and the subscription flag
                                    // are required.
                                    if (chaptersList.get(currentVideoIndex + 1).getChapt_free().equals("0")) {
                                        currentVideoIndex += 1;
                                        getVideoId(chaptersList.get(currentVideoIndex).getAsset_id(), chaptersList.get(currentVideoIndex).getChapt_id(), currentVideoIndex, true);
                                        lastViewPosition = "0";
                                    } else {
                                        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                            if (SpUtils.getInstance().getBoolean("IS_ORDER")) {
                                                if (currentVideoIndex + 1 < chaptersList.size()) {//播放下一集
                                                    currentVideoIndex += 1;
                                                    lastViewPosition = "0";
                                                    getVideoId(chaptersList.get(currentVideoIndex).getAsset_id(), chaptersList.get(currentVideoIndex).getChapt_id(), currentVideoIndex, true);
                                                } else {
                                                    Jzvd.goOnPlayOnPause();
                                                    customJzvd.showBtn();
                                                    Toast.makeText(VideoDetailsActivity.this, "播放结束，已经是最后一集", Toast.LENGTH_SHORT).show();
                                                }

                                            } else {
                                                startActivity(new Intent(VideoDetailsActivity.this, OrderActivity.class).putExtra("assetID", assetId).putExtra("orderType", "1"));
                                            }
                                        } else {
                                            startActivity(new Intent(VideoDetailsActivity.this, LoginActivity.class));
                                        }
                                    }
                                } else {
                                    Jzvd.goOnPlayOnPause();
                                    customJzvd.showBtn();
                                    Toast.makeText(VideoDetailsActivity.this, "播放结束，已经是最后一集", Toast.LENGTH_SHORT).show();
                                }
                            } else if (orderType.equals("2")) {//单点
                                if (currentVideoIndex + 1 < chaptersList.size()) {//播放下一集
                                    if (chaptersList.get(currentVideoIndex + 1).getChapt_free().equals("0")) {
                                        currentVideoIndex += 1;
                                        lastViewPosition = "0";
                                        getVideoId(chaptersList.get(currentVideoIndex).getAsset_id(), chaptersList.get(currentVideoIndex).getChapt_id(), currentVideoIndex, true);
                                    } else {
                                        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                            if (SpUtils.getInstance().getBoolean("IS_ALONE_ORDER")) {
                                                if (currentVideoIndex + 1 < chaptersList.size()) {//播放下一集
                                                    currentVideoIndex += 1;
                                                    lastViewPosition = "0";
                                                    getVideoId(chaptersList.get(currentVideoIndex).getAsset_id(), chaptersList.get(currentVideoIndex).getChapt_id(), currentVideoIndex, true);
                                                } else {
                                                    Jzvd.goOnPlayOnPause();
                                                    customJzvd.showBtn();
                                                    Toast.makeText(VideoDetailsActivity.this, "播放结束，已经是最后一集", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                showPayDialog(assetId, sell_price, assetName, "4", orderType, totalAmount);
                                            }
                                        } else {
                                            Intent intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    // Marks playback complete after the last chapter so the
                                    // full-screen button replays instead of toggling play and
                                    // pause.
                                    isComPlete = true;
                                    lastViewPosition = "0";
                                    Jzvd.goOnPlayOnPause();
                                    customJzvd.showBtn();
                                    Toast.makeText(VideoDetailsActivity.this, "播放结束，已经是最后一集", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // Content that is not priced advances freely and marks the previous
                            // chapter complete before requesting the next link.
                            if (currentVideoIndex + 1 < chaptersList.size()) {//播放下一集
                                isComPlete = true;
                                lastViewPosition = "0";
                                currentVideoIndex += 1;
                                getVideoId(chaptersList.get(currentVideoIndex).getAsset_id(), chaptersList.get(currentVideoIndex).getChapt_id(), currentVideoIndex, true);
                            } else {
                                Jzvd.goOnPlayOnPause();
                                customJzvd.showBtn();
                                Toast.makeText(VideoDetailsActivity.this, "播放结束，已经是最后一集", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        //视频播放完毕，重新设置播放内容
        LiveBus.getDefault().subscribe("JZVD_IS_PLAY_COMPLETE", int.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer data) {
                        // Restarts the player with the play link currently held, using a full
                        // setUp rather than a source change.
                        setVideoData(playVideoUrl);
                    }
                });
    }

    /**
     * Creates a new episode adapter each call; it gets orderType and allowFree as they are at that
     * moment and replaces the adapter on the inline episode row.
     */
    public void setChaptAdapter(List<ChaptersBean.DataBean> list) {
        LinearLayoutManager hsm = new LinearLayoutManager(VideoDetailsActivity.this);
        hsm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEpisode.setLayoutManager(hsm);
        adapter = new EpisodeAdapter(VideoDetailsActivity.this, list, orderType, allowFree) {
            @Override
            public void playerVideo(int position) {
                isClick = true;
                // Tapping the chapter already playing only shows a toast and does not reload it.
                if (currentVideoIndex == position) {
                    ToastUtils.showToast("当前集数正在播放");
                } else {
                    // Uses the same free, subscription and single-purchase rules as the
                    // next-chapter handler, then requests the tapped chapter's link with
                    // iscutChapt true so only the source is swapped.
                    if (allowFree.equals("1")) {
                        if (orderType.equals("1")) {
                            if (chaptersList.get(position).getChapt_free().equals("0")) {
                                currentVideoIndex = position;
                                lastViewPosition = "0";
                                getVideoId(chaptersList.get(position).getAsset_id(), chaptersList.get(position).getChapt_id(), position, true);
                            } else {
                                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                    if (SpUtils.getInstance().getBoolean("IS_ORDER")) {
                                        currentVideoIndex = position;
                                        lastViewPosition = "0";
                                        getVideoId(chaptersList.get(position).getAsset_id(), chaptersList.get(position).getChapt_id(), position, true);
                                    } else {
                                        startActivity(new Intent(VideoDetailsActivity.this, OrderActivity.class).putExtra("assetID", assetId).putExtra("orderType", "1"));
                                    }
                                } else {
                                    Intent intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } else if (orderType.equals("2")) {
                            if (chaptersList.get(position).getChapt_free().equals("0")) {
                                currentVideoIndex = position;
                                lastViewPosition = "0";
                                getVideoId(chaptersList.get(position).getAsset_id(), chaptersList.get(position).getChapt_id(), position, true);
                            } else {
                                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                    if (SpUtils.getInstance().getBoolean("IS_ALONE_ORDER")) {
                                        currentVideoIndex = position;
                                        lastViewPosition = "0";
                                        getVideoId(chaptersList.get(position).getAsset_id(), chaptersList.get(position).getChapt_id(), position, true);
                                    } else {
                                        showPayDialog(assetId, sell_price, assetName, "4", orderType, totalAmount);
                                    }
                                } else {
                                    Intent intent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        currentVideoIndex = position;
                        lastViewPosition = "0";
                        getVideoId(chaptersList.get(position).getAsset_id(), chaptersList.get(position).getChapt_id(), position, true);
                    }
                }
            }
        };
        rvEpisode.setAdapter(adapter);
    }

    /**
     * 设置视频播放内容
     */
    public void setVideoData(String videoUrl) {
        Log.i("TTTA", "ddddddddd");
        try {
            // The player view gives up focus and the full-screen button takes it, keeping D-pad
            // navigation on the controls.
            customJzvd.setFocusable(false);
            bnFullScreen.requestFocus();
            JZDataSource jzDataSource = new JZDataSource(videoUrl);
            jzDataSource.currentUrlIndex = 0;
            customJzvd.setUp(jzDataSource, Jzvd.SCREEN_WINDOW_NORMAL);
            customJzvd.startVideo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the asset to favourites, sending isFree as well; a response with the success code and
     * "SUCCESS" sets isCollect and the collected icon, any other response clears them.
     */
    private void insertCollect(String favoType, String assetId, String rightsId, String img, String assetType, String contentType, String title) {
        OkGoHttpUtils.getInsertCollect(isFree, favoType, assetId, rightsId, img, assetType, contentType, title
                , "", (isSuccess, tag, json) -> {
                    if (isSuccess) {
                        CollectBean collectBean = new Gson().fromJson(json, CollectBean.class);
                        isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS");
                        if (isCollect) {
                            ToastUtils.showToast("收藏成功");
                            setCollectStatus(R.mipmap.img_collect_focus);
                            bnCollect.setText("已收藏");
                            isCollect = true;
                        } else {
                            ToastUtils.showToast("收藏失败");
                            setCollectStatus(R.mipmap.img_collect);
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
    private void deleteVideoCollect(String favoType, List<String> asset_ids) {
        OkGoHttpUtils.getCancelCollect(favoType, asset_ids, (isSuccess, tag, json) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        setCollectStatus(R.mipmap.img_collect);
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
     * 判断视频是否被收藏
     */
    private void setVideoCollectStatus(String assetId) {
        OkGoHttpUtils.getCollectStatus(assetId, (isSuccess, tag, json) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    isCollect = jsonObject.getString("resultCode").equals("00000000")
                            && jsonObject.getString("resultMsg").equals("SUCCESS")
                            && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        setCollectStatus(R.mipmap.img_collect_focus);
                        bnCollect.setText("已收藏");
                        isCollect = true;
                    } else {
                        setCollectStatus(R.mipmap.img_collect);
                        bnCollect.setText("收藏");
                        isCollect = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles the back, full-screen, collect, order and intro-text clicks for the views bound by
     * ButterKnife.
     */
    @OnClick({R.id.btn_back, R.id.bn_full_screen, R.id.bn_collect, R.id.bn_order,R.id.tv_video_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bn_full_screen:
                // In full screen the button replays after completion, otherwise it toggles the
                // media manager between pause and play and shows or hides the player's buttons to
                // match.
                if (currentScreen == 2) {
                    if (isComPlete) {
                        rePlayVedio();
                    } else {
                        if (JZMediaManager.isPlaying()) {
                            JZMediaManager.pause();
                            customJzvd.getJ().showBtn();
                        } else {
                            JZMediaManager.start();
                            customJzvd.getJ().disBtn();
                        }
                    }
                } else {
                    // 进入全屏
                    customJzvd.startWindowFullscreen(new CustomJzvd.onCompletListener() {
                        @Override
                        public void onNext() {
                            if (currentScreen == 2) {
                                currentScreen = 0;
                                isComPlete = true;
                                onBackPressed();
                            } else {
                                isComPlete = true;
                            }
                        }

                        @Override
                        public void onLast() {

                        }

                        @Override
                        public void onMenu() {

                        }
                    }, assetType, "cover", assetName, "");
                }
                break;
            case R.id.bn_collect:

                List<String> asset_ids = new ArrayList<>();
                // The id is wrapped in double quotes for the cancel request, while insertCollect
                // sends the id unquoted.
                asset_ids.add("\"" + assetId + "\"");

                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    if (!isCollect) {
                        // Collecting needs the loaded details; before they arrive the click does
                        // nothing.
                        if (detailsData == null) {
                            break;
                        }
                        insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getAsset_type(), detailsData.getAsset_type(), detailsData.getTitle());
                    } else {
                        deleteVideoCollect("1", asset_ids);
                    }
                } else {
                    ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
                    startActivity(new Intent(VideoDetailsActivity.this, LoginActivity.class));

                }
                break;
            case R.id.bn_order:
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    if (allowFree != null) {
                        if (allowFree.equals("1")) {
                            if (orderType.equals("1")) {
                                // The VIP request is asynchronous, so the check that follows reads
                                // IS_ORDER as last stored, not the answer to this request.
                                getIsVIPUser();
                                if (SpUtils.getInstance().getBoolean("IS_ORDER")) {
                                    ToastUtils.showToast("您已经是VIP");
                                } else {
                                    startActivity(new Intent(this, OrderActivity.class).putExtra("assetID", assetId).putExtra("orderType", "1"));
                                }
                            } else if (orderType.equals("2")) {
                                // Same ordering as the VIP branch: IS_ALONE_ORDER is read as last
                                // stored while the new request is still running.
                                getIsOrderAsset();
                                if (SpUtils.getInstance().getBoolean("IS_ALONE_ORDER")) {
                                    ToastUtils.showToast("您已订购该内容");
                                } else {
                                    showPayDialog(assetId, sell_price, assetName, "4", orderType, totalAmount);
                                }
                            }
                        } else {
                            if (!SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                                startActivity(new Intent(this, LoginActivity.class));
                            } else {
                                ToastUtils.showToast("您已登录");
                            }
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_video_details:
                initVideoIntroPop();
                break;
        }
    }
    /**
     * Shows the title and full intro text in a centred popup of 1000 by 600 pixels, with a
     * voice-intro row and a confirm row that closes it.
     */
    protected void initVideoIntroPop() {
        View contentView = this.getLayoutInflater().inflate(R.layout.dialog_detail_exit, null);
        voiceIntroLL = contentView.findViewById(R.id.voiceIntroLL);
        voiceIntroLL.setVisibility(View.VISIBLE);
        voiceIntroImg = contentView.findViewById(R.id.voiceIntro);
        LinearLayout ll = contentView.findViewById(R.id.dialog_ll);
        LinearLayout sure = contentView.findViewById(R.id.yiyue);//确定
        TextView title = contentView.findViewById(R.id.tv_dialog_title);
        TextView content = contentView.findViewById(R.id.tv_dialog_content);
        ll.setBackgroundResource(R.color.video_intro_bg);
        title.setText(assetName);
        content.setText(videoIntroText);
        ll.setPadding(70,20,50,20);
        voiceIntroLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only switches the icon by parity: 1 becomes 2, even, showing the focused icon; 2
                // becomes 3, odd, showing the normal one. No speech is started in this handler.
                playCount = playCount + 1;
                if (playCount % 2 == 0) {
                    Glide.with(VideoDetailsActivity.this).load(R.mipmap.book_listener_focus).transform(
                            new RoundedCorners(10)
                    ).fitCenter().into(voiceIntroImg);
                } else {
                    Glide.with(VideoDetailsActivity.this).load(R.mipmap.book_listener).transform(
                            new RoundedCorners(10)
                    ).fitCenter().into(voiceIntroImg);
                }
            }
        });
        videoIntrPop = new PopupWindow(contentView, 1000, 600, true);
        View rootview = getLayoutInflater().inflate(R.layout.activity_video_details, null);
        videoIntrPop.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoIntrPop.dismiss();
            }
        });
    }

    /**
     * 重播
     */
    private void rePlayVedio() {
        JZDataSource jzDataSource = new JZDataSource(playVideoUrl);
        jzDataSource.currentUrlIndex = 0;
        jzDataSource.headerMap.put("Content-Type", "video/mp4");
        jzDataSource.headerMap.put("Accept-Ranges", "bytes");
        jzDataSource.headerMap.put("Status", "206");
        jzDataSource.headerMap.put("Cache-control", "no-cache");
        customJzvd.setSeekTime(0, 1);//视频进度非手机进度
        customJzvd.startVideo();
        customJzvd.startWindowFullscreen(new CustomJzvd.onCompletListener() {
            @Override
            public void onNext() {
                // With chapters left, it advances the index and highlight and restarts with the
                // link currently in playVideoUrl; no new link is requested here.
                if (currentVideoIndex < chaptersList.size() - 1) {
                    currentVideoIndex += 1;
                    adapter.updateCurrent(currentVideoIndex);
                    isComPlete = false;
                    setVideoData(playVideoUrl);
                } else {
                    // After the last chapter it marks completion and, if in full screen, resets
                    // the mode and leaves through onBackPressed.
                    if (currentScreen == 2) {
                        currentScreen = 0;
                        isComPlete = true;
                        onBackPressed();
                    } else {
                        isComPlete = true;
                    }
                }
            }

            @Override
            public void onLast() {

            }

            @Override
            public void onMenu() {

            }
        }, assetType, "cover", assetName, "");
    }

    //视频播放完毕，自动播放下一项
    @Override
    public void onNext() {
        if (currentVideoIndex < chaptersList.size() - 1) {
            currentVideoIndex += 1;
            isComPlete = false;
            adapter.updateCurrent(currentVideoIndex);
            // Plays playVideoUrl as currently held; no link for the new index is fetched here.
            setVideoData(playVideoUrl);
        } else {
            if (currentScreen == 2) {
                currentScreen = 0;
                isComPlete = true;
                onBackPressed();
            } else {
                isComPlete = true;
            }
        }
    }

    @Override
    public void onMenu() {

    }

    @Override
    public void onLast() {

    }

    /**
     * True once playback has reached the end; the full-screen button then replays instead of
     * toggling pause and play.
     */
    boolean isComPlete;

    //键盘监听事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Remote keys are only handled in full screen; there every key is consumed, including ones
        // with no case below, and other modes use the default handling.
        if (currentScreen == 2) {
            // A hidden control bar is shown on any key and hidden again after 5000 ms; each
            // hidden-to-shown change posts its own timer.
            if (customJzvd.mJzvd.bottomContainer.getVisibility() == View.GONE || customJzvd.mJzvd.bottomContainer.getVisibility() == View.INVISIBLE) {
                customJzvd.mJzvd.bottomContainer.setVisibility(View.VISIBLE);
                customJzvd.mJzvd.bottomContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        customJzvd.mJzvd.bottomContainer.setVisibility(View.GONE);
                    }
                }, 5000);
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP://调高系统音量
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN://减小音量
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT://后退10s
                    // Seeks 10 seconds back without a lower bound; at 4000 ms the target is -6000
                    // ms, passed as is to the media manager.
                    JZMediaManager.seekTo(JZMediaManager.getCurrentPosition() - 10000);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT://前进10s
                    // Seeks 10 seconds forward, capped one second before the end: at 95000 ms of
                    // 100000 ms the target 105000 is too large, so it seeks to 99000 ms.
                    long position = JZMediaManager.getCurrentPosition() + 10000;
                    if (position > JZMediaManager.getDuration()) {
                        JZMediaManager.seekTo(JZMediaManager.getDuration() - 1000);
                    } else {
                        JZMediaManager.seekTo(position);
                    }
                    break;
                case KeyEvent.KEYCODE_BACK://退出全屏
                    // Clears the full-screen mode before onBackPressed so the remaining key
                    // handling sees the normal mode.
                    if (currentScreen == 2) {
                        currentScreen = 0;
                    }
                    onBackPressed();
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, for example to leave its full-screen window, and
        // only when it declines does the activity close.
        if (CustomJzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Warns on every resume when the device is on mobile data.
        if (NetworkUtils.isMobileData()) {
            ToastUtils.showToast("您正在使用移动网络");
        }
        // When isPause is set, playback resumes and the entitlement flags are refreshed; priced
        // content asks about the single purchase, other content about VIP status.
        if (isPause) {
            Jzvd.goOnPlayOnResume();
            if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                if (allowFree != null) {
                    if (allowFree.equals("1")) {
                        getIsOrderAsset();
                    } else {
                        getIsVIPUser();
                    }
                }
            }
        }
    }

    private boolean isPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("TTTA", "start_onPause");
        // Keeps the position only when positive, so a player that never started does not overwrite
        // the restored history position with 0.
        long position = customJzvd.getCurrentPositionWhenPlaying();
        if (position > 0) {
            lastViewPosition = String.valueOf(position);
        }
        // Releases every player instance when leaving, so a return to the screen relies on setup
        // calls to play again.
        CustomJzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("TTTA", "start_onDestroy");
        // Pairs with the start time from initViews; both times are sent in the browsing-time
        // report.
        Constant.endtime = String.valueOf(System.currentTimeMillis());
        if (detailsData != null) {
            // Saves history only once details have loaded, passing the chapter index as last point
            // and lastViewPosition as the visit time argument.
            addHistoryRecode(assetId, assetType, assetType, "", String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(), String.valueOf(currentVideoIndex), isFree, lastViewPosition);
            String rights_id = String.valueOf(detailsData.getRights_id());
            // Uses the first category and the comma-joined tags as in getContentDetails, so this
            // also expects at least one category and one tag.
            String label = detailsData.getCategories().get(0).getLabel();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                builder.append(detailsData.getTags().get(i));
                builder.append(",");
            }
            String joinedTags = builder.toString();
            String tagText = joinedTags.substring(0, joinedTags.length() - 1);
            OkGoHttpUtils.getBrowsingTimeRecordData(App.getAppContext(), assetId, assetType, Constant.starttime, Constant.endtime, tagText, label, rights_id, assetName, new onJsonCallBack() {
                @Override
                public void onCallBack(boolean isSuccess, long tag, String json) {
                    Log.e(TAG, "浏览时长: " + json);
                }
            });
        }
    }

    /**
     * 添加历史记录
     */
    private void addHistoryRecode(String assetId, String type, String assetType, String cover,
                                  String contId, String img, String title, String lastpoint,
                                  String isfree, String visitTime) {
        OkGoHttpUtils.getAddHistory(this, assetId, type, assetType, cover, contId, img, title, lastpoint,
                isfree, "", visitTime, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean isSuccess, long tag, String json) {
                        Log.e("添加历史记录", "onCallBack: " + json);
                    }
                });
    }

    /**
     * 点播支付弹出框
     */
    private void showPayDialog(final String assetID, final double orderPrice, final String productName, final String productType, final String orderType, final double totalAmount) {
        new OrderPayDialog(this).init("确定需要订购吗？", new OrderPayDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(OrderPayDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(OrderPayDialog dialog) {
                try {
                    if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                        getPrepayId(assetID, orderPrice, productName, productType, orderType, totalAmount);
                        dialog.dismiss();
                    } else {
                        ToastUtils.showToast("您还未登录，请先登录！");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismiss() {

            }
        }, 0.30f).show();
    }

    /**
     * 判断是否单独订阅
     */
    private void getIsOrderAsset() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/pay/")//创建retrofit对象
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        //创建代理对象
        ApiService apiService = retrofit.create(ApiService.class);
        Flowable<CommonResultDataString> getIsOrderAsset = apiService.getIsOrderAsset(Constant.accountId, assetId);

        // concatArray over one source emits just that source's result, so this is the single
        // request.
        Flowable<CommonResultDataString> concat = Flowable.concatArray(getIsOrderAsset);
        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    public void onSuccess(CommonResultDataString commonResultData) {
                        // Only result code, message "ok" and data "1" together count as bought;
                        // any other answer stores false and shows the not-bought text.
                        if (commonResultData.getResultCode().equals("00000000") && commonResultData.getResultMsg().equals("ok")
                                && commonResultData.getData().equals("1")) {
                            SpUtils.getInstance().put("IS_ALONE_ORDER", true);
                            bn_order.setVisibility(View.VISIBLE);
                            bn_order.setText("已订购");
                        } else {
                            SpUtils.getInstance().put("IS_ALONE_ORDER", false);
                            bn_order.setVisibility(View.VISIBLE);
                            bn_order.setText("未订购");
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        SpUtils.getInstance().put("IS_ORDER", false);
                    }
                });
    }


    //为文本中匹配关键字的部分设置高亮样式
    public SpannableString matcherSearchText(String text, String keyword) {
        SpannableString spannableString = new SpannableString(text);
        //循环查找关键字
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int startIndex = matcher.start();//获取关键字的开始索引
            int endIndex = matcher.end();//获取关键字的结束索引
            spannableString.setSpan(new TextAppearanceSpan(this, R.style.style_color_FA9A3A), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 获取当前用户是否为VIP
     */
    private void getIsVIPUser() {
        String userId = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/pay/")//创建retrofit对象
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        //创建代理对象
        ApiService apiService = retrofit.create(ApiService.class);
        Flowable<CommonResultDataString> getIsVIPUser = apiService.getIsVIPUser(userId);
        //实现集合，按顺序发送请求
        Flowable<CommonResultDataString> concat = Flowable.concatArray(getIsVIPUser);
        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    public void onSuccess(CommonResultDataString commonResultData) {
                        // Only result code, message "ok" and data "1" together count as VIP, and
                        // the order button text follows the stored flag.
                        if (commonResultData.getResultCode().equals("00000000") && commonResultData.getResultMsg().equals("ok")
                                && commonResultData.getData().equals("1")) {
                            SpUtils.getInstance().put("IS_ORDER", true);
                            bn_order.setText("VIP");
                        } else {
                            SpUtils.getInstance().put("IS_ORDER", false);
                            bn_order.setText("非VIP");
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        SpUtils.getInstance().put("IS_ORDER", false);
                    }
                });
    }

    /**
     * 获取预支付信息
     */
    private void getPrepayId(String assetID, final double orderPrice, String productName, String productType, String orderType, double totalAmount) {
        final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        // The body is built by string concatenation: price is written as a JSON number from the
        // double, so 1990 becomes 1990.0, while totalAmount is cut to an int and quoted, so 1990
        // becomes "1990".
        String json = "{\n" +
                "  \"assetId\": \"" + assetID + "\",\n" +
                "  \"price\": " + orderPrice + ",\n" +
                "  \"productName\": \"" + productName + "\",\n" +
                "  \"productType\": \"" + productType + "\",\n" +
                "  \"termiCode\": \"" + Constant.paytermiCode + "\",\n" +
                "  \"totalAmount\": \"" + (int) totalAmount + "\",\n" +
                "  \"prodCode\": \"" + Constant.payProdCode + "\",\n" +
                "  \"type\": \"" + orderType + "\",\n" +
                "  \"userId\": \"" + SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class) + "\"\n" +
                "}";
        RequestBody body = RequestBody.create(JSON, json);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://203.0.113.10/pay/")//创建retrofit对象
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        //创建代理对象
        ApiService apiService = retrofit.create(ApiService.class);
        Flowable<CommonResultDataList> getPrepay = apiService.getPrepayId(body);
        //实现集合，按顺序发送请求
        Flowable<CommonResultDataList> concat = Flowable.concatArray(getPrepay);
        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CommonResultDataList>() {
                    @Override
                    public void onSuccess(CommonResultDataList commonResultData) {
                        if (commonResultData.getResultCode().equals("00000000") && commonResultData.getResultMsg().equals("ok")) {
                            // The returned order data is kept in dataBean and also passed in the
                            // bundle with price, name, product type, asset id and sell type for
                            // the pay screen.
                            dataBean = commonResultData.getData();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", commonResultData.getData());
                            bundle.putDouble("price", orderPrice);
                            bundle.putString("productName", productName);
                            bundle.putString("productType", productType);
                            bundle.putString("assetId", assetID);
                            bundle.putString("type", orderType);
                            Intent intent = new Intent(VideoDetailsActivity.this, WXPayEntryActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {

                    }
                });
    }
}
