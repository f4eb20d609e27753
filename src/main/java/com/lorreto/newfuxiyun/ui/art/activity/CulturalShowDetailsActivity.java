/*
 * Shows the details of one museum artifact. initViews reads the asset id and type from the
 * launching intent, checks the collect status when logged in, then requests the details; that
 * callback fills the text fields, logs a click, picks the full-display URL and starts a worker
 * thread that scrapes picture links from the story page. That thread and the prev/next buttons
 * both pass a picture URL to the main-thread handler as message 1000, which loads it with Glide.
 * detailsData, set only by a successful details response, is read by the click handlers and by
 * onDestroy, which reports history and browsing time.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.ui.view.WebActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.view.ExitDialog;
import com.lorreto.newfuxiyun.view.WXPayQrcodeDialog;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.parser.Parser;

/**
 * 博物馆藏文物详情页
 */
public class CulturalShowDetailsActivity extends BaseLifecycleActivity<HomepageViewModel> {

    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.content_url)
    ImageView content_url;
    @BindView(R.id.qr_image)
    ImageView qr_image;
    @BindView(R.id.content_title)
    TextView content_title;
    @BindView(R.id.cultural_date)
    TextView cultural_date;
    @BindView(R.id.cultural_shape)
    TextView cultural_shape;
    @BindView(R.id.cultural_style)
    TextView cultural_style;
    @BindView(R.id.last_image)
    TextView last_image;
    @BindView(R.id.next_image)
    TextView next_image;
    @BindView(R.id.existing_museum)
    TextView existing_museum;
    @BindView(R.id.quanjing_url)
    LinearLayout quanjing_url;
    @BindView(R.id.asset_intro)
    TextView asset_intro;
    @BindView(R.id.relation_image)
    TextView relation_image;
    @BindView(R.id.show_d3d)
    TextView show_d3d;

    @BindView(R.id.related_books)
    TextView related_books;
    @BindView(R.id.related_article)
    TextView related_article;
    @BindView(R.id.add_collect)
    TextView add_collect;
    /**
     * Whether the asset is in the user's collection, as last reported by checkCollectStatus,
     * insertCollect or deleteVideoCollect; the collect button adds when false and removes when
     * true.
     */
    private boolean isCollect = false;
    private String conArgsId = "";

    /**
     * Sent as the "position" extra to the related article and book screens and also put into
     * bundleInfo.
     */
    int parentPosition = 0;

    /**
     * Number of scraped picture URLs; it stays 0 when the story page yields none, so prev/next
     * stay hidden and next_image clamps back to 0.
     */
    int imageAllPages = 0; //图片总数
    /**
     * Index into listImage of the shown picture, kept within 0..imageAllPages-1 by the prev/next
     * clicks.
     */
    int imageCurrentPage = 0; //当前图片id
    /**
     * One bundle reused for every launch that uses it, so keys written by earlier clicks (source,
     * culturalStory, position, siwei_url) stay in it and ride along with later intents.
     */
    Bundle bundleInfo = new Bundle();
    @BindView(R.id.art_detail_recommend)
    TvRecyclerView art_detail_recommend;

    private Random random = new Random();
    /**
     * Filled by getIma's worker thread and read by the prev/next clicks through imageCurrentPage.
     */
    List<String> listImage = new ArrayList<String>();
    /**
     * Built while the activity is constructed, so it is bound to that thread's Looper and its
     * callback runs on the UI thread; getIma's worker posts here instead of touching views.
     * Returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 1000) {
            // Paging only makes sense with two or more scraped pictures; with one, or with the
            // cover fallback, both arrows are hidden.
            if (imageAllPages > 1) {
                last_image.setVisibility(View.VISIBLE);
                next_image.setVisibility(View.VISIBLE);
            } else {
                last_image.setVisibility(View.GONE);
                next_image.setVisibility(View.GONE);
            }
            Bundle bundle = msg.getData();
            // Loads at source resolution and lets fitCenter scale it into the view; the
            // application context keeps the request independent of this activity's lifecycle.
            Glide.with(App.getAppContext()).load(bundle.getString("work_pic")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).fitCenter().into(content_url);
        }
        return false;
    });

    private String assetId;
    private String assetType;
    private String source;
    private String sourceStr;
    private String quanjingUrl;
    ContentDetailsBean.DataBean detailsData;

    // 获取图片的方法
    private void getIma(final String culturalImageUrl, String cover) {
        // A new thread is needed because Jsoup's get() is blocking network I/O, which Android
        // refuses on the main thread; the outcome comes back only through handler message 1000.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = culturalImageUrl;

                // On IOException doc is set to null, so the scrape below is skipped and the cover
                // is shown.
                try {
                    // 由url获取document
                    doc = Jsoup.connect(url).userAgent("Mozilla/5.0 (Windows NT 6.1; rv:30.0) Gecko/20100101 Firefox/30.0").get();
                } catch (IOException e) {
                    e.printStackTrace();
                    doc = null;
                }
                // 页面加载失败时直接使用封面图
                if (doc != null) {
                    // 对document进行转码
                    docEscaped = Parser.unescapeEntities(doc.toString(), true);

                    String regmatch = "http://[^\\s<>\"']+?\\.(gif|jpeg|png|jpg|bmp)"; // 正则表达式 匹配网页上的 图片

                    Pattern p = Pattern.compile(regmatch);

                    Matcher m = p.matcher(docEscaped);
                    // Every match is appended in document order, repeats included, so one picture
                    // can take several pages.
                    while (m.find()) {
                        listImage.add(m.group());
                    }
                }

                Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                // With no matches the cover is shown and imageAllPages is left as it was;
                // otherwise the count is stored before sending, so the handler's visibility check
                // reads the new value.
                if (listImage.isEmpty()) {
                    bundle.putString("work_pic", cover);
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                } else {
                    imageAllPages = listImage.size();
                    // imageCurrentPage is 0 unless the user has already paged, so normally the
                    // first scraped picture is shown.
                    bundle.putString("work_pic", listImage.get(imageCurrentPage));
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Written only by getIma's worker thread.
     */
    org.jsoup.nodes.Document doc;
    String docEscaped;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // onCreate also sets starttime after super.onCreate; whichever assignment runs last is the
        // start time onDestroy reports.
        Constant.starttime = String.valueOf(System.currentTimeMillis());
        super.initViews(savedInstanceState);
        loadManager.showSuccess();

        // The launching intent must carry extras; assetId and assetType key the details request,
        // and source is only stored.
        Bundle bundle = getIntent().getExtras();
        sourceStr = bundle.getString("source");
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        show_d3d.requestFocus();
        // Collect status is fetched only for logged-in users; otherwise isCollect stays false and
        // a collect click opens the login screen.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {

            checkCollectStatus(assetId);
        }
        // Until this callback succeeds detailsData is null, and the click handlers that check it
        // show "暂无详情".
        getContentDetails();


    }

    // 获取详情数据
    private void getContentDetails() {
        // A failed request (isSuccess false) does nothing, leaving detailsData null.
        OkGoHttpUtils.getContentDetailsData(this, "http://api.service.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                if (isSuccess) {
                    ContentDetailsBean contentDetailsBean = new Gson().fromJson(json, ContentDetailsBean.class);
                    // Only result code "00000000" counts as success; any other code shows "暂无详情".
                    if (contentDetailsBean.getResultCode().equals("00000000")) {
                        detailsData = contentDetailsBean.getData();

                        content_title.setText(detailsData.getTitle());
                        // Only the first category's label is used, so the list is expected to have
                        // at least one entry.
                        String caategories = detailsData.getCategories().get(0).getLabel();
                        // Joins the tags with commas and drops the trailing one: ["a","b"] gives
                        // "a,b," and then "a,b"; no tags gives "".
                        StringBuilder sb=new StringBuilder();
                        for (int i = 0; i < detailsData.getTags().size(); i++) {
                            String content=detailsData.getTags().get(i);
                            sb.append(content);
                            sb.append(",");
                        }
                        String content=sb.length() > 0 ? sb.toString().substring(0,sb.toString().length()-1) : "";
                        // The asset id is passed both as album id and as unit id; the response is
                        // ignored.
                        saveClickCount(detailsData.getAsset_id(), caategories, detailsData.getAsset_id(), content, detailsData.getTitle());
                        // Each optional field is shown with its label prefix only when non-null
                        // and non-empty, otherwise hidden.
                        if (detailsData.getD3d().getPublish() != null && !detailsData.getD3d().getPublish().equals("")) {
                            existing_museum.setVisibility(View.VISIBLE);
                            existing_museum.setText("现存博物馆：" + detailsData.getD3d().getPublish());
                        } else {
                            existing_museum.setVisibility(View.GONE);
                        }
                        if (detailsData.getD3d().getDynasty()!=null&&!detailsData.getD3d().getDynasty().equals("")) {
                            cultural_date.setVisibility(View.VISIBLE);
                            cultural_date.setText("文物时期：" + detailsData.getD3d().getDynasty());
                        } else {
                            cultural_date.setVisibility(View.GONE);
                        }
                        if (detailsData.getD3d().getShaped()!=null&&!detailsData.getD3d().getShaped().equals("")) {
                            cultural_shape.setVisibility(View.VISIBLE);
                            cultural_shape.setText("形制：" + detailsData.getD3d().getShaped());
                        } else {
                            cultural_shape.setVisibility(View.GONE);
                        }
                        if (detailsData.getD3d().getClassify()!=null&&!detailsData.getD3d().getClassify().equals("")) {
                            cultural_style.setVisibility(View.VISIBLE);
                            cultural_style.setText("类别：" + detailsData.getD3d().getClassify());
                        } else {
                            cultural_style.setVisibility(View.GONE);
                        }
                        // Picture scraping starts here asynchronously; the main image appears
                        // later through the handler.
                        getIma(detailsData.getD3d().getStoryHttp(), detailsData.getCover());

                        // "无" counts as no 3D link. With a link the button reads "三维全景" and
                        // targets it; otherwise it reads "全屏展示" and targets the cover. The
                        // show_d3d click repeats this test to pick the screen.
                        if (detailsData.getD3d() != null && detailsData.getD3d().getHttp() != null && !detailsData.getD3d().getHttp().equals("") && !detailsData.getD3d().getHttp().equals("无")) {
                            show_d3d.setText("三维全景");
                            quanjingUrl = detailsData.getD3d().getHttp();
                        } else {
                            show_d3d.setText("全屏展示");
                            quanjingUrl = detailsData.getCover();
                        }

                    } else {
                        ToastUtils.showToast("暂无详情");
                    }
                }
            }
        });
    }

    /**
     * Fire-and-forget: the callback ignores the response.
     */
    private void saveClickCount(String albumBrandId, String classification, String directUnitId, String label, String titile) {
        OkGoHttpUtils.saveClickAssetData(albumBrandId, classification, directUnitId, label, titile, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {

            }
        });

    }

    Bitmap bitmap;

    /**
     * Encodes content with ZXing as a width x height QR code using UTF-8, error correction level H
     * and a 2-module margin. Set modules become opaque black and others opaque white, stored
     * row-major at y*width+x, so for 400 wide pixel (3,2) is index 803. On any exception the trace
     * is printed and the bitmap field's current value is returned, which is null until one has
     * been built.
     */
    public Bitmap createQRCodeBitmap(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 2);

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the start of the visit right after super.onCreate; see the note in initViews.
        Constant.starttime = String.valueOf(System.currentTimeMillis());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cultural_details;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @OnClick({R.id.add_collect, R.id.asset_intro, R.id.btn_back, R.id.last_image, R.id.next_image, R.id.related_article, R.id.related_books, R.id.relation_image, R.id.show_d3d})
    public void onViewClicked(View view) {
        // The message and bundle are prepared up front for the paging cases; the others leave them
        // unused.
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                // endtime is recorded after onBackPressed; onDestroy sets it again.
                Constant.endtime = String.valueOf(System.currentTimeMillis());
                break;
            case R.id.add_collect:
                List<String> assetIds = new ArrayList<>();
                // The id is wrapped in literal double quotes, so abc is sent as "abc" with the
                // quotes, in the list given to the cancel request.
                assetIds.add("\"" + assetId + "\"");
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    // isCollect decides between adding and removing; adding needs detailsData for
                    // the asset fields, and both requests use content class "1".
                    if (!isCollect) {
                        if (detailsData == null) {
                            ToastUtils.showToast("暂无详情");
                            break;
                        }
                        insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getD3d().getTyped(), detailsData.getAsset_type(), detailsData.getTitle());
                    } else {
                        deleteVideoCollect("1", assetIds);
                    }
                } else {
                    // Not logged in: any collect click opens the login screen.
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;
            case R.id.asset_intro:
                if (detailsData == null) {
                    ToastUtils.showToast("暂无详情");
                    break;
                }
                bundleInfo.putString("source", "博物馆");
                bundleInfo.putString("culturalStory", detailsData.getSummary());
                intent.putExtras(bundleInfo);
                intent.setClass(this, CulturalStoryActivity.class);
                startActivity(intent);
                break;
            case R.id.last_image:
                // Decrement, then clamp: at index 0 it goes to -1, is reset to 0 and shows
                // "已经是第一张" without reloading.
                imageCurrentPage--;
                if (imageCurrentPage < 0) {
                    imageCurrentPage = 0;
                    ToastUtils.showToast("已经是第一张");
                } else {
                    bundle.putString("work_pic", listImage.get(imageCurrentPage));
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }
                break;
            case R.id.next_image:
                // Increment, then clamp: at index 2 of 3 it goes to 3 > 2, shows "已经是最后一张" and
                // returns to 2; with no pictures imageAllPages is 0 and max(-1, 0) keeps it at 0.
                imageCurrentPage++;
                if (imageCurrentPage > imageAllPages - 1) {
                    ToastUtils.showToast("已经是最后一张");
                    imageCurrentPage = Math.max(imageAllPages - 1, 0);
                } else {
                    bundle.putString("work_pic", listImage.get(imageCurrentPage));
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }
                break;
            case R.id.related_article:
                // Tags are joined with ";" as the search query; type "4" searches articles and "2"
                // books.
                getSearchResult(StringUtils.join(detailsData.getTags(), ";"), "4");
                break;
            case R.id.related_books:
                getSearchResult(StringUtils.join(detailsData.getTags(), ";"), "2");
                break;
            case R.id.relation_image:
                // An empty relation graph link shows "暂无关系图谱" and returns without launching.
                if (detailsData.getD3d().getRelationImg().isEmpty()) {
                    ToastUtils.showToast("暂无关系图谱");
                    return;
                }
                bundleInfo.putInt("position", parentPosition);
                // The graph link goes as a "siwei_url" extra set directly on this intent, not
                // through bundleInfo.
                Intent intentImage = new Intent(this, WebActivity.class);
                intentImage.putExtra("siwei_url", detailsData.getD3d().getRelationImg());
                startActivity(intentImage);
                break;
            case R.id.show_d3d:
                // When the shared Constant.passage string contains "发射器" the target opens
                // directly; otherwise showDialog asks first.
                if (Constant.passage.contains("发射器")) {
                    // Same test as in getContentDetails: a 3D link opens WebActivity with
                    // quanjingUrl as siwei_url, otherwise ShowArtWebActivity gets the cover as
                    // arts_pic_url with initialScale 120.
                    if (detailsData.getD3d() != null && detailsData.getD3d().getHttp() != null && !detailsData.getD3d().getHttp().equals("") && !detailsData.getD3d().getHttp().equals("无")) {
                        intent.setClass(this, WebActivity.class);
                        bundleInfo.putString("siwei_url", quanjingUrl);
                        intent.putExtras(bundleInfo);
                    } else {
                        intent.setClass(this, ShowArtWebActivity.class);
                        intent.putExtra("arts_pic_url",quanjingUrl);
                        intent.putExtra("initialScale",120);
                    }

                    startActivity(intent);
                } else {
                    showDialog();
                }
            default:
                break;
        }
    }

    boolean isShowFullScreenBtn = false;

    /**
     * 搜索
     */
    private void getSearchResult(String tags, String typeC) {
        // A failed request does nothing; on code "00000000" the list screen opens only if the
        // first result page is non-empty, and it receives only the tags and position, not the
        // results.
        OkGoHttpUtils.getSearchForTags(App.getAppContext(), "http://api.service.example:51317/api/search/v1", tags, typeC, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {
                if (isSuccess) {
                    SearchResultEntity searchResultEntity = new Gson().fromJson(json, SearchResultEntity.class);
                    if (searchResultEntity.getResultCode().equals("00000000")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // "4" selects articles; any other type falls to the books branch.
                        if (typeC.equals("4")) {
                            if (searchResultEntity.getData().getPageDataList().size() > 0) {
                                bundle.putInt("position", parentPosition);
                                bundle.putString("searchTags", tags);
                                intent.putExtras(bundle);
                                intent.setClass(App.getAppContext(), ArticlesRelatedActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("暂无相关文章");
                            }

                        } else if (searchResultEntity.getData().getPageDataList().size() > 0) {
                            bundle.putInt("position", parentPosition);
                            // The books branch re-joins the tags from detailsData instead of using
                            // the tags parameter; called from onViewClicked both are the same
                            // string.
                            String searchTags = StringUtils.join(detailsData.getTags(), ";");
                            bundle.putInt("position", parentPosition);
                            bundle.putString("searchTags", searchTags);
                            intent.putExtras(bundle);
                            intent.setClass(App.getAppContext(), BooksRelatedActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("暂无相关书籍");
                        }

                    } else {
                        if (typeC.equals("4")) {
                            ToastUtils.showToast("暂无相关文章");
                        } else {
                            ToastUtils.showToast("暂无相关书籍");
                        }
                    }
                }
            }
        });

    }

    //展示弹框的方法
    private void showDialog() {
        // Confirming opens WebActivity with quanjingUrl; declining shows the same URL as a QR
        // code.
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.init("是否支持触控操作？", "支持", "不支持",
                new ExitDialog.DialogOnClickListener() {
                    @Override
                    public void suerOnclick(final ExitDialog exitDialog) {
                        exitDialog.dismiss();
                        Intent intent = new Intent();
                        // Goes through the shared bundleInfo, so keys left by earlier clicks
                        // travel too.
                        bundleInfo.putString("siwei_url", quanjingUrl);
                        intent.putExtras(bundleInfo);
                        intent.setClass(CulturalShowDetailsActivity.this, WebActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void cancelOnclick(ExitDialog exitDialog) {
                        exitDialog.dismiss();
                        try {
                            // Declining touch shows the target link as a 400 x 400 QR code instead
                            // of opening it here.
                            showQrCodeDialog(createQRCodeBitmap(quanjingUrl, 400, 400));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0.3f);
        exitDialog.show();
    }

    //展示弹框的方法
    private void showQrCodeDialog(final Bitmap bitmap) {
        // Shows the bitmap; only the cancel callback acts, by dismissing, and the confirm and
        // dismiss callbacks do nothing.
        WXPayQrcodeDialog exitDialog = new WXPayQrcodeDialog(this);
        exitDialog.init(bitmap, new WXPayQrcodeDialog.DialogOnClickListener() {
            @Override
            public void suerOnclick(final WXPayQrcodeDialog exitDialog) {
            }

            @Override
            public void onDismiss() {
            }


            @Override
            public void cancelOnclick(WXPayQrcodeDialog exitDialog) {
                exitDialog.dismiss();
            }
        }, 0.3f);
        exitDialog.show();
    }

    boolean isCanceled = false;
    private void insertCollect(String infoClass, String infoID, String rightsId, String infoImg, String typed, String assetType, String title) {
        // Success needs both code "00000000" and message "SUCCESS"; the flag and button label
        // follow the outcome, while a network failure shows "网络异常" and leaves isCollect unchanged.
        OkGoHttpUtils.getInsertCollect(infoClass, infoID, rightsId, infoImg, typed, assetType, title, (isSuccess, tag, json) -> {
            if (isSuccess) {
                CollectBean collectBean = new Gson().fromJson(json, CollectBean.class);
                boolean collected = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS") ? true : false;
                isCollect = collected;
                if (collected) {
                    ToastUtils.showToast("收藏成功");
                    add_collect.setText("已收藏");
                    isCollect = true;
                } else {
                    ToastUtils.showToast("收藏失败");
                    add_collect.setText("收藏");
                    isCollect = false;
                }

            } else {
                ToastUtils.showToast("网络异常");
            }

        });


    }

    private void deleteVideoCollect(String contentType, List<String> assetIds) {
        // Only a confirmed cancel (code "00000000" and "SUCCESS") resets the label and flag; a
        // network failure or a response missing a key (JSONException, caught) leaves both
        // unchanged.
        OkGoHttpUtils.getCancelCollect(contentType, assetIds, (isSuccess, tag, json) -> {
            if (isSuccess) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") ? true : false;
                    if (isCanceled) {
                        add_collect.setText("收藏");
                        isCollect = false;
                        ToastUtils.showToast("取消收藏");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkCollectStatus(String assetId) {
        // Collected also requires data to equal "已收藏"; any other success response shows "收藏" and
        // clears the flag, while a failed request changes nothing.
        OkGoHttpUtils.getCollectStatus(assetId, (isSuccess, tag, json) -> {
            if (isSuccess) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    isCollect = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏") ? true : false;
                    if (isCollect) {
                        add_collect.setText("已收藏");
                        isCollect = true;
                    } else {
                        add_collect.setText("收藏");
                        isCollect = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // endtime is set after super.onDestroy; the reports below are sent only when the details
        // were loaded.
        Constant.endtime = String.valueOf(System.currentTimeMillis());
        if (detailsData != null) {
            // The history entry is sent with empty labels and "0" for visit and collect; the
            // response is ignored.
            addHistoryRecode(assetId, assetType, detailsData.getD3d().getTyped(), "", String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(), "0", "0");
            String parentContentTitle = detailsData.getTitle();
            String parentRightsId = String.valueOf(detailsData.getRights_id());
            String parentCaategories = detailsData.getCategories().get(0).getLabel();
            // Same comma join as in getContentDetails: ["a","b"] becomes "a,b", no tags becomes
            // "".
            StringBuilder sb=new StringBuilder();
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                String content=detailsData.getTags().get(i);
                sb.append(content);
                sb.append(",");
            }
            String parentContent=sb.length() > 0 ? sb.toString().substring(0,sb.toString().length()-1) : "";
            // Reports the visit window from Constant.starttime to Constant.endtime together with
            // the tags, first category, rights id and title; the response is ignored.
            OkGoHttpUtils.getBrowsingTimeRecordData(App.getAppContext(), assetId, assetType, Constant.starttime, Constant.endtime, parentContent, parentCaategories, parentRightsId, parentContentTitle, new onJsonCallBack() {
                @Override
                public void onCallBack(boolean isSuccess, long tag, String json) {
                }
            });
        }

    }

    private void addHistoryRecode(String assetId, String assetType, String typed, String labels, String rightsId, String cover, String title, String visit, String collect) {
        // Fire-and-forget: the callback ignores the response.
        OkGoHttpUtils.getAddHistory(this, assetId, assetType, typed, labels, rightsId, cover, title, visit, collect, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long tag, String json) {

            }
        });
    }

}
