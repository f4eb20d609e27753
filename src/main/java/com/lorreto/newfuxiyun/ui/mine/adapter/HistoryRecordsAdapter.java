/*
 * Binds watch-history entries to tiles in a Metro grid and supplies date-section header views for
 * MetroTitleItemDecoration, with the CommonRecyclerViewAdapter base holding data and view holders.
 * Each bind sizes the tile by content type, loads the cover, and fills a progress line and a paid
 * badge. It then draws the delete overlay from the shared isShowDeleteIcon flag and the selection
 * icon from the list passed to the constructor.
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

import cn.jzvd.JZUtils;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.AAABean;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordsAdapter extends CommonRecyclerViewAdapter<AAABean> implements MetroTitleItemDecoration.Adapter {
    /**
     * Header labels for today, yesterday and earlier; getTitleView indexes this array directly, so
     * only positions 0 to 2 have a title.
     */
    private String[] dateTypeTitle = new String[]{"今天", "昨天", "更早"};
    List<AAABean> hisBean;
    int mSelect = -1;
    boolean isShowDeleteIcon = false;
    private Context mContext;

    public HistoryRecordsAdapter(Context context, List<AAABean> list) {
        super(context);
        mContext = context;
        hisBean = list;
    }

    /**
     * Switches the delete overlay for every row at once; notifyDataSetChanged makes all visible
     * tiles rebind, so onBindItemHolder reads the new flag.
     */
    public void isShowDeleteIcon(Boolean isShow) {
        isShowDeleteIcon = isShow;
        notifyDataSetChanged();

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_historyrecords;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, AAABean item, int position) {
        View view = holder.itemView;
        RelativeLayout editRl;
        ImageView editImg;
        editRl = (RelativeLayout) holder.getHolder().getView(R.id.edit_rl);
        editImg = (ImageView) holder.getHolder().getView(R.id.edit_img);
        ImageView imageView = (ImageView) holder.getHolder().getView(R.id.iv_cover);
        TextView dataTitle = (TextView) holder.getHolder().getView(R.id.content_title);
        TextView history_record_txt = (TextView) holder.getHolder().getView(R.id.history_record_txt);
        TextView data_type = (TextView) holder.getHolder().getView(R.id.data_type);

        // Long.parseLong needs lastPlayTime to be whole-number text; anything else, such as a
        // decimal value, throws NumberFormatException here, even for types that never show the
        // time.
        String playTime = JZUtils.stringForTime(Long.parseLong(item.getLastPlayTime()));

        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) view.getLayoutParams();

        // Type "2" shows a chapter line and type "0" an episode line with the formatted play time;
        // every other type hides the line, so a recycled tile does not keep a stale one.
        if (item.getDataType().equals("2")) {
            history_record_txt.setVisibility(View.VISIBLE);
            history_record_txt.setText("观看至第" + (item.getChaptId() + 1) + "章");
        } else if (item.getDataType().equals("0")) {
            history_record_txt.setVisibility(View.VISIBLE);
            history_record_txt.setText("观看至" + (item.getChaptId() + 1) + "集" + playTime);
        } else {
            history_record_txt.setVisibility(View.GONE);

        }

        // Types 2, 4 and 5 get a portrait tile of 15 rows by 12 columns, and types 0 and 3 a
        // landscape tile of 12 by 15; other types keep the spans the layout params already carry.
        if (item.getDataType().equals("2") || item.getDataType().equals("4") || item.getDataType().equals("5")) {
            lp.rowSpan = 15;
            lp.colSpan = 12;
        } else if (item.getDataType().equals("0") || item.getDataType().equals("3")) {
            lp.rowSpan = 12;
            lp.colSpan = 15;
        }

        // An empty contentImg falls back to the placeholder mipmap; the string itself must not be
        // null, because isEmpty is called on it.
        Glide.with(App.getAppContext())
                .load(item.getContentImg().isEmpty() ? R.mipmap.empty_server : item.getContentImg())
                .into(imageView);
        dataTitle.setText(item.getContentName());

        // isFree "1" shows the VIP badge and "2" the order badge; null or any other value hides
        // the badge.
        if (item.getIsFree() != null) {
            if (item.getIsFree().equals("1")) {
                Log.e("IsFree", "item.getIsFree(): " + item.getIsFree());
                data_type.setVisibility(View.VISIBLE);
                data_type.setBackgroundResource(R.mipmap.vip_type);
            } else if (item.getIsFree().equals("2")) {
                data_type.setVisibility(View.VISIBLE);
                data_type.setBackgroundResource(R.mipmap.order_type);
            } else {
                data_type.setVisibility(View.GONE);

            }
        } else {
            data_type.setVisibility(View.GONE);

        }
        // 显示删除图标
        if (isShowDeleteIcon) {
            editRl.setVisibility(View.VISIBLE);
        } else {
            editRl.setVisibility(View.GONE);
        }
        //批量删除历史记录
        if (hisBean.get(position).isSelect()) {
            editImg.setBackgroundResource(R.mipmap.icon_edit_focus);
        } else {
            editImg.setBackgroundResource(R.mipmap.icon_edit_default);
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
     * Replaces a null list with an empty ArrayList and returns the same instance the adapter
     * reads, so edits made by callers show up on the next rebind.
     */
    public List<AAABean> getMyHisList() {
        if (hisBean == null) {
            hisBean = new ArrayList<>();
        }
        return hisBean;
    }
}
