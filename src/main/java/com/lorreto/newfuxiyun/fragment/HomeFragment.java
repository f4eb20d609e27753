/*
 * Shows one navigation tab of a TV home screen. initView fetches the tab's channel data and
 * flattens its sections into RedData rows, along with a name and a "more" map for each section. It
 * then hands these to HomeAdapter on a TvRecyclerView2. Items with asset type "100" start a topic
 * request, and its banner list rebuilds the adapter when it arrives. Key and selection listeners
 * adjust focus around the top rows. Clicks route the chosen row or banner page to a video, book,
 * PDF, web, channel, column or 3D screen, and type "3" assets need one more details request
 * through getContentDetails first.
 */
package com.lorreto.newfuxiyun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lorreto.newfuxiyun.fragment.adapter.HomeAdapter;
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
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields below are filled by the channel callback in initView and read later by the listeners,
 * so they hold data only after that response.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.mainTvRecyclerView)
    TvRecyclerView2 tv_home;

    /**
     * Rebuilt on each successful channel or topic response; onItemClick reads its current banner
     * page through getPage.
     */
    HomeAdapter adapter;
    /**
     * Section names in response order, one per section, added even when a section has no items.
     */
    private List<String> title;
    /**
     * Items of the topic response; stays null until a topic request succeeds, and while null a
     * click at position 0 falls through to the row list.
     */
    List<HomeBannerBean.DataBeanX.DataBean> bannerList;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tvrecycler;
    }

    /**
     * Needed so the system can re-create the fragment; the tab values then come back from the
     * saved arguments read in initView.
     */
    public HomeFragment() {
    }

    /**
     * Flat row list given to the adapter; the listeners index it with the positions they receive.
     */
    private List<RedData> redData;
    private String navName;
    private String navId;
    /**
     * Set to "3" once any section of ad type "3" has items; otherwise it stays null.
     */
    private String navType;
    private String navIcon;
    /**
     * Stays 0 until initView reads the arguments.
     */
    private Long tabNavId = 0L;
    /**
     * Item count of the last ad type "3" section seen in the response.
     */
    private int adTypeSize;
    /**
     * One map per section with its more flag, name and more target, passed to the adapter together
     * with title.
     */
    List<Map<String, Object>> list;

    RedTrueData homeTrueData;
    /**
     * Details of the last asset opened through getContentDetails.
     */
    ContentDetailsBean.DataBean detailsData;
    boolean isRemoveFocusContent = false;
    private String tabNavName;
    /**
     * JSON of the last ad type "3" section, passed to ColumnListActivity as "columnList".
     */
    String cloumnJson;

    public HomeFragment(Long tabNavId,String tabNavName) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        args.putSerializable("tabNavId", tabNavId);
        args.putString("tabNavName", tabNavName);
        setArguments(args);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are absent when the no-argument constructor was used without setArguments,
        // which leaves tabNavId at 0 and tabNavName null.
        if (getArguments() != null) {
            tabNavId = (Long) getArguments().getSerializable("tabNavId");
            tabNavName = getArguments().getString("tabNavName");
        }
        OkGoHttpUtils.getNavContentData(tabNavName,"http://api.service.example:51317/api/data/channel",tabNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long callBackType, String json) {
                // A failed request shows a network toast; a response with the wrong result code or
                // no sections shows a data toast instead.
                if (success) {
                    homeTrueData = new Gson().fromJson(json, RedTrueData.class);
                    if (homeTrueData.getResultCode().equals("00000000")
                            && homeTrueData.getData() != null && homeTrueData.getData().size() > 0) {
                            // The success state is shown before the rows are built, and the three
                            // lists are recreated on every response so no earlier rows remain.
                            loadManager.showSuccess();
                            title = new ArrayList<>();
                            list = new ArrayList<>();
                            redData = new ArrayList<>();
                            for (int i = 0; i < homeTrueData.getData().size(); i++) {
                                String adType = homeTrueData.getData().get(i).getAd_type();
                                final Map<String,Object> map = new HashMap<>();
                                map.put("is_more",homeTrueData.getData().get(i).getMore().getIs_more());
                                map.put("ad_name",homeTrueData.getData().get(i).getAd_name());
                                map.put("TopicType",homeTrueData.getData().get(i).getMore().getType());
                                map.put("TopicValue",homeTrueData.getData().get(i).getMore().getValue());
                                map.put("TopicName",homeTrueData.getData().get(i).getMore().getTxt());
                                list.add(map);
                                title.add(homeTrueData.getData().get(i).getAd_name());

                                // A section with no items still adds its title and map, so title
                                // and list can hold entries that have no rows.
                                if (homeTrueData.getData().get(i).getData() == null) {
                                    continue;
                                }
                                for (int j = 0; j < homeTrueData.getData().get(i).getData().size(); j++) {
                                    RedData redData2 = new RedData();
                                    // Navigation entries become view type 2 rows. The row value is
                                    // read from the layout data at the same index j, so that
                                    // layout must list at least as many entries as the section has
                                    // items.
                                    if (adType.equals("3")) {
                                        navType = adType;
                                        redData2.setTitle(homeTrueData.getData().get(i).getAd_name());
                                        redData2.setText(homeTrueData.getData().get(i).getData().get(j).getNav_name());
                                        redData2.setTopic_id(homeTrueData.getData().get(i).getData().get(j).getTopic_id());
                                        redData2.setNav_icon(homeTrueData.getData().get(i).getData().get(j).getNav_icon());
                                        redData2.setNav_id(homeTrueData.getData().get(i).getData().get(j).getNav_id());
                                        redData2.setNav_type(homeTrueData.getData().get(i).getData().get(j).getNav_type());
                                        redData2.setRow(homeTrueData.getData().get(i).getLayout().getData().get(j).getRow());
                                        adTypeSize = homeTrueData.getData().get(i).getData().size();
                                        cloumnJson = new Gson().toJson(homeTrueData.getData().get(i));
                                        redData2.setViewType(2);
                                    } else if (adType.equals("6")) {
                                        redData2.setNav_name(homeTrueData.getData().get(i).getAd_name());
                                        redData2.setAd_pic(homeTrueData.getData().get(i).getData().get(0).getAd_pic());
                                        redData2.setNext_value(homeTrueData.getData().get(i).getData().get(0).getNext_value());
                                        redData2.setNext_type(homeTrueData.getData().get(i).getData().get(0).getNext_type());
                                        redData2.setViewType(4);
                                    } else {
                                            // Each item of asset type "100" starts its own topic
                                            // request. Its callback runs when that response
                                            // arrives and builds a new adapter from whatever
                                            // redData, title and list hold at that time.
                                            if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("100")) {
                                            OkGoHttpUtils.getZhuanData(getContext(),"http://api.service.example:51317/api/data/topic",homeTrueData.getData().get(i).getData().get(j).getAsset_id(), new onJsonCallBack() {
                                                @Override
                                                public void onCallBack(boolean success, long callBackType, String json) {
                                                    if (success) {
                                                        HomeBannerBean homeBannerBean = new Gson().fromJson(json, HomeBannerBean.class);
                                                        if (homeBannerBean.getResultCode().equals("00000000")) {
                                                            if (homeBannerBean.getData() != null) {
                                                                bannerList = homeBannerBean.getData().getData();
                                                                if (bannerList != null && bannerList.size() > 0) {
                                                                    // This adapter replaces the one set at the end of
                                                                    // the channel callback; no item decoration is added
                                                                    // on this path.
                                                                    adapter = new HomeAdapter(App.getAppContext(), redData, title, bannerList,navType,navIcon,adTypeSize,list);
                                                                    adapter.setDatas(redData);
                                                                    if (adapter != null) {
                                                                        if (tv_home != null) {
                                                                            tv_home.setAdapter(adapter);
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }

                                                }
                                            });
                                        } else if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("3")&&homeTrueData.getData().get(i).getData().get(j).getD3d()!=null) {
                                            redData2.setTitle(homeTrueData.getData().get(i).getAd_name());
                                            redData2.setTyped(homeTrueData.getData().get(i).getData().get(j).getD3d().getTyped());
                                        }
                                        if (homeTrueData.getData().get(i).getData().get(j).getAsset_type().equals("3")&&homeTrueData.getData().get(i).getData().get(j).getD3d()!=null) {
                                            redData2.setTitle(homeTrueData.getData().get(i).getAd_name());
                                            redData2.setTyped(homeTrueData.getData().get(i).getData().get(j).getD3d().getTyped());
                                        }
                                        redData2.setText(homeTrueData.getData().get(i).getData().get(j).getTitle());
                                        redData2.setViewType(1);
                                        redData2.setTitle(homeTrueData.getData().get(i).getAd_name());

                                    }
                                    // These fields are set for every row whatever its branch, so
                                    // the title always ends up as the section name.
                                    redData2.setTitle(homeTrueData.getData().get(i).getAd_name());
                                    redData2.setImg(homeTrueData.getData().get(i).getData().get(j).getCover());
                                    redData2.setAsset_id(homeTrueData.getData().get(i).getData().get(j).getAsset_id());
                                    redData2.setAsset_type(homeTrueData.getData().get(i).getData().get(j).getAsset_type());
                                    redData2.setChapter_count(homeTrueData.getData().get(i).getData().get(j).getChapter_count());
                                    redData2.setAllow_free(homeTrueData.getData().get(i).getData().get(j).getAllow_free());

                                    // The sell strategy is optional per item; without it the row's
                                    // sell type is left unset.
                                    if (homeTrueData.getData().get(i).getData().get(j).getSell_trategy() != null){
                                        redData2.setSell_type(homeTrueData.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                    }


                                    // Type holds the section index as text, except that sections
                                    // whose name contains "隐藏" get "0". The click handler treats
                                    // type "1" rows that carry a nav type as navigation entries.
                                    if (homeTrueData.getData().get(i).getAd_name().contains("隐藏")) {
                                        redData2.setType("0");
                                    } else {
                                        redData2.setType(i + "");
                                    }
                                    //按条目数设置布局类型
                                    if (i >= 2) {
                                        switch (homeTrueData.getData().get(i).getData().size()) {
                                            case 1:
                                                redData2.setLayoutType("5");
                                                break;
                                            case 2:
                                                redData2.setLayoutType("4");
                                                break;
                                            case 4:
                                                redData2.setLayoutType("2");
                                                break;
                                            case 5:
                                                redData2.setLayoutType("3");
                                                break;
                                            case 8:
                                                redData2.setLayoutType("2");
                                                break;
                                            case 10:
                                                redData2.setLayoutType("3");
                                                break;
                                            default:
                                                redData2.setLayoutType("1");
                                                break;
                                        }
                                    } else {
                                        redData2.setLayoutType("1");
                                    }
                                    redData.add(redData2);
                                }

                            }
                            // A view type 3 placeholder row with empty fields, inserted at index
                            // 3, or at the end when there are fewer than 3 rows. With 7 rows it
                            // lands at 3 and pushes the old fourth row to 4; with 2 rows it
                            // becomes index 2.
                            RedData redDataBanner = new RedData();
                            redDataBanner.setLayoutType("1");
                            redDataBanner.setText("");
                            redDataBanner.setNav_icon("");
                            redDataBanner.setViewType(3);
                            redDataBanner.setImg("");
                            redDataBanner.setAsset_id("");
                            redDataBanner.setAsset_type("");
                            redDataBanner.setChapter_count(1);
                            redDataBanner.setAllow_free("");
                            redData.add(Math.min(3, redData.size()), redDataBanner);
                            // bannerList is still null here unless a topic response has already
                            // arrived; the topic callback rebuilds the adapter later with it.
                            adapter = new HomeAdapter(App.getAppContext(), redData, title, bannerList,navType,navIcon,adTypeSize,list);
                            adapter.setDatas(redData);
                            // When the view is no longer bound, the built rows stay in the fields
                            // but nothing is shown.
                            if (adapter != null && tv_home != null) {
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


        // Sets spacing between items; the two values are passed as given.
        tv_home.setSpacingWithMargins(10, 3);
        // Returning true consumes a key pressed at the list's edge; returning false lets it move
        // focus out of the list.
        tv_home.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int position, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        // Left and right at the edge are consumed only when Constant.passage
                        // contains "当贝", which keeps focus inside the list on that channel.
                        if (Constant.passage.contains("当贝")){
                            return true;
                        }
                        break;
                    case View.FOCUS_UP:
                        // Moving up past the top posts "IS_GET_REQUEST" with 0 on LiveBus, and the
                        // key still passes on.
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        break;
                    case View.FOCUS_RIGHT:
                        if (Constant.passage.contains("当贝")){
                            return true;
                        }
                        break;
                    case View.FOCUS_DOWN:
                        break;
                }
                return false;
            }
        });
        tv_home.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {

            }

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {

                // Moves the focus border onto the selected view at scale 1.0.
                onMoveFocusBorder(itemView, 1.0f, 0);
                // Selecting any of the first three positions scrolls the list back to the top.
                if(position <= 2){
                    tv_home.smoothScrollToPositionWithOffset(0,0);
                }
                // getChildAt counts attached child views, not adapter positions; the two match
                // while the list is scrolled to the top, as the step above ensures for these
                // positions. At position 0, child 2 becomes unfocusable and right focus points at
                // child 1.
                if (position == 0) {
                    if (tv_home.getChildAt(2) != null)
                        tv_home.getChildAt(2).setFocusable(false);
                    if (tv_home.getChildAt(1) != null)
                        tv_home.getChildAt(position).setNextFocusRightId(tv_home.getChildAt(1).getId());
                }

                // At position 2, child 3 becomes unfocusable and forward focus from the selected
                // child points at child 4.
                if (position == 2) {
                    if (tv_home.getChildAt(3) != null)
                        tv_home.getChildAt(3).setFocusable(false);
                    if (tv_home.getChildAt(4) != null)
                        tv_home.getChildAt(position).setNextFocusForwardId(tv_home.getChildAt(4).getId());
                }
                // Any position other than 0 makes child 2 focusable again, undoing the step taken
                // at position 0.
                if (position != 0) {
                    if (tv_home.getChildAt(2) != null)
                        tv_home.getChildAt(2).setFocusable(true);
                }

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // At position 0 with a banner list, the click opens the banner page the adapter
                // reports from getPage. The route follows the banner's own asset type, while the
                // extras carry the id and type of its nested asset. Types "0" and "1" open video,
                // "2", "5" and "7" open book, "4" opens PDF, "100" opens web, "3" goes to the
                // details lookup, and any other type does nothing. Once bannerList is set, the
                // handler returns in every case.
                if (position == 0) {
                    Log.e("onItemClick", "onItemClick: "+new Gson().toJson(bannerList) );
                    if (bannerList != null) {
                        if (!TextUtils.isEmpty(bannerList.get(adapter.getPage()).getAsset_type())) {
                            String assetId = bannerList.get(adapter.getPage()).getAsset().getAsset_id();
                            String assetType = bannerList.get(adapter.getPage()).getAsset().getAsset_type();
                            Intent intent = new Intent();
                            intent.putExtra("assetId", assetId);
                            intent.putExtra("assetType", assetType);

                            switch (bannerList.get(adapter.getPage()).getAsset_type()) {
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
                                case "100":
                                    intent.setClass(App.getAppContext(), WebLinkActivity.class);
                                    startActivity(intent);
                                    break;
                                case "3":
                                    getContentDetails(assetId, assetType);
                                    break;
                            }
                        }
                        return;
                    }
                }
                String assetId = redData.get(position).getAsset_id();
                String assetType = redData.get(position).getAsset_type();
                String type = redData.get(position).getType();
                // The row's section title is stored in Constant.Log_Seconed before routing, for
                // every row click.
                Constant.Log_Seconed = redData.get(position).getTitle();
                Intent intent = new Intent();
                intent.putExtra("assetId", assetId);
                intent.putExtra("assetType", assetType);
                // Section 1 rows with a nav type are navigation entries. Nav type "0" opens
                // ColumnListActivity with the saved section JSON, and nav type "1" opens
                // CommonChannelActivity with the entry's name and id.
                if (type.equals("1") && redData.get(position).getNav_type() != null) {

                    Bundle bundle = new Bundle();
                    if (redData.get(position).getNav_type().equals("0")){
                        Constant.module = "分类模块";
                        Constant.special = "分类";
                        bundle.putString("columnList", cloumnJson);

                        intent.setClass(App.getAppContext(), ColumnListActivity.class);
                        // The column index is the list position less 4, so position 5 gives index
                        // 1.
                        intent.putExtra("currentIndex",position - 4);
                        intent.putExtra("navId",redData.get(position).getNav_id());
                        intent.putExtra("navName",redData.get(position).getText());
                        intent.putExtra("label",Constant.Log_First);
                        intent.putExtra("topicId",redData.get(position).getTopic_id());
                        intent.putExtras(bundle);
                    }else if(redData.get(position).getNav_type().equals("1")){
                       intent.setClass(App.getAppContext(), CommonChannelActivity.class);
                        intent.putExtra("TopicName", redData.get(position).getText());      //专题标题
                        intent.putExtra("TopicValue", redData.get(position).getNav_id());    //专题value
                        intent.putExtras(bundle);
                    }

                    startActivity(intent);
                } else {
                    // Positions 0 to 2 are labelled as the recommend module; any later row uses
                    // the topic module and its own section title.
                    if (position >= 0 && position <= 2 ){
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    }else{
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }

                    Intent intent1 = new Intent();
                    // Rows without an asset id, such as ad type "6" pictures, fall back to their
                    // next value as the id.
                    if (TextUtils.isEmpty(assetId)) {
                        assetId = redData.get(position).getNext_value();
                    }
                    intent1.putExtra("assetId", assetId);
                    intent1.putExtra("assetType", assetType);
                    // Rows without an asset type are routed by next type. "0" calls
                    // gotoContentDetails, "1" opens the web page at next_value with isWelcome
                    // false, "3" opens the channel for next_value, and "100" does nothing.
                    if (TextUtils.isEmpty(assetType)) {
                        if (redData.get(position).getNext_type().equals("0")) {
                            gotoContentDetails(assetId, assetType);
                        } else if (redData.get(position).getNext_type().equals("1")) {
                            intent1.putExtra("isWelcome", false);
                            intent1.putExtra("webLink_url", redData.get(position).getNext_value());
                            intent1.putExtra("around_txt", redData.get(position).getNav_name());
                            intent1.setClass(App.getAppContext(), WebLinkActivity.class);
                            startActivity(intent1);
                        } else if (redData.get(position).getNext_type().equals("3")) {
                            intent1.setClass(App.getAppContext(), CommonChannelActivity.class);
                            intent1.putExtra("TopicName", redData.get(position).getNav_name());      //专题标题
                            intent1.putExtra("TopicValue", redData.get(position).getNext_value());    //专题value
                            startActivity(intent1);
                        } else if (redData.get(position).getNext_type().equals("100")) {

                        }
                    } else {
                        // Rows with an asset type go straight to the type switch in
                        // gotoContentDetails.
                        gotoContentDetails(assetId, assetType);
                    }
                }
            }
        });
    }

    /**
     * Routes by asset type alone: "0" opens video, "2" opens book, "4" opens PDF, "100" opens web,
     * and "3" runs the details lookup. Unlike the banner route, types "1", "5" and "7" match no
     * case here and open nothing.
     */
    private void gotoContentDetails(String assetId, String assetType) {
        Intent intent = new Intent();
        intent.putExtra("assetId", assetId);
        intent.putExtra("assetType", assetType);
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


    /**
     * On message 1, makes the third attached child focusable again, the same step onItemSelected
     * takes for positions other than 0.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (tv_home.getChildAt(2) != null)
                        tv_home.getChildAt(2).setFocusable(true);
                    break;
            }
            return false;
        }
    });

    /**
     * Does nothing on refresh; the channel data is fetched only in initView.
     */
    @Override
    protected void onStateRefresh() {
    }


    //跳转到详情
    private void getContentDetails(String asset, final String assetType) {
        // Fetches the asset's details. It opens ArtShowDetailsActivity when the 3D typed value is
        // "1" and D3dDetailsActivity otherwise, passing the asset id, type and a fixed source in a
        // bundle.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.service.example:51317/api/data/asset", asset, assetType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long callBackType, String json) {
                // A failed request leaves the bean null, so it reaches the same toast as a wrong
                // result code or missing 3D data.
                ContentDetailsBean contentDetailsBean = success ? new Gson().fromJson(json, ContentDetailsBean.class) : null;
                if (contentDetailsBean != null && contentDetailsBean.getResultCode().equals("00000000")
                        && contentDetailsBean.getData() != null && contentDetailsBean.getData().getD3d() != null) {    //成功
                    // The details are kept in the detailsData field as well as used for the
                    // routing below.
                    detailsData = contentDetailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", asset);
                    bundle.putString("assetType", assetType);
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


}
