/*
 * Shows the signed-in user's shop orders in a pull-to-refresh list, optionally filtered by an
 * order status given to the constructor, using the commodity/order/appList endpoint. Load-more
 * fetches one 10-row page and appends it. A refresh fetches every row loaded so far as one page
 * starting at page one, so both paths read and update the shared pageIndex and totalPages. Row
 * buttons change an order's state, cancel it with a refund, or open payment; a successful change
 * reloads the list, and so do OK results from the detail and payment screens. The first load comes
 * from the shared ready model, not from onCreateView itself.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.lorreto.newfuxiyun.ui.shop.SharedViewReadyModel;
import com.lorreto.newfuxiyun.ui.shop.ShopOrderDetailsActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.MyOrderAllv2Adapter;
import com.lorreto.newfuxiyun.ui.shop.bean.OrderV2Bean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的全部订单
 *
 */
public class MyOrderAllFragment extends Fragment {


    /**
     * Activity-scoped, so other fragments of the same activity get this instance; here it is only
     * written, after a 10003 result.
     */
    private SharedViewModel sharedViewModel;
    /**
     * Activity-scoped; every value it delivers to the observer set up in onCreateView reloads the
     * list.
     */
    private SharedViewReadyModel sharedViewReadyModel;
    private String TAG = "产品订单";


    /**
     * Sent as orderStatus; null (from the no-argument constructor) or empty means no filter, so
     * all orders are requested.
     */
    private String status;

    public MyOrderAllFragment(String status) {
        this.status = status;
    }

    /**
     * Leaves status null; the framework recreates fragments through this constructor, and nothing
     * here saves status, so a recreated instance lists all orders.
     */
    public MyOrderAllFragment() {

    }


