/*
 * Shows the payment records of the account stored in shared preferences, and offers a button that
 * opens OrderActivity to continue paying. onCreate styles five header labels through
 * App.setTextViewStyles. initViews sets the load state, wires the listeners and fetches the
 * records from the pay service through Retrofit and RxJava2. A response with the matching code and
 * message fills the list with a new PayRecordsAdapter; any other outcome is only logged. The back
 * button is handled by an @OnClick method, and the base class's focus border follows the list's
 * selection.
 */
package com.lorreto.newfuxiyun.ui.mine.pay_record;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.entity.PayRecordEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.ui.mine.adapter.PayRecordsAdapter;
import com.lorreto.newfuxiyun.ui.mine.order.OrderActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.owen.focus.FocusBorder;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener2;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayRecordActivity extends BaseActivity {
    @BindView(R.id.pay_vLayout_list)
    TvRecyclerView2 vLayout_list;
    @BindView(R.id.continu_pay)
    Button continu_pay;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.item_chanpinbao)
    TextView item_chanpinbao;
    @BindView(R.id.item_jiage)
    TextView item_jiage;
    @BindView(R.id.item_shichang)
    TextView item_shichang;
    @BindView(R.id.item_time)
    TextView item_time;
    /**
     * Holds the rows from the latest accepted response and stays null until one arrives. Each
     * success replaces it.
     */
    List<PayRecordEntity.DataBean> mDataBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_payrecord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has returned and needs the five label fields to be non-null at
        // this point. The gradient comes from the shared App helper, not a local method.
        App.setTextViewStyles(item_name);
        App.setTextViewStyles(item_chanpinbao);
        App.setTextViewStyles(item_jiage);
        App.setTextViewStyles(item_shichang);
        App.setTextViewStyles(item_time);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        setListener();
        getPayRecord();
    }

    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }

    /**
     * @Description:连续支付/续费
     */
    private void setListener() {
        continu_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens OrderActivity with an empty assetID and orderType "1". The intent is built
                // from the application context but started through this activity's startActivity.
                Intent intent3 = new Intent(App.getAppContext(), OrderActivity.class);
                intent3.putExtra("assetID", "");
                intent3.putExtra("orderType", "1");
                startActivity(intent3);
            }
        });
        vLayout_list.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Moves the base class's focus border onto the selected row, with scale 1.0 and
                // the value 5 passed through.
                onMoveFocusBorder(itemView, 1.0f, 5);
                // Any of positions 0 to 2 snaps the list back to row 0 with no offset, so the top
                // of the list stays in view. Higher positions scroll normally.
                if (position<=2){
                    vLayout_list.smoothScrollToPositionWithOffset(0,0);
                }
            }


            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {

            }

        });
        vLayout_list.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The border is visible only while the list holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    /**
     * @Description:查询用户近1年内消费记录
     */
    private void getPayRecord() {
        // Reads the account id saved under USER_ACCOUNT_ID. Its value is logged and then sent with
        // the request unchanged.
        String user_accounts_id = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class);
        Log.e("PayRecord_success", "Constant.USER_ACCOUNT_ID " + user_accounts_id);
        // A new Retrofit client is built on each call. The RxJava2 call adapter lets ApiService
        // return a Flowable, and Gson converts the body to PayRecordEntity.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.payments.example/pay/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        ApiService payApi = retrofit.create(ApiService.class);

        // The single request is wrapped in concatArray, run on the io scheduler, and observed on
        // the main thread, which the adapter and view updates in onSuccess need.
        Flowable.concatArray(payApi.getPayRecord(user_accounts_id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<PayRecordEntity>() {


                    @Override
                    public void onSuccess(PayRecordEntity t) {
                        // Both checks must pass: result code "00000000" and message "ok". For
                        // example, code "00000000" with any other message takes the else branch.
                        if (t.getResultCode().equals("00000000") && t.getResultMsg().equals("ok")) {
                            mDataBean = t.getData();
                            // A new adapter is made for each accepted response, given the data,
                            // then set on the list. The spacing is applied again on every success.
                            PayRecordsAdapter stylePayAdapter = new PayRecordsAdapter(PayRecordActivity.this);
                            vLayout_list.setSpacingWithMargins(15, 15);
                            stylePayAdapter.setDatas(mDataBean);
                            vLayout_list.setAdapter(stylePayAdapter);
                            stylePayAdapter.notifyDataSetChanged();
                            Log.e("PayRecord_success", "查询用户近1年内消费记录成功" + new Gson().toJson(mDataBean));
                        } else {
                            // Reached when the request completes but the code or message does not
                            // match. The list keeps whatever it showed before.
                            Log.e("PayRecord_error", "查询用户近1年内消费记录失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Failures reported by RxSubscriber end here. Only the message is logged;
                        // the numeric code is not used.
                        Log.e("PayRecord_failure", "查询用户近1年内消费记录失败!" + msg);

                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only btn_back is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
