/*
 * Shows one navigation page as a TV list. It fetches the sections for navId, turns each item of
 * each section into one entry of homeDataList, and gives that list and the section titles to a
 * HomeAdapter. A section's ad_type sets its entries' view type, and the section index and item
 * count set their type and layout type. An asset_type "100" item starts a second request for topic
 * banners, and its reply rebuilds the adapter with bannerList. Clicks read homeDataList by adapter
 * position, so the list order must match the order in which entries were added.
 */
package com.lorreto.newfuxiyun.library.morescreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.column.ColumnListActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.library.morescreen.adapter.home.HomeAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.HomeBannerBean;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

public class HomepageFragment extends BaseFragment {


    @BindView(R.id.tv_home)
    TvRecyclerView2 tv_home;

    /**
     * Holds one entry per item across all sections, in reply order; the click handler reads it by
     * adapter position.
     */
    private List<RedData> homeDataList;
    private HomeAdapter homeAdapter;
    /**
     * Holds the item count of the ad_type "3" section; if there are several such sections, the
     * last one wins.
     */
    private int adTypeSize;
    private String log_one;
    private String log_two;
    private String starttime;
    private String endtime;
    private String pcategoryId;
    String cloumnJsonString;
    private int currentIndex;
    private int homeCurrentIndex;
    /**
     * Holds one title per section, in the order the sections were read.
     */
    private List<String> title;
    //数据解析
    RedData customHomeData;
    boolean isRemoveFocusContent = false;
    /**
     * Holds the topic banner entries from the asset_type "100" request; it stays null until that
     * reply succeeds.
     */
    List<HomeBannerBean.DataBeanX.DataBean> bannerList;
    /**
     * Holds the whole ad_type "3" section as JSON, which is passed as is to ColumnListActivity.
     */
    String cloumnJson;

    /**
     * Both start as null, and only clicks on view types 0, 1 and 3 overwrite them.
     */
    String currentAssetId = null;
    String currentAssetType = null;

    private String navId;
    private String navName;

    /**
     * Keeps the navigation id that getNavigationData sends with its request.
     */
    public HomepageFragment(String navId, String navName) {
        this.navId = navId;
        this.navName = navName;
    }

