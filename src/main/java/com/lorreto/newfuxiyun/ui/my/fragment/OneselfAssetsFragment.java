/*
 * Shows the signed-in account's own assets in a refreshable list, fetched from the remote API with
 * three optional filters (entrust type, deal type, resource type) and a search keyword. Filters
 * can be set from three single dropdown popups, rebuilt on every tap, or from a combined grid
 * panel built once in onCreateView and refilled each time it opens. Both paths write the same
 * filter strings and a shared map of selected positions keyed by the filter label. Dropdown picks,
 * pull-to-refresh, load-more, keyword events and the panel's confirm button each call
 * selectOneSelfAssets, which posts the current filters and redraws either the list or the
 * empty-state tip. Request subscriptions live in a CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.lorreto.newfuxiyun.ui.my.fragment;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ResourceDataBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.my.adapter.OnselfAssetAdapter;
import com.lorreto.newfuxiyun.ui.order.OrderRecyclerAdapter;
import com.lorreto.newfuxiyun.ui.order.PopAdapter;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自有资产
 */
public class OneselfAssetsFragment extends Fragment implements View.OnClickListener {
    private String TAG = "自有资产";
    private TextView assets_content_tips_tv;
    /**
     * Holds the data of the last response that carried the success code, even when it is empty;
     * item clicks index into this field at click time.
     */
    private List<ResourceDataBean.DataBean> onselfAssetlist;
    private RecyclerView recy_resource_manage;
    private OnselfAssetAdapter onselfAssetAdapter;
    private SmartRefreshLayout smartRefresh;
    /**
     * Each request adds its Disposable in onSubscribe; clearing in onDestroyView disposes pending
     * requests so their callbacks stop reaching views that no longer exist.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_database, null);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        recy_resource_manage = view.findViewById(R.id.recy_asset_database);
        tradingTypeSpinner = view.findViewById(R.id.tradingTypeSpinner);
        jiaoyiTypeSpinner = view.findViewById(R.id.jiaoyiTypeSpinner);
        resourceypeSpinner = view.findViewById(R.id.resourceypeSpinner);
        tv_tradingType = view.findViewById(R.id.tv_tradingType);
        tv_jiaoyiType = view.findViewById(R.id.tv_jiaoyiType);
        tv_resourceType = view.findViewById(R.id.tv_resourceType);
        screenOut_popup_all = view.findViewById(R.id.screenOut_popup_all);
        assets_content_tips_tv = view.findViewById(R.id.assets_content_tips_tv);
        tradingTypeSpinner.setOnClickListener(this);
        jiaoyiTypeSpinner.setOnClickListener(this);
        screenOut_popup_all.setOnClickListener(this);
        resourceypeSpinner.setOnClickListener(this);
        // The filter panel window must exist before screenOut_popup_all can be tapped, because
        // onClick shows screenOutPopupWindow without building it.
        screenOutPop();
        // First query runs with every filter and the keyword as empty strings, meaning no
        // filtering.
        selectOneSelfAssets();
        // Bound to the view lifecycle owner, so delivery stops with the view; each keyword
        // replaces resourceSearch and reruns the query with the other filters unchanged.
        LiveBus.getDefault().subscribe("EVENT_KEY_ONESELF_SEARCH_KEYWORD", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String searchType) {
                resourceSearch = searchType;
                selectOneSelfAssets();
            }
        });

        //设置 Header 为 经典样式
        smartRefresh.setRefreshHeader(new ClassicsHeader(requireContext()));
        //设置 Footer 为 经典样式
        smartRefresh.setRefreshFooter(new ClassicsFooter(requireContext()));

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh sends the same full query again and closes the header after 2000 ms.
                selectOneSelfAssets();
                refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The request map has no paging field, so load-more sends the same query as a
                // refresh and the response replaces the whole list; the footer closes after 2000
                // ms.
                selectOneSelfAssets();
                refreshLayout.finishLoadMore(2000);
            }
        });
        return view;
    }

    private PopAdapter typeAdapter;
    private LinearLayout tradingTypeSpinner;//委托类型
    private LinearLayout jiaoyiTypeSpinner;//交易方式
    private LinearLayout resourceypeSpinner;//资源类型
    /**
     * The dropdown built by the latest showPop call; replaced on every dropdown tap and dismissed
     * by its own listeners.
     */
    PopupWindow popupWindow;
    private TextView tv_tradingType, tv_jiaoyiType, tv_resourceType;
    private LinearLayout screenOut_popup_all;
    /**
     * Option lists for the dropdowns, refilled on every tap; index 0 is always the "默认" entry.
     */
    private ArrayList<String> tradingTypeTypeList = new ArrayList<>();//委托类型
    private ArrayList<String> jiaoyiTypeList = new ArrayList<>();//交易类型
    private ArrayList<String> resourceTypeList = new ArrayList<>();//资源类型

