/*
 * Shows one PDF asset chosen by the extras "asset_id" and "asset_type", once the storage
 * permission is granted. After permission, getContentDetails fetches the asset record and, if that
 * succeeds, records a click and calls downFile. downFile saves the PDF as <external
 * storage>/Download/<title>.pdf and sends progress to the handler overlay. On success it calls
 * loadPdfContentFile, which opens that same path in the PDFView. setCollectStatus runs next to
 * getContentDetails and sets isCollect and the collect button; onClick toggles it through
 * insertCollect or deleteVideoCollect. detailsData, pdfFileTitle and Constant.starttime are shared
 * with onDestroy, which deletes the file and posts history and browsing-time records.
 */
package com.lorreto.newfuxiyun.ui.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.utils.DownloadUtil;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * PDF阅读 界面
 */
public class PDFReadActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener {
    String pdfFileTitle;

    //数据
    int currentReadPage = 0;
    int allPageCount = 0;
    private RelativeLayout loading_rl;
    private RelativeLayout rl_tip;
    TextView pdf_title;
    TextView tips_text;
    TextView pdf_rigths;
    LinearLayout pdf_details_back;
    Button pdf_collect;
    /**
     * The handler is created while the activity is being built, so it is bound to that thread's
     * looper; progress messages from the download listener are handled there. A message with what
     * 1 carries a percentage in arg1: below 100 it shows the overlay with the percent text, and
     * 100 or more hides it. Other what values change nothing. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                int pro = msg.arg1;
                if (pro < 100) {
                    loading_rl.setVisibility(View.VISIBLE);
                    tips_text.setText("已加载" + pro + "%");
                } else {
                    loading_rl.setVisibility(View.GONE);
                }
            }
            return false;
        }
    });
    private PDFView pdfView;
    /**
     * Passed to requestPermissions only by verifyStoragePermissions, so both read and write access
     * are requested together.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Must match the case label in onRequestPermissionsResult; the PermissionUtils call in
     * onCreate also passes 1.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private boolean isWelcome;

    private String assetId;
    private String assetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_read);
        // Start of the browsing session as epoch milliseconds; onDestroy pairs it with
        // Constant.endtime when reporting reading time.
        Constant.starttime = String.valueOf(System.currentTimeMillis());

        loading_rl = findViewById(R.id.loading_rl);
        rl_tip = findViewById(R.id.rl_tip);
        pdf_title = findViewById(R.id.pdf_title);
        tips_text = findViewById(R.id.tips_text);
        pdf_rigths = findViewById(R.id.author_name);
        pdf_details_back = findViewById(R.id.pdf_details_back);
        pdf_collect = findViewById(R.id.pdf_collect);
        pdf_collect.setOnClickListener(this);
        pdf_details_back.setOnClickListener(this);
        // Assumes the starting Intent has extras; getBoolean gives false when "isWelcome" is
        // absent.
        Bundle bundle = getIntent().getExtras();
        assetId = bundle.getString("asset_id");
        assetType = bundle.getString("asset_type");
        isWelcome = bundle.getBoolean("isWelcome");
        handler.sendEmptyMessageDelayed(2, 5000);
        // Nothing is fetched before this resolves: on grant the tip is hidden and the details and
        // collect status are requested; on cancel the screen closes.
        PermissionUtils.getInstance().hasPermission(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1, "需要申请读写权限，用于PDF格式的阅读",
                new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        rl_tip.setVisibility(View.GONE);
                        getContentDetails(assetId, assetType);
                        setCollectStatus(assetId);
                    }

                    @Override
                    public void cancle() {
                        finish();
                    }
                });
        pdfView = (PDFView) findViewById(R.id.pdfView);
    }

    /**
     * 申请运行时权限，动态申请
     *
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            rl_tip.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            rl_tip.setVisibility(View.GONE);
            getContentDetails(assetId, assetType);
            setCollectStatus(assetId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result is checked. An empty array, which Android sends when the
                // dialog is dismissed, counts as a denial and closes the screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意授权
                    Log.i("TTTA", "同意权限");
                    rl_tip.setVisibility(View.GONE);
                    getContentDetails(assetId, assetType);
                    setCollectStatus(assetId);
                } else {
                    Log.i("TTTA", "拒绝权限");
                    finish();
                }
                return;
            }
        }
    }

    /**
     * Holds the last File built by makeFilePath; it is overwritten on each load.
     */
    File file = null;
    private int i = 0;

    /**
     * 下载PDF文件
     */
    public void downFile(String title, String url) {
        if (!isInsideDownloadDir(title + ".pdf")) {
            ToastUtil.INSTANCE.showToast("pdf链接异常");
            return;
        }
        DownloadUtil.get().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download",
                title + ".pdf",
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File _file) {
                        pdfFileTitle = title;
                        loadPdfContentFile(currentReadPage);
                    }

