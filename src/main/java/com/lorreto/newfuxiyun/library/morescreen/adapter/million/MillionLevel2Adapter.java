/*
 * Lists column children with item_column_menu rows, setting each row's text from its label and
 * highlighting the single row whose position equals mSelect. changeSelected stores a new index and
 * calls notifyDataSetChanged, so every visible row is rebound and the select icon and mainColor
 * text move to the new row while all others fall back to a hidden icon and white text.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.million;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.ColumnListBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class MillionLevel2Adapter extends CommonRecyclerViewAdapter<ColumnListBean.DataBean.ChildrenBean> {
    private Context context;
    /**
     * Defaults to 0, so row 0 is highlighted until changeSelected is called.
     */
    int mSelect = 0;

    public void changeSelected(int position) {
        // An unchanged index skips the full redraw.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }

    public MillionLevel2Adapter(Context context) {
        super(context);
        this.context = context;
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
