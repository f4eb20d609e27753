/*
 * Shows the user's order records in a paged TV list, fetching pageRows rows per request. initViews
 * wires the back and focus listeners, then getPayRecord requests page pageIndex. The first reply
 * that has items creates the adapter, and later replies are appended to it. After each accepted
 * reply, a load-more listener raises pageIndex while it is below allPage and calls getPayRecord
 * again. onPageFailed undoes that step on failure, so the same page is asked for next time.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter.OrderRecordsAdapter;
import com.lorreto.newfuxiyun.library.morescreen.bean.usercenter.OrderRecordsBean;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.LibraryOkGoHttpUtils;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class OrderRecordsActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.order_records_list)
    TvRecyclerView orderRecordsList;
    @BindView(R.id.order_records_list_ll)
    LinearLayout order_records_list_ll;
    @BindView(R.id.orderRecords_tips)
    LinearLayout orderRecords_tips;

    /**
     * Rows per request and the one-based page number; pageIndex steps back when a later page fails.
     */
    private int pageRows =15;
    private int pageIndex=1;
    /**
     * Upper bound for pageIndex, taken from the getPageSize value of the latest accepted reply;
     * load-more stops once pageIndex reaches it.
     */
    private int allPage;
    /**
     * Holds only the first page's items as handed to the adapter; later pages reach the adapter
     * through appendDatas, not through this field.
     */
    List<OrderRecordsBean.DataBean.PageDataListBean> mDataBean;
    /**
     * Stays null until a first page arrives with at least one item, and that null state selects
     * the first-page branch in getPayRecord.
     */
    OrderRecordsAdapter mPayRecordsAdapter;
    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        setListener();
        getPayRecord();
    }

    private void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        orderRecordsList.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // The adapter is non-null here because the list only has rows once the adapter has
                // been set.
                onMoveFocusBorder(itemView, 1.0f, 5f);
                mPayRecordsAdapter.changeSelected(position);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });

    }

    private void getPayRecord() {
        // The same callback handles the first page and every later one, and tells them apart by
        // whether the adapter exists yet.
        LibraryOkGoHttpUtils.getOrderRecords(pageRows, pageIndex, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long dataT, String response) {
                Log.e("PayRecord_success","查询用户近1年内消费记录成功"+response);
                if (success) {
                    OrderRecordsBean payRecords = new Gson().fromJson(response, OrderRecordsBean.class);
                    // A reply is used only when its result code equals the fixed code and it
                    // carries data; anything else goes to onPageFailed.
                    if (payRecords.getResultCode().equals("00000000") && payRecords.getData()!=null) {
                        allPage = payRecords.getData().getPageSize();
                        // An empty first page leaves the adapter null and shows the tips layout
                        // instead, so the next reply is again treated as a first page.
                        if (mPayRecordsAdapter ==null) {
                            mDataBean = payRecords.getData().getPageDataList();
                            if (mDataBean.size() > 0) {
                                order_records_list_ll.setVisibility(View.VISIBLE);
                                orderRecords_tips.setVisibility(View.GONE);
                                mPayRecordsAdapter = new OrderRecordsAdapter(OrderRecordsActivity.this);
                                orderRecordsList.setSpacingWithMargins(15,0);
                                mPayRecordsAdapter.setDatas(mDataBean);
                                orderRecordsList.setAdapter(mPayRecordsAdapter);
                                mPayRecordsAdapter.notifyDataSetChanged();
                                Log.e("PayRecord_success","查询用户近1年内消费记录成功"+new Gson().toJson(mDataBean));
                            }else {
                                order_records_list_ll.setVisibility(View.GONE);
                                orderRecords_tips.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // On later pages an empty list tells the view there is no more data; a
                            // non-empty one is appended and keeps loading enabled.
                            if (payRecords.getData().getPageDataList().size() > 0) {
                                mPayRecordsAdapter.appendDatas(payRecords.getData().getPageDataList());
                                orderRecordsList.setHasMoreData(true);
                            }else {
                                orderRecordsList.setHasMoreData(false);
                            }
                        }
                        // Clears the loading flag and registers the load-more listener again on
                        // every accepted reply.
                        orderRecordsList.setLoadingMore(false);
                        orderRecordsList.setOnLoadMoreListener(new TvRecyclerView.OnLoadMoreListener() {
                            @Override
                            public boolean onLoadMore() {
                                // Example: allPage 3 and pageIndex 2 gives pageIndex 3 and a
                                // request for page 3; at pageIndex 3 only the loading flag is
                                // cleared and no request is sent.
                                if (pageIndex < allPage) {
                                    pageIndex ++;
                                    getPayRecord();
                                    orderRecordsList.setLoadingMore(true);
                                }else {
                                    orderRecordsList.setLoadingMore(false);
                                }
                                return false;
                            }
                        });
                    }else{
                        Log.e("PayRecord_error","查询用户近1年内消费记录失败");
                        onPageFailed();
                    }
                }else {
                    onPageFailed();
                }
            }
        });
    }

    /**
     * Called for a failed request or a rejected reply. Example: page 4 fails, so pageIndex drops
     * to 3, and the next load-more raises it to 4 and retries. pageIndex 1 is never lowered.
     */
    private void onPageFailed() {
        orderRecordsList.setLoadingMore(false);
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    protected void onStateRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The back hook is sent only when BIND_MORESCREEN is on, and only after the base teardown
        // has run.
        if (Constants.BIND_MORESCREEN){
            MorescreenFun.morescreenBack("102","返回");
        }
    }
}
