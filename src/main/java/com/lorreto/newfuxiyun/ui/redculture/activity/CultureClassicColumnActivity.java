/*
 * Shows a category screen built for remote-control navigation: a menu of subcategories beside a
 * grid of items for the chosen subcategory, using the activity_culture_column layout. initViews
 * reads the parent category id and the start position from the intent. getMenuList then fetches
 * the category tree, fills the menu from the first entry's children and calls SearchContent to
 * load the grid for the start position; clicking a menu row reloads the grid for that row. The
 * network callbacks write redGeneMenuList and pageDataList, and the click handlers index into
 * those lists by the clicked position. Clicking a grid item opens a screen chosen by its asset
 * type, and type "3" first fetches details to choose between two show screens.
 */
package com.lorreto.newfuxiyun.ui.redculture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.redGene.RedGeneMenuBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.education.VideoDetailsActivity;
import com.lorreto.newfuxiyun.ui.jiuyue.adapter.LibraryMenuListAdapter;
import com.lorreto.newfuxiyun.ui.online.activity.CulturalShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.redculture.adapter.ColumnContentAdapter;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class CultureClassicColumnActivity extends BaseActivity {
    @BindView(R.id.redcunture_menu)
    TvRecyclerView redcunture_menu;
    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView redcunture_menu_content;
    /**
     * Menu adapter, created anew on each menu response; the menu click handler calls
     * changeSelected on it to highlight the clicked row.
     */
    LibraryMenuListAdapter columnMenuListAdapter;
    /**
     * Subcategories shown in the menu, null until the first menu response arrives; menu positions
     * and the index given to SearchContent both refer to this list.
     */
    List<RedGeneMenuBean.DataBean.ChildrenBean> redGeneMenuList;
    private String pcategoryId;
    /**
     * Menu row to select and load first, taken from the "position" extra with a default of 0; it
     * is used as an index into redGeneMenuList, so it has to be below the number of subcategories
     * returned.
     */
    private int currentIndex;
    /**
     * Details payload kept from the last type "3" lookup that passed its checks.
     */
    ContentDetailsBean.DataBean detailsData;
    /**
     * Items of the grid now on screen; it is replaced in the same callback that installs the new
     * grid adapter, so a grid position always indexes the matching item.
     */
    List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;
    private String log_one;
    private String log_two;

    @Override
    public int getLayoutId() {
        return R.layout.activity_culture_column;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        Bundle bundle = getIntent().getExtras();
        // The id arrives as a string and is parsed with Long.parseLong in getMenuList, so a
        // missing or non-numeric value throws NumberFormatException there.
        pcategoryId = bundle.getString("categoryId");
        currentIndex = bundle.getInt("position", 0);
        // The menu request is asynchronous, so setListener runs before any data arrives; rows only
        // become clickable once a callback sets an adapter, and by then the list they index has
        // been filled.
        getMenuList(pcategoryId);
        setListener();

        Log.e("RedFragment", "onItemClick: " + pcategoryId);
    }


    /**
     * Requests the category tree for the given parent id and, on a usable answer, builds the menu
     * and starts the first content load; the outcome depends only on the result code in the body,
     * not on the Success argument.
     */
    private void getMenuList(String categoryId) {
        OkGoHttpUtils.getColumnDataToCategoryId(this, "http://api.service.example:51317/api/data/cate",
                Long.parseLong(categoryId), new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean Success, long time, String Json) {
                        RedGeneMenuBean redGeneMenuBean = new Gson().fromJson(Json, RedGeneMenuBean.class);
                        if (redGeneMenuBean.getResultCode().equals("00000000")) {
                            // Only the first top-level entry is used: for data [A with children x
                            // and y, B], the menu shows x and y and B is ignored; an empty data
                            // array does nothing.
                            if (redGeneMenuBean.getData().size() > 0) {
                                redGeneMenuList = redGeneMenuBean.getData().get(0).getChildren();
                                // No subcategories means no menu, no grid and no message.
                                if (redGeneMenuList == null || redGeneMenuList.size() == 0) {
                                    return;
                                }
                                log_one = redGeneMenuList.get(0).getLabel();
                                columnMenuListAdapter = new LibraryMenuListAdapter(CultureClassicColumnActivity.this);
                                columnMenuListAdapter.setDatas(redGeneMenuList);
                                redcunture_menu.setSpacingWithMargins(10, 10);
                                redcunture_menu.setAdapter(columnMenuListAdapter);
                                // Selecting and loading the same index keeps the highlighted row
                                // and the grid in step; with position 2 the third subcategory is
                                // highlighted and its items are requested.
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
     * Loads the grid for the subcategory at the given menu position, querying by that
     * subcategory's own id rather than the parent id.
     */
    private void SearchContent(int position) {
        log_two = redGeneMenuList.get(position).getLabel();
        if (redGeneMenuList == null || redGeneMenuList.size() == 0) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
            return;
        }

        OkGoHttpUtils.searchColumnDataToCategoryId(this, "http://api.service.example:51317/api/search/v1",
                redGeneMenuList.get(position).getCategoryId(), new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean Success, long time, String Json) {
                        RedGeneMenuContent contentBean = new Gson().fromJson(Json, RedGeneMenuContent.class);
                        if (contentBean.getResultCode().equals("00000000")) {
                            // Each response builds a fresh adapter and list, so the grid shows
                            // whichever response arrived last, whatever order the clicks were made
                            // in.
                            ColumnContentAdapter columnContentAdapter = new ColumnContentAdapter(CultureClassicColumnActivity.this);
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

    private void setListener() {
        // Menu rows: selecting one moves the focus border, clicking one highlights it and reloads
        // the grid.
        redcunture_menu.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1f, 0f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                columnMenuListAdapter.changeSelected(position);
                // The menu view itself is made non-focusable after a click, before the content
                // request starts.
                redcunture_menu.setFocusable(false);
                SearchContent(position);
            }
        });

        // Called when a key would move focus past the grid's edge; left turns the focus border on,
        // up turns it off, and every branch returns false so the key is never reported as handled.
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                Log.i("TTTA", "direction:" + direction);
                switch (direction) {
                    case View.FOCUS_LEFT:
                        setFocusVisiable(true);
                        // the border stays visible while focus moves back to the menu
                        return false;
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        return false;
                    default:
                        return false;
                }
            }
        });
        redcunture_menu_content.setOnItemListener(new SimpleOnItemListener() {
            @Override
            //获焦框
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // The border is fitted to the item's image view, not the whole cell.
                View view = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(view, 1f);
            }

            @Override
            //点击事件
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                View view = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(view, 1f, 10f);
                // Routing by asset type: "0" and "1" open VideoDetailsActivity, "2", "4", "5", "6"
                // and "7" open BookReadActivity, "3" needs a details request first, and any other
                // value does nothing. Each screen gets the id and type as string extras.
                String assetType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();
                switch (assetType) {
                    case "0":
                    case "1":
                        Intent intentContent = new Intent();
                        intentContent.setClass(CultureClassicColumnActivity.this, VideoDetailsActivity.class);
                        intentContent.putExtra("assetId", assetId);
                        intentContent.putExtra("assetType", assetType);
                        startActivity(intentContent);
                        break;
                    case "5":
                    case "2":
                    case "6":
                    case "4":
                    case "7":
                        Intent contentDetails = new Intent(CultureClassicColumnActivity.this, BookReadActivity.class);
                        contentDetails.putExtra("assetId", assetId);
                        contentDetails.putExtra("assetType", assetType);
                        startActivity(contentDetails);

                        break;
                    case "3":
                        // The screen for type "3" depends on the details response, so navigation
                        // happens inside that callback.
                        getContentDetails(assetId, assetType);
                        break;
                }

            }
        });
    }

    /**
     * Fetches details for one item and opens a show screen chosen by the d3d typed value; a
     * response without d3d, or with a different result code, only shows a toast.
     */
    private void getContentDetails(String contentId, String contentType) {
        OkGoHttpUtils.getContentDetailsData(this, "http://api.service.example:51317/api/data/asset", contentId, contentType,
                new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean Success, long time, String Json) {
                        Log.e("getContentDetails", "onCallBack: " + Json);
                        ContentDetailsBean contentDetailsBean = new Gson().fromJson(Json, ContentDetailsBean.class);
                        if ("00000000".equals(contentDetailsBean.getResultCode()) && contentDetailsBean.getData().getD3d() != null) {
                            detailsData = contentDetailsBean.getData();
                            String typed = detailsData.getD3d().getTyped();
                            Bundle quanjingBundle = new Bundle();
                            quanjingBundle.putString("assetId", contentId);
                            quanjingBundle.putString("assetType", contentType);
                            Intent quanjingIntent = new Intent();
                            // For typed "0" or "2" the cultural show screen opens, for "1" the art
                            // show screen; any other value, null included, shows a toast and
                            // returns without navigating.
                            if ("0".equals(typed)) {
                                // setClass takes only the package name from the context, so the
                                // application context serves here; the launch still goes through
                                // this activity.
                                quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                            } else if ("1".equals(typed)) {
                                quanjingIntent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                            } else if ("2".equals(typed)) {
                                quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                            } else {
                                ToastUtils.showToast("暂无详情");
                                return;
                            }

                            // The extras carry the id and type of the clicked grid item, not
                            // values read from the response.
                            quanjingIntent.putExtras(quanjingBundle);
                            startActivity(quanjingIntent);
                        } else {
                            ToastUtils.showToast("暂无详情");
                        }
                    }
                });
    }
}
