/*
 * Shows an order confirmation screen for the product passed in the intent extras "prodId",
 * "productName" and "price", and submits the order, optionally paying part or all of it from the
 * user's stored-value wallet. On open, wallet use is pre-selected and getWalletBalance queries the
 * balance, then splits the price between useWalletPrice and the remainder shown in order_ai_price.
 * The wallet toggle and the confirm button share isSelecWalBalance, count, useWalletPrice and that
 * displayed remainder. aiNlpOrder later reads them back to decide whether to open the payment
 * screen or just report success.
 */
package com.lorreto.newfuxiyun.ui.ai;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.ui.my.activity.EquityBean;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.widget.CustomProgressDialog;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import java.util.HashMap;

public class AiComfirmOrderActivity extends AppCompatActivity implements View.OnClickListener {
    private View iv_1;
    private View tv_confirm;
    private RelativeLayout ll_toJi;
    private TextView tv_header_title;
    private TextView select_ai_walletbalance_tv;
    private TextView renzheng_price;
    private TextView tv_confirm_pay;
    private TextView tv_1;
    private TextView package_name;
    private TextView youxiaoqi_tv;
    private TextView order_ai_price;
    private Double price;
    private String productName;
    private String prodId;
    /**
     * Amount of wallet balance applied to the order, set by getWalletBalance to the smaller of
     * price and balance; it is sent with every order request together with isSelecWalBalance.
     */
    private Double useWalletPrice = 0.0;
    /**
     * Its parity mirrors the wallet toggle: even means selected. It starts at 2 to match the
     * pre-selected state, so the first tap makes it 3 (deselect) and the second makes it 4 (select
     * again).
     */
    private int count = 2;
    private boolean isSelecWalBalance = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_comfirm_order);
        iv_1=findViewById(R.id.iv_1);
        tv_confirm=findViewById(R.id.tv_confirm);
        ll_toJi=findViewById(R.id.ll_toJi);
        tv_header_title =findViewById(R.id.tv_header_title);
        select_ai_walletbalance_tv =findViewById(R.id.select_ai_walletbalance_tv);
        renzheng_price =findViewById(R.id.renzheng_price);
        tv_confirm_pay =findViewById(R.id.tv_confirm_pay);
        tv_1 =findViewById(R.id.tv_1);
        package_name=findViewById(R.id.package_name);
        youxiaoqi_tv=findViewById(R.id.youxiaoqi_tv);
        order_ai_price=findViewById(R.id.order_ai_price);

        prodId = getIntent().getStringExtra("prodId");
        productName = getIntent().getStringExtra("productName");
        // A missing extra leaves the price at 0.0.
        price = getIntent().getDoubleExtra("price",0.00);
        select_ai_walletbalance_tv.setOnClickListener(this::onClick);
        tv_confirm_pay.setOnClickListener(this::onClick);
        tv_header_title.setText("确认订单");
        package_name.setText("套餐："+productName);
        youxiaoqi_tv.setText("有效期："+productName);
        // Only builds the progress dialog; the dialog is not shown here.
        showProgressDialog();
        findViewById(R.id.back).setOnClickListener(view -> finish());
        //进入页面默认是先选择使用
        isSelecWalBalance=true;
        select_ai_walletbalance_tv.setBackgroundResource(R.mipmap.icon_examine_01);
        getWalletBalance();

    }
    /**
     * Submits the order with the wallet amount and flag. On a successful call, the remaining
     * amount decides the next step: a positive remainder, or no wallet use, forwards the returned
     * data to WXPayEntryActivity, while a zero remainder means the wallet covered everything and
     * only a toast is shown.
     */
    private void  aiNlpOrder(String prodId){
        OkGoHttpUtils.aiOrder(prodId, useWalletPrice, isSelecWalBalance,new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long id, String msg) {
                Log.e("订购状态","调起微信支付: $ "+msg);
                // The remainder is read back from the order_ai_price text, which getWalletBalance
                // and onClick keep as a decimal string such as "20.0".
                Log.e("订购状态","price: $ "+Double.parseDouble(order_ai_price.getText().toString()));
                if(isSuccess){
                    if(isSelecWalBalance){
                            // For example, price 30 with balance 10 shows "20.0", so the rest
                            // still has to be paid and the response is parsed as payment data.
                            if(Double.parseDouble(order_ai_price.getText().toString())>0){//调起微信支付
                                CommonResultDataList resultLivePayResponse = new Gson().fromJson(msg, CommonResultDataList.class);
                                // "00000000" is the success code checked for every response in
                                // this class; any other code shows the server's message instead.
                                if(resultLivePayResponse.getResultCode().equals("00000000")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("ai_wx_order_content", resultLivePayResponse.getData());
                                    Intent intent = new Intent(AiComfirmOrderActivity.this, WXPayEntryActivity.class);
                                    intent.putExtra("id", "AI订购");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // Finishing here means returning from the payment screen does
                                    // not come back to this confirmation page.
                                    finish();
                                }else {
                                    ToastUtil.INSTANCE.showToast(resultLivePayResponse.getResultMsg());
                                }
                            }else {//使用的钱包余额，提示用户订购成功，无需支付
                                // A fully wallet-paid order is parsed as NormalBean and counts as
                                // done only with the success code and non-null data.
                                NormalBean resultLivePayResponse = new Gson().fromJson(msg, NormalBean.class);
                                if(resultLivePayResponse.getResultCode().equals("00000000")&&resultLivePayResponse.getData()!=null) {
                                    ToastUtil.INSTANCE.showToast("订购成功");
                                    finish();
                                }else {
                                    ToastUtil.INSTANCE.showToast(resultLivePayResponse.getResultMsg());
                                }
                            }
                    }else {
                        // Without wallet use the whole price goes to the payment screen,
                        // regardless of the displayed amount.
                        CommonResultDataList resultLivePayResponse = new Gson().fromJson(msg, CommonResultDataList.class);
                        if(resultLivePayResponse.getResultCode().equals("00000000")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ai_wx_order_content", resultLivePayResponse.getData());
                            Intent intent = new Intent(AiComfirmOrderActivity.this, WXPayEntryActivity.class);
                            intent.putExtra("id", "AI订购");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }else {
                            ToastUtil.INSTANCE.showToast(resultLivePayResponse.getResultMsg());
                        }
                    }
                }else{
                    // A failed call is only logged; the user sees no message and stays on the
                    // page.
                    Log.e("订购状态","接口访问异常");
                }

            }
        });
    }
    public CustomProgressDialog progressDialog;
    CustomProgressDialog dialog;
    /**
     * 创建加载进度框
     */
    private void showProgressDialog() {
        progressDialog = new CustomProgressDialog(this, "正在识别请稍候");
        progressDialog.setCanceledOnTouchOutside(false);
    }
    NormalDialog useBalanceDialog;
    /**
     * Asks the user to confirm wallet use before ordering; the dialog cannot be dismissed by back
     * or outside taps. "使用" dismisses it and places the order, and "我再想想" just closes it.
     */
    private void showUseBalanceDialog() {
        useBalanceDialog = new NormalDialog(this);
        useBalanceDialog.setCancelable(false);
        useBalanceDialog.init("您已选择使用钱包余额，确定要使用吗？",
                "我再想想", "使用", 2, new NormalDialog.DialogOnClickListener() {
                    @Override
                    public void sureOnclick(NormalDialog dialog) {
                        try {
                            useBalanceDialog.dismiss();
                            aiNlpOrder(prodId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void cancelOnclick(NormalDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                    }
                }, 0.3f);
        useBalanceDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_ai_walletbalance_tv:
                 // Each tap flips the parity of count; see the field for the even/odd meaning.
                 count++;
                if (count%2==0){
                    isSelecWalBalance=true;
                    select_ai_walletbalance_tv.setBackgroundResource(R.mipmap.icon_examine_01);//选中的按钮
                    //判断用户是否有钱包余额
                    getWalletBalance();
                }else {
                    isSelecWalBalance=false;
                    select_ai_walletbalance_tv.setBackgroundResource(R.mipmap.icon_unselect);//默认的按钮
                    // Deselecting restores the full price as the amount to pay.
                    order_ai_price.setText(""+price);
                }
                break;
            case R.id.tv_confirm_pay:
                // Only wallet payment needs the extra confirmation step; otherwise the order goes
                // out at once.
                if (isSelecWalBalance) {
                    showUseBalanceDialog();
                } else {
                    aiNlpOrder(prodId);
                }
                break;
        }
    }
    /**
     * Posts the userId stored under "LOGIN_PHONE_NUMBER_3" to the wallet balance endpoint. From
     * the reply it sets the wallet row visibility, the selection flag, the amount to pay and
     * useWalletPrice.
     */
    private void getWalletBalance() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("card/equity-wallet/balance",map, new onJsonBack() {
            @Override
            public void onBack(boolean isSucces, String result) {
                Log.e("查询钱包余额", "onBack查询钱包余额: "+result );
                try {
                        if (isSucces) {
                            EquityBean equityBean= new Gson().fromJson(result, EquityBean.class);
                            if (equityBean.getResultCode().equals("00000000")) {
                                // Only a positive balance shows the wallet row and keeps wallet
                                // use selected.
                                if (equityBean.getData().getStoredValueWallet().getBalance() > 0) {//有钱包余额
                                    ll_toJi.setVisibility(View.VISIBLE);
                                    // Resets the toggle parity to selected, so the next tap
                                    // deselects even when this call came from a toggle.
                                    count=2;
                                    isSelecWalBalance=true;
                                    // Partial cover: price 30 and balance 10 show "使用钱包余额10.0元",
                                    // display "20.0" to pay and set useWalletPrice to 10. With
                                    // balance 50 instead, the else branch shows 30.0 used, "0.0"
                                    // to pay and useWalletPrice 30.
                                    if (price>equityBean.getData().getStoredValueWallet().getBalance()){//钱包余额不足以支付全部金额
                                        tv_1.setText("使用钱包余额"+equityBean.getData().getStoredValueWallet().getBalance()+"元");
                                        //微信支付金额=订单金额-钱包金额
                                        order_ai_price.setText(""+(price-equityBean.getData().getStoredValueWallet().getBalance()));
                                        useWalletPrice = equityBean.getData().getStoredValueWallet().getBalance();
                                    }else {//钱包余额足够支付
                                        tv_1.setText("使用钱包余额"+price+"元");
                                        order_ai_price.setText("0.0");
                                        useWalletPrice=price;
                                    }

                                }else {//没有钱包余额
                                    // A zero or negative balance hides the wallet option and
                                    // charges the full price.
                                    isSelecWalBalance=false;
                                    ll_toJi.setVisibility(View.GONE);
                                    order_ai_price.setText(""+price);
                                }

                            }

                        } else {//没有钱包余额
                            // A failed request is handled like an empty wallet.
                            isSelecWalBalance=false;
                            ll_toJi.setVisibility(View.GONE);
                            order_ai_price.setText(""+price);
                        }
                } catch (Exception e) {
                    // Exceptions, for example from missing nested data in the reply, are printed
                    // and leave the screen unchanged.
                    e.printStackTrace();
                }

            }
        });
    }
}
