/*
 * Shows two swipeable pages, CardUseFragment then CardGetFragment, under a tab bar, along with
 * three amount labels filled by one POST to card/equity-records/v2/detail. onCreate binds the
 * views and links tabs and pager in both directions, then calls initData. initData builds the
 * pages and fires getData. The getData callback parses the reply with Gson into Card36Bean and
 * writes the cumulative, used and remaining amounts, each prefixed with a yuan sign.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.my.fragment.CardGetFragment;
import com.lorreto.newfuxiyun.ui.my.fragment.CardUseFragment;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Card36Activity extends AppCompatActivity {
    private  TabLayout tab_layout;
    private  ViewPager view_page;
    private TextView tv_lei, tv_yi, tv_yu;

    private List<Fragment> fragmentList;
    private   ViewpagerAdapter pageradapter;;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card36);
        findViewById(R.id.iv_finish).setOnClickListener((v)->{
            finish();
        });
        view_page = findViewById(R.id.view_page);
        tab_layout = findViewById(R.id.tab_layout);
        tv_lei=findViewById(R.id.tv_lei);
        tv_yi=findViewById(R.id.tv_yi);
        tv_yu=findViewById(R.id.tv_yu);
        tab_layout .addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_page));//给Tabs设置ViewPager滑动事件
        view_page.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));//给ViewPager设置TabLayout滑动事件
        // The list must exist before initData runs, because initData appends the pages to it.
        fragmentList=new ArrayList<>();
        initData();
    }

    /**
     * Insertion order fixes the pager positions: position 0 is CardUseFragment and position 1 is
     * CardGetFragment. The tab listener selects pages by these indexes.
     */
    private void initData() {
        fragmentList.add(new CardUseFragment());
        fragmentList.add(new CardGetFragment());

        pageradapter = new ViewpagerAdapter(getSupportFragmentManager(),fragmentList);
        view_page.setAdapter(pageradapter);
        getData();

    }

    public void getData() {
        HashMap<String, Object> maps = new HashMap<>();
        // The user id is the stored login phone number, or an empty string when none is stored.
        maps.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        maps.put("type", "0");
        HttpUtils.getRequestData4post("card/equity-records/v2/detail", maps, new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String json) {
                Logger.i("查询权益金明细:" + json);
                if (isOk) {
                    try {
                        // Any reply that parses is shown without looking at resultCode. A missing
                        // data object makes the getter chain throw into the catch, which leaves
                        // all three labels as they were.
                        Card36Bean bean = new Gson().fromJson(json, Card36Bean.class);
                        // The amounts are doubles, so concatenation prints Java's double form:
                        // 12.5 shows as ￥12.5 and 10 shows as ￥10.0.
                        tv_lei.setText("￥"+bean.getData().getCumulative());
                        tv_yi.setText("￥"+bean.getData().getUsed());
                        tv_yu.setText("￥"+bean.getData().getRemaining());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
