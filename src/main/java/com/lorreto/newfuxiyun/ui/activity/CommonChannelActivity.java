/*
 * Shows one channel page on a TV screen, built from a channel layout fetched by topic name and id
 * from the launching intent. The response's modules are flattened into one tile list, redData,
 * with parallel module titles and header maps. These feed a CommonChannelAdapter on a
 * TvRecyclerView2, with placeholder tiles inserted to fill category rows. Items of asset type 100
 * trigger a second request whose banner data replaces the adapter when it arrives. Tile clicks
 * route by banner page, module index, nav type or asset type to detail, reader, web, column-list
 * or nested channel screens. 3D assets route only after a detail request.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.HomeBannerBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.fragment.adapter.CommonChannelAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.search.SearchActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共频道详情
 */
public class CommonChannelActivity extends BaseActivity {

    /**
     * Single list that shows every module: the banner at position 0, then content and category
     * tiles in redData order.
     */
    @BindView(R.id.mainTvRecyclerView)
    TvRecyclerView2 tv_home;

    @BindView(R.id.tv_commom_title)
    TextView tv_commom_title;
    @BindView(R.id.rl_common_channel)
    RelativeLayout rl_common_channel;

    /**
     * Filled only by the asynchronous topic request. It stays null until that succeeds, and the
     * click handler checks it before treating position 0 as a banner.
     */
    List<HomeBannerBean.DataBeanX.DataBean> bannerList;

    /**
     * Module names in response order, one per module, including modules whose data is null.
     */
    private List<String> title;
    /**
     * Flat list of all tiles across modules. Click positions index straight into it, so its order
     * must match the adapter's.
     */
    private List<RedData> redData;
    /**
     * Set to "3" once any category module is parsed, and otherwise left null.
     */
    private String navType;
    private String navIcon;
    private String navId;
    private String navName;
    /**
     * Item count of the category module, overwritten for each category item, so the last category
     * module parsed decides it.
     */
    private int adTypeSize;
    private Long tabNavId;
    private String tabNavName;
    /**
     * JSON of the whole category module, passed to ColumnListActivity when a category tile is
     * opened.
     */
    String cloumnJson;
    /**
     * Copy of the global channel label taken at start, so each click rebuilds the label from this
     * value rather than appending to a label already changed.
     */
    String currentChannel;
    RedTrueData homeTrueData;
    CommonChannelAdapter adapter;
    ContentDetailsBean.DataBean detailsData;
    /**
     * One map per module with its more-flag, name, topic type and topic value, in the same order
     * as title.
     */
    List<Map<String, Object>> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_channel;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read before any click handler can overwrite Constant.channel.
        currentChannel = Constant.channel;
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, tabNavName and tabNavId stay null, the title is not set, and the request
        // below still runs with nulls.
        if (null != bundle) {
            tabNavName = bundle.getString("TopicName");

            // TopicValue must be a decimal string; Long.parseLong throws NumberFormatException on
            // null or non-numeric text.
            tabNavId = Long.parseLong(bundle.getString("TopicValue"));
            tv_commom_title.setText(tabNavName);
            rl_common_channel.setVisibility(View.VISIBLE);
        }

