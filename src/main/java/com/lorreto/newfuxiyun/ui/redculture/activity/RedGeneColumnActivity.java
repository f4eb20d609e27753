/*
 * Shows a two-pane column browser: the left list holds the child columns of the category passed in
 * the starting intent, and the right grid holds the items of the selected column. initViews reads
 * the extras, starts getMenuList and attaches the listeners. The menu callback fills
 * redGeneMenuList and then calls SearchContent, which reads that list, so content is requested
 * only after the menu has arrived. SearchContent fills pageDataList, which the grid click handler
 * indexes by position to route by asset type to a video screen, a reading screen, or, for type 3,
 * a detail request that picks a panorama screen.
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
import com.lorreto.newfuxiyun.ui.online.activity.CulturalShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.redculture.adapter.ColumnContentAdapter;
import com.lorreto.newfuxiyun.ui.redculture.adapter.ColumnMenuListAdapter;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class RedGeneColumnActivity extends BaseActivity {

    /**
     * Both lists are assigned by RedGeneColumnActivity_ViewBinding; this one shows the column
     * labels, and redcunture_menu_content shows the selected column's items.
     */
    @BindView(R.id.redcunture_menu)
    TvRecyclerView redcunture_menu;

    @BindView(R.id.redcunture_menu_content)
    TvRecyclerView redcunture_menu_content;

    //红色基因菜单适配器
    ColumnMenuListAdapter columnMenuListAdapter;
    /**
     * Kept as a string from the extras and turned into a long only in getMenuList, so it must hold
     * a numeric id; a null or non-numeric value makes Long.parseLong throw.
     */
    private String pcategoryId;
    /**
     * Menu position to open with, taken from the position extra and 0 when absent; it is used as
     * an index into redGeneMenuList, so it must be below the number of child columns returned.
     */
    private int currentIndex;

    //当前一级、二级栏目名称
    private String log_one;
    /**
     * log_one is set to the first menu entry's label in getMenuList, and this field to the label
     * of each column SearchContent loads.
     */
    private String log_two;

    /**
     * Holds the data of the last detail response that had a d3d block; getContentDetails sets it
     * before choosing the panorama screen.
     */
    ContentDetailsBean.DataBean detailsData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_redculture_column;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        // The starting intent must carry extras: getExtras returns null when none were added, and
        // the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        pcategoryId = bundle.getString("categoryId");
        currentIndex = bundle.getInt("position", 0);


        // Only starts the request; the menu and the first content page are filled later from its
        // callback, while the listeners are attached right away.
        getMenuList(pcategoryId);
        setListener();
        Log.e("RedFragment", "onItemClick: " + pcategoryId);


    }

    //菜单栏数据获取
    List<RedGeneMenuBean.DataBean.ChildrenBean> redGeneMenuList;

    private void getMenuList(String categoryId) {
        // The resultCode in the parsed body decides between filling the menu and showing the
        // toast; Success and time are not read here.
        OkGoHttpUtils.getColumnDataToCategoryId(this, "http://api.service.example:51317/api/data/cate", Long.parseLong(categoryId), new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                RedGeneMenuBean redGeneMenuBean = new Gson().fromJson(Json, RedGeneMenuBean.class);
                if (redGeneMenuBean.getResultCode().equals("00000000")) {
                    // Only the first data entry is used, and its children become the menu; an
                    // empty data list leaves the screen unchanged with no message.
                    if (redGeneMenuBean.getData().size() > 0) {
                        //获取栏目集合
                        redGeneMenuList = redGeneMenuBean.getData().get(0).getChildren();
                        // With no children the method returns before an adapter is created, so the
                        // menu stays empty and no content is requested.
                        if (redGeneMenuList == null || redGeneMenuList.size() == 0) {
                            return;
                        }
                        log_one = redGeneMenuList.get(0).getLabel();
                        // A new adapter is built for each response, so its highlighted row starts
                        // at 0 again.
                        columnMenuListAdapter = new ColumnMenuListAdapter(RedGeneColumnActivity.this);
                        columnMenuListAdapter.setDatas(redGeneMenuList);
                        redcunture_menu.setSpacingWithMargins(10, 10);
                        redcunture_menu.setAdapter(columnMenuListAdapter);

                        // Focuses the entry passed in as position and loads its content; for a
                        // position extra of 2, the third column's items fill the grid.
                        redcunture_menu.setSelection(currentIndex);
                        SearchContent(currentIndex);

                    }
                } else {
                    ToastUtils.showToast("暂无分类数据");
                }


            }
        });
    }

    //菜单内容
    List<RedGeneMenuContent.DataBean.PageDataListBean> pageDataList;

    /**
     * Loads the items of the menu entry at position by its categoryId and replaces the grid's
     * adapter on success. pageDataList is swapped at the same time, so its indexes line up with
     * the grid positions the click handler receives. Must run after getMenuList's callback has set
     * redGeneMenuList.
     */
    private void SearchContent(int position) {


        log_two = redGeneMenuList.get(position).getLabel();
        if (redGeneMenuList == null || redGeneMenuList.size() == 0) {
            Toast.makeText(RedGeneColumnActivity.this, "", Toast.LENGTH_SHORT).show();
            return;
        }
        OkGoHttpUtils.searchColumnDataToCategoryId(this, "http://api.service.example:51317/api/search/v1", redGeneMenuList.get(position).getCategoryId(), new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                RedGeneMenuContent contentBean = new Gson().fromJson(Json, RedGeneMenuContent.class);
                if (contentBean.getResultCode().equals("00000000")) {
                    ColumnContentAdapter columnContentAdapter = new ColumnContentAdapter(RedGeneColumnActivity.this);
                    pageDataList = contentBean.getData().getPageDataList();
                    columnContentAdapter.setDatas(pageDataList);
                    redcunture_menu_content.setSpacingWithMargins(10, 25);
                    redcunture_menu_content.setAdapter(columnContentAdapter);
                } else {
                    // Any other result code leaves the grid and pageDataList as they were.
                    ToastUtils.showToast("暂无数据");
                }

            }
        });

    }

    private void setListener() {
        //菜单点击事件
        redcunture_menu.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0f, 0f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Moves the highlight to the clicked row, makes the menu list unfocusable, then
                // reloads the grid for that column.
                columnMenuListAdapter.changeSelected(position);
                redcunture_menu.setFocusable(false);
                SearchContent(position);
            }
        });

        //菜单内容焦点切换监听
        redcunture_menu_content.setOnInBorderKeyEventListener(new TvRecyclerView.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, View focused) {
                Log.i("TTTA", "direction:" + direction);
                // Every branch returns false, so the key event is never consumed here and normal
                // focus search still runs. Only UP reaches the setFocusVisiable(false) call after
                // the switch; LEFT keeps the border visible while focus moves back to the menu.
                switch (direction) {
                    case View.FOCUS_UP:

                        break;
                    case View.FOCUS_DOWN:
                        return false;
                    case View.FOCUS_LEFT:
                        setFocusVisiable(true);
                        return false;
                    case View.FOCUS_RIGHT:
                        return false;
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
                // The focus border is moved onto the cover image inside the item rather than onto
                // the whole item view.
                View view = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(view, 1f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                View view = itemView.findViewById(R.id.column_grid_iv);
                onMoveFocusBorder(view, 1f, 10f);

                // Reads from the pageDataList of the last successful SearchContent, indexed by the
                // clicked grid position.
                String assetType = pageDataList.get(position).getAsset_type();
                String assetId = pageDataList.get(position).getAsset_id();

                // A switch on a String throws on null, so each item needs an asset type; a type
                // outside 0 to 7 matches no case and nothing happens. Example: type 4 opens
                // BookReadActivity at once, while type 3 waits for getContentDetails.
                switch (assetType) {
                    case "0":     //视频详情
                    case "1":
                        Intent intentContent = new Intent();
                        intentContent.setClass(RedGeneColumnActivity.this, VideoDetailsActivity.class);
                        intentContent.putExtra("assetId", assetId);
                        intentContent.putExtra("assetType", assetType);
                        startActivity(intentContent);
                        break;
                    case "3":      //全景
                        getContentDetails(assetId, assetType);
                        break;
                    case "2":      //阅读页
                    case "5":
                    case "4":
                    case "6":
                    case "7":
                        Intent contentDetails = new Intent(RedGeneColumnActivity.this, BookReadActivity.class);
                        contentDetails.putExtra("assetId", assetId);
                        contentDetails.putExtra("assetType", assetType);
                        startActivity(contentDetails);
                        break;

                }
            }
        });
    }





    /**
     * Fetches one asset's details and opens a panorama detail screen chosen by the d3d typed
     * value, passing assetId and assetType in a Bundle.
     */
    private void getContentDetails(String contentId, String contentType) {
        OkGoHttpUtils.getContentDetailsData(this, "http://api.service.example:51317/api/data/asset", contentId, contentType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                Log.e("getContentDetails", "onCallBack: " + Json);
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(Json, ContentDetailsBean.class);
                // Comparing from the constant's side keeps a null resultCode from throwing; a
                // response without a d3d block only shows the toast.
                if ("00000000".equals(contentDetailsBean.getResultCode()) && contentDetailsBean.getData().getD3d() != null) {
                    detailsData = contentDetailsBean.getData();
                    String typed =detailsData.getD3d().getTyped();
                    Bundle quanjingBundle = new Bundle();
                    quanjingBundle.putString("assetId",contentId);
                    quanjingBundle.putString("assetType",contentType);
                    Intent quanjingIntent = new Intent();
                    // typed 0 and 2 both open CulturalShowDetailsActivity and 1 opens
                    // ArtShowDetailsActivity; any other value shows the toast and returns before
                    // anything starts.
                    if ("0".equals(typed)){
                        // setClass uses the context only for the package name; the launch itself
                        // goes through this activity's startActivity.
                        quanjingIntent.setClass(App.getAppContext(),CulturalShowDetailsActivity.class);
                    }else if ("1".equals(typed)){
                        quanjingIntent.setClass(App.getAppContext(),ArtShowDetailsActivity.class);
                    }else if ("2".equals(typed)){
                        quanjingIntent.setClass(App.getAppContext(),CulturalShowDetailsActivity.class);

                    }else {
                        ToastUtils.showToast("暂无详情");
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
}
