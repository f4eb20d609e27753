/*
 * Shows one topic's catalog of assets on a TV-style screen. There is a menu of navigation entries,
 * tabs for all resources, video, e-books, journals, relics and paintings, and either a sectioned
 * overview or a paged grid of results. initViews reads the launch extras, and getColumnData
 * fetches the menu entries before SearchContent loads the overview and sorts it into five small
 * grids inside the NestedScrollView. Choosing one asset type switches to columnTvRecyclerView,
 * which SearchClassicContent or SearchD3dClassicContent fill page by page using the shared
 * pageIndex, allPage, contentAdapter and saved result lists. Clicks on result items go through
 * intentDetails to the matching screen, and many visibility and tab-selection changes go through
 * the handler's message codes.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ColumnBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.TopicIdBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.book.adapter.LibraryMenuListAdapter;
import com.lorreto.newfuxiyun.ui.search.SearchActivity;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.view.RecyclerViewNoBugGridLayoutManager;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ScreenUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

public class ColumnListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "分类页面";
    @BindView(R.id.btn_back)
    ImageView btn_back;
    /**
     * The six tab TextViews all route to onClick, and the handler's tab codes keep exactly one of
     * them in the selected state.
     */
    @BindView(R.id.tv_column_all)//全部资源
            TextView tv_column_all;
    @BindView(R.id.tv_column_video)//视频/课程
            TextView tv_column_video;
    @BindView(R.id.tv_column_book)//电子书
            TextView tv_column_book;
    @BindView(R.id.tv_column_pdf)//期刊
            TextView tv_column_pdf;
    @BindView(R.id.tv_column_d3d)//文物
            TextView tv_column_d3d;
    @BindView(R.id.tv_column_art)//字画
            TextView tv_column_art;
    /**
     * Holds the all-resources overview with its five per-type grids; SearchContent shows it, and
     * handler codes 1000, 1002 and 1003 hide it when the paged grid or the empty tips take over.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Horizontal menu of navigation entries, filled by getColumnData; its clicks, handled in
     * setListener, re-run the current kind of search for the chosen entry.
     */
    @BindView(R.id.column_menu)
    TvRecyclerView2 column_menu;
    /**
     * column_select_bottom_icon is shown when all_cloumn is clicked and hidden when a menu entry
     * is clicked.
     */
    @BindView(R.id.column_select_bottom_icon)
    View column_select_bottom_icon;
    @BindView(R.id.fenlei_linear)
    LinearLayout fenlei_linear;
    /**
     * The five more buttons share onClick cases with their tabs, so pressing one acts exactly like
     * selecting that tab; set*Data shows each one only when its section holds more items than its
     * threshold.
     */
    @BindView(R.id.column_more_video)
    LinearLayout column_more_video;
    @BindView(R.id.column_more_book)
    LinearLayout column_more_book;
    @BindView(R.id.column_more_pdf)
    LinearLayout column_more_pdf;
    @BindView(R.id.column_more_d3d)
    LinearLayout column_more_d3d;
    @BindView(R.id.column_more_art)
    LinearLayout column_more_art;
    /**
     * The five overview grids; SearchContent fills them through setVideoData, setBookData,
     * setPdfData, setD3dData and setArtData.
     */
    @BindView(R.id.column_video_result)
    RecyclerView column_video_result;
    @BindView(R.id.column_book_result)
    RecyclerView column_book_result;
    @BindView(R.id.column_pdf_result)//期刊
            RecyclerView column_pdf_result;
    @BindView(R.id.column_3d_result)//文物
            RecyclerView column_3d_result;
    @BindView(R.id.column_art_result)//字画
            RecyclerView column_art_result;
    /**
     * Paged grid used once a single asset type is chosen; it is fed by SearchClassicContent or
     * SearchD3dClassicContent and shows saveAllResultList or saveArtAllResultList through
     * contentAdapter.
     */
    @BindView(R.id.columnTvRecyclerView)
    TvRecyclerView2 columnTvRecyclerView;
    /**
     * classic_cotent_layout wraps the paged grid; its top padding switches between 250 and 0 as
     * the grid's scroll listener shows or hides the top menu.
     */
    @BindView(R.id.classic_cotent_layout)
    LinearLayout classic_cotent_layout;
    @BindView(R.id.btn_column_search)//搜索
            Button btn_column_search;
    /**
     * Empty-state tips, shown when an overview search returns no items or when handler code 1003
     * is sent.
     */
    @BindView(R.id.column_text_tips)
    RelativeLayout column_text_tips;
    @BindView(R.id.type_linear)
    LinearLayout type_linear;
    @BindView(R.id.all_cloumn)
    RelativeLayout all_cloumn;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Each ll_ and rl_ pair belongs to one overview section: SearchContent shows ll_ when that
     * type has items, and shows rl_ unless the label is 全部分类 (all categories) while a single type
     * is selected.
     */
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.ll_book)
    LinearLayout ll_book;
    @BindView(R.id.rl_book)
    RelativeLayout rl_book;
    @BindView(R.id.ll_pdf)
    LinearLayout ll_pdf;
    @BindView(R.id.rl_pdf)
    RelativeLayout rl_pdf;
    @BindView(R.id.ll_3d)
    LinearLayout ll_3d;
    @BindView(R.id.rl_d3d)
    RelativeLayout rl_d3d;
    @BindView(R.id.ll_art)
    LinearLayout ll_art;
    @BindView(R.id.rl_art)
    RelativeLayout rl_art;
    /**
     * Adapter of column_menu; it is given the selected entry's name through changeSelectClassic,
     * and an empty string when all_cloumn is clicked.
     */
    LibraryMenuListAdapter columnMenuListAdapter;
    /**
     * Menu entries that getColumnData builds from items with nav_type "0"; this stays null until
     * that response arrives, so every lookup by menuCurrentIndex depends on it.
     */
    List<RedData> columnTitleList;
    private String column_text = "";

    /**
     * The five overview lists are refilled in place by SearchContent; each is the same object
     * handed to its grid's adapter and click listener, so clicks read the current contents.
     */
    private List<RedData> videoResultList = new ArrayList<>();
    private List<RedData> bookResultList = new ArrayList<>();
    private List<RedData> pdfResultList = new ArrayList<>();
    private List<RedData> column3DResultList = new ArrayList<>();
    private List<RedData> columnArtesultList = new ArrayList<>();
    /**
     * Category ids sent by the tab handlers: cateId (every menu id) under 全部分类, otherwise the
     * current entry's nav_id.
     */
    private String cloumnData = "";
    /**
     * Asset type filter sent with searches; "0;2;3;4" means all four types and selects overview
     * mode, while the tabs set one code, with relics and paintings both using "3".
     */
    private String typeData = "0;2;3;4";
    /**
     * Rewritten before every request: 100 in overview or 全部分类 mode, 12 for plain single-type
     * pages, 200 for relic and painting pages.
     */
    private int pageRows = 12;
    /**
     * The 1-based page requested next; every reset sets it to 1, and the load-more listeners raise
     * it while it is below allPage.
     */
    private int pageIndex = 1;
    /**
     * Taken from the response's getPageSize() and used as the page count. With allPage 3, pages 1,
     * 2 and 3 are fetched, and then load-more stops.
     */
    private int allPage = 1;
    /**
     * The item list of the latest overview response; the menu click handler clears it in place.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> allResultList;
    /**
     * Items of the paged grid in every mode except 字画 (paintings). SearchClassicContent replaces
     * it with the first page's list, and SearchD3dClassicContent appends the relics it finds.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> saveAllResultList = new ArrayList<>();
    /**
     * Raw page from the latest SearchD3dClassicContent response, cleared before each such request.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> categoryResultList;
    RedGeneMenuContent categoryContent;
    /**
     * A null value means the next single-type response builds a new layout manager and adapter,
     * which is why every reset sets it to null.
     */
    CoumnLoadMoreAdapter contentAdapter;
    /**
     * Items with typed "1" collected by SearchD3dClassicContent for 字画 mode; it is cleared only
     * when page 1 is requested.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> saveArtAllResultList = new ArrayList<>();
    /**
     * Label of the current tab (全部分类, 视频, 电子书, 期刊, 文物 or 字画). It chooses between the two
     * single-type searches and which saved list grid clicks read.
     */
    String cateType = "全部分类";
    boolean isClickAllCloumn = false;
    /**
     * Details of the last asset resolved by getContentDetails.
     */
    ContentDetailsBean.DataBean detailsData;
    private FrameLayout layout_column_top_menu;
    /**
     * Top menu views looked up in init; handler codes 1004 and 1005 swap layout_column_top_menu
     * and show_menu.
     */
    private LinearLayout show_menu_ll, column_top_menu_ll;
    private TextView show_menu;
    /**
     * getColumnData appends every kept nav id plus ";" to this builder, and nothing in this class
     * resets it.
     */
    private StringBuilder mMessage = new StringBuilder();
    /**
     * Index of the selected entry in columnTitleList. It starts from the "currentIndex" extra,
     * getColumnData replaces it with the entry matching navName, and menu clicks set it.
     */
    private int menuCurrentIndex;
    private String topicId;
    /**
     * navId and navName describe the current entry; navName becomes 全部分类 after all_cloumn is
     * clicked and must never be null, because the tab handlers call navName.equals.
     */
    private String navId;
    private String navName;
    /**
     * Stored from the extras; SearchContent and the other searches declare a parameter of the same
     * name, which hides this field inside them.
     */
    private String label;
    /**
     * Every kept menu id, each followed by ";": ids 11 and 12 give "11;12;". It is used as the
     * category filter under 全部分类.
     */
    String cateId;
    /**
     * Data parsed from the "columnList" extra in initViews.
     */
    List<ColumnBean.DataBeanX> childrenBeans;
    private TranslateAnimation translateAniShow;
    private TranslateAnimation translateAniHide;
    /**
     * top_box and sliding_box are the two parents that the grid's scroll listener moves the view
     * in A between.
     */
    private RelativeLayout top_box;
    private LinearLayout sliding_box;
    private HorizontalScrollView A;

    @Override
    public int getLayoutId() {
        return R.layout.activity_column_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // getExtras() returns null when no extras were passed, so the launching Intent must carry
        // currentIndex, topicId, navId, navName, label and columnList.
        Bundle bundle = intent.getExtras();
        menuCurrentIndex = bundle.getInt("currentIndex");
        topicId = bundle.getString("topicId");
        navId = bundle.getString("navId");
        navName = bundle.getString("navName");
        label = bundle.getString("label");
        String json = bundle.getString("columnList");
        // Gson returns null for a null string, so a missing columnList extra fails at getData.
        ColumnBean columnBean = new Gson().fromJson(json, ColumnBean.class);
        childrenBeans = columnBean.getData();
        btn_back.setOnClickListener(this);
        btn_column_search.setOnClickListener(this);
        tv_column_all.setOnClickListener(this);
        tv_column_video.setOnClickListener(this);
        tv_column_book.setOnClickListener(this);
        tv_column_pdf.setOnClickListener(this);
        tv_column_d3d.setOnClickListener(this);
        tv_column_art.setOnClickListener(this);
        all_cloumn.setOnClickListener(this);
        column_more_video.setOnClickListener(this);
        column_more_book.setOnClickListener(this);
        column_more_d3d.setOnClickListener(this);
        column_more_art.setOnClickListener(this);
        column_more_pdf.setOnClickListener(this);
        // Focus starts on the all-resources tab, and message 1 marks it selected once the looper
        // handles it, matching the initial typeData "0;2;3;4".
        tv_column_all.requestFocus();
        handler.sendEmptyMessage(1);
        // init must run before the callbacks set up by listener fire, because they use
        // layout_column_top_menu, A, sliding_box and top_box, which init looks up.
        init();
        listener();
        setListener();
        // Starts the asynchronous menu request; the first SearchContent call happens only inside
        // its callback.
        getColumnData();
        // getLayoutTransition returns null unless the layout gives fenlei_linear a
        // LayoutTransition, so this step relies on that. The API 16 check guards
        // enableTransitionType, and CHANGING animates size changes as sections show or hide.
        if (Build.VERSION.SDK_INT >= 16) {
            ViewGroup container = findViewById(R.id.fenlei_linear);
            container.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
        // With nested scrolling off, the five grids do not scroll on their own; the
        // NestedScrollView scrolls them as one page, and its scroll listener sees every movement.
        column_video_result.setNestedScrollingEnabled(false);
        column_book_result.setNestedScrollingEnabled(false);
        column_pdf_result.setNestedScrollingEnabled(false);
        column_3d_result.setNestedScrollingEnabled(false);
        column_art_result.setNestedScrollingEnabled(false);

    }

    /**
     * Fetches the topic's navigation entries and builds the menu from entries with nav_type "0".
     * It then derives menuCurrentIndex and cateId and runs the first overview search for navId.
     */
    private void getColumnData() {
        String myUrl = "http://api.catalog.example:51317/api/data/topic";
        OkGoHttpUtils.getZhuanData(this, myUrl, topicId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean status, long responseTime, String response) {
                // With status false, or a result code other than "00000000", nothing is built and
                // no search starts, so columnTitleList stays null.
                if (status) {
                    TopicIdBean topicIdBean = new Gson().fromJson(response, TopicIdBean.class);
                    if (topicIdBean.getResultCode().equals("00000000")) {
                        columnTitleList = new ArrayList<>();
                        for (int i = 0; i < topicIdBean.getData().getData().size(); i++) {
                            RedData redData = new RedData();
                            // Entries with other nav_type values are skipped, so menu positions
                            // count only the kept entries.
                            if (topicIdBean.getData().getData().get(i).getNav_type().equals("0")) {
                                redData.setNav_id(topicIdBean.getData().getData().get(i).getNav_id());
                                redData.setNav_name(topicIdBean.getData().getData().get(i).getNav_name());
                                columnTitleList.add(redData);
                            }
                        }
                        // The last entry whose name equals navName wins; if none matches,
                        // menuCurrentIndex keeps the currentIndex extra.
                        for (int i = 0; i < columnTitleList.size(); i++) {
                            if (columnTitleList.get(i).getNav_name().equals(navName)) {
                                menuCurrentIndex = i;
                            }
                            // cateId is re-read after each append, so after the loop it holds
                            // every kept id, for example "11;12;" for ids 11 and 12.
                            cateId = (mMessage.append(columnTitleList.get(i).getNav_id().concat(";"))).toString();

                        }
                        // A new menu adapter is built for each response using the application
                        // context, then told which entry to highlight by name.
                        columnMenuListAdapter = new LibraryMenuListAdapter(App.getAppContext());
                        columnMenuListAdapter.setDatas(columnTitleList);
                        column_menu.setSpacingWithMargins(10, 10);
                        column_menu.setAdapter(columnMenuListAdapter);
                        columnMenuListAdapter.changeSelectClassic(navName);
                        // Indexes 0 through 7 leave the menu at its start; only higher ones call
                        // scrollToPosition.
                        if (menuCurrentIndex > 7) {
                            column_menu.scrollToPosition(menuCurrentIndex);
                        }
                        // The first search uses navId from the extras rather than an id found in
                        // the list, and typeData is still "0;2;3;4", so it loads the overview.
                        SearchContent(navName, navId, typeData);
                    }
                }
            }
        });
    }

    /**
     * Loads the overview with one request and splits the items into five per-type lists that feed
     * the small grids, then sets each section's visibility. label and cateType here are
     * parameters; cateType is sent as the type filter.
     */
    private void SearchContent(String label, String cateId, String cateType) {
        // For example, coming from tv_column_all, typeData is "0;2;3;4", so 100 rows are
        // requested; otherwise 12.
        if (cloumnData.equals("全部分类") || typeData.equals("0;2;3;4")) { //全部分类 || 全部资源
            pageRows = 100; //一页拉取100条数据
        } else {
            pageRows = 12;
        }
        // Constant.Log_Third holds the current label, and onDestroy resets it to an empty string.
        Constant.Log_Third = label;
        OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.catalog.example:51317/api/search/v1", pageRows, pageIndex, cateId, cateType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean status, long responseTime, String response) {
                Log.i(TAG, "Json: " + response);
                if (status) {
                    // Lists are cleared only when status is true, before parsing, so a failed
                    // request leaves the previous overview as it was, while a result-code mismatch
                    // still empties the lists.
                    if (videoResultList != null && videoResultList.size() > 0) {
                        videoResultList.clear();
                    }
                    if (bookResultList != null && bookResultList.size() > 0) {
                        bookResultList.clear();
                    }
                    if (pdfResultList != null && pdfResultList.size() > 0) {
                        pdfResultList.clear();
                    }
                    if (column3DResultList != null && column3DResultList.size() > 0) {
                        column3DResultList.clear();
                    }
                    if (columnArtesultList != null && columnArtesultList.size() > 0) {
                        columnArtesultList.clear();
                    }
                    // A null response body or a null result code would throw at
                    // getResultCode().equals.
                    RedGeneMenuContent redGeneContent = new Gson().fromJson(response, RedGeneMenuContent.class);
                    if (redGeneContent.getResultCode().equals("00000000")) {
                        //全部分类
                        allResultList = redGeneContent.getData().getPageDataList();
                        if (allResultList != null && allResultList.size() > 0) {
                            loadManager.showSuccess();
                            column_text_tips.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            // Each item is copied into a RedData by asset_type: "0" video, "2"
                            // e-book, "3" split by typed, "4" journal, and other types are
                            // dropped. LayoutType is "1" for video, "2" for books and journals,
                            // and "3" for relics and paintings.
                            for (int i = 0; i < allResultList.size(); i++) {
                                if (allResultList.get(i).getAsset_type().equals("0")) {  //视频/课程
                                    RedData redData = new RedData();
                                    redData.setLayoutType("1");
                                    redData.setTitle(allResultList.get(i).getTitle());
                                    redData.setImg(allResultList.get(i).getCover());
                                    redData.setAsset_id(allResultList.get(i).getAsset_id());
                                    redData.setAsset_type(allResultList.get(i).getAsset_type());
                                    redData.setAllow_free(allResultList.get(i).getAllow_free());
                                    redData.setBind_vip(allResultList.get(i).getBind_vip());
                                    redData.setPrice(allResultList.get(i).getPrice());
                                    redData.setViewType(1);
                                    videoResultList.add(redData);
                                    // The set*Data call runs for every added item, building a new
                                    // layout manager and adapter each time; the last call for a
                                    // type leaves its grid bound to the full list.
                                    setVideoData(videoResultList);
                                } else if (allResultList.get(i).getAsset_type().equals("2")) { //电子书
                                    RedData redData = new RedData();
                                    redData.setLayoutType("2");
                                    redData.setTitle(allResultList.get(i).getTitle());
                                    redData.setImg(allResultList.get(i).getCover());
                                    redData.setAsset_id(allResultList.get(i).getAsset_id());
                                    redData.setAsset_type(allResultList.get(i).getAsset_type());
                                    redData.setAllow_free(allResultList.get(i).getAllow_free());
                                    redData.setBind_vip(allResultList.get(i).getBind_vip());
                                    redData.setPrice(allResultList.get(i).getPrice());
                                    redData.setViewType(1);
                                    bookResultList.add(redData);
                                    setBookData(bookResultList);
                                } else if (allResultList.get(i).getAsset_type().equals("3")) { //文物 / 字画
                                    RedData redData = new RedData();
                                    // Items with typed "1" go to the painting list and all others
                                    // to the relic list; a null typed throws here.
                                    if (allResultList.get(i).getTyped().equals("1")) {
                                        redData.setLayoutType("3");
                                        redData.setTitle(allResultList.get(i).getTitle());
                                        redData.setImg(allResultList.get(i).getCover());
                                        redData.setAsset_id(allResultList.get(i).getAsset_id());
                                        redData.setAsset_type(allResultList.get(i).getAsset_type());
                                        redData.setAllow_free(allResultList.get(i).getAllow_free());
                                        redData.setBind_vip(allResultList.get(i).getBind_vip());
                                        redData.setPrice(allResultList.get(i).getPrice());
                                        redData.setTyped(allResultList.get(i).getTyped());
                                        redData.setViewType(1);
                                        columnArtesultList.add(redData);
                                        setArtData(columnArtesultList);
                                    } else {
                                        redData.setLayoutType("3");
                                        redData.setTitle(allResultList.get(i).getTitle());
                                        redData.setImg(allResultList.get(i).getCover());
                                        redData.setAsset_id(allResultList.get(i).getAsset_id());
                                        redData.setAsset_type(allResultList.get(i).getAsset_type());
                                        redData.setAllow_free(allResultList.get(i).getAllow_free());
                                        redData.setBind_vip(allResultList.get(i).getBind_vip());
                                        redData.setPrice(allResultList.get(i).getPrice());
                                        redData.setTyped(allResultList.get(i).getTyped());
                                        redData.setViewType(1);
                                        column3DResultList.add(redData);
                                        setD3dData(column3DResultList);
                                    }
                                } else if (allResultList.get(i).getAsset_type().equals("4")) {  //期刊
                                    RedData redData = new RedData();
                                    redData.setLayoutType("2");
                                    redData.setTitle(allResultList.get(i).getTitle());
                                    redData.setImg(allResultList.get(i).getCover());
                                    redData.setAsset_id(allResultList.get(i).getAsset_id());
                                    redData.setAsset_type(allResultList.get(i).getAsset_type());
                                    redData.setAllow_free(allResultList.get(i).getAllow_free());
                                    redData.setBind_vip(allResultList.get(i).getBind_vip());
                                    redData.setPrice(allResultList.get(i).getPrice());
                                    redData.setViewType(1);
                                    pdfResultList.add(redData);
                                    setPdfData(pdfResultList);
                                }
                            }

                            // Each section shows ll_ when its list has items. rl_ shows too,
                            // except when label is 全部分类 and typeData is a single type, e.g. label
                            // 全部分类 with typeData "0" hides rl_video.
                            if (videoResultList != null && videoResultList.size() > 0) {
                                ll_video.setVisibility(View.VISIBLE);
                                if (label.equals("全部分类")) {
                                    if (typeData.equals("0;2;3;4")) {
                                        rl_video.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_video.setVisibility(View.GONE);
                                    }
                                } else {
                                    rl_video.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ll_video.setVisibility(View.GONE);
                                rl_video.setVisibility(View.GONE);
                            }
                            if (bookResultList != null && bookResultList.size() > 0) {
                                ll_book.setVisibility(View.VISIBLE);
                                if (label.equals("全部分类")) {
                                    if (typeData.equals("0;2;3;4")) {
                                        rl_book.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_book.setVisibility(View.GONE);
                                    }
                                } else {
                                    rl_book.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ll_book.setVisibility(View.GONE);
                                rl_book.setVisibility(View.GONE);
                            }
                            if (column3DResultList != null && column3DResultList.size() > 0) {
                                ll_3d.setVisibility(View.VISIBLE);
                                if (label.equals("全部分类")) {
                                    if (typeData.equals("0;2;3;4")) {
                                        rl_d3d.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_d3d.setVisibility(View.GONE);
                                    }
                                } else {
                                    rl_d3d.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ll_3d.setVisibility(View.GONE);
                                rl_d3d.setVisibility(View.GONE);
                            }
                            if (columnArtesultList != null && columnArtesultList.size() > 0) {
                                ll_art.setVisibility(View.VISIBLE);
                                if (label.equals("全部分类")) {
                                    if (typeData.equals("0;2;3;4")) {
                                        rl_art.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_art.setVisibility(View.GONE);
                                    }
                                } else {
                                    rl_art.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ll_art.setVisibility(View.GONE);
                                rl_art.setVisibility(View.GONE);
                            }
                            if (pdfResultList != null && pdfResultList.size() > 0) {
                                ll_pdf.setVisibility(View.VISIBLE);
                                if (label.equals("全部分类")) {
                                    if (typeData.equals("0;2;3;4")) {
                                        rl_pdf.setVisibility(View.VISIBLE);
                                    } else {
                                        rl_pdf.setVisibility(View.GONE);
                                    }
                                } else {
                                    rl_pdf.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ll_pdf.setVisibility(View.GONE);
                                rl_pdf.setVisibility(View.GONE);
                            }

                        } else {
                            // No items at all: the tips are shown and the overview is hidden.
                            column_text_tips.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);
                        }
                    } else {
                        // A result-code mismatch shows the 暂无数据 (no data) toast.
                        ToastUtils.showToast("暂无数据");
                    }
                }
            }
        });
    }

    /**
     * Binds videos to a 4-column grid and shows the more button when there are more than 8 items,
     * i.e. more than two rows: 9 videos show it, 8 do not.
     */
    private void setVideoData(List<RedData> videoResultList) {
        if (videoResultList != null && videoResultList.size() > 0) {
            column_text_tips.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (videoResultList.size() > 8) {
                column_more_video.setVisibility(View.VISIBLE);
            } else {
                column_more_video.setVisibility(View.GONE);
            }
            RecyclerViewNoBugGridLayoutManager layoutManager = new RecyclerViewNoBugGridLayoutManager(ColumnListActivity.this, 4); //每行几列数
            column_video_result.setLayoutManager(layoutManager);  //列表排列方式
            CrushAdapter crushAdapter = new CrushAdapter(ColumnListActivity.this, videoResultList, typeData);
            column_video_result.setAdapter(crushAdapter);  //建立数据适配
            // The listener indexes the list it was given, which is the field videoResultList, so a
            // click uses whatever that list holds at click time.
            crushAdapter.setOnItemClickListener(new CrushAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    intentDetails(videoResultList.get(position).getAsset_id(), videoResultList.get(position).getAsset_type());
                }
            });
        } else {
            // A null or empty list switches to the tips view; SearchContent calls this only right
            // after adding an item.
            column_text_tips.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }
    /**
     * E-books use 5 columns, and the more button appears above 10 items, i.e. once two full rows
     * are exceeded.
     */
    private void setBookData(List<RedData> bookResultList) {
        if (bookResultList != null && bookResultList.size() > 0) {
            column_text_tips.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (bookResultList.size() > 10) {
                column_more_book.setVisibility(View.VISIBLE);
            } else {
                column_more_book.setVisibility(View.GONE);
            }
            RecyclerViewNoBugGridLayoutManager gridLayoutManager = new RecyclerViewNoBugGridLayoutManager(ColumnListActivity.this, 5); //每行几列数
            column_book_result.setLayoutManager(gridLayoutManager);  //列表排列方式
            BooksAdapter booksAdapter = new BooksAdapter(ColumnListActivity.this, bookResultList, typeData);
            column_book_result.setAdapter(booksAdapter);  //建立数据适配
            booksAdapter.setOnItemClickListener(new BooksAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    intentDetails(bookResultList.get(position).getAsset_id(), bookResultList.get(position).getAsset_type());
                }
            });
        } else {
            column_text_tips.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }
    /**
     * Journals reuse BooksAdapter in 5 columns but with a threshold of 8, so 9 journals already
     * show the more button.
     */
    private void setPdfData(List<RedData> pdfResultList) {
        if (pdfResultList != null && pdfResultList.size() > 0) {
            column_text_tips.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (pdfResultList.size() > 8) {
                column_more_pdf.setVisibility(View.VISIBLE);
            } else {
                column_more_pdf.setVisibility(View.GONE);
            }
            RecyclerViewNoBugGridLayoutManager gridLayoutManager = new RecyclerViewNoBugGridLayoutManager(ColumnListActivity.this, 5); //每行几列数
            column_pdf_result.setLayoutManager(gridLayoutManager);  //列表排列方式
            BooksAdapter booksAdapter = new BooksAdapter(ColumnListActivity.this, pdfResultList, typeData);
            column_pdf_result.setAdapter(booksAdapter);  //建立数据适配
            booksAdapter.setOnItemClickListener(new BooksAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    intentDetails(pdfResultList.get(position).getAsset_id(), pdfResultList.get(position).getAsset_type());
                }
            });
        } else {
            column_text_tips.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }
    /**
     * Relics use CrushAdapter in 4 columns, with the more button above 8 items.
     */
    private void setD3dData(List<RedData> D3dResultList) {
        if (D3dResultList != null && D3dResultList.size() > 0) {
            column_text_tips.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (D3dResultList.size() > 8) {
                column_more_d3d.setVisibility(View.VISIBLE);
            } else {
                column_more_d3d.setVisibility(View.GONE);
            }
            RecyclerViewNoBugGridLayoutManager layoutManager = new RecyclerViewNoBugGridLayoutManager(ColumnListActivity.this, 4); //每行几列数
            column_3d_result.setLayoutManager(layoutManager);  //列表排列方式
            CrushAdapter crushAdapter = new CrushAdapter(ColumnListActivity.this, D3dResultList, typeData);
            column_3d_result.setAdapter(crushAdapter);  //建立数据适配
            crushAdapter.setOnItemClickListener(new CrushAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    intentDetails(D3dResultList.get(position).getAsset_id(), D3dResultList.get(position).getAsset_type());
                }
            });
        } else {
            column_text_tips.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }
    /**
     * Paintings use CrushArtAdapter in 3 columns; the more button appears from 9 items, i.e. three
     * full rows.
     */
    private void setArtData(List<RedData> mArtResultList) {
        if (mArtResultList != null && mArtResultList.size() > 0) {
            column_text_tips.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (mArtResultList.size() > 8) {
                column_more_art.setVisibility(View.VISIBLE);
            } else {
                column_more_art.setVisibility(View.GONE);
            }
            RecyclerViewNoBugGridLayoutManager layoutManager = new RecyclerViewNoBugGridLayoutManager(ColumnListActivity.this, 3); //每行几列数
            column_art_result.setLayoutManager(layoutManager);  //列表排列方式
            CrushArtAdapter crushArtAdapter = new CrushArtAdapter(ColumnListActivity.this, mArtResultList, typeData);
            column_art_result.setAdapter(crushArtAdapter);  //建立数据适配
            crushArtAdapter.setOnItemClickListener(new CrushArtAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    intentDetails(mArtResultList.get(position).getAsset_id(), mArtResultList.get(position).getAsset_type());
                }
            });
        } else {
            column_text_tips.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Registers click handling for the menu and for the paged grid; both read state that the
     * searches and onClick keep current.
     */
    private void setListener() {
        column_menu.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View child, int p) {

            }

            // Menu click: makes position the current entry, then either reloads the overview or
            // resets paging and reloads the single-type grid for the new entry.
            @Override
            public void onItemClick(TvRecyclerView2 parent, View view, int position) {
                menuCurrentIndex = position;
                columnMenuListAdapter.changeSelectClassic(columnTitleList.get(position).getNav_name());
                column_select_bottom_icon.setVisibility(View.GONE);
                navName = columnTitleList.get(position).getNav_name();
                navId = columnTitleList.get(menuCurrentIndex).getNav_id();
                // In overview mode, the new entry's id goes straight to SearchContent with the
                // current filter.
                if (cloumnData.equals("全部分类") || typeData.equals("0;2;3;4")) {
                    SearchContent(navName, navId, typeData);
                } else {
                    // Dropping contentAdapter makes the next response build a new grid; clearing
                    // the loading flag, setting hasMoreData and going back to page 1 let load-more
                    // start over for the new entry.
                    if(contentAdapter!=null){
                        contentAdapter = null;
                    }
                    columnTvRecyclerView.setLoadingMore(false);
                    columnTvRecyclerView.setHasMoreData(true);
                    pageIndex = 1;
                    if (allResultList != null && allResultList.size() > 0) {
                        allResultList.clear();
                    }
                    if (saveAllResultList != null && saveAllResultList.size() > 0) {
                        saveAllResultList.clear();
                    }
                    // Relic and painting tabs need the typed split, so they use
                    // SearchD3dClassicContent; other single types page through
                    // SearchClassicContent.
                    if (cateType.equals("文物") || cateType.equals("字画")) {
                        SearchD3dClassicContent(columnTitleList.get(position).getNav_name(), columnTitleList.get(menuCurrentIndex).getNav_id());
                    } else {
                        SearchClassicContent(columnTitleList.get(position).getNav_name(), columnTitleList.get(menuCurrentIndex).getNav_id(), typeData);
                    }
                }
            }
        });


        columnTvRecyclerView.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // A position indexes saveArtAllResultList when cateType is "字画", and
                // saveAllResultList otherwise. This stays correct only while the adapter shows the
                // same list that is picked here.
                if (cateType.equals("字画")) {
                    intentDetails(saveArtAllResultList.get(position).getAsset_id(), saveArtAllResultList.get(position).getAsset_type());
                } else {
                    intentDetails(saveAllResultList.get(position).getAsset_id(), saveAllResultList.get(position).getAsset_type());
                }
            }
        });

    }

    /**
     * Fetches one page for a single asset type, then either builds the paged grid (first page,
     * contentAdapter null) or appends to it, and re-arms load-more for the next page. cateType is
     * the parameter carrying a type code such as "0" or "2".
     */
    private void SearchClassicContent(String label, String cateId, String cateType) {
        // Under 全部分类 or all types, 100 rows are requested; for a named entry, 12 rows, and the
        // grid container gets a top padding of 250, the value the scroll listener uses while the
        // menu shows.
        if (label.equals("全部分类") || typeData.equals("0;2;3;4")) { //全部分类 || 全部资源
            pageRows = 100; //一页拉取100条数据
        } else {
            pageRows = 12;
            classic_cotent_layout.setPadding(0, 250, 0, 0);
        }
        Constant.Log_Third = label;
        OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.catalog.example:51317/api/search/v1", pageRows, pageIndex, cateId, cateType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean status, long responseTime, String response) {
                if (status) {
                    RedGeneMenuContent redGeneContent = new Gson().fromJson(response, RedGeneMenuContent.class);
                    if (redGeneContent.getResultCode().equals("00000000")) {
                        // Code 1000 switches the screen to the paged grid before the data is
                        // bound.
                        handler.sendEmptyMessage(1000);
                        allPage = redGeneContent.getData().getPageSize(); //总页数
                        if (contentAdapter == null) {
                            // Each fresh grid gets a new vertical MetroGridLayoutManager, which
                            // the grid's scroll listener later casts to.
                            MetroGridLayoutManager layoutManager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                            columnTvRecyclerView.setLayoutManager(layoutManager);
                            //内容列表对象
                            saveAllResultList = redGeneContent.getData().getPageDataList();
                            if (saveAllResultList != null && saveAllResultList.size() > 0) {
                                contentAdapter = new CoumnLoadMoreAdapter(App.getAppContext(), saveAllResultList, true);
                                contentAdapter.setDatas(saveAllResultList);
                                columnTvRecyclerView.setAdapter(contentAdapter);
                            } else {
                                handler.sendEmptyMessage(1003);
                            }
                        } else {
                            // On later pages the new page is appended while saveAllResultList is
                            // non-empty; otherwise hasMoreData becomes false.
                            if (saveAllResultList.size() > 0) {
                                contentAdapter.appendDatas(redGeneContent.getData().getPageDataList());
                                columnTvRecyclerView.setHasMoreData(true);
                            } else {
                                columnTvRecyclerView.setHasMoreData(false);
                            }
                        }
                        columnTvRecyclerView.setLoadingMore(false);
                        // The listener is set again after every response and captures this call's
                        // label, cateId and cateType, so later pages keep the same filter. With
                        // allPage 3 and pageIndex 1, page 2 is requested and loading is shown; at
                        // pageIndex 3, loading is switched off.
                        columnTvRecyclerView.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                            @Override
                            public boolean onLoadMore() {
                                if (pageIndex < allPage) {
                                    pageIndex += 1;
                                    SearchClassicContent(label, cateId, cateType);
                                    columnTvRecyclerView.setLoadingMore(true);
                                } else {
                                    columnTvRecyclerView.setLoadingMore(false);
                                }
                                return false;
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast("暂无数据");
                }
            }
        });

    }


    /**
     * Pages through asset type "3" and splits each page by typed: "1" goes to saveArtAllResultList
     * and everything else to saveAllResultList. cateType (字画 or 文物) decides which of the two the
     * grid shows.
     */
    private void SearchD3dClassicContent(String label, String cateId) {
        // Outside overview mode, relic and painting pages both request 200 rows.
        if (label.equals("全部分类") || typeData.equals("0;2;3;4")) { //全部分类 || 全部资源
            pageRows = 100; //一页拉取100条数据
        } else {
            if (cateType.equals("字画")) {
                pageRows = 200;
            } else {
                pageRows = 200;
            }
            classic_cotent_layout.setPadding(0, 250, 0, 0);
        }
        // categoryResultList is cleared before each request and saveArtAllResultList before the
        // first page, so clicks on the grid see empty lists until the response arrives.
        if (categoryResultList != null && categoryResultList.size() > 0) {
            categoryResultList.clear();
        }
        if (pageIndex == 1 && saveArtAllResultList != null && saveArtAllResultList.size() > 0) {
            saveArtAllResultList.clear();
        }
        Constant.Log_Third = label;
        // The type filter sent here is always "3", whatever typeData holds.
        OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.catalog.example:51317/api/search/v1", pageRows, pageIndex, cateId, "3", new onJsonCallBack() {
            @Override
            public void onCallBack(boolean status, long responseTime, String response) {
                if (status) {
                    categoryContent = new Gson().fromJson(response, RedGeneMenuContent.class);
                    if (categoryContent.getResultCode().equals("00000000")) {
                        //文物分类
                        categoryResultList = categoryContent.getData().getPageDataList();
                        if (categoryResultList != null && categoryResultList.size() > 0) {
                            handler.sendEmptyMessage(1000);
                            allPage = categoryContent.getData().getPageSize();
                            for (int i = 0; i < categoryResultList.size(); i++) {
                                RedGeneMenuContent.DataBean.PageDataListBean redData = new RedGeneMenuContent.DataBean.PageDataListBean();
                                RedGeneMenuContent.DataBean.PageDataListBean redData2 = new RedGeneMenuContent.DataBean.PageDataListBean();
                                // For example, a page of 5 items with 2 typed "1" adds 2 to
                                // saveArtAllResultList and 3 to saveAllResultList, so in 字画 mode
                                // the grid shows the 2. A null typed throws.
                                if (categoryResultList.get(i).getTyped().equals("1")) {
                                    redData.setTitle(categoryResultList.get(i).getTitle());
                                    redData.setAsset_id(categoryResultList.get(i).getAsset_id());
                                    redData.setAsset_type(categoryResultList.get(i).getAsset_type());
                                    redData.setCover(categoryResultList.get(i).getCover());
                                    redData.setAllow_free(categoryResultList.get(i).getAllow_free());
                                    redData.setBind_vip(categoryResultList.get(i).getBind_vip());
                                    redData.setTyped(categoryResultList.get(i).getTyped());
                                    saveArtAllResultList.add(redData);
                                } else {
                                    redData2.setTitle(categoryResultList.get(i).getTitle());
                                    redData2.setAsset_id(categoryResultList.get(i).getAsset_id());
                                    redData2.setAsset_type(categoryResultList.get(i).getAsset_type());
                                    redData2.setCover(categoryResultList.get(i).getCover());
                                    redData2.setAllow_free(categoryResultList.get(i).getAllow_free());
                                    redData2.setBind_vip(categoryResultList.get(i).getBind_vip());
                                    redData2.setTyped(categoryResultList.get(i).getTyped());
                                    saveAllResultList.add(redData2);
                                }
                            }
                            // Code 1002 shows the grid when the list for this mode has items,
                            // otherwise 1003 shows the tips; a 文物 page holding only paintings
                            // therefore shows the tips.
                            if (cateType.equals("字画")) {
                                if (saveArtAllResultList.size() > 0) {
                                    handler.sendEmptyMessage(1002);
                                } else {
                                    handler.sendEmptyMessage(1003);
                                }
                            } else {
                                if (saveAllResultList.size() > 0) {
                                    handler.sendEmptyMessage(1002);
                                } else {
                                    handler.sendEmptyMessage(1003);
                                }
                            }
                            // The first page builds a new grid over whichever saved list matches
                            // cateType.
                            if (contentAdapter == null) {
                                MetroGridLayoutManager layoutManager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL,60);
                                columnTvRecyclerView.setLayoutManager(layoutManager);
                                if (cateType.equals("字画")) {
                                    contentAdapter = new CoumnLoadMoreAdapter(App.getAppContext(), saveArtAllResultList, true);
                                    contentAdapter.setDatas(saveArtAllResultList);
                                } else {
                                    Log.e("SearchD3dClassicContent", pageIndex + ",,,1111111111saveArtAllResultList: " + saveAllResultList.size());
                                    contentAdapter = new CoumnLoadMoreAdapter(App.getAppContext(), saveAllResultList, true);
                                    contentAdapter.setDatas(saveAllResultList);
                                }
                                columnTvRecyclerView.setAdapter(contentAdapter);
                                contentAdapter.notifyDataSetChanged();
                            } else {
                                // Later pages: the loop above already added this page's items to
                                // the list the adapter shows, so the grid only needs to redraw.
                                // An empty page tells the grid there is no more data.
                                if (categoryResultList.size() > 0) {
                                    contentAdapter.notifyDataSetChanged();
                                    columnTvRecyclerView.setHasMoreData(true);
                                } else {
                                    columnTvRecyclerView.setHasMoreData(false);
                                }
                            }
                            columnTvRecyclerView.setLoadingMore(false);
                            // Same paging rule as SearchClassicContent; saveAllResultList is not
                            // cleared between pages here, so relic pages accumulate.
                            columnTvRecyclerView.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                                @Override
                                public boolean onLoadMore() {
                                    if (pageIndex < allPage) {
                                        pageIndex += 1;
                                        SearchD3dClassicContent(label, cateId);
                                        columnTvRecyclerView.setLoadingMore(true);
                                    } else {
                                        columnTvRecyclerView.setLoadingMore(false);
                                    }
                                    return false;
                                }
                            });
                        } else {
                            handler.sendEmptyMessage(1003);
                        }
                    }
                } else {
                    ToastUtils.showToast("暂无数据");
                }
            }
        });
    }

    /**
     * Opens the screen for one asset. "0" opens VideoDetailsActivity, "2" BookReadActivity and "4"
     * PDFReadActivity, each with assetId and assetType extras. "3" first fetches details through
     * getContentDetails to pick between painting and relic screens. Any other code, e.g. "1",
     * shows the 未知内容 (unknown content) toast, and a null asset_type throws from the string switch.
     */
    private void intentDetails(String asset_id, String asset_type) {
        //asset_type：资源类型，0：视频；2：电子书；3：文物/字画；4：期刊
        int currentItem = -1;
        switch (asset_type) {
            case "0":
                currentItem = 0;
                break;
            case "2":
                currentItem = 2;
                break;
            case "3":
                currentItem = 3;
                break;
            case "4":
                currentItem = 4;
                break;
        }
        // currentItem repeats the asset code as an int, with -1 for anything unmatched, so the
        // second switch falls to default.
        Intent intent = new Intent();
        switch (currentItem) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("assetId", asset_id);
                bundle.putString("assetType", asset_type);
                intent.setClass(ColumnListActivity.this, VideoDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("assetId", asset_id);
                bundle2.putString("assetType", asset_type);
                intent.setClass(ColumnListActivity.this, BookReadActivity.class);
                intent.putExtras(bundle2);
                startActivity(intent);
                break;
            case 3:
                getContentDetails(asset_id, asset_type);
                break;
            case 4:
                Bundle bundle4 = new Bundle();
                intent.setClass(ColumnListActivity.this, PDFReadActivity.class);
                bundle4.putString("assetId", asset_id);
                bundle4.putString("assetType", asset_type);
                intent.putExtras(bundle4);
                startActivity(intent);
                break;
            default:
                ToastUtils.showToast("未知内容！");
                break;
        }
    }

    /**
     * Dispatches every button and tab click. Each single-type branch resets paging before it
     * changes the filter, so the next response starts a new grid from page 1.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_column_search:
                startActivity(new Intent(ColumnListActivity.this, SearchActivity.class));
                break;
            case R.id.all_cloumn:
                // all_cloumn resets paging first; saveArtAllResultList is left for
                // SearchD3dClassicContent to clear when page 1 is requested.
                if (contentAdapter != null) {
                    contentAdapter = null;
                }
                columnTvRecyclerView.setLoadingMore(false);
                columnTvRecyclerView.setHasMoreData(true);
                pageIndex = 1;
                if (categoryResultList != null && categoryResultList.size() > 0) {
                    categoryResultList.clear();
                }
                if (saveAllResultList != null && saveAllResultList.size() > 0) {
                    saveAllResultList.clear();
                }
                // navName becomes 全部分类 and the menu highlight is cleared; the search then uses
                // cateId, which holds every kept nav id.
                navName = "全部分类";
                isClickAllCloumn = true;
                column_select_bottom_icon.setVisibility(View.VISIBLE);
                if (columnMenuListAdapter != null) {
                    columnMenuListAdapter.changeSelectClassic("");
                }
                // Overview when typeData is all types, the typed split for 文物 and 字画, and plain
                // paging otherwise.
                if (typeData.equals("0;2;3;4")) { //全部资源
                    SearchContent(navName, cateId, typeData);
                } else if (cateType.equals("文物") || cateType.equals("字画")) {
                    SearchD3dClassicContent(navName, cateId);
                } else {
                    SearchClassicContent(navName, cateId, typeData);
                }
                break;
            case R.id.tv_column_all:
                // cloumnData is every id under 全部分类, otherwise the current entry's id, which needs
                // columnTitleList to be loaded. Resetting typeData to all types makes
                // SearchContent request 100 rows.
                if (navName.equals("全部分类")) {
                    cloumnData = cateId;
                } else {
                    cloumnData = columnTitleList.get(menuCurrentIndex).getNav_id();
                }
                typeData = "0;2;3;4";
                cateType = "全部分类";
                handler.sendEmptyMessage(1);
                SearchContent(navName, cloumnData, typeData);
                break;
            case R.id.column_more_video:
            case R.id.tv_column_video:
                // Fades the top menu in if it was hidden, then selects this tab through its
                // message code and resets paging.
                if (layout_column_top_menu.getVisibility() == View.GONE) {
                    showAnimaition();
                }
                handler.sendEmptyMessage(0);
                if (contentAdapter != null) {
                    contentAdapter = null;
                }
                columnTvRecyclerView.setLoadingMore(false);
                columnTvRecyclerView.setHasMoreData(true);
                pageIndex = 1;
                if (categoryResultList != null && categoryResultList.size() > 0) {
                    categoryResultList.clear();
                }
                if (saveAllResultList != null && saveAllResultList.size() > 0) {
                    saveAllResultList.clear();
                }
                // Under 全部分类 the ids are cateId and the grid gets a top padding of 250; otherwise
                // the current entry's id is used, which requires columnTitleList to be loaded.
                if (navName.equals("全部分类")) {
                    classic_cotent_layout.setPadding(0, 250, 0, 0);
                    cloumnData = cateId;
                } else {
                    cloumnData = columnTitleList.get(menuCurrentIndex).getNav_id();
                }
                typeData = "0";
                cateType = "视频";
                SearchClassicContent(navName, cloumnData, typeData);
                break;
            case R.id.column_more_book:
            case R.id.tv_column_book:
                if (layout_column_top_menu.getVisibility() == View.GONE) {
                    showAnimaition();
                }
                handler.sendEmptyMessage(2);
                if (contentAdapter != null) {
                    contentAdapter = null;
                }
                columnTvRecyclerView.setLoadingMore(false);
                columnTvRecyclerView.setHasMoreData(true);
                pageIndex = 1;
                if (categoryResultList != null && categoryResultList.size() > 0) {
                    categoryResultList.clear();
                }
                if (saveAllResultList != null && saveAllResultList.size() > 0) {
                    saveAllResultList.clear();
                }
                if (navName.equals("全部分类")) {
                    classic_cotent_layout.setPadding(0, 250, 0, 0);
                    cloumnData = cateId;
                } else {
                    cloumnData = columnTitleList.get(menuCurrentIndex).getNav_id();
                }
                typeData = "2";
                cateType = "电子书";
                SearchClassicContent(navName, cloumnData, typeData);
                break;
            case R.id.column_more_pdf:
            case R.id.tv_column_pdf:
                if (layout_column_top_menu.getVisibility() == View.GONE) {
                    showAnimaition();
                }
                handler.sendEmptyMessage(4);
                if (contentAdapter != null) {
                    contentAdapter = null;
                }
                columnTvRecyclerView.setLoadingMore(false);
                columnTvRecyclerView.setHasMoreData(true);
                pageIndex = 1;
                if (categoryResultList != null && categoryResultList.size() > 0) {
                    categoryResultList.clear();
                }
                if (saveAllResultList != null && saveAllResultList.size() > 0) {
                    saveAllResultList.clear();
                }
                if (navName.equals("全部分类")) {
                    classic_cotent_layout.setPadding(0, 250, 0, 0);
                    cloumnData = cateId;

                } else {
                    cloumnData = columnTitleList.get(menuCurrentIndex).getNav_id();
                }
                typeData = "4";
                cateType = "期刊";
                SearchClassicContent(navName, cloumnData, typeData);
                break;
            case R.id.column_more_d3d:
            case R.id.tv_column_d3d:
                if (layout_column_top_menu.getVisibility() == View.GONE) {
                    showAnimaition();
                }
                if (contentAdapter != null) {
                    contentAdapter = null;
                }
                columnTvRecyclerView.setLoadingMore(false);
                columnTvRecyclerView.setHasMoreData(true);
                pageIndex = 1;
                if (categoryResultList != null && categoryResultList.size() > 0) {
                    categoryResultList.clear();
                }
                if (saveAllResultList != null && saveAllResultList.size() > 0) {
                    saveAllResultList.clear();
                }
                handler.sendEmptyMessage(3);
                if (navName.equals("全部分类")) {
                    classic_cotent_layout.setPadding(0, 250, 0, 0);
                    cloumnData = cateId;
                } else {
                    cloumnData = columnTitleList.get(menuCurrentIndex).getNav_id();
                }
                // Relics and paintings share type "3"; cateType 文物 makes the grid show
                // saveAllResultList, the items whose typed is not "1".
                typeData = "3";
                cateType = "文物";
                SearchD3dClassicContent(navName, cloumnData);
                break;
            case R.id.column_more_art:
            case R.id.tv_column_art:
                if (layout_column_top_menu.getVisibility() == View.GONE) {
                    showAnimaition();
                }
                if (contentAdapter != null) {
                    contentAdapter = null;
                }
                columnTvRecyclerView.setLoadingMore(false);
                columnTvRecyclerView.setHasMoreData(true);
                pageIndex = 1;
                if (categoryResultList != null && categoryResultList.size() > 0) {
                    categoryResultList.clear();
                }
                if (saveAllResultList != null && saveAllResultList.size() > 0) {
                    saveAllResultList.clear();
                }
                handler.sendEmptyMessage(5);
                if (navName.equals("全部分类")) {
                    classic_cotent_layout.setPadding(0, 250, 0, 0);
                    cloumnData = cateId;
                } else {
                    cloumnData = columnTitleList.get(menuCurrentIndex).getNav_id();
                }
                // 字画 makes the grid show saveArtAllResultList, and handler code 5 selects the
                // painting tab.
                typeData = "3";
                cateType = "字画";
                SearchD3dClassicContent(navName, cloumnData);
                break;
        }

    }

    /**
     * Bound to the looper of the thread that constructs the activity. Codes 0 to 5 select a tab (0
     * video, 1 all, 2 e-book, 3 relic, 4 journal, 5 painting), and 1000 to 1005 switch views.
     * Returning false also lets Handler.handleMessage run, which does nothing on a plain Handler.
     */
    Handler handler = new Handler(message -> {
        switch (message.what) {
            // Shows every ll_ and rl_ section of the overview at once.
            case 1001:
                ll_video.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.VISIBLE);
                ll_book.setVisibility(View.VISIBLE);
                rl_book.setVisibility(View.VISIBLE);
                ll_3d.setVisibility(View.VISIBLE);
                rl_d3d.setVisibility(View.VISIBLE);
                ll_art.setVisibility(View.VISIBLE);
                rl_art.setVisibility(View.VISIBLE);
                ll_pdf.setVisibility(View.VISIBLE);
                rl_pdf.setVisibility(View.VISIBLE);
                break;
            // Codes 1000 and 1002 both show the paged grid and hide the tips and the overview;
            // they differ only in the order of the calls.
            case 1000:
                classic_cotent_layout.setVisibility(View.VISIBLE);
                column_text_tips.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                break;
            case 1002:
                column_text_tips.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                classic_cotent_layout.setVisibility(View.VISIBLE);
                break;
            // Empty state: tips visible, both the overview and the paged grid hidden.
            case 1003:
                column_text_tips.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                classic_cotent_layout.setVisibility(View.GONE);
                break;
            // Codes 1004 and 1005 are sent when the hide and show fades end, so the visibility
            // flips after the fade.
            case 1004://隐藏
                layout_column_top_menu.setVisibility(View.GONE);
                show_menu.setVisibility(View.VISIBLE);
                break;
            case 1005://显示
                layout_column_top_menu.setVisibility(View.VISIBLE);
                show_menu.setVisibility(View.GONE);
                column_top_menu_ll.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            // Each tab code focuses its tab and sets only that tab selected, so exactly one tab is
            // in the selected state.
            case 0: //视频
                tv_column_video.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(true);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(false);
                break;
            case 2: //电子书
                tv_column_book.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(true);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(false);
                break;
            case 3: //文物
                tv_column_d3d.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(true);
                tv_column_art.setSelected(false);
                break;
            case 1: //全部资源
                tv_column_all.requestFocus();
                tv_column_all.setSelected(true);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(false);
                break;
            case 5://字画
                tv_column_art.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(false);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(true);
                break;
            case 4: //期刊
                tv_column_pdf.requestFocus();
                tv_column_all.setSelected(false);
                tv_column_video.setSelected(false);
                tv_column_book.setSelected(false);
                tv_column_pdf.setSelected(true);
                tv_column_d3d.setSelected(false);
                tv_column_art.setSelected(false);
                break;
        }

        return false;
    });

    /**
     * Resolves a type "3" asset: fetches its details, then opens ArtShowDetailsActivity when
     * d3d.typed is "1" and D3dDetailsActivity otherwise, with assetId, assetType and a fixed
     * source extra. A failed request, another result code or a missing d3d block shows the 暂无详情
     * (no details) toast.
     */
    private void getContentDetails(String asset_id, String asset_type) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.catalog.example:51317/api/data/asset", asset_id, asset_type, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean status, long responseTime, String response) {
                if (!status) {
                    ToastUtils.showToast("暂无详情");
                    return;
                }
                ContentDetailsBean contentDetails = new Gson().fromJson(response, ContentDetailsBean.class);
                if (contentDetails.getResultCode().equals("00000000") && contentDetails.getData().getD3d() != null) {
                    // The details are kept in detailsData; a null typed would throw at equals.
                    detailsData = contentDetails.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", asset_id);
                    bundle.putString("assetType", asset_type);
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    if (typed.equals("1")) { //1 字画，其余 文物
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
     * Clears the shared Constant.Log_Third label that every search sets.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.Log_Third = "";
    }

    public void init() {
        column_top_menu_ll = findViewById(R.id.column_top_menu_ll);
        show_menu_ll = findViewById(R.id.show_menu_ll);
        show_menu = findViewById(R.id.show_menu);
        layout_column_top_menu = findViewById(R.id.layout_column_top_menu);
        top_box = findViewById(R.id.top_box);
        sliding_box = findViewById(R.id.sliding_box);
        A = findViewById(R.id.A);
        scrollView.setPadding(0, 250, 0, 0);
        layout_column_top_menu.setVisibility(View.VISIBLE);
        show_menu.setVisibility(View.GONE);
        // Tapping show_menu_ll brings the top menu back without a fade and applies the
        // column_top_menu_ll colour, whereas the 1005 path sets a transparent background.
        show_menu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_menu.setVisibility(View.GONE);
                layout_column_top_menu.setVisibility(View.VISIBLE);
                column_top_menu_ll.setBackgroundColor(getResources().getColor(R.color.column_top_menu_ll));
            }
        });

    }


    /**
     * Fades the top menu out or in as either scrolling area moves, and for the paged grid also
     * moves the view in A between two parents.
     */
    public void listener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolled past ScreenUtils.dpToPx(180), the overview drops to a top padding of 10
                // and the menu fades out; otherwise it restores 250 and fades in. This runs on
                // every scroll step, so each step starts another 500 ms fade.
                if (scrollY > ScreenUtils.dpToPx(180)) {
                    scrollView.setPadding(0, 10, 0, 0);
                    hideAnimaition();

                } else {
                    scrollView.setPadding(0, 250, 0, 0);
                    showAnimaition();
                }
            }

        });

        columnTvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any movement of the grid clears its padding.
                columnTvRecyclerView.setPadding(0, 0, 0, 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast needs the MetroGridLayoutManager that the searches install when they
                // build a new grid.
                MetroGridLayoutManager layoutManager = (MetroGridLayoutManager) recyclerView.getLayoutManager();
                // Only when scrolling stops: with the first visible position below 4, A goes into
                // sliding_box with padding 250 and the menu fades in; further down, A goes into
                // top_box with no padding and the menu fades out. Stopping with item 10 first
                // moves A to top_box.
                if (newState == 0) { //RecyclerView.SCROLL_STATE_IDLE=0表示停止滚动
                    if (layoutManager.getFirstVisiblePosition() < 4) {
                        // The view is removed from its current parent first, because addView
                        // rejects a view that already has a parent.
                        removeOneself(A);//先移除view
                        sliding_box.addView(A);//加入某个view中
                        classic_cotent_layout.setPadding(0, 250, 0, 0);
                        if (layout_column_top_menu.getVisibility() == View.GONE) {
                            showAnimaition();
                        }
                    } else {
                        removeOneself(A);//先移除view
                        top_box.addView(A);//加入某个view中
                        classic_cotent_layout.setPadding(0, 0, 0, 0);
                        if (layout_column_top_menu.getVisibility() == View.VISIBLE) {
                            hideAnimaition();
                        }
                    }
                }
            }
        });
    }

    /**
     * Detaches v from its parent; a null view or one without a parent is left as it is.
     */
    public static void removeOneself(View v) {
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                parent.removeView(v);
            }
        }
    }


    /**
     * Fades layout_column_top_menu and show_menu from 0.1 to full opacity over 500 ms; the
     * visibility switch itself comes from code 1005 when the fade ends.
     */
    private void showAnimaition() {
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(500);
        layout_column_top_menu.setAnimation(animation);
        show_menu.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.sendEmptyMessage(1005);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Fades both views from full opacity to 0.1 over 500 ms; code 1004 then hides the top menu and
     * shows show_menu.
     */
    private void hideAnimaition() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.1f);
        animation.setDuration(500);
        layout_column_top_menu.setAnimation(animation);
        show_menu.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.sendEmptyMessage(1004);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

}
