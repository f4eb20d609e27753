/*
 * Shows a two-column staggered grid of resources fetched page by page from the
 * solr/resource/v1/query endpoint, filtered by three codes held in the entrustType, dealType and
 * resourceType fields. Pull-to-refresh and every filter change call getData, which replaces the
 * list from page 1, while load-more calls getDataforPage, which appends and steps the page counter
 * back if the request fails. Filters come either from a per-category drop-down built by showPop or
 * from a combined screen-out popup built once by screenOutPop and filled by initPopData on each
 * open. Both paths write the same code fields, the map of chosen indexes and the header labels, so
 * a choice made in one shows up in the other. Time spent visible is reported through
 * opusModelInfoInsert when the fragment is hidden.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.ResourceListBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.order.OrderRecyclerAdapter;
import com.lorreto.newfuxiyun.ui.order.PopAdapter;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;
import com.lorreto.newfuxiyun.ui.resources.adapter.PublicResourceAdapter2;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Owns a single beanList that the grid adapter displays, so every fetch changes that list in place
 * and then notifies the adapter instead of handing over a new list.
 */
public class DataInnerNewFragment extends Fragment implements View.OnClickListener {
    private OrderRecyclerAdapter orderRecyclerAdapter;
    private OrderRecyclerAdapter orderRecyclerAdapter2;
    private OrderRecyclerAdapter orderRecyclerAdapter3;
    /**
     * Start of the visible period that onHiddenChanged reports; it is set when the view is created
     * and again each time the fragment is shown.
     */
    long startTime = 0;
    private TextView tv_tradingType, tv_jiaoyiType, tv_resourceType;
    private LinearLayout tradingTypeSpinner, jiaoyiTypeSpinner, resourceypeSpinner, screenOut_popup_all;
    private ArrayList<String> tradingTypeTypeList = new ArrayList<>();
    private ArrayList<String> jiaoyiTypeList = new ArrayList<>();
    private ArrayList<String> resourceTypeList = new ArrayList<>();
    PopupWindow popupWindow;
    private PopupWindow screenOutPopupWindow;
    private PopAdapter typeAdapter;
    /**
     * Mirrors the shared ScrollViewModel value; while true, item taps do not open the details
     * screen.
     */
    private Boolean canClick = false;
    /**
     * Request filter codes: the empty string sends no filter, otherwise the option's number as
     * text, counting 1 for the first real option after 默认.
     */
    private String entrustType, dealType, resourceType;
    PublicResourceAdapter2 shopHomeAdapter;
    SmartRefreshLayout refreshLayout;
    ScrollViewModel scrollViewModel;
    /**
     * Page number of the most recent request; load-more reads and advances it, and failure
     * handling may step it back.
     */
    private int position = 1;
    private RecyclerView recyclerView;
    /**
     * Set when the fragment is shown and cleared after a report, so a hide that was not preceded
     * by a show sends nothing.
     */
    private Boolean isStartInsertDataInner = false;
    private View popScreenOut;
    private RecyclerView rv_1, rv_2, rv_3;
    private RelativeLayout null_rl;
    private TextView confirm, reset;
    // selected item index per filter category
    private HashMap<String,Integer> map = new HashMap<>();
    /**
     * Option lists for the screen-out popup; they leave out the 默认 entry, so index 0 here stands
     * for code 1.
     */
    private List<String> orderTypeList = new ArrayList<>();
    private List<String> orderTypeList2 = new ArrayList<>();
    private List<String> orderTypeList3 = new ArrayList<>();

