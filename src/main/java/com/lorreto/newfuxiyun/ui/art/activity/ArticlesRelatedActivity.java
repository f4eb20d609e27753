/*
 * Shows a paged grid of search results for tags passed in the launching intent, filtered by one of
 * four content columns picked from a side menu. Every request goes through getSearchResult, whose
 * callback appends the page to testList and lets getData rebuild the grid adapter.
 * Pull-to-refresh, endless scrolling and column clicks all reset or advance pageIndex and then
 * call it again. A requestGeneration counter shared by these paths drops late responses that
 * belong to an abandoned listing. Clicking a result opens a player, reader or detail screen chosen
 * by its asset type; one type needs a details request first.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.ui.activity.EndlessRecyclerOnScrollListener;
import com.lorreto.newfuxiyun.ui.activity.LoadMoreWrapper;
import com.lorreto.newfuxiyun.ui.art.adapter.ArticlesAdapter;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.book.adapter.LibraryMenuListAdapter;
import com.lorreto.newfuxiyun.ui.search.SearchActivity;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.ui.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

public class ArticlesRelatedActivity extends BaseActivity implements BaseFragment.FocusBorderHelper {


    private final String LOGTAG = ArticlesRelatedActivity.class.getSimpleName();

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Accumulated rows for every page loaded since the last reset. The adapter, the item click
     * handler and the scroll handler all read this list.
     */
    private List<SearchResultEntity.DataBean.PageDataListBean> testList = new ArrayList<>();

    /**
     * Rows from the most recent response only; getData copies them into testList.
     */
    private List<SearchResultEntity.DataBean.PageDataListBean> mSearchResultList;

    /**
     * Asset type sent with each search. It starts as "3", which matches the first menu entry that
     * getMenuList highlights.
     */
    String searchType = "3";

    /**
     * Menu labels in display order. setListener compares clicks against these exact strings to
     * choose searchType and spanCount, so a label renamed here but not there makes its click do
     * nothing.
     */
    private String[] columnName = {"文物字画", "视频", "电子书", "期刊"};


    private LoadMoreWrapper loadMoreWrapper;

    @BindView(R.id.no_recommend_result)
    LinearLayout no_recommend_result;

    @Override
    public int getLayoutId(){
        return R.layout.activity_articles_list;
    }

    LibraryMenuListAdapter columnMenuListAdapter;

    @BindView(R.id.recomm_column_menu)
    TvRecyclerView2 recomm_column_menu;

    List<RedData> columnTitleList;

    /**
     * pageRows is the request page size and pageIndex the 1-based page last requested. allPage is
     * the page count from the latest response, and spanCount the column count getData uses when it
     * builds the grid.
     */
    private int pageRows = 12;
    private int pageIndex = 1;
    private int allPage = 1;
    private int spanCount = 3;

    private List<String> dataList = new ArrayList<>();

    @BindView(R.id.btn_back)
    ImageView btn_back;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // searchTags must be read before getMenuList runs, because getMenuList starts the first
        // search with it.
        loadManager.showSuccess();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4DB6AC"));
        searchTags = getIntent().getExtras().getString("searchTags");
        getMenuList();
        setListener();
    }


    /**
     * getData sends message 0 after each rebuild. For pages after the first, this scrolls to about
     * the middle of the grown list, because getData attaches a fresh adapter and layout manager
     * each time. For example, with 24 rows after page 2 it scrolls to position 11. Returning false
     * lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                if(pageIndex != 1) {
                    recyclerView.scrollToPosition(testList.size()/2 - 1);
                }
            }
            return false;
        }
    });

    /**
     * Builds one RedData per column label and shows them in the menu with the first one
     * highlighted. It then issues the initial search for the default type.
     */
    private void getMenuList(){
        columnTitleList = new ArrayList<>();
        for (int i = 0; i < columnName.length; i++) {
            RedData redData = new RedData();
            redData.setNav_name(columnName[i]);
            columnTitleList.add(redData);
        }
        columnMenuListAdapter = new LibraryMenuListAdapter(App.getAppContext());
        columnMenuListAdapter.setDatas(columnTitleList);
        recomm_column_menu.setSpacingWithMargins(30, 10);
        recomm_column_menu.setAdapter(columnMenuListAdapter);
        columnMenuListAdapter.changeSelectClassic(columnTitleList.get(0).getNav_name());
        getSearchResult(searchTags);
    }

    String searchTags;
    /**
     * Incremented whenever the listing is reset, by a column click or a refresh. Each request
     * records the value current when it was sent.
     */
    private int requestGeneration;
    /**
     * 调用搜索接口
     */
    private void getSearchResult(String searchTags){
        // The callback compares this captured value with the current counter to see whether the
        // listing was reset in the meantime. For example, a request sent at generation 2 whose
        // reply arrives after a column click moved the counter to 3 returns without touching
        // testList.
        final int generation = requestGeneration;
        OkGoHttpUtils.getSearchForTags(this, "http://api.artcloud.example:51317/api/search/v1", searchTags, searchType, pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long flag, String response) {
                if (generation != requestGeneration) {
                    return;
                }
                SearchResultEntity searchResultEntity = new Gson().fromJson(response, SearchResultEntity.class);
                // Only a reply whose result code matches the expected code is used. Any other
                // reply leaves the list and page counters unchanged and shows nothing.
                if(searchResultEntity.getResultCode().equals("00000000")) {
                    mSearchResultList = searchResultEntity.getData().getPageDataList();
                    // The response's page size is stored as the total page count, which onLoadMore
                    // compares pageIndex against.
                    allPage = searchResultEntity.getData().getPageSize();
                    pageDataSize = searchResultEntity.getData().getPageDataSize();
                    getData(searchType);
                }
            }
        });
    }

    private int pageDataSize;

    /**
     * Appends the latest page to testList, then rebuilds the grid over the whole list with the
     * current spanCount. If the list is still empty after the append, it shows the no-result view
     * instead.
     */
    private void getData(String searchType) {
        for (int a = 0; a < mSearchResultList.size(); a++) {
          // Copies only the title, id, type, cover and the two access flags into new beans; other
          // fields of the response rows are not kept.
          SearchResultEntity.DataBean.PageDataListBean pageDataListBean = new SearchResultEntity.DataBean.PageDataListBean();
          pageDataListBean.setTitle(mSearchResultList.get(a).getTitle());
          pageDataListBean.setAsset_id(mSearchResultList.get(a).getAsset_id());
          pageDataListBean.setAsset_type(mSearchResultList.get(a).getAsset_type());
          pageDataListBean.setCover(mSearchResultList.get(a).getCover());
          pageDataListBean.setAllow_free(mSearchResultList.get(a).getAllow_free());
          pageDataListBean.setBind_vip(mSearchResultList.get(a).getBind_vip());
          testList.add(pageDataListBean);
        }
        if(testList.size()>0){
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            no_recommend_result.setVisibility(View.GONE);
            ArticlesAdapter simpleAdapter = new ArticlesAdapter(this, testList,searchType) {
                @Override
                public void onItemClick(int position) {
                    super.onItemClick(position);
                    String assetType = testList.get(position).getAsset_type();
                    String assetId = testList.get(position).getAsset_id();
                    // Routes by asset type: 0 and 1 open the video screen, 2, 5 and 7 the book
                    // reader, and 4 the PDF reader. Type 3 first fetches details to choose between
                    // the 2D and 3D viewers, and any other type is ignored.
                    switch (assetType) {
                        case "0"://视频
                        case "1":
                            Intent intent = new Intent();
                            intent.setClass(ArticlesRelatedActivity.this, VideoDetailsActivity.class);
                            intent.putExtra("assetId",assetId);
                            intent.putExtra("assetType",assetType);
                            startActivity(intent);
                            break;
                        case "2"://电子书
                        case "5":
                        case "7":
                            Intent intent_Book = new Intent(ArticlesRelatedActivity.this, BookReadActivity.class);
                            intent_Book.putExtra("assetId",assetId);
                            intent_Book.putExtra("assetType",assetType);
                            startActivity(intent_Book);
                            break;
                        case "3":
                            getContentDetails(assetId, assetType);
                            break;
                        case "4":
                            Intent intent_Pdf = new Intent(ArticlesRelatedActivity.this, PDFReadActivity.class);
                            intent_Pdf.putExtra("assetId",assetId);
                            intent_Pdf.putExtra("assetType",assetType);
                            startActivity(intent_Pdf);
                            break;
                        default:
                            break;
                    }
                }
            };
            loadMoreWrapper = new LoadMoreWrapper(simpleAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(loadMoreWrapper);

            // Sent as a message rather than run directly, so the scroll is handled after the new
            // adapter has been attached.
            handler.sendEmptyMessage(0);
              // The refresh and load-more listeners are installed only when the response reports
              // more than one page.
              if(allPage > 1) {
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Discards the loaded pages and requests page 1 again.
                        requestGeneration++;
                        testList.clear();
                        pageIndex = 1;
                        getSearchResult(searchTags);
                        // Notifying right after the clear makes the grid show an empty list until
                        // the new page arrives and getData rebuilds it.
                        loadMoreWrapper.notifyDataSetChanged();
                        // Stops the spinner after one second whether or not the reply has come
                        // back.
                        swipeRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != swipeRefreshLayout && swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }, 1000);
                    }
                });
                // Clears earlier scroll listeners first, because getData runs on every response
                // and would otherwise add one more listener per page.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                    @Override
                    public void onLoadMore() {
                        // Sets load state 1, then requests the next page only while pages remain.
                        // Once pageIndex reaches allPage it sets load state 2. For example, with
                        // allPage 3 and pageIndex 2, page 3 is requested and the state becomes 2.
                        loadMoreWrapper.setLoadState(1);
                        if (pageIndex < allPage) {
                            pageIndex++;
                            getSearchResult(searchTags);
                            if (pageIndex == allPage) {
                                pageIndex = allPage;
                                loadMoreWrapper.setLoadState(2);
                            }
                        }
                    }
                });
            }
        }else{
            // No rows at all: hides the grid and shows the empty-result view.
            swipeRefreshLayout.setVisibility(View.GONE);
            no_recommend_result.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only item clicks change the listing; the pre-select and select events just run the default
     * behaviour.
     */
    private void setListener(){
        recomm_column_menu.setOnItemListener(new SimpleOnItemListener2() {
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
                // Resets the list, the generation and the page before the new request. Replies for
                // the old column are then dropped, and the new column starts at page 1.
                if(testList!= null && testList.size() > 0) {
                    testList.clear();
                }
                requestGeneration++;
                pageIndex = 1;
                columnMenuListAdapter.changeSelectClassic(columnTitleList.get(position).getNav_name());
                // In menu order starting from the first label, the columns map to type 3 with 3
                // grid columns, type 0 with 3, type 2 with 5 and type 4 with 5. A label that
                // matches none of them changes the highlight but sends no request.
                if(columnTitleList.get(position).getNav_name().equals("视频")){
                    spanCount = 3;
                    searchType = "0";
                    getSearchResult(searchTags);
                }else if(columnTitleList.get(position).getNav_name().equals("电子书")){
                    spanCount = 5;
                    searchType = "2";
                    getSearchResult(searchTags);
                }else if(columnTitleList.get(position).getNav_name().equals("期刊")){
                    spanCount = 5;
                    searchType = "4";
                    getSearchResult(searchTags);
                }else if(columnTitleList.get(position).getNav_name().equals("文物字画")){
                    spanCount = 3;
                    searchType = "3";
                    getSearchResult(searchTags);
                }

            }
        });

    }

    /**
     * Bound through ButterKnife: back closes this screen, and search opens the search screen with
     * no extras.
     */
    @OnClick({R.id.btn_back,R.id.btn_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                Intent intent = new Intent(ArticlesRelatedActivity.this, SearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    ContentDetailsBean.DataBean detailsData;
    /**
     * Fetches the asset's details to learn its d3d typed value. A value of "1" opens the 2D art
     * viewer and any other value opens the 3D viewer; both get the id, the type and a fixed source
     * label in a bundle. A reply without the expected code shows a toast instead.
     */
    private void getContentDetails(String assedId, String assetype) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.artcloud.example:51317/api/data/asset", assedId, assetype, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long flag, String contentDetailsJson) {
                ContentDetailsBean contentDetailsBean = new Gson().fromJson(contentDetailsJson, ContentDetailsBean.class);
                if(contentDetailsBean.getResultCode().equals("00000000")) {
                    detailsData = contentDetailsBean.getData();
                    String avatar = detailsData.getD3d().getTyped();
                    Bundle bundle = new Bundle();
                    bundle.putString("assetId", assedId);
                    bundle.putString("assetType", assetype);
                    bundle.putString("source", "非雅昌");
                    Intent intent = new Intent();
                    if (avatar.equals("1")) {//二维图片
                        intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {//三维图片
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
