/*
 * Shows the column menu as rows of names and tracks one highlighted row by index. Selecting by
 * index or by name updates that index and redraws the list. Binding then paints the highlighted
 * row red and every other row transparent.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ColumnBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

/**
 * 栏目菜单列表 RecyclerView Adapter
 */
public class ColumnMenuListAdapter extends CommonRecyclerViewAdapter<ColumnBean.DataBeanX> {
    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * selection.
     */
    int mSelect = 0;

    public ColumnMenuListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public void changeSelected(int select) {
        if (select != mSelect) {
            mSelect = select;
            // Rebinds all rows so the previously highlighted one loses its background too; nothing
            // happens when the index is unchanged.
            notifyDataSetChanged();
        }
    }

    /** Highlights the row whose column name is name; a name that no row has changes nothing. */
    public void changeSelectedName(String name) {
        for (int i = 0; i < getItemCount(); i++) {
            // The first row with a matching name wins.
            if (getItem(i).getNav_name().equals(name)) {
                changeSelected(i);
                return;
            }
        }
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder itemViewHolder, ColumnBean.DataBeanX obj, int i) {
        TextView view = itemViewHolder.itemView.findViewById(R.id.menu_title);
        View icon = itemViewHolder.itemView.findViewById(R.id.select_icon);
        icon.setVisibility(View.GONE);
        view.setText(obj.getNav_name());
        if (mSelect == i) {
            View minrlView = itemViewHolder.getHolder().getView(R.id.menu_title_rl);
            // Both branches set a background because rows are reused; without the else, a recycled
            // row could keep the red one.
            minrlView.setBackgroundResource(R.drawable.red_menu_title_bg);
        } else
            itemViewHolder.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.color.transparent);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_column_menu;
    }


}
