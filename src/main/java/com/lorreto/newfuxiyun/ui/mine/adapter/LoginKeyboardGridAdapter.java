package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

/** The on-screen keyboard of the old login screens: one key per entry, its title on it. */
public class LoginKeyboardGridAdapter extends CommonRecyclerViewAdapter<ItemBean> {

    public LoginKeyboardGridAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_keyboard;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, ItemBean item, int position) {
        holder.getHolder().setText(R.id.keyboard_text, item.title);
    }
}
