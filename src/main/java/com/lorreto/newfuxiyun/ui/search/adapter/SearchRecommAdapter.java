/*
 * Shows up to nine suggestion strings as item_keyboard cells in a MetroGridLayoutManager. Every
 * cell is 6 rows tall, and a string of seven or more characters gets a 30-column cell instead of a
 * 20-column one.
 */
package com.lorreto.newfuxiyun.ui.search.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;

import java.util.List;

/**
 * 搜索键盘适配器
 */
public class SearchRecommAdapter extends CommonRecyclerViewAdapter<String> {
    List<String> list;

    public SearchRecommAdapter(Context context, List<String> mList) {
        super(context);
        list = mList;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_keyboard;
    }


    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, String data, int position) {
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // length() counts UTF-16 chars. "abcdefg" (7) gets 30 columns and "abcdef" (6) gets 20.
        if (data.length() >= 7) {
            layoutParams.rowSpan = 6;
            layoutParams.colSpan = 30;
        } else {
            layoutParams.rowSpan = 6;
            layoutParams.colSpan = 20;
        }
        helper.getHolder().setText(R.id.keyboard_text, data);
    }

    @Override
    public int getItemCount() {
        // Caps the list at nine cells: 12 suggestions show 9, and 5 show 5.
        if (list.size() > 9) {
            return 9;
        } else {
            return list.size();
        }
    }
}
