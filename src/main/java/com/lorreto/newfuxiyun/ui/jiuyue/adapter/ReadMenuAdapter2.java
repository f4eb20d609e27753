/*
 * Lists the ChildrenBean entries nested under an EpubBean.DataBean in item_read_menu rows, marking
 * one selected row the same way ReadMenuAdapter does. Each row also shows or hides a free badge.
 * changeSelected stores the new position and rebinds all rows.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.adapter;

import android.content.Context;
import android.view.View;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.book.EpubBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ReadMenuAdapter2 extends CommonRecyclerViewAdapter<EpubBean.DataBean.ChildrenBean>{
    int mSelect = 0; //选中位置
        public ReadMenuAdapter2(Context context) {
        super(context);
    }

        public void changeSelected(int positon) {
        // A new position rebinds every row, so the old row returns to selector_read_menu_bg; the
        // same position changes nothing.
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
        public void onBindItemHolder(CommonRecyclerViewHolder helper, EpubBean.DataBean.ChildrenBean item, int position) {
            helper.getHolder().setText(R.id.name_tv, item.getTitle()==null ? "" : item.getTitle());
            View itemView = helper.itemView;
            // A chapt_free of "0" shows iv_read_free and any other value hides it; both branches
            // set visibility because recycled rows keep the last state.
            if (item.getChapt_free().equals("0")){
                //免费
                itemView.findViewById(R.id.iv_read_free).setVisibility(View.VISIBLE);
            }else {
                itemView.findViewById(R.id.iv_read_free).setVisibility(View.GONE);
            }
            if (mSelect == position) {
                itemView.setBackgroundResource(R.drawable.selector_read_menu_clicked_bg);
            } else {
                itemView.setBackgroundResource(R.drawable.selector_read_menu_bg);
            }
        }

    }
