/*
 * Loads one tab's channel page from the server and shows it in a TV recycler grid. initView takes
 * the tab id and name from the arguments and requests the tab's content. The callback flattens
 * each server section into RedData rows, picks a view type and layout type for each row, inserts a
 * blank placeholder row, and installs a RedAdapter. Items of asset type "100" start an extra topic
 * request whose banner list rebuilds the adapter. Focus listeners manage the first rows and the
 * list borders, and clicks use the row at the clicked position to open the matching activity. The
 * load callback fills fields such as title, redData, cloumnJson, navType and adTypeSize, and the
 * adapter and click handler read them afterwards.
 */
package com.lorreto.newfuxiyun.fragment;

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
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.HomeBannerBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.fragment.adapter.RedAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.activity.ColumnListActivity;
import com.lorreto.newfuxiyun.ui.activity.CommonChannelActivity;
import com.lorreto.newfuxiyun.ui.activity.WebLinkActivity;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

public class RedFragment extends BaseFragment {
    /**
     * Filled by RedFragment_ViewBinding and set back to null on unbind, so asynchronous callbacks
     * must check it before use.
     */
    @BindView(R.id.mainTvRecyclerView)
    TvRecyclerView2 tv_red;
    /**
     * JSON of the most recent section of ad type "3". A later such section overwrites it, and it
     * is handed to ColumnListActivity when a navigation row is clicked.
     */
    String cloumnJson;
    /**
     * Stays null until a topic request returns a non-empty banner list. Every RedAdapter built
     * here receives its current value.
     */
    List<HomeBannerBean.DataBeanX.DataBean> bannerList;
    ContentDetailsBean.DataBean detailsData;
    private List<String> title;
    /**
     * One flat row per section item, plus one placeholder. Adapter positions index into this list
     * directly, so the placeholder counts as a row in click and focus handling.
     */
    private List<RedData> redData;
    private String navId;
    private String navName;
    private String navIcon;
    /**
     * Holds "3" once any section of that ad type has produced a row. Otherwise it stays null.
     */
    private String navType;
    /**
     * Item count of the last section of ad type "3" that was processed.
     */
    private int adTypeSize;
    private Long tabNavId;
    private String tabNavName;
    int menuIndex = -1;
    /**
     * The system re-creates fragments through this constructor. The tab values then come from the
     * arguments set by the other constructor.
     */
    public RedFragment(){}

