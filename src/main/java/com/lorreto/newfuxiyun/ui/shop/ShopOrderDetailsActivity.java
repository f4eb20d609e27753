/*
 * Shows one shop order. onCreate reads the order code from the "id" extra and binds the views,
 * then refundOrder posts that code with the stored user id to the order detail endpoint. The reply
 * fills in the address, times, item rows and prices, and its status value decides which rows,
 * buttons, icon and message are shown. For status 0, a CountDownTimer counts down to 15 minutes
 * after creation, and the pay and cancel buttons call changeOrderState, which posts a new status
 * and then reloads the details through refundOrder. The timer, the status and the item list are
 * fields shared by these callbacks, and onDestroy cancels the timer.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.community.WXUtil;
import com.lorreto.newfuxiyun.ui.shop.adapter.CommitListAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.OrderDetailBean;
import com.lorreto.newfuxiyun.ui.shop.bean.commitBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderDetailsActivity extends AppCompatActivity {

    private TextView tv_header_title,tv_host,tv_name;
    private ImageView title_icon;
    private View pay_time_rl,fahuo_time_rl,complete_time_rl;
    private CommitListAdapter adapter;
    private RecyclerView order_rv;
    private TextView tv_price,tv_status;
    private TextView tv_total,tv_yun;
    private String id;
    private  View pay_type_rl;
    private  TextView commit_order_tv,cancel_order_tv;
    /**
     * Order status from the latest successful detail reply. The switch in refundOrder handles 0 to
     * 4; any other value leaves the layout's default visibility and texts.
     */
    private int status;
    private TextView complete_time_tv,create_order_time_tv,pay_time_tv;
    private TextView pay_timer_tv,tv_create,order_id,fahuo_time_tv;
    private TextView contact_service_tv;
/**
 * Created on the first successful detail reply and reused by later reloads, so its deadline stays
 * the one computed from that first reply.
 */