    /**
     * Sent to the server as-is: an empty string leaves that filter off, otherwise it is the
     * decimal position of the choice, such as "2".
     */
    String dealType = "";//交易类型
    String resourceType = "";//资源类型
    String entrustType = "";//委托类型
    String resourceSearch = "";//资源名称

    /**
     * 委托类型list
     */
    private void addTradingTypeSpinner() {
        // Clearing first keeps repeated taps from appending a second copy of the four entries.
        if (tradingTypeTypeList.size() > 0) {
            tradingTypeTypeList.clear();
        }
        tradingTypeTypeList.add("默认");
        tradingTypeTypeList.add("永久性委托");
        tradingTypeTypeList.add("一次性委托");
        tradingTypeTypeList.add("阶段性委托");
        // Drops the old dropdown reference; showPop assigns a new window right after.
        if (popupWindow != null) {
            popupWindow = null;
        }
        // The title string is also the key into map and decides which filter field a pick writes.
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
        showPop("交易类型", jiaoyiTypeList);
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
        showPop("资源类型", resourceTypeList);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Each dropdown case depends on its helper having just assigned popupWindow through
        // showPop, so the helper must run before showAsDropDown.
        switch (view.getId()) {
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
                // Rebuilds the panel's adapters from map before showing, so the grids reflect
                // picks made in the dropdowns.
                initPopData();
                screenOutPopupWindow.showAsDropDown(screenOut_popup_all);
                break;
        }
    }

    /**
     * 委托类型 - 交易类型 - 资源类型
     */
    private HashMap<String, Integer> map = new HashMap<>();