                    @Override
                    public void onDownloading(int progress) {
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = progress;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        handler.post(() -> {
                            loading_rl.setVisibility(View.GONE);
                            ToastUtil.INSTANCE.showToast("下载失败");
                        });
                    }
                });

    }

    /**
     * Both paths are made canonical, so ".." parts and symbolic links are resolved before they are
     * compared. The target must begin with the base path plus a separator. For example, with base
     * /storage/emulated/0/Download, the name "../Download2/x.pdf" resolves to
     * /storage/emulated/0/Download2/x.pdf, which fails the prefix "/storage/emulated/0/Download/".
     * A name that resolves to the folder itself also fails. If making a path canonical throws
     * IOException, the name is rejected.
     */
    private static boolean isInsideDownloadDir(String fileName) {
        try {
            File base = new File(Environment.getExternalStorageDirectory(), "Download").getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    int count = 0;

    private void scroll(int i) {
        // 把PDFView平均滑动三次加载完PDF
        pdfView.setPositionOffset(p / 3 * i);
    }

    private int iMax;
    float p;

    /**
     * Reads the file that downFile saved. makeFilePath creates the folder, and an empty file if
     * needed, before PDFView opens the path. read_page sets both the first page shown and the page
     * that onRender fits to the screen width. Page changes go to onPageChanged and load completion
     * to loadComplete.
     */
    private void loadPdfContentFile(int read_page) {
        // Vertical paging comes from swipeHorizontal(false) in the builder.
        pdfView
                .fromFile(makeFilePath(
                        Environment.getExternalStorageDirectory() + "/Download/", pdfFileTitle + ".pdf"))
                .defaultPage(read_page)
                .enableSwipe(true)
                .onPageChange(this)
                .onPageScroll((page, positionOffset) -> {
                }) //滑动监听
                .enableAnnotationRendering(true)
                .swipeHorizontal(false)////不支持水平滑动
                .enableDoubletap(false)//禁止双击缩放屏幕了
                .onRender(nbPages -> {
                    pdfView.fitToWidth(read_page); // optionally pass page number
                })
                .onLoad(this)
                .load();

    }

    /**
     * filePath must end with a separator because the name is simply appended to it. If the file is
     * missing it is created empty. Any exception is only printed, and the file field is returned
     * anyway, so the caller may get a path that was never created.
     */
    public File makeFilePath(String filePath, String fileName) {
        makeRootDirectory(filePath);

        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                //自动创建文件
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 创建文件夹
     *
     * @param filePath
     */
    public void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件
     *
     * @param filePath
     */
    public void deleteRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    /**
     * Called by PDFView each time the page changes. It stores the page count, p as the share of
     * the document one page takes, and iMax as three steps per page. For example, 4 pages gives p
     * = 0.25 and iMax = 12.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        allPageCount = pageCount;
        p = 1f / pageCount;
        iMax = pageCount * 3;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pdf_details_back:
                finish();
                break;
            case R.id.pdf_collect:
                List<String> list = new ArrayList<>();
                // Each id in the cancel list is wrapped in literal double quotes; an id abc is
                // sent as "abc" with the quotes.
                list.add("\"" + assetId + "\"");
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (!isCollect) {
                        // detailsData is set only after a successful details response.
                        if (detailsData == null) {
                            break;
                        }
                        // asset_type is passed for both the assetType and contentType arguments.
                        insertCollect("1", detailsData.getAsset_id(), String.valueOf(detailsData.getRights_id()),
                                detailsData.getCover(), detailsData.getAsset_type(), detailsData.getAsset_type(), detailsData.getTitle());
                    } else {
                        // The literal "1" goes in as the first argument; the quoted id travels
                        // only in the list.
                        deleteVideoCollect("1", list);
                    }
                } else {
                    ToastUtil.INSTANCE.showToast("检测到您尚未登录，登录后即可使用收藏功能！");
                    startActivity(new Intent(PDFReadActivity.this, LoginActivity.class));
                }

                break;
        }

    }

    /**
     * 为控件设置点击缩放效果(缩小)
     */
    public static void setClickZoomEffect(View v) {
        if (v != null) {
            v.setOnTouchListener(new View.OnTouchListener() {
                Rect rect = new Rect();
                boolean cancelled = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            break;

                        case MotionEvent.ACTION_MOVE:
                            // The view's drawing rectangle is read once, on the first move, and
                            // kept for the life of this listener.
                            if (rect.isEmpty()) {
                                v.getDrawingRect(rect);
                            }
                            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                                scaleTo(v, 1.0f);
                                cancelled = true;
                            }
                            break;

                        // ACTION_CANCEL falls through to the ACTION_UP handling on purpose. If a
                        // move outside the bounds has already reset the scale, the flag is cleared
                        // here so the next gesture starts fresh.
                        case MotionEvent.ACTION_CANCEL:

                        case MotionEvent.ACTION_UP:
                            if (!cancelled) {
                                scaleTo(v, 1.0f);
                            } else {
                                cancelled = false;
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /*
     伸缩控件
     */
    public static void scaleTo(View v, float scale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.setScaleX(scale);
            v.setScaleY(scale);
        } else {
            float oldScale = 1;
            if (v.getTag(Integer.MIN_VALUE) != null) {
                oldScale = (float) v.getTag(Integer.MIN_VALUE);
            }
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = (int) (((float) params.width) / oldScale * scale);
            params.height = (int) (((float) params.height) / oldScale * scale);
            v.setTag(Integer.MIN_VALUE, scale);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Stays null until a details response arrives with result code "00000000". The collect button
     * and the reporting in onDestroy both check it.
     */
    ContentDetailsBean.DataBean detailsData;

    /**
     * The reply is parsed with Gson, and only the result code "00000000" counts as success. The
     * category is the label of the first category, so the data must hold at least one. Tags are
     * joined with commas and the trailing comma is dropped: ["a","b"] builds "a,b," and becomes
     * "a,b". The download starts only when the link is non-null, contains "http" and is_download
     * equals "0"; otherwise a toast is shown instead.
     */
    private void getContentDetails(String contentId, String contentType) {
        Log.e("期刊", "contentId: " + contentId);
        Log.e("期刊", "contentType: " + contentType);
        OkGoHttpUtils.getContentDetailsData(App.Companion.getAppContext(), "http://api.service.example:51317/api/data/asset", contentId, contentType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long time, String Json) {
                Log.e("期刊", "Json: " + Json);
                ContentDetailsBean detailsBean = new Gson().fromJson(Json, ContentDetailsBean.class);
                if ("00000000".equals(detailsBean.getResultCode())) {
                    detailsData = detailsBean.getData();
                    pdf_title.setText(detailsData.getTitle());
                    pdf_rigths.setText(detailsData.getRights());
                    String category = detailsData.getCategories().get(0).getLabel();
                    StringBuilder tags = new StringBuilder();
                    for (int i = 0; i < detailsData.getTags().size(); i++) {
                        tags.append(detailsData.getTags().get(i));
                        tags.append(",");
                    }
                    // 去掉末尾的逗号
                    String substring = tags.length() > 0 ? tags.toString().substring(0, tags.toString().length() - 1) : "";
                    // asset_id fills both the first argument and the contentId argument.
                    saveClickCount(detailsData.getAsset_id(), category, detailsData.getAsset_id(),
                            substring, detailsData.getTitle());
                    if (detailsData.getDownload() != null) {
                        if (detailsData.getDownload().contains("http")) {
                            if (detailsData.getIs_download().equals("0")) {
                                downFile(detailsData.getTitle(), detailsData.getDownload());
                            } else {
                                ToastUtil.INSTANCE.showToast("无浏览权限");
                            }
                        } else {
                            ToastUtil.INSTANCE.showToast("pdf链接异常");
                        }
                    } else
                        ToastUtil.INSTANCE.showToast("pdf链接异常");
                } else
                    ToastUtil.INSTANCE.showToast("暂无详情");
            }
        });
    }

    /**
     * 保存点击量
     */
    private void saveClickCount(String assetType, String categoryLabel, String contentId, String tags, String title) {
        OkGoHttpUtils.saveClickAssetData(assetType, categoryLabel, contentId, tags, title, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long time, String Json) {
                Log.e("saveClickCount", "onCallBack: " + Json);
            }
        });
    }

    /**
     * Set from the latest cancel-collection reply; only deleteVideoCollect reads it.
     */
    boolean isCanceled = false;

    /**
     * The request sends a fixed "0" first and an empty trailing argument. A reply counts as
     * success only when resultCode is "00000000" and resultMsg is "SUCCESS"; any other reply marks
     * the asset as not collected and resets the button. A network failure shows a toast and leaves
     * isCollect and the button as they were.
     */
    private void insertCollect(String isAdd, String assetId, String rightsId, String cover, String assetType, String contentType, String title) {
        OkGoHttpUtils.getInsertCollect("0", isAdd, assetId, rightsId, cover, assetType, contentType, title, "", (isSuccess, time, json) -> {
            if (isSuccess) {
                CollectBean collectBean = new Gson().fromJson(json, CollectBean.class);
                if (collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS")) {
                    isCollect = true;
                } else
                    isCollect = false;
                if (isCollect) {
                    ToastUtil.INSTANCE.showToast("收藏成功");
                    pdf_collect.setText("已收藏");
                    pdf_collect.setTextColor(getResources().getColor(R.color.title_color));
                    setCollectDrawable(R.mipmap.read_icon_collected);
                    isCollect = true;
                } else {
                    ToastUtil.INSTANCE.showToast("收藏失败");
                    pdf_collect.setText("收藏");
                    pdf_collect.setTextColor(getResources().getColor(R.color.gray));
                    setCollectDrawable(R.mipmap.read_icon_collect);
                    isCollect = false;
                }
            } else {
                ToastUtil.INSTANCE.showToast("网络异常");
            }
        });
    }


    /**
     * Mirrors the server's collection state. setCollectStatus sets it on load, and the insert and
     * cancel replies update it; onClick reads it to choose which request to send.
     */
    private boolean isCollect = false;

    /**
     * getString throws when resultCode or resultMsg is missing. The exception is caught and
     * printed, and the state stays as it was. Only a successful cancel changes the button and
     * isCollect; any other reply, or a network failure, changes nothing.
     */
    private void deleteVideoCollect(String deleteAssetId, List<String> stringList) {
        OkGoHttpUtils.getCancelCollect(deleteAssetId, stringList, (isSuccess, time, json) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS")) {
                        isCanceled = true;
                    } else
                        isCanceled = false;
                    if (isCanceled) {
                        pdf_collect.setText("收藏");
                        pdf_collect.setTextColor(getResources().getColor(R.color.gray));
                        setCollectDrawable(R.mipmap.read_icon_collect);
                        isCollect = false;
                        ToastUtil.INSTANCE.showToast("取消收藏");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The asset counts as collected only when the data field is exactly "已收藏" and the reply
     * signals success; any other successful reply shows the not-collected look. A network failure
     * or a malformed reply leaves the default state, where isCollect is false.
     */
    private void setCollectStatus(String assetID) {
        OkGoHttpUtils.getCollectStatus(assetID, (isSuccess, time, json) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getString("resultCode").equals("00000000") &&
                            jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏")) {
                        isCollect = true;
                    } else
                        isCollect = false;
                    if (isCollect) {
                        pdf_collect.setText("已收藏");
                        pdf_collect.setTextColor(getResources().getColor(R.color.title_color));
                        setCollectDrawable(R.mipmap.read_icon_collected);
                        isCollect = true;
                    } else {
                        pdf_collect.setText("收藏");
                        pdf_collect.setTextColor(getResources().getColor(R.color.gray));
                        setCollectDrawable(R.mipmap.read_icon_collect);
                        isCollect = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setCollectDrawable(int drawable) {
        Drawable drawable_cc = getResources().getDrawable(drawable);
        // setCompoundDrawables does not size the drawable itself, so the bounds are set to its
        // minimum size first; without them the icon would not be drawn.
        drawable_cc.setBounds(0, 0, drawable_cc.getMinimumWidth(), drawable_cc.getMinimumHeight());
        pdf_collect.setCompoundDrawables(drawable_cc, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteRootDirectory(Environment.getExternalStorageDirectory() + "/Download/" + pdfFileTitle + ".pdf");
        if (detailsData != null) {
            Constant.endtime = String.valueOf(System.currentTimeMillis());
            addHistoryRecode(assetId, assetType, assetType, "", String.valueOf(detailsData.getRights_id()),
                    detailsData.getCover(), detailsData.getTitle(), "0", "0");
            String contentName = detailsData.getTitle();
            String rightsId = String.valueOf(detailsData.getRights_id());
            String category = detailsData.getCategories().get(0).getLabel();
            String tags = detailsData.getTags().toString();
            StringBuilder tagss = new StringBuilder();
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                tagss.append(detailsData.getTags().get(i)).append(",");
            }
            // 去掉末尾的逗号
            String substring = tagss.length() > 0 ? tagss.toString().substring(0, tagss.toString().length() - 1) : "";
            OkGoHttpUtils.getBrowsingTimeRecordData(App.Companion.getAppContext(), assetId, assetType, Constant.starttime, Constant.endtime, substring, category, rightsId,
                    contentName, new onJsonCallBack() {
                        @Override
                        public void onCallBack(boolean isSuccess, long time, String Json) {
                            Log.e("PAD阅读", "添加浏览记录" + Json);
                        }
                    });
        }
        if (isWelcome) {
            finish();
        } else
            finish();
    }

    /**
     * The arguments are passed straight through, with a fixed "0" and an empty string placed
     * between cpjcs and clickTimes. The reply is only logged.
     */
    private void addHistoryRecode(String assetId, String assetType, String contentType, String click_time,
                                  String rttightId, String cover, String title, String cpjcs, String clickTimes) {
        OkGoHttpUtils.getAddHistory(PDFReadActivity.this, assetId, assetType, contentType, click_time,
                rttightId, cover, title, cpjcs, "0", "", clickTimes, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean isSuccess, long time, String Json) {
                        Log.e("PAD阅读", "添加历史记录" + Json);
                    }
                });
    }

}
