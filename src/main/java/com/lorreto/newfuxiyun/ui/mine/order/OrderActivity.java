/*
 * Shows the three VIP plans with list and sale prices, the login state and the membership end
 * date, and starts a payment order for the plan the user picks. initViews reads the launch extras
 * and requests plan prices; orderData's callback stores each plan's prices in fields, and a plan
 * click copies one plan's values into totalAmount, orderPrice, productName and productType. The
 * agreement dialog then opens a renewal dialog when the stored IS_ORDER flag is true, or calls
 * getPrepayId, which posts those values and opens WXPayEntryActivity on success. onResume
 * refreshes IS_ORDER from the server, so the confirm step reads the value from the latest resume.
 */
package com.lorreto.newfuxiyun.ui.mine.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.OrderBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.view.OrderPayDialog;
import com.lorreto.newfuxiyun.view.UserHttpsDialog;
import com.lorreto.newfuxiyun.view.WXPayQrcodeDialog;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.owen.focus.FocusBorder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 包月套餐 季度 年度
 *
 */
public class OrderActivity extends BaseActivity implements BaseFragment.FocusBorderHelper {
    private final String TAG = OrderActivity.class.getSimpleName();

    /**
     * Filled by OrderActivity_ViewBinding; shows Constant.accountId when logged in and a guest
     * label otherwise.
     */
    @BindView(R.id.user_role)
    TextView user_role;
    @BindView(R.id.order_isLogin)
    TextView order_isLogin;
    @BindView(R.id.order_records)
    TextView order_records;
    /**
     * Status line for the membership; in initViews and in the agreement dialog listener a local
     * boolean with the same name shadows this field.
     */
    @BindView(R.id.isOrder)
    TextView isOrder;
    @BindView(R.id.orderMonthType)
    TextView orderMonthType;
    /**
     * List prices are struck through in initViews, and the matching *PriceSell views show the sale
     * price next to them.
     */
    @BindView(R.id.orderMonthPrice)
    TextView orderMonthPrice;
    @BindView(R.id.orderSeasonType)
    TextView orderSeasonType;
    @BindView(R.id.orderSeasonPrice)
    TextView orderSeasonPrice;
    @BindView(R.id.orderYearType)
    TextView orderYearType;
    @BindView(R.id.orderYearPrice)
    TextView orderYearPrice;
    @BindView(R.id.orderMonthPriceSell)
    TextView orderMonthPriceSell;
    @BindView(R.id.orderSeasonPriceSell)
    TextView orderSeasonPriceSell;
    @BindView(R.id.orderYearPriceSell)
    TextView orderYearPriceSell;

    /**
     * Launch extras, null when the caller leaves them out; both are passed unchanged to the order
     * request and on to the payment screen.
     */
    private String assetID;
    private String orderType;

