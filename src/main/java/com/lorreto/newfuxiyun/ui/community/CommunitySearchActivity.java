/*
 * Community search screen that switches between a history panel and a results panel holding two
 * pages, CommunitySearchFragment and UserFragment. Search terms are published to the fragments
 * through this activity's SharedViewModel via setData. History is kept as JSON in the "his"
 * SharedPreferences file. It is shown deduplicated, newest first and capped at 14 entries. The
 * search button and the keyboard search action both save a non-empty term before publishing it,
 * and clearing the field brings the history panel back.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.adapter.HisAdapter;
import com.lorreto.newfuxiyun.ui.community.fragment.CommunitySearchFragment;
import com.lorreto.newfuxiyun.ui.community.fragment.UserFragment;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 社区搜索页面
 */
public class CommunitySearchActivity extends FragmentActivity {


    private TabLayout tableLayout;
    private ViewPager viewPager;
    private View tv_search;
    private List<Fragment> fragmentList;
    private ViewpagerAdapter adapter;
    /**
     * Scoped to this activity, so it is shared by anything that requests it with this activity as
     * owner.
     */
    SharedViewModel model;
    private EditText tv_search_edit;
    private View historyLayout;
    private View resultLayout;
    /**
     * Raw history in insertion order with duplicates kept; each new search is appended and the
     * whole list is saved again.
     */
    private ArrayList<String> beanLis;
    private HisAdapter hisAdapter;
    private RecyclerView his_rv;
    /**
     * The deduplicated, reversed, capped list shown on screen; history clicks index into this
     * list. It is not rebuilt after new searches in this session.
     */
    List<String> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_searche);
        model = new ViewModelProvider(this).get(SharedViewModel.class);
        SharedPreferences sp;
        // History is a JSON HisBean under "his_json_4com", and an empty string means no history yet.
        sp = getSharedPreferences("his",MODE_PRIVATE);
        // A single editor is created here and reused by both search listeners below.
        SharedPreferences.Editor editor = sp.edit();
        String hiscontent = sp.getString("his_json_4com", "");
        beanLis=new ArrayList<String>();
        fragmentList = new ArrayList<Fragment>();
        tableLayout = findViewById(R.id.tabview);
        viewPager =findViewById(R.id.viewpager);
        tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));
        his_rv = findViewById(R.id.his_rv);
        tv_search = findViewById(R.id.tv_search);
        resultLayout = findViewById(R.id.rl2);
        historyLayout = findViewById(R.id.rl1);
        tv_search_edit = findViewById(R.id.tv_search_edit);
        hisAdapter = new HisAdapter(this);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        his_rv.setLayoutManager(flexboxLayoutManager);
        if (!TextUtils.isEmpty(hiscontent)) {
            HisBean hisBean = new Gson().fromJson(hiscontent, HisBean.class);
            beanLis = hisBean.getBeanLis();
        }
        // LinkedHashSet keeps the first occurrence of each term, then reversing puts later terms
        // first: [a, b, a, c] becomes [a, b, c], then [c, b, a].
        ArrayList<String> newlist = new ArrayList<>(new LinkedHashSet<>(beanLis));//去掉重复字符串
        Collections.reverse(newlist);//倒序
        int size = newlist.size();
        // Caps the visible history at 14; with 20 distinct terms only the newest 14 appear.
        // subList is a view backed by newlist.
        List<String> curlist = newlist.subList(0, Math.min(size, 14));
        dataList = curlist;
        hisAdapter.setContent(curlist);
        his_rv.setAdapter(hisAdapter);
        hisAdapter.setOnClickListener(new HisAdapter.onClickListener() {
            @Override
            public void onOpen(int position) {

            }

            @Override
            public void onClose(int position) {

            }

            @Override
            public void onImgClick(int  position) {//模拟点击历史
                // Setting non-empty text fires afterTextChanged, which leaves the panels alone, so
                // results stay visible. A history tap publishes the term without saving it again.
                tv_search_edit.setText(dataList.get(position));
                historyLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                model.setData(tv_search_edit.getText().toString());
            }
        });

        initData();
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                //拿搜索的值取转发
                do {
                    if (TextUtils.isEmpty(tv_search_edit.getText().toString())) break;
                    HisBean hisBean = new HisBean();
                    beanLis.add(tv_search_edit.getText().toString());
                    hisBean.setBeanLis(beanLis);
                    // The full list is serialized again on each search, and commit writes
                    // synchronously before the term is published.
                    editor.putString("his_json_4com",new com.google.gson.Gson().toJson(hisBean));
                    editor.commit();
                } while (false);
                model.setData(tv_search_edit.getText().toString());
            }
        });

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The search action is handled and consumed; DONE is consumed without searching, and every
        // other action returns false for default handling.
        tv_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    historyLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    //拿搜索的值
                    do {
                        if (TextUtils.isEmpty(tv_search_edit.getText().toString())) break;
                        HisBean hisBean = new HisBean();
                        beanLis.add(tv_search_edit.getText().toString());
                        hisBean.setBeanLis(beanLis);
                        editor.putString("his_json_4com",new Gson().toJson(hisBean));
                        editor.commit();
                    } while (false);
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(tv_search_edit.getWindowToken(), 0);
                    model.setData(tv_search_edit.getText().toString());
                    return true;
                }
                return actionId == EditorInfo.IME_ACTION_DONE;
            }
        });

        tv_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty field switches back to history; typing new text does not hide the
                // results by itself.
                if (TextUtils.isEmpty(tv_search_edit.getText().toString())) {
                    historyLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                }
            }
        });

    }




    /**
     * The search-results page comes first and the user page second, matching the tab order.
     */
    private void initData() {
        fragmentList.add(new CommunitySearchFragment());
        fragmentList.add(new UserFragment());
        adapter = new ViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }


}
