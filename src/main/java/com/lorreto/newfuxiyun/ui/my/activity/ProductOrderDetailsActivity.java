/*
 * Shows one product order's detail screen and picks which rows, texts and buttons are visible from
 * an int order status passed in the launching intent. onCreate inflates the layout, then initView
 * binds every view and wires the header title and contact-service tap, and then initData starts a
 * 15-minute payment countdown, wires the back button and applies the status branch. initView has
 * to run first, because initData writes straight into the views it finds. The running timer is
 * kept in a field so that onDestroy can cancel it.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.WXUtil;

public class ProductOrderDetailsActivity extends AppCompatActivity {
    private LinearLayout layout_header_back;
    private TextView tv_header_title;
    private TextView price_title_tv;
    private RecyclerView rv_order_list;
    private RelativeLayout status_btn_ll2;
    private LinearLayout layout_status_ll;
    private LinearLayout layout_status_timer_ll;
    private ImageView logistics_status_img;
    private TextView logistics_status_tv;
    private TextView logistics_status_tips_tv;
    private TextView pay_timer_tv;
    private RelativeLayout fz_price_rl;
    private RelativeLayout sh_price_rl;
    private RelativeLayout pay_time_rl;
    private RelativeLayout create_order_time_rl;
    private RelativeLayout pay_type_rl;
    private RelativeLayout fahuo_time_rl;
    private RelativeLayout complete_time_rl;
    private RelativeLayout apply_tuikuan_time_rl;
    private TextView contact_service_tv;
    private TextView cancel_order_tv;
    private TextView commit_order_tv;
    /**
     * Filled from the intent extra "status" in initData. Values 0 to 4 each choose a layout
     * branch; any other value leaves every view as the layout file inflates it.
     */
    private int status;
    /**
     * Holds the payment countdown started in initData. CountDownTimer.start() returns the timer
     * itself, so this field is the live timer that onFinish and onDestroy cancel.
     */
    CountDownTimer countDownTimer;


    /**
     * Returns the field as it is, which is null until initData has run.
     */
    private CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_order_detail);
        // Must stay after setContentView and before initData, since findViewById needs the
        // inflated layout and initData uses the bound views.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing into the views of a destroyed screen.
        // The null check covers a destroy that happens before initData has assigned the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        layout_header_back = findViewById(R.id.layout_header_back);
        fz_price_rl = findViewById(R.id.fz_price_rl);
        sh_price_rl = findViewById(R.id.sh_price_rl);
        create_order_time_rl = findViewById(R.id.create_order_time_rl);
        pay_type_rl = findViewById(R.id.pay_type_rl);
        fahuo_time_rl = findViewById(R.id.fahuo_time_rl);
        complete_time_rl = findViewById(R.id.complete_time_rl);
        apply_tuikuan_time_rl = findViewById(R.id.apply_tuikuan_time_rl);
        contact_service_tv = findViewById(R.id.contact_service_tv);
        contact_service_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服，调起微信
                WXUtil.getWxGuest(ProductOrderDetailsActivity.this);
            }
        });
        cancel_order_tv = findViewById(R.id.cancel_order_tv);
        commit_order_tv = findViewById(R.id.commit_order_tv);
        price_title_tv = findViewById(R.id.price_title_tv);
        pay_time_rl = findViewById(R.id.pay_time_rl);
        layout_status_ll = findViewById(R.id.layout_status_ll);
        layout_status_timer_ll = findViewById(R.id.layout_status_timer_ll);
        logistics_status_img = findViewById(R.id.logistics_status_img);
        logistics_status_tv = findViewById(R.id.logistics_status_tv);
        logistics_status_tips_tv = findViewById(R.id.logistics_status_tips_tv);
        tv_header_title = findViewById(R.id.tv_header_title);
        rv_order_list = findViewById(R.id.rv_order_list);
        pay_timer_tv = findViewById(R.id.pay_timer_tv);
        status_btn_ll2 = findViewById(R.id.status_btn_ll2);
        // The title is set here once; no status branch changes it.
        tv_header_title.setText("订单详情");
    }

    private void initData() {
        //15分钟支付倒计时，每秒刷新一次
        countDownTimer = (new CountDownTimer(1000L * 60 * 15, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 899500 ms left gives 0 hours, 899 s / 60 = 14 minutes, 899 % 60 = 59
                // seconds, so "00:14:59".
                String showTxt = diffFromNow(millisUntilFinished);
                pay_timer_tv.setText(showTxt);
            }

            @Override
            public void onFinish() {
                // Runs once the 15 minutes run out. It replaces the last countdown text with the
                // closed-order message.
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                    pay_timer_tv.setText("订单已关闭");
                }
            }
        }).start();


        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra falls back to 0, so such a launch shows the status-0 layout with the
        // timer row and the cancel and commit buttons.
        status = getIntent().getIntExtra("status",0);
        // Each branch only switches the views it names to VISIBLE or GONE. Rows it does not touch
        // keep the visibility set in the layout file.
        if (status == 0) {
            layout_status_timer_ll.setVisibility(View.VISIBLE);
            layout_status_ll.setVisibility(View.GONE);
            logistics_status_img.setBackgroundResource(R.mipmap.icon_daifahuo);
            logistics_status_tv.setText("待发货");
            logistics_status_tips_tv.setText("商品正在准备发货，请耐心等待");
            create_order_time_rl.setVisibility(View.VISIBLE);
            cancel_order_tv.setVisibility(View.VISIBLE);
            commit_order_tv.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            layout_status_timer_ll.setVisibility(View.GONE);
            layout_status_ll.setVisibility(View.VISIBLE);
            logistics_status_img.setBackgroundResource(R.mipmap.icon_daifahuo);
            logistics_status_tv.setText("待发货");
            logistics_status_tips_tv.setText("商品正在准备发货，请耐心等待");
            pay_time_rl.setVisibility(View.VISIBLE);
            create_order_time_rl.setVisibility(View.VISIBLE);
            pay_time_rl.setVisibility(View.VISIBLE);
            pay_type_rl.setVisibility(View.VISIBLE);
        } else if (status == 2){
            layout_status_timer_ll.setVisibility(View.GONE);
            layout_status_ll.setVisibility(View.VISIBLE);
            logistics_status_img.setBackgroundResource(R.mipmap.icon_daishouhuo);
            logistics_status_tv.setText("待收货");
            logistics_status_tips_tv.setText("待收货 商品正在运输中，请耐心等待");
            pay_time_rl.setVisibility(View.VISIBLE);
            fahuo_time_rl.setVisibility(View.VISIBLE);
        }else if (status == 3){
            layout_status_timer_ll.setVisibility(View.GONE);
            layout_status_ll.setVisibility(View.VISIBLE);
            logistics_status_img.setBackgroundResource(R.mipmap.icon_yiqianshou);
            logistics_status_tv.setText("已签收");
            logistics_status_tips_tv.setText("商品已成功签收");
            pay_time_rl.setVisibility(View.VISIBLE);
            fahuo_time_rl.setVisibility(View.VISIBLE);
            complete_time_rl.setVisibility(View.VISIBLE);
        }else if (status == 4){
            layout_status_timer_ll.setVisibility(View.GONE);
            layout_status_ll.setVisibility(View.VISIBLE);
            logistics_status_img.setBackgroundResource(R.mipmap.icon_tuikuan);
            logistics_status_tv.setText("退款申请已提交");
            logistics_status_tips_tv.setText("我们将在48小时内为您办理退款");
            pay_time_rl.setVisibility(View.VISIBLE);
            apply_tuikuan_time_rl.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 将剩余毫秒数格式化为 时:分:秒
     */
    private  String diffFromNow(long diffVal){
        // Integer division drops partial seconds, and hours are not wrapped at 24. Example:
        // 3725000 ms gives hours 1, minutes 3725 / 60 = 62 % 60 = 2, seconds 3725 % 60 = 5, so
        // "01:02:05".
        long hours = diffVal / 3600000;
        long minutes = (diffVal / 1000 / 60) % 60;
        long seconds = (diffVal / 1000) % 60;
        return  String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
}
