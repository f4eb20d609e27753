/*
 * Builds a TV channel screen for one tab: initView reads the tab id and name from the fragment
 * arguments, requests that channel's sections, and flattens every item of every section into one
 * RedData list, which a YaCultureAdapter shows in the TvRecyclerView2. Each item gets a view type
 * from its section's ad_type, a type string from its section index, and a layout type picked from
 * the section's size. Sections holding assets of type "100" fire an extra topic request, and its
 * reply rebuilds the adapter with the banner list. Key and focus listeners keep focus in check
 * near the list edges and the top rows. Clicks index the same shared redData list to start a
 * column list, channel, web or content screen, and 3D art assets are first fetched in
 * getContentDetails to choose their detail screen.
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
import com.lorreto.newfuxiyun.fragment.adapter.YaCultureAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.activity.CommonChannelActivity;
import com.lorreto.newfuxiyun.ui.activity.WebLinkActivity;
import com.lorreto.newfuxiyun.ui.activity.YaChangColumnListActivity;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields from navType to cloumnJson are filled while the channel reply is parsed and are read
 * later by the adapter and the click handler, so they hold values only after a successful reply.
 */
public class YaCultureFragment extends BaseFragment {
    @BindView(R.id.mainTvRecyclerView)
    TvRecyclerView2 tv_ya_culture;
    /**
     * Flat item list in display order. The same list goes to the adapter and is indexed by adapter
     * position in onItemClick, so list index and list position have to match.
     */
    private List<RedData> redData;
    /**
     * One section name per section, in reply order, added even when a section has no items.
     */
    private List<String> title;
    /**
     * Set to "3" once any menu section is parsed, otherwise left null, and passed to the adapter.
     */
    private String navType;
    private Long tabNavId;
    private String tabNavName;
    private String navId;
    private String navName;
    private String navIcon;
    /**
     * Item count of the last menu section parsed.
     */
    private int adTypeSize;
    /**
     * The whole last menu section, serialized as JSON for the column list screen.
     */
    private String cloumnJson;
    /**
     * Filled only by a topic reply, so it is still null when the first adapter is built if no
     * topic reply has arrived yet.
     */
    List<HomeBannerBean.DataBeanX.DataBean> bannerList;
    int menuIndex = -1;
    /**
     * Detail data from the last asset reply that carried 3D data.
     */
    ContentDetailsBean.DataBean detailsData;

    /**
     * The system recreates fragments through this no-argument constructor, and the tab then comes
     * back from the arguments.
     */
    public YaCultureFragment() {
    }

