/*
 * Shows the art gallery tab of a TV app: it loads one channel's modules for a tab id, flattens
 * them into a single list of RedData cards, and shows them in a metro grid with a title decoration
 * per module. Clicking a card either opens a detail, video, book or PDF screen chosen by asset
 * type, or, for a category entry, swaps to a two-pane view with a category menu and a paged
 * content grid. The two-pane view is built from the JSON of the module whose ad_type is "3", which
 * is kept in cloumnJson. currentIndex, menuIndex, pageIndex, allPage and artContentAdapter are
 * shared between the menu, the paging requests and the click handlers. LiveBus events on the
 * IS_GET_REQUEST and ART_* keys coordinate focus and the back action with other screens.
 */
package com.lorreto.newfuxiyun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.ColumnBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.redGene.RedGeneMenuBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.fragment.adapter.ArtAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.adapter.ColumnArtContentAdapter;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.CulturalShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.LookOnlineShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.adapter.ColumnMenuListAdapter;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.view.CommonChannelActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术馆
 */
public class ArtGalleryFragment extends BaseFragment {

    /**
     * Main grid holding every module's cards in the order the channel response lists them.
     */
    @BindView(R.id.tv_art_gallery)
    TvRecyclerView2 tv_art_gallery;

    /**********************************栏目菜单--开始**********************************************************************************************************************/
    /**
     * 栏目
     */
    @BindView(R.id.redcunture_menu)
    TvRecyclerView2 redcunture_menu;
    /**
     * 栏目具体内容
     */
    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView2 redcunture_menu_content;

    // 切换数据
    ColumnMenuListAdapter columnMenuListAdapter;
    /**
     * Index of the opened category in the menu; -1 until a category card is clicked, and the back
     * observer tests it to decide whether the panes must be swapped back.
     */
    int menuIndex = -1;
    /**
     * Category entries parsed from cloumnJson; SearchContent indexes it by menu position.
     */
    List<ColumnBean.DataBeanX> childrenBeans;
    boolean isClickBack = false;
    boolean isRemoveFocusContent = false;
    /**
     * Set once the LiveBus observers in getMenuList are registered, so reopening the category view
     * does not add duplicate observers.
     */
    boolean isMenuObserved = false;

    /**
     * Container of the two-pane category view; shown only while a category is open.
     */
    @BindView(R.id.library_column_ll)
    LinearLayout library_column_ll;
    /**
     * Container of the main grid; hidden while the category view is shown.
     */
    @BindView(R.id.library_content_ll)
    LinearLayout library_content_ll;
    private ArtAdapter artAdapter = null;

    /**
     * Assigned only when a module with ad_type "3" is parsed; it is the source that getMenuList
     * parses.
     */
    private String pcategoryId;
    private String cloumnJson;
    /**
     * Selected category position, used for the first request and for every later load-more page.
     */
    private int currentIndex;
    /**
     * On a message with what == 1, moves focus to the first visible child of the main grid.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            tv_art_gallery.getChildAt(0).requestFocus();
        }
        return false;
    });

    private String log_one;
    private String log_two;
    private String endtime;
    private String starttime;

    /**********************************栏目菜单--结束**********************************************************************************************************************/
    private Long tabNavId;
    /**
     * Tab id and name are read back from the arguments in initView, not from the constructor
     * fields.
     */
    private String tabNavName;
    private List<RedData> redData;
    private List<String> title;
    /**
     * Item count of the last ad_type "3" module; it sizes the card range that gets the
     * column-style focus border.
     */
    private int adTypeSize;
    /**
     * Position of the last clicked main-grid card.
     */
    private int artCurrentIndex;

    public ArtGalleryFragment() {
    }

