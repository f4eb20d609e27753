/*
 * Shows one book's table of contents and chapter pages in a WebView, with D-pad and button paging,
 * background themes, favourites and reading-history sync. onCreate reads the asset id from the
 * intent and asks the server for the book details and the favourite status. When logged in it
 * first asks for the saved position, then loads the chapter list, which opens the restored entry
 * or entry 0. Loading a page goes from initEpub or initEpub2 to change, which fetches and rewrites
 * the HTML with Jsoup on a worker thread and hands it through handler to the WebView. Menu_page
 * (top-level entry) and secPosition (child entry) are the shared reading position: the menus and
 * paging methods move them, and onDestroy saves them back as history.
 */
package com.lorreto.newfuxiyun.ui.book;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CollectBean;
import com.lorreto.newfuxiyun.bean.PlayRecordBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.book.adapter.ReadMenuAdapter;
import com.lorreto.newfuxiyun.ui.book.adapter.ReadMenuAdapter2;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.view.MyWebView;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.orhanobut.logger.Logger;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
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

public class BookReadActivity extends Activity implements View.OnFocusChangeListener {
    /**
     * Index into Epubdata of the top-level entry being read; the paging methods step it, and
     * onDestroy stores it as the history chapter id.
     */
    private int Menu_page;
    private FrameLayout bookDetailsTop, bookDetailsBottom;
    private RelativeLayout content, rl1, btn_back;
    /**
     * Top-level table-of-contents entries from the chapter-list response; each may carry children
     * that share or split its file.
     */
    List<EpubBean.DataBean> Epubdata;
    private MyWebView webView;
    private int left, top, width, height;
    private TvRecyclerView menuList, menuList2;
    private ReadMenuAdapter adapter;
    private ReadMenuAdapter2 adapter2;
    /**
     * Number of top-level entries, so valid Menu_page values run from 0 to MaxPage - 1.
     */
    private int MaxPage;
    /**
     * Top-level index restored from history; -1 means none was found, and reading starts at entry
     * 0.
     */
    private int position = -1;
    private TextView title, rigths,text_play,bookred_pary;
    View menuView;
    View menuView2;
    private PopupWindow menupopupWindow;
    /**
     * Set while a chapter load is in flight; D-pad paging at the bottom edge is ignored until
     * onPageFinished or a network failure clears it.
     */
    private boolean isLoad;
    private Button btn_background, btn_mulu, btn_collect, btn_last, btn_next;
    EpubTitleBean.DataBean detailsData;
    private ImageView img_play;
    /**
     * File part of the last loaded href, the text before '#'; initEpub2 compares against it to
     * tell whether a child lives in the file already shown.
     */
    private String lastUrl;
    /**
     * Address of the current entry, read by change and getPlayText on their worker threads.
     */
    private String href;
    /**
     * Parity counter for the play button: an even count shows the pause state and an odd count the
     * play state, and each chapter change resets it to 1.
     */
    private int playCount = 1;
    private LinearLayout btn_play_rl;
    /**
     * Scroll position used by handler messages 3 and 4, which move it in steps of 200 pixels; each
     * paging call resets it to 0.
     */
    private int offset = 0;
    /**
     * True while the top and bottom bars count as shown; the centre-tap listener flips it one
     * second after changing their visibility.
     */
    private boolean isPopShow = false;
    private EpubBean epubBean;
    private String catatory_id;
    private String assetId;
    private String assetType;
    private boolean isWelcome;
    /**
     * True until the first onWindowFocusChanged, so rl1 is measured only once.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start time goes into a static field so that onDestroy can pair it with an end time
        // when reporting browsing duration.
        Constant.starttime= String.valueOf(System.currentTimeMillis());//游览时长开始时间
        setContentView(R.layout.activity_book_read2);
        createSpeech();

        // Screen size in pixels; the centre-tap listener uses half of each side to find the middle
        // of the screen.
        DisplayMetrics dm = new DisplayMetrics();
        // 取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 窗口的宽度
        mWidth = dm.widthPixels;

        // 窗口高度
        mHeight = dm.heightPixels;

        bookDetailsTop = findViewById(R.id.bookDetailsTop);
        bookDetailsBottom = findViewById(R.id.bookDetailsBottom);
        content = findViewById(R.id.content);
        rl1 = findViewById(R.id.rl1);
        title = findViewById(R.id.title);
        rigths = findViewById(R.id.rigths);
        btn_last = findViewById(R.id.btn_last);
        btn_next = findViewById(R.id.btn_next);


        btn_back = findViewById(R.id.btn_back);
        btn_mulu = findViewById(R.id.btn_mulu);
        btn_collect = findViewById(R.id.btn_collect);
        btn_background = findViewById(R.id.btn_background);


        btn_play_rl = findViewById(R.id.btn_play_rl);
        img_play = findViewById(R.id.img_play);
        text_play = findViewById(R.id.text_play);

        //接收详情传过来的数据
        Bundle bundle = getIntent().getExtras();
        assetId = bundle.getString("assetId");
        assetType = bundle.getString("assetType");
        isWelcome = bundle.getBoolean("isWelcome");

        // Favourite status is queried on every open, logged in or not, and sets isCollect and the
        // collect button's look.
        setVideoCollectStatus(assetId);

        // Bars start visible, so isPopShow starts true to match; the first centre tap hides them.
        isPopShow = true;
        bookDetailsTop.setVisibility(View.VISIBLE);
        bookDetailsBottom.setVisibility(View.VISIBLE);
        isFirst = true;

        // This shape is shown only until the saved theme below replaces it; a stored value outside
        // 0–2 leaves it in place.
        content.setBackground(getResources().getDrawable(R.drawable.shape_book));
        // initview creates the WebView that change's result is shown in.
        initview();
        getBookDetails();
        setListener();


        SharedPreferences prefs = getSharedPreferences("background", MODE_PRIVATE);

        // Stored values 0, 1 and 2 match the drawables array that MenuLisener builds, so a theme
        // pick and this restore agree.
        bg = prefs.getInt("bg", 0);
        if (bg == 0) {
            content.setBackground(getResources().getDrawable(R.mipmap.dabai));

        } else if (bg == 1) {
            content.setBackground(getResources().getDrawable(R.mipmap.shuimo));


        } else if (bg == 2) {
            content.setBackground(getResources().getDrawable(R.mipmap.yangpizi));

        }

        // Forward focus from the reading area goes to the table-of-contents button.
        content.setNextFocusForwardId(R.id.btn_mulu);

        // For logged-in users the saved position is fetched first, and only that callback calls
        // getBookChapters, so position and secPosition are set before the chapter list opens a
        // chapter.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
            //isLogin 已登录  调用根据资产id查询历史播放记录接口
            selectHistoryRecode(assetId);
        } else {
            //未登录
            getBookChapters();
        }
    }

    /**
     * Reads the saved reading position for this asset. chaptId becomes both Menu_page and
     * position, and lastPlayTime, a decimal string, becomes the child index secPosition; for
     * example chaptId 3 with "2" reopens child 2 of entry 3. getBookChapters runs whether the
     * request succeeded or not, so reading starts either way.
     */
    private void selectHistoryRecode(String assetId) {
        OkGoHttpUtils.getForIdSelectHis(BookReadActivity.this, assetId,
                new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean success, long tag, String result) {
                        if (success) {
                            Gson gson = new Gson();
                            playRecordBean = gson.fromJson(result, PlayRecordBean.class);

                            // With no data the defaults stay in place: position -1 and secPosition
                            // 0.
                            if (playRecordBean.getData() != null) {
                                //position 章节id
                                Menu_page = playRecordBean.getData().getChaptId();
                                // The chapter id is used directly as an index into Epubdata.
                                position = playRecordBean.getData().getChaptId();
                                //子节点没有历史记录默认为0
                                if (playRecordBean.getData().getLastPlayTime() != null) {
                                    //secPosition二级目录子节点位置
                                    secPosition = Integer.parseInt(playRecordBean.getData().getLastPlayTime());
                                } else {
                                    secPosition = 0;
                                }
                            }

                        }
                        //获取所有章节
                        getBookChapters();
                    }
                });

    }

    /**
     * Fetches the table of contents, builds both menus and opens the restored entry or entry 0.
     */
    private void getBookChapters() {
        OkGoHttpUtils.getAssetpartData(BookReadActivity.this, assetId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long tag, String result) {
                Gson gson = new Gson();
                try {
                    epubBean = gson.fromJson(result, EpubBean.class);
                } catch (JsonSyntaxException e) {
                    epubBean = null;
                }
                // The result code must equal the expected string exactly; a different code, or a
                // response that failed to parse, shows the no-catalogue toast instead.
                if (epubBean != null && "00000000".equals(epubBean.getResultCode())) {
                    Epubdata = epubBean.getData();
                    if (epubBean != null) {
                        // MaxPage bounds the paging methods.
                        MaxPage = Epubdata.size();
                        Logger.i(result);
                        // initMenu needs Epubdata set first, since both adapters read it.
                        initMenu();
                        // -1 means no history, so reading starts at entry 0. The restored child
                        // position is kept.
                        int savedSecPosition = secPosition;
                        initEpub(position != -1 ? position : 0);
                        secPosition = savedSecPosition;
                    }
                } else {
                    ToastUtils.showToast("暂无目录");
                }
            }
        });

    }


    /**
     * Loads the book metadata, fills the title and author labels, keeps detailsData for favourites
     * and history, and reports a click for statistics. detailsData stays null until this succeeds,
     * which is why the collect button and onDestroy check it.
     */
    private void getBookDetails() {
        OkGoHttpUtils.getContentDetailsData(BookReadActivity.this, "http://api.bookservice.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long tag, String result) {
                Gson gson = new Gson();
                EpubTitleBean epubTitleBean = gson.fromJson(result, EpubTitleBean.class);
                // Only a matching result code fills the labels; anything else leaves the screen
                // and detailsData as they were.
                if ("00000000".equals(epubTitleBean.getResultCode())) {
                    detailsData = epubTitleBean.getData();
                    String bookTitle = epubTitleBean.getData().getTitle();//书籍标题
                    String authors = epubTitleBean.getData().getAuthors();//作者
                    epubTitleBean.getData().getRights();

                    title.setText(bookTitle);
                    if (epubTitleBean.getData().getEpub() != null) {
                        rigths.setText("作者： " + epubTitleBean.getData().getEpub().getAuthors());
                    } else {
                        // Without an EPUB block the author list loses its commas, so "A,B" shows
                        // as "AB".
                        rigths.setText("作者： " + authors.replace(",", ""));
                    }


                    //上报第一个目录
                    String categoryLabel = detailsData.getCategories().isEmpty() ? "" : detailsData.getCategories().get(0).getLabel();
                    // Joins tags with commas and drops the trailing comma: ["a","b"] gives "a,b",
                    // and no tags give "".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < detailsData.getTags().size(); i++) {
                        sb.append(detailsData.getTags().get(i)).append(",");
                    }
                    String tagText = sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
                    // The asset id fills both the category-code and product-id arguments, the
                    // first category label the category name, the joined tags the product name,
                    // and the title the headline.
                    saveClickCount(detailsData.getAsset_id(), categoryLabel, detailsData.getAsset_id(), tagText, bookTitle);
                }
            }
        });
    }

    /**
     * Sends the click record; the response is only logged.
     */
    private void saveClickCount(String categoryCode, String categoryName, String productID, String productName, String headLine) {
        OkGoHttpUtils.saveClickAssetData(categoryCode, categoryName, productID, productName, headLine, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long tag, String result) {
                Log.e("saveClickCount", "onCallBack: " + result);
            }
        });
    }


    /**
     * Wires the toolbar buttons. Both paging buttons reset the play button to its idle look before
     * moving and hide themselves until the scroll listener shows them again; next also scrolls the
     * WebView to the top.
     */
    private void setListener() {
        btn_mulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();

            }
        });

        btn_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_play.setText("播放");
                Glide.with(BookReadActivity.this).load(R.mipmap.book_listener).fitCenter().into(img_play);
                text_play.setTextColor(getResources().getColor(R.color.item_border_color));
                playCount = 1;
                toLoadLast();
                btn_next.setVisibility(View.GONE);
                btn_last.setVisibility(View.GONE);

            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_play.setText("播放");
                Glide.with(BookReadActivity.this).load(R.mipmap.book_listener).fitCenter().into(img_play);
                text_play.setTextColor(getResources().getColor(R.color.item_border_color));
                playCount = 1;
                toLoadNext();
                btn_next.setVisibility(View.GONE);
                btn_last.setVisibility(View.GONE);
                webView.setScrollY(0);

            }
        });
        // Only the label, icon and colour change here; playCount's parity picks which state is
        // drawn, so 1 → 2 shows pause and 2 → 3 shows play.
        btn_play_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCount++;
                if (playCount % 2 == 0) {
                    //可以播放
                    text_play.setText("暂停");
                    Glide.with(BookReadActivity.this)
                            .load(R.mipmap.book_listener_focus)
                            .fitCenter()
                            .placeholder(R.drawable.zhanwei)
                            .error(R.mipmap.zhanwei)
                            .into(img_play);
                    text_play.setTextColor(getResources().getColor(R.color.details_button_text));

                } else {
                    //暂停了
                    text_play.setText("播放");
                    Glide.with(BookReadActivity.this)
                            .load(R.mipmap.book_listener)
                            .fitCenter()
                            .placeholder(R.drawable.zhanwei)
                            .error(R.mipmap.zhanwei)
                            .into(img_play);
                    text_play.setTextColor(getResources().getColor(R.color.item_border_color));
                }
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Favourite toggle. Logged-out users go to the login screen instead. Adding needs
        // detailsData for the cover, rights id and title, so a tap before the details arrive does
        // nothing. Removing sends only the asset id wrapped in double quotes, so abc becomes
        // "abc".
        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.add("\"" + assetId + "\"");
                //收藏时判断是否登录
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    //已登录
                    if (!isCollect) {
                        if (detailsData == null) {
                            return;
                        }
                        insertCollect("1", detailsData.getAsset_id(), detailsData.getRights_id() + "", detailsData.getCover(),
                                detailsData.getAsset_type(), detailsData.getAsset_type(), detailsData.getTitle());
                    } else {
                        deleteVideoCollect("1", list);
                    }
                } else {
                    //未登录，到登录页面
                    Intent intent = new Intent(BookReadActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Opens the background-theme picker.
        btn_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateMenu();
            }
        });


    }

    /**
     * Saved theme index, 0–2, shared by onCreate and MenuLisener.
     */
    int bg;

    // 引擎类型
    private String mEngineType = "local";
    /**
     * Builds the list of speech resource paths from assets. With engine "purextts" it uses the
     * xtts folder and two files, common and voicerXtts. Otherwise it uses the tts folder and
     * appends a third file for voicerLocal. With the defaults here that is tts/common.jet,
     * tts/xiaoyan.jet and tts/xiaoyan.jet again.
     */
    private String getResourcePath() {
        StringBuffer tempBuffer = new StringBuffer();
        String type = mEngineType.equals("purextts") ? "xtts" : "tts";
        tempBuffer.append(ResourceUtil.generateResourcePath(this, ResourceUtil.RESOURCE_TYPE.assets, type + "/common.jet"));
        tempBuffer.append(";");
        tempBuffer.append(ResourceUtil.generateResourcePath(this, ResourceUtil.RESOURCE_TYPE.assets, type + "/" + voicerXtts + ".jet"));
        if (!mEngineType.equals("purextts")) {
            tempBuffer.append(ResourceUtil.generateResourcePath(this, ResourceUtil.RESOURCE_TYPE.assets, type + "/" + voicerLocal + ".jet"));
        }
        return tempBuffer.toString();
    }

    int count=0;

    private void createSpeech() {
    }

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.d("TTTA", "开始播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        // Each chunk that finishes without error advances page. Past the last chunk, page wraps to
        // 0, the play button resets and the next entry opens; otherwise the page is fetched again
        // and the next chunk is spoken. With three chunks, finishing chunk 2 makes page 3, which
        // triggers the reset. An error stops the sequence.
        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                page++;
                if (page >= arr.size()) {
                    page = 0;
                    //播放到最后一页时需要重置播放按钮状态和播放词组
                    playCount = 1;
                    text_play.setText("播放");
                    Glide.with(BookReadActivity.this).load(R.mipmap.book_listener).fitCenter().into(img_play);
                    text_play.setTextColor(getResources().getColor(R.color.item_border_color));
                    //播放完，进入下一章
                    ToastUtils.showToast("播放结束");
                    toLoadNext();
                } else {
                    getPlayText(page);
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                String sid = obj.getString("audio_url");
                Log.d("TTTA", "session id =" + sid);
            }
        }
    };
    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };


    /**
     * Popups for the top-level and child menus; each showMenu or showMenu2 call replaces them with
     * a new instance.
     */
    private PopupWindow window, window2;
    /**
     * Chunks of the current page's text for speech, filled by getPlayText.
     */
    List<String> arr;
    /**
     * Theme picker rows and their backgrounds, indexed by theme number 0–2.
     */
    private RelativeLayout[] imageViews;
    private Drawable[] drawables;

    /**
     * Creates the reading WebView inside content with a transparent background so the chosen theme
     * shows through. onPageFinished gives focus back to it, so D-pad paging keeps working, and
     * sends message 2 to clear isLoad.
     */
    private void initview() {
        webView = new MyWebView(this);
        webView.setFocusable(true);
        // Left from the WebView moves focus to the table-of-contents button.
        webView.setNextFocusLeftId(R.id.btn_mulu);
        // 设置背景颜色 透明
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
        content.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings();


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.requestFocus();
                handler.sendEmptyMessage(2);
            }
        });

        // The paging buttons follow the scroll position: at the end only next shows, at the top
        // only last shows, and while scrolling next shows only once the page cannot scroll further
        // down.
        webView.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                //页面到最底端
                btn_next.setVisibility(View.VISIBLE);
                btn_last.setVisibility(View.GONE);
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                btn_last.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //无法继续向下滚动时显示下一章按钮
                if (!webView.canScrollVertically(1)) {
                    btn_next.setVisibility(View.VISIBLE);
                    btn_last.setVisibility(View.GONE);
                } else {
                    btn_last.setVisibility(View.GONE);
                    btn_next.setVisibility(View.GONE);
                }
            }
        });
        webView.setOnTouchListener(CenterOnTouchListener);

    }


    /**
     * Builds both menu views and their adapters each time a chapter list arrives.
     */
    private void initMenu() {
        menuView = getLayoutInflater().inflate(R.layout.layout_read_menu, null);
        menuList = menuView.findViewById(R.id.read_rv_menu);

        ImageView arrow_right = menuView.findViewById(R.id.arrow_right);
        arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //子级布局
        menuView2 = getLayoutInflater().inflate(R.layout.layout_read_menu2, null);
        menuList2 = menuView2.findViewById(R.id.read_rv_menu2);

        adapter = new ReadMenuAdapter(BookReadActivity.this);
        // The top-level adapter shows the Epubdata list.
        adapter.setDatas(Epubdata);
        //调用二级目录信息
        adapter2 = new ReadMenuAdapter2(BookReadActivity.this);
        //初始化二级目录数据，默认显示第一个
        if (Epubdata != null && Epubdata.size() > 0) {
            // The child adapter starts with entry 0's children and is attached only when the list
            // is non-empty.
            adapter2.setDatas(Epubdata.get(0).getChildren());
            menuList2.setAdapter(adapter2);
        }
        menuList.setAdapter(adapter);

        // Choosing a top-level entry resets the play button and the child position, then opens the
        // entry's first child if it has any, otherwise the entry itself.
        menuList.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Menu_page is set first so initEpub2 reads children of this entry.
                Menu_page = position;
                // isLoad blocks D-pad paging until the new page finishes loading.
                isLoad = true;
                //把按钮变成播放显示
                text_play.setText("播放");
                Glide.with(BookReadActivity.this).load(R.mipmap.book_listener).fitCenter().into(img_play);
                text_play.setTextColor(getResources().getColor(R.color.item_border_color));
                //按钮点击播放时，需要把计数器重置
                playCount = 1;
                adapter.changeSelected(position);
                menuList.setSelection(position);
                // Clearing lastUrl makes initEpub2's same-file check fail, so child 0 is loaded
                // rather than skipped.
                lastUrl = null;
                secPosition = 0;
                if (Epubdata.get(position).getChildren() != null && Epubdata.get(position).getChildren().size() > 0) {
                    initEpub2(0);
                    window.dismiss();
                } else {
                    initEpub(position);
                    window.dismiss();
                }

            }
        });
        menuList2.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {

            }

            // Choosing a child closes both popups and opens that child of the current Menu_page,
            // keeping it in secPosition for paging and history.
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                //把按钮变成播放显示
                text_play.setText("播放");
                Glide.with(BookReadActivity.this).load(R.mipmap.book_listener).fitCenter().into(img_play);
                text_play.setTextColor(getResources().getColor(R.color.item_border_color));
                //按钮点击播放时，需要把计数器重置
                playCount = 1;
                window2.dismiss();
                window.dismiss();
                //记录当前二级目录位置
                secPosition = position;
                menuList2.setSelection(position);
                initEpub2(position);
            }
        });
    }

    /**
     * 显示菜单
     */
    private void showMenu() {
        // A new focusable popup each time, right-aligned and 500 pixels down, so D-pad keys go to
        // the list.
        window = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAtLocation(getLayoutInflater().inflate(R.layout.activity_book_read2, null), Gravity.RIGHT, 0, 500);

    }

    //显示子目录
    private void showMenu2(int selected) {
        window2 = new PopupWindow(menuView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window2.setBackgroundDrawable(new BitmapDrawable());
        // Shifted left by the main list's width so the child list sits beside it.
        window2.showAtLocation(getLayoutInflater().inflate(R.layout.activity_book_read2, null), Gravity.RIGHT, menuList.getWidth(), 500);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    public void onCreateMenu() {

        View menuView1 = View.inflate(BookReadActivity.this, R.layout.bookshop_popoly_right, null);
        // The theme picker is 800 pixels wide and full height, and closes on an outside touch.
        menupopupWindow = new PopupWindow(menuView1, 800, ViewGroup.LayoutParams.MATCH_PARENT, true);
        menupopupWindow.setOutsideTouchable(true);
        menupopupWindow.setTouchable(true);
        menupopupWindow.setBackgroundDrawable(new BitmapDrawable());
        View view = getLayoutInflater().inflate(R.layout.activity_book_read2, null);
        menupopupWindow.showAtLocation(view, Gravity.RIGHT, 0, 500);

        //每个孩子点击事件
        MenuLisener(menuView1);
    }

    /**
     * Binds the three theme rows, frames and focuses the saved one, wires their clicks, then posts
     * message 2 so that handlers applies drawables[bg]. drawables is built here, so handlers can
     * apply a theme only after this has run once.
     */
    private void MenuLisener(View view) {

        imageViews = new RelativeLayout[3];
        imageViews[0] = view.findViewById(R.id.rl_now);
        imageViews[1] = view.findViewById(R.id.rl_suimo);
        imageViews[2] = view.findViewById(R.id.rl_niu);
        drawables = new Drawable[3];
        drawables[0] = getResources().getDrawable(R.mipmap.dabai);
        drawables[1] = getResources().getDrawable(R.mipmap.shuimo);
        drawables[2] = getResources().getDrawable(R.mipmap.yangpizi);

        SharedPreferences prefs = getSharedPreferences("background", MODE_PRIVATE);
        bg = prefs.getInt("bg", 0);
        if (bg == 0) {
            imageViews[0].requestFocus();
            imageViews[0].setBackgroundResource(R.mipmap.book_read_bg_frame);


        } else if (bg == 1) {
            imageViews[1].requestFocus();
            imageViews[1].setBackgroundResource(R.mipmap.book_read_bg_frame);


        } else if (bg == 2) {
            imageViews[2].requestFocus();
            imageViews[2].setBackgroundResource(R.mipmap.book_read_bg_frame);

        }
        textbackground();
        Message message = new Message();
        message.what = 2;
        message.arg1 = bg;
        BookReadActivity.backgroundType = bg;
        // backgroundType mirrors the value handed to handlers.
        handlers.sendMessage(message);


    }


    /**
     * Voice names used by getResourcePath to pick the asset files.
     */
    public static String voicerXtts = "xiaoyan";
    public static String voicerLocal = "xiaoyan";

    /**
     * Last applied theme index, kept static so it outlives this screen; -1 until a theme is
     * applied here.
     */
    public static int backgroundType = -1;

    /**
     * Each row's click frames that row, clears the other two, saves its index with the shared
     * editor, applies the theme through handlers and closes the picker.
     */
    private void textbackground() {
        SharedPreferences.Editor editor = getSharedPreferences("background", MODE_PRIVATE).edit();
        imageViews[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imageViews[0].setBackgroundResource(R.mipmap.book_read_bg_frame);
                imageViews[1].setBackgroundResource(R.color.transparent);
                imageViews[2].setBackgroundResource(R.color.transparent);
                Message message = new Message();
                message.what = 2;
                message.arg1 = 0;
                BookReadActivity.backgroundType = 0;
                editor.putInt("bg", 0).apply();
                editor.commit();

                handlers.sendMessage(message);
                menupopupWindow.dismiss();
            }
        });
        imageViews[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imageViews[1].setBackgroundResource(R.mipmap.book_read_bg_frame);
                imageViews[0].setBackgroundResource(R.color.transparent);
                imageViews[2].setBackgroundResource(R.color.transparent);
                Message message = new Message();
                message.what = 2;
                message.arg1 = 1;
                BookReadActivity.backgroundType = 1;
                editor.putInt("bg", 1).apply();
                editor.commit();
                handlers.sendMessage(message);
                menupopupWindow.dismiss();
            }
        });

        imageViews[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imageViews[0].setBackgroundResource(R.color.transparent);
                imageViews[1].setBackgroundResource(R.color.transparent);
                imageViews[2].setBackgroundResource(R.mipmap.book_read_bg_frame);
                Message message = new Message();
                message.what = 2;
                message.arg1 = 2;
                BookReadActivity.backgroundType = 2;
                editor.putInt("bg", 2).apply();
                editor.commit();
                handlers.sendMessage(message);
                menupopupWindow.dismiss();

            }
        });

    }

    /**
     * Theme handler: what 2 sets content's background to drawables[arg1], so arg1 must be 0–2; any
     * other what falls back to plain white.
     */
    public Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    content.setBackground(drawables[msg.arg1]);
                    break;
                default:
                    content.setBackgroundColor(getResources().getColor(R.color.white));
            }

        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //这里获取的值为对应view在手机屏幕的值

        if (isFirst == true) {
            Rect outRect1 = new Rect();
            rl1.getLocalVisibleRect(outRect1);
            height = outRect1.height();//rl1的高度
            width = outRect1.width();//rl1的宽度
            left = rl1.getRight();//rl1右边缘的位置
        }

        isFirst = false;
    }


    /**
     * Opens a top-level entry from the start of its file and resets secPosition and the child
     * highlight to 0. An empty list, or an index equal to the list size, returns without change.
     */
    private void initEpub(int index) {
        if (Epubdata == null || Epubdata.size() == 0 || index == Epubdata.size()) {
            return;
        }
        // Only the part before '#' is kept as lastUrl; change fetches the whole href.
        href = Epubdata.get(index).getHref();
        String[] split = href.split("#");
        if (split.length > 0) {
            lastUrl = split[0];


        }
        // change("") adds no anchor, so the page stays at its top.
        change("");
        catatory_id = Epubdata.get(index).getCatatory_id() + "";

        //点击一级目录时二级目录位置重置为0
        secPosition = 0;

        adapter.changeSelected(index);
        adapter2.changeSelected(0);

    }

    /**
     * Opens child index of entry Menu_page. The href splits on '#' into file and anchor: a new
     * file is loaded and scrolled to the anchor, and a child without '#' loads its whole file. If
     * the file matches lastUrl, the one already shown, nothing reloads and reading moves to the
     * next top-level entry instead; after entry 2 opened "c2.html", a child "c2.html#s1" jumps to
     * entry 3.
     */
    private void initEpub2(int index) {
        menuList2.setSelection(index);
        href = Epubdata.get(Menu_page).getChildren().get(index).getHref();
        String[] split = href.split("#");

        String p = "";
        if (split.length > 1) {
            if (split[0].equals(lastUrl)) {
                initEpub(++Menu_page);
                return;
            } else {
                lastUrl = split[0];
                p = split[1];
            }
        } else {
            lastUrl = href;
        }

        change(p);
        adapter2.changeSelected(index);

    }

    /**
     * Steps forward. For an entry with children, secPosition is the next child to open: with three
     * children, successive calls open children 0, 1 and 2, leaving secPosition at 3, and the
     * fourth call moves to the next entry, which initEpub opens at the top. On the last entry the
     * position is clamped and a toast says it is the last chapter. Entries without children simply
     * advance Menu_page.
     */
    private void toLoadNext() {
        offset = 0;

        isLoad = true;

        // A Menu_page past the list means there is nothing to load.
        if (Menu_page > MaxPage - 1) {
            return;
        }
        if (Epubdata.get(Menu_page).getChildren() != null && Epubdata.get(Menu_page).getChildren().size() > 0) {
            menuLevel2 = Epubdata.get(Menu_page).getChildren().size();
            if (secPosition < menuLevel2) {
                initEpub2(secPosition);
                secPosition++;
            } else {
                // When secPosition equals the child count it wraps to 0 before moving on; larger
                // values are left as they are.
                if (secPosition == menuLevel2) {
                    secPosition = 0;
                }
                //进入下一个目录
                if (Menu_page >= MaxPage - 1) {
                    Menu_page = MaxPage - 1;
                    //进入目录名字显示一级和二级目录相同情况
                    secPosition = menuLevel2;
                    menuList.setSelection(Menu_page);
                    ToastUtils.showToast("已经是最后一章");
                } else {
                    Menu_page++;
                    menuList.setSelection(Menu_page);
                    initEpub(Menu_page);
                }
            }
        } else {
            Menu_page++;
            if (Menu_page > MaxPage - 1) {
                Menu_page = MaxPage - 1;
                menuList.setSelection(Menu_page);
                ToastUtils.showToast("已经是最后一章");
            } else {
                menuList.setSelection(Menu_page);
                initEpub(Menu_page);
            }
        }

    }

    /**
     * Steps back. For an entry with children, at child 0 it reopens the previous entry from its
     * top, or entry 0 itself when already first; further in, it moves secPosition back one and
     * opens that child, so secPosition 2 opens child 1. For an entry without children it opens the
     * previous entry, or shows a toast at entry 0.
     */
    private void toLoadLast() {
        offset = 0;

        isLoad = true;

        if (Epubdata.get(Menu_page).getChildren() != null && Epubdata.get(Menu_page).getChildren().size() > 0) {
            menuLevel2 = Epubdata.get(Menu_page).getChildren().size();
            //子文件第一个
            if (secPosition == 0) {
                //没有到第一个章节
                if (Menu_page < MaxPage - 1 || Menu_page == 0) {
                    if (Menu_page == 0) {
                        initEpub(Menu_page);
                    } else {
                        Menu_page--;
                        menuList.setSelection(Menu_page);
                        initEpub(Menu_page);
                    }
                } else if (Menu_page == MaxPage - 1) {
                    Menu_page--;
                    menuList.setSelection(Menu_page);
                    initEpub(Menu_page);
                }

            } else {
                if (Menu_page < MaxPage - 1) {
                    if (secPosition < menuLevel2) {
                        if (secPosition == 0) {
                            initEpub2(secPosition);
                        } else {
                            secPosition--;
                            initEpub2(secPosition);
                        }
                    } else if (secPosition >= menuLevel2) {
                        if (Menu_page == 0) {
                            initEpub(Menu_page);
                        } else {
                            secPosition--;
                            menuList.setSelection(Menu_page);
                            initEpub2(secPosition);
                        }
                    }
                } else if (Menu_page == MaxPage - 1) {
                    secPosition--;
                    menuList.setSelection(Menu_page);
                    initEpub2(secPosition);
                }

            }
        } else {
            if (Menu_page == 0) {
                secPosition = 0;
                ToastUtils.showToast("已经是第一章");
            } else {
                Menu_page--;
                menuList.setSelection(Menu_page);
                initEpub(Menu_page);
            }

        }

    }

    /**
     * Downloads the href page on a worker thread because Jsoup.connect blocks, and only when href
     * contains "http". Links are made absolute, and every a element is renamed p so that it no
     * longer acts as a link in the WebView. convertToAbsUrlDocument edits and returns the same
     * Document, so those edits are in the HTML sent. handler message 1 carries the HTML and the
     * anchor p to the main thread.
     */
    private void change(final String p) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    //根据url获取所有标签
                    if (href.contains("http")) {
                        Document document = Jsoup.connect(href).get();
                        Document document2 = convertToAbsUrlDocument(document);

                        Elements elements = document2.select("a");
                        for (Element element : elements) {
                            element.tagName("p");
                            element.attr("p");

                        }

                        // scrollAnchor sets location.hash, which moves the WebView to that anchor;
                        // message 111 calls it after the page is loaded.
                        String content2 = "<script> function scrollAnchor(id) { window.location.hash = id;} </script>";
                        document.append(content2);

                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("html", document.outerHtml());
                        bundle.putString("position", p);
                        message.obj = bundle;
                        handler.sendMessage(message);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // On a network failure, isLoad is cleared and the toast is shown from the main
                    // thread through handler.post.
                    handler.post(() -> {
                        isLoad = false;
                        ToastUtils.showToast("网络异常");
                    });
                }


            }
        }).start();

    }

    /**
     * Rewrites relative href and src values against the document's base URI, which Jsoup sets from
     * the fetched address and which must not be empty, or Validate throws. A value containing ':'
     * already has a scheme and is kept, as is a lone "#"; so "img/a.png" becomes absolute,
     * resolved beside the page. Elements with a relative src also get width and height set to
     * auto, and every img gets a max-width style so images fit the view.
     */
    public static Document convertToAbsUrlDocument(Document document) {
        Validate.notEmpty(document.baseUri(), "document.baseUri() must not be empty");
        //相对地址转换为绝对地址
        Elements elements = document.select("[src],[href],[img]");
        for (Element element : elements) {
            if (element.hasAttr("href")) {
                String link = element.attr("href");
                if (!link.matches("^.*:[\\d\\D]*") && !link.equals("#")) {
                    element.attr("href", element.attr("abs:href"));
                }
            }
            if (element.hasAttr("src") && !element.attr("src").matches("^.*:[\\d\\D]*")) {
                element.attr("src", element.attr("abs:src"));
                element.attr("width", "auto");
                element.attr("height", "auto");
            }
        }
        //图片宽度自适应
        for (Element img : document.select("img")) {
            img.attr("max-width", "100%").attr("height", "auto");
            img.attr("style", "max-width:100%;height:auto");
        }
        return document;
    }

    /**
     * Main-thread message hub for page loading, scrolling and bar state; it is built with the
     * activity on the main thread, so workers can send to it. Returning false lets the Handler's
     * own default handleMessage run too.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    String anchor = msg.obj.toString();
                    webView.loadUrl("javascript:scrollAnchor('#" + anchor + "');");
                    break;
                // Loads the HTML with no base URL, since links are already absolute. 500 ms later,
                // message 111 calls scrollAnchor with the anchor prefixed by '#', so "s1" gives
                // "#s1".
                case 1:
                    Bundle bundle = (Bundle) msg.obj;
                    webView.loadDataWithBaseURL(null, bundle.getString("html"), "text/html", "utf-8", null);

                    Message message = new Message();
                    message.what = 111;

                    message.obj = bundle.getString("position");

                    handler.sendMessageDelayed(message, 500);
                    break;
                case 2:
                    isLoad = false;
                    break;
                // Messages 3 and 4 scroll up and down by 200 pixels from offset; offset is not
                // read back from the WebView, so it counts only these steps.
                case 3:
                    offset -= 200;
                    webView.scrollTo(0, offset);
                    break;
                case 4:

                    offset += 200;
                    webView.scrollTo(0, offset);

                    break;

                case 1005:
                    btn_next.setVisibility(View.GONE);
                    break;
                case 1006:
                    btn_last.setVisibility(View.GONE);
                    break;
                case 666:
                    Toast.makeText(BookReadActivity.this, "该内容暂未提取到文字", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    showMenu();
                    break;
                // Messages 6 and 7 are sent one second late by the centre-tap listener.
                case 6:
                    isPopShow = false;
                    break;
                case 7:
                    isPopShow = true;
                    break;
            }
            return false;
        }
    });


    /**
     * Screen size from onCreate, used to centre the tap box.
     */
    int mWidth, mHeight;

    /**
     * A finger lift inside a box 400 pixels wide and 500 tall around the screen centre toggles the
     * bars and consumes the event; other touches go on to the WebView. On a 1920×1080 screen the
     * box covers x in (760, 1160) and y in (290, 790). The coordinates are relative to the
     * WebView, while the bounds come from the whole screen.
     */
    private View.OnTouchListener CenterOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean xFlag, yFlag;
                xFlag = event.getX() < mWidth / 2 + 200 && event.getX() > mWidth / 2 - 200;
                yFlag = event.getY() < mHeight / 2 + 250 && event.getY() > mHeight / 2 - 250;
                if (xFlag && yFlag) {
                    //点击屏幕中间区域，切换顶部和底部操作栏（目录，收藏，背景，播放暂停，上下章节等）的显示
                    //状态在1秒后更新，期间的点击按原状态处理
                    if (isPopShow) {
                        bookDetailsTop.setVisibility(View.GONE);
                        bookDetailsBottom.setVisibility(View.GONE);
                        handler.sendEmptyMessageDelayed(6, 1000);
                    } else {
                        bookDetailsTop.setVisibility(View.VISIBLE);
                        bookDetailsBottom.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(7, 1000);
                    }
                    return true;
                }
            }

            return false;
        }
    };

    /**
     * Each flag is set by a first D-pad press at an edge, so the second press there turns the
     * page.
     */
    private boolean isTop, isBottom;

    /**
     * Handles paging keys only while the WebView has focus, and passes every event on to super
     * afterwards.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        //webView拥有焦点时处理翻页按键
        if (webView != null && webView.hasFocus()) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // The page counts as at the bottom when the visible bottom reaches the
                        // scaled content height less 100 pixels: content 3000 at scale 1.5 gives
                        // 4400, which is reached with height 1000 and scrollY 3400. The first such
                        // press sets isBottom and the second loads the next entry; none of this
                        // happens while isLoad is set.
                        float contentBottom = (webView.getContentHeight() * webView.getScale()) - 100;
                        int visibleBottom = webView.getHeight() + webView.getScrollY();
                        if (contentBottom <= visibleBottom && !isLoad) {
                            if (isBottom) {
                                toLoadNext();
                                isBottom = false;
                            } else {
                                isBottom = true;
                            }
                        }
                    }
                    //web页面不能向上滑动时加载上一章节
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && webView.getScrollY() <= 0) {
                        // As at the bottom edge, two presses at the top are needed: the first sets
                        // isTop.
                        if (isTop) {
                            toLoadLast();
                            isTop = false;
                        } else {
                            isTop = true;
                        }
                    }

                    //在界面出现目录时按左键关闭
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Left closes whichever table-of-contents popups are open, and the key
                        // still reaches the focused view.
                        if ((window != null && window.isShowing()) || (window2 != null && window2.isShowing())) {
                            if (window != null) {
                                window.dismiss();
                            }
                            if (window2 != null) {
                                window2.dismiss();
                            }
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:

                    if (window.isShowing() || window2.isShowing()) {
                        window.dismiss();
                        window2.dismiss();
                    } else {
                        if (menupopupWindow.isShowing())
                            menupopupWindow.dismiss();
                    }
                    break;
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }


    /**
     * Index of the chunk in arr being spoken; reset to 0 after the last one.
     */
    int page = 0;


    /**
     * Cuts text into 500-character pieces plus the remainder: 1200 characters give 500, 500 and
     * 200, and exactly 1000 give 500, 500 and an empty string. Empty input gives a single empty
     * string.
     */
    private List<String> subText(String text) {
        int length = 500;
        List<String> textList = new ArrayList<>();

        while (text.length() >= length) {
            textList.add(text.substring(0, length));
            text = text.substring(length);
        }
        textList.add(text.substring(0, text.length()));
        for (String a : textList
        ) {
            Logger.i(a);
        }
        return textList;
    }

    /**
     * Fetches the current href again on a worker thread, takes the body's text, splits it into arr
     * and speaks chunk i if it exists. An empty body leaves arr as one empty chunk and speaks
     * nothing; any exception is only printed.
     */
    private void getPlayText(int i) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    Document document = Jsoup.connect(href).get();

                    // Jsoup's text() joins the body text with whitespace normalised, so markup and
                    // line breaks don't reach the speech.
                    String bodys = document.getElementsByTag("body").text();

                    arr = subText(bodys);

                    if (TextUtils.isEmpty(bodys)) {
                        return;
                    }
                    if (arr.size() > 0 && i < arr.size()) {
                        play(arr.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    private void play(String text) {
    }

    /**
     * 添加收藏
     */
    private void insertCollect(String star, String id, String right_id, String cover, String asset_type, String sub_content_type, String title) {
        // isCollect becomes true only when both resultCode and resultMsg match, and the button
        // text, colour and icon follow it. A failed request leaves isCollect unchanged and shows a
        // network toast.
        OkGoHttpUtils.getInsertCollect("0", star, id, right_id, cover, asset_type, sub_content_type, title, "", (success, tag, result) -> {
            if (success) {
                Gson gson = new Gson();
                CollectBean collectBean = gson.fromJson(result, CollectBean.class);
                isCollect = collectBean.getResultCode().equals("00000000") && collectBean.getResultMsg().equals("SUCCESS");
                if (isCollect) {
                    ToastUtils.showToast("收藏成功");
                    btn_collect.setText("已收藏");
                    btn_collect.setTextColor(getResources().getColor(R.color.details_button_text));
                    setCollectDrawable(R.mipmap.book_collect_focus);
                    isCollect = true;
                } else {
                    ToastUtils.showToast("收藏失败");
                    btn_collect.setText("收藏");
                    btn_collect.setTextColor(getResources().getColor(R.color.item_border_color));
                    setCollectDrawable(R.mipmap.book_collect);
                    isCollect = false;
                }
            } else {

                ToastUtils.showToast("网络异常");
            }
        });

    }

    /**
     * Result of the last removal request; only deleteVideoCollect reads it.
     */
    boolean isCanceled = false;

    //取消收藏
    private void deleteVideoCollect(String favoType, List<String> assetIdList) {
        // The button switches back to the uncollected look only when the response reports success;
        // otherwise, and on a parse error, the state stays as it was.
        OkGoHttpUtils.getCancelCollect(favoType, assetIdList, (success, time, result) -> {
            if (success) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    isCanceled = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS");
                    if (isCanceled) {
                        btn_collect.setText("收藏");
                        btn_collect.setTextColor(getResources().getColor(R.color.item_border_color));
                        setCollectDrawable(R.mipmap.book_collect);
                        isCollect = false;
                        ToastUtils.showToastMessage("取消收藏");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //查询收藏状态
    private void setVideoCollectStatus(String assetId) {
        // Marks the book as collected only if the call succeeded and data reads 已收藏; every other
        // parsed answer shows the uncollected look. A failed request or an unparsable reply
        // changes nothing.
        OkGoHttpUtils.getCollectStatus(assetId, (success, tag, result) -> {
            if (success) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    isCollect = jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS")
                            && jsonObject.getString("data").equals("已收藏");
                    if (isCollect) {
                        btn_collect.setText("已收藏");
                        btn_collect.setTextColor(getResources().getColor(R.color.details_button_text));
                        setCollectDrawable(R.mipmap.book_collect_focus);
                        isCollect = true;
                    } else {
                        btn_collect.setText("收藏");
                        btn_collect.setTextColor(getResources().getColor(R.color.item_border_color));
                        setCollectDrawable(R.mipmap.book_collect);
                        isCollect = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //根据收藏状态改变图标
    private boolean isCollect;
    /**
     * setCompoundDrawables draws nothing without bounds, so the icon gets its minimum size before
     * being placed above the button text.
     */
    private void setCollectDrawable(int resId) {
        Drawable top = getResources().getDrawable(resId);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        btn_collect.setCompoundDrawables(null, top, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    PlayRecordBean playRecordBean;
    /**
     * Child position within Menu_page, restored from history and saved back in onDestroy;
     * toLoadNext treats it as the next child to open.
     */
    private int secPosition = 0;
    /**
     * Child count of the current entry, refreshed by each paging call before it is compared.
     */
    int menuLevel2 = 0;

    /**
     * When the details have arrived, this saves history with Menu_page as the chapter id and
     * secPosition as lastPlayTime, the pair that selectHistoryRecode reads back. It then reports
     * browsing time from Constant.starttime to now, with the same tag and category text as the
     * click report. If the details never loaded, nothing is sent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailsData != null) {
            Constant.endtime = String.valueOf(System.currentTimeMillis());//游览时长结束时间

            //做历史添加
            addHistoryRecode(assetId, assetType, assetType, "", String.valueOf(detailsData.getRights_id()), detailsData.getCover(), detailsData.getTitle(),
                    String.valueOf(Menu_page), String.valueOf(secPosition));

            //关闭保存游览时长
            String title = detailsData.getTitle();
            String rightId = String.valueOf(detailsData.getRights_id());
            String categoryLabel = detailsData.getCategories().isEmpty() ? "" : detailsData.getCategories().get(0).getLabel();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < detailsData.getTags().size(); i++) {
                sb.append(detailsData.getTags().get(i)).append(",");
            }
            String tagText = sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";


            // The application context is passed rather than this activity, and the callback
            // ignores the result.
            OkGoHttpUtils.getBrowsingTimeRecordData(App.getAppContext(), assetId, assetType, Constant.starttime, Constant.endtime, tagText, categoryLabel, rightId, title, new onJsonCallBack() {
                @Override
                public void onCallBack(boolean success, long tag, String result) {
                }
            });
        }
        if (isWelcome) {
            //做正常finish
            finish();
        } else {
            finish();
        }

    }


    /**
     * Stores the reading position: chaptId and lastPlayTime carry Menu_page and secPosition as
     * strings, and the callback ignores the result.
     */
    private void addHistoryRecode(String assetId, String assetType, String label, String locationId, String rightsId, String cover, String title, String chaptId, String lastPlayTime) {

        OkGoHttpUtils.getAddHistory(BookReadActivity.this, assetId, assetType, label, locationId, rightsId, cover, title
                , chaptId, "0", "", lastPlayTime, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean success, long tag, String result) {
                    }
                });
    }
}
