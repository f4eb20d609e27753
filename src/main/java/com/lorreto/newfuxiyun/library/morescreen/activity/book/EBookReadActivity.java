/*
 * Displays an e-book chapter by chapter in a WebView, with a two-level table of contents, next and
 * previous navigation by key and scroll, a collection toggle, a choice of reading background, and
 * text-to-speech reading. initViews first builds the views and the background popup, then requests
 * book details and collection status. It then queries reading history to choose the starting
 * chapter, fetches the chapter list, and posts message 6, which builds the menus and loads that
 * chapter. Chapter pages are fetched with Jsoup on worker threads and reach the WebView only
 * through handler messages. Menu_page, secPosition, href, lastUrl and the isLoad, isTop, isBottom
 * and isMore flags are shared by the menus, key handling, scroll callbacks and the next and
 * previous actions, so any change to one path must keep them consistent.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.book;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.PlayRecordBean;
import com.lorreto.newfuxiyun.library.morescreen.adapter.book.ReadMenuAdapter;
import com.lorreto.newfuxiyun.library.morescreen.adapter.book.ReadMenuAdapter2;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.book.DetailBean;
import com.lorreto.newfuxiyun.ui.book.EpubBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.library.morescreen.view.MWebView;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;
import com.orhanobut.logger.Logger;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Most state lives in fields written by network callbacks, two Handlers and input listeners. The
 * worker threads started by change and getPlayText touch the UI only by posting to handler.
 */
public class EBookReadActivity extends BaseActivity {

    private Button btn_ebook_back;
    /**
     * Top-level chapter entries from the asset-part response. The field is null until that
     * callback runs and is indexed by Menu_page; entries with children form the second menu level.
     */
    List<EpubBean.DataBean> Epubdata;
    private DrawerLayout drawerLayout;
    PopupWindow popupWindow;
    private PopupWindow windowPlay;
    private RelativeLayout iv_load;
    private MediaPlayer mp;
    private int position=-1;
    private LinearLayout full_setting;
    private LinearLayout normal_setting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        isFirst = true;
        // Paired with Constants.endtime, which onDestroy sets, so the two timestamps bracket this
        // reading session.
        Constants.starttime = String.valueOf(System.currentTimeMillis());
        asset_id = getIntent().getStringExtra("asset_id");
        type = getIntent().getStringExtra("type");
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // screenHeight later sizes the reading popup in full-screen mode; the measured pane size
        // comes from onWindowFocusChanged instead.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // setReadBg creates the imageViews array and menupopupWindow, which the tv_bg click
        // handler set up in initReadView reads, so it must run first.
        setReadBg();
        initReadView();
        // Fills title, cover and cp_id, which the collect button and getVoicedPlayURL read later.
        getData();
        //查询是否收藏
        setCollect(asset_id);

