/*
 * Shows the detail of one purchase order, fetched by the order number passed in the intent, and
 * lets the user pay for it again or download the purchased resource files. onCreate reads the
 * extras and calls refundOrder, which fills the header, the item list adapter and the
 * status-dependent views, and starts a 15-minute payment countdown only for unpaid orders. A
 * download runs getFileUrl, then verifyStoragePermissions, then downFile, and progress comes back
 * through the handler to whichever view tv_result points at. tv_result and the three
 * pending-download fields are shared state that must be set before the next step reads them.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.utils.DownloadUtil;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 交易详情
 */

public class BuySuccessDetailActivity extends AppCompatActivity {

    private View pay_time_rl;
    private TextView tv1;
    private View view1;
    private ImageView title_icon;
    private View sh_price_rl;
    private TextView tv_status;
    private TextView sh_price_tv;
    private View fz_price_rl;
    private TextView fz_price_tv;
    private TextView pay_time_tv;
    private TextView tv_order_create;
    private RecyclerView rv_order_list;
    private TextView tv_order_num;
    private View layout_header_back;
    private TextView tv_header_title;
    private TextView price_tv;
    /**
     * Order number from the "id" extra; an empty value ends the screen in onCreate before any
     * request is made.
     */
    private String orderNo;
    private BuyDetailAdapter adapter;
    /**
     * Status code from the server ("0", "1", "2", "3" or "6"); it picks the branch in refundOrder
     * and decides whether the countdown runs.
     */
    private String orderStatus;
    private TextView status_btn_tv;
    /**
     * Only consulted for status "3", where the value "买入" switches the header text from closed to
     * cancelled.
     */
    private String tradeType;
    /**
     * Created lazily by getTime and then reused for every later timestamp.
     */
    SimpleDateFormat format;
    private TextView pay_timer_tv;
    /**
     * Created at most once per screen and cancelled in onDestroy so its ticks stop writing to
     * views after the activity is gone.
     */
    CountDownTimer countDownTimer;

    private String TAG = "买入订单详情";
    /**
     * Set together with resourceType only for status "6", from the first item of the first shop;
     * the status button's download action uses both.
     */
    private long resourceId;

    /**
     * Pending download: the URL, id and type are stored here by getFileUrl so
     * verifyStoragePermissions can pass them to downFile without arguments.
     */
    private String downUrlImage;
    private Long downResourceId;
    /**
     * Extension chosen by downFile, including the leading dot, or empty when none can be found.
     */
    private String fileType;
    private String downDataResourceType;
    private String resourceType;

