/*
 * Shows the stored account's shopping cart in a RecyclerView, lets the user select items, and
 * totals the selected quantities and prices. onResume calls getCartList, which refills the shared
 * list and re-attaches the adapter's check observer and the delete handler; both handlers read
 * cartListBean, so they act on the most recently fetched page. Checkout runs tv_buy, then
 * getRealStatus, then createResourceOrder, then DataBuyDetailActiviy, with progress_rl shown while
 * the chain runs. Deletion goes through a separate HTTP helper and refetches on success. Rx
 * subscriptions are collected in disposables and cleared when the view is destroyed.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.CartListBean;
import com.lorreto.newfuxiyun.bean.CreateOrderBean;
import com.lorreto.newfuxiyun.bean.RenZhengBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.CarListAdapter;
import com.lorreto.newfuxiyun.ui.shop.AllCarActivity;
import com.lorreto.newfuxiyun.ui.shop.DataBuyDetailActiviy;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataFragment extends Fragment {

    /**
     * Tag for every Log.e call in this class.
     */
    private String TAG = "购物车列表";

    private RecyclerView car_rv;
    ImageView progress_iv;
    private View progress_rl;
    private TextView tv_buy;
    private RelativeLayout rl2;

    private CheckBox check_all;
    private TextView tv_delete;
    /**
     * Set true by a direct tap on check_all and by the observer when every item becomes checked;
     * read when check_all turns unchecked.
     */
    private boolean isClick;

    /**
     * Built once and kept when the view is recreated, so existing selections survive view
     * recreation.
     */
    CarListAdapter adapter;

    /**
     * Backing list handed to the adapter; each fetch clears and refills it in place.
     */
    private List<CartListBean.DataBean.PageDataListBean> list;
    /**
     * Latest fetched page. Positions from adapter.getCheckList() index into this list, so it must
     * match what the adapter shows.
     */
    List<CartListBean.DataBean.PageDataListBean> cartListBean;

    private TextView price_total;
    /**
     * Both count and sum are reset and recomputed on every selection change in the observer.
     */
    int count = 0;
    double sum ;
    View rl_tip;

    Double price = 0.0;

    /**
     * Latest total, formatted with at most two decimals and no trailing zeros.
     */
    String formattedNumber;

    /**
     * Holds every Rx request started here so onDestroyView can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_data,null);
        car_rv = view.findViewById(R.id.car_rv);
        progress_iv = view.findViewById(R.id.progress_iv);
        progress_rl = view.findViewById(R.id.progress_rl);
        // Loads the animated loading image into the progress overlay.
        Glide.with(this)
                .load(R.mipmap.progress_gif).into(progress_iv);


        check_all = view.findViewById(R.id.check_all);
        tv_delete = view.findViewById(R.id.tv_delete);
        tv_buy = view.findViewById(R.id.tv_buy);
        rl_tip = view.findViewById(R.id.rl_tip);
        rl2 = view.findViewById(R.id.rl2);
        price_total = view.findViewById(R.id.price_total);


        if (adapter==null){
            adapter = new CarListAdapter(getActivity());
        }

        // A fresh empty list on each view creation; nothing shows until onResume's fetch fills it.
        list = new ArrayList<>();

        adapter.setDatas(list);
        car_rv.setAdapter(adapter);
        check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
            }
        });
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every row.
                if (isChecked) {
                    adapter.AllCheck();
                } else {
                    // Unchecking clears all selections only while isClick is true. The observer
                    // sets isClick false before its own setChecked(false), so that call leaves a
                    // partial selection as it is.
                    if (isClick) adapter.AllCheckRemove();
                }
            }

        });

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Checkout needs at least one selection. The overlay goes up before the
                    // asynchronous status check, and the later steps take it down. Any exception
                    // here is only printed.
                    if(adapter.getCheckList().size()>0){
                        progress_rl.setVisibility(View.VISIBLE);
                        getRealStatus();
                    }else {
                        Toast.makeText(getActivity(),"还没有选择宝贝哦",Toast.LENGTH_SHORT).show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the cart reflects changes made on other screens.
        getCartList();
    }

    /*
* 获取购物车列表
* */
    private void getCartList(){
        Map<String,Object> requestMap = new HashMap<>();
        // The account id is read from stored settings, defaulting to "" when none is stored.
        requestMap.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        requestMap.put("pageDataSize", 100);
        requestMap.put("pageIndex",1);
        requestMap.put("pageOrder","field1;field2:1");
        requestMap.put("pageRows",10);

        Log.e(TAG, "获取购物车列表参数: "+ new Gson().toJson(requestMap) );

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // views can be changed directly in the callbacks.
        Api.INSTANCE.getApiService().getCartList(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(requestMap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CartListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(CartListBean bean) {
                        Logger.i("购物车列表: "+ new Gson().toJson(bean));
                        // Only a matching result code updates the screen. Any other code leaves
                        // the list, visibility and handlers as they were.
                        if(bean.getResultCode().equals("00000000")){
                            cartListBean = bean.getData().getPageDataList();
                            // An empty cart hides the list and the bottom bar rl2 and shows the
                            // empty-state view rl_tip.
                            if (cartListBean.size()>0){
                                car_rv.setVisibility(View.VISIBLE);
                                rl_tip.setVisibility(View.GONE);
                                rl2.setVisibility(View.VISIBLE);
                            }else {
                                car_rv.setVisibility(View.GONE);
                                rl_tip.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.GONE);
                            }
                            list.clear();
                            list.addAll(cartListBean);
                            // The adapter gets the refilled list, recomputes its internal state,
                            // then redraws.
                            adapter.setDatas(list);
                            adapter.onDataChange();
                            adapter.notifyDataSetChanged();
                            // Replaced on every fetch. Whenever a selection changes, it syncs
                            // check_all, then rebuilds count and the total price from the integers
                            // list.
                            adapter.setDataobserve(new CarListAdapter.CheckObserve() {
                                @Override
                                public void OnChange(List<Integer> integers) {
                                    Log.e(TAG,"integers: "+new Gson().toJson(integers));
                                    // All are selected only when the checked count equals the page
                                    // size and the page is not empty. An empty cart never ticks
                                    // check_all.
                                    if (adapter.getCheckList().size() == cartListBean.size()&&cartListBean.size()!=0) {
                                        isClick = true;
                                        check_all.setChecked(true);
                                    } else {
                                        isClick = false;
                                        check_all.setChecked(false);
                                    }

                                    sum = 0;
                                    count = 0;
                                    // The total is accumulated in BigDecimal and converted back to
                                    // double once at the end. Example: prices 3.25 and 11 with
                                    // quantities 2 and 1 give 6.5 + 11 = 17.5, so the button shows
                                    // "结算(3)" and the label shows "￥ 17.5".
                                    BigDecimal total = new BigDecimal(0);
                                    for (int i = 0; i < integers.size(); i++) {
                                        // A row with no resource message adds nothing to either
                                        // the price or the count.
                                        if (cartListBean.get(i).getResourceMessage()!= null){
                                            Double unitPrice = cartListBean.get(i).getResourceMessage().getTargetOffer();
                                            BigDecimal priceDecimal = new BigDecimal(unitPrice);
                                            int quantity = integers.get(i);
                                            total = total.add(priceDecimal.multiply(new BigDecimal(quantity)));
                                            count += integers.get(i);
                                        }
                                    }
                                    sum = total.doubleValue();

                                    DecimalFormat df = new DecimalFormat("#.##");
                                    tv_buy.setText("结算(" + count + ")");
                                    formattedNumber = df.format(sum);
                                    price_total.setText("￥ " + formattedNumber);
                                }
                            });

                            // Re-bound on each fetch. Turns the checked positions into shoppingIds
                            // of the current page and sends them for removal.
                            tv_delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (adapter.getCheckList().size()>0){
                                        List<String> DeleteList = new ArrayList<>();
                                        for (int i = 0; i < adapter.getCheckList().size(); i++) {
                                            DeleteList.add(cartListBean.get(adapter.getCheckList().get(i)).getShoppingId());
                                        }
                                        DeleteCar(DeleteList);
                                    }else {
                                        Toast.makeText(getActivity(),"还没有选择宝贝哦",Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the previous list and views stay on screen.
                        Log.e(TAG, "onError: "+ e.getMessage() );
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
    * 删除购物车资源
    * */
    private void DeleteCar(List<String> DeleteList) {
        Map<String,Object> requestMap = new HashMap<>();
        requestMap.put("shoppingIdList", DeleteList);
        // The request body is the id list serialized as a JSON array.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4Json("trade/resourceCart/remove", new Gson().toJson(DeleteList), new onJsonBack() {
            @Override
            public void onBack(boolean result, String json) {
                Logger.i("删除购物车："+ json);
                // On success, reloads this list and asks the host AllCarActivity to reload too. If
                // the host is another activity, the cast fails and is only printed.
                if (result) {
                    try {
                        if(new Gson().fromJson(json, BaseBean.class).getResultCode().equals("00000000")){
                            getCartList();
                            try {
                                ((AllCarActivity)getActivity()).getCartList();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /*
    * 获取实名认证状态
    * */
    private void getRealStatus() {
        // Asks the server for the stored account's real-name verification status before any order
        // is built.
        Api.INSTANCE.getApiService().getRealStatus(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RenZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(RenZhengBean bean) {
                        Log.e(TAG, "获取认证状态: "+ new Gson().toJson(bean) );
                        // Any non-matching result code is treated as unverified: the user is sent
                        // to FaceHomeActivity with a prompt.
                        if(bean.getResultCode().equals("00000000")){
                            // Verified but not logged in hides the overlay and opens the login
                            // screen.
                            if(SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
                                // Re-checks the selection because it may have changed while the
                                // request was in flight.
                                if(adapter.getCheckList().size()>0){
                                    createResourceOrder();
                                }
                            }else {
                                progress_rl.setVisibility(View.GONE);
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }

                        }else {
                            Intent intent = new Intent(getActivity(), FaceHomeActivity.class);
                            startActivity(intent);
                            ToastUtil.INSTANCE.showToast("请先实名认证");
                            progress_rl.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors take down the overlay and show a retry message.
                        progress_rl.setVisibility(View.GONE);
                        ToastUtil.INSTANCE.showToast("网络错误，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
* 创建资源订单
* */
    List<CartListBean.DataBean.PageDataListBean> toList;
    List<CreateOrderBean.ResourceVosBean> resourceVos;

    private void createResourceOrder() {
        // Reused across calls and cleared first, so only the current selection is passed on.
        if(toList==null){
            toList = new ArrayList<>();
        }else {
            toList.clear();
        }

        // The per-item order entries are rebuilt from scratch on each call.
        resourceVos = new ArrayList<>();
        for (int i = 0; i < adapter.getCheckList().size(); i++){
            // One delisted item (no resource message, isDown "2", or publishStatus "4" or "7")
            // cancels the whole order, and nothing is opened.
            if (cartListBean.get(adapter.getCheckList().get(i)).getResourceMessage() == null||cartListBean.get(adapter.getCheckList().get(i)).getResourceMessage().getIsDown().equals("2")||cartListBean.get(adapter.getCheckList().get(i)).getResourceMessage().getPublishStatus().equals("4")||cartListBean.get(adapter.getCheckList().get(i)).getResourceMessage().getPublishStatus().equals("7")){
                Toast.makeText(getActivity(),"已下架资源无法购买",Toast.LENGTH_SHORT).show();
                progress_rl.setVisibility(View.GONE);
                return;
            }

                // Reached only after the delisting check, so each item added here has a resource
                // message.
                toList.add(cartListBean.get(adapter.getCheckList().get(i)));

                // Each order entry carries the cart shoppingId as shopId, plus the product id.
                CreateOrderBean.ResourceVosBean resourceVo = new CreateOrderBean.ResourceVosBean();
                resourceVo.setShopId(cartListBean.get(adapter.getCheckList().get(i)).getShoppingId());
                resourceVo.setProdId(cartListBean.get(adapter.getCheckList().get(i)).getProdId());
                price += cartListBean.get(adapter.getCheckList().get(i)).getResourceMessage().getTargetOffer();
                resourceVos.add(resourceVo);

        }
        // Every selected item passed the check, so the overlay comes down and the detail screen
        // opens.
        progress_rl.setVisibility(View.GONE);
        Intent intent = new Intent(getActivity(), DataBuyDetailActiviy.class);
        Bundle bundle = new Bundle();
        // Both lists are ArrayLists, which implement Serializable, so the casts succeed.
        bundle.putSerializable("list", (Serializable) toList);
        bundle.putSerializable("bean", (Serializable) resourceVos);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        // clear disposes pending requests so their callbacks don't touch views that are gone. The
        // container itself stays usable for the next onCreateView.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the cart only for these two request codes, and only when the result is
        // RESULT_OK.
        if ((requestCode == 10002 || requestCode == 10003) && resultCode == Activity.RESULT_OK) {

            getCartList();
        }
    }


}