    /**
     * Asks the server for the membership end time and writes it into the status line; when the
     * request fails, the text is left as it was.
     */
    private void setExtendedVIPTime(){
        OkGoHttpUtils.getVipEndTime(new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long time, String json) {
                if (isSuccess){
                    NormalBean normalBean = new Gson().fromJson(json, NormalBean.class);
                    // The date is shown only when the result code equals this literal, the message
                    // is "ok" and data is present; any other reply shows the not-ordered text.
                    if (normalBean.getResultCode().equals("00000000") && normalBean.getResultMsg().equals("ok")
                            && normalBean.getData() != null){
                        long vipEndTime = Long.parseLong(normalBean.getData());
                        // The server value is read as seconds, so it is multiplied by 1000 to get
                        // the milliseconds that Date expects.
                        Date date = new Date(vipEndTime*1000);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        isOrder.setText("会员有效期：" + simpleDateFormat.format(date));
                    }else {
                        isOrder.setText("您还没有订购套餐");
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Shows the content state right away, because the plan prices fill in later through
        // callbacks.
        loadManager.showSuccess();
        // 给原价加上删除线
        orderMonthPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderSeasonPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        orderYearPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The extras are read before any click handler can run, since onViewClicked and the
        // dialogs pass these fields on.
        Intent intent = getIntent();
        assetID = intent.getStringExtra("assetID");
        orderType = intent.getStringExtra("orderType");
        // Asynchronous; until its callback runs, the plan price fields hold 0.0 and a plan click
        // would send zero prices.
        orderData();
        String user_nickname = (String) SpUtils.getInstance().getSharedPreference("LOGIN_NICK_NICKNAME", String.class);
        // Read once here for the initial text; each click handler reads the flag again because the
        // login screen can change it while this activity stays open.
        boolean isLogin = SpUtils.getInstance().getBoolean("IS_LOGIN");
        if (isLogin) {
            setExtendedVIPTime();
            user_role.setText(Constant.accountId);
            boolean isOrder = SpUtils.getInstance().getBoolean("IS_ORDER");
            order_isLogin.setText("已登录");
        } else {
            isOrder.setText("登录后可同步VIP特权");
            order_isLogin.setText("登录");
            user_role.setText("游客");
        }

        // When already logged in, only the texts are refreshed and a toast is shown; otherwise the
        // login screen is opened.
        order_isLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = SpUtils.getInstance().getBoolean("IS_LOGIN");
                if (isLogin) {
                    order_isLogin.setText("已登录");
                    isOrder.setText("您可同步VIP特权");
                    ToastUtils.showToast("您已登录，无需重复登录！");
                } else {
                    order_isLogin.setText("登录");
                    isOrder.setText("登录后可同步VIP特权");
                    Intent intent = new Intent();
                    intent.setClass(OrderActivity.this, LoginActivity.class);
                    OrderActivity.this.startActivity(intent);
                }
            }
        });
        // Order records need a login, so a logged-out click goes to the login screen instead.
        order_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = SpUtils.getInstance().getBoolean("IS_LOGIN");
                if (isLogin){
                    Intent intent = new Intent();
                    intent.setClass(OrderActivity.this, OrderRecordsActivity.class);
                    OrderActivity.this.startActivity(intent);
                }else {
                    ToastUtils.showToast("您还未登录，请先登录！");
                    Intent intent = new Intent();
                    intent.setClass(OrderActivity.this, LoginActivity.class);
                    OrderActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the plan list and stores each plan's list and sale price in the per-plan fields that
     * onViewClicked later reads.
     */
    private void orderData() {
        OkGoHttpUtils.getOrderProjectUrl((isSuccess, time, json) -> {
            OrderBean orderBean = new Gson().fromJson(json, OrderBean.class);
            // Gson returns null for empty input, so the null check comes before the result code
            // check; a failed reply only shows a toast.
            if (orderBean != null && "00000000".equals(orderBean.getResultCode())) {
                for (int i = 0; i < orderBean.getData().size(); i++) {
                    String basicName = orderBean.getData().get(i).getVipName();
                    double price = orderBean.getData().get(i).getVipPrice();
                    double priceSell = orderBean.getData().get(i).getVipPriceSell();
                    orderBean.getData().get(i).getVipDuration();

                    // Plans are matched by exact name; any name other than the monthly and
                    // quarterly ones is treated as the yearly plan, so a later entry overwrites an
                    // earlier one in that slot.
                    if (basicName.equals("包月套餐")) {
                        monthVipPrice = price;
                        monthVipPriceSell = priceSell;
                        orderMonthType.setText(basicName);
                        // Prices arrive in the smallest currency unit and are divided as doubles,
                        // so 2500 is shown as ￥25.0.
                        orderMonthPrice.setText("￥" + price / 100);
                        orderMonthPriceSell.setText("￥" + priceSell / 100);
                    } else if (basicName.equals("季度套餐")) {
                        quarterVipPrice = price;
                        quarterVipPriceSell = priceSell;
                        orderSeasonType.setText(basicName);
                        orderSeasonPrice.setText("￥" + price / 100);
                        orderSeasonPriceSell.setText("￥" + priceSell / 100);
                    } else {
                        yearVipPrice = price;
                        yearVipPriceSell = priceSell;
                        orderYearType.setText(basicName);
                        orderYearPrice.setText("￥" + price / 100);
                        orderYearPriceSell.setText("￥" + priceSell / 100);
                    }
                }
            } else {
                ToastUtils.showToast("数据异常");
            }
        });
    }

    /**
     * List price of the selected plan, sent as an integer string in the order body; 0.0 until a
     * plan is clicked.
     */
    private double totalAmount;
    private String productName;
    private String productType;
    /**
     * Per-plan prices written by orderData's callback; each is 0.0 until that callback has run.
     */
    double monthVipPrice;
    double monthVipPriceSell;
    double quarterVipPrice;
    double quarterVipPriceSell;
    double yearVipPrice;
    double yearVipPriceSell;
    /**
     * Sale price of the selected plan, sent as the price field of the order request.
     */
    private double orderPrice;
    /**
     * Holds the data of the last successful order response.
     */
    private CommonResultDataList.DataBean dataBean;

    /**
     * Each plan branch needs a login and copies that plan's prices and name into the selection
     * fields before the agreement dialog opens, so the dialog always acts on the last plan
     * clicked.
     */
    @OnClick({R.id.btn_back, R.id.order_month_rl, R.id.order_season_rl, R.id.order_year_rl})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.order_month_rl:// 包月套餐
                Log.i("TTTA","order_month_rl");
                boolean isLogin = SpUtils.getInstance().getBoolean("IS_LOGIN");
                if (isLogin){
                    order_isLogin.setText("已登录");
                    totalAmount = monthVipPrice;
                    orderPrice = monthVipPriceSell;
                    productName = orderMonthType.getText().toString();
                    // Product type codes are fixed per plan: 1 for monthly, 2 for quarterly and 4
                    // for yearly, sent to the server as strings.
                    productType = "1";
                    showHttpsDialog("");
                }else {
                    ToastUtils.showToast("您还未登录，请先登录！");
                }
                break;
            case R.id.order_season_rl:// 季度套餐
                boolean isLogin1 = SpUtils.getInstance().getBoolean("IS_LOGIN");
                if (isLogin1){
                    order_isLogin.setText("已登录");
                    totalAmount = quarterVipPrice;
                    orderPrice = quarterVipPriceSell;
                    productName = orderSeasonType.getText().toString();
                    productType = "2";
                    showHttpsDialog("");
                }else {
                    ToastUtils.showToast("您还未登录，请先登录！");
                }
                break;
            case R.id.order_year_rl:// 年度套餐
                boolean isLogin2 = SpUtils.getInstance().getBoolean("IS_LOGIN");
                if (isLogin2){
                    order_isLogin.setText("已登录");
                    totalAmount = yearVipPrice;
                    orderPrice = yearVipPriceSell;
                    productName = orderYearType.getText().toString();
                    productType = "4";
                    showHttpsDialog("");
                }else {
                    ToastUtils.showToast("您还未登录，请先登录！");
                }
                break;
        }
    }

