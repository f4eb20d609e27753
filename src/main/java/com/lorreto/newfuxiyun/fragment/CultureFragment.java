/*
 * Shows one tab's channel content as a single multi-type TV grid and opens the chosen item's
 * screen by its asset type. The channel response's groups are flattened into redData, one entry
 * per adapter position, with the group names kept in title. A menu entry whose nav type is "0"
 * hides the main grid container and shows a column panel instead: getMenuList rebuilds the column
 * menu from the stored cloumnJson, SearchContent loads its contents page by page, and setListener
 * wires both lists. LiveBus events link this fragment to its host: it posts IS_GET_REQUEST,
 * listens for CULTURE_BACK_IS_GET_REQUEST to restore the grid, and uses CULTURE_CONTENT_REQUEST to
 * put focus back on the menu. Shared fields (currentIndex, menuIndex, pageIndex, allPage,
 * pageDataList, columnContentAdapter) carry the column panel's state between these calls.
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
import com.lorreto.newfuxiyun.fragment.adapter.CultureAdapter;
import com.lorreto.newfuxiyun.fragment.adapter.MenuContentAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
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

/*
* 红色文化
* */
public class CultureFragment extends BaseFragment {
    /**
     * Read back from the arguments in initView and sent as the id of the channel request; it stays
     * null when the fragment was made with the empty constructor.
     */
    private Long tabNavId;
    private String tabNavName;
    /**
     * Adapter positions index this list directly, so a click at position p reads redData.get(p).
     */
    private List<RedData> redData;//标题+内容
    /**
     * One entry per group, in response order, including groups whose items are hidden.
     */
    private List<String> title;//内容标题列表
    /**
     * Item count of the ad_type "3" group; item selection treats positions 3 through adTypeSize +
     * 2 as that group's cells.
     */
    private int adTypeSize;//某组数据总数
    @BindView(R.id.tv_culture_classic)
    TvRecyclerView2 tv_culture_classic;//多类型布局解决方案
    private CultureAdapter adapter = null;

    @BindView(R.id.redcunture_menu)
    TvRecyclerView2 redcunture_menu;//栏目列表
    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView2 redcunture_menu_content;//栏目内容列表
    @BindView(R.id.library_column_ll)
    LinearLayout library_column_ll;//栏目列表

    /**
     * JSON of the ad_type "3" group, parsed again as a ColumnBean in getMenuList; it stays null if
     * the response has no such group.
     */
    private String cloumnJson;
    ColumnMenuListAdapter columnMenuListAdapter;
    private MenuContentAdapter columnContentAdapter = null;
    /**
     * Stays -1 until a column panel has been opened, which tells the back observer whether there
     * is a panel to switch away from.
     */
    int menuIndex = -1;//绑定的栏目id对应的列表位置

    @BindView(R.id.library_content_ll)
    LinearLayout library_content_ll;

    /**
     * Upper bound for pageIndex in the load-more listener, refreshed from every content response.
     */
    private int allPage = 1;//总页数
    private int pageRows = 12;
    /**
     * Starts at 1 for each newly chosen column and goes up by one for each extra page.
     */
    private int pageIndex = 1;
    private int cultureCurrentIndex;//主创布局的当前游标值
    private String pcategoryId;//当前的父菜单id
    private String log_one, log_two;//日志数据的子菜单栏和内容列表的name
    boolean isClickBack = false;
    /**
     * Set once the CULTURE_CONTENT_REQUEST observer exists, so opening the column panel again does
     * not register a second observer on the same lifecycle.
     */
    private boolean isContentObserverAdded = false;

    /**
     * Position of the chosen column in childrenBeans and in the menu list; SearchContent and
     * load-more use it to pick the column.
     */
    private int currentIndex;
    /**
     * Last selected position in the content list; reset to 0 when another column is clicked.
     */
    int assetIndex = 0;//当前的位置
    List<ColumnBean.DataBeanX> childrenBeans;//栏目列表
    /**
     * List given to the content adapter on a column's first page; content clicks read from it by
     * position.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;
    /**
     * True after focus leaves the content list upward, false again once a content item is
     * selected.
     */
    boolean isRemoveFocusContent = false;
    ContentDetailsBean.DataBean detailsData;

    /**
     * The fields stay unset here; initView reads the tab only if arguments are present.
     */
    public CultureFragment(){}

