/*
 * Feeds a MetroGridLayoutManager grid from a list of HomepageHeaderEntity.DataBean items and
 * supplies section header views for MetroTitleItemDecoration. Each item is bound into a
 * CoverHolder, and Glide loads its cover image. The first three positions become large cells in
 * section 0 and the rest become smaller cells in section 1. The section index written into each
 * item's layout params is what later picks a header from the HomepageSubCategoryEntity.DataBean
 * list in getTitleView. Both lists are held by reference from the caller, not copied.
 */
package com.lorreto.newfuxiyun.ui.lookshow.adapter;

import android.content.Context;
import android.util.Log;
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
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MetroTitleItemDecoration.Adapter so the decoration can ask it for one header view per
 * section, alongside the normal RecyclerView binding.
 */
public class LookShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MetroTitleItemDecoration.Adapter {
    /**
     * Used both to inflate item layouts and as the Glide request context.
     */
    Context mContext;
    /**
     * The constructor replaces this with the caller's list, so the empty list here is never read;
     * getItemCount and binding read the caller's list, which must be non-null.
     */
    List<HomepageHeaderEntity.DataBean> mList = new ArrayList<>();
    /**
     * Header source, indexed by section number in getTitleView.
     */
    List<HomepageSubCategoryEntity.DataBean> listTitleData;

    public LookShowAdapter(Context context, List<HomepageHeaderEntity.DataBean> mTitleList, List<HomepageSubCategoryEntity.DataBean> list) {
        mContext = context;
        mList = mTitleList;
        listTitleData = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every position uses this one layout, which matches the single view type returned by
        // getItemViewType.
        View view = LayoutInflater.from(mContext).inflate(R.layout.art_list_item2, viewGroup, false);
        CoverHolder coverHolder = new CoverHolder(view);
        return coverHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Log.e("LookShowAdapter", "onBindViewHolder: mList.size() = " + mList.size());
        // Keeps this holder out of the recycle pool, so the visibility changes made below, which
        // are never undone, do not carry over to a view later bound for another position.
        viewHolder.setIsRecyclable(false);
        // The cast requires the RecyclerView to use MetroGridLayoutManager; the span and section
        // values put on lp take effect only once setLayoutParams runs at the end.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        // An empty conImg shows the bundled placeholder; otherwise conImg is appended to a fixed
        // server prefix with no separator added, so a path such as /a/b.jpg must carry its own
        // leading slash. A null conImg throws here. The image is clipped to corners of radius 10
        // pixels.
        Glide.with(mContext)
                .load(mList.get(position).getConImg().isEmpty() ? R.mipmap.empty_server : "http://api.content-server.example:8888/content" + mList.get(position).getConImg())
                .transform(new RoundedCorners(10))
                .into(((CoverHolder) viewHolder).ivCover);


        // Positions 0, 1 and 2 become section-0 cells 8 rows by 12 columns, with the title text
        // hidden; position 3 onward goes to section 1 at 7 by 10, with the type label and
        // ll_changed hidden.
        if (position <= 2) {
            ((CoverHolder) viewHolder).content_title.setVisibility(View.GONE);
            lp.sectionIndex = 0;
            lp.rowSpan = 8;
            lp.colSpan = 12;
        } else {
            ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            lp.sectionIndex = 1;
            lp.rowSpan = 7;
            lp.colSpan = 10;
        }
        ((CoverHolder) viewHolder).tvLable.setText(mList.get(position).getConName());
        ((CoverHolder) viewHolder).content_title.setText(mList.get(position).getConName());
        // Only the values 0, 2 and 11 set a type label; any other value leaves data_type as it
        // was, which for positions from 3 on means hidden. equals is called on the value itself,
        // so a null contentProper throws.
        if(mList.get(position).getContentProper().equals("0")){
            ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder) viewHolder).data_type.setText("视频");
        }else if(mList.get(position).getContentProper().equals("2")){
            ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder) viewHolder).data_type.setText("电子书");
        }else if(mList.get(position).getContentProper().equals("11")){
            ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder) viewHolder).data_type.setText("全景");
        }
        // Writes the spans and section back so the layout manager and the title decoration see
        // them.
        viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so changes to it show only after the caller notifies
        // the adapter.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value for every position, giving one view type.
        return super.getItemViewType(position);
    }

    /**
     * 设置表头
     */
    @Override
    public View getTitleView(int index, RecyclerView parent) {
        // A fresh header view is inflated on each call.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_title);
        TextView text_title_bg = (TextView) view.findViewById(R.id.text_title_bg);
        // Section 0 gets no header: the inflated view is dropped and null returned. Any other
        // index reads listTitleData at that index, so section 1 needs at least two entries, and
        // the name goes into both the title and its background text.
        if (index > 0) {
            tv.setText(listTitleData.get(index).getName());
            text_title_bg.setText(listTitleData.get(index).getName());

        } else {
            view = null;
        }
        return view;
    }

    /**
     * Looks up the child views of art_list_item2 once per holder; an ID missing from that layout
     * leaves its field null.
     */
    public class CoverHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvLable;
        TextView data_type;
        TextView content_title;
        RelativeLayout ll_changed;
        public CoverHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            data_type = itemView.findViewById(R.id.data_type);
            content_title = itemView.findViewById(R.id.content_title);
            ll_changed = itemView.findViewById(R.id.ll_changed);
            tvLable = itemView.findViewById(R.id.tv_label);
        }
    }
}
