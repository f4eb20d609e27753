/*
 * Adapter for a list of MineData rows that share one layout and show each entry's content text,
 * plus a selected index that callers change through changeSelected.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.MineData;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

/**
 * 艺术珍品详情页 - 左侧目录 adapter
 */

public class ArtShoeDetailsContentAdapter extends CommonRecyclerViewAdapter<MineData> {
    int mSelect = 0;
    /**
     * Redraws every row only when the index actually changes, so repeated calls with the same
     * position cost nothing.
     */
    public void changeSelected(int positon){
        if (positon != mSelect){
            mSelect = positon;
            notifyDataSetChanged();
        }
    }


    public ArtShoeDetailsContentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.details_item_list_menu;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, MineData item, int position) {
        helper.getHolder().setText(R.id.name_tv, item.getContent());
    }


}
