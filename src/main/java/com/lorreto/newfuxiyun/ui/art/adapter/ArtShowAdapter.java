/*
 * Shows art works in a Metro grid: the first three items become large 8-row by 12-column tiles in
 * section 0, and every later item becomes a 3-by-4 tile in section 1. onBindViewHolder writes
 * these spans and the section index into each item's MetroGridLayoutManager layout params. The
 * title decoration then calls getTitleView for each section, which draws no header for section 0
 * and a fixed "艺术欣赏" header for the others.
 */
package com.lorreto.newfuxiyun.ui.art.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.ArtShowEntity;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ArtShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements MetroTitleItemDecoration.Adapter{
    Context mContext;
    /**
     * The constructor replaces this initializer with the caller's list itself rather than a copy,
     * so later edits the caller makes to that list are seen on the next bind or count.
     */
    List<ArtShowEntity.DataBean> mList = new ArrayList<>();

    public ArtShowAdapter(Context mContext,List<ArtShowEntity.DataBean> mDatas){
        this.mContext = mContext;
        this.mList = mDatas;
    }
    @Override
    public View getTitleView(int sectionIndex, RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title, parent, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView mTitlebg = (TextView) view.findViewById(R.id.text_title_bg);
        // 第一个分区不显示标题
        if (sectionIndex == 0) {
            // Returning null leaves section 0, which holds the three large tiles, without a
            // header; the view inflated above is used only for the later sections.
            return null;
        }
        tvTitle.setText("艺术欣赏");
        mTitlebg.setText("艺术欣赏");
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.art_list_item2, parent, false);
        return new CoverHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Holders are kept out of the recycle pool, so views hidden in the else branch for small
        // tiles never come back bound to a large tile.
        holder.setIsRecyclable(false);
        // 修改layoutParams
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // An empty work_pic string loads the empty_server mipmap instead of a URL, and the picture
        // gets corners with a 10-pixel radius.
        Glide.with(mContext)
                .load(mList.get(position).getWork_pic().isEmpty() ? R.mipmap.empty_server : mList.get(position).getWork_pic())
                .transform(new RoundedCorners(10))
                .into(((CoverHolder) holder).ivCover);
        // Positions 0, 1 and 2 take the large layout, and position 3 onward takes the small one.
        // The cast above assumes the RecyclerView uses MetroGridLayoutManager, and the changed
        // params are applied back to the item view at the end of this method.
        if (position <= 2) {
            ((CoverHolder) holder).content_title.setVisibility(View.GONE);
            layoutParams.sectionIndex = 0;
            layoutParams.rowSpan = 8;
            layoutParams.colSpan = 12;
        } else {
            ((CoverHolder) holder).data_type.setVisibility(View.GONE);
            ((CoverHolder) holder).ll_changed.setVisibility(View.GONE);
            ((CoverHolder) holder).content_title.setVisibility(View.VISIBLE);
            layoutParams.sectionIndex = 1;
            layoutParams.rowSpan = 3;
            layoutParams.colSpan = 4;
        }
        ((CoverHolder) holder).tvLable.setText(mList.get(position).getWork_name());
        ((CoverHolder) holder).content_title.setText(mList.get(position).getWork_name());
        ((CoverHolder) holder).data_type.setVisibility(View.GONE);
        //分类型设置item的布局
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default type for every position, so all tiles share the single layout inflated
        // in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CoverHolder extends RecyclerView.ViewHolder {

        ImageView ivCover;
        RelativeLayout ll_changed;
        TextView data_type;

        TextView content_title;
        TextView tvLable;
        public CoverHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            data_type = view.findViewById(R.id.data_type);
            content_title = view.findViewById(R.id.content_title);
            ll_changed = view.findViewById(R.id.ll_changed);
            tvLable = view.findViewById(R.id.tv_label);
        }
    }
}
