/*
 * Shows the shop home list as a two-column staggered grid and opens a product's detail page when
 * an item is clicked. The list is fetched once, each time the view is created, as a single page of
 * up to 1000 rows. A view model scoped to the activity switches nested scrolling on and off, and a
 * "TO_SHOP_TOP" bus event scrolls back to the first item. Visible time is measured between
 * onHiddenChanged(false) and the next onHiddenChanged(true), and each such period is reported once
 * through opusModelInfoInsert.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.shop.adapter.ShopHomeNewAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopHome4MarkBean;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.HashMap;

public class ShopInnerNewFragment extends Fragment {

    private TvRecyclerView2 recyclerView;
    /**
     * Taken from the activity's ViewModelProvider, so it holds the same instance and data as other
     * fragments of that activity.
     */
    ScrollViewModel scrollViewModel;
    /**
     * Start of the current visible period, in milliseconds since the epoch. It is sent together
     * with the hide time.
     */
    long startTime = 0;
    /**
     * True only between a show and the next hide. A hide with no show before it, or a second hide,
     * sends no report.
     */
    private Boolean isStartInsertShopInner = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_innershop, null);
        // Set when the view is created, and again each time the fragment is shown.
        startTime = System.currentTimeMillis();
        recyclerView = view.findViewById(R.id.shop_rv);
        recyclerView.setSpacingWithMargins(1, 3);
        // Two columns, scrolling vertically, so items of different heights fill each column
        // independently.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));


        scrollViewModel = new ViewModelProvider(requireActivity()).get(ScrollViewModel.class);
        // Nested scrolling is only enabled while the shared scroll state is "1"
        scrollViewModel.getData().observe(getViewLifecycleOwner(), newData -> {
            Log.i("TTTA", "newData:" + newData);
            if (newData.equals("1")) {
                recyclerView.setNestedScrollingEnabled(true);
            } else {
                recyclerView.setNestedScrollingEnabled(false);
            }
        });

        // Starts disabled, so nested scrolling stays off until the view model delivers "1".
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        // Bound to the view lifecycle, so the subscription ends with the view. The Integer payload
        // is ignored, and any event scrolls to the top.
        LiveBus.getDefault().subscribe("TO_SHOP_TOP", Integer.class)
                .observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        recyclerView.scrollToPosition(0);
                    }
                });
        getData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Posts page 1 with 1000 rows and an empty pageOrder, and on success installs a new adapter
     * with the parsed list. A failed request is only logged, and a parse error or a missing field
     * is caught, which leaves the grid without data.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageOrder", "");
        map.put("pageIndex", 1);
        map.put("pageRows", 1000);
        HttpUtils.getRequestData4post("commodity/commodity/home", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String result) {
                Log.i("TTTA", "商城首页：" + result);
                if (isSuccess) {
                    try {
                        ShopHome4MarkBean bean = new Gson().fromJson(result, ShopHome4MarkBean.class);
                        ShopHomeNewAdapter adapter = new ShopHomeNewAdapter(getActivity());
                        recyclerView.setAdapter(adapter);
                        adapter.setContent(bean.getData().getCommodityHomeList().getPageDataList());
                        adapter.setOnClickListener(new ShopHomeNewAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                                // The listener captures this response's bean, so position indexes
                                // the same list that was passed to setContent.
                                intent.putExtra("id", bean.getData().getCommodityHomeList().getPageDataList().get(position).getCommodityId());
                                startActivity(intent);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends one visible interval. The reply is parsed only to log when the call succeeds; failures
     * are dropped without a retry.
     */
    private void opusModelInfoInsert(Long startTimeTemp, Long endTimeTemp) {
        HttpUtils.opusModelInfoInsert(startTimeTemp, endTimeTemp, "商城", new onJsonBack() {
            @Override
            public void onBack(boolean success, String resultStr) {
                if (success) {
                    NormalBean normalBean = new Gson().fromJson(resultStr, NormalBean.class);
                    // Only this result code is logged. Other codes produce no output.
                    if (normalBean.getResultCode().equals("00000000")) {
                        Log.i("流量数据收集", "商城");
                    }
                }
            }
        });
    }

    /**
     * For example, shown at 10000 ms and hidden at 25000 ms sends (10000, 25000) and clears the
     * flag. A later hide sends nothing until the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (isStartInsertShopInner) {
                Long endTimeTemp = System.currentTimeMillis();
                opusModelInfoInsert(startTime, endTimeTemp);
                isStartInsertShopInner = false;
            }
        } else {
            isStartInsertShopInner = true;
            startTime = System.currentTimeMillis();
        }
    }
}