    //下载进度
    TextView tv_result;
    //处理下载进度消息
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //下载完成进度显示
            if (msg.what == 1) {
                // arg1 holds the percentage sent by onDownloading or downloadImage; only messages
                // with what == 1 are handled.
                int percent = msg.arg1;
                // Reaching 100 is the only completion signal, because onDownloadSuccess does
                // nothing; the button is re-enabled and relabelled so the user can start another
                // download.
                if (percent == 100) {
                    tv_result.setClickable(true);
                    tv_result.setEnabled(true);
                    tv_result.setText("下载");
                    ToastUtil.INSTANCE.showToast("已保存到sdcard/Download/");
                    // The folder is opened only on Android 8.0 (API 26) and later; older devices
                    // get just the toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        StringUtils.openFolder(BuySuccessDetailActivity.this, Environment.getExternalStorageDirectory() + "/Download/");
                    }
                } else {
                    tv_result.setText("已下载" + percent + "%");
                    // The view stays disabled while a download is in progress, so taps cannot
                    // start a second parallel download into the same file.
                    tv_result.setClickable(false);
                    tv_result.setEnabled(false);
                }
            }
            // Returning false lets the Handler run its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_success_detail);
        layout_header_back = findViewById(R.id.layout_header_back);
        pay_timer_tv = (TextView) findViewById(R.id.pay_timer_tv);
        tv_status = (TextView) findViewById(R.id.tv_status);

        pay_time_rl = findViewById(R.id.pay_time_rl);
        view1 = findViewById(R.id.view1);
        title_icon = (ImageView) findViewById(R.id.title_icon);
        sh_price_rl = findViewById(R.id.sh_price_rl);
        fz_price_rl = findViewById(R.id.fz_price_rl);
        status_btn_tv = (TextView) findViewById(R.id.status_btn_tv);
        pay_time_tv = (TextView) findViewById(R.id.pay_time_tv);
        tv_order_create = (TextView) findViewById(R.id.tv_order_create);
        rv_order_list = (RecyclerView) findViewById(R.id.rv_order_list);
        tv_order_num = (TextView) findViewById(R.id.tv_order_num);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        tv_header_title.setText("订单详情");
        price_tv = (TextView) findViewById(R.id.price_tv);

        tv1 = (TextView) findViewById(R.id.tv1);

        // Both price rows start hidden and nothing later in this class shows them.
        sh_price_rl.setVisibility(View.GONE);
        fz_price_rl.setVisibility(View.GONE);
        //获取数据
        orderNo = getIntent().getStringExtra("id");
        tradeType = getIntent().getStringExtra("tradeType");

        Log.e("资源详情", "orderNo：" + orderNo);

        // Without an order number there is nothing to query, so the screen closes and no listeners
        // or requests are set up.
        if (TextUtils.isEmpty(orderNo)) {
            finish();
            return;
        }

        status_btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the button's current label, which refundOrder sets per
                // status: the pay label repays the order and the download label fetches the file
                // URL for the resource stored in resourceId and resourceType.
                if (status_btn_tv.getText().toString().equals("付款")) {//付款
                    onContinuePay(orderNo);
                } else if (status_btn_tv.getText().toString().equals("下载")) {//下载
                    // Relies on case "6" in refundOrder having pointed tv_result at this same
                    // button, so progress updates land on it.
                    getFileUrl(resourceId, resourceType);
                }
            }
        });
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The only place the order detail is requested; every view below is filled from its
        // response.
        refundOrder(orderNo);
    }

    private void onContinuePay(String resourceOrderId) {
        // Asks the server to create a new payment for the existing order rather than a new order.
        String param = "trade/resourceOrder/sft/repayment?orderNo=" + resourceOrderId;
        HttpUtils.getRequestData4get(param, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Log.i("TTTA", "再次购买：" + data);
                if (isSuccess) {
                    try {
                        WxCarBean carBean = new Gson().fromJson(data, WxCarBean.class);
                        // Only a resultCode of "00000000" opens the payment screen; any other
                        // code, a failed request or a parse error is ignored apart from logging.
                        if (carBean.getResultCode().equals("00000000")) {
                            Intent intent = new Intent(BuySuccessDetailActivity.this, WXPayEntryActivity.class);
                            Bundle bundle = new Bundle();
                            // The payment data travels as a Serializable extra under the key
                            // "bean", and the screen is started with request code 10002.
                            bundle.putSerializable("bean", carBean.getData());
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 10002);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*将毫秒数转换为 时:分:秒*/
    private String diffFromNow(long nowMills) {
        // Worked example: 3725000 ms gives 3725 seconds, so second = 5, minute = 62 % 60 = 2 and
        // hour = 1, and the result is "01:02:05". Hours are not wrapped at 24.
        long second = nowMills / 1000 % 60;
        long minute = nowMills / 1000 / 60 % 60;
        long hour = nowMills / 1000 / 60 / 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }


    private void refundOrder(String orderNo) {
        // Despite the method name, this GET loads the buy-side detail of the order.
        String param = "trade/resourceOrderItem/buyDetail?orderNo=" + orderNo;
        HttpUtils.getRequestData4get(param, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Logger.i("查询数据买入订单详情" + data);
                try {
                    // Any parse error or null field below throws into the catch at the end, which
                    // only logs it, so the screen is left partly filled.
                    DataOrderDetailBean info = new Gson().fromJson(data, DataOrderDetailBean.class);
                    if (isSuccess) {
                        if (info.getResultCode().equals("00000000")) {
                            orderStatus = info.getData().getResourceOrderStatus();
                            // Each item in the adapter can start its own download; the listener
                            // points tv_result at the download_btn view before calling getFileUrl.
                            adapter = new BuyDetailAdapter(BuySuccessDetailActivity.this, info.getData().getResourceByShopList());
                            adapter.setStatus(info.getData().getResourceOrderStatus());
                            rv_order_list.setAdapter(adapter);
                            adapter.setOnClickListener(new BuyDetailAdapter.OnClickListener() {
                                @Override
                                public void onClick(DataOrderDetailBean.DataBean.ResourceByShopListBean.OrderItemListBean item, int position) {
                                    tv_result = findViewById(R.id.download_btn);
                                    getFileUrl(item.getResourceId(), item.getResourceType());
                                }
                            });
                            // Codes not matched here leave the labels, icon and button as the
                            // layout defines them.
                            switch (orderStatus) {
                                case "0":
                                    tv_status.setText("待买家付款");
                                    tv1.setText("付款时间");
                                    status_btn_tv.setText("付款");
                                    // An unpaid order has no payment time, so the row and its
                                    // divider are hidden and only the pay button is shown.
                                    pay_time_rl.setVisibility(View.GONE);
                                    view1.setVisibility(View.GONE);
                                    status_btn_tv.setVisibility(View.VISIBLE);
                                    break;
                                case "1":
                                    tv_status.setText("订单已完成");
                                    tv1.setText("付款时间");
                                    title_icon.setImageResource(R.mipmap.data_icon_finish);
                                    if (!TextUtils.isEmpty(info.getData().getUpdateAt())) {
                                        // updateAt is parsed as epoch milliseconds and shown
                                        // through getTime; an empty value hides the time row
                                        // instead.
                                        pay_time_tv.setText(getTime(Long.parseLong(info.getData().getUpdateAt())));
                                        pay_time_rl.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.VISIBLE);
                                    } else {
                                        pay_time_rl.setVisibility(View.GONE);
                                        view1.setVisibility(View.GONE);
                                    }
                                    // The label is set to download but the button is hidden, so
                                    // completed orders download only through the item buttons in
                                    // the list.
                                    status_btn_tv.setText("下载");
                                    status_btn_tv.setVisibility(View.GONE);
                                    break;
                                case "3":
                                    if (tradeType != null && tradeType.equals("买入")) {
                                        tv_status.setText("订单已取消");
                                    } else {
                                        tv_status.setText("订单已关闭");
                                    }
                                    tv1.setText("关闭时间");
                                    title_icon.setImageResource(R.mipmap.data_icon_cancle);
                                    if (!TextUtils.isEmpty(info.getData().getUpdateAt())) {
                                        pay_time_tv.setText(getTime(Long.parseLong(info.getData().getUpdateAt())));
                                        pay_time_rl.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.VISIBLE);
                                    } else {
                                        pay_time_rl.setVisibility(View.GONE);
                                        view1.setVisibility(View.GONE);
                                    }
                                    status_btn_tv.setVisibility(View.GONE);
                                    break;
                                case "2":
                                    tv_status.setText("订单已取消");
                                    tv1.setText("取消时间");
                                    title_icon.setImageResource(R.mipmap.data_icon_cancle);
                                    if (!TextUtils.isEmpty(info.getData().getUpdateAt())) {
                                        pay_time_tv.setText(getTime(Long.parseLong(info.getData().getUpdateAt())));
                                        pay_time_rl.setVisibility(View.VISIBLE);
                                        view1.setVisibility(View.VISIBLE);
                                    } else {
                                        pay_time_rl.setVisibility(View.GONE);
                                        view1.setVisibility(View.GONE);
                                    }
                                    status_btn_tv.setVisibility(View.GONE);
                                    break;
                                case "6":
                                    // Only the first item of the first shop is used; an empty list
                                    // throws and is swallowed by the catch below.
                                    resourceId = info.getData().getResourceByShopList().get(0).getOrderItemList().get(0).getResourceId();
                                    resourceType = info.getData().getResourceByShopList().get(0).getOrderItemList().get(0).getResourceType();
                                    tv_status.setText("申请使用成功");
                                    pay_time_rl.setVisibility(View.GONE);
                                    title_icon.setImageResource(R.mipmap.data_icon_finish);
                                    view1.setVisibility(View.GONE);
                                    status_btn_tv.setVisibility(View.VISIBLE);
                                    // Download progress for this status is shown on the status
                                    // button itself.
                                    tv_result = status_btn_tv;
                                    break;
                            }
                            tv_order_num.setText(info.getData().getResourceOrderNo());
                            tv_order_create.setText(getTime(Long.parseLong(info.getData().getCreateAt())));
                            price_tv.setText("￥ " + info.getData().getTotalPrice());

                            if (countDownTimer == null) {
                                // 创建订单后15分钟内未付款自动取消
                                long millisLeft = Long.parseLong(info.getData().getCreateAt()) + 1000 * 60 * 15- System.currentTimeMillis();
                                countDownTimer = new CountDownTimer(millisLeft, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        pay_timer_tv.setText("剩" + diffFromNow(millisUntilFinished) + "自动取消订单");
                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            // The check and cancel run inside try so a failure
                                            // here only logs; only the label and button change
                                            // locally, and the server is not told.
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                                pay_timer_tv.setText("订单已关闭");
                                                status_btn_tv.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                            }
                            // Only unpaid orders see the countdown; every other status cancels the
                            // timer and hides its label.
                            if (orderStatus.equals("0") && countDownTimer != null) {
                                countDownTimer.start();
                                pay_timer_tv.setVisibility(View.VISIBLE);
                            } else {
                                countDownTimer.cancel();
                                pay_timer_tv.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String price2String(double result) {
        // At most two decimals, with trailing zeros dropped: 12.5 gives "12.5", 3.456 gives "3.46"
        // and 7.0 gives "7".
        return new DecimalFormat("#.##").format(result);
    }


    public String getTime(long timestamp) {
        // The pattern prints local time, e.g. "2021/03/05 14:07:09" style output for a millisecond
        // timestamp.
        if (format == null) {
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        return format.format(new Date(timestamp));
    }

    /**
     * Requests a signed download URL valid for 86400 seconds. The network call runs on the IO
     * scheduler and its result comes back on the main thread, so the views can be touched in
     * onNext.
     */
    private void getFileUrl(long resourceId, String resourceType) {
        //获取资源下载地址，有效期一天
        Api.INSTANCE.getApiService()
                .getFileUrl(86400L, resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean bean) {
                        Log.e(TAG, "成功: " + new Gson().toJson(bean));
                        // A null data field is treated as failure even when the result code
                        // matches, and the server's message is shown.
                        if (bean.getResultCode().equals("00000000") && bean.getData() != null) {
                            //下载资源
                            downUrlImage = bean.getData();
                            // The id and type are captured from this call's arguments, not from
                            // the fields of the same name, so item downloads and the status-button
                            // download share this path.
                            downResourceId = resourceId;
                            downDataResourceType = resourceType;
                            verifyStoragePermissions(BuySuccessDetailActivity.this);
                        } else {
                            ToastUtil.INSTANCE.showToast(bean.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("下载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 申请获取本地读写文件权限
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Both read and write are requested, although the check below looks only at write.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void verifyStoragePermissions(Activity activity) {
        int hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When permission is missing, this call only shows the system dialog and downFile is not
        // called from here.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // 没有写文件的权限，去申请读写文件的权限，系统会弹出权限许可对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, PERMISSION_REQUEST_CODE);
        } else
            downFile(downUrlImage, downResourceId, downDataResourceType);
    }

    public void downFile(String url, Long resourceId, String resourceType) {
        // The extension comes from the resource type: 3 for video, 1 for image, 4 for document.
        // Any other type takes the extension from the URL's path, or none if the path has none.
        if (resourceType.equals("3")) {//视频
            fileType = ".mp4";
        } else if (resourceType.equals("1")) {//图片
            fileType = ".jpg";
        } else if (resourceType.equals("4")) {//文档
            fileType = ".pdf";
        } else {
            String ext = MimeTypeMap.getFileExtensionFromUrl(url);
            // Example: resourceId 42 with type "2" and a URL ending in "/a.png?x=1" gives "png",
            // so the file is saved as "42.png".
            fileType = ext.isEmpty() ? "" : "." + ext;
        }
        // Files go to the Download folder at the external storage root and are named by resource
        // id, so downloading the same resource again writes to the same name.
        DownloadUtil.get().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download", resourceId + fileType, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
            }

            @Override
            public void onDownloading(int progress) {
                //handler发送异步消息
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // post runs the reset on the handler's thread, restoring the download label and
                // enabling tv_result so the user can retry.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_result.setClickable(true);
                        tv_result.setEnabled(true);
                        tv_result.setText("下载");
                        ToastUtil.INSTANCE.showToast("下载失败");
                    }
                });
            }
        });
    }


    /* 流下载*/
    private void downloadImage(final String url, final Long resourceId) {
        // A separate client downloads the URL as a stream and always saves it as resourceId +
        // ".jpg" in the Download folder.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, "处理下载失败的情况: " + e.getMessage() );
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // contentLength is the total size from the response header, used as
                            // the denominator for the percentage.
                            long total = response.body().contentLength();
                            InputStream inputStream = response.body().byteStream();

                            File file = new File(Environment.getExternalStorageDirectory() + "/Download/", String.valueOf(resourceId) + ".jpg");
                            OutputStream outputStream = new FileOutputStream(file);

                            byte[] b = new byte[1024];
                            int read = 0;
                            int progress = 0;
                            while ((read = inputStream.read(b)) != -1) {
                                //写入本地文件
                                outputStream.write(b, 0, read);
                                progress += read;

                                // Worked example: after 512 of 2048 bytes, 512 / 2048 * 100 gives
                                // 25, sent to the handler as arg1 after every 1024-byte read.
                                int percent = (int) (progress * 1.0f / total * 100.0f);
                                //handler发送异步消息
                                Message msg = new Message();
                                msg.what = 1;

                                msg.arg1 = percent;
                                handler.sendMessage(msg);
                            }
                            outputStream.close();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when the screen closed early or the detail request never succeeded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