        // The chapter list is requested only inside a successful history callback, so Menu_page
        // already holds the saved chapter index, or 0, before message 6 reads it.
        LibraryOkGoHttpUtils.getForIdSelectHis(this, asset_id, (success, code, json) -> {
            Log.e("查询历史记录", "getForIdSelectHis: " + json);
            if (success) {
                PlayRecordBean mPlayRecordBean = new Gson().fromJson(json, PlayRecordBean.class);
                if (mPlayRecordBean.getData() != null) {
                    // The saved chapt id is used directly as the top-level index into Epubdata.
                    Menu_page = mPlayRecordBean.getData().getChaptId();
                } else {
                    position = 0;
                    Menu_page = 0;
                }
                LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset-part", asset_id, "2", (success1, code1, json1) -> {
                    Logger.i("Json:" + json1);
                    if (!success1) {
                        return;
                    }
                    epubBean = new Gson().fromJson(json1, EpubBean.class);
                    if (epubBean == null) {
                        return;
                    }
                    Epubdata = epubBean.getData();
                    // MaxPage counts top-level entries only, so valid Menu_page values run from 0
                    // to MaxPage - 1.
                    MaxPage = Epubdata.size();
                    // init must create mWebView before message 6 runs initEpub, because the
                    // chapter HTML is delivered to mWebView by message 1.
                    init();
                    handler.sendEmptyMessage(6);
                });
            }
        });
    }

    private void initReadView() {
        btn_ebook_back=findViewById(R.id.btn_ebook_back);
        loadBookContent =  findViewById(R.id.load_book_content);
        drawerLayout =  findViewById(R.id.v4_drawerlayout);
        iv_bg =  findViewById(R.id.iv_bg);
        tv_bookname =  findViewById(R.id.tv_bookname);
        tv_author =  findViewById(R.id.tv_author);
        iv_load =  findViewById(R.id.iv_load);
        tv_up =  findViewById(R.id.tv_up);
        tv_down =  findViewById(R.id.tv_down);
        tv_collect =  findViewById(R.id.tv_collect);
        tv_play =  findViewById(R.id.tv_play);
        tv_bg =  findViewById(R.id.tv_bg);
        tv_menu =  findViewById(R.id.tv_menu);
        full_setting = findViewById(R.id.setting_2);
        normal_setting = findViewById(R.id.setting);

        btn_ebook_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBack("102", "返回");
                }
                finish();
            }
        });
        //收藏
        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeCollect("112", asset_id, "2", "电子书收藏");
                }
                // The button stays disabled until the deleteCollect or addCollection callback
                // re-enables it, so repeated presses cannot send overlapping requests.
                tv_collect.setClickable(false);
                if (isCollect) {
                    List<String> list = new ArrayList<>();
                    list.add(asset_id);
                    deleteCollect("1", list);
                } else {
                    addCollection("1", asset_id, cp_id, cover, "2", "2", title);
                }
            }
        });
        // Focuses the row of the saved background before the popup opens, so the highlighted
        // choice matches backgroundType; a value outside 0 to 2 focuses nothing.
        tv_bg.setOnClickListener(v -> {
            if (backgroundType == 0) {
                imageViews[0].requestFocus();
            } else if (backgroundType == 1) {
                imageViews[1].requestFocus();
            } else if(backgroundType == 2){
                imageViews[2].requestFocus();
            }
            showSetBg();
        });
        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBase("122", "上一页");
                }
                toLoadLast();
            }
        });
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBase("123", "下一页");
                }
                toLoadNext();
            }
        });
        iv_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeListen("124", true, "朗读");
                }
                showPlayPop();
            }
        });
        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parity of playCount picks the action. Starting from 1, the first click makes
                // 2 (even) and sends 777 to start. Message 777 sets playCount to 2, so the next
                // click makes 3 (odd) and sends 888 to pause. Message 888 leaves playCount alone,
                // so a click after that makes 4 and starts again.
                playCount++;
                if (playCount % 2 == 0) {
                    handler.sendEmptyMessage(777);
                } else {
                    handler.sendEmptyMessage(888);
                }
            }
        });
        tv_menu.setOnClickListener(v -> {
            showMenu();
        });

        // The listener is registered with StarrySky rather than with this view; onBackPressed and
        // onDestroy remove it with clearPlayerEventListener.
        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerPause() {

            }

            @Override
            public void onPlayerStart() {

            }

            @Override
            public void onPlayerStop() {
                // Stopping resets the label but not playCount or isClickPlay.
                tv_play.setText("朗读");

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showToast("播放串异常！");
                Log.e("setListener", "errorCode: " + errorMsg);
            }

            @Override
            public void onBuffering() {

            }

            @Override
            public void onMusicSwitch(SongInfo song) {

            }

            // isClickPlay stays true here. After toLoadNext fetches the next chapter,
            // getVoicedPlayURL sends 777 again, so reading aloud carries on chapter by chapter.
            // playCount goes back to 1 so the next click starts playback, unless message 777
            // resumes reading first and makes the next click pause.
            @Override
            public void onPlayCompletion(SongInfo songInfo) {
                StarrySky.with().stopMusic();
                playCount = 1;
                tv_play.setText("朗读");
                toLoadNext();
            }
        });
    }

    /**
     * Dispatches the activity's message codes on the main looper. 666 reports a chapter without
     * text, 777 and 888 start and pause reading, 1 and 111 load a chapter and jump to its anchor,
     * 2 clears isLoad, 3 and 4 nudge the scroll, 5 opens the menu and 6 builds the menus and loads
     * the first chapter.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // getPlayText sends this when the chapter body has no text; the toast appears only
                // if the user has reading turned on.
                case 666:
                    if (isClickPlay) {
                        Toast.makeText(EBookReadActivity.this, "该内容暂未提取到文字", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 777:
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreeVideo("107", true, "暂停语音朗读");
                    }
                    // Index 0 is the only track, because getSongInfo always builds a one-item play
                    // list.
                    StarrySky.with().playMusicByIndex(0);
                    isClickPlay = true;
                    playCount = 2;
                    tv_play.setText("暂停");
                    break;
                case 888:
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreeVideo("107", false, "播放语音朗读");
                    }
                    StarrySky.with().pauseMusic();
                    isClickPlay = false;
                    tv_play.setText("朗读");
                    break;
                case 1:
                    // The base URL is null, so images and links in the page work only through the
                    // absolute URLs that convertToAbsUrlDocument wrote into the HTML.
                    Bundle data = (Bundle) msg.obj;
                    bookText = ((Bundle) msg.obj).getString("html");
                    mWebView.loadDataWithBaseURL(null,bookText,"text/html", "utf-8",null);
                        Message message = new Message();
                        message.obj = data.getString("position");
                        message.what = 111;
                        // The 500 ms delay gives the page time to load before message 111 calls
                        // scrollAnchor, the function that change appended to the document.
                        handler.sendMessageDelayed(message,500);
                    break;
                case 111:
                    // The id is the fragment after '#' in a second-level href, or empty for a
                    // whole chapter. offset is shared with messages 3 and 4 and is reset to 0 only
                    // by toLoadNext and toLoadLast.
                    String id = msg.obj.toString();
                    mWebView.loadUrl("javascript:scrollAnchor('#" + id + "');");
                    mWebView.scrollTo(0,offset-=200);
                    break;
                case 2:
                    // Sent one second after onPageFinished, and also when a chapter fetch fails,
                    // so edge key handling in dispatchKeyEvent resumes in both cases.
                    isLoad = false;
                    break;
                case 3:
                    // Setting isMore lets the next onScrollChanged call run its edge checks once.
                    isMore = true;
                    mWebView.scrollTo(0,offset-=200);
                    break;
                case 4:
                    isMore = true;
                    mWebView.scrollTo(0,offset+=200);
                    break;
                case 5:
                    showMenu();
                    break;
                case 6:
                    initMenu();
                    initEpub(Menu_page);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Created in init only after the chapter list arrives, which is why dispatchKeyEvent checks it
     * for null.
     */
    private MWebView mWebView;
    private int offset= 0;
    /**
     * isTop and isBottom make each edge two-step: the first hit at an edge arms the flag, and a
     * second hit changes chapter.
     */
    private boolean isTop;
    private boolean isBottom;
    /**
     * isLoad blocks key-driven chapter changes while a chapter is loading; isMore allows one
     * scroll-driven edge check.
     */
    private boolean isLoad;
    private boolean isMore;
    private void init() {
        mWebView = new MWebView(this);
        mWebView.setFocusable(true);
        tv_menu.setNextFocusRightId(mWebView.getId());
        // Transparent, so the drawable chosen for loadBookContent shows behind the text.
        mWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
        loadBookContent.addView(mWebView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.getSettings();
        mWebView.setOnScrollChangeListener(new MWebView.OnScrollChangeListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                Log.e("mWebView", "onScrollChanged: "+l );
                // Edge checks here run only after message 3 or 4 sets isMore, and any check that
                // reaches an edge clears it again.
                if (!isMore) {
                    return;
                }
                // getContentHeight is in CSS pixels, so it is scaled to screen pixels. With
                // content height 2000 and scale 1.5, the content is 3000 px. A view 720 px high at
                // scrollY 2230 reaches 2950, which meets the 3000 - 50 threshold, so this counts
                // as the bottom.
                if ((mWebView.getContentHeight()*mWebView.getScale() - 50)<=(mWebView.getHeight()+mWebView.getScrollY())){
                    if (isBottom){
                        toLoadNext();
                        isBottom= false;
                    }else {
                        isBottom = true;
                    }
                    isLoad = true;
                    isMore = false;
                    return;
                }

                if (mWebView.getScrollY() <= 0){
                    if (isTop){
                        toLoadLast();
                        isTop= false;
                    }else {
                        isTop = true;
                    }
                    isLoad = true;
                    isMore = false;
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Message 2 clears isLoad one second after the page finishes, which keeps key
                // repeats from jumping another chapter while the page settles.
                handler.sendEmptyMessageDelayed(2,1000);
            }
        });
    }

    String bookText;
    private int MaxPage;
    private String href;
    private String lastUrl;
    private int Menu_page;

    /**
     * Rewrites relative href and src values against the document's base URI using jsoup's abs:
     * attribute prefix. Validate.notEmpty throws IllegalArgumentException when the base URI is
     * empty; a document fetched by Jsoup.connect carries its URL as the base URI.
     */
    public static Document convertToAbsUrlDocument(Document document) {
        String baseUri = document.baseUri();
        Validate.notEmpty(baseUri, "document.baseUri() must not be empty");

        Elements select = document.select("[src],[href],[img]");
        for (Element element : select) {
            if (element.hasAttr("href")) {
                String href = element.attr("href");
                // The pattern matches any value containing a colon, such as one with a scheme.
                // Those values and a bare "#" are left as they are, while a path like
                // text/ch2.html#p3 becomes absolute.
                if (!href.matches("^.*:[\\d\\D]*") && !href.equals("#")) {
                    element.attr("href", element.attr("abs:href"));
                }
            }
            if (element.hasAttr("src")) {
                String href = element.attr("src");
                if (!href.matches("^.*:[\\d\\D]*")) {
                    element.attr("src", element.attr("abs:src"));
                    // Elements with a rewritten src also get width and height set to auto, so the
                    // images do not keep fixed pixel sizes.
                    element.attr("width", "auto");
                    element.attr("height", "auto");
                }

            }
        }

        for (Element element : document.select("img")) {
            element.attr("max-width", "100%").attr("height", "auto");
            // The inline style is what keeps each image within the page width when the WebView
            // renders it.
            element.attr("style", "max-width:100%;height:auto");
        }
        return document;
    }
    
    /*获取章节 document，处理后交给 handler 加载到 webview*/
    private void change(String position) {
        // Network I/O is not allowed on Android's main thread, so the fetch runs here and the
        // result reaches the WebView through handler message 1.
        Thread thread = new Thread (() -> {
            try {
                // Reads href when the thread runs; initEpub and initEpub2 set it just before
                // calling change.
                Document document = Jsoup.connect(href).get();
                convertToAbsUrlDocument(document);
                Elements elements = document.select("a");
                for (Element element : elements) {
                    /*把 a 标签改为 p*/
                    element.tagName("p");
                    element.attr("p");
                }
                // Defines the scrollAnchor function that message 111 calls through a javascript:
                // URL to jump to the fragment id.
                document.append("<script> function scrollAnchor(id) { window.location.hash = id;} </script>");
                Message message1 = new Message();
                message1.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("html", document.outerHtml());
                bundle.putString("position",position);
                message1.obj = bundle;
                handler.sendMessage(message1);
                // Text for speech comes from a second fetch of the same href, and only the first
                // 500-character slice is voiced.
                getPlayText(0);
            } catch (IOException e) {
                e.printStackTrace();
                // On failure, message 2 clears isLoad so navigation keys work again, and the toast
                // is posted to the main thread.
                handler.sendEmptyMessage(2);
                handler.post(() -> Toast.makeText(EBookReadActivity.this, "章节加载失败", Toast.LENGTH_SHORT).show());
            }
        });
        thread.start();
    }

    /**
     * Takes the body text of the current href, splits it with subText and requests speech for
     * slice number position when that slice exists.
     */
    private void getPlayText(int position) {

        new Thread(() -> {
            try {
                Document document = Jsoup.connect(href).get();
                Elements content = document.getElementsByTag("body");
                String text = content.text();
                List<String> subList = subText(text);

                // This emptiness check is needed because subText always returns at least one
                // element, even for empty text.
                if (TextUtils.isEmpty(text)) {
                    handler.sendEmptyMessage(666);
                    return;
                }
                //请求语音接口
                if (subList.size() > 0 && position < subList.size()) {
                    getVoicedPlayURL(catatory_id, subList.get(position));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Cuts text into consecutive 500-character pieces and ends with the remainder. For 1200
     * characters this gives 500, 500 and 200. For exactly 1000 it gives 500, 500 and an empty last
     * piece. Lengths count UTF-16 chars.
     */
    private List<String> subText(String text) {
        List<String> textList = new ArrayList<>();
        int length = text.length();
        while (length >= 500) {
            String temp = text.substring(0, 500);
            textList.add(temp);
            text = text.substring(500);
            length = text.length();
        }
        String last = text.substring(0, length);
        textList.add(last);

        for (String s : textList) {
            Logger.i(s);
        }
        return textList;
    }

    String playVoiceUrl;

    /**
     * The request is keyed by asset_id, and bookId becomes only the song id. A success result
     * replaces the StarrySky play list with one track, and playback starts only if reading is
     * already on (isClickPlay). A result code that does not match the expected string is dropped
     * without a message.
     */
    public void getVoicedPlayURL(String bookId, String text) {
        LibraryOkGoHttpUtils.getVoiced(asset_id, text, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean type, long code, String json) {
                Log.e("获取语音数据", "onCallBack: " + json);
                if (type) {
                    NormalBean normalBean = new Gson().fromJson(json, NormalBean.class);
                    if (normalBean.getResultCode().equals("00000000")) {
                        playVoiceUrl = normalBean.getData();
                        StarrySky.with().updatePlayList(getSongInfo(bookId,title,playVoiceUrl));
                        if (isClickPlay) {
                            handler.sendEmptyMessage(777);
                        }
                    }
                } else {
                    ToastUtils.showToast("获取语音异常");
                }
            }
        });
    }

    /**
     * Builds a one-element list holding the id and URL, which is why message 777 always plays
     * index 0.
     */
    private List<SongInfo> getSongInfo(String songId,String songName,String songUrl) {
        List<SongInfo> allInfo = new ArrayList<>();

        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(songId);
        songInfo.setSongUrl(songUrl);
        allInfo.add(songInfo);

        return allInfo;
    }

    /**
     * Category id of the current top-level entry, set by initEpub and used as the speech track id.
     */
    private String catatory_id;
    /**
     * True while the user has reading turned on; set by message 777, cleared by message 888, and
     * checked before auto-playing new speech.
     */
    private boolean isClickPlay =false;
    private void addHistoryRecode(String asset_id, String type, String cp_id, String cover, String chapt_id, String chapt_name, String sourceType, String tag, String resourceSecondType) {
        LibraryOkGoHttpUtils.getAddHistory(this, asset_id, type, cp_id, cover, chapt_id, chapt_name, sourceType, tag, resourceSecondType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean type, long code, String json) {

            }
        });
    }

    private Boolean bookstart_type = false;
    private EpubBean epubBean;
    private RelativeLayout loadBookContent;

    private String categories;
    String cp_id;
    String title;
    String cover;
    private String tags;
    private boolean isFirst;

    /**
     * The size and position of loadBookContent, measured on first window focus; all stay 0 until
     * then and are used to place the popups.
     */
    private int width, height, left, top;
    private int screenHeight;
    private int screenWidth;
    private RelativeLayout iv_bg;
    private RelativeLayout play;
    private RelativeLayout stop;
    private TextView tv_bg;
    private TextView tv_bookname;
    private TextView tv_author;
    private TextView tv_up;
    private TextView tv_down;
    private TextView tv_collect;
    private TextView tv_menu;
    private TextView tv_ing;
    private TextView tv_stop;
    private PopupWindow window;
    private DisplayMetrics displayMetrics;
    private PopupWindow window2;
    private PopupWindow window3;
    private TextView tv_play;

    private PopupWindow menupopupWindow;

    private TvRecyclerView menuList, menuList2;
    private ReadMenuAdapter adapter;
    private ReadMenuAdapter2 adapter2;

    private String type;
    String asset_id;
    private int mPosition = 0;
    private int playCount = 1;

    private String allow_free;

    private RelativeLayout[] imageViews;
    /**
     * Static, so the choice outlives this activity instance; it is -1 until readBgLisener loads
     * the saved preference.
     */
    public static int backgroundType = -1;
    /**
     * Index i matches imageViews[i] and the "bg" preference value, so only 0 to 2 are valid.
     */
    private Drawable[] drawables;

    /**
     * With what == 2, arg1 indexes drawables, so it must be 0 to 2; textbackground and
     * readBgLisener only send stored values in that range. Any other what resets the pane to
     * white.
     */
    public Handler handlers = new Handler(message -> {
        if (message.what==2) {
            loadBookContent.setBackground(drawables[message.arg1]);
        } else {
            loadBookContent.setBackgroundColor(getResources().getColor(R.color.white));
        }
        return false;
    });

    /**
     * Builds the background popup once per activity. The non-null background is what lets
     * setOutsideTouchable dismiss it on older Android versions.
     */
    public void setReadBg() {
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.library_bookshop_popoly_right, null);
        menupopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menupopupWindow.setOutsideTouchable(true);
        menupopupWindow.setTouchable(true);
        menupopupWindow.setBackgroundDrawable(new BitmapDrawable());
        readBgLisener(view);
    }

    private void showSetBg() {
        if (menupopupWindow != null) {
            // Shown at 0,0 and then moved and resized to left, sm_120, sm_300 and the measured
            // height, which are 0 until onWindowFocusChanged has run.
            menupopupWindow.showAtLocation(normal_setting, Gravity.TOP | Gravity.LEFT, 0, 0);
            menupopupWindow.update(left, getResources().getDimensionPixelSize(R.dimen.sm_120), getResources().getDimensionPixelSize(R.dimen.sm_300), height);
        }
    }

    private void readBgLisener(View view) {
        imageViews = new RelativeLayout[3];
        imageViews[0] = view.findViewById(R.id.rl_now);//大白
        imageViews[1] = view.findViewById(R.id.rl_now2);//水墨
        imageViews[2] = view.findViewById(R.id.rl_now3);//牛皮纸
        drawables = new Drawable[3];
        drawables[0] = getResources().getDrawable(R.mipmap.dabai);
        drawables[1] = getResources().getDrawable(R.mipmap.shuimo);
        drawables[2] = getResources().getDrawable(R.mipmap.yangpizi);
        // backgroundType still holds the value from an earlier instance, or -1, because the saved
        // preference is read only below.
        if (backgroundType == 0) {
            imageViews[0].requestFocus();
        } else if (backgroundType == 1) {
            imageViews[1].requestFocus();
        } else if(backgroundType == 2){
            imageViews[2].requestFocus();
        }
        textbackground();

        SharedPreferences user = getSharedPreferences("background", MODE_PRIVATE);
        // Defaults to 0 when nothing has been saved, and this sets both the static field and the
        // pane background.
        int bg = user.getInt("bg", 0);
        Message messages = new Message();
        messages.what = 2;
        messages.arg1 = bg;
        backgroundType = bg;
        handlers.sendMessage(messages);
    }

    /**
     * Each of the three rows saves its index under "bg", updates backgroundType and posts message
     * 2 to repaint the pane.
     */
    private void textbackground() {
        final SharedPreferences.Editor editor = getSharedPreferences("background", MODE_PRIVATE).edit();

        imageViews[0].setOnClickListener(v -> {
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreeEbookReadBg("125", "0", "大白");
            }
            Message messages = new Message();
            messages.what = 2;
            messages.arg1 = 0;
            backgroundType = 0;
            editor.putInt("bg", 0).apply();
            editor.commit();
            handlers.sendMessage(messages);
        });
        imageViews[1].setOnClickListener(v -> {
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreeEbookReadBg("125", "1", "水墨");
            }
            Message messages = new Message();
            messages.what = 2;
            messages.arg1 = 1;
            backgroundType = 1;
            editor.putInt("bg", 1).apply();
            editor.commit();
            handlers.sendMessage(messages);

        });
        imageViews[2].setOnClickListener(v -> {
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreeEbookReadBg("125", "2", "牛皮纸");
            }
            Message messages = new Message();
            messages.what = 2;
            messages.arg1 = 2;
            backgroundType = 2;
            editor.putInt("bg", 2).apply();
            editor.commit();
            handlers.sendMessage(messages);
        });
    }

    /**
     * Builds two popups from the same layout: the first lists Epubdata, and the second lists the
     * children of one entry, initially entry 0. It runs once, from message 6, after Epubdata is
     * set. Both popups are 550 by 845 px.
     */
    private void initMenu() {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.layout_read_menu, null);
        LinearLayout book_read_menu_ll = view.findViewById(R.id.book_read_menu_ll);

        RelativeLayout menu_rl = view.findViewById(R.id.menu_rl);
        menu_rl.setVisibility(View.GONE);

        TextView text = view.findViewById(R.id.text);
        book_read_menu_ll.setBackgroundResource(R.mipmap.book_read_menu);
        text.setTextColor(getResources().getColor(R.color.white));

        menuList = view.findViewById(R.id.read_rv_menu);
        this.adapter = new ReadMenuAdapter(this, allow_free);
        this.adapter.setDatas(Epubdata);
        this.menuList.setAdapter(this.adapter);

        this.adapter.setViewOnClickListen(clickPosition -> {
            // Entries whose chapt_free equals "1" open only when Constants.ORDER_STATUS is not
            // "0"; all other entries open directly.
            if (Epubdata.get(clickPosition).getChapt_free().equals("1")) {
                if (!Constants.ORDER_STATUS.equals("0")) {
                    setListen(clickPosition);
                } else {
                    ToastUtils.showToast("您还没有订购");
                }
            } else {
                setListen(clickPosition);
            }
        });

        @SuppressLint("InflateParams")
        View view2 = getLayoutInflater().inflate(R.layout.layout_read_menu, null);
        RelativeLayout menu_rl2 = view2.findViewById(R.id.menu_rl);
        menu_rl2.setVisibility(View.GONE);
        LinearLayout book_read_menu_ll2 = view2.findViewById(R.id.book_read_menu_ll);
        TextView text2 = view2.findViewById(R.id.text);
        book_read_menu_ll2.setBackgroundResource(R.mipmap.book_read_menu);
        text2.setTextColor(getResources().getColor(R.color.white));
        menuList2 = view2.findViewById(R.id.read_rv_menu);
        this.adapter2 = new ReadMenuAdapter2(this, allow_free);
        if (Epubdata!=null && Epubdata.size()>0){
            this.adapter2.setDatas(Epubdata.get(0).getChildren());
            this.menuList2.setAdapter(this.adapter2);
        }

        // A second-level choice closes both popups, remembers its index in secPosition so
        // toLoadNext continues from there, and loads that sub-entry of Menu_page.
        adapter2.setViewOnClickListen(new ReadMenuAdapter.ViewOnClcikListener() {
            @Override
            public void onClick(int position) {

                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeEbookMenu2("121", "2", Menu_page, position, "电子书章节二级目录");
                }
                window2.dismiss();
                window.dismiss();
                secPosition = position;
                menuList2.setSelection(position);
                initEpub2(position);
                mWebView.requestFocus();
            }
        });

        window = new PopupWindow(view, 550, 845, true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MorescreenFun.morescreenBase("133", "隐藏一级目录");
            }
        });

        window2 = new PopupWindow(view2, 550, 845, true);
        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MorescreenFun.morescreenBase("134", "隐藏二级目录");
            }
        });

    }

    /**
     * Cursor into the children of the Menu_page entry; toLoadNext advances it, and initEpub resets
     * it to 0.
     */
    private int secPosition = 0;

    private void showMenu() {
        if (Constants.BIND_MORESCREEN) {
            MorescreenFun.morescreenBase("131", "显示一级目录");
        }
        // window stays null until message 6 has run initMenu, so the menu cannot open before the
        // chapter list arrives.
        if (window == null) {
            Toast.makeText(this, "内容未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        window.showAtLocation(normal_setting, Gravity.TOP | Gravity.LEFT, left, top);
    }

    private void showMenu2() {
        if (window2 != null) {
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreeEbookMenu("132", "1", Menu_page, "显示二级目录");
            }
            // Offset 550 px to the right, the first popup's width, so the two levels sit side by
            // side.
            window2.showAtLocation(normal_setting, Gravity.TOP | Gravity.LEFT, 550 + left, top);
        } else {
            Toast.makeText(this, "内容未加载完成", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isGetData;

    /**
     * Makes clickPosition the current top-level entry and sets isLoad. An entry with children
     * opens the second level focused at secPosition; otherwise the entry loads directly and the
     * first popup closes.
     */
    private void setListen(int clickPosition) {
        mPosition = 0;
        Menu_page = clickPosition;
        isLoad = true;
        if (Epubdata.get(clickPosition).getChildren() != null && Epubdata.get(clickPosition).getChildren().size() > 0) {
            adapter2.setDatas(Epubdata.get(clickPosition).getChildren());
            adapter2.notifyDataSetChanged();
            showMenu2();
            menuList2.setSelection(secPosition);
            menuList2.requestFocus();
        } else {
            if (Constants.BIND_MORESCREEN) {
                MorescreenFun.morescreeEbookMenu("120", "1", clickPosition, "电子书章节一级目录");
            }
            initEpub(clickPosition);
            mWebView.requestFocus();
            window.dismiss();
        }
    }

    /**
     * Resolves the entry's href through MorescreenFun.getPic and remembers the file part before
     * '#' in lastUrl, so initEpub2 can spot anchors in the same file. It loads with no anchor and
     * restarts secPosition. split returns an empty array only when href consists of '#' characters
     * alone, hence the length check.
     */
    private void initEpub(int clickPosition) {
        if (Epubdata != null && Epubdata.size() != 0) {
            href = MorescreenFun.getPic(Epubdata.get(clickPosition).getHref());
            String[] split = href.split("#");
            if (split.length > 0) {
                lastUrl = split[0];
            }
            change("");
            catatory_id = Epubdata.get(clickPosition).getCatatory_id() + "";
            secPosition=0;
        }
    }

    private void initEpub2(int clickPosition) {
        Log.e("首页接受消息", "Menu_page: "+Menu_page );
        // Unlike initEpub, the child href is used without MorescreenFun.getPic.
        href = Epubdata.get(Menu_page).getChildren().get(clickPosition).getHref();
        Log.e("首页接受消息", "initEpub2 href: "+href );
        String[] split = href.split("#");
        String id="";
        if (split.length>1){
            // If the anchor points into the file already loaded and this is not the last entry,
            // Menu_page is incremented and that whole top-level entry is loaded instead. For
            // example, lastUrl c3.html and child c3.html#s2 give initEpub(Menu_page + 1).
            if (split[0].equals(lastUrl) && Menu_page < MaxPage - 1){
                initEpub(++Menu_page);
                return;
            }else{
                lastUrl = split[0];
                id = split[1];
            }
        }else{
            // With no fragment, the whole href becomes lastUrl and the chapter loads with an empty
            // anchor id.
            lastUrl = href;
        }
        change(id);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isFirst is set in initViews, so the pane is measured only on the first focus gain and
        // later focus changes keep those values.
        if (isFirst) {
            Rect rect = new Rect();
            loadBookContent.getLocalVisibleRect(rect);
            height = rect.height();
            width = rect.width();
            left = loadBookContent.getLeft();
            top = loadBookContent.getTop();
        }
        isFirst = false;
    }

    int menuLevel2=0;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Edge handling runs only while the WebView has focus and only on key down; the event
        // always goes on to super so the WebView still scrolls.
        if (mWebView != null && mWebView.hasFocus()) {
            int action = event.getAction();
            if (action == KeyEvent.ACTION_DOWN) {
                // The edge test uses 100 px of slack, and is skipped while isLoad is true. isLoad is
                // set when a chapter change starts and cleared by message 2, one second after
                // onPageFinished, so held keys during loading cannot chain chapter jumps.
                if (event.getKeyCode()==KeyEvent.KEYCODE_DPAD_DOWN && (mWebView.getContentHeight()*mWebView.getScale() - 100)<=(mWebView.getHeight()+mWebView.getScrollY()) && !isLoad) {
                    if (isBottom) {
                        toLoadNext();
                        isBottom = false;
                    } else {
                        isBottom = true;
                    }
                }
                // As at the bottom, the first press at scrollY 0 only arms isTop, and a second press
                // loads the previous chapter.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP &&mWebView.getScrollY() <= 0 && !isLoad){
                    if (isTop) {
                        toLoadLast();
                        isTop = false;
                    } else {
                        isTop = true;
                    }

                }
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity, and the multi-screen notice and playback
        // cleanup follow.
        super.onBackPressed();
        if (Constants.BIND_MORESCREEN) {
            MorescreenFun.morescreenBack("102", "返回");
        }
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().stopMusic();
            StarrySky.with().clearPlayerEventListener();
        } else {
            StarrySky.with().clearPlayerEventListener();
        }
    }

    @Override
    protected void onDestroy() {
        // Repeats the StarrySky cleanup, which also covers exits that skip onBackPressed, such as
        // the back button calling finish.
        super.onDestroy();
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().stopMusic();
            StarrySky.with().clearPlayerEventListener();
        } else {
            StarrySky.with().clearPlayerEventListener();
        }
        Constants.endtime = String.valueOf(System.currentTimeMillis());

        if (mp != null) {
            mp.release();
            mp = null;
        }
    }



    /**
     * Loads the book details and fills the fields that later requests reuse; isGetData is set only
     * on a result code match.
     */
    private void getData() {
        LibraryOkGoHttpUtils.getContentDetailsData(this, Constants.API_BASE_HTTP_URL + "api/data/asset", asset_id, "2", (success, code, json) -> {
            if (success) {
                DetailBean detailBean = new Gson().fromJson(json, DetailBean.class);
                if (detailBean.getResultCode().equals("00000000")) {

                    cover = detailBean.getData().getCover();
                    title = detailBean.getData().getTitle();
                    tv_bookname.setText(title);
                    tv_author.setText("作者: " + detailBean.getData().getAuthors());
                    cp_id = detailBean.getData().getRights_id() + "";
                    List<String> tag = detailBean.getData().getTags();
                    // Tags are joined with commas. For example, [a, b] builds "a,b," and the
                    // trailing comma is then cut to give "a,b"; an empty list gives "".
                    StringBuilder str = new StringBuilder();
                    for (int i = 0; i < tag.size(); i++) {
                        str.append(tag.get(i)).append(",");
                    }
                    // 去掉末尾的逗号
                    tags = str.length() > 0 ? str.toString().substring(0, str.toString().length() - 1) : "";
                    isGetData = true;
                }
            }
        });
    }

    /*收藏部分*/

    private boolean isCollect = false;
    boolean isCanceled = false;
    /**
     * Success needs both resultCode and resultMsg to match. The button is re-enabled whatever the
     * outcome, and a JSON error only prints its stack trace.
     */
    private void deleteCollect(String assetType, List<String> asset_id) {
        LibraryOkGoHttpUtils.getCancelCollect(assetType, asset_id, (success, code, json) -> {
            if (success) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000")
                            && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        tv_collect.setText("收藏");
                        isCollect = false;
                        ToastUtils.showToast("取消收藏");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tv_collect.setClickable(true);
        });

    }

    /**
     * isCollect is taken from the response codes, and the label follows it. A failed request
     * leaves both unchanged, and the button is re-enabled in every case.
     */
    private void addCollection(String assetType, String asset_id, String cpId, String assetPic, String sourceType, String isVip, String assetName) {
        LibraryOkGoHttpUtils.getInsertCollect(assetType, asset_id, cpId, assetPic, sourceType, isVip, assetName, (type, code, json) -> {
            if (type) {
                CollectBean collected = new Gson().fromJson(json, CollectBean.class);
                isCollect = collected.getResultCode().equals("00000000") && collected.getResultMsg().equals("SUCCESS");
                if (isCollect) {
                    ToastUtils.showToast("收藏成功");
                    tv_collect.setText("已收藏");
                    isCollect = true;
                } else {
                    ToastUtils.showToast("收藏失败");
                    tv_collect.setText("收藏");
                    isCollect = false;
                }
            } else {
                ToastUtils.showToast("网络异常");
            }
            tv_collect.setClickable(true);
        });
    }

    /**
     * Marks the book collected only when the codes match and data equals the collected marker. The
     * button is enabled only on this success path.
     */
    private void setCollect(String asset_id) {
        LibraryOkGoHttpUtils.getCollectStatus(asset_id, (success, code, json) -> {
            if (success) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    isCollect = jsonObject.getString("resultCode").equals("00000000")
                            && jsonObject.getString("resultMsg").equals("SUCCESS")
                            && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        tv_collect.setText("已收藏");
                        isCollect = true;
                    } else {
                        tv_collect.setText("收藏");
                        isCollect = false;
                    }
                    tv_collect.setClickable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Anchors windowPlay to full_setting and then resizes it. Full-screen mode uses screenHeight;
     * otherwise it uses the measured pane height. When windowPlay is null, only the not-ready
     * toast is shown.
     */
    private void showPlayPop() {
        if (windowPlay!=null){
            windowPlay.showAtLocation(full_setting, Gravity.TOP | Gravity.LEFT, 0, 0);
            if (isFullScreen) {
                windowPlay.update(getResources().getDimensionPixelSize(R.dimen.sm_120), 0, getResources().getDimensionPixelSize(R.dimen.sm_400), screenHeight);
            } else {
                windowPlay.update(getResources().getDimensionPixelSize(R.dimen.sm_286), getResources().getDimensionPixelSize(R.dimen.sm_165), getResources().getDimensionPixelSize(R.dimen.sm_400), height);
            }
        }else{
            Toast.makeText(this, "内容未加载完成", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isFullScreen;

    /**
     * Steps through the children of the current entry before moving on. For an entry with 3
     * children and secPosition 0, calls load children 0, 1 and 2, leaving secPosition at 3. The
     * next call resets secPosition to 0 and loads entry Menu_page + 1 through initEpub. At the
     * last entry, secPosition is held at the child count, so further calls only show the toast.
     */
    private void toLoadNext() {
        if (Epubdata.get(Menu_page).getChapt_free().equals("1")) {
            if (Constants.ORDER_STATUS.equals("0")) {
                ToastUtils.showToast("您还没有订购");
                return;
            }
        }
        offset = 0;
        isLoad = true;
        // Stops when Menu_page is already past the last index, before any entry is read.
        if (Menu_page>MaxPage-1){
            return;
        }
        if (Epubdata.get(Menu_page).getChildren()!=null && Epubdata.get(Menu_page).getChildren().size()>0){
            menuLevel2 = Epubdata.get(Menu_page).getChildren().size();
            if (secPosition<menuLevel2){
                initEpub2(secPosition);
                secPosition++;
            }else {
                if (secPosition==menuLevel2){
                    secPosition = 0;
                }
                if (Menu_page>=MaxPage-1){
                    Menu_page = MaxPage-1;
                    secPosition= menuLevel2;
                    menuList.setSelection(Menu_page);
                    ToastUtils.showToast("已经是最后一章");
                }else{
                    Menu_page++;
                    menuList.setSelection(Menu_page);
                    initEpub(Menu_page);
                }
            }
        }else{
            // Entries without children advance one top-level index, clamped at MaxPage - 1.
            Menu_page++;
            if (Menu_page>MaxPage-1){
                Menu_page = MaxPage-1;
                menuList.setSelection(Menu_page);
                ToastUtils.showToast("已经是最后一章");
            }else{
                menuList.setSelection(Menu_page);
                initEpub(Menu_page);
            }
        }
        // Scrolls the current page to the top at once; the new chapter arrives later through
        // message 1.
        mWebView.setScrollY(0);
    }

    private void toLoadLast() {
        // The order check looks at the current entry, not the one being moved to.
        if (Epubdata.get(Menu_page).getChapt_free().equals("1")) {
            if (Constants.ORDER_STATUS.equals("0")) {
                ToastUtils.showToast("您还没有订购");
                return;
            }
        }
        if (Menu_page==0){
            // Code 1001 falls to the handler's default branch, so at the first chapter nothing
            // changes.
            handler.sendEmptyMessage(1001);
            return;
        }
        isLoad = true;
        offset = 0;
        mPosition = 0;
        Menu_page--;
        menuList.setSelection(Menu_page);
        // Going back always opens the previous top-level entry from its start; initEpub resets
        // secPosition to 0.
        initEpub(Menu_page);
        mWebView.setScrollY(0);

    }
}
