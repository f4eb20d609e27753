/*
 * Displays the user's collected items in a TV grid, with a category menu that chooses which
 * collection property is fetched from the server and shown. selectAllCollectData loads one page
 * and sorts its entries into three shared lists. It then builds or refreshes the grid adapter. The
 * grid click handler later reads from whichever list matches the stored contentType tag. Edit
 * mode, select-all and delete share parity counters, a selection count and the parallel idLists
 * and indexLists, and each reset path clears these together. A Handler switches between the empty
 * tip and the grid, and updates the select-all label.
 */
package com.lorreto.newfuxiyun.ui.mine.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseRecordFragment;
import com.lorreto.newfuxiyun.bean.AllCollectBean;
import com.lorreto.newfuxiyun.bean.ContentDetailsBean;
import com.lorreto.newfuxiyun.bean.ItemDatas;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.activity.D3dDetailsActivity;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.ui.book.PDFReadActivity;
import com.lorreto.newfuxiyun.ui.mine.adapter.AllCollectAdapter;
import com.lorreto.newfuxiyun.ui.mine.adapter.HistoryMenuAdapter;
import com.lorreto.newfuxiyun.ui.mine.entity.AAABean;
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

import org.json.JSONObject;

// 收藏记录
public class MyCollectFragment extends BaseRecordFragment {
    /**
     * Log tag for the page-data dump written when a later page is appended.
     */
    private static final String TAG = "收藏记录";
    /**
     * Category menu; its click handler maps positions 0 to 4 onto a property code and a category
     * tag.
     */
    @BindView(R.id.collect_menu)
    TvRecyclerView2 collect_menu;
    /**
     * Grid of collected items; its adapter is rebuilt whenever collectAdapter has been set to
     * null.
     */
    @BindView(R.id.all_content_grid)
    TvRecyclerView2 all_content_grid;
    /**
     * Toggles edit mode; coll_text shows its current label.
     */
    @BindView(R.id.edit_collRecord)
    LinearLayout editCollRecord;
    @BindView(R.id.coll_text)
    TextView coll_text;
    @BindView(R.id.not_collect_tip)
    LinearLayout not_collect_tip;
    /**
     * Bottom bar holding the select-all and delete controls; it is shown only while in edit mode.
     */
    @BindView(R.id.coll_bottom_fl)
    FrameLayout coll_bottom_fl;
    @BindView(R.id.all_coll_select)
    TextView all_coll_select;
    @BindView(R.id.delete_coll_record)
    TextView delete_coll_record;

    /**
     * Set to null whenever a fresh first page is needed, so the next load callback builds a new
     * layout manager and adapter instead of refreshing the old one.
     */
    private AllCollectAdapter collectAdapter;
    /**
     * Replaced by each successful response's list, so it holds only the latest page rather than an
     * accumulated list.
     */
    private List<AllCollectBean.DataBean.PageDataListBean> pageDataList;
    HistoryMenuAdapter mHistoryMenuAdapter;
    /**
     * Property code sent both to the load request and to the cancel request; menu positions 0 to 4
     * set it to "0", "2", "4", "3" and "3", so 文物 and 字画 share "3".
     */
    String contentProper = "0";
    int currentMenuIndex = 0;
    /**
     * Rows requested per page; pageIndex is the 1-based page being requested and allPage bounds
     * how far load-more may go.
     */
    private int pageRows = 120;
    private int pageIndex = 1;
    private int allPage = 1;

    /**
     * Click counters whose parity drives the toggles: an odd count enters edit mode or selects
     * all, and an even count undoes it. A menu click resets both to zero.
     */
    int clickCount = 0;
    int clickSelectAll = 0;
    boolean isEdit = false;
    /**
     * Number of currently selected items; the delete button sends a request only when this is
     * above zero, and the button label shows it.
     */
    int deleteDataCount = 0;
    /**
     * Kept in step with each other: content ids to send to the server, and adapter positions to
     * remove locally after a partial delete.
     */
    List<String> idLists = new ArrayList<String>();
    List<Integer> indexLists = new ArrayList<Integer>();

