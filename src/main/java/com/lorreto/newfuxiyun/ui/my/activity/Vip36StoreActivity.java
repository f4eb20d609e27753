/*
 * Lets the user pick one of three membership plans and pay for it, then completes the store
 * opening by posting the store data carried in the "data" extra. On start, two chained
 * order-status queries record whether the two monthly carrier plans are already ordered, and the
 * buy button is wired only after both answer. A monthly plan that is not yet ordered opens a
 * carrier web order page. When that page returns, a timer polls the order status every three
 * seconds for up to a minute, and a confirmed order opens the success screen and calls commit().
 * The yearly plan skips polling and hands the store data to a confirmation screen instead.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.base.StringBaseBean;
import com.lorreto.newfuxiyun.ui.NormalWebActivity;
import com.lorreto.newfuxiyun.ui.store.StoreComfirmActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.widget.CustomProgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Vip36StoreActivity extends AppCompatActivity {
    View layout_header_back;
    TextView tv_header_title;
    View edit_content_tv;
    View ll_buy;
    TextView tv_chakan;

    View rl_0_1;
    ImageView iv_0_1;
    ImageView iv_0_2;
    ImageView iv_1;
    ImageView iv_2;
    ImageView iv_3;
    ImageView iv_0;
    TextView tv_time;
    TextView tv_type;
    TextView tv_1_1;
    TextView tv_1_2;
    TextView tv_price;

    View ll_1;
    View ll_2;
    View ll_3;
    View ll_bg;
    View view_1;
    ImageView iv_4;
    TextView tv_t1_1;
    TextView tv_t1_2;
    TextView tv_t2_1;
    TextView tv_t2_2;
    TextView tv_t3_1;
    TextView tv_t3_2;
    View ll_type3;
    String data;//相对于开通的商店信息
    /**
     * Plan code of the selected tile, also sent as productType to the status and order-page
     * requests: "0" for the 10-per-month plan, "1" for 20-per-month, "2" for the 200-per-year
     * plan. It starts at "0", so buying without tapping a tile acts on the first plan.
     */
    private String CheckType = "0";
    /**
     * Set by the first poll that sees status "1" and cleared when a new polling round starts.
     * Several 3-second polls can have replies pending at once, and this flag lets only one of them
     * open the success screen and call commit().
     */
    private boolean payHandled;
    /**
     * Both flags stay false until getFirstPayResult's replies arrive. A status of "1" sets a flag,
     * and "4" or a failed request clears it; any other value, or empty data, leaves it as it was.
     */
    private boolean is10Buy;
    private boolean is20Buy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip36);
        tv_header_title = findViewById(R.id.tv_header_title);
        edit_content_tv = findViewById(R.id.edit_content_tv);
        ll_buy = findViewById(R.id.ll_buy);
        tv_chakan = findViewById(R.id.tv_chakan);
        ll_type3 = findViewById(R.id.ll_type3);
        // The store data is kept as a raw string and is posted unchanged by commit() or forwarded
        // by toComfirm(). A null or empty value makes commit() just close the screen.
        data = getIntent().getStringExtra("data");
        tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Vip36StoreActivity.this, VipBuySuccessActivity.class);
                startActivity(intent);
            }
        });
        edit_content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Vip36StoreActivity.this, AllVipOrderActivity.class);
                startActivity(intent);
            }
        });

        rl_0_1 = findViewById(R.id.rl_0_1);
        iv_0_1 = findViewById(R.id.iv_0_1);
        iv_0_2 = findViewById(R.id.iv_0_2);
        iv_1 = findViewById(R.id.iv_1);
        iv_2 = findViewById(R.id.iv_2);
        iv_3 = findViewById(R.id.iv_3);
        iv_0 = findViewById(R.id.iv_0);
        tv_time = findViewById(R.id.tv_time);
        tv_type = findViewById(R.id.tv_type);
        tv_1_1 = findViewById(R.id.tv_1_1);
        tv_1_2 = findViewById(R.id.tv_1_2);
        tv_price = findViewById(R.id.tv_price);
        layout_header_back = findViewById(R.id.layout_header_back);
        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        iv_4 = findViewById(R.id.iv_4);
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
            public void onClick(View view) {
                finish();
            }
        });
        // Each of the three plan tiles sets CheckType and repaints the page for its plan:
        // background, images, price, billing text, and which tile's labels get the highlight
        // colour. The yearly tile hides the carrier-only images and the ll_type3 block. The two
        // monthly tiles make those views visible again, except that the first tile keeps iv_3
        // hidden, so switching back restores their layout.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckType = "0";

                ll_bg.setBackgroundResource(R.mipmap.bg_vip_bg);
                iv_1.setImageResource(R.mipmap.vip_bg_t1_bg1);
                iv_2.setImageResource(R.mipmap.vip_bg_t1_bg2);
                iv_4.setImageResource(R.mipmap.vip_bg_t1_bg4);
                iv_0.setImageResource(R.mipmap.bg_vip_title);
                iv_3.setVisibility(View.GONE);
                view_1.setVisibility(View.VISIBLE);
                tv_price.setText("10");
                tv_1_1.setText("/月");
                tv_type.setText("扣费方式: 每月自动从话费扣除");
                tv_1_2.setText("每月自动从话费扣除");
                tv_time.setText("有 效 期  : 下单后本月自动生效");


                iv_0_1.setVisibility(View.VISIBLE);
                iv_0_2.setVisibility(View.VISIBLE);
                rl_0_1.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                iv_4.setVisibility(View.VISIBLE);
                ll_type3.setVisibility(View.VISIBLE);
                tv_t1_1.setTextColor(getResources().getColor(R.color.vip_select));
                tv_t1_2.setTextColor(getResources().getColor(R.color.vip_select));
                tv_t2_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t2_2.setTextColor(getResources().getColor(R.color.title_color));
                tv_t3_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t3_2.setTextColor(getResources().getColor(R.color.title_color));
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckType = "1";

                ll_bg.setBackgroundResource(R.mipmap.bg_vip_bg_2);
                iv_1.setImageResource(R.mipmap.vip_bg_t2_bg1);
                iv_2.setImageResource(R.mipmap.vip_bg_t2_bg2);
                iv_4.setImageResource(R.mipmap.vip_bg_t2_bg5);
                iv_0.setImageResource(R.mipmap.bg_vip_title);
                iv_3.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.VISIBLE);

                tv_price.setText("20");
                tv_1_1.setText("/月");
                tv_type.setText("扣费方式: 每月自动从话费扣除");
                tv_1_2.setText("每月自动从话费扣除");
                tv_time.setText("有 效 期  : 下单后本月自动生效");


                iv_0_1.setVisibility(View.VISIBLE);
                iv_0_2.setVisibility(View.VISIBLE);
                rl_0_1.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                iv_3.setVisibility(View.VISIBLE);
                iv_4.setVisibility(View.VISIBLE);
                ll_type3.setVisibility(View.VISIBLE);
                tv_t1_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t1_2.setTextColor(getResources().getColor(R.color.title_color));
                tv_t2_1.setTextColor(getResources().getColor(R.color.vip_select));
                tv_t2_2.setTextColor(getResources().getColor(R.color.vip_select));
                tv_t3_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t3_2.setTextColor(getResources().getColor(R.color.title_color));
            }
        });
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckType = "2";

                ll_bg.setBackgroundResource(R.mipmap.bg_vip_bg_3);
                iv_0.setImageResource(R.mipmap.bg_vip_t3_bg);
                tv_price.setText("200");
                tv_1_1.setText("/年");
                tv_type.setText("扣费方式: 微信支付");
                tv_1_2.setText("微信支付");
                tv_time.setText("有 效 期  : 365天");

                view_1.setVisibility(View.GONE);
                iv_0_1.setVisibility(View.GONE);
                iv_0_2.setVisibility(View.GONE);
                rl_0_1.setVisibility(View.GONE);
                iv_1.setVisibility(View.GONE);
                iv_3.setVisibility(View.GONE);
                iv_4.setVisibility(View.GONE);
                ll_type3.setVisibility(View.GONE);
                tv_t1_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t1_2.setTextColor(getResources().getColor(R.color.title_color));
                tv_t2_1.setTextColor(getResources().getColor(R.color.title_color));
                tv_t2_2.setTextColor(getResources().getColor(R.color.title_color));
                tv_t3_1.setTextColor(getResources().getColor(R.color.vip_select));
                tv_t3_2.setTextColor(getResources().getColor(R.color.vip_select));
            }
        });
        // The buy button has no click listener until this query chain finishes, so taps made
        // before both replies arrive do nothing.
        getFirstPayResult();
    }

    private void getFirstPayResult() {
        // The phone number saved under LOGIN_PHONE_NUMBER_3 identifies the carrier account, and
        // productType=0 asks about the 10-per-month plan.
        HttpUtils.getRequestData4getAndNoToast("operators/ChinaUnicom/orderStatus?callNumber=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "") + "&productType=0", new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA", "进页面查询10元支付结果：" + json);
                if (isSuccess) {
                    StringBaseBean bean = new Gson().fromJson(json, StringBaseBean.class);
                    if (bean.getData() != null && !"".equals(bean.getData())) {

                        // For example, data "1" marks the plan as already ordered, so buying it
                        // later skips the order page and calls commit() directly.
                        if (bean.getData().equals("1")) {
                            is10Buy = true;
                        } else if (bean.getData().equals("4")) {
                            is10Buy = false;
                        }
                    }
                } else {
                    is10Buy = false;
                }

                // The second query is issued from inside the first reply, so the two run one after
                // the other and the listener below is installed only once both flags have been
                // updated.
                HttpUtils.getRequestData4getAndNoToast("operators/ChinaUnicom/orderStatus?callNumber=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "") + "&productType=1", new onJsonBack() {
                    @Override
                    public void onBack(boolean isSuccess, String json) {
                        Log.i("TTTA", "进页面查询20元支付结果：" + json);
                        if (isSuccess) {
                            StringBaseBean bean = new Gson().fromJson(json, StringBaseBean.class);
                            if (bean.getData() != null && !"".equals(bean.getData())) {

                                if (bean.getData().equals("1")) {
                                    is20Buy = true;
                                } else if (bean.getData().equals("4")) {
                                    is20Buy = false;
                                }
                            }
                        } else {
                            is20Buy = false;
                        }

                        // Dispatch by selected plan: an already-ordered monthly plan goes straight
                        // to commit(), an unordered one fetches the carrier order page, and the
                        // yearly plan goes to the confirmation screen.
                        ll_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                switch (CheckType) {
                                    case "0":
                                        if (is10Buy) {
                                            commit();
                                        } else {
                                            getPayWeb(CheckType);
                                        }
                                        break;
                                    case "1":
                                        if (is20Buy) {
                                            commit();
                                        } else {
                                            getPayWeb(CheckType);
                                        }
                                        break;
                                    case "2":
                                        toComfirm();
                                        break;
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Posts the store data as a JSON body to insertDataSup and closes the screen only when the
     * reply's resultCode is "00000000". Any other code, or a reply that fails to parse, leaves the
     * screen open and only prints the exception. With no store data there is nothing to post, so
     * it finishes at once.
     */
    private void commit() {
        if (data == null || data.equals("")) {
            finish();
        } else {

            HttpUtils.getRequestData4Json("app/dataSup/insertDataSup", data, new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String json) {
                    Log.i("TTTA", "开通店铺:" + json);
                    try {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if ("00000000".equals(bean.getResultCode())) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The yearly plan passes the same store data on and closes this screen, so going back from the
     * confirmation screen does not return here.
     */
    private void toComfirm() {
        Intent intent = new Intent(Vip36StoreActivity.this, StoreComfirmActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
        finish();
    }

    /**
     * Time in milliseconds at which the current polling round began; the timer task compares
     * against it to end the round after 60 seconds.
     */
    long startTime = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code that getPayWeb uses for the carrier order page. The result
        // code and the returned intent are ignored, so polling starts however the page was closed.
        // The earlier round's timer is stopped before a new one starts, and payHandled is cleared
        // so the new round can report success.
        if (requestCode == 10001) {
            startTime = System.currentTimeMillis();
            payHandled = false;
            stopTimer();
            showDialog();
            startTimer();
        }
    }

    CustomProgressDialog progressDialog;

    /**
     * Dismisses any dialog left from an earlier round before making a new one, so repeated returns
     * from the order page do not stack dialogs. Touching outside closes the dialog but does not
     * stop the polling.
     */
    private void showDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new CustomProgressDialog(this, "查询支付结果中...");
        //点击对话框外部取消对话框显示
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    //    联通充值结果查询
    Timer timer = new Timer();

    private void startTimer() {
        // stopTimer() leaves the field null, so a later query needs a fresh timer
        if (timer == null) {
            timer = new Timer();
        }
        // The task runs on the Timer's own thread, first at once and then every 3000 ms. Polls are
        // posted to the UI thread, and the timeout goes through the handler because the toast and
        // dialog must be touched on the main thread. With the 60000 ms limit that gives about
        // twenty polls, at 0, 3, …, 57 seconds, before the tick near 60 seconds ends the round.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Long diff = System.currentTimeMillis() - startTime;
                if (diff >= 60 * 1000) {
                    handler.sendEmptyMessage(123);
                    stopTimer();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getPayResult();
                        }
                    });
                }
            }
        }, 0, 3000);
    }

    /**
     * Created on the main thread when the activity is constructed, so its messages run there.
     * Message 123 means a polling round reached 60 seconds without a confirmed order.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 123) {
                try {
                    Toast.makeText(Vip36StoreActivity.this, "未查询到订购信息", Toast.LENGTH_SHORT).show();
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });

    /**
     * Cancelling discards all scheduled tasks and ends the Timer's thread, and nulling the field
     * makes startTimer build a new timer. When the field is already null, the NullPointerException
     * from cancel() lands in the empty catch, so calling this twice is harmless.
     */
    private void stopTimer() {
        try {
            timer.cancel();
            timer = null;
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Stops polling and drops any pending timeout message so no toast fires after the screen
        // is gone. The dialog is dismissed so its window is not left attached to a destroyed
        // activity.
        stopTimer();
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void getPayResult() {
        // Reads CheckType when each poll is sent, so the productType queried is whichever plan is
        // selected at that moment. Only a status of "1" counts; other values, failed requests and
        // empty data leave the timer running until the 60-second limit.
        HttpUtils.getRequestData4getAndNoToast("operators/ChinaUnicom/orderStatus?callNumber=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "") + "&productType=" + CheckType, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA", "查询联通用户支付结果：" + json);
                if (isSuccess) {
                    StringBaseBean bean = new Gson().fromJson(json, StringBaseBean.class);
                    if (bean.getData() != null && !"".equals(bean.getData())) {
                        // The first "1" wins: it sets payHandled before acting, so replies from
                        // overlapping polls that also say "1" are ignored. The timer is then
                        // stopped, and commit() posts the store data and may close this screen
                        // behind the success screen.
                        if (bean.getData().equals("1") && !payHandled) {
                            payHandled = true;
                            //成功跳到成功页
                            Intent intent = new Intent(Vip36StoreActivity.this, VipBuySuccessActivity.class);
                            intent.putExtra("isBuy", true);
                            startActivity(intent);
                            stopTimer();
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            commit();
                        }
                    }
                }
            }
        });
    }

    //    获取联通支付页面
    private void getPayWeb(String type) {
        // Posts the account number as userId and the plan code as productType to get the carrier
        // order page URL. The page opens only when the reply parses and holds a non-empty URL. A
        // parse failure or a missing data object is caught and printed, and the buy tap then shows
        // nothing.
        HashMap map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("productType", type);
        HttpUtils.getRequestData4post("operators/ChinaUnicom/onePointProductMon", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA", "查询联通支付页面：" + json);
                if (isSuccess) {
                    try {
                        LTUrlBean bean = new Gson().fromJson(json, LTUrlBean.class);
                        if (bean.getData().getUrl() != null && !"".equals(
                                bean.getData().getUrl())) {
                            //跳转详情
                            Intent intent = new Intent(Vip36StoreActivity.this, NormalWebActivity.class);
                            intent.putExtra("title", "联通订购");
                            intent.putExtra("URL", bean.getData().getUrl());
                            // Request code 10001 ties this page's return to onActivityResult,
                            // which starts the payment polling.
                            startActivityForResult(intent, 10001);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
