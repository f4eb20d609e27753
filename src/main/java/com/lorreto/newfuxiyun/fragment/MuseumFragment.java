/*
 * Shows one navigation tab as a TV-focused grid: it fetches the tab's channel sections, flattens
 * every section's items into one RedData list with a title list and a layout style, and binds them
 * through MuseumAdapter. Clicking an item opens a video, book, PDF or 3D-detail screen, or, for
 * the menu section, swaps in a two-pane column view. In that view, a menu list chosen from the
 * serialized menu section drives paged searches into a content grid. The two panes share
 * currentIndex, menuIndex and the paging fields, and they talk to the host through LiveBus events.
 */
package com.lorreto.newfuxiyun.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.fragment.adapter.MuseumAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.redculture.adapter.ColumnContentAdapter;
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
 * Key handling and focus-border movement make D-pad navigation work. Network callbacks fill the
 * lists and swap the visible layout.
 */
public class MuseumFragment extends BaseFragment {

    @BindView(R.id.tv_museum)
    TvRecyclerView2 tv_museum;
    /**
     * Section names in response order, handed to MuseumAdapter for the section headers.
     */
    private List<String> title;
    /**
     * Flat item list whose indices are the adapter positions used by every click and select
     * handler.
     */
    private List<RedData> redData;
    MuseumAdapter museumAdapter = null;
    @BindView(R.id.library_column_ll)
    LinearLayout library_column_ll;
    @BindView(R.id.library_content_ll)
    LinearLayout library_content_ll;

    @BindView(R.id.redcunture_menu)
    TvRecyclerView2 redcunture_menu;
    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView2 redcunture_menu_content;

    /**
     * Current content page list. Content clicks index into it by grid position.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;

    ColumnMenuListAdapter columnMenuListAdapter;
    /**
     * Stays -1 until a column view has been opened. The back observer uses it to decide whether to
     * show the content pane again.
     */
    int menuIndex = -1;

    /**
     * Item count of the menu (ad_type "3") section. Selection uses it to tell menu positions from
     * other positions.
     */
    private int adTypeSize;
    /**
     * Menu index whose category is being searched and paged.
     */
    private int currentIndex;
    private int museumCurrentIndex;
    /**
     * JSON of the whole menu section, kept so getMenuList can rebuild it as a ColumnBean.
     */
    private String cloumnJson;
    List<ColumnBean.DataBeanX> childrenBeans;
    boolean isClickBack = false;
    private boolean isContentObserverAdded = false;
    boolean isRemoveFocusContent = false;

    private RedGeneMenuContent contentBean = null;

    private ColumnContentAdapter museumContentAdapter = null;

    /**
     * Page count reported by the last search response. Load-more stops once pageIndex reaches it.
     */
    private int allPage = 1;
    /**
     * Rows asked for per search page.
     */
    private int pageRows = 12;
    /**
     * Page to request next. It starts at 1 and is reset to 1 whenever a category is (re)opened.
     */
    private int pageIndex = 1;
    int assetIndex = 0;

    private Long tabNavId;
    private String tabNavName;

    /**
     * The system needs a no-argument constructor to recreate the fragment. The tab values then
     * come from the arguments.
     */
    public MuseumFragment(){}

