/*
 * Shows a column menu, received as JSON through the intent, beside a paged content grid for the
 * chosen column. initViews parses the menu, installs listeners and calls getMenuList, which
 * selects the caller's index and loads its first page through SearchContent. Clicking a menu item
 * resets paging and the adapter, then loads that column. Clicking a content item opens a video or
 * book detail screen, depending on asset type. When Constants.BIND_MORESCREEN is set, menu
 * switches, detail opens and navigation are also reported through MorescreenFun.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.column;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.column.adapter.ColumnContentListAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.column.adapter.ColumnListAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.search.SearchActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.bean.ColumnBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.ColumnContentList;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.List;

public class ColumnListActivity extends BaseActivity {

    /**
     * Page count from the last response; load more stops once pageIndex reaches it.
     */
    private int allPage = 1;
    private int pageRows = 15;
    private int pageIndex = 1;
    @BindView(R.id.column_list)
    TvRecyclerView2 columnList;
    ColumnListAdapter millionBooksAdapter;
    ColumnContentListAdapter homeContentAdapter;

    @BindView(R.id.column_content_list)
    TvRecyclerView2 columnContentList;
    @BindView(R.id.btn_video_home)
    Button btn_video_home;
    @BindView(R.id.btn_video_search)
    Button btn_video_search;
    List<ColumnBean.DataBeanX> childrenBeans;
    List<ColumnContentList.DataBean.PageDataListBean> pageDataList;
    /**
     * Menu index passed in by the caller; it is selected and loaded first.
     */
    private int currentIndex;
    /**
     * Column that load-more requests use. It is updated on a menu click, before the new search
     * starts.
     */
    private int menuCurrentIndex;
    /**
     * Bumped by every SearchContent call, load-more included. A callback applies its response only
     * if success is true and its id is still the latest.
     */
    private int requestSerial;

    @Override
    public int getLayoutId() {
        return R.layout.layout_column_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras. Bundle.getInt yields 0 when "currentIndex" is absent, and
        // "columnList" must hold ColumnBean JSON.
        currentIndex = bundle.getInt("currentIndex");
        String columnLists = bundle.getString("columnList");
        childrenBeans = new Gson().fromJson(columnLists, ColumnBean.class).getData();
        // Listeners are installed before the first load starts.
        setListener();
        getMenuList();
    }

    /**
     * 初始化菜单
     */
    private void getMenuList() {
        millionBooksAdapter = new ColumnListAdapter(App.getAppContext());
        millionBooksAdapter.setDatas(childrenBeans);
        // Only the label lookup is guarded; the adapter receives childrenBeans even when it is
        // empty.
        if (childrenBeans != null && childrenBeans.size() > 0) {
            Constants.Log_Seconed = childrenBeans.get(0).getNav_name();
        }
        columnList.setSpacingWithMargins(10, 10);
        columnList.setAdapter(millionBooksAdapter);
        // Highlights the starting column and keeps menuCurrentIndex in step with it, so load more
        // fetches the same column.
        millionBooksAdapter.changeSelected(currentIndex);
        menuCurrentIndex = currentIndex;
        SearchContent(currentIndex);
    }

    private void SearchContent(int nowId) {
        // With no menu entries no request is sent.
        if (childrenBeans == null || childrenBeans.size() == 0) {
            Toast.makeText(App.getAppContext(), "", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: the first page is request 1. If the user clicks another column before it
        // answers, request 2 is sent, and the late response for 1 is dropped because 1 != 2. A
        // load-more reply is discarded the same way if a click follows it.
        final int requestId = ++requestSerial;
        LibraryOkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), Constants.API_BASE_HTTP_URL + "api/search/v1", childrenBeans.get(nowId).getNav_id(), pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long errcode, String json) {
                if (success && requestId == requestSerial) {
                    ColumnContentList columnlist = new Gson().fromJson(json, ColumnContentList.class);
                    if (columnlist.getResultCode().equals("00000000")) {
                        // Example: allPage = 4 with 15 rows a page. Load more moves pageIndex
                        // 1→2→3→4, and then it only clears the loading flag.
                        allPage = columnlist.getData().getPageSize();
                        // First page for this column: a new grid layout manager and adapter are
                        // installed. Later pages are appended.
                        if (homeContentAdapter == null) {
                            MetroGridLayoutManager gridLayoutManager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 4 * 15);//表格布局
                            columnContentList.setLayoutManager(gridLayoutManager);
                            pageDataList = columnlist.getData().getPageDataList();
                            homeContentAdapter = new ColumnContentListAdapter(App.getAppContext());
                            columnContentList.setSpacingWithMargins(20, 15);
                            homeContentAdapter.setDatas(pageDataList);
                            columnContentList.setAdapter(homeContentAdapter);
                            homeContentAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page marks the end by turning off has-more.
                            if (columnlist.getData().getPageDataList().size() > 0) {
                                homeContentAdapter.appendDatas(columnlist.getData().getPageDataList());
                                columnContentList.setHasMoreData(true);
                            } else {
                                columnContentList.setHasMoreData(false);
                            }
                        }
                        columnContentList.setLoadingMore(false);
                        // The listener is reinstalled after every response. It uses
                        // menuCurrentIndex, not nowId, so it follows the last clicked column.
                        columnContentList.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                            @Override
                            public boolean onLoadMore() {
                                if (pageIndex < allPage) {
                                    pageIndex++;
                                    SearchContent(menuCurrentIndex);
                                    columnContentList.setLoadingMore(true);
                                } else {
                                    columnContentList.setLoadingMore(false);
                                }
                                return false;
                            }
                        });
                    } else {
                        ToastUtils.showToast("暂无数据");
                    }
                }
            }
        });
    }

    /**
     * 初始化一些监听事件
     */
    private void setListener() {
        /**
         * 菜单点击切换分类
         */
        columnList.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                TextView tv_title = itemView.findViewById(R.id.menu_title);
                // A focused title turns white. The clicked column is shown in mainColor and marked
                // through changeSelected.
                tv_title.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // Set first so that load more, after this switch, asks for the new column.
                menuCurrentIndex = position;
                TextView tv_title = itemView.findViewById(R.id.menu_title);
                tv_title.setTextColor(App.getAppContext().getResources().getColor(R.color.mainColor));
                millionBooksAdapter.changeSelected(position);
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenZhuanTiType("003", false, position, "切换专题分类");
                }

                // Clearing the list and nulling the adapter makes the next response take the
                // first-page branch and rebuild the grid.
                if (pageDataList != null && pageDataList.size() > 0) {
                    pageDataList.clear();
                }
                if (homeContentAdapter != null) {
                    homeContentAdapter.notifyDataSetChanged();
                    homeContentAdapter = null;
                }
                // Resets the loading flags and starts at page 1, so the new column can load more
                // from the start.
                columnContentList.setLoadingMore(false);
                columnContentList.setHasMoreData(true);
                pageIndex = 1;
                SearchContent(position);
            }

            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
                // Clears the background of the item view this callback reports.
                itemView.findViewById(R.id.menu_title_rl).setBackgroundResource(R.color.transparent);
            }

        });

        columnContentList.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0F, 0);
                // 首位滑动校正
                if (position <= 2) {
                    columnContentList.smoothScrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // The asset is looked up in pageDataList by adapter position.
                String assetId = pageDataList.get(position).getAsset_id();
                String assetType = pageDataList.get(position).getAsset_type();
                Intent intent = new Intent();
                intent.putExtra("assetId", assetId);
                intent.putExtra("assetType", assetType);
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenDetails("105", assetId, assetType);
                }
                // Types "0" and "1" both open video details, and "2" opens book details. The other
                // listed types, and any unknown type, do nothing after the optional report.
                switch (assetType) {
                    case "0":
                        //跳转到视频详情
                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case "1":
                        //跳转到视频详情
                        intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case "2":
                        //跳转到图书详情
                        intent.setClass(App.getAppContext(), BookDetailActivity.class);
                        startActivity(intent);
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                    case "7":
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Handles the back, home and search buttons. Each reports to MorescreenFun first when
     * BIND_MORESCREEN is set.
     */
    @OnClick({R.id.btn_video_back, R.id.btn_video_home, R.id.btn_video_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_video_back:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBack("102", "返回");
                }
                finish();
                break;
            case R.id.btn_video_home:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenNav("001", "0", "首页");
                }
                // Calls App.finishOrtherActivity, then posts GET_TAB_FOCUS with 0 on LiveBus.
                App.finishOrtherActivity();
                LiveBus.getDefault().postEvent("GET_TAB_FOCUS", 0);
                break;
            case R.id.btn_video_search:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenNav("001", "6", "搜索");
                }
                startActivity(new Intent(this, SearchActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The back key and the back button send the same "102" report; here it is sent after the
        // default handling.
        super.onBackPressed();
        if (Constants.BIND_MORESCREEN) {
            MorescreenFun.morescreenBack("102", "返回");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
