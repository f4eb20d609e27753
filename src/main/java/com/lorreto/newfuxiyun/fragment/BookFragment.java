/*
 * Loads one channel tab's layout from the server, flattens its groups into one RedData list shown
 * by BookAdapter in a TV recycler view, and sends remote-control focus moves and clicks to
 * listing, detail, reader or web pages. initView reads the tab id and name from the arguments,
 * starts the channel request, and then attaches key, focus and click listeners at once, before any
 * data has arrived. The request callback fills the shared fields redData, title, navType,
 * adTypeSize and cloumnJson. The adapter and the click handler later read those fields. The click
 * handler indexes redData by adapter position, so the list and the adapter must stay in step.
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
import com.lorreto.newfuxiyun.fragment.adapter.BookAdapter;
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
import java.util.List;

public class BookFragment extends BaseFragment {
    /**
     * Filled by BookFragment_ViewBinding and set back to null on unbind; this is why the network
     * callbacks check it for null before they touch it.
     */
    @BindView(R.id.mainTvRecyclerView)
    TvRecyclerView2 tv_book;
    int menuIndex = -1;
    boolean isClickBack = false;
    boolean isRemoveFocusContent = false;
    private String navId, navName, navIcon;
    /**
     * Set to "3" whenever a group of ad_type "3" is read, then handed to BookAdapter. It stays
     * null if no such group is present.
     */
    private String navType;
    private Long tabNavId;
    private String tabNavName;
    /**
     * JSON of the last ad_type "3" group seen. It is passed as "columnList" when a navigation item
     * opens ColumnListActivity.
     */
    String cloumnJson;

    /**
     * Set only by the topic callback for asset type "100" entries. Because that callback is
     * asynchronous, the main adapter is usually built while this is still null.
     */
    List<HomeBannerBean.DataBeanX.DataBean> bannerList;
    ContentDetailsBean.DataBean detailsData;
    private List<String> title;
    /**
     * One item per entry of every group, plus one inserted blank item. Its index equals the
     * recycler position that onItemClick receives.
     */
    private List<RedData> redData;
    /**
     * Entry count of the last ad_type "3" group, handed to BookAdapter.
     */
    private int adTypeSize;

    /**
     * The system calls the no-argument constructor when it re-creates the fragment; initView then
     * takes the tab values from the restored arguments.
     */
    public BookFragment() {

    }

    public BookFragment(Long tabNavId, String tabNavName) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        args.putSerializable("tabNavId", tabNavId);
        args.putString("tabNavName", tabNavName);
        setArguments(args);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tvrecycler;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // With no arguments, tabNavId and tabNavName stay null and the request is sent with nulls.
        if (getArguments() != null) {
            tabNavId = (Long) getArguments().getSerializable("tabNavId");
            tabNavName = getArguments().getString("tabNavName");
        }
        OkGoHttpUtils.getNavContentData(tabNavName, "http://api.tvportal.example:51317/api/data/channel", tabNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccss, long code, String msg) {
                if (isSuccss) {
                    RedTrueData fuHotelDataBean = new Gson().fromJson(msg, RedTrueData.class);
                    // Continues only when the result code matches the expected value and there is
                    // at least one group; otherwise it shows a data-error toast.
                    if (fuHotelDataBean.getResultCode().equals("00000000") && fuHotelDataBean.getData() != null && fuHotelDataBean.getData().size() > 0) {
                            loadManager.showSuccess();
                            // Both lists are replaced each time the callback runs, so a repeated
                            // response rebuilds the items from scratch rather than adding to the
                            // old ones.
                            title = new ArrayList<>();
                            redData = new ArrayList<>();
                            // The outer loop runs over groups and adds each group name to title.
                            // The inner loop turns every entry of the group into one RedData.
                            for (int i = 0; i < fuHotelDataBean.getData().size(); i++) {
                                String ad_type = fuHotelDataBean.getData().get(i).getAd_type();
                                title.add(fuHotelDataBean.getData().get(i).getAd_name());
                                for (int j = 0; j < fuHotelDataBean.getData().get(i).getData().size(); j++) {
                                    RedData redData1 = new RedData();
                                    // Navigation groups become view type 2. The row is read from
                                    // the group's layout data at the same index j, so the layout
                                    // list must have at least as many entries as the data list.
                                    if (ad_type.equals("3")) {
                                        navType = ad_type;
                                        redData1.setTitle(fuHotelDataBean.getData().get(i).getAd_name());
                                        redData1.setTopic_id(fuHotelDataBean.getData().get(i).getData().get(j).getTopic_id());
                                        redData1.setText(fuHotelDataBean.getData().get(i).getData().get(j).getNav_name());
                                        redData1.setNav_icon(fuHotelDataBean.getData().get(i).getData().get(j).getNav_icon());
                                        redData1.setNav_id(fuHotelDataBean.getData().get(i).getData().get(j).getNav_id());
                                        redData1.setNav_type(fuHotelDataBean.getData().get(i).getData().get(j).getNav_type());
                                        redData1.setRow(fuHotelDataBean.getData().get(i).getLayout().getData().get(j).getRow());
                                        // Written again for every entry, so the last ad_type "3"
                                        // group sets the final size and column JSON.
                                        adTypeSize = fuHotelDataBean.getData().get(i).getData().size();
                                        cloumnJson = new Gson().toJson(fuHotelDataBean.getData().get(i));
                                        redData1.setViewType(2);
                                    } else if (ad_type.equals("6")) {
                                        redData1.setNav_name(fuHotelDataBean.getData().get(i).getAd_name());
                                        redData1.setAd_pic(fuHotelDataBean.getData().get(i).getData().get(0).getAd_pic());
                                        redData1.setNext_value(fuHotelDataBean.getData().get(i).getData().get(0).getNext_value());
                                        redData1.setNext_type(fuHotelDataBean.getData().get(i).getData().get(0).getNext_type());
                                        redData1.setViewType(4);
                                    } else {
                                        // An entry of asset type "100" starts a topic request. Its
                                        // callback builds a new adapter from redData as it is at
                                        // that moment and replaces the one on tv_book. This can
                                        // happen after the main adapter below is set, and it adds
                                        // no title decoration.
                                        if (fuHotelDataBean.getData().get(i).getData().get(j).getAsset_type().equals("100")) {
                                            OkGoHttpUtils.getZhuanData(getContext(), "http://api.tvportal.example:51317/api/data/topic", fuHotelDataBean.getData().get(i).getData().get(j).getAsset_id(), new onJsonCallBack() {
                                                @Override
                                                public void onCallBack(boolean isSuccss1, long code1, String msg1) {
                                                    if (isSuccss1) {
                                                        HomeBannerBean bannerBean = new Gson().fromJson(msg1, HomeBannerBean.class);
                                                        if (bannerBean.getResultCode().equals("00000000") && bannerBean.getData() != null) {
                                                            bannerList = bannerBean.getData().getData();
                                                            if (bannerList != null && bannerList.size() > 0) {
                                                                BookAdapter bookAdapter = new BookAdapter(App.getAppContext(), redData, title, bannerList, navType, navIcon, adTypeSize);
                                                                bookAdapter.setDatas(redData);
                                                                if (tv_book != null) {
                                                                    tv_book.setAdapter(bookAdapter);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        } else if (fuHotelDataBean.getData().get(i).getData().get(j).getAsset_type().equals("3") && fuHotelDataBean.getData().get(i).getData().get(j).getD3d() != null) {
                                            redData1.setTitle(fuHotelDataBean.getData().get(i).getAd_name());
                                            redData1.setTyped(fuHotelDataBean.getData().get(i).getData().get(j).getD3d().getTyped());
                                        }
                                        if (fuHotelDataBean.getData().get(i).getData().get(j).getAsset_type().equals("3") && fuHotelDataBean.getData().get(i).getData().get(j).getD3d() != null) {
                                            redData1.setTitle(fuHotelDataBean.getData().get(i).getAd_name());
                                            redData1.setTyped(fuHotelDataBean.getData().get(i).getData().get(j).getD3d().getTyped());
                                        }
                                        // All other ad types end up as view type 1, with the entry
                                        // title as the item text.
                                        redData1.setText(fuHotelDataBean.getData().get(i).getData().get(j).getTitle());
                                        redData1.setViewType(1);
                                        redData1.setTitle(fuHotelDataBean.getData().get(i).getAd_name());
                                    }
                                    // These fields are set in every branch: the group name as
                                    // title, plus the entry's cover, asset id, asset type and
                                    // chapter count.
                                    redData1.setTitle(fuHotelDataBean.getData().get(i).getAd_name());
                                    redData1.setImg(fuHotelDataBean.getData().get(i).getData().get(j).getCover());
                                    redData1.setAsset_id(fuHotelDataBean.getData().get(i).getData().get(j).getAsset_id());
                                    redData1.setAsset_type(fuHotelDataBean.getData().get(i).getData().get(j).getAsset_type());
                                    redData1.setChapter_count(fuHotelDataBean.getData().get(i).getData().get(j).getChapter_count());
                                    // Type is "0" when the group name contains the marker text,
                                    // and otherwise the group index as a string. onItemClick
                                    // treats type "1" as a navigation item, so by default only
                                    // entries of the second group (i == 1) qualify.
                                    if (fuHotelDataBean.getData().get(i).getAd_name().contains("隐藏")) {
                                        redData1.setType("0");
                                    } else {
                                        redData1.setType("" + i);
                                    }
                                    // From the third group on, the entry count picks the layout
                                    // type: 5 or 10 gives "3", 4 or 8 gives "2", 2 gives "4", 1
                                    // gives "5", and any other count gives "1". For example, a
                                    // third group with 8 entries gets "2". The first two groups
                                    // always get "1".
                                    if (i >= 2) {
                                        switch (fuHotelDataBean.getData().get(i).getData().size()) {
                                            case 5:
                                                redData1.setLayoutType("3");
                                                break;
                                            case 1:
                                                redData1.setLayoutType("5");
                                                break;
                                            case 2:
                                                redData1.setLayoutType("4");
                                                break;
                                            case 4:
                                                redData1.setLayoutType("2");
                                                break;
                                            case 8:
                                                redData1.setLayoutType("2");
                                                break;
                                            case 10:
                                                redData1.setLayoutType("3");
                                                break;
                                            default:
                                                redData1.setLayoutType("1");
                                                break;
                                        }
                                    } else {
                                        redData1.setLayoutType("1");
                                    }
                                    redData.add(redData1);
                                }
                            }
                            //多加一个空布局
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
                            redData.add(Math.min(5, redData.size()), redData1);


                            // The adapter receives bannerList as it stands now, which may still be
                            // null.
                            BookAdapter bookAdapter = new BookAdapter(App.getAppContext(), redData, title, bannerList, navType, navIcon, adTypeSize);
                            bookAdapter.setDatas(redData);
                            // The view may already be unbound when the response arrives. The
                            // decoration takes the adapter and is added again each time this
                            // branch runs.
                            if (tv_book != null) {
                                tv_book.addItemDecoration(new MetroTitleItemDecoration(bookAdapter));
                                tv_book.setAdapter(bookAdapter);
                                bookAdapter.notifyDataSetChanged();
                            }
                    } else {
                        ToastUtils.showToast("数据异常");
                    }

                } else {
                    // Shown when the request itself fails; the branch above covers a reply that
                    // arrived but is unusable.
                    ToastUtils.showToast("网络异常");
                }
            }
        });
        // This and the listeners below run right after the request starts, so the user may focus
        // or click before redData exists.
        tv_book.setSpacingWithMargins(3, 3);
        // Returning true consumes the key at the list edge. Moving up past the border posts
        // IS_GET_REQUEST with 0 and lets focus leave. Left and right are consumed only when
        // Constant.passage contains the given text; otherwise they fall through to return false.
        tv_book.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int position, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_UP:
                        LiveBus.getDefault().postEvent("IS_GET_REQUEST", 0);
                        return false;

                    case View.FOCUS_LEFT:
                    case View.FOCUS_RIGHT:
                        if (Constant.passage.contains("当贝")) {
                            return true;
                        }
                }
                return false;
            }
        });
        tv_book.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0f, 0);

                // Selecting any of the first three positions scrolls back to the very top, so the
                // top row is shown in full.
                if (position <= 2) {
                    tv_book.smoothScrollToPositionWithOffset(0, 0);
                }
                // findItemView returns null for items that are not laid out, so each focus change
                // below is guarded.
                View view3 = findItemView(3);
                View view5 = findItemView(5);
                // From positions 0, 3 and 4, the down key moves to item 5. At position 0, item 3
                // is made unfocusable and the right key goes to item 1.
                if (position == 0 || position == 3 || position == 4) {
                    if (view5 != null) {
                        itemView.setNextFocusDownId(view5.getId());
                    }
                    if (position == 0) {
                        if (view3 != null) {
                            view3.setFocusable(false);
                        }
                        View view1 = findItemView(1);
                        if (view1 != null) {
                            itemView.setNextFocusRightId(view1.getId());
                        }
                    }
                }
                // Selecting any position other than 0 makes item 3 focusable again, undoing the
                // block above.
                if (position != 0 && view3 != null) {
                    view3.setFocusable(true);
                }
                // At positions 3 and 4, item 5 is made unfocusable and the forward focus target
                // becomes item 6.
                if (position == 3 || position == 4) {
                    if (view5 != null) {
                        view5.setFocusable(false);
                    }
                    View view6 = findItemView(6);
                    if (view6 != null) {
                        itemView.setNextFocusForwardId(view6.getId());
                    }
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // The position indexes redData directly, and the item title is stored in
                // Constant.Log_Seconed before the intent is built.
                String currentAssetId = redData.get(position).getAsset_id();
                String currentAssetType = redData.get(position).getAsset_type();
                String type = redData.get(position).getType();
                Intent intent = new Intent();
                Constant.Log_Seconed = redData.get(position).getTitle();
                intent.putExtra("assetId", currentAssetId);
                intent.putExtra("assetType", currentAssetType);
                // Navigation items with nav_type "0" open ColumnListActivity with the column JSON
                // and currentIndex of position - 6; for example, position 8 gives 2. nav_type "1"
                // opens CommonChannelActivity with the item text and nav id.
                if (type.equals("1") && redData.get(position).getNav_type() != null) {
                    Bundle bundle = new Bundle();
                    if (redData.get(position).getNav_type().equals("0")) {
                        Constant.module = "分类模块";
                        Constant.special = "分类";
                        bundle.putString("columnList", cloumnJson);
                        intent.setClass(App.getAppContext(), ColumnListActivity.class);
                        intent.putExtra("currentIndex", (position - 6));
                        intent.putExtra("navId", redData.get(position).getNav_id());
                        intent.putExtra("navName", redData.get(position).getText());
                        intent.putExtra("label", Constant.Log_First);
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
                    // Positions 0 to 4 are tagged as the recommend module. Later positions are
                    // tagged as the topic module, named after the item title.
                    if (position >= 0 && position <= 4) {
                        Constant.module = "推荐模块";
                        Constant.special = "推荐";
                    } else {
                        Constant.module = "专题模块";
                        Constant.special = redData.get(position).getTitle();
                    }
                    Intent intent3 = new Intent();
                    // Items with no asset id, such as the ad_type "6" banners, use next_value as
                    // the id.
                    if (TextUtils.isEmpty(currentAssetId)) {
                        intent3.putExtra("assetId", redData.get(position).getNext_value());
                        currentAssetId = redData.get(position).getNext_value();
                    } else {
                        intent3.putExtra("assetId", currentAssetId);
                    }
                    intent3.putExtra("assetType", currentAssetType);
                    Log.e("onItemClick", "currentAssetType: " + currentAssetType);
                    // Without an asset type, next_type decides the target: "0" goes to
                    // gotoContentDetails, "1" opens a web link from next_value, "3" opens a
                    // channel, and "100" does nothing.
                    if (TextUtils.isEmpty(currentAssetType)) {
                        if (redData.get(position).getNext_type().equals("0")) {
                            gotoContentDetails(currentAssetId, currentAssetType);
                        } else if (redData.get(position).getNext_type().equals("1")) {
                            intent3.putExtra("isWelcome", false);
                            intent3.putExtra("webLink_url", redData.get(position).getNext_value());
                            intent3.putExtra("around_txt", redData.get(position).getNav_name());
                            intent3.setClass(App.getAppContext(), WebLinkActivity.class);
                            startActivity(intent3);
                        } else if (redData.get(position).getNext_type().equals("3")) {
                            intent3.setClass(App.getAppContext(), CommonChannelActivity.class);
                            intent3.putExtra("TopicName", redData.get(position).getNav_name());
                            intent3.putExtra("TopicValue", redData.get(position).getNext_value());
                            startActivity(intent3);
                        } else if (redData.get(position).getNext_type().equals("100")) {
                        }
                    } else {
                        gotoContentDetails(currentAssetId, currentAssetType);
                    }
                }
            }
        });
    }

    @Override
    protected void onStateRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Maps the asset type to a screen: "0" video details, "2" book reader, "3" a details request
     * first, "4" PDF reader, "100" web link. Any other value opens nothing.
     */
    private void gotoContentDetails(String assetId, String assetType) {
        Intent intent4 = new Intent();
        intent4.putExtra("assetId", assetId);
        intent4.putExtra("assetType", assetType);
        Log.e("onItemClick", "currentAssetType: " + assetType);
        switch (assetType) {
            case "0":
                intent4.setClass(App.getAppContext(), VideoDetailsActivity.class);
                startActivity(intent4);
                break;
            case "2":
                intent4.setClass(App.getAppContext(), BookReadActivity.class);
                startActivity(intent4);
                break;
            case "3":
                getContentDetails(assetId, assetType);
                break;
            case "4":
                intent4.setClass(App.getAppContext(), PDFReadActivity.class);
                startActivity(intent4);
                break;
            case "100":
                intent4.setClass(App.getAppContext(), WebLinkActivity.class);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Returns null when the view is unbound, has no layout manager yet, or the item at that
     * position is not currently laid out.
     */
    private View findItemView(int position) {
        if (tv_book == null || tv_book.getLayoutManager() == null) {
            return null;
        }
        return tv_book.getLayoutManager().findViewByPosition(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 作品详情
     *
     * @param contentId   作品ID
     * @param contentType 类型
     */
    private void getContentDetails(String contentId, String contentType) {
        // Only replies with the expected result code and a d3d block open a page. A typed value of
        // "1" opens ArtShowDetailsActivity, and any other value, null included, opens
        // D3dDetailsActivity. Both get the same bundle, and the parsed data is kept in
        // detailsData.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.tvportal.example:51317/api/data/asset", contentId, contentType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccss, long code, String msg) {
                if (!isSuccss) {
                    ToastUtils.showToast("网络异常");
                    return;
                }
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(msg, ContentDetailsBean.class);
                if (contentDetailsBean != null && "00000000".equals(contentDetailsBean.getResultCode())
                        && contentDetailsBean.getData() != null && contentDetailsBean.getData().getD3d() != null) {
                    detailsData = contentDetailsBean.getData();
                    String type3D = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", contentId);
                    bundle.putString("assetType", contentType);
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    // Shows the raw typed value as a toast before navigating.
                    ToastUtils.showToast(type3D + "");
                    if ("1".equals(type3D)) {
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
