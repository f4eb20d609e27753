/*
 * Shows a PDF asset inside a reader screen. Once storage permission is granted, the screen fetches
 * the asset's details, downloads its PDF into the external Download folder, and opens it in a
 * vertical PDFView. While the file downloads, progress updates pass through a shared Handler, and
 * the same Handler shows and hides the top and bottom menus. The collect button adds the asset to,
 * or removes it from, the user's collection on the server, and only does so for logged-in users.
 * On destroy, the downloaded file is deleted and the history and browsing-time records are sent,
 * using start and end times kept in Constant.
 */
package com.lorreto.newfuxiyun.ui.book;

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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.utils.DownloadUtil;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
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

public class PDFReadActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, View.OnClickListener {

    private PDFView pdfView;
    /**
     * Fraction of the whole document that one page takes up, set in onPageChanged; for example, 4
     * pages gives 0.25.
     */
    float pageOffsetStep;
    /**
     * Three times the page count, which matches the third-of-a-page steps used by scroll; for
     * example, 4 pages gives 12.
     */
    private int iMax;
    /**
     * Page index, counted from 0, that the PDF opens on once the download has finished.
     */
    int currentReadPage = 0;
    int allPageCount = 0;
    private RelativeLayout loading_rl;
    private View touchView;

    private FrameLayout pdf_top_menu;

    private FrameLayout pdfDetailsBottom;

    RelativeLayout pdf_details_back;
    Button pdf_collect;

    private RelativeLayout rl_tip;
    TextView pdf_title, tips_text, pdf_rigths;

    ContentDetailsBean.DataBean detailsData;

    private String assetId;
    private String assetType;

