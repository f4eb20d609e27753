/*
 * A RecyclerView adapter that shows at most ten search results as cards, each with a rounded cover
 * image, a title and an optional badge. The row layout is chosen once per holder from searchType.
 * Each bind loads the cover through GlideImgUtils, sets the title and applies the badge rule. A
 * click stores the position in mCurrent and then calls onItemClick, which is empty here, so a
 * click does nothing more unless that method is overridden.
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

public class SearchD3dCrushAdapter extends RecyclerView.Adapter<SearchD3dCrushAdapter.ViewHolder> {
    private Context context;
    private List<SearchResultEntity.DataBean.PageDataListBean> mCrushList;
    private String searchType;

    public SearchD3dCrushAdapter(Context context, List<SearchResultEntity.DataBean.PageDataListBean> crushList, String searchType) {
        this.context = context;
        this.mCrushList = crushList;
        this.searchType = searchType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A searchType of "0", "3" or empty, and "字画" on the next branch, all use the video
        // layout. Any other value uses the book layout. A null searchType throws a
        // NullPointerException here.
        if (searchType.equals("0")||searchType.equals("3")||searchType.equals("")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_video, parent, false);
        } else if (searchType.equals("字画")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_video, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_book, parent, false);
        }
        return new ViewHolder(view);

    }

    /**
     * Holds the position of the most recently clicked item and is written only by the click
     * listener below.
     */
    private int mCurrent = 0;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SearchResultEntity.DataBean.PageDataListBean entity = mCrushList.get(position);
        // setPadding takes raw pixels, so the card gets 10 px on the left and right on every
        // screen density.
        holder.crushView.setPadding(10, 0, 10, 0);
        GlideImgUtils.showRoundedImg(entity.getCover(), holder.crushImage);
        holder.crushName.setText(entity.getTitle());
        // Badge rule: allow_free "1" with a bind_vip value shows the VIP badge. "1" with no
        // bind_vip and a price above zero shows the order badge. Any other allow_free hides it. A
        // null allow_free hides it too.
        if (entity.getAllow_free() != null) {
            if (entity.getAllow_free().equals("1")) {
                if (entity.getBind_vip() != null) {
                    holder.order_type.setVisibility(View.VISIBLE);
                    holder.order_type.setBackgroundResource(R.mipmap.vip_type);
                } else {
                    if (entity.getPrice() > 0) {
                        holder.order_type.setVisibility(View.VISIBLE);
                        holder.order_type.setBackgroundResource(R.mipmap.order_type);
                    } else {
                        holder.order_type.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.order_type.setVisibility(View.GONE);
            }
        } else {
            holder.order_type.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a recycled holder always reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrent = position;
                onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at ten rows: 25 results show 10, and 4 results show 4. An empty list shows
        // nothing.
        if (mCrushList.size() >= 10) {
            return 10;
        } else {
            return mCrushList.size();
        }
    }

    public void onItemClick(int position) {

    }

    /**
     * The constructor looks up ids from both the video and the d3d layouts, and any id missing
     * from the inflated layout stays null. Binding touches only crushImage, crushName and
     * order_type, so whichever layout is inflated must contain those three ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View crushView;
        ImageView crushImage, artCover;
        TextView crushName, artName, order_type;

        public ViewHolder(View itemView) {
            super(itemView);
            crushView = itemView;
            crushImage = (ImageView) itemView.findViewById(R.id.video_iv_cover);
            artCover = (ImageView) itemView.findViewById(R.id.d3d_iv_cover);
            crushName = (TextView) itemView.findViewById(R.id.video_content_title);
            artName = (TextView) itemView.findViewById(R.id.d3d_content_title);
            order_type = (TextView) itemView.findViewById(R.id.order_type);
        }
    }
}
