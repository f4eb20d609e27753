/*
 * Shows the signed-in user's resource shopping cart, keeps a running price and item count for the
 * selected entries, deletes selected entries and starts checkout. onCreate binds the views and
 * calls getCartList. Each successful cart response installs the list in the adapter, registers a
 * selection observer that recomputes totals and syncs the select-all box, and rebinds the delete
 * button. The buy button first checks verification status and then the stored login flag. Only
 * then does createResourceOrder build an order from the checked positions and open
 * WXPayEntryActivity for a result; a RESULT_OK return reloads the cart.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.CartListBean;
import com.lorreto.newfuxiyun.bean.CreateOrderBean;
import com.lorreto.newfuxiyun.bean.RenZhengBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.shop.adapter.CarListAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Rx requests observe on AndroidSchedulers.mainThread(), so their callbacks touch these fields
 * and views on the main thread.
 */
public class ResourceShopCarAcitivity extends Activity {
    private RecyclerView car_rv;
    private TextView tv_buy;
    CarListAdapter adapter;
    private TextView price_total;
    private String TAG = "购物车列表";
    private CheckBox check_all;
    /**
     * Gates the select-all box: when it is false, an uncheck of the box leaves the item selections
     * as they are.
     */
    private boolean isClick;
    /**
     * Replaced on every successful reload; the adapter's checked positions are indexes into this
     * list.
     */
    List<CartListBean.DataBean.PageDataListBean> cartListBean;
    /**
     * Total quantity of selected entries; reset to zero each time the selection observer runs.
     */
    int count = 0;
    private TextView tv_delete;
    String formattedNumber;
    double sum;


    public interface onItemClickRadioListener {
        void onItemClick(int position);
    }


    /**
     * tv点击接口
     */
    public interface onTvListener {
        void onTvClick(int position);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_acitivity);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        car_rv = findViewById(R.id.car_rv);
        check_all = findViewById(R.id.check_all);
        tv_delete = findViewById(R.id.tv_delete);
        tv_buy = findViewById(R.id.tv_buy);
        price_total = findViewById(R.id.price_total);
        // Created before the first request so the response can fill it; it is attached to car_rv
        // only once data arrives.
        adapter = new CarListAdapter(this);
        getCartList();

