/*
 * Lays out cultural entries as a sectioned metro grid. Each item's position picks its section and
 * span: items 0 to 2 form a large banner section, 3 to 5 the second section, 6 to 13 the third,
 * and the rest the fourth. onBindViewHolder writes these into the MetroGridLayoutManager layout
 * params, loads the cover and sets the name. getTitleView gives the MetroTitleItemDecoration a
 * heading for sections 1 to 3 and none for section 0.
 */
package com.lorreto.newfuxiyun.ui.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.CulturalEntity;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OnlineEnjoyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MetroTitleItemDecoration.Adapter {
    List<CulturalEntity.DataBean> mList = new ArrayList<>();
    Context mContext;

    public OnlineEnjoyAdapter(Context context, List<CulturalEntity.DataBean> list) {
        mContext = context;
        // The list is kept by reference, so changes the caller makes to it appear here once the
        // adapter is notified.
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.art_list_item2, viewGroup, false);
        OnlineEnjoyAdapter.CoverHolder coverHolder = new OnlineEnjoyAdapter.CoverHolder(view);
        return coverHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The branches below only hide views and never make them visible again, so a reused holder
        // would carry hidden views to another position; turning off recycling avoids that.
        viewHolder.setIsRecyclable(false);
        // The cast assumes the recycler view uses MetroGridLayoutManager.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        // An empty cover URL loads the bundled empty_server image instead; the 5-pixel corner
        // rounding applies either way.
        Glide.with(mContext).load(mList.get(position).getCover_pic().isEmpty()?R.mipmap.empty_server:mList.get(position).getCover_pic()).transform(new RoundedCorners(5)).into(((CoverHolder) viewHolder).ivCover);
        // Example: position 4 falls in section 1 with a 3 by 5 span, and position 14 or later
        // falls in section 3 with a 3 by 4 span.
        if (position<=2) {
            ((CoverHolder) viewHolder).content_title.setVisibility(View.GONE);
            lp.sectionIndex = 0;//section index
            lp.rowSpan = 8;
            lp.colSpan = 12;
        } else if (position>=3&&position<=5) {
            ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            lp.sectionIndex = 1;
            lp.rowSpan=3;
            lp.colSpan=5;
        } else if (position>=6&&position<=13) {
            ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            lp.sectionIndex = 2;
            lp.rowSpan=3;
            lp.colSpan=4;
        } else {
            ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            lp.sectionIndex = 3;
            lp.rowSpan=3;
            lp.colSpan=4;
        }
        ((CoverHolder) viewHolder).tvLable.setText(mList.get(position).get_$Cultural_name96());
        ((CoverHolder) viewHolder).content_title.setText(mList.get(position).get_$Cultural_name96());
        ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);

        // Writes the changed params back so the item is laid out with its new section and span.
        viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CoverHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView content_title, data_type, tvLable;
        RelativeLayout ll_changed;

        public CoverHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            data_type = itemView.findViewById(R.id.data_type);
            content_title = itemView.findViewById(R.id.content_title);
            ll_changed = itemView.findViewById(R.id.ll_changed);
            tvLable = itemView.findViewById(R.id.tv_label);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every item shares one view type and one layout.
        return super.getItemViewType(position);
    }


    @Override
    public View getTitleView(int index, RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title, parent, false);
        TextView tv = view.findViewById(R.id.tv_title);
        TextView text_title_bg = view.findViewById(R.id.text_title_bg);
        // Index 0, the banner section, gets no title view; an index above 3 gets an inflated view
        // whose texts are not set here.
        if (index>0){
            if (index==1){
                // Sections 1, 2 and 3 are titled bronzes, porcelain and pottery, written to both
                // the title and its background text.
                tv.setText("青铜器");
                text_title_bg.setText("青铜器");
            }else if (index==2){
                tv.setText("瓷器");
                text_title_bg.setText("瓷器");
            }else if (index==3){
                tv.setText("陶器");
                text_title_bg.setText("陶器");
            }
            return view;
        }else {
            return null;
        }
    }
}