    /**
     * Created once in onCreateView and never reassigned, because the adapter keeps this same
     * reference through setData.
     */
    private List<ResourceListBean.DataBean.PageDataListBean> beanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_innerdata, null);
        // Covers the first visible period, which begins when the view is created rather than on a
        // later show.
        startTime = System.currentTimeMillis();
        recyclerView = view.findViewById(R.id.shop_rv);
        tv_tradingType = view.findViewById(R.id.tv_tradingType);
        tv_jiaoyiType = view.findViewById(R.id.tv_jiaoyiType);
        tv_resourceType = view.findViewById(R.id.tv_resourceType);
        tradingTypeSpinner = (LinearLayout) view.findViewById(R.id.tradingTypeSpinner);
        jiaoyiTypeSpinner = (LinearLayout) view.findViewById(R.id.jiaoyiTypeSpinner);
        resourceypeSpinner = (LinearLayout) view.findViewById(R.id.resourceypeSpinner);
        screenOut_popup_all = (LinearLayout) view.findViewById(R.id.screenOut_popup_all);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        refreshLayout.setRefreshFooter((new ClassicsFooter(requireContext())));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request and is rolled back if the
                // request fails.
                position++;
                getDataforPage(position);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and replaces everything loaded so far.
                position = 1;
                getData(position);
            }
        });
        beanList = new ArrayList<>();
        // The adapter is bound to the empty list before any data arrives, so the grid exists while
        // the first request runs.
        shopHomeAdapter = new PublicResourceAdapter2();
        shopHomeAdapter.setData(beanList);
        recyclerView.setAdapter(shopHomeAdapter);

        // Must run before the click listeners are attached, because the screen-out branch of
        // onClick shows screenOutPopupWindow directly.
        screenOutPop();

        tradingTypeSpinner.setOnClickListener(this);
        jiaoyiTypeSpinner.setOnClickListener(this);
        resourceypeSpinner.setOnClickListener(this);
        screenOut_popup_all.setOnClickListener(this);
        // Scoped to the activity, so the same ScrollViewModel instance is shared with other
        // fragments of that activity.
        scrollViewModel = new ViewModelProvider(requireActivity()).get(ScrollViewModel.class);
        scrollViewModel.getData().observe(getViewLifecycleOwner(),s -> {
            Log.i("TTTA","newData:"+s);
            // Only the exact value "2" enables the tap block; any other value lets taps open the
            // details screen.
            canClick = s.equals("2");
        });

        StaggeredGridLayoutManager manager =new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);

        // All three filters start empty, so the first query is unfiltered.
        dealType = "";
        entrustType = "";
        resourceType = "";
        getData(1);

        return view;
    }

    /**
     * On success, empties beanList, fills it with the returned page and binds the item-click
     * handler again; on any outcome it stops the refresh header. Callers pass 1 for a fresh query.
     */
    private void getData(int type){
        // a fresh query restarts paging from the requested page
        position = type;
        HashMap<String, Object> map = new HashMap<>();
        map.put("dealType",dealType);
        map.put("entrustType",entrustType);
        map.put("resourceType",resourceType);
        map.put("feeType","");
        map.put("isDown","1");
        map.put("pageDataSize",40);
        map.put("pageIndex",type);
        map.put("pageOrder","field1;field2:1");
        map.put("pageRows",100);
        map.put("resourceSearch","");
        Logger.i("数据查询 params："+new Gson().toJson(map));

        HttpUtils.getRequestData4post("solr/resource/v1/query", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                Logger.i("数据查询："+msg);
                if (isSuccess){
                    try {
                        // Clearing happens before parsing, so if parsing then throws, the list
                        // stays empty and the catch block redraws an empty grid.
                        if (beanList!=null && !beanList.isEmpty()){
                            beanList.clear();
                        }
                        ResourceListBean bean = new Gson().fromJson(msg, ResourceListBean.class);
                        if (shopHomeAdapter==null){
                            shopHomeAdapter = new PublicResourceAdapter2();
                        }
                        beanList.addAll(bean.getData().getPageDataList());
                        shopHomeAdapter.setData(beanList);
                        shopHomeAdapter.notifyDataSetChanged();
                        // The lambda parameter is the tapped item's index in beanList, not the
                        // page counter field of the same name.
                        shopHomeAdapter.setOnItemClickListener(position -> {
                            Intent intent = new Intent(getActivity(), AssetsDetailsActivity.class);
                            // The id is read when the item is tapped, so it comes from whatever
                            // beanList holds at that moment.
                            intent.putExtra("resourceId",beanList.get(position).getResourceId());
                            Log.i("TTTA","!canClick:"+!canClick);
                            // The intent is built even when blocked, but it is only started while
                            // canClick is false.
                            if (!canClick) {
                                startActivity(intent);
                            }
                        });
                        refreshLayout.finishLoadMore();
                    }catch (Exception e){
                        e.printStackTrace();
                        shopHomeAdapter.notifyDataSetChanged();
                    }
                }
                // Runs whether or not the request succeeded, so the refresh header always stops
                // spinning.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sends the same parameters as getData apart from pageIndex, and appends the results instead
     * of replacing them.
     */
    private void getDataforPage(int pageIndex){
        HashMap<String, Object> map = new HashMap<>();
        map.put("dealType",dealType);
        map.put("entrustType",entrustType);
        map.put("resourceType",resourceType);
        map.put("feeType","");
        map.put("isDown","1");
        map.put("pageDataSize",40);
        map.put("pageIndex",pageIndex);
        map.put("pageOrder","field1;field2:1");
        map.put("pageRows",100);
        map.put("resourceSearch","");
        Logger.i("数据查询 params："+new Gson().toJson(map));

        HttpUtils.getRequestData4post("solr/resource/v1/query", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                Logger.i("数据查询："+msg);
                if (isSuccess){
                    try {
                        ResourceListBean bean = new Gson().fromJson(msg, ResourceListBean.class);
                        if (shopHomeAdapter==null){
                            shopHomeAdapter = new PublicResourceAdapter2();
                        }
                        // The page is added after the items already shown; no check is made for
                        // items repeated across pages.
                        beanList.addAll(bean.getData().getPageDataList());
                        shopHomeAdapter.setData(beanList);
                        shopHomeAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                        // Returning here skips the rollback and failure signal below, which only
                        // run when the request failed or parsing threw.
                        return;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Rolls back only if no newer request changed the counter meanwhile. Example:
                // position 3, page 3 fails, position becomes 2, and the next load-more asks for
                // page 3 again; if a refresh had set it to 1 first, it is left alone.
                if (position == pageIndex) {
                    position = pageIndex - 1;
                }
                // Passing false ends the load-more footer in its failed state rather than as a
                // success.
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Reports one visible period under the fixed label 商城; the response is parsed and logged only
     * when the result code matches, and nothing is retried otherwise.
     */
    private void opusModelInfoInsert(Long beginTime, Long endTime) {
        HttpUtils.opusModelInfoInsert(beginTime, endTime, "商城", new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                if (isSuccess) {
                    NormalBean bean = new Gson().fromJson(msg, NormalBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        Log.i("流量数据收集", "商城");
                    }
                }
            }
        });
    }

    /**
     * Keeps onResume from adding a second LiveBus observer each time the fragment resumes.
     */
    private boolean topObserverAdded = false;

    @Override
    public void onResume() {
        super.onResume();
        if (topObserverAdded) {
            return;
        }
        topObserverAdded = true;
        // Observed with the fragment as owner rather than its view, so the observer follows the
        // fragment's lifecycle; any TO_DATA_TOP value scrolls the grid to its first item and the
        // payload is ignored.
        LiveBus.getDefault().subscribe("TO_DATA_TOP", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Reports periods bounded by show and hide calls. Example: shown at 1000 ms, hidden at 5000
     * ms, so opusModelInfoInsert(1000, 5000) is sent and the flag is cleared.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (isStartInsertDataInner) {
                Long now = System.currentTimeMillis();
                opusModelInfoInsert(startTime, now);
                isStartInsertDataInner = false;
            }
        } else {
            isStartInsertDataInner = true;
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Builds a new popup and adapter on every call and assigns popupWindow, which the caller then
     * anchors below the pressed spinner.
     */
    private void showPop(String type, List<String> typeList) {
        if (typeAdapter != null) {
            typeAdapter = null;
        }
        View view = View.inflate(getActivity(), R.layout.layout_home_pop, null);
        RecyclerView typeRecyclerView = view.findViewById(R.id.type_rv);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RelativeLayout null_rl = view.findViewById(R.id.null_rl);
        null_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Marks the row stored for this category as checked, or row 0 (默认) when nothing has been
        // chosen yet.
        typeAdapter = new PopAdapter(getActivity(), typeList,map.get(type) == null?0: map.get(type));
        typeRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClick(new PopAdapter.OnItemClick() {
            @Override
            public void OnClick(View itemView, int postion) {
                // Stores the list index, where 默认 is 0, so the stored index and the filter code
                // are on the same scale.
                map.put(type,postion);
               if (type.equals("委托类型")) {
                    if (typeList.get(postion).equals("默认")) {
                        entrustType = "";
                        tv_tradingType.setText("委托类型");
                    }else {
                        // The code is the index itself; picking 阶段性委托 at index 3 sends entrustType
                        // "3".
                        entrustType = String.valueOf(postion);
                        tv_tradingType.setText(typeList.get(postion));
                        map.put("委托类型",postion);
                    }
                } else if (type.equals("交易类型")) {
                    if (typeList.get(postion).equals("默认")) {
                        dealType = "";
                        tv_jiaoyiType.setText("交易类型");
                    }else {
                        dealType = String.valueOf(postion);
                        tv_jiaoyiType.setText(typeList.get(postion));
                        map.put("交易类型",postion);
                    }
                } else if (type.equals("资源类型")) {
                   if (typeList.get(postion).equals("默认")) {
                       resourceType = "";
                       tv_resourceType.setText("资源类型");
                   }else {
                       resourceType = String.valueOf(postion);
                       tv_resourceType.setText(typeList.get(postion));
                       map.put("资源类型",postion);
                   }
                }
                // Every pick re-queries from page 1 with the updated filters before the popup
                // closes.
                getData(1);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Rebuilds the option list on each open and ends by calling showPop, which sets popupWindow
     * before onClick uses it.
     */
    private void addTradingTypeSpinner() {
        if (tradingTypeTypeList.size() > 0) {
            tradingTypeTypeList.clear();
        }
        tradingTypeTypeList.add("默认");
        tradingTypeTypeList.add("永久性委托");
        tradingTypeTypeList.add("一次性委托");
        tradingTypeTypeList.add("阶段性委托");
        if (popupWindow != null) {
            popupWindow = null;
        }
        showPop("委托类型", tradingTypeTypeList);
    }

    private void addJiaoyiTypeList() {
        if (jiaoyiTypeList.size() > 0) {
            jiaoyiTypeList.clear();
        }
        jiaoyiTypeList.add("默认");
        jiaoyiTypeList.add("授权.普通授权");
        jiaoyiTypeList.add("转让");
        jiaoyiTypeList.add("授权.排他授权");
        jiaoyiTypeList.add("授权.独占授权");
        if (popupWindow != null) {
            popupWindow = null;
        }
        showPop("交易类型",jiaoyiTypeList);
    }

    private void resourceTypeList() {
        if (resourceTypeList.size() > 0) {
            resourceTypeList.clear();
        }
        resourceTypeList.add("默认");
        resourceTypeList.add("图片");
        resourceTypeList.add("音频");
        resourceTypeList.add("视频");
        resourceTypeList.add("电子文档");
        resourceTypeList.add("三维全景");
        if (popupWindow != null) {
            popupWindow = null;
        }
        showPop("资源类型",resourceTypeList);
    }

    @Override
    public void onClick(View v) {
        // Each spinner branch first builds its popup and then shows it below the pressed spinner;
        // the screen-out branch refreshes the adapters first and then shows the popup built in
        // onCreateView.
        switch (v.getId()) {
            case R.id.tradingTypeSpinner:
                addTradingTypeSpinner();
                popupWindow.showAsDropDown(tradingTypeSpinner);
                break;
            case R.id.jiaoyiTypeSpinner:
                addJiaoyiTypeList();
                popupWindow.showAsDropDown(jiaoyiTypeSpinner);
                break;
            case R.id.resourceypeSpinner:
                resourceTypeList();
                popupWindow.showAsDropDown(resourceypeSpinner);
                break;

            case R.id.screenOut_popup_all:
                initPopData();
                screenOutPopupWindow.showAsDropDown(screenOut_popup_all);
                break;
        }
    }

    /**
     * Inflates the screen-out view and creates its window once; the three lists get new adapters
     * each time initPopData runs on open.
     */
    private void screenOutPop() {
        popScreenOut = View.inflate(getActivity(), R.layout.pop_data_screenout, null);
        rv_1 = popScreenOut.findViewById(R.id.rv_1);
        rv_2 = popScreenOut.findViewById(R.id.rv_2);
        rv_3 = popScreenOut.findViewById(R.id.rv_3);
        null_rl = popScreenOut.findViewById(R.id.null_rl);
        confirm = popScreenOut.findViewById(R.id.confirm);
        reset = popScreenOut.findViewById(R.id.reset);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 3);
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 3);

        rv_1.setLayoutManager(manager);
        rv_2.setLayoutManager(manager1);
        rv_3.setLayoutManager(manager2);

        // Decorations are added here rather than in initPopData because that runs on every open,
        // and each addItemDecoration call adds another spacing decoration.
        rv_1.addItemDecoration(new SpaceItemDecoration(30, 30));
        rv_2.addItemDecoration(new SpaceItemDecoration(30, 30));
        rv_3.addItemDecoration(new SpaceItemDecoration(30, 30));

        screenOutPopupWindow = new PopupWindow(popScreenOut, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        null_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (screenOutPopupWindow != null) {
                    screenOutPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Refills the three option lists, creates new adapters checked from the stored choices, and
     * wires tap, confirm and reset handlers; a tap only changes the state, and confirm sends the
     * query.
     */
    private void initPopData() {
        orderTypeList.clear();
        orderTypeList.add("永久性委托");
        orderTypeList.add("一次性委托");
        orderTypeList.add("阶段性委托");

        orderTypeList2.clear();
        orderTypeList2.add("授权.普通授权");
        orderTypeList2.add("转让");
        orderTypeList2.add("授权.排他授权");
        orderTypeList2.add("授权.独占授权");

        orderTypeList3.clear();
        orderTypeList3.add("图片");
        orderTypeList3.add("音频");
        orderTypeList3.add("视频");
        orderTypeList3.add("电子文档");
        orderTypeList3.add("三维全景");

        // -1 is passed as the checked position when no choice is stored for the category.
        orderRecyclerAdapter = new OrderRecyclerAdapter(getActivity(), orderTypeList, map.get("委托类型") == null ? -1 : map.get("委托类型"));
        orderRecyclerAdapter2 = new OrderRecyclerAdapter(getActivity(), orderTypeList2, map.get("交易类型") == null ? -1 : map.get("交易类型"));
        orderRecyclerAdapter3 = new OrderRecyclerAdapter(getActivity(), orderTypeList3, map.get("资源类型") == null ? -1 : map.get("资源类型"));

        orderRecyclerAdapter.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View itemView, int positon) {
                // The +1 restores the missing 默认 offset, so tapping 转让 at index 1 of
                // orderTypeList2 gives code "2", the same as picking it from the drop-down.
                map.put("委托类型",positon+1);
                entrustType = String.valueOf(positon+1);
                Log.i("委托类型", "OnClick"+orderTypeList.get(positon));
                // The header label changes at once, but the list is not re-queried until confirm
                // is tapped.
                tv_tradingType.setText(orderTypeList.get(positon));
            }
        });

        orderRecyclerAdapter2.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View itemView, int positon) {
                map.put("交易类型",positon+1);
                dealType = String.valueOf(positon+1);
                tv_jiaoyiType.setText(orderTypeList2.get(positon));
            }
        });

        orderRecyclerAdapter3.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View itemView, int positon) {
                map.put("资源类型",positon+1);
                resourceType = String.valueOf(positon+1);
                tv_resourceType.setText(orderTypeList3.get(positon));
            }
        });

        rv_1.setAdapter(orderRecyclerAdapter);
        rv_2.setAdapter(orderRecyclerAdapter2);
        rv_3.setAdapter(orderRecyclerAdapter3);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (screenOutPopupWindow != null) {
                    // Re-queries from page 1 with whatever codes the taps set, then closes the
                    // popup.
                    getData(1);
                    screenOutPopupWindow.dismiss();
                }
            }
        });

        // Reset clears the checked items, the stored choices, the filter codes and the labels. It
        // does not re-query until confirm is tapped.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderRecyclerAdapter.resetCheckedPosition();
                orderRecyclerAdapter2.resetCheckedPosition();
                orderRecyclerAdapter3.resetCheckedPosition();
                entrustType = "";
                dealType = "";
                resourceType = "";
                map.clear();
                tv_tradingType.setText("委托类型");
                tv_jiaoyiType.setText("交易类型");
                tv_resourceType.setText("资源类型");
            }
        });
    }
}
