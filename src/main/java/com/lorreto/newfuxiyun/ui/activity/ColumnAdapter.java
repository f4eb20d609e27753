/*
 * Lists every RedData item in a RecyclerView, each with a rounded cover, a title and a badge. Rows
 * use the item_video layout when uiType is "0" or "3" and item_search_book otherwise. The badge
 * depends on allow_free, bind_vip and price. Clicks go to onItemClick, which does nothing here, so
 * a subclass must override it to react to them.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RedData> dataList;
    private Context context;
    /**
     * Fixed for the adapter's life, so every row uses the same layout; a null value would throw in
     * onCreateViewHolder.
     */
    String mUiType;
    /**
     * Holds only the last row view inflated; each holder keeps its own reference through itemView.
     */
    View view;

    public ColumnAdapter(Context context, List<RedData> data,String uiType) {
        this.context = context;
        this.dataList= data;
        this.mUiType = uiType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both layouts must contain video_content_title, video_iv_cover and order_type, since
        // RecyclerViewHolder looks up the same ids in either.
        if (mUiType.equals("0") || mUiType.equals("3")){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
        }else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_book, viewGroup, false);
        }

        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder Holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates RecyclerViewHolder.
        RecyclerViewHolder holder = (RecyclerViewHolder) Holder;
        Log.e("ColumnAdapter", "getTitle: "+dataList.get(position).getTitle());
        holder.tvItem.setText(dataList.get(position).getTitle());
        GlideImgUtils.showRoundedImg(dataList.get(position).getImg(),holder.video_iv_cover);
        // With allow_free "1", a non-null bind_vip shows vip_type before price is checked, else a
        // price above 0 shows order_type, else the badge is hidden. E.g. bind_vip null and price 5
        // gives order_type, while allow_free null or any value other than "1" hides it.
        if (dataList.get(position).getAllow_free()!=null){
            if (dataList.get(position).getAllow_free().equals("1")){
                if (dataList.get(position).getBind_vip()!=null){
                    holder.order_type.setVisibility(View.VISIBLE);
                    holder.order_type.setBackgroundResource(R.mipmap.vip_type);
                }else if (dataList.get(position).getPrice()>0){
                    holder.order_type.setVisibility(View.VISIBLE);
                    holder.order_type.setBackgroundResource(R.mipmap.order_type);
                }else {
                    holder.order_type.setVisibility(View.GONE);
                }
            }else {
                holder.order_type.setVisibility(View.GONE);
            }
        }else {
            holder.order_type.setVisibility(View.GONE);
        }
        // The position captured at bind time is passed on, not the adapter position at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvItem;
        ImageView video_iv_cover;
        TextView order_type;
        RecyclerViewHolder(View v) {
            super(v);
            tvItem = v.findViewById(R.id.video_content_title);
            video_iv_cover = v.findViewById(R.id.video_iv_cover);
            order_type = v.findViewById(R.id.order_type);
        }
    }

    /**
     * Empty hook for row clicks; override it in a subclass to act on the clicked position.
     */
    public void onItemClick(int position) {

    }

}