    /**
     * Builds a fresh single-choice dropdown for one filter, with the previous pick from map
     * highlighted; a pick updates the matching filter field and caption, then queries and
     * dismisses.
     */
    private void showPop(String type, List<String> typeList) {
        if (typeAdapter != null) {
            typeAdapter = null;
        }
        View popupWindowView = View.inflate(getActivity(), R.layout.layout_home_pop, null);
        RecyclerView popRecyclerView = popupWindowView.findViewById(R.id.pop_recy);
        // The true argument makes the window focusable; the window is not shown here, the caller
        // anchors it.
        popupWindow = new PopupWindow(popupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The null_rl area of the popup layout acts as a tap-to-close zone.
        View v = popupWindowView.findViewById(R.id.null_rl);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        //设置适配器
        typeAdapter = new PopAdapter(getActivity(), typeList, map.get(type) != null ? map.get((type)) : 0);
        popRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClick(new PopAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int pos) {
                // Stored before branching so that choosing "默认" records 0 and that row is
                // highlighted next time.
                map.put(type, pos);
                // Example: in the deal-type list, tapping "转让" at position 2 sets dealType to "2"
                // and the caption to "转让"; tapping "默认" sets dealType to "" and restores the
                // caption "交易类型".
                if (type.equals("委托类型")) {
                    if (typeList.get(pos).equals("默认")) {
                        entrustType = "";
                        tv_tradingType.setText("委托类型");
                    } else {
                        entrustType = String.valueOf(pos);
                        tv_tradingType.setText(typeList.get(pos));
                        map.put("委托类型", pos);
                    }
                } else if (type.equals("交易类型")) {
                    if (typeList.get(pos).equals("默认")) {
                        dealType = "";
                        tv_jiaoyiType.setText("交易类型");
                    } else {
                        dealType = String.valueOf(pos);
                        tv_jiaoyiType.setText(typeList.get(pos));
                        map.put("交易类型", pos);
                    }

                } else if (type.equals("资源类型")) {
                    if (typeList.get(pos).equals("默认")) {
                        resourceType = "";
                        tv_resourceType.setText("资源类型");
                    } else {
                        resourceType = String.valueOf(pos);
                        tv_resourceType.setText(typeList.get(pos));
                        map.put("资源类型", pos);
                    }

                }
                // Queries at once with the new filter, unlike the grid panel which waits for
                // confirm.
                selectOneSelfAssets();
                popupWindow.dismiss();
            }
        });
    }

    private RecyclerView rv_1, rv_2, rv_3;
    private PopupWindow screenOutPopupWindow;
    private View popScreenOut;
    private RelativeLayout null_rl;
    private OrderRecyclerAdapter orderRecyclerAdapter, orderRecyclerAdapter2, orderRecyclerAdapter3;
    private TextView confirm, reset;

    /**
     * Runs once per view: three 3-column grids with 30/30 spacing decorations and one reusable
     * window; the decorations are added only here, so reopening the panel does not stack spacing.
     */
    private void screenOutPop() {
        popScreenOut = View.inflate(getContext(), R.layout.pop_data_screenout, null);
        rv_1 = popScreenOut.findViewById(R.id.rv_1);
        rv_2 = popScreenOut.findViewById(R.id.rv_2);
        rv_3 = popScreenOut.findViewById(R.id.rv_3);
        null_rl = popScreenOut.findViewById(R.id.null_rl);
        confirm = popScreenOut.findViewById(R.id.confirm);
        reset = popScreenOut.findViewById(R.id.reset);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 3);

        rv_1.setLayoutManager(manager);
        rv_2.setLayoutManager(manager1);
        rv_3.setLayoutManager(manager2);

        rv_1.addItemDecoration(new SpaceItemDecoration(30, 30));
        rv_2.addItemDecoration(new SpaceItemDecoration(30, 30));
        rv_3.addItemDecoration(new SpaceItemDecoration(30, 30));

        // Created once and shown again on every open; initPopData only swaps adapters and
        // listeners inside it.
        screenOutPopupWindow = new PopupWindow(popScreenOut, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        null_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenOutPopupWindow != null) {
                    screenOutPopupWindow.dismiss();
                }
            }
        });

    }

    private List<String> orderTypeList = new ArrayList<>();
    private List<String> orderTypeList2 = new ArrayList<>();
    private List<String> orderTypeList3 = new ArrayList<>();

    /**
     * The grid lists omit "默认", so grid position p stands for the same choice as dropdown index p
     * + 1; for example "视频" at grid position 2 sets resourceType to "3", the same value the
     * dropdown gives its index 3.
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

        // A label with no entry in map is passed as -1.
        orderRecyclerAdapter = new OrderRecyclerAdapter(getContext(), orderTypeList, map.get("委托类型") == null ? -1 : map.get("委托类型"));
        orderRecyclerAdapter2 = new OrderRecyclerAdapter(getContext(), orderTypeList2, map.get("交易类型") == null ? -1 : map.get("交易类型"));
        orderRecyclerAdapter3 = new OrderRecyclerAdapter(getContext(), orderTypeList3, map.get("资源类型") == null ? -1 : map.get("资源类型"));

        //给适配添加点击事件
        orderRecyclerAdapter.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                map.put("委托类型", position + 1);
                entrustType = String.valueOf(position + 1);
                tv_tradingType.setText(orderTypeList.get(position));
            }
        });
        orderRecyclerAdapter2.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                map.put("交易类型", position + 1);
                dealType = String.valueOf(position + 1);
                tv_jiaoyiType.setText(orderTypeList2.get(position));
            }
        });
        orderRecyclerAdapter3.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                map.put("资源类型", position + 1);
                resourceType = String.valueOf(position + 1);
                tv_resourceType.setText(orderTypeList3.get(position));
            }
        });

        rv_1.setAdapter(orderRecyclerAdapter);
        rv_2.setAdapter(orderRecyclerAdapter2);
        rv_3.setAdapter(orderRecyclerAdapter3);

        // Listeners are reassigned on every open, replacing the previous ones on the same views.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询 筛选后的资源
                if (screenOutPopupWindow != null) {
                    // Sends the combined selection from all three grids in one request, then
                    // closes the panel.
                    selectOneSelfAssets();
                    screenOutPopupWindow.dismiss();
                }
            }
        });

        // Reset clears grid highlights, the shared map, all three filter fields and the captions,
        // but sends no query; the shown list stays until confirm or another trigger.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空选择项
                orderRecyclerAdapter.resetCheckedPosition();
                orderRecyclerAdapter2.resetCheckedPosition();
                orderRecyclerAdapter3.resetCheckedPosition();
                map.clear();
                entrustType = "";
                dealType = "";
                resourceType = "";
                tv_tradingType.setText("委托类型");
                tv_jiaoyiType.setText("交易类型");
                tv_resourceType.setText("资源类型");

            }
        });
    }

    /**
     * 查询 自有资产 信息
     */

    private void selectOneSelfAssets() {
        //自有资产
        HashMap<String, String> applyResourceMap = new HashMap<>();
        // Builds the JSON body from the current field values; the account id is the stored value
        // under this SpUtils key, empty when absent, and every filter key is always present even
        // when its value is "".
        applyResourceMap.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        // confirmStatus is fixed at "3" for every query from this screen.
        applyResourceMap.put("confirmStatus", "3");//确权状态
        applyResourceMap.put("dealType", dealType);//交易类型
        applyResourceMap.put("resourceType", resourceType);//资源类型
        applyResourceMap.put("entrustType", entrustType);//委托类型
        applyResourceMap.put("resourceName", resourceSearch);//资源名称（搜索内容）
        Log.e(TAG, "查询自有资产信息: " + new Gson().toJson(applyResourceMap));
        // The request runs on the IO scheduler and results are delivered on the main thread, which
        // the view updates below require.
        Api.INSTANCE.getApiService().selectSelfDataAssets(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(applyResourceMap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ResourceDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResourceDataBean bean) {
                        try {
                            Log.e(TAG, "成功: " + new Gson().toJson(bean));
                            // Only this result code is treated as success; any other code shows a
                            // toast and leaves the current list and visibility as they were.
                            if (bean.getResultCode().equals("00000000")) {
                                onselfAssetlist = bean.getData();
                                // A non-empty list hides the tip and installs a new adapter per
                                // response, replacing the previous one.
                                if (onselfAssetlist.size() > 0) {
                                    assets_content_tips_tv.setVisibility(View.GONE);
                                    recy_resource_manage.setVisibility(View.VISIBLE);
                                    onselfAssetAdapter = new OnselfAssetAdapter(getActivity(), onselfAssetlist);
                                    recy_resource_manage.setAdapter(onselfAssetAdapter);
                                    // The click handler reads onselfAssetlist when tapped, so it
                                    // indexes whichever list the latest successful response
                                    // stored.
                                    onselfAssetAdapter.setOnClickListener((view, position) -> {
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), AssetsDetailsActivity.class);
                                        // The id is passed as a string, plus a flag telling the
                                        // detail screen the record comes from the asset library.
                                        intent.putExtra("resourceId", String.valueOf(onselfAssetlist.get(position).getResourceId()));
                                        intent.putExtra("isDataBaseRresource", true);//是否是资产库数据
                                        startActivity(intent);
                                    });
                                } else {
                                    // An empty successful result swaps the list for the tip text.
                                    assets_content_tips_tv.setVisibility(View.VISIBLE);
                                    recy_resource_manage.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.INSTANCE.showToast("数据异常");
                            }
                        } catch (RuntimeException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the message is logged and the tip replaces the list, as for
                        // an empty result.
                        Log.e(TAG, "onError: " + e.getMessage());
                        assets_content_tips_tv.setVisibility(View.VISIBLE);
                        recy_resource_manage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
