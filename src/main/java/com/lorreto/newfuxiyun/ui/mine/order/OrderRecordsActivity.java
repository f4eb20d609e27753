/*
 * Shows the payment records of the account stored in shared preferences, in a TV-style list with a
 * focus border that follows the selection. initViews sets the load state to success, paints five
 * header labels with a gradient, wires the back button and the list listeners, then starts the
 * request. The request goes through Retrofit and RxJava2 to the pay service. If a response carries
 * the expected code and message, the list gets a new PayRecordsAdapter. The focus border comes
 * from the base class and is exposed to fragments through the FocusBorderHelper method
 * getFocusBorder.
 */
package com.lorreto.newfuxiyun.ui.mine.order;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.entity.PayRecordEntity;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.ui.mine.adapter.PayRecordsAdapter;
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

public class OrderRecordsActivity extends BaseActivity implements BaseFragment.FocusBorderHelper {
    private final String LOGTAG = OrderRecordsActivity.class.getSimpleName();
    @BindView(R.id.order_records_list)
    TvRecyclerView2 order_records_list;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.item_order_browing)
    TextView item_order_browing;
    @BindView(R.id.item_order_name)
    TextView item_order_name;
    @BindView(R.id.item_order_type)
    TextView item_order_type;
    @BindView(R.id.item_order_time)
    TextView item_order_time;
    @BindView(R.id.item_order_price)
    TextView item_order_price;
    /**
     * Holds the list from the latest accepted response. It stays null until the first success and
     * is replaced, not merged, on each later success.
     */
    List<PayRecordEntity.DataBean> mDataBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_records;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Switches the base class's load manager to its success state straight away, before the
        // request returns, so the screen is not held in a loading state while records are fetched.
        loadManager.showSuccess();
        // Header labels are styled here, before any data arrives. The gradient width depends on
        // each label's current text, so if a label's text changes later the style has to be
        // applied again.
        setTextViewStyles(item_order_browing);
        setTextViewStyles(item_order_name);
        setTextViewStyles(item_order_type);
        setTextViewStyles(item_order_time);
        setTextViewStyles(item_order_price);
        setListener();
        getPayRecord();
    }

    private void setTextViewStyles(TextView textView) {
        int colorStart = getResources().getColor(R.color.text_light_color);
        int colorend = getResources().getColor(R.color.text_dark_color);
        // The gradient width is text size times character count. For example, a 20px label with 4
        // characters gives 80px: the colour runs from light at x=0 to dark at 0.7 of the width
        // (56px), and CLAMP keeps it dark beyond that point.
        LinearGradient backGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                new int[]{colorStart, colorend},
                new float[]{0, 0.7f}, Shader.TileMode.CLAMP);
        // The shader is set on the TextView's own paint, so it applies to every later draw of this
        // view. invalidate forces a redraw so the shader shows at once.
        textView.getPaint().setShader(backGradient);
        textView.invalidate();
    }

    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }

    private void setListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        order_records_list.setOnItemListener(new SimpleOnItemListener2() {
            @Override
            public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
                // Moves the shared focus border onto the newly selected row, with scale 1.0 and
                // the value 5 passed on to the base class.
                onMoveFocusBorder(itemView, 1.0f, 5);
                // Selecting any of the first three rows (positions 0, 1 or 2) scrolls back to row
                // 0 with zero offset, so the list is shown from its start near the top. From
                // position 3 on, the list scrolls normally.
                if (position<=2){
                    order_records_list.smoothScrollToPositionWithOffset(0,0);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {

            }

        });
        order_records_list.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The border is visible only while the list itself holds focus, and is hidden when
                // focus moves elsewhere, such as to the back button.
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    /**
     *@Description:查询用户近1年内消费记录
     */
    private void getPayRecord() {
        // The account id saved earlier under USER_ACCOUNT_ID is sent as is. Nothing here checks it
        // before the request.
        String user_accounts_id = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class);
        // A new Retrofit instance, with Gson conversion and the RxJava2 call adapter, is built on
        // every call. The call adapter is what lets ApiService return a Flowable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/pay/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        ApiService payApi = retrofit.create(ApiService.class);
        // concatArray over a single source just emits that one request's result. The network work
        // runs on the io scheduler and the callback runs on the main thread, which the adapter and
        // view calls in onSuccess need.
        Flowable.concatArray(payApi.getPayRecord(user_accounts_id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<PayRecordEntity>() {
                    @Override
                    public void onSuccess(PayRecordEntity t) {
                        Log.e("消费记录", "onSuccess: " + new Gson().toJson(t));
                        // The list is filled only when the result code is "00000000" and the
                        // message is "ok". Any other response is dropped without feedback, and the
                        // list keeps what it had.
                        if (t.getResultCode().equals("00000000")&&t.getResultMsg().equals("ok")) {
                            mDataBean = t.getData();
                            // A fresh adapter is made for each accepted response, given the data,
                            // then attached to the list. notifyDataSetChanged then redraws the
                            // rows.
                            PayRecordsAdapter stylePayAdapter = new PayRecordsAdapter(OrderRecordsActivity.this);
                            order_records_list.setSpacingWithMargins(15, 15);
                            stylePayAdapter.setDatas(mDataBean);
                            order_records_list.setAdapter(stylePayAdapter);
                            stylePayAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

}
