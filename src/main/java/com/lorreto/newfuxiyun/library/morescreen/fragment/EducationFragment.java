/*
 * Shows one navigation section's content as a TV grid: initView requests the section by navId,
 * flattens the groups in the response into one RedData list plus a list of group titles, and hands
 * both to an EducationAdapter on educationClassic. The click handler reads the same redData list,
 * with adTypeSize and cloumnJson captured while parsing, to pick a detail or column screen. navId
 * survives recreation through the saved-instance Bundle. onDestroyView drops the view so that a
 * late response stops early.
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
import com.lorreto.newfuxiyun.library.morescreen.adapter.education.EducationAdapter;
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

/**
 * 教育
 *
 */
public class EducationFragment extends BaseFragment {
    int menuIndex = -1;
    private String navId;
    private String navName;
    private List<String> title;
    /**
     * Flat list of every item across all groups, in response order; click positions index straight
     * into it.
     */
    private List<RedData> redData;
    /**
     * Item count of the last group with ad_type "3" seen while parsing; the click handler uses it
     * to bound the positions of that group's items.
     */
    private int adTypeSize;
    @BindView(R.id.tv_education_classic)
    TvRecyclerView2 educationClassic;
    private int currentIndex;
    /**
     * Gson JSON of the last ad_type "3" group, passed as the column list to ColumnListActivity and
     * to the morescreen call.
     */
    private String cloumnJson;
    private int cultureCurrentIndex;
    private String log_one;
    private String log_two;
    private String pcategoryId;
    boolean isClickBack = false;

    public EducationFragment() {
    }

    /**
     * navName is kept only in this field; unlike navId it is not written to the saved instance
     * state.
     */
    public EducationFragment(String navId, String navName) {
        this.navId = navId;
        this.navName = navName;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_education;
    }

