/*
 * Supplies the two pages of a payment-record pager: 套餐 shows OrderRecordsFragment and 单点 shows
 * AloneOrderFragment. getCount, getPageTitle and getItem must agree on positions 0 and 1.
 * getTableView builds a custom tab view that shows the same title.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.fragment.AloneOrderFragment;
import com.lorreto.newfuxiyun.ui.mine.fragment.OrderRecordsFragment;

public class PayRecordViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public PayRecordViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "套餐";
            case 1:
                return "单点";

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the cases below; any other position yields a null title and a null fragment.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when the manager holds no fragment for the
        // position, so each fragment is created once and then reused.
        switch (position) {
            case 0:
                return new OrderRecordsFragment();
            case 1:
                return new AloneOrderFragment();

            default:
                return null;
        }
    }




    public View getTableView(int position) {
        // Inflating with a null root drops the root layout parameters that layout_tab declares.
        View tab = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);
        TextView tv = tab.findViewById(R.id.tab_item_textview);
        // For example, position 1 shows "单点".
        tv.setText(getPageTitle(position));
        return tab;
    }
}
