/*
 * Serves fragments from a list the caller owns: page i is fragments.get(i), and the page count is
 * the list's size.
 */
package com.lorreto.newfuxiyun.ui.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class ViewpagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    /**
     * The list is kept, not copied, so a later change to it needs notifyDataSetChanged before the
     * pager notices.
     */
    public ViewpagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