    public CultureFragment(Long tabNavId, String tabNavName) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        // The boxed Long goes in as a Serializable and is cast back to Long in initView, so a null
        // id stays null.
        args.putSerializable("tabNavId", tabNavId);
        args.putString("tabNavName", tabNavName);
        setArguments(args);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cult_classic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are absent only when the empty constructor was used and nothing set them
        // later.
        if (getArguments() != null) {
            tabNavId = (Long) getArguments().getSerializable("tabNavId");
            tabNavName = getArguments().getString("tabNavName");
        }
        // Clears the shared log labels that item clicks and SearchContent fill in later.
        Constant.Log_Seconed = "";
        Constant.Log_Third = "";

        title = new ArrayList<>();
        redData = new ArrayList<>();

        // The callback turns the channel response into redData and title, then attaches the grid
        // adapter.
        OkGoHttpUtils.getNavContentData("http://api.content-portal.example:51317/api/data/channel", tabNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long time, String json) {
                if (success) {
                    RedTrueData trueData = new Gson().fromJson(json, RedTrueData.class);
                    // Any other result code shows a toast and leaves the grid without an adapter.
                    if (trueData.getResultCode().equals("00000000")) {
                        loadManager.showSuccess();
                        // For every group, one title is added, then one RedData per item inside
                        // it.
                        for (int i = 0; i < trueData.getData().size(); i++) {
                            title.add(trueData.getData().get(i).getAd_name());
                            for (int j = 0; j < trueData.getData().get(i).getData().size(); j++) {
                                RedData cultureData = new RedData();
                                // Items of the ad_type "3" group become menu cells (view type 2)
                                // that carry nav fields; each item's row comes from the group's
                                // layout list at the same index j, so that list needs at least as
                                // many entries as the group has items.
                                if (trueData.getData().get(i).getAd_type().equals("3")) {//推荐位
                                    cultureData.setTitle(trueData.getData().get(i).getAd_name());
                                    cultureData.setText(trueData.getData().get(i).getData().get(j).getNav_name());//推荐位的标题
                                    cultureData.setTopic_id(trueData.getData().get(i).getData().get(j).getTopic_id());
                                    cultureData.setNav_icon(trueData.getData().get(i).getData().get(j).getNav_icon());
                                    cultureData.setNav_id(trueData.getData().get(i).getData().get(j).getNav_id());
                                    cultureData.setNav_type(trueData.getData().get(i).getData().get(j).getNav_type());
                                    cultureData.setRow(trueData.getData().get(i).getLayout().getData().get(j).getRow());
                                    cultureData.setViewType(2);
                                    // Set again on every item of the group, so it ends as that
                                    // group's size.
                                    adTypeSize = trueData.getData().get(i).getData().size();
                                    //栏目列表的字段
                                    cloumnJson = new Gson().toJson(trueData.getData().get(i));
                                } else {
                                    // Only asset_type "3" items read typed, and only when their
                                    // d3d block is present.
                                    if (trueData.getData().get(i).getData().get(j).getAsset_type().equals("3")) {//3D类型
                                        if (trueData.getData().get(i).getData().get(j).getD3d() != null) {
                                            cultureData.setTyped(trueData.getData().get(i).getData().get(j).getD3d().getTyped());
                                            cultureData.setTitle(trueData.getData().get(i).getAd_name());
                                        }
                                    }
                                    cultureData.setText(trueData.getData().get(i).getData().get(j).getTitle());
                                    // Items of every group other than ad_type "3" use view type 1.
                                    cultureData.setViewType(1);
                                    cultureData.setTitle(trueData.getData().get(i).getAd_name());
                                }
                                //隐藏的资源也有的字段
                                cultureData.setTitle(trueData.getData().get(i).getAd_name());
                                cultureData.setImg(trueData.getData().get(i).getData().get(j).getCover());
                                cultureData.setAsset_id(trueData.getData().get(i).getData().get(j).getAsset_id());
                                cultureData.setAsset_type(trueData.getData().get(i).getData().get(j).getAsset_type());
                                cultureData.setChapter_count(trueData.getData().get(i).getData().get(j).getChapter_count());
                                cultureData.setAllow_free(trueData.getData().get(i).getData().get(j).getAllow_free());
                                // When there is no sell_trategy block, sell_type is left unset.
                                if (trueData.getData().get(i).getData().get(j).getSell_trategy() != null) {
                                    cultureData.setSell_type(trueData.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                }
                                // Hidden groups get type "0"; any other group gets its index as
                                // text, so group 0 gives "0", group 1 gives "1" and group 4 gives
                                // "4".
                                if (trueData.getData().get(i).getAd_name().contains("隐藏")) {
                                    cultureData.setType("0");
                                } else {
                                    cultureData.setType(i + "");
                                }

                                // From the third group onward, the layout type follows the group's
                                // item count: 2 items give "4", 4 or 8 give "2", 5 or 10 give "3",
                                // and any other count, such as 6, gives "1". The first two groups
                                // always get "1".
                                if (i >= 2) {
                                    switch (trueData.getData().get(i).getData().size()) {
                                        case 2:
                                            cultureData.setLayoutType("4");
                                            break;
                                        case 4:
                                        case 8:
                                            cultureData.setLayoutType("2");
                                            break;
                                        case 5:
                                        case 10:
                                            cultureData.setLayoutType("3");
                                            break;
                                        default:
                                            cultureData.setLayoutType("1");
                                            break;
                                    }
                                } else {
                                    cultureData.setLayoutType("1");
                                }
                                redData.add(cultureData);
                            }
                        }
                        // The adapter is built only after all groups are flattened, so adTypeSize
                        // is already final when it is passed in.
                        adapter = new CultureAdapter(App.getAppContext(), redData, title, adTypeSize);
                        adapter.setDatas(redData);
                        // The grid view is null here if onDestroyView ran before the response came
                        // back, and then nothing is attached.
                        if (tv_culture_classic != null && adapter != null) {
                            tv_culture_classic.addItemDecoration(new MetroTitleItemDecoration(adapter));
                            tv_culture_classic.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast("数据异常");
                    }
                } else {
                    ToastUtils.showToast("网络异常");
                }
            }
        });

