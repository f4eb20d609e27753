/*
 * Hosts three swipeable lists, fed by the like, comment and follow endpoints (ZanFragment,
 * PingFragment, NewFragment), in a ViewPager that is kept in step with a TabLayout both ways.
 * Selecting a tab moves the pager, and swiping the pager selects the tab. onCreate binds the views
 * and both listeners, then init builds the pages.
 */
package com.lorreto.newfuxiyun.ui.community.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends AppCompatActivity {

    private TabLayout tableLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private Fragment zanFragment;
    private Fragment pingFragment;
    private Fragment newFragment;
    private ViewpagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        findViewById(R.id.close).setOnClickListener(v -> finish());

        //2.绑定控件
        viewPager = findViewById(R.id.viewPager);
        tableLayout = findViewById(R.id.tablayout);

        //3.设置TabLayout关联ViewPager
        tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        //4.设置ViewPager关联TableLayout
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));

        // Runs after viewPager is bound, because init ends by calling setAdapter on it.
        init();
    }


    private void init() {
        // The order of the adds below fixes page indices 0, 1 and 2, and tab position i selects
        // page i, so this order must match the tab order.
        fragmentList = new ArrayList<>();
        zanFragment = new ZanFragment();
        pingFragment = new PingFragment();
        newFragment = new NewFragment();

        //3.将三个fragment加入集合中
        fragmentList.add(zanFragment);
        fragmentList.add(pingFragment);
        fragmentList.add(newFragment);

        //4.创建适配器
        adapter = new ViewpagerAdapter(getSupportFragmentManager(), fragmentList);

        //5.设置适配器
        viewPager.setAdapter(adapter);
    }
}
