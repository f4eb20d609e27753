/*
 * Shows the detail screen for one art asset, chosen by the extras of the starting intent. For one
 * particular source value every field comes from the extras and only the cover is shown. Any other
 * source fetches details from the server, records a click, checks the collect state when the user
 * is logged in, and may scrape a story page for more image URLs. Worker threads and network
 * callbacks pass results to the handler as message codes: 1000 for an image list, 1001 to move the
 * pager, 1002 for intro text and 1003 for a single cover. The image list, imgsArray and the page
 * indexes are shared by the handler, the popups and ContentAdapter. onDestroy reports the history
 * entry and the time spent on the page, taken between Constant.starttime and Constant.endtime.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.view.WebActivity;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.widget.MarqueeTextView;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.view.WebviewDialog;
import com.google.gson.Gson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public class ArtShowDetailsActivity extends BaseLifecycleActivity<HomepageViewModel> {

    private static final String TAG = "二维详情页";

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.content_title)
    MarqueeTextView content_title;
    @BindView(R.id.rv_image)
    TvRecyclerView rv_image;
    @BindView(R.id.show_d3d)
    TextView show_d3d;
    @BindView(R.id.artImgList)
    ViewPager viewPager;
    @BindView(R.id.add_collect)
    LinearLayout add_collect;
    @BindView(R.id.text_collect)
    TextView text_collect;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.content_url)
    ImageView content_url;
    @BindView(R.id.last_image)
    TextView last_image;
    @BindView(R.id.next_image)
    TextView next_image;
    @BindView(R.id.asset_intro)
    TextView asset_intro;
    @BindView(R.id.related_article)
    TextView related_article;
    @BindView(R.id.relation_image)
    TextView relation_image;

    /**
     * Stays null until message 1000 stores the scraped list. The content_url click relies on that
     * null to choose the cover-only popup (index -1).
     */
    ArrayList<String> artListImage;
    /**
     * Filled either from the intent extras or from the details response. In the click handlers,
     * workBigImage counts as "no big image" when it is null, empty or "无".
     */
    private String assetId, assetType, source, title, imageUrl, workBigImage, typeName, workYears, workDescription, workQuality, d3dTyped, introd, linkUrl;
    private boolean isWelcome;
    private String contentProper = "11";
    /**
     * Mirrors the server's collect state for this asset. checkCollectStatus, insertCollect and
     * deleteVideoCollect update it, and the add_collect click reads it to choose between adding
     * and cancelling.
     */
    private boolean isCollect = false;
    private String conArgsId = "";

    int catalogConId = 0;
    /**
     * currectImgPosition follows the selected ViewPager page or TvRecyclerView item, and is used
     * as the start index when the image popup opens.
     */
    int parentPosition = 0, currectImgPosition = 0;
    Bundle bundleInfo = new Bundle();
    private Random random = new Random();

    /**
     * imageAllPages is set to the scraped list's size. imageCurrentPage is moved by the
     * previous/next buttons and applied to the pager through message 1001.
     */
    int imageAllPages = 0, imageCurrentPage = 0;    //图片总页数

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Start of the stay that onDestroy reports together with Constant.endtime. onCreate writes
        // the same value too.
        Constant.starttime = String.valueOf(System.currentTimeMillis());
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        createSpeech();

        add_collect.requestFocus();
        // Precondition: the starting intent carries extras; getExtras returns null otherwise.
        // assetId and assetType are needed for the server path.
        Bundle bundle = getIntent().getExtras();
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        source = bundle.getString("source");
        isWelcome = bundle.getBoolean("isWelcome");
        // On this path there is no detailsData. The collect, relation-image and related-article
        // actions all read detailsData, so they are hidden, and the cover goes through message
        // 1003 exactly as on the server path.
        if(source!=null&&source.equals("雅昌文化")) {
            title = bundle.getString("work_name");
            imageUrl = bundle.getString("work_pic");
            workDescription = bundle.getString("workDescription");
            workYears  = bundle.getString("years");
            workQuality  = bundle.getString("quality");
            workBigImage  = bundle.getString("big_pic");
            typeName  = bundle.getString("type_name");
            add_collect.setVisibility(View.GONE);
            relation_image.setVisibility(View.GONE);
            related_article.setVisibility(View.GONE);
            content_title.setText(title);
            Message message = handler.obtainMessage();
            Bundle  bundle2 = new Bundle();
            bundle2.putString("work_pic", imageUrl);
            message.setData(bundle2);
            message.what = 1003;
            handler.sendMessage(message);
        }else {
            // Without a login the collect state is not queried, so the button keeps its layout
            // text until the user logs in and taps it.
            if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                checkCollectStatus(assetId);
            }
            // Runs asynchronously. detailsData stays null until the callback fills it, so clicks
            // made before then see null.
            getContentDetails();
        }
        setListener();

    }

    ArrayList<String> listImage = new ArrayList<>();
    /**
     * Fetches the page at culturalImageUrl on a worker thread, because Jsoup's get blocks. It
     * collects every matching image URL into listImage, then sends 1000 with the list, 1003 with
     * the cover when nothing matched, or 1004 when the value has no "http" or the fetch throws
     * IOException.
     */
    private void getIma(final String culturalImageUrl, final String cover) {
        if(culturalImageUrl.contains("http")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Document document = Jsoup.connect(culturalImageUrl).userAgent("Mozilla/5.0 (Windows NT 6.1; rv:30.0) Gecko/20100101 Firefox/30.0").get();
                        // The regex runs over the HTML text with entities decoded, so URLs are
                        // captured in the form they are loaded.
                        String html = Parser.unescapeEntities(document.toString(), true);
                        String regex = "http://[^\\s<>\"']+?\\.(gif|jpeg|png|jpg|bmp)";
                        Pattern p = Pattern.compile(regex);
                        Matcher m = p.matcher(html);
                        while (m.find()) {
                            listImage.add(m.group());
                        }
                        // obtainMessage gives a message bound to the handler. The handler was
                        // built on the activity's thread, so its callback runs on the UI thread
                        // even though this code runs on a worker.
                        Message msg =handler.obtainMessage();
                        Bundle data = new Bundle();
                        if(listImage.isEmpty()){
                                data.putString("work_pic", cover);
                                msg.setData(data);
                                msg.what = 1003;
                                handler.sendMessage(msg);
                        }else {
                            // Written on the worker thread and read by the next_image click on the
                            // UI thread. The previous/next buttons use it as the page-count bound.
                            imageAllPages = listImage.size();
                            data.putStringArrayList("artListImage", listImage);
                            msg.setData(data);
                            msg.what = 1000;
                            handler.sendMessage(msg);
                        }
                    } catch (IOException e) {
                        handler.sendEmptyMessage(1004);
                        e.printStackTrace();
                    }
                }
            }).start();
        }else {
            handler.sendEmptyMessage(1004);
        }
    }
    /**
     * 获取内容详情
     */
    ContentDetailsBean.DataBean detailsData;
    /**
     * On result code "00000000" this fills the title and cover, records a click, copies the d3d
     * fields, and labels show_d3d. It then either shows the cover or scrapes the story page, with
     * the cover as the fallback.
     */
    private void getContentDetails() {
        OkGoHttpUtils.getContentDetailsData(this, "http://api.artshow.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {

            @Override
            public void onCallBack(boolean success, long time, String json) {
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(json, ContentDetailsBean.class);
                Log.i(TAG, "Json : " + json);
                if (contentDetailsBean.getResultCode().equals("00000000")) {
                    detailsData = contentDetailsBean.getData();
                    if (detailsData != null) {
                        title = detailsData.getTitle();
                        imageUrl = detailsData.getCover();
                        content_title.setText(title);
                        // The first category's label is taken as the category. Precondition: the
                        // categories list is not empty, or get(0) throws.
                        String category = detailsData.getCategories().get(0).getLabel();
                        StringBuilder tagsBuilder = new StringBuilder();
                        for (int i = 0; i < detailsData.getTags().size(); i++) {
                            tagsBuilder.append(detailsData.getTags().get(i)).append(",");
                        }
                        // Joins the tags with commas and drops the trailing one. For example, [a,
                        // b] builds "a,b," and then becomes "a,b", while an empty tag list gives
                        // "".
                        String tags = tagsBuilder.length() > 0 ? tagsBuilder.toString().substring(0, tagsBuilder.toString().length() - 1) : "";
                        // The asset id is passed both as the key and as the id of the click
                        // record.
                        saveClickCount(detailsData.getAsset_id(), category, detailsData.getAsset_id(), tags, title);
                        if (detailsData.getD3d() != null) {
                            d3dTyped = detailsData.getD3d().getTyped();
                            workBigImage = detailsData.getD3d().getHttp();
                            workYears = detailsData.getD3d().getDynasty();
                            typeName = detailsData.getD3d().getClassify();
                            // The relation-image button appears only when the response carries a
                            // non-empty relation link.
                            if(detailsData.getD3d().getRelationImg().isEmpty()) {
                                relation_image.setVisibility(View.GONE);
                            }else {
                                relation_image.setVisibility(View.VISIBLE);
                            }
                            //判断是全景还是全屏
                            if (workBigImage == null || workBigImage.equals("无")) {
                                show_d3d.setText("全屏");
                            } else {
                                show_d3d.setText("全景");
                            }
                            // Without a story page only the cover is shown. With one, getIma
                            // scrapes it for images and still falls back to the cover when none
                            // are found.
                            if (detailsData.getD3d().getStoryHttp() == null) {
                                //拿到资源图片
                                Message msg =handler.obtainMessage();
                                Bundle data = new Bundle();
                                data.putString("work_pic", imageUrl);
                                msg.setData(data);
                                msg.what = 1003;
                                handler.sendMessage(msg);
                            } else {
                                getIma(detailsData.getD3d().getStoryHttp(),imageUrl);
                            }
                        } else {
                            // Without d3d data only the label is set. No cover is loaded into
                            // content_url on this branch.
                            show_d3d.setText("全屏");
                        }
                    }
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

    /**
     * 保存一条热度记录（点击）
     */
    private void saveClickCount(String assetKey, String category, String assetId, String tags, String title) {
        // Fire-and-forget: the response is only logged, and its success does not affect the
        // screen.
        OkGoHttpUtils.saveClickAssetData(assetKey, category, assetId, tags, title, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long time, String json) {
                Log.e("saveClickCount", "onCallBack: " + json);
            }
        });

    }

    /**
     * Loads the page at url on a worker thread and keeps only the text of its body in
     * workDescription. Message 1002 then shows it. On any exception no message is sent, so the
     * intro line keeps its layout text.
     */
    private void getVideoIntroText(final String url) {
        new Thread(() -> {
            try {
                workDescription =  Jsoup.connect(url).get().getElementsByTag("body").text();
                handler.sendEmptyMessage(1002);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * A single click handler for all the bound buttons, dispatched on the view id.
     */
    @OnClick({R.id.btn_back, R.id.show_d3d, R.id.last_image, R.id.next_image, R.id.asset_intro, R.id.content_url, R.id.relation_image, R.id.related_article, R.id.add_collect})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            //漫游动画
            case R.id.show_d3d:
                Intent  intent2 = new Intent( ArtShowDetailsActivity.this, ShowArtWebActivity.class);
                // Sends the big image when it is usable, otherwise the cover, under the extra
                // "arts_pic_url".
                if (workBigImage == null||workBigImage.equals("")||workBigImage.equals("无")){

                    intent2.putExtra("arts_pic_url", imageUrl);
                }else {
                    intent2.putExtra("arts_pic_url", workBigImage);
                }
                startActivity(intent2);
                break;
            //资料图片放大  （如果有全景则显示全景弹窗，没有则只显示图片列表）
            case R.id.content_url:
                // A usable big image opens the panorama dialog. Otherwise the image list popup
                // opens at the current position, or the cover alone when there is no list.
                if (workBigImage != null && !workBigImage.equals("")&&!workBigImage.equals("无")){

                    showBigDialog();
                }else {
                    initShowBigPopu(artListImage == null ? -1 : currectImgPosition);
                }
                break;
            /**
             * 上一张图片 / 下一张图片
             */
            case R.id.last_image:
                // For example, pressing at page 0 gives -1: the page is clamped back to 0, the
                // button hides and a toast shows. Any other press reveals the next button and asks
                // the handler (1001) to move the pager.
                imageCurrentPage--;

                if(imageCurrentPage<0){
                    imageCurrentPage = 0;
                    last_image.setVisibility(View.GONE);
                    ToastUtils.showToast("已经是第一张");

                }else {
                    next_image.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(1001);
                }
                break;

            case R.id.next_image:
                // With 3 pages, pressing at page 2 gives 3 > 2, so the page is clamped to 2 and
                // the button hides. With no scraped list imageAllPages is 0, so the first press
                // sets imageCurrentPage to -1 and hides the button.
                imageCurrentPage++;
                if(imageCurrentPage>imageAllPages-1){
                    ToastUtils.showToast("已经是最后一张");
                    imageCurrentPage = imageAllPages-1;
                    next_image.setVisibility(View.GONE);
                }else {
                    last_image.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(1001);
                }
                break;
            case R.id.related_article:
                // Requires a login. The tags are joined with ";" as the search query, with type
                // "3". detailsData must be loaded, which is why this button is hidden on the
                // extras path.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    getSearchResult(StringUtils.join(detailsData.getTags(), ";"), "3");
                } else {
                    ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.relation_image:
                // Reads detailsData.getD3d(), so it assumes the details carried d3d data. The
                // relation link is opened in WebActivity under "siwei_url".
                if(detailsData.getD3d().getRelationImg().isEmpty()){
                    ToastUtils.showToast("暂无关系图谱");
                }else{
                    bundleInfo.putInt("position", parentPosition);
                    intent = new Intent(this, WebActivity.class);
                    intent.putExtra("siwei_url",detailsData.getD3d().getRelationImg());
                    startActivity(intent);
                }
                break;
            case R.id.asset_intro:
                initPopupWindow();

                break;
            case R.id.add_collect:
                // Each id is wrapped in literal double quotes, so asset 123 is sent as "\"123\""
                // to the cancel call.
                List<String> ids = new ArrayList<>();
                ids.add("\"" + assetId + "\"");
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    // Adding needs loaded details. The rights id is sent as a string, and d3dTyped
                    // is sent as "" when absent.
                    if (!isCollect) { //未收藏,则添加收藏
                        if (detailsData != null) {
                            insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()), imageUrl, d3dTyped != null ? d3dTyped : "", detailsData.getAsset_type(), title);
                        }

                    } else { //已收藏,执行取消收藏操作
                        deleteVideoCollect("1", ids);
                    }

                } else {
                    ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * cultural_Intro is the view that message 1002 writes to. It is assigned only in
     * initPopupWindow.
     */
    TextView cultural_Intro;
    PopupWindow contentIntrPopup, bigImagePopup;//声明一个弹出框
    ImageView voiceImage;
    private ImageView[] imgsArray;
    /**
     * Callback given when the speech engine initialises. It takes no action.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {

        }
    };
    /**
     * Reacts to speech synthesis progress. Only the start, the completion and one event id have
     * effects here.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.d(TAG, "开始播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        // On an error-free finish the voice icon returns to its normal image and playCount resets
        // to 1. The next tap makes it 2 (even), which shows the focused icon again.
        @Override
        public void onCompleted(SpeechError speechError) {
            if (speechError == null) {
                Glide.with(ArtShowDetailsActivity.this).load(R.mipmap.book_listener).transform(new RoundedCorners(10)).fitCenter().into(voiceImage);
                playCount = 1;
                ToastUtils.showToast("播放结束");
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                String sid = obj.getString("audio_url");
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

    private void createSpeech() {
    }


    /**
     * Builds a new intro panel on every call. The period and category lines hide when their fields
     * are empty. cultural_Intro is assigned before message 1002 can be sent or the summary
     * fetched, because the handler writes the intro text into it.
     */
    protected void initPopupWindow() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.pop_content_intro, null,
                false);
        voiceImage = popupWindow_view.findViewById(R.id.voiceImage);
        TextView content_title = popupWindow_view.findViewById(R.id.contentTitle);
        ImageView arrow_right = popupWindow_view.findViewById(R.id.arrow_right);
        TextView cultural_date = popupWindow_view.findViewById(R.id.cultural_date);
        TextView existing_museum = popupWindow_view.findViewById(R.id.existing_museum);
        TextView cultural_shape = popupWindow_view.findViewById(R.id.cultural_shape);
        TextView cultural_style = popupWindow_view.findViewById(R.id.cultural_style);
        TextView cultural_tags = popupWindow_view.findViewById(R.id.cultural_tags);
        cultural_Intro = popupWindow_view.findViewById(R.id.cultural_Intro);
        content_title.setText(title);
        // A missing or empty workYears hides the period line.
        if(workYears == null || workYears.equals("")){
            cultural_date.setVisibility(View.GONE);
        }else{
            cultural_date.setText("文物时期：" + workYears);
        }
        if(typeName!=null&&!typeName.equals("")){
            cultural_style.setText("类别：" + typeName);
        }else {
            cultural_style.setVisibility(View.GONE);
        }

        // On the extras path workDescription already came from the extras. Message 1002 is queued
        // and handled after this method returns, once cultural_Intro is set.
        if(source!=null&&source.equals("雅昌文化")){
            handler.sendEmptyMessage(1002);
            cultural_shape.setVisibility(View.GONE);
            existing_museum.setVisibility(View.GONE);
            cultural_tags.setVisibility(View.GONE);
        }else {
            // The summary is used as the URL of a page whose body text becomes the intro. The
            // shape and museum lines need detailsData and its d3d data to be non-null.
            getVideoIntroText(detailsData.getSummary());
            if(detailsData.getD3d().getShaped().equals("")){
                cultural_shape.setVisibility(View.GONE);
            }else{
                cultural_shape.setText("形制：" + detailsData.getD3d().getShaped());
            }
            if(detailsData.getD3d().getPublish().equals("")){
                existing_museum.setVisibility(View.GONE);
            }else{
                existing_museum.setText("现存博物馆：" + detailsData.getD3d().getPublish());
            }
            // Uses the list's toString, so tags appear as "[a, b]" rather than the comma-joined
            // form.
            cultural_tags.setText("标签：" + detailsData.getTags().toString());
        }
        arrow_right.setOnClickListener(v -> {
            if (contentIntrPopup.isShowing()) {
                contentIntrPopup.dismiss();
            }
        });
        // The icon is toggled by parity: playCount 1 becomes 2 (even), which shows the focused
        // icon, and the next tap makes it 3, which restores the normal one.
        voiceImage.setOnClickListener(v -> {
            playCount++;
            if (playCount % 2 == 0){
                Glide.with(ArtShowDetailsActivity.this).load(R.mipmap.book_listener_focus).transform(new RoundedCorners(10)).fitCenter().into(voiceImage);
            }else{
                Glide.with(ArtShowDetailsActivity.this).load(R.mipmap.book_listener).transform(new RoundedCorners(10)).fitCenter().into(voiceImage);
            }
        });
        // 600 px wide and full height. Passing focusable true lets the panel take key input until
        // arrow_right dismisses it.
        contentIntrPopup = new PopupWindow(popupWindow_view, 600, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View root = getLayoutInflater().inflate(R.layout.activity_artshow_details, null);
        // Placed at the right edge with a 500 px vertical offset.
        contentIntrPopup.showAtLocation(root, Gravity.RIGHT, 0, 500);
        contentIntrPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * 放大资料图片
     */
    private void showBigDialog() {
        // Shows workBigImage in a WebviewDialog. The confirm callback just dismisses it.
        WebviewDialog  webviewDialog = new WebviewDialog(ArtShowDetailsActivity.this);
        WebviewDialog.DialogOnClickListener clickListener = new WebviewDialog.DialogOnClickListener() {
            @Override
            public void suerOnclick(WebviewDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {
            }
        };
        webviewDialog.init(workBigImage, clickListener, 0.3f).show();
    }
    /**
     * A negative index shows only the cover, in a zoomable PhotoView. Otherwise it builds new
     * PhotoViews for artListImage and pages through them. index is stored in imageCurrentPage, but
     * the popup pager itself is not moved to it.
     */
    private void initShowBigPopu(int index) {
        imageCurrentPage = index;
        //设置contentView
        View popupView = getLayoutInflater().inflate(R.layout.art_list_item3, null);
        ViewPager viewPager = popupView.findViewById(R.id.viewPager);
        WebView webView = popupView.findViewById(R.id.art_webview);
        PhotoView bigImage = popupView.findViewById(R.id.image);
        RelativeLayout closePop = popupView.findViewById(R.id.ll_close);
        Log.e("workBigImage", "index: " + index);
        Log.e("workBigImage", "workBigImage: " +workBigImage );
        if (index<0){// 只显示封面图

            bigImage.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            bigImage.enable();
            Glide.with(this).load(imageUrl).transform(new RoundedCorners(10)).fitCenter().into(bigImage);

        }else {//已点击单张显示资料图片
            bigImage.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // Requires artListImage to be non-null. This replaces imgsArray, but adapters that
            // already exist keep the array they captured.
            imgsArray = new ImageView[artListImage.size()];
            for (int i = 0; i < imgsArray.length; i++) {
                PhotoView photoView = new PhotoView(this);
                imgsArray[i] = photoView;
                photoView.enable();
                Glide.with(this).load(artListImage.get(i)).transform(new RoundedCorners(10)).fitCenter().into(photoView);
            }
            // A new ContentAdapter captures the PhotoView array just built, so this pager pages
            // through those views.
            viewPager.setAdapter(new ContentAdapter());
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    currectImgPosition = i;
                    if (currectImgPosition == 0){
                        ToastUtils.showToast("已经是第一张");
                    }
                    // With a single image, page 0 is both first and last, so both toasts show.
                    if (currectImgPosition == artListImage.size()-1) {
                        ToastUtils.showToast("已经是最后一张");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        closePop.setOnClickListener(view -> {
            if (bigImagePopup.isShowing()) {
                bigImagePopup.dismiss();
            }

        });
        // 创建一个PopuWidow对象
        bigImagePopup = new PopupWindow(popupView, -1, -1, true);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        bigImagePopup.setBackgroundDrawable(dw);
        View root = getLayoutInflater().inflate(R.layout.activity_artshow_details, null);
        bigImagePopup.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    /**
     * Loads the scraped URL at position into the given view. position must be within listImage.
     */
    private void showBigList(int position, PhotoView bigImage) {
        Glide.with(this).load(listImage.get(position)).transform(new RoundedCorners(10)).fitCenter().into(bigImage);
    }

    /**
     * The search asks for the first page of 12 results. It is only used to check that something
     * exists before opening ArticlesRelatedActivity, which receives the query tags and not the
     * results.
     */
    private int pageRows = 12;
    private int pageIndex = 1;
    private void getSearchResult(String queryStr, String type) {
        OkGoHttpUtils.getSearchForTags(this, "http://api.artshow.example:51317/api/search/v1", queryStr, type, pageRows, pageIndex, new onJsonCallBack() {

            @Override
            public void onCallBack(boolean success, long time, String json) {
                SearchResultEntity searchResultEntity = new Gson().fromJson(json, SearchResultEntity.class);
                if (searchResultEntity.getResultCode().equals("00000000")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if (searchResultEntity.getData().getPageDataList().size() > 0) {
                        bundle.putInt("position", parentPosition);
                        bundle.putString("searchTags", queryStr);
                        intent.putExtras(bundle);
                        intent.setClass(ArtShowDetailsActivity.this, ArticlesRelatedActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("暂无相关推荐");
                    }
                } else {
                    ToastUtils.showToast("暂无相关推荐");
                }
            }
        });
    }

    /**
     * Keeping currectImgPosition on selection and opening the popup on click ties the
     * TvRecyclerView list to the same popup used by content_url.
     */
    private void setListener() {

        rv_image.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                currectImgPosition = position;
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                initShowBigPopu(position);
            }
        });
    }

    /**
     * Its parity chooses the voice icon: even shows the focused image, odd the normal one.
     */
    private int playCount = 1;

    /**
     * Built when the activity is constructed, so it runs on that thread's looper. Returning false
     * also passes each message to Handler.handleMessage, which this plain Handler leaves empty.
     */
    private Handler handler = new Handler(msg -> {
        Bundle bundle;
        switch (msg.what) {
            case 1003:
                // 1003 is single-image mode: the list is hidden and the cover is drawn with 30 px
                // corners, with a placeholder if loading fails.
                rv_image.setVisibility(View.GONE);
                content_url.setVisibility(View.VISIBLE);
                Bundle bundle2 = msg.getData();
                Log.e(TAG, "work_pic: " +bundle2.getString("work_pic") );
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(this).load(bundle2.getString("work_pic")).error(R.drawable.zhanwei).apply(requestOptions).fitCenter().into(content_url);
                break;
            case 1000:
                bundle = msg.getData();
                // 1000 fills imgsArray before creating ContentAdapter, because the adapter
                // captures the array when it is constructed. Each page's click opens the panorama
                // dialog or the list popup at the current position.
                artListImage = bundle.getStringArrayList("artListImage");
                imgsArray = new ImageView[artListImage.size()];
                for (int i = 0; i < imgsArray.length; i++) {
                    ImageView imageView = new ImageView(this);
                    imgsArray[i] = imageView;
                    Glide.with(this).load(artListImage.get(i)).fitCenter().into(imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (workBigImage != null && !workBigImage.equals("无")) {
                                showBigDialog();
                            } else {
                                initShowBigPopu(currectImgPosition);
                            }
                        }
                    });
                }
                viewPager.setAdapter(new ContentAdapter());
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        currectImgPosition = i;

                        if (currectImgPosition == 0){
                            ToastUtils.showToast("已经是第一张");
                        }
                        if (currectImgPosition == artListImage.size()-1) {
                            ToastUtils.showToast("已经是最后一张");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                Log.e(TAG, "rv_image: " + new Gson().toJson(artListImage));


                break;
            case 1001:
                // 1001 moves the main pager. ViewPager clamps the item into its page range and
                // does nothing without an adapter.
                viewPager.setCurrentItem(imageCurrentPage);
                break;
            case 1002:
                // 1002 needs workDescription to be non-null and cultural_Intro to be set by
                // initPopupWindow. An empty or "无" description hides the line.
                if(!workDescription.equals("")&&!workDescription.equals("无")){
                    cultural_Intro.setText("简介：" + workDescription);
                }else {
                    cultural_Intro.setVisibility(View.GONE);
                }
                break;
        }
        return false;
    });

    private void play(String msg) {
    }

    /**
     * Result of the last cancel request: true only when its code and message both reported
     * success.
     */
    boolean isCanceled = false;

    //插入收藏
    private void insertCollect(String isfavorited, String assetKey, String assetId, String imgPath,
                               String subAssetId, String category, String assetName) {
        // Success requires code "00000000" and message "SUCCESS". The label and icon then follow
        // isCollect, which decides whether the next tap adds or cancels. A failed request only
        // shows a toast.
        OkGoHttpUtils.getInsertCollect("0", isfavorited, assetKey, assetId, imgPath, subAssetId,
                category, assetName, "1", (success, time, json) -> {
                    if (success) {
                        CollectBean collectBean = new Gson().fromJson(json, CollectBean.class);
                        isCollect = collectBean.getResultCode().equals("00000000")
                                && collectBean.getResultMsg().equals("SUCCESS");
                        if (isCollect) {
                            ToastUtils.showToast("收藏成功");
                            isCollect = true;
                            text_collect.setText("已收藏");
                            img_collect.setBackgroundResource(R.mipmap.icon_coll_bg);
                        } else {
                            ToastUtils.showToast("收藏失败");
                            isCollect = false;
                            text_collect.setText("收藏");
                            img_collect.setBackgroundResource(R.color.transparent);
                        }

                    } else {
                        ToastUtils.showToast("网络异常");
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void deleteVideoCollect(String type, List<String> assetIds) {
        // The button switches back to "收藏" only when the cancel succeeded. A parse error or a
        // failed request leaves isCollect and the UI as they were.
        OkGoHttpUtils.getCancelCollect(type, assetIds, (success, time, json) -> {
            if (success) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000")
                            && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        isCollect = false;
                        ToastUtils.showToast("取消收藏");
                        text_collect.setText("收藏");
                        img_collect.setBackgroundResource(R.color.transparent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询指定收藏状态
     */
    private void checkCollectStatus(String assetKey) {
        // Beyond a successful code and message, data must also read "已收藏" for the asset to count
        // as collected. Any other answer shows the uncollected state.
        OkGoHttpUtils.getCollectStatus(assetKey, (success, time, json) -> {
            if (success) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    isCollect = jsonObject.getString("resultCode").equals("00000000")
                            && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        text_collect.setText("已收藏");
                        isCollect = true;
                        img_collect.setBackgroundResource(R.mipmap.icon_coll_bg);
                    } else {

                        text_collect.setText("收藏");
                        img_collect.setBackgroundResource(R.color.transparent);
                        isCollect = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_artshow_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.starttime = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The end time is taken before anything else so the stay runs from Constant.starttime to
        // now.
        Constant.endtime = String.valueOf(System.currentTimeMillis());
        super.onDestroy();
        // Only assets loaded from the server are recorded. The extras path sends neither the
        // history entry nor the stay time.
        if(detailsData!=null){
            // 添加浏览历史记录
            addHistoryRecode(assetId,assetType,d3dTyped != null ? d3dTyped : "","",
                    String.valueOf(detailsData.getRights_id()),
                    imageUrl,title,"0","0");
            // 脱离页面时 记录停留时间
            String  title_bro = title;
            String rightsId = String.valueOf(detailsData.getRights_id());
            // Same precondition as the click record: at least one category.
            String category = detailsData.getCategories().get(0).getLabel();
            String tags =  detailsData.getTags().toString();
            StringBuilder tagsBuilder = new StringBuilder();
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                tagsBuilder.append(detailsData.getTags().get(i)).append(",");
            }
            // Same comma join as in getContentDetails, so [a, b] is sent as "a,b".
            String  tag_bro = tagsBuilder.length() > 0 ? tagsBuilder.toString().substring(0,tagsBuilder.toString().length()-1) : "";
            OkGoHttpUtils.getBrowsingTimeRecordData(App.getAppContext(), assetId, assetType,Constant.starttime, Constant.endtime,tag_bro,
                    category,rightsId,title_bro,new onJsonCallBack() {
                @Override
                public void onCallBack(boolean success, long time, String json) {
                }
            });

        }
        if(isWelcome){
            finish();
        }else{
            finish();
        }
    }

    /**
     * 添加历史记录
     */
    private void addHistoryRecode(String assetId, String assetType, String d3dTyped,
                                  String remark, String rightsId, String imageUrl,String title, String chargingModel, String source) {
        // Fire-and-forget: the response is ignored.
        OkGoHttpUtils.getAddHistory(this, assetId, assetType,d3dTyped, remark,
                rightsId, imageUrl,title, chargingModel, "0", "1", source,new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean success, long time, String json) {

                    }});
    }
    /**
     * Pages are the views prebuilt in imgsArray when the adapter is created, and getCount reads
     * artListImage, so the two must
     * have the same length. Each page's key object is the view itself, which isViewFromObject
     * compares by identity.
     */
    public class ContentAdapter extends PagerAdapter  {

        /**
         * Keeps the array that imgsArray pointed to at construction. Later reassignments of
         * imgsArray, such as the popup's, do not change this adapter's pages.
         */
        private final ImageView[] views = imgsArray;

        @Override
        public int getCount() {
            return artListImage.size()  ;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page by position, and so relies on the views array still matching the
            // page positions.
            container.removeView(views[position]);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is its own key, so the view added here is what isViewFromObject later
            // compares.
            container.addView(views[position], 0);
            return views[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
