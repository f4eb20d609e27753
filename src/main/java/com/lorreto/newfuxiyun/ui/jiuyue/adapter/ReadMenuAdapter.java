/*
 * Lists EpubBean.DataBean titles in item_read_menu rows and marks one selected row with its own
 * background selector. changeSelected records the new position and rebinds every row, so the
 * previously marked row goes back to the normal selector. A null title shows as an empty string.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.adapter;

import android.content.Context;
import android.view.View;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.book.EpubBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ReadMenuAdapter extends CommonRecyclerViewAdapter<EpubBean.DataBean>{
    /**
     * Row 0 is marked before changeSelected is ever called.
     */
    int mSelect = 0; //选中位置
        public ReadMenuAdapter(Context context) {
        super(context);
    }

        public void changeSelected(int positon) {
        // A repeat selection of the marked row skips the rebind.
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_read_menu;
        }

        @Override
        public void onBindItemHolder(CommonRecyclerViewHolder helper, EpubBean.DataBean item, int position) {
            helper.getHolder().setText(R.id.name_tv, item.getTitle()==null ? "" : item.getTitle());
            View itemView = helper.itemView;
            if (mSelect == position) {
                itemView.setBackgroundResource(R.drawable.selector_read_menu_clicked_bg);
            } else {
                itemView.setBackgroundResource(R.drawable.selector_read_menu_bg);

            }
        }

    }
