/*
 * Lists the user's delivery addresses and hands the tapped one back. onCreate finds the views,
 * then getData posts one request whose callback parses the reply, toggles the empty view and
 * builds the adapter over the returned list. Only the default toggle and the row tap act; the
 * close button finishes with no result, so the caller sees RESULT_CANCELED.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.shop.adapter.ShopAddressListAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopAddressListBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Picks the delivery address of a goods order. Started for a result by OrderCommitActivity (with
 * the current address as "id", or none); lists the user's addresses (commodity/address/list) and
 * answers RESULT_OK with the tapped one's id as "result_id". Back answers RESULT_CANCELED.
 */
public class SelectOrderHostActivity extends AppCompatActivity {

    /**
     * Both views are found in onCreate before getData runs, because the reply callback writes to
     * them; adapter stays null until a successful reply.
     */
    private RecyclerView address_rv;
    private View tv_empty;
    private ShopAddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order_host);
        findViewById(R.id.close).setOnClickListener(v -> finish());
        address_rv = findViewById(R.id.address_rv);
        tv_empty = findViewById(R.id.tv_empty);
        address_rv.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // The user id sent is whatever SpUtils holds under LOGIN_PHONE_NUMBER_3.
        map.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        HttpUtils.getRequestData4post("commodity/address/list", map, (isSuccess, data) -> {
            try {
                ShopAddressListBean bean = new Gson().fromJson(data, ShopAddressListBean.class);
                // Any other result code shows only the empty view and leaves the list without an
                // adapter.
                if (bean.getResultCode().equals("00000000")) {
                    List<ShopAddressListBean.DataBean> list = bean.getData();
                    tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    // The caller's "id" extra goes to the adapter as is, and is null when the
                    // activity was started without one.
                    adapter = new ShopAddressListAdapter(this, list, getIntent().getStringExtra("id"));
                    address_rv.setAdapter(adapter);
                    adapter.setOnEditClick(new ShopAddressListAdapter.ShopListner() {
                        @Override
                        public void onEditClick(int pos) {
                        }

                        @Override
                        public void onDeleteClick(int pos) {
                        }

                        @Override
                        public void onDefaultClick(int pos) {
                            adapter.changeDefault(pos);
                        }

                        @Override
                        public void onItemClick(int pos) {
                            // pos indexes the same list the adapter was built from, so the
                            // returned id is the tapped row's.
                            setResult(RESULT_OK, new Intent().putExtra("result_id", list.get(pos).getAddressId()));
                            finish();
                        }
                    });
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception in the callback, such as a reply Gson can't parse or one with no
                // data list, ends up showing the empty view.
                e.printStackTrace();
                tv_empty.setVisibility(View.VISIBLE);
            }
        });
    }
}
