/*
 * Shows one menu label per row and paints the row at mSelect with the red title background,
 * leaving every other row transparent.
 */
package com.lorreto.newfuxiyun.ui.redculture.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.redGene.RedGeneMenuBean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ColumnMenuListAdapter extends CommonRecyclerViewAdapter<RedGeneMenuBean.DataBean.ChildrenBean> {

    /**
     * Index of the highlighted row, 0 until changeSelected is called.
     */
    int mSelect = 0;
    private  Context context ;

    public void changeSelected(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            // Rebinds every row so the old row turns transparent and the new one gets the
            // background; clicking the row already selected does nothing.
            notifyDataSetChanged();
        }
    }


    public ColumnMenuListAdapter(Context context) {
        super(context);
        this.context = context;
    }



    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_column_menu;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, RedGeneMenuBean.DataBean.ChildrenBean childrenBean, int position) {
        TextView titleView = helper.itemView.findViewById(R.id.menu_title);
        titleView.setText(childrenBean.getLabel());

        if (mSelect == position){
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.drawable.red_menu_title_bg);
        }else {
            helper.getHolder().getView(R.id.menu_title_rl).setBackgroundResource(R.color.transparent);

        }

    }


}