    /**
     * Last fetched detail record, read to choose which detail screen opens.
     */
    ContentDetailsBean.DataBean detailsData;

    public MyCollectFragment() {
    }

    /**
     * Stores the given type in the arguments under the key Fragment_type.
     */
    public static MyCollectFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("Fragment_type", type);
        MyCollectFragment fragment = new MyCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_allcollect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        Constant.module = "收藏记录";
        Constant.channel = "收藏记录";
        Constant.special = "收藏记录";
        Constant.Log_First = "收藏记录";
        Constant.Log_Seconed = "";
        Constant.Log_Third = "";
        // 设置点击方法
        setListener();
        // 首次进来默认加载的方法
        selectAllCollectData("1", contentProper, "");

        //  收藏记录
        mHistoryMenuAdapter = new HistoryMenuAdapter(getContext());
        // The menu click handler acts only on positions 0 to 4 of these entries.
        mHistoryMenuAdapter.setDatas(ItemDatas.getMenuDatas(5));
        collect_menu.setSpacingWithMargins(10, 20);
        collect_menu.setAdapter(mHistoryMenuAdapter);

        // Highlights entry 0, which matches the initial contentProper of "0".
        mHistoryMenuAdapter.changeSelected(0);
        mHistoryMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Requests page pageIndex and stores contentsType in contentType, which the grid click handler
     * uses to pick a list. Before page 1 is requested, pageDataList and the three sorted lists are
     * emptied so a previous category does not mix in. Later pages add to the lists instead. The
     * content-name filter is always sent empty here.
     */
    private void selectAllCollectData(String resTypes, String contentPropers, String contentsType) {
        contentType = contentsType;
        if (pageIndex == 1) {
            if (pageDataList != null && pageDataList.size() > 0) {
                pageDataList.clear();
            }
            if (saveArtAllResultList != null && saveArtAllResultList.size() > 0) saveArtAllResultList.clear();
            if (saveD3dAllResultList != null && saveD3dAllResultList.size() > 0) saveD3dAllResultList.clear();
            if (allCollList != null && allCollList.size() > 0) allCollList.clear();
        }

        // The callback runs after this method returns, so every list and view update below happens
        // only once a response arrives.
        OkGoHttpUtils.getAllCollectData(resTypes, contentPropers, "", pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long code, String data) {
                if (success) {
                    // Both the result code and the message must match; otherwise message 1000
                    // shows the empty tip. When success is false, nothing is changed.
                    AllCollectBean getAllCollectBeans = new Gson().fromJson(data, AllCollectBean.class);
                    if (getAllCollectBeans.getResultCode().equals("00000000") && getAllCollectBeans.getResultMsg().equals("SUCCESS")) {
                        // A missing or empty page list sends 1000, which hides the grid; a
                        // non-empty page sends 1001, which shows it.
                        if (getAllCollectBeans.getData() != null && getAllCollectBeans.getData().getPageDataList().size() > 0) {
                            handler.sendEmptyMessage(1001);
                            pageDataList = getAllCollectBeans.getData().getPageDataList();
                            // allPage is refreshed from every response.
                            allPage = getAllCollectBeans.getData().getPageSize();
                            // Sorts each entry by type. Entries of type "3" with artType "1" go to
                            // saveArtAllResultList, other type "3" entries go to
                            // saveD3dAllResultList, and all other types become AAABean in
                            // allCollList. Example: a page of one type "0" entry, one "3"/"1"
                            // entry and one "3" entry with another artType adds one item to each
                            // list.
                            for (int i = 0; i < pageDataList.size(); i++) {
                                AAABean aaaBean = new AAABean();
                                // Fresh beans copy only id, image, name, type, isFree and artType
                                // from the response entry.
                                AllCollectBean.DataBean.PageDataListBean artDatas = new AllCollectBean.DataBean.PageDataListBean();
                                AllCollectBean.DataBean.PageDataListBean d3dDatas = new AllCollectBean.DataBean.PageDataListBean();
                                if (pageDataList.get(i).getContentType().equals("3")) {
                                    if (pageDataList.get(i).getArtType().equals("1")) {
                                        // 字画
                                        artDatas.setContentId(pageDataList.get(i).getContentId());
                                        artDatas.setContentImg(pageDataList.get(i).getContentImg());
                                        artDatas.setContentName(pageDataList.get(i).getContentName());
                                        artDatas.setContentType(pageDataList.get(i).getContentType());
                                        artDatas.setIsFree(pageDataList.get(i).getIsFree());
                                        artDatas.setArtType(pageDataList.get(i).getArtType());
                                        saveArtAllResultList.add(artDatas);
                                    } else {
                                        // D3d
                                        d3dDatas.setContentId(pageDataList.get(i).getContentId());
                                        d3dDatas.setContentImg(pageDataList.get(i).getContentImg());
                                        d3dDatas.setContentName(pageDataList.get(i).getContentName());
                                        d3dDatas.setContentType(pageDataList.get(i).getContentType());
                                        d3dDatas.setIsFree(pageDataList.get(i).getIsFree());
                                        d3dDatas.setArtType(pageDataList.get(i).getArtType());
                                        saveD3dAllResultList.add(d3dDatas);
                                    }
                                } else {
                                    // The content id is stored as assetId and the content type as
                                    // dataType; the grid click handler reads both to pick a
                                    // screen.
                                    aaaBean.setAssetId(pageDataList.get(i).getContentId());
                                    aaaBean.setContentImg(pageDataList.get(i).getContentImg());
                                    aaaBean.setContentName(pageDataList.get(i).getContentName());
                                    aaaBean.setDataType(pageDataList.get(i).getContentType());
                                    aaaBean.setIsFree(pageDataList.get(i).getIsFree());
                                    allCollList.add(aaaBean);
                                    Log.e("allCollList", "onCallBack: " + new Gson().toJson(allCollList));
                                }
                            }
                            // A null adapter means this is the first page after a reset. The
                            // adapter is bound to the list matching the tag: 字画 uses the art list,
                            // 文物 uses the D3d list, and any other tag, including "", uses
                            // pageDataList.
                            if (collectAdapter == null) {
                                MetroGridLayoutManager layoutManager = new MetroGridLayoutManager(TwoWayLayoutManager.Orientation.VERTICAL, 60);
                                all_content_grid.setLayoutManager(layoutManager);
                                // 字画
                                if (contentsType.equals("字画")) {
                                    collectAdapter = new AllCollectAdapter(getContext(), saveArtAllResultList);
                                    collectAdapter.setDatas(saveArtAllResultList);
                                } else if (contentsType.equals("文物")) {
                                    // D3d
                                    collectAdapter = new AllCollectAdapter(getContext(), saveD3dAllResultList);
                                    collectAdapter.setDatas(saveD3dAllResultList);
                                } else {
                                    collectAdapter = new AllCollectAdapter(getContext(), pageDataList);
                                    collectAdapter.setDatas(pageDataList);
                                }
                                all_content_grid.setAdapter(collectAdapter);
                                all_content_grid.setSpacingWithMargins(10, 25);
                                collectAdapter.notifyDataSetChanged();
                            } else {
                                // For 字画 and 文物, the loop above has already appended to the bound
                                // list, so a refresh is enough; other tags append the new page to
                                // the adapter.
                                if (pageDataList.size() > 0) {
                                    // 添加数据
                                    if (contentsType.equals("字画") || contentsType.equals("文物")) {
                                        collectAdapter.notifyDataSetChanged();
                                    } else {
                                        collectAdapter.appendDatas(getAllCollectBeans.getData().getPageDataList());
                                    }
                                    Log.e(TAG, "onCallBack:pageDataList " + new Gson().toJson(pageDataList));
                                    all_content_grid.setHasMoreData(true);
                                } else {
                                    all_content_grid.setHasMoreData(false);
                                }
                            }
                            // The listener is set again after each successful response. It
                            // captures this call's contentsType, so further pages stay in the same
                            // category. Example: with allPage 3, load-more requests pages 2 and 3,
                            // then only stops the loading indicator.
                            all_content_grid.setLoadingMore(false);
                            all_content_grid.setOnLoadMoreListener(new TvRecyclerView2.OnLoadMoreListener() {
                                @Override
                                public boolean onLoadMore() {
                                    if (pageIndex < allPage) {
                                        pageIndex = pageIndex + 1;
                                        // Passes the contentProper field, not the contentPropers
                                        // parameter, so the current menu property is used.
                                        selectAllCollectData("1", contentProper, contentsType);
                                        all_content_grid.setLoadingMore(true);
                                    } else {
                                        all_content_grid.setLoadingMore(false);
                                    }
                                    return false;
                                }
                            });
                        } else {
                            handler.sendEmptyMessage(1000);
                        }
                    } else {
                        handler.sendEmptyMessage(1000);
                    }
                }
            }
        });
    }

    /**
     * Sets the left icon of the select-all label; callers use icon_all_select for the cleared
     * state and icon_all_select_focus after everything is selected.
     */
    private void setListenerDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        all_coll_select.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Message 1000 shows the no-collection tip and hides the grid, 1001 does the reverse, and 1002
     * shows the selected count and the focused select-all icon after select-all finishes.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 1000:
                not_collect_tip.setVisibility(View.VISIBLE);
                all_content_grid.setVisibility(View.GONE);
                break;
            case 1001:
                all_content_grid.setVisibility(View.VISIBLE);
                not_collect_tip.setVisibility(View.GONE);
                break;
            case 1002:
                delete_coll_record.setText("删除(" + deleteDataCount + ")");
                setListenerDrawable(R.mipmap.icon_all_select_focus);
                break;
        }
        return false;
    });

    /**
     * Wires the select-all, delete, edit, menu and grid listeners; these click handlers share the
     * selection state fields.
     */
    private void setListener() {
        all_coll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the first click makes the count 1, which is odd, so everything is
                // selected; the second click makes it 2, which clears the selection.
                clickSelectAll++;
                if (clickSelectAll % 2 == 0) {
                    if (idLists != null && idLists.size() > 0) idLists.clear();
                    if (indexLists != null && indexLists.size() > 0) indexLists.clear();
                    deleteDataCount = 0;
                    delete_coll_record.setText("删除");
                    setListenerDrawable(R.mipmap.icon_all_select);
                    // The pageDataList guard skips the adapter loop when nothing is loaded.
                    if (pageDataList != null && pageDataList.size() > 0) {
                        for (int i = 0; i < collectAdapter.getMyHisList().size(); i++) {
                            collectAdapter.getMyHisList().get(i).setSelect(false);
                        }
                        collectAdapter.notifyDataSetChanged();
                    }
                } else {
                    // 全选
                    selectAllCollectSize("1",
                            contentProper,
                            "");
                }
            }
        });
        delete_coll_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the selected ids with the current property code; with nothing selected,
                // only a toast is shown.
                if (deleteDataCount > 0) {
                    deleteHisRecord(contentProper, idLists);
                } else {
                    ToastUtils.showToast("无删除数据");
                }
            }
        });
        editCollRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode can be toggled only when the current page has data.
                if (pageDataList != null && pageDataList.size() > 0) {
                    clickCount++;
                    // An even count leaves edit mode: it clears ids, positions and the count,
                    // restores the labels and icon, hides the delete marks and unselects every
                    // adapter item.
                    if (clickCount % 2 == 0) {
                        setListenerDrawable(R.mipmap.icon_all_select);
                        deleteDataCount = 0;
                        if (idLists != null && idLists.size() > 0) idLists.clear();
                        if (indexLists != null && indexLists.size() > 0) indexLists.clear();
                        coll_text.setText("编辑");
                        delete_coll_record.setText("删除");
                        isEdit = false;
                        collectAdapter.isShowDeleteIcon(false);
                        if (pageDataList != null && pageDataList.size() > 0) {
                            for (int i = 0; i < collectAdapter.getMyHisList().size(); i++) {
                                collectAdapter.getMyHisList().get(i).setSelect(false);
                            }
                            collectAdapter.notifyDataSetChanged();
                        }
                        coll_bottom_fl.setVisibility(View.GONE);
                    } else {
                        coll_text.setText("取消");
                        isEdit = true;
                        collectAdapter.isShowDeleteIcon(true);
                        coll_bottom_fl.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast("无收藏内容");
                }
            }
        });
        // 收藏记录菜单的选择
        collect_menu.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1.1f, 20);
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // A category switch resets all edit and selection state and the parity counters.
                // It also drops the adapter and returns paging to page 1, so the load started
                // below rebuilds the grid for the new category.
                currentMenuIndex = position;
                if (idLists != null && idLists.size() > 0) idLists.clear();
                if (indexLists != null && indexLists.size() > 0) indexLists.clear();
                deleteDataCount = 0;
                mHistoryMenuAdapter.changeSelected(position);
                coll_text.setText("编辑");
                coll_bottom_fl.setVisibility(View.GONE);
                clickCount = 0;
                clickSelectAll = 0;
                isEdit = false;
                delete_coll_record.setText("删除");
                setListenerDrawable(R.mipmap.icon_all_select);
                // Nulling the adapter is what makes the load callback take the branch that binds
                // the list for the new tag.
                if (collectAdapter != null) collectAdapter = null;
                all_content_grid.setLoadingMore(false);
                all_content_grid.setHasMoreData(true);
                pageIndex = 1;
                if (idLists != null && idLists.size() > 0) {
                    idLists.clear();
                }
                if (pageDataList != null && pageDataList.size() > 0) {
                    pageDataList.clear();
                }
                // Position to property and tag: 0 gives "0"/视频, 1 gives "2"/电子书, 2 gives "4"/期刊, 3
                // gives "3"/文物 and 4 gives "3"/字画.
                if (position == 0) {
                    contentProper = "0";
                    selectAllCollectData("1", contentProper,
                            "视频");
                } else if (position == 1) {
                    contentProper = "2";
                    selectAllCollectData("1", contentProper,
                            "电子书");
                } else if (position == 2) {
                    contentProper = "4";
                    selectAllCollectData("1", contentProper,
                            "期刊");
                } else if (position == 3) {
                    contentProper = "3";
                    selectAllCollectData("1", contentProper,
                            "文物");
                } else if(position == 4) {
                    contentProper = "3";
                    selectAllCollectData("1", contentProper,
                            "字画");
                }
            }
        });
        all_content_grid.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
                // In edit mode a click toggles the item's select flag and updates the count,
                // indexLists and idLists together. Any change restores the unfocused select-all
                // icon.
                if (isEdit) {
                    setListenerDrawable(R.mipmap.icon_all_select);
                    if (collectAdapter.getMyHisList().get(position).isSelect()) {
                        collectAdapter.getMyHisList().get(position).setSelect(false);
                        deleteDataCount--;
                        // Integer.valueOf makes this remove the matching position value, not the
                        // element at that index.
                        indexLists.remove(Integer.valueOf(position));
                        idLists.remove(collectAdapter.getMyHisList().get(position).getContentId());
                    } else {
                        indexLists.add(position);
                        idLists.add(collectAdapter.getMyHisList().get(position).getContentId());
                        deleteDataCount++;
                        collectAdapter.getMyHisList().get(position).setSelect(true);
                    }
                    delete_coll_record.setText("删除(" + deleteDataCount + ")");
                    collectAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode the id and type come from the list matching contentType:
                    // 字画 uses the art list, 文物 uses the D3d list, and every other tag uses
                    // allCollList.
                    String resType;
                    String assetId;
                    // 字画
                    if (contentType.equals("字画")) {
                        resType = saveArtAllResultList.get(position).getContentType();
                        assetId = saveArtAllResultList.get(position).getContentId();
                    } else if (contentType.equals("文物")) {
                        // D3d
                        resType = saveD3dAllResultList.get(position).getContentType();
                        assetId = saveD3dAllResultList.get(position).getContentId();
                    } else {
                        resType = allCollList.get(position).getDataType();
                        assetId = allCollList.get(position).getAssetId();
                    }
                    // Every branch that opens a screen passes assetId and assetType. Type "3"
                    // first fetches details to choose between two screens, and unknown types only
                    // show a toast.
                    switch (resType) {
                        case "0": // 视频
                            Bundle tempMovie = new Bundle();
                            tempMovie.putString("assetId", assetId);
                            tempMovie.putString("assetType", resType);
                            Intent movieIntent = new Intent(getContext(), VideoDetailsActivity.class);
                            movieIntent.putExtras(tempMovie);
                            startActivity(movieIntent);
                            break;
                        case "2": // 电子书
                            Bundle tempBook = new Bundle();
                            tempBook.putString("assetId", assetId);
                            tempBook.putString("assetType", resType);
                            Intent bookIntent = new Intent(getContext(), BookReadActivity.class);
                            bookIntent.putExtras(tempBook);
                            startActivity(bookIntent);
                            break;
                        case "3": // D3d
                            getContentDetails(assetId, resType);
                            break;
                        case "4": // 期刊
                            Bundle tempPPT = new Bundle();
                            tempPPT.putString("assetId", assetId);
                            tempPPT.putString("assetType", resType);
                            Intent pptIntent = new Intent(getContext(), PDFReadActivity.class);
                            pptIntent.putExtras(tempPPT);
                            startActivity(pptIntent);
                            break;
                        default:
                            ToastUtils.showToast("未知内容！");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Fetches the asset's details. If the result code matches and a D3d part is present, typed "1"
     * opens ArtShowDetailsActivity and any other value opens D3dDetailsActivity, both with the
     * same three extras. Otherwise a toast is shown.
     */
    private void getContentDetails(String contentID, String content_type) {
        OkGoHttpUtils.getContentDetailsData(App.getAppContext(), "http://api.content-service.example:51317/api/data/asset",
                contentID, content_type, new onJsonCallBack() {
                    @Override
                    public void onCallBack(boolean success, long code, String data) {
                        ContentDetailsBean contentDetailsBean = new Gson().fromJson(data, ContentDetailsBean.class);
                        if ("00000000".equals(contentDetailsBean.getResultCode()) && contentDetailsBean.getData().getD3d() != null) {
                            detailsData = contentDetailsBean.getData();
                            String typed = detailsData.getD3d().getTyped();
                            Bundle temp = new Bundle();
                            temp.putString("assetId", contentID);
                            temp.putString("assetType", content_type);
                            temp.putString("source", "非雅昌");
                            Intent intent = new Intent();
                            if (typed.equals("1")) {
                                intent.setClass(App.getAppContext(), ArtShowDetailsActivity.class);
                                intent.putExtras(temp);
                                startActivity(intent);
                            } else {
                                intent.setClass(App.getAppContext(), D3dDetailsActivity.class);
                                intent.putExtras(temp);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast("暂无详情");
                        }
                    }
                });
    }

    /**
     * Cancels the collections for the given ids. If every item in the adapter was selected, it
     * reloads from page 1 with a new adapter; otherwise it removes the selected positions.
     * Example: with 5 shown and 5 selected, it reloads; with 2 selected, it removes those two
     * positions. Parse failures are caught and printed.
     */
    private void deleteHisRecord(String resType, List<String> contentIDS) {
        OkGoHttpUtils.getCancelCollect(resType, contentIDS, (success, code, data) -> {
            if (success) {
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.getString("resultCode").equals("00000000") && jsonObj.getString("resultMsg").equals("SUCCESS")) {
                        ToastUtils.showToast("删除成功");
                        delete_coll_record.setText("删除");
                        // This comparison must run before idLists is cleared below.
                        if (idLists.size() == collectAdapter.getMyHisList().size()) {
                            setListenerDrawable(R.mipmap.icon_all_select);
                            pageIndex = 1;
                            collectAdapter = null;
                            selectAllCollectData("1", contentProper, contentType);
                        } else {
                            collectAdapter.removeHisItem(indexLists);
                            Log.e("收藏总条数", "today 删除下标: " + new Gson().toJson(indexLists));
                        }
                        // The selection is cleared after either branch, so the next delete starts
                        // from nothing.
                        deleteDataCount = 0;
                        if (idLists != null && idLists.size() > 0) idLists.clear();
                        if (indexLists != null && indexLists.size() > 0) indexLists.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询全部收藏并全选
     */
    private void selectAllCollectSize(String resTypes, String contentPropers, String contentName) {
        // Requests the current page again with the same filters. On a non-empty response it
        // selects every item the adapter currently holds. The ids and positions come from the
        // adapter's list, not from the response. Example: an adapter holding 4 items gives 4 ids,
        // positions [0, 1, 2, 3] and a count of 4.
        OkGoHttpUtils.getAllCollectData(resTypes, contentPropers, contentName, pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long code, String data) {
                if (success) {
                    AllCollectBean getAllCollectBeans = new Gson().fromJson(data, AllCollectBean.class);
                    if (getAllCollectBeans.getResultCode().equals("00000000") && getAllCollectBeans.getResultMsg().equals("SUCCESS")) {
                        if (getAllCollectBeans.getData() != null && getAllCollectBeans.getData().getPageDataList().size() > 0) {
                            pageDataList = getAllCollectBeans.getData().getPageDataList();
                            if (idLists != null && idLists.size() > 0) idLists.clear();
                            if (indexLists != null && indexLists.size() > 0) indexLists.clear();
                            for (int i = 0; i < collectAdapter.getMyHisList().size(); i++) {
                                idLists.add(collectAdapter.getMyHisList().get(i).getContentId());
                                indexLists.add(i);
                            }
                            // The count equals the number of ids added above. This keeps the
                            // delete button label and idLists consistent.
                            deleteDataCount = idLists.size();
                            handler.sendEmptyMessage(1002);
                            // Marks each adapter item selected so the grid shows them all as
                            // chosen.
                            if (pageDataList != null && pageDataList.size() > 0) {
                                for (int i = 0; i < collectAdapter.getMyHisList().size(); i++) {
                                    collectAdapter.getMyHisList().get(i).setSelect(true);
                                }
                                collectAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Nothing happens on a state refresh; loading is started from initView and the menu.
     */
    @Override
    protected void onStateRefresh() {

    }

    /**
     * Non-"3" entries of the loaded pages, read by grid clicks for every tag except 字画 and 文物.
     */
    List<AAABean> allCollList = new ArrayList<>();
    /**
     * Type "3" entries with artType "1", bound to the adapter and read on click under the 字画 tag.
     */
    private List<AllCollectBean.DataBean.PageDataListBean> saveArtAllResultList = new ArrayList<>();
    /**
     * Other type "3" entries, bound to the adapter and read on click under the 文物 tag.
     */
    private List<AllCollectBean.DataBean.PageDataListBean> saveD3dAllResultList = new ArrayList<>();
    /**
     * Category tag of the latest load request; initView's first load replaces this initial value
     * with "".
     */
    String contentType = "视频";
}
