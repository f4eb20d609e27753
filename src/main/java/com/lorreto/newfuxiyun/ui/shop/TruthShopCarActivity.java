/*
 * Shows the user's shopping cart: the user can select rows, see the selection's total, delete
 * rows, pick new specs for a row and send the selection to checkout. getData loads the cart and,
 * after each load, attaches the row click, the selection observer and the delete and checkout
 * buttons to that page. deleteData, ReBuy and a return from checkout all call getData again to
 * refresh it. Selected positions from the adapter index both dataListBeans and the adapter's count
 * list, and getCommitDataList turns them into commitBean items. Tapping a row fetches the product
 * detail and opens a bottom dialog whose spec and quantity choices ReBuy writes back; onPause
 * pushes each row's quantity through changeCount.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TruthShopCarActivity extends Activity {
    private RecyclerView car_rv;
    private CheckBox check_all;
    private TextView tv_buy, tv_delete, price_total;
    TruthCarListAdapter adapter;
    /**
     * Decides whether unchecking the select-all box clears every row; the selection observer sets
     * it before changing the box, so an uncheck caused by one row being deselected leaves the
     * other rows selected.
     */
    private boolean isClick;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each load, so the adapter
     * keeps the same list instance.
     */
    private List<ShopCarBean.DataBean.PageDataListBean> list;
    TextView decreaseButton, increaseButton, numberPicker;
    private TextView tv_car, tv1, tv4, tv_price;
    private Edialog contentDialog;
    View v;
    private ImageView iv_icon, icon_close;
    private RecyclerView color_rv, sku_rv;
    /**
     * Prices of the currently chosen spec in the first and second spec group of the rebuy dialog;
     * the dialog shows the lower of the two.
     */
    private double prices1, prices2;
    /**
     * Spec ids chosen in the first and second group; sku2 is null when the product has only one
     * group, and ReBuy then sends sku1 alone.
     */
    private String sku1, sku2;
    private String carcount = "1";
    private String coverUrl;
    /**
     * Selection totals recomputed by the selection observer; sum is also passed to checkout as the
     * price.
     */
    double sum;
    int count = 0;
    NormalDialog normalDialog;
    /**
     * Rows from the last successful load; onPause and getCommitDataList index it by row position,
     * and it stays null until a load succeeds.
     */
    List<ShopCarBean.DataBean.PageDataListBean> dataListBeans;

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
        tv_buy = findViewById(R.id.tv_buy);
        tv_delete = findViewById(R.id.tv_delete);
        //总金额
        price_total = findViewById(R.id.price_total);
        list = new ArrayList<>();
        // The click listener and the observer below keep isClick in step so that a user's tap on a
        // fully checked box clears every row.
        check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
            }
        });
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking selects every row through the adapter, whether the user or the observer
                // checked it.
                if (isChecked) {
                    adapter.AllCheck();
                } else {
                    if (isClick) {
                        adapter.AllCheckRemove();
                    }
                }
            }
        });
        if (adapter == null) {
            adapter = new TruthCarListAdapter(this);
        }
        adapter.setDatas(list);
        car_rv.setAdapter(adapter);
        // The list is empty until the request returns, so the adapter is attached first and filled
        // later.
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the first page of up to 10 rows is requested, and no later page is ever asked for.
        map.put("pageIndex", 1);
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("pageRows", 10);
        HttpUtils.getRequestData4post("commodity/shoppingCart/list", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSucc, String response) {
                Log.i("TTTA", "购物车：" + response);
                try {
                    ShopCarBean bean = new Gson().fromJson(response, ShopCarBean.class);
                    // Delete is re-enabled once the reply parses, even when the result code is not
                    // the success code.
                    tv_delete.setClickable(true);
                    // Only this result code replaces the list; any other code keeps the old rows
                    // and the old listeners.
                    if (bean.getResultCode().equals("00000000")) {
                        dataListBeans = bean.getData().getPageDataList();
                        // Clearing and refilling the same list, rather than swapping it, keeps the
                        // reference the adapter already holds valid.
                        list.clear();
                        list.addAll(dataListBeans);
                        adapter.setDatas(list);
                        adapter.notifyDataSetChanged();
                        adapter.onDataChange();
                        // The listeners are set again on every load so that they capture this
                        // bean; a row position therefore maps to the freshly loaded page.
                        adapter.setOnItemClick(new TruthCarListAdapter.OnItemClick() {
                            @Override
                            public void OnClick(View view, int pos) {
                                //这里一要点击时要查询一下详情
                                getData(bean.getData().getPageDataList().get(pos).getCartId(), bean.getData().getPageDataList().get(pos).getCommodityId());
                            }
                        });
                        adapter.setDataobserve(values -> {
                            // The box is checked only when every loaded row is selected and the
                            // page is not empty; an empty cart always leaves it unchecked.
                            if (adapter.getCheckList().size() == bean.getData().getPageDataList().size() && bean.getData().getPageDataList().size() != 0) {
                                isClick = true;
                                check_all.setChecked(true);
                            } else {
                                isClick = false;
                                check_all.setChecked(false);
                            }
                            //选中的计算
                            sum = 0;
                            count = 0;
                            // Each entry of values is multiplied by the price of the row at the
                            // same position and also added to the item count. For example, prices
                            // 9.9 and 5 with values 2 and 0 give sum 19.8 and count 2.
                            for (int i = 0; i < values.size(); i++) {
                                int data = values.get(i);
                                sum += bean.getData().getPageDataList().get(i).getPrice() * data;
                                count += values.get(i);
                            }
                            // The "#.##" pattern keeps at most two decimals and drops trailing
                            // zeros, so 19.80 shows as "19.8" and 5.0 as "5".
                            DecimalFormat decimalFormat = new DecimalFormat("#.##");
                            tv_buy.setText("结算(" + count + ")");
                            String format = decimalFormat.format(sum);
                            price_total.setText("￥ " + format);
                        });
                        tv_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUser_2();
                            }
                        });
                        tv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With nothing selected the tap does nothing. Otherwise delete
                                // stays disabled until the reload or a failure re-enables it,
                                // which blocks repeated taps during the request.
                                if (adapter.getCheckList().size() > 0) {
                                    tv_delete.setClickable(false);
                                    StringBuilder data_id = new StringBuilder();
                                    ArrayList<commitBean> commitDataList = getCommitDataList(adapter.getCheckList());
                                    for (int i = 0; i < getCommitDataList(adapter.getCheckList()).size(); i++) {
                                        // Every id is followed by a comma, so cart ids A and B are
                                        // sent as "A,B,".
                                        data_id.append(commitDataList.get(i).getCartId() + ",");
                                    }
                                    deleteData(data_id.toString());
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

    private void getUser_2() {
        // Checkout first asks whether the logged-in account has verified its real name; the
        // reply's success flag decides the branch.
        HttpUtils.getRequestData4get("account/t-personal-user-cer/v1/real?username=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), new onJsonBack() {
            @Override
            public void onBack(boolean isSucc, String response) {
                Logger.i("用户实名：" + response);
                if (isSucc) {
                    // A verified user with no rows selected gets no response at all.
                    if (adapter.getCheckList().size() > 0) {
                        Intent intent = new Intent(TruthShopCarActivity.this, OrderCommitActivity.class);
                        intent.putExtra("data", getCommitDataList(adapter.getCheckList()));
                        intent.putExtra("price", sum);
                        // Freight is summed as a float over the selected rows: freights 6 and 0
                        // give 6.0, passed as "yun" beside the item list and the price total.
                        float yun2 = 0;
                        for (int i = 0; i < getCommitDataList(adapter.getCheckList()).size(); i++) {
                            yun2 += getCommitDataList(adapter.getCheckList()).get(i).getFreight();
                        }
                        intent.putExtra("yun", yun2);
                        // Request code 10004 is matched in onActivityResult so that the cart
                        // reloads after checkout returns.
                        startActivityForResult(intent, 10004);
                    }
                } else {
                    normalDialog = new NormalDialog(TruthShopCarActivity.this);
                    normalDialog.init("请先实名", "取消", "去实名", 0, new NormalDialog.DialogOnClickListener() {
                        @Override
                        public void sureOnclick(NormalDialog dialog) {
                            // The app context is used here, and starting an activity from a
                            // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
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
                    }, 0.0f).show();
                }
            }
        });
    }

    /**
     * Takes the comma-joined cart ids built by the delete button.
     */
    private void deleteData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cartIds", id);
        HttpUtils.getRequestData4post("commodity/shoppingCart/delete", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSucc, String response) {
                Log.i("TTTA", "删除购物车：" + response);
                // On success the reload re-enables delete through getData; on failure delete is
                // re-enabled here so that the user can try again.
                if (isSucc) {
                    getData();
                } else {
                    tv_delete.setClickable(true);
                }
            }
        });
    }

    /**
     * Overloads the cart loader and fetches one product's detail for the rebuy dialog. The cart id
     * is carried through the closure into createDialog.
     */
    private void getData(String carId, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityId", id);
        HttpUtils.getRequestData4post("commodity/commodity/detail", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSucc, String response) {
                Log.i("TTTA", "购物车重新购买查询：" + response);
                // A failed request shows no dialog.
                if (isSucc) {
                    createDialog(carId, new Gson().fromJson(response, ShopDetailUseBean.class).getData());
                }
            }
        });
    }

    /**
     * The dialog object is created once and reused; its content view is inflated again on each
     * call, and the widget fields are rebound to the new views.
     */
    private void createDialog(String car_Id, ShopDetailUseBean.DataBean dataBean) {
        if (contentDialog == null) {
            contentDialog = new Edialog(TruthShopCarActivity.this);
        }
        // Without detail data the dialog is shown with whatever content it was last given.
        if (dataBean == null) {
            contentDialog.show();
        } else {
            v = View.inflate(TruthShopCarActivity.this, R.layout.dialog_shop_4rebuy, null);
            Window window = contentDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            color_rv = v.findViewById(R.id.color_rv);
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
                    // The selected spec ids are sent joined by a comma, in group order.
                    ReBuy(Integer.parseInt(numberPicker.getText().toString()), car_Id, sku2 == null ? sku1 : sku1 + "," + sku2);
                }
            });
            tv1.setText(dataBean.getCommodityName());
            // The cover image is the first product picture's url.
            coverUrl = dataBean.getCommodityPics().get(0).getViewUrl();
            List<String> specs1 = new ArrayList<>();
            // Labels of the first spec group fill the two-column grid; its first entry is the
            // default selection for price and id.
            for (int i = 0; i < dataBean.getSpecsResponses().get(0).getCommoditySpecs().size(); i++) {
                specs1.add(dataBean.getSpecsResponses().get(0).getCommoditySpecs().get(i).getSpecsContent());
            }
            prices1 = dataBean.getSpecsResponses().get(0).getCommoditySpecs().get(0).getPrice();
            sku1 = dataBean.getSpecsResponses().get(0).getCommoditySpecs().get(0).getSpecsId();
            tv_price.setText("￥ " + prices1);
            List<String> specs2 = new ArrayList<>();
            if (dataBean.getSpecsResponses().size() > 1) {
                for (int i = 0; i < dataBean.getSpecsResponses().get(1).getCommoditySpecs().size(); i++) {
                    specs2.add(dataBean.getSpecsResponses().get(1).getCommoditySpecs().get(i).getSpecsContent());
                }
                prices2 = dataBean.getSpecsResponses().get(1).getCommoditySpecs().get(0).getPrice();
                sku2 = dataBean.getSpecsResponses().get(1).getCommoditySpecs().get(0).getSpecsId();
                // With two groups the displayed price is the lower of the two chosen prices: 12
                // and 8 show "￥ 8.0", since a double concatenated into the text keeps its ".0".
                tv_price.setText("￥ " + (prices1 <= prices2 ? prices1 : prices2));
            } else {
                tv4.setVisibility(View.GONE);
                // Clearing sku2 keeps a second-group id from an earlier dialog out of this
                // product's request.
                sku2 = null;
                color_rv.setVisibility(View.GONE);
            }
            // The grids, cover image and spec listeners are set up only when the first group has
            // entries.
            if (specs1.size() != 0) {
                // The quantity text resets because the layout is freshly inflated, and carcount is
                // reset to match.
                carcount = "1";
                GridLayoutManager manager = new GridLayoutManager(TruthShopCarActivity.this, 2);
                GridLayoutManager manager1 = new GridLayoutManager(TruthShopCarActivity.this, 4);
                GoodsSkuAdapter adapter = new GoodsSkuAdapter(TruthShopCarActivity.this, specs1);
                // The second group's labels go in a four-column grid; the list is empty when the
                // product has only one group.
                GoodsSkuAdapter adapter1 = new GoodsSkuAdapter(TruthShopCarActivity.this, specs2);
                sku_rv.setLayoutManager(manager);
                sku_rv.setAdapter(adapter);
                color_rv.setLayoutManager(manager1);
                color_rv.setAdapter(adapter1);
                Glide.with(TruthShopCarActivity.this).load(coverUrl).into(iv_icon);
                adapter.setOnSkuClick(new GoodsSkuAdapter.ShopSkuListAdapter() {
                    @Override
                    public void onItemClick(int index) {
                        // A first-group tap updates the highlight, the price and the id; the
                        // displayed price changes only when a second group exists to compare
                        // against.
                        adapter.changeSelect(index);
                        prices1 = dataBean.getSpecsResponses().get(0).getCommoditySpecs().get(index).getPrice();
                        sku1 = dataBean.getSpecsResponses().get(0).getCommoditySpecs().get(index).getSpecsId();
                        if (dataBean.getSpecsResponses().size() > 1) {
                            tv_price.setText("￥ " + (prices1 <= prices2 ? prices1 : prices2));
                        }
                    }
                });
                adapter1.setOnSkuClick(new GoodsSkuAdapter.ShopSkuListAdapter() {
                    @Override
                    public void onItemClick(int index) {
                        // A second-group tap updates its price and id before moving the highlight.
                        prices2 = dataBean.getSpecsResponses().get(1).getCommoditySpecs().get(index).getPrice();
                        sku2 = dataBean.getSpecsResponses().get(1).getCommoditySpecs().get(index).getSpecsId();
                        if (dataBean.getSpecsResponses().size() > 1) {
                            tv_price.setText("￥ " + (prices1 <= prices2 ? prices1 : prices2));
                        }
                        adapter1.changeSelect(index);
                    }
                });
            }
            decreaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity never goes below 1; the minus button does nothing at 1.
                    if (Integer.parseInt(numberPicker.getText().toString()) <= 1) {
                        return;
                    }
                    numberPicker.setText("" + (Integer.parseInt(numberPicker.getText().toString()) - 1));
                    carcount = numberPicker.getText().toString();
                }
            });
            increaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plus button sets no upper bound on the quantity.
                    numberPicker.setText("" + (Integer.parseInt(numberPicker.getText().toString()) + 1));
                    carcount = numberPicker.getText().toString();
                }
            });
            contentDialog.setContentView(v);
            contentDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and the custom code 12345 from checkout clear the select-all box and
        // reload the cart; other results leave the cart as it is.
        if (requestCode == 10004) {
            if (resultCode == RESULT_OK) {
                check_all.setChecked(false);
                getData();
            } else if (resultCode == 12345) {
                check_all.setChecked(false);
                getData();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //进入后台，修改数量
        Map<Integer, String> countmap = adapter.getCountmap();
        List<Float> countList = new ArrayList<>();
        for (String check : countmap.values()) {
            Log.i("TTTA", "check:" + check);
            countList.add(Float.parseFloat(check));
        }
        try {
            if (dataListBeans != null) {
                // Rows with an empty spec id string are skipped. The first exception, such as a
                // non-numeric count, ends the loop and leaves the later rows unsent.
                for (int i = 0; i < dataListBeans.size(); i++) {
                    if (!TextUtils.isEmpty(dataListBeans.get(i).getSpecsIds())) {
                        changeCount(countList.get(i), dataListBeans.get(i).getCartId(), dataListBeans.get(i).getSpecsIds().trim());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one row's quantity with its cart id and spec ids. Nothing is done with the reply
     * beyond logging it.
     */
    private void changeCount(float count, String cartId, String skuid) {
        if (TextUtils.isEmpty(skuid)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("sum", count);
        map.put("cartId", cartId);
        map.put("specsIds", skuid);
        HttpUtils.getRequestData4post("commodity/shoppingCart/update", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSucc, String response) {
                Logger.i("购物车，修改数量" + response);
            }
        });
    }

    /**
     * Uses the same update endpoint as changeCount but carries the new spec ids, so the cart row's
     * specs and quantity change together.
     */
    private void ReBuy(int count, String carid, String sku) {
        if (TextUtils.isEmpty(sku)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("sum", count);
        map.put("cartId", carid);
        map.put("specsIds", sku);
        HttpUtils.getRequestData4post("commodity/shoppingCart/update", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSucc, String response) {
                Logger.i("重新购买" + response);
                if (isSucc) {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    // Only the success code reloads the cart and closes the dialog; any other
                    // reply leaves the dialog open.
                    if (bean.getResultCode().equals("00000000")) {
                        getData();
                        if (contentDialog != null) {
                            contentDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Each entry in values is a row position into both dataListBeans and the adapter's count list.
     * The result keeps the order of values, with one commitBean per selected row carrying its id,
     * specs, quantity, price, freight and display fields.
     */
    private ArrayList<commitBean> getCommitDataList(List<Integer> values) {
        ArrayList<commitBean> commitList = new ArrayList<>();
        for (int position : values) {
            commitBean bean = new commitBean();
            bean.setGoodId(dataListBeans.get(position).getCommodityId());
            bean.setSkuId(dataListBeans.get(position).getSpecsIds());
            bean.setGoodCount(adapter.getCountList().get(position));
            bean.setGoodCover(dataListBeans.get(position).getCommodityImage());
            bean.setCartId(dataListBeans.get(position).getCartId());
            bean.setCurrentPrice(dataListBeans.get(position).getPrice());
            bean.setFreight(dataListBeans.get(position).getFreight());
            bean.setGoodTitle(dataListBeans.get(position).getCommodityName());
            bean.setSpecificationDesc(dataListBeans.get(position).getSpecsContents());
            commitList.add(bean);
        }
        return commitList;
    }
}
