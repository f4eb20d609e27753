/*
 * Shows search results as cards in a RecyclerView, choosing one of two item layouts from the
 * search type string given at construction and filling in the title, cover and price badge of each
 * item. onCreateViewHolder picks the layout, ViewHolder resolves the child views once per inflated
 * item, and onBindViewHolder reads the result at the given position from the constructor's list. A
 * click passes the bound position to onItemClick, which is empty here, so reacting to clicks
 * requires overriding it. The item count is the full size of the list.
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

public class SearchArtCrushAdapter extends RecyclerView.Adapter<SearchArtCrushAdapter.ViewHolder> {
    private Context context;
    /**
     * Caller-supplied list, read directly rather than copied. Changes to it appear only after the
     * adapter is notified.
     */
    private List<SearchResultEntity.DataBean.PageDataListBean> mCrushList;
    private String searchType;
    private int mCurrent = 0;

    public SearchArtCrushAdapter(Context context, List<SearchResultEntity.DataBean.PageDataListBean> mCrushList, String searchType) {
        this.context = context;
        this.mCrushList = mCrushList;
        this.searchType = searchType;
    }

    /**
     * Looks up all five child views by id in whichever layout was inflated. Any id that the layout
     * does not contain leaves its field null, since findViewById returns null when nothing
     * matches.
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
        // item_search_video is used for the three values listed here and for the literal checked
        // in the else branch; any other type gets item_search_book. For example, "3" gives
        // item_search_video and "1" gives item_search_book. searchType must be non-null because
        // equals is called on it.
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
        // Sets 10 px padding on the left and right only. It is reapplied on every bind because
        // views are recycled.
        holder.crushView.setPadding(10, 0, 10, 0);
        // Cover and title are filled only for this literal search type, and only when typed is
        // "1". Otherwise the image and text are cleared, so a recycled view does not show the
        // previous item's content.
        if(searchType.equals("字画")){
            if( dataBean.getTyped().equals("1")){
                GlideImgUtils.showRoundedImg(dataBean.getCover(), holder.crushImage);
                holder.crushName.setText(dataBean.getTitle());
            }else {
                holder.crushImage.setImageDrawable(null);
                holder.crushName.setText("");
            }
        }else {
            // For any other search type, the cover and title views are hidden instead of filled.
            holder.crushImage.setVisibility(View.GONE);
            holder.crushName.setVisibility(View.GONE);
        }
        // If allow_free is "1", a non-null bind_vip shows the VIP badge. Otherwise a price above 0
        // shows the order badge, and 0 or less hides it. If allow_free is null, the badge is
        // hidden.
        if(dataBean.getAllow_free() != null){
            // allow_free is matched by exact string equality, so only "1" leads to the badge
            // checks; a value such as "01" hides the badge.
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


        // A new listener is attached on each bind and replaces the previous one on the recycled
        // view. It captures the position passed to this bind call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                mCurrent = position;
                onItemClick(position);  //点击事件
            }
        });

    }

    /**
     * Receives the clicked position. The body is empty, so clicks have no effect unless this
     * method is overridden.
     */
    public void onItemClick(int position) {

    }

    @Override
    public int getItemCount() {
            // Returns the full list size with no cap, unlike SearchCrushAdapter, which stops at
            // 10.
            return mCrushList.size();

    }
}
