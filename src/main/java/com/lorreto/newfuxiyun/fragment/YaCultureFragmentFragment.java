/*
 * Shows a TV-style page of content groups fetched from a channel endpoint, laid out as one flat
 * focusable grid, plus a second column view with a category menu and that category's items.
 * initView requests the channel data and turns each item of each group into a RedData entry that
 * records its group index, view type and layout type, then binds the list with per-group titles. A
 * grid click either opens a detail activity chosen by asset type or, for entries whose type is
 * "1", switches to the column view. In the column view, getMenuList loads the child categories and
 * SearchContent loads one category's items; redGeneMenuList and pageDataList are shared between
 * those callbacks and the click listeners. getContentDetails fetches one asset and picks its
 * detail screen from the 3D type, and onResume always switches back to the grid.
 */
package com.lorreto.newfuxiyun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.redGene.RedGeneMenuBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.fragment.adapter.YaCultureAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.education.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.adapter.LibraryMenuListAdapter;
import com.lorreto.newfuxiyun.ui.online.activity.CulturalShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.redculture.adapter.ColumnContentAdapter;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class YaCultureFragmentFragment extends BaseFragment {

    @BindView(R.id.tv_ya_culture)
    TvRecyclerView tv_ya_culture;
    @BindView(R.id.library_content_ll)
    LinearLayout library_content_ll;
    @BindView(R.id.library_column_ll)
    LinearLayout library_column_ll;
    @BindView(R.id.bn_back)
    Button bn_back;
    @BindView(R.id.redcunture_menu)
    TvRecyclerView redcunture_menu;
    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView redcunture_menu_content;
    /**
     * Flat list of every item across all groups, in group order; grid adapter positions index
     * straight into it.
     */
    private List<RedData> redData;
    /**
     * One title per group, in the same order as the groups in the response.
     */
    private List<String> title;
    private String pcategoryId;
    /**
     * Child categories of the first menu entry, set by getMenuList; SearchContent and the menu
     * listeners index it by position.
     */
    List<RedGeneMenuBean.DataBean.ChildrenBean> redGeneMenuList;
    /**
     * Items of the currently loaded category, replaced on each SearchContent response and read by
     * click position.
     */
    List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;
    ContentDetailsBean.DataBean detailsData;
    LibraryMenuListAdapter columnMenuListAdapter;
    /**
     * Menu position to select when the column view opens, derived from the clicked grid position.
     */
    private int currentIndex;
    private String log_one, log_two;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ya_culture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        OkGoHttpUtils.getNavContentData("http://api.media-portal.example:51317/api/data/channel", 585112172724621328L, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                RedTrueData data = new Gson().fromJson(Json, RedTrueData.class);
                // Both lists are rebuilt on every response, so entries from an earlier response
                // are not kept.
                title = new ArrayList<>();
                redData = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    title.add(data.getData().get(i).getAd_name());
                    if (data.getData().size() > 0) {
                        for (int j = 0; j < data.getData().get(i).getData().size(); j++) {
                            RedData d = new RedData();
                            // Groups with ad_type "3" show nav_name and use view type 2; all other
                            // groups show the item title and use view type 1.
                            if (data.getData().get(i).getAd_type().equals("3")) {
                                d.setText(data.getData().get(i).getData().get(j).getNav_name());
                                d.setViewType(2);
                            } else {
                                d.setText(data.getData().get(i).getData().get(j).getTitle());
                                d.setViewType(1);
                            }
                            d.setImg(data.getData().get(i).getData().get(j).getCover());
                            d.setAsset_type(data.getData().get(i).getData().get(j).getAsset_type());
                            d.setAsset_id(data.getData().get(i).getData().get(j).getAsset_id());
                            // Groups whose name contains the marker text get type "0", which never
                            // takes the column branch on click; other groups store their index as
                            // a string, so type "1" means the second group.
                            if (data.getData().get(i).getAd_name().contains("隐藏")) {
                                d.setType("0");
                            } else {
                                d.setType(i + "");
                            }
                            //TODO 在你的返回数据结构中加一个类型字段，根绝该字段设定item的布局类型
                            if (i < 2) {
                                d.setLayoutType("1");
                            } else {
                                switch (data.getData().get(i).getData().size()) {
                                    case 4:
                                        d.setLayoutType("4");
                                        break;
                                    case 5:
                                        d.setLayoutType("3");
                                        break;
                                    case 8:
                                        d.setLayoutType("2");
                                        break;
                                    case 10:
                                        d.setLayoutType("3");
                                        break;
                                    case 2:
                                        d.setLayoutType("4");
                                        break;
                                    default:
                                        d.setLayoutType("1");
                                        break;
                                }
                            }
                            redData.add(d);
                        }
                    }
                }
                // The same adapter feeds both the list and the title decoration, so titles stay
                // aligned with the items.
                YaCultureAdapter adapter = new YaCultureAdapter(App.getAppContext(), redData, title);
                adapter.setDatas(redData);
                tv_ya_culture.addItemDecoration(new MetroTitleItemDecoration(adapter));
                tv_ya_culture.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });

        tv_ya_culture.setSpacingWithMargins(20, 16);
        tv_ya_culture.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The shared focus border is only visible while the grid itself holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });

        tv_ya_culture.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                View frameLayout = itemView.findViewById(R.id.iv_cover);
                // Positions 3 to 10 frame the whole item view; all others frame only the iv_cover
                // child, e.g. position 5 frames the item and position 12 frames its cover.
                if (position > 2 && position < 11) {
                    onMoveFocusBorder(itemView, 1f, 10f);
                } else {
                    onMoveFocusBorder(frameLayout, 1f, 10f);
                }

                // Selecting any of the first three positions scrolls the grid back to its start.
                if (position <= 2) {
                    tv_ya_culture.smoothScrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // The position indexes redData directly, because items were added in display
                // order.
                String currentAssetId = redData.get(position).getAsset_id();
                String currentAssetType = redData.get(position).getAsset_type();
                String type = redData.get(position).getType();
                Intent columnIntent = new Intent();
                columnIntent.putExtra("assetId", currentAssetId);
                columnIntent.putExtra("assetType", currentAssetType);
                Log.e("MuseumFragment", "type : " + type + ",currentAssetId: " + currentAssetId + ",currentAssetType = " + currentAssetType);
                // Entries from the second group open the column view: listeners are attached, the
                // panels are swapped and the menu is requested.
                if (type.equals("1")) {
                    setListener();
                    library_content_ll.setVisibility(View.GONE);
                    library_column_ll.setVisibility(View.VISIBLE);
                    getMenuList();
                    // getMenuList reads currentIndex only in its response callback, where it
                    // selects that menu entry. If the first group holds three items, position 3
                    // maps to entry 0 and position 5 to entry 2.
                    currentIndex = position - 3;
                } else {
                    // Asset types "0" and "1" open the video screen, "2", "5" and "7" the book
                    // reader, "4" the PDF reader, and "3" first fetches details; any other type
                    // does nothing.
                    switch (currentAssetType) {
                        case "0":
                        case "1":
                            columnIntent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                            startActivity(columnIntent);
                            break;
                        case "2":
                        case "5":
                        case "7":
                            columnIntent.setClass(App.getAppContext(), BookReadActivity.class);
                            startActivity(columnIntent);
                            break;
                        case "3":
                            getContentDetails(currentAssetId, currentAssetType);
                            break;
                        case "4":
                            columnIntent.setClass(App.getAppContext(), PDFReadActivity.class);
                            startActivity(columnIntent);
                            break;
                    }
                }
            }
        });
    }

    /*进入全景的网络请求*/
    private void getContentDetails(String contentId, String contentType) {
        // Requests one asset's details and, on a success result code, chooses a screen from the 3D
        // type: "0" and "2" open the cultural show screen, "1" the art show screen. The id and
        // type travel as extras under the same keys as the other intents.
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.media-portal.example:51317/api/data/asset", contentId, contentType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                Log.e("getContentDetails", "onCallBack: " + Json);
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(Json, ContentDetailsBean.class);
                // Only the code "00000000" counts as success; any other code just shows a toast.
                if ("00000000".equals(contentDetailsBean.getResultCode())) {
                    detailsData = contentDetailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();
                    Bundle quanjingBundle = new Bundle();
                    quanjingBundle.putString("assetId", contentId);
                    quanjingBundle.putString("assetType", contentType);
                    Intent quanjingIntent = new Intent();
                    if (typed.equals("0")) {
                        quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    } else if (typed.equals("1")) {
                        quanjingIntent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                    } else if (typed.equals("2")) {
                        quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    } else {
                        ToastUtils.showToast("暂无详情");
                        // Returning here skips startActivity when the 3D type has no matching
                        // screen.
                        return;
                    }
                    quanjingIntent.putExtras(quanjingBundle);
                    startActivity(quanjingIntent);
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from a detail activity, shows the grid and hides the
        // column view.
        library_content_ll.setVisibility(View.VISIBLE);
        library_column_ll.setVisibility(View.GONE);
    }

    @Override
    protected void onStateRefresh() {

    }

    private void getMenuList() {
        // Loads the categories under a fixed parent id and uses the children of the first data
        // entry as the menu. An empty data list leaves the view unchanged, and a failed result
        // code only shows a toast.
        OkGoHttpUtils.getColumnDataToCategoryId(App.getAppContext(), "http://api.media-portal.example:51317/api/data/cate", Long.parseLong("585474073623138342"), new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                RedGeneMenuBean redGeneMenuBean = new Gson().fromJson(Json, RedGeneMenuBean.class);
                if ("00000000".equals(redGeneMenuBean.getResultCode())) {
                    if (redGeneMenuBean.getData().size() > 0) {
                        redGeneMenuList = redGeneMenuBean.getData().get(0).getChildren();
                        log_one = redGeneMenuList.get(0).getLabel();
                        columnMenuListAdapter = new LibraryMenuListAdapter(App.getAppContext());
                        columnMenuListAdapter.setDatas(redGeneMenuList);
                        redcunture_menu.setSpacingWithMargins(10, 10);
                        redcunture_menu.setAdapter(columnMenuListAdapter);
                        // The selection is set after the adapter so the position exists, then the
                        // content for the same entry is loaded.
                        redcunture_menu.setSelection(currentIndex);
                        SearchContent(currentIndex);
                    }
                } else {
                    ToastUtils.showToast("暂无分类数据");
                }
            }
        });
    }

    /**
     * Loads the items of the menu entry at position by its category id, then replaces pageDataList
     * and installs a new adapter on each response.
     */
    private void SearchContent(int position) {
        log_two = redGeneMenuList.get(position).getLabel();
        if (redGeneMenuList == null || redGeneMenuList.size() == 0) {
            Toast.makeText(App.getAppContext(), "", Toast.LENGTH_SHORT).show();
        } else {
            OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.media-portal.example:51317/api/search/v1", redGeneMenuList.get(position).getCategoryId(), new onJsonCallBack() {
                @Override
                public void onCallBack(boolean Success, long time, String Json) {
                    RedGeneMenuContent contentBean = new Gson().fromJson(Json, RedGeneMenuContent.class);
                    if ("00000000".equals(contentBean.getResultCode())) {
                        ColumnContentAdapter columnContentAdapter = new ColumnContentAdapter(App.getAppContext());
                        // pageDataList must be set before the adapter, because the content click
                        // listener reads it by position.
                        pageDataList = contentBean.getData().getPageDataList();
                        columnContentAdapter.setDatas(pageDataList);
                        redcunture_menu_content.setSpacingWithMargins(10, 25);
                        redcunture_menu_content.setAdapter(columnContentAdapter);
                    } else {
                        ToastUtils.showToast("暂无数据");
                    }
                }
            });
        }
    }

    /**
     * Wires the back button and both column lists. It runs on each entry into the column view, so
     * the back button's listener is set again each time.
     */
    private void setListener() {
        bn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back restores the grid and makes both column lists unfocusable.
                library_content_ll.setVisibility(View.VISIBLE);
                library_column_ll.setVisibility(View.GONE);
                redcunture_menu.setFocusable(false);
                redcunture_menu_content.setFocusable(false);
            }
        });
        redcunture_menu.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                Log.i("TTTA", "direction:" + direction);
                // At the menu's left or top edge setFocusVisiable(false) is called; the left case
                // falls through and calls it twice. The listener returns false in every case.
                switch (direction) {
                    case View.FOCUS_LEFT:
                        setFocusVisiable(false);
                        // falls through
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        return false;
                }
                return false;
            }
        });
        redcunture_menu.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.f, 0f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // A menu click marks the entry as selected in the adapter, makes the menu
                // unfocusable and loads that category's items.
                columnMenuListAdapter.changeSelected(position);
                redcunture_menu.setFocusable(false);
                SearchContent(position);
            }
        });
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                Log.i("TTTA", "direction:" + direction);
                // At the content list's left edge setFocusVisiable(true) is called, at its top
                // edge setFocusVisiable(false); other directions do nothing.
                switch (direction) {
                    case View.FOCUS_LEFT:
                        setFocusVisiable(true);
                        return false;
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        return false;
                }
                return false;
            }
        });
        redcunture_menu_content.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                View imageView = itemView.findViewById(R.id.column_grid_iv);
                // Selection frames only the item's image, using the scale-only overload.
                onMoveFocusBorder(imageView, 1.f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                View imageView = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(imageView, 1f, 10f);
                String assetType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();
                // Content clicks follow the grid's asset-type mapping, except that type "6" also
                // opens the book reader.
                switch (assetType) {
                    case "3":
                        getContentDetails(assetId, assetType);
                        break;
                    case "0":
                    case "1":
                        Intent intentContent = new Intent();
                        intentContent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                        intentContent.putExtra("assetId", assetId);
                        intentContent.putExtra("assetType", assetType);
                        startActivity(intentContent);
                        break;
                    case "2":
                    case "7":
                    case "5":
                    case "6":
                        Intent contentDetails = new Intent(App.getAppContext(), BookReadActivity.class);
                        contentDetails.putExtra("assetId", assetId);
                        contentDetails.putExtra("assetType", assetType);
                        startActivity(contentDetails);
                        break;
                    case "4":
                        Intent pdfDetails=new Intent(App.getAppContext(), PDFReadActivity.class);
                        pdfDetails.putExtra("assetId", assetId);
                        pdfDetails.putExtra("assetType", assetType);
                        startActivity(pdfDetails);
                        break;
                }
            }
        });
    }
}
