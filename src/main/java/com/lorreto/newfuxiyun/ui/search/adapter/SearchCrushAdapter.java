/*
 * Shows up to ten search results as cards in a RecyclerView, picking the item layout from the
 * search type string given at construction and filling in each item's cover, title and price
 * badge. onCreateViewHolder chooses the layout, ViewHolder looks up the child views once, and
 * onBindViewHolder reads the item at the given position from the caller's list. A click passes
 * that position to the empty onItemClick hook. Unlike the art variant, cover and title are filled
 * in for every search type.
 */
package com.lorreto.newfuxiyun.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;

import java.util.List;

public class SearchCrushAdapter extends RecyclerView.Adapter<SearchCrushAdapter.ViewHolder> {
    private Context context;
    /**
     * Caller-owned list, read directly. Entries past index 9 are never bound because getItemCount
     * stops at 10.
     */
    private List<SearchResultEntity.DataBean.PageDataListBean> mCrushList;
    private String searchType;
    private int mCurrent = 0;

    public SearchCrushAdapter(Context context, List<SearchResultEntity.DataBean.PageDataListBean> mCrushList, String searchType) {
        this.context = context;
        this.mCrushList = mCrushList;
        this.searchType = searchType;
    }

    /**
     * Any of these ids missing from the inflated layout leaves its field null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View crushView;
        ImageView crushImage;
        ImageView artCover;
        TextView crushName;
        TextView artName;
        TextView order_type;

        public ViewHolder(View crushView) {
            super(crushView);
            this.crushView = crushView;
            crushImage = crushView.findViewById(R.id.video_iv_cover);
            artCover = crushView.findViewById(R.id.d3d_iv_cover);
            crushName = crushView.findViewById(R.id.video_content_title);
            artName = crushView.findViewById(R.id.d3d_content_title);
            order_type = crushView.findViewById(R.id.order_type);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Same choice as in SearchArtCrushAdapter: item_search_video for the three values here or
        // for the literal below, and item_search_book for any other non-null type.
        if (searchType.equals("0") || searchType.equals("3") || searchType.equals("")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_video, parent, false);
        } else {
            if(searchType.equals("字画")){
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_video, parent, false);
            }else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_book, parent, false);
            }
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final SearchResultEntity.DataBean.PageDataListBean dataBean = mCrushList.get(position);
        // Sets 10 px horizontal padding, reapplied on every bind of a recycled view.
        holder.crushView.setPadding(10, 0, 10, 0);

            // Cover and title are set on every bind, whatever the search type; the cover URL and
            // image view are passed to GlideImgUtils.showRoundedImg.
            GlideImgUtils.showRoundedImg(dataBean.getCover(), holder.crushImage);
            holder.crushName.setText(dataBean.getTitle());

        // If allow_free is "1", a non-null bind_vip shows the VIP badge, else a price above 0
        // shows the order badge, else it is hidden. If allow_free is null, the badge is
        // hidden.
        if(dataBean.getAllow_free() != null){
            // Only the exact string "1" counts; any other value, such as "0", hides the badge.
            if(dataBean.getAllow_free().equals("1")){
                if(dataBean.getBind_vip() != null){
                    holder.order_type.setVisibility(View.VISIBLE);
                    holder.order_type.setBackgroundResource(R.mipmap.vip_type);
                }else {
                    if(dataBean.getPrice() > 0){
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
            holder.order_type.setVisibility(View.GONE);
        }


        // Replaces the listener on each bind. The captured position is the one from this bind
        // call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                mCurrent = position;
                onItemClick(position);  //点击事件
            }
        });

    }

    /**
     * Empty hook that receives the clicked position; override it to react to a click.
     */
    public void onItemClick(int position) {

    }

    @Override
    public int getItemCount() {
        // Caps the count at 10: 25 results give 10 rows, 7 give 7, and an empty list gives 0.
        if(mCrushList.size() >= 10){
            return 10;
        }else {
            return mCrushList.size();
        }

    }
}
