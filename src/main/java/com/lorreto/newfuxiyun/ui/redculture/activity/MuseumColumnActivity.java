/*
 * Shows the museum category screen for remote-control navigation, using the activity_museum_column
 * layout: a menu of subcategories and a grid of items for the chosen one. initViews takes the
 * parent category id and start position from the intent; getMenuList fetches the category tree,
 * fills the menu from the first entry's children and calls SearchContent for the start position,
 * and each menu click reloads the grid for that row. Network callbacks store redGeneMenuList and
 * pageDataList, which the click handlers read by position. A grid click opens a screen picked by
 * asset type, with type "3" first fetching details to choose between two show screens.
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

public class MuseumColumnActivity extends BaseActivity {
    @BindView(R.id.redcunture_menu)
    TvRecyclerView redcunture_menu;
    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView redcunture_menu_content;
    /**
     * Menu adapter, rebuilt on every menu response; changeSelected on it highlights the clicked
     * row.
     */
    LibraryMenuListAdapter columnMenuListAdapter;
    /**
     * Subcategories listed in the menu, null until the menu response arrives; menu positions and
     * SearchContent indexes refer to this list.
     */
    List<RedGeneMenuBean.DataBean.ChildrenBean> redGeneMenuList;
    private String pcategoryId;
    /**
     * Row to select and load at start, from the "position" extra, defaulting to 0; as an index
     * into redGeneMenuList it has to be below the number of subcategories returned.
     */
    private int currentIndex;
    /**
     * Details payload from the most recent type "3" lookup that passed its checks.
     */
    ContentDetailsBean.DataBean detailsData;
    /**
     * Items backing the visible grid; set in the same callback as the grid adapter, so a clicked
     * grid position maps to its item.
     */
    List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;
    private String log_one;
    private String log_two;

    @Override
    public int getLayoutId() {
        return R.layout.activity_museum_column;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        Bundle bundle = getIntent().getExtras();
        // Kept as a string here and parsed with Long.parseLong in getMenuList, which throws
        // NumberFormatException for a missing or non-numeric id.
        pcategoryId = bundle.getString("categoryId");
        currentIndex = bundle.getInt("position", 0);
        // The request returns at once and setListener runs before any data exists; items are only
        // clickable after a callback sets an adapter, and each list is filled before its adapter
        // is set.
        getMenuList(pcategoryId);
        setListener();

        Log.e("RedFragment", "onItemClick: " + pcategoryId);
    }


    /**
     * Asks for the category tree under the given id and, when the body's result code matches,
     * builds the menu and starts the first grid load; the Success argument plays no part.
     */
    private void getMenuList(String categoryId) {
        OkGoHttpUtils.getColumnDataToCategoryId(this, "http://api.service.example:51317/api/data/cate",
                Long.parseLong(categoryId), new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean Success, long time, String Json) {
                        RedGeneMenuBean redGeneMenuBean = new Gson().fromJson(Json, RedGeneMenuBean.class);
                        if (redGeneMenuBean.getResultCode().equals("00000000")) {
                            // Only the first entry of data feeds the menu: for [A with children x
                            // and y, B], the menu holds x and y; an empty array leaves the screen
                            // blank.
                            if (redGeneMenuBean.getData().size() > 0) {
                                redGeneMenuList = redGeneMenuBean.getData().get(0).getChildren();
                                // With no subcategories the method stops with no menu, no grid and
                                // no message.
                                if (redGeneMenuList == null || redGeneMenuList.size() == 0) {
                                    return;
                                }
                                log_one = redGeneMenuList.get(0).getLabel();
                                columnMenuListAdapter = new LibraryMenuListAdapter(MuseumColumnActivity.this);
                                columnMenuListAdapter.setDatas(redGeneMenuList);
                                redcunture_menu.setSpacingWithMargins(10, 10);
                                redcunture_menu.setAdapter(columnMenuListAdapter);
                                // Highlighting and loading the same index keeps menu and grid
                                // consistent; a start position of 1 highlights the second
                                // subcategory and requests its items.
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
     * Fills the grid for the subcategory at a menu position, sending that subcategory's id rather
     * than the parent id.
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
                            // A new adapter and list replace the old ones on every response, so
                            // the grid ends up showing the latest response to arrive.
                            ColumnContentAdapter columnContentAdapter = new ColumnContentAdapter(MuseumColumnActivity.this);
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
        // Menu rows: selection moves the focus border; a click highlights the row and requests its
        // items.
        redcunture_menu.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1f, 0f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                columnMenuListAdapter.changeSelected(position);
                // After a click the menu view itself is set non-focusable before the content
                // request goes out.
                redcunture_menu.setFocusable(false);
                SearchContent(position);
            }
        });

        // Runs when a key would move focus beyond the grid's edge: left shows the focus border, up
        // hides it, and all branches return false so the key is not consumed here.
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
                // The border wraps the item's image view rather than the whole cell.
                View view = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(view, 1f);
            }

            @Override
            //点击事件
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                View view = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(view, 1f,10f);
                // Dispatch on asset type: "0" and "1" go to VideoDetailsActivity, "2", "4", "5",
                // "6" and "7" to BookReadActivity, and "3" to a details request; other values do
                // nothing. The id and type travel as string extras.
                String assetType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();
                switch (assetType) {
                    case "0":
                    case "1":
                        Intent intentContent = new Intent();
                        intentContent.setClass(MuseumColumnActivity.this, VideoDetailsActivity.class);
                        intentContent.putExtra("assetId", assetId);
                        intentContent.putExtra("assetType", assetType);
                        startActivity(intentContent);
                        break;
                    case "5":
                    case "2":
                    case "6":
                    case "4":
                    case "7":
                        Intent contentDetails = new Intent(MuseumColumnActivity.this, BookReadActivity.class);
                        contentDetails.putExtra("assetId", assetId);
                        contentDetails.putExtra("assetType", assetType);
                        startActivity(contentDetails);

                        break;
                    case "3":
                        // Type "3" has no fixed screen; the details response decides, so the
                        // launch happens in that callback.
                        getContentDetails(assetId, assetType);
                        break;
                }

            }
        });
    }


    /**
     * Loads one item's details and opens a show screen based on the d3d typed value; a mismatched
     * result code or a missing d3d only shows a toast.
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
                            // typed "0" and "2" both open the cultural show screen and "1" opens
                            // the art show screen; anything else, null included, shows a toast and
                            // stops.
                            if ("0".equals(typed)) {
                                // setClass needs only the package name from its context, so the
                                // application context works; startActivity is still called on this
                                // activity.
                                quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                            } else if ("1".equals(typed)) {
                                quanjingIntent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                            } else if ("2".equals(typed)) {
                                quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                            } else {
                                ToastUtils.showToast("暂无详情");
                                return;
                            }

                            // The bundle holds the clicked item's own id and type, not fields from
                            // the details response.
                            quanjingIntent.putExtras(quanjingBundle);
                            startActivity(quanjingIntent);
                        } else {
                            ToastUtils.showToast("暂无详情");
                        }
                    }
                });
    }
}
