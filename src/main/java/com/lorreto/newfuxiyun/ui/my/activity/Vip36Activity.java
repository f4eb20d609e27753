/*
 * Shows a monthly membership page with two plans that the user switches between, and sends a buy
 * request for the selected plan. On entry, two chained order-status requests, one per product
 * type, set the already-bought flags. Only after both have returned is the buy listener installed.
 * A buy click posts the selected product type and opens the returned URL in a web page for result.
 * When that page returns, a Timer polls the status for the selected type every three seconds, for
 * up to a minute, and opens VipBuySuccessActivity once the status reads "1". CheckType, is10Buy,
 * is20Buy and payHandled are the state shared between the click handlers, the network callbacks
 * and the polling loop.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.StringBaseBean;
import com.lorreto.newfuxiyun.ui.NormalWebActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity;
import com.lorreto.newfuxiyun.ui.store.StoreComfirmActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.widget.CustomProgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen state is held in fields rather than saved instance state, so a recreated activity starts
 * over from onCreate and queries both statuses again.
 */
public class Vip36Activity extends AppCompatActivity {
    TextView tv_header_title;
    View layout_header_back;
    View edit_content_tv;//历史订单
    View ll_buy;
    TextView tv_chakan;//查看订单
    View ll_type3;
    /**
     * Read from the "ren" intent extra, defaulting to false. While false, a buy click opens
     * FaceHomeActivity with a toast instead of requesting payment.
     */
    private boolean is_ren;
    /**
     * Also used directly as the productType query and post parameter, so its value must match what
     * the server expects for each plan. The buy switch also has a "2" case, which no click handler
     * shown here sets.
     */
    private String CheckType = "0";//0 1表示两种会员套餐
    /**
     * Set once a poll has seen status "1", so that overlapping poll responses start the success
     * screen and finish the activity only once. It is reset each time a payment page returns.
     */
    private boolean payHandled;

    /**
     * Wall-clock time at which polling began; each timer tick measures the one-minute cutoff
     * against it.
     */
    private long startTime = 0;
    CustomProgressDialog progressDialog;


    TextView tv_time, tv_qian, tv_type, tv_price, tv_1_1, tv_1_2;
    /**
     * True when the status query for productType 0 returned "1". It stays false (the default) for
     * failed requests and for any other status.
     */
    private boolean is10Buy;

    //第一个
    View rl_0_1;
    TextView tv_1, tv_2;

    //第二个
    private boolean is20Buy;

    View rl_3;
    TextView tv_4;

    View ll_bg;
    View view_1;
    TextView tv_tip;

    TextView tv_t1_1, tv_t1_2;
    TextView tv_t2_1, tv_t2_2;
    TextView tv_t3_1, tv_t3_2;

