/*
 * Shows a vertical menu of record kinds from plain strings. A marker icon and the main color
 * highlight the selected entry. changeSelected moves the selection and rebinds the list.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class UserRecordMenuAdapter extends CommonRecyclerViewAdapter<String> {

    int mSelect = 0;

    private Context context;

    public UserRecordMenuAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * A repeated index causes no redraw.
     */
    public void changeSelected(int index) {
        if (index != mSelect) {
            mSelect = index;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_asset_type;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, String itemType, int position) {

        TextView menuTitle = holder.itemView.findViewById(R.id.menu_title);
        menuTitle.setText(itemType);

        // The selected row shows the marker and main-color text. Every other row hides the marker
        // and uses white, so recycled rows never keep the old highlight.
        if(mSelect==position){
            holder.getHolder().getView(R.id.select_icon).setVisibility(View.VISIBLE);
            menuTitle.setTextColor(context.getResources().getColor(R.color.mainColor));
        }else{
            holder.getHolder().getView(R.id.select_icon).setVisibility(View.GONE);
            menuTitle.setTextColor(context.getResources().getColor(R.color.white));
        }

    }



}
