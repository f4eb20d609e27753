/*
 * Shows a menu of column children as rows built from item_column_menu, each labelled with the
 * child's label, and marks one row as selected. mSelect holds that row's index, and changeSelected
 * moves it and redraws the list. Each bind then shows the select icon and mainColor text on the
 * matching row, and hides the icon and uses white text on every other row.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.million;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.ColumnListBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class MillionBooksAdapter extends CommonRecyclerViewAdapter<ColumnListBean.DataBean.ChildrenBean> {
    private Context context;
    /**
     * Starts at 0, so the first row shows as selected before any call to changeSelected.
     */
    int mSelect = 0;

    public MillionBooksAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void changeSelected(int position) {
        // Passing the current index returns without a redraw, while a new index rebinds every row
        // so the old row loses its mark.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_column_menu;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, ColumnListBean.DataBean.ChildrenBean item, final int position) {
        TextView name = holder.itemView.findViewById(R.id.menu_title);
        name.setText(item.getLabel());

        if (mSelect == position) {
            holder.getHolder().getView(R.id.select_icon).setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.mainColor));
        } else {
            holder.getHolder().getView(R.id.select_icon).setVisibility(View.GONE);
            name.setTextColor(context.getResources().getColor(R.color.white));
        }
    }
}
