/*
 * Lists the user's pay records of type "2" in a TV focus list, or shows a tip text when there are
 * none. onViewCreated sets the load state, wires focus handling and starts one Retrofit request on
 * an IO thread, with the result delivered on the main thread. The subscription is kept in
 * paySubscription so onDestroyView can cancel it before the views go away. The success callback
 * switches directly between the list and the tip.
 */
package com.lorreto.newfuxiyun.ui.mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.entity.PayRecordEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.ui.mine.adapter.PayRecordsAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AloneOrderFragment extends BaseFragment {
    @BindView(R.id.pay_vLayout_list)
    TvRecyclerView vLayout_list;

    @BindView(R.id.order_records_tips)
    TextView order_records_tips;

    /**
     * Holds the last accepted data list; it is null before the first response and after a response
     * whose data is null.
     */
    List<PayRecordEntity.DataBean> mDataBean;

    /**
     * Set in doOnSubscribe and cancelled in onDestroyView; null means no request has started or it
     * was already cancelled.
     */
    private Subscription paySubscription;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_payrecord;
    }

    @Override
    public void initView(Bundle view) {

    }

    /**
     * initView is empty here, so all setup happens in this method once the view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadManager.showSuccess();
        setListener();
        getPayRecord();
    }

    private void setListener() {
        vLayout_list.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                onMoveFocusBorder(itemView, 1f, 5f);

                // Positions 0 to 2 scroll the list back to the very top, so reaching any of the
                // first three rows shows the head of the list.
                if (position <= 2) {
                    vLayout_list.smoothScrollToPositionWithOffset(0, 0);
                }
            }
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });

        vLayout_list.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The border is visible only while the list itself has focus; moving focus away
                // hides it.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    private void getPayRecord() {
        // The account id read from shared preferences is sent together with type "2".
        String userId=(String)SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID",String.class);
        Log.e("PayRecord_success", "Constant.USER_ACCOUNT_ID " + userId);
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.tvapp.example/pay/") // 设置网络请求的Url地址
                .addConverterFactory(GsonConverterFactory.create()) // 设置数据解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 支持RxJava平台
                .build();
        // concatArray with a single source just emits that one request's result. subscribeOn puts
        // the network call on an IO thread, and observeOn moves the callbacks to the main thread
        // so they may touch views.
        Flowable.concatArray(

                retrofit.create(ApiService.class)
                        .getPayRecord(userId,"2")).subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> paySubscription = s)
                .subscribe(new RxSubscriber<PayRecordEntity>() {
            @Override
            public void onSuccess(PayRecordEntity entity) {
                // Both the code "00000000" and the message "ok" must match; otherwise only an
                // error log is written and the views stay as they are.
                if (entity.getResultCode().equals("00000000") && entity.getResultMsg().equals("ok")) {
                    mDataBean = entity.getData();
                    // A null or empty list hides the list and shows the tip text instead, so
                    // exactly one of the two views is visible after any accepted response.
                    if(mDataBean!=null && mDataBean.size()>0){
                        vLayout_list.setVisibility(View.VISIBLE);
                        order_records_tips.setVisibility(View.GONE);
                        PayRecordsAdapter payRecordsAdapter = new PayRecordsAdapter(getContext());
                        vLayout_list.setSpacingWithMargins(15, 15);
                        payRecordsAdapter.setDatas(mDataBean);
                        vLayout_list.setAdapter(payRecordsAdapter);
                    }else{
                        vLayout_list.setVisibility(View.GONE);
                        order_records_tips.setVisibility(View.VISIBLE);
                        order_records_tips.setText("暂无单点记录");
                    }
                    Log.e("PayRecord_success", "查询用户近1年内消费记录成功" +new Gson().toJson(mDataBean));
                } else {
                    Log.e("PayRecord_error", "查询用户近1年内消费记录失败");
                }
            }
            @Override
            public void onFailure(String msg, int code) {
                Log.e("PayRecord_failure", "查询用户近1年内消费记录失败!" + msg);
                // Uses the application context, so the toast does not depend on the fragment still
                // being attached.
                Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView keeps a late response from reaching views that are
        // being torn down.
        if (paySubscription != null) {
            paySubscription.cancel();
            paySubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onStateRefresh() {

    }
}
