/*
 * Shows a two-column staggered grid of resources fetched page by page from the resource query
 * endpoint. Each page is appended as the user loads more. An activity-scoped ScrollViewModel sets
 * a canClick flag that item clicks read before opening the details screen. A LiveBus TO_DATA_TOP
 * event scrolls the grid back to the top. Showing and hiding the fragment times a visit, which is
 * then reported through HttpUtils.opusModelInfoInsert.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.ResourceListBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.resources.adapter.PublicResourceAdapter2;
import com.lorreto.newfuxiyun.ui.shop.DataAssetsDetailsActivity;
import com.lorreto.newfuxiyun.ui.shop.ScrollViewModel;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataAssetsInnerFragment extends Fragment {


    PublicResourceAdapter2 shopHomeAdapter;
    private RecyclerView dataAssetsRv;
    /**
     * Driven by ScrollViewModel: true only while the latest value is "2", and while it is true
     * item clicks do not open the details screen.
     */
    private Boolean canClick = false;

    ScrollViewModel scrollViewModel;
    /**
     * One list that accumulates every loaded page; the adapter is given this same instance, so
     * appending here changes what it shows.
     */
    private List<ResourceListBean.DataBean.PageDataListBean> beanList;
    /**
     * Last requested page index; it starts at 1 to match the first getData(1).
     */
    private int position = 1;
    SmartRefreshLayout refreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_data_assets, null);

        //开始时间
        startTime=System.currentTimeMillis();
        dataAssetsRv = view.findViewById(R.id.data_assets_rv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Without a footer the layout has nothing to show for a load-more, so this is set before
        // the listener.
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and rolled back when it fails, so the next
                // load-more asks for the same page again.
                position++;
                //加载更多的内容！
                getData(position);
            }
        });
        beanList = new ArrayList<ResourceListBean.DataBean.PageDataListBean>();
        shopHomeAdapter = new PublicResourceAdapter2();
        shopHomeAdapter.setData(beanList);

        dataAssetsRv.setAdapter(shopHomeAdapter);


        // Taken from the activity's ViewModelProvider so the value is shared with others in that
        // activity. The observer uses the view lifecycle, so it stops when this view is destroyed.
        scrollViewModel = new ViewModelProvider(requireActivity()).get(ScrollViewModel.class);
        scrollViewModel.getData().observe(getViewLifecycleOwner(), newData -> {
            // 根据滚动状态决定是否允许点击
            Log.i("TTTA", "newData:" + newData);
            if (newData.equals("2")) {
                canClick = true;
            } else {
                canClick = false;
            }
        });

        // Two columns laid out vertically; the staggered layout lets items of different heights
        // pack without row gaps.
        dataAssetsRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        getData(1);


        return view;
    }

    /**
     * Posts a query for the given page with fixed filter and size values. On success it appends
     * the page to beanList, refreshes the whole adapter and ends the load-more. On a failed
     * request or a parse error it steps the page index back and reports the load-more as failed.
     */
    private void getData(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("feeType", "");
        map.put("isDown", "1");
        map.put("pageDataSize", 40);
        map.put("pageIndex", position);
        map.put("pageOrder", "field1;field2:1");
        map.put("pageRows", 100);
        map.put("resourceSearch", "");
        HttpUtils.getRequestData4post("solr/resource/v1/query", map, new onJsonBack() {
            @Override
            public void onBack(boolean success, String jsonBack) {
                Logger.i("数据查询：" + jsonBack);
                if (success) {
                    try {
                        ResourceListBean bean = new Gson().fromJson(jsonBack, ResourceListBean.class);
                        if (shopHomeAdapter == null) {
                            shopHomeAdapter = new PublicResourceAdapter2();

                        }
                        // Appends, so page 2 rows follow page 1. A response without data throws
                        // into the catch below, which ends the load-more as failed.
                        beanList.addAll(bean.getData().getPageDataList());
                        shopHomeAdapter.setData(beanList);
                        shopHomeAdapter.notifyDataSetChanged();


                        // The listener is installed again after every page. It reads beanList at
                        // click time, so positions stay valid as more pages are appended.
                        shopHomeAdapter.setOnItemClickListener(itemPosition -> {
                            Intent intent = new Intent(getActivity(), DataAssetsDetailsActivity.class);
                            intent.putExtra("resourceId", beanList.get(itemPosition).getResourceId());
                            Log.i("TTTA", "!canClick:" + !canClick);
                            if (!canClick) {
                                startActivity(intent);
                            }
                        });
                        //结束加载更多
                        refreshLayout.finishLoadMore();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the initial getData(1) fails, position drops from 1 to 0, so the next
                        // load-more requests page 1 again.
                        DataAssetsInnerFragment.this.position--;
                        refreshLayout.finishLoadMore(false);
                    }

                } else {
                    DataAssetsInnerFragment.this.position--;
                    refreshLayout.finishLoadMore(false);
                }


            }
        });

    }

    /**
     * Reports one visit span labelled for the shop. A result code equal to "00000000" only
     * produces a log line; any other result or failure is ignored.
     */
    private void opusModelInfoInsert(Long startTime,Long endTime){

        HttpUtils.opusModelInfoInsert(startTime, endTime, "商城", new onJsonBack() {
            @Override
            public void onBack(boolean success, String jsonBack) {
                if(success){
                    NormalBean bean=new Gson().fromJson(jsonBack,NormalBean.class);
                    if(bean.getResultCode().equals(("00000000"))){
                        //插入成功
                        Log.i("流量数据收集","商城");
                    }
                }

            }
        });

    }

    /**
     * onResume runs on every return to the foreground, so this flag keeps the LiveBus observer
     * from being added more than once per fragment instance.
     */
    private boolean topObserverAdded = false;

    @Override
    public void onResume() {
        super.onResume();
        if (topObserverAdded) {
            return;
        }
        topObserverAdded = true;

        // Subscribed on the first resume with this fragment as owner. A TO_DATA_TOP event scrolls
        // the list back to the first item.
        LiveBus.getDefault().subscribe("TO_DATA_TOP", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                dataAssetsRv.scrollToPosition(0);

            }
        });


    }

    /**
     * Starts false, so hiding before any show reports nothing.
     */
    private Boolean isStartInsertDataAsset = false;
    long startTime = 0L;
    /**
     * Sends at most one visit record per show/hide cycle: showing arms the flag, and hiding sends
     * startTime to now and then disarms it. startTime is set in onCreateView and on each show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (isStartInsertDataAsset) {
                //结束时间
                long endTime=System.currentTimeMillis();

                opusModelInfoInsert(startTime,endTime);
                isStartInsertDataAsset = false;
            }

        } else {
            isStartInsertDataAsset = true;
            // Each show restarts the timing. For example, a show at 1000 ms and a hide at 6000 ms
            // reports the span from 1000 to 6000.
            startTime = System.currentTimeMillis();

        }

    }




}
