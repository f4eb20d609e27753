/*
 * Shows a channel page for one navigation topic on a TV screen: it loads the topic's ad slots and
 * flattens every entry of every slot into one list of RedData rows for the home grid, which has a
 * banner. Clicks on the grid open video, book, PDF or 3D detail screens. A category entry
 * (nav_type "0") switches the page in place to a two-pane view with a column menu on the left and
 * a paged content grid on the right, filled by getMenuList and SearchContent. A nested topic
 * (nav_type "1") opens a new instance of this activity. Focus is steered by border key listeners.
 * LiveBus events link the page to other screens: "IS_GET_REQUEST" goes out, "BACK_IS_GET_REQUEST"
 * brings the home grid back, and "CONTENT_REQUEST" refocuses the chosen menu item after a first
 * page loads.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ColumnBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.HomeBannerBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.fragment.adapter.HomeAdapter;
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
 * 首页自定义菜单界面
 */
public class CommonChannelActivity extends BaseActivity {

    /**
     * Left column menu of the category view, filled from childrenBeans by getMenuList.
     */
    @BindView(R.id.redcunture_menu)
    TvRecyclerView2 redcunture_menu;
    /**
     * Right content grid of the category view, filled page by page through SearchContent.
     */
    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView2 redcunture_menu_content;
    // 推荐模块展示内容
    @BindView(R.id.tv_home)
    TvRecyclerView2 tv_home;
    /**
     * Shows the topic name taken from the "TopicName" extra.
     */
    @BindView(R.id.tv_commom_title)
    TextView tv_commom_title;

    /**
     * Container of the two-pane category view, made visible when a nav_type "0" entry is clicked
     * and hidden again by "BACK_IS_GET_REQUEST".
     */
    @BindView(R.id.library_column_ll)
    LinearLayout library_column_ll;
    /**
     * Container of the home grid, always given the opposite visibility of library_column_ll.
     */
    @BindView(R.id.library_content_ll)
    LinearLayout library_content_ll;
    /**
     * Made visible only when the intent carries extras.
     */
    @BindView(R.id.rl_common_channel)
    RelativeLayout rl_common_channel;

    /**
     * Reset to false whenever an item in the category content grid is selected.
     */
    boolean isRemoveFocusContent = false;
    // 有多少个自定义导航
    private List<String> title;
    // 自定义导航目录
    private List<RedData> redData;
    // 自定义菜单导航data,在ad_type=3中,
    private String cloumnJson;
    /**
     * Banner entries from the topic lookup. While this is null, position 0 is treated as a cover
     * item both in onItemSelected and in onItemClick.
     */
    List<HomeBannerBean.DataBeanX.DataBean> bannerList;
    /**
     * Built from redData, title, bannerList and adTypeSize once the navigation data has loaded,
     * and built again after each topic callback.
     */
    private HomeAdapter homeAdapter;
    /**
     * Category menu entries: only the nav_type "0" items of the ad_type "3" slot, rebuilt on every
     * category click. currentIndex and menuIndex index into this list.
     */
    List<ColumnBean.DataBeanX> childrenBeans;
    ColumnMenuListAdapter columnMenuListAdapter;
    /**
     * Null means the next SearchContent result starts a new grid. Non-null means the result is
     * appended as a further page.
     */
    ColumnContentAdapter homeContentAdapter;
    // 自定义导航菜单项数量
    private int adTypeSize;

    // 接口相关信息参数
    String currentChannel;
    /**
     * Entries of the first page of the current category, used by the content grid's click handler
     * to look up the clicked asset. It is cleared before a new category loads.
     */
    List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;
    /**
     * Parsed from the "TopicValue" extra and sent with the navigation request.
     */
    private Long tabNavId;
    private String tabNavName;
    private String pcategoryId;
    // 当前选中的栏目名称
    private String currentNavName;


