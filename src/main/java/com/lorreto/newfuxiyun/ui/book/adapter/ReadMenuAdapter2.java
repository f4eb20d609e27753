/*
 * Binds EpubBean child entries into the same row layout as ReadMenuAdapter. Each row shows its
 * title, shows or hides a marker image according to the chapt_free value, and gets a background
 * that marks the single selected position.
 */
package com.lorreto.newfuxiyun.ui.book.adapter;

import android.content.Context;
import android.view.View;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.book.EpubBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ReadMenuAdapter2 extends CommonRecyclerViewAdapter<EpubBean.DataBean.ChildrenBean> {

    public ReadMenuAdapter2(Context context) {
        super(context);
    }

    /**
     * Starts at 0, so the first child row is drawn selected until changeSelected moves it; a
     * change of position redraws the whole list.
     */
    int mSelect = 0;

    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindItemHolder(final CommonRecyclerViewHolder commonRecyclerViewHolder, EpubBean.DataBean.ChildrenBean itemData, int position) {

        // A null title becomes empty text, so a recycled row does not keep old text.
        commonRecyclerViewHolder.getHolder().setText(R.id.name_tv, itemData.getTitle()== null ? "" : itemData.getTitle());

        View itemView = commonRecyclerViewHolder.itemView;

        // Only the exact string "0" shows iv_read_free, and any other value hides it; the value
        // must not be null, since equals is called on it.
        if (itemData.getChapt_free().equals("0")){
            itemView.findViewById(R.id.iv_read_free).setVisibility(View.VISIBLE);
        }else{
            itemView.findViewById(R.id.iv_read_free).setVisibility(View.GONE);
        }


        if (mSelect == position) {
            // The background is set in both branches on every bind, so recycled rows pick up the
            // right state.
            itemView.setBackgroundResource(R.drawable.selector_read_menu_clicked_bg);
        } else {
            itemView.setBackgroundResource(R.drawable.selector_read_menu_bg);
        }

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_read_menu;
    }
}
