/*
 * Binds homepage content items into a sectioned TV grid laid out by MetroGridLayoutManager, while
 * MetroTitleItemDecoration draws the section headings. onCreateViewHolder inflates the same cover
 * layout for every position. onBindViewHolder loads the cover, fills in the name and type label,
 * and writes the section and span values into the item's layout params based on its position.
 * getTitleView builds a heading from the separate title list, which is indexed by the same section
 * numbers that binding assigns.
 */
package com.lorreto.newfuxiyun.ui.art.adapter;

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
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the RecyclerView adapter and as the title source that MetroTitleItemDecoration
 * queries through getTitleView.
 */
public class ArtApprectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MetroTitleItemDecoration.Adapter {
    Context mContext;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list reference,
     * so getItemCount and binding read whatever the caller's list holds.
     */
    List<HomepageHeaderEntity.DataBean> mList = new ArrayList<>();
    /**
     * Read by section index in getTitleView, so it needs an entry at every section index above
     * zero that binding produces; here that is index 1.
     */
    List<HomepageSubCategoryEntity.DataBean> listTitleData;

    public ArtApprectAdapter(final Context mContext, List<HomepageHeaderEntity.DataBean> allLlist, List<HomepageSubCategoryEntity.DataBean> list) {
        this.mContext = mContext;
        listTitleData = list;
        mList = allLlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.art_list_item2, viewGroup, false);
        CoverHolder coverHolder = new CoverHolder(view);
        return coverHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Keeps holders out of the recycle pool, so each holder keeps the visibility and span
        // values set for its own position.
        viewHolder.setIsRecyclable(false);
        // The cast requires the RecyclerView to use MetroGridLayoutManager. This same params
        // object is changed below and set back at the end.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        // An empty conImg loads a bundled placeholder; otherwise conImg is appended to the fixed
        // server prefix. conImg must be non-null because isEmpty is called on it. The corners are
        // rounded with a 10-pixel radius.
        Glide.with(mContext).load(mList.get(i).getConImg().isEmpty() ? R.mipmap.empty_server : "http://api.content.example:8888/portal" + mList.get(i).getConImg()).transform(new RoundedCorners(10)).into(((CoverHolder) viewHolder).ivCover);
            // The first three items form the large header section, the rest a small grid
            if (i <= 2) {
                ((CoverHolder) viewHolder).content_title.setVisibility(View.GONE);
                // Positions 0, 1 and 2 go into section 0 as 8-row by 12-column tiles, so the first
                // three list items make up the large header.
                lp.sectionIndex = 0;
                lp.rowSpan = 8;
                lp.colSpan = 12;
            } else {
                ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
                ((CoverHolder) viewHolder).content_title.setVisibility(View.GONE);
                // Every later position, for example 3, goes into section 1 as a 4-row by 3-column
                // tile, so four of them span the 12 columns of one header tile.
                lp.sectionIndex = 1;
                lp.rowSpan = 4;
                lp.colSpan = 3;
            }
            ((CoverHolder) viewHolder).tvLable.setText(mList.get(i).getConName());
            ((CoverHolder) viewHolder).content_title.setText(mList.get(i).getConName());
            // Only "0", "2" and "11" show a type label; any other value leaves the label as set
            // above. equals is called on the value, so it must be non-null.
            if (mList.get(i).getContentProper().equals("0")) {
                ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
                ((CoverHolder) viewHolder).data_type.setText("视频");
            } else if (mList.get(i).getContentProper().equals("2")) {
                ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
                ((CoverHolder) viewHolder).data_type.setText("电子书");
            } else if (mList.get(i).getContentProper().equals("11")) {
                ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
                ((CoverHolder) viewHolder).data_type.setText("全景");
            }
            // Setting the params back on the view requests a layout, so the new section and span
            // values take effect.
            viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base default of 0 for every position, so all items share the one holder
        // type.
        int value = super.getItemViewType(position);
        return value;
    }

    @Override
    public View getTitleView(int index, RecyclerView parent) {
        View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title, parent, false);
        TextView tv = titleView.findViewById(R.id.tv_title);
        TextView text_title_bg = titleView.findViewById(R.id.text_title_bg);
        // Section 0 gets no heading because null is returned for it. For index 1, both text views
        // show listTitleData.get(1).getName().
        if (index > 0) {
            tv.setText(listTitleData.get(index).getName());
            text_title_bg.setText(listTitleData.get(index).getName());
            return titleView;
        } else {
            return null;
        }

    }

    public class CoverHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        RelativeLayout ll_changed;
        TextView data_type,tvLable,content_title;

        /**
         * Looks up the child views once per holder. The ones used in binding must exist in
         * art_list_item2, since binding calls methods on them without null checks.
         */
        public CoverHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            data_type = itemView.findViewById(R.id.data_type);
            content_title = itemView.findViewById(R.id.content_title);
            ll_changed = itemView.findViewById(R.id.ll_changed);
            tvLable = itemView.findViewById(R.id.tv_label);
        }
    }
}
