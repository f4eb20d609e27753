/*
 * Binds today's watch-history tiles into a Metro grid and supplies date-section headers for
 * MetroTitleItemDecoration. Selection lives in the adapter rather than on the items: one selected
 * position in mSelect plus an all-selected flag. Both are read during binding after
 * changeHisSelected or isSelectAll triggers a full rebind. removeHisItem edits the constructor's
 * list in place, and getTodayOrYesterday sorts a timestamp into the same three labels used for the
 * headers.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.AAABean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.Calendar;
import java.util.List;

public class HistoryTodayRecordsAdapter extends CommonRecyclerViewAdapter<AAABean> implements MetroTitleItemDecoration.Adapter{
    /**
     * Header texts indexed by section position in getTitleView; any position outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] dateTypeTitle = new String[]{"今天", "昨天", "更早"};
    List<AAABean> hisBean;
    /**
     * Index of the single selected row, or -1 when none is selected.
     */
    int mSelect = -1;
    boolean isShowDeleteIcon = false;
    boolean isAllSelect = false;
    private Context mContext;

    public HistoryTodayRecordsAdapter(Context context, List<AAABean> list) {
        super(context);
        mContext = context;
        hisBean = list;
    }


    /**
     * Single selection: choosing a new position replaces the old one, while choosing the current
     * position again does nothing and triggers no rebind.
     */
    public void changeHisSelected(int position) {
        if (position != mSelect) {
            mSelect = position;

            // 记住要通知Adapter数据刷新啊
            notifyDataSetChanged();
        }
    }

    public void isShowDeleteIcon(Boolean isShow) {
        isShowDeleteIcon = isShow;
        notifyDataSetChanged();

    }

    /**
     * Sets select-all for every row; mSelect is left as it is, so after select-all is turned off
     * the single selected row still shows as focused.
     */
    public void isSelectAll(Boolean isSelect) {
        isAllSelect = isSelect;
        notifyDataSetChanged();

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_historyrecords;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, AAABean item, int position) {
        View view = holder.itemView;
        RelativeLayout relativeLayout;
        ImageView imageView1;
        relativeLayout = (RelativeLayout) holder.getHolder().getView(R.id.edit_rl);
        imageView1 =  (ImageView) holder.getHolder().getView(R.id.edit_img);

        ImageView imageView = (ImageView) holder.getHolder().getView(R.id.iv_cover);

        TextView dataTitle = (TextView) holder.getHolder().getView(R.id.content_title);
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) view.getLayoutParams();

        Log.e("getDataType", "item.getDataType(): " + item.getDataType());

        // Types 2, 4 and 5 get a portrait 15-row by 12-column tile, and types 0 and 3 a landscape
        // 12 by 15; other types keep the spans already on the params.
        if (item.getDataType().equals("2") || item.getDataType().equals("4") || item.getDataType().equals("5")) {
            lp.rowSpan = 15;
            lp.colSpan = 12;
        } else if (item.getDataType().equals("0") || item.getDataType().equals("3")) {
            lp.rowSpan = 12;
            lp.colSpan = 15;
        }

        // An empty image string loads the placeholder mipmap; a null one throws on isEmpty.
        Glide.with(App.getAppContext())
                .load(item.getContentImg().isEmpty() ? R.mipmap.empty_server : item.getContentImg())
                .into(imageView);
        dataTitle.setText(item.getContentName());

        // 显示删除图标
        if (isShowDeleteIcon) {
            holder.getHolder().getView(R.id.edit_rl).setVisibility(View.VISIBLE);
        } else {
            holder.getHolder().getView(R.id.edit_rl).setVisibility(View.GONE);
        }
        //全选
        if (isAllSelect) {
            holder.getHolder().getView(R.id.edit_img).setBackgroundResource(R.mipmap.icon_edit_focus);
        } else {
            holder.getHolder().getView(R.id.edit_img).setBackgroundResource(R.mipmap.icon_edit_default);
        }
        //批量删除历史记录
        if (isAllSelect || mSelect == position) {
            holder.getHolder().getView(R.id.edit_img).setBackgroundResource(R.mipmap.icon_edit_focus);
        } else {
            holder.getHolder().getView(R.id.edit_img).setBackgroundResource(R.mipmap.icon_edit_default);
        }

    }


    @Override
    public View getTitleView(int position, RecyclerView recyclerView) {
        View view = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.item_layout_title, recyclerView, false);
        TextView textView = view.findViewById(R.id.title_item);
        textView.setText(dateTypeTitle[position]);
        return view;
    }


    /**
     * Positions outside the list are ignored. Every row after the removed one moves up by one, so
     * those rows are rebound with a payload to refresh position-based state such as the mSelect
     * comparison. For example, removing index 1 from five items leaves four and rebinds positions
     * 1 to 3.
     */
    public void removeHisItem(int position) {
        if (position >= 0 && position < hisBean.size()) {
            hisBean.remove(position);
            notifyItemRemoved(position);
            // 通知范围内的项已更改，这将使适配器重新绑定视图
            notifyItemRangeChanged(position, hisBean.size() - position, "removeItem");
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content_title, data_type;
        ImageView ivCover;

        public MyViewHolder(View view, int type) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            data_type = view.findViewById(R.id.data_type);
            content_title = view.findViewById(R.id.content_title);
        }

    }

    /**
     * Counts whole local days: both times are shifted by the zone's raw offset, divided by
     * 86,400,000 ms and subtracted. For example, at UTC+8 a time from the previous local calendar
     * day gives -1 and so 昨天, even if it was only minutes ago. The raw offset excludes daylight
     * saving, and any difference other than 0 or -1 yields 更早.
     */
    public static String getTodayOrYesterday(long time) {
        long DAY_IN_MS = 1000 * 60 * 60 * 24;
        int offset = Calendar.getInstance().getTimeZone().getRawOffset();
        // 按本地时区换算成天数后与今天比较
        long todayDays = (System.currentTimeMillis() + offset) / DAY_IN_MS;
        long dayText = (time + offset) / DAY_IN_MS - todayDays;
        String historyDayString;
        if (dayText == 0) {
            historyDayString = "今天";
        } else if (dayText == -1) {
            historyDayString = "昨天";
        } else {
            historyDayString = "更早";
        }
        return historyDayString;
    }
}
