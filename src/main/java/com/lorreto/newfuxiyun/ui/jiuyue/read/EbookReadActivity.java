/*
 * Shows a paged e-book reader for a TV-style screen. The book details passed in the launching
 * intent are turned into a chapter list, and each chapter is fetched over the network as a list of
 * HTML page strings drawn into one text view. Two counters drive reading: Menu_page is the chapter
 * and Content_page is the page within it. pageUp and pageDown step through pages and cross into
 * neighbouring chapters through initContent, whose asynchronous reply redraws the page. Popups for
 * contents, introduction, background and playback are placed differently in normal and full-screen
 * modes, using sizes measured on the first window focus.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.read;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.entity.BookContentBean;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.choice.entity.EbookDetailsEntity;
import com.lorreto.newfuxiyun.ui.jiuyue.CoverDataUtil;
import com.lorreto.newfuxiyun.ui.jiuyue.adapter.ReadMenuAdapter;
import com.lorreto.newfuxiyun.ui.jiuyue.model.BookChapterBean;
import com.lorreto.newfuxiyun.ui.jiuyue.model.CollBookBean;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：阅读页面
 */
public class EbookReadActivity extends BaseLifecycleActivity<HomepageViewModel> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private RelativeLayout rl;
    private TextView tv_bookname;
    private TextView tv_content;
    private TextView content_page;
    private TextView tv_page;

    /**
     * Sets tv_content's width in ems and is sent, with col_size, as string parameters of every
     * chapter-content request.
     */
    private int col_num = 40;
    private int col_size = 15;
    private DrawerLayout drawerLayout;
    /**
     * Zero-based index of the current chapter in chapterData; Menu_Max_page is the chapter count
     * set in initDate and bounds pageDown.
     */
    private int Menu_page = 0;
    private int Menu_Max_page = 0;
    /**
     * Zero-based page index into content; Content_Max_page is content.size() after a successful
     * load and 0 after a failed one.
     */
    private int Content_page = 0;
    private int Content_Max_page = 0;
    /**
     * Extra line spacing read once from tv_content on first window focus and reapplied by
     * changeSize in both modes.
     */
    private float txt_line;
    /**
     * Pages of the current chapter as HTML strings; it stays null until the first successful load,
     * which play() checks before use.
     */
    private List<String> content;
    private boolean isMenuShow = false;
    private boolean isMenuItemShow = false;
    /**
     * Visible size and position of rl recorded on first window focus; changeSize restores them,
     * and the normal-mode popups use height. They are 0 until that first focus.
     */
    private int width, height;
    private int top;
    private int left;
    private boolean isFullScreen;
    private int screenWidth, screenHeight;
    private RelativeLayout iv_load, iv_full, iv_introduce, iv_menu;
    private RelativeLayout full_load, full_full, full_introduce, full_menu, mImageshezhi, full_set;
    /**
     * isFirst makes the measurement in onWindowFocusChanged run once; focus mirrors whether rl
     * holds focus, and only then do D-pad up/down turn pages.
     */
    private boolean isFirst, focus;
    private ReadMenuAdapter adapter;
    private TvRecyclerView menuList;
    private LinearLayout full_setting, normal_setting;
    private PopupWindow menupopupWindow;
    private PopupWindow window, window1, windowPlay;
    /**
     * The three background choices in the settings popup; their index matches backgroundType and
     * drawables.
     */
    private ImageView[] imageViews;
    /**
     * -1 means no background was picked, so opening settings focuses no choice; being static, the
     * value is shared by every instance in the process.
     */
    public static int backgroundType = -1;
    private TextView bookred_pary;
    private Drawable[] drawables;
    private long time;
    private RelativeLayout play;
    private String catalogConName;
    private RelativeLayout read_up_page_ll, read_next_page_ll;
    private String introd;
    private ArrayList<BookChapterBean> chapterData;
    private CollBookBean collBookData;
    private EbookDetailsEntity mContent;
    private View setting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ebook_read;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The intent must carry an EbookDetailsEntity under "ebook_details"; both the chapter list
        // and the book data are derived from it.
        loadManager.showSuccess();//状态重置
        mContent = (EbookDetailsEntity) getIntent().getExtras().getSerializable("ebook_details");
        chapterData = CoverDataUtil.converChapterData(mContent);
        collBookData = CoverDataUtil.converBookData(mContent);
        isFirst = true;
        // The full screen size is the popup height in full-screen mode, since rl's measured height
        // is known only later.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Order matters: initView binds the views, onCreateMenu fills imageViews used by the
        // settings buttons, and initDate creates the contents adapter through initMenu before
        // selecting a chapter in it.
        initView();
        onCreateMenu();
        getHistory();
        initDate();//初始化数据
    }

    private void getHistory() {
    }

    /**
     * @des 初始化控件
     */

    private void initView() {
        rl = (RelativeLayout) findViewById(R.id.rl);
        setting = findViewById(R.id.setting);
        read_up_page_ll = (RelativeLayout) findViewById(R.id.read_up_page_ll);
        read_next_page_ll = (RelativeLayout) findViewById(R.id.read_next_page_ll);
        // Keeps focus in step with rl; requesting focus right away lets D-pad up/down turn pages
        // from the start.
        rl.setOnFocusChangeListener((view, hasFocus) -> {
            focus = hasFocus;
        });
        rl.requestFocus();
        tv_bookname = (TextView) findViewById(R.id.tv_bookname);
        drawerLayout = (DrawerLayout) findViewById(R.id.v4_drawerlayout);
        tv_content = (TextView) findViewById(R.id.tv_content);
        content_page = (TextView) findViewById(R.id.content_page);
        tv_page = (TextView) findViewById(R.id.tv_page);
        // A width of col_num ems, 40 by default, matches the column count the server is asked to
        // lay text out for.
        tv_content.setEms(col_num);
        tv_content.setTypeface(App.articleTypeFace);//设置字体
        //非全屏设置的控件
        iv_full = (RelativeLayout) findViewById(R.id.iv_full);
        iv_introduce = (RelativeLayout) findViewById(R.id.iv_introduce);
        iv_load = (RelativeLayout) findViewById(R.id.iv_load);
        iv_menu = (RelativeLayout) findViewById(R.id.iv_menu);
        //全屏设置的控件
        full_setting = (LinearLayout) findViewById(R.id.setting_2);
        normal_setting = (LinearLayout) findViewById(R.id.setting);
        // setting_2 holds views with the same ids as the normal bar, so these lookups are scoped
        // to it; the activity-level lookups above resolve to the normal bar's copies.
        full_full = (RelativeLayout) full_setting.findViewById(R.id.iv_full);
        full_menu = (RelativeLayout) full_setting.findViewById(R.id.iv_menu);
        full_introduce = (RelativeLayout) full_setting.findViewById(R.id.iv_introduce);
        full_load = (RelativeLayout) full_setting.findViewById(R.id.iv_load);
        full_set = (RelativeLayout) full_setting.findViewById(R.id.iv_set);

        // Resolved at activity level, so this is the normal bar's settings button; focus goes to
        // the image of the current background before the popup opens.
        mImageshezhi = (RelativeLayout) findViewById(R.id.iv_set);
        mImageshezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backgroundType == 0) {
                    imageViews[0].requestFocus();
                } else if (backgroundType == 1) {
                    imageViews[1].requestFocus();
                } else if (backgroundType == 2) {
                    imageViews[2].requestFocus();
                }
                showsetMenu(false);
            }
        });
        read_up_page_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageUp();
            }
        });
        read_next_page_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageDown();
            }
        });
        full_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backgroundType == 0) imageViews[0].requestFocus();
                else if (backgroundType == 1) imageViews[1].requestFocus();
                else if (backgroundType == 2) imageViews[2].requestFocus();
                showsetMenu(true);
            }
        });
        iv_introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIovd(false);
            }
        });
        full_introduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIovd(true);
            }
        });
        // Both playback buttons open the same popup; showPlayPop picks its placement from
        // isFullScreen, not from which button was pressed.
        iv_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPlayPop();
            }
        });
        full_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPlayPop();
            }
        });
    }

    /**
     * 创建设置弹窗
     */
    public void onCreateMenu() {
        View bookshop_popoly_right = View.inflate(this, R.layout.bookshop_popoly_right, null);
        // The popup is focusable so D-pad input goes to it; a non-null background together with
        // outside-touchable lets a touch outside it dismiss it.
        menupopupWindow = new PopupWindow(bookshop_popoly_right, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menupopupWindow.setOutsideTouchable(true);
        menupopupWindow.setTouchable(true);
        menupopupWindow.setBackgroundDrawable(new BitmapDrawable());

        MenuLisener(bookshop_popoly_right);
    }

    private void initDate() {
        // Title and introduction come from the first entry of getData(), so the details must hold
        // at least one entry.
        catalogConName = mContent.getData().get(0).getCatalogConName();
        tv_bookname.setText(catalogConName);
        introd = mContent.getData().get(0).getIntrod();

        initMenu();//初始化目录内容
        initListener();//设置按钮点击监听
        // An out-of-range Menu_page is reset to 0; with no chapters no content request is made,
        // but the list still marks index 0.
        if (chapterData.size() > 0) {
            Menu_Max_page = chapterData.size();
            if (Menu_page > (chapterData.size() - 1)) {
                Menu_page = 0;
            }
            initContent(Menu_page);//根据页码，改变内容
        }
        adapter.changeSelected(Menu_page);
    }


    /**
     * 设置按钮的点击事件
     */
    private void MenuLisener(View bookshop_popoly_right) {
        bookred_pary = (TextView) bookshop_popoly_right.findViewById(R.id.bookred_pary);
        bookred_pary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menupopupWindow.dismiss();
            }
        });
        // Slots 0, 1 and 2 line up with backgroundType values and with the arg1 sent to handlers.
        imageViews = new ImageView[3];
        imageViews[0] = (ImageView) bookshop_popoly_right.findViewById(R.id.iv_now);
        imageViews[1] = (ImageView) bookshop_popoly_right.findViewById(R.id.iv_black);
        imageViews[2] = (ImageView) bookshop_popoly_right.findViewById(R.id.iv_niu);
        drawables = new Drawable[3];
        drawables[0] = getResources().getDrawable(R.mipmap.dabai);
        drawables[1] = getResources().getDrawable(R.mipmap.shuimo);
        drawables[2] = getResources().getDrawable(R.mipmap.yangpizi);
        textbackground();
    }

    private void textbackground() {
        // The first choice sends what=1, which handlers treats as the plain page colour with white
        // text, leaving drawables[0] unused; the other two send what=2 with arg1 as the drawable
        // index. For example, tapping imageViews[2] sets backgroundType to 2 and gives rl
        // drawables[2] with black text.
        imageViews[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = 0;
                backgroundType = 0;
                handlers.sendMessage(msg);

            }
        });
        imageViews[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = 1;
                backgroundType = 1;
                handlers.sendMessage(msg);

            }
        });
        imageViews[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = 2;
                backgroundType = 2;
                handlers.sendMessage(msg);

            }
        });

    }

    /**
     * 显示设置界面
     *
     * @param isFullScreen
     */
    private void showsetMenu(boolean isFullScreen) {

        // The popup is first shown at the left edge and then moved and resized by update: in full
        // screen to x sm_120, y 0, width sm_400 and the screen height; otherwise to sm_232, sm_45
        // with rl's measured height.
        if (menupopupWindow != null) {
            menupopupWindow.showAtLocation(full_setting, Gravity.LEFT, 0, 0);
            if (isFullScreen) {
                menupopupWindow.update(getResources().getDimensionPixelSize(R.dimen.sm_120), 0, getResources().getDimensionPixelSize(R.dimen.sm_400), screenHeight);
            } else {
                menupopupWindow.update(getResources().getDimensionPixelSize(R.dimen.sm_232),
                        getResources().getDimensionPixelSize(R.dimen.sm_45),
                        getResources().getDimensionPixelSize(R.dimen.sm_400),
                        height);
            }
            isMenuShow = true;
            isMenuItemShow = false;
        }
    }

    /**
     * @des 初始化目录，创建PopupWindow
     */
    private void initMenu() {
        // Choosing an item restarts at page 0 of that chapter; this contents popup is dismissed by
        // reBuildData once the chapter's page has been drawn.
        View menuView = View.inflate(this, R.layout.layout_read_menu, null);
        menuList = (TvRecyclerView) menuView.findViewById(R.id.read_rv_menu);
        adapter = new ReadMenuAdapter(this);
        menuList.setAdapter(adapter);
        menuList.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                Content_page = 0;
                Menu_page = position;
                initContent(Menu_page);
            }
        });
        window = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 当界面焦点改变引发的事件
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sizes are read here, after layout, because views still measure 0 during initViews; later
        // focus changes skip this, so a full-screen resize of rl never overwrites the normal-mode
        // values.
        if (isFirst) {
            txt_line = tv_content.getLineSpacingExtra();
            Rect rect = new Rect();
            rl.getLocalVisibleRect(rect);
            height = rect.height();
            width = rect.width();
            left = rl.getLeft();
            top = rl.getTop();
        }
        isFirst = false;
    }

    /**
     * @desc 显示popuwindow
     */
    private void showMenu(boolean isFullScreen) {
        // Placed like the settings popup but at y sm_132 in normal mode; setSelection moves the
        // list to the chapter being read.
        if (window != null) {
            window.showAtLocation(normal_setting, Gravity.LEFT | Gravity.TOP, 0, 0);
            if (isFullScreen) {
                window.update(getResources().getDimensionPixelSize(R.dimen.sm_120), 0, getResources().getDimensionPixelSize(R.dimen.sm_400), screenHeight);
            } else {
                window.update(getResources().getDimensionPixelSize(R.dimen.sm_232),
                        getResources().getDimensionPixelSize(R.dimen.sm_132),
                        getResources().getDimensionPixelSize(R.dimen.sm_400),
                        height);
            }
            menuList.setSelection(Menu_page);
        } else {
            Toast.makeText(this, "内容未加载完成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示简介
     *
     * @param isFullScreen
     */
    private void showIovd(boolean isFullScreen) {
        // Uses the same placement as the contents popup; when window1 is null only a toast
        // appears.
        if (window1 != null) {
            window1.showAtLocation(full_setting, Gravity.LEFT | Gravity.TOP, 0, 0);
            if (isFullScreen) {
                window1.update(getResources().getDimensionPixelSize(R.dimen.sm_120), 0, getResources().getDimensionPixelSize(R.dimen.sm_400), screenHeight);
            } else {
                window1.update(getResources().getDimensionPixelSize(R.dimen.sm_232),
                        getResources().getDimensionPixelSize(R.dimen.sm_132),
                        getResources().getDimensionPixelSize(R.dimen.sm_400),
                        height);
            }
        } else {
            Toast.makeText(this, "内容未加载完成", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 初始化内容信息
     * @des 初始化内容信息
     */
    private void initContent(int pos) {
        // The label is 1-based and changes before the reply arrives: pos 2 of 10 chapters shows
        // 第3章 共10章. Callers reset Content_page first, so the new chapter opens at its first page.
        String id = chapterData.get(pos).getLink();
        tv_page.setText("第" + (pos + 1) + "章" + "   共" + Menu_Max_page + "章");

        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("http://api.reader.example:8086/rest/2.0/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService mApiService = mRetrofit.create(ApiService.class);
        // The chapter link and the two layout numbers, for example "15" and "40", are the request
        // parameters; the server returns the chapter already split into pages.
        Flowable<BookContentBean> ebookContent = mApiService.getEbookContent(id, String.valueOf(col_size), String.valueOf(col_num));
        Log.e("BookContentBean"," "+id+" "+String.valueOf(col_size)+" "+String.valueOf(col_num));
        // Wrapping the single source in concatArray just re-emits it; the request runs on the IO
        // scheduler and the callbacks on the main thread, where views can be touched.
        Flowable.concatArray(ebookContent).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BookContentBean>() {
                    @Override
                    public void onSuccess(BookContentBean mBookContentBean) {
                        Log.e("EbookReadActivity","电子书内容"+new Gson().toJson(mBookContentBean));
                        // Pages come from the first data entry; Content_page is then drawn,
                        // normally 0 for a freshly loaded chapter.
                        content = mBookContentBean.getData().get(0).getChapterContent();
                        Content_Max_page = content.size();
                        reBuildData(Content_page);

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // On failure the previous chapter's pages and text are cleared, so
                        // paging continues from the chapter that Menu_page and the label show.
                        Log.e("EbookReadActivity","电子书内容失败!"+msg);
                        content = new ArrayList<>();
                        Content_Max_page = 0;
                        tv_content.setText("");
                        content_page.setText("");
                        Toast.makeText(EbookReadActivity.this, "章节内容加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * page must lie in [0, content.size()); the page is parsed as HTML, the counter is updated,
     * and the contents popup is dismissed, which has no effect when it is not showing.
     */
    private void reBuildData(int page) {
        StringBuilder sb = new StringBuilder();
        Log.e("reBuildData", "电子书内容数据" + Html.fromHtml(content.get(page)).toString());
        tv_content.setText(Html.fromHtml(content.get(page)));
        reFreshPage(page);
        window.dismiss();
    }

    private void reFreshPage(int page) {
        // Shown 1-based: page 0 of a 12-page chapter reads 第 1/12 页.
        content_page.setText("第 " + (page + 1) + "/" + Content_Max_page + " 页");
    }

    private void initListener() {
        drawerLayout.addDrawerListener(drawerListener);
        // The full-screen bar's full button also toggles the left drawer after changing size,
        // while the normal bar's button only changes size.
        iv_full.setOnClickListener(v -> {

            changeSize(!isFullScreen);
        });
        full_full.setOnClickListener(v -> {

            changeSize(!isFullScreen);
            showDrawerLayout();
        });
        iv_menu.setOnClickListener(v -> {
            showMenu(false);
        });
        full_menu.setOnClickListener(v -> {
            showMenu(true);
        });
    }

    private void changeSize(boolean full) {
        if (full) {
            normal_setting.setVisibility(View.INVISIBLE);
            isFullScreen = true;
            // Full screen enlarges rl by 100 by 150 pixels, centred with margins: a measured 1000
            // by 600 box becomes 1100 by 750. Both branches set the same spacing and 22sp text, so
            // only the box changes.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width + 100, height + 150);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.leftMargin = (int) (left - getResources().getDimension(R.dimen.sm_20));
            layoutParams.topMargin = top + 80;
            rl.setLayoutParams(layoutParams);
            tv_content.setLineSpacing(txt_line, 1.0f);
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else {
            normal_setting.setVisibility(View.VISIBLE);
            isFullScreen = false;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            rl.setLayoutParams(layoutParams);
            tv_content.setLineSpacing(txt_line, 1.0f);
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        // Focus returns to the reading area so D-pad up/down turn pages again after the toggle.
        rl.requestFocus();
    }

    /**
     * @desc 上一页
     */
    private void pageUp() {
        // Before the first page of a chapter it loads the previous chapter at its first page, not
        // its last: Menu_page 3 with Content_page 0 becomes chapter 2, page 0.
        if (Content_page > 0) {
            Content_page--;
            reBuildData(Content_page);
        } else {
            if (Menu_page > 0) {
                Content_page = 0;
                Menu_page = Menu_page - 1;
                initContent(Menu_page);
            } else {
                Toast.makeText(this, "已到达第一章", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * @desc 下一页
     */
    private void pageDown() {
        // With 12 pages, page index 11 gives 12 < 12, so the next chapter is loaded instead; after
        // a failed load Content_Max_page is 0, so the next press moves straight on.
        if (Content_page + 1 < Content_Max_page) {
            Content_page++;
            reBuildData(Content_page);
        } else {
            if (Menu_page + 1 < Menu_Max_page) {
                Content_page = 0;
                Menu_page = Menu_page + 1;
                initContent(Menu_page);
            } else {
                Toast.makeText(this, "已到达最后一章", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * 显示drawerLayout
     */
    private void showDrawerLayout() {
        // Toggles the left drawer; drawerListener then moves focus into it or back to rl.
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }




    /**
     * 实体按键-down事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open drawer, then leaves full screen, each consuming the
                // key; only otherwise does it reach showBackDialog and super.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    return true;
                }
                if (isFullScreen) {
                    changeSize(false);
                    return true;
                }
                showBackDialog();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:

                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Right opens or closes the drawer only in full screen, where the settings bar
                // lives in the drawer.
                if (isFullScreen) {
                    showDrawerLayout();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Paging keys act only while rl has focus, so moving through setting buttons does
                // not turn pages; the event is still passed to super afterwards.
                if (focus) {
                    pageUp();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (focus) {
                    pageDown();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 and 2 turn a page back or forward; what 3 jumps to the chapter index in
            // msg.obj, which must be an Integer, starting at its first page. Exceptions are
            // printed and dropped.
            switch (msg.what) {
                case 1:
                    try {
                        pageUp();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        pageDown();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        Content_page = 0;
                        Menu_page = (int) msg.obj;
                        initContent(Menu_page);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Finishing playback advances the reader by one page, or into the next chapter.
        pageDown();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(this, "播放音频失败，请重新尝试", Toast.LENGTH_LONG).show();
        bookstart_type = false;
        mp.release();
        // Returning true marks the error as handled, so the player does not go on to call
        // onCompletion and turn the page.
        return true;
    }

    private MediaPlayer mp;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            // The player is released only if one was created.
            mp.release();
        }
    }

    private void showBackDialog() {

    }

    private Boolean bookstart_type = false;
    private void showPlayPop() {

        // Same placement as the other popups, but at sm_267, sm_165 in normal mode.
        if (windowPlay != null) {
            windowPlay.showAtLocation(full_setting, Gravity.LEFT | Gravity.TOP, 0, 0);
            if (isFullScreen) {
                windowPlay.update(getResources().getDimensionPixelSize(R.dimen.sm_120), 0, getResources().getDimensionPixelSize(R.dimen.sm_400), screenHeight);
            } else {
                windowPlay.update(
                        getResources().getDimensionPixelSize(R.dimen.sm_267),
                        getResources().getDimensionPixelSize(R.dimen.sm_165),
                        getResources().getDimensionPixelSize(R.dimen.sm_400),
                        height);
            }
        } else {
            Toast.makeText(this, "内容未加载完成", Toast.LENGTH_SHORT).show();
        }
    }



    private void play() {
        // bookstart_type toggles: when idle, the current page's text has <br> turned into line
        // breaks and the flag is set; with no pages a toast is shown. When active, any player is
        // released and the flag cleared.
        if (!bookstart_type) {//播放
            StringBuilder content1 = new StringBuilder();
            if (content != null && content.size() > 0) {
                content1.append(content.get(Content_page).replaceAll("<br>", "\n"));
                bookstart_type = true;
            } else {
                Toast.makeText(this, "当前没有文本内容", Toast.LENGTH_LONG).show();
                bookstart_type = false;
            }
        } else {//停止
            if (mp != null) {
                mp.release();
            }
            bookstart_type = false;
        }
    }


    public Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 2 puts the chosen drawable behind the text with black text; any other value
            // restores the page colour with white text.
            if (msg.what == 2) {
                tv_content.setTextColor(getResources().getColor(R.color.black));
                rl.setBackground(drawables[msg.arg1]);
            } else {
                rl.setBackgroundColor(getResources().getColor(R.color.page_bg));
                tv_content.setTextColor(getResources().getColor(R.color.white));
            }


        }
    };

    private List<String> freeIdList;
    private boolean isFree = true;
    int location[] = new int[2];

    /**
     * Focus follows the drawer: into its full-screen button when it opens, back to rl when it
     * closes, so D-pad paging resumes.
     */
    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            full_full.requestFocus();
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            rl.requestFocus();
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    };

    /**
     * Leaving through the back area ends the activity directly, without the back-key steps in
     * onKeyDown.
     */
    @OnClick({R.id.read_back_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.read_back_rl:
                finish();
                break;
        }
    }
}
