/*
 * Shows a list of orders parsed with Gson from a fixed JSON string each time the view is created.
 * The parsed detail list feeds an AllOrderAdapter, and tapping a row opens
 * BuySuccessDetailActivity with that row's type as the "status" extra. Parsing, adapter and click
 * handler all share the same parsed bean, so a click position always indexes the list on screen.
 */
package com.lorreto.newfuxiyun.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BuyAllBean;
import com.lorreto.newfuxiyun.ui.my.activity.BuySuccessDetailActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.AllOrderAdapter;
import com.google.gson.Gson;

public class AllFragment extends Fragment {
    /**
     * Fixed order data in the BuyAllBean shape. It holds eleven entries under "detail", each with
     * string fields name, time, company, id, money and type. Type is "1", "2" or "3" and is the
     * only field this fragment reads directly. The last two entries share the id 25700, so id does
     * not tell rows apart here.
     */
    private String json = "{\n" +
            "    \"detail\":[\n" +
            "        {\n" +
            "            \"name\":\"企业认证入库\",\n" +
            "            \"time\":\"2023-4-01\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"130000\",\n" +
            "            \"money\":\"23500\",\n" +
            "\"type\":\"1\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"文化资产分发\",\n" +
            "            \"time\":\"2023-4-02\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"160000\",\n" +
            "            \"money\":\"18500\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"发展合伙人\",\n" +
            "            \"time\":\"2023-4-03\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"190000\",\n" +
            "            \"money\":\"46800\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"230000\",\n" +
            "            \"money\":\"12600\",\n" +
            "\"type\":\"3\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"330000\",\n" +
            "            \"money\":\"20000\",\n" +
            "\"type\":\"3\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"630000\",\n" +
            "            \"money\":\"11000\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"430000\",\n" +
            "            \"money\":\"32000\",\n" +
            "\"type\":\"1\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"550000\",\n" +
            "            \"money\":\"31500\",\n" +
            "\"type\":\"1\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"270000\",\n" +
            "            \"money\":\"33800\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"25700\",\n" +
            "            \"money\":\"29000\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"25700\",\n" +
            "            \"money\":\"20000\",\n" +
            "\"type\":\"3\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Created in onCreateView and handed the adapter there; no other method touches it.
     */
    private RecyclerView order_rv;
    private AllOrderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // a container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_all, null);
        order_rv = view.findViewById(R.id.order_rv);


        //json解析
        BuyAllBean bean = new Gson().fromJson(json, BuyAllBean.class);

        // The adapter receives the parsed detail list directly, the same list the click handler
        // reads below.
        adapter = new AllOrderAdapter(getActivity(), bean.getDetail());
        order_rv.setAdapter(adapter);

        // The position indexes bean's detail list. For example, tapping the first row sends status
        // "1", and tapping the second sends "2".
        adapter.setOnClickListener((v, position) -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), BuySuccessDetailActivity.class);
            intent.putExtra("status", bean.getDetail().get(position).getType());
            startActivity(intent);
        });


        return view;
    }

    /**
     * Only defers to the base class; nothing is saved or released here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
