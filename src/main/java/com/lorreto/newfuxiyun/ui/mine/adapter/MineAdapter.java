/*
 * Builds the Mine screen's grid of fixed image tiles, taken from imgResource by position, with the
 * title and label text hidden. Positions 0 and 1 span 8 rows by 5 columns and positions 2 and 3
 * span 4 rows by 7 columns in a MetroGridLayoutManager. The count passed in must not exceed the
 * four entries in imgResource.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

/**
 * 封面
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MetroTitleItemDecoration.Adapter {
    Context mContext;
    int mCount;
    /**
     * Position 0 to 3 index this array directly, so the tile order on screen follows the array
     * order.
     */
    int[] imgResource = {R.mipmap.img_mine_login, R.mipmap.img_mine_about, R.mipmap.img_mine_collect, R.mipmap.img_mine_play_history};

    public MineAdapter(Context context, int count) {
        this.mContext = context;
        this.mCount = count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_common_cover, parent, false);
        MineHolder mineHolder = new MineHolder(view);
        return mineHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never recycled, so the spans set below always apply to a fresh view.
        holder.setIsRecyclable(false);
        ((MineHolder) holder).tvCoverTitle.setVisibility(View.GONE);
        ((MineHolder) holder).tvLable.setVisibility(View.GONE);

        // A position of 4 or more would throw ArrayIndexOutOfBoundsException here, which is why
        // the count must stay at or below the array length.
        Glide.with(App.getAppContext()).load(imgResource[position]).transform(new RoundedCorners(10)).into(((MineHolder) holder).ivCover);
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        lp.sectionIndex = 0;
        // Example: position 1 gets an 8 by 5 tile and position 3 gets a 4 by 7 tile. Any other
        // position keeps whatever spans its params already had.
        if (position == 0 || position == 1) {
            lp.rowSpan = 8;
            lp.colSpan = 5;
        } else if (position == 2 || position == 3) {
            lp.rowSpan = 4;
            lp.colSpan = 7;
        }
        holder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        // The constructor's count is returned unchecked against imgResource.
        return mCount;
    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        return null;
    }

    /**
     * Uses the same cover layout ids as CollectAdapter, but only ivCover is shown.
     */
    public class MineHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvCoverTitle, tvLable;

        public MineHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvCoverTitle = itemView.findViewById(R.id.tv_cover_title);
            tvLable = itemView.findViewById(R.id.tv_label);
        }
    }
}
