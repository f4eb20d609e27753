/*
 * Shows a TvRecyclerView2 grid of 60 sample ItemDatas entries through a MetroAdapter.
 * mRecyclerView is filled by MetroFragment_ViewBinding from the view with id tv_home, inside the
 * layout that getLayoutResId names.
 */
package com.lorreto.newfuxiyun.fragment;

import android.os.Bundle;

import androidx.appcompat.view.menu.MenuAdapter;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.bean.ItemDatas;
import com.lorreto.newfuxiyun.fragment.adapter.MetroAdapter;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class MetroFragment extends BaseFragment {


    @BindView(R.id.tv_home)
    TvRecyclerView2 mRecyclerView;

    private MetroAdapter mAdapter;
    private MenuAdapter mMenuAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showSuccess();
        setListener();
        mAdapter = new MetroAdapter(getContext());
        // The data is set before the adapter is attached, so the first layout pass already has all
        // 60 items.
        mAdapter.setDatas(ItemDatas.getDatas(60));
        // The decoration asks the adapter for its title views, so the adapter has to exist before
        // this line.
        mRecyclerView.addItemDecoration(new MetroTitleItemDecoration(mAdapter));
        mRecyclerView.setSpacingWithMargins(10, 10);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_metro_grid;
    }

    @Override
    protected void onStateRefresh() {

    }

    private void setListener() {

    }


}
