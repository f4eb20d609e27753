/*
 * Shows a category page with a menu of navigation entries for one topic and a paged grid of assets
 * for the selected entry, and opens a detail screen chosen by asset type when an asset is clicked.
 * initViews reads the launch extras, wires the listeners, then calls getColumnData, which builds
 * the menu and runs the first search for navName/navId. SearchClassicContent fetches page
 * pageIndex of pageRows items, appends copies to saveAllResultList, and re-registers a load-more
 * listener that advances pageIndex and calls it again. A menu click bumps searchGeneration so that
 * late responses from the previous entry are dropped, and undoLoadMore rolls pageIndex back when a
 * later page fails.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ColumnBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.TopicIdBean;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.book.adapter.LibraryMenuListAdapter;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

public class ColumnListLoadMoreActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "分类页面";
    @BindView(R.id.column_text_tips)
    RelativeLayout column_text_tips;
    @BindView(R.id.column_menu)
    TvRecyclerView2 column_menu;
    @BindView(R.id.columnTvRecyclerView)
    TvRecyclerView2 columnTvRecyclerView;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.btn_column_search)
    Button btn_column_search;

    @BindView(R.id.tv_column_all)
    TextView tv_column_all;

    @BindView(R.id.tv_column_video)
    TextView tv_column_video;

    @BindView(R.id.tv_column_book)
    TextView tv_column_book;

    @BindView(R.id.tv_column_pdf)
    TextView tv_column_pdf;

    @BindView(R.id.tv_column_d3d)
    TextView tv_column_d3d;

    @BindView(R.id.all_cloumn)
    RelativeLayout all_cloumn;

    @BindView(R.id.column_select_bottom_icon)
    View column_select_bottom_icon;


    private String column_text = "";
    /**
     * Holds the page list exactly as the last successful search returned it; it is replaced on
     * every response, so it never spans pages.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> allResultList;
    /**
     * Accumulates copies of every loaded page in load order; grid click positions index into it,
     * so it must stay aligned with the adapter's appended items.
     */
    private List<RedGeneMenuContent.DataBean.PageDataListBean> saveAllResultList = new ArrayList<>();

    private String topicId, navId, navName, label;
    /**
     * Semicolon-separated asset type filter sent with every search; its four values are the four
     * types intentDetails can open.
     */
    private String cloumnDataType = "0;2;3;4";
    private int pageRows = 12;
    /**
     * One-based page number of the next or current request; it is moved forward before a load-more
     * request and moved back by undoLoadMore if that request yields nothing.
     */
    private int pageIndex = 1;
    /**
     * Total page count reported by the server; load-more stops once pageIndex reaches it.
     */
    private int allPage = 1;
    private int spanCount = 3;
    private int menuCurrentIndex;

    private int pageDataSize;
    /**
     * Incremented on each menu click; every search captures the value current at call time, and
     * its callback ignores the response unless the value still matches.
     */
    private int searchGeneration;
    List<ColumnBean.DataBeanX> childrenBeans;

    CoumnLoadMoreAdapter contentAdapter;

    LibraryMenuListAdapter columnMenuListAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        Bundle bundle = getIntent().getExtras();
        // The launching Intent must carry extras, including columnList as JSON that parses to a
        // ColumnBean; getExtras() returns null when there are none.
        menuCurrentIndex = bundle.getInt("currentIndex");
        topicId = bundle.getString("topicId");
        navId = bundle.getString("navId");
        navName = bundle.getString("navName");
        label = bundle.getString("label");
        String get_nav_name = bundle.getString("columnList");

        Gson gson = new Gson();
        ColumnBean columnBean = gson.fromJson(get_nav_name, ColumnBean.class);

        childrenBeans = columnBean.getData();


        btn_back.setOnClickListener(this);
        btn_column_search.setOnClickListener(this);
        tv_column_all.setOnClickListener(this);
        tv_column_video.setOnClickListener(this);
        tv_column_book.setOnClickListener(this);
        tv_column_pdf.setOnClickListener(this);
        tv_column_d3d.setOnClickListener(this);
        all_cloumn.setOnClickListener(this);
        // Puts initial focus on the "all" tab so that the TV remote has a starting point.
        tv_column_all.requestFocus();
        // Listeners are attached before getColumnData fills the menu, so the menu accepts clicks
        // as soon as its adapter is set.
        setListener();
        getColumnData();
    }

    List<RedData> columnTitleList;

    private void getColumnData() {
        OkGoHttpUtils.getZhuanData(this, "http://api.service.example:51317/api/data/topic", topicId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long tag, String msg) {
                if (success) {
                    Gson gson = new Gson();
                    TopicIdBean topicIdBean = gson.fromJson(msg, TopicIdBean.class);
                    // Only this result code builds the menu; any other code or a failed request
                    // leaves the menu empty and shows no message.
                    if (topicIdBean.getResultCode().equals("00000000")) {
                        columnTitleList = new ArrayList<>();
                        // Copies each entry's id and name into RedData, so an index in
                        // columnTitleList matches the menu position passed to onItemClick.
                        for (int i = 0; i < topicIdBean.getData().getData().size(); i++) {
                            RedData redData = new RedData();
                            redData.setNav_id(topicIdBean.getData().getData().get(i).getNav_id());
                            redData.setNav_name(topicIdBean.getData().getData().get(i).getNav_name());
                            columnTitleList.add(redData);
                        }

                        columnMenuListAdapter = new LibraryMenuListAdapter(App.getAppContext());
                        columnMenuListAdapter.setDatas(columnTitleList);
                        column_menu.setSpacingWithMargins(10, 10);
                        column_menu.setAdapter(columnMenuListAdapter);
                        // Highlights the entry whose name equals the navName extra and loads its
                        // first page with navId; the currentIndex extra plays no part in this
                        // choice.
                        columnMenuListAdapter.changeSelectClassic(navName);
                        SearchClassicContent(navName, navId, cloumnDataType);

                    }

                }
            }
        });

    }

    RedGeneMenuContent categoryContent;
    ContentDetailsBean.DataBean detailsData;


    private void SearchClassicContent(String categoryName, String categoryId, String cateType) {

        // Publishes the current category name globally; onDestroy clears it again.
        Constant.Log_Third = categoryName;
        // Captured before the request so the callback can tell whether a menu click happened while
        // it was in flight.
        final int generation = searchGeneration;

        OkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "http://api.service.example:51317/api/search/v1", pageRows, pageIndex, categoryId, cateType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long tag, String msg) {
                // Example: the first search captures 0; clicking entry A sets 1, and clicking B
                // sets 2 before A's reply arrives, so A's callback sees 1 != 2 and returns without
                // touching B's grid.
                if (generation != searchGeneration) {
                    return;
                }

                if (success) {
                    Gson gson = new Gson();
                    categoryContent = gson.fromJson(msg, RedGeneMenuContent.class);
                    if (categoryContent.getResultCode().equals("00000000")) {
                        allResultList = categoryContent.getData().getPageDataList();

                        // An empty first page shows the tip view; an empty later page steps
                        // pageIndex back. The adapter is left untouched.
                        if (allResultList != null && allResultList.size() > 0) {
                            column_text_tips.setVisibility(View.GONE);

                            // Example: with a page size of 3 reported here, load-more fetches
                            // pages 2 and 3, and the next attempt shows the "bottom reached"
                            // toast.
                            allPage = categoryContent.getData().getPageSize();
                            pageDataSize = categoryContent.getData().getPageDataSize();

                            // Copies six fields into new beans rather than storing the server
                            // objects, appending them after all earlier pages.
                            for (int i = 0; i < allResultList.size(); i++) {
                                RedGeneMenuContent.DataBean.PageDataListBean categoryData = new RedGeneMenuContent.DataBean.PageDataListBean();
                                categoryData.setTitle(allResultList.get(i).getTitle());
                                categoryData.setAsset_id(allResultList.get(i).getAsset_id());
                                categoryData.setAsset_type(allResultList.get(i).getAsset_type());
                                categoryData.setCover(allResultList.get(i).getCover());
                                categoryData.setAllow_free(allResultList.get(i).getAllow_free());
                                categoryData.setBind_vip(allResultList.get(i).getBind_vip());
                                saveAllResultList.add(categoryData);
                            }

                            // The adapter is null on the first page and after every menu click,
                            // which sets it to null, so those cases build a fresh layout manager
                            // and adapter; later pages are appended to the existing one.
                            if (contentAdapter == null) {
                                //设置网格布局
                                final MetroGridLayoutManager manager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                                columnTvRecyclerView.setLayoutManager(manager);
                                //设置适配器
                                contentAdapter = new CoumnLoadMoreAdapter(App.getAppContext(), allResultList, true);
                                contentAdapter.setDatas(allResultList);
                                columnTvRecyclerView.setAdapter(contentAdapter);
                                contentAdapter.notifyDataSetChanged();


                            } else {
                                if (allResultList != null && allResultList.size() > 0) {
                                    // Appends this page to the grid and marks that more data may
                                    // follow.
                                    contentAdapter.appendDatas(categoryContent.getData().getPageDataList());
                                    columnTvRecyclerView.setHasMoreData(true);
                                } else {
                                    columnTvRecyclerView.setHasMoreData(false);
                                }
                            }

                            //设置分页加载监听
                            columnTvRecyclerView.setLoadingMore(false);
                            // Re-registered on each successful page, so the listener always
                            // carries the category name, id and type of the search that produced
                            // the grid now shown.
                            columnTvRecyclerView.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                                @Override
                                public boolean onLoadMore() {

                                    // pageIndex is increased before the request; if that page
                                    // fails or comes back empty, undoLoadMore restores it so the
                                    // next scroll retries the same page.
                                    if (pageIndex < allPage) {
                                        pageIndex++;
                                        SearchClassicContent(categoryName, categoryId, cateType);
                                        columnTvRecyclerView.setLoadingMore(true);
                                    } else {
                                        columnTvRecyclerView.setLoadingMore(false);
                                        ToastUtils.showToast("已经加载到底部");
                                    }

                                    // Returning false leaves loading state to the explicit
                                    // setLoadingMore calls above.
                                    return false;
                                }
                            });

                        } else if (pageIndex > 1) {
                            // An empty page after the first means the request ended nothing new,
                            // so the index increase is undone.
                            undoLoadMore();
                        } else {
                            column_text_tips.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A result code other than success undoes a pending load-more silently; a
                        // network failure below does the same and also shows a toast.
                        undoLoadMore();
                    }
                } else {
                    undoLoadMore();
                    ToastUtils.showToast("暂无数据");

                }

            }
        });

    }



    /**
     * Example: a failed request for page 3 sets pageIndex back to 2 so the next scroll asks for
     * page 3 again; a first-page failure changes nothing because pageIndex is already 1.
     */
    private void undoLoadMore() {
        if (pageIndex > 1) {
            pageIndex--;
            columnTvRecyclerView.setLoadingMore(false);
        }
    }

    private void setListener() {
        column_menu.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {

                // Resets all paging state before the new search: searchGeneration is increased
                // first so the new request captures the new value, and the adapter is dropped so
                // its first page rebuilds the grid.
                menuCurrentIndex = position;    //记录当前左侧菜单项的索引
                columnMenuListAdapter.changeSelectClassic(columnTitleList.get(position).getNav_name());
                column_select_bottom_icon.setVisibility(View.GONE);
                searchGeneration++;
                if (contentAdapter != null) {
                    contentAdapter = null;
                }

                columnTvRecyclerView.setLoadingMore(false);
                columnTvRecyclerView.setHasMoreData(true);
                pageIndex = 1;

                if (allResultList != null && allResultList.size() > 0) {
                    allResultList.clear();
                }

                if (saveAllResultList != null && saveAllResultList.size() > 0) {
                    saveAllResultList.clear();
                }

                // The name comes from position and the id from menuCurrentIndex, which hold the
                // same index here.
                SearchClassicContent(columnTitleList.get(position).getNav_name(), columnTitleList.get(menuCurrentIndex).getNav_id(), cloumnDataType);
            }
        });

        columnTvRecyclerView.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // Ignores clicks at positions with no entry in saveAllResultList.
                if (position >= saveAllResultList.size()) {
                    return;
                }
                intentDetails(saveAllResultList.get(position).getAsset_id(), saveAllResultList.get(position).getAsset_type());
            }
        });
    }

    // 按资源类型打开对应的详情页
    private void intentDetails(String assetId, String assetType) {
        Bundle bundle;
        // Types "0", "2" and "4" open a screen at once, passing the id and type; type "3" needs a
        // details request first to choose the screen; any other type only shows a toast.
        switch (assetType) {
            case "0":
                bundle = new Bundle();
                bundle.putString("assetId", assetId);
                bundle.putString("assetType", assetType);
                Intent intentVideo = new Intent(this, VideoDetailsActivity.class);
                intentVideo.putExtras(bundle);
                startActivity(intentVideo);
                break;
            case "3":
                getContentDetails(assetId, assetType);
                break;
            case "4":
                bundle = new Bundle();
                Intent intent = new Intent(this, PDFReadActivity.class);
                bundle.putString("assetId", assetId);
                bundle.putString("assetType", assetType);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "2":
                bundle = new Bundle();
                bundle.putString("assetId", assetId);
                bundle.putString("assetType", assetType);
                Intent intentBook = new Intent(this, BookReadActivity.class);
                intentBook.putExtras(bundle);
                startActivity(intentBook);
                break;
            default:
                ToastUtils.showToast("未知内容！");
                break;
        }
    }

    /**
     * Fetches one asset's details and opens ArtShowDetailsActivity when its d3d section has typed
     * "1", otherwise D3dDetailsActivity; a failed request, a non-success code or a missing d3d
     * section shows a toast instead.
     */
    private void getContentDetails(String contentId, String contentType) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.service.example:51317/api/data/asset", contentId, contentType, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long tag, String msg) {
                if (!success) {
                    ToastUtils.showToast("暂无详情");
                    return;
                }
                Gson gson = new Gson();

                ContentDetailsBean contentDetailsBean = gson.fromJson(msg, ContentDetailsBean.class);
                if (contentDetailsBean.getResultCode().equals("00000000") && contentDetailsBean.getData().getD3d() != null) {
                    detailsData = contentDetailsBean.getData();
                    String typed = detailsData.getD3d().getTyped();

                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", contentId);
                    bundle.putString("assetType", contentType);
                    // Adds a fixed source marker to the usual id and type extras.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the category name that SearchClassicContent published globally.
        Constant.Log_Third = "";
    }
}
