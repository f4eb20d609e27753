/*
 * Parses the embedded JSON into an OrderManagerBean and lists its detail entries with
 * orderManagerAdapter. Through the adapter's data observer, the selected count and the money total
 * stay current. The select-all checkbox calls the adapter's bulk check or uncheck methods. Submit
 * copies the checked entries into a new bean and opens OrderDetailActivity with it, or shows a
 * toast if nothing is checked. Tapping a row opens VerificationActivity.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SettlementFragment extends Fragment {
    private CheckBox checkbox;
    private RecyclerView order_rv;
    private TextView submit, tv3, tv_total;
    private orderManagerAdapter adapter;

    /**
     * Money total of the checked rows, rebuilt from zero on every observer call.
     */
    private int sum;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settlement, null);
        order_rv = view.findViewById(R.id.order_rv);
        tv3 = view.findViewById(R.id.tv3);
        tv_total = view.findViewById(R.id.tv_total);

        checkbox = view.findViewById(R.id.checkbox);
        submit = view.findViewById(R.id.submit);
//解析json

        OrderManagerBean bean = new Gson().fromJson(json, OrderManagerBean.class);
        Log.i("TTTA", "json:" + json);


        // Must run before the observer is registered, because it is what creates the adapter.
        setRecyclerView(bean);
        // The observer receives indexes into bean.getDetail(). Each money string is parsed as an
        // int, so a non-numeric value would throw NumberFormatException. Example: checking the
        // first two entries gives 23500 + 18500, shown as ￥ 42000.
        adapter.setDataobserve(list -> {
            tv3.setText("已选" + adapter.getCheckSize() + "项");
            sum = 0;
            for (Integer a : list) {
                sum = sum + Integer.parseInt(bean.getDetail().get(a).getMoney());
            }
            tv_total.setText("￥ " + sum);
        });
        //结算
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a new bean holding only the checked entries, field by field, in the order
                // getIntegers returns them.
                OrderManagerBean beanData = new OrderManagerBean();
                List<OrderManagerBean.DetailBean> checkedDetails = new ArrayList<>();

                // With nothing checked, no activity starts and a toast asks the user to pick at
                // least one order.
                if (adapter.getCheckSize() > 0) {
                    for (int a : adapter.getIntegers()) {
                        OrderManagerBean.DetailBean detail = new OrderManagerBean.DetailBean();
                        detail.setCompany(bean.getDetail().get(a).getCompany());
                        detail.setTime(bean.getDetail().get(a).getTime());
                        detail.setMoney(bean.getDetail().get(a).getMoney());
                        detail.setName(bean.getDetail().get(a).getName());
                        detail.setType(bean.getDetail().get(a).getType());
                        detail.setId(bean.getDetail().get(a).getId());

                        checkedDetails.add(detail);
                    }
                    beanData.setDetail(checkedDetails);

                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    // Intent.putExtra accepts this bean only because OrderManagerBean is
                    // Serializable or Parcelable. The key "list" is what the receiving screen must
                    // use.
                    intent.putExtra("list", beanData);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "请勾选至少一个订单", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Checking calls AllCheck and unchecking calls AllCheckRemove. Both act on the adapter
        // created in setRecyclerView.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) adapter.AllCheck();
                else adapter.AllCheckRemove();
            }
        });


        return view;
    }

    private void setRecyclerView(OrderManagerBean bean) {
        // The adapter is given the parsed detail list itself, so its indexes line up with the
        // lookups in the observer and in submit.
        adapter = new orderManagerAdapter(getActivity(), bean.getDetail());
        // Every row tap opens the verification screen whatever the index; the index is not passed
        // along.
        adapter.setOnItemClick((view, i) -> {
            startActivity(new Intent(getActivity(), VerificationActivity.class));
        });

        order_rv.setAdapter(adapter);
    }


    /**
     * Eleven entries, with money given as whole-number strings. Their sum is 278700, the total
     * shown when all eleven indexes reach the observer.
     */
    private String json = "{\n" +
            "    \"detail\":[\n" +
            "        {\n" +
            "            \"name\":\"企业认证入库\",\n" +
            "            \"time\":\"2023-4-01\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"23500\",\n" +
            "\"type\":\"1\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"文化资产分发\",\n" +
            "            \"time\":\"2023-4-02\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"18500\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"发展合伙人\",\n" +
            "            \"time\":\"2023-4-03\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"46800\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"12600\",\n" +
            "\"type\":\"3\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"20000\",\n" +
            "\"type\":\"3\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"11000\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"32000\",\n" +
            "\"type\":\"1\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"31500\",\n" +
            "\"type\":\"1\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"33800\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"29000\",\n" +
            "\"type\":\"2\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"name\":\"合伙人商品售卖\",\n" +
            "            \"time\":\"2023-4-04\",\n" +
            "            \"company\":\"示例公司\",\n" +
            "            \"id\":\"10400032348695\",\n" +
            "            \"money\":\"20000\",\n" +
            "\"type\":\"3\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

}