    /**
     * On message 1, makes the third attached child of the home grid focusable again.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                tv_home.getChildAt(2).setFocusable(true);
            }
            return false;
        }
    });

    /**
     * Holds the last response parsed by getContentDetails.
     */
    ContentDetailsBean contentDetailsBean = null;
    ContentDetailsBean.DataBean detailsData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_common_channel;
    }

    /**
     * Total page count from the last search response. Load-more stops once pageIndex reaches it.
     */
    private int allPage = 1;
    /**
     * Number of entries asked for in each search page.
     */
    private int pageRows = 12;
    /**
     * 1-based page number: reset to 1 before the first page of a category and raised by one for
     * each load-more.
     */
    private int pageIndex = 1;
    /**
     * Records the position last clicked in the home grid.
     */
    private int homeCurrentIndex;
    private String starttime;
    private String endtime;
    /**
     * Index into childrenBeans of the category shown; it selects the nav id that SearchContent
     * requests.
     */
    private int currentIndex;

    // 栏目模块初始index
    int menuIndex = -1;
    // 内容模块初始index
    int assetIndex = 0;
    /**
     * Cleared each time a "CONTENT_REQUEST" event arrives.
     */
    boolean isClickBack = false;
    /**
     * Makes sure getMenuList subscribes to "CONTENT_REQUEST" only once, however many categories
     * are opened.
     */
    private boolean isContentObserverAdded = false;


    @Override
    protected void onStateRefresh() {

    }


    /**
     * Reads the topic from the extras, creates the lists, installs the home grid listeners, then
     * starts the navigation request. The lists must exist before the request, because its callback
     * appends to them.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        currentChannel = Constant.channel;
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            tabNavName = extras.getString("TopicName");
            // "TopicValue" arrives as a string holding a number, for example "12", which becomes
            // 12L.
            tabNavId = Long.parseLong(extras.getString("TopicValue"));
            tv_commom_title.setText(tabNavName);
            rl_common_channel.setVisibility(View.VISIBLE);
        }

        title = new ArrayList<>();
        redData = new ArrayList<>();


        setLisener();
        getNavigationData();

    }

    /**
     * Requests the topic's ad slots by tabNavId and turns each entry of each slot into one RedData
     * row in redData, in slot order. It also adds one title per slot, then builds the home
     * adapter.
     */
    private void getNavigationData() {
        OkGoHttpUtils.getNavContentData("http://api.tvportal.example:51317/api/data/channel", tabNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean connect, long nettime, String data) {
                // When the request did not connect, only a network-error toast is shown and
                // nothing is built.
                if (connect) {
                    Gson gson = new Gson();
                    RedTrueData iptvBean = gson.fromJson(data, RedTrueData.class);
                    // Rows are built only when the response's result code matches the expected
                    // code; otherwise a data-error toast is shown.
                    if (iptvBean.getResultCode().equals("00000000")) {
                        loadManager.showSuccess();
                        // Each slot i adds one title and one row per entry j, so a slot with 4
                        // entries adds 4 rows right after the rows of the previous slot.
                        for (int i = 0; i < iptvBean.getData().size(); i++) {
                            String adType = iptvBean.getData().get(i).getAd_type();
                            // 自定义多少个导航菜单
                            title.add(iptvBean.getData().get(i).getAd_name());
                            for (int j = 0; j < iptvBean.getData().get(i).getData().size(); j++) {
                                RedData redItem = new RedData();
                                // An ad_type "3" slot is the custom navigation menu. Its rows
                                // carry the nav fields and view type 2, adTypeSize takes its entry
                                // count, and the whole slot is serialized into cloumnJson for the
                                // category view. If two such slots appear, the later one wins.
                                if (adType.equals("3")) {
                                    redItem.setTitle(iptvBean.getData().get(i).getAd_name());
                                    redItem.setText(iptvBean.getData().get(i).getData().get(j).getNav_name());
                                    redItem.setTopic_id(iptvBean.getData().get(i).getData().get(j).getTopic_id());
                                    redItem.setNav_icon(iptvBean.getData().get(i).getData().get(j).getNav_icon());
                                    redItem.setNav_id(iptvBean.getData().get(i).getData().get(j).getNav_id());
                                    redItem.setNav_type(iptvBean.getData().get(i).getData().get(j).getNav_type());
                                    // The row value is read from the slot's layout data at the
                                    // same index j, so the layout list needs at least as many
                                    // entries as the data list.
                                    redItem.setRow(iptvBean.getData().get(i).getLayout().getData().get(j).getRow());
                                    adTypeSize = iptvBean.getData().get(i).getData().size();
                                    cloumnJson = new Gson().toJson(iptvBean.getData().get(i));
                                    redItem.setViewType(2);
                                } else if (!iptvBean.getData().get(i).getAd_type().equals("4")) {
                                    // An entry with asset_type "100" starts a separate topic
                                    // request, whose answer supplies bannerList.
                                    if (iptvBean.getData().get(i).getData().get(j).getAsset_type().equals("100")) {
                                        OkGoHttpUtils.getZhuanData(App.getAppContext(), "http://api.tvportal.example:51317/api/data/topic", iptvBean.getData().get(i).getData().get(j).getAsset_id(), new onJsonCallBack() {

                                            @Override
                                            public void onCallBack(boolean connect, long nettime, String data) {
                                                // If that request did not connect, bannerList keeps
                                                // its previous value, but the adapter is still
                                                // rebuilt.
                                                if (connect) {
                                                    HomeBannerBean bannerBean = new Gson().fromJson(data, HomeBannerBean.class);
                                                    bannerList = bannerBean.getData().getData();
                                                }
                                                // This callback can arrive after the outer loop has
                                                // finished. It then builds a new adapter from the
                                                // full redData and replaces the one on tv_home, so
                                                // the banner appears once loaded.
                                                homeAdapter = new HomeAdapter(App.getAppContext(), redData, title, bannerList, adTypeSize);
                                                homeAdapter.setDatas(redData);
                                                if(homeAdapter != null && tv_home !=null){
                                                    tv_home.setAdapter(homeAdapter);
                                                }
                                            }
                                        });
                                    } else {
                                        if (iptvBean.getData().get(i).getData().get(j).getAsset_type().equals("3") && iptvBean.getData().get(i).getData().get(j).getD3d() != null) {
                                            redItem.setTitle(iptvBean.getData().get(i).getAd_name());
                                            redItem.setTyped(iptvBean.getData().get(i).getData().get(j).getD3d().getTyped());
                                        }
                                    }
                                    if (iptvBean.getData().get(i).getData().get(j).getAsset_type().equals("3") && iptvBean.getData().get(i).getData().get(j).getD3d() != null) {
                                        redItem.setTitle(iptvBean.getData().get(i).getAd_name());
                                        redItem.setTyped(iptvBean.getData().get(i).getData().get(j).getD3d().getTyped());
                                    }
                                    // Content rows show the entry's title, whereas nav rows show
                                    // nav_name.
                                    redItem.setText(iptvBean.getData().get(i).getData().get(j).getTitle());
                                    redItem.setViewType(1);
                                    redItem.setTitle(iptvBean.getData().get(i).getAd_name());
                                    redItem.setAllow_free(iptvBean.getData().get(i).getData().get(j).getAllow_free());
                                    // sell_type is copied only when the entry has a sell strategy.
                                    if (iptvBean.getData().get(i).getData().get(j).getSell_trategy() != null) {
                                        redItem.setSell_type(iptvBean.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                    }
                                }
                                // These fields are set on every row, whatever its ad_type.
                                redItem.setTitle(iptvBean.getData().get(i).getAd_name());
                                redItem.setImg(iptvBean.getData().get(i).getData().get(j).getCover());
                                redItem.setAsset_id(iptvBean.getData().get(i).getData().get(j).getAsset_id());
                                redItem.setAsset_type(iptvBean.getData().get(i).getData().get(j).getAsset_type());
                                redItem.setChapter_count(iptvBean.getData().get(i).getData().get(j).getChapter_count());
                                // Slots whose name contains "隐藏" get type "0". Any other slot gets
                                // its index as a string, so every row of slot 1 gets type "1",
                                // which onItemClick handles as a nav entry.
                                if (iptvBean.getData().get(i).getAd_name().contains("隐藏")) {
                                    redItem.setType("0");
                                } else {
                                    redItem.setType(i + "");
                                }
                                // 按该广告位的内容数量选择布局
                                if (i >= 2) {
                                    switch (iptvBean.getData().get(i).getData().size()) {
                                        case 2:
                                            redItem.setLayoutType("4");
                                            break;
                                        case 4:
                                            redItem.setLayoutType("2");
                                            break;
                                        case 5:
                                            redItem.setLayoutType("3");
                                            break;
                                        case 8:
                                            redItem.setLayoutType("2");
                                            break;
                                        case 10:
                                            redItem.setLayoutType("3");
                                            break;
                                        default:
                                            redItem.setLayoutType("1");
                                            break;
                                    }
                                } else {
                                    redItem.setLayoutType("1");
                                }
                                redData.add(redItem);

                            }
                        }

                        // Built once all slots are read, with whatever bannerList holds by then,
                        // possibly null. The title decoration is added here only, not in the topic
                        // callbacks.
                        homeAdapter = new HomeAdapter(App.getAppContext(), redData, title, bannerList, adTypeSize);
                        homeAdapter.setDatas(redData);
                        if (homeAdapter != null && tv_home !=null) {
                            tv_home.addItemDecoration(new MetroTitleItemDecoration(homeAdapter));
                            tv_home.setAdapter(homeAdapter);
                            homeAdapter.notifyDataSetChanged();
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
     * Installs the home grid listeners: returning from the category view, edge keys, the focus
     * border, selection and click routing.
     */
    private void setLisener() {

        // Observed with this activity as lifecycle owner. It relays "IS_GET_REQUEST" 1, shows the
        // home grid again if a category was ever opened (menuIndex not -1), and scrolls the grid
        // to its top.
        LiveBus.getDefault().subscribe("BACK_IS_GET_REQUEST", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LiveBus.getDefault().postEvent("IS_GET_REQUEST", 1);
                if (menuIndex != -1) {
                    library_content_ll.setVisibility(View.VISIBLE);
                    library_column_ll.setVisibility(View.GONE);
                }
                tv_home.smoothScrollToPosition(0, true);
            }
        });
        tv_home.setSpacingWithMargins(10, 0);
        // 边界触发，可拦截按键事件
        tv_home.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int position, KeyEvent event) {
                // At the grid's edge, left, right and down are consumed so focus stays inside. Up
                // posts "IS_GET_REQUEST" 0 and returns false so focus may leave upward.
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);

                        return false;
                    case View.FOCUS_RIGHT:
                    case View.FOCUS_DOWN:
                        return true;

                }
                return false;
            }
        });

        // The focus border is visible only while the home grid holds focus.
        tv_home.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mFocusBorder != null) {

                    mFocusBorder.setVisible(hasFocus);

                }

            }
        });
        tv_home.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                View view;
                if (position == 0) {
                    if (bannerList != null) {
                        view = itemView.findViewById(R.id.banner);
                    } else {
                        view = itemView.findViewById(R.id.iv_cover);
                    }
                } else {

                    view = itemView.findViewById(R.id.iv_cover);
                }
                // Selecting any of the first five positions keeps the grid scrolled to its top.
                if (position <= 4) {
                    tv_home.smoothScrollToPositionWithOffset(0, 0);

                }
                // getChildAt counts attached child views, not adapter positions. Indices 1, 2 and
                // 3 match the first items only while the list sits at its top, which the scroll
                // above keeps for positions up to 4. A child that a short list lacks is skipped.
                if (position == 0 || position == 2) {
                    if (tv_home.getChildAt(3) != null) {
                        tv_home.getChildAt(position).setNextFocusDownId(tv_home.getChildAt(3).getId());
                    }
                    if (position == 0) {
                        if (tv_home.getChildAt(2) != null) {
                            tv_home.getChildAt(2).setFocusable(false);
                        }
                        if (tv_home.getChildAt(1) != null) {
                            tv_home.getChildAt(position).setNextFocusRightId(tv_home.getChildAt(1).getId());
                        }
                    }
                }
                // Any selection other than position 0 restores focus on the third child, which
                // selecting position 0 turns off so that right moves to child 1.
                if(position != 0 && tv_home.getChildAt(2) != null){
                    tv_home.getChildAt(2).setFocusable(true);
                }

                // Positions 3 to adTypeSize + 2 get the border around the whole item with 10f, the
                // rest around the cover view with 15f. With adTypeSize 6, that is positions 3 to
                // 8.
                if (position > 2 && position < adTypeSize + 3) {
                    onMoveFocusBorder(itemView, 1.0f, 10f);

                } else {
                    onMoveFocusBorder(view, 1.0f, 15f);

                }

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                homeCurrentIndex = position;
                String asset_id;
                String asset_type;
                // A banner click uses the adapter's current page to pick the banner entry and
                // returns after routing. If that entry's asset_type is empty, the click falls
                // through to redData.get(0).
                if (position == 0 && bannerList != null) {
                    if (!TextUtils.isEmpty(bannerList.get(homeAdapter.getPage()).getAsset_type())) {
                        asset_id = bannerList.get(homeAdapter.getPage()).getAsset().getAsset_id();
                        asset_type = bannerList.get(homeAdapter.getPage()).getAsset().getAsset_type();

                        Intent intent = new Intent();
                        intent.putExtra("assetId", asset_id);
                        intent.putExtra("assetType", asset_type);
                        // Same mapping as for rows: "0" and "1" open video, "2", "5" and "7" open
                        // the book reader, "4" opens PDF, and "3" goes through getContentDetails.
                        // Any other value does nothing.
                        switch (bannerList.get(homeAdapter.getPage()).getAsset_type()) {
                            case "0":
                            case "1":
                                //影视内容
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
                                //跳转PDF
                                intent.setClass(App.getAppContext(), PDFReadActivity.class);
                                startActivity(intent);
                                break;
                            case "3":
                                // 3D超写实
                                getContentDetails(asset_id, asset_type);
                                break;

                        }
                        return;
                    }
                }
                // Positions match redData indexes because the adapter was built from redData in
                // the same order.
                asset_id = redData.get(position).getAsset_id();
                asset_type = redData.get(position).getAsset_type();
                String type = redData.get(position).getType();
                // The slot name of the clicked row is stored in Constant.Log_Seconed.
                Constant.Log_Seconed = redData.get(position).getTitle();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtra("assetId", asset_id);
                intent.putExtra("assetType", asset_type);
                // Type "1" means the row came from slot index 1, handled here as a navigation
                // entry.
                if (type.equals("1")) {
                    // 0是分类，1是专题
                    if(redData.get(position).getNav_type().equals("0")){
                        Constant.module = "分类模块";
                        Constant.special = "分类";
                        library_content_ll.setVisibility(View.GONE);
                        library_column_ll.setVisibility(View.VISIBLE);
                        // The menu slot saved in cloumnJson is parsed again, and only its nav_type
                        // "0" entries are kept as menu items.
                        ColumnBean cloumnJsonFromUtils = new Gson().fromJson(cloumnJson, ColumnBean.class);
                        //   存放二级目录
                        childrenBeans = new ArrayList<>();
                        for (int i = 0; i < cloumnJsonFromUtils.getData().size(); i++) {
                            ColumnBean.DataBeanX dataBean = new ColumnBean.DataBeanX();
                            // 用NavType是否等于0判断哪里是固定目录，隐藏目录由于NavType为其他值，所以有利于去除隐藏栏目
                            if (cloumnJsonFromUtils.getData().get(i).getNav_type().equals("0")) {
                                dataBean.setNav_name(cloumnJsonFromUtils.getData().get(i).getNav_name());
                                dataBean.setNav_id(cloumnJsonFromUtils.getData().get(i).getNav_id());
                                childrenBeans.add(dataBean);
                            }
                        }
                        // currentIndex becomes the last menu entry whose name equals the clicked
                        // row's text. If none matches, it keeps its previous value, 0 at first.
                        for(int i = 0; i<childrenBeans.size(); i++){
                            if(childrenBeans.get(i).getNav_name().equals(redData.get(position).getText())){
                                currentIndex = i;
                            }
                        }
                        currentNavName = redData.get(position).getText();
                        // menuIndex must be set before getMenuList so that "BACK_IS_GET_REQUEST"
                        // later knows the category view was opened.
                        menuIndex = currentIndex;
                        getMenuList();

                        // Installs the category view listeners again on each category click,
                        // replacing the earlier ones.
                        setListener();
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                    }else if(redData.get(position).getNav_type().equals("1")){
                        // A nav_type "1" row opens a new instance of this page, with the row text
                        // as "TopicName" and its nav id as "TopicValue".
                        intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                        intent.putExtra("TopicName",redData.get(position).getText());
                        intent.putExtra("TopicValue",redData.get(position).getNav_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                } else {
                    // Positions 0 to 2 are logged as the recommendation module; later positions
                    // are logged as a topic module named after their slot.
                    if(0 <= position && position <=2){
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    }else {
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }
                    switch (asset_type) {
                        case "0":
                        case "1":
                            //影视内容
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
                            //跳转PDF
                            intent.setClass(App.getAppContext(), PDFReadActivity.class);
                            startActivity(intent);
                            break;
                        case "3":
                            // 3D超写实
                            getContentDetails(asset_id, asset_type);
                            break;
                    }
                }

            }

            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {


            }
        });


    }

    /**
     * Requests an asset's details and opens a screen by its d3d typed value: "0" cultural show,
     * "1" art show, "2" online show. A non-matching result code, a missing d3d or any other typed
     * value only shows a toast. The connect flag is not checked before parsing.
     */
    private void getContentDetails(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(),"http://api.tvportal.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean connect, long nettime, String data) {
                contentDetailsBean = new Gson().fromJson(data, ContentDetailsBean.class);
                if ("00000000".equals(contentDetailsBean.getResultCode()) && contentDetailsBean.getData().getD3d() != null) {
                    detailsData = contentDetailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    Intent intent = new Intent();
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
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }
    /**
     * Opens the category view for currentIndex. It fills the menu from childrenBeans, highlights
     * currentNavName, resets paging to page 1 with no adapter, then loads the first page.
     * childrenBeans must not be empty, since currentIndex indexes into it.
     */
    private void getMenuList() {
        if (!isContentObserverAdded) {
            isContentObserverAdded = true;
            // Puts focus on the menu child at the posted index, which SearchContent sends after a
            // first page.
            LiveBus.getDefault().subscribe("CONTENT_REQUEST", int.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    isClickBack = false;
                    if(redcunture_menu.getChildAt(integer) != null){
                        redcunture_menu.getChildAt(integer).requestFocus();
                    }
                }
            });
        }

        columnMenuListAdapter = new ColumnMenuListAdapter(App.getAppContext());
        columnMenuListAdapter.setDatas(childrenBeans);
        redcunture_menu.setSpacingWithMargins(10, 10);
        redcunture_menu.setAdapter(columnMenuListAdapter);
        columnMenuListAdapter.changeSelectedName(currentNavName);
        // Dropping the adapter makes the next SearchContent result build a new grid instead of
        // appending.
        if (homeContentAdapter != null) {
            homeContentAdapter = null;
        }
        // 重置加载属性:打开加载、打开更多
        redcunture_menu_content.setLoadingMore(false);
        redcunture_menu_content.setHasMoreData(true);
        pageIndex = 1;
        if (pageDataList != null && pageDataList.size() > 0) {
            pageDataList.clear();
        }
        SearchContent(childrenBeans.get(currentIndex).getNav_id());
    }

    /**
     * Requests page pageIndex of pageRows entries for navId. The result builds a new grid or is
     * appended, depending on whether homeContentAdapter is null. The load-more listener is
     * installed again after every successful response.
     */
    private void SearchContent(String navId) {
        Constant.Log_Third = childrenBeans.get(currentIndex).getNav_name();
        OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.tvportal.example:51317/api/search/v1", navId, pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean connect, long nettime, String data) {
                RedGeneMenuContent refuxiContent = new Gson().fromJson(data, RedGeneMenuContent.class);
                if ("00000000".equals(refuxiContent.getResultCode())) {
                    // The page count comes from getPageSize in the response.
                    allPage = refuxiContent.getData().getPageSize();
                    // 创建布局管理
                    if (homeContentAdapter == null) {
                        // First page: a new vertical layout manager and adapter are created, and
                        // pageDataList takes this page's entries.
                        MetroGridLayoutManager metroGridLayoutManager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                        redcunture_menu_content.setLayoutManager(metroGridLayoutManager);
                        pageDataList = refuxiContent.getData().getPageDataList();
                        homeContentAdapter = new ColumnContentAdapter(App.getAppContext());
                        // 间距设置
                        redcunture_menu_content.setSpacingWithMargins(10, 25);
                        homeContentAdapter.setDatas(pageDataList);
                        redcunture_menu_content.setAdapter(homeContentAdapter);
                        redcunture_menu_content.smoothScrollToPosition(0);
                        // Sends currentIndex so the menu observer focuses the matching menu item.
                        if (childrenBeans.size() > 0) {
                            // 传当前记录的位置
                            LiveBus.getDefault().postEvent("CONTENT_REQUEST", currentIndex);
                        }
                    } else {
                        // Rows are appended only when the new page has entries. Otherwise the grid
                        // is marked as having no more data.
                        if (refuxiContent.getData().getPageDataList().size() > 0) {
                            // 不为空追加数据
                            homeContentAdapter.appendDatas(refuxiContent.getData().getPageDataList());
                            redcunture_menu_content.setHasMoreData(true);
                        } else {
                            redcunture_menu_content.setHasMoreData(false);
                        }
                    }
                    // If pageIndex is below allPage, load-more requests the next page; otherwise
                    // it switches loading off. With allPage 3, pages 2 and 3 load and then
                    // requests stop.
                    redcunture_menu_content.setLoadingMore(false);
                    redcunture_menu_content.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                        @Override
                        public boolean onLoadMore() {
                            if (pageIndex < allPage) {
                                ++pageIndex;
                                SearchContent(childrenBeans.get(currentIndex).getNav_id());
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
     * Installs the category view listeners for the menu and the content grid: edge keys, the focus
     * border, menu clicks that reload content, and content clicks that open assets.
     */
    private void setListener() {
        redcunture_menu.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int position, KeyEvent event) {
                // At the menu edge, left is consumed and up hides the focus border. Right scrolls
                // the content grid to its selected item and lets focus move on.
                switch (direction) {
                    case View.FOCUS_LEFT:
                        //   禁用滑动
                        return true;
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        break;
                    case View.FOCUS_RIGHT:
                        redcunture_menu_content.smoothScrollToPosition(redcunture_menu_content.getSelectedPosition(), true);
                        return false;
                    case View.FOCUS_DOWN:
                        break;
                }
                return false;
            }
        });
        redcunture_menu.setOnItemListener( new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0f, 0f);
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int menuIndex) {
                //item选中重置标识
                if (homeContentAdapter != null) {
                    homeContentAdapter = null;
                }
                // 重置加载属性:打开加载、打开更多
                redcunture_menu_content.setLoadingMore(false);
                redcunture_menu_content.setHasMoreData(true);
                pageIndex = 1;
                if (pageDataList != null && pageDataList.size() > 0) {
                    pageDataList.clear();
                }
                assetIndex = 0;
                currentIndex = menuIndex;
                // 记录当前menu的index
                CommonChannelActivity.this.menuIndex = menuIndex;
                columnMenuListAdapter.changeSelectedName(childrenBeans.get(menuIndex).getNav_name());
                SearchContent(childrenBeans.get(menuIndex).getNav_id());
            }
        });

        // 边界触发，可拦截按键事件
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int position, KeyEvent event) {
                // At the grid edge, right and down are consumed. Left scrolls the menu to
                // menuIndex and marks that item activated. Up posts "IS_GET_REQUEST" 0 and hides
                // the border.
                switch (direction) {
                    case View.FOCUS_RIGHT:
                    case View.FOCUS_DOWN:
                        return true;
                    case View.FOCUS_LEFT:
                        //   滚动到选中菜单所在项位置
                        redcunture_menu.smoothScrollToPosition(menuIndex);
                        redcunture_menu.setItemActivated(menuIndex);
                        break;
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        setFocusVisiable(false);
                        break;
                }
                return false;
            }
        });
        redcunture_menu_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // When focus moves from the grid to the menu, the border is left alone, so the
                // menu's onItemSelected can move it.
                if (redcunture_menu.hasFocus() && !hasFocus) {
                    // 右侧失去焦点无需刷新边框
                } else {

                    mFocusBorder.setVisible(hasFocus);
                }
            }
        });

        //为每个item设置焦点边框
        redcunture_menu_content.setOnItemListener(new SimpleOnItemListener2() {

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                View view = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(view, 1.0f, 15f);
                isRemoveFocusContent = false;
                assetIndex = position;
                // Selecting any of the first seven positions keeps the grid scrolled to its top.
                if (position <= 6) {
                    redcunture_menu_content.smoothScrollToPositionWithOffset(0, 0);
                }

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // The clicked asset is read from pageDataList at the clicked position.
                String assetType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();


                switch (assetType) {
                    case "0":
                    case "1":
                        //影视内容
                        Intent intent = new Intent();
                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                        intent.putExtra("assetId", assetId);
                        intent.putExtra("assetType", assetType);
                        startActivity(intent);

                        break;
                    case "2":
                    case "5":
                    // In this grid, asset_type "6" also opens the book reader, which the home grid
                    // does not do.
                    case "6":
                    case "7":
                        Intent intent1 = new Intent(App.getAppContext(), BookReadActivity.class);
                        intent1.putExtra("assetId", assetId);
                        intent1.putExtra("assetType", assetType);
                        startActivity(intent1);
                        break;
                    case "4":
                        //跳转PDF
                        intent1 = new Intent(App.getAppContext(), PDFReadActivity.class);
                        intent1.putExtra("assetId", assetId);
                        intent1.putExtra("assetType", assetType);
                        startActivity(intent1);
                        break;
                    case "3":
                        // 3D超写实
                        getContentDetails(assetId, assetType);

                        break;
                }
            }
        });
    }


    /**
     * Logs the topic name and id, then clears both fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("公共频道","onDestroy TopicName " +tabNavName);
        Log.e("公共频道","onDestroy TopicValue " +tabNavId);
        if (tabNavName != null && !tabNavName.equals("") || tabNavId != null) {
            tabNavName = "";
            tabNavId = null;
        }

    }
}