    private RecyclerView order_rv;
    private MyOrderAllv2Adapter adapter;
    /**
     * Single list instance shared with the adapter; loads clear it or append to it in place, and
     * click handlers read orders from it by position.
     */
    List<OrderV2Bean.DataBean.PageDataListBean> orderList;
    private SmartRefreshLayout refreshLayout;
    /**
     * pageIndex counts how many 10-row pages are loaded, starting at 1; totalPages is the server's
     * page count in 10-row pages and stops load-more.
     */
    private int pageIndex = 1, totalPages = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all2, null);



        /*订单状态改变回调*/
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

         /*第一次进来进行网络请求*/
        sharedViewReadyModel = new ViewModelProvider(requireActivity()
        ).get(SharedViewReadyModel.class);

        // The delivered value is ignored and only triggers a reload; using the view lifecycle
        // owner stops delivery once the view is destroyed.
        sharedViewReadyModel.getData().observe(getViewLifecycleOwner(), string -> searchAllOrder());

        order_rv = (RecyclerView) root.findViewById(R.id.order_rv);
        refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refresh);


        // Created fresh for each view, so a recreated view starts empty until the next load.
        orderList = new ArrayList<>();


        /*设置刷新头*/
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity())
                .setSpinnerStyle(SpinnerStyle.Scale);

        refreshLayout.setRefreshFooter(classicsFooter);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity())
                .setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshHeader(classicsHeader);


        adapter = new MyOrderAllv2Adapter(getActivity());

        // The adapter holds this same list object, which the load callbacks later fill.
        adapter.setData(orderList);
        order_rv.setAdapter(adapter);


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the check, so the test asks whether the next page exists:
                // with 2 pages loaded and totalPages 3, pageIndex becomes 3 and page 3 is fetched;
                // with totalPages 2, no request is made and the footer just closes.
                pageIndex++;
                Log.e(TAG, "上拉加载时候当前页数与总页数" + pageIndex + "/" + totalPages);
                if (totalPages >= pageIndex) {
                    LoadMoreOrderv2();
                } else {
                    Log.e(TAG, "数据已全部加载完成!");
                    refreshLayout.finishLoadMore();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the refresh fetch exactly 10 rows and drops any extra pages
                // loaded before.
                pageIndex = 1;
                searchAllOrder();
            }
        });




        return root;


    }


    /**
     * Common entry for reloads from the ready model, pull-to-refresh and activity results; it
     * reloads through refundOrderv2 with the current pageIndex.
     */
    private void searchAllOrder() {
        refundOrderv2();

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /*从第一页起重新加载已加载过的全部条目*/
    private void refundOrderv2() {

        HashMap<String, Object> params = new HashMap<>();
        // Asks for all loaded rows at once: with pageIndex 3 this sends pageRows 30 and pageIndex
        // 1, so rows 1 to 30 come back as one page and the list stays as long as before.
        params.put("pageRows", pageIndex * 10);
        params.put("pageIndex", 1);
        if (!TextUtils.isEmpty(status)) {
            params.put("orderStatus", status);
        }

        // The user id comes from preferences; when it is missing, an empty string is sent.
        params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("commodity/order/appList", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("查询所有v2订单" + json);
                try {
                    Gson gson = new Gson();
                    // Only a success flag plus result code 00000000 updates the list; any other
                    // response, or a parse failure caught below, leaves the list and the refresh
                    // header as they are.
                    if (isSuccess) {
                        OrderV2Bean orderV2Bean = gson.fromJson(json, OrderV2Bean.class);
                        if (orderV2Bean.getResultCode().equals("00000000")) {

                            // The page count is in pages of pageIndex*10 rows, so it is scaled to
                            // 10-row pages.
                            totalPages = orderV2Bean.getData().getPageSize() * pageIndex;

                            // Worked example for the scaling above: with pageIndex 3 and a server
                            // count of 2 pages of 30 rows, totalPages becomes 6, so load-more
                            // keeps fetching until pageIndex passes 6.
                            if (orderV2Bean.getData().getPageDataList().size() > 0) {
                                orderList.clear();
                                refreshLayout.setVisibility(View.VISIBLE);

                                orderList.addAll(orderV2Bean.getData().getPageDataList());

                            } else {
                                // An empty result still clears the list, so orders that no longer
                                // match the filter disappear.
                                orderList.clear();
                            }

                            refreshLayout.finishRefresh();
                            adapter.setData(orderList);
                            adapter.notifyDataSetChanged();
                            // The listener is replaced with the same handlers on every successful
                            // load; positions index into orderList, the list the adapter shows.
                            adapter.setOnClickListener(new MyOrderAllv2Adapter.OnClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // A position that no longer exists in orderList throws inside
                                    // this block and is only logged.
                                    try {

                                        Intent intent = new Intent(getActivity(), ShopOrderDetailsActivity.class);
                                        intent.putExtra("id", orderList.get(position).getOrderCode());
                                        // A RESULT_OK under 10001 reloads the list in
                                        // onActivityResult.
                                        startActivityForResult(intent, 10001);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onOrderCancel(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {
                                    //取消订单状态
                                    changeOrderState("4", bean.getOrderCode(), v);
                                }

                                @Override
                                public void onPay(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {

                                    Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);

                                    intent.putExtra("id", bean.getOrderCode());
                                    // 10002 is the payment request; RESULT_OK shows a
                                    // payment-success toast and reloads.
                                    startActivityForResult(intent, 10002);

                                }

                                @Override
                                public void onCancelPay(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {

                                    CancaleAndrefound(bean.getOrderCode());
                                }

                                @Override
                                public void onCar(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {

                                    // State 0 sets the order back to normal; after success,
                                    // changeOrderState also opens payment for it.
                                    changeOrderState("0", bean.getOrderCode(), v);
                                }

                                @Override
                                public void onOrderSure(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {

                                    changeOrderState("3", bean.getOrderCode(), v);
                                }
                            });


                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches only the page at pageIndex, 10 rows, and appends it; on any failure it undoes the
     * increment made by the load-more listener.
     */
    private void LoadMoreOrderv2() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageRows", 10);
        params.put("pageIndex", pageIndex);
        if (!TextUtils.isEmpty(status)) {
            params.put("orderStatus", status);
        }

        params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("commodity/order/appList", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("查询所有v2订单" + json);
                try {
                    Gson gson = new Gson();
                    if (isSuccess) {
                        OrderV2Bean orderV2Bean = gson.fromJson(json, OrderV2Bean.class);
                        if (orderV2Bean.getResultCode().equals("00000000")) {

                            // Pages here are 10 rows, the same size as the client's pages, so the
                            // count is used without scaling.
                            totalPages = orderV2Bean.getData().getPageSize();

                            if (orderV2Bean.getData().getPageDataList().size() > 0) {

                                // Appended after the earlier pages; an empty page adds nothing but
                                // still counts as success.
                                orderList.addAll(orderV2Bean.getData().getPageDataList());

                            }

                            refreshLayout.finishLoadMore();
                            adapter.setData(orderList);
                            adapter.notifyDataSetChanged();
                            adapter.setOnClickListener(new MyOrderAllv2Adapter.OnClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    Intent intent = new Intent(getActivity(), ShopOrderDetailsActivity.class);
                                    intent.putExtra("id", orderList.get(position).getOrderCode());
                                    startActivityForResult(intent, 10001);
                                }

                                @Override
                                public void onOrderCancel(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {
                                    //取消订单状态
                                    changeOrderState("4", bean.getOrderCode(), v);
                                }

                                @Override
                                public void onPay(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {

                                    Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                                    intent.putExtra("id", bean.getOrderCode());
                                    startActivityForResult(intent, 10002);
                                }

                                @Override
                                public void onCancelPay(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {

                                    CancaleAndrefound(bean.getOrderCode());
                                }

                                @Override
                                public void onCar(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {

                                    changeOrderState("0", bean.getOrderCode(), v);
                                }

                                @Override
                                public void onOrderSure(View v, OrderV2Bean.DataBean.PageDataListBean bean, int position) {

                                    changeOrderState("3", bean.getOrderCode(), v);
                                }
                            });
                            // Returning here means the rollback below runs only when the request
                            // failed, the result code differed, or parsing threw.
                            return;


                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Stepping back lets the next pull retry the same page; finishLoadMore(false)
                // closes the footer as failed.
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }


    /*修改订单状态  0 正常  3确认收货 4 取消订单*/
    private void changeOrderState(String status, String orderCode, View v) {
        // The tapped view stays unclickable until the response arrives, which blocks repeated
        // requests for the same order.
        v.setClickable(false);
        // The status parameter hides the field of the same name, so orderStatus here is the new
        // state for this one order, not the list filter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("orderStatus", status);
        params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("commodity/order/statusModify", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("修改订单状态：" + status + "/:" + json);
                try {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                    // On success the list reloads with the current page count, so the changed
                    // order shows its new state or drops out of a filtered list.
                    if (baseBean.getResultCode().equals("00000000")) {
                        //修改成功
                        refundOrderv2();

                        // Only state 0, sent by the row's onCar action, goes on to payment; states
                        // 3 and 4 just reload.
                        if(status.equals("0")){
                            //继续付款
                            Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                            intent.putExtra("id", orderCode);
                            startActivityForResult(intent, 10002);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the change succeeded, also when parsing throws.
                v.setClickable(true);
            }
        });

    }


    /* 取消订单并退款*/
    private void CancaleAndrefound(String orderCode) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

        Logger.i("取消订单并退款params：" + new Gson().toJson(params));
        HttpUtils.getRequestData4post("commodity/order/cancel", params, new onJsonBack() {
            @Override
            public void onBack(boolean status, String json) {
                Logger.i("取消订单并退款：" + json);

                try {
                    Gson gson = new Gson();
                    // The success flag, named status in this callback, is not checked; the body is
                    // parsed anyway, and a null or malformed body ends in the catch.
                    BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                    // The toast and reload happen only on code 00000000; otherwise the user sees
                    // nothing.
                    if (baseBean.getResultCode().equals("00000000")) {
                        Toast.makeText(getActivity(), "取消订单成功", Toast.LENGTH_SHORT).show();
                        refundOrderv2();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each handled code acts only on RESULT_OK; other codes and cancelled results leave the
        // list untouched.
        switch (requestCode) {
            case 10001:
                if (resultCode == Activity.RESULT_OK) {
                    searchAllOrder();

                }
                break;

            case 10002:
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtils.showShortToast(getActivity(), "支付成功");
                    searchAllOrder();

                }
                break;

            case 10003:
                if (resultCode == Activity.RESULT_OK) {
                    searchAllOrder();

                    // Besides reloading, a 10003 result posts a fixed string to the
                    // activity-scoped model so its other observers can react.
                    sharedViewModel.setData("my order all ");

                }
                break;


        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
