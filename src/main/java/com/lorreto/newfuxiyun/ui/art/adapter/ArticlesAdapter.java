/*
 * Lists search results, choosing a video-style or a book-style row layout for the whole adapter
 * from the type string given to the constructor. Both layouts are read through the same three view
 * ids, so either one must contain them. Each bind sets the title, the cover and a badge derived
 * from allow_free, bind_vip and price, then installs a click listener that forwards the row
 * position to onItemClick.
 */
package com.lorreto.newfuxiyun.ui.art.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;

import java.util.List;

/**
 * 搜索结果列表
 */
public class ArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SearchResultEntity.DataBean.PageDataListBean> dataList;
    /**
     * Must not be null, because onCreateViewHolder calls equals on it.
     */
    String mUiType;
    /**
     * Overwritten by every onCreateViewHolder call and read only right after inflation.
     */
    View view;
    public ArticlesAdapter(Context context, List<SearchResultEntity.DataBean.PageDataListBean> dataList,String type) {
        this.context = context;
        this.dataList = dataList;
        this.mUiType = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Types "0" and "3" inflate item_video; any other value, such as "1", inflates
        // item_search_book. The viewType argument is not consulted.
        if(mUiType.equals("0") || mUiType.equals("3")){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
        }else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_book, viewGroup, false);
        }

        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // onCreateViewHolder creates only RecyclerViewHolder, so this cast holds.
        RecyclerViewHolder holder = (RecyclerViewHolder)viewHolder;
        holder.tvItem.setText(dataList.get(position).getTitle());
        GlideImgUtils.showRoundedImg(dataList.get(position).getCover(),holder.video_iv_cover);
        // The badge is set only when allow_free is "1". A non-null bind_vip shows the VIP badge,
        // otherwise a price above 0 shows the paid badge and a price of 0 or less hides it. Any
        // other allow_free value, or a null one, hides it.
        if(dataList.get(position).getAllow_free() != null){
            if (dataList.get(position).getAllow_free().equals("1")){
                if(dataList.get(position).getBind_vip() != null){
                    holder.order_type.setVisibility(View.VISIBLE);
                    holder.order_type.setBackgroundResource(R.mipmap.vip_type);
                }else {
                    if(dataList.get(position).getPrice() > 0){
                        holder.order_type.setVisibility(View.VISIBLE);
                        holder.order_type.setBackgroundResource(R.mipmap.order_type);
                    }else {
                        holder.order_type.setVisibility(View.GONE);
                    }
                }
            }else {
                holder.order_type.setVisibility(View.GONE);
            }

        }else {
            // Every branch sets the badge visibility explicitly, so a reused holder never keeps
            // the badge of the row it showed before.
            holder.order_type.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind and carries the position passed to that
        // bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(position);
            }
        });
    }

    /**
     * Does nothing here; a subclass overrides it to receive the clicked position.
     */
    public void onItemClick(int position) {

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;
        ImageView video_iv_cover;
        TextView order_type;
        RecyclerViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.video_content_title);
            video_iv_cover = itemView.findViewById(R.id.video_iv_cover);
            order_type = itemView.findViewById(R.id.order_type);
        }

    }
}
