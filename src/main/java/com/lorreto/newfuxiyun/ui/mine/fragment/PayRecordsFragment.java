/*
 * Shows the user's payment records in a TV-focused list and opens the order screen from a button.
 * initView wires the listeners, then starts one Retrofit request keyed by the stored account id.
 * That request runs on an io thread and delivers its result on the main thread, where a fresh
 * adapter is filled. The subscription is stored so onDestroyView can cancel it before the views go
 * away.
 */
package com.lorreto.newfuxiyun.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.entity.PayRecordEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.ui.mine.adapter.PayRecordsAdapter;
import com.lorreto.newfuxiyun.ui.mine.order.OrderActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Subscription;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayRecordsFragment extends BaseFragment {

    /**
     * Injected by the binding class only after the layout is bound, so these fields are null
     * before that point and after unbind.
     */
    @BindView(R.id.continu_pay)
    Button continu_pay;
    /**
     * Holds the latest successful response's data list; replaced wholesale on each success.
     */
    List<PayRecordEntity.DataBean> mDataBean;
    @BindView(R.id.pay_vLayout_list)
    TvRecyclerView2 vLayout_list;
    /**
     * Set from doOnSubscribe; non-null while a request can still deliver to this fragment's views.
     */
    private Subscription paySubscription;

    @Override
    protected void onStateRefresh() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_payrecord;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView() stops a late response from calling setAdapter on
        // a list whose views are already being released.
        if (paySubscription != null) {
            paySubscription.cancel();
            paySubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The success state is shown before the data arrives, so the list area is visible while
        // the request is still running.
        loadManager.showSuccess();
        setListener();
        getPayRecord();
    }
    private void setListener() {
        continu_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the application context so the intent does not depend on this fragment's
                // host activity.
                Intent orderActivity = new Intent(App.getAppContext(), OrderActivity.class);
                // Opens the order screen with an empty assetID and orderType "1".
                orderActivity.putExtra("assetID", "");
                orderActivity.putExtra("orderType","1");
                startActivity(orderActivity);
            }
        });
        vLayout_list.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Enlarges the focus border on the selected item by a factor of 1.1.
                onMoveFocusBorder(itemView, 1.1f, 5f);
                // Selecting any of positions 0, 1 or 2 scrolls back to the very top; for example,
                // moving focus up onto item 2 resets the list so item 0 is fully in view.
                if (position <= 2) {
                    vLayout_list.smoothScrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {

            }
        });
    }

    private void getPayRecord() {
        // The stored account id is cast to String; if none is stored, whatever the preference
        // helper returns for that key is sent with the request.
        String USER_ACCOUNT_ID = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID",String.class);
        // A new Retrofit client is built on each call, with Gson parsing the body and the RxJava2
        // adapter letting ApiService return a Flowable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.media.example/pay/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService api = retrofit.create(ApiService.class);
        Flowable<PayRecordEntity> payRecord = api.getPayRecord(USER_ACCOUNT_ID);

        // concatArray with a single source simply relays payRecord; more sources added here would
        // run one after another.
        Flowable.concatArray(payRecord)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .doOnSubscribe(s -> paySubscription = s)
                .subscribe(new RxSubscriber<PayRecordEntity>() {
                    @Override
                    public void onSuccess(PayRecordEntity entity) {
                        // The list is filled only when both the result code and the message match
                        // the expected success values; any other response is ignored without a
                        // toast.
                        if (entity.getResultCode().equals("00000000") && entity.getResultMsg().equals("ok")) {
                            mDataBean = entity.getData();
                                // Each success creates and attaches a new adapter instead of
                                // updating an existing one.
                                PayRecordsAdapter payRecordsAdapter = new PayRecordsAdapter(getContext());
                                vLayout_list.setSpacingWithMargins(15,15);
                                payRecordsAdapter.setDatas(mDataBean);
                                vLayout_list.setAdapter(payRecordsAdapter);
                                payRecordsAdapter.notifyDataSetChanged();

                        }
                    }
                    @Override
                    public void onFailure(String msg, int errorCode) {
                        // The failure message from RxSubscriber is toasted through the application
                        // context.
                        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
