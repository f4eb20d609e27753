/*
 * Shows at most eight recommended videos in a RecyclerView, each with a rounded cover, a title and
 * an optional badge. The badge depends on the item's free flag, its VIP binding and its price.
 * Tapping a row passes its position to onItemClick.
 */
package com.lorreto.newfuxiyun.ui.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.bean.DetailsRecoBean;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;

import java.util.List;

public class VideoRecomAdapter extends RecyclerView.Adapter<VideoRecomAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount shows at most its first eight entries.
     */
    private List<DetailsRecoBean.DataBean.PageDataListBean> mCrushList;


    public VideoRecomAdapter(Context context, List<DetailsRecoBean.DataBean.PageDataListBean> crushList) {
        this.context = context;
        this.mCrushList = crushList;
    }

    @Override
    public VideoRecomAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the item view to the parent
        // itself.
        View crushView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        final VideoRecomAdapter.ViewHolder holder = new VideoRecomAdapter.ViewHolder(crushView);
        return holder;
    }


    @Override
    public void onBindViewHolder(final VideoRecomAdapter.ViewHolder holder, final int position) {
        final DetailsRecoBean.DataBean.PageDataListBean crushBean = mCrushList.get(position);
        holder.crushName.setText(crushBean.getTitle());
        GlideImgUtils.showRoundedImg(crushBean.getCover(), holder.crushImage);
        // Example: allow_free "1", bind_vip null and price 5 shows the order_type image; the same
        // with price 0 shows no badge; allow_free "0" or null hides it whatever the price.
        if (crushBean.getAllow_free() != null) {
            if (crushBean.getAllow_free().equals("1")) {
                // bind_vip is checked before price, so the VIP image wins when both are set.
                if (crushBean.getBind_vip() != null) {
                    holder.order_type.setVisibility(View.VISIBLE);
                    holder.order_type.setBackgroundResource(R.mipmap.vip_type);
                } else {
                    if (crushBean.getPrice() > 0) {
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
        holder.setData(crushBean);

        // position is captured when the row is bound and passed to onItemClick on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: a list of 12 gives 8 rows, so only indexes 0 to 7 are ever bound; a list of 5
        // gives 5 rows.
        if (mCrushList.size() >= 8) {
            return 8;
        } else {
            return mCrushList.size();
        }
    }


    /**
     * Caches the cover, title and badge views found once per inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View crushView;
        ImageView crushImage;
        TextView crushName;
        TextView order_type;


        public ViewHolder(View view) {
            super(view);
            this.crushView = view;
            crushImage = ((ImageView) view.findViewById(R.id.video_iv_cover));
            crushName = ((TextView) view.findViewById(R.id.video_content_title));
            order_type = ((TextView) view.findViewById(R.id.order_type));
        }

        public void setData(DetailsRecoBean.DataBean.PageDataListBean systemBean) {
            crushName.setText(systemBean.getTitle());
        }

    }


    /**
     * Called by every row's click listener with that row's bound position.
     */
    public void onItemClick(int position) {


    }

}