    @Override
    public FocusBorder getFocusBorder() {
        // Returns the mFocusBorder inherited from BaseActivity so fragments can share it.
        return mFocusBorder;
    }

    /**
     * Created again on each show; the field keeps the latest instance.
     */
    UserHttpsDialog userHttpsDialog;

    /**
     * Kept as a field so the polling thread in showQrCodeDialog can dismiss it.
     */
    WXPayQrcodeDialog wxPayQrcodeDialog;

    //协议认证确认弹框
    private void showHttpsDialog(String orderId) {
        // Builds and shows the agreement dialog; confirming it either offers a renewal or places
        // the order with the current selection fields.
        userHttpsDialog = new UserHttpsDialog(this);
        // Not cancelable, so only the two buttons close it.
        userHttpsDialog.setCancelable(false);

        userHttpsDialog.init("会员服务协议", new UserHttpsDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(UserHttpsDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(UserHttpsDialog dialog) {
                // Reads the flag that getIsVIPUser last wrote in onResume.
                boolean isOrder = SpUtils.getInstance().getBoolean("IS_ORDER");
                if (isOrder){
                    ToastUtils.showToast("您已订购！");
                    showContinuePayDialog();
                }else {
                    getPrepayId(assetID, orderPrice, productName, productType, orderType);
                }
                // The dialog is dismissed on both paths, after the next step has started.
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        }, 0.3f).show();
    }

    // 弹出微信支付二维码
    private void showQrCodeDialog(Bitmap bitmap) {


        // Shows the payment QR bitmap and starts a background timer that closes the dialog.
        wxPayQrcodeDialog = new WXPayQrcodeDialog(this);


        wxPayQrcodeDialog.init(bitmap, new WXPayQrcodeDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(WXPayQrcodeDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void suerOnclick(WXPayQrcodeDialog dialog) {

            }
        }, 0.3f).show();

        // While isStart is true, each pass adds one to count and sleeps one second; on the 31st
        // pass count exceeds 30, so the dialog closes after about 31 seconds and the counters
        // reset.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    while (isStart) {
                        count++;
                        Thread.sleep(1000);
                        if (count > 30) {
                            count = 0;
                            isStart = false;
                            wxPayQrcodeDialog.dismiss();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Shared between the UI thread and the timer thread; onDestroy resets both, and the timer loop
     * stops once isStart is false.
     */
    int count = 0;
    boolean isStart = false;

    // 转义为带引号的JSON字符串值
    private static String jsonString(Object value) {
        // String.valueOf turns null into the text null, so a missing value is sent as the quoted
        // string null; a"b becomes "a\"b".
        return new JsonPrimitive(String.valueOf(value)).toString();
    }

    /**
     * Posts a JSON order built from the selection fields and launch extras, and on a successful
     * reply opens WXPayEntryActivity with the response data and the same order values.
     */
    private void getPrepayId(String assetId, double price, String productName, String productType, String type) {

        // price goes out as a raw double such as 25.0; totalAmount is cast to int, so 2500.0
        // becomes "2500"; the two Constant values are placed between literal quotes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                "{\n" +
                        "  \"assetId\": " + jsonString(assetId) + ",\n" +
                        "  \"price\": " + price + ",\n" +
                        "  \"productName\": " + jsonString(productName) + ",\n" +
                        "  \"productType\": " + jsonString(productType) + ",\n" +
                        "  \"termiCode\": \"" + Constant.paytermiCode + "\",\n" +
                        "  \"totalAmount\": \"" + (int) totalAmount + "\",\n" +
                        "  \"prodCode\": \"" + Constant.payProdCode + "\",\n" +
                        "  \"type\": " + jsonString(type) + ",\n" +
                        "  \"userId\": " + jsonString(SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class)) + "\n" +
                        "}");

        // The callback ignores isSuccess and always tries to parse the body; a null parse result
        // ends it silently.
        OkGoHttpUtils.postOrder("http://api.payhost.example/pay/pay/wx/order", body, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long time, String json) {
                CommonResultDataList dataString = new Gson().fromJson(json, CommonResultDataList.class);
                if (dataString == null) return;
                // The payment screen opens only when both the result code and the message match;
                // any other reply does nothing.
                if ("00000000".equals(dataString.getResultCode()) && dataString.getResultMsg().equals("ok")) {
                    dataBean = dataString.getData();
                    Bundle bundle = new Bundle();
                    // The bundle carries the response data plus the same order values, so the
                    // payment screen can show or reuse them.
                    bundle.putSerializable("bean", dataString.getData());
                    bundle.putDouble("price", price);
                    bundle.putString("productName", productName);
                    bundle.putString("productType", productType);
                    bundle.putString("assetId", assetId);
                    bundle.putString("type", type);

                    Intent intent = new Intent(OrderActivity.this, WXPayEntryActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the login and payment screens, so
        // IS_ORDER stays current for the next confirm.
        getIsVIPUser();
    }

    /**
     * Queries the server for VIP status and stores the result in the IS_ORDER preference.
     */
    private void getIsVIPUser() {
        String userAccountId = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class);
        String userPhoneNum = (String) SpUtils.getInstance().getSharedPreference(userAccountId, String.class);
        // A new Retrofit client is built on each call; concatArray with one source emits just that
        // request, which runs on the io scheduler, and the result is handled on the main thread.
        Flowable.concatArray(new Retrofit.Builder().baseUrl("http://203.0.113.10/pay/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class)
                        .getIsVIPUser(userAccountId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    public void onSuccess(CommonResultDataString dataString) {
                        // IS_ORDER becomes true only when code and message match and data is
                        // exactly "1"; every other reply, and any failure, stores false.
                        if (dataString.getResultCode().equals("00000000") && dataString.getResultMsg().equals("ok")) {
                            String data = dataString.getData();
                            if (data.equals("1")) {
                                SpUtils.getInstance().put("IS_ORDER", true);
                            } else {
                                SpUtils.getInstance().put("IS_ORDER", false);
                            }
                        } else {
                            SpUtils.getInstance().put("IS_ORDER", false);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        SpUtils.getInstance().put("IS_ORDER", false);
                    }
                });
    }

    /**
     * Offered when IS_ORDER is true; confirming places the same order as the first purchase path,
     * using the current selection fields.
     */
    private void showContinuePayDialog() {
        OrderPayDialog orderPayDialog = new OrderPayDialog(this);
        OrderPayDialog payDialog = orderPayDialog.init("您已订购是否续订？", new OrderPayDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(OrderPayDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(OrderPayDialog dialog) {
                try {
                    // The login is checked again because the preference can change between opening
                    // the dialog and confirming it.
                    if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                        getPrepayId(assetID, orderPrice, productName, productType, orderType);
                        dialog.dismiss();
                    } else {
                        ToastUtils.showToast("您还未登录，请先登录！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismiss() {
            }
        }, 0.3f);
        payDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here ends the QR polling loop on its next check, so it does not
        // outlive the activity.
        count = 0;
        isStart = false;
    }
}