        check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
            }
        });
        // Checking always selects every entry. Unchecking clears selections only when isClick is
        // true, so the observer's own setChecked(false) does not wipe the remaining picks.
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.AllCheck();
                } else {
                    if (isClick) {
                        adapter.AllCheckRemove();
                    }
                }
            }
        });

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Buying never creates an order directly; it starts with the verification-status
                // request.
                getRealStatus();
            }
        });


    }

    private void getRealStatus() {
        // The account is identified by the stored phone number, with an empty string when none is
        // saved.
        Api.INSTANCE.getApiService().getRealStatus(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<RenZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RenZhengBean renZhengBean) {
                        Log.e(TAG, "获取认证状态: " + new Gson().toJson(renZhengBean));
                        // Only this exact result code continues to checkout; any other code opens
                        // FaceHomeActivity and shows a toast.
                        if (renZhengBean.getResultCode().equals("00000000")) {
                            // The login flag is checked only after the status check passes; if it
                            // is unset, LoginActivity opens and no order is created.
                            if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                createResourceOrder();
                            } else {
                                startActivity(new Intent(ResourceShopCarAcitivity.this, LoginActivity.class));
                            }
                        } else {
                            Intent intent = new Intent(ResourceShopCarAcitivity.this, FaceHomeActivity.class);
                            startActivity(intent);
                            ToastUtil.INSTANCE.showToast("请先实名认证");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.INSTANCE.showToast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void getCartList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        // Always asks for pageIndex 1; no later page is requested anywhere in this class.
        map.put("pageDataSize", 100);
        map.put("pageIndex", 1);
        map.put("pageOrder", "field1;field2:1");
        map.put("pageRows", 10);
        Log.e(TAG, "获取购物车列表参数: " + new Gson().toJson(map));
        Api.INSTANCE.getApiService().getCartList(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<CartListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CartListBean cartListBean1) {
                        Log.e(TAG, "购物车列表: " + new Gson().toJson(cartListBean1));
                        if (cartListBean1.getResultCode().equals("00000000")) {

                            // The list, the adapter data and the adapter binding are all refreshed
                            // on each reload, including after a delete or a paid order.
                            cartListBean = cartListBean1.getData().getPageDataList();
                            adapter.setDatas(cartListBean);
                            car_rv.setAdapter(adapter);
                            // integers holds a quantity per position, in step with cartListBean.
                            // Example: offers 12.5 and 3 with integers [1, 0] give sum 12.5 and
                            // count 1, so the labels read 结算(1) and ￥ 12.5.
                            adapter.setDataobserve(integers -> {
                                Log.e(TAG, "integers: " + new Gson().toJson(integers));
                                // "All checked" needs a non-empty list, so an empty cart leaves
                                // the box unchecked. isClick is set before setChecked so the
                                // change listener sees the intended value.
                                if ((adapter.getCheckList().size() == cartListBean.size()) && (cartListBean.size() != 0)) {
                                    isClick = true;
                                    check_all.setChecked(true);
                                } else {
                                    // Clearing isClick here means this programmatic uncheck does
                                    // not remove the user's other selections.
                                    isClick = false;
                                    check_all.setChecked(false);
                                }
                                sum = 0;
                                count = 0;
                                for (int i = 0; i < integers.size(); i++) {
                                    // Entries without a resource message add nothing to either the
                                    // price or the count.
                                    if (cartListBean.get(i).getResourceMessage() != null) {
                                        sum = sum + cartListBean.get(i).getResourceMessage().getTargetOffer() * integers.get(i);

                                        count = count + integers.get(i);
                                    }

                                }
                                // The pattern rounds to at most two decimals and drops trailing
                                // zeros, so 10.0 shows as "10" and 12.50 as "12.5".
                                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                                tv_buy.setText("结算(" + count + ")");
                                formattedNumber = decimalFormat.format(sum);

                                price_total.setText("￥ " + formattedNumber);
                            });
                            // Rebound on each reload so the listener reads the current list.
                            tv_delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<String> stringList = new ArrayList<>();
                                    for (int i = 0; i < adapter.getCheckList().size(); i++) {
                                        // Maps each checked position to its shopping id. With
                                        // nothing checked, an empty list is still sent.
                                        stringList.add(cartListBean.get(adapter.getCheckList().get(i)).getShoppingId());

                                    }
                                    DeleteCar(stringList);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 删除购物车
     */
    private void DeleteCar(List<String> shoppingIds) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("shoppingIdList", shoppingIds);

        // Sends the id list as a JSON body. The cart reloads only when the reply parses and
        // carries the matching code; parse failures are printed and the list stays as it was.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4Json("trade/resourceCart/remove", new Gson().toJson(shoppingIds), new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String message) {
                Logger.i("删除购物车：" + message);
                if (isOk) {
                    try {
                        BaseBean bean = new Gson().fromJson(message, BaseBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            getCartList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilt from scratch on every order attempt.
     */
    List<CreateOrderBean.ResourceVosBean> resourceVos;

    /**
     * Order total sent as actualPayAmount; reset at the start of each attempt.
     */
    Double price = 0.0;

    /**
     * 创建订单
     */
    private void createResourceOrder() {
        resourceVos = new ArrayList<>();
        price = 0.0;
        // One checked entry without a resource message aborts the whole order with a toast, before
        // any request is sent.
        for (int i = 0; i < adapter.getCheckList().size(); i++) {
            if (cartListBean.get(adapter.getCheckList().get(i)).getResourceMessage() == null) {
                ToastUtil.INSTANCE.showToast("已下架资源无法购买");
                return;
            }
            CreateOrderBean.ResourceVosBean resourceVosBean = new CreateOrderBean.ResourceVosBean();
            resourceVosBean.setShopId(cartListBean.get(adapter.getCheckList().get(i)).getShoppingId());
            resourceVosBean.setProdId(cartListBean.get(adapter.getCheckList().get(i)).getProdId());
            // Adds each entry's offer once and fixes prodCount at 1, so offers 12.5 and 3 give an
            // actualPayAmount of 15.5.
            price = price + cartListBean.get(adapter.getCheckList().get(i)).getResourceMessage().getTargetOffer();
            resourceVosBean.setActualPayPrice(cartListBean.get((adapter.getCheckList().get(i))).getResourceMessage().getTargetOffer());
            resourceVosBean.setProdCount(1);
            resourceVos.add(resourceVosBean);

        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        // Account fields come from stored preferences and default to empty strings.
        map.put("accountName", SpUtils.getInstance().getString("PERSOPN_NAME_3",""));
        map.put("accountNickName", SpUtils.getInstance().getString("USER_NICK_NAME_3",""));
        map.put("accountPhone", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        map.put("actualPayAmount", price);
        map.put("payChannel", "1");
        map.put("resourceVos", resourceVos);
        Log.e(TAG, "购买下单参数: " + new Gson().toJson(map));


        Api.INSTANCE.getApiService().createResourceOrder(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中执行
                .subscribe(new Observer<WxCarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WxCarBean bean) {
                        Log.e(TAG, "购买下单: " + new Gson().toJson(bean));
                        if (bean.getResultCode().equals("00000000")) {
                            Intent intent = new Intent(ResourceShopCarAcitivity.this, WXPayEntryActivity.class);
                            Bundle bundle = new Bundle();
                            // The order data travels to the payment screen as the serializable
                            // extra "bean".
                            bundle.putSerializable("bean", bean.getData());
                            intent.putExtras(bundle);
                            // This request code must match the one checked in onActivityResult, or
                            // the cart will not reload after payment.
                            startActivityForResult(intent, 10002);
                        } else {
                            // For any other code, the server's message is shown to the user.
                            ToastUtil.INSTANCE.showToast(bean.getResultMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Network failures here are only logged; the user sees no message.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the payment screen reloads the cart; any other result leaves the
        // list unchanged.
        if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {
                getCartList();
            }
        }

    }
}
