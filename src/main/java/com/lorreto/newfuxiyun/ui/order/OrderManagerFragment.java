/*
 * Builds the order list page of OrderActivity's pager from a JSON string held in the class. Gson
 * parses the string into an OrderManagerBean, and that bean's detail entries feed an
 * orderManagerAdapter. Every row tap opens SettlementDetailActivity with no extras, so the screen
 * that opens does not learn which row was tapped.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.google.gson.Gson;

public class OrderManagerFragment extends Fragment {

    private RecyclerView order_rv;
    private orderManagerAdapter adapter;
    /**
     * Holds sample data with four detail entries that share one company, one id and a money value
     * of 20000; with default Gson mapping, these keys fill OrderManagerBean's fields of the same
     * names.
     */
    private String json = "{\n" +
            "    \"detail\":[\n" +
            "        {\n" +
            "            \"name\":\"企业认证入库\",\n" +
            "            \"time\":\"2023-4-01\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"20000\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"文化资产分发\",\n" +
            "            \"time\":\"2023-4-02\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"20000\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"发展合伙人\",\n" +
            "            \"time\":\"2023-4-03\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"20000\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"20000\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so container is not used and the layout root's layout
        // params are dropped.
        View view = inflater.inflate(R.layout.fragment_ordermanager,null);
        order_rv = view.findViewById(R.id.order_rv);
        // The string is parsed on every onCreateView, so recreating the view rebuilds the bean and
        // the adapter from the same data.
        OrderManagerBean orderManagerBean = new Gson().fromJson(json, OrderManagerBean.class);
        adapter = new orderManagerAdapter(getActivity(),orderManagerBean.getDetail());
        adapter.setOnItemClick(new orderManagerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view1, int position) {
                // The tapped position is ignored, so every row opens the same screen without any
                // data.
                OrderManagerFragment.this.startActivity(new Intent(getActivity(),SettlementDetailActivity.class));
            }
        });
        order_rv.setAdapter(adapter);
        return view;
    }
}