    /**
     * The id is stored as a Serializable Long, so a null id stays null instead of being unboxed.
     */
    public YaCultureFragment(Long tabNavId, String tabNavName) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        args.putSerializable("tabNavId", tabNavId);
        args.putString("tabNavName", tabNavName);
        setArguments(args);
    }

    @Override
    public int getLayoutResId() {
        // This layout holds the mainTvRecyclerView that the view binding fills into tv_ya_culture.
        return R.layout.fragment_tvrecycler;
    }

    @Override
    protected void onStateRefresh() {

    }



    @Override
    public void initView(Bundle savedInstanceState) {
        // Without arguments, tabNavId and tabNavName stay null and the request below is sent with
        // nulls.
        if (getArguments() != null) {
            tabNavId = (Long) getArguments().getSerializable("tabNavId");
            tabNavName = getArguments().getString("tabNavName");
        }
        // All list contents are built inside this callback, from the channel's sections for this
        // tab.
        OkGoHttpUtils.getNavContentData(tabNavName, "http://api.service.example:51317/api/data/channel", tabNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long times, String json) {
                if (isSuccess) {
                    RedTrueData dataBean = new Gson().fromJson(json, RedTrueData.class);

                    // A result code other than the expected one, or a null or empty section list,
                    // shows a data error toast and leaves the list as it was.
                    if (!dataBean.getResultCode().equals("00000000") || !(dataBean.getData() != null && dataBean.getData().size() > 0)) {
                        ToastUtils.showToast("数据异常");
                    } else {
                        //请求成功
                        loadManager.showSuccess();
                        // New lists are made for every good reply, so a later reply replaces the
                        // items instead of adding to them.
                        title = new ArrayList<>();
                        redData = new ArrayList<>();

                        // i is the section index. It feeds the type string and the layout choice
                        // below.
                        for (int i = 0; i < dataBean.getData().size(); i++) { //获取首页数据
                            String ad_type = dataBean.getData().get(i).getAd_type();
                            title.add(dataBean.getData().get(i).getAd_name());

                            // One RedData per item in the section, so a section with no items adds
                            // nothing to redData.
                            for (int j = 0; j < dataBean.getData().get(i).getData().size(); j++) {
                                RedData redDatas = new RedData();
                                // Menu section: items get view type 2 and keep their nav fields.
                                // The row comes from the layout's entry j, so the layout data
                                // needs at least as many entries as the section has items.
                                if (ad_type.equals("3")) {

                                    navType = ad_type;

                                    redDatas.setTitle(dataBean.getData().get(i).getAd_name());
                                    redDatas.setTopic_id(dataBean.getData().get(i).getData().get(j).getTopic_id());
                                    redDatas.setText(dataBean.getData().get(i).getData().get(j).getNav_name());
                                    redDatas.setNav_icon(dataBean.getData().get(i).getData().get(j).getNav_icon());
                                    redDatas.setNav_id(dataBean.getData().get(i).getData().get(j).getNav_id());
                                    redDatas.setNav_type(dataBean.getData().get(i).getData().get(j).getNav_type());
                                    redDatas.setRow(dataBean.getData().get(i).getLayout().getData().get(j).getRow());
                                    // Written again for each menu item, so when there are several
                                    // menu sections the last one wins.
                                    adTypeSize = dataBean.getData().get(i).getData().size();
                                    //左侧菜单数据
                                    cloumnJson = new Gson().toJson(dataBean.getData().get(i));
                                    redDatas.setViewType(2);
                                } else if (ad_type.equals("6")) {
                                    redDatas.setNav_name(dataBean.getData().get(i).getAd_name());
                                    redDatas.setAd_pic(dataBean.getData().get(i).getData().get(0).getAd_pic());
                                    redDatas.setNext_value(dataBean.getData().get(i).getData().get(0).getNext_value());
                                    redDatas.setNext_type(dataBean.getData().get(i).getData().get(0).getNext_type());
                                    redDatas.setViewType(4);
                                }  else {
                                    //Banner广告
                                    if (dataBean.getData().get(i).getData().get(j).getAsset_type().equals("100")) {

                                        // One topic request per item of asset type "100". Each
                                        // good reply with a non-empty banner list makes a new
                                        // adapter over redData as it stands at that moment and
                                        // puts it on the view.
                                        OkGoHttpUtils.getZhuanData(getContext(), "http://api.service.example:51317/api/data/topic", dataBean.getData().get(i).getData().get(j).getAsset_id(), new onJsonCallBack() {
                                            @Override
                                            public void onCallBack(boolean isSuccess, long times, String json) {
                                                if (isSuccess) {
                                                    HomeBannerBean homeBannerBean = new Gson().fromJson(json, HomeBannerBean.class);
                                                    if (homeBannerBean.getResultCode().equals("00000000") && homeBannerBean.getData() != null) {
                                                        bannerList = homeBannerBean.getData().getData();
                                                        if (bannerList != null && bannerList.size() > 0) {

                                                            YaCultureAdapter adapter = new YaCultureAdapter(App.getAppContext(), redData, title, bannerList, navType, navIcon, adTypeSize);
                                                            adapter.setDatas(redData);

                                                            // The reply can come after unbind has set the view
                                                            // to null. The null check then skips setting the
                                                            // adapter.
                                                            if (tv_ya_culture != null) {
                                                                tv_ya_culture.setAdapter(adapter);
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        });

                                    } else if (dataBean.getData().get(i).getData().get(j).getAsset_type().equals("3") && dataBean.getData().get(i).getData().get(j).getD3d() != null) {
                                        redDatas.setTitle(dataBean.getData().get(i).getAd_name());
                                        redDatas.setTyped(dataBean.getData().get(i).getData().get(j).getD3d().getTyped());
                                    }

                                    if (dataBean.getData().get(i).getData().get(j).getAsset_type().equals("3") && dataBean.getData().get(i).getData().get(j).getD3d() != null) {
                                        redDatas.setTitle(dataBean.getData().get(i).getAd_name());
                                        redDatas.setTyped(dataBean.getData().get(i).getData().get(j).getD3d().getTyped());

                                    }
                                    // Text, view type 1 and section title are set for every item
                                    // of these sections, whatever the asset type.
                                    redDatas.setText(dataBean.getData().get(i).getData().get(j).getTitle());
                                    redDatas.setViewType(1);
                                    redDatas.setTitle(dataBean.getData().get(i).getAd_name());
                                }
                                // Fields common to all sections. Every item carries its section
                                // name as its title.
                                redDatas.setTitle(dataBean.getData().get(i).getAd_name());
                                redDatas.setImg(dataBean.getData().get(i).getData().get(j).getCover());
                                redDatas.setAsset_id(dataBean.getData().get(i).getData().get(j).getAsset_id());
                                redDatas.setAsset_type(dataBean.getData().get(i).getData().get(j).getAsset_type());
                                redDatas.setChapter_count(dataBean.getData().get(i).getData().get(j).getChapter_count());
                                redDatas.setAllow_free(dataBean.getData().get(i).getData().get(j).getAllow_free());
                                // The sell type is set only when the item has a sell strategy.
                                if (dataBean.getData().get(i).getData().get(j).getSell_trategy() != null) {
                                    redDatas.setSell_type(dataBean.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                }


                                //左侧菜单TYPE
                                //添加课程数据的布局Type
                                if (dataBean.getData().get(i).getAd_name().contains("隐藏")) {
                                    redDatas.setType("0");
                                } else {
                                    redDatas.setType(i + "");
                                }
                                // Only sections from index 2 on choose a layout by item count.
                                // Example: a section at index 3 with 4 or 8 items gets "2", with 5
                                // or 10 items gets "3", with 2 items gets "4", with 1 item gets
                                // "5", and with 7 items gets "1".
                                if (i >= 2) {
                                    switch (dataBean.getData().get(i).getData().size()) {
                                        case 1:
                                            redDatas.setLayoutType("5");
                                            break;
                                        case 2:
                                            redDatas.setLayoutType("4");
                                            break;
                                        case 4:
                                            redDatas.setLayoutType("2");
                                            break;
                                        case 5:
                                            redDatas.setLayoutType("3");
                                            break;
                                        case 10:
                                            redDatas.setLayoutType("3");
                                            break;
                                        case 8:
                                            redDatas.setLayoutType("2");
                                            break;
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 9:
                                        default:
                                            redDatas.setLayoutType("1");
                                            break;
                                    }
                                } else {
                                    redDatas.setLayoutType("1");
                                }
                                redData.add(redDatas);
                            }
                        }

                        //标题数据
                        RedData redData1 = new RedData();
                        redData1.setLayoutType("1");
                        redData1.setText("");
                        redData1.setNav_icon("");
                        redData1.setViewType(2);
                        redData1.setImg("");
                        redData1.setAsset_id("");
                        redData1.setAsset_type("");
                        redData1.setChapter_count(1);
                        redData1.setAllow_free("");
                        // Example: with 10 items the row goes to index 3 and the old items 3 to 9
                        // move to 4 to 10; with 2 items it goes to index 2. Click positions index
                        // this same list, so the shift stays consistent.
                        redData.add(Math.min(3, redData.size()),redData1);

                        // bannerList holds whatever a topic reply has set so far and may still be
                        // null here.
                        YaCultureAdapter adapter = new YaCultureAdapter(App.getAppContext(), redData, title, bannerList, navType, navIcon, adTypeSize);
                        adapter.setDatas(redData);

                        // Skipped when the view was unbound before the reply came back.
                        if (tv_ya_culture != null) {
                            tv_ya_culture.addItemDecoration(new MetroTitleItemDecoration(adapter)); //绑定标题自定义分割线
                            tv_ya_culture.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.showToast("网络异常");
                }
            }
        });

        // Sets the spacing between items for the list.
        tv_ya_culture.setSpacingWithMargins(3, 3);

        //设置边界事件监听
        tv_ya_culture.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                // Only reached when focus is at an edge of the list. Returning true consumes the
                // key; returning false lets normal focus search go on.
                switch (direction) {
                    case View.FOCUS_UP:
                        // Moving up off the top edge posts IS_GET_REQUEST with 0 on LiveBus for
                        // other listeners.
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        break;
                    case View.FOCUS_LEFT:
                    case View.FOCUS_RIGHT:
                        // When Constant.passage contains the channel marker, left and right keys
                        // are consumed at the edges, so focus can't leave the list sideways.
                        if (Constant.passage.contains("当贝")) {
                            return true;
                        }
                        break;

                }
                return false;
            }
        });

        //设置列表Item事件监听  点击和焦点监听
        tv_ya_culture.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {

                onMoveFocusBorder(itemView, 1.0f, 0);
                // Focus on any of the first three positions scrolls back to the top, so the top
                // rows stay fully shown.
                if (position <= 2) {
                    tv_ya_culture.smoothScrollToPositionWithOffset(0, 0);
                }

                //解决焦点首尾不受控问题
                if (position == 0) {
                    // From position 0, child 2 is made unfocusable and focus going right is sent
                    // to child 1.
                    if (tv_ya_culture.getChildAt(2) != null)
                        tv_ya_culture.getChildAt(2).setFocusable(false);
                    if (tv_ya_culture.getChildAt(1) != null)
                        tv_ya_culture.getChildAt(position).setNextFocusRightId(tv_ya_culture.getChildAt(1).getId());
                }
                if (position == 2) {
                    // With the list at the top, child 3 is the title row inserted at index 3. It
                    // is made unfocusable, and forward focus from child 2 goes to child 4.
                    if (tv_ya_culture.getChildAt(3) != null)
                        tv_ya_culture.getChildAt(3).setFocusable(false);
                    if (tv_ya_culture.getChildAt(4) != null)
                        tv_ya_culture.getChildAt(position).setNextFocusForwardId(tv_ya_culture.getChildAt(4).getId());
                }
                // Any other position makes child 2 focusable again, undoing the step taken at
                // position 0.
                if (position != 0) {
                    if (tv_ya_culture.getChildAt(2) != null)
                        tv_ya_culture.getChildAt(2).setFocusable(true);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {

                // Read by adapter position from the shared list, so the title row and banner items
                // are counted as well.
                String currentAssetId = redData.get(position).getAsset_id();
                String currentAssetType = redData.get(position).getAsset_type();
                String currentType = redData.get(position).getType();
                Intent intent = new Intent();
                // Records the section title of the clicked item. Constant.module and
                // Constant.special are set below for each path.
                Constant.Log_Seconed = redData.get(position).getTitle();

                intent.putExtra("assetId", currentAssetId);
                intent.putExtra("assetType", currentAssetType);
                // Type "1" is the second section; only its menu items (ad_type "3") carry a nav
                // type. Nav type "0" opens the column list with the whole menu section as JSON,
                // and nav type "1" opens a common channel page. Other items open as content.
                if (currentType.equals("1") && redData.get(position).getNav_type() != null) {
                    //调用左侧菜单数据
                    Bundle bundle = new Bundle();
                    // Example: if the first section has three items, the title row sits at 3 and
                    // the menu items start at 4, so the first menu item opens with currentIndex 0.
                    if (redData.get(position).getNav_type().equals("0")) {
                        Constant.module = "分类模块";
                        Constant.special = "分类";
                        bundle.putString("columnList", cloumnJson);
                        intent.setClass(App.getAppContext(), YaChangColumnListActivity.class);
                        intent.putExtra("currentIndex", position-4);
                        intent.putExtra("navId", redData.get(position).getNav_id());
                        intent.putExtra("navName", redData.get(position).getText());
                        intent.putExtra("topicId", redData.get(position).getTopic_id());
                        intent.putExtras(bundle);

                    } else if (redData.get(position).getNav_type().equals("1")) {
                        intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                        intent.putExtra("TopicName", redData.get(position).getText());
                        intent.putExtra("TopicValue", redData.get(position).getNav_id());
                        intent.putExtras(bundle);
                    }
                    startActivity(intent);
                } else {
                    // Positions 0 to 2 count as the recommend module. Later positions count as the
                    // topic module and are named by their section title.
                    if (position >= 0 && position <= 2) {
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    } else {
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }
                    //跳转
                    Intent intent1 = new Intent();
                    // An item without an asset id falls back to its next_value as the id.
                    if (TextUtils.isEmpty(currentAssetId)) {
                        currentAssetId = redData.get(position).getNext_value();
                    }
                    intent1.putExtra("assetId", currentAssetId);

                    intent1.putExtra("assetType", currentAssetType);
                    Log.e("onItemClick", "currentAssetType: " + currentAssetType);

                    //类型
                    if (TextUtils.isEmpty(currentAssetType)) {

                        //进入下一页类型
                        if (redData.get(position).getNext_type().equals("0")) {
                            gotoContentDetails(currentAssetId, currentAssetType);
                        } else

                            //外部链接
                            if (redData.get(position).getNext_type().equals("1")) {

                                intent1.putExtra("isWelcome", false);
                                intent1.putExtra("webLink_url", redData.get(position).getNext_value());
                                intent1.putExtra("around_txt", redData.get(position).getNav_name());
                                intent1.setClass(App.getAppContext(), WebLinkActivity.class);
                                startActivity(intent1);
                            } else

                                //通用频道页
                                if (redData.get(position).getNext_type().equals("3")) {
                                    intent1.setClass(App.getAppContext(), CommonChannelActivity.class);
                                    intent1.putExtra("TopicName", redData.get(position).getNav_name());
                                    intent1.putExtra("TopicValue", redData.get(position).getNext_value());
                                    startActivity(intent1);
                                } else

                                    //案例3D
                                    if (redData.get(position).getNext_type().equals("100")) {
                                    }

                    } else {  //id类型
                        // Items that have an asset type always go straight to the content screen
                        // for that type.
                        gotoContentDetails(currentAssetId, currentAssetType);
                    }

                }
            }
        });
    }

    /**
     * Picks the detail screen by asset type: "0" video, "2" book, "4" PDF, "100" web link. Type
     * "3" needs a detail request first, and any other type starts nothing.
     */
    private void gotoContentDetails(String assetId, String assetType) {
        Intent intent = new Intent();
        intent.putExtra("assetId", assetId);
        intent.putExtra("assetType", assetType);
        Log.e("onItemClick", "currentAssetType: " + assetType);
        switch (assetType) {
            //视频
            case "0":
                intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                startActivity(intent);
                break;

            //图书
            case "2":
                intent.setClass(App.getAppContext(), BookReadActivity.class);
                startActivity(intent);
                break;

            //PDF
            case "4":
                intent.setClass(App.getAppContext(), PDFReadActivity.class);
                startActivity(intent);
                break;

            //艺术馆
            case "3":
                //跳转到艺术馆详情
                getContentDetails(assetId, assetType);
                break;

            //外链
            case "100":
                intent.setClass(App.getAppContext(), WebLinkActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Fetches the asset's details. A 3D type "1" opens the art show screen, any other type opens
     * the 3D screen, both with the same bundle. A result code other than the expected one, or no
     * 3D data, shows a no-details toast.
     */
    private void getContentDetails(String assetId, String assetType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.service.example:51317/api/data/asset", assetId, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long times, String json) {
                ContentDetailsBean dataBean = new Gson().fromJson(json, ContentDetailsBean.class);
                if ("00000000".equals(dataBean.getResultCode()) && dataBean.getData().getD3d() != null) {
                    detailsData = dataBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    //跳转去内容详情
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assetId);
                    bundle.putString("assetType", assetType);
                    // The source marker is passed through unchanged to the detail screens.
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    if (typed.equals("1")) {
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
     * Only defers to the base class; nothing here reloads on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
