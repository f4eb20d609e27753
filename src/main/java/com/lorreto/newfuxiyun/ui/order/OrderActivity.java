/*
 * Runs the order screen, which has a two-page ViewPager of order and settlement fragments kept in
 * step with a TabLayout, and a drop-down filter popup opened from the search area. onCreate finds
 * the views first. It then calls initData to fill the pager and initPop to build the popup and its
 * three choice grids, and only after that attaches the click listeners that can open the popup.
 * Each grid uses its own OrderRecyclerAdapter over a fixed label list. Confirm reads one checked
 * position per grid and reset clears them, and for now the results are only logged.
 */
package com.lorreto.newfuxiyun.ui.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends AppCompatActivity {
    private LinearLayout layoutHeaderBack;
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private ViewpagerAdapter adapter;
    /**
     * Sets the page order: index 0 is OrderManagerFragment and index 1 is SettlementFragment,
     * added by initData and handed to the pager adapter.
     */
    private List<Fragment> fragmentList;
    private View rl_search;
    private View rl_title;
    private TextView tv_header_title;
    private PopupWindow popupWindow;
    private View popView;
    /**
     * These are the three choice grids inside the popup, paired by suffix with the adapters and
     * label lists below (rv_1 with orderRecyclerAdapter and orderTypeList, rv_2 with the ones
     * ending in 2, and so on).
     */
    private RecyclerView rv_1;
    private RecyclerView rv_2;
    private RecyclerView rv_3;
    private RelativeLayout null_rl;
    private OrderRecyclerAdapter orderRecyclerAdapter;
    private OrderRecyclerAdapter orderRecyclerAdapter2;
    private OrderRecyclerAdapter orderRecyclerAdapter3;
    private List<String> orderTypeList;
    private List<String> orderTypeList2;
    private List<String> orderTypeList3;
    private TextView reset;
    private TextView confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        layoutHeaderBack = (LinearLayout)findViewById(R.id.layout_header_back);
        tableLayout = (TabLayout)findViewById(R.id.tableLayout);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        rl_search = findViewById(R.id.rl_search);
        rl_title = findViewById(R.id.rl_title);
        tv_header_title = (TextView)findViewById(R.id.tv_header_title);
        tv_header_title.setText("订单管理");
        fragmentList = new ArrayList<>();
        // The two listeners link tabs and pages both ways: selecting a tab moves the pager, and
        // swiping the pager moves the tab indicator.
        tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));
        initData();//初始化 订单管理、结算管理 Fragment
        initPop();//初始化 选择订单分类 PopuWindow
        layoutHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anchored to the title bar so the filter panel drops down beneath it; popupWindow
                // is already set here because initPop ran earlier in onCreate.
                popupWindow.showAsDropDown(rl_title);
            }
        });
    }

    private void initPop() {
        // Inflated with a null root, so the layout root's own layout params are not applied; the
        // PopupWindow size given below decides width and height.
        popView = View.inflate(this,R.layout.order_search_pop,null);
        rv_1 = popView.findViewById(R.id.rv_1);
        rv_2 = popView.findViewById(R.id.rv_2);
        rv_3 = popView.findViewById(R.id.rv_3);
        null_rl = popView.findViewById(R.id.null_rl);
        confirm = popView.findViewById(R.id.confirm);
        reset = popView.findViewById(R.id.reset);
        // Each grid needs its own manager because a LayoutManager can serve only one RecyclerView;
        // with 3 columns the seven-label first list lays out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager  = new GridLayoutManager(this, 3);
        GridLayoutManager gridLayoutManager2  = new GridLayoutManager(this, 3);
        GridLayoutManager gridLayoutManager3  = new GridLayoutManager(this, 3);
        rv_1.setLayoutManager(gridLayoutManager);
        rv_2.setLayoutManager(gridLayoutManager2);
        rv_3.setLayoutManager(gridLayoutManager3);
        rv_1.addItemDecoration(new SpaceItemDecoration(30,30));
        rv_2.addItemDecoration(new SpaceItemDecoration(30,30));
        rv_3.addItemDecoration(new SpaceItemDecoration(30,30));
        // Full width and content height; the final true makes the popup focusable, so it takes key
        // input such as back while it is open.
        popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Tapping the null_rl area inside the popup closes it.
        null_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow != null) popupWindow.dismiss();
            }
        });
        initPopData();
    }

    /**
     * Each list feeds one grid in the order given, and index 0 of every list is the 全部 entry.
     */
    private void initPopData() {
        orderTypeList = new ArrayList<>();
        orderTypeList.add("全部");
        orderTypeList.add("顾问咨询");
        orderTypeList.add("文化资产分发");
        orderTypeList.add("发展合伙人");
        orderTypeList.add("合伙人商品售卖");
        orderTypeList.add("企业加盟");
        orderTypeList.add("企业认证入库");

        orderTypeList2 = new ArrayList<>();
        orderTypeList2.add("全部");
        orderTypeList2.add("未结算");
        orderTypeList2.add("已结算未支付");
        orderTypeList2.add("已支付");

        orderTypeList3 = new ArrayList<>();
        orderTypeList3.add("全部");
        orderTypeList3.add("平台");
        orderTypeList3.add("企业");
        orderTypeList3.add("合伙人");
        orderTypeList3.add("加盟商");
        orderTypeList3.add("顾问服务商");

        orderRecyclerAdapter = new OrderRecyclerAdapter(this,orderTypeList);
        orderRecyclerAdapter2 = new OrderRecyclerAdapter(this,orderTypeList2);
        orderRecyclerAdapter3 = new OrderRecyclerAdapter(this,orderTypeList3);
        rv_1.setAdapter(orderRecyclerAdapter);
        rv_2.setAdapter(orderRecyclerAdapter2);
        rv_3.setAdapter(orderRecyclerAdapter3);
        // Item taps in any grid are only logged here; the selection is read from each adapter
        // later, when confirm is pressed.
        orderRecyclerAdapter.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                Log.i("TTTA","点击了："+position);
            }
        });
        orderRecyclerAdapter2.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                Log.i("TTTA","点击了："+position);
            }
        });
        orderRecyclerAdapter3.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                Log.i("TTTA","点击了："+position);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then collects one checked position per grid; the three
                // values are logged in grid order, separated by slashes.
                if(popupWindow != null) popupWindow.dismiss();
                int checkedPosition = orderRecyclerAdapter.getCheckedPosition();
                int checkedPosition2 = orderRecyclerAdapter2.getCheckedPosition();
                int checkedPosition3 = orderRecyclerAdapter3.getCheckedPosition();
                Log.i("TTTA","确定："+checkedPosition+"/"+checkedPosition2+"/"+checkedPosition3);
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection in every grid without closing the popup, so choices can be
                // made again straight away.
                orderRecyclerAdapter.resetCheckedPosition();
                orderRecyclerAdapter2.resetCheckedPosition();
                orderRecyclerAdapter3.resetCheckedPosition();
            }
        });
    }

    /**
     * The order of the fragments in the list sets the page order, so the fragment added first is
     * the first page.
     */
    private void initData() {
        fragmentList.add(new OrderManagerFragment());
        fragmentList.add(new SettlementFragment());
        // The activity's support FragmentManager hosts both pages.
        adapter = new ViewpagerAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(adapter);
    }
}
