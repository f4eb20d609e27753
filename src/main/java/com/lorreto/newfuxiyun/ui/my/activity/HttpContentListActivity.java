/*
 * Lists agreement documents and opens the chosen one in a web screen. onCreate shows the header,
 * sets the title, requests the list through getXie and wires the back button. getXie sends one
 * request whose JSON body asks for page 1, with pageDataSize and pageRows both set to 100. Its
 * callback parses the reply into AllHttpBean and, on success, installs a vertical list with
 * AllHttpResultAdapter and hooks item clicks. A click passes the item's agreement name and
 * download URL to CommunityWebActivity as the "title" and "URL" extras.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.AllHttpBean;
import com.lorreto.newfuxiyun.ui.CommunityWebActivity;
import com.lorreto.newfuxiyun.ui.my.adapter.AllHttpResultAdapter;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * 协议内容列表
 */
public class HttpContentListActivity extends AppCompatActivity {
    RecyclerView common_recy;
    RelativeLayout header_ll;
    LinearLayout layout_header_back;
    TextView tv_header_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycleview);
        common_recy = findViewById(R.id.common_recy);
        header_ll = findViewById(R.id.header_ll);
        layout_header_back = findViewById(R.id.layout_header_back);
        tv_header_title = findViewById(R.id.tv_header_title);
        header_ll.setVisibility(View.VISIBLE);
        tv_header_title.setText("协议内容");
        getXie();
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getXie() {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex",1);
        // agreementName is sent as an empty string; the code supplies no other value for it.
        hashMap.put("agreementName","");
        hashMap.put("prodCode","fxcloud2.0");
        hashMap.put("pageDataSize",100);
        hashMap.put("pageRows",100);
        // prodCode is sent twice with the same value: once in the URL query and once in the JSON
        // body.
        String url = "apk/agreement-manage/getAllAgreement?prodCode=fxcloud2.0";
        HttpUtils.getAllRequestHttp(url, new Gson().toJson(hashMap), new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String json) {
                Logger.i("获取用户协议：" + json);
                // isOk is not checked, so parsing runs on any reply. A body Gson cannot read, or a
                // reply with no resultCode, throws into the catch, and the list is then never
                // installed.
                try {
                    AllHttpBean bean = new Gson().fromJson(json, AllHttpBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        // The layout manager and adapter are created on each successful reply
                        // rather than in onCreate.
                        LinearLayoutManager manager1 = new LinearLayoutManager(
                                HttpContentListActivity.this, LinearLayoutManager.VERTICAL, false);
                        common_recy.setLayoutManager(manager1);
                        AllHttpResultAdapter adapter = new AllHttpResultAdapter(HttpContentListActivity.this,bean.getData());
                        common_recy.setAdapter(adapter);
                        adapter.setOnItemClickListener(new AllHttpResultAdapter.onItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(HttpContentListActivity.this, CommunityWebActivity.class);
                                intent.putExtra("title", bean.getData().get(position).getAgreementName());
                                intent.putExtra("URL", bean.getData().get(position).getDownUrl());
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
