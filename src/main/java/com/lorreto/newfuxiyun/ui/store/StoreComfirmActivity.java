/*
 * Runs the order screen for opening or renewing a store: it loads the price, then the user's
 * wallet balances, then whether a month order already exists, each request starting the next from
 * its callback. The confirm button, the photo button, the activate button and the three checkboxes
 * get their listeners only after the balance request returns the success code. The fields price,
 * price_quan, price_wallet, isUse, isWallet and isHas are shared state read by the listeners and
 * by toPay. Paying goes through toPay, then WXPayEntryActivity (request 10001), then commit. A
 * card photo goes through ImageSelector, sendPhoto and the handler to fill the card-code field.
 */
package com.lorreto.newfuxiyun.ui.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.base.VipBaseBean;
import com.lorreto.newfuxiyun.bean.StoreInfoBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.ui.community.bean.CardBean;
import com.lorreto.newfuxiyun.ui.my.activity.EquityBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.widget.CustomProgressDialog;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Holds every view and flag as a field because the network callbacks and checkbox listeners all
 * read and write the same state.
 */
public class StoreComfirmActivity extends AppCompatActivity {
    private View iv_1;
    private EditText et_1;
    private View ll_has;
    private View ll_toUse;
    private View ll_success;
    private View ll_toWallet;
    private View ll_toJi;
    private TextView tv_confirm,tv_ji;
    private CheckBox check_has;
    private TextView tv_header_title;
    private TextView tv_has,tv_wallet;
    /**
     * Store payload string from the launching intent, posted as-is by commit; when null, toPay
     * treats the order as a purchase only and returns RESULT_OK instead of submitting a store.
     */
    private String data;
    /**
     * Amount string from selecPrice, parsed with Double.parseDouble wherever a number is needed;
     * null until that request succeeds.
     */
    private String price;
    /**
     * A value of "3" makes commit finish without posting the store payload.
     */
    private String storeStatus;
    private CheckBox check_1,check_2,check_3;
    private TextView renzheng_price;
    /**
     * Set by both check_1 and check_2; when true, toPay sends isUseEquity "0" plus an equityFund
     * amount.
     */
    private Boolean isUse=false;
    /**
     * Set by check_3; toPay only reads it when isUse is false.
     */
    private Boolean isWallet=false;
    /**
     * Renewal flag from the intent; when true, commit finishes without posting.
     */
    private Boolean isXu=false;
    /**
     * Request code for the camera result, kept apart from 10001, which is used for the payment
     * result.
     */
    private static final int TAKE_PHOTO = 1;
    public CustomProgressDialog progressDialog;
    /**
     * Equity balance from getData2, then overwritten with 200.0 after a card activation succeeds;
     * null before either happens.
     */
    private Double price_quan;
    /**
     * True when price_quan is above zero; it picks between the use-equity row and the
     * activate-card row.
     */
    private Boolean HasQuanYi;
    /**
     * Stored-value balance, capped at price in getData2, so it never exceeds the amount due.
     */
    private Double price_wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_comfirm);
        initView();
    }

    /**
     * Gets the month's last day by moving to day 1 of next month and stepping back one day.
     * Example: on Jan 31, adding a month clamps to Feb 28, setting day 1 gives Feb 1, and minus
     * one day gives Jan 31.
     */
    public static String getLastDayOfMonth() {
    // 获取当前日期
    Calendar calendar = Calendar.getInstance();
    // 将日期设置为下个月的第一天
    calendar.add(Calendar.MONTH, 1);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    // 减去一天，得到本月最后一天
    calendar.add(Calendar.DATE, -1);
    // 格式化日期为 yyyy-MM-dd 格式
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    return sdf.format(calendar.getTime());
    }


    /**
     * Must run after setContentView, because every findViewById here resolves against that layout.
     */
    private void initView() {
        iv_1=findViewById(R.id.iv_1);
        et_1=(EditText) findViewById(R.id.et_1);
        ll_has=findViewById(R.id.ll_has);
        tv_confirm=findViewById(R.id.tv_confirm);
        check_has=findViewById(R.id.check_has);
        tv_has=findViewById(R.id.tv_has);
        tv_header_title=findViewById(R.id.tv_header_title);
        ll_toUse=findViewById(R.id.ll_toUse);
        ll_toJi=findViewById(R.id.ll_toJi);
        ll_success=findViewById(R.id.ll_success);
        check_1=findViewById(R.id.check_1);
        renzheng_price=findViewById(R.id.renzheng_price);
        check_2=findViewById(R.id.check_2);
        check_3=findViewById(R.id.check_3);
        tv_wallet=findViewById(R.id.tv_wallet);
        // Reads the three intent extras once; commit and toPay later branch on them.
        data=getIntent().getStringExtra("data");
        isXu=getIntent().getBooleanExtra("isXu",false);
        storeStatus=getIntent().getStringExtra("storeStatus");
        Log.i("TTTA","提交店铺的数据："+data);
        Log.i("TTTA","提交店铺的状态："+storeStatus);
        ll_toWallet=findViewById(R.id.ll_toWallet);
        tv_ji=findViewById(R.id.tv_ji);

        tv_header_title.setText("确认订单");
        // Builds progressDialog early because onActivityResult calls show() on it without a null
        // check.
        showProgressDialog();
        findViewById(R.id.ib_header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A code of 12 or more characters swaps the camera icon for the activate button. Example:
        // 11 characters keeps iv_1 visible, and the 12th shows tv_ji. Text set by the handler
        // after a photo also passes through here.
        et_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length()>=12){
                    tv_ji.setVisibility(View.VISIBLE);
                    iv_1.setVisibility(View.GONE);
                }else {
                    tv_ji.setVisibility(View.GONE);
                    iv_1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts the chain selecPrice, then getData2, then IsData.
        selecPrice();

    }

    /**
     * Shows the free month option only when the server reports isExistMonth "0" and a store
     * payload is present. Any other answer, a null data object or a failed request hides ll_has.
     * It is called from getData2's callback whether or not that request succeeded.
     */
    private void IsData() {
        HttpUtils.getRequestData4getAndNoToast("trade/authenticOrder/authentic/IsExistOrder?accountId="+ SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","") , new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                if (success) {
                    VipBaseBean bean = new Gson().fromJson(json, VipBaseBean.class);
                    if(bean.getData()!=null){
                        if(bean.getData().getIsExistMonth().equals("0")){
                            if(data!=null && !"".equals(data)){
                                ll_has.setVisibility(View.VISIBLE);
                            }
                            // The expiry date shown is always the last day of the current month,
                            // from getLastDayOfMonth.
                            tv_has.setText("开通后,使用至"+getLastDayOfMonth()+"到期，到期后需进行续费");
                            check_has.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // isHas steers the confirm button: when checked, the click
                                    // calls commit directly and skips toPay, which is why the
                                    // label shows ¥0.00 and the button reads 开通.
                                    isHas=isChecked;
                                    if(isChecked){
                                        renzheng_price.setText("￥0.00");
                                        tv_confirm.setText("开通");
                                    }else {
                                        renzheng_price.setText("￥ "+price);
                                        tv_confirm.setText("去缴费");
                                    }
                                }
                            });
                        }else {
                            ll_has.setVisibility(View.GONE);
                        }
                    }else {
                        ll_has.setVisibility(View.GONE);
                    }
                } else {
                    ll_has.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The storeStatus "3" and isXu exits finish before any request, so an existing or renewed
     * store is never posted again.
     */
    private void commit() {
        if (!TextUtils.isEmpty(storeStatus)&&storeStatus.equals("3")) {
            finish();
            return;
        }
        if(isXu){
            finish();
            return;
        }
        // Posts the intent's store payload as JSON. The success flag is not checked, so a failed
        // call's body still goes to Gson, and a parse failure or null result code ends in the
        // catch toast.
        HttpUtils.getRequestData4Json("app/dataSup/insertDataSup",data , new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("TTTA","开通店铺:"+json);
                try {
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    if(bean.getResultCode().equals("00000000")){
                        finish();
                    }else {
                        Toast.makeText(StoreComfirmActivity.this, bean.getResultMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(StoreComfirmActivity.this, "店铺信息提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Written only by check_has's listener and read by the confirm click; it stays false when the
     * free month option is never shown.
     */
    Boolean isHas=false;
    /**
     * Creates the authentication order using whichever payment source is selected; isUse takes
     * precedence over isWallet.
     */
    private void toPay() {
        // Blocks repeat taps while the order request is in flight; the line after the callback
        // body turns clicks back on.
        tv_confirm.setClickable(false);
        HashMap<Object, Object> map = new HashMap<>();
        if(isUse){
            // The equity amount is the smaller of price and price_quan. Example: price "300" with
            // price_quan 200.0 sends 200.0, and price "150" sends 150.0.
            map.put("equityFund",Double.parseDouble(price)>price_quan?price_quan:Double.parseDouble(price));
        }
        map.put("accountId",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        if(isUse){
            map.put("isUseEquity","0");//优先扣权益
        }else if(isWallet){
            map.put("isUseEquity","2");//优先扣钱包
            // price_wallet was already capped at price in getData2, so this never asks for more
            // than the amount due.
            map.put("storedValueMoney",price_wallet);
        }else {
            map.put("isUseEquity","1");//不用权益
        }
        HttpUtils.getRequestData4post("trade/authenticOrder/createAuthentic", map, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                if (success) {
                    try {
                        WxCarBean bean = new Gson().fromJson(json, WxCarBean.class);
                        if(bean.getResultCode().equals("00000000")){
                            // With no store payload, the purchase alone is the goal, so the caller
                            // gets RESULT_OK and nothing is submitted.
                            if(data==null){
                                Toast.makeText(StoreComfirmActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            }else {

                                // With no orderId there is nothing left to pay, so the store is
                                // submitted at once. Otherwise the order data goes to the pay
                                // screen, and its RESULT_OK comes back as request 10001.
                                if(bean.getData().getOrderId()==null){
                                    commit();
                                }else{
                                    Bundle b = new Bundle();
                                    b.putSerializable("bean", bean.getData());
                                    Intent intent = new Intent(StoreComfirmActivity.this, WXPayEntryActivity.class);
                                    intent.putExtras(b);
                                    startActivityForResult(intent, 10001);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs on every callback, success or not, so the button is usable again even after
                // the pay screen has been launched.
                tv_confirm.setClickable(true);
            }
        });
    }
    /**
     * Activates the typed card code for the logged-in account. On the success code it hides
     * ll_toUse, shows ll_success, and locks the input and the activate button so the same code is
     * not sent twice.
     */
    private void CardActivation(String s){
        HashMap<Object, Object> map = new HashMap<>();
        map.put("cardCode",s);
        map.put("usedBy",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        map.put("username",SpUtils.getInstance().getString("PERSOPN_NAME_3",""));
        HttpUtils.getRequestData4post("card/card/activation", map, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("TTTA","激活json:"+json);
                if (success) {
                    try {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if(bean.getResultCode().equals("00000000")){
                            Toast.makeText(StoreComfirmActivity.this, "激活成功", Toast.LENGTH_SHORT).show();
                            ll_success.setVisibility(View.VISIBLE);
                            ll_toUse.setVisibility(View.GONE);
                            iv_1.setVisibility(View.GONE);
                            et_1.setEnabled(false);
                            tv_ji.setClickable(false);
                            tv_ji.setEnabled(false);
                            tv_ji.setBackgroundResource(R.drawable.bg_shop_sure_unclick);
                            // Later checkbox amounts and toPay's equityFund are computed from this
                            // value; HasQuanYi and the visible rows are not recomputed here.
                            price_quan=200.0;
                        }else {
                            Toast.makeText(StoreComfirmActivity.this, bean.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens the camera only; the chosen path comes back in onActivityResult under TAKE_PHOTO.
     */
    void openPhoto() {
        ImageSelector.builder()
                .onlyTakePhoto(true) // 仅拍照，不打开相册
                .start(this, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Only the first path is used, since onlyTakePhoto returns a single captured
                    // image.
                    ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                    try {
                        // requestPermissions is asynchronous, so the upload below continues in
                        // this same call whatever the user later answers.
                        if (ContextCompat.checkSelfPermission(StoreComfirmActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(StoreComfirmActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100012);
                        }
                        Log.i("TTTA","压缩前path："+images.get(0));
                        progressDialog.show();
                        try {
                            // If compression throws, the uncompressed original is uploaded
                            // instead, so a photo is still sent either way.
                            String compress = BitmapUtil.compressImageUpload(images.get(0));
                            Log.i("TTTA", "压缩后：" + compress);
                            sendPhoto(compress);
                        }catch (Exception e){
                            e.printStackTrace();
                            sendPhoto(images.get(0));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Result of the pay screen started in toPay; only RESULT_OK submits the store, so a
            // cancelled payment leaves the screen open.
            case 10001:
                if (resultCode == Activity.RESULT_OK) {
                    Log.i("TTTA", "onActivityResult:微信支付成功");
                    commit();
                }
                break;
        }
    }

    /**
     * Second progress dialog, created for each upload in sendPhoto and dismissed with
     * progressDialog in handler case 3.
     */
    CustomProgressDialog dialog;

    /**
     * Uploads the photo as a multipart field named card with the stored token header, using
     * 40-second connect, read and write timeouts. OkHttp runs the callbacks off the main thread,
     * so the results reach the views only as handler messages: 1 with the recognised text, 2 for a
     * rejected result, and 3 to close the dialogs.
     */
    private void sendPhoto(String path) {
        dialog = new CustomProgressDialog(StoreComfirmActivity.this, "识别中请稍候");
        dialog.show();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS) // 设置连接超时时间
                .readTimeout(40, TimeUnit.SECONDS)    // 设置读取超时时间
                .writeTimeout(40, TimeUnit.SECONDS)   // 设置写入超时时间
                .build();
        File file = new File(path);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("card", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        MultipartBody body = builder.build();

// 创建请求对象
        Request request = new Request.Builder()
                .url("https://api.store.example:51327/card/card/identify")
                .post(body)
                .addHeader("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                .build();

        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // Reading the body with string() also closes it; the failure branch closes
                        // the response explicitly instead.
                        String responseData = response.body().string();
                        Log.i("TTTA","识别卡片信息："+responseData);
                        // 处理响应数据
                        CardBean car = new Gson().fromJson(responseData, CardBean.class);

                        if(car.getResultCode().equals("00000000")){
                            Message obtain = new Message();
                            obtain.what=1;
                            obtain.obj=car.getData();
                            handler.sendMessage(obtain);
                        }else {
                            handler.sendEmptyMessage(2);
                        }
                        
                    } else {
                        Log.e("TTTA","Request failed: " + response.message()+"     response.code():"+response.code());
                        response.close();
                    }
                    // Sent after every response, successful or not, so the dialogs close even when
                    // message 1 or 2 was also sent.
                    handler.sendEmptyMessage(3);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
            // Message 3 is queued before rethrowing, so the dialogs still close if enqueue itself
            // fails.
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the equity and stored-value balances and, on the success code, wires up all the order
     * controls. IsData runs at the end in every case.
     */
    private void getData2() {
        HashMap <String,Object>map=new HashMap<>();
        map.put("userId",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        HttpUtils.getRequestData4post("card/equity-wallet/balance", map, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                if (success) {
                    try {
                        EquityBean student = new Gson().fromJson(json, EquityBean.class);
                        if (student.getResultCode().equals("00000000")) {
                            try {
                                price_quan=student.getData().getStoreEquityWallet().getBalance();
                                price_wallet=student.getData().getStoredValueWallet().getBalance();
                                // Caps the wallet amount at the price. Example: price "300" and a
                                // balance of 500.0 give price_wallet 300.0.
                                if(Double.parseDouble(price)<=price_wallet){
                                    price_wallet=Double.valueOf(price);
                                }
                                String agreeText = "使用钱包余额"+price_wallet+"元";

                                SpannableString spannableString = new SpannableString(agreeText);
                                ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_blue2));
                                // Double.toString adds a decimal part, so the search must use the
                                // same formatting as the text. Example: "使用钱包余额300.0元" colours
                                // from the index of "300.0元" for its 6 characters.
                                int blueStart = agreeText.indexOf(price_wallet.toString()+"元");
                                int blueEnd = blueStart + (price_wallet+"元").toString().length();
                                spannableString.setSpan(blueSpan, blueStart, blueEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_wallet.setText(spannableString);
                                // A positive equity balance offers the use-equity row; zero or
                                // less offers the activate-card row instead.
                                HasQuanYi=(price_quan>0);
                                if(HasQuanYi){
                                    ll_toUse.setVisibility(View.VISIBLE);
                                    ll_success.setVisibility(View.GONE);
                                    ll_toJi.setVisibility(View.GONE);
                                }else {
                                    ll_toUse.setVisibility(View.GONE);
                                    ll_success.setVisibility(View.GONE);
                                    ll_toJi.setVisibility(View.VISIBLE);
                                }

                                if(price_wallet>0){
                                    ll_toWallet.setVisibility(View.VISIBLE);
                                }else {
                                    ll_toWallet.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Checks in order: using equity first asks for confirmation, then the
                            // free month submits directly, and otherwise payment starts.
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isUse) {
                                        showUseBalanceDialog();
                                    } else if(isHas){
                                        commit();
                                    }else{
                                        toPay();
                                    }
                                }
                            });
                            iv_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                openPhoto();
                                }
                            });
                            tv_ji.setOnClickListener(v -> {
                                try {
                                    CardActivation(et_1.getText().toString());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            });
                            // check_1 and check_2 both write isUse. Clearing check_3 fires its own
                            // listener first, which resets isWallet and the label; this listener
                            // then writes the final amount.
                            check_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                isUse=isChecked;
                                if(isChecked){
                                    check_3.setChecked(false);
                                    // BigDecimal keeps the difference free of binary rounding.
                                    // Example: price "300" and price_quan 200.0 show "￥ 100.0"; a
                                    // price at or below the balance shows "￥ 0.0".
                                    renzheng_price.setText("￥ "+(Double.parseDouble(price)>price_quan?BigDecimal.valueOf(Double.parseDouble(price)).subtract(BigDecimal.valueOf(price_quan)).toPlainString():"0.0"));
                                }else {
                                    renzheng_price.setText("￥ "+price);
                                }
                            });
                            check_2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                isUse=isChecked;
                                if(isChecked){
                                    check_3.setChecked(false);
                                    renzheng_price.setText("￥ "+(Double.parseDouble(price)>price_quan?BigDecimal.valueOf(Double.parseDouble(price)).subtract(BigDecimal.valueOf(price_quan)).toPlainString():"0.0"));
                                }else {
                                    renzheng_price.setText("￥ "+price);
                                }
                            });

                            // Checking the wallet clears both equity boxes; their listeners set
                            // isUse to false before this one writes the remaining amount. Example:
                            // price "300" with price_wallet 300.0 shows "￥ 0.0".
                            check_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                isWallet=isChecked;
                                if(isChecked){
                                    check_1.setChecked(false);
                                    check_2.setChecked(false);
                                    renzheng_price.setText("￥ "+(Double.parseDouble(price)>price_wallet?BigDecimal.valueOf(Double.parseDouble(price)).subtract(BigDecimal.valueOf(price_wallet)).toPlainString():"0.0"));
                                }else {
                                    renzheng_price.setText("￥ "+price);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                IsData();
            }
        });
    }

    /**
     * Fetches the amount with id=1; on the success code it stores price and goes on to getData2,
     * so no balance is loaded without a price.
     */
    private  void selecPrice(){
        HttpUtils.getRequestData4get("trade/resourceManagement/selectAmount?id=1",new  onJsonBack(){
            @Override
            public void onBack(boolean success, String json) {
                if(success){
                    try {
                        StoreInfoBean bean = new Gson().fromJson(json, StoreInfoBean.class);
                        if(bean.getResultCode().equals("00000000")){
                            price = bean.getData().getAmount();
                            getData2();
                            renzheng_price.setText("￥ "+price);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Created as a field on the main thread, so the messages posted from OkHttp's threads are
     * handled on the UI thread.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 1:
                    // Writing the recognised text goes through et_1's TextWatcher, which shows the
                    // activate button once the text reaches 12 characters.
                    et_1.setText(msg.obj.toString());
                    break;
                case 2:
                    Toast.makeText(StoreComfirmActivity.this, "识别失败，请重新拍照或使用手动输入", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    try {
                        // Both dismissals share one try, so an exception from the first skips the
                        // second.
                        progressDialog.dismiss();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, and it does
            // nothing here.
            return false;
        }
    });
    /**
     * Only builds the dialog and sets it to ignore outside taps; it is first shown in
     * onActivityResult.
     */
    private void showProgressDialog() {
        progressDialog=new CustomProgressDialog(this, "正在识别请稍候");
        progressDialog.setCanceledOnTouchOutside(false);
    }
    NormalDialog useBalanceDialog;
    /**
     * Shown only when isUse is set. Since it cannot be cancelled, only its two buttons close it,
     * and only the confirm button goes on to toPay.
     */
    private void showUseBalanceDialog(){
        useBalanceDialog=new NormalDialog(this);
        useBalanceDialog.setCancelable(false);
        useBalanceDialog.init(
                "您已选择使用200元开通店铺的体验金，确定要使用吗？",
                "我再想想","使用",2, new NormalDialog.DialogOnClickListener() {
                    @Override
                    public void sureOnclick(NormalDialog dialog) {
                    try {
                        // Dismisses before toPay, so the dialog is gone while the order request is
                        // in flight.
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
                }, 0.3f);
        useBalanceDialog.show();
    }
}