    public MuseumFragment(Long tabNavId, String tabNavName) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        args.putSerializable("tabNavId", tabNavId);
        args.putString("tabNavName", tabNavName);
        setArguments(args);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_museum;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getSerializable gives back the boxed Long, or null when no id was stored.
            tabNavId = (Long) getArguments().getSerializable("tabNavId");
            tabNavName = getArguments().getString("tabNavName");
        }
        // Clears the log column fields, so an earlier screen's values are not logged against this
        // tab.
        Constant.Log_Seconed = "";//时看积分日志栏目字段
        Constant.Log_Third = "";//时看积分日志栏目字段
        title = new ArrayList<>();
        redData = new ArrayList<>();
        // The request is keyed by tabNavId. The grid adapter is built only inside this callback,
        // so nothing is bound until the response arrives.
        OkGoHttpUtils.getNavContentData("http://api.media-portal.example:51317/api/data/channel" ,tabNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean successful, long netWorkTime, String jsonS) {
                if (successful){
                    RedTrueData museumTrueData = new Gson().fromJson(jsonS, RedTrueData.class);
                    // Only this result code counts as success. Any other code shows a toast and
                    // leaves the grid unbound.
                    if (museumTrueData.getResultCode().equals("00000000")){
                        loadManager.showSuccess();
                        // Each section i adds its name to title once, and adds each of its items j
                        // to redData in order. Adapter positions therefore run section by section.
                        for (int i = 0; i < museumTrueData.getData().size(); i++) {
                            title.add(museumTrueData.getData().get(i).getAd_name());
                            for (int j = 0; j < museumTrueData.getData().get(i).getData().size(); j++) {
                                RedData museumData = new RedData();
                                // Menu-section items take their fields from the nav entries. The
                                // row comes from layout data at the same index j, so the layout
                                // list must be at least as long as the item list.
                                if (museumTrueData.getData().get(i).getAd_type().equals("3")) {
                                    museumData.setTitle(museumTrueData.getData().get(i).getAd_name());
                                    museumData.setText(museumTrueData.getData().get(i).getData().get(j).getNav_name());
                                    museumData.setTopic_id(museumTrueData.getData().get(i).getData().get(j).getTopic_id());
                                    museumData.setNav_icon(museumTrueData.getData().get(i).getData().get(j).getNav_icon());
                                    museumData.setNav_id(museumTrueData.getData().get(i).getData().get(j).getNav_id());
                                    museumData.setNav_type(museumTrueData.getData().get(i).getData().get(j).getNav_type());
                                    museumData.setRow(museumTrueData.getData().get(i).getLayout().getData().get(j).getRow());
                                    museumData.setViewType(2);
                                    // If several sections have ad_type "3", the count and JSON of
                                    // the last one are kept.
                                    adTypeSize = museumTrueData.getData().get(i).getData().size();
                                    cloumnJson = new Gson().toJson(museumTrueData.getData().get(i));
                                } else {
                                    // For asset type "3", the 3D sub-object's typed value is
                                    // copied only when that object is present.
                                    if (museumTrueData.getData().get(i).getData().get(j).getAsset_type().equals("3") && museumTrueData.getData().get(i).getData().get(j).getD3d() != null) {
                                        museumData.setTyped(museumTrueData.getData().get(i).getData().get(j).getD3d().getTyped());
                                        museumData.setTitle(museumTrueData.getData().get(i).getAd_name());
                                    }
                                    museumData.setText(museumTrueData.getData().get(i).getData().get(j).getTitle());
                                    museumData.setViewType(1);
                                    museumData.setTitle(museumTrueData.getData().get(i).getAd_name());
                                }
                                museumData.setTitle(museumTrueData.getData().get(i).getAd_name());
                                museumData.setImg(museumTrueData.getData().get(i).getData().get(j).getCover());
                                museumData.setAsset_id(museumTrueData.getData().get(i).getData().get(j).getAsset_id());
                                museumData.setAsset_type(museumTrueData.getData().get(i).getData().get(j).getAsset_type());
                                museumData.setChapter_count(museumTrueData.getData().get(i).getData().get(j).getChapter_count());
                                // An item whose section name contains the marker gets type "0".
                                // That keeps it off the nav_type path when clicked.
                                if (museumTrueData.getData().get(i).getAd_name().contains("隐藏")){
                                    museumData.setType("0");
                                }else {
                                    // Type is the section index as text. A click treats "1" as the
                                    // menu section.
                                    museumData.setType(i+"");
                                }
                                // layout style depends on how many items the block holds
                                if (i>=2){
                                    // Example: a section at index 3 holding 5 items gets layout
                                    // "3", and one holding 7 items falls to "1".
                                    switch (museumTrueData.getData().get(i).getData().size()){
                                        case 4:
                                        case 8:
                                            museumData.setLayoutType("2");
                                            break;
                                        case 5:
                                        case 10:
                                            museumData.setLayoutType("3");
                                            break;
                                        case 2:
                                            museumData.setLayoutType("4");
                                            break;
                                        default:
                                            museumData.setLayoutType("1");
                                            break;
                                    }
                                }else {
                                    museumData.setLayoutType("1");
                                }


                                redData.add(museumData);
                            }
                        }
                        // adTypeSize is passed along so the adapter knows how many menu items the
                        // grid holds.
                        museumAdapter = new MuseumAdapter(App.getAppContext(), redData, title, adTypeSize);
                        museumAdapter.setDatas(redData);
                        // tv_museum is nulled in onDestroyView. A response that arrives after the
                        // view is gone is therefore not bound.
                        if (tv_museum != null && museumAdapter != null) {
                            // The decoration reads section titles from the adapter to draw headers
                            // between sections.
                            tv_museum.addItemDecoration(new MetroTitleItemDecoration(museumAdapter));
                            tv_museum.setAdapter(museumAdapter);
                            museumAdapter.notifyDataSetChanged();
                        }
                    }else {
                        ToastUtils.showToast("数据异常");
                    }
                }else {
                    ToastUtils.showToast("网络异常");
                }
            }
        });

        // Tied to this fragment's lifecycle. Each event tells the host to resume requests,
        // restores the content pane if a column was opened, and scrolls the grid back to the top.
        LiveBus.getDefault().subscribe("MUSEUM_BACK_IS_GET_REQUEST", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LiveBus.getDefault().postEvent("IS_GET_REQUEST", 1);
                if (menuIndex != -1) {
                    library_content_ll.setVisibility(View.VISIBLE);
                    library_column_ll.setVisibility(View.GONE);
                }
                tv_museum.smoothScrollToPosition(0, true);

            }
        });

        // Left, right and down at the grid edge are consumed, so focus cannot leave that way. Up
        // posts 0 to the host and lets focus move out.
        tv_museum.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_RIGHT:
                    case View.FOCUS_DOWN:
                        return true;
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        return false;
                }
                return false;
            }
        });
        tv_museum.setSpacingWithMargins((int) App.getAppContext().getResources().getDimension(R.dimen.sm_10), 0);
        // The shared focus border is shown only while the grid holds focus.
        tv_museum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mFocusBorder.setVisible(hasFocus);
            }
        });
        tv_museum.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Positions 3 to adTypeSize + 2 are treated as menu items and get a border on
                // their column layout with a different inset. Example: with adTypeSize 6,
                // positions 3 to 8 use column_ll.
                if (position>2&&position<adTypeSize+3){
                    View view1 = itemView.findViewById(R.id.column_ll);
                    onMoveFocusBorder(view1, 1.0f, 10);
                }else {
                    View view1 = itemView.findViewById(R.id.iv_cover);
                    onMoveFocusBorder(view1,1.0f,15);
                }
                // Keeps the first two items anchored at the top instead of scrolling partway.
                if (position < 2) {
                    tv_museum.smoothScrollToPositionWithOffset(0, 0);
                }
                // On the first item, the third child becomes non-focusable, and the right key is
                // pointed at the second child.
                if (position == 0) {
                    if (tv_museum.getChildAt(2) != null)
                        tv_museum.getChildAt(2).setFocusable(false);
                    if (tv_museum.getChildAt(1) != null)
                        tv_museum.getChildAt(position).setNextFocusRightId(tv_museum.getChildAt(1).getId());
                }
                // Any other position makes the third child focusable again, undoing the first-item
                // rule.
                if (position != 0) {
                    if (tv_museum.getChildAt(2) != null)
                        tv_museum.getChildAt(2).setFocusable(true);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // Only recorded here. Nothing in this file reads it again.
                museumCurrentIndex = position;
                String assetId = redData.get(position).getAsset_id();
                String assetType = redData.get(position).getAsset_type();
                // Type is the section index text set while parsing, not a view type.
                String viewType = redData.get(position).getType();
                Constant.module= redData.get(position).getTitle();
                Constant.Log_Seconed = redData.get(position).getTitle();//时看积分日志栏目字段
                Intent intent = new Intent();
                intent.putExtra("assetId", assetId);
                intent.putExtra("assetType", assetType);
                // Only the menu items (ad_type "3") of section index 1 go through nav_type. Nav type
                // "0" opens the column view inside this fragment, and "1" opens
                // CommonChannelActivity. Other items open as content.
                if (viewType.equals("1") && redData.get(position).getNav_type() != null) {
                    Bundle bundle = new Bundle();
                    // Hides the main grid and shows the two-pane column view. currentIndex must be
                    // set before getMenuList, because it selects and searches that menu entry.
                    // setListener wires the panes after the menu adapter exists.
                    if (redData.get(position).getNav_type().equals("0")){
                        Constant.module = "分类模块";
                        Constant.special = "分类";
                        library_content_ll.setVisibility(View.GONE);
                        library_column_ll.setVisibility(View.VISIBLE);
                        currentIndex = position - 3;//the first three items are the recommendation block
                        menuIndex = currentIndex;
                        getMenuList();
                        setListener();
                        // Tells the host to stop its requests while the column view is open.
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                    }else if (redData.get(position).getNav_type().equals("1")){
                        intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                        intent.putExtra("TopicName",redData.get(position).getText());
                        intent.putExtra("TopicValue",redData.get(position).getNav_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }else {
                    // The first three positions are logged as the recommendation module. All
                    // others log their section title as the topic.
                    if (position >= 0 && position <= 2) {
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    } else {
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }
                    // Asset types are first mapped to an internal code and then to a screen. An
                    // unknown type stays -1 and the click does nothing. Example: asset type "5"
                    // maps to 3 and opens the book reader.
                    int dataType = -1;
                    switch (assetType) {
                        case "0":
                            dataType = 0;
                            break;
                        case "1":
                            dataType = 1;
                            break;
                        case "2":
                            dataType = 2;
                            break;
                        case "3":
                            dataType = 6;
                            break;
                        case "4":
                            dataType = 5;//PDF
                            break;
                        case "5":
                            dataType = 3;
                            break;
                        case "7":
                            dataType = 4;
                            break;
                    }
                    switch (dataType) {
                        case 0:
                        case 1:
                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                            startActivity(intent);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            intent.setClass(App.getAppContext(), BookReadActivity.class);
                            startActivity(intent);
                            break;
                        case 5:
                            intent.setClass(App.getAppContext(), PDFReadActivity.class);
                            startActivity(intent);
                            break;
                        // 3D assets need their detail record first, to pick the matching show
                        // screen.
                        case 6:
                            getContentDetails(assetId, assetType);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    ContentDetailsBean.DataBean detailsData;

    /**
     * Fetches one asset's detail record and opens the show activity matching its 3D typed value.
     * Both the main grid and the content grid call it for asset type "3".
     */
    private void getContentDetails(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(),"http://api.media-portal.example:51317/api/data/asset",assetId,assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean successful, long netWorkTime, String jsonS) {
                // The response is parsed without checking the successful flag; a failed request
                // gives "{}", which has no result code and takes the failure branch.
                ContentDetailsBean detailsBean = new Gson().fromJson(jsonS, ContentDetailsBean.class);
                // Needs the success code and a 3D sub-object. Otherwise a toast is shown and
                // nothing opens.
                if ("00000000".equals(detailsBean.getResultCode()) && detailsBean.getData().getD3d() != null) {
                    detailsData = detailsBean.getData();
                    String viewType = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    Intent intent = new Intent();
                    String title = detailsData.getTitle();
                    String rights_id = String.valueOf(detailsData.getRights_id());
                    List<ContentDetailsBean.DataBean.CategoriesBean> categories = detailsData.getCategories();
                    String categoriesText = categories.toString();
                    List<String> tags = detailsData.getTags();
                    String tagsText = tags.toString();
                    // Typed "0", "1" and "2" each select a different show activity.
                    if (viewType.equals("0")) {
                        intent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    } else if (viewType.equals("1")) {
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                    } else if (viewType.equals("2")) {
                        intent.setClass(App.getAppContext(), LookOnlineShowDetailsActivity.class);
                    }
                    // Only the asset id and type travel in the extras. The title, rights, category
                    // and tag values read above are not added.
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
     * Rebuilds the menu pane from the stored menu section, selects currentIndex, resets the
     * content paging state and loads the first page of that category.
     */
    private void getMenuList() {
        // One observer for the fragment's lifecycle. It focuses the menu item at the posted index
        // only if that child is laid out.
        if (!isContentObserverAdded) {
            isContentObserverAdded = true;
            LiveBus.getDefault().subscribe("MUSEUM_CONTENT_REQUEST", int.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    isClickBack = false;
                    if (redcunture_menu.getChildAt(integer) != null) {
                        View view = redcunture_menu.getChildAt(integer);
                        view.requestFocus();
                    }
                }
            });
        }
        // cloumnJson is the serialized menu section from the channel response. Its data entries
        // become the menu rows.
        ColumnBean museumSubBean = new Gson().fromJson(cloumnJson,ColumnBean.class);
        childrenBeans = museumSubBean.getData();
        columnMenuListAdapter = new ColumnMenuListAdapter(App.getAppContext());
        columnMenuListAdapter.setDatas(childrenBeans);
        redcunture_menu.setSpacingWithMargins(10, 10);
        redcunture_menu.setAdapter(columnMenuListAdapter);
        // Highlights the entry that was clicked in the main grid.
        columnMenuListAdapter.changeSelected(currentIndex);
        // Dropping the adapter makes the next search response build a fresh grid instead of
        // appending to the old one.
        if (museumContentAdapter != null) {
            museumContentAdapter = null;
        }
        // Clears any in-progress load state and re-enables load-more for the new category.
        redcunture_menu_content.setLoadingMore(false);
        redcunture_menu_content.setHasMoreData(true);
        pageIndex = 1;
        if (pageDataList != null && pageDataList.size() > 0) {
            pageDataList.clear();
        }
        SearchContent(currentIndex);
    }

    /**
     * Requests page pageIndex of the category at index in childrenBeans. The first page creates
     * the grid and later pages are appended. The load-more listener chains the following requests.
     */
    private void SearchContent(int index) {
        // Without menu entries there is no category id to search, so only a toast is shown.
        if (childrenBeans == null || childrenBeans.size() == 0) {
            Toast.makeText(App.getAppContext(), "暂无分类数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // Records the category name as the third log column before the request.
        Constant.Log_Third = childrenBeans.get(index).getNav_name();//时看积分日志栏目字段
        OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(),"http://api.media-portal.example:51317/api/search/v1",childrenBeans.get(index).getNav_id(), pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean successful, long netWorkTime, String jsonS) {
                // The successful flag is not checked. Whether the response is used depends only on
                // the parsed result code.
                contentBean = new Gson().fromJson(jsonS, RedGeneMenuContent.class);
                if ("00000000".equals(contentBean.getResultCode())){
                    // The page size field is used as the total page count in the load-more check.
                    allPage = contentBean.getData().getPageSize();
                    // A null adapter marks a first page for the current category.
                    if (museumContentAdapter == null) {
                        // The vertical metro grid is given 60 as its span count.
                        MetroGridLayoutManager manager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                        redcunture_menu_content.setLayoutManager(manager);
                        pageDataList = contentBean.getData().getPageDataList();
                        museumContentAdapter = new ColumnContentAdapter(App.getAppContext());
                        redcunture_menu_content.setSpacingWithMargins(10, 25);
                        museumContentAdapter.setDatas(pageDataList);
                        redcunture_menu_content.setAdapter(museumContentAdapter);
                        redcunture_menu_content.smoothScrollToPosition(0);
                        redcunture_menu_content.smoothScrollToPosition(0, true);
                        if (childrenBeans.size() > 0) {
                            // The posted index reaches the observer registered in getMenuList,
                            // which focuses that menu row once it is laid out.
                            LiveBus.getDefault().postEvent("MUSEUM_CONTENT_REQUEST", currentIndex);
                        }
                    } else {
                        // Whether more pages exist is decided from the size of the newly
                        // received page.
                        if (contentBean.getData().getPageDataList().size() > 0) {
                            museumContentAdapter.appendDatas(contentBean.getData().getPageDataList());
                            redcunture_menu_content.setHasMoreData(true);
                        } else {
                            redcunture_menu_content.setHasMoreData(false);
                        }
                    }
                    // Set after every successful response, so the loading footer is cleared once a
                    // page arrives.
                    redcunture_menu_content.setLoadingMore(false);
                    // Re-registered on each response. Each call asks for the next page only while
                    // pageIndex is below allPage. Example: with allPage 3, pages 2 and 3 are
                    // requested and then loading stops.
                    redcunture_menu_content.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                        @Override
                        public boolean onLoadMore() {
                            if (pageIndex < allPage) {
                                pageIndex++;
                                SearchContent(currentIndex);
                                redcunture_menu_content.setLoadingMore(true);
                            } else {
                                redcunture_menu_content.setLoadingMore(false);
                            }
                            // Returning false leaves the load-more state to the setLoadingMore
                            // calls made here.
                            return false;
                        }
                    });
                }
                else{
                    ToastUtils.showToast("暂无数据");
                }

            }
        });
    }

    /**
     * Wires key, select and click handling for the menu pane and the content pane. It runs on each
     * nav_type "0" click and replaces the previous listeners.
     */
    private void setListener() {
        redcunture_menu.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                // Left at the menu edge is consumed. Right scrolls the content grid to its
                // selected item before focus moves there. Up hides the focus border as focus
                // leaves.
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_RIGHT:
                        redcunture_menu_content.smoothScrollToPosition(redcunture_menu_content.getSelectedPosition(),true);
                        return false;
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        return false;
                }
                return false;
            }
        });
        redcunture_menu.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1f,0);
            }

            // Switching category repeats the reset done in getMenuList, then loads page 1 of the
            // clicked entry.
            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                if (museumContentAdapter != null) {
                    museumContentAdapter = null;
                }
                redcunture_menu_content.setLoadingMore(false);
                redcunture_menu_content.setHasMoreData(true);
                pageIndex = 1;
                if (pageDataList != null && pageDataList.size() > 0) {
                    pageDataList.clear();
                }
                assetIndex = 0;
                // currentIndex drives paging and menuIndex drives focus return, so both follow the
                // clicked entry.
                currentIndex = position;
                menuIndex = position;
                columnMenuListAdapter.changeSelected(position);
                SearchContent(position);
            }
        });
        // Left returns focus to the active menu row by scrolling to menuIndex and marking it
        // activated. Right is consumed. Up tells the host to resume requests and hides the border.
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        redcunture_menu.smoothScrollToPosition(menuIndex);
                        redcunture_menu.setItemActivated(menuIndex);
                        return false;
                    case View.FOCUS_RIGHT:
                        return true;
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        isRemoveFocusContent = true;
                        setFocusVisiable(false);
                        return false;
                }
                return false;
            }
        });
        redcunture_menu_content.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                View view = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(view, 1f, 15);
                isRemoveFocusContent = false;
                assetIndex = position;
                // Selecting any of the first seven items keeps the grid anchored at its top.
                if (position <= 6) {
                    redcunture_menu_content.smoothScrollToPositionWithOffset(0,0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // The item is looked up by grid position in pageDataList.
                String viewType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();
                // The content grid maps asset types directly to screens. Here "6" also opens the
                // book reader, and "3" goes through the detail request.
                switch (viewType) {
                    case "0":
                    case "1":
                        Intent intent0 = new Intent();
                        intent0.setClass(App.getAppContext(), VideoDetailsActivity.class);
                        intent0.putExtra("assetId", assetId);
                        intent0.putExtra("assetType", viewType);
                        startActivity(intent0);
                        break;
                    case "5":
                    case "2":
                    case "6":
                    case "7":
                        Intent intent2 = new Intent(App.getAppContext(), BookReadActivity.class);
                        intent2.putExtra("assetId", assetId);
                        intent2.putExtra("assetType", viewType);
                        startActivity(intent2);
                        break;
                    case "3":
                        getContentDetails(assetId, viewType);
                        break;
                    case "4":
                        Intent intent5 = new Intent(App.getAppContext(), PDFReadActivity.class);
                        intent5.putExtra("assetId", assetId);
                        intent5.putExtra("assetType", viewType);
                        startActivity(intent5);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onStateRefresh() {

    }


    /**
     * Detaching the adapter and nulling the field lets the late channel callback skip binding
     * after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tv_museum != null) {
            tv_museum.setAdapter(null);
            tv_museum = null;
        }
    }
}
