/*
 * Lists a video's episodes as numbered cells, with a paid badge on chargeable chapters and a play
 * marker on the current episode. The host moves the marker through updateCurrent, which rebinds
 * every cell. A tap rebinds all cells and then calls playerVideo with the tapped position.
 * playerVideo does nothing here, and a subclass can override it.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.entity.ChaptersBean;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {
    int mCurrent = 0;
    Context mContext;
    List<ChaptersBean.DataBean> mList;

    public EpisodeAdapter(Context mContext, List<ChaptersBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_library_video_episode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are kept out of the recycled pool, so a play marker made visible for one
        // position is never carried over to another.
        holder.setIsRecyclable(false);
        // Labels are one-based: position 0 shows "1".
        holder.tvEpisodeName.setText((position + 1) + "");
        // Only the value "0" counts as free; any other value shows the badge.
        if (mList.get(position).getChapt_free().equals("0")) {//免费视频
            holder.is_free.setVisibility(View.GONE);
        } else {//收费视频
            holder.is_free.setText("收费");
            holder.is_free.setVisibility(View.VISIBLE);
        }
        //是否正在播放，可隐藏该视图
        if (mCurrent == position) {
            holder.ivPlayStatus.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                playerVideo(position);
            }
        });
    }

    public void updateCurrent(int current) {
        mCurrent = current;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlayStatus;
        TextView tvEpisodeName,is_free;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEpisodeName = itemView.findViewById(R.id.tv_episode_name);
            is_free = itemView.findViewById(R.id.is_free);
            ivPlayStatus = itemView.findViewById(R.id.iv_play_status);
        }
    }

    /**
     * Empty here; public and non-final, so a subclass can override it to act on the tapped index.
     */
    public void playerVideo(int index) {

    }
}