    public RedFragment(final Long tabNavId, final String tabNavName) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        // Stored as a Serializable so that a null id survives and can be cast back to Long in
        // initView.
        args.putSerializable("tabNavId", tabNavId);
        args.putString("tabNavName", tabNavName);
        setArguments(args);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("TTTA", "onSaveInstanceState");
        // Written under the same keys as the arguments, so restoring and re-reading use one naming
        // scheme.
        outState.putString("tabNavName", tabNavName);
        outState.putSerializable("tabNavId", tabNavId);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.i("TTTA", "savedInstanceState");
        // Without saved state the fields keep their current values.
        if (savedInstanceState != null) {
            tabNavName = savedInstanceState.getString("tabNavName");
            tabNavId = (Long) savedInstanceState.getSerializable("tabNavId");
            Log.i("TTTA", "savedInstanceState tabNavName:" + tabNavName);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tvrecycler;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Re-reads the tab values on each call, so both constructors lead to the same request
        // parameters.
        if (getArguments() != null) {
            tabNavId = (Long) getArguments().getSerializable("tabNavId");
            tabNavName = getArguments().getString("tabNavName");
        }
        String url = "http://api.media-cloud.example:51317/api/data/channel";
        // All list building happens in this callback. Until the response arrives the recycler has
        // no adapter, although the listeners set up below are already attached.
        OkGoHttpUtils.getNavContentData(tabNavName, url,tabNavId, new onJsonCallBack() {

            @Override
            public void onCallBack(boolean isSuccess, long errorTime, String message) {
                Logger.i("红色基因：" + message);
                if (isSuccess) {
                    RedTrueData dataBean = new Gson().fromJson(message, RedTrueData.class);
                    // The response is used only if its result code is exactly "00000000" and it
                    // holds at least one section. Any other response shows a data error toast, and
                    // a failed request shows a network error toast.
                    if (dataBean.getResultCode().equals("00000000") && dataBean.getData() != null && dataBean.getData().size() > 0) {
                        loadManager.showSuccess();
                        title = new ArrayList<>();
                        redData = new ArrayList<>();
                        if (dataBean.getData() == null) {
                            return;
                        }
                        for (int i = 0; i < dataBean.getData().size(); i++) {
                            String ad_type = dataBean.getData().get(i).getAd_type();
                            // The section name is added before the null check, so title keeps one
                            // entry per section index i, even for sections without items.
                            title.add(dataBean.getData().get(i).getAd_name());
                            if (dataBean.getData().get(i).getData() == null) {
                                continue;
                            }
                            for (int j = 0; j < dataBean.getData().get(i).getData().size(); j++) {
                                RedData dataList = new RedData();
                                // Ad type "3" sections become navigation rows. The row comes from
                                // the layout entry at the same index j, so the layout list must
                                // have at least as many entries as the section has items.
                                if (ad_type.equals("3")) {
                                    navType = ad_type;
                                    dataList.setTitle(dataBean.getData().get(i).getAd_name());
                                    dataList.setTopic_id(dataBean.getData().get(i).getData().get(j).getTopic_id());
                                    dataList.setText(dataBean.getData().get(i).getData().get(j).getNav_name());
                                    dataList.setNav_icon(dataBean.getData().get(i).getData().get(j).getNav_icon());
                                    dataList.setNav_id(dataBean.getData().get(i).getData().get(j).getNav_id());
                                    dataList.setNav_type(dataBean.getData().get(i).getData().get(j).getNav_type());
                                    dataList.setRow(dataBean.getData().get(i).getLayout().getData().get(j).getRow());
                                    adTypeSize = dataBean.getData().get(i).getData().size();
                                    cloumnJson = new Gson().toJson(dataBean.getData().get(i));
                                    dataList.setViewType(2);
                                } else if (ad_type.equals("6")) {
                                    dataList.setNav_name(dataBean.getData().get(i).getAd_name());
                                    dataList.setAd_pic(dataBean.getData().get(i).getData().get(0).getAd_pic());
                                    dataList.setNext_value(dataBean.getData().get(i).getData().get(0).getNext_value());
                                    dataList.setNext_type(dataBean.getData().get(i).getData().get(0).getNext_type());
                                    dataList.setViewType(4);
                                } else {
                                    // Each item of asset type "100" fires its own topic request.
                                    // Each successful reply with banners replaces bannerList and
                                    // sets a new adapter over redData as it stands at that moment,
                                    // without adding an item decoration.
                                    if (dataBean.getData().get(i).getData().get(j).getAsset_type().equals("100")) {
                                        String zhuanUrl = "http://api.media-cloud.example:51317/api/data/topic";
                                        OkGoHttpUtils.getZhuanData(getContext(), zhuanUrl, dataBean.getData().get(i).getData().get(j).getAsset_id(), new onJsonCallBack() {

                                            @Override
                                            public void onCallBack(boolean isSuccess, long errorTime, String message) {
                                                if (isSuccess) {
                                                    HomeBannerBean bannerData = new Gson().fromJson(message, HomeBannerBean.class);
                                                    if (bannerData.getResultCode().equals("00000000")) {
                                                        if (bannerData.getData() != null) {
                                                            bannerList = bannerData.getData().getData();
                                                            if (bannerList != null && bannerList.size() > 0) {
                                                                RedAdapter mainAdapter = new RedAdapter(App.getAppContext(), redData, title, bannerList, navType, navIcon, adTypeSize);
                                                                mainAdapter.setDatas(redData);
                                                                if (tv_red != null) {
                                                                    tv_red.setAdapter(mainAdapter);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    } else if (dataBean.getData().get(i).getData().get(j).getAsset_type().equals("3")) {
                                        if (dataBean.getData().get(i).getData().get(j).getD3d()!=null) {
                                            dataList.setTitle(dataBean.getData().get(i).getAd_name());
                                            dataList.setTyped(dataBean.getData().get(i).getData().get(j).getD3d().getTyped());
                                        }
                                    }

                                    if (dataBean.getData().get(i).getData().get(j).getAsset_type().equals("3")) {
                                        if (dataBean.getData().get(i).getData().get(j).getD3d()!=null) {
                                            dataList.setTitle(dataBean.getData().get(i).getAd_name());
                                            dataList.setTyped(dataBean.getData().get(i).getData().get(j).getD3d().getTyped());
                                        }
                                    }

                                    // Content rows use view type 1 and show the item's own title
                                    // as their text.
                                    dataList.setText(dataBean.getData().get(i).getData().get(j).getTitle());
                                    dataList.setViewType(1);
                                    dataList.setTitle(dataBean.getData().get(i).getAd_name());
                                }
                                // This runs for every branch, so each row ends up titled with its
                                // section's ad name whatever the branch set before.
                                dataList.setTitle(dataBean.getData().get(i).getAd_name());
                                dataList.setImg(dataBean.getData().get(i).getData().get(j).getCover());
                                dataList.setAsset_id(dataBean.getData().get(i).getData().get(j).getAsset_id());
                                dataList.setAsset_type(dataBean.getData().get(i).getData().get(j).getAsset_type());
                                dataList.setChapter_count(dataBean.getData().get(i).getData().get(j).getChapter_count());
                                dataList.setAllow_free(dataBean.getData().get(i).getData().get(j).getAllow_free());
                                // The sell strategy is optional. Without it the row's sell type
                                // stays unset.
                                if (dataBean.getData().get(i).getData().get(j).getSell_trategy()!=null) {
                                    dataList.setSell_type(dataBean.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                }

                                // Sections whose name contains the marker text get type "0". All
                                // other sections get their index as a string, so section 1 gets
                                // type "1", which the click handler treats as the navigation
                                // section.
                                if (dataBean.getData().get(i).getAd_name().contains("隐藏")) {
                                    dataList.setType("0");
                                } else {
                                    dataList.setType(i + "");
                                }
                                // 布局类型由该栏目的条目数决定
                                if (i >= 2) {
                                    switch (dataBean.getData().get(i).getData().size()) {
                                        case 10:
                                            dataList.setLayoutType(3 + "");
                                            break;
                                        case 5:
                                            dataList.setLayoutType(3 + "");
                                            break;
                                        case 8:
                                            dataList.setLayoutType(2 + "");
                                            break;
                                        case 4:
                                            dataList.setLayoutType(2 + "");
                                            break;
                                        case 2:
                                            dataList.setLayoutType(4 + "");
                                            break;
                                        case 1:
                                            dataList.setLayoutType(5 + "");
                                            break;
                                        default:
                                            dataList.setLayoutType(1 + "");
                                            break;
                                    }
                                } else {
                                    dataList.setLayoutType(1 + "");
                                }
                                redData.add(dataList);
                            }
                        }

                        // 在第 4 个位置插入一个空的占位条目
                        RedData randomData = new RedData();
                        randomData.setLayoutType(1 + "");
                        randomData.setText("");
                        randomData.setNav_icon("");
                        randomData.setViewType(2);
                        randomData.setImg("");
                        randomData.setAsset_id("");
                        randomData.setAsset_type("");
                        randomData.setChapter_count(1);
                        randomData.setAllow_free("");
                        // Math.min keeps the index in range. With two rows the placeholder is
                        // appended at index 2, and with ten rows it goes to index 3, shifting
                        // every later row down by one.
                        redData.add(Math.min(3, redData.size()), randomData);

                        // bannerList is still null here unless a topic reply already arrived.
                        RedAdapter mainAdapter = new RedAdapter(App.getAppContext(), redData, title, bannerList, navType, navIcon, adTypeSize);
                        mainAdapter.setDatas(redData);
                        if (tv_red != null) {
                            // The item decoration is added on each successful load, so a second
                            // load on the same view adds a second one.
                            tv_red.addItemDecoration(new MetroTitleItemDecoration(mainAdapter));
                            tv_red.setAdapter(mainAdapter);
                            mainAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast("数据异常");
                    }
                } else {
                    ToastUtils.showToast("网络异常");
                }
            }
        });

        // Spacing is set right away, independent of the asynchronous load.
        tv_red.setSpacingWithMargins(3, 3);
        tv_red.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                // This fires only when a key would move focus past the list edge. Returning false
                // leaves the key to the default handling.
                switch (direction) {
                    case View.FOCUS_UP:   //去请求
                        // Upward movement at the top edge posts "IS_GET_REQUEST" with value 0 on
                        // LiveBus for other listeners.
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        break;
                    case View.FOCUS_LEFT:
                    case View.FOCUS_RIGHT:   //左右边界
                        // Left and right edge keys are consumed, which keeps focus inside the
                        // list, only when Constant.passage contains the given marker text.
                        if (Constant.passage.contains("当贝")) {
                            return true;
                        }
                        break;
                }
                return false;
            }
        });

        tv_red.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0f, 0);
                // Selecting any of the first three rows scrolls the list back to its start.
                if (position<=2){
                    tv_red.smoothScrollToPositionWithOffset(0,0);
                }
                // While row 0 has focus, row 2 is made unfocusable and right focus points to row
                // 1. The check for position != 0 below makes row 2 focusable again as soon as
                // focus moves anywhere else.
                if (position==0) {
                    View third = findItemView(2);
                    View next = findItemView(1);
                    if (third != null) {
                        third.setFocusable(false);
                    }
                    if (next != null) {
                        itemView.setNextFocusRightId(next.getId());
                    }
                }
                // At row 2, row 3 (the placeholder whenever there are at least three real rows) is
                // made unfocusable, and forward focus points to row 4.
                if (position==2) {
                    View fourth = findItemView(3);
                    View fifth = findItemView(4);
                    if (fourth != null) {
                        fourth.setFocusable(false);
                    }
                    if (fifth != null) {
                        itemView.setNextFocusForwardId(fifth.getId());
                    }
                }
                if (position !=0) {
                    View third = findItemView(2);
                    if (third != null) {
                        third.setFocusable(true);
                    }
                }
            }

            @Override
            public void onItemClick(final TvRecyclerView2 parent, final View itemView, final int position) {
                // The clicked row's section title is stored globally before the row is dispatched.
                Constant.Log_Seconed = redData.get(position).getTitle();
                String assetId = redData.get(position).getAsset_id();
                String assetType = redData.get(position).getAsset_type();//资源类型
                // Navigation rows: type "1" comes only from section index 1, and nav_type is set
                // only for ad type "3" rows. Nav type "0" opens the column list and "1" opens a
                // common channel. Any other value does nothing.
                if (redData.get(position).getType().equals("1") && redData.get(position).getNav_type() != null) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if (redData.get(position).getNav_type().equals("0")) {
                        Constant.module = "分类模块";
                        Constant.special = "分类";
                        bundle.putString("columnList", cloumnJson);
                        intent.setClass(App.getAppContext(), ColumnListActivity.class);
                        // The index is shifted by four positions. For example, a click at position
                        // 5 sends currentIndex 1.
                        intent.putExtra("currentIndex", position - 4);
                        intent.putExtra("navId", redData.get(position).getNav_id());
                        intent.putExtra("navName", redData.get(position).getText());
                        intent.putExtra("label", Constant.Log_First);
                        intent.putExtra("topicId", redData.get(position).getTopic_id());
                        intent.putExtras(bundle);
                        startActivity(intent);//列表
                    } else if (redData.get(position).getNav_type().equals("1")) {
                        intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                        intent.putExtra("TopicName", redData.get(position).getText());
                        intent.putExtra("TopicValue", redData.get(position).getNav_id());
                        intent.putExtras(bundle);
                        startActivity(intent);//通用频道
                    }
                } else {
                    // Positions 0 to 2 are tagged as the recommendation module. Later positions
                    // use the row's section title as the special label.
                    if (position >= 0 && position <= 2) {
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    } else {
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }
                    Intent intent = new Intent();
                    // Banner rows from ad type "6" carry no asset id, so their next_value serves
                    // as the id.
                    intent.putExtra("assetId", TextUtils.isEmpty(assetId) ? redData.get(position).getNext_value() : assetId);
                    intent.putExtra("assetType", assetType);
                    Log.e("onItemClick", "currentAssetType: " + assetType);
                    // Without an asset type the row is routed by next_type: "0" loads details, "1"
                    // opens a web link, "3" opens a channel, and "100" does nothing.
                    if (TextUtils.isEmpty(assetType)) {
                        if (redData.get(position).getNext_type().equals("0")) {//获取数据详情
                            gotoContentDetails(TextUtils.isEmpty(assetId) ? redData.get(position).getNext_value() : assetId, assetType);
                        } else if (redData.get(position).getNext_type().equals("1")) {
                            intent.putExtra("isWelcome", false);
                            intent.putExtra("webLink_url", redData.get(position).getNext_value());
                            intent.putExtra("around_txt", redData.get(position).getNav_name());
                            intent.setClass(App.getAppContext(), WebLinkActivity.class);
                            startActivity(intent);
                        } else if (redData.get(position).getNext_type().equals("3")) {
                            intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                            intent.putExtra("TopicName", redData.get(position).getNav_name());
                            intent.putExtra("TopicValue", redData.get(position).getNext_value());
                            startActivity(intent);
                        } else if (redData.get(position).getNext_type().equals("100")) {
                        }
                    } else {
                        gotoContentDetails(TextUtils.isEmpty(assetId) ? redData.get(position).getNext_value() : assetId, assetType);
                    }
                }
            }
        });
    }


    @Override
    protected void onStateRefresh() {

    }

    /**
     * Returns null when there is no layout manager or the position is not currently laid out, so
     * callers must handle both cases.
     */
    private View findItemView(int position) {
        return tv_red.getLayoutManager() == null ? null : tv_red.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Chooses the screen from the asset type string: "0" video, "2" book reader, "4" PDF reader
     * and "100" web link. Type "3" needs a details request first, and any other type opens
     * nothing.
     */
    private void gotoContentDetails(String assetId, String assetType) {
        //按资源类型打开对应页面
        Intent intent = new Intent();
        intent.putExtra("assetId", assetId);
        intent.putExtra("assetType", assetType);
        Log.e("onItemClick", "currentAssetType: " + assetType);
        switch (assetType) {
            case "0":
                intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                startActivity(intent);
                break;
            case "2":
                intent.setClass(App.getAppContext(), BookReadActivity.class);
                startActivity(intent);
                break;
            case "4":
                intent.setClass(App.getAppContext(), PDFReadActivity.class);
                startActivity(intent);
                break;
            case "100":
                intent.setClass(App.getAppContext(), WebLinkActivity.class);
                startActivity(intent);
                break;
            case "3":
                getContentDetails(assetId, assetType);
                break;
        }
    }

    private void getContentDetails(final String assetId, final String assetType) {

        String url = "http://api.media-cloud.example:51317/api/data/asset";
        // Fetches the asset's details so its d3d typed value can pick the screen.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), url, assetId, assetType, new onJsonCallBack() {

            @Override
            public void onCallBack(boolean isSuccess, long errorTime, String message) {
                if (isSuccess) {
                    ContentDetailsBean dataBean = new Gson().fromJson(message, ContentDetailsBean.class);
                    // A result code other than "00000000", or a response without d3d data, shows
                    // the no-details toast and opens nothing.
                    if (dataBean.getResultCode().equals("00000000")) {
                        detailsData = dataBean.getData();
                        if (detailsData.getD3d() == null) {
                            ToastUtils.showToast("暂无详情");
                            return;
                        }
                        String typed = detailsData.getD3d().getTyped();
                        Bundle bundle = new Bundle();
                        bundle.putString("assetId", assetId);
                        bundle.putString("assetType", assetType);
                        // The bundle always carries the same fixed source string along with the
                        // asset id and type.
                        bundle.putString("source", "非雅昌");
                        Intent intent = new Intent();
                        // Typed "1" opens the art show page. Every other typed value opens the 3D
                        // details page.
                        if (typed.equals("1")) {
                            intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);//页面
                        } else {
                            intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);//3d
                        }
                    } else {
                        ToastUtils.showToast("暂无详情");
                    }
                } else {
                    ToastUtils.showToast("数据异常");
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
