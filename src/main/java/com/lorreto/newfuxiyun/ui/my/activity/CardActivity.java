/*
 * Shows a card screen for the logged-in user. After checking a stored login flag, it sends two
 * POSTs keyed by the stored phone number: one for consumption records that fill a RecyclerView,
 * and one for wallet balances that fill two labels. Both callbacks parse with Gson and act only
 * when the reply's resultCode equals "00000000". The two requests are independent, so either part
 * of the screen may fill first, or stay as laid out if its request fails.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.adapter.CardRecordAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;

import java.util.HashMap;

public class CardActivity extends AppCompatActivity {
    RecyclerView order_rv;
    private TextView tv_header_title;
    private TextView tv_store, tv_quan;
    LinearLayout useRecordsLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        tv_header_title = findViewById(R.id.tv_header_title);
        order_rv = findViewById(R.id.order_rv);
        tv_store = findViewById(R.id.tv_store);
        tv_quan = findViewById(R.id.tv_quan);
        useRecordsLL = findViewById(R.id.useRecordsLL);
        tv_header_title.setText("数据超市体验卡");
        // Clicking the view with this id closes the screen.
        findViewById(2131297325).setOnClickListener((v) -> {
            finish();
        });
        // Without the stored login flag, LoginActivity is opened from the application context.
        // That context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required. The screen then
        // finishes and returns, so neither request is sent.
        if (!SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            Intent intent = new Intent(App.Companion.getAppContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.Companion.getAppContext().startActivity(intent);
            finish();
            return;
        }
        getData();
        getData2();
    }


    private void getData() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        HttpUtils.getRequestData4post("card/equity-records/detail", maps, new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String json) {
                Log.i("TTTA", "权益消费记录:" + json);
                if (isOk) {
                    try {
                        CardRecordBean bean = new Gson().fromJson(json, CardRecordBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            // A non-empty list shows the records block with a new adapter. An
                            // empty list, or any other result code, hides the block. A null data
                            // list throws into the catch and leaves visibility as it was.
                            if (bean.getData().size() > 0) {
                                useRecordsLL.setVisibility(View.VISIBLE);
                                CardRecordAdapter adapter = new CardRecordAdapter(CardActivity.this, bean.getData());
                                order_rv.setAdapter(adapter);
                            } else {
                                useRecordsLL.setVisibility(View.GONE);
                            }

                        } else {
                            useRecordsLL.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
    private void getData2() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userId",SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        HttpUtils.getRequestData4post("card/equity-wallet/balance", maps, new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String json) {
                Log.i("TTTA", "权益金余额:" + json);
                if (isOk) {
                    try {
                        EquityBean bean = new Gson().fromJson(json, EquityBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            // The empty-string prefix turns each balance into text. If the copy
                            // wallet is missing, neither label is set. If only the store wallet is
                            // missing, tv_quan is updated and tv_store keeps its old text, because
                            // the exception is caught after the first setText.
                            tv_quan.setText("" + bean.getData().getCopyEquityWallet().getBalance());
                            tv_store.setText("" + bean.getData().getStoreEquityWallet().getBalance());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
