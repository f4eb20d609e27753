/*
 * Binds child categories into item_column_menu rows showing each label. The row at mSelect gets
 * the library_menu_title_bg background and every other row is transparent. changeSelected moves
 * that mark and rebinds all rows; LibraryColumnActivity calls it when a menu row is clicked.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.redGene.RedGeneMenuBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class LibraryMenuListAdapter extends CommonRecyclerViewAdapter<RedGeneMenuBean.DataBean.ChildrenBean> {
    /**
     * Starts at 0, so row 0 is marked before any click.
     */
    int mSelect = 0; //选中位置
    private Context context;

    public LibraryMenuListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void changeSelected(int positon) {
        // Choosing the row already marked skips the full rebind.
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_column_menu;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, RedGeneMenuBean.DataBean.ChildrenBean item, int position) {
        TextView titleView = helper.itemView.findViewById(R.id.menu_title);
        titleView.setText(item.getLabel());
        if (mSelect == position) {
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.drawable.library_menu_title_bg);
        } else {
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.color.transparent);
        }

    }
}
