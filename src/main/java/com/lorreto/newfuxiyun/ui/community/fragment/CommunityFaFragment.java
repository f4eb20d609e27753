/*
 * Builds a tabbed page once and then reuses it: a TabLayout and a ViewPager are linked in both
 * directions, and the pager is filled with four CommunityRecommend36Fragment pages, one per status
 * string.
 */
package com.lorreto.newfuxiyun.ui.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityFaFragment extends Fragment {

    private List<Fragment> fragmentList;
    private ViewPager viewPager;
    private ViewpagerAdapter adapter;


    private TabLayout tableLayout;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips inflation and the listener setup, so tabs, pager and
        // child fragments are set up only on the first call.
        if(rootView !=null){
            return rootView;
        }
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // container.
        rootView = inflater.inflate(R.layout.fragment_community_4fa, null);
        tableLayout =  rootView.findViewById(R.id.tl_7);
        viewPager = rootView.findViewById(R.id.viewPager);
        //Tab的点击事件
        tableLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        //页面切换时TabLayout也切换
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tableLayout));


        initData();
        return rootView;
    }

    /**
     * Runs after both listeners are attached. The pager shows the pages in list order: status "1",
     * "2", "3", then "0".
     */
    private void initData() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new CommunityRecommend36Fragment("1"));
        fragmentList.add(new CommunityRecommend36Fragment("2"));
        fragmentList.add(new CommunityRecommend36Fragment("3"));
        fragmentList.add(new CommunityRecommend36Fragment("0"));
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        adapter = new ViewpagerAdapter(getChildFragmentManager(), fragmentList);
        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
    }
}
