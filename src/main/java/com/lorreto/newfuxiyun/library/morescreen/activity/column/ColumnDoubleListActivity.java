/*
 * Shows a three-pane browser: a first-level category column, a second-level column and a paged
 * content grid, each a TvRecyclerView2. Loading runs as a chain. getMenuList1 fetches the first
 * level and passes its first entry's id to getMenuList2. That response fills the second column and
 * starts SearchContent for its first entry, and focusing an item in the first column restarts
 * getMenuList2. The menuSerial and contentSerial counters are shared between requests and their
 * callbacks, so a response that arrives after a newer request has started is dropped. The paging
 * state in pageIndex, allPage and pageRows is shared between SearchContent and the load-more
 * listener it installs.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.column;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.column.adapter.ColumnContentListAdapter;
import com.lorreto.newfuxiyun.library.morescreen.adapter.million.MillionBooksAdapter;
import com.lorreto.newfuxiyun.library.morescreen.adapter.million.MillionLevel2Adapter;
import com.lorreto.newfuxiyun.library.morescreen.bean.ColumnContentList;
import com.lorreto.newfuxiyun.library.morescreen.bean.ColumnListBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.List;

public class ColumnDoubleListActivity extends BaseActivity {

    @BindView(R.id.million_books_column)
    TvRecyclerView2 millionBooksColumn;
    @BindView(R.id.million_books_column2)
    TvRecyclerView2 millionBooksColumn2;
    @BindView(R.id.million_books_content)
    TvRecyclerView2 millionBooksContent;

    /**
     * Page count from the last content response; the load-more listener stops requesting once
     * pageIndex reaches it.
     */
    private int allPage = 1;
    /**
     * Number of items asked for in each content request.
     */
    private int pageRows = 5;
    private int pageIndex = 1;
    /**
     * Bumped by every getMenuList2 call. A callback only proceeds if its captured value still
     * matches, so when focus moves quickly across first-level items only the last response is
     * applied.
     */
    private int menuSerial = 0;
    /**
     * Bumped only when a new second-level list replaces the old one. SearchContent captures it
     * without bumping, so load-more pages of the same list pass the check, while late pages for a
     * replaced list are ignored.
     */
    private int contentSerial = 0;
    MillionBooksAdapter millionBooksAdapter;
    MillionLevel2Adapter millionLevel2BooksAdapter;
    ColumnContentListAdapter homeContentAdapter;

    List<ColumnListBean.DataBean.ChildrenBean> childrenBeans;
    List<ColumnListBean.DataBean.ChildrenBean> level2ChildrenBeans;
    /**
     * Items of the first content page, kept so they can be cleared when the second-level list
     * changes.
     */
    List<ColumnContentList.DataBean.PageDataListBean> pageDataList;

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        getMenuList1();
        setListener();
    }

    private void getMenuList1() {
        // This request carries no serial check because it is sent only once, from initViews.
        LibraryOkGoHttpUtils.getCateList("648131349462519842", new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long errcode, String json) {
                ColumnListBean columnListBean = new Gson().fromJson(json, ColumnListBean.class);
                if (columnListBean.getResultCode().equals("00000000")) {
                    // Only the first data node's children are used. The response must hold at
                    // least one data node with at least one child, since get(0) is read without a
                    // size check.
                    childrenBeans = columnListBean.getData().get(0).getChildren();
                    Constants.Log_First = childrenBeans.get(0).getLabel();
                    millionBooksAdapter = new MillionBooksAdapter(App.getAppContext());
                    millionBooksAdapter.setDatas(childrenBeans);
                    millionBooksColumn.setSpacingWithMargins(10, 10);
                    millionBooksColumn.setAdapter(millionBooksAdapter);
                    millionBooksAdapter.notifyDataSetChanged();
                    // Loads the second level for the first first-level entry, matching the item
                    // that starts out focused.
                    getMenuList2(childrenBeans.get(0).getCategoryId());
                } else {
                    ToastUtils.showToast("暂无分类数据");
                }
            }
        });
    }

    private void getMenuList2(String categoryId) {
        // The pre-increment gives this call its own serial value, and the callback compares
        // against it.
        final int serial = ++menuSerial;
        LibraryOkGoHttpUtils.getCateList(categoryId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long errcode, String json) {
                if (serial != menuSerial) {
                    return;
                }
                ColumnListBean columnListBean = new Gson().fromJson(json, ColumnListBean.class);
                if (columnListBean.getResultCode().equals("00000000")) {
                    // An empty data list leaves the second column and the content grid as they
                    // were.
                    if (columnListBean.getData().size() > 0) {
                        level2ChildrenBeans = columnListBean.getData().get(0).getChildren();
                        Constants.Log_Seconed = level2ChildrenBeans.get(0).getLabel();
                        millionLevel2BooksAdapter = new MillionLevel2Adapter(App.getAppContext());
                        millionLevel2BooksAdapter.setDatas(level2ChildrenBeans);
                        Constants.Log_Seconed = level2ChildrenBeans.get(0).getLabel();
                        millionBooksColumn2.setSpacingWithMargins(10, 10);
                        millionBooksColumn2.setAdapter(millionLevel2BooksAdapter);
                        // Clearing the list and dropping the adapter sends the next content
                        // response down the first-page branch, so it builds a fresh adapter
                        // instead of appending to the old category's items.
                        if (pageDataList != null && pageDataList.size() > 0) {
                            pageDataList.clear();
                            if (homeContentAdapter != null) {
                                homeContentAdapter.notifyDataSetChanged();
                                homeContentAdapter = null;
                            }
                        }
                        // Loads content for the first second-level entry, starting from the first
                        // page.
                        pageIndex = 1;
                        // Bumping before the request makes responses still in flight for the
                        // previous list, load-more pages included, fail the serial check.
                        contentSerial++;
                        SearchContent(0);
                    }
                } else {
                    ToastUtils.showToast("暂无分类数据");
                }
            }
        });
    }

    private void SearchContent(int nowId) {
        // Reads the current value without incrementing, so every page of one second-level list
        // shares a serial.
        final int serial = contentSerial;
        // The category id is read from level2ChildrenBeans when the request is sent. pageIndex
        // selects the page; it is 1 right after a list change.
        LibraryOkGoHttpUtils.searchColumnDataToCategoryId(App.getAppContext(), "api/search/v1", level2ChildrenBeans.get(nowId).getCategoryId(), pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long errcode, String json) {
                if (serial != contentSerial) {
                    return;
                }
                ColumnContentList columnlist = new Gson().fromJson(json, ColumnContentList.class);
                if (columnlist.getResultCode().equals("00000000")) {
                    // Example: allPage = 3. Load more moves pageIndex 1→2, then 2→3, and at 3 the
                    // listener only clears the loading flag.
                    allPage = columnlist.getData().getPageSize();
                    // A null adapter means this is the first page for the current list.
                    if (homeContentAdapter == null) {
                        pageDataList = columnlist.getData().getPageDataList();
                        homeContentAdapter = new ColumnContentListAdapter(App.getAppContext());
                        millionBooksContent.setSpacingWithMargins(25, 25);
                        homeContentAdapter.setDatas(pageDataList);
                        millionBooksContent.setAdapter(homeContentAdapter);
                    } else {
                        // An empty page ends loading by turning off has-more.
                        if (columnlist.getData().getPageDataList().size() > 0) {
                            homeContentAdapter.appendDatas(columnlist.getData().getPageDataList());
                            millionBooksContent.setHasMoreData(true);
                        } else {
                            millionBooksContent.setHasMoreData(false);
                        }
                    }
                    millionBooksContent.setLoadingMore(false);
                    // The listener is reinstalled after every response, replacing the previous
                    // one. It always reloads entry 0 of the second level.
                    millionBooksContent.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                        @Override
                        public boolean onLoadMore() {
                            if (pageIndex < allPage) {
                                pageIndex++;
                                SearchContent(0);
                                millionBooksContent.setLoadingMore(true);
                            } else {
                                millionBooksContent.setLoadingMore(false);
                            }
                            return false;
                        }
                    });
                } else {
                    ToastUtils.showToast("暂无数据");
                }
            }
        });
    }

    private void setListener() {
        millionBooksColumn.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Moves the focus border onto the newly focused first-level item.
                onMoveFocusBorder(itemView, 1.0F, 0);
                // 首位滑动校正
                if (position <= 4) {
                    millionBooksColumn.smoothScrollToPositionWithOffset(0, 0);
                }
                // Selection by focus, not a click, reloads the second level. Each focus move
                // therefore sends a request, and menuSerial keeps only the last one.
                getMenuList2(childrenBeans.get(position).getCategoryId());
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
            }

        });

        millionBooksColumn2.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // 首位滑动校正
                if (position <= 4) {
                    millionBooksColumn2.smoothScrollToPositionWithOffset(0, 0);
                }

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
            }

        });
        millionBooksContent.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.0F, 0);
                // 首位滑动校正
                if (position <= 2) {
                    millionBooksContent.smoothScrollToPositionWithOffset(0, 0);
                }

            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
            }

        });
    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_million_books;
    }
}