        // The callback does all parsing and adapter setup. Everything after this call runs before
        // any data exists.
        OkGoHttpUtils.getNavContentData(tabNavName, "http://api.media-portal.example:51317/api/data/channel", tabNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long resCode, String resMsg) {
                Log.e("公共频道", Constant.Log_First + ",onCallBack: " + resMsg);
                Logger.i("onCallBack: " + resMsg);
                if (isSuccess) {
                    homeTrueData = new Gson().fromJson(resMsg, RedTrueData.class);
                    // The page is built only when the result code equals 00000000 and at least one
                    // module exists. Any other parsed response shows the data-error toast.
                    if (homeTrueData.getResultCode().equals("00000000") && homeTrueData.getData() != null&&homeTrueData.getData().size()>0) {//判断接口数据
                        loadManager.showSuccess();
                        // All three lists are rebuilt on each successful response, so tiles from a
                        // prior call are never kept.
                        title = new ArrayList<>();
                        list = new ArrayList<>();
                        redData = new ArrayList<>();
                        for (int i = 0; i < homeTrueData.getData().size(); i++) {
                            String ad_type = homeTrueData.getData().get(i).getAd_type();
                            // Header values for the module; the adapter receives the whole list.
                            Map<String, Object> map = new HashMap<>();
                            map.put("is_more", homeTrueData.getData().get(i).getMore().getIs_more());
                            map.put("ad_name", homeTrueData.getData().get(i).getAd_name());
                            map.put("TopicType", homeTrueData.getData().get(i).getMore().getType());
                            map.put("TopicValue", homeTrueData.getData().get(i).getMore().getValue());
                            list.add(map);
                            title.add(homeTrueData.getData().get(i).getAd_name());
                            Log.e(Constant.Log_First, Constant.Log_First + ",title: " + new Gson().toJson(list));
                            // A module with null data is skipped, and the remaining modules are
                            // still parsed.
                            if (homeTrueData.getData().get(i).getData() == null) {
                                continue;
                            }
                            for (int j = 0; j < homeTrueData.getData().get(i).getData().size(); j++) {
                                RedData datas = new RedData();
                                // Category modules turn each item into a view-type 2 tile. The row
                                // comes from the module's layout data at the same index j, so the
                                // layout list must have at least as many entries as the item list.
                                if (ad_type.equals("3")) {
                                    navType = ad_type;
                                    datas.setTitle(homeTrueData.getData().get(i).getAd_name());
                                    datas.setText(homeTrueData.getData().get(i).getData().get(j).getNav_name());//分类
                                    datas.setTopic_id(homeTrueData.getData().get(i).getData().get(j).getTopic_id());
                                    datas.setNav_icon(homeTrueData.getData().get(i).getData().get(j).getNav_icon());//分类icon
                                    datas.setNav_id(homeTrueData.getData().get(i).getData().get(j).getNav_id());//分类id
                                    datas.setNav_type(homeTrueData.getData().get(i).getData().get(j).getNav_type());
                                    datas.setRow(homeTrueData.getData().get(i).getLayout().getData().get(j).getRow());
                                    // Both values are overwritten per item. After the loop they
                                    // describe the last category module seen.
                                    adTypeSize = homeTrueData.getData().get(i).getData().size();
                                    cloumnJson = new Gson().toJson(homeTrueData.getData().get(i));
                                    datas.setViewType(2);
                                } else if (!homeTrueData.getData().get(i).getAd_type().equals("4")) {
                                    // Each asset of type 100 sends its own topic request. On
                                    // success, bannerList is replaced and a new adapter is set on
                                    // tv_home with the shared redData, title and list, replacing
                                    // any adapter already set. This adapter gets adTypeSize and 1
                                    // where the main path passes mm and adTypeSize.
                                    if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("100")) {
                                        OkGoHttpUtils.getZhuanData(CommonChannelActivity.this, "http://api.media-portal.example:51317/api/data/topic", homeTrueData.getData().get(i).getData().get(j).getAsset_id(), new onJsonCallBack() {
                                            @Override
                                            public void onCallBack(boolean isSuccess, long resCode, String resMsg) {
                                                if (isSuccess) {
                                                    HomeBannerBean homeBannerBean = new Gson().fromJson(resMsg, HomeBannerBean.class);
                                                    if (homeBannerBean.getResultCode().equals("00000000") && homeBannerBean.getData() != null && homeBannerBean.getData().getData() != null && homeBannerBean.getData().getData().size() > 0) {
                                                        bannerList = homeBannerBean.getData().getData();
                                                        adapter = new CommonChannelAdapter(App.getAppContext(), redData, title,
                                                                bannerList, navType, navIcon, adTypeSize, 1, list);
                                                        adapter.setDatas(redData);
                                                        if (adapter != null && tv_home != null) {
                                                            tv_home.setAdapter(adapter);
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    } else if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("3") && homeTrueData.getData().get(i).getData().get(j).getD3d() != null) {//3D实景
                                        datas.setTitle(homeTrueData.getData().get(i).getAd_name());
                                        datas.setTyped(homeTrueData.getData().get(i).getData().get(j).getD3d().getTyped());
                                    }
                                    if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("3") && homeTrueData.getData().get(i).getData().get(j).getD3d() != null) {//3D实景
                                        datas.setTitle(homeTrueData.getData().get(i).getAd_name());
                                        datas.setTyped(homeTrueData.getData().get(i).getData().get(j).getD3d().getTyped());
                                    }
                                    // Non-category tiles show the item title and use view type 1.
                                    datas.setText(homeTrueData.getData().get(i).getData().get(j).getTitle());
                                    datas.setViewType(1);
                                    datas.setTitle(homeTrueData.getData().get(i).getAd_name());
                                }
                                // Shared fields are set on every tile, category or content, after
                                // the type-specific block.
                                datas.setTitle(homeTrueData.getData().get(i).getAd_name());
                                datas.setImg(homeTrueData.getData().get(i).getData().get(j).getCover());
                                datas.setAsset_id(homeTrueData.getData().get(i).getData().get(j).getAsset_id());
                                datas.setAsset_type(homeTrueData.getData().get(i).getData().get(j).getAsset_type());
                                datas.setChapter_count(homeTrueData.getData().get(i).getData().get(j).getChapter_count());
                                datas.setAllow_free(homeTrueData.getData().get(i).getData().get(j).getAllow_free());
                                // The sell strategy is optional; without it the sell type keeps
                                // the RedData default.
                                if (homeTrueData.getData().get(i).getData().get(j).getSell_trategy() != null) {
                                    datas.setSell_type(homeTrueData.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                }
                                // The tile's type is "0" for modules whose name contains the
                                // hidden marker and otherwise the module index as text. For
                                // example, the third module gives "2". The click handler relies on
                                // type "1" to pick nav routing.
                                if (homeTrueData.getData().get(i).getAd_name().contains("隐藏")) {//0默认是隐藏模块
                                    datas.setType("0");
                                } else {
                                    datas.setType(i + "");
                                }
                                int size = homeTrueData.getData().get(i).getData().size();
                                // 从第三个模块起按条目数决定布局类型
                                if (i >= 2) {
                                    // Example: module index 3 with 8 items gives layout "2", with
                                    // 5 gives "3", with 2 gives "4", and with 6 gives the default
                                    // "1".
                                    switch (size) {
                                        case 4:
                                            datas.setLayoutType("2");
                                            break;
                                        case 8:
                                            datas.setLayoutType("2");
                                            break;
                                        case 10:
                                            datas.setLayoutType("3");
                                            break;
                                        case 5:
                                            datas.setLayoutType("3");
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
                        // An empty category tile is inserted at adapter position 3, or appended
                        // when redData holds fewer than three items.
                        RedData datas = new RedData();
                        datas.setLayoutType("1");
                        datas.setText("");
                        datas.setNav_icon("");
                        datas.setViewType(2);
                        datas.setImg("");
                        datas.setAsset_id("");
                        datas.setAsset_type("");
                        datas.setChapter_count(1);
                        datas.setAllow_free("");
                        // Example: with 10 tiles the empty category tile goes in at index 3 and
                        // tiles 3 to 9 shift up by one; with 2 tiles it is appended at index 2.
                        redData.add(Math.min(3, redData.size()), datas);
                        // Count passed to the adapter as the padded category size. It equals
                        // adTypeSize when that is 10 or less.
                        int mm = adTypeSize;
                        // Category rows hold five tiles, so the tile count is padded up to a
                        // multiple of five with empty tiles inserted from position 14. For
                        // example, 12 tiles gives 12 % 5 = 2, so 3 placeholders go in at 14, 15
                        // and 16, and mm = 15. At a count of 15 no placeholder is added.
                        if (adTypeSize > 10) {
                            for (int i = 0; i < (5 - adTypeSize % 5) % 5; i++) {
                                RedData dataList = new RedData();
                                dataList.setTitle("");
                                dataList.setText("");
                                dataList.setTopic_id("");
                                dataList.setNav_icon("");
                                dataList.setNav_id("");
                                dataList.setNav_type("");
                                dataList.setRow(1);
                                dataList.setViewType(2);
                                // Indices run 14, 15, 16, so each insert lands after the previous
                                // one. redData must already hold at least 14 tiles, or add throws
                                // IndexOutOfBoundsException.
                                redData.add(i + 14, dataList);
                            }
                            mm = adTypeSize + (5 - adTypeSize % 5) % 5;
                        }
                        // The main adapter gets both the padded count mm and the raw adTypeSize.
                        // bannerList may still be null here if the topic request has not returned.
                        adapter = new CommonChannelAdapter(App.getAppContext(), redData, title,
                                bannerList, navType, navIcon, mm, adTypeSize, list);
                        adapter.setDatas(redData);
                        if (adapter != null && tv_home != null) {
                            // The title decoration is built from this adapter instance and added
                            // before the adapter is attached.
                            tv_home.addItemDecoration(new MetroTitleItemDecoration(adapter));
                            tv_home.setAdapter(adapter);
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
        // Spacing and the item listener are set synchronously in initViews, before any response.
        // The listener reads redData, bannerList and adapter at click time, so it sees whatever
        // lists the latest callback left.
        tv_home.setSpacingWithMargins(3, 3);
        tv_home.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {

            }

            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // Records the clicked tile's module title in the shared log field before routing.
                Constant.Log_Seconed = redData.get(position).getTitle();
                Intent intent品 = new Intent();
                // Position 0 is the banner. adapter.getPage() picks the banner page currently
                // shown. When this block handles the click, the generic handling below is
                // skipped.
                if (position == 0 && bannerList != null && !TextUtils.isEmpty(bannerList.get(adapter.getPage()).getAsset_type())) {
                    // Id and type for the extras come from the banner's nested asset, while the
                    // switch below uses the banner item's own asset type.
                    String assetId = bannerList.get(adapter.getPage()).getAsset().getAsset_id();//轮播图
                    String assetType = bannerList.get(adapter.getPage()).getAsset().getAsset_type();//轮播图
                    intent品.putExtra("assetId", assetId);
                    intent品.putExtra("assetType", assetType);
                    // Banner types outside the listed cases start nothing, but the return below
                    // still skips the generic handling.
                    switch (bannerList.get(adapter.getPage()).getAsset_type()) {
                        case "0":
                        case "1":
                            intent品.setClass(App.getAppContext(), VideoDetailsActivity.class);
                            startActivity(intent品);
                            break;
                        case "2":
                        case "7":
                        case "5":
                            intent品.setClass(App.getAppContext(), BookReadActivity.class);
                            startActivity(intent品);
                            break;
                        case "4":
                            intent品.setClass(App.getAppContext(), PDFReadActivity.class);
                            startActivity(intent品);
                            break;
                        case "3":
                            // 3D banners open only after the detail request decides which 3D
                            // screen to use.
                            getContentDetails(assetId, assetType);//公共频道3d轮播
                            break;
                    }
                    return;
                }
                String assetId = redData.get(position).getAsset_id();
                String assetType = redData.get(position).getAsset_type();
                String type = redData.get(position).getType();
                // Example: a start label "Home" and topic "Art" give "Home-Art" on every click,
                // not a growing chain.
                Constant.channel = currentChannel + "-" + tabNavName;
                Log.e("公共频道", "else");
                Intent intent = new Intent();
                Bundle b = new Bundle();
                intent.putExtra("assetId", assetId);
                intent.putExtra("assetType", assetType);
                // type "1" is the second module's index (see where type is set), so only its items
                // are routed by nav type. Nav types other than "0" and "1" start nothing.
                // Placeholder tiles carry no type and start nothing.
                if (type == null) {
                    return;
                }
                if (type.equals("1")) {
                    // Nav type "0" opens the column list with the category module JSON and the
                    // tile's nav id, name and topic id.
                    if (redData.get(position).getNav_type().equals("0")) {
                        Constant.module = "分类模块";
                        Constant.special = "分类";
                        b.putString("columnList", cloumnJson);
                        intent.setClass(App.getAppContext(), ColumnListActivity.class);
                        // Example: a click at position 5 passes index 1 to the column list.
                        b.putInt("currentIndex", position - 4);
                        b.putString("navId", redData.get(position).getNav_id());
                        b.putString("navName", redData.get(position).getText());
                        b.putString("label", Constant.Log_First);
                        b.putString("topicId", redData.get(position).getTopic_id());
                        intent.putExtras(b);
                        startActivity(intent);
                    } else if (redData.get(position).getNav_type().equals("1")) {
                        // Nav type "1" opens a nested channel page of this activity. The tile's
                        // nav id becomes TopicValue, so it must parse as a long there.
                        intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                        b.putString("TopicName", redData.get(position).getText());
                        b.putString("TopicValue", redData.get(position).getNav_id());
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                } else {
                    // Tiles at positions 0 to 2 are logged as recommendations. Later tiles are
                    // logged under their own module title.
                    if (position >= 0 && position <= 2) {
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    } else {
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }
                    // Asset types outside the cases start nothing. Placeholder tiles with an empty
                    // type match no case.
                    switch (assetType) {
                        case "0":
                        case "1":
                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                            startActivity(intent);
                            break;
                        case "2":
                        case "7":
                        case "5":
                            intent.setClass(App.getAppContext(), BookReadActivity.class);
                            startActivity(intent);
                            break;
                        case "4":
                            intent.setClass(App.getAppContext(), PDFReadActivity.class);
                            startActivity(intent);
                            break;
                        case "3":
                            getContentDetails(assetId, assetType);//公共频道3d
                            break;
                        // Type 100 tiles open the web link screen with only the asset id and type
                        // as extras.
                        case "100":
                            intent.setClass(App.getAppContext(), WebLinkActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Fetches asset details and opens the art show screen when the d3d typed value is "1", and the
     * 3D details screen for any other value. It stores the parsed data in detailsData and shows a
     * toast on network failure or missing 3D data.
     */
    private void getContentDetails(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.media-portal.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long resCode, String resMsg) {
                // The response is parsed only on success, and 3D data must be present.
                if (!isSuccess) {
                    ToastUtils.showToast("网络异常");
                    return;
                }
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(resMsg, ContentDetailsBean.class);
                // All three checks must pass before typed is read, so a response without d3d data
                // ends in the no-details toast.
                if (contentDetailsBean.getResultCode().equals("00000000") && contentDetailsBean.getData() != null && contentDetailsBean.getData().getD3d() != null) {//判断数据异常
                    detailsData = contentDetailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    Intent intent3D = new Intent();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    // The same fixed source label is passed to both 3D screens.
                    bundle.putString("source", "非雅昌");
                    if (typed.equals("1")) {
                        intent3D.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                        intent3D.putExtras(bundle);
                        startActivity(intent3D);
                    } else {
                        intent3D.setClass(App.getAppContext(), D3dDetailsActivity.class);
                        intent3D.putExtras(bundle);
                        startActivity(intent3D);
                    }

                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

    @Override
    protected void onStateRefresh() {

    }

    /**
     * Back closes this page. Search opens the search screen on top, keeping this page on the
     * stack.
     */
    @OnClick({R.id.btn_back, R.id.btn_common_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_common_search:
                startActivity(new Intent(CommonChannelActivity.this, SearchActivity.class));
                break;
        }
    }

    /**
     * Messages with what 1 make the third child view of tv_home focusable, so tv_home must have at
     * least three children laid out then. Returning false lets the Handler's own handleMessage run
     * as well.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            tv_home.getChildAt(2).setFocusable(true);
        }
        return false;
    });

    //当退出该页面时，清除此记录
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("公共频道", "onDestroy TopicName " + tabNavName);
        Log.e("公共频道", "onDestroy TopicValue " + tabNavId);
        // && binds tighter than ||, so the fields are reset when the name is non-empty or the id
        // is set. Only this instance's copies are cleared.
        if (tabNavName != null && !tabNavName.equals("") || tabNavId != null) {
            tabNavName = "";
            tabNavId = null;
        }
    }

    boolean isRemoveFocusContent = false;
}
