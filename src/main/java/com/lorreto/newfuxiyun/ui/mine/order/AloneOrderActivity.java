/*
 * Opens a payment order for one item. On creation it reads the asset ID, title, order type and
 * integer sell price from the launching intent, strikes through the three original-price labels,
 * and at once requests a prepay order from the pay server. The request body is a JSON string built
 * by hand and sent through a Retrofit service with an RxJava adapter; the call runs on an IO
 * thread and its result comes back on the main thread. On the expected result code and "ok"
 * message, the returned data and the order details are bundled and passed to WXPayEntryActivity,
 * which takes over the payment step.
 */
package com.lorreto.newfuxiyun.ui.mine.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.owen.focus.FocusBorder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AloneOrderActivity extends BaseActivity implements BaseFragment.FocusBorderHelper {

    @BindView(R.id.user_role)
    TextView user_role;
    @BindView(R.id.order_isLogin)
    TextView order_isLogin;
    @BindView(R.id.isOrder)
    TextView isOrder;
    @BindView(R.id.orderMonthPrice)
    TextView orderMonthPrice;
    @BindView(R.id.orderSeasonPrice)
    TextView orderSeasonPrice;
    @BindView(R.id.orderYearPrice)
    TextView orderYearPrice;
    @BindView(R.id.orderMonthPriceSell)
    TextView orderMonthPriceSell;
    @BindView(R.id.orderSeasonPriceSell)
    TextView orderSeasonPriceSell;
    @BindView(R.id.orderYearPriceSell)
    TextView orderYearPriceSell;

    /**
     * sell_price holds the integer price taken from the intent.
     */
    private int give_point,sell_price;
    /**
     * The same sell price widened to double; it is passed both to the request and to the next
     * screen.
     */
    private double price;
    private String productName;
    private String orderType;
    private String productType;
    private String assetID;
    /**
     * Keeps the data from the last successful prepay response; the same data is also sent on as
     * the serializable "bean" extra.
     */
    private CommonResultDataList.DataBean dataBean;
    private final String LOGTAG = AloneOrderActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }


    @Override
    public void initViews(Bundle bundle) {

        // Switches the load manager to its success state straight away, before the prepay call
        // below is made.
        loadManager.showSuccess();

        // Marks the original month, season and year prices with a line through them; setFlags
        // replaces the paint's flags with this single flag.
        orderMonthPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderSeasonPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderYearPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        Intent intent = getIntent();
        assetID = intent.getStringExtra("assetID");
        productName = intent.getStringExtra("title");
        orderType = intent.getStringExtra("orderType");
        // A missing "sell_price" extra gives 0. For example, an extra of 30 makes sell_price 30
        // and price 30.0, which is passed as both the price and the totalAmount arguments.
        price = sell_price = intent.getIntExtra("sell_price",0);
        // the order type is sent as both product type and type
        getPrepayId(assetID, price, productName, orderType, orderType, price);

    }

    /**
     * Lets hosted fragments that need a focus border get the one this activity holds.
     */
    @Override
    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }


    /**
     * 生成预支付订单
     */
    private void getPrepayId(String assetId, double price, String productName, String productType, String orderType, double totalAmount) {
        // Logs the same JSON text that is sent below, including the user ID read from shared
        // preferences under "USER_ACCOUNT_ID".
        Log.e("OrderActivity", "{\n" +
                "  \"assetId\": \"" + assetId + "\",\n" +
                "  \"price\": 1,\n" +
                "  \"productName\": \"" + productName + "\",\n" +
                "  \"productType\": \"" + productType + "\",\n" +
                "  \"termiCode\": \"" + Constant.paytermiCode + "\",\n" +
                "  \"totalAmount\": \"" + totalAmount + "\",\n" +
                "  \"prodCode\": \"" + Constant.payProdCode + "\",\n" +
                "  \"type\": \"" + orderType + "\",\n" +
                "  \"userId\": \"" + SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class) + "\"\n" +
                "}");
        // Values are joined into the JSON as plain text. totalAmount therefore appears as a quoted
        // string such as "30.0", and the productType and orderType arguments fill the productType
        // and type keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "{\n" +
                "  \"assetId\": \"" + assetId + "\",\n" +
                "  \"price\": 1,\n" +
                "  \"productName\": \"" + productName + "\",\n" +
                "  \"productType\": \"" + productType + "\",\n" +
                "  \"termiCode\": \"" + Constant.paytermiCode + "\",\n" +
                "  \"totalAmount\": \"" + totalAmount + "\",\n" +
                "  \"prodCode\": \"" + Constant.payProdCode + "\",\n" +
                "  \"type\": \"" + orderType + "\",\n" +
                "  \"userId\": \"" + SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class) + "\"\n" +
                "}");

        // A new Retrofit instance is built on each call. Gson parses the reply into
        // CommonResultDataList, and the RxJava 2 adapter makes the service method return a
        // Flowable.
        Flowable<CommonResultDataList> prepayFlowable = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/pay/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

                .build()
                .create(ApiService.class)
                .getPrepayId(body);


        // concatArray over one source just emits that source. The network work runs on the IO
        // scheduler, while onSuccess or onFailure runs on the main thread, where starting an
        // activity is allowed.
        Flowable.concatArray(prepayFlowable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CommonResultDataList>() {

                    @Override
                    public void onSuccess(CommonResultDataList bean) {
                        Log.e("order_success", "bean = " + new Gson().toJson(bean));
                        // Only this exact code and message count as success; any other reply is
                        // only logged, and no payment screen opens.
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("ok")) {
                            dataBean = bean.getData();

                            // Here productType and the other names refer to this method's
                            // parameters, not the fields, so the next screen gets the same values
                            // the request was built with.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", bean.getData());
                            bundle.putDouble("price", price);
                            bundle.putString("productName", productName);
                            bundle.putString("productType", productType);
                            bundle.putString("assetId", assetId);
                            bundle.putString("type", orderType);
                            Intent intent = new Intent(AloneOrderActivity.this, WXPayEntryActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            Log.e("order_success", "获取微信预付款订单成功");
                        } else {
                            Log.e("order_error", "获取微信预付款订单失败");
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The failure is only logged; the user stays on this screen and nothing
                        // retries the request.
                        Log.e("order_failure", "获取微信预付款订单失败!" + msg);
                    }
                });
    }
}