    @Override
    protected void onStateRefresh() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // After recreation through the no-arg constructor navId is null, so it is read back from
        // the value onSaveInstanceState wrote.
        if (navId == null && savedInstanceState != null) {
            navId = savedInstanceState.getString("navId");
        }
        loadManager.showSuccess();
        title = new ArrayList<>();
        redData = new ArrayList<>();
        // The callback runs later; the listeners below are attached first, and redData is replaced
        // when the response arrives.
        LibraryOkGoHttpUtils.getNavContentData(navId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long requestcode, String strjson) {
                if (success) {
                    RedTrueData bean = new Gson().fromJson(strjson, RedTrueData.class);
                    // Only the result code "00000000" counts as success; anything else shows the
                    // data-error toast.
                    if (bean.getResultCode().equals("00000000")) {
                        // Fresh lists, so a repeated response does not append to items from an
                        // earlier one.
                        title = new ArrayList<>();
                        redData = new ArrayList<>();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            title.add(bean.getData().get(i).getAd_name());
                            for (int j = 0; j < bean.getData().get(i).getData().size(); j++) {
                                RedData customHomeData = new RedData();
                                // Groups with ad_type "3" become navigation entries with name and
                                // icon and view type 2; every other group becomes assets with
                                // title, free and sell fields and view type 1.
                                if (bean.getData().get(i).getAd_type().equals("3")) {
                                    customHomeData.setText(bean.getData().get(i).getData().get(j).getNav_name());
                                    customHomeData.setNav_icon(bean.getData().get(i).getData().get(j).getNav_icon());
                                    customHomeData.setViewType(2);
                                    // Overwritten for each item, so after parsing these hold the
                                    // size and JSON of the last ad_type "3" group.
                                    adTypeSize = bean.getData().get(i).getData().size();
                                    cloumnJson = new Gson().toJson(bean.getData().get(i));
                                } else {
                                    // For asset type "3" the typed value is copied only when a d3d
                                    // block is present; otherwise it stays unset.
                                    if (bean.getData().get(i).getData().get(j).getAsset_type().equals("3")) {
                                        //为3的时候，为三维作品
                                        if (bean.getData().get(i).getData().get(j).getD3d() != null) {
                                            customHomeData.setTyped(bean.getData().get(i).getData().get(j).getD3d().getTyped());
                                        }
                                    }
                                    customHomeData.setText(bean.getData().get(i).getData().get(j).getTitle());
                                    customHomeData.setViewType(1);
                                    customHomeData.setAllow_free(bean.getData().get(i).getData().get(j).getAllow_free());
                                    if (bean.getData().get(i).getData().get(j).getSell_trategy() != null) {
                                        customHomeData.setSell_type(bean.getData().get(i).getData().get(j).getSell_trategy().getSell_type());
                                    }
                                }
                                // A null cover becomes an empty string, so the adapter never
                                // receives a null image.
                                if (bean.getData().get(i).getData().get(j).getCover() != null) {
                                    customHomeData.setImg(bean.getData().get(i).getData().get(j).getCover());
                                } else {
                                    customHomeData.setImg("");
                                }
                                customHomeData.setAsset_id(bean.getData().get(i).getData().get(j).getAsset_id());
                                customHomeData.setAsset_type(bean.getData().get(i).getData().get(j).getAsset_type());
                                customHomeData.setChapter_count(bean.getData().get(i).getData().get(j).getChapter_count());
                                // Type holds the group index as text, which the click handler uses
                                // to tell groups apart; a group whose name contains 隐藏 gets "0"
                                // instead. Example: an item in the second group gets "1".
                                if (bean.getData().get(i).getAd_name().contains("隐藏")) {
                                    customHomeData.setType("0");
                                } else {
                                    customHomeData.setType("" + i);
                                }
                                // The first two groups always use layout "1"; from the third group
                                // on, the group's item count picks the layout. Example: a third
                                // group of 5 items gets "3", and one of 7 items falls to the
                                // default "1".
                                if (i < 2) {
                                    customHomeData.setLayoutType("1");
                                } else { //第三行起按条目数选择排版方式
                                    switch (bean.getData().get(i).getData().size()) {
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
                                            break;
                                    }
                                }
                                redData.add(customHomeData);
                            }
                        }
                        EducationAdapter adapter = new EducationAdapter(App.getAppContext(), redData, title, adTypeSize);
                        adapter.setDatas(redData);

                        // The response can arrive after onDestroyView has nulled the view;
                        // returning here avoids touching a destroyed grid.
                        if (educationClassic == null) {
                            return;
                        }
                        educationClassic.addItemDecoration(new MetroTitleItemDecoration(adapter));
                        educationClassic.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("数据异常");
                    }
                } else {
                    ToastUtils.showToast("网络异常");
                }
            }
        });

        educationClassic.setSpacingWithMargins(
                (int) App.getAppContext().getResources().getDimension(R.dimen.sm_10), 10);
        educationClassic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The shared focus border is visible only while the grid holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
        educationClassic.setOnItemListener(new SimpleOnItemListener2() {

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0f, 10);

                // Selecting any of positions 0 to 2 scrolls the grid back to the top with zero
                // offset.
                if (position <= 2) {
                    educationClassic.smoothScrollToPositionWithOffset(0, 0);
                }

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                cultureCurrentIndex = position;
                // The position indexes redData directly, so this relies on the adapter showing
                // items in the same order as the list.
                String asset_id = redData.get(position).getAsset_id();
                String asset_type = redData.get(position).getAsset_type();
                String type = redData.get(position).getType();
                Intent intent = new Intent();

                // Positions 5 to adTypeSize + 4 are treated as the navigation group's items and
                // log their own text; every other position logs 内容推荐. Example: with adTypeSize 4,
                // positions 5 to 8 log their text.
                if (position > 4 && position < adTypeSize + 5) {
                    Constants.Log_Seconed = redData.get(position).getText();
                } else {
                    Constants.Log_Seconed = "内容推荐";
                }

                intent.putExtra("assetId", asset_id);
                intent.putExtra("assetType", asset_type);
                // Items from the group at index 1 open the column list. currentIndex is position -
                // 5, so position 5 maps to index 0 of cloumnJson's items.
                if (type.equals("1")) {//专题页
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreenZhuanTi("002", cloumnJson, false,
                                "1", position - 5, "进入专题页");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("columnList", cloumnJson);
                    intent.setClass(App.getAppContext(), ColumnListActivity.class);
                    intent.putExtra("currentIndex", position - 5);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // With morescreen binding on, the selection is also reported before the detail
                    // screen opens.
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreenDetails("105", asset_id, asset_type);
                    }
                    // Asset type "0" falls through to "1", so both open VideoDetailsActivity; "2"
                    // opens BookDetailActivity, and any other type opens nothing.
                    switch (asset_type) {
                        case "0":
                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class); //点播
                        case "1":
                            intent.setClass(App.getAppContext(), VideoDetailsActivity.class); //直播
                            startActivity(intent);
                            break;
                        case "2":
                            intent.setClass(App.getAppContext(), BookDetailActivity.class);
                            startActivity(intent);
                            break;
                    }
                }


            }
        });


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores navId so that initView can restore it after the fragment is recreated.
        outState.putString("navId", navId);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and nulling the field lets a pending network callback see null and
        // stop.
        if (educationClassic != null) {
            educationClassic.setAdapter(null);
            educationClassic = null;
        }
    }
}
