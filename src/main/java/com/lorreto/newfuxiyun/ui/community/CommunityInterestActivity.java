/*
 * Lists the accounts the user follows (type "1") or the user's fans (any other type), and closes
 * at once when no type extra is given. getData4Content posts a search for the first 50 matching
 * users and replaces the list. After each successful load it sets the search button and row
 * listeners, which read that response. Tapping a row opens the user's home page. Tapping the image
 * follows through ChangeGuan, or opens login when no phone number is stored. A successful follow
 * change sets RESULT_OK for the caller.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.community.adapter.UserAdapter;
import com.lorreto.newfuxiyun.ui.community.bean.UserSearchBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityInterestActivity extends AppCompatActivity {

    private RecyclerView rv;
    private TextView tv1;
    private TextView tv_search;
    private TextView title;
    private String type;
    UserAdapter adapter;
    List<UserSearchBean.DataBean.PageDataListBean> list;
    EditText tv_search_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_interest);
        rv = (RecyclerView) findViewById(R.id.rv);
        title = (TextView) findViewById(R.id.title);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search_edit = (EditText) findViewById(R.id.tv_search_edit);
        type = getIntent().getStringExtra("type");
        // A missing or empty extra ends the activity before any view setup or request.
        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }
        if (type.equals("1")) {
            title.setText("关注");
            tv1.setText("全部关注");
        } else {
            title.setText("粉丝");
            tv1.setText("全部粉丝");
        }

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new UserAdapter(this);
        list = new ArrayList<>();
        adapter.setContent(list);
        rv.setAdapter(adapter);
        // The first load passes an empty name; later searches pass the text typed in the search
        // box.
        getData4Content("");


    }

    private void getData4Content(String name) {


        Map<String, Object> map = new HashMap<>();

        // Only the first page is requested: pageRows and pageDataSize are both 50, so at most 50
        // users are shown at once.
        map.put("pageIndex", 1);
        map.put("pageRows", 50);
        map.put("prodCode", "fxcloud2.0");

        map.put("type", type);


        map.put("pageDataSize", 50);
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("name", name);

        HttpUtils.getRequestData4post("userInfo/user-basic-info/searchUserInfo", map, new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String result) {
                Log.i("TTTA", "查询我的关注：" + result);
                if (isOk) {

                    UserSearchBean bean = new Gson().fromJson(result, UserSearchBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        // Each successful response replaces the whole list, so a new search never
                        // adds rows on top of older results.
                        list.clear();
                        list.addAll(bean.getData().getPageDataList());
                        adapter.setContent(list);
                        adapter.notifyDataSetChanged();
                        // The search button does nothing until the first load succeeds; each later
                        // success resets these listeners to capture the newest bean.
                        tv_search.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                getData4Content(tv_search_edit.getText().toString());

                            }
                        });
                        adapter.setOnClickListener(new UserAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                Intent intent = new Intent(CommunityInterestActivity.this, StrangerHomeActivity.class);
                                // position indexes the response's own list, which matches the
                                // adapter rows because list was filled from it just above.
                                intent.putExtra("id", bean.getData().getPageDataList().get(position).getAccountId());
                                startActivity(intent);
                            }

                            @Override
                            public void onImgClick(Boolean isGuan, int position) {
                                if ("".equals(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))) {
                                    startActivity(new Intent(CommunityInterestActivity.this, LoginActivity.class));
                                } else
                                    ChangeGuan(position, bean.getData().getPageDataList().get(position).getAccountId());

                            }
                        });

                    }


                }
            }
        });
    }

    /**
     * Always sends followStatus "1" as a JSON body; on "00000000" it marks the result OK for the
     * caller and has the adapter update only the row at position.
     */
    private void ChangeGuan(int position, String accountId) {
        Map<String, String> map = new HashMap<>();
        map.put("followId", accountId);
        map.put("followStatus", "1");
        map.put("followType", "1");
        map.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String result) {
                Logger.i("修改关注状态：" + result);
                if (isOk) {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        setResult(RESULT_OK);
                        adapter.changePosition(position);
                    }

                }
            }
        });
    }
}