        // Bound to this fragment's lifecycle. On a back event it posts IS_GET_REQUEST 1, shows the
        // grid container again if a column panel was opened, and scrolls the grid to its start.
        // The posted state value is not read.
        LiveBus.getDefault().subscribe("CULTURE_BACK_IS_GET_REQUEST", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                LiveBus.getDefault().postEvent("IS_GET_REQUEST", 1);
                if (menuIndex != -1) {
                    library_content_ll.setVisibility(View.VISIBLE);
                    library_column_ll.setVisibility(View.GONE);
                }
                tv_culture_classic.smoothScrollToPosition(0,true);
            }
        });

        // Left and right are consumed at the grid's edges, so focus cannot leave sideways. Up
        // posts IS_GET_REQUEST 0 and returns false, so the focus search still goes ahead.
        tv_culture_classic.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusedItemPosition, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_RIGHT://向右控制
                        return true;
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        return false;
                }
                return false;
            }
        });
        // The dimension is converted to whole pixels and used as the spacing between grid items.
        tv_culture_classic.setSpacingWithMargins((int) App.getAppContext().getResources().getDimension(R.dimen.sm_10), 0);
        tv_culture_classic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus border from the base class is visible only while the grid holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
        tv_culture_classic.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // With adTypeSize 6, positions 3 to 8 draw the border around column_ll with an
                // inset of 10; every other position draws it around the cover image with an inset
                // of 15.
                if (position > 2 && position < (adTypeSize + 3)) {
                    View view = itemView.findViewById(R.id.column_ll);
                    onMoveFocusBorder(view, 1.0f, 10);
                } else {
                    View view = itemView.findViewById(R.id.iv_cover);
                    onMoveFocusBorder(view, 1.0f, 15);
                }

                // Selecting position 0 or 1 scrolls the grid back to its very start.
                if (position < 2) {//推荐布局一共3列  大于3的时候是下边列表的
                    tv_culture_classic.smoothScrollToPositionWithOffset(0, 0);
                }
                // getChildAt counts the attached child views. At position 0 the third child is
                // made unfocusable and right focus points to the second child; any other selected
                // position makes the third child focusable again.
                if (position == 0) {//推荐下标为0的位置设置右边item的焦点不获得焦点
                    if (tv_culture_classic.getChildAt(2) != null)
                        tv_culture_classic.getChildAt(2).setFocusable(false);
                    if (tv_culture_classic.getChildAt(1) != null)
                        tv_culture_classic.getChildAt(position).setNextFocusRightId(tv_culture_classic.getChildAt(1).getId());
                }
                if (position != 0) {
                    if (tv_culture_classic.getChildAt(2) != null)
                        tv_culture_classic.getChildAt(2).setFocusable(true);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // Written here only; nothing shown reads it back.
                cultureCurrentIndex = position;
                String asset_id = redData.get(position).getAsset_id();
                String asset_type = redData.get(position).getAsset_type();
                String type = redData.get(position).getType();
                Intent intent = new Intent();

                // Both labels start as the item's group title; the branches below may replace
                // module.
                Constant.module = redData.get(position).getTitle();
                Constant.Log_Seconed = redData.get(position).getTitle();

                intent.putExtra("assetId", asset_id);
                intent.putExtra("assetType", asset_type);
                // Only items from group index 1 get type "1", and only its menu items carry a nav
                // type, so only those open a sub-column or a topic. Every other item is opened as
                // an asset by asset_type.
                if (type.equals("1") && redData.get(position).getNav_type() != null) {
                    // The bundle stays empty; it is added only to the topic intent.
                    Bundle bundle = new Bundle();
                    // Opening a sub-column: the grid container is hidden and the column panel
                    // shown. The column index is position - 3, so a click at position 5 opens
                    // column 2. getMenuList needs cloumnJson from the channel response, and
                    // setListener then wires the panel's lists.
                    if (redData.get(position).getNav_type().equals("0")) {//子栏目
                        Constant.module = "分类模块";
                        Constant.special = "分类";

                        library_content_ll.setVisibility(View.GONE);
                        library_column_ll.setVisibility(View.VISIBLE);
                        currentIndex = (position - 3);
                        menuIndex = currentIndex;
                        getMenuList();
                        setListener();
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                    } else if (redData.get(position).getNav_type().equals("1")) {//专题
                        intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                        intent.putExtra("TopicName", redData.get(position).getText());
                        intent.putExtra("TopicValue", redData.get(position).getNav_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    // Positions 0 to 2 are logged as the recommend module; any other position is
                    // logged under its group title.
                    if (position >= 0 && position <= 2) {
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    } else {
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }

                    // Asset type "0" or "1" opens the video details, "2", "5" or "7" the book
                    // reader, and "4" the PDF reader. "3" first fetches details to choose a
                    // screen, and any other value does nothing.
                    switch (asset_type) {
                        case "0":
                        case "1":
                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                            startActivity(intent);
                            break;
                        case "2":
                        case "5":
                        case "7":
                            intent.setClass(App.getAppContext(), BookReadActivity.class);
                            startActivity(intent);
                            break;
                        case "4":
                            intent.setClass(App.getAppContext(), PDFReadActivity.class);
                            startActivity(intent);
                            break;
                        //3D跳转到播放界面
                        case "3":
                            getContentDetails(asset_id, asset_type);
                            break;
                    }
                }
            }
        });
    }

    //3D资源详情，根据typed不同跳转到相应的播放界面
    private void getContentDetails(String assetId, String assetType) {
        // A second request for a 3D asset; the typed value in the details' d3d block picks the
        // screen.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.content-portal.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long time, String json) {
                // A failed request shows a toast and returns before any parsing.
                if (!success) {
                    ToastUtils.showToast("网络异常");
                    return;
                }
                ContentDetailsBean bean = new Gson().fromJson(json, ContentDetailsBean.class);
                if (bean.getResultCode().equals("00000000")) {
                    // Kept in a field, so the last fetched details stay available after the
                    // callback.
                    detailsData = bean.getData();//详情数据

                    String typed = detailsData.getD3d().getTyped();
                    String title = detailsData.getTitle();
                    String rightsId = String.valueOf(detailsData.getRights_id());
                    String category_ids = detailsData.getCategories().toString();
                    String tags = detailsData.getTags().toString();

                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    Intent intent = new Intent();
                    // typed "0" opens the cultural show details, "1" the art show details and "2"
                    // the online show details. Any other value, or a result code other than
                    // success, shows a toast and opens nothing.
                    if (typed.equals("0")) {
                        intent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    } else if (typed.equals("1")) {
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                    } else if (typed.equals("2")) {
                        intent.setClass(App.getAppContext(), LookOnlineShowDetailsActivity.class);
                    } else {
                        ToastUtils.showToast("暂无详情");
                        return;
                    }
                    // The ids go in as a bundle under the same keys that the grid's other intents
                    // use.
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

    /*
     * 栏目列表设置适配数据
     * */
    private void getMenuList() {

        // getMenuList runs on every opening of a column panel, so this flag keeps a single
        // observer.
        if (!isContentObserverAdded) {
            isContentObserverAdded = true;
            // SearchContent posts this event with the column index after a column's first page
            // loads. The handler then focuses that menu child, if it is attached.
            LiveBus.getDefault().subscribe("CULTURE_CONTENT_REQUEST", int.class)
                    .observe(this, new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer integer) {
                            isClickBack = false;
                            if (redcunture_menu.getChildAt(integer) != null) {
                                redcunture_menu.getChildAt(integer).requestFocus();
                            }
                        }
                    });
        }
        // The saved group JSON is parsed again, and its data list becomes the column menu items.
        ColumnBean columnBean = new Gson().fromJson(cloumnJson, ColumnBean.class);
        childrenBeans = columnBean.getData();
        // A new menu adapter is made on each opening, and the chosen column is highlighted.
        columnMenuListAdapter = new ColumnMenuListAdapter(App.getAppContext());
        columnMenuListAdapter.setDatas(childrenBeans);
        redcunture_menu.setSpacingWithMargins(10,10);
        redcunture_menu.setAdapter(columnMenuListAdapter);
        columnMenuListAdapter.changeSelected(currentIndex);

        // Dropping the content adapter makes SearchContent treat the next response as a first page
        // and build a new layout manager and adapter.
        if (columnContentAdapter != null) {
            columnContentAdapter = null;
        }
        // The load-more state is reset, pageIndex goes back to 1 and the old items are removed
        // before page 1 is requested.
        redcunture_menu_content.setLoadingMore(false);
        redcunture_menu_content.setHasMoreData(true);
        pageIndex = 1;
        if (pageDataList != null && pageDataList.size() > 0) {
            pageDataList.clear();
        }
        SearchContent(currentIndex);
    }

    /*
     * 根据栏目Id获取栏目下的内容
     * */
    private void SearchContent(int index) {
        // The log label takes the chosen column's name.
        Constant.Log_Third = childrenBeans.get(index).getNav_name();
        // With no columns, no request is sent.
        if (childrenBeans == null || childrenBeans.size() == 0) {
            Toast.makeText(App.getAppContext(), "", Toast.LENGTH_SHORT).show();
        } else {
            // Requests the content of the chosen column's nav id, using the current pageRows and
            // pageIndex.
            OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.content-portal.example:51317/api/search/v1", childrenBeans.get(index).getNav_id(), pageRows, pageIndex, new onJsonCallBack() {
                @Override
                public void onCallBack(boolean success, long time, String json) {
                    if (!success) {
                        ToastUtils.showToast("网络异常");
                        return;
                    }
                    RedGeneMenuContent contentBean = new Gson().fromJson(json, RedGeneMenuContent.class);
                    if (contentBean.getResultCode().equals("00000000")) {
                        // Forward focus from the menu is sent to the content list once data has
                        // arrived.
                        redcunture_menu.setNextFocusForwardId(R.id.redcunture_menu_content);
                        // getPageSize is stored as the page limit that onLoadMore compares with
                        // pageIndex.
                        allPage = contentBean.getData().getPageSize();
                        // A null adapter means this is a column's first page: the grid is built
                        // fresh, scrolled to the top, and the column index is posted so the menu
                        // item gets focus.
                        if (columnContentAdapter == null) {
                            MetroGridLayoutManager metroGridLayoutManager =
                                    new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                            redcunture_menu_content.setLayoutManager(metroGridLayoutManager);
                            pageDataList = contentBean.getData().getPageDataList();
                            columnContentAdapter = new MenuContentAdapter(App.getAppContext());
                            redcunture_menu_content.setSpacingWithMargins(10,25);
                            columnContentAdapter.setDatas(pageDataList);
                            redcunture_menu_content.setAdapter(columnContentAdapter);
                            redcunture_menu_content.smoothScrollToPosition(0);
                            redcunture_menu_content.smoothScrollToPosition(0, true);
                            if (childrenBeans.size() > 0) {
                                LiveBus.getDefault().postEvent("CULTURE_CONTENT_REQUEST", currentIndex);
                            }
                        } else {
                            // A new page with items is appended; an empty one switches load-more
                            // off for this column.
                            if (contentBean.getData().getPageDataList().size() > 0) {
                                columnContentAdapter.appendDatas(contentBean.getData().getPageDataList());
                                redcunture_menu_content.setHasMoreData(true);
                            } else {
                                redcunture_menu_content.setHasMoreData(false);
                            }
                        }
                        // The loading flag is cleared after each response, whether items were
                        // appended or not.
                        redcunture_menu_content.setLoadingMore(false);
                        // The listener is set again after every response. With allPage 3,
                        // pageIndex goes from 1 to 2 to 3 on load-more requests, then further
                        // requests only clear the loading flag.
                        redcunture_menu_content.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                            @Override
                            public boolean onLoadMore() {
                                if (pageIndex < allPage) {
                                    // pageIndex is raised before the request, so SearchContent
                                    // asks for the next page.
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

    }

    /*
     * 设置加载页面item的点击监听
     * */
    private void setListener() {
        // Left is consumed at the menu's edge. Right scrolls the content list to its selected
        // item, up hides the focus border through setFocusVisiable, and every direction except
        // left lets the focus search go on.
        redcunture_menu.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusedItemPosition, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_LEFT://向左控制
                        return true;
                    case View.FOCUS_DOWN:
                        return false;
                    case View.FOCUS_RIGHT:
                        redcunture_menu_content.scrollToPosition(redcunture_menu_content.getSelectedPosition(), true);
                        break;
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
                // The border surrounds the whole menu item, with no inset.
                onMoveFocusBorder(itemView, 1.0f, 0);

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // The same reset as in getMenuList: dropping the adapter and restarting at page 1
                // makes the clicked column load as a fresh list.
                if (columnContentAdapter != null)
                    columnContentAdapter = null;
                redcunture_menu_content.setLoadingMore(false);
                redcunture_menu_content.setHasMoreData(true);
                pageIndex = 1;
                if (pageDataList != null && pageDataList.size() > 0) {
                    pageDataList.clear();
                }
                assetIndex = 0;
                currentIndex = position;
                menuIndex = position;//栏目列表中的位置值
                // The click also updates menuIndex, so a later left move from the content list
                // returns to this column.
                columnMenuListAdapter.changeSelected(currentIndex);
                SearchContent(currentIndex);
            }
        });

        //栏目内容列表
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusedItemPosition, KeyEvent event) {
                // Right is consumed at the content list's edge. Up posts IS_GET_REQUEST 0, marks
                // the content list as left and hides the border. Left scrolls the menu to
                // menuIndex and activates that item before focus moves there.
                switch (direction) {
                    case View.FOCUS_RIGHT://向右控制
                        return true;
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        isRemoveFocusContent = true;
                        setFocusVisiable(false);
                        break;
                    case View.FOCUS_LEFT://向左控制
                        redcunture_menu.smoothScrollToPosition(menuIndex);
                        redcunture_menu.setItemActivated(menuIndex);//获得焦点
                        return false;
                }
                return false;
            }
        });
        redcunture_menu_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        redcunture_menu_content.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // The border surrounds the cover image with an inset of 15, and the position is
                // kept in assetIndex.
                View view = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(view, 1.0f, 15);
                isRemoveFocusContent = false;

                assetIndex = position;

                // Selecting any of positions 0 to 6 scrolls the content list back to its start.
                if (position <= 6) {
                    redcunture_menu_content.smoothScrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // The clicked position reads from pageDataList. Here asset type "6" also opens the
                // book reader, alongside "2", "5" and "7".
                String assetType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();
                switch (assetType) {
                    case "0":
                    case "1":
                        Intent intent = new Intent();
                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                        intent.putExtra("assetId", assetId);
                        intent.putExtra("assetType", assetType);
                        startActivity(intent);
                        break;
                    case "5":
                    case "2":
                    case "7":
                    case "6":
                        Intent intentBook = new Intent(App.getAppContext(), BookReadActivity.class);
                        intentBook.putExtra("assetId", assetId);
                        intentBook.putExtra("assetType", assetType);
                        startActivity(intentBook);
                        break;
                    case "4":
                        Intent intentPdf = new Intent(App.getAppContext(), PDFReadActivity.class);
                        intentPdf.putExtra("assetId", assetId);
                        intentPdf.putExtra("assetType", assetType);
                        startActivity(intentPdf);
                        break;
                    //3D跳转到播放界面
                    case "3":
                        getContentDetails(assetId, assetType);
                        break;
                }
            }
        });
    }

    @Override
    protected void onStateRefresh() {

    }

    /**
     * Detaching the adapter and nulling the view makes a channel response that arrives later skip
     * attaching its adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tv_culture_classic != null) {
            tv_culture_classic.setAdapter(null);
            tv_culture_classic = null;
        }
    }
}
