/*
 * Shows one row per content kind with its title. The row at position mSelect gets the red
 * background and every other row a transparent one; changeSelected moves the highlight and
 * redraws.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ItemBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

/**
 * The content kinds above the history and collection grids (video, e-book, journal...); the
 * chosen kind is drawn highlighted.
 */
public class HistoryMenuAdapter extends CommonRecyclerViewAdapter<ItemBean> {
    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted before any
     * call.
     */
    int mSelect = 0;

    public HistoryMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Redraws all rows only when the choice changes, so repeating the current position costs
     * nothing; no range check is made, so a position outside the list leaves no row highlighted.
     */
    public void changeSelected(int select) {
        if (select != mSelect) {
            mSelect = select;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_column_menu;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, ItemBean item, int position) {
        holder.getHolder().setText(R.id.menu_title, item.title);
        // Every row sets its background in both cases, since a recycled row would otherwise keep
        // an old highlight.
        holder.getHolder().getView(R.id.menu_title_rl)
                .setBackgroundResource(position == mSelect ? R.drawable.red_menu_title_bg : R.color.transparent);
    }
}
