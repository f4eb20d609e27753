/*
 * Shows the signed-in user's history records or favorite records in a TV grid. A four-item menu
 * filters both lists by asset type, and the grid loads more pages as the user scrolls. Items can
 * be deleted one at a time, a whole list can be cleared, and a tap on an item opens its detail
 * screen. selectPosition decides whether history (0) or favorites (1) is active. Switching tabs or
 * menu items resets pageIndex and nulls the active adapter, so the next response rebuilds the grid
 * from page 1. When Constants.BIND_MORESCREEN is set, almost every user action is also reported
 * through MorescreenFun with a numeric action code.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorreto.library3.view.CleanRecordsDialog;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.book.BookDetailActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter.AllCollectRecordsAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter.HistoryRecordsAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter.UserRecordMenuAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.VideoDetailsActivity;
import com.lorreto.newfuxiyun.bean.AllCollectBean;
import com.lorreto.newfuxiyun.bean.HisRecordsBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.MD5Utils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户records
 */
public class UserRecordsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Left-hand menu with one entry per label in assetType; the selected position picks the type
     * code sent with every record request.
     */
    @BindView(R.id.tv_user_records_menu)
    TvRecyclerView2 trvUserRecords;
    /**
     * Single grid shared by both tabs; its adapter is swapped between HistoryRecordsAdapter and
     * AllCollectRecordsAdapter when the tab changes.
     */
    @BindView(R.id.column_content_list)
    TvRecyclerView2 columnContentList;
    @BindView(R.id.history_record)
    TextView historyRecord;
    @BindView(R.id.collect_record)
    TextView collectRecord;
    /**
     * Asks for confirmation, then clears every record of the active tab.
     */
    @BindView(R.id.clean_record)
    Button cleanRecord;
    /**
     * Toggles delete mode on and off; its label switches between "删除" and "取消".
     */
    @BindView(R.id.delete_record)
    Button deleteRecord;
    @BindView(R.id.btn_back)
    Button btn_back;
    /**
     * Passed to changeSelected once when the menu is built; nothing in this class changes it, so
     * the first menu entry starts selected.
     */
    private int currentIndex = 0;
    /**
     * Read from the "tabIndex" extra: 0 opens the history tab, and any other value opens the
     * favorites tab.
     */
    private int currentMenuIndex = 0;
    private int menuCurrentIndex = 0;
    UserRecordMenuAdapter userRecordMenuAdapter;
    private List<String> recordMenuList;
    private List<String> userMenuList;
    /**
     * While true, a click on a grid item deletes that record instead of opening its detail screen.
     */
    private boolean isDelete = false;
    /**
     * Server type code for the history list, set from the menu position: 0→"0", 1→"1", 2→"2",
     * 3→"6".
     */
    private String historyType = "0";
    /**
     * Same mapping as historyType, but used for the favorites list.
     */
    private String collectType = "0";
    private String[] recordsType = {"历史记录", "收藏记录"};
    /**
     * Menu labels; the index of each label is the menu position that the click handler maps to a
     * type code.
     */
    private String[] assetType = {"视频", "有声书", "电子书", "百万图书"};
    private HistoryRecordsAdapter mHistoryRecordsAdapter;
    /**
     * Items of the history list; grid clicks look up the clicked record in it by adapter position.
     */
    List<HisRecordsBean.DataBean.PageDataListBean> pageDataListBeans;
    private AllCollectRecordsAdapter allCollectRecordsAdapter;
    /**
     * Items of the favorites list, looked up by position the same way as pageDataListBeans.
     */
    List<AllCollectBean.DataBean.PageDataListBean> collectPageDataListBeans;
    @BindView(R.id.searchResult_tips)
    LinearLayout searchResultTips;
    @BindView(R.id.searchResult_tips_img)
    ImageView searchResultTipsImg;
    @BindView(R.id.searchResult_tips_txt)
    TextView searchResultTipsTxt;
    /**
     * Upper bound for pageIndex, taken from getPageSize() in each successful response; load-more
     * stops once pageIndex reaches it.
     */
    private int allPage = 1;
    /**
     * Number of records asked for per request.
     */
    private int pageRows = 12;
    /**
     * 1-based page number sent with the next request; every tab switch, menu switch or clear sets
     * it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Active tab, 0 for history and 1 for favorites. Response callbacks check it, so a reply for
     * the tab the user has already left is dropped.
     */
    private int selectPosition;
    /**
     * Counts presses of the delete button; an odd count means delete mode is on. Tab and menu
     * switches reset it to 0, so the next press turns delete mode on again.
     */
    int clickCount = 0;
    private String currentAssetId;
    private String currentAssetType;
    /**
     * Set on each favorites-delete response: true only when resultCode and resultMsg both report
     * success.
     */
    boolean isCanceled = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_records;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Marks the page as loaded right away; an empty or failed list is shown through
        // searchResultTips instead.
        loadManager.showSuccess();
        currentMenuIndex = getIntent().getIntExtra("tabIndex", 0);

        historyRecord.setOnClickListener(this);
        collectRecord.setOnClickListener(this);
        cleanRecord.setOnClickListener(this);
        deleteRecord.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        // Listeners are attached before getMenuList sends the first request, so grid clicks are
        // handled as soon as the first page is shown.
        setListener();
        getMenuList();
    }

    /**
     * Fills the menu from assetType and selects its first entry. It then sets up the tab chosen by
     * currentMenuIndex and requests page 1 of that tab with type "0".
     */
    private void getMenuList() {
        userMenuList = new ArrayList<>();
        for (int i = 0; i < assetType.length; i++) {
            userMenuList.add(i, assetType[i]);
        }
        userRecordMenuAdapter = new UserRecordMenuAdapter(App.getAppContext());
        userRecordMenuAdapter.setDatas(userMenuList);
        // Shares the selected menu label through a static field; the menu click handler updates it
        // each time the selection changes.
        Constants.Log_Seconed = userMenuList.get(0);
        trvUserRecords.setSpacingWithMargins(10, 10);
        trvUserRecords.setAdapter(userRecordMenuAdapter);
        // currentIndex is 0 here, so "视频" is highlighted, which matches the initial type code "0".
        userRecordMenuAdapter.changeSelected(currentIndex);

        // Both branches set selectPosition before sending the request, because the callback drops
        // any response whose tab is not the selected one.
        if (currentMenuIndex == 0) {
            searchResultTipsTxt.setText("暂无历史记录");
            selectPosition = 0;
            historyRecord.requestFocus();
            historyRecord.setBackgroundResource(R.drawable.library_focused);
            collectRecord.setBackgroundResource(R.color.transparent);
            // Every call in this class passes "1" as the first argument and an empty title.
            getHisRecordData("1", historyType, "");
        } else {
            searchResultTipsTxt.setText("暂无收藏记录");
            selectPosition = 1;
            collectRecord.requestFocus();
            historyRecord.setBackgroundResource(R.color.transparent);
            collectRecord.setBackgroundResource(R.drawable.library_focused);
            getCollectRecordData("1", collectType, "");
        }

    }

    /**
     * Requests one page of history records (pageRows rows at pageIndex) for the given type code.
     * The first reply after a reset builds the layout manager and adapter. Later replies append to
     * the existing adapter. Every successful reply updates allPage and installs the load-more
     * listener again.
     */
    private void getHisRecordData(String test, String recordtype, String title) {
        LibraryOkGoHttpUtils.getHis(test, recordtype, title, pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSucceed, long code, String json) {
                Log.e("获取历史记录", "获取收藏记录: " + json);
                // If isSucceed is false or the user has switched to favorites, nothing on screen
                // changes.
                if (isSucceed && selectPosition == 0) {
                    HisRecordsBean hisRecordsBean = new Gson().fromJson(json, HisRecordsBean.class);
                    // Both the result code and the message must match; any other combination shows
                    // the empty tip.
                    if (hisRecordsBean.getResultCode().equals("00000000") && hisRecordsBean.getResultMsg().equals("SUCCESS")) {
                        allPage = hisRecordsBean.getData().getPageSize();
                        // A null adapter means this is the first page since the last reset, so the
                        // grid is rebuilt instead of appended to.
                        if (mHistoryRecordsAdapter == null) {

                            // 360 / 6 evaluates to 60 and is passed to the grid layout manager
                            // together with vertical orientation.
                            MetroGridLayoutManager manager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 360 / 6);
                            columnContentList.setLayoutManager(manager);

                            pageDataListBeans = hisRecordsBean.getData().getPageDataList();
                            // An empty first page leaves the adapter null and shows the "no
                            // records" tip in place of the grid.
                            if (pageDataListBeans.size() > 0) {
                                searchResultTips.setVisibility(View.GONE);
                                columnContentList.setVisibility(View.VISIBLE);
                                columnContentList.setSpacingWithMargins(10, 25);
                                mHistoryRecordsAdapter = new HistoryRecordsAdapter(UserRecordsActivity.this, pageDataListBeans);
                                mHistoryRecordsAdapter.setDatas(pageDataListBeans);
                                columnContentList.setAdapter(mHistoryRecordsAdapter);
                                mHistoryRecordsAdapter.notifyDataSetChanged();
                            } else {
                                searchResultTips.setVisibility(View.VISIBLE);
                                columnContentList.setVisibility(View.GONE);
                            }
                        } else {
                            // A later page with items is appended and more pages stay allowed; an
                            // empty later page tells the grid there is nothing more to load.
                            if (hisRecordsBean.getData().getPageDataList().size() > 0) {
                                mHistoryRecordsAdapter.appendDatas(hisRecordsBean.getData().getPageDataList());
                                columnContentList.setHasMoreData(true);
                            } else {
                                columnContentList.setHasMoreData(false);
                            }
                        }
                        // Clears the loading flag that onLoadMore set before this request was
                        // sent.
                        columnContentList.setLoadingMore(false);
                        // The listener is replaced on every successful reply; it reads the current
                        // pageIndex and allPage fields, not values captured at this point.
                        columnContentList.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                            @Override
                            public boolean onLoadMore() {
                                // Example: with allPage 3, scrolling to the end loads page 2, then
                                // page 3; at pageIndex 3 it only clears the loading flag. The
                                // method always returns false.
                                if (pageIndex < allPage) {
                                    pageIndex++;
                                    getHisRecordData("1", historyType, "");
                                    columnContentList.setLoadingMore(true);
                                } else {
                                    columnContentList.setLoadingMore(false);
                                }
                                return false;
                            }
                        });
                    } else {
                        // An unsuccessful result code hides the grid and shows the empty tip, even
                        // when earlier pages were already on screen.
                        searchResultTips.setVisibility(View.VISIBLE);
                        columnContentList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 获取收藏数据
     */
    private void getCollectRecordData(String test, String type, String contentName) {
        // Works the same way as getHisRecordData, but for favorites: it only accepts replies while
        // selectPosition is 1 and uses AllCollectBean and allCollectRecordsAdapter.
        LibraryOkGoHttpUtils.getAllCollectData(test, type, contentName, pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSucceed, long code, String json) {
                if (isSucceed && selectPosition == 1) {
                    AllCollectBean allCollectBean = new Gson().fromJson(json, AllCollectBean.class);
                    if (allCollectBean.getResultCode().equals("00000000") && allCollectBean.getResultMsg().equals("SUCCESS")) {
                        allPage = allCollectBean.getData().getPageSize();
                        // A null adapter means the grid is rebuilt from this reply, which happens
                        // after a tab switch, a menu switch or a clear.
                        if (allCollectRecordsAdapter == null) {

                            MetroGridLayoutManager manager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 360 / 6);
                            columnContentList.setLayoutManager(manager);

                            collectPageDataListBeans = allCollectBean.getData().getPageDataList();
                            if (collectPageDataListBeans.size() > 0) {
                                searchResultTips.setVisibility(View.GONE);
                                columnContentList.setVisibility(View.VISIBLE);
                                columnContentList.setSpacingWithMargins(10, 25);
                                allCollectRecordsAdapter = new AllCollectRecordsAdapter(UserRecordsActivity.this, collectPageDataListBeans);
                                allCollectRecordsAdapter.setDatas(collectPageDataListBeans);
                                columnContentList.setAdapter(allCollectRecordsAdapter);
                                allCollectRecordsAdapter.notifyDataSetChanged();
                            } else {
                                searchResultTips.setVisibility(View.VISIBLE);
                                columnContentList.setVisibility(View.GONE);
                            }
                        } else {
                            if (allCollectBean.getData().getPageDataList().size() > 0) {
                                allCollectRecordsAdapter.appendDatas(allCollectBean.getData().getPageDataList());
                                columnContentList.setHasMoreData(true);
                            } else {
                                columnContentList.setHasMoreData(false);
                            }
                        }
                        columnContentList.setLoadingMore(false);
                        columnContentList.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                            @Override
                            public boolean onLoadMore() {
                                // Same paging rule as for history: pageIndex grows by one per
                                // load-more until it reaches allPage.
                                if (pageIndex < allPage) {
                                    pageIndex++;
                                    getCollectRecordData("1", collectType, "");
                                    columnContentList.setLoadingMore(true);
                                } else {
                                    columnContentList.setLoadingMore(false);
                                }
                                return false;
                            }
                        });
                    } else {
                        searchResultTips.setVisibility(View.VISIBLE);
                        columnContentList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * 监听
     */
    private void setListener() {
        // Menu listener: focus changes recolor the entries, and a click reloads the active tab
        // filtered by the clicked asset type.
        trvUserRecords.setOnItemListener(new SimpleOnItemListener2() {

            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                TextView textView = itemView.findViewById(R.id.menu_title);
                // The focused entry's title turns white; the clicked entry is colored mainColor in
                // onItemClick.
                textView.setTextColor(App.getAppContext().getResources().getColor(R.color.white));
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                clickCount = 0;
                deleteRecord.setText("删除");
                isDelete = false;
                menuCurrentIndex = position;
                TextView textView = itemView.findViewById(R.id.menu_title);
                textView.setTextColor(App.getAppContext().getResources().getColor(R.color.mainColor));
                userRecordMenuAdapter.changeSelected(position);

                // The first three entries scroll the menu back to its start, so the top of the
                // list stays visible.
                if (position <= 2) {
                    trvUserRecords.smoothScrollToPositionWithOffset(0, 0);
                }
                Constants.Log_Seconed = userMenuList.get(position);
                if (selectPosition == 0) {
                    searchResultTipsTxt.setText("暂无历史记录");

                    // The adapter is refreshed and then nulled, so the coming response takes the
                    // rebuild branch instead of appending to the old list.
                    if (mHistoryRecordsAdapter != null) {
                        mHistoryRecordsAdapter.notifyDataSetChanged();
                        mHistoryRecordsAdapter = null;
                    }

                    columnContentList.setLoadingMore(false);
                    // Allows load-more again, since the previous filter may have ended with
                    // hasMoreData false.
                    columnContentList.setHasMoreData(true);
                    pageIndex = 1;

                    // Empties the old items so the list no longer holds records from the previous
                    // filter before the new response arrives.
                    if (pageDataListBeans != null && pageDataListBeans.size() > 0) {
                        pageDataListBeans.clear();
                    }
                    // Positions outside 0–3 change neither the type nor send a request; paging is
                    // still reset.
                    if (position == 0) {
                        historyType = "0";
                        getHisRecordData("1", historyType, "");
                    } else if (position == 1) {
                        historyType = "1";
                        getHisRecordData("1", historyType, "");
                    } else if (position == 2) {
                        historyType = "2";
                        getHisRecordData("1", historyType, "");
                    } else if (position == 3) {
                        historyType = "6";
                        getHisRecordData("1", historyType, "");
                    }
                    if (Constants.BIND_MORESCREEN) {
                        // Reports the history type switch as action "131"; the favorites branch
                        // below uses "132".
                        MorescreenFun.morescreeChangeTypeRecords("131", historyType, "历史记录切换数据类型");
                    }
                } else {
                    // Favorites branch: the same reset and type mapping as the history branch,
                    // applied to the favorites state.
                    searchResultTipsTxt.setText("暂无收藏记录");

                    if (allCollectRecordsAdapter != null) {
                        allCollectRecordsAdapter.notifyDataSetChanged();
                        allCollectRecordsAdapter = null;
                    }
                    columnContentList.setLoadingMore(false);
                    columnContentList.setHasMoreData(true);
                    pageIndex = 1;

                    if (collectPageDataListBeans != null && collectPageDataListBeans.size() > 0) {
                        collectPageDataListBeans.clear();
                    }
                    if (position == 0) {
                        collectType = "0";
                        getCollectRecordData("1", collectType, "");
                    } else if (position == 1) {
                        collectType = "1";
                        getCollectRecordData("1", collectType, "");
                    } else if (position == 2) {
                        collectType = "2";
                        getCollectRecordData("1", collectType, "");
                    } else if (position == 3) {
                        collectType = "6";
                        getCollectRecordData("1", collectType, "");
                    }
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreeChangeTypeRecords("132", collectType, "收藏记录切换数据类型");
                    }
                }

            }

            @Override
            public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Clears the background of the entry that is losing focus.
                super.onItemPreSelected(parent, itemView, position);
                itemView.findViewById(R.id.menu_title_rl).setBackgroundResource(R.color.transparent);
            }
        });

        columnContentList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus border is shown only while the grid itself has focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
        columnContentList.setOnItemListener(
                new SimpleOnItemListener2() {
                    @Override
                    public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                        // Moves the focus border onto the selected card at scale 1f; for the first
                        // three positions the grid also scrolls back to its start.
                        onMoveFocusBorder(itemView, 1f, 0);
                        if (position <= 2) {
                            columnContentList.smoothScrollToPositionWithOffset(0, 0);
                        }
                    }

                    @Override
                    public void onItemClick(TvRecyclerView2 tvRecyclerView, View itemView, int position) {
                        if (selectPosition == 0) {
                            // For type "6" in history, the id comes from basicTitleUrl when
                            // Constants.areaSource equals "0851", and from contentId otherwise.
                            if (pageDataListBeans.get(position).getContentType().equals("6")) {
                                if (Constants.areaSource.equals("0851")) {
                                    currentAssetId = pageDataListBeans.get(position).getBasicTitleUrl();
                                } else {
                                    currentAssetId = pageDataListBeans.get(position).getContentId();
                                }
                                currentAssetType = pageDataListBeans.get(position).getContentType();
                            } else {
                                currentAssetId = pageDataListBeans.get(position).getContentId();
                                currentAssetType = pageDataListBeans.get(position).getContentType();
                            }
                        } else {
                            // For type "6" in favorites, the id always comes from basicTitleUrl,
                            // whatever the area source.
                            if (collectPageDataListBeans.get(position).getContentType().equals("6")) {
                                currentAssetId = collectPageDataListBeans.get(position).getBasicTitleUrl();
                                currentAssetType = collectPageDataListBeans.get(position).getContentType();
                            } else {
                                currentAssetId = collectPageDataListBeans.get(position).getContentId();
                                currentAssetType = collectPageDataListBeans.get(position).getContentType();
                            }
                        }

                        // Each id is wrapped in double quotes before it is sent, so an id abc is
                        // sent as "abc" with the quotes included.
                        List<String> removeHisRecsList = new ArrayList<>();
                        if (isDelete) {
                            if (selectPosition == 0) {
                                if (currentAssetType.equals("6")) {
                                    // For history, the type "6" id is passed through
                                    // MD5Utils.md5Decode32 only when the area source is "0851";
                                    // for favorites it always is.
                                    if (Constants.areaSource.equals("0851")) {
                                        removeHisRecsList.add("\"" + MD5Utils.md5Decode32(currentAssetId) + "\"");
                                    } else {
                                        removeHisRecsList.add("\"" + currentAssetId + "\"");
                                    }
                                } else {
                                    removeHisRecsList.add("\"" + currentAssetId + "\"");
                                }
                                if (Constants.BIND_MORESCREEN) {
                                    MorescreenFun.morescreeDeleteRecords("140", historyType, position, "删除历史记录");
                                }
                                // The item is removed from the adapter at once, without waiting
                                // for the server response.
                                mHistoryRecordsAdapter.removeHisItem(position);

                                // The history delete request carries the asset type as its media
                                // type.
                                deleteHisRecord(currentAssetType, removeHisRecsList);
                            } else {
                                if (currentAssetType.equals("6")) {
                                    removeHisRecsList.add("\"" + MD5Utils.md5Decode32(currentAssetId) + "\"");
                                } else {
                                    removeHisRecsList.add("\"" + currentAssetId + "\"");
                                }
                                if (Constants.BIND_MORESCREEN) {
                                    MorescreenFun.morescreeDeleteRecords("141", collectType, position, "删除收藏记录");
                                }
                                allCollectRecordsAdapter.removeCollItem(position);

                                // The favorites delete request always passes "1" as its type,
                                // whatever collectType holds.
                                deleteCollect("1", removeHisRecsList);
                            }
                        } else {
                            // The intent carries the asset id and type for the detail screen under
                            // the keys "assetId" and "assetType".
                            Intent intent = new Intent();
                            intent.putExtra("assetId", currentAssetId);
                            intent.putExtra("assetType", currentAssetType);
                            if (Constants.BIND_MORESCREEN) {
                                // Reported as action "105" before the switch, so types that open
                                // no screen are reported too.
                                MorescreenFun.morescreenDetails("105", currentAssetId, currentAssetType);
                            }
                            // Types "0" and "1" open VideoDetailsActivity; "2" and "6" open
                            // BookDetailActivity; every other type does nothing.
                            switch (currentAssetType) {
                                case "0":
                                    intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                    startActivity(intent);
                                    break;
                                case "1":
                                    intent.setClass(App.getAppContext(), VideoDetailsActivity.class);
                                    startActivity(intent);
                                    break;
                                case "2":
                                    intent.setClass(App.getAppContext(), BookDetailActivity.class);
                                    startActivity(intent);
                                    break;
                                case "3":
                                    break;
                                case "4":
                                    break;
                                case "5":
                                    break;
                                case "6":
                                    intent.setClass(App.getAppContext(), BookDetailActivity.class);
                                    startActivity(intent);
                                    break;
                                case "7":
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.history_record:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeRecords("119", 0, "历史记录");
                }
                // Switching tabs returns the menu to its first entry, and the type code is reset
                // to "0" below to match.
                userRecordMenuAdapter.changeSelected(0);

                if (allCollectRecordsAdapter != null) {
                    allCollectRecordsAdapter.notifyDataSetChanged();
                    allCollectRecordsAdapter = null;
                }
                // Nulled unconditionally, unlike the favorites adapter above, so the history reply
                // always rebuilds the grid.
                mHistoryRecordsAdapter = null;
                columnContentList.setLoadingMore(false);
                columnContentList.setHasMoreData(true);
                pageIndex = 1;
                searchResultTipsTxt.setText("暂无历史记录");
                clickCount = 0;
                isDelete = false;
                deleteRecord.setText("删除");
                historyRecord.setBackgroundResource(R.drawable.library_focused);
                collectRecord.setBackgroundResource(R.color.transparent);
                // selectPosition is set just before the request, so a late favorites reply
                // arriving after this point is dropped.
                selectPosition = 0;
                menuCurrentIndex = 0;
                historyType = "0";
                getHisRecordData("1", historyType, "");
                break;
            case R.id.collect_record:
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreeRecords("119", 1, "收藏记录");
                }
                userRecordMenuAdapter.changeSelected(0);

                if (mHistoryRecordsAdapter != null) {
                    mHistoryRecordsAdapter.notifyDataSetChanged();
                    mHistoryRecordsAdapter = null;
                }
                // Favorites counterpart: the favorites adapter is nulled so page 1 rebuilds the
                // grid.
                allCollectRecordsAdapter = null;

                columnContentList.setLoadingMore(false);
                columnContentList.setHasMoreData(true);
                pageIndex = 1;
                searchResultTipsTxt.setText("暂无收藏记录");
                clickCount = 0;
                isDelete = false;
                deleteRecord.setText("删除");
                historyRecord.setBackgroundResource(R.color.transparent);
                collectRecord.setBackgroundResource(R.drawable.library_focused);
                selectPosition = 1;
                menuCurrentIndex = 0;
                collectType = "0";
                getCollectRecordData("1", collectType, "");
                break;
            case R.id.clean_record:
                // Shows the clear dialog for the active tab; the second argument tells
                // isEmptyDialog which list to clear.
                if (selectPosition == 0) {
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreenBase("135", "显示清空历史数据Dialog");
                    }
                    isEmptyDialog("您确定清空所有历史数据吗？", "CLEAN_HISTORY_RECORDS");
                } else if (selectPosition == 1) {
                    if (Constants.BIND_MORESCREEN) {
                        MorescreenFun.morescreenBase("136", "显示清空收藏数据Dialog");
                    }
                    isEmptyDialog("您确定清空所有收藏记录吗？", "CLEAN_COLLECT_RECORDS");
                }
                break;
            case R.id.delete_record:
                // Example: the first press makes clickCount 1 (odd), so delete mode turns on; the
                // second press makes it 2 (even), so delete mode turns off.
                if (++clickCount % 2 == 0) {
                    deleteRecord.setText("删除");
                    isDelete = false;
                    if (selectPosition == 0) {
                        // Leaving delete mode only updates the adapter when the list has items and
                        // the adapter exists.
                        if (pageDataListBeans != null && pageDataListBeans.size() > 0) {
                            if (mHistoryRecordsAdapter != null) {
                                mHistoryRecordsAdapter.isShowDeleteIcon(isDelete);
                                mHistoryRecordsAdapter.notifyDataSetChanged();
                                if (Constants.BIND_MORESCREEN) {
                                    MorescreenFun.morescreeDeleteRecords("133", historyType, isDelete, "取消历史记录");
                                }
                            }
                        }
                    } else if (selectPosition == 1) {
                        if (collectPageDataListBeans != null && collectPageDataListBeans.size() > 0) {
                            if (allCollectRecordsAdapter != null) {
                                allCollectRecordsAdapter.isShowDeleteIcon(isDelete);
                                allCollectRecordsAdapter.notifyDataSetChanged();
                                if (Constants.BIND_MORESCREEN) {
                                    MorescreenFun.morescreeDeleteRecords("134", collectType, isDelete, "取消收藏记录");
                                }
                            }
                        }
                    }
                } else {
                    deleteRecord.setText("取消");
                    isDelete = true;
                    if (selectPosition == 0) {
                        // Entering delete mode needs only an existing adapter; with no adapter the
                        // label and flag still change.
                        if (mHistoryRecordsAdapter != null) {
                            mHistoryRecordsAdapter.isShowDeleteIcon(isDelete);
                            mHistoryRecordsAdapter.notifyDataSetChanged();
                            if (Constants.BIND_MORESCREEN) {
                                MorescreenFun.morescreeDeleteRecords("133", historyType, isDelete, "删除历史记录");
                            }
                        }
                    } else if (selectPosition == 1) {
                        if (allCollectRecordsAdapter != null) {
                            allCollectRecordsAdapter.isShowDeleteIcon(isDelete);
                            allCollectRecordsAdapter.notifyDataSetChanged();
                            if (Constants.BIND_MORESCREEN) {
                                MorescreenFun.morescreeDeleteRecords("134", collectType, isDelete, "删除收藏记录");
                            }
                        }
                    }
                }
                break;
            case R.id.btn_back:
                // Closes the screen; the back action is reported in onDestroy.
                finish();
                break;
        }
    }

    /**
     * 删除历史记录
     */
    private void deleteHisRecord(String mediaType, List<String> strings) {
        LibraryOkGoHttpUtils.getDeleteRecord(mediaType, strings, (isSucceed, code, json) -> {
            if (isSucceed) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS")) {
                        if (jsonObject.getInt("data") != 0) {
                            ToastUtils.showToast("删除成功");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除收藏记录
     */
    private void deleteCollect(String collType, List<String> strings) {
        LibraryOkGoHttpUtils.getCancelCollect(collType, strings, (isSucceed, code, json) -> {
            if (isSucceed) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Reset before each check, so a previous success does not carry over to this
                    // response.
                    isCanceled = false;
                    if (jsonObject.getString("resultCode").equals("00000000") && jsonObject.getString("resultMsg").equals("SUCCESS")) {
                        isCanceled = true;
                    }
                    if (isCanceled) {
                        ToastUtils.showToast("删除成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a confirmation dialog with msg. type must be "CLEAN_HISTORY_RECORDS" or
     * "CLEAN_COLLECT_RECORDS" to pick which list is cleared; any other value clears nothing but
     * still closes the dialog.
     */
    private void isEmptyDialog(String msg, String type) {
        new CleanRecordsDialog(UserRecordsActivity.this).init(msg, new CleanRecordsDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(CleanRecordsDialog dialog) {
                if (Constants.BIND_MORESCREEN) {
                    MorescreenFun.morescreenBase("139", "隐藏Dialog");
                }
                // Cancel only reports action "139" and closes the dialog; no request is sent.
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(CleanRecordsDialog dialog) {
                if (type.equals("CLEAN_HISTORY_RECORDS")) {
                    // The callback resets paging and reloads history whether or not the clear
                    // request succeeded.
                    LibraryOkGoHttpUtils.clearHis(new onJsonCallBack() {
                        @Override
                        public void onCallBack(boolean isSucceed, long code, String json) {
                            if (Constants.BIND_MORESCREEN) {
                                MorescreenFun.morescreeClearRecords("137", true, "清空历史记录");
                            }
                            if (mHistoryRecordsAdapter != null) {
                                mHistoryRecordsAdapter.notifyDataSetChanged();
                                mHistoryRecordsAdapter = null;
                            }
                            columnContentList.setLoadingMore(false);
                            columnContentList.setHasMoreData(true);
                            // Same reset as a menu switch, so the reload takes the rebuild branch
                            // and starts from page 1.
                            pageIndex = 1;

                            if (pageDataListBeans != null && pageDataListBeans.size() > 0) {
                                pageDataListBeans.clear();
                            }
                            getHisRecordData("1", historyType, "");
                        }
                    });
                } else if (type.equals("CLEAN_COLLECT_RECORDS")) {
                    // Clears all favorites, then rebuilds and reloads page 1 with the current
                    // collectType, in the same way as the history branch.
                    LibraryOkGoHttpUtils.getEmptyCollectData(new onJsonCallBack() {
                        @Override
                        public void onCallBack(boolean isSucceed, long code, String json) {
                            if (Constants.BIND_MORESCREEN) {
                                MorescreenFun.morescreeClearRecords("138", true, "清空收藏记录");
                            }
                            if (allCollectRecordsAdapter != null) {
                                allCollectRecordsAdapter.notifyDataSetChanged();
                                allCollectRecordsAdapter = null;
                            }
                            columnContentList.setLoadingMore(false);
                            columnContentList.setHasMoreData(true);
                            pageIndex = 1;
                            if (collectPageDataListBeans != null && collectPageDataListBeans.size() > 0) {
                                collectPageDataListBeans.clear();
                            }
                            getCollectRecordData("1", collectType, "");
                        }
                    });
                }
                // The dialog closes as soon as the request is sent, before any response arrives.
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        }, 0.3f).show();
    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reports action "102" when the screen is destroyed, whether it closed through btn_back or
        // another way.
        if (Constants.BIND_MORESCREEN) {
            MorescreenFun.morescreenBack("102", "返回");
        }
    }
}
