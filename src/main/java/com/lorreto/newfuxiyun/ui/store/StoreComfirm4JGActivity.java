/*
 * Shows an order confirmation screen for a yearly store fee, lets the user offset the fee with
 * wallet balance, creates the order, and then submits the store data passed in the intent. Loading
 * is chained: onCreate calls selecPrice, which fetches the fee into price and only then calls
 * getData2, which reads the balances and only then wires the confirm button and wallet check box.
 * Confirming calls toPay, whose reply either finishes, goes straight to commit, or opens the
 * payment screen, and a RESULT_OK from that screen also leads to commit.
 */
package com.lorreto.newfuxiyun.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.StoreInfoBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.ui.my.activity.EquityBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class StoreComfirm4JGActivity extends AppCompatActivity {

    private TextView tv_header_title, tv_1, renzheng_price, tv_confirm;
    private CheckBox check_3;
    private TextView tv_wallet;
    /**
     * JSON text of the store submission taken from the intent; commit posts it unchanged, and
     * toPay treats a null value as a plain purchase with no store data to submit.
     */
    private String data;
    private View ll_toWallet;
    private Boolean isUse = false;
    NormalDialog useBalanceDialog;
    /**
     * Fee as the server returned it, kept as text and parsed with Double.parseDouble wherever
     * arithmetic is needed.
     */
    private String price;
    /**
     * Equity wallet balance from getData2; it caps the equityFund amount in toPay.
     */
    private Double price_quan;
    private String storeStatus;
    /**
     * Mirrors the wallet check box and selects the wallet branch in toPay.
     */
    private Boolean isWallet = false;
    private Double price_wallet;  //钱包 storedValue
    private Boolean isXu = false; // 续费标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_4jg_comfirm);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_header_title = findViewById(R.id.tv_header_title);
        tv_1 = findViewById(R.id.tv_1);
        renzheng_price = findViewById(R.id.renzheng_price);
        check_3 = findViewById(R.id.check_3);
        tv_wallet = findViewById(R.id.tv_wallet);

        data = getIntent().getStringExtra("data");
        isXu = getIntent().getBooleanExtra("isXu", false);
        storeStatus = getIntent().getStringExtra("storeStatus");
        Log.i("TTTA", "提交店铺的数据：" + data);
        Log.i("TTTA", "提交店铺的状态：" + storeStatus);
        ll_toWallet = findViewById(R.id.ll_toWallet);

        tv_header_title.setText("确认订单");
        findViewById(R.id.header_back).setOnClickListener(view -> finish());
        selecPrice();

    }

    /**
     * Adding one month, setting day 1 and then stepping back one day lands on the last day of the
     * current month; from any day in February, this gives the last day of February, leap years
     * included, formatted as yyyy-MM-dd.
     */
    public static String getLastDayOfMonth()
    {
        Calendar cal= Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        return sdf.format(cal.getTime());
    }


    private void commit() {
        // When the status is exactly "3", or when the renewal flag is set, the screen just closes
        // without posting the store data.
        if (!TextUtils.isEmpty(storeStatus) && storeStatus.equals("3")) {
            finish();
            return;
        }
        if (isXu) {
            finish();
            return;
        }

        HttpUtils.getRequestData4Json("app/dataSup/insertDataSup", data, new onJsonBack() {
            @Override
            public void onBack(boolean success, String bean) {
                Log.i("TTTA", "开通店铺:" + bean);
                try {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(bean, BaseBean.class);
                    // Only a result code of "00000000" closes the screen; any other code, or a
                    // reply that fails to parse, shows a failure toast and leaves the user on this
                    // screen.
                    if (baseBean.getResultCode().equals("00000000")) {
                        finish();
                    } else {
                        Toast.makeText(StoreComfirm4JGActivity.this, "开通店铺失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(StoreComfirm4JGActivity.this, "开通店铺失败", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    private void toPay() {
        // The button is disabled while the request is in flight so repeated taps do not create
        // duplicate orders; it is enabled again at the end of the callback, whatever the outcome.
        tv_confirm.setClickable(false);
        HashMap<String, Object> map = new HashMap<>();
        if (isUse) {  //使用平台金扣除
            // Deducts the smaller of fee and equity balance; with price "300" and price_quan 200.0
            // this sends 200.0.
            map.put("equityFund", Double.parseDouble(price) > price_quan ? price_quan : Double.parseDouble(price));
        }
        // The account is the stored login number, or an empty string if none was saved.
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        // Equity use takes precedence over the wallet, and storedValueMoney is sent only in wallet
        // mode, where price_wallet is already capped at the fee by getData2.
        if (isUse) {
            map.put("isUseEquity", "0");    //是否使用权益金支付   0 使用    1：不使用  2：使用钱包
        } else if (isWallet) {
            map.put("isUseEquity", "2");    //是否使用权益金支付   0 使用    1：不使用  2：使用钱包
            map.put("storedValueMoney", price_wallet);   //钱包金额
        } else {
            map.put("isUseEquity", "1");    //是否使用权益金支付   0 使用    1：不使用  2：使用钱包
        }

        HttpUtils.getRequestData4post("trade/authenticOrder/createAuthentic", map, new onJsonBack() {

            @Override
            public void onBack(boolean isFail, String jsonStr) {
                // The flow continues only when the callback's boolean is true; otherwise it falls
                // through to re-enabling the button.
                if (isFail) {
                    try {
                        Gson gson = new Gson();
                        WxCarBean wxCarBean = gson.fromJson(jsonStr, WxCarBean.class);
                        if (wxCarBean.getResultCode().equals("00000000")) {
                            // Without store data the order alone completes the purchase, so
                            // RESULT_OK is returned to the caller.
                            if (data == null) {
                                Toast.makeText(StoreComfirm4JGActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            } else if (wxCarBean.getData().getOrderId() == null) {   //如果为空
                                commit();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", wxCarBean.getData());
                                Intent intent = new Intent(StoreComfirm4JGActivity.this, WXPayEntryActivity.class);  //微信支付地址
                                intent.putExtras(bundle);

                                // Request code 10001 is matched in onActivityResult, which submits
                                // the store data only when the payment screen returns RESULT_OK.
                                startActivityForResult(intent, 10001);
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                tv_confirm.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                Log.i("TTTA", "onActivityResult:微信支付成功");
                commit();
            }
        }
    }

    private void getData2() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

        HttpUtils.getRequestData4post("card/equity-wallet/balance", map, new onJsonBack() {

            @Override
            public void onBack(boolean isFail, String jsonStr) {
                if (isFail) {
                    try {

                        Gson gson = new Gson();
                        EquityBean equityBean = gson.fromJson(jsonStr, EquityBean.class);
                        if (equityBean.getResultCode().equals("00000000")) {
                            try {
                                // Reading the balances is wrapped in its own try block, so a
                                // missing nested object only skips the wallet display; the button
                                // and check box listeners below are still wired.
                                price_quan = equityBean.getData().getStoreEquityWallet().getBalance();
                                price_wallet = equityBean.getData().getStoredValueWallet().getBalance();
                                // Caps the usable wallet amount at the fee: with price "300", a
                                // balance of 500.0 becomes 300.0, while a balance of 120.0 stays
                                // 120.0.
                                if (Double.parseDouble(price) <= price_wallet) {
                                    price_wallet = Double.valueOf(price);
                                }
                                String should_balance_str2 = "使用钱包余额" + price_wallet + "元";
                                SpannableString spannableString2 = new SpannableString(should_balance_str2);
                                ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(getResources().getColor(R.color.text_blue2));
                                // Finds where the amount text starts so that only that part is
                                // colored; for "使用钱包余额120.0元" the span covers characters 6 to 12.
                                int index3 = should_balance_str2.indexOf(price_wallet + "元");
                                spannableString2.setSpan(colorSpan3, index3, index3 + (price_wallet + "元").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_wallet.setText(spannableString2);

                                // The wallet option is shown only when there is a positive amount
                                // to use.
                                if (price_wallet > 0) {
                                    ll_toWallet.setVisibility(View.VISIBLE);

                                } else {
                                    ll_toWallet.setVisibility(View.GONE);

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The confirm button gets its listener only here, after both price and
                            // balances have loaded, so taps made before that, or after a failed
                            // load, do nothing.
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isUse)
                                        showUseBalanceDialog();
                                    else {
                                        toPay();
                                    }
                                }
                            });
                            check_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                isWallet = isChecked;
                                if (isChecked) {
                                    // BigDecimal avoids double rounding noise in the displayed
                                    // remainder: price "300" with a wallet amount of 120.0 shows
                                    // "180.0". Because the wallet amount was capped at the fee,
                                    // the other branch runs only when the wallet covers the whole
                                    // fee, and then it shows "0.0".
                                    renzheng_price.setText("￥ " + (Double.parseDouble(price) > price_wallet ? BigDecimal.valueOf(Double.parseDouble(price)).subtract(BigDecimal.valueOf(price_wallet)).toPlainString() : "0.0"));

                                } else {
                                    renzheng_price.setText("￥ " + price);

                                }
                            });

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }


    private void selecPrice() {
        // The fee is fetched for the fixed id=2 given in the query string.
        HttpUtils.getRequestData4get("trade/resourceManagement/selectAmount?id=2", new onJsonBack() {

            @Override
            public void onBack(boolean isFail, String jsonStr) {
                if (isFail) {
                    try {

                        Gson gson = new Gson();
                        StoreInfoBean storeInfoBean = gson.fromJson(jsonStr, StoreInfoBean.class);
                        if (storeInfoBean.getResultCode().equals("00000000")) {
                            price = storeInfoBean.getData().getAmount();
                            // getData2 is started only after price is set, because its callback
                            // parses price and would fail on null.
                            getData2();
                            tv_1.setText("缴费价格：" + price + "元/年");
                            renzheng_price.setText("￥ " + price);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private void showUseBalanceDialog() {
        useBalanceDialog = new NormalDialog(this);
        useBalanceDialog.setCancelable(false);
        // The message text is fixed and does not use price or price_quan.
        useBalanceDialog.init("您已选择使用200元开通店铺的体验金，确定要使用吗？", "我再想想", "使用", 2, new NormalDialog.DialogOnClickListener() {

            @Override
            public void sureOnclick(NormalDialog dialog) {
                try {
                    // The dialog is dismissed before toPay, which disables the confirm button
                    // until the order reply arrives.
                    useBalanceDialog.dismiss();
                    toPay();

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
        }, 0.3f).show();

    }

}
