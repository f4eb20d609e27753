/*
 * Shows the four user-center menu tiles with a label and an icon. The icon set and text style
 * depend on whether Constants.ORDER_STATUS marks the user as subscribed. One tile is highlighted
 * at a time through changeSelected. Both icon arrays hold four entries, and position indexes them
 * directly.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

public class UserCenterAdapter extends CommonRecyclerViewAdapter<String> implements
        MetroTitleItemDecoration.Adapter {

    /**
     * Icons used when not subscribed; index matches tile position 0 to 3, and any higher position
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[] userCenterUnOrderImgs = {
            R.mipmap.user_icon_vip,
            R.mipmap.user_icon_unorder,
            R.mipmap.user_icon_unhistory,
            R.mipmap.user_icon_uncollect,
    };
    public int[] userCenterImgs = {
            R.mipmap.user_icon_vip,
            R.mipmap.user_icon_order,
            R.mipmap.user_icon_history,
            R.mipmap.user_icon_collect,
    };
    int mSelect = 0;

    public UserCenterAdapter(Context context) {
        super(context);
    }

    public void changeSelected(int index) {
        if (index != mSelect) {
            mSelect = index;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_center;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder viewHolder, String username, int position) {
        View view = viewHolder.itemView;
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.rowSpan = 12;
        layoutParams.colSpan = 30;
        TextView userTextView = (TextView) viewHolder.itemView.findViewById(R.id.user_text);
        TextView userEndTime = (TextView) viewHolder.itemView.findViewById(R.id.order_end_time);

        // Every branch below leaves the end-time view hidden. Only position 0 gets the styled text
        // before the subscription check.
        if (position == 0) {
            userEndTime.setVisibility(View.GONE);
            App.setTextViewStyles(userTextView);
        }else {
            userEndTime.setVisibility(View.GONE);
        }

        userTextView.setText(username);

        // Subscribed users get the ordered icon set and styled text on every tile.
        if (Constants.ORDER_STATUS.equals("1") ) {
            showImage(viewHolder, R.id.user_icon, userCenterImgs[position]);
            App.setTextViewStyles(userTextView);
            App.setTextViewStyles(userEndTime);
        } else {
            // When not subscribed, tiles other than 0 lose their styling, so the first tile keeps
            // its styled look either way.
            if (position != 0){
                App.setNoTextViewStyles(userTextView);
                App.setNoTextViewStyles(userEndTime);
            }

            showImage(viewHolder, R.id.user_icon, userCenterUnOrderImgs[position]);
            userEndTime.setVisibility(View.GONE);
        }
        if (mSelect == position) {
            viewHolder.getHolder().getView(R.id.user_bg).setBackgroundResource(R.color.btn_unselect);
        } else {
            viewHolder.getHolder().getView(R.id.user_bg).setBackgroundResource(R.color.transparent20);
        }

        // Writes the 12 by 30 span back to the view.
        view.setLayoutParams(layoutParams);
    }

    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        return null;
    }


    /**
     * Sets the resource as the view's background, not its image source.
     */
    public void showImage(CommonRecyclerViewHolder holder, int id, int url) {
        ImageView imageView = holder.getHolder().getView(id);
        imageView.setBackgroundResource(url);
    }

}
