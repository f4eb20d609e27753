/*
 * Shows a two-pane TV screen: the category id and start position from the intent extras fetch a
 * list of child categories into the left menu, and the chosen child's category id fetches the
 * content grid on the right. getMenuList has to finish before SearchContent runs, because
 * SearchContent reads redGeneMenuList, which only the menu response fills. Clicking a grid item
 * opens a video, book or show screen according to its asset type. Type "3" first fetches the
 * asset's details to choose between two show screens. The TvRecyclerView border-key listener
 * toggles the focus indicator as focus leaves the grid.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.activity;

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

public class LibraryColumnActivity extends BaseActivity {
    @BindView(R.id.redcunture_menu)
    TvRecyclerView redcunture_menu;
    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView redcunture_menu_content;
    /**
     * Menu position to select and search first, read from the "position" extra with 0 as default;
     * it indexes redGeneMenuList directly, so it is expected to be below the child count.
     */
    private int currentIndex;
    /**
     * Raised by each SearchContent call; a callback whose captured number no longer matches
     * belongs to a superseded search.
     */
    private int searchRequest;
    //一级id
    private String pcategoryId;
    /**
     * Items now shown in the content grid; the grid click handler indexes it by position, so it is
     * replaced only together with the grid's adapter.
     */
    List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;
    /**
     * Children of the first data entry in the menu response, shared by the menu adapter and
     * SearchContent, which reads labels and category ids from it by position.
     */
    List<RedGeneMenuBean.DataBean.ChildrenBean> redGeneMenuList;

    LibraryMenuListAdapter libraryMenuListAdapter;
    //内容详情数据
    ContentDetailsBean.DataBean detailsData;

    /**
     * Labels of the first menu child and of the child most recently searched.
     */
    private String log_one, log_two;

    @Override
    public int getLayoutId() {
        return R.layout.activity_library_column;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The page loader is switched to its success state at once, so the layout shows while both
        // requests are still running.
        loadManager.showSuccess();
        Bundle bundle = getIntent().getExtras();
        // getMenuList parses this with Long.parseLong, so it must be a numeric string; a missing
        // or non-numeric extra throws NumberFormatException there.
        pcategoryId = bundle.getString("categoryId");
        currentIndex = bundle.getInt("position", 0);
        // The listeners are attached right after this call returns, before its response, and the
        // first search starts only from inside that response.
        getMenuList(pcategoryId);
        setListener();
        Log.e("RedFragment", "onItemClick: " + pcategoryId);
    }

    //获取分类列表
    private void getMenuList(String categoryId) {
        OkGoHttpUtils.getColumnDataToCategoryId(this, "http://api.library.example:51317/api/data/cate", Long.parseLong(categoryId), new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                RedGeneMenuBean redGeneMenuBean = new Gson().fromJson(Json, RedGeneMenuBean.class);
                if (redGeneMenuBean.getResultCode().equals("00000000")) {
                    // An empty data list leaves both panes empty and shows no message.
                    if (redGeneMenuBean.getData().size() > 0) {
                        redGeneMenuList = redGeneMenuBean.getData().get(0).getChildren();
                        // No children means no menu and no search: the method returns silently.
                        if (redGeneMenuList == null || redGeneMenuList.size() == 0) {
                            return;
                        }
                        log_one = redGeneMenuList.get(0).getLabel();
                        libraryMenuListAdapter = new LibraryMenuListAdapter(LibraryColumnActivity.this);
                        libraryMenuListAdapter.setDatas(redGeneMenuList);
                        redcunture_menu.setSpacingWithMargins(10, 10);
                        redcunture_menu.setAdapter(libraryMenuListAdapter);
                        // Selecting currentIndex only moves the menu's selection; the grid for
                        // that row comes from the SearchContent call below.
                        redcunture_menu.setSelection(currentIndex);
                        // Loads the grid for the starting category; this is the only search not
                        // triggered by a click.
                        SearchContent(currentIndex);
                    }
                } else {
                    ToastUtils.showToast("暂无分类数据");
                }
            }
        });
    }

    //获取搜索结果
    private void SearchContent(int position) {
        // position indexes redGeneMenuList, which the menu response fills before the first call
        // here.
        log_two = redGeneMenuList.get(position).getLabel();
        if (redGeneMenuList == null || redGeneMenuList.size() == 0) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else {
            // Each response builds a new adapter and replaces pageDataList; a response to an
            // older request is ignored.
            final int request = ++searchRequest;
            OkGoHttpUtils.searchColumnDataToCategoryId(this, "http://api.library.example:51317/api/search/v1", redGeneMenuList.get(position).getCategoryId(), new onJsonCallBack() {
                @Override
                public void onCallBack(boolean Success, long time, String Json) {
                    // Example: the first search is request 1; clicks on rows 2 and 3 make requests
                    // 2 and 3, and if row 2's reply arrives after row 3's, 2 != 3, so it is
                    // dropped and row 3's items stay.
                    if (request != searchRequest) {
                        return;
                    }
                    Log.e("ColumnContentAdapter", "onBindItemHolder: " + Json);
                    RedGeneMenuContent contentBean = new Gson().fromJson(Json, RedGeneMenuContent.class);
                    // A non-success code keeps the previous grid and pageDataList and only shows
                    // 暂无数据.
                    if (contentBean.getResultCode().equals("00000000")) {
                        ColumnContentAdapter columnContentAdapter = new ColumnContentAdapter(LibraryColumnActivity.this);
                        // The list and the adapter are replaced in the same step, which keeps
                        // click positions matched to what the grid shows.
                        pageDataList = contentBean.getData().getPageDataList();
                        columnContentAdapter.setDatas(pageDataList);
                        redcunture_menu_content.setSpacingWithMargins(10, 10);
                        redcunture_menu_content.setAdapter(columnContentAdapter);
                    } else {
                        ToastUtils.showToast("暂无数据");
                    }
                }
            });
        }

    }

    private void setListener() {
        redcunture_menu.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0f, 0);

            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Moves the highlight to the clicked row, then loads that row's category.
                libraryMenuListAdapter.changeSelected(position);
                // Focus is taken off the menu after a click; this class does not set it back.
                redcunture_menu.setFocusable(false);
                SearchContent(position);
            }
        });

        // Called when a key would move focus past the grid's edge: left, toward the menu, calls
        // setFocusVisiable(true), up calls it with false, and other directions change nothing.
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {

            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                Log.i("TTTA", "direction:" + direction);
                // Only up reaches the line after the switch, and every path returns false, so the
                // key event is never consumed here.
                switch (direction) {
                    case View.FOCUS_LEFT:
                        setFocusVisiable(true);
                        return false;
                    case View.FOCUS_UP:

                        break;
                    default:
                        return false;
                }
                setFocusVisiable(false);
                return false;
            }
        });
        redcunture_menu_content.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // The border tracks the image view inside the item rather than the whole item
                // view.
                View view = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(view, 1.0f, 10);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                View view = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(view, 1.0f, 10);
                // position indexes pageDataList, which matches the grid because the search
                // callback replaces both together.
                String assetType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();
                // Types 0 and 1 open VideoDetailsActivity, and 2, 5 and 6 open BookReadActivity,
                // each with assetId and assetType extras; 3 first fetches details, and 4, 7 or any
                // other value does nothing.
                switch (assetType) {
                    case "0":
                    case "1":
                        Intent intentContent = new Intent();
                        intentContent.setClass(LibraryColumnActivity.this, VideoDetailsActivity.class);
                        intentContent.putExtra("assetId", assetId);
                        intentContent.putExtra("assetType", assetType);
                        startActivity(intentContent);
                        break;
                    case "2":
                    case "5":
                    case "6":
                        Intent contentDetails = new Intent(LibraryColumnActivity.this, BookReadActivity.class);
                        contentDetails.putExtra("assetId", assetId);
                        contentDetails.putExtra("assetType", assetType);
                        startActivity(contentDetails);
                        break;
                    case "3":
                        getContentDetails(assetId, assetType);
                        break;
                    case "4":
                        break;
                    case "7":
                        break;
                }
            }
        });
    }

    //请求内容详情
    private void getContentDetails(String contentId, String contentType) {
        // Fetches one asset's details and opens a show screen with the same assetId and assetType
        // extras the grid click had; only the success code together with a non-null d3d block gets
        // past the check below, and anything else shows 暂无详情.
        OkGoHttpUtils.getContentDetailsData(this, "http://api.library.example:51317/api/data/asset", contentId, contentType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                Log.e("getContentDetails", "onCallBack: " + Json);
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(Json, ContentDetailsBean.class);
                if ("00000000".equals(contentDetailsBean.getResultCode()) && contentDetailsBean.getData().getD3d() != null) {
                    // Stored before the typed check, so detailsData holds this response even when
                    // no screen opens.
                    detailsData = contentDetailsBean.getData();
                    // The d3d "typed" value chooses the screen: "0" and "2" open
                    // CulturalShowDetailsActivity, and "1" opens ArtShowDetailsActivity. Any other
                    // value, or none, shows 暂无详情.
                    String typed = detailsData.getD3d().getTyped();
                    Bundle quanjingBundle = new Bundle();
                    quanjingBundle.putString("assetId", contentId); // 内容id
                    quanjingBundle.putString("assetType", contentType);
                    Intent quanjingIntent = new Intent();
                    if ("0".equals(typed)) {
                        // setClass uses the application context only to take the package name for
                        // the component.
                        quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    } else if ("1".equals(typed)) {
                        quanjingIntent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                    } else if ("2".equals(typed)) {
                        quanjingIntent.setClass(App.getAppContext(), CulturalShowDetailsActivity.class);
                    } else {
                        ToastUtils.showToast("暂无详情");
                        return;
                    }
                    quanjingIntent.putExtras(quanjingBundle);
                    // The activity is started from this Activity even though its class was set
                    // against the application context.
                    startActivity(quanjingIntent);
                } else {
                    ToastUtils.showToast("暂无详情");
                }
            }
        });
    }

}