    /**
     * The system restores the fragment with this constructor; navId then comes from the saved state.
     */
    public HomepageFragment() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only a fragment made without arguments has a null navId. It then takes the id stored by
        // onSaveInstanceState; with no saved state, navId stays null for the request.
        if (navId == null && savedInstanceState != null) {
            navId = savedInstanceState.getString("navId");
        }
        loadManager.showSuccess();
        // Both lists are created before the request starts, because its callback appends one title
        // per section and one entry per item to them.
        title = new ArrayList<>();
        homeDataList = new ArrayList<>();
        // Listeners are registered before the request, so they are in place whenever its callback
        // sets the adapter.
        setListener();
        getNavigationData();
    }

    /**
     * Walks every section i and every item j, and adds exactly one RedData per item. Items
     * in ad_type "4" sections get no view type here, only the common fields set after the branch.
     */
    private void getNavigationData() {
        LibraryOkGoHttpUtils.getNavContentData(navId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isConnectionSucc, long jsonStatus, String jsonData) {
                // A failed connection only shows the network toast, and the list stays empty.
                if (isConnectionSucc) {
                    RedTrueData homeTrueData = new Gson().fromJson(jsonData, RedTrueData.class);
                    Log.e("首页", "onCallBack: " + jsonData);
                    // Only this result code lets parsing go on; any other code shows the data
                    // error toast and builds no adapter.
                    if (homeTrueData.getResultCode().equals("00000000")) {
                        for (int i = 0; i < homeTrueData.getData().size(); i++) {
                            String ad_type = homeTrueData.getData().get(i).getAd_type();
                            // One title is added per section, even when the section has no items.
                            title.add(homeTrueData.getData().get(i).getAd_name());
                            for (int j = 0; j < homeTrueData.getData().get(i).getData().size(); j++) {
                                customHomeData = new RedData();
                                // ad_type "3" items become view type 2 and carry nav fields.
                                // adTypeSize and cloumnJson are written again for each item of the
                                // section, with the same values.
                                if (ad_type.equals("3")) {
                                    customHomeData.setNav_id(homeTrueData.getData().get(i).getData().get(j).getNav_id());
                                    customHomeData.setText(homeTrueData.getData().get(i).getData().get(j).getNav_name());
                                    customHomeData.setNav_icon(homeTrueData.getData().get(i).getData().get(j).getNav_icon());
                                    customHomeData.setViewType(2);
                                    adTypeSize = homeTrueData.getData().get(i).getData().size();
                                    // The click handler opens ColumnListActivity with this JSON
                                    // and index position − 5, so it expects these items to start
                                    // at list position 5; position 7 gives index 2.
                                    cloumnJson = new Gson().toJson(homeTrueData.getData().get(i));
                                } else if (homeTrueData.getData().get(i).getAd_type().equals("4")) {

                                } else if (ad_type.equals("6")) {
                                    // ad_type "6" items take their click target from next_value
                                    // and next_type, which the click handler reads for view type
                                    // 3.
                                    customHomeData.setAd_pic(homeTrueData.getData().get(i).getData().get(j).getAd_pic());
                                    customHomeData.setAd_txt(homeTrueData.getData().get(i).getData().get(j).getAd_txt());
                                    customHomeData.setNext_value(homeTrueData.getData().get(i).getData().get(j).getNext_value());
                                    customHomeData.setNext_type(homeTrueData.getData().get(i).getData().get(j).getNext_type());
                                    customHomeData.setViewType(3);
                                } else {
                                    // Every other section gives view type 1 items. An asset_type
                                    // "100" item also starts the topic request, but it is still
                                    // added to the list below.
                                    if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("100")) {
                                        // When this reply arrives, a new adapter holding the same
                                        // homeDataList plus bannerList replaces the one on the
                                        // list; the item decoration is not added again here.
                                        LibraryOkGoHttpUtils.getZhuanData(getContext(), Constants.API_BASE_HTTP_URL + "api/data/topic",
                                                homeTrueData.getData().get(i).getData().get(j).getAsset_id(), new onJsonCallBack() {
                                                    @Override
                                                    public void onCallBack(boolean isConnectionSucc, long jsonStatus, String jsonData) {
                                                        if (isConnectionSucc) {
                                                            HomeBannerBean banner = new Gson().fromJson(jsonData, HomeBannerBean.class);
                                                            if (banner.getResultCode().equals("00000000")) {
                                                                if (banner.getData() != null) {
                                                                    bannerList = banner.getData().getData();
                                                                    homeAdapter = new HomeAdapter(App.getAppContext(), homeDataList, title, bannerList, adTypeSize);
                                                                    homeAdapter.setDatas(homeDataList);
                                                                    if (homeAdapter != null && tv_home != null) {
                                                                        tv_home.setAdapter(homeAdapter);
                                                                        homeAdapter.notifyDataSetChanged();
                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }
                                                });
                                    } else if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("3") && homeTrueData.getData().get(i).getData().get(j).getD3d() != null) {
                                        // Items of asset_type "3" that carry d3d data copy its
                                        // typed value.
                                        customHomeData.setTyped(homeTrueData.getData().get(i).getData().get(j).getD3d().getTyped());
                                    }
                                    if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("3") && homeTrueData.getData().get(i).getData().get(j).getD3d() != null) {
                                        customHomeData.setTyped(homeTrueData.getData().get(i).getData().get(j).getD3d().getTyped());
                                    }
                                    customHomeData.setText(homeTrueData.getData().get(i).getData().get(j).getTitle());
                                    customHomeData.setViewType(1);
                                    customHomeData.setAllow_free(homeTrueData.getData().get(i).getData().get(j).getAllow_free());
                                    // sell_type stays unset when the item has no sell strategy.
                                    if (homeTrueData.getData().get(i).getData().get(j).getSell_trategy() != null) {
                                        customHomeData.setSell_type(homeTrueData.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                    }

                                }
                                // A missing cover becomes an empty string, so every entry has a
                                // non-null image value.
                                if (homeTrueData.getData().get(i).getData().get(j).getCover() != null) {
                                    customHomeData.setImg(homeTrueData.getData().get(i).getData().get(j).getCover());

                                } else {
                                    customHomeData.setImg("");
                                }
                                customHomeData.setAsset_id(homeTrueData.getData().get(i).getData().get(j).getAsset_id());
                                customHomeData.setAsset_type(homeTrueData.getData().get(i).getData().get(j).getAsset_type());
                                customHomeData.setChapter_count(homeTrueData.getData().get(i).getData().get(j).getChapter_count());
                                // Sections whose ad_name contains this marker get type "0". The
                                // others get their section index as text; for example, the fourth
                                // section gets "3".
                                if (homeTrueData.getData().get(i).getAd_name().contains("隐藏")) {
                                    customHomeData.setType("0");
                                } else {
                                    customHomeData.setType(i + "");
                                }
                                // Sections 0 and 1 always use layout "1". Later sections pick a
                                // layout by item count: 5 or 10 items give "3", 4 or 8 give "2",
                                // and an unlisted count such as 7 falls to "1".
                                if (i >= 2) {
                                    switch (homeTrueData.getData().get(i).getData().size()) {
                                        case 1:
                                            customHomeData.setLayoutType("0");
                                            break;
                                        case 2:
                                            customHomeData.setLayoutType("4");
                                            break;
                                        case 3:
                                            customHomeData.setLayoutType("6");
                                            break;
                                        case 4:
                                            customHomeData.setLayoutType("2");
                                            break;
                                        case 5:
                                            customHomeData.setLayoutType("3");
                                            break;
                                        case 6:
                                            customHomeData.setLayoutType("5");
                                            break;
                                        case 8:
                                            customHomeData.setLayoutType("2");
                                            break;
                                        case 10:
                                            customHomeData.setLayoutType("3");
                                            break;
                                        case 12:
                                            customHomeData.setLayoutType("5");
                                            break;
                                        case 15:
                                            customHomeData.setLayoutType("3");
                                            break;
                                        case 18:
                                            customHomeData.setLayoutType("5");
                                            break;
                                        default:
                                            customHomeData.setLayoutType("1");
                                    }
                                } else {
                                    customHomeData.setLayoutType("1");
                                }
                                // Every item is added whatever its ad_type, so list positions
                                // follow section order, then item order.
                                homeDataList.add(customHomeData);
                            }
                        }
                        // bannerList is whatever the topic request has set by now, and it may
                        // still be null.
                        homeAdapter = new HomeAdapter(App.getAppContext(), homeDataList, title, bannerList, adTypeSize);
                        homeAdapter.setDatas(homeDataList);
                        // tv_home is null after onDestroyView, so a reply that arrives after the
                        // view is gone changes nothing on screen.
                        if (homeAdapter != null && tv_home != null) {
                            // The title decoration is added only here, once per successful
                            // navigation reply.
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

    private void setListener() {
        tv_home.setSpacingWithMargins(10, 10);
        tv_home.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focused, KeyEvent event) {
                // Returning true consumes left, right and down presses at the list border, so
                // focus stays in the list; up is not consumed.
                if (direction == View.FOCUS_RIGHT ||
                        direction == View.FOCUS_LEFT ||
                        (direction == View.FOCUS_DOWN)) {
                    return true;
                }
                return false;
            }
        });
        tv_home.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // mFocusBorder comes from the base fragment and may be null; when present, it is
                // visible only while the list has focus.
                if (null != mFocusBorder) {
                    mFocusBorder.setVisible(hasFocus);
                }
            }
        });
        tv_home.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0f, 10);
                // Selecting one of the first three items scrolls the list back to position 0 with
                // no offset.
                if (position <= 2) {
                    tv_home.smoothScrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                //Banner点击智能跳转
                homeCurrentIndex = position;
                // Position 0 is the banner, and the target is the banner page currently shown by
                // the adapter. A banner with a type is handled here alone.
                if (position == 0) {
                    if (bannerList != null) {
                        // getPage gives the banner page the adapter is showing. A banner with an
                        // empty asset_type, or a null bannerList, falls through to the item
                        // handling below with position 0.
                        if (!TextUtils.isEmpty(bannerList.get(homeAdapter.getPage()).getAsset_type())) {
                            String assetId = bannerList.get(homeAdapter.getPage()).getAsset().getAsset_id();
                            String assetType = bannerList.get(homeAdapter.getPage()).getAsset().getAsset_type();
                            Intent intent = new Intent();
                            intent.putExtra("assetId", assetId);
                            intent.putExtra("assetType", assetType);
                            // When BIND_MORESCREEN is set, MorescreenFun is told about the asset
                            // before the detail page opens.
                            if (Constants.BIND_MORESCREEN) {
                                MorescreenFun.morescreenDetails("105", assetId, assetType);
                            }
                            // Types "0" and "1" both open VideoDetailsActivity, "2" opens
                            // BookDetailActivity, and any other type opens nothing.
                            switch (bannerList.get(homeAdapter.getPage()).getAsset_type()) {
                                case "0":
                                    intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                    startActivity(intent);
                                    break;
                                case "1":
                                    intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                    startActivity(intent);
                                    break;
                                case "2":
                                    //电子书详情
                                    intent.setClass(App.getAppContext(), BookDetailActivity.class);
                                    startActivity(intent);
                                    break;
                            }
                            // Returns even when no page opened, so a typed banner click never
                            // reaches the list item handling.
                            return;
                        }
                    }

                }

                // Items of ad_type "4" sections (view type 0) carry their asset like view type 1.
                // For view type 2, currentAssetId and currentAssetType keep the values from the
                // previous click.
                switch (homeDataList.get(position).getViewType()) {
                    case 0:
                    case 1:
                        currentAssetId = homeDataList.get(position).getAsset_id();
                        currentAssetType = homeDataList.get(position).getAsset_type();
                        break;
                    case 3:
                        currentAssetId = homeDataList.get(position).getNext_value();
                        currentAssetType = homeDataList.get(position).getNext_type();
                        break;
                }
                homeDataList.get(position).getNav_name();
                //导航栏目项记录栏目名，其余记为内容推荐
                if (position > 4 && position < (adTypeSize + 5)) {
                    Constants.Log_Seconed = homeDataList.get(position).getText();
                } else {
                    Constants.Log_Seconed = "内容推荐";
                }
                Intent intent = new Intent();
                intent.putExtra("assetId", currentAssetId);
                intent.putExtra("assetType", currentAssetType);
                // View type 2 opens the column list at index position − 5 within cloumnJson; for
                // example, position 6 gives index 1.
                if (homeDataList.get(position).getViewType() == 2) {
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreenZhuanTi("002", cloumnJson, false, "1", position - 5, "进入专题页");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("columnList", cloumnJson);
                    intent.setClass(App.getAppContext(), ColumnListActivity.class);
                    intent.putExtra("currentIndex", position - 5);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // For this area source, positions 1 and 2 show a toast and open nothing.
                    if (Constants.areaSource.equals("0851") && (position == 1 || position == 2)) {
                        ToastUtils.showToast("请前往电视上操作。");
                    } else {
                        if (Constants.BIND_MORESCREEN) {
                            MorescreenFun.morescreenDetails("105", currentAssetId, currentAssetType);
                        }
                        // Asset types "0" and "1" open VideoDetailsActivity, "2" opens
                        // BookDetailActivity, and other types open nothing.
                        switch (currentAssetType) {
                            case "0":
                                intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                startActivity(intent);
                                break;
                            case "1":
                                intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                startActivity(intent);
                                break;
                            case "2":
                                //电子书详情
                                intent.setClass(App.getAppContext(), BookDetailActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_hompage;
    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the no-argument constructor path in initView can get the navigation id
        // back.
        outState.putString("navId", navId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached and the field cleared, so request callbacks that check tv_home
        // for null leave the list alone.
        if (tv_home != null) {
            tv_home.setAdapter(null);
            tv_home = null;
        }
    }
}
