/*
 * Binds navigation entries into a menu list showing each entry's name. Rows are marked through
 * select_bottom_icon from two selections the adapter keeps: a row position and a menu name. Each
 * selection has its own change method, which redraws the list only when the new value differs.
 */
package com.lorreto.newfuxiyun.ui.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedData;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class LibraryMenuListAdapter extends CommonRecyclerViewAdapter<RedData> {
    /**
     * Selected row position; starts at 0, so the first row counts as selected before any call.
     */
    int mSelect = 0;
    /**
     * Menu name compared with each item's nav name during binding; it starts empty.
     */
    String mSelectClassic  ="";
    private Context context;

    public LibraryMenuListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
            // notifyDataSetChanged rebinds every visible row, which is how the marker moves to the
            // new row.
            notifyDataSetChanged();
        }
    }

    public void changeSelectClassic(String result) {
        // result must not be null, since equals is called on it.
        if (!result.equals(mSelectClassic)) {
            mSelectClassic = result;
            notifyDataSetChanged();
        }
    }
    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder commonRecyclerViewHolder, RedData item, int position) {
        View itemView = commonRecyclerViewHolder.itemView;
        View select_icon = itemView.findViewById(R.id.select_icon);
        View select_bottom_icon = itemView.findViewById(R.id.select_bottom_icon);
        TextView menu_title = (TextView) itemView.findViewById(R.id.menu_title);


        menu_title.setText(item.getNav_name());
        // select_icon is hidden in every row, whatever the selection.
        select_icon.setVisibility(View.GONE);
        if (mSelect == position) {
            select_bottom_icon.setVisibility(View.VISIBLE);

        } else {
            select_bottom_icon.setVisibility(View.GONE);
        }

        // equals is called on mSelectClassic, so an item whose nav name is null simply does not
        // match.
        if (mSelectClassic.equals(item.getNav_name())) {
            select_bottom_icon.setVisibility(View.VISIBLE);

        } else {
            select_bottom_icon.setVisibility(View.GONE);
        }

    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_column_menu;
    }
}
