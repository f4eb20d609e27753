/*
 * Shows one sell order fetched from the server. initData reads the order number from the intent
 * and calls selectSellDetail, which requests the detail on an IO thread and fills the views on the
 * main thread. The server's order status picks one of three layouts: paid, with pay channel and
 * amount split; unpaid, with a payment countdown; or closed. Any other status leaves the layout as
 * inflated apart from the shared fields. The countdown timer and the request's Disposable are kept
 * in fields so that onDestroy can cancel and dispose them.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.OrderDetailsBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.ui.my.adapter.DateOrderDetailsListAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SellOrderDetailActivity extends AppCompatActivity {
    private String TAG="卖出订单详情";
    private LinearLayout layout_header_back;
    private TextView totalPrice;
    private TextView createAt_tv;
    private TextView resourceOrderNo_tv;
    private TextView sh_price_tv;
    private TextView fz_price_tv;
    private TextView payChannel_tv;
    /**
     * Starts as the intent extra. It is overwritten by the server's status once the detail
     * arrives, and only that server value drives the layout branch.
     */
    private String status;
    private String resourceOrderNo;
    private TextView payChannelMoney_tv;
    private LinearLayout layout_status_ll;
    private ImageView buy_status_img;
    private TextView buy_status_tv;
    private LinearLayout layout_status_timer_ll;
    private TextView tv_header_title;
    private LinearLayout status_btn_ll;
    private RecyclerView rv_order_list;
    private LinearLayout status_btn_ll2;
    private TextView status_btn_tv;
    private TextView pay_timer_tv;
    /**
     * Package-private. It is only set for an unpaid order, and onDestroy cancels it so that ticks
     * stop writing to pay_timer_tv.
     */
    CountDownTimer countDownTimer;
    /**
     * Kept from onSubscribe so that onDestroy can drop a response that arrives after the screen
     * closes.
     */
    private Disposable detailDisposable;
    private RelativeLayout pay_time_rl;
    private RelativeLayout payChannel_rl;
    private RelativeLayout cancel_time_rl;
    private TextView cancel_time_tv;
    private RelativeLayout payChannelMoney_rl;
    private RelativeLayout fz_price_rl;
    private RelativeLayout sh_price_rl;
    private TextView price_title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_order_detail);
        // Order matters here. initData sets a listener on layout_header_back and its callbacks
        // write into views, and all of these are only looked up in initView.
        initView();
        initData();
    }

    private void initView() {
        layout_header_back = findViewById(R.id.layout_header_back);
        status_btn_ll = findViewById(R.id.status_btn_ll);
        payChannelMoney_rl = findViewById(R.id.payChannelMoney_rl);
        fz_price_rl = findViewById(R.id.fz_price_rl);
        sh_price_rl = findViewById(R.id.sh_price_rl);
        price_title_tv = findViewById(R.id.price_title_tv);
        createAt_tv = findViewById(R.id.createAt_tv);
        resourceOrderNo_tv = findViewById(R.id.resourceOrderNo_tv);
        sh_price_tv = findViewById(R.id.sh_price_tv);
        fz_price_tv = findViewById(R.id.fz_price_tv);
        totalPrice = findViewById(R.id.totalPrice);
        payChannelMoney_tv = findViewById(R.id.payChannelMoney_tv);
        pay_time_rl = findViewById(R.id.pay_time_rl);
        layout_status_ll = findViewById(R.id.layout_status_ll);
        payChannel_rl = findViewById(R.id.payChannel_rl);
        layout_status_timer_ll = findViewById(R.id.layout_status_timer_ll);
        cancel_time_tv = findViewById(R.id.cancel_time_tv);
        cancel_time_rl = findViewById(R.id.cancel_time_rl);
        payChannel_tv = findViewById(R.id.payChannel_tv);
        buy_status_img = findViewById(R.id.buy_status_img);
        buy_status_tv = findViewById(R.id.buy_status_tv);
        status_btn_tv = findViewById(R.id.status_btn_tv);
        tv_header_title = findViewById(R.id.tv_header_title);
        rv_order_list = findViewById(R.id.rv_order_list);
        pay_timer_tv = findViewById(R.id.pay_timer_tv);
        status_btn_ll2 = findViewById(R.id.status_btn_ll2);
        tv_header_title.setText("订单详情");

    }

    /**
     * Sets the back button and loads the order; the payment countdown starts with an unpaid order's
     * details.
     */
    private void initData() {
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        // The order number is sent with the request, together with the phone number stored at
        // login.
        resourceOrderNo = intent.getStringExtra("resourceOrderNo");
        selectSellDetail();

    }

    /**
     * Splits a remaining duration in ms, already computed by the caller, into HH:MM:SS. Hours do
     * not wrap: 3,725,000 ms gives 01:02:05 and 90,000,000 ms gives 25:00:00. Partial seconds are
     * truncated, so 59,999 ms gives 00:00:59.
     */
    private String diffFromNow(long diff) {

        long second = diff / 1000 % 60;
        long minute = diff / (60 * 1000) % 60;
        long hour = diff / (60 * 60 * 1000);
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    private CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops onTick and onFinish from updating pay_timer_tv after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Disposing drops a response still in flight, so onNext never runs against a destroyed
        // activity.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }




    //卖出订单详情
    private void selectSellDetail() {
        // The account id sent to the server is the phone number saved under this key. It is an
        // empty string if none is stored.
        String phoneNumber = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","");
        // The request runs on an IO thread and the observer on the main thread, so onNext can
        // touch views directly.
        Api.INSTANCE.getApiService().sellDetail(phoneNumber,resourceOrderNo).subscribeOn(Schedulers.io())//被观察者运行在子线程
                .observeOn(AndroidSchedulers.mainThread())//观察者运行在主线程
                .subscribe(new Observer<OrderDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        detailDisposable = d;

                    }

                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {

                        // Logs the whole response, serialized back to JSON, at error level.
                        Log.e(TAG, "订单详情onNext: " + new Gson().toJson(orderDetailsBean));
                        // Only this result code fills the screen. Any other code, and onError,
                        // leave every view as inflated.
                        if (orderDetailsBean.getResultCode().equals("00000000")){




                            // A new adapter is built from the item list for each response and
                            // replaces any earlier one.
                            DateOrderDetailsListAdapter detailsListAdapter=new DateOrderDetailsListAdapter(SellOrderDetailActivity.this,orderDetailsBean.getData().getOrderItemList());
                            rv_order_list.setAdapter(detailsListAdapter);

                            status = orderDetailsBean.getData().getResourceOrderStatus();
                            // The value's toString is used as is, so no rounding or currency
                            // formatting happens here.
                            totalPrice.setText("￥"+ orderDetailsBean.getData().getTotalPrice().toString());
                            resourceOrderNo_tv.setText(orderDetailsBean.getData().getResourceOrderNo());
                            createAt_tv.setText(StringUtils.dateConvert( orderDetailsBean.getData().getCreateAt(),"yyyy-MM-dd HH:mm:ss"));

                            // Status "1" shows the paid layout: status row, pay channel, channel
                            // amount, the two split amounts and the pay time row.
                            if (status.equals("1")) {
                                layout_status_timer_ll.setVisibility(View.GONE);
                                layout_status_ll.setVisibility(View.VISIBLE);
                                payChannel_rl.setVisibility(View.VISIBLE);
                                buy_status_img.setBackgroundResource(R.mipmap.icon_examine_complete);
                                buy_status_tv.setText("已成功付款");
                                payChannelMoney_tv.setText("￥" +  orderDetailsBean.getData().getPayChannelMoney().toString());

                                sh_price_tv.setText("￥" +  orderDetailsBean.getData().getShopMoney().toString());
                                fz_price_tv.setText("￥" +  orderDetailsBean.getData().getPlantMoney().toString());

                                // Only channel values "0" and "1" set a label. Any other value
                                // leaves payChannel_tv with its inflated text while the row stays
                                // visible.
                                if (orderDetailsBean.getData().getPayChannel().equals("0")){
                                    payChannel_tv.setText("支付宝");
                                }else  if (orderDetailsBean.getData().getPayChannel().equals("1")){
                                    payChannel_tv.setText("微信");
                                }
                                payChannelMoney_rl.setVisibility(View.VISIBLE);
                                fz_price_rl.setVisibility(View.VISIBLE);
                                sh_price_rl.setVisibility(View.VISIBLE);
                                pay_time_rl.setVisibility(View.VISIBLE);



                            }else if (status.equals("0")){
                                // 创建后15分钟内付款: createAt + 900000 - now ms, ticking every 1000 ms. A
                                // past deadline finishes at once and shows the order as closed.
                                countDownTimer = new CountDownTimer(15 * 60 * 1000 + orderDetailsBean.getData().getCreateAt() - System.currentTimeMillis(), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // millisUntilFinished counts down toward the deadline. For
                                        // example, 600,000 ms left shows 00:10:00.
                                        pay_timer_tv.setText(diffFromNow(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Reached when the remaining time runs out, or right after
                                        // start when the deadline had already passed. The visible
                                        // effect is the closed text.
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                            pay_timer_tv.setText("订单已关闭");
                                        }
                                    }
                                };
                                countDownTimer.start();
                                // Unpaid layout: the timer row replaces the status row, and the
                                // split amounts, pay time and button rows are hidden.
                                layout_status_timer_ll.setVisibility(View.VISIBLE);
                                layout_status_ll.setVisibility(View.GONE);
                                buy_status_img.setBackgroundResource(R.mipmap.timepiece_icon);
                                fz_price_rl.setVisibility(View.GONE);
                                sh_price_rl.setVisibility(View.GONE);
                                pay_time_rl.setVisibility(View.GONE);
                                status_btn_ll.setVisibility(View.GONE);
                            }else if (status.equals("3")){
                                // Status "3" shows the closed layout. cancel_time_tv is cleared,
                                // so the pay time row shows no cancel time.
                                layout_status_timer_ll.setVisibility(View.GONE);
                                layout_status_ll.setVisibility(View.VISIBLE);;
                                buy_status_img.setBackgroundResource(R.mipmap.cancel_buy_icon);
                                buy_status_tv.setText("交易关闭");
                                status_btn_ll.setVisibility(View.GONE);
                                pay_time_rl.setVisibility(View.VISIBLE);
                                cancel_time_tv.setText("");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "订单详情 onError: " + e.getMessage() );
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
