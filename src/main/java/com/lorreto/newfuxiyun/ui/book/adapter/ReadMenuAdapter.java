/*
 * Binds EpubBean.DataBean entries into a menu list and colors the title of the one selected row
 * differently from the others. changeSelected moves the highlight and redraws only when the
 * position changes.
 */
package com.lorreto.newfuxiyun.ui.book.adapter;

import android.content.Context;
import android.view.View;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.book.EpubBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ReadMenuAdapter extends CommonRecyclerViewAdapter<EpubBean.DataBean> {

    public ReadMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Starts at 0, so the first entry is highlighted until changeSelected is called.
     */
    int mSelect = 0;

    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindItemHolder(final CommonRecyclerViewHolder commonRecyclerViewHolder, EpubBean.DataBean itemData, int position) {

        // A null title is shown as empty text, so a recycled row never keeps the previous entry's
        // title.
        commonRecyclerViewHolder.getHolder().setText(R.id.name_tv, itemData.getTitle() == null ? "" : itemData.getTitle());

        View itemView = commonRecyclerViewHolder.itemView;


        // A color is set on every bind in both branches, because a recycled row may still carry
        // the other state.
        if (mSelect == position) {
            commonRecyclerViewHolder.getHolder().setTextColor(R.id.name_tv, App.getAppContext().getResources().getColor(R.color.tabTextColor1));
        } else {
            commonRecyclerViewHolder.getHolder().setTextColor(R.id.name_tv, App.getAppContext().getResources().getColor(R.color.item_border_color));
        }

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_read_menu;
    }
}
