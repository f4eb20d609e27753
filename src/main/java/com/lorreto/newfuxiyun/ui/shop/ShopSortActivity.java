/*
 * Browses goods by category in two panes. onCreate builds the left adapter over the still empty
 * names list, presets its selection from the "position" extra and calls getTab. getTab fills names
 * from the reply and calls select, which highlights the row and posts a search by that name. Each
 * search reply builds a fresh grid adapter. The adapter's selectedPosition is the shared state: it
 * picks the highlighted row and decides which search reply is still wanted.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.adapter.OneTypeAdapter;
import com.lorreto.newfuxiyun.ui.shop.adapter.ShopItemAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopSortBean;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopSortCotentBean;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The goods categories: on the left the categories (commodity/classification/list), the one at
 * the "position" extra selected; on the right the goods of the selected category, found by name as
 * ShopItemActivity finds them. A goods item opens ShopDetailActivity.
 */
public class ShopSortActivity extends AppCompatActivity {

    private RecyclerView left_rv, right_rv;
    /**
     * Passed to the adapter at construction; getTab clears and refills it in place instead of
     * replacing it.
     */
    private final List<String> names = new ArrayList<>();
    private OneTypeAdapter oneTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_sort);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        left_rv = findViewById(R.id.left_rv);
        right_rv = findViewById(R.id.right_rv);
        left_rv.setLayoutManager(new LinearLayoutManager(this));
        right_rv.setLayoutManager(new GridLayoutManager(this, 2));
        oneTypeAdapter = new OneTypeAdapter(this, names);
        // Defaults to 0 without the extra; getTab later clamps it to the list it receives.
        oneTypeAdapter.selectedPosition = getIntent().getIntExtra("position", 0);
        left_rv.setAdapter(oneTypeAdapter);
        oneTypeAdapter.setOnItemClickListener((v, position) -> select(position));
        getTab();
    }

    private void getTab() {
        HttpUtils.getRequestData4get("commodity/classification/list", (httpOk, json) -> {
            try {
                ShopSortBean bean = new Gson().fromJson(json, ShopSortBean.class);
                if (bean.getResultCode().equals("00000000")) {
                    names.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        names.add(bean.getData().get(i).getClassificationName());
                    }
                    // Clamp example: position 5 with 3 categories selects 2. An empty list
                    // searches nothing, which leaves the right pane empty.
                    if (!names.isEmpty()) select(Math.min(oneTypeAdapter.selectedPosition, names.size() - 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * position must be within names; the callers are the clamped call in getTab and taps on
     * existing rows.
     */
    private void select(int position) {
        oneTypeAdapter.selectedPosition = position;
        oneTypeAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageOrder", "createAt:1");
        // A category named Tea searches "commodityName(Tea)"; only the first 20 results, in
        // createAt:1 order, are fetched.
        map.put("search", "commodityName(" + names.get(position) + ")");
        map.put("pageRows", 20);
        HttpUtils.getRequestData4post("commodity/commodity/search", map, (ok, json) -> {
            // Drops a stale reply: tap row 1 then row 2 quickly, and if row 1's answer lands last
            // it is ignored, so the grid keeps row 2's goods.
            if (position != oneTypeAdapter.selectedPosition) return;
            try {
                ShopSortCotentBean bean = new Gson().fromJson(json, ShopSortCotentBean.class);
                if (bean.getResultCode().equals("00000000")) {
                    ShopItemAdapter adapter = new ShopItemAdapter(this);
                    adapter.setContent(bean.getData().getPageDataList());
                    right_rv.setAdapter(adapter);
                    adapter.setOnClickListener((view, i) -> {
                        Intent intent = new Intent(this, ShopDetailActivity.class);
                        // i indexes this reply's page list, the same list handed to the adapter
                        // above.
                        intent.putExtra("id", bean.getData().getPageDataList().get(i).getCommodityId());
                        startActivity(intent);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
