/*
 * Shows one sell order's detail using the order number passed as the "id" extra. onCreate looks up
 * the views and finishes at once if the extra is empty; otherwise it calls refundOrder, which
 * issues a GET and parses the JSON reply with Gson. On a matching result code, the reply fills the
 * item list, four price fields and the status area, whose text, icon and time row depend on the
 * order status. A 15-minute payment countdown is built from the creation time but only started for
 * status "0", and onDestroy cancels it. getTime formats every date through one lazily created
 * SimpleDateFormat held by the activity.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.adapter.DateOrderSellListInnerAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SellSuccessDetailActivity extends AppCompatActivity {
    private View layout_header_back;
    private TextView tv_header_title;
    /**
     * Created on the first getTime call and reused after that.
     */
    SimpleDateFormat format;
    private BuyDetailAdapter adapter;
    private String orderNo;
    private TextView pay_timer_tv;
    private TextView tv_status;
    private View pay_time_rl;
    private View view1;
    private ImageView title_icon;
    private View status_btn_ll;
    private View sh_price_rl;
    private View fz_price_rl;
    private TextView status_btn_tv;
    private TextView pay_time_tv;
    private TextView tv_order_create;
    private TextView tv_order_num;
    private RecyclerView rv_order_list;
    /**
     * The last status returned by the server. It decides both the status layout and whether the
     * countdown runs.
     */
    private String orderStatus;
    private TextView tv_price1;
    private TextView tv_price2;
    private TextView tv_price3;
    private TextView tv_price4;
    private TextView price_tv;
    private TextView tv1;
    /**
     * Built at most once, on the first successful reply, and kept so that onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_success_detail);
        layout_header_back = findViewById(R.id.layout_header_back);
        tv_header_title = findViewById(R.id.tv_header_title);
        pay_timer_tv = findViewById(R.id.pay_timer_tv);
        tv_status = findViewById(R.id.tv_status);
        pay_time_rl = findViewById(R.id.pay_time_rl);
        view1 = findViewById(R.id.view1);
        title_icon = findViewById(R.id.title_icon);
        status_btn_ll = findViewById(R.id.status_btn_ll);
        sh_price_rl = findViewById(R.id.sh_price_rl);
        fz_price_rl = findViewById(R.id.fz_price_rl);
        status_btn_tv = findViewById(R.id.status_btn_tv);
        pay_time_tv = findViewById(R.id.pay_time_tv);
        tv_order_create = findViewById(R.id.tv_order_create);
        rv_order_list = findViewById(R.id.rv_order_list);
        tv_order_num = findViewById(R.id.tv_order_num);
        price_tv = findViewById(R.id.price_tv);
        tv_price1 = findViewById(R.id.tv_price1);
        tv_price2 = findViewById(R.id.tv_price2);
        tv_price3 = findViewById(R.id.tv_price3);
        tv_price4 = findViewById(R.id.tv_price4);
        tv1 = findViewById(R.id.tv1);
        // The share and split price rows are hidden for every status, since nothing below shows
        // them again.
        sh_price_rl.setVisibility(View.GONE);
        fz_price_rl.setVisibility(View.GONE);

        tv_header_title.setText("订单详情");
        // A null or empty order number closes the screen before any request is made or the back
        // listener is set.
        orderNo = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(orderNo)) {
            finish();
            return;
        }
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refundOrder(orderNo);

    }

    /**
     * Same HH:MM:SS split as elsewhere, with hours not wrapped. For example, 3,725,000 ms gives
     * 01:02:05.
     */
    private String diffFromNow(long diff) {

        long second = diff / 1000 % 60;
        long minute = diff / (60 * 1000) % 60;
        long hour = diff / (60 * 60 * 1000);
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    private void refundOrder(String orderNo) {
        // orderNo and accountId are appended to the path as given. accountId is the phone number
        // stored at login, or an empty string if none is stored.
        HttpUtils.getRequestData4get("trade/resourceOrderItem/sellDetail?orderNo=" + orderNo + "&accountId=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""), new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String json) {
                // The raw body is logged before isOk is checked, so failed replies are logged too.
                Logger.i("查询数据卖出订单详情" + json);
                // Any exception thrown while parsing or binding is caught below and only printed,
                // and the screen keeps whatever was set before it.
                try {
                    // The body is parsed before isOk is checked, so a failed call's body still
                    // goes through Gson.
                    SellDetailBean buyOrderDetailsBean = new Gson().fromJson(json, SellDetailBean.class);
                    if (isOk) {
                        if (buyOrderDetailsBean.getResultCode().equals("00000000")) {
                            orderStatus = buyOrderDetailsBean.getData().getResourceOrderStatus();
                            DateOrderSellListInnerAdapter adapter = new DateOrderSellListInnerAdapter(SellSuccessDetailActivity.this, buyOrderDetailsBean.getData().getOrderItemList());
                            // The item adapter also receives the order status alongside the list.
                            adapter.setStatus(buyOrderDetailsBean.getData().getResourceOrderStatus());
                            rv_order_list.setAdapter(adapter);

                            // If formatPrice throws NumberFormatException, all four tv_price
                            // fields show the unknown text, replacing any prices already set.
                            // price_tv is not reset.
                            try {
                                // The total appears in both tv_price1 and price_tv. The next three
                                // fields hold the plant, pay channel and shop amounts.
                                String price = StringUtils.formatPrice(String.valueOf(buyOrderDetailsBean.getData().getTotalPrice()));
                                tv_price1.setText("￥ " + price);
                                price_tv.setText("￥ " + price);
                                String price2 = StringUtils.formatPrice(String.valueOf(buyOrderDetailsBean.getData().getPlantMoney()));
                                tv_price2.setText("￥ " + price2);
                                String price3 = StringUtils.formatPrice(String.valueOf(buyOrderDetailsBean.getData().getPayChannelMoney()));
                                tv_price3.setText("￥ " + price3);
                                String price4 = StringUtils.formatPrice(String.valueOf(buyOrderDetailsBean.getData().getShopMoney()));
                                tv_price4.setText("￥ " + price4);

                            } catch (NumberFormatException e) {
                                tv_price1.setText("未知");
                                tv_price2.setText("未知");
                                tv_price3.setText("未知");
                                tv_price4.setText("未知");
                            }


                            // Status strings pick the text, icon and time row. "2" and "3" share
                            // the cancelled layout, "6" hides the time label, and any other value
                            // keeps the inflated defaults.
                            switch (orderStatus) {
                                case "0": {
                                    tv_status.setText("待买家付款");
                                    tv1.setText("付款时间");
                                    status_btn_tv.setText("付款");
                                    pay_time_rl.setVisibility(View.GONE);
                                    view1.setVisibility(View.GONE);

                                    status_btn_tv.setVisibility(View.GONE);
                                    break;
                                }
                                case "1": {
                                    tv_status.setText("订单已完成");
                                    tv1.setText("付款时间");
                                    title_icon.setImageResource(R.mipmap.data_icon_finish);
                                    // An updateAt of 0 is treated as absent. The time row and
                                    // divider are hidden instead of formatting 0.
                                    if (buyOrderDetailsBean.getData().getUpdateAt() != 0) {
                                        pay_time_tv.setText(getTime(buyOrderDetailsBean.getData().getUpdateAt()));
                                        pay_time_rl.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.VISIBLE);
                                    } else {
                                        pay_time_rl.setVisibility(View.GONE);
                                        view1.setVisibility(View.GONE);
                                    }
                                    // The button label is set but then hidden, as it is for every
                                    // status from "0" to "3".
                                    status_btn_tv.setText("下载");
                                    status_btn_tv.setVisibility(View.GONE);
                                    break;
                                }

                                case "2":
                                case "3": {
                                    tv_status.setText("订单已取消");
                                    tv1.setText("取消时间");
                                    title_icon.setImageResource(R.mipmap.data_icon_cancle);
                                    if (buyOrderDetailsBean.getData().getUpdateAt() != 0) {
                                        pay_time_tv.setText(getTime(buyOrderDetailsBean.getData().getUpdateAt()));
                                        pay_time_rl.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.VISIBLE);
                                    } else {
                                        pay_time_rl.setVisibility(View.GONE);
                                        view1.setVisibility(View.GONE);
                                    }
                                    status_btn_tv.setVisibility(View.GONE);
                                    break;
                                }
                                case "6": {
                                    tv_status.setText("免费申请使用");
                                    tv1.setVisibility(View.GONE);
                                    title_icon.setImageResource(R.mipmap.data_icon_finish);
                                    break;
                                }

                                default: {
                                    break;
                                }
                            }
                            // The order number and creation time are filled in for every status,
                            // including unmatched ones.
                            tv_order_num.setText(buyOrderDetailsBean.getData().getResourceOrderNo());
                            tv_order_create.setText(getTime(buyOrderDetailsBean.getData().getCreateAt()));

                            //创建后15分钟内未付款自动取消
                            if (countDownTimer == null)
                                countDownTimer = new CountDownTimer(15 * 60 * 1000 + buyOrderDetailsBean.getData().getCreateAt() - System.currentTimeMillis(), 1000) {
                                    // The timer ticks every 1000 ms toward createAt plus 900,000
                                    // ms. For example, an order created 5 minutes ago starts at
                                    // 600,000 ms and shows 00:10:00 inside the remaining-time
                                    // text.
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        pay_timer_tv.setText("剩" + diffFromNow(millisUntilFinished) + "自动取消订单");
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Runs when time runs out, or immediately after start if
                                        // the 15 minutes had already passed, and replaces the
                                        // remaining-time text with the closed text.
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                            pay_timer_tv.setText("订单已关闭");
                                        }
                                    }
                                };
                            // Only status "0" starts and shows the countdown. Every other status
                            // cancels the timer built above and hides the countdown text.
                            if (orderStatus.equals("0") && countDownTimer != null) {
                                countDownTimer.start();
                                pay_timer_tv.setVisibility(View.VISIBLE);
                            } else {
                                countDownTimer.cancel();
                                pay_timer_tv.setVisibility(View.GONE);
                            }


                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed and nothing else changes on screen.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Keeps at most two decimals and drops trailing zeros. For example, 12.50 gives "12.5" and
     * 3.456 gives "3.46", using DecimalFormat's default half-even rounding.
     */
    private String price2String(double price) {
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }

    /**
     * Formats epoch milliseconds as yyyy/MM/dd HH:mm:ss in the device's default time zone, using
     * the cached formatter.
     */
    public String getTime(long time) {
        if (format == null) format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(new Date(time));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and the finish callback from writing to pay_timer_tv
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
