/*
 * Shows the content of one navigation tab as a sectioned TV list. initView requests the tab's
 * content by navId, flattens each returned section into RedData rows plus a title list, and hands
 * both to a ChildrenAdapter with a MetroTitleItemDecoration built from it. Focus changes move the
 * shared focus border. Clicking a row either opens ColumnListActivity with the stored section JSON
 * or, depending on asset type, a video or book detail screen, and it first notifies the
 * multi-screen link when Constants.BIND_MORESCREEN is set. navId and navName survive recreation
 * through the saved-state bundle.
 */
package com.lorreto.newfuxiyun.library.morescreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.column.ColumnListActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.library.morescreen.adapter.children.ChildrenAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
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

public class ChildrenFragment extends BaseFragment {

    @BindView(R.id.tv_children_classic)
    TvRecyclerView2 childrenClassic;

    int menuIndex = -1;
    private String navId;
    private String navName;

    public ChildrenFragment() {
    }

    /**
     * Used when the fragment is created in code; a fragment recreated by the framework goes
     * through the empty constructor, which leaves navId null until initView reads it back from the
     * saved state.
     */
    public ChildrenFragment(String navId, String navName){
        this.navId = navId;
        this.navName = navName;
    }

    private List<String> title;
    /**
     * Rebuilt from scratch on each successful response; onItemClick indexes this list by adapter
     * position, so its order must match the adapter's.
     */
    private List<RedData> childHomeData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_children;
    }

    @Override
    protected void onStateRefresh() {
    }

    boolean isClickBack = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Values are restored only when the field is still null, so values from the two-argument
        // constructor win over the bundle.
        if (navId == null && savedInstanceState != null) {
            navId = savedInstanceState.getString("navId");
            navName = savedInstanceState.getString("navName");
        }
        loadManager.showSuccess();
        title = new ArrayList<>();
        childHomeData = new ArrayList<>();

        // The adapter is created only inside this callback, while the listeners below are set on
        // the list directly.
        LibraryOkGoHttpUtils.getNavContentData(navId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isOK, long code, String data) {
                if (isOK) {
                    Gson gson = new Gson();
                    RedTrueData homeTrueData = gson.fromJson(data, RedTrueData.class);
                    // Only result code 00000000 builds the list; any other code shows a data-error
                    // toast and leaves the list as it was.
                    if (homeTrueData.getResultCode().equals("00000000")) {
                        // Fresh lists replace the ones made in initView, so the adapter and
                        // onItemClick both use this newest copy.
                        title = new ArrayList<>();
                        childHomeData = new ArrayList<>();
                        // Section n adds its ad name to title once and one RedData row per entry,
                        // so rows follow section order; for example, two sections with 3 and 4
                        // entries give childHomeData 7 rows and title 2 names.
                        for (int n = 0; n < homeTrueData.getData().size(); n++) {
                            // 获取标题
                            title.add(homeTrueData.getData().get(n).getAd_name());
                            // 组装列表数据
                            for (int i = 0; i < homeTrueData.getData().get(n).getData().size(); i++) {
                                RedData customChildData = new RedData();

                                // Sections of ad type 3 are navigation entries with view type 2:
                                // they take nav_name and nav_icon, and they also record the
                                // section's entry count in adTypeSize and the whole section as
                                // JSON in cloumnJson. If more than one section has ad type 3, the
                                // last one read wins.
                                if (homeTrueData.getData().get(n).getAd_type().equals("3")) {
                                    customChildData.setText(homeTrueData.getData().get(n).getData().get(i).getNav_name());
                                    customChildData.setNav_icon(homeTrueData.getData().get(n).getData().get(i).getNav_icon());
                                    // 展示类型（1:书籍 居多; 2:导航 栏目少）
                                    customChildData.setViewType(2);

                                    // 获取模块名 【进入专题页时需要】
                                    adTypeSize = homeTrueData.getData().get(n).getData().size();
                                    cloumnJson = new Gson().toJson(homeTrueData.getData().get(n));

                                } else {
                                    // The typed value is copied only for asset type 3 with a
                                    // non-null d3d block; other rows keep RedData's default.
                                    if (homeTrueData.getData().get(n).getData().get(i).getAsset_type().equals("3") && homeTrueData.getData().get(n).getData().get(i).getD3d() != null) {
                                        customChildData.setTyped(homeTrueData.getData().get(n).getData().get(i).getD3d().getTyped());
                                    }
                                    customChildData.setText(homeTrueData.getData().get(n).getData().get(i).getTitle());
                                    // 展示类型（1:书籍 居多; 2:导航 栏目少）
                                    customChildData.setViewType(1);
                                    customChildData.setAllow_free(homeTrueData.getData().get(n).getData().get(i).getAllow_free());
                                    // Sell type is left unset when the entry has no sell strategy.
                                    if (homeTrueData.getData().get(n).getData().get(i).getSell_trategy() != null) {
                                        customChildData.setSell_type(homeTrueData.getData().get(n).getData().get(i).getSell_trategy().getSell_type());
                                    }
                                }
                                // A missing cover becomes an empty string rather than null.
                                if (homeTrueData.getData().get(n).getData().get(i).getCover() != null) {
                                    customChildData.setImg(homeTrueData.getData().get(n).getData().get(i).getCover());
                                } else {
                                    customChildData.setImg("");
                                }
                                customChildData.setAsset_id(homeTrueData.getData().get(n).getData().get(i).getAsset_id());
                                customChildData.setAsset_type(homeTrueData.getData().get(n).getData().get(i).getAsset_type());
                                customChildData.setChapter_count(homeTrueData.getData().get(n).getData().get(i).getChapter_count());
                                // The row's type is its section index as text, except in sections
                                // whose ad name contains 隐藏, which get "0". onItemClick treats
                                // type "1" as a column entry, so only rows of the second section,
                                // when it is not hidden, open ColumnListActivity.
                                if (homeTrueData.getData().get(n).getAd_name().contains("隐藏")) {
                                    customChildData.setType("0");
                                } else {
                                    customChildData.setType(n + "");
                                }
                                // The first two sections always use layout type 1. From the third
                                // section on, the section's entry count picks the layout: for
                                // example, 5 entries give 3, 6 give 5, 8 give 2, and any count not
                                // listed, such as 7, gives 1.
                                if (n >= 2) {
                                    switch (homeTrueData.getData().get(n).getData().size()) {
                                        case 2:
                                            customChildData.setLayoutType("4");
                                            break;
                                        case 3:
                                            customChildData.setLayoutType("6");
                                            break;
                                        case 4:
                                            customChildData.setLayoutType("2");
                                            break;
                                        case 5:
                                            customChildData.setLayoutType("3");
                                            break;
                                        case 6:
                                            customChildData.setLayoutType("5");
                                            break;
                                        case 8:
                                            customChildData.setLayoutType("2");
                                            break;
                                        case 10:
                                            customChildData.setLayoutType("3");
                                            break;
                                        case 12:
                                            customChildData.setLayoutType("5");
                                            break;
                                        case 15:
                                            customChildData.setLayoutType("3");
                                            break;
                                        case 18:
                                            customChildData.setLayoutType("5");
                                            break;
                                        default:
                                            customChildData.setLayoutType("1");
                                            break;
                                    }
                                } else {
                                    customChildData.setLayoutType("1");
                                }
                                childHomeData.add(customChildData);
                            }
                        }
                        // adTypeSize keeps its last value and stays 0 until a section of ad type 3
                        // has been read.
                        ChildrenAdapter adapter = new ChildrenAdapter(App.getAppContext(), childHomeData, title, adTypeSize);
                        adapter.setDatas(childHomeData);
                        // onDestroyView nulls this field, so a response that arrives after the
                        // view is gone is dropped here.
                        if (childrenClassic != null) {
                            childrenClassic.addItemDecoration(new MetroTitleItemDecoration(adapter));
                            childrenClassic.setAdapter(adapter);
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

        childrenClassic.setSpacingWithMargins((int) App.getAppContext().getResources().getDimension(R.dimen.sm_10), 10);
        childrenClassic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The shared focus border is visible only while the list itself holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });

        childrenClassic.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Moves the focus border onto the newly selected item at scale 1.0.
                onMoveFocusBorder(itemView, 1.0f, 10);

                // Selecting any of positions 0 to 2 scrolls to position 0 with no offset, so the
                // top of the list is shown in full.
                if (position <= 2) {
                    childrenClassic.smoothScrollToPositionWithOffset(0, 0); // 将列表滚回顶部
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                cultureCurrentIndex = position;
                String assetType = "";
                // 底层内容ID
                String assetId = childHomeData.get(position).getAsset_id();
                // 获取原数据的资产类型（书籍、视频、音频。。）
                assetType = childHomeData.get(position).getAsset_type();
                // 所属模块序号（隐藏模块为 0）
                String resourceType;

                resourceType = childHomeData.get(position).getType();
                String breadNav = childHomeData.get(position).getNav_name();
                // Positions from 5 up to 4 + adTypeSize log their own text as
                // Constants.Log_Seconed, and every other row logs 内容推荐; for example, with
                // adTypeSize 3 only positions 5, 6 and 7 log their text.
                if (position > 4 && position < 5 + adTypeSize) {
                    Constants.Log_Seconed = childHomeData.get(position).getText();
                } else {
                    Constants.Log_Seconed = "内容推荐";
                }
                Intent intent = new Intent();
                intent.putExtra("assetId", assetId);
                intent.putExtra("assetType", assetType);

                // Type "1" rows open the column list with the saved section JSON, and the index
                // passed is the position minus 5, so position 5 opens entry 0.
                if (resourceType.equals("1")) {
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
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreenDetails("105", assetId, assetType);
                    }
                    // The server's asset type string is mapped to a local code: 0 to 0, 2 to 1, 4
                    // to 4, 3 to 5, 7 to 3 and 5 to 2, while any other value stays -1.
                    int assetsType = -1;
                    switch (assetType) {
                        case "0":
                            assetsType = 0;
                            break;
                        case "2"://电子书
                            assetsType = 1;
                            break;
                        case "4"://多媒体课件
                            assetsType = 4;
                            break;
                        case "3"://图集
                            assetsType = 5;
                            break;
                        case "7"://视频
                            assetsType = 3;
                            break;
                        case "5": //音乐
                            assetsType = 2;
                            break;
                    }
                    // Only local codes 0 and 1 open a screen, video details and book details; for
                    // the other codes the click only sends the multi-screen notice, if enabled,
                    // and sets the log name.
                    switch (assetsType) {
                        case 0: //视频
                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                            startActivity(intent);
                            break;
                        case 1://电子书
                            intent.setClass(App.getAppContext(), BookDetailActivity.class);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    private int cultureCurrentIndex;
    /**
     * adTypeSize and cloumnJson are written by the response callback and read by the click
     * handler.
     */
    private int adTypeSize;
    private String cloumnJson;
    private String log_one;
    private String log_two;
    private String pcategoryId;
    private int currentIndex ;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("navId", navId);
        outState.putString("navName", navName);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter and clearing the field lets the list be released with the view,
        // and makes a late network callback skip its update.
        super.onDestroyView();
        if (childrenClassic != null) {
            childrenClassic.setAdapter(null);
            childrenClassic = null;
        }
    }
}
