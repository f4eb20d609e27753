/*
 * Lists the commodities for the category name passed in the intent extra "name", loading the first
 * 20 search results in a chosen order. Three text tabs and four arrow icons each call
 * getData4Content with a "field:digit" order string. They also recolor the tabs so that only the
 * active one uses title_color. Each successful response replaces the adapter, and a click opens
 * ShopDetailActivity with that item's commodity id. Other controls open the cart, scroll to the
 * top, or close the screen.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.adapter.ShopItemAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopSortCotentBean;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class ShopItemActivity extends AppCompatActivity {
    private View close;
    /**
     * Read from the intent, then used both as the title and as the search filter. When it is null
     * or empty, the search is empty.
     */
    private String name;
    private TextView tv_title, check_tuijian, check_xiaoliang, check_jiage;
    private RecyclerView rv;
    /**
     * Replaced with a new instance on every response that carries the expected result code.
     */
    ShopItemAdapter adapter;
    private View view2;
    private View icon_car;
    /**
     * Each arrow pair marks its chosen direction: the tapped arrow gets the plain drawable and its
     * partner gets the "2" variant.
     */
    private ImageView iv_sale_toup, iv_sale_tolow, iv_price_toup, iv_price_tolow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_item);
        close = findViewById(R.id.close);
        check_tuijian = findViewById(R.id.check_tuijian);
        check_xiaoliang = findViewById(R.id.check_xiaoliang);
        check_jiage = findViewById(R.id.check_jiage);
        icon_car = findViewById(R.id.icon_car);
        name = getIntent().getStringExtra("name");
        iv_sale_toup = findViewById(R.id.iv_sale_toup);
        iv_sale_tolow = findViewById(R.id.iv_sale_tolow);
        iv_price_toup = findViewById(R.id.iv_price_toup);
        iv_price_tolow = findViewById(R.id.iv_price_tolow);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(name);
        // The up arrow sends digit 1 and the down arrow sends digit 0. The price arrows follow the
        // same pattern.
        iv_sale_toup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sale_toup.setImageResource(R.mipmap.icon_search_toup);
                iv_sale_tolow.setImageResource(R.mipmap.icon_search_tolow2);
                // The tab colors change at once, but the list changes only when the asynchronous
                // response arrives.
                getData4Content("sales:1");
                check_xiaoliang.setTextColor(getResources().getColor(R.color.title_color));
                check_tuijian.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                check_jiage.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            }
        });
        iv_sale_tolow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sale_toup.setImageResource(R.mipmap.icon_search_toup2);
                iv_sale_tolow.setImageResource(R.mipmap.icon_search_tolow);
                getData4Content("sales:0");
                check_xiaoliang.setTextColor(getResources().getColor(R.color.title_color));
                check_tuijian.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                check_jiage.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            }
        });
        iv_price_toup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_price_toup.setImageResource(R.mipmap.icon_search_toup);
                iv_price_tolow.setImageResource(R.mipmap.icon_search_tolow2);
                getData4Content("price:1");
                check_jiage.setTextColor(getResources().getColor(R.color.title_color));
                check_tuijian.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                check_xiaoliang.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            }
        });
        iv_price_tolow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_price_toup.setImageResource(R.mipmap.icon_search_toup2);
                iv_price_tolow.setImageResource(R.mipmap.icon_search_tolow);
                getData4Content("price:0");
                check_jiage.setTextColor(getResources().getColor(R.color.title_color));
                check_tuijian.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                check_xiaoliang.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            }
        });
        icon_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShopItemActivity.this, TruthShopCarActivity.class));
            }
        });
        rv = findViewById(R.id.rv);
        view2 = findViewById(R.id.view2);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast works because GridLayoutManager extends LinearLayoutManager. Offset 0
                // puts the first item flush with the top.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) rv.getLayoutManager());
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopItemActivity.this.finish();
            }
        });
        // Requests "createAt:1" without touching any arrow icon, so the arrows keep whatever state
        // they last showed.
        check_tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData4Content("createAt:1");
                check_tuijian.setTextColor(getResources().getColor(R.color.title_color));
                check_xiaoliang.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                check_jiage.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            }
        });
        // Same request and icon state as tapping the down sales arrow. The price arrows are left
        // as they were.
        check_xiaoliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_sale_toup.setImageResource(R.mipmap.icon_search_toup2);
                iv_sale_tolow.setImageResource(R.mipmap.icon_search_tolow);
                getData4Content("sales:0");
                check_xiaoliang.setTextColor(getResources().getColor(R.color.title_color));
                check_tuijian.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                check_jiage.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            }
        });
        // Same request and icon state as tapping the down price arrow. The sales arrows are left
        // as they were.
        check_jiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_price_toup.setImageResource(R.mipmap.icon_search_toup2);
                iv_price_tolow.setImageResource(R.mipmap.icon_search_tolow);
                getData4Content("price:0");
                check_jiage.setTextColor(getResources().getColor(R.color.title_color));
                check_tuijian.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                check_xiaoliang.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
            }
        });
        // The first load uses the same order string as the check_tuijian tab.
        getData4Content("createAt:1");
    }


    /**
     * all becomes pageOrder, for example "price:0". The request always asks for page 1 with 20
     * rows; no later page is requested here.
     */
    private void getData4Content(String all) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageOrder", all);
        // The literal 推荐 means no filter. Any other non-empty name is wrapped, so "Tea" gives
        // "commodityName(Tea)".
        if ("推荐".equals(name)) {
            map.put("search", "");
        } else {
            map.put("search", !TextUtils.isEmpty(name) ? "commodityName(" + name + ")" : "");
        }
        map.put("pageRows", 20);

        HttpUtils.getRequestData4post("commodity/commodity/search", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String result) {
                Logger.i("分类查询内容:" + result);
                // Parsed even when isSuccess is false. A parse failure or a missing field ends in the
                // catch and leaves the current list as it is.
                try {
                    ShopSortCotentBean bean = new Gson().fromJson(result, ShopSortCotentBean.class);
                    // A null result code throws inside the try and is caught, just like a parse
                    // error, and the shown list stays unchanged.
                    if (bean.getResultCode().equals("00000000")) {
                        // A new adapter restarts the list at its first item, and the old click
                        // listener goes away with the old adapter.
                        adapter = new ShopItemAdapter(ShopItemActivity.this);
                        adapter.setContent(bean.getData().getPageDataList());
                        rv.setAdapter(adapter);
                        adapter.setOnClickListener(new ShopItemAdapter.OnClickListener() {


                            @Override
                            public void onClick(View view, int position) {
                                Intent intent = new Intent(ShopItemActivity.this, ShopDetailActivity.class);
                                // Looks up the position in the bean captured from this same
                                // response, which is the list this adapter was given.
                                intent.putExtra("id", bean.getData().getPageDataList().get(position).getCommodityId());
                                startActivity(intent);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
