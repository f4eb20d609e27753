/*
 * Shows one history list with a plain RecyclerView adapter, drawing every row in a single layout
 * picked from the dataType and hisDataType given to the constructor. Each bind fills the cover,
 * title, progress line and paid badge from the list entry. It also draws the delete overlay from
 * isShowDeleteIcon and the selection icon from the entry's own isSelect flag. A click handler
 * records the clicked index and calls the overridable onItemClick, and removeHisItem deletes
 * several rows from the same list that getItemCount measures.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZUtils;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.AAABean;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * 历史记录页面的Adapter适配器
 */
public class HistoryYestedayRecordsAdapter extends RecyclerView.Adapter<HistoryYestedayRecordsAdapter.ViewHolder> {
    /**
     * Scratch value rewritten on each bind before it is used.
     */
    String seekTime;
    /**
     * Adapter index of the row clicked most recently.
     */
    private int mCurrent = 0;
    boolean isShowDeleteIcon = false;
    private Context context;
    private List<AAABean> hisBean;

    private String dataType;
    private String hisDataType;

    public HistoryYestedayRecordsAdapter(Context context, List<AAABean> list,String dataType,String hisDataType) {
        this.context = context;
        this.hisBean = list;
        this.dataType = dataType;
        this.hisDataType = hisDataType;
    }


    public void isShowDeleteIcon(Boolean isShow) {
        isShowDeleteIcon = isShow;
        notifyDataSetChanged();

    }

    /**
     * The layout is chosen per adapter, not per row: dataType "0" or "3" uses the 字画 layout when
     * hisDataType is "字画" and the standard history layout otherwise, and any other dataType uses
     * the book layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (dataType.equals("0") || dataType.equals("3")){
            if (hisDataType.equals("字画")){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hisrecord_d3d, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historyrecords, parent, false);
            }
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historyrecords_book, parent, false);
        }

        return new HistoryYestedayRecordsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AAABean aaaBean = hisBean.get(position);

        // Padding on the row root is in pixels, 60 on the right and 20 at the bottom, and is
        // reapplied on every bind.
        holder.crushView.setPadding(0, 0, 60, 20);

        // Decimal text is cut at the dot and shown unformatted, so "125.7" becomes "125";
        // whole-number text is parsed as a long and formatted with JZUtils.stringForTime, and any
        // other text throws NumberFormatException.
        if (aaaBean.getLastPlayTime().contains(".")){
            seekTime = aaaBean.getLastPlayTime().substring(0, aaaBean.getLastPlayTime().indexOf("."));
        } else {
            seekTime = JZUtils.stringForTime(Long.parseLong(aaaBean.getLastPlayTime()));
        }



        GlideImgUtils.showRoundedImg(aaaBean.getContentImg(), holder.ivCover);
        holder.contentTitle.setText(aaaBean.getContentName());

        // Type "2" gets a chapter line and type "0" an episode line with seekTime; other types
        // hide the line.
        if (aaaBean.getDataType().equals("2")) {
            holder.history_record_txt.setVisibility(View.VISIBLE);
            holder.history_record_txt.setText("观看至第" + (aaaBean.getChaptId() + 1) + "章");
        } else if (aaaBean.getDataType().equals("0")) {
            holder.history_record_txt.setVisibility(View.VISIBLE);
            holder.history_record_txt.setText("观看至" + (aaaBean.getChaptId() + 1) + "集" + seekTime);
        } else {
            holder.history_record_txt.setVisibility(View.GONE);

        }

        // isFree "1" shows the VIP badge and "2" the order badge; null or anything else hides it.
        if (aaaBean.getIsFree()!=null) {
            if (aaaBean.getIsFree().equals("1")){
                Log.e("IsFree","item.getIsFree(): "+aaaBean.getIsFree() );
                holder.data_type.setVisibility(View.VISIBLE);
                holder.data_type.setBackgroundResource(R.mipmap.vip_type);
            }else if (aaaBean.getIsFree().equals("2")){
                holder.data_type.setVisibility(View.VISIBLE);
                holder.data_type.setBackgroundResource(R.mipmap.order_type);
            }else {
                holder.data_type.setVisibility(View.GONE);

            }
        }else {
            holder.data_type.setVisibility(View.GONE);

        }
        //item选择
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time, so items moved by notifyItemRemoved
                // report their current index.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mCurrent = currentPosition;
                onItemClick(currentPosition);
            }
        });


        // 显示删除图标
        if (isShowDeleteIcon) {
            holder.editRl.setVisibility(View.VISIBLE);
        } else {
            holder.editRl.setVisibility(View.GONE);
        }

        //批量删除历史记录
        if (hisBean.get(position).isSelect()) {
            holder.editImg.setBackgroundResource(R.mipmap.icon_edit_focus);
        } else {
            holder.editImg.setBackgroundResource(R.mipmap.icon_edit_default);
        }

    }


    /**
     * Indices are applied one at a time to the list as it stands after earlier removals, so they
     * are sorted and applied highest first, which keeps each one pointing at its original item.
     */
    public void removeHisItem(List<Integer> indexLists) {
        Log.e("总条数", "indexLists: " + new Gson().toJson(indexLists));
        Collections.sort(indexLists);
        for (int i = indexLists.size() - 1; i >= 0; i--) {
            // Unboxing to int makes the next call List.remove(int index) rather than
            // remove(Object), which would search for an Integer element. The caller's list is
            // sorted in place; for [3, 1] it becomes [1, 3], and index 3 is removed first.
            int position = indexLists.get(i);
            hisBean.remove(position);
            notifyItemRemoved(indexLists.get(i));
            Log.e("总条数", "i: " + i);
            Log.e("总条数", "position: " + position);
        }
    }

    @Override
    public int getItemCount() {
        return hisBean.size();
    }


    /**
     * Called with the clicked index after mCurrent is updated; subclasses override it to react to
     * clicks.
     */
    public void onItemClick(int position) {

    }

    /**
     * Looks up every view once per holder; binding calls methods on all of them, so each of the
     * three row layouts needs these ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover,editImg;
        TextView contentTitle, history_record_txt, data_type;

        RelativeLayout editRl;
        View crushView;

        public ViewHolder(View view) {
            super(view);
            crushView=view;
            editRl = view.findViewById(R.id.edit_rl);
            editImg = view.findViewById(R.id.edit_img);
            ivCover = view.findViewById(R.id.iv_cover);
            contentTitle = view.findViewById(R.id.content_title);
            history_record_txt = view.findViewById(R.id.history_record_txt);
            data_type = view.findViewById(R.id.data_type);
        }

    }

    /**
     * Replaces a null list with an empty ArrayList and returns the live instance that getItemCount
     * and binding read.
     */
    public List<AAABean> getMyHisList() {
        if (hisBean == null) {
            hisBean = new ArrayList<>();
        }
        return hisBean;
    }


}
