/*
 * Fills a TV grid with mCount identical cover cards, each showing the same fixed image, title and
 * 电子书 label. Each card sizes itself through MetroGridLayoutManager parameters set while binding.
 * The adapter implements MetroTitleItemDecoration.Adapter but supplies no title views. The
 * position is never read, so every row looks the same.
 */
package com.lorreto.newfuxiyun.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MetroTitleItemDecoration.Adapter {

    int mCount;
    Context mContext;

    /**
     * mCount alone sets how many cards appear. No data list is kept.
     */
    public RecommendAdapter(Context mContext, int mCount) {
        this.mContext = mContext;
        this.mCount = mCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same cover layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_common_cover, parent, false);
        return new RecommendAdapter.RecommendHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);

        // The cast requires the RecyclerView to use MetroGridLayoutManager, otherwise binding
        // throws ClassCastException. Each card is placed in section 0 and spans 13 rows by 10
        // columns of the grid.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.sectionIndex = 0;
        layoutParams.rowSpan = 13;
        layoutParams.colSpan = 10;
        // The image, title and label are constants, so every position shows the same content.
        Glide.with(App.getAppContext()).load("http://10.12.1.75:8100/9.png").transform(new RoundedCorners(10)).into(((RecommendAdapter.RecommendHolder) holder).ivCover);
        ((RecommendAdapter.RecommendHolder) holder).tvCoverTitle.setText("跨界阅读读本");
        ((RecommendAdapter.RecommendHolder) holder).tvLable.setText("电子书");
        ((RecommendAdapter.RecommendHolder) holder).tvLable.setVisibility(View.VISIBLE);
        // The edited params are set back on the view so the layout manager picks up the new spans.
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor argument.
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to RecyclerView's default, so every item has view type 0.
        return super.getItemViewType(position);
    }

    @Nullable
    @Override
    public View getTitleView(int index, RecyclerView parent) {
        // Returning null means the decoration gets no section title view for any index.
        return null;
    }

    /**
     * Holds the cover image, title and label views of item_common_cover.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvCoverTitle;
        TextView tvLable;

        public RecommendHolder(View v) {
            super(v);
            ivCover = v.findViewById(R.id.iv_cover);
            tvCoverTitle = v.findViewById(R.id.tv_cover_title);
            tvLable = v.findViewById(R.id.tv_label);
        }
    }
}
