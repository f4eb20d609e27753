/*
 * Shows an order confirmation screen for the goods passed in the intent, lets the user pick a
 * delivery address and optionally spend wallet balance, then creates the order on the server and
 * opens the pay screen. onCreate starts two queries: the address list, which fills the address
 * block and sets hasAddress, and the wallet balance, whose callback attaches the wallet checkbox
 * listener and the buy listener. Buy checks hasAddress, then getOrder picks the cart or
 * single-item endpoint and adds storedValue only while isWallet is set. Results from the address
 * picker (10001) and the pay screen (10002) come back through onActivityResult, which reloads the
 * address or closes this screen with a result.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseDataBean;
import com.lorreto.newfuxiyun.ui.my.activity.EquityBean;
import com.lorreto.newfuxiyun.ui.my.activity.ProductOrderActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.CommitListAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopAddressListBean;
import com.lorreto.newfuxiyun.ui.shop.bean.commitBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCommitActivity extends AppCompatActivity {

    private RecyclerView order_rv;
    private TextView tv_buy, price_total;
    View ll_toWallet;
    private TextView tv_wallet;
    private CheckBox check_3;
    private ImageView iv_check;
    private TextView tv_yun, tv_total, tv_price, tv_host, tv_name, tv6;
    /**
     * address_has and address_hasnt are shown one at a time: the first holds the chosen address,
     * the second stays visible until an address is found and opens the picker when tapped.
     */
    View address_has;
    View address_hasnt;

    /**
     * Sent as addressId with either order request; set from the default address, a picker result,
     * or searchAddress.
     */
    private String address_id;
    private CommitListAdapter adapter;
    /**
     * Items from the "data" extra; the adapter's count callback writes new counts back into these
     * same objects, so getOrder4One sends the edited count.
     */
    private List<commitBean> list;
    /**
     * Goods total and freight from the intent; price is not updated after onCreate, so the wallet
     * cap and the wallet total use the original amount even after counts change.
     */
    private double yun,price;
    private float price_num = 1.0F;
    // 购物车id拼接
    private StringBuilder orderList;

    // 钱包当前的余额
    private Double price_wallet;

    //是否用钱包
    private boolean isWallet;
    private boolean hasAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_order);
        address_hasnt = findViewById(R.id.address_hasnt);
        address_has = findViewById(R.id.address_has);
        // Hidden until an address is found by SearchDefaultAddress or searchAddress.
        address_has.setVisibility(View.GONE);
        order_rv = findViewById(R.id.order_rv);
        tv_buy = findViewById(R.id.tv_buy);
        ll_toWallet = findViewById(R.id.ll_toWallet);
        tv_wallet = findViewById(R.id.tv_wallet);
        check_3 = findViewById(R.id.check_3);
        tv_price = findViewById(R.id.tv_price);
        tv_yun = findViewById(R.id.tv_yun);
        tv_total = findViewById(R.id.tv_total);
        tv_host = findViewById(R.id.tv_street);
        tv_name = findViewById(R.id.tv_name);
        price_total = findViewById(R.id.price_total);
        iv_check = findViewById(R.id.iv6);
        tv6 = findViewById(R.id.tv6);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Taps alternate the checkbox: click_count starts at -1, so the first tap makes it 0
        // (even) and selects, and the second makes it 1 and clears; buy is clickable only while
        // selected.
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_count++;
                if(click_count % 2 == 0){
                    iv_check.setBackgroundResource(R.mipmap.frame_selected);
                    isChecked = true;
                }else{
                    iv_check.setBackgroundResource(R.mipmap.frame_normal);
                    isChecked = false;
                }
                tv_buy.setClickable(isChecked);
            }
        });
        // Both requests start here; their callbacks attach the buy and wallet listeners, so buy
        // does nothing until the balance query answers.
        SearchDefaultAddress();
        getData2();

        // The order views and the adapter are filled only when the "data" extra is present.
        if(getIntent().getSerializableExtra("data")!=null){
            list = (List<commitBean>) getIntent().getSerializableExtra("data");
            price = getIntent().getDoubleExtra("price",0);
            // Freight is read as a float extra and widened to double.
            yun = getIntent().getFloatExtra("yun",0);
            adapter = new CommitListAdapter(getApplicationContext());
            adapter.setDatas(list);
            // The adapter reports one count per item in list order; each count is stored into its
            // item and the line totals are summed, so items at 10.0×2 and 5.5×1 with freight 5
            // show "￥ 30.5". Only price_total changes; tv_price and tv_total keep the intent
            // values.
            adapter.setDataobserve((integers) -> {
                sum = 0;
                for(int i = 0;i<integers.size();i++){
                    list.get(i).setGoodCount(integers.get(i));
                    sum += (list.get(i).getCurrentPrice()*integers.get(i));
                }
                price_total.setText("￥ "+price2String(sum+yun));
            });
            tv_price.setText("￥ "+price2String(price));
            tv_yun.setText("￥ "+price2String(yun));
            tv_total.setText("￥ "+price2String(price+yun));
            price_total.setText("￥ "+price2String(price+yun));
            order_rv.setAdapter(adapter);
        }
    }
    /**
     * At most two decimals with no trailing zeros: 35.0 gives "35", 12.5 gives "12.5", and 9.999
     * rounds to "10".
     */
    private String price2String(double num){
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(num);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from the pay screen, makes buy tappable again,
        // unless the user has unticked the checkbox.
        if(tv_buy != null)
            tv_buy.setClickable(click_count < 0 || isChecked);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void SearchDefaultAddress() {
        Map map = new HashMap();
        // The user id is the stored login value, with an empty string sent if nothing is stored.
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("commodity/address/list", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Gson gson = new Gson();
                Logger.i("查询收货地址：" + data);
                try{

                    ShopAddressListBean bean = gson.fromJson(data,ShopAddressListBean.class);
                    // Only result code "00000000" updates the view; any other code, or a parse
                    // error caught below, leaves the previous address state.
                    if(bean.getResultCode().equals("00000000")){
                        address_has.setVisibility(View.GONE);
                        address_hasnt.setVisibility(View.VISIBLE);
                        // hasAddress is cleared until a default address is found. Buy checks this
                        // flag before ordering.
                        hasAddress = false;
                        if(bean.getData().size() == 0){
                            hasAddress = false;
                        }
                        // The first item with isDefault 1 is shown and the callback returns, so
                        // the no-address listener is attached only when no default exists.
                        for(int i = 0;i<bean.getData().size();i++){
                            if(bean.getData().get(i).getIsDefault() == 1){
                                tv_host.setText(bean.getData().get(i).getCity()+bean.getData().get(i).getDetailAddress());
                                tv_name.setText(bean.getData().get(i).getName()+"   "+bean.getData().get(i).getTel());
                                address_id = bean.getData().get(i).getAddressId();
                                address_has.setOnClickListener(view->startActivityForResult(getI(address_id),10001));
                                address_has.setVisibility(View.VISIBLE);
                                address_hasnt.setVisibility(View.GONE);
                                hasAddress = true;
                                return;
                            }
                        }
                        // Opens the picker with no id; its result arrives as request 10001.
                        address_hasnt.setOnClickListener(view-> startActivityForResult(new Intent(OrderCommitActivity.this,SelectOrderHostActivity.class),10001));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void getData2() {
        Map map = new HashMap();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("card/equity-wallet/balance", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                if (isSuccess) {
                    try {
                        EquityBean bean = new Gson().fromJson(data, EquityBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            try {
                                // The balance is capped at the order total so the label and
                                // storedValue never exceed what is owed: a balance of 50 with
                                // price 30 and freight 5 becomes 35.0.
                                price_wallet = bean.getData().getStoredValueWallet().getBalance();
                                if(price+yun<=price_wallet){
                                    price_wallet = price+yun;
                                }
                                String str = "使用钱包余额"+price_wallet+"元";
                                SpannableString spannableString = new SpannableString(str);
                                //设置文字颜色
                                ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(getResources()
                                        .getColor(R.color.text_blue2));
                                // The colour span covers the amount plus 元, found by searching the
                                // label for the same Double text, for example "35.0元".
                                int index = str.indexOf(price_wallet.toString()+"元");
                                spannableString.setSpan(foregroundColorSpan3,index,index+(price_wallet+"元").toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_wallet.setText(spannableString);
                                // The wallet row is shown only when there is a positive amount to
                                // use.
                                if(price_wallet>0){
                                    ll_toWallet.setVisibility(View.VISIBLE);
                                }else{
                                    ll_toWallet.setVisibility(View.GONE);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // This listener is attached only after the balance query returns
                            // "00000000". Until then, toggling the wallet does nothing.
                            check_3.setOnCheckedChangeListener((compoundButton, b) -> {
                                isWallet = b;
                                if(isWallet){
                                    // The total with the wallet applied uses the price passed in,
                                    // not the adapter's recalculated sum. It never goes below
                                    // zero. For example, 30 + 5 - 35 gives "0".
                                    price_total.setText("￥ "+price2String(price+yun-price_wallet>0? price+yun-price_wallet :0.0));
                                }else{
                                    price_total.setText("￥ "+price2String(price+yun));
                                }
                            });

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The buy listener is attached once the balance query returns, whatever its result.
                tv_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without an address the order is not sent and a toast asks the user to
                        // add one.
                        if(!hasAddress){
                            Toast.makeText(getApplicationContext(),"请添加一个收货地址",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Buy is disabled while the request is in flight and enabled again in the
                        // response callback.
                        tv_buy.setClickable(false);
                        getOrder();
                    }
                });
            }
        });
    }

    private void getOrder() {
        // A cart id of "0" on the first item routes to the single-item endpoint, which takes sku,
        // count and goods id instead of cart ids.
        if(list.get(0).getCartId().equals("0")){
            getOrder4One();
        }else{
            orderList = new StringBuilder();
            // Cart ids are joined with a trailing comma, so ids 12 and 15 give "12,15,".
            for(int i = 0;i<list.size();i++){
                orderList.append(list.get(i).getCartId()+",");
            }
            Map map = new HashMap();
            map.put("addressId", address_id);
            map.put("cartIds", orderList.toString());
            // storedValue is sent only while the wallet box is checked, carrying the capped
            // balance as Double text such as "35.0".
            if (isWallet){
                map.put("storedValue",price_wallet.toString());
            }

            HttpUtils.getRequestData4Json("commodity/order/create", new Gson().toJson(map), new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String data) {
                    // Buy is enabled again on every response, including failures and unknown
                    // result codes.
                    tv_buy.setClickable(true);
                    if(isSuccess){
                        Log.i("TTTA","订单号获取："+data);
                        BaseDataBean bean = new Gson().fromJson(data,BaseDataBean.class);

                        // Code "00000000" carries the order id in data and leads to the pay
                        // screen; code "00000001" shows the success toast and returns RESULT_OK
                        // without opening the pay screen.
                        if(bean.getResultCode().equals("00000000")) {
                            try {
                                // The package lookup only tests that it is installed; if it is
                                // missing, NameNotFoundException skips the pay screen and a toast
                                // asks the user to install or update it.
                                getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
                                Intent intent = new Intent(OrderCommitActivity.this, WXPayEntryActivity.class);
                                intent.putExtra("id", bean.getData());
                                // The pay result comes back as request 10002 in onActivityResult.
                                startActivityForResult(intent,10002);
                                tv_buy.setClickable(true);
                            } catch (PackageManager.NameNotFoundException e) {
                                Toast.makeText(OrderCommitActivity.this,"您未安装最新版本微信，不支持微信支付，请安装或升级微信版本",Toast.LENGTH_SHORT).show();
                                tv_buy.setClickable(true);
                            }
                        }else if(bean.getResultCode().equals("00000001")){
                            Toast.makeText(OrderCommitActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
            });
        }

    }

    /**
     * Same flow as the cart branch of getOrder but for a single item: only list.get(0) is sent,
     * with its current count and the user id.
     */
    private void getOrder4One() {
        orderList = new StringBuilder();
        for(int i = 0;i<list.size();i++){
            orderList.append(list.get(i).getCartId()+",");
        }
        Map map = new HashMap();
        map.put("addressId", address_id);
        map.put("specsIds", list.get(0).getSkuId());
        // This count may have been edited through the adapter callback set in onCreate.
        map.put("sum", list.get(0).getGoodCount());
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("commodityId", list.get(0).getGoodId());
        if (isWallet){
            map.put("storedValue",price_wallet.toString());
        }
        HttpUtils.getRequestData4Json("commodity/order/create/now", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                tv_buy.setClickable(true);
                if(isSuccess){
                    Log.i("TTTA","订单号单个获取："+data);
                    BaseDataBean bean = new Gson().fromJson(data,BaseDataBean.class);
                    if(bean.getResultCode().equals("00000000")) {
                        try {
                            getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
                            Intent intent = new Intent(OrderCommitActivity.this, WXPayEntryActivity.class);
                            intent.putExtra("id", bean.getData());
                            startActivityForResult(intent,10002);
                            tv_buy.setClickable(true);
                        } catch (PackageManager.NameNotFoundException e) {
                            Toast.makeText(OrderCommitActivity.this,"您未安装最新版本微信，不支持微信支付，请安装或升级微信版本",Toast.LENGTH_SHORT).show();
                            tv_buy.setClickable(true);
                        }
                    }else if(bean.getResultCode().equals("00000001")){
                        Toast.makeText(OrderCommitActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Picker intent carrying the current address id as extra "id"; its result returns as request
     * 10001.
     */
    private Intent getI(String id) {
        Intent intent = new Intent(this, SelectOrderHostActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 is the address picker: RESULT_OK carries the picked id in "result_id", and
        // any other result reloads the default address.
        if(requestCode == 10001){
            if(resultCode == RESULT_OK){
                searchAddress(data.getStringExtra("result_id"));
            }else{
                SearchDefaultAddress();
            }

        }else if(requestCode == 10002){
            // Request 10002 is the pay screen: RESULT_OK is passed up and the screen closes;
            // result codes 10000 and 0 both set 12345, open the order list and close; any other
            // code leaves this screen open.
            if(resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }else if(resultCode == 10000){
                setResult(12345);
                startActivity(new Intent(OrderCommitActivity.this, ProductOrderActivity.class));
                finish();
            }else if(resultCode == 0){
                setResult(12345);
                startActivity(new Intent(OrderCommitActivity.this, ProductOrderActivity.class));
                finish();
            }

        }
    }

    /**
     * A value of -1 means the checkbox was never tapped, which onResume treats as selected.
     */
    int click_count = -1;
    /**
     * Current checkbox state, read by onResume to decide whether buy is clickable.
     */
    private Boolean isChecked = false;

    /**
     * Reloads the address list and shows the entry whose id matches; address_id is set before the
     * query, so it holds the picked id even if the response fails.
     */
    private void searchAddress(String id) {
        address_id =id;
        Map map = new HashMap();
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("commodity/address/list", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Gson gson = new Gson();
                Logger.i("查询收货地址：" + data);
                try{

                    ShopAddressListBean bean = gson.fromJson(data,ShopAddressListBean.class);
                    if(bean.getResultCode().equals("00000000")){
                        address_has.setVisibility(View.GONE);
                        address_hasnt.setVisibility(View.VISIBLE);
                        // An empty list clears hasAddress and lets the no-address block open the
                        // picker.
                        if(bean.getData().size() == 0){
                            hasAddress = false;
                            address_hasnt.setOnClickListener(view-> startActivityForResult(new Intent(OrderCommitActivity.this,SelectOrderHostActivity.class),10001));
                            return;
                        }
                        // The loop does not stop on a match; if no entry matches, the no-address
                        // block stays visible and hasAddress keeps its previous value.
                        for(int i = 0;i<bean.getData().size();i++){
                            if(bean.getData().get(i).getAddressId().equals(id)){
                                tv_host.setText(bean.getData().get(i).getCity()+bean.getData().get(i).getDetailAddress());
                                tv_name.setText(bean.getData().get(i).getName()+"   "+bean.getData().get(i).getTel());
                                address_id = bean.getData().get(i).getAddressId();
                                address_has.setOnClickListener(view->startActivityForResult(getI(address_id),10001));
                                address_has.setVisibility(View.VISIBLE);
                                address_hasnt.setVisibility(View.GONE);
                                hasAddress = true;
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Latest adapter total of count times current price, reset to zero on every count change.
     */
    double sum;
    int count = 0;
}
