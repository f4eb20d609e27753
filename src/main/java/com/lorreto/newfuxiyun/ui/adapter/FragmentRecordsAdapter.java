/*
 * Serves a caller-supplied list of record fragments to a ViewPager through
 * FragmentStatePagerAdapter, with page titles taken from a second list at the same index.
 * newInstance sets both lists after construction. The public constructor alone leaves them null,
 * so getCount would then throw.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorreto.newfuxiyun.base.BaseRecordFragment;

import java.util.List;

public class FragmentRecordsAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    private List<BaseRecordFragment> mFragments;

    public FragmentRecordsAdapter(FragmentManager fm){
        super(fm);
    }

    public static FragmentRecordsAdapter newInstance(FragmentManager fm , List<BaseRecordFragment> fragments , List<String> titles){
        FragmentRecordsAdapter adapter = new FragmentRecordsAdapter(fm);
        adapter.mFragments = fragments;
        adapter.mTitles = titles;
        return adapter;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to fragments by index, so mTitles needs at least as many entries as
        // mFragments, or this throws IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