    private boolean isWelcome;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs on the looper of the thread that built the activity. Message 1 carries download
     * progress in arg1. Message 2 hides both menus. Message 3 shows both menus and schedules
     * message 2 for five seconds later, so the menus hide again on their own.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int arg1 = msg.arg1;
                    // Any progress below 100 keeps the loading overlay visible with a percentage;
                    // 100 or more hides it.
                    if (arg1 < 100) {
                        loading_rl.setVisibility(View.VISIBLE);
                        tips_text.setText("已加载" + arg1 + "%");
                    } else {
                        loading_rl.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    pdf_top_menu.setVisibility(View.GONE);
                    pdfDetailsBottom.setVisibility(View.GONE);
                    break;
                case 3:
                    pdf_top_menu.setVisibility(View.VISIBLE);
                    pdfDetailsBottom.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(2, 5 * 1000);
                    break;
            }
            return false;
        }
    });

    private int index = 0;
    File file = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start time is recorded before anything else runs, and onDestroy sends it with the
        // end time as the browsing-time record.
        Constant.starttime = String.valueOf(System.currentTimeMillis());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_read);
        loading_rl = findViewById(R.id.loading_rl);
        pdf_top_menu = findViewById(R.id.pdf_top_menu);
        pdfDetailsBottom = findViewById(R.id.pdfDetailsBottom);
        rl_tip = findViewById(R.id.rl_tip);
        touchView = findViewById(R.id.touchView);
        pdf_title = findViewById(R.id.pdf_title);
        tips_text = findViewById(R.id.tips_text);
        pdf_rigths = findViewById(R.id.pdf_rigths);
        pdf_details_back = findViewById(R.id.btn_back);
        pdf_collect = findViewById(R.id.pdf_collect);
        pdf_collect.setOnClickListener(this);
        pdf_details_back.setOnClickListener(this);
        touchView.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // getExtras is read without a null check, so the starting Intent must carry the assetId,
        // assetType and isWelcome extras.
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        isWelcome = bundle.getBoolean("isWelcome");
        // Hides the menus five seconds after the screen opens.
        handler.sendEmptyMessageDelayed(2, 5 * 1000);
        // Loading depends on this permission check; the details request and the collect-status
        // request start only once write access is granted here or in onRequestPermissionsResult.
        verifyStoragePermissions(this);

        pdfView = findViewById(R.id.pdfView);
    }


    /**
     * If the permission is missing, the tip layer is shown and the permission is requested, and
     * the answer arrives in onRequestPermissionsResult. If it is already granted, the tip is
     * hidden and loading starts at once.
     */
    public void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            rl_tip.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            rl_tip.setVisibility(View.GONE);
            getContentDetails(assetId, assetType);
            setCollectStatus(assetId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only the first result is checked, which is the read permission in
            // PERMISSIONS_STORAGE; a denial or an empty result closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("TTTA", "同意权限");
                rl_tip.setVisibility(View.GONE);
                getContentDetails(assetId, assetType);
                setCollectStatus(assetId);
            } else {
                Log.i("TTTA", "拒绝权限");
                finish();
            }
        }
    }

    String pdfFileTitle;


    /**
     * The file name is the asset title plus ".pdf". When the download succeeds, the title is
     * stored in pdfFileTitle so that loadPdfContentFile and onDestroy can rebuild the same path.
     */
    public void downFile(String pdfFileName, String url) {

        String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download";
        // Stops before downloading if the name resolves outside the Download folder, for example a
        // title holding "../".
        if (!isInsideDirectory(new File(downloadDir), pdfFileName + ".pdf")) {
            return;
        }
        // 创建下载工具
        DownloadUtil.get().download(url, downloadDir, pdfFileName + ".pdf", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                pdfFileTitle = pdfFileName;
                // Opens the PDF at currentReadPage, which starts at 0.
                loadPdfContentFile(currentReadPage);
            }

            @Override
            public void onDownloading(int progress) {
                // 下载中
                Message message = new Message();
                message.what = 1;
                message.arg1 = progress;
                handler.sendMessage(message);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Posts the overlay and toast changes to the Handler's thread, so they run on the
                // looper that owns the views.
                handler.post(() -> {
                    loading_rl.setVisibility(View.GONE);
                    ToastUtils.showToast("下载失败");
                });
            }
        });
    }

    /**
     * Both paths are made canonical, which resolves "..", and then a prefix check is done. For
     * example, base /x/Download and name a.pdf give /x/Download/a.pdf, which passes, while
     * ../a.pdf gives /x/a.pdf, which fails. The separator is appended so that a sibling such as
     * /x/Download2 does not match. An IOException during resolution counts as outside.
     */
    private static boolean isInsideDirectory(File dir, String fileName) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 按三分之一页为单位自动滚动
     *
     * @param page 正：向后滚动 负：向前滚动
     */
    private void scroll(int page) {
        // 借用显示偏移量positionOffset 实现页面的滚动显示
        pdfView.setPositionOffset(page * (pageOffsetStep / 3.0f));
    }

    /**
     * 加载PDF文件
     */
    private void loadPdfContentFile(int pageIndex) {
        // Vertical paging comes from swipeHorizontal(false) in the builder.
        pdfView.fromFile(makeFilePath(Environment.getExternalStorageDirectory() + "/Download/", pdfFileTitle + ".pdf"))
                .defaultPage(pageIndex)// 当前展示的所在页从0开始
                .enableSwipe(true)  // 允许滑动
                .onPageChange(this) // 设置页面变化监听器
                .onPageScroll((page, positionOffset) -> {
                })
                .enableAnnotationRendering(true)
                .swipeHorizontal(false)
                .enableDoubletap(false) // 是否允许双击缩放
                .onRender(nbPages -> {
                    // Each render fits the starting page to the view's width.
                    pdfView.fitToWidth(pageIndex);
                })
                .onLoad(this) // 设置加载监听器，异步中。。。
                .load();
    }

    /**
     * Creates the folder, then an empty file if none exists yet, and returns it. The result is
     * also stored in the file field, so after an exception the method returns whatever that field
     * held before.
     */
    public File makeFilePath(String filePath, String fileName) {
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public void makeRootDirectory(String filePath) {
        File file;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last folder level, so the parent directories must already
                // exist.
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes the single path given, which onDestroy uses for the downloaded PDF. Any exception is
     * ignored, and for a folder File.delete succeeds only if the folder is empty.
     */
    public void deleteRootDirectory(String path) {
        File file;
        try {
            file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void loadComplete(int pages) {
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // 页面变化时执行 比如从第一页翻到第二页
        allPageCount = pageCount;
        // Recomputed on every page change from the current count, which is what scroll and iMax
        // are based on.
        pageOffsetStep = 1f / pageCount;
        iMax = pageCount * 3;
    }

    int count = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.touchView:
                // Odd tap counts hide the menus and even ones show them. The first tap gives 1 and
                // hides the menus, which may already be hidden by the startup timer.
                count++;
                if (count % 2 == 0) {
                    handler.sendEmptyMessage(3);
                } else {
                    handler.sendEmptyMessage(2);
                }
                break;
            case R.id.pdf_collect:
                List<String> assetIds = new ArrayList<>();
                // The id is wrapped in double quotes, so abc becomes "abc" with the quotes inside
                // the string, in the form the cancel request is given.
                assetIds.add("\"" + assetId + "\"");
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    if (!isCollect) {
                        // Adding requires loaded details, because every field of the request comes
                        // from detailsData; before that, a tap does nothing.
                        if (detailsData == null) {
                            break;
                        }
                        // The asset type is passed both as the asset type and as the content type.
                        insertCollect("1", detailsData.getAsset_id(),
                                String.valueOf(detailsData.getRights_id()), detailsData.getCover(),
                                detailsData.getAsset_type(), detailsData.getAsset_type(),
                                detailsData.getTitle());
                    } else {
                        deleteVideoCollect("1", assetIds);
                    }
                } else {
                    ToastUtils.showToast("检测到您尚未登录，登录后即可使用收藏功能！");

                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Returning false from onTouch lets the view's normal click handling still run. A move that
     * leaves the view's drawing rect resets the scale to 1 and sets cancelled, so the following UP
     * or CANCEL only clears the flag instead of resetting the scale again. The rect is filled
     * once, on the first move.
     */
    public static void setClickZoomEffect(View v) {
        if (v != null) {
            v.setOnTouchListener(new View.OnTouchListener() {
                Rect rect = new Rect();
                boolean cancelled;

                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            if (!cancelled) {
                                PDFReadActivity.scaleTo(v, 1f);
                            } else {
                                cancelled = false;
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (rect.isEmpty()) {
                                v.getDrawingRect(rect);
                            }
                            if (!rect.contains(((int) event.getX()), ((int) event.getY()))) {
                                PDFReadActivity.scaleTo(v, 1f);
                                cancelled = true;
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static void scaleTo(View v, float xOrY) {
        // From API 11 on, the view's scale properties are used directly.
        if (Build.VERSION.SDK_INT >= 11) {
            v.setScaleX(xOrY);
            v.setScaleY(xOrY);
        } else {
            // Older devices scale the layout size instead. The last scale is kept in the view's
            // Integer.MIN_VALUE tag, so the size is first divided back to base size. For example,
            // a width of 200 stored at 0.8 and scaled to 1 becomes 200 / 0.8 × 1 = 250.
            float ratio = 1;
            if (v.getTag(Integer.MIN_VALUE) != null) {
                ratio = ((Float) v.getTag(Integer.MIN_VALUE));
            }
            ViewGroup.LayoutParams p = v.getLayoutParams();
            p.width = (int) (p.width / ratio * xOrY);
            p.height = (int) (p.height / ratio * xOrY);
            v.setTag(Integer.MIN_VALUE, xOrY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void getContentDetails(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.reader-service.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean returnFlag, long id, String response) {
                // Success requires the result code "00000000"; only then are the details kept and
                // shown.
                ContentDetailsBean bean = new Gson().fromJson(response, ContentDetailsBean.class);
                if ("00000000".equals(bean.getResultCode())) {
                    detailsData = bean.getData();
                    pdf_title.setText(detailsData.getTitle());
                    pdf_rigths.setText(detailsData.getRights());
                    // Uses the first category's label, so the details must include at least one
                    // category.
                    String firstCategory = detailsData.getCategories().get(0).getLabel();

                    StringBuilder tags_str = new StringBuilder();
                    for (int i = 0; i < detailsData.getTags().size(); i++) {
                        tags_str.append(detailsData.getTags().get(i)).append(",");
                    }
                    // 去掉末尾多余的逗号
                    String tags = tags_str.length() > 0 ? tags_str.toString().substring(0, tags_str.toString().length() - 1) : "";
                    saveClickCount(detailsData.getAsset_id(), firstCategory, detailsData.getAsset_id(), tags, detailsData.getTitle());

                    // Downloads only when the link contains "http" and is_download equals "0";
                    // every other is_download value shows the no-permission toast.
                    if (detailsData.getDownload().contains("http")) {
                        if (detailsData.getIs_download().equals("0")) {
                            downFile(detailsData.getTitle(), detailsData.getDownload());
                        } else {
                            ToastUtils.showToast("无浏览权限");
                        }
                    } else {
                        ToastUtils.showToast("pdf链接异常");
                    }
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });

    }

    /**
     * 记录点击内容名称
     */
    private void saveClickCount(String contentCode, String cateName, String assertId, String tags_str, String title) {
        // Records the opened asset for click counting; the content code and the asset id both
        // receive the asset id, and the response is only logged.
        OkGoHttpUtils.saveClickAssetData(contentCode, cateName, assertId, tags_str, title, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean returnFlag, long id, String response) {
                Log.e("saveClickCount", "onCallBack: " + response);
            }
        });

    }

    boolean isCollect = false;

    /**
     * 添加收藏
     */
    private void insertCollect(String data, String asset_id, String rightId, String cover, String asset_type, String content_type, String title) {
        // The first argument is a fixed "0", and data is "1" as passed from onClick.
        OkGoHttpUtils.getInsertCollect("0", data, asset_id,
                rightId, cover, asset_type, content_type, title, "", (returnFlag, id, response) -> {
                    if (returnFlag) {
                        CollectBean bean = new Gson().fromJson(response, CollectBean.class);
                        // Marks the asset as collected only if the result code and a result
                        // message of "SUCCESS" both match; any other response restores the
                        // uncollected button.
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS"))
                            isCollect = true;
                        else isCollect = false;

                        if (isCollect) {
                            ToastUtils.showToast("收藏成功");
                            pdf_collect.setText("已收藏");
                            pdf_collect.setTextColor(getResources().getColor(R.color.details_button_text));
                            setCollectDrawable(R.mipmap.book_collect_focus);
                            isCollect = true;
                        } else {
                            ToastUtils.showToast("收藏失败");
                            pdf_collect.setText("收藏");
                            pdf_collect.setTextColor(getResources().getColor(R.color.item_border_color));
                            setCollectDrawable(R.mipmap.book_collect);
                            isCollect = false;

                        }
                    } else {
                        // When the request fails (returnFlag false), isCollect keeps its previous
                        // value.
                        ToastUtils.showToast("网络异常");
                    }
                });
    }

    boolean isCanceled = false;

    /**
     * 取消收藏
     */
    private void deleteVideoCollect(String data, List<String> assetIds) {
        OkGoHttpUtils.getCancelCollect(data, assetIds, (returnFlag, id, response) -> {
            if (returnFlag) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The button is reset to uncollected only after a successful cancel; a failed
                    // cancel leaves the state as it was. Parse errors are printed and then
                    // ignored.
                    if (json.getString("resultCode").equals("00000000") && json.getString("resultMsg").equals("SUCCESS"))
                        isCanceled = true;
                    else isCanceled = false;
                    if (isCanceled) {
                        pdf_collect.setText("收藏");
                        pdf_collect.setTextColor(getResources().getColor(R.color.item_border_color));
                        setCollectDrawable(R.mipmap.book_collect);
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
     * 查看收藏状态
     */
    private void setCollectStatus(String assetId) {
        OkGoHttpUtils.getCollectStatus(assetId, (returnFlag, id, response) -> {
            if (returnFlag) {
                try {
                    JSONObject json = new JSONObject(response);
                    // The asset counts as collected only if the call succeeded and the data field
                    // equals "已收藏"; every other reply shows the uncollected button.
                    if (json.getString("resultCode").equals("00000000") && json.getString("resultMsg").equals("SUCCESS")
                            && json.getString("data").equals("已收藏")) {
                        isCollect = true;
                    } else {
                        isCollect = false;
                    }
                    if (isCollect) {
                        pdf_collect.setText("已收藏");
                        pdf_collect.setTextColor(getResources().getColor(R.color.details_button_text));
                        setCollectDrawable(R.mipmap.book_collect_focus);
                        isCollect = true;
                    } else {
                        pdf_collect.setText("收藏");
                        pdf_collect.setTextColor(getResources().getColor(R.color.item_border_color));
                        setCollectDrawable(R.mipmap.book_collect);
                        isCollect = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void setCollectDrawable(int collect) {
        Drawable drawable = getResources().getDrawable(collect);
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first; without this the icon would be drawn at zero size. The icon goes above the
        // text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        pdf_collect.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the downloaded file at the same path downFile and loadPdfContentFile use, built
        // from pdfFileTitle.
        deleteRootDirectory(Environment.getExternalStorageDirectory() + "/Download/" + pdfFileTitle + ".pdf");
        // History and browsing time are reported only when the details loaded, because both use
        // detailsData and the first category.
        if (detailsData != null) {
            Constant.endtime = String.valueOf(System.currentTimeMillis());
            addHistoryRecode(assetId, assetType, assetType, "", String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(), "0", "0");
            String title = detailsData.getTitle();
            String rightId = String.valueOf(detailsData.getRights_id());
            String category = detailsData.getCategories().get(0).getLabel();
            String tags = detailsData.getTags().toString();
            StringBuilder tags_str = new StringBuilder();
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                tags_str.append(detailsData.getTags().get(i) + ",");
            }
            // 去掉末尾多余的逗号
            String tagsText = tags_str.length() > 0 ? tags_str.toString().substring(0, tags_str.toString().length() - 1) : "";
            // Sends the start time from onCreate and the end time from this method.
            OkGoHttpUtils.getBrowsingTimeRecordData(App.getAppContext(), assetId, assetType,
                    Constant.starttime, Constant.endtime, tagsText, category, rightId, title, new onJsonCallBack() {
                        @Override
                        public void onCallBack(boolean returnFlag, long id, String response) {

                        }
                    });
        }
        if (isWelcome) {
            finish();
        } else {
            finish();
        }
    }

    /**
     * 记录浏览历史
     */
    private void addHistoryRecode(String assetId, String assetType,
                                  String contentType, String data, String rights_id,
                                  String cover, String title, String shareType, String behaviourType) {
        // Sends a fixed "0" in the slot after shareType, with an empty string after it, and the
        // response is ignored.
        OkGoHttpUtils.getAddHistory(this, assetId, assetType, contentType,
                data, rights_id, cover, title, shareType, "0", "", behaviourType, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean returnFlag, long id, String response) {

                    }
                });

    }
}
