/*
 * Shows episodes as numbered rows and tracks the selected one in mCurrent, which marks its row
 * with the play-status icon. A tap sets mCurrent to that row, redraws every row and passes the
 * index to playerVideo. updateCurrent changes the selection from outside in the same way, but
 * without calling playerVideo.
 */
package com.lorreto.newfuxiyun.ui.education.adapter;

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

/**
 * 剧集适配器
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {
    Context mContext;
    List<ChaptersBean.DataBean> mList;
    /**
     * Index of the selected episode; it starts at the first row.
     */
    int mCurrent = 0;

    public EpisodeAdapter(Context context, List<ChaptersBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public EpisodeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_episode, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(EpisodeAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.setIsRecyclable(false);
        // Labels are 1-based and come from the position, not from item data: index 0 shows "1".
        viewHolder.tvEpisodeName.setText(i + 1 + "");
        if (mList.get(i).getChapt_free().equals("0")){
        }
        if (mCurrent == i) {
            viewHolder.ivPlayStatus.setVisibility(View.VISIBLE);

        }
        // The listener captures the position i as it was at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrent = i;
                // A full redraw is needed because both the previously selected row and the new one
                // change.
                notifyDataSetChanged();
                playerVideo(i);
            }
        });

    }

    /**
     * 播放视频
     */
    public void playerVideo(int i) {

    }


    /**
     * Moves the marker without calling playerVideo, redrawing all rows for the same reason as a
     * tap.
     */
    public void updateCurrent(int number) {
        this.mCurrent = number;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEpisodeName, is_free;
        ImageView ivPlayStatus;


        public ViewHolder(View itemView) {
            super(itemView);
            tvEpisodeName = itemView.findViewById(R.id.tv_episode_name);
            is_free = itemView.findViewById(R.id.is_free);
            ivPlayStatus = itemView.findViewById(R.id.iv_play_status);
        }
    }
}
