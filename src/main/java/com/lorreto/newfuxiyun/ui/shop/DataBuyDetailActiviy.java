/*
 * Builds the confirmation screen from the Intent extras: one text row per cart entry showing name,
 * store and price, a total summed with BigDecimal, and the matching order entries filled in with
 * each price and a count of one. Tapping pay posts one request built from the saved account
 * fields, that total and the entries to the endpoint chosen by forOne; a matching result code
 * hands the returned pay data onward, and a RESULT_OK from that screen is passed back as this
 * screen closes.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CartListBean;
import com.lorreto.newfuxiyun.bean.CreateOrderBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirms a data-resource order before paying. Started with the chosen resources in the cart's
 * form ("list"), their order entries ("bean") and "forone" (true: one item bought from its page,
 * ordered through trade/resourceOrder/sft/createOrder; false: the cart's selection, paid through
 * trade/resourceCart/sft/payByShopCart). The order's pay parameters go to WXPayEntryActivity.
 */
public class DataBuyDetailActiviy extends AppCompatActivity {
    private static final String TAG = "确认订单";

    private List<CartListBean.DataBean.PageDataListBean> list;
    private List<CreateOrderBean.ResourceVosBean> resourceVos;
    private boolean forOne;
    /**
     * Computed once in onCreate and sent as actualPayAmount; later changes to resourceVos don't
     * recompute it.
     */
    private double price;
    private View tv_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_buy_detail);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        // Both extras are unchecked casts of serialized lists; list drives the loop, so it has to
        // be non-null, and resourceVos is read by index alongside it.
        list = (List<CartListBean.DataBean.PageDataListBean>) getIntent().getSerializableExtra("list");
        resourceVos = (List<CreateOrderBean.ResourceVosBean>) getIntent().getSerializableExtra("bean");
        forOne = getIntent().getBooleanExtra("forone", false);
        LinearLayout ll_items = findViewById(R.id.ll_items);
        DecimalFormat df = new DecimalFormat("#.##");
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < list.size(); i++) {
            CartListBean.DataBean.PageDataListBean.ResourceMessageBean m = list.get(i).getResourceMessage();
            // A null offer counts as 0 in the row text and the total, and 0 is also what the
            // matching order entry is charged.
            double offer = m.getTargetOffer() == null ? 0 : m.getTargetOffer();
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_data_buy_detail, ll_items, false);
            item.setText(m.getResourceName() + "\n" + (m.getStoreName() == null ? "" : m.getStoreName()) + "  ￥ " + df.format(offer));
            ll_items.addView(item);
            // With offers 12.5 and 3 the total is 15.5 and the label reads "￥ 15.5", since the
            // "#.##" pattern keeps at most two decimals and drops trailing zeros.
            sum = sum.add(new BigDecimal(offer));
            // Entries are paired by position: entry i gets the i-th item's offer. If resourceVos
            // is shorter, extra items still count in the total but have no entry to update; if it
            // is longer, its extra entries are sent as they arrived.
            if (i < resourceVos.size()) {
                resourceVos.get(i).setActualPayPrice(offer);
                resourceVos.get(i).setProdCount(1);
            }
        }
        price = sum.doubleValue();
        ((TextView) findViewById(R.id.price_total)).setText("￥ " + df.format(price));
        tv_pay = findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(v -> {
            // Turned off before the request so a second tap can't send a second order; onNext and
            // onError turn it back on.
            tv_pay.setClickable(false);
            createOrder();
        });
    }

    private void createOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("accountName", SpUtils.getInstance().getString("PERSOPN_NAME_3", ""));
        map.put("accountNickName", SpUtils.getInstance().getString("USER_NICK_NAME_3", ""));
        map.put("accountPhone", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("actualPayAmount", price);
        map.put("payChannel", "1");
        map.put("resourceVos", resourceVos);
        Log.e(TAG, "下单参数: " + new Gson().toJson(map));
        // The same JSON body goes to whichever endpoint forOne picks; both return a WxCarBean.
        Observable<WxCarBean> order = forOne
                ? Api.INSTANCE.getApiService().createResourceOrder4one(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                : Api.INSTANCE.getApiService().createResourceOrder(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)));
        order.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxCarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WxCarBean bean) {
                        tv_pay.setClickable(true);
                        if ("00000000".equals(bean.getResultCode())) {
                            Intent intent = new Intent(DataBuyDetailActiviy.this, WXPayEntryActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", bean.getData());
                            intent.putExtras(bundle);
                            // Request code 10002 ties this launch to the check in
                            // onActivityResult.
                            startActivityForResult(intent, 10002);
                        } else {
                            ToastUtil.INSTANCE.showToast(bean.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_pay.setClickable(true);
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("下单失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the payment screen closes this one with RESULT_OK; any other result
        // leaves it open so pay can be tapped again.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
