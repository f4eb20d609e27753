/*
 * Supplies the pages and tab labels for a fragment pager, with the page count and every title
 * taken from tableTitleList. getItem picks a fragment class by position and passes the nav id and
 * title at that same index to every page except the second. getTableView inflates a custom tab and
 * fills it from getPageTitle, so a tab's label and its page title come from the same list entry.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.fragment.ChildrenFragment;
import com.lorreto.newfuxiyun.library.morescreen.fragment.EducationFragment;
import com.lorreto.newfuxiyun.library.morescreen.fragment.HomepageFragment;
import com.lorreto.newfuxiyun.library.morescreen.fragment.MillionBooksFragment;

import java.util.List;

public class LibraryViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    List<String> tableTitleList;
    List<String> tableNavIdList;
    public LibraryViewPagerAdapter(FragmentManager fm, Context context, List<String> tableTitleList,List<String> tableNavIdList) {
        super(fm);
        this.context = context;
        this.tableTitleList = tableTitleList;
        this.tableNavIdList = tableNavIdList;
    }
    /**
     * 填充自定义view布局
     */
    public View getTableView(int position) {
        // 自定义标签布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_tab, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(getPageTitle(position));
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 2 and 3 or more read tableNavIdList at the same index as the title;
        // position 1 reads neither list, so index 1 of the id list is not used here.
        if (position==0){
            return new HomepageFragment(tableNavIdList.get(position),tableTitleList.get(position));
        }else if (position==1){
            return new MillionBooksFragment();
        }else if (position==2){
            return new ChildrenFragment(tableNavIdList.get(position),tableTitleList.get(position));
        }else {
            return new EducationFragment(tableNavIdList.get(position),tableTitleList.get(position));
        }

    }
    @Override
    public int getCount() {
        // Only the title list sets the count, so an id list shorter than the title list makes
        // getItem throw IndexOutOfBoundsException for the positions past its end.
        return tableTitleList.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return tableTitleList.get(position);
    }
}
