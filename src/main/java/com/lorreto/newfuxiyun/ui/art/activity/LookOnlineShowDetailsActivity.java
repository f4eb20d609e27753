/*
 * Shows the details of one museum asset: initViews reads assetId and assetType from the launching
 * intent, checks the collect state when the stored login flag is set, and requests the asset
 * details. The details callback fills the text views, reports a click, and picks the image to
 * show: image links scraped from the story page on a worker thread, or the cover. Both paths reach
 * the main-thread handler as message 1000, and the same message drives previous/next paging over
 * listImage. quanjingUrl, set from the details, is what the show_d3d button opens in a web page, a
 * full-screen image page or a QR code dialog. Constant.starttime and endtime bracket the visit,
 * and onDestroy reports history and browsing time once details have loaded.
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
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public class LookOnlineShowDetailsActivity extends BaseLifecycleActivity<HomepageViewModel> {

    @BindView(R.id.existing_museum)
    TextView existing_museum;
    @BindView(R.id.cultural_date)
    TextView cultural_date;

    @BindView(R.id.cultural_shape)
    TextView cultural_shape;
    @BindView(R.id.cultural_style)
    TextView cultural_style;

    // 内容原来连接
    @BindView(R.id.quanjing_url)
    LinearLayout quanjing_url;
    @BindView(R.id.related_books)
    TextView related_books;
    @BindView(R.id.related_article)
    TextView related_article;

    @BindView(R.id.relation_image)
    TextView relation_image;

    @BindView(R.id.show_d3d)
    TextView show_d3d;
    @BindView(R.id.art_detail_recommend)
    TvRecyclerView art_detail_recommend;
    /**
     * quanjingUrl holds the link that show_d3d opens: the d3d http link when it is non-empty and
     * not "无", otherwise the cover; it stays null until the details arrive.
     */
    private String sourceStr, source, assetId, assetType,quanjingUrl;
    @BindView(R.id.content_title)
    TextView content_title;// 文章详情标题
    @BindView(R.id.content_url)
    ImageView content_url; // 文章详情封面内容

    @BindView(R.id.asset_intro)
    TextView asset_intro;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.qr_image)
    ImageView qr_image;
    @BindView(R.id.add_collect)
    TextView add_collect;
    @BindView(R.id.last_image)
    TextView last_image;
    @BindView(R.id.next_image)
    TextView next_image;

    /**
     * Null until the details request succeeds; the collect and story clicks return early while it
     * is null, and onDestroy reports only when it has been set.
     */
    ContentDetailsBean.DataBean detailsData;
    /**
     * Last bitmap built by createQRCodeBitmap; it is returned even when encoding throws, so a
     * failed call yields the previous bitmap, or null on the first call.
     */
    Bitmap bitmap;
    /**
     * Mirrors the server collect state, written by checkCollectStatus, insertCollect and
     * deleteVideoCollect; the collect click adds when it is false and removes when it is true.
     */
    private boolean isCollect = false;
    private String conArgsId = "";


    /**
     * Never changed in this class, so every "position" extra sent from here carries 0.
     */
    int parentPosition = 0;
    //图片gif的总页数
    int imageAllPages = 0;
    //图片gif当前页
    int imageCurrentPage = 0;

    /**
     * One Bundle reused across clicks, so keys written earlier (source, culturalStory, position,
     * siwei_url) stay in it and go along with every later intent built with putExtras(bundleInfo).
     */
    Bundle bundleInfo = new Bundle();

    private Random random = new Random();
    /**
     * Image links scraped by getIma, indexed by imageCurrentPage; getIma appends to it without
     * clearing.
     */
    List<String> listImage = new ArrayList<>();

    /**
     * The handler is created with the activity on the main thread, so views are touched here and
     * not on the scraping thread. Message 1000 carries the image link under "work_pic". Returning
     * false lets Handler.handleMessage run as well.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 1000:
                // The arrows appear only with two or more scraped links; with three links they
                // show, and with the cover alone (imageAllPages still 0) they stay hidden.
                if (imageAllPages > 1) {
                    last_image.setVisibility(View.VISIBLE);
                    next_image.setVisibility(View.VISIBLE);
                } else {
                    last_image.setVisibility(View.GONE);
                    next_image.setVisibility(View.GONE);
                }
                Bundle bundle = msg.getData();
                // Loads at original size and fits it inside content_url, so large scans are scaled
                // down rather than cropped.
                Glide.with(App.getAppContext()).load(bundle.getString("work_pic")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .fitCenter().into(content_url);
                break;
        }
        return false;
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start time lives in the shared Constant field and is sent with endtime from
        // onDestroy as the visit span.
        Constant.starttime = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Stamped again here as well as in onCreate; whichever value is left in Constant.starttime
        // is the one onDestroy reports.
        Constant.starttime = String.valueOf(System.currentTimeMillis());
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        // Shape, style and the paging arrows start hidden; the details callback and message 1000
        // decide whether they show.
        cultural_shape.setVisibility(View.GONE);
        cultural_style.setVisibility(View.GONE);
        last_image.setVisibility(View.GONE);
        next_image.setVisibility(View.GONE);


        // The launching intent must carry extras; getExtras returns null when there are none, and
        // getString on it would throw.
        Bundle bundle = getIntent().getExtras();
        sourceStr = bundle.getString("source");
        assetId = bundle.getString("assetId");
        assetType = bundle.getString(  "assetType");
        // Initial focus goes to the main action so key navigation starts there.
        show_d3d.requestFocus();


        // The collect state is fetched only when the stored IS_LOGIN flag is true; otherwise
        // add_collect keeps its layout text and isCollect stays false.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
            checkCollectStatus(assetId);
        }
        getContentDetails();
    }

    /**
     * @param culturalImageUrl 采集文章里的图片
     * @param cover            文章详情封面图片
     */
    private void getIma(String culturalImageUrl, String cover) {
        // Jsoup's connect().get() blocks on the network, which Android forbids on the main thread,
        // so the page is fetched on a new thread and the result is handed back through the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String html = null;
                Document document = null;
                try {
                    document = Jsoup.connect(culturalImageUrl).userAgent("Mozilla/5.0 (Windows NT 6.1; rv:30.0) Gecko/20100101 Firefox/30.0").get();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 页面加载失败时按无图片处理，显示封面
                html = document != null ? Parser.unescapeEntities(document.toString(), true) : "";
                //利用正则查找文章中的图片地址
                Pattern pattern = Pattern.compile("http://[^\\s<>\"']+?\\.(gif|jpeg|png|jpg|bmp)");
                Matcher matcher = pattern.matcher(html);
                // Every match is appended in page order, and duplicates are kept.
                while (matcher.find()) {
                    listImage.add(matcher.group());//获得裸地址
                }
                Message msg = handler.obtainMessage();
                Bundle bundle = new Bundle();
                // With no links found the cover is posted instead, and imageAllPages keeps its
                // value (0 on first load), so the arrows stay hidden.
                if (listImage.isEmpty()) {
                    bundle.putString("work_pic", cover);
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                } else {
                    // The count is written before sending so the handler sees it when toggling the
                    // arrows; the first image shown is index imageCurrentPage, which is 0 on first
                    // load.
                    imageAllPages = listImage.size();
                    bundle.putString("work_pic", listImage.get(imageCurrentPage));
                    msg.setData(bundle);
                    msg.what = 1000;
                    handler.sendMessage(msg);
                }

            }
        }).start();
    }


    /**
     * 获取内容详情数据
     */
    private void getContentDetails() {

        // A failed request (isSuccess false) is ignored silently; nothing on screen changes.
        OkGoHttpUtils.getContentDetailsData(LookOnlineShowDetailsActivity.this, "http://api.host.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long code, String result) {
                if (isSuccess) {
                    ContentDetailsBean bean = new Gson().fromJson(result, ContentDetailsBean.class);
                    // Only the exact success result code is handled; any other code shows the
                    // "暂无详情" toast.
                    if (bean.getResultCode().equals("00000000")) {
                        detailsData = bean.getData();

                        content_title.setText(detailsData.getTitle());// 内容详情标题

                        // The first category label is used as the first-level name, so the
                        // categories list must not be empty or get(0) throws.
                        String aaa = detailsData.getCategories().get(0).getLabel();


                        // 获取标签文章 tags TIMES_new
                        StringBuilder buf = new StringBuilder();
                        // Tags are joined with a trailing comma and then trimmed: ["a","b"] builds
                        // "a,b," and becomes "a,b"; an empty list gives "".
                        for (int i = 0; i < detailsData.getTags().size(); i++) {
                            buf.append(detailsData.getTags().get(i));
                            buf.append(",");
                        }

                        // 自定义历史记录
                        String TIMES_new = buf.length() > 0 ? buf.toString().substring(0,buf.toString().length()-1) : "";
                        // The click report sends the asset id both as creative_id and as label,
                        // with the category label, the comma-joined tags and the title; its
                        // response is ignored.
                        saveClickCount(detailsData.getAsset_id(), aaa, detailsData.getAsset_id(), TIMES_new, detailsData.getTitle());

                        // 现存博物馆
                        if (detailsData.getD3d() != null && detailsData.getD3d().getPublish() != null && !detailsData.getD3d().getPublish().equals("")) {
                            existing_museum.setVisibility(View.VISIBLE);
                            existing_museum.setText("现存博物馆：" + detailsData.getD3d().getPublish());
                        } else {
                            existing_museum.setVisibility(View.GONE);
                        }

                        // 文物时期
                        if (detailsData.getD3d() != null && detailsData.getD3d().getDynasty() != null && !detailsData.getD3d().getDynasty().equals("")) {
                            cultural_date.setVisibility(View.VISIBLE);
                            cultural_date.setText("文物时期：" + detailsData.getD3d().getDynasty());
                        } else {
                            cultural_date.setVisibility(View.GONE);
                        }

                        // 形制
                        if (detailsData.getD3d() != null && detailsData.getD3d().getShaped() != null && !detailsData.getD3d().getShaped().equals("")) {
                            cultural_shape.setVisibility(View.VISIBLE);
                            cultural_shape.setText("形制：" + detailsData.getD3d().getShaped());
                        } else {
                            cultural_shape.setVisibility(View.GONE);
                        }

                        // 类别
                        if (detailsData.getD3d() != null && detailsData.getD3d().getClassify() != null && !detailsData.getD3d().getClassify().equals("")) {
                            cultural_style.setVisibility(View.VISIBLE);
                            cultural_style.setText("类别：" + detailsData.getD3d().getClassify());
                        } else {
                            cultural_style.setVisibility(View.GONE);
                        }

                        // 判断是否有故事
                        if (detailsData.getD3d() != null && detailsData.getD3d().getStoryHttp() != null && detailsData.getCover() != null) {
                            getIma(detailsData.getD3d().getStoryHttp(), detailsData.getCover());
                        } else if (detailsData.getCover() != null) {
                            // obtainMessage(1000) sets what to 1000, the only case the handler
                            // acts on.
                            Message coverMsg = handler.obtainMessage(1000);
                            Bundle coverBundle = new Bundle();
                            coverBundle.putString("work_pic", detailsData.getCover());
                            coverMsg.setData(coverBundle);
                            handler.sendMessage(coverMsg);
                        }


                        // 为空或者为空字符，为无，所见即所得
                        if (detailsData.getD3d() != null
                                && detailsData.getD3d().getHttp() != null
                                && !detailsData.getD3d().getHttp().equals("")
                                && !detailsData.getD3d().getHttp().equals("无")) {
                            // The same test (non-null, non-empty, not "无") is repeated in the
                            // show_d3d click to choose between WebActivity and ShowArtWebActivity,
                            // so both places must change together.
                            show_d3d.setText("三维全景");// 三维全景
                            quanjingUrl = detailsData.getD3d().getHttp();// 三维全景链接
                        } else {
                            show_d3d.setText("全屏展示");// 所见即所得
                            quanjingUrl = detailsData.getCover();// 所见即所得的图片链接
                        }

                    } else {
                        ToastUtils.showToast("暂无详情");
                    }

                }
            }
        });

    }

    /**
     * Fire-and-forget report; the callback does nothing with the response.
     */
    private void saveClickCount(String creative_id, String firstLevelName, String label, String secondLevelName, String title) {
        OkGoHttpUtils.saveClickAssetData(creative_id, firstLevelName, label, secondLevelName, title, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long code, String result) {

            }
        });
    }


    /**
     * Encodes content as UTF-8 with error-correction level H and a 2-module margin into a widthPix
     * by heightPix BitMatrix. It then copies it row by row into a packed pixel array at index
     * y*widthPix+x; for 400 wide, the module at x=5, y=2 lands at 805. Any exception is printed
     * and the bitmap field is returned unchanged.
     */
    public Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        try {     /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 字符转码格式设置
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 容错级别设置
            hints.put(EncodeHintType.MARGIN, 2);
            // 空白边距设置
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            int[] pixels = new int[widthPix * heightPix];
            // 通过位矩阵像素信息
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules become opaque black, and unset ones opaque white.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }    /**
             * 3.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象
             */
            bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix because rows in the array are packed with no padding.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix,
                    heightPix);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cultural_details;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    /**
     * Success needs both the success code and "SUCCESS" as the message. Then the label reads "已收藏"
     * and isCollect is true; otherwise the label is reset to "收藏". A network failure only shows a
     * toast and leaves the state as it was.
     */
    private void insertCollect(String collectViewtag, String creativeId, String rightsId, String cover, String type, String
            assetType, String title) {
        OkGoHttpUtils.getInsertCollect(collectViewtag, creativeId, rightsId, cover, type, assetType, title, (isSuccess, code, result) -> {
            if (isSuccess) {
                Gson gson = new Gson();
                CollectBean bean = gson.fromJson(result, CollectBean.class);
                isCollect = bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS");
                if (isCollect) {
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

    /**
     * Only a response with the success code and "SUCCESS" flips the label back and clears
     * isCollect. A failed request or other result leaves the state unchanged without a message,
     * and a JSON parse error is only printed.
     */
    private void deleteVideoCollect(String collectViewtag, List<String> creativeId) {
        OkGoHttpUtils.getCancelCollect(collectViewtag, creativeId, (isSuccess, code, result) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    String resultMsg = jsonObject.getString("resultMsg");
                    isCanceled = resultCode.equals("00000000") && resultMsg.equals("SUCCESS");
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

    /**
     * The asset counts as collected only when the code and message signal success and data is
     * exactly "已收藏"; any other answer resets the label and isCollect.
     */
    private void checkCollectStatus(String creative_id) {
        OkGoHttpUtils.getCollectStatus(creative_id, (isSuccess, code, result) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String resultCode = jsonObject.getString("resultCode");
                    String resultMsg = jsonObject.getString("resultMsg");
                    String dataString = jsonObject.getString("data");
                    isCollect = resultCode.equals("00000000") && resultMsg.equals("SUCCESS") && dataString.equals("已收藏");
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

    boolean isShowFullScreenBtn = false;
    /**
     * Outcome of the last cancel request, written by deleteVideoCollect.
     */
    boolean isCanceled = false;

    @OnClick({R.id.add_collect, R.id.asset_intro, R.id.btn_back, R.id.related_article, R.id.related_books, R.id.relation_image,
            R.id.show_d3d, R.id.next_image, R.id.last_image})
    public void onViewClicked(View view) {

        // The message and bundle are used only by the paging cases, and the intent only by the
        // story and show_d3d cases.
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();


        Intent intent = new Intent();

        switch (view.getId()) {

            case R.id.add_collect://收藏
                List<String> collect = new ArrayList<>();
                // The asset id is wrapped in literal double quotes before being sent in the cancel
                // list.
                collect.add("\"" + assetId + "\"");
                // A logged-out user is sent to LoginActivity. Otherwise isCollect chooses between
                // insert and cancel, and insert needs loaded details for its fields.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    if (!isCollect) {
                        if (detailsData == null) {
                            return;
                        }
                        //插入 [收藏]
                        insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()), detailsData.getCover(),
                                detailsData.getD3d() != null ? detailsData.getD3d().getTyped() : "", detailsData.getAsset_type(), detailsData.getTitle());

                    } else {
                        //删除收藏
                        deleteVideoCollect("1", collect);
                    }
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;


            case R.id.asset_intro://查看文物故事
                if (detailsData == null) {
                    return;
                }
                // The story page receives the details summary and the fixed source label "博物馆"
                // through the shared bundle.
                bundleInfo.putString("source", "博物馆");
                bundleInfo.putString("culturalStory", detailsData.getSummary());
                intent.putExtras(bundleInfo);
                intent.setClass(this, CulturalStoryActivity.class);
                startActivity(intent);

                break;


            case R.id.btn_back:// 返回
                onBackPressed();
                // The end time is stamped after onBackPressed; onDestroy stamps it again, so the
                // later value is what gets reported.
                Constant.endtime = String.valueOf(System.currentTimeMillis());
                break;
            case R.id.last_image:
                // Stepping back from index 0 gives -1, which is reset to 0 with a toast, and no
                // message is sent.
                imageCurrentPage--;
                if (imageCurrentPage < 0) {
                    imageCurrentPage = 0;
                    ToastUtils.showToast("已经是第一张");
                    return;
                }

                bundle.putString("work_pic", listImage.get(imageCurrentPage));
                msg.setData(bundle);
                msg.what = 1000;
                handler.sendMessage(msg);

                break;
            case R.id.next_image:
                // With 3 pages at index 2, the step gives 3, which is above 2, so the index
                // returns to 2 with a toast; the arrows are visible only when there are two or
                // more pages.
                imageCurrentPage++;
                if (imageCurrentPage > (imageAllPages - 1)) {
                    ToastUtils.showToast("已经是最后一张");
                    imageCurrentPage = (imageAllPages - 1);
                    return;
                }
                bundle.putString("work_pic", listImage.get(imageCurrentPage));
                msg.setData(bundle);
                msg.what = 1000;
                handler.sendMessage(msg);

                break;
            case R.id.related_article://相关文章
                // Tags are joined with ";" for the search; type "4" asks for articles and "2" for
                // books, and the list page opens only when the search returns entries.
                getSearchResult(StringUtils.join(detailsData.getTags(), ";"), "4");
                break;
            case R.id.related_books://相关书籍
                getSearchResult(StringUtils.join(detailsData.getTags(), ";"), "2");
                break;
            case R.id.relation_image://关系图谱
                // An empty relation-image link shows a toast; otherwise WebActivity opens it under
                // the "siwei_url" extra.
                if (detailsData.getD3d().getRelationImg().isEmpty()) {
                    ToastUtils.showToast("暂无关系图谱");
                } else {
                    bundleInfo.putInt("position", parentPosition);
                    Intent intent2 = new Intent(this, WebActivity.class);// 关系图谱页面
                    intent2.putExtra("siwei_url", detailsData.getD3d().getRelationImg());
                    startActivity(intent2);
                }
                break;

            case R.id.show_d3d://三维全景，所见即所得
                // When Constant.passage contains "发射器", the target page opens directly; otherwise
                // a dialog asks how to show it.
                boolean isSocket = Constant.passage.contains("发射器"); // 判断是否连接了发射器投屏
                if (isSocket) {
                    if (detailsData.getD3d() == null
                            || detailsData.getD3d().getHttp() == null
                            || detailsData.getD3d().getHttp().equals("")
                            || detailsData.getD3d().getHttp().equals("无")) {
                        // 所见即所得的页面
                        intent.setClass(this, ShowArtWebActivity.class);
                        // ShowArtWebActivity receives the cover link and an initialScale of 120.
                        intent.putExtra("arts_pic_url", quanjingUrl);// 所见即所得
                        intent.putExtra("initialScale", 120);
                    } else {
                        // 三维全景页面
                        intent.setClass(this, WebActivity.class);
                        bundleInfo.putString("siwei_url", quanjingUrl);// 三维全景链接
                        intent.putExtras(bundleInfo);
                    }
                    startActivity(intent);
                } else {
                    showDialog();// 询问是否支持触控操作
                }
                break;
            default:
                break;
        }
    }

    /**
     * The search response is parsed and, on the success code with a non-empty pageDataList, the
     * related articles or books page opens with the tags as "searchTags". An empty list or another
     * code shows the matching "none" toast, and a failed request is ignored.
     */
    private void getSearchResult(String search_text, String type) {
        OkGoHttpUtils.getSearchForTags(App.getAppContext(), "http://api.host.example:51317/api/search/v1", search_text, type, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long code, String result) {
                if (isSuccess) {
                    Gson gson = new Gson();
                    SearchResultEntity entity = gson.fromJson(result, SearchResultEntity.class);
                    if (entity.getResultCode().equals("00000000")) {
                        Intent intent = new Intent();
                        Bundle bundle1 = new Bundle();
                        if (type.equals("4")) {
                            if (entity.getData().getPageDataList().size() > 0) {
                                bundle1.putInt("position", parentPosition);
                                bundle1.putString("searchTags", search_text);
                                intent.putExtras(bundle1);
                                intent.setClass(App.getAppContext(), ArticlesRelatedActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("暂无相关文章");
                            }
                        } else {
                            if (entity.getData().getPageDataList().size() > 0) {
                                bundle1.putInt("position", parentPosition);

                                // The books path rebuilds the tag string from detailsData; when
                                // called from onViewClicked this equals search_text.
                                String title = StringUtils.join(detailsData.getTags(), ";");

                                bundle1.putInt("position", parentPosition);
                                bundle1.putString("searchTags", title);
                                intent.putExtras(bundle1);
                                intent.setClass(App.getAppContext(), BooksRelatedActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("暂无相关书籍");
                            }
                        }
                    } else {
                        if (type.equals("4")) {
                            ToastUtils.showToast("暂无相关文章");
                        } else {
                            ToastUtils.showToast("暂无相关书籍");
                        }
                    }
                }
            }
        });
    }

    //询问是否支持触控操作
    private void showDialog() {
        // cancelOnclick dismisses the dialog and shows quanjingUrl as a QR code, while suerOnclick
        // opens it in WebActivity through the shared bundle.
        ExitDialog dialog = new ExitDialog(LookOnlineShowDetailsActivity.this);
        dialog.init("是否支持触控操作？", "支持", "不支持", new ExitDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(ExitDialog dialog) {
                dialog.dismiss();
                try {
                    // The QR code is 400 by 400 pixels; if encoding fails, createQRCodeBitmap
                    // returns the previous bitmap field, which may be null.
                    showQrCodeDialog(createQRCodeBitmap(quanjingUrl, 400, 400));//显示二维码
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void suerOnclick(ExitDialog dialog) {
                dialog.dismiss();
                //跳转三维全景页面
                Intent intent = new Intent();
                bundleInfo.putString("siwei_url", quanjingUrl);
                intent.putExtras(bundleInfo);
                intent.setClass(LookOnlineShowDetailsActivity.this, WebActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDismiss() {
            }
        }, 0.3f).show();
    }

    //显示二维码窗口
    private void showQrCodeDialog(Bitmap content) {
        // Only cancelOnclick dismisses this dialog; the other callbacks do nothing.
        WXPayQrcodeDialog dialog = new WXPayQrcodeDialog(LookOnlineShowDetailsActivity.this);
        dialog.init(content, new WXPayQrcodeDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(WXPayQrcodeDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(WXPayQrcodeDialog dialog) {
            }

            @Override
            public void onDismiss() {
            }
        }, 0.3f).show();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The end time is stamped here so the reported span covers the whole visit, even without
        // the back button.
        Constant.endtime = String.valueOf(System.currentTimeMillis());
        // Reports are sent only when details loaded. History goes with an empty publish time and
        // "0","0" for play and auth type. Browsing time goes with the start and end stamps, the
        // comma-joined tags, the first category label, the rights id and the title.
        if (detailsData != null) {

            // 自定义历史记录
            addHistoryRecode(assetId, assetType, detailsData.getD3d() != null ? detailsData.getD3d().getTyped() : "", "",
                    String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(), "0",
                    "0");
            String firstLevelName = detailsData.getTitle();
            String secondLevelId = String.valueOf(detailsData.getRights_id());

            // As in the details callback, an empty categories list would make get(0) throw here.
            String aaa = detailsData.getCategories().get(0).getLabel();


            // 获取标签文章
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                buf.append(detailsData.getTags().get(i));
                buf.append(",");
            }

            String TIMES_new = buf.length() > 0 ? buf.toString().substring(0,buf.toString().length()-1) : "";

            OkGoHttpUtils.getBrowsingTimeRecordData(App.getAppContext(), assetId, assetType, Constant.starttime,
                    Constant.endtime, TIMES_new, aaa, secondLevelId, firstLevelName
                    , new onJsonCallBack() {
                        @Override
                        public void onCallBack(boolean isSuccess, long code, String result) {

                        }
                    });

        }
    }

    /**
     * Passes its arguments straight to the add-history request; the response is ignored.
     */
    private void addHistoryRecode(String creativeId, String resType, String type, String publishTime, String
            secondLevelId, String url, String firstLevelName, String playType, String authType) {
        OkGoHttpUtils.getAddHistory(LookOnlineShowDetailsActivity.this, creativeId, resType, type, publishTime, secondLevelId, url,
                firstLevelName, playType, authType, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean isSuccess, long code, String result) {

                    }
                });
    }
}
