/*
 * Shows the signed-in user's cart of physical goods and lets them change, delete, re-spec and
 * check out items. onCreateView binds a TruthCarListAdapter to the shared list and calls getData,
 * which posts for the first cart page and, on success, refills that list and wires the total,
 * checkout and delete listeners. Checkout goes through getUser, then OrderCommitActivity for a
 * result, and onActivityResult reloads the cart. Tapping a row fetches commodity detail and opens
 * a bottom spec dialog whose confirm posts an update through ReBuy. onPause posts each row's
 * quantity back to the server. dataListBeans holds the last fetched page, and adapter positions
 * index into it.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity;
import com.lorreto.newfuxiyun.ui.shop.AllCarActivity;
import com.lorreto.newfuxiyun.ui.shop.OrderCommitActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.GoodsSkuAdapter;
import com.lorreto.newfuxiyun.ui.shop.adapter.TruthCarListAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopCarBean;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopDetailUseBean;
import com.lorreto.newfuxiyun.ui.shop.bean.commitBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.widget.Edialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 实物商品列表界面
 * */
public class ProductFragment   extends Fragment{
   private RecyclerView car_rv;
    private RecyclerView sku_rv,color_rv;
   private CheckBox check_all;
   private TextView tv_buy, tv_delete,price_total ,tv_car,tv1, tv_price,tv4;
   TextView decreaseButton, increaseButton,numberPicker;
   private ImageView iv_icon,icon_close;
   private String coverUrl;
    /**
     * Gates the remove-all branch of the select-all listener. The total observer sets it false
     * before unticking the box programmatically, so that untick does not clear the rows that are
     * still selected.
     */
    private boolean isClick;
    NormalDialog normalDialog;
    /**
     * Last page returned by the cart list call. It is null until the first successful response,
     * and it is indexed by adapter positions in getCommitDataList and onPause.
     */
    List<ShopCarBean.DataBean.PageDataListBean> dataListBeans;
    /**
     * The one list instance handed to the adapter. It is cleared and refilled on each load rather
     * than replaced, so the adapter keeps seeing current data.
     */
    private List<ShopCarBean.DataBean.PageDataListBean> list;
    private Edialog contentDialog;
    /**
     * Spec ids currently chosen in the dialog's first and second spec groups. They start at each
     * group's first spec and are comma-joined for ReBuy when a second group exists.
     */
    private String sku1, sku2;
    private double prices1,prices2;
    /**
     * Total quantity over the observer's counts, shown on the checkout button as "结算(n)".
     */
    int count = 0;
    /**
     * Total price from the last observer callback. It is sent to OrderCommitActivity as the
     * "price" extra.
     */
    double sum;
   /**
    * Mirrors the quantity picker text in the spec dialog. It is reset to "1" each time the
    * dialog's spec lists are built.
    */
   private String carcount ="1";
    TruthCarListAdapter adapter;
   /**
    * Shown when the fetched page has no rows and hidden otherwise.
    */
   private View rl_tip;
    /**
     * Content view of the spec dialog, inflated anew on every createDialog call that has data.
     */
    View v;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout root are not applied by the
        // inflater.
        View inflate = inflater.inflate(R.layout.layout_fragment_product, null);
        car_rv = inflate.findViewById(R.id.car_rv);
        check_all = inflate.findViewById(R.id.check_all);
        tv_buy = inflate.findViewById(R.id.tv_buy);
        tv_delete = inflate.findViewById(R.id.tv_delete);
        price_total = inflate.findViewById(R.id.price_total);
        rl_tip = inflate.findViewById(R.id.rl_tip);
        // Created before setDatas so the adapter always holds a non-null list, even before the
        // first response arrives.
        list = new ArrayList<>();
        check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
            }
        });
        // Ticking selects every row. Unticking clears every selection only while isClick is true,
        // which keeps a programmatic untick from the observer from wiping selections.
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              if (isChecked){
                  adapter.AllCheck();
              }else {
                     if (isClick) {
                       adapter.AllCheckRemove();
                   }
              }
            }
        });
        // Reuses the existing adapter if the view is recreated while this fragment instance
        // survives.
        if (adapter==null){
            adapter = new TruthCarListAdapter(getActivity());
        }
        adapter.setDatas(list);
        car_rv.setAdapter(adapter);
        // The cart is fetched each time the view is created, and the view is returned before the
        // response arrives.
        getData();
        return inflate;
    }

    /**
     * Posts for page 1 with 10 rows only, using the stored login phone number as userId (an empty
     * string if none is stored). Responses that fail to parse or carry any other result code leave
     * the current list untouched.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("pageRows", 10);
        HttpUtils.getRequestData4post("commodity/shoppingCart/list", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                Log.i("TTTA", "购物车：" + msg);
                try {
                    ShopCarBean bean = new Gson().fromJson(msg, ShopCarBean.class);
                 // Re-enables deletion on every response, undoing the disable set before
                 // deleteData runs.
                 tv_delete.setClickable(true);
                    if (bean.getResultCode().equals("00000000")) {
                        dataListBeans = bean.getData().getPageDataList();
                        //如果购物车为空，显示提示文字
                        if (dataListBeans.size()>0){
                            rl_tip.setVisibility(View.GONE);
                        }else {
                            rl_tip.setVisibility(View.VISIBLE);
                        }
                        // Clearing and adding in place keeps the adapter's reference valid.
                        // notifyDataSetChanged then redraws the rows.
                        list.clear();
                        list.addAll(dataListBeans);
                        adapter.setDatas(list);
                        adapter.notifyDataSetChanged();
                        adapter.onDataChange();
                        // Uses the bean captured from this response, so pos refers to rows of this
                        // page. The row's cart id is carried through to the spec dialog and ReBuy.
                        adapter.setOnItemClick(new TruthCarListAdapter.OnItemClick() {
                            @Override
                            public void OnClick(View v, int pos) {
                                getData(bean.getData().getPageDataList().get(pos).getCartId(),
                                        bean.getData().getPageDataList().get(pos).getCommodityId());
                            }
                        });
                        // Runs whenever the adapter reports per-row quantities. Select-all is
                        // ticked only when the checked count equals a non-zero row count; for
                        // example, 3 rows with 3 checked ticks it, and 3 rows with 2 checked
                        // unticks it.
                        adapter.setDataobserve(counts -> {
                                if (adapter.getCheckList().size() == bean.getData().getPageDataList().size()&& bean.getData().getPageDataList().size()!=0) {
                                    isClick = true;
                                    check_all.setChecked(true);
                                } else {
                                    isClick = false;
                                    check_all.setChecked(false);
                                }
                                // Totals restart from zero on each callback. For each index in
                                // counts, the row price is multiplied by that quantity and
                                // accumulated in BigDecimal; for example, prices 12.5 and 3 with
                                // quantities 2 and 1 give 28, shown by "#.##" as "￥ 28".
                                sum = 0;
                                count = 0;
                                BigDecimal result = new BigDecimal(0);
                                for (int i = 0; i < counts.size(); i++) {
                                    Double unitPrice = bean.getData().getPageDataList().get(i).getPrice();
                                    // new BigDecimal(double) keeps the exact binary value of the
                                    // price, so the two-decimal format is what trims the display.
                                    BigDecimal priceDecimal = new BigDecimal(unitPrice.doubleValue());

                                    int quantity = counts.get(i);
                                    BigDecimal quantityDecimal = new BigDecimal(quantity);
                                    result = result.add(priceDecimal.multiply(quantityDecimal));
                                    count = count + counts.get(i);
                                }
                                sum = result.doubleValue();
                                DecimalFormat df = new DecimalFormat("#.##");
                                tv_buy.setText("结算(" + count + ")");
                                String format = df.format(sum);
                                price_total.setText("￥ " + format);
                        });

                        // Checkout needs at least one checked row. Only then is the real-name
                        // check made, and it alone decides whether the order screen opens.
                        tv_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if( adapter.getCheckList().size()>0) {
                                        getUser();
                                    }else {
                                        Toast.makeText(getActivity(), "还没有选择宝贝哦", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The button is disabled until a response re-enables it, which blocks
                        // repeat deletes. Cart ids are joined with a trailing comma; for example,
                        // ids a and b become "a,b,".
                        tv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (adapter.getCheckList().size() > 0) {
                                   tv_delete.setClickable(false);
                                    StringBuilder builder = new StringBuilder();
                                    ArrayList<commitBean> data = getCommitDataList(adapter.getCheckList());
                                    for (int i=0;i<getCommitDataList(adapter.getCheckList()).size();i++){
                                        builder.append(data.get(i).getCartId() + ",");
                                   }
                                    deleteData(builder.toString());
                                } else {
                                    Toast.makeText(getActivity(), "还没有选择宝贝哦", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * On the success code, reloads this list and also asks the hosting AllCarActivity to reload.
     * The cast failure is caught when another activity hosts this fragment. Any other result or a
     * parse error re-enables the delete button.
     */
    private void deleteData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("cartIds", id);
        HttpUtils.getRequestData4post("commodity/shoppingCart/delete", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                Log.i("TTTA", "删除购物车：" + msg);
                try {
                    BaseBean bean = new Gson().fromJson(msg, BaseBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        getData();
                        try {
                            AllCarActivity activity = (AllCarActivity) getActivity();
                            activity.getData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        tv_delete.setClickable(true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_delete.setClickable(true);
                }
            }
        });
    }

    /**
     * Converts each checked adapter position into a commitBean, taking row data from dataListBeans
     * at that position and the quantity from the adapter's count list. The result follows
     * checkList order, and each position must be in range for both lists.
     */
    private ArrayList<commitBean> getCommitDataList(List<Integer> checkList) {
        ArrayList<commitBean> list = new ArrayList<>();

        for (Integer index : checkList) {
            commitBean bean = new commitBean();
            bean.setGoodId(dataListBeans.get(index).getCommodityId());
            bean.setSkuId(dataListBeans.get(index).getSpecsIds());
            bean.setGoodCount(adapter.getCountList().get(index));
            bean.setGoodCover(dataListBeans.get(index).getCommodityImage());
            bean.setCartId(dataListBeans.get(index).getCartId());
            bean.setCurrentPrice(dataListBeans.get(index).getPrice());
            bean.setFreight(dataListBeans.get(index).getFreight());
            bean.setGoodTitle(dataListBeans.get(index).getCommodityName());
            bean.setSpecificationDesc(dataListBeans.get(index).getSpecsContents());
            list.add(bean);


        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10004 is the request code used for OrderCommitActivity; on RESULT_OK or 12345 the
        // selection is reset and the cart reloaded.
        if (requestCode == 10004) {
            if (resultCode == Activity.RESULT_OK) {
                check_all.setChecked(false);
                getData();
            } else if (resultCode == 12345) {
                check_all.setChecked(false);
                getData();
            }
        }
    }


    /**
     * Saves quantities when the fragment pauses. Each count-map value is parsed as a float and
     * paired by position with row i. Rows without spec ids are skipped, and an index past
     * countList ends the loop in the catch.
     */
    @Override
    public void onPause() {
        super.onPause();
         Map<Integer, String> countmap = adapter.getCountmap();
        List<Float> countList = new ArrayList<>();
        Collection<String> check = countmap.values();
             for (String s : check) {
                 Log.i("TTTA", "check:" + s);
                 countList.add(Float.parseFloat(s));
             }
        try {
            if (dataListBeans!=null){
                for (int i=0;i<dataListBeans.size();i++) {
                    if (!TextUtils.isEmpty(dataListBeans.get(i).getSpecsIds())) {
                        changeCount(countList.get(i), dataListBeans.get(i).getCartId(), dataListBeans.get(i).getSpecsIds().trim());
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Posts a quantity change without waiting for the result. The response is only logged, and an
     * empty spec id sends nothing.
     */
    private void changeCount(float aFloat, String carId, String goodsId) {
        if (TextUtils.isEmpty(goodsId)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("sum", aFloat);
        map.put("cartId", carId);
        map.put("specsIds", goodsId);
        HttpUtils.getRequestData4post("commodity/shoppingCart/update", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                Logger.i("购物车，修改数量" + msg);
            }
        });
    }
    /**
     * One Edialog is reused across calls. With null data it is shown as it last was. Otherwise a
     * fresh content view is inflated and placed full-width at the bottom on a transparent
     * background. At least one spec group with one spec and one picture is required; any exception
     * goes to the caller's catch.
     */
    private void createDialog(String car_Id, ShopDetailUseBean.DataBean data) {
        if (contentDialog == null) {
            contentDialog = new Edialog(getActivity());
        }
        if (data == null) {
            contentDialog.show();
            return;
        }
        v = View.inflate(getActivity(), R.layout.dialog_shop_4rebuy, null);
        Window dialogWindow = contentDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        decreaseButton = v.findViewById(R.id.decreaseButton);
        increaseButton = v.findViewById(R.id.increaseButton);
        tv_car = v.findViewById(R.id.tv_buy);
        numberPicker = v.findViewById(R.id.numberPicker);
        tv1 = v.findViewById(R.id.tv1);
        tv4 = v.findViewById(R.id.tv4);
        tv_price = v.findViewById(R.id.tv_price);
        tv_price = v.findViewById(R.id.tv_price);
        sku_rv = v.findViewById(R.id.sku_rv);
        color_rv  = v.findViewById(R.id.color_rv);
        iv_icon = v.findViewById(R.id.iv_icon);
        icon_close = v.findViewById(R.id.icon_close);
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDialog != null) {
                    contentDialog.dismiss();
                }
            }
        });
        tv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the picker's quantity with "sku1,sku2" when there are two spec groups, or
                // with sku1 alone when there is one.
                ReBuy(Integer.parseInt(numberPicker.getText().toString()), car_Id, data.getSpecsResponses().size() > 1 ? sku1 + "," + sku2 : sku1);
            }
        });
        tv1.setText(data.getCommodityName());
        coverUrl = data.getCommodityPics().get(0).getViewUrl();
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < data.getSpecsResponses().get(0).getCommoditySpecs().size(); i++) {
            datas.add(data.getSpecsResponses().get(0).getCommoditySpecs().get(i).getSpecsContent());
        }
        // The first spec of each group is preselected. Its price and id seed the price label and
        // the selected spec ids.
        prices1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(0).getPrice();
        sku1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(0).getSpecsId();
        tv_price.setText("￥ " + prices1);
        List<String> datasRight = new ArrayList<>();
        if (data.getSpecsResponses().size() > 1) {
            for (int i = 0; i < data.getSpecsResponses().get(1).getCommoditySpecs().size(); i++) {
                datasRight.add(data.getSpecsResponses().get(1).getCommoditySpecs().get(i).getSpecsContent());
            }
            prices2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(0).getPrice();
            sku2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(0).getSpecsId();
            // With two groups, the label shows the lower of the two selected prices; for example,
            // 30 and 25 display "￥ 25.0".
            tv_price.setText("￥ " + (prices1 > prices2 ? prices2 : prices1));
        } else {
            // With a single spec group, the second group's title and list are hidden.
            tv4.setVisibility(View.GONE);
            color_rv.setVisibility(View.GONE);
        }
        // The cover image and the selection listeners are set only when the first group has specs.
        if (datas.size() != 0) {
            carcount = "1";
                   GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);//normalAdapter 2列
           GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 4);//rightAdapter   4列
            GoodsSkuAdapter normalAdapter = new GoodsSkuAdapter(getActivity(), datas);
            GoodsSkuAdapter rightAdapter = new GoodsSkuAdapter(getActivity(), datasRight);
            sku_rv.setLayoutManager(gridLayoutManager);
            sku_rv.setAdapter(normalAdapter);
            color_rv.setLayoutManager(gridLayoutManager2);
            color_rv.setAdapter(rightAdapter);
            Glide.with(this).load(coverUrl).into(iv_icon);
            normalAdapter.setOnSkuClick(new GoodsSkuAdapter.ShopSkuListAdapter() {
                @Override
                public void onItemClick(int pos) {
                    // The label is refreshed only with two groups. With one group it keeps the
                    // first spec's price even after another spec is picked.
                    normalAdapter.changeSelect(pos);
                    prices1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(pos).getPrice();
                    sku1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(pos).getSpecsId();
                    if (data.getSpecsResponses().size() > 1) {
                        tv_price.setText("￥ " + (prices1 > prices2 ? prices2 : prices1));
                    }
                }
            });
            rightAdapter.setOnSkuClick(new GoodsSkuAdapter.ShopSkuListAdapter() {
                @Override
                public void onItemClick(int pos) {
                    prices2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(pos).getPrice();
                    sku2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(pos).getSpecsId();
                    if (data.getSpecsResponses().size() > 1) {
                        tv_price.setText("￥ " + (prices1 > prices2 ? prices2 : prices1));
                    }
                    rightAdapter.changeSelect(pos);
                }
            });
        }
        // The quantity never goes below 1; a tap at 1 is ignored.
        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(numberPicker.getText().toString()) <= 1) {
                    return;
                } else {
                    numberPicker.setText(Integer.parseInt(numberPicker.getText().toString()) - 1 + "");
                    carcount = numberPicker.getText().toString();
                }
            }
        });
        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberPicker.setText(Integer.parseInt(numberPicker.getText().toString()) + 1 + "");
                carcount = numberPicker.getText().toString();
            }
        });
        // The content is set after all listeners are attached, then the dialog is shown.
        contentDialog.setContentView(v);
        contentDialog.show();
    }


    /**
     * Posts the new quantity and spec ids for the cart row. On the success code it reloads the
     * cart and dismisses the dialog, and on any other outcome the dialog stays open.
     */
    private void ReBuy(int count, String carId, String strIds) {
        if (TextUtils.isEmpty(strIds)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("sum", count);
        map.put("cartId", carId);
        map.put("specsIds", strIds);
        HttpUtils.getRequestData4post("commodity/shoppingCart/update", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                Logger.i("重新购买" + msg);
                if (isSuccess) {
                    try {
                        BaseBean bean = new Gson().fromJson(msg, BaseBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            getData();
                            if (contentDialog!=null){
                                contentDialog.dismiss();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
    /**
     * Fetches commodity detail by id and opens the spec dialog only on the success code. carId is
     * passed through so the later update targets the same cart row.
     */
    private void getData(String carId,String goodId) {
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", goodId);
        HttpUtils.getRequestData4post  ("commodity/commodity/detail", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                Log.i("TTTA", "购物车重新购买查询：" + msg);

                try {
                    ShopDetailUseBean bean = new Gson().fromJson(msg, ShopDetailUseBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                    createDialog(carId,bean.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }



    //查询用户实名信息
    private void getUser() {
        // Queries real-name status by username. When the request does not succeed, a prompt is
        // shown. When it succeeds, the order screen opens with request code 10004, and the
        // response body itself is not inspected.
        HttpUtils.getRequestData4get("account/t-personal-user-cer/v1/real?username=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String msg) {
                Logger.i("用户实名：" + msg);
                try {
                    if (!isSuccess) {
                        normalDialog = new NormalDialog(getActivity());
                        normalDialog.init("请先实名", "取消", "去实名", 0, new NormalDialog.DialogOnClickListener() {
                            @Override
                            public void sureOnclick(NormalDialog dialog) {
                                // Starting an activity from the application context rather than an
                                // activity requires FLAG_ACTIVITY_NEW_TASK.
                                Intent intent = new Intent(App.Companion.getAppContext(), FaceHomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.Companion.getAppContext().startActivity(intent);
                                normalDialog.dismiss();
                            }

                            @Override
                            public void cancelOnclick(NormalDialog dialog) {
                                normalDialog.dismiss();

                            }

                            @Override
                            public void onDismiss() {

                            }
                        }, 0f).show();
                        return;
                    } else {
                        // Passes the checked rows as "data", the last computed total as "price",
                        // and the summed freight as "yun"; for example, freights 5 and 8 give
                        // 13.0.
                        if (adapter.getCheckList().size() > 0) {
                            Intent intent = new Intent(getActivity(), OrderCommitActivity.class);
                            intent.putExtra("data", getCommitDataList(adapter.getCheckList()));
                            intent.putExtra("price", sum);
                            float sum_yun = 0;
                            for (int i = 0; i < getCommitDataList(adapter.getCheckList()).size(); i++) {
                                sum_yun = (float) (sum_yun + getCommitDataList(adapter.getCheckList()).get(i).getFreight());
                            }
                            intent.putExtra("yun", sum_yun);
                            startActivityForResult(intent, 10004);
                        }
                    }
                
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
