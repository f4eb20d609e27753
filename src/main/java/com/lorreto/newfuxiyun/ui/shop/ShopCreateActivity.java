/*
 * A form screen for creating a shop listing. The user types text fields, picks asset, trading and
 * entrust types from spinners backed by fixed lists, ticks rights in a four-column grid, chooses
 * an agent option, picks begin and end dates, and uploads a cover image. Listeners write the
 * user's choices into instance fields as they happen, and the confirm tap reads them all back to
 * send one JSON request. The cover goes through a chooser dialog, an image selector and
 * onActivityResult to uploadImage, which stores the server's returned path in coverUrl; until that
 * upload succeeds, coverUrl stays null.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.home.adapter.SpinnerAdapter;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.shop.adapter.EquityMenuAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.view.CustomDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handles its own clicks through a single onClick that switches on view ids; the header back
 * button, cover area, both date labels and the confirm button are registered in onCreate.
 */
public class ShopCreateActivity extends Activity implements View.OnClickListener {
    private LinearLayout layout_header_back,upload_goods_ll;
    private ImageView upload_goods_cover;
    private TextView tv_header_title, tv_confirm, begin_date_tv, end_date_tv, assetName,upload_goods_tv;
    private Spinner entrustTypeSpinner;
    private Spinner assetTypeSpinner, tradingTypeSpinner;
    private SpinnerAdapter spinnerAdapter, tradingTypeSpinnerAdapter, entrustTypeSpinnerAdapter;
    private EquityMenuAdapter equityMenuAdapter;
    private RecyclerView recyclerEquityMenu;
    private EditText maker, label, description, previewDrawingUrls, prodUrl;
    private RadioGroup radioGroup;
    /**
     * These ints hold the id of the selected spinner item, not its position; they stay 0 until the
     * matching spinner reports a selection.
     */
    private int assetType, tradingType, entrustType, imageType = 0;
    /**
     * agentType is null until the radio group first reports a change, coverUrl until an upload
     * succeeds, and equityType until confirm is tapped.
     */
    private String agentType, coverUrl, equityType;
    private String TAG = "创建商品";
    private Uri imageUri;
    private ArrayList<ItemBean> spinnerList = new ArrayList<>(); // 资产类别
    private ArrayList<ItemBean> tradingTypeList = new ArrayList<>(); // 交易类型
    private ArrayList<ItemBean> entrustTypeList = new ArrayList<>(); // 委托类型
    private ArrayList<ItemBean> equityTypeList = new ArrayList<>(); // 权益列表
    /**
     * Rebuilt on every confirm tap from the checked equity items, with line breaks stripped from
     * their titles.
     */
    private ArrayList<String> equityStrList = new ArrayList<>(); // 权益列表
    /**
     * Holds the cover upload subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_create);
        layout_header_back = findViewById(R.id.layout_header_back);
        assetName = findViewById(R.id.assetName);
        upload_goods_ll = findViewById(R.id.upload_goods_ll);
        upload_goods_cover = findViewById(R.id.upload_goods_cover);
        upload_goods_tv = findViewById(R.id.upload_goods_tv);
        tv_header_title = findViewById(R.id.tv_header_title);
        assetTypeSpinner = findViewById(R.id.assetTypeSpinner);
        tradingTypeSpinner = findViewById(R.id.tradingTypeSpinner);
        entrustTypeSpinner = findViewById(R.id.entrustTypeSpinner);
        maker = findViewById(R.id.maker);
        label = findViewById(R.id.label);
        description = findViewById(R.id.description);
        recyclerEquityMenu = findViewById(R.id.recycler_equity_menu);
        previewDrawingUrls = findViewById(R.id.previewDrawingUrls);
        prodUrl = findViewById(R.id.prodUrl);
        radioGroup = findViewById(R.id.rg);
        begin_date_tv = findViewById(R.id.begin_date_tv);
        end_date_tv = findViewById(R.id.end_date_tv);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_header_title.setVisibility(View.VISIBLE);
        tv_header_title.setText("创建商品");

        layout_header_back.setOnClickListener(this);
        upload_goods_ll.setOnClickListener(this);
        begin_date_tv.setOnClickListener(this);
        end_date_tv.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // setViewData must run first: it fills the lists that the spinner listeners index by
        // position.
        setViewData();
        setListener();
    }

    private void setViewData() {

        addAssetTypeSpinner();
        // The adapter gets the same list object the listener reads, so spinner position i always
        // maps to spinnerList.get(i).
        spinnerAdapter = new SpinnerAdapter<>(this, spinnerList, "title", ItemBean.class);
        assetTypeSpinner.setAdapter(spinnerAdapter);

        addTradingTypeSpinner();
        tradingTypeSpinnerAdapter = new SpinnerAdapter<>(this, tradingTypeList, "title", ItemBean.class);
        tradingTypeSpinner.setAdapter(tradingTypeSpinnerAdapter);

        addEntrustTypeSpinner();
        entrustTypeSpinnerAdapter = new SpinnerAdapter<>(this, entrustTypeList, "title", ItemBean.class);
        entrustTypeSpinner.setAdapter(entrustTypeSpinnerAdapter);

        // Four columns, so the twelve rights items lay out as three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerEquityMenu.setLayoutManager(gridLayoutManager);
        recyclerEquityMenu.addItemDecoration(new SpaceItemDecoration(10, 20));
        addEquityTypeList();
        // The adapter holds this same list, so the isChecked flags that onClick reads at confirm
        // are the flags on these item objects.
        equityMenuAdapter = new EquityMenuAdapter(this, equityTypeList);
        recyclerEquityMenu.setAdapter(equityMenuAdapter);
    }

    /**
     * 数据监听
     */
    private void setListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is read from the group rather than from i; any checked button
                // other than MyRadioButton1 sends "2".
                if (radioGroup.getCheckedRadioButtonId() == R.id.MyRadioButton1) {
                    agentType = "1";
                } else {
                    agentType = "2";
                }
            }
        });

        assetTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps position to the item's id, which is one higher because ids start at 1:
                // picking the sixth entry, position 5, sets assetType to 6.
                assetType = spinnerList.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tradingTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same position-to-id mapping as the asset spinner; position 0 gives trading type
                // 1.
                tradingType = tradingTypeList.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        entrustTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives entrust type 1, position 2 gives 3.
                entrustType = entrustTypeList.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Ids run 1 to 12 in display order, and that order must match the ids the server expects,
     * since the id is what gets sent.
     */
    private void addAssetTypeSpinner() {
        spinnerList.add(new ItemBean(1, "色彩"));
        spinnerList.add(new ItemBean(2, "纹样"));
        spinnerList.add(new ItemBean(3, "版型"));
        spinnerList.add(new ItemBean(4, "嗅觉"));
        spinnerList.add(new ItemBean(5, "AE"));
        spinnerList.add(new ItemBean(6, "视频"));
        spinnerList.add(new ItemBean(7, "音频"));
        spinnerList.add(new ItemBean(8, "图片"));
        spinnerList.add(new ItemBean(9, "3D模型"));
        spinnerList.add(new ItemBean(10, "数字时尚"));
        spinnerList.add(new ItemBean(11, "三维全景"));
        spinnerList.add(new ItemBean(12, "电子文档"));
    }

    /**
     * Ids 1 to 4 in display order; only the id is sent as transactionType.
     */
    private void addTradingTypeSpinner() {
        tradingTypeList.add(new ItemBean(1, "转让"));
        tradingTypeList.add(new ItemBean(2, "授权"));
        tradingTypeList.add(new ItemBean(3, "经营"));
        tradingTypeList.add(new ItemBean(4, "托管"));
    }

    /**
     * Ids 1 to 3 in display order; only the id is sent as entrustType.
     */
    private void addEntrustTypeSpinner() {
        entrustTypeList.add(new ItemBean(1, "永久性委托"));
        entrustTypeList.add(new ItemBean(2, "一次性委托"));
        entrustTypeList.add(new ItemBean(3, "阶段性委托"));
    }

    /**
     * These items carry only a title and a checked flag, and all start unchecked; the title text
     * itself is what gets submitted.
     */
    private void addEquityTypeList() {
        equityTypeList.add(new ItemBean("复制权", false));
        equityTypeList.add(new ItemBean("发行权", false));
        equityTypeList.add(new ItemBean("出租权", false));
        equityTypeList.add(new ItemBean("展览权", false));
        equityTypeList.add(new ItemBean("表演权", false));
        equityTypeList.add(new ItemBean("放映权", false));
        equityTypeList.add(new ItemBean("广播权", false));
        equityTypeList.add(new ItemBean("摄制权", false));
        equityTypeList.add(new ItemBean("改编权", false));
        equityTypeList.add(new ItemBean("翻译权", false));
        equityTypeList.add(new ItemBean("汇编权", false));
        // The line break makes this title wrap in the four-column grid. It is removed from the
        // title that is submitted.
        equityTypeList.add(new ItemBean("信息网络\n传播权", false));
    }

    /**
     * Called only from the confirm branch of onClick, after equityType has been rebuilt. It sends
     * whatever the fields hold at that moment.
     */
    private void addShop() {
        Map<String, Object> map = new HashMap<>();
        // The account id is the string stored under this key, or an empty string when nothing is
        // stored.
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        // These three keys are fixed for every listing: assetCategory and assetsPrice are both 1,
        // and productId is the string "0".
        map.put("assetCategory", 1);
        map.put("assetType", assetType);
        map.put("assetsPrice", 1);
        // Null if no cover upload has succeeded yet.
        map.put("coverUrl", coverUrl);
        map.put("description", description.getText().toString());
        // The dates picked in the two dialogs, read back from their text views; a date not yet
        // picked is sent as 0.
        map.put("entrustBeginAt", StringUtils.dateStamp(begin_date_tv.getText().toString(), "yyyy-MM-dd"));
        map.put("entrustEndAt", StringUtils.dateStamp(end_date_tv.getText().toString(), "yyyy-MM-dd"));
        map.put("entrustType", entrustType);
        map.put("equityType", equityType);
        map.put("label", label.getText().toString());
        map.put("maker", maker.getText().toString());
        // Carries "1" or "2" from the radio group, or null if the group was never changed.
        map.put("needAgencyProd", agentType);
        map.put("previewUrl", previewDrawingUrls.getText().toString());
        map.put("prodUrl", prodUrl.getText().toString());
        map.put("productId", "0");
        map.put("productName", assetName.getText().toString());
        map.put("transactionType", tradingType);
        // The map is serialized with Gson and wrapped by HttpUtils into the request body.
        RequestBody requestBody = HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map));
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the toast and finish calls in the callbacks run on the UI thread.
        Api.INSTANCE.getApiService().addShop(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        Log.e(TAG, "onNext: " + new Gson().toJson(normalBean));
                        // Both the code and the message must match. On any other reply, or on an
                        // error, the screen stays open and a failure message is shown.
                        if (normalBean.getResultCode().equals("00000000") && normalBean.getResultMsg().equals("SUCCESS")) {
                            ToastUtil.INSTANCE.showToast("商品添加成功");
                            finish();
                        } else {
                            ToastUtil.INSTANCE.showToast("商品添加失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("商品添加失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposes the subscriptions added to the composite, so a cover upload still running when
        // the screen closes does not call back into its views.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_header_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Cleared first so repeated confirm taps do not pile up titles from earlier taps.
                equityStrList.clear();
                for (int i = 0; i < equityTypeList.size(); i++) {
                    if (equityTypeList.get(i).isChecked)
                        equityStrList.add(equityTypeList.get(i).title.replace("\n", ""));
                }
                // The checked titles go out as a JSON array string, for example ["复制权","展览权"].
                // With nothing checked this is "[]". A line break in a title is removed before it
                // is sent.
                equityType = new Gson().toJson(equityStrList);
                Log.e(TAG, "onClick: " + equityType);
                addShop();
                break;
            case R.id.begin_date_tv:
                // The status argument picks the target label: 0 writes the begin date and 1 writes
                // the end date.
                datePickerDialog(0);
                break;
            case R.id.end_date_tv:
                datePickerDialog(1);
                break;
            case R.id.upload_goods_ll:
                showCameraDialog();
                break;
        }
    }

    CustomDialog cameraDialog;

    /**
     * Builds a new dialog on every tap. Because it is not cancelable, only its three buttons close
     * it.
     */
    private void showCameraDialog() {
        cameraDialog = new CustomDialog(this);
        cameraDialog.setCancelable(false);
        cameraDialog.init(new CustomDialog.DialogOnClickListener() {
            @Override
            public void openAlbumOnclick(CustomDialog dialog) {
                // Both image choices start the selector with REQUEST_CODE, so onActivityResult
                // treats a photo and an album pick the same way.
                selectImage();
                dialog.dismiss();
            }

            @Override
            public void openPhotoOnclick(CustomDialog dialog) {
                takePhoto();
                dialog.dismiss();
            }

            @Override
            public void cancelOnclick(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        }, 0.3f).show();
    }

    //拍照
    private void takePhoto() {
        ImageSelector.builder()
                .onlyTakePhoto(true)
                .start(this, REQUEST_CODE);
    }

    //图片选择
    private void selectImage() {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(false) //是否可以预览图片
                .start(this, REQUEST_CODE); // 打开相册
    }

    /**
     * Request code shared by both selector launches and checked in onActivityResult.
     */
    int REQUEST_CODE = 10000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection returns a result code other than RESULT_OK and is ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The selector returns the chosen file paths under this key; only the first is
            // uploaded, since both launches select a single image.
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            uploadImage(result.get(0));
        }
    }

    private void uploadImage(String path) {
        // Builds a form with one part named fileImg that carries the file and its own name; only
        // the parts list goes to the API call.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("fileImg", file.getName(), requestBody);// 文件
        List<MultipartBody.Part> parts = builder.build().parts();

        Api.INSTANCE.getApiService().postUploadGoodsCover(parts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        Log.e(TAG, "返回结果 " + new Gson().toJson(normalBean));
                        // Only the result code is checked here, unlike addShop, which also checks
                        // the message. On any other code nothing changes on screen and no toast is
                        // shown.
                        if (normalBean.getResultCode().equals("00000000")) {
                            // Hides the placeholder icon and text, so the loaded image shown as
                            // background is what remains visible.
                            upload_goods_cover.setVisibility(View.GONE);
                            upload_goods_tv.setVisibility(View.GONE);
                            // The returned data is a path on the server. It is kept as-is for
                            // submission and joined to the resource base address only for display.
                            coverUrl = normalBean.getData();
                            // Loads with the application context, so the request follows the
                            // application's lifecycle rather than this activity's.
                            Glide.with(App.Companion.getAppContext())
                                    .load("http://res.shop-assets.example:51324/res/" + normalBean.getData())
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            upload_goods_ll.setBackground(resource);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "返回 error" + e.getMessage());
                        ToastUtil.INSTANCE.showToast("封面上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示日期选择框
     */
    private void datePickerDialog(int status) {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // 创建日期选择器对话框
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.FullScreenDialogStyle, null, year, month, dayOfMonth);
        // The picker starts on today's date, and no date-set listener is passed; the positive
        // button is rewired below instead.
        datePickerDialog.getWindow().setGravity(Gravity.BOTTOM);
        // show() must come before getButton, because the dialog's buttons exist only once it has
        // been shown.
        datePickerDialog.show();
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // 用户点击确定后，更新日期显示
            String dateStr = formatDate(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth() + 1, datePickerDialog.getDatePicker().getDayOfMonth());
            if (status == 0) {
                begin_date_tv.setText(dateStr);
            } else if (status == 1) {
                end_date_tv.setText(dateStr);
            }
            // The overridden positive button no longer closes the dialog by itself, so it is
            // dismissed here.
            datePickerDialog.dismiss();
        });
        // 设置对话框窗口的布局和背景
        Window window = datePickerDialog.getWindow();
        if (window != null) {
            // Makes the dialog full width and lets the transparent background show through.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    // 格式化日期为 YYYY-MM-DD 格式的函数
    private String formatDate(int year, int month, int dayOfMonth) {
        // Month and day are padded to two digits: month 3 and day 7 become "03-07" after the year
        // and a dash, which matches the yyyy-MM-dd pattern that addShop parses.
        return year + "-" + String.format(Locale.getDefault(), "%02d-%02d", month, dayOfMonth);
    }
}
