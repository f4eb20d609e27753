/*
 * Binds every ItemBean row to the listen_item layout, with text built only from the row position
 * and not from the item.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ListAdapter extends CommonRecyclerViewAdapter<ItemBean> {
    public ListAdapter(Context context) {
        super(context);
    }
    @Override
    public int getItemLayoutId(int position) {
        return R.layout.listen_item;
    }
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ItemBean m, int position) {
        // The episode number is 1-based, so position 0 shows episode 1; the duration line is the
        // same fixed text for every row.
        helper.getHolder().setText(R.id.listen_item_name,"邱延生《历史的真迹》第"+(position+1)+"集");
        helper.getHolder().setText(R.id.listen_item_duration,"时常：25：47");
    }
}