    /**
     * Used to create the fragment for a given navigation tab.
     */
    public ArtGalleryFragment(Long tabNavId, String tabNavName) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        args.putSerializable("tabNavId", tabNavId);
        args.putString("tabNavName", tabNavName);
        setArguments(args);
    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_art_gallery;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments must be read before getContentData, because the channel request is keyed by
        // tabNavId.
        if (getArguments() != null) {
            tabNavId = (Long) getArguments().getSerializable("tabNavId");
            tabNavName = getArguments().getString("tabNavName");
        }
        // Clears the second and third log levels, so a previous screen's module and category names
        // do not carry over.
        Constant.Log_Seconed = "";
        Constant.Log_Third = "";
        starttime = String.valueOf(System.currentTimeMillis());
        title = new ArrayList<>();
        redData = new ArrayList<>();
        getContentData();
        setHomeListener();
    }


    /**
     * Requests the channel content for tabNavId and turns each module i and each item j into one
     * RedData card, so one flat list backs the whole grid. title collects one ad_name per module
     * for the title decoration. On a failed request or a non-matching result code only a toast is
     * shown (network error or data error) and the grid stays empty.
     */
    private void getContentData() {
        OkGoHttpUtils.getNavContentData("http://api.tvapp.example:51317/api/data/channel", tabNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long stautsCode, String json) {
                if (isSuccess) {
                    RedTrueData menuBean = new Gson().fromJson(json, RedTrueData.class);
                    // Cards are built only when the result code equals "00000000".
                    if (menuBean.getResultCode().equals("00000000")) {
                        loadManager.showSuccess();
                        for (int i = 0; i < menuBean.getData().size(); i++) {
                            title.add(menuBean.getData().get(i).getAd_name());
                            for (int j = 0; j < menuBean.getData().get(i).getData().size(); j++) {
                                RedData datas = new RedData();
                                // ad_type "3" items are navigation entries (view type 2) that
                                // carry nav fields; any other module yields asset cards (view type
                                // 1) with cover, free flag and sell type.
                                if (menuBean.getData().get(i).getAd_type().equals("3")) {
                                    datas.setTitle(menuBean.getData().get(i).getAd_name());
                                    datas.setText(menuBean.getData().get(i).getData().get(j).getNav_name());
                                    datas.setTopic_id(menuBean.getData().get(i).getData().get(j).getTopic_id());
                                    datas.setNav_icon(menuBean.getData().get(i).getData().get(j).getNav_icon());
                                    datas.setNav_id(menuBean.getData().get(i).getData().get(j).getNav_id());
                                    datas.setNav_type(menuBean.getData().get(i).getData().get(j).getNav_type());
                                    // The row comes from the module's layout list at the same
                                    // index j, so that list needs at least as many entries as the
                                    // module has items.
                                    datas.setRow(menuBean.getData().get(i).getLayout().getData().get(j).getRow());

                                    datas.setViewType(2);
                                    // Set again for every item of every ad_type "3" module, so the
                                    // last such module wins.
                                    adTypeSize = menuBean.getData().get(i).getData().size();
                                    cloumnJson = new Gson().toJson(menuBean.getData().get(i));
                                } else {
                                    // Only type "3" assets that have a d3d block get a typed
                                    // value; getContentDetails later opens a detail page based on
                                    // a typed field.
                                    if (menuBean.getData().get(i).getData().get(j).getAsset_type().equals("3") && menuBean.getData().get(i).getData().get(j).getD3d() != null) {
                                        datas.setTyped(menuBean.getData().get(i).getData().get(j).getD3d().getTyped());
                                        datas.setTitle(menuBean.getData().get(i).getAd_name());
                                    }
                                    datas.setText(menuBean.getData().get(i).getData().get(j).getTitle());
                                    datas.setViewType(1);
                                    datas.setTitle(menuBean.getData().get(i).getAd_name());
                                    datas.setAllow_free(menuBean.getData().get(i).getData().get(j).getAllow_free());
                                    if (menuBean.getData().get(i).getData().get(j).getSell_trategy() != null) {
                                        datas.setSell_type(menuBean.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                    }
                                }
                                // Written for every card whatever branch ran, so each card's title
                                // is its module's ad_name.
                                datas.setTitle(menuBean.getData().get(i).getAd_name());
                                datas.setImg(menuBean.getData().get(i).getData().get(j).getCover());
                                datas.setAsset_id(menuBean.getData().get(i).getData().get(j).getAsset_id());
                                datas.setAsset_type(menuBean.getData().get(i).getData().get(j).getAsset_type());

                                datas.setChapter_count(menuBean.getData().get(i).getData().get(j).getChapter_count());


                                // type holds the module index as a string, except that modules
                                // whose name contains "隐藏" get "0"; the click handler treats type
                                // "1" with a nav type as a category entry.
                                if (menuBean.getData().get(i).getAd_name().contains("隐藏")) {
                                    datas.setType(0 + "");
                                } else {
                                    datas.setType(i + "");
                                }

                                // The first two modules (i = 0 and 1) always use layout "1"; from
                                // the third module on, the layout depends on the module's item
                                // count.
                                if (i >= 2) {
                                    // Counts of 10 or 5 give "3", 8 or 4 give "2", 2 gives "4",
                                    // any other count gives "1"; for example, a module of 8 items
                                    // lays out every card as "2".
                                    switch (menuBean.getData().get(i).getData().size()) { // 按模块条目数确定布局类型
                                        case 10:
                                            datas.setLayoutType("3");
                                            break;
                                        case 8:
                                            datas.setLayoutType("2");
                                            break;
                                        case 5:
                                            datas.setLayoutType("3");
                                            break;
                                        case 4:
                                            datas.setLayoutType("2");
                                            break;
                                        case 2:
                                            datas.setLayoutType("4");
                                            break;
                                        default:
                                            datas.setLayoutType("1");
                                            break;
                                    }
                                } else {
                                    datas.setLayoutType("1");
                                }

                                redData.add(datas);
                            }
                        }
                        // The adapter gets the flat cards, the module titles and adTypeSize; the
                        // decoration below uses the same adapter to draw the module headings.
                        artAdapter = new ArtAdapter(App.getAppContext(), redData, title, adTypeSize);
                        artAdapter.setDatas(redData);
                        // The view can be gone by the time the response arrives (onDestroyView),
                        // so binding is skipped then.
                        if (tv_art_gallery != null && artAdapter != null) {
                            tv_art_gallery.addItemDecoration(new MetroTitleItemDecoration(artAdapter));
                            tv_art_gallery.setAdapter(artAdapter);
                            artAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast("数据异常");
                    }
                } else {
                    ToastUtils.showToast("网络异常");
                }
            }
        });
    }


    /**
     * Wires the main grid's focus, key and click behaviour and the back observer; initView calls
     * it once, right after the content request starts.
     */
    private void setHomeListener() {
        //艺术馆内容页回退状态监听
        LiveBus.getDefault().subscribe("ART_BACK_IS_GET_REQUEST", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LiveBus.getDefault().postEvent("IS_GET_REQUEST", 1);
                if (menuIndex != -1) {
                    library_content_ll.setVisibility(View.VISIBLE);
                    library_column_ll.setVisibility(View.GONE);
                }
                tv_art_gallery.smoothScrollToPosition(0, true);
            }
        });

        // At the grid's edges, left, right and down are consumed so focus stays inside; up posts
        // IS_GET_REQUEST 0 and returns false so focus may leave the grid.
        tv_art_gallery.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int key, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        break;
                    case View.FOCUS_RIGHT:
                    case View.FOCUS_DOWN:
                        return true;
                }
                return false;
            }
        });

        int spacing = (int) App.getAppContext().getResources().getDimension(R.dimen.sm_10);
        tv_art_gallery.setSpacingWithMargins(spacing, 0);
        // 设置焦点边框
        tv_art_gallery.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                mFocusBorder.setVisible(b);
            }
        });

        // Selection moves the focus border and adjusts the focusability of the first cards.
        tv_art_gallery.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Selecting either of the first two cards scrolls the grid back to its very top so
                // the top modules stay fully visible.
                if (position < 2) {
                    tv_art_gallery.smoothScrollToPositionWithOffset(0, 0);
                }
                // Cards 3 through adTypeSize + 2 are the category entries and get the border on
                // their column_ll with radius 10; for example, with adTypeSize 6, positions 3 to
                // 8. Others get it on the cover with radius 15.
                if (position > 2 && position < (adTypeSize + 3)) {
                    View column_ll01 = itemView.findViewById(R.id.column_ll);
                    onMoveFocusBorder(column_ll01, 1f, 10);
                } else {
                    View iv_cover = itemView.findViewById(R.id.iv_cover);
                    onMoveFocusBorder(iv_cover, 1f, 15);
                }

                // While the first card is selected, the third child cannot take focus; any other
                // selection makes it focusable again.
                if (position == 0) { // 第一项选中时第三项不可获取焦点
                    if (tv_art_gallery.getChildAt(2) != null)
                        tv_art_gallery.getChildAt(2).setFocusable(false);
                    if (tv_art_gallery.getChildAt(1) != null)
                        tv_art_gallery.getChildAt(position).setNextFocusRightId(tv_art_gallery.getChildAt(1).getId());
                }
                if (position != 0) {
                    if (tv_art_gallery.getChildAt(2) != null)
                        tv_art_gallery.getChildAt(2).setFocusable(true);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // Each click reads the card fields by position, records the card's module in
                // Constant.module and Constant.Log_Seconed, and adds assetId and assetType extras
                // before choosing a target.
                artCurrentIndex = position;
                //跳转到详情页
                String contentId = redData.get(position).getAsset_id();
                String assetType = redData.get(position).getAsset_type();
                String type = redData.get(position).getType();
                Intent intent = new Intent();
                Constant.module = redData.get(position).getTitle();
                Constant.Log_Seconed = redData.get(position).getTitle();
                intent.putExtra("assetId", contentId);
                intent.putExtra("assetType", assetType);

                // Category branch: nav_type "0" opens the in-place category view, nav_type "1"
                // opens a channel screen with the entry's name and nav id; any other nav type does
                // nothing.
                if (type.equals("1") && redData.get(position).getNav_type() != null) { // 这个是分类
                    Bundle bundle = new Bundle();
                    if (redData.get(position).getNav_type().equals("0")) {
                        Constant.module = "分类模块";
                        Constant.special = "分类";
                        // Swaps to the two-pane view; the category index is the card position
                        // minus 3 because category cards start at position 3, so position 3 opens
                        // menu item 0.
                        library_content_ll.setVisibility(View.GONE);
                        library_column_ll.setVisibility(View.VISIBLE);
                        currentIndex = position - 3;
                        menuIndex = currentIndex;
                        // getMenuList must run before setListener: it creates
                        // columnMenuListAdapter, which the menu click listener uses.
                        getMenuList();
                        setListener();
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                    } else if (redData.get(position).getNav_type().equals("1")) {
                        intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                        intent.putExtra("TopicName", redData.get(position).getText());
                        intent.putExtra("TopicValue", redData.get(position).getNav_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else { // 专题信息

                    // Cards at positions 0 to 2 are logged as the recommendation module; later
                    // ones as a topic module named after their module title.
                    if (position >= 0 && position <= 2) {
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    } else {
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }

                    // "0" and "1" open the video detail screen, "4" the PDF reader, "2", "5" and
                    // "7" the book reader; "3" first fetches details to pick a show screen, and
                    // any other type does nothing.
                    switch (assetType) {
                        case "0":
                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                            startActivity(intent);
                            break;
                        case "1":
                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                            startActivity(intent);
                            break;
                        case "3":
                            getContentDetails(contentId, assetType);
                            break;
                        case "4":
                            intent.setClass(App.getAppContext(), PDFReadActivity.class);
                            startActivity(intent);
                            break;
                        case "2":
                        case "5":
                            intent.setClass(App.getAppContext(), BookReadActivity.class);
                            startActivity(intent);
                            break;
                        case "7":
                            intent.setClass(App.getAppContext(), BookReadActivity.class);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }


    ContentDetailsBean.DataBean detailsData = null;
    ContentDetailsBean contentDetailsBean = null;

    /**
     * Loads one asset's details and opens a show screen by its d3d typed value: "0" cultural, "1"
     * art, "2" online. Any other typed value, or a result code other than "00000000", only shows a
     * "no details" toast. Used by both the main grid and the category grid for asset type "3".
     */
    private void getContentDetails(String contentId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.tvapp.example:51317/api/data/asset", contentId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long stautsCode, String json) {
                if (!isSuccess) {
                    ToastUtils.showToast("网络异常");
                    return;
                }
                contentDetailsBean = new Gson().fromJson(json, ContentDetailsBean.class);
                if (contentDetailsBean.getResultCode().equals("00000000")) {
                    detailsData = contentDetailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    // The show screens receive the asset id and type through this bundle, not
                    // through separate extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", contentId);
                    bundle.putString("assetType", assetType);
                    Intent intent = new Intent();
                    detailsData.getTitle();
                    String.valueOf(detailsData.getRights_id());
                    detailsData.getCategories().toString();
                    detailsData.getTags().toString();
                    if (typed.equals("0")) {          // 文博
                        intent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    } else if (typed.equals("1")) {  // 艺术
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                    } else if (typed.equals("2")) {  // 在线
                        intent.setClass(App.getAppContext(), LookOnlineShowDetailsActivity.class);
                    } else {
                        ToastUtils.showToast("暂无详情");
                        return;
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the category view for currentIndex: fills the menu from cloumnJson, marks the current
     * entry, resets paging and requests page 1. The two observers are added only on the first
     * call; isMenuObserved is set after the second one.
     */
    private void getMenuList() {

        if (!isMenuObserved) {
            // Moves focus back to the main grid's first child when another component posts this
            // event.
            LiveBus.getDefault().subscribe("ART_CULOUMN_CONTENT_REQUEST", int.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (tv_art_gallery.getChildAt(0) != null)
                        tv_art_gallery.getChildAt(0).requestFocus();

                }
            });
        }

        ColumnBean menuBean = new Gson().fromJson(cloumnJson, ColumnBean.class);
        childrenBeans = menuBean.getData();
        columnMenuListAdapter = new ColumnMenuListAdapter(App.getAppContext());
        columnMenuListAdapter.setDatas(childrenBeans);
        redcunture_menu.setSpacingWithMargins(10, 10);
        redcunture_menu.setAdapter(columnMenuListAdapter);
        columnMenuListAdapter.changeSelected(currentIndex);

        // Clearing the adapter tells SearchContent to build a new content grid instead of
        // appending to the previous category's list.
        if (artContentAdapter != null) {
            artContentAdapter = null;
        }
        redcunture_menu_content.setLoadingMore(false);
        redcunture_menu_content.setHasMoreData(true);
        // Paging restarts at page 1 for the newly opened category.
        pageIndex = 1;
        if (pageDataList != null && pageDataList.size() > 0) {
            pageDataList.clear();
        }

        SearchContent(currentIndex);


        if (!isMenuObserved) {
            // Focuses the menu entry at the posted index; SearchContent posts currentIndex here
            // after the first page is shown, so focus lands on the open category.
            LiveBus.getDefault().subscribe("ART_CONTENT_REQUEST", int.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    isClickBack = false;
                    if (redcunture_menu.getChildAt(integer) != null)
                        redcunture_menu.getChildAt(integer).requestFocus();
                }
            });
            isMenuObserved = true;
        }
    }

    private int allPage = 1;
    /**
     * Number of content items requested per page.
     */
    private int pageRows = 12;
    private int pageIndex = 1;
    int assetIndex = 0;

    RedGeneMenuBean redGeneMenuBean = null;
    RedGeneMenuContent contentBean = null;
    ColumnArtContentAdapter artContentAdapter = null;
    List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;

    /**
     * Requests one page of the category at position; with artContentAdapter null it builds the
     * grid from the result, otherwise it appends the page. It also installs the load-more listener
     * that requests the next page for currentIndex. An empty category list stops here with a
     * toast.
     */
    private void SearchContent(int position) {
        if (childrenBeans == null || childrenBeans.size() == 0) {
            Toast.makeText(App.getAppContext(), "暂无分类数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // Records the category name as the third log level before the request.
        Constant.Log_Third = childrenBeans.get(position).getNav_name();
        OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.tvapp.example:51317/api/search/v1", childrenBeans.get(position).getNav_id(), pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long stautsCode, String json) {
                if (!isSuccess) {
                    ToastUtils.showToast("网络异常");
                    return;
                }
                contentBean = new Gson().fromJson(json, RedGeneMenuContent.class);
                if (contentBean.getResultCode().equals("00000000")) {
                    // The response's page size field is used as the number of pages; load-more
                    // stops once pageIndex reaches it.
                    allPage = contentBean.getData().getPageSize();

                    if (artContentAdapter == null) {
                        // A new layout manager is set for each first page; it is a vertical metro
                        // grid with 60 spans.
                        MetroGridLayoutManager manager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                        redcunture_menu_content.setLayoutManager(manager);
                        // The click handler in setListener reads assets from this list by
                        // position.
                        pageDataList = contentBean.getData().getPageDataList();
                        artContentAdapter = new ColumnArtContentAdapter(App.getAppContext());
                        redcunture_menu_content.setSpacingWithMargins(10, 25);
                        artContentAdapter.setDatas(pageDataList);
                        redcunture_menu_content.setAdapter(artContentAdapter);
                        artContentAdapter.notifyDataSetChanged();
                        redcunture_menu_content.smoothScrollToPosition(0);
                        // The grid is scrolled to the top for every new first page, so it does not
                        // keep the old category's scroll position.
                        redcunture_menu_content.smoothScrollToPosition(0, true);
                        if (childrenBeans.size() > 0) {
                            /**
                             * ART 指的是艺术馆
                             */
                            LiveBus.getDefault().postEvent("ART_CONTENT_REQUEST", currentIndex);
                        }

                    } else {
                        // This checks the newly returned page. While it is non-empty, it is
                        // appended and more data is still reported.
                        if (contentBean.getData().getPageDataList().size() > 0) {
                            // An empty page reports no more data, so the grid stops asking for
                            // more even if allPage suggests otherwise.
                            artContentAdapter.appendDatas(contentBean.getData().getPageDataList());
                            redcunture_menu_content.setHasMoreData(true);
                        } else {
                            redcunture_menu_content.setHasMoreData(false);
                        }
                    }
                    // Clears the loading flag after every successful response, first page or
                    // appended page.
                    redcunture_menu_content.setLoadingMore(false);
                    redcunture_menu_content.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                        @Override
                        public boolean onLoadMore() {
                            // Fetches the next page only while pageIndex is below allPage; for
                            // example, with allPage 3, pages 2 and 3 load and the next call only
                            // clears the loading flag.
                            if (pageIndex < allPage) {
                                pageIndex++;
                                SearchContent(currentIndex);
                                redcunture_menu_content.setLoadingMore(true);
                            } else {
                                redcunture_menu_content.setLoadingMore(false);
                            }
                            return false;
                        }
                    });
                } else {
                    ToastUtils.showToast("暂无数据");
                }
            }
        });


    }


    /**
     * Wires keys, selection and clicks of the category menu and content grid; it runs each time a
     * category card is clicked.
     */
    private void setListener() {
        // At the menu's edges, left is consumed; up hides the focus border; right scrolls the
        // content grid to its selected item before focus moves there.
        redcunture_menu.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int key, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        break;
                    case View.FOCUS_RIGHT:
                        redcunture_menu_content.smoothScrollToPosition(redcunture_menu_content.getSelectedPosition(), true);
                        break;
                }
                return false;
            }
        });
        redcunture_menu.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1f, 0);
            }

            // Picking another category resets the same state as getMenuList (adapter, loading
            // flags, page, list) so SearchContent starts a fresh first page.
            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                if (artContentAdapter != null) {
                    artContentAdapter = null;
                }
                redcunture_menu_content.setLoadingMore(false);
                redcunture_menu_content.setHasMoreData(true);
                pageIndex = 1;
                if (pageDataList != null && pageDataList.size() > 0) {
                    pageDataList.clear();
                }
                assetIndex = 0;
                currentIndex = position;
                menuIndex = position;
                columnMenuListAdapter.changeSelected(position);
                SearchContent(position);
            }
        });

        // At the content grid's edges, left scrolls to and activates the open menu entry so focus
        // returns to it; up posts IS_GET_REQUEST 0, sets isRemoveFocusContent and hides the
        // border; right is consumed.
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int key, KeyEvent event) {

                switch (direction) {
                    case View.FOCUS_LEFT:
                        redcunture_menu.smoothScrollToPosition(menuIndex);
                        redcunture_menu.setItemActivated(menuIndex);
                        break;
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        isRemoveFocusContent = true;
                        setFocusVisiable(false);
                        break;
                    case View.FOCUS_RIGHT:
                        return true;
                }
                return false;
            }
        });

        redcunture_menu_content.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                View iv_cover = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(iv_cover, 1f, 15);
                isRemoveFocusContent = false;
                // Remembers the selected content item; the first three items scroll the grid back
                // to its top.
                assetIndex = position;
                if (position <= 2) {
                    redcunture_menu_content.smoothScrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // "0" and "1" open video details; "2", "5", "6" and "7" the book reader; "4" the
                // PDF reader; "3" goes through getContentDetails; any other type does nothing.
                String assetType = pageDataList.get(position).getAsset_type();
                String contentId = pageDataList.get(position).getAsset_id();
                switch (assetType) {
                    case "0":
                    case "1": {
                        Intent intent = new Intent();
                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                        intent.putExtra("assetId", contentId);
                        intent.putExtra("assetType", assetType);
                        startActivity(intent);
                        break;
                    }
                    case "5":
                    case "2":
                    case "6":
                    case "7": {
                        Intent intent = new Intent(App.getAppContext(), BookReadActivity.class);
                        intent.putExtra("assetId", contentId);
                        intent.putExtra("assetType", assetType);
                        startActivity(intent);
                        break;
                    }
                    case "3":
                        getContentDetails(contentId, assetType);
                        break;
                    case "4": {
                        Intent intent = new Intent(App.getAppContext(), PDFReadActivity.class);
                        intent.putExtra("assetId", contentId);
                        intent.putExtra("assetType", assetType);
                        startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the grid's adapter when the view is destroyed; getContentData checks that the
        // grid view is still present before binding.
        if (tv_art_gallery != null) {
            tv_art_gallery.setAdapter(null);
        }
    }
}
