/*
 * Lists a video's episodes as numbered items in a RecyclerView and marks the one being played with
 * an icon. Each row gets a badge, or none, based on the order type, the video's free flag and the
 * chapter's free flag. mCurrent is shared between the row click handler and updateCurrent. Only
 * updateCurrent tells the view to redraw; a click just records the position and calls playerVideo.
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
import com.lorreto.newfuxiyun.bean.ChaptersBean;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {
    /**
     * Index of the row that shows the play icon; it starts at 0, so the first episode is marked
     * before any click.
     */
    int mCurrent = 0;
    private Context context;
    /**
     * Held by reference, not copied; its size is the item count.
     */
    private List<ChaptersBean.DataBean> mCrushList;
    /**
     * "2" selects the 收费 badge branch in onBindViewHolder; null or any other value falls through
     * to the isVideoAllowFree check.
     */
    String mOrderType;
    /**
     * Read whenever mOrderType is not "2", so it must then be non-null.
     */
    String isVideoAllowFree;
    public EpisodeAdapter.onItemVideoClickListener clickListener;


    public EpisodeAdapter(Context context, List<ChaptersBean.DataBean> crushList, String orderType, String isFree) {
        this.context = context;
        this.mCrushList = crushList;
        this.mOrderType = orderType;
        this.isVideoAllowFree = isFree;
    }

    @Override
    public EpisodeAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View crushView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_episode, parent, false);
        return new ViewHolder(crushView);
    }


    @Override
    public void onBindViewHolder(final EpisodeAdapter.ViewHolder holder, final int position) {
        final ChaptersBean.DataBean crushBean = mCrushList.get(position);

        // Labels are 1-based: position 0 shows "1".
        holder.tvEpisodeName.setText((position + 1) + "");
        // Example: order "2" with chapt_free "1" shows 收费; order "1" with free flag "1" and
        // chapt_free "1" shows VIP; a free flag of "0" hides the badge whatever chapt_free is. A
        // null chapt_free or "0" always hides it.
        if (mOrderType != null && mOrderType.equals("2")) {
            if (mCrushList.get(position).getChapt_free() != null) {
                if (mCrushList.get(position).getChapt_free().equals("0")) {
                    holder.is_free.setVisibility(View.GONE);
                } else {
                    holder.is_free.setText("收费");
                    holder.is_free.setVisibility(View.VISIBLE);
                }
            } else {
                holder.is_free.setVisibility(View.GONE);
            }
        } else {
            if (isVideoAllowFree.endsWith("1")) {
                if (mCrushList.get(position).getChapt_free() != null) {
                    if (mCrushList.get(position).getChapt_free().equals("0")) {
                        holder.is_free.setVisibility(View.GONE);
                    } else {
                        holder.is_free.setText("VIP");
                        holder.is_free.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.is_free.setVisibility(View.GONE);
                }
            } else {
                holder.is_free.setVisibility(View.GONE);
            }
        }
        // Both states are set on every bind because recycled holders keep the visibility from
        // their last row.
        if (mCurrent == position) {
            holder.ivPlayStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlayStatus.setVisibility(View.GONE);
        }

        // position is captured at bind time, so the listener reports the index this row had when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No notify call follows, so the icon only moves when the rows are bound again,
                // for example through updateCurrent.
                mCurrent = position;
                playerVideo(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        return mCrushList.size();

    }


    /**
     * Finds the three subviews once per inflated item, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View crushView;
        ImageView ivPlayStatus;
        TextView tvEpisodeName;
        TextView is_free;


        public ViewHolder(View view) {
            super(view);
            this.crushView = view;
            ivPlayStatus = ((ImageView) view.findViewById(R.id.iv_play_status));
            is_free = ((TextView) view.findViewById(R.id.is_free));
            tvEpisodeName = ((TextView) view.findViewById(R.id.tv_episode_name));

        }


    }


    /**
     * notifyDataSetChanged rebinds every row, which moves the play icon to the new index.
     */
    public void updateCurrent(int current) {
        this.mCurrent = current;
        notifyDataSetChanged();
    }

    public void setOnItemVideoClickListener(onItemVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void playerVideo(int current) {

    }

    /**
     * Callback that receives the tapped episode's position.
     */
    interface onItemVideoClickListener {

        void onItemClick(int position);

    }


}
