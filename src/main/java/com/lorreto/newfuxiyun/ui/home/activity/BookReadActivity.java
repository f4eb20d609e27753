/*
 * Shows a book one chapter at a time in a WebView held by a ViewFlipper, with a bottom toolbar, a
 * settings panel and a chapter catalog. onCreate restores the saved font size and background, then
 * builds the popups and the WebView. Next it asks the server for the collect status and the book
 * details. A successful details reply starts the chapter-list request, which loads the first
 * chapter and builds the catalog. Toolbar buttons, the WebView's Lis callbacks and the catalog
 * share Menu_page, secPosition, lastUrl and isLoad to move between chapters. onDestroy posts a
 * history record and a reading-time record.
 */
package com.lorreto.newfuxiyun.ui.home.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BookDetailsBean;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.EpubChapterBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.home.adapter.ChapterAdapter;
import com.lorreto.newfuxiyun.utils.DisplayUtils;
import com.lorreto.newfuxiyun.utils.LinearItemDecoration;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.widget.MarqueeTextView;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BookReadActivity extends AppCompatActivity implements View.OnClickListener{
    private LinearLayout layout_header_back;
    private MarqueeTextView tv_black_header_title;
    private MarqueeTextView author_name;
    TextView btn_collect;

    private WebSettings webSetting;

    private ViewFlipper loadBookContent;
    private DisplayMetrics dm;

    private ImageView readSettings;
    /**
     * Href of the chapter or section last chosen for loading. It is also sent as lastPlayTime in
     * the history record posted by onDestroy.
     */
    private String chapterHref;

    /**
     * Page-turn lock. toLoadNext and toLoadLast set it, and the handler clears it one second after
     * a page finishes. While it is set, the Lis callbacks ignore swipes and the scroll listener
     * does not pop up the toolbar at the end of the page.
     */
    private boolean isLoad;

    private TextView smallSize;
    private TextView showTextSize;
    private TextView bigSize;
    private PopupWindow popupWindow;
    private View contentView;
    PopupWindow chapterPop;
    View chapterView;
    private String auth_scope;
    private LinearLayout read_background;
    private TextView readBg1;
    private TextView readBg2;
    private TextView readBg3;

    /**
     * Clears isLoad for any message it receives; only onPageFinished posts to it, with a 1000 ms
     * delay. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            isLoad = false;
            return false;
        }
    });

    /**
     * Top-level chapter list from the chapters request. Menu_page indexes it, and children, when
     * present, are the sections walked by secPosition. It stays null until that request succeeds.
     */
    List<EpubChapterBean.DataBean> Epubdata;

    /**
     * File part of the loaded href, before any '#'. initEpub2 compares against it so that a
     * section in the file already shown is not loaded again.
     */
    private String lastUrl;
    private EpubChapterBean epubBean;

    private MyWebview mWebView;

    private String asset_id;
    private String asset_type;
    private String catatory_id;

    /**
     * Background key: "readBg1", "readBg2" or "readBg3". Any other value falls through to the
     * readBg1 colour in initView.
     */
    private String textReadBg = "readBg1";

    /**
     * WebView default font size, kept between 1 and 72 by onClick. It is saved as a string under
     * READ_TEXT_SIZE and parsed again in onCreate.
     */
    private int textSizeCount = 46;
    /**
     * Bottom toolbar (previous, catalog, next, background, collect). Created in showBottomPop
     * before any listener that shows or dismisses it can fire.
     */
    private PopupWindow bottomPopupWindow;
    private int index;
    /**
     * On ACTION_UP inside a 600 px square centred on the screen, toggles the bottom toolbar and
     * consumes the event. Any other touch returns false, so the WebView still scrolls and handles
     * it.
     */
    private View.OnTouchListener CenterOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP){
                // Example: width 1080 gives a centre of 540, so only x strictly between 240 and
                // 840 counts. Likewise height 1920 accepts y between 660 and 1260.
                boolean centerX = (event.getX() < width/2 + 300 && event.getX() > width/2 - 300);
                boolean centerY = (event.getY() < height/2 + 300 && event.getY() > height/2 - 300);
                if (centerX && centerY) {
                    if (bottomPopupWindow.isShowing()){
                        bottomPopupWindow.dismiss();
                    }else {
                        bottomPopupWindow.showAtLocation(loadBookContent,Gravity.BOTTOM,0, 0);
                    }
                    return true;
                }else
                {
                    return false;
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_read);
        // Start of the reading session. onDestroy pairs it with endtTime for the reading-time
        // record.
        startTime = System.currentTimeMillis();
        // Both preferences must be read before initView, which applies the background and, on
        // dense screens, the font size.
        textSizeCount = Integer.parseInt(SpUtils.getInstance().getString("READ_TEXT_SIZE","46"));
        textReadBg = SpUtils.getInstance().getString("READ_TEXT_BG","readBg1");
        // Order matters. initView creates btn_collect and the WebView, which the network callbacks
        // started by initData write to. initListener only needs the header view.
        initView();
        initData();
        initListener();

    }

    public void initView(){
        read_background = findViewById(R.id.read_background);
        loadBookContent = findViewById(R.id.load_book_content);
        //书籍作者
        author_name = findViewById(R.id.author_name);
        layout_header_back = findViewById(R.id.layout_header_back); // 返回键
        tv_black_header_title = findViewById(R.id.tv_black_header_title); // 标题
        // Selects the saved background for both the outer layout and the flipper, so the
        // transparent WebView shows it through.
        if (textReadBg.equals("readBg2")) {
            read_background.setBackgroundResource(R.mipmap.shuimo);
            loadBookContent.setBackgroundResource(R.mipmap.shuimo);
        } else if (textReadBg.equals("readBg3")) {
            read_background.setBackgroundResource(R.mipmap.yangpizi);
            loadBookContent.setBackgroundResource(R.mipmap.yangpizi);
        } else {
            read_background.setBackgroundResource(R.color.readBg1);
            loadBookContent.setBackgroundResource(R.color.readBg1);
        }
        // Both popups are built here, before the WebView listeners below can refer to
        // bottomPopupWindow.
        showPopwindow();
        showBottomPop();
        makeStatusBarTransparent(this);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // Raw display size in pixels. The centre-tap test uses it, and it is also the flipper's
        // minimum height.
        width = defaultDisplay.getWidth(); //屏幕宽
        height = defaultDisplay.getHeight(); //屏幕高
        loadBookContent.setMinimumHeight(height);
        mWebView = new MyWebview(this,loadBookContent);
        mWebView.setClickable(true);
        // Transparent so the background chosen for loadBookContent shows behind the page text.
        mWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
        loadBookContent.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        webSetting=mWebView.getSettings();
        //防止系统版本兼容性问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // True when the viewport bottom is within 100 px of the scaled content end.
                    // Example: content height 2000 at scale 2 gives 3900, so a 1800 px view must
                    // scroll to 2100 or more. Near the top with a small scale the toolbar is shown
                    // too, and anywhere else it is hidden.
                    if ((mWebView.getContentHeight() * mWebView.getScale() - 100) <= (mWebView.getHeight() + mWebView.getScrollY())) {
                        if (!isLoad) {
                            bottomPopupWindow.showAtLocation(loadBookContent,Gravity.BOTTOM,0, 0);
                        }

                    }else if(mWebView.getScale() < 10 && mWebView.getScrollY() < 10)
                    {
                        bottomPopupWindow.showAtLocation(loadBookContent,Gravity.BOTTOM,0, 0);
                    }else
                    {
                        bottomPopupWindow.dismiss();
                    }

                }
            });
        }


        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Releases the page-turn lock one second after the page loads. The message number
                // has no effect, because the handler ignores it.
                handler.sendEmptyMessageDelayed(2,1000);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shows the toolbar once loading reaches 100 percent. Any exception thrown while
                // showing the popup is swallowed.
                if (newProgress == 100) {
                    try {
                        bottomPopupWindow.showAtLocation(loadBookContent,Gravity.BOTTOM,0, 0);
                    }catch (Exception e){}
                }
            }

        });
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //各种分辨率适应
        if(dm.densityDpi > 240){
            webSetting.setDefaultFontSize(textSizeCount);
        }
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setBlockNetworkImage(false);
        // Private app directories for WebView database and geolocation storage.
        String appCacheDir = this.getDir("databases", Context.MODE_PRIVATE).getPath();
        webSetting.setDatabasePath(appCacheDir);
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        //手势滑动监听
        mWebView.setLis(new MyWebview.Lis() {
            @Override
            public void onNext() {
                // Swipes are ignored while a page load is in progress. The toast is shown at the
                // last chapter, and toLoadNext itself then returns without doing anything.
                if(!isLoad){
                    if (Menu_page == (MaxPage - 1)){
                        ToastUtil.INSTANCE.showToast("已经是最后一页");
                    }
                    toLoadNext();
                }
            }
            @Override
            public void onLast() {
                if(!isLoad){
                    // At chapter 0 only the toast appears, because toLoadLast returns early.
                    if (Menu_page == 0){
                        ToastUtil.INSTANCE.showToast("已经是第一页");
                    }
                    toLoadLast();
                }
            }
        });
        // Installed last, so it replaces any touch listener set on the WebView earlier.
        mWebView.setOnTouchListener(CenterOnTouchListener);
    }





    public void initData() {
        new Bundle();
        // The extras bundle is needed for the serializable chapter bean read below.
        Bundle bundle = getIntent().getExtras();
        asset_id = getIntent().getStringExtra("asset_id");
        asset_type = getIntent().getStringExtra("asset_type");
        // Two independent requests. The chapter list is fetched only after the details request
        // succeeds, because it is chained from its callback.
        setVideoCollectStatus(asset_id);
        getEbookDetailsData();
        epubBean  = (EpubChapterBean) bundle.getSerializable("ARG_TO_EPUBDETAILS");
    }

    /**
     * Loads the top-level chapter at index page and resets section progress to its first entry.
     * Example: href "book/ch3.html#p2" sets lastUrl to "book/ch3.html". An href made only of '#'
     * characters splits into an empty array and leaves lastUrl unchanged.
     */
    private void initEpub(int page){
        // Epubdata must already hold the chapter list. An empty list only shows a toast.
        if(Epubdata.size() > 0){
            chapterHref = Epubdata.get(page).getHref();
            String[] split = chapterHref.split("#");
            if (split.length > 0) {
                lastUrl = split[0];
            }
            secPosition = 0;
            Log.i("TTTA","webview:getHref："+Epubdata.get(page).getHref());
            mWebView.loadUrl(chapterHref);
        }else{
            ToastUtil.INSTANCE.showToast("无章节内容");
        }
    }

    /**
     * Index into the current chapter's children list. initEpub resets it to 0 whenever a top-level
     * chapter is loaded.
     */
    private int secPosition = 0;
    /**
     * Moves forward one step. In a chapter with children it moves through its sections; once it
     * runs past the last section, or when the chapter has none, it moves to the next chapter.
     * Example: with 3 children and secPosition 0, two calls load children 1 and 2, and the third
     * moves Menu_page on. MaxPage - 1 is the last chapter index, so nothing happens there.
     */
    private void toLoadNext() {
        if (Menu_page >= (MaxPage - 1)) {
            return;
        }
        // Locks further turns until the handler clears the flag after the new page finishes.
        isLoad = true;

        if ((Epubdata.get(Menu_page).getChildren() != null) && ((Epubdata.get(Menu_page).getChildren().size()) > 0)) {
            if (secPosition < (Epubdata.get(Menu_page).getChildren().size() - 1)) {
                secPosition++;
                Log.i("TTTA","切换小节，当前页:"+secPosition+"/最大页:"+Epubdata.get(Menu_page).getChildren().size());
                initEpub2(secPosition);
            } else {
                Menu_page++;
                Log.i("TTTA","小节切换章节，当前页:"+Menu_page+"/最大页:"+(MaxPage - 1));
                initEpub(Menu_page);
            }

        } else {
            Menu_page++;
            Log.i("TTTA","读取章节，当前页:"+Menu_page+"/最大页:"+(MaxPage - 1));
            initEpub(Menu_page);
        }

        // The flip animation runs on every call that gets past the last-chapter check, whether a
        // section or a chapter was loaded.
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_in);

        // 设置翻页动画
        loadBookContent.setInAnimation(inAnim);

        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_out);

        loadBookContent.setOutAnimation(outAnim);
        loadBookContent.showNext();
    }

    /**
     * Loads section page of chapter Menu_page. When the section's file matches the file already
     * shown, it skips to the next chapter instead. Example: lastUrl "ch3.html" and child
     * "ch3.html#s2" cause initEpub(Menu_page + 1).
     */
    private void initEpub2(int page) {
        chapterHref = Epubdata.get(Menu_page).getChildren().get(page).getHref();
        String[] split = chapterHref.split("#");
        if (split.length > 0 ) {
            if (split[0].equals(lastUrl)) {
                Menu_page++;
                initEpub(Menu_page);
                return;

            } else {
                lastUrl = split[0];
            }

        } else {
            // Reached only for an href made solely of '#' characters, since String.split then
            // returns an empty array.
            lastUrl = chapterHref;
        }
        mWebView.loadUrl(chapterHref);
    }

    /**
     * Steps back to the start of the previous top-level chapter; sections are not revisited and
     * there is no animation. Menu_page 0 is the lower bound.
     */
    private void toLoadLast() {
        if (Menu_page == 0) {
            return;
        }
        isLoad = true;
        Menu_page--;
        initEpub(Menu_page);
    }

    public void initListener() {
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 沉浸状态栏
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void makeStatusBarTransparent(Activity activity) {
        // On API 21 and up, content is laid out under the status bar and the bar is coloured
        // directly. Below that, the window flag for a translucent status bar is used instead.
        if (Build.VERSION.SDK_INT >= 21) {// 21表示5.0
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option ;
            // Adds to the existing flags with OR, so system UI flags already set on the decor view
            // are kept.
            option = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            option = option | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            getWindow().getDecorView().setSystemUiVisibility(option);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                // Fully transparent on API 23 and up. Earlier versions get a light translucent
                // tint.
                getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            }else {
                getWindow().setStatusBarColor(Color.parseColor("#20000000"));
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause so the bar does not stay attached to a window that is leaving the
        // screen.
        if (bottomPopupWindow != null && bottomPopupWindow.isShowing()){
            bottomPopupWindow.dismiss();
        }
    }


    private String cp_id;
    private String cover;
    private String categories;
    private long startTime;
    private long endtTime;
    private String sfrom;
    private String tags;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both records are sent after super.onDestroy. They run on Schedulers.io and their replies
        // are only logged.
        endtTime = System.currentTimeMillis();
        // asset_type is passed as both assetType and dataType, ip is empty, and the last loaded
        // href is used as the reading position.
        addHisRecords(asset_id,asset_type,asset_type,"",cp_id,cover,title,chapterHref);
        addBrowsingTimeRecords(sfrom,startTime,endtTime,asset_type,tags,categories,cp_id,asset_id,title);
    }

    private String title;

    // 转义写入 JSON 字符串的值中的反斜杠和引号
    private static String escapeJson(String value) {
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled. Example: a"b\c becomes a\"b\\c. A null value becomes the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 添加分钟级别播放记录
     *
     * @param sfrom
     * @param startAt     开始时间
     * @param endAt       结束时间
     * @param assetType   资源类型
     * @param tags        标签
     * @param categories  类别
     * @param rightsId    rightsId
     * @param assetId     资产id
     * @param title       标题
     */
    private void addBrowsingTimeRecords(String sfrom, long startAt, long endAt, String assetType, String tags, String categories, String rightsId, String assetId, String title) {
        // Builds the JSON by string concatenation. The sfrom argument is not used; the sfrom field
        // is the three Constant log values joined with '-'.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String string = "{\n" +
                "  \"sfrom\": " + "\"" + Constant.Log_First + "-" + Constant.Log_Seconed + "-" + Constant.Log_Third + "\",\n" +
                "  \"startAt\": " + "\"" + startAt + "\",\n" +
                "  \"endAt\": " + "\"" + endAt + "\",\n" +
                "  \"assetType\": " + "\"" + escapeJson(assetType) + "\",\n" +
                "  \"tags\": " + "\"" + escapeJson(tags) + "\",\n" +
                "  \"categories\": " + "\"" + escapeJson(categories) + "\",\n" +
                "  \"rightsId\": " + "\"" + escapeJson(rightsId) + "\",\n" +
                "  \"assetId\": " + "\"" + escapeJson(assetId) + "\",\n" +
                "  \"title\": " + "\"" + escapeJson(title) + "\"\n" +
                "}";

        RequestBody body = RequestBody.create(JSON, string);
        Log.e("电子书阅读", "添加浏览记录 " + string);
        // The result only goes to the log, and failures are logged without a retry.
        Api.INSTANCE.getApiService().getBrowsingTimeData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        Log.e("电子书阅读", "添加浏览记录" + new Gson().toJson(normalBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("电子书阅读", "添加浏览记录 error" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 添加历史记录
     * @param assetId
     * @param assetType
     * @param dataType
     * @param ip        用户ip
     * @param cpId      权益ID
     * @param contentImg 图片
     * @param contentName 内容名称
     * @param lastPlayTime 最后阅读位置
     */
    private void addHisRecords(String assetId, String assetType, String dataType, String ip, String cpId, String contentImg, String contentName, String lastPlayTime) {
        // JSON for the history record. chaptId is the current top-level chapter index.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Log.e("电子书阅读","chapterHref " + chapterHref);
        String string = "{\n" +
                "  \"assetId\": " + "\"" + escapeJson(assetId) + "\",\n" +
                "  \"assetType\": " + "\"" + escapeJson(assetType) + "\",\n" +
                "  \"dataType\": " + "\"" + escapeJson(dataType) + "\",\n" +
                "  \"ip\": " + "\"" + escapeJson(ip) + "\",\n" +
                "  \"cpId\": " + "\"" + escapeJson(cpId) + "\",\n" +
                "  \"contentImg\": " + "\"" + escapeJson(contentImg) + "\",\n" +
                "  \"contentName\": " + "\"" + escapeJson(contentName) + "\",\n" +
                "  \"chaptId\": " + "\"" + Menu_page + "\",\n" +
                "  \"lastPlayTime\": " + "\"" + escapeJson(lastPlayTime) + "\"\n" +
                "}";
        RequestBody body = RequestBody.create(JSON, string);
        // Fire-and-forget request. onNext and onError only log.
        Api.INSTANCE.getApiService().getaddHisRecordsData("",0L,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        Log.e("电子书阅读","返回历史记录状态" + new Gson().toJson(normalBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("电子书阅读","返回历史记录状态 error" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Details of the book from the last successful details reply. It stays null until then.
     */
    BookDetailsBean.DataBean bookDetailResponse;
    /**
     * Fetches the book details. On success it fills the fields used by the history, reading-time
     * and collect requests, sets the header, requests the chapter list and records a click.
     */
    private void getEbookDetailsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("assetId", asset_id);
        map.put("assetType", asset_type);
        Log.e("电子书阅读", "asset_id" + asset_id);
        Log.e("电子书阅读", "asset_type" + asset_type);
        Api.INSTANCE.getApiService()
                .getContentDetailsData(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookDetailsBean bookDetailsBean) {
                        Log.e("BookReadActivity", "电子书详情" + new Gson().toJson(bookDetailsBean));
                        // Success needs both result code "00000000" and message "SUCCESS".
                        // Anything else shows the server message, and no chapters are requested.
                        if (
                                bookDetailsBean.getResultCode().equals("00000000")
                                        && bookDetailsBean.getResultMsg().equals("SUCCESS")
                        ) {
                            bookDetailResponse = bookDetailsBean.getData();
                            title = bookDetailResponse.getTitle();
                            StringBuilder tagsBuilder = new StringBuilder();
                            // Builds tags with a trailing comma. Example: ["a","b"] gives "a,b,".
                            // With no tags, the field keeps its previous value, initially null.
                            for (int i = 0; i < bookDetailResponse.getTags().size(); i++) {

                                tagsBuilder.append(bookDetailResponse.getTags().get(i))
                                        .append(",");
                                tags = tagsBuilder.toString();
                            }
                            cp_id = String.valueOf(bookDetailResponse.getRights_id());
                            // Expects at least one category. Only the first label is used.
                            categories = bookDetailResponse.getCategories().get(0).getLabel();
                            cover = bookDetailResponse.getCover(); // 封面图
                            // Must be set before the chapters request, because its reply checks
                            // auth_scope.
                            auth_scope = bookDetailResponse.getAuth_scope();

                            tv_black_header_title.setText(title);
                            author_name.setText(bookDetailResponse.getAuthors());
                            // The chapter list is requested only from this success branch. A
                            // failed details request leaves the reader empty.
                            getEbookChapterData();
                            String label = bookDetailResponse.getCategories().get(0).getLabel();
                            StringBuilder labelTags = new StringBuilder();
                            for (int i = 0; i < bookDetailResponse.getTags().size(); i++) {
                                labelTags.append(bookDetailResponse.getTags().get(i)).append(",");
                            }

                            // 去掉末尾的逗号
                            String labelTags2 = labelTags.length() > 0
                                    ? labelTags.toString().substring(0,labelTags.toString().length()-1)
                                    : "";

                            // The asset id is passed both as the asset id and as titleId.
                            saveClickCount(bookDetailResponse.getAsset_id(), label,
                                    bookDetailResponse.getAsset_id(), labelTags2,title);
                        } else {
                            ToastUtil.INSTANCE.showToast(bookDetailsBean.getResultMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Only logged. The chapter list is not requested on this path.
                        Log.e("BookReadActivity", "电子书详情 error" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 保存点击次数
    private void saveClickCount(String asset_id, String catas, String titleId, String tag,String title) {
        // The server reply is only logged. Success or failure does not affect the reader.
        OkGoHttpUtils.saveClickAssetData(asset_id, catas, titleId, tag,title, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long code, String json) {
                Log.e("saveClickCount", "onCallBack: " + json);
            }
        });
    }


    /**
     * Fetches the chapter list, opens chapter 0 and builds the catalog popup. It only runs after
     * the details request succeeds.
     */
    private void getEbookChapterData() {
        Map<String, Object> map = new HashMap<>();
        map.put("assetId", asset_id);
        map.put("assetType", asset_type);
        Api.INSTANCE.getApiService()
                .getEpubChaptersData(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EpubChapterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EpubChapterBean epubChapterBean) {
                        Log.e("BookReadActivity", "电子书章节" + new Gson().toJson(epubChapterBean));
                        if (
                                epubChapterBean.getResultCode().equals("00000000")
                                        && epubChapterBean.getResultMsg().equals("SUCCESS")
                        ) {
                            Epubdata = epubChapterBean.getData();
                            // An empty list stops here. MaxPage stays 0 and chapterPop stays null,
                            // so the catalog button does nothing.
                            if (Epubdata.isEmpty()) {
                                ToastUtil.INSTANCE.showToast("无章节内容");
                                return;
                            }
                            chapterHref = Epubdata.get(0).getHref();// 当前章节
                            Menu_page = 0;
                            // canQrcode is set when the comma-separated auth_scope contains
                            // exactly the entry "4". Example: "1,4" sets it, "14" does not.
                            if (!TextUtils.isEmpty(auth_scope)) {
                                String[] split = auth_scope.split(",");
                                for (int i = 0; i < split.length; i++) {
                                    if (split[i].equals("4")) {
                                        canQrcode = true;
                                        break;
                                    }
                                }
                            }
                            String[] split = chapterHref.split("#");
                            if (split.length > 0) {
                                lastUrl = split[0];
                            }
                            mWebView.loadUrl(chapterHref);
                            // MaxPage is the chapter count. Navigation treats MaxPage - 1 as the
                            // last index.
                            MaxPage = Epubdata.size();
                            // The catalog is built only after Epubdata is set, because its adapter
                            // is given that list.
                            showChapterDialog();

                        } else {
                            ToastUtil.INSTANCE.showToast("数据异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BookReadActivity", "电子书章节 error" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 当前页
    private int Menu_page;
    // 最大页
    private int MaxPage;
    /**
     * Screen size in pixels, set in initView and used by the centre-tap test.
     */
    int width;
    int height;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs the action and position and consumes every touch that reaches the activity itself.
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        Log.e("BookReadActivity", "Action = " + action);
        Log.e("BookReadActivity", "Position = (" + x + " , " + y + ")");
        return true;
    }

    /**
     * Builds the font-size and background panel once. This activity handles all its buttons in
     * onClick, and the toolbar's background button opens the panel.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(this)
                .inflate(R.layout.layout_read_setting, null);
        smallSize = contentView.findViewById(R.id.smallSize);
        showTextSize = contentView.findViewById(R.id.showTextSize);
        bigSize = contentView.findViewById(R.id.bigSize);
        readBg1 = contentView.findViewById(R.id.readBg1);
        readBg2 = contentView.findViewById(R.id.readBg2);
        readBg3 = contentView.findViewById(R.id.readBg3);
        // Shows the size restored in onCreate.
        showTextSize.setText(""+textSizeCount);
        smallSize.setOnClickListener(this);
        bigSize.setOnClickListener(this);
        readBg1.setOnClickListener(this);
        readBg2.setOnClickListener(this);
        readBg3.setOnClickListener(this);

        popupWindow = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popupwindow能否获取焦点
        popupWindow.setFocusable(true);

        //设置shape属性的背景，去除边界灰色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置点击外部能够收回
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置菜单弹框的动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
    }
    /**
     * Builds the bottom toolbar and wires its buttons: previous and next go through the same paths
     * as the Lis callbacks, but without their isLoad check.
     */
    private void showBottomPop() {
        View rootview = LayoutInflater.from(this).inflate(R.layout.layout_next_page_setting,null);
        TextView read_last_page = rootview.findViewById(R.id.read_last_page);
        TextView show_menu = rootview.findViewById(R.id.show_menu);
        TextView read_next_page = rootview.findViewById(R.id.read_next_page);
        TextView readBackgroundButton = rootview.findViewById(R.id.read_background);
        btn_collect = rootview.findViewById(R.id.read_collection);
        read_last_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLoadLast();
            }
        });
        show_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // chapterPop exists only after a non-empty chapter list has loaded.
                    if (chapterPop != null) {
                        chapterPop.showAtLocation(loadBookContent, Gravity.RIGHT,0,0);
                    }

            }

        });
        read_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toLoadNext();
            }
        });
        readBackgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.showAtLocation(loadBookContent,Gravity.BOTTOM,0, 0);
            }
        });
        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //asset_id 转成数组
                List<String> assetIds = new ArrayList<>();
                // The id is wrapped in literal quote characters for the cancel request's id list.
                assetIds.add("\"" + asset_id + "\"");
                // Users not logged in, per the IS_LOGIN_3 preference, are sent to LoginActivity.
                // Otherwise the tap toggles the state held in isCollect.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (!isCollect) {
                        insertCollect("1", asset_id, cp_id, cover, asset_type, asset_type, title);
                    } else {
                        // 取消收藏
                        deleteVideoCollect("1", assetIds);
                    }
                } else {
                    startActivity(new Intent(BookReadActivity.this, LoginActivity.class));
                }
            }
        });
        bottomPopupWindow = new PopupWindow(
                rootview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not dismissed by outside taps, so the page under the toolbar keeps
        // receiving touches and keys.
        bottomPopupWindow.setFocusable(false);
        bottomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        bottomPopupWindow.setOutsideTouchable(false);
        bottomPopupWindow.setTouchable(true);
        bottomPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

    }

    /**
     * Builds the full-screen catalog from Epubdata. The catalog button shows it from the right
     * edge.
     */
    private void showChapterDialog() {
        chapterView = LayoutInflater.from(this)
                .inflate(R.layout.layout_catalog_dialog, null);
        RecyclerView chapterList = chapterView.findViewById(R.id.recycler_catalog);

        LinearLayout right_catalog = chapterView.findViewById(R.id.right_catalog);
        // Divider thickness of 0.1 dp converted to pixels for the item decoration.
        int dp10 = DisplayUtils.dp2px(this, 0.1f);
        chapterList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        chapterList.addItemDecoration(new LinearItemDecoration(dp10, 0));
        ChapterAdapter adapter = new ChapterAdapter(this,Epubdata);
        chapterList.setAdapter(adapter);
        adapter.setonItemClickListener(new ChapterAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // initEpub resets secPosition, and Menu_page is then set so later turns continue
                // from the chosen chapter.
                initEpub(position);
                Menu_page = position;
                chapterPop.dismiss();
            }
        });
        // right_catalog closes the catalog when tapped.
        right_catalog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chapterPop.dismiss();
            }
        });
        chapterPop = new PopupWindow(
                chapterView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        chapterPop.setFocusable(true);
        chapterPop.setBackgroundDrawable(new BitmapDrawable());
        chapterPop.setOutsideTouchable(true);
        chapterPop.setTouchable(true);
        chapterPop.setAnimationStyle(R.style.mypopwindow_anim_style);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (popupWindow !=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Settings-panel buttons. Each change is applied at once and saved in SpUtils, so onCreate
        // restores it next time.
        switch (view.getId()) {
            case R.id.smallSize:
                // Example: at 46, one tap on small gives 45, saved as "45". At 1 the size stays
                // and only a toast appears.
                if (textSizeCount == 1) {
                    ToastUtil.INSTANCE.showToast("已是最小字号");
                } else {
                    textSizeCount = textSizeCount - 1;
                }
                if(dm.densityDpi > 240){
                    webSetting.setDefaultFontSize(textSizeCount);
                }
                showTextSize.setText(""+textSizeCount);
                SpUtils.getInstance().put("READ_TEXT_SIZE", "" + textSizeCount);
                break;
            case R.id.bigSize:
                // Upper bound 72. At that size a tap only shows a toast, and the unchanged value
                // is still re-applied and saved.
                if (textSizeCount == 72) {
                    ToastUtil.INSTANCE.showToast("已是最大字号");
                } else {
                    textSizeCount = textSizeCount + 1;
                }
                if(dm.densityDpi > 240){
                    webSetting.setDefaultFontSize(textSizeCount);
                }
                showTextSize.setText("" + textSizeCount);
                SpUtils.getInstance().put("READ_TEXT_SIZE", "" + textSizeCount);
                break;
            case R.id.readBg1:
                read_background.setBackgroundResource(R.color.readBg1);
                loadBookContent.setBackgroundResource(R.color.readBg1);
                SpUtils.getInstance().put("READ_TEXT_BG", "readBg1");
                break;
            case R.id.readBg2:
                read_background.setBackgroundResource(R.mipmap.shuimo);
                loadBookContent.setBackgroundResource(R.mipmap.shuimo);
                SpUtils.getInstance().put("READ_TEXT_BG", "readBg2");
                break;
            case R.id.readBg3:
                read_background.setBackgroundResource(R.mipmap.yangpizi);
                loadBookContent.setBackgroundResource(R.mipmap.yangpizi);
                SpUtils.getInstance().put("READ_TEXT_BG", "readBg3");
                break;
        }
    }
    /**
     * 添加收藏
     * @param collectType 收藏类型
     * @param contentId asset_id
     * @param cpId  cp权益id
     * @param saveImg 图片
     * @param saveType 资源类型
     * @param contentType  内容类型
     * @param contentName 资源名称
     */
    private void insertCollect(String collectType, String contentId, String cpId, String saveImg, String saveType, String contentType, String contentName) {
        // The reply is parsed as a CollectBean. Collected means result code "00000000" and message
        // "SUCCESS"; any other reply resets the button to the uncollected label and icon.
        OkGoHttpUtils.getInsertCollect("0", collectType, contentId, cpId, saveImg, saveType, contentType, contentName, "", (isSuccess, code, data) -> {
            if (isSuccess) {
                CollectBean collectBean = new Gson().fromJson(data, CollectBean.class);
                isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS");
                if (isCollect) {
                    ToastUtil.INSTANCE.showToast("收藏成功");
                    btn_collect.setText("已收藏");
                    setCollectDrawable(R.mipmap.read_icon_collected);
                    isCollect = true;
                } else {
                    ToastUtil.INSTANCE.showToast("收藏失败");
                    btn_collect.setText("收藏");
                    setCollectDrawable(R.mipmap.read_icon_collect);
                    isCollect = false;
                }
            } else {
                // A failed request leaves isCollect and the button unchanged.
                ToastUtil.INSTANCE.showToast("网络异常");
            }
        });
    }
    /**
     * 取消收藏
     */
    private void deleteVideoCollect(String collectType, List<String> contentId) {
        // Only a successful cancel changes the state. Other replies change nothing, and parse
        // errors are printed.
        OkGoHttpUtils.getCancelCollect(collectType, contentId, (isSuccess, code, data) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        //取消收藏成功
                        btn_collect.setText("收藏");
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
    boolean isCanceled = false;

    /**
     * 获取收藏状态
     */
    private void setVideoCollectStatus(String asset_id) {
        // Run once from initData. btn_collect already exists because initView ran first.
        OkGoHttpUtils.getCollectStatus(asset_id, (isSuccess, code, data) -> {
            if (isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Counts as collected only when the result code and message match and data
                    // equals the same label text the button shows when collected.
                    isCollect = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS") && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        btn_collect.setText("已收藏");
                        setCollectDrawable(R.mipmap.read_icon_collected);
                        isCollect = true;
                    } else {
                        btn_collect.setText("收藏");
                        setCollectDrawable(R.mipmap.read_icon_collect);
                        isCollect = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Collected state shared by the collect button and the three collect requests.
     */
    private boolean isCollect = false;
    private void setCollectDrawable(int nextPageVideo) {
        // setBounds is needed because setCompoundDrawables draws with the drawable's current
        // bounds. The icon is placed above the button text.
        Drawable data = getResources().getDrawable(nextPageVideo);
        data.setBounds(0, 0, data.getMinimumWidth(), data.getMinimumHeight());
        btn_collect.setCompoundDrawables(null, data, null, null);
    }

    private boolean canQrcode;
}
