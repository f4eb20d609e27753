/*
 * Hosts two cart fragments in a ViewPager kept in step with a TabLayout, and keeps each tab's
 * title showing how many entries that cart holds. Each count is found by paging through its list
 * endpoint ten rows at a time until a page comes back short, summing the rows, then writing the
 * total into the matching tab; a zero total shows the bare title. Each public no-argument call
 * starts a fresh count from page one, independent of any count still running.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CartListBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopCarBean;
import com.lorreto.newfuxiyun.ui.shop.fragment.DataFragment;
import com.lorreto.newfuxiyun.ui.shop.fragment.ProductFragment;
import com.lorreto.newfuxiyun.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The cart: the data-resource cart (DataFragment) and the goods cart (ProductFragment) as two tabs,
 * each titled with the number of entries it holds. "isShop" true opens on the goods tab. The
 * fragments call getCartList() / getData() after deleting entries, and the counts follow.
 */
public class AllCarActivity extends AppCompatActivity {
    private static final String TAG = "购物车";

    private TabLayout tab_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_car);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        tab_layout = findViewById(R.id.tab_layout);
        ViewPager view_page = findViewById(R.id.view_page);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DataFragment());
        fragmentList.add(new ProductFragment());
        view_page.setAdapter(new ViewpagerAdapter(getSupportFragmentManager(), fragmentList));
        tab_layout.addTab(tab_layout.newTab().setText("数据资产"));
        tab_layout.addTab(tab_layout.newTab().setText("实物商品"));
        // The two listeners link the views both ways: a tab tap moves the pager, and a swipe moves
        // the tab selection.
        tab_layout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_page));
        view_page.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        // Index 1 is the goods fragment, matching the order in which fragments and tabs were
        // added.
        if (getIntent().getBooleanExtra("isShop", false)) {
            view_page.setCurrentItem(1);
        }
        getCartList();
        getData();
    }

    /** Counts the data-resource cart (trade/resourceCart/getCartList) into the first tab's title. */
    public void getCartList() {
        getCartList(1, 0);
    }

    /**
     * Recursive paging: each full page of 10 asks for the next page with the running total. For 23
     * entries the pages hold 10, 10 and 3, so the calls run (1,0), (2,10), (3,20) and the title
     * becomes "数据资产(23)"; for exactly 20 entries a third, empty page is fetched and the total
     * stays 20.
     */
    private void getCartList(int pageIndex, int counted) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("pageDataSize", 100);
        map.put("pageIndex", pageIndex);
        map.put("pageOrder", "field1;field2:1");
        map.put("pageRows", 10);
        Api.INSTANCE.getApiService().getCartList(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CartListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CartListBean bean) {
                        // A different result code, missing data or a network error ends the chain
                        // without touching the title, so the tab keeps whatever it showed before.
                        if ("00000000".equals(bean.getResultCode()) && bean.getData() != null && bean.getData().getPageDataList() != null) {
                            int size = bean.getData().getPageDataList().size();
                            // The test against 10 depends on pageRows being 10; the two values
                            // have to change together.
                            if (size == 10) {
                                getCartList(pageIndex + 1, counted + size);
                            } else {
                                setCount(0, "数据资产", counted + size);
                            }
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

    /** Counts the goods cart (commodity/shoppingCart/list) into the second tab's title. */
    public void getData() {
        getData(1, 0);
    }

    private void getData(int pageIndex, int counted) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("pageRows", 10);
        // Same paging scheme as the data cart, but through the project's other HttpUtils with a
        // callback instead of RxJava.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4post("commodity/shoppingCart/list", map, (isSuccess, msg) -> {
            try {
                ShopCarBean bean = new Gson().fromJson(msg, ShopCarBean.class);
                if ("00000000".equals(bean.getResultCode())) {
                    int size = bean.getData().getPageDataList().size();
                    if (size == 10) {
                        getData(pageIndex + 1, counted + size);
                    } else {
                        setCount(1, "实物商品", counted + size);
                    }
                }
            } catch (Exception e) {
                // Reached on a parse failure or missing data such as a null data or list; the tab
                // title is left unchanged.
                e.printStackTrace();
            }
        });
    }

    private void setCount(int tab, String title, int count) {
        TabLayout.Tab t = tab_layout.getTabAt(tab);
        // getTabAt returns null for an index with no tab; a count of 0 gives the bare title, 5
        // gives "实物商品(5)".
        if (t != null) t.setText(count > 0 ? title + "(" + count + ")" : title);
    }
}
