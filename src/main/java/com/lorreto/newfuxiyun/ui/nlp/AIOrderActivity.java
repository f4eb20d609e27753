/*
 * Lets the user pick an AI service package and start paying for it. initViews requests the package
 * list, fills a one-column list with it and wires the click listeners. The fields productName,
 * productType, price and totalAmount hold the current pick: they are set first from entry 0 when
 * the list loads, replaced on each list tap, and read when the order button is pressed. A
 * successful order opens WXPayEntryActivity with the server's data. Each time the screen resumes,
 * the order status is fetched again, saved under AI_IS_ORDER and shown as the button label.
 */
package com.lorreto.newfuxiyun.ui.nlp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.AIPackageBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.ui.mine.MineActivity;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.view.RecyclerViewNoBugGridLayoutManager;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

public class AIOrderActivity extends BaseActivity {

    @BindView(R.id.ai_order_back_rl)
    RelativeLayout ai_order_back_rl;
    @BindView(R.id.ai_price_list)
    RecyclerView ai_price_list;
    @BindView(R.id.ai_order_rl)
    RelativeLayout ai_order_rl;
    @BindView(R.id.ai_user_icon)
    ImageView ai_user_icon;
    @BindView(R.id.ai_order_tv)
    TextView ai_order_tv;
    /**
     * These hold the current pick; until the package list loads they stay null and 0.0, and those
     * are the values the order button sends if it is tapped earlier.
     */
    String productName, productType;
    double price, totalAmount;
    AiOrderListAdapter mPayRecordsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        // getPrice only starts an asynchronous request, so setListener runs at once and the
        // buttons respond before any package has loaded.
        getPrice();
        setListener();
    }

    private void getPrice() {

        //查询AI套餐包的报价接口
        OkGoHttpUtils.selectAIPackage(new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long error, String json) {
                Log.e("会话页面", "查询AI套餐包: " + json);
                if (isSuccess) {
                    AIPackageBean aiPackageBean = new Gson().fromJson(json, AIPackageBean.class);
                    // Any result code other than this exact string, or an empty data list, leaves
                    // the list blank with no message to the user.
                    if (aiPackageBean.getResultCode().equals("00000000")) {
                        //数据列表不为空时才取第一项
                        if (aiPackageBean.getData() != null && !aiPackageBean.getData().isEmpty()) {
                            productName = aiPackageBean.getData().get(0).getPackageName();
                            productType = aiPackageBean.getData().get(0).getPackageType();
                            // intValue drops any fraction, so a package money of 990.5 is stored
                            // as 990.0; the adapter reads the same value as hundredths of a yuan,
                            // so 990 shows as 9.9元.
                            price = aiPackageBean.getData().get(0).getPackageMoney().intValue();
                            totalAmount = aiPackageBean.getData().get(0).getPackageMoney().intValue();
                            RecyclerViewNoBugGridLayoutManager recyclerViewNoBugGridLayoutManager = new RecyclerViewNoBugGridLayoutManager(AIOrderActivity.this, 1);
                            ai_price_list.setLayoutManager(recyclerViewNoBugGridLayoutManager);
                            // The adapter gets this same list, so a position reported by a tap
                            // indexes the entry that is read below.
                            AiOrderListAdapter aiOrderListAdapter = new AiOrderListAdapter(AIOrderActivity.this, aiPackageBean.getData());
                            ai_price_list.setAdapter(aiOrderListAdapter);
                            aiOrderListAdapter.setOnItemClickListener(new AiOrderListAdapter.onItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The highlight moves first, and then the four fields are
                                    // copied from the tapped entry, just as they were copied from
                                    // entry 0 on load.
                                    aiOrderListAdapter.changeSelected(position);
                                    productName = aiPackageBean.getData().get(position).getPackageName();
                                    productType = aiPackageBean.getData().get(position).getPackageType();
                                    price = aiPackageBean.getData().get(position).getPackageMoney().intValue();
                                    totalAmount = aiPackageBean.getData().get(position).getPackageMoney().intValue();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    //AI能力开通订单
    private void aiNlpOrder(double total_amount, String product_name, String product_type, double price) {
        // The picked name, type and amounts are sent along with two fixed arguments that this
        // method passes unchanged on every order.
        OkGoHttpUtils.aiOrder("", total_amount, product_name, product_type, "3", price, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long error, String json) {
                Log.e("会话页面", "onCallBack: " + json);
                if (success) {
                    CommonResultDataList aiOrderBean = new Gson().fromJson(json, CommonResultDataList.class);
                    // On success the returned data is passed to WXPayEntryActivity under the key
                    // "bean", which it reads when no order code is given.
                    if (aiOrderBean.getResultCode().equals("00000000")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", aiOrderBean.getData());
                        Intent intent = new Intent(App.getAppContext(), WXPayEntryActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(aiOrderBean.getResultMsg());
                    }
                } else {
                    Log.e("会话页面", "接口访问异常");
                }
            }
        });
    }

    private void setListener() {
        ai_order_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AIOrderActivity.this.finish();
            }
        });
        ai_order_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // price and totalAmount are always assigned together from the same package money,
                // so the two amount arguments carry equal values.
                aiNlpOrder(price, productName, productType, totalAmount);
            }
        });
        ai_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the account screen when the stored IS_LOGIN flag is true, and
                // the login screen otherwise.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    startActivity(new Intent(App.getAppContext(), MineActivity.class));
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Running the status query here instead of in initViews refreshes the label every time the
        // user comes back to this screen, for example after payment.
        super.onResume();
        //查询AI能力订单状态接口
        OkGoHttpUtils.selectAIOrderStatus(new onJsonCallBack() {
            @Override
            public void onCallBack(boolean success, long error, String json) {
                Log.e("订购状态", "onCallBack: Json" + json);
                if (success) {
                    NormalBean aiOrderStatusBean = new Gson().fromJson(json, NormalBean.class);

                    // All three must match: the success code, the message SUCCESS and data equal
                    // to 1. Any other successful response stores false and shows the pay label,
                    // while a failed request changes neither the flag nor the label.
                    if (aiOrderStatusBean.getResultCode().equals("00000000") && aiOrderStatusBean.getResultMsg().equals("SUCCESS")
                            && aiOrderStatusBean.getData().equals("1")) {
                        //说明已经订购了
                        SpUtils.getInstance().put("AI_IS_ORDER", true);
                        ai_order_tv.setText("立即续费");
                    } else {
                        SpUtils.getInstance().put("AI_IS_ORDER", false);
                        ai_order_tv.setText("立即支付");
                    }
                }
            }
        });
    }
}