    View ll_1, ll_2, ll_3;
    ImageView iv_0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip36);

        tv_header_title = findViewById(R.id.tv_header_title);
        edit_content_tv = findViewById(R.id.edit_content_tv);

        ll_buy = findViewById(R.id.ll_buy);
        tv_chakan = findViewById(R.id.tv_chakan);

        ll_type3 = findViewById(R.id.ll_type3);

        tv_tip = findViewById(R.id.tv_tip);

        // Missing extra means false, so the buy button routes to FaceHomeActivity unless the
        // caller explicitly passes true.
        is_ren = getIntent().getBooleanExtra("ren", false);
        tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Vip36Activity.this, VipBuySuccessActivity.class);
                startActivity(intent);
            }
        });

        edit_content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看历史订单数据
                Intent intent = new Intent(Vip36Activity.this, AllVipOrderActivity.class);
                startActivity(intent);

            }
        });

        rl_0_1 = findViewById(R.id.rl_0_1);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);//会员含有的功能

        rl_3 = findViewById(R.id.rl_3);
        iv_0 = findViewById(R.id.iv_0);
        //有效期
        tv_time = findViewById(R.id.tv_time);
        tv_qian = findViewById(R.id.tv_qian);

        //扣费方式
        tv_type = findViewById(R.id.tv_type);
        tv_1_1 = findViewById(R.id.tv_1_1);
        tv_1_2 = findViewById(R.id.tv_1_2);
        tv_price = findViewById(R.id.tv_price);

        layout_header_back = findViewById(R.id.layout_header_back);


        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);

        tv_4 = findViewById(R.id.tv_4);
        ll_bg = findViewById(R.id.ll_bg);
        view_1 = findViewById(R.id.view_1);
        tv_t1_1 = findViewById(R.id.tv_t1_1);
        tv_t1_2 = findViewById(R.id.tv_t1_2);
        tv_t2_1 = findViewById(R.id.tv_t2_1);
        tv_t2_2 = findViewById(R.id.tv_t2_2);
        tv_t3_1 = findViewById(R.id.tv_t3_1);
        tv_t3_2 = findViewById(R.id.tv_t3_2);


        tv_header_title.setText("会员套餐");
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The initial text matches plan 0. The span colours characters 22 to 27, which here is
        // "150min" (counting 提=0 up to the comma at 21, then 1,5,0,m,i,n at 22 to 27).
        SpannableString spannableString= new SpannableString("提供200+数字、真人、3D形象海量素材库，150min播报时长");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.tv_red));

        // The 22 to 28 range is fixed, so the highlighted number must keep the same position and
        // length in every plan text; the plan 1 text keeps "250min" at the same offsets.
        spannableString.setSpan(foregroundColorSpan,22,28,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_2.setText(spannableString);

        // Selecting plan 0 rewrites every text, colour and visibility the plan 1 handler touches,
        // so either plan can be shown after the other without stale values. Both handlers must be
        // kept in step when a view is added.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before anything else, because the buy click and the later polling read this
                // value to decide which product type to buy and query.
                CheckType = "0";
                ll_bg.setBackgroundResource(R.mipmap.bg_vip_bg);
                iv_0.setImageResource(R.mipmap.bg_vip_title);
                rl_3.setVisibility(View.GONE);

                view_1.setVisibility(View.VISIBLE);

                tv_1.setText("提供2核4G配置，180GB存储，每月50 小时使用时长，固定月费覆盖算力与存储");
                SpannableString spannableString= new SpannableString("提供200+数字、真人、3D形象海量素材库，150min播报时长");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getResources().getColor(R.color.tv_red));

                spannableString.setSpan(foregroundColorSpan,22,28,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_2.setText(spannableString);

                tv_4.setText("赠送存证体验金：20元");

                tv_price.setText("10");

                tv_1_1.setText("/月");

                tv_type.setText("扣费方式: 每月自动从话费扣除");

                tv_1_2.setText("每月自动从话费扣除");

                tv_time.setText("有 效 期  : 下单后本月自动生效");


                rl_0_1.setVisibility(View.VISIBLE);
                ll_type3.setVisibility(View.VISIBLE);

                tv_t1_1.setTextColor(getResources().getColor(R.color.vip_select));
                tv_t1_2.setTextColor(getResources().getColor(R.color.vip_select));
                tv_t2_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t2_2.setTextColor(getResources().getColor(R.color.title_color));

                tv_t3_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t3_2.setTextColor(getResources().getColor(R.color.title_color));

                // When plan 0 is already bought, the price views are hidden, the tip is shown, and
                // the button gets the no-click background. Clicks still reach the listener, which
                // then only shows an already-ordered toast.
                if (is10Buy) {
                    ll_buy.setBackgroundResource(R.drawable.black_unchecked_noclick_bg_r20);
                    tv_price.setVisibility(View.GONE);
                    tv_1_1.setVisibility(View.GONE);
                    tv_qian.setVisibility(View.GONE);
                    tv_tip.setVisibility(View.VISIBLE);
                } else {
                    ll_buy.setBackgroundResource(R.drawable.black_unchecked_bg_r20);
                    tv_price.setVisibility(View.VISIBLE);
                    tv_1_1.setVisibility(View.VISIBLE);
                    tv_qian.setVisibility(View.VISIBLE);
                    tv_tip.setVisibility(View.GONE);
                }

            }
        });
        // Mirror of the plan 0 handler with the plan 1 texts, price and background, and with rl_3
        // made visible. The already-bought branch reads is20Buy instead of is10Buy.
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckType = "1";
                ll_bg.setBackgroundResource(R.mipmap.bg_vip_bg_2);
                iv_0.setImageResource(R.mipmap.bg_vip_title);
                rl_3.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.VISIBLE);

                tv_1.setText("提供4核8G配置，280GB存储，每月150小时使长，固定月费覆盖算力与存储");

                SpannableString spannableString= new SpannableString("提供200+数字、真人、3D形象海量素材库，250min播报时长");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        getResources().getColor(R.color.tv_red));

                spannableString.setSpan(foregroundColorSpan,22,28,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_2.setText(spannableString);

                tv_4.setText("赠送存证体验金：40元");

                tv_price.setText("20");

                tv_1_1.setText("/月");

                tv_type.setText("扣费方式: 每月自动从话费扣除");

                tv_1_2.setText("每月自动从话费扣除");

                tv_time.setText("有 效 期  : 下单后本月自动生效");

                rl_0_1.setVisibility(View.VISIBLE);
                ll_type3.setVisibility(View.VISIBLE);

                tv_t1_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t1_2.setTextColor(getResources().getColor(R.color.title_color));
                tv_t2_1.setTextColor(getResources().getColor(R.color.vip_select));
                tv_t2_2.setTextColor(getResources().getColor(R.color.vip_select));

                tv_t3_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t3_2.setTextColor(getResources().getColor(R.color.title_color));
                if (is20Buy) {
                    ll_buy.setBackgroundResource(R.drawable.black_unchecked_noclick_bg_r20);
                    tv_price.setVisibility(View.GONE);
                    tv_1_1.setVisibility(View.GONE);
                    tv_qian.setVisibility(View.GONE);
                    tv_tip.setVisibility(View.VISIBLE);
                } else {
                    ll_buy.setBackgroundResource(R.drawable.black_unchecked_bg_r20);
                    tv_price.setVisibility(View.VISIBLE);
                    tv_1_1.setVisibility(View.VISIBLE);
                    tv_qian.setVisibility(View.VISIBLE);
                    tv_tip.setVisibility(View.GONE);
                }


            }
        });

        // Until both chained callbacks inside have run, ll_buy has no click listener, so taps on
        // it do nothing.
        getFirstPayResult();//第一个页面进来的时候，先去获取支付结果


    }

    /**
     * Runs the productType 0 query first, then starts the productType 1 query from inside its
     * callback, and only in that second callback wires the buy button. The two flags are therefore
     * both settled before any buy click can be handled.
     */
    private void getFirstPayResult() {
        // When the stored phone number is missing, the empty default makes the callNumber
        // parameter empty.
        String url = "operators/ChinaUnicom/orderStatus?callNumber="+ SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")+"&productType=0";
        HttpUtils.getRequestData4getAndNoToast(url,new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String Json) {
                Log.i("TTTA","进页面查询10元支付结果："+Json);
                // Status "1" marks the plan as bought; "4" and a failed request leave it unbought.
                // Any other non-empty value leaves the flag at its current value.
                if (isSuccess) {
                    StringBaseBean stringBaseBean = new Gson().fromJson(Json,StringBaseBean.class);
                    // A Gson parse failure here is not caught and would throw inside the callback;
                    // the polling path in getPayResult does catch it.
                    if (stringBaseBean.getData() != null && !"".equals(stringBaseBean.getData())) {
                        if (stringBaseBean.getData().equals("1")) {
                            is10Buy = true;

                            // Only the price views are adjusted here, because plan 0 is the one
                            // shown on entry; plan 1's views are updated when the user switches to
                            // it.
                            tv_price.setVisibility(View.GONE);
                            tv_1_1.setVisibility(View.GONE);
                            tv_qian.setVisibility(View.GONE);
                            tv_tip.setVisibility(View.VISIBLE);
                        }else if(stringBaseBean.getData().equals("4")) {
                            is10Buy = false;
                        }
                    }

                }else {
                    is10Buy = false;
                }

                //查询20元订购状态
                String url2 = "operators/ChinaUnicom/orderStatus?callNumber="+ SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")+"&productType=1";
                HttpUtils.getRequestData4getAndNoToast(url2,new onJsonBack() {
                    @Override
                    public void onBack(boolean isSuccess, String Json) {
                        Log.i("TTTA","进页面查询20元支付结果："+Json);
                        if (isSuccess) {
                            StringBaseBean stringBaseBean = new Gson().fromJson(Json,StringBaseBean.class);
                            if (stringBaseBean.getData() != null && !"".equals(stringBaseBean.getData())) {
                                if (stringBaseBean.getData().equals("1")) {
                                    is20Buy = true;

                                }else if(stringBaseBean.getData().equals("4")) {
                                    is20Buy = false;
                                }
                            }

                        }else {
                            is20Buy = false;
                        }

                        // Applies the no-click background for plan 0 only, since plan 0 is the
                        // default selection. The plan 1 background is set when its tab is clicked.
                        if (is10Buy) {
                            ll_buy.setBackgroundResource(R.drawable.black_unchecked_noclick_bg_r20);
                        }


                        // Installed once, after both statuses are known. It reads CheckType and
                        // the flags at click time, so later tab switches are respected without
                        // reinstalling it.
                        ll_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The verification check comes before the plan check, so an
                                // unverified user never reaches the payment request.
                                if (!is_ren) {
                                    Intent intent = new Intent(Vip36Activity.this, FaceHomeActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(Vip36Activity.this, "请先实名认证", Toast.LENGTH_SHORT).show();
                                } else {

                                    switch (CheckType) {
                                        case "0":
                                            if (is10Buy) {
                                                Toast.makeText(Vip36Activity.this,"您已订购该套餐",Toast.LENGTH_SHORT).show();
                                            }else{
                                                // Disabled before the request so repeated taps
                                                // cannot start several payment requests; getPayWeb
                                                // turns it back on when its response arrives.
                                                ll_buy.setClickable(false);
                                                getPayWeb(CheckType);
                                            }

                                            break;
                                        case "1":
                                            if (is20Buy) {
                                                Toast.makeText(Vip36Activity.this,"您已订购该套餐",Toast.LENGTH_SHORT).show();
                                            }else{
                                                ll_buy.setClickable(false);
                                                getPayWeb(CheckType);
                                            }
                                            break;
                                        case "2":

                                            toComfirm();
                                            break;

                                    }

                                }
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Opens StoreComfirmActivity and closes this screen, so back navigation from there skips this
     * page.
     */
    private void toComfirm() {
        Intent intent = new Intent(Vip36Activity.this, StoreComfirmActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 matches the request code used in getPayWeb. resultCode and data are ignored, so
        // polling starts however the web page was closed.
        if (requestCode == 10001) {//代表从支付页面返回回来了，进行支付结果的查询，3秒查询一次，查询一分钟仍然是待支付则直接结束
            startTime = System.currentTimeMillis();
            // Cleared for each new payment attempt so that a success from this round can be
            // handled even if an earlier round already set it.
            payHandled = false;
            showDialog();
            startTimer();//开始定时

        }
    }

    /**
     * Dismisses any dialog left from an earlier poll before creating the new one, so only one is
     * shown at a time.
     */
    private void showDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new CustomProgressDialog(this, "查询支付结果中...");
        // Touching outside closes the dialog but does not stop the timer; polling goes on until
        // success, the one-minute cutoff or onDestroy.
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }


    /**
     * Created by startTimer and set to null by stopTimer. It is null both before the first poll
     * and after any stop.
     */
    Timer timer;

    private void startTimer() {
        // stopTimer() cancels and clears the timer, so a new one is needed for a later query
        stopTimer();
        timer = new Timer();
        // With a 0 ms delay and a 3000 ms period, queries run at roughly 0, 3, ..., 57 seconds, so
        // about 20 queries. The tick at about 60 s hits the cutoff instead.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {


                // Runs on the Timer's background thread. The timeout is reported through the
                // main-thread handler, and the query is posted with runOnUiThread, so the
                // callbacks touch views from the UI thread.
                Long mTime = System.currentTimeMillis() - startTime;
                if (mTime >= 60*1000) {
                    handler.sendEmptyMessage(123);
                    // Cancelling from inside the task's own run is allowed by Timer, and this ends
                    // the schedule after the current tick.
                    stopTimer(); //停止计时
                    return;
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        getPayResult();//定时查询支付结果
                    }
                });
            }
        }, 0, 3000);// 三秒执行一次
    }


    /**
     * On the first call, timer is null and cancel throws. The empty catch swallows it, so callers
     * can call this whether or not a timer exists.
     */
    private void stopTimer(){

        try {
            timer.cancel();
            timer = null;
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Stops polling so no further queries or activity launches happen after the screen is
        // gone.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Queries the status of the currently selected product type. Only a "1" status acts; every
     * other result is ignored, and the next tick or the timeout deals with it.
     */
    private void getPayResult() {
        String url = "operators/ChinaUnicom/orderStatus?callNumber="+ SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")+"&productType="+CheckType;
        HttpUtils.getRequestData4getAndNoToast(url, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String Json) {
                Log.i("TTTA","查询联通用户支付结果："+Json);
                // Failed requests and unparsable bodies return quietly, so a single bad response
                // does not end polling.
                if (!isSuccess) {
                    return;
                }
                StringBaseBean stringBaseBean;
                try {
                    stringBaseBean = new Gson().fromJson(Json,StringBaseBean.class);
                } catch (Exception e) {
                    return;
                }
                if (stringBaseBean != null && stringBaseBean.getData() != null && !"".equals(stringBaseBean.getData())) {
                    // payHandled blocks a second launch when several queued responses all report
                    // "1" before the timer is cancelled.
                    if (stringBaseBean.getData().equals("1") && !payHandled) {
                        payHandled = true;
                        Intent intent = new Intent(Vip36Activity.this, VipBuySuccessActivity.class);
                        intent.putExtra("isBuy", true);
                        startActivity(intent);
                        // Stops the timer before finishing, so no further tick queries or posts
                        // the timeout message for a closed screen.
                        stopTimer();
                        try {
                            progressDialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        finish();
                    }
                }


            }
        });


    }

    /**
     * Created during field initialisation on the main thread, so it handles messages on the main
     * looper and can show a toast and dismiss the dialog.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // 处理消息
            if (msg.what == 123) {
                // 执行倒计时结束后的逻辑
                try {
                    // Reached only when the one-minute cutoff passes without a "1" status; if
                    // progressDialog were null, the exception is caught and printed.
                    Toast.makeText(Vip36Activity.this, "未查询到订购信息", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }



            }
            return false;
        }
    });

    /**
     * Posts the user id and product type, and opens the returned URL in NormalWebActivity for
     * result, which later triggers polling in onActivityResult. The parameter shadows the field,
     * but the caller passes the field's current value.
     */
    private void getPayWeb(String CheckType) {
        String url = "operators/ChinaUnicom/onePointProductMon";

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        params.put("productType",CheckType);
        HttpUtils.getRequestData4post(url, params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String Json) {

                Log.i("TTTA","查询联通支付页面："+Json);
                if (isSuccess) {
                    try {
                        LTUrlBean ltUrlBean = new Gson().fromJson(Json,LTUrlBean.class);
                        // An empty or missing URL opens nothing, and the user can tap buy again
                        // once the button is re-enabled below. Exceptions from parsing or a null
                        // data object are caught and printed.
                        if (ltUrlBean.getData().getUrl() != null && !"".equals(ltUrlBean.getData().getUrl())) {
                            Intent intent = new Intent(Vip36Activity.this,NormalWebActivity.class);
                            intent.putExtra("title","联通订购");
                            intent.putExtra("URL",ltUrlBean.getData().getUrl());
                            startActivityForResult(intent,10001);
                        }



                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Runs on every response, successful or not, which undoes the setClickable(false)
                // made before the request.
                ll_buy.setClickable(true);
            }
        });
    }


}
