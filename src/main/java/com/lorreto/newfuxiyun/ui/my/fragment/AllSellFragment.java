/*
 * Shows one tab of orders, requested with sellOrBuy 1 for the stored account, as a paged list with
 * pull-to-refresh and load-more. onCreateView turns the tab name into a tradeStatus filter and
 * loads page 1. Refresh resets pageIndex and load-more advances it, and both go through
 * selectSellOrder, whose answer merges into sellOrderList according to that same shared index. The
 * first answer after a view build creates the adapter, and later answers replace or append.
 * Tapping a row opens its order detail. The income link first asks whether a shop is open and
 * passes the answer on as the isOpen extra.
 */
package com.lorreto.newfuxiyun.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.BuyOrderBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.my.activity.MygetActivity;
import com.lorreto.newfuxiyun.ui.my.activity.SellSuccessDetailActivity;
import com.lorreto.newfuxiyun.ui.my.adapter.AllSellOrderAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllSellFragment extends Fragment {
    private String TAG = "卖出订单";
    private RecyclerView order_rv;
    private SmartRefreshLayout refresh;
    private TextView content_tips_tv;

    private AllSellOrderAdapter adapter;
    private String orderType;

    /**
     * Created together with the adapter and handed to it. Later pages are added to this same list,
     * and row taps index into it.
     */
    private List<BuyOrderBean.DataBean.PageDataListBean> sellOrderList;

    /**
     * Sent as it is; "2,3" is one string, not a list.
     */
    private String tradeStatus = "";
    /**
     * 1-based page number, shared by refresh, load-more, the response handler and onError.
     */
    private int pageIndex = 1;
    /**
     * Taken from getPageSize() of each successful answer and used as the page count. Starting at 1
     * means load-more before the first answer sends nothing.
     */
    private int totalPages = 1;
    /**
     * Rows per page. pageDataSize is sent separately as a fixed 100.
     */
    private int  pageRows=10;
    private LinearLayout goto_income_ll;


    /**
     * The system calls this constructor when it recreates the fragment. onCreateView then relies
     * on arguments saved from the other constructor, and requireArguments throws if there are
     * none.
     */
    public AllSellFragment() {
    }

    public AllSellFragment(String orderType) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        orderType = requireArguments().getString("orderType");
        // Inflated with a null parent, so no container supplies layout params for the root.
        View inflate = inflater.inflate(R.layout.fragment_all, null);
        refresh = inflate.findViewById(R.id.refresh);
        goto_income_ll = inflate.findViewById(R.id.goto_income_ll);
        content_tips_tv = inflate.findViewById(R.id.content_tips_tv);
        order_rv = inflate.findViewById(R.id.order_rv);
        //跳转到收益页面
        goto_income_ll.setVisibility(View.VISIBLE);
        if (orderType.equals("待支付")) {
            tradeStatus = "0";
        } else if (orderType.equals("已完成")) {
            tradeStatus = "1";
        } else if (orderType.equals("已取消")) {
            tradeStatus = "2,3";
        } else {
            tradeStatus = "";
        }
        // Page 1 is requested before the refresh listener exists. Its answer arrives later, on the
        // main thread, when order_rv is already in place.
        selectSellOrder();
        goto_income_ll.setOnClickListener(    new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIsShopOpen();
            }
        });
        refresh.setRefreshHeader(new ClassicsHeader(requireContext()));
        refresh.setRefreshFooter(new ClassicsFooter(requireContext()));

        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the check. Past the last page it keeps growing
                // without sending requests. For example, totalPages 3 and pageIndex 3 gives 4 and
                // no request. Only a refresh, or a view built anew, resets it to 1. A page that fails
                // to load steps it back, so the next pull asks for that page again.
                pageIndex++;
                if (totalPages >= pageIndex) {
                    Log.e(TAG, "上拉加载时候当前页数与总页数" + pageIndex + "/" + totalPages);
                    selectSellOrder();
                } else {
                    Log.e(TAG, "数据已全部加载完成!");
                }
                // The footer closes after 2000 ms, whether or not a request went out.
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the response handler clear and refill the list instead of appending
                // to it.
                pageIndex = 1;
                selectSellOrder();
                order_rv.smoothScrollToPosition(0);
                refreshLayout.finishRefresh(2000);
            }
        });

        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 筛选卖出订单
     */
    private void selectSellOrder() {
        Map<String,Object> map = new HashMap<>();
        // The account id is read from stored preferences under LOGIN_PHONE_NUMBER_3, defaulting to
        // the empty string.
        map.put("accountId",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        map.put("pageDataSize",100);
        map.put("pageIndex",pageIndex);
        map.put("pageOrder","field1;field2:1");
        map.put("pageRows",pageRows);
        map.put("sellOrBuy",1);
        map.put("tradeStatus",tradeStatus);

        Log.e(TAG, "卖出参数: "+new Gson().toJson(map));
        // The body is the map as JSON. Calls are not cancelled, so a refresh and a load-more in
        // flight can both land, and each answer is handled with pageIndex as it stands on arrival,
        // not as it was sent.
        Api.INSTANCE.getApiService().sellOrBuyOrder(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BuyOrderBean buyOrderBean) {
                        try {
                            Log.e(TAG, "卖出数据: " + new Gson().toJson(buyOrderBean));
                            // Any other result code changes nothing: the list, totalPages and the
                            // footer state stay as they were.
                            if (buyOrderBean.getResultCode().equals("00000000")) {
                                totalPages = buyOrderBean.getData().getPageSize();
                                // The adapter is null on the first answer after each view build,
                                // because onDestroyView clears it. That answer starts a new list
                                // whatever pageIndex is.
                                if (adapter == null) {
                                    sellOrderList = new ArrayList<>();
                                    sellOrderList.addAll(buyOrderBean.getData().getPageDataList());
                                    adapter = new AllSellOrderAdapter(getActivity(), sellOrderList, orderType);
                                    order_rv.setAdapter(adapter);

                                    adapter.setOnClickListener(new AllSellOrderAdapter.OnClickListener() {
                                        @Override
                                        public void onClick(View view, int position) {
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), SellSuccessDetailActivity.class);
                                            // The order number at the tapped position goes to the
                                            // detail screen as the extra id.
                                            intent.putExtra("id", sellOrderList.get(position).getResourceOrderNo());
                                            startActivity(intent);
                                        }
                                    });

                                } else if (pageIndex == 1) {
                                    // 下拉刷新时替换原有数据
                                    sellOrderList.clear();
                                    sellOrderList.addAll(buyOrderBean.getData().getPageDataList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Appending: with 10 rows held and 10 new ones, this calls
                                    // notifyItemRangeInserted(10, 10).
                                    int size = sellOrderList.size();
                                    sellOrderList.addAll(buyOrderBean.getData().getPageDataList());
                                    adapter.notifyItemRangeInserted(size,buyOrderBean.getData().getPageDataList().size());
                                }

                                // For example, with totalPages 3, page 3 marks no more data, and
                                // pages 1 and 2 only close the footer.
                                if (pageIndex >= totalPages) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    refresh.finishLoadMore();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are logged, and a failed load-more page is asked for again on
                        // the next pull. Header and footer close on their 2000 ms timeouts.
                        Log.e(TAG, "买入/卖出 onError: " + e.getMessage());
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter dropped and the page back at 1, the next response builds a new adapter
        // for the recreated RecyclerView, from the first page, instead of notifying one tied to
        // the destroyed view.
        if (adapter != null) {
            adapter = null;
        }
        // Page 1 goes with the null adapter, so the first request of the next view build asks for
        // the first page.
        pageIndex = 1;
    }



    //判断是否开通店铺
    private void getIsShopOpen() {
        // Opens MygetActivity with isOpen true only for result code "00000000". isok is not
        // checked. Null or unparseable json throws inside the try, and the activity then starts
        // with no isOpen extra. An answer that comes after the fragment has left its screen opens
        // nothing.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4getAndNoToast("app/dataSup/queryByAccountId/v2?accountId="+
                SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""), new onJsonBack() {
            @Override
            public void onBack(boolean isok, String json) {
                Logger.i("查询是否开通店铺总json: "+json);
                if (!isAdded()) {
                    return;
                }
                try {
                    BaseBean data = new Gson().fromJson(json, BaseBean.class);
                    // isAdded was checked just above, so requireContext has a context to return
                    // here.
                    Intent intent = new Intent(requireContext(), MygetActivity.class);
                    if (!data.getResultCode().equals("00000000")) {
                        intent.putExtra("isOpen", false);
                    }else {
                        intent.putExtra("isOpen", true);
                    }

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(new Intent(requireContext(), MygetActivity.class));
                }
            }
        });
    }


}