CountDownTimer  countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detail);
        tv_header_title = findViewById(R.id.tv_header_title);
        tv_price=findViewById(R.id.tv_price);
        fahuo_time_rl=findViewById(R.id.fahuo_time_rl);
        complete_time_rl=findViewById(R.id.complete_time_rl);
        tv_status=findViewById(R.id.tv_status);
        tv_create=findViewById(R.id.tv_create);
        tv_yun=findViewById(R.id.tv_yun);
        complete_time_tv=findViewById(R.id.complete_time_tv);
        fahuo_time_tv=findViewById(R.id.fahuo_time_tv);

        pay_time_tv=findViewById(R.id.pay_time_tv);
        pay_time_rl=findViewById(R.id.pay_time_rl);
        tv_total=findViewById(R.id.tv_total);
        pay_timer_tv=findViewById(R.id.pay_timer_tv);
        contact_service_tv=findViewById(R.id.contact_service_tv);

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        contact_service_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXUtil.getWxGuest(ShopOrderDetailsActivity.this);
            }
        });
        cancel_order_tv=findViewById(R.id.cancel_order_tv);
        create_order_time_tv=findViewById(R.id.create_order_time_tv);
        order_id=findViewById(R.id.order_id);

        tv_host=findViewById(R.id.tv_street);
        tv_name=findViewById(R.id.tv_name);
        title_icon=findViewById(R.id.title_icon);
        order_rv=findViewById(R.id.order_rv);

        commit_order_tv=findViewById(R.id.commit_order_tv);
        id = getIntent().getStringExtra("id");
        // Without an order code nothing can be requested, so the screen closes. The return keeps
        // initView and initData from running on a finishing activity.
        if (TextUtils.isEmpty(id))
        {
            finish();
            return;

        }
        initView();

        initData();

    }

    private void initView() {
        tv_header_title.setText("订单详情");

    }

    private void initData() {
        refundOrder();
    }

    /**
     * Formats a remaining duration in milliseconds as hours, minutes and seconds; it does not
     * subtract the current time. Hours are not wrapped, so 100 hours shows as 100. Example:
     * 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, which prints "01 :
     * 02 : 05".
     */
    private String diffFromNow(long goal_timeStamp) {
        long h = 60 * 60 * 1000;
        long m = 60 * 1000;
        long s = 1000;

        long time_delay = goal_timeStamp;


        long timeHour = time_delay / (h);
        long timeMinute = time_delay / (m) % 60;
        long timesecond = time_delay / (s) % 60;
        String red = String.format("%02d : %02d : %02d", timeHour, timeMinute, timesecond);

        return red;
    }

    private CountDownTimer getCountDownTimer() {

        return countDownTimer;
    }
    /**
     * Loads the order details and redraws the whole screen from the reply. It runs on start and
     * again after each successful status change, so every step below must tolerate being repeated.
     */
    private void refundOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", id);
       // The user id is read from shared preferences; if nothing is stored, an empty string is
       // sent.
       map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("commodity/order/detail", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String jsonData) {
                Logger.i("查询订单详情"+jsonData);
                // Any failure inside the try is caught and only printed: malformed JSON, a null
                // field, or a non-numeric item count. Views already filled before the failure keep
                // their new values.
                try {
                    OrderDetailBean detailBean = new Gson().fromJson(jsonData, OrderDetailBean.class);
                    // Only a reply whose resultCode equals this fixed string updates the screen;
                    // other replies are logged and otherwise ignored.
                    if (detailBean.getResultCode().equals("00000000")) {

                        tv_host.setText(detailBean.getData().getAddress());
                        order_id.setText(detailBean.getData().getOrderCode());
                        create_order_time_tv.setText(getTime(detailBean.getData().getCreateAt()));
                        fahuo_time_tv.setText(getTime(detailBean.getData().getSendAt()));
                        pay_time_tv.setText(getTime(detailBean.getData().getPayAt()));
                        complete_time_tv.setText(getTime(detailBean.getData().getEndAt()));
                        status=detailBean.getData().getOrderStatus();

                        tv_name.setText(detailBean.getData().getConsignee()+"   "+detailBean.getData().getTel());
                         // A new adapter and list are built on every reload, so rows from an
                         // earlier reply are replaced rather than appended.
                         adapter=new CommitListAdapter(getApplicationContext());
                         list=new ArrayList<>();
                        for (int i = 0; i < detailBean.getData().getCommodityOrders().size(); i++) {
                            commitBean bean=new commitBean();
                            bean.setGoodTitle(detailBean.getData().getCommodityOrders().get(i).getCommodityName());
                            bean.setSpecificationDesc(detailBean.getData().getCommodityOrders().get(i).getCommoditySpecsName());
                            bean.setCurrentPrice(detailBean.getData().getCommodityOrders().get(i).getUnitPrice());
                            bean.setGoodCover(detailBean.getData().getCommodityOrders().get(i).getCommodityCover());

                            // commodityNum arrives as a string. parseInt throws on anything
                            // non-numeric, which stops the rest of the update through the catch
                            // below.
                            bean.setGoodCount(Integer.parseInt(detailBean.getData().getCommodityOrders().get(i).getCommodityNum()));
                            list.add(bean);
                        }
                        adapter.setDatas(list);
                        order_rv.setAdapter(adapter);
                        // unpaid orders close automatically 15 minutes after creation
                        if (countDownTimer==null){
                            // The remaining time is createAt plus 15 minutes (900,000 ms) minus
                            // now. An order created 5 minutes ago starts at 600,000 ms and ticks
                            // once a second. If the window has already passed, the value is zero
                            // or negative, and CountDownTimer goes straight to onFinish when
                            // started.
                            countDownTimer=new CountDownTimer(detailBean.getData().getCreateAt()+15*60*1000-System.currentTimeMillis(),1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Each tick shows the time left in the format of diffFromNow,
                                    // for example "00 : 09 : 59" inside the fixed message.
                                    pay_timer_tv.setText("剩"+diffFromNow(millisUntilFinished)+"自动取消订单");
                                }

                                @Override
                                public void onFinish() {
                                    if (countDownTimer!=null)
                                    {
                                        countDownTimer.cancel();
                                        // The closed message replaces the countdown text once the
                                        // window runs out; the order status itself is not changed
                                        // here.
                                        pay_timer_tv.setText("订单已关闭");

                                    }


                                }
                            };
                        }
                        // The timer runs only for unpaid orders (status 0). Any other status
                        // cancels it, so an earlier countdown stops writing to pay_timer_tv once
                        // the order has moved on.
                        if (status==0&&countDownTimer!=null)
                         {
                          countDownTimer.start();
                         }else {
                            countDownTimer.cancel();
                        }
                        switch (status)
                        {
                            case 0:
                                countDownTimer.start();


                                  // An unpaid order has no payment, shipping or completion time
                                  // yet, so those rows are hidden and the pay and cancel buttons
                                  // are shown.
                                  fahuo_time_rl.setVisibility(View.GONE);
                                  complete_time_rl.setVisibility(View.GONE);
                                  pay_time_rl.setVisibility(View.GONE);
                                commit_order_tv.setVisibility(View.VISIBLE);
                                cancel_order_tv.setVisibility(View.VISIBLE);
                                commit_order_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // setResult is called before acting, so the caller sees
                                        // RESULT_OK whenever this screen later closes, even if the
                                        // following request fails.
                                        setResult(RESULT_OK);
                                        // This reads the status captured in this reply. If it is
                                        // 4, changeOrderState first sets the order back to 0 and
                                        // opens payment once the server accepts. Otherwise payment
                                        // opens directly with request code 10002.
                                        if (detailBean.getData().getOrderStatus()==4) {
                                             changeOrderState("0",detailBean.getData().getOrderCode());

                                        }else {
                                            Intent intent = new Intent(ShopOrderDetailsActivity.this, WXPayEntryActivity.class);
                                            intent.putExtra("id", detailBean.getData().getOrderCode());

                                            startActivityForResult(intent, 10002);
                                        }
                                    }
                                });
                                cancel_order_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setResult(RESULT_OK);
                                    // Posts status 4 for this order; on success the details reload
                                    // and the switch shows the cancelled layout.
                                    changeOrderState("4",detailBean.getData().getOrderCode());
                                    }
                                });
                                break;
                            case 1:

                                // Statuses 1 to 4 switch pay_timer_tv from countdown use to a
                                // fixed message in a different color.
                                title_icon.setImageResource(R.mipmap.icon1_daifahuo);
                                tv_status.setText("待发货");
                                pay_timer_tv.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                                pay_timer_tv.setText("商品正在准备发货，请耐心等待");

                                // With status 1, shipping and completion have not happened, so
                                // only the creation and payment rows stay visible.
                                complete_time_rl.setVisibility(View.GONE);
                                fahuo_time_rl.setVisibility(View.GONE);
                                break;
                            case 2:
                                title_icon.setImageResource(R.mipmap.icon1_yifahuo);
                        tv_status.setText("待收货");
                                pay_timer_tv.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                        pay_timer_tv.setText("商品正在运输中，请耐心等待");
                                // With status 2, only completion is still missing, so its row
                                // alone is hidden.
                                complete_time_rl.setVisibility(View.GONE);

                                break;
                            case 3:
                                title_icon.setImageResource(R.mipmap.icon1_yiwancheng);
                                pay_timer_tv.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                                tv_status.setText("已签收");
                                pay_timer_tv.setText("商品已成功签收");
                                // With status 3, every time row applies, and the completion row is
                                // shown explicitly.
                                complete_time_rl.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                tv_status.setText("已取消");
                                pay_timer_tv.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                                title_icon.setImageResource(R.mipmap.icon1_yiquxiao);
                                pay_timer_tv.setText("商品已取消交易");
                                // A cancelled order relabels the creation-time row as the cancel
                                // time and hides both buttons and the other time rows.
                                tv_create.setText("取消时间");
                               commit_order_tv.setVisibility(View.GONE);
                                cancel_order_tv.setVisibility(View.GONE);
                                pay_time_rl.setVisibility(View.GONE);
                                fahuo_time_rl.setVisibility(View.GONE);
                                complete_time_rl.setVisibility(View.GONE);
                                break;

                        }

                        // Prices pass through price2String, so at most two decimals are shown.
                        tv_price.setText("￥ "+ price2String(detailBean.getData().getTotalPrice()));
                        tv_yun.setText("￥ "+price2String(detailBean.getData().getFreight()));
                        // The total is the order price plus freight, for example 99.9 + 10 prints
                        // "109.9".
                        tv_total.setText("￥ "+price2String(detailBean.getData().getTotalPrice()+detailBean.getData().getFreight()));

                          }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
      /**
       * Rows built from the last successful reply and handed to the adapter.
       */
      private List<commitBean> list;
    /**
     * Created lazily by getTime and kept for later calls; it uses the device's default time zone
     * and locale.
     */
    SimpleDateFormat format;
    public String getTime(long time) {//将时间戳转为格式化的文本
        // The formatter is built only on first use, so repeated calls while the screen fills reuse
        // one instance.
        if (format == null) {
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        // The argument is read as milliseconds since the epoch, and the pattern prints a 24-hour
        // clock with slashes between the date parts.
        Date date = new Date(time);

        return format.format(date);

    }

    /**
     * Formats with at most two decimals and drops trailing zeros, so 12.0 gives "12", 12.5 gives
     * "12.5" and 3.456 gives "3.46".
     */
    private String price2String(double i) {
    DecimalFormat df = new DecimalFormat("#.##");
    return df.format(i);
}
    /**
     * Posts the order code, the new status string and the stored user id to the status modify
     * endpoint. The reply only triggers follow-up calls; nothing on screen changes until
     * refundOrder redraws it.
     */
    private void changeOrderState(String state,String orderCode) {
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("orderStatus", state);
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("commodity/order/statusModify", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String jsonData) {
                Logger.i("修改订单状态："+state+"/:"+jsonData);
                try {
                    BaseBean baseBean = new Gson().fromJson(jsonData, BaseBean.class);
                    // On the success code the details are reloaded first. Then state "0" opens
                    // payment with request code 10002, and any other state reloads the details a
                    // second time.
                    if (baseBean.getResultCode().equals("00000000")) {
                        refundOrder();
                              if (state.equals("0"))
                              {
                                  Intent intent = new Intent(ShopOrderDetailsActivity.this, WXPayEntryActivity.class);
                                  intent.putExtra("id", orderCode);

                                  startActivityForResult(intent, 10002);
                              }else {
                                  refundOrder();
                              }

                    }

                } catch (Exception e) {
                    // A failed parse or a missing resultCode is only printed, so the screen keeps
                    // showing the previous status.
                    e.printStackTrace();

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps pending ticks from writing to the views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
