/*
 * Shows a three-column TV book browser: a first-level category list, a second-level list and a
 * paged content grid, with data from getCateList and searchChaoXingColumnData parsed by Gson.
 * initView picks the navigation id from Constants.areaSource, then getMenuList1 loads level one
 * and chains to getMenuList2 for its first item, which calls SearchContent for the first level-two
 * item. Clicks on either menu clear the content state (list, adapter, pageIndex, loading flags)
 * before refetching, so SearchContent finds a null adapter and builds a fresh grid instead of
 * appending. Further pages come from the load-more listener that each successful content response
 * installs. Key listeners steer focus between the three lists.
 */
package com.lorreto.newfuxiyun.library.morescreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.adapter.million.ChaoXingContentListAdapter;
import com.lorreto.newfuxiyun.library.morescreen.adapter.million.MillionBooksAdapter;
import com.lorreto.newfuxiyun.library.morescreen.adapter.million.MillionLevel2Adapter;
import com.lorreto.newfuxiyun.library.morescreen.bean.ChaoXingContentBean;
import com.lorreto.newfuxiyun.library.morescreen.bean.ColumnListBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.List;

/**
 * 百万图书 fragment
 */
public class MillionBooksFragment extends BaseFragment {
    @BindView(R.id.million_books_column)
    TvRecyclerView2 millionBooksColumn;//一级菜单
    @BindView(R.id.million_books_column2)
    TvRecyclerView2 millionBooksColumn2;//二级菜单
    @BindView(R.id.million_books_content)
    TvRecyclerView2 millionBooksContent;//内容列表
    @BindView(R.id.searchResult_tips)
    LinearLayout searchResultTips;
    //菜单和内容适配器
    MillionBooksAdapter millionBooksAdapter;//一级菜单
    MillionLevel2Adapter millionLevel2BooksAdapter;//二级菜单
    ChaoXingContentListAdapter chaoXingContentListAdapter;//内容
    //菜单数据
    List<ColumnListBean.DataBean.ChildrenBean> childrenBeans;//一级菜单数据
    List<ColumnListBean.DataBean.ChildrenBean> level2ChildrenBeans;//二级菜单数据
    List<ChaoXingContentBean.DataBean.PageDataListBean> chaoXingPageDataList;//内容列表
    /**
     * Set only by a first-level click; the key handlers use it to re-mark the selection when focus
     * leaves right, and to scroll back to it when focus returns left.
     */
    private int menuCurrentIndex = 0;//一级当前选中的item Index
    /**
     * Chooses which second-level address the load-more listener fetches, so paging follows the
     * last clicked second-level item; reset to 0 on a first-level click because getMenuList2 then
     * loads the first second-level item.
     */
    private int level2MenuCurrentIndex = 0;//二级当前选中的item Index
    /**
     * Starts at 1 and is overwritten by getPageSize() of every successful content response; it
     * serves only as the upper bound for pageIndex in onLoadMore.
     */
    private int allPage = 1; //总页码
    /**
     * Rebuilt from pageIndex and pageRows on every SearchContent call.
     */
    private String requestParam;//获取内容列表的分页参数
    private int pageRows = 12;
    /**
     * 1-based page number; reset to 1 whenever a new list starts (menu click or getMenuList2) and
     * incremented only in onLoadMore.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_million_books;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Constants.Log_First = "百万图书";
        loadManager.showSuccess();
        millionBooksColumn.requestFocus();
        // ChaoXingNavId is shared static state; for any other areaSource it keeps whatever value
        // it already had, and getMenuList1 requests with that value.
        if (Constants.areaSource.equals("0851")) {
            //贵阳
            Constants.ChaoXingNavId = "665213612733894676";
        } else if (Constants.areaSource.equals("0931")) {
            //兰州
            Constants.ChaoXingNavId = "737705955847966723";
        } else if (Constants.areaSource.equals("022")) {
            //天津
            Constants.ChaoXingNavId = "未定";
        }
        // The menus fill in asynchronously; setListener registers every listener at once, before
        // any response has arrived.
        getMenuList1(); //获取一级菜单
        setListener();
    }

    @Override
    protected void onStateRefresh() {

    }

    /**
     * 获得一级菜单
     */
    private void getMenuList1() {
        // If success is false nothing is shown; a non-matching result code or empty data shows a
        // toast instead.
        LibraryOkGoHttpUtils.getCateList(Constants.ChaoXingNavId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long code, String json) {
                if (success) {
                    ColumnListBean columnListBean = new Gson().fromJson(json, ColumnListBean.class);
                    if (columnListBean.getResultCode().equals("00000000") && columnListBean.getData() != null && columnListBean.getData().size() > 0) {
                        // Only the children of the first data entry become first-level items.
                        childrenBeans = columnListBean.getData().get(0).getChildren();
                        if (childrenBeans != null && childrenBeans.size() > 0) {
                            // Records the label of the first item, whose second level is requested
                            // on the next line.
                            Constants.Log_Seconed = childrenBeans.get(0).getLabel();
                            millionBooksAdapter = new MillionBooksAdapter(App.getAppContext());
                            millionBooksAdapter.setDatas(childrenBeans);
                            millionBooksColumn.setSpacingWithMargins(10, 10);
                            millionBooksColumn.setAdapter(millionBooksAdapter);
                            millionBooksAdapter.notifyDataSetChanged();
                            getMenuList2(childrenBeans.get(0).getCategoryId());
                        }
                    } else {
                        ToastUtils.showToast("暂无分类数据");
                    }
                }
            }
        });
    }

    /**
     * 获得二级菜单
     */
    private void getMenuList2(String categoryId) {
        // Resets the content state before the request so that SearchContent, answering later,
        // finds a null adapter and replaces the grid rather than appending to the previous
        // category's items.
        if (chaoXingPageDataList != null && chaoXingPageDataList.size() > 0) {
            chaoXingPageDataList.clear();
        }
        if (chaoXingContentListAdapter != null) {
            chaoXingContentListAdapter.notifyDataSetChanged();
            chaoXingContentListAdapter = null;
        }
        // Clears a pending load-more and re-enables paging, so a list that had reached its last
        // page can page again.
        millionBooksContent.setLoadingMore(false);
        millionBooksContent.setHasMoreData(true);
        pageIndex = 1;
        LibraryOkGoHttpUtils.getCateList(categoryId, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long code, String json) {
                if (success) {
                    ColumnListBean columnListBean = new Gson().fromJson(json, ColumnListBean.class);
                    // A matching result code with empty data or no children changes nothing and
                    // shows no toast.
                    if (columnListBean.getResultCode().equals("00000000")) {
                        if (columnListBean.getData() != null && columnListBean.getData().size() > 0) {
                            level2ChildrenBeans = columnListBean.getData().get(0).getChildren();
                            if (level2ChildrenBeans != null && level2ChildrenBeans.size() > 0) {
                                // Log_First and Log_Third both take the first second-level label.
                                Constants.Log_First = level2ChildrenBeans.get(0).getLabel();
                                millionLevel2BooksAdapter = new MillionLevel2Adapter(App.getAppContext());
                                millionLevel2BooksAdapter.setDatas(level2ChildrenBeans);
                                Constants.Log_Third = level2ChildrenBeans.get(0).getLabel();
                                millionBooksColumn2.setSpacingWithMargins(10, 10);
                                millionBooksColumn2.setAdapter(millionLevel2BooksAdapter);
                                // Loads content for the first second-level item, which is why a
                                // first-level click resets level2MenuCurrentIndex to 0.
                                SearchContent(level2ChildrenBeans.get(0).getAddress());
                            }
                        }
                    } else {
                        ToastUtils.showToast("暂无分类数据");
                    }
                }
            }
        });
    }

    /**
     * 获得栏目内容数据
     */
    private void SearchContent(String level1CatId) {
        // With a blank address no request is made, and the grid and tips keep their previous
        // state.
        if (TextUtils.isEmpty(level1CatId)) { //栏目地址不能为空
            return;
        }
        // Example: with pageIndex 2 and pageRows 12, area "0851" sends "/2/12" and every other
        // area sends "2/12".
        if (Constants.areaSource.equals("0851")) {
            requestParam = "/" + pageIndex + "/" + pageRows;
        } else {
            requestParam = pageIndex + "/" + pageRows;
        }
        LibraryOkGoHttpUtils.searchChaoXingColumnData(App.getAppContext(), level1CatId, requestParam, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long code, String json) {
                Log.e("百万图书", "onCallBack: " + json);
                if (success) {
                    ChaoXingContentBean contentBean = new Gson().fromJson(json, ChaoXingContentBean.class);
                    if (contentBean.getResultCode().equals("00000000")) {
                        // allPage is taken from every successful response, including appended
                        // pages.
                        allPage = contentBean.getData().getPageSize();//总页码
                        // A null adapter means a new list (cleared by a menu click or
                        // getMenuList2); a non-null adapter means this response is a further page
                        // from onLoadMore.
                        if (chaoXingContentListAdapter == null) {
                            chaoXingPageDataList = contentBean.getData().getPageDataList();
                            // An empty first page hides the grid and shows searchResultTips
                            // instead.
                            if (chaoXingPageDataList.size() > 0) {
                                searchResultTips.setVisibility(View.GONE);
                                millionBooksContent.setVisibility(View.VISIBLE);
                                chaoXingContentListAdapter = new ChaoXingContentListAdapter(App.getAppContext());
                                millionBooksContent.setSpacingWithMargins(25, 25);
                                chaoXingContentListAdapter.setDatas(chaoXingPageDataList);
                                millionBooksContent.setAdapter(chaoXingContentListAdapter);
                                // Scrolls back to the first item so a new category starts at its
                                // top.
                                millionBooksContent.smoothScrollToPosition(0);
                            } else {
                                millionBooksContent.setVisibility(View.GONE);
                                searchResultTips.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // In the append branch, an empty current list stops paging. An empty
                            // further page also stops paging.
                            if (chaoXingPageDataList.size() > 0) {
                                if (contentBean.getData().getPageDataList().size() > 0) {
                                    // Further pages go to the existing adapter through
                                    // appendDatas; chaoXingPageDataList is not reassigned here.
                                    chaoXingContentListAdapter.appendDatas(contentBean.getData().getPageDataList());
                                    millionBooksContent.setHasMoreData(true);
                                } else {
                                    millionBooksContent.setHasMoreData(false);
                                }
                            } else {
                                millionBooksContent.setHasMoreData(false);
                            }
                        }
                        // Ends the loading state that onLoadMore set, whichever branch ran above.
                        millionBooksContent.setLoadingMore(false);
                        //加载更多数据
                        millionBooksContent.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                            @Override
                            public boolean onLoadMore() {
                                //加载更多数据
                                if (pageIndex < allPage) {
                                    pageIndex++;
                                    if (level2ChildrenBeans != null && level2ChildrenBeans.size() > 0) {
                                        SearchContent(level2ChildrenBeans.get(level2MenuCurrentIndex).getAddress());
                                        // Set after the request is issued; the response clears it
                                        // again.
                                        millionBooksContent.setLoadingMore(true);
                                    }
                                } else {
                                    millionBooksContent.setLoadingMore(false);
                                }
                                return false;
                            }
                        });
                    } else {
                        // A non-matching result code hides the grid and shows the tips; the
                        // load-more listener from an earlier response stays in place.
                        millionBooksContent.setVisibility(View.GONE);
                        searchResultTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    millionBooksContent.setVisibility(View.GONE);
                    searchResultTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setListener() {
        // Returning true consumes the key, so LEFT at the first-level list's border goes nowhere;
        // false lets the default focus move go ahead.
        millionBooksColumn.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return true;
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        break;
                    case View.FOCUS_RIGHT:
                        // Marks the last clicked item (menuCurrentIndex), not focusPosition, as
                        // focus moves right to the second level.
                        millionBooksAdapter.changeSelected(menuCurrentIndex);
                        millionBooksColumn2.smoothScrollToPosition(0, true);
                        break;
                }
                return false;
            }
        });
        millionBooksColumn2.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                switch (direction) {
                    case View.FOCUS_LEFT:
                        // Scrolls the first-level list to the last clicked item so focus returns
                        // to it.
                        millionBooksColumn.smoothScrollToPosition(menuCurrentIndex, true);
                        break;
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        break;
                    case View.FOCUS_RIGHT:
                        // Re-marks the last clicked second-level item as focus moves into the
                        // content grid, which is scrolled to its start.
                        millionLevel2BooksAdapter.changeSelected(level2MenuCurrentIndex);
                        millionBooksContent.smoothScrollToPosition(0, true);
                        break;
                }
                return false;
            }
        });
        millionBooksContent.setOnInBorderKeyEventListener(new TvRecyclerView2.OnInBorderKeyEventListener() {
            @Override
            public boolean onInBorderKeyEvent(int direction, int focusPosition, KeyEvent event) {
                switch (direction) {
                    // LEFT and UP out of the grid both call setFocusVisiable(false); neither
                    // consumes the key.
                    case View.FOCUS_LEFT:
                    case View.FOCUS_UP:
                        setFocusVisiable(false);
                        break;
                }
                return false;
            }
        });
        /*
          一级菜单
         */
        millionBooksColumn.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
                // Sets the item's menu_title_rl background to transparent.
                itemView.findViewById(R.id.menu_title_rl).setBackgroundResource(R.color.transparent);
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // The index is stored before the reset, so the key handlers already use the new
                // selection.
                menuCurrentIndex = position;
                millionBooksAdapter.changeSelected(position);
                //点击清除之前的数据
                //清空全部数据
                if (chaoXingPageDataList != null && chaoXingPageDataList.size() > 0) {
                    chaoXingPageDataList.clear();
                }
                if (chaoXingContentListAdapter != null) {
                    chaoXingContentListAdapter.notifyDataSetChanged();
                    chaoXingContentListAdapter = null;
                }
                millionBooksContent.setLoadingMore(false);
                millionBooksContent.setHasMoreData(true);
                pageIndex = 1;
                // The second-level list is reloaded from its first item, so the stored
                // second-level index must match it.
                level2MenuCurrentIndex = 0;
                if (childrenBeans != null && childrenBeans.size() > 0) {
                    // getMenuList2 repeats the content reset itself before requesting.
                    getMenuList2(childrenBeans.get(position).getCategoryId());
                    Constants.Log_Seconed = childrenBeans.get(position).getLabel();
                }
                if (Constants.BIND_MORESCREEN) {
                    // Sends "1" to mark a first-level click; the second-level handler sends "2".
                    MorescreenFun.morescreenDoubleZhuanTi("002", true, "1", position, "一级菜单");
                }
            }

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {

            }
        });
        /*
         二级菜单
         */
        millionBooksColumn2.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
                itemView.findViewById(R.id.menu_title_rl).setBackgroundResource(R.color.transparent);
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // Stored so that onLoadMore keeps paging the clicked item's address.
                level2MenuCurrentIndex = position;
                millionLevel2BooksAdapter.changeSelected(position);
                //点击清除之前的数据
                //清空全部数据
                if (chaoXingPageDataList != null && chaoXingPageDataList.size() > 0) {
                    chaoXingPageDataList.clear();
                }
                if (chaoXingContentListAdapter != null) {
                    chaoXingContentListAdapter.notifyDataSetChanged();
                    chaoXingContentListAdapter = null;
                }
                millionBooksContent.setLoadingMore(false);
                millionBooksContent.setHasMoreData(true);
                pageIndex = 1;
                if (level2ChildrenBeans != null && level2ChildrenBeans.size() > 0) {
                    if (position < 0) {//position小于0时进行过滤
                        return;
                    }
                    // Starts a fresh first page, because the adapter was nulled and pageIndex
                    // reset above.
                    SearchContent(level2ChildrenBeans.get(position).getAddress());
                    Constants.Log_Third = level2ChildrenBeans.get(position).getLabel();
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreenDoubleZhuanTi("002", true, "2", position, "二级菜单");
                    }
                }
            }

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {

            }

        });
        /*
          内容列表
         */
        millionBooksContent.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                View view = itemView.findViewById(R.id.iv_list_item_icon);
                onMoveFocusBorder(view, 1f, 10f);
                // Selecting any of the first three items scrolls the grid back to offset 0.
                if (position <= 2) {
                    millionBooksContent.smoothScrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                if (Constants.BIND_MORESCREEN) {
                    // When BIND_MORESCREEN is set, the same id and type "6" are sent before the
                    // detail screen opens.
                    MorescreenFun.morescreenDetails("105", chaoXingPageDataList.get(position).getBasic_title_url(), "6");
                }
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                // BookDetailActivity receives the item's basic_title_url as assetId and "6" as
                // assetType.
                intent.putExtra("assetId", chaoXingPageDataList.get(position).getBasic_title_url());
                intent.putExtra("assetType", "6");
                startActivity(intent);
            }
        });
        millionBooksContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus border is visible only while the content grid has focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }
}
