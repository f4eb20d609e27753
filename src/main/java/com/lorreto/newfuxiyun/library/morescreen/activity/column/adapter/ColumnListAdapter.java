/*
 * Adapter for the column menu. Each row shows its nav name. The one row whose position equals
 * mSelect shows the select icon in the main colour, and all other rows hide the icon and use white
 * text. changeSelected moves that mark.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.column.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ColumnBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ColumnListAdapter extends CommonRecyclerViewAdapter<ColumnBean.DataBeanX> {
    private Context context;
    /**
     * Position of the highlighted row. It starts at 0, so the first row is marked before any call.
     */
    int mSelect = 0;

    public ColumnListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_column_list;
    }

    /**
     * Passing the current position does nothing. Any other value redraws the whole list, so the
     * old row loses its mark and the new one gains it.
     */
    public void changeSelected(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindItemHolder(final CommonRecyclerViewHolder helper, final ColumnBean.DataBeanX item, final int position) {

        View itemView = helper.itemView;

        final TextView tvName = itemView.findViewById(R.id.menu_title);


        tvName.setText(item.getNav_name());

        // Both branches set the icon and the colour because recycled holders keep whatever state
        // their previous row left.
        if (mSelect == position) {
            helper.getHolder().getView(R.id.select_icon).setVisibility(View.VISIBLE);
            tvName.setTextColor(context.getResources().getColor(R.color.mainColor));
        } else {
            helper.getHolder().getView(R.id.select_icon).setVisibility(View.GONE);
            tvName.setTextColor(context.getResources().getColor(R.color.white));
        }


    }
}
