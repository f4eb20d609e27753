/*
 * Turns a navigation list into pager pages and tabs. Each entry's name picks its fragment type,
 * serves as the page title and fills a custom tab view. The list is held by reference, so count,
 * titles and fragments all follow its current contents.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NavigationBean;
import com.lorreto.newfuxiyun.fragment.AIFragment;
import com.lorreto.newfuxiyun.fragment.BookFragment;
import com.lorreto.newfuxiyun.fragment.CloudMallFragment;
import com.lorreto.newfuxiyun.fragment.HomeFragment;
import com.lorreto.newfuxiyun.fragment.RedFragment;
import com.lorreto.newfuxiyun.fragment.YaCultureFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    List<NavigationBean.DataBean> navigationList;

    public ViewPagerAdapter(FragmentManager fm, Context context, List<NavigationBean.DataBean> navigationList) {
        super(fm);
        this.context = context;
        this.navigationList = navigationList;
    }


    /**
     * 获取定制tab
     *
     * @param position 位置
     * @return view
     */
    public View getTableView(int position) {
        // Inflated without a parent, so the layout params of the tab's root in XML are not applied
        // here.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        TextView tv = v.findViewById(R.id.tab_item_txt);
        // The tab named 文化课 gets its text recolored with colorTransparent, the wenhuake_normal
        // image as background and extra padding. Other tabs only get their text.
        if(getPageTitle(position).equals("文化课")){
            tv.setText(getPageTitle(position));
            tv.setTextColor(context.getResources().getColor(R.color.colorTransparent));
            tv.setBackgroundResource(R.mipmap.wenhuake_normal);
            tv.setPadding(10, 0, 20, 0);
        }else{
            tv.setText(getPageTitle(position));
        }
        return v;
    }

    @Override
    public Fragment getItem(int position) {
        // The checks run in order and match substrings, so a name containing both "红色" and "图书馆"
        // gets a RedFragment. Names matching none of them get a HomeFragment.
        if (navigationList.get(position).getNav_name().contains("红色")) {
            // nav_id must be a numeric string, since Long.parseLong throws NumberFormatException
            // otherwise. The mall and AI pages take no id.
            return new RedFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        } else if (navigationList.get(position).getNav_name().contains("图书馆")) {
            return new BookFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        } else if (navigationList.get(position).getNav_name().contains("雅昌")) {
            return new YaCultureFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        } else if (navigationList.get(position).getNav_name().contains("商城")) {
            return new CloudMallFragment();
        }else if (navigationList.get(position).getNav_name().contains("AI问答")) {
            return new AIFragment();
        } else {
            return new HomeFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        }
    }

    @Override
    public int getCount() {
        return navigationList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return navigationList.get(position).getNav_name();
    }
}
