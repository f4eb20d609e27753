/*
 * Binds home-page items into a sectioned MetroGridLayoutManager grid, choosing each tile's section
 * and span purely from its position and loading its cover with Glide. The layout manager reads
 * sectionIndex, rowSpan and colSpan from each item's layout params, and MetroTitleItemDecoration
 * calls getTitleView per section for a heading taken from the category list. The item count
 * follows the item list, and titles are looked up by section index.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 甄选信息
 */
public class ChoiceNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MetroTitleItemDecoration.Adapter {
    private String TAG = "ChoiceNewAdapter";
    private Context mContext;
    private static final int NORMAL_VIEW = 0;
    private static final int FOOT_VIEW = 1;
    /**
     * Titles indexed by section number; items from position 25 on reach section 4, so the list
     * then needs at least five entries.
     */
    private List<HomepageSubCategoryEntity.DataBean> myTitleList = new ArrayList<>();
    private List<HomepageHeaderEntity.DataBean> myAllList = new ArrayList<>();

    public ChoiceNewAdapter(Context context, List<HomepageSubCategoryEntity.DataBean> titleList, List<HomepageHeaderEntity.DataBean> allList) {
        mContext = context;
        myTitleList = titleList;
        myAllList = allList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses one layout whatever the view type, since getItemViewType only ever
        // returns NORMAL_VIEW.
        View view = LayoutInflater.from(mContext).inflate(R.layout.art_list_item2, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, viewType);
        return myViewHolder;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        //解决因复用问题导致图片错乱
        viewHolder.setIsRecyclable(false);
        View itemView = viewHolder.itemView;
        // The cast assumes the RecyclerView uses MetroGridLayoutManager; the fields set below only
        // take effect once the params are written back at the end of binding.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        HomepageHeaderEntity.DataBean item = myAllList.get(position);

        //item 0-2
        if(position <= 2) {
            // Positions 0 to 2 form the first section of large 8 by 12 tiles whose overlay title
            // is hidden.
            lp.sectionIndex = 0;
            ((MyViewHolder) viewHolder).content_title.setVisibility(View.GONE);
            lp.rowSpan = 8;
            lp.colSpan = 12;
        }
        //item3-10
        else if(position >= 3 && position <= 10) {
            ((MyViewHolder) viewHolder).data_type.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            // In every later section the type badge and the ll_changed layout are hidden first,
            // and the badge is shown again below only when the item has a known kind.
            lp.sectionIndex = 1;
            lp.rowSpan = 3;
            lp.colSpan = 4;
        }
        //item11-14
        else if(position >= 11 && position <= 14) {
            ((MyViewHolder) viewHolder).data_type.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            // Positions 11 to 14 form section 2; these always get the painting badge further down.
            lp.sectionIndex = 2;
            lp.rowSpan = 3;
            lp.colSpan = 4;
        }
        //item15-24
        else if(position >= 15 && position <= 24) {
            ((MyViewHolder) viewHolder).data_type.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            lp.sectionIndex = 3;
            lp.rowSpan = 4;
            lp.colSpan = 3;
        }
        //item25->
        else {
            ((MyViewHolder) viewHolder).data_type.setVisibility(View.GONE);
            ((MyViewHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            // Every position from 25 on lands in the last section, with the same 3 by 4 tile size
            // as sections 1 and 2.
            lp.sectionIndex = 4;
            lp.rowSpan = 3;
            lp.colSpan = 4;
        }
        // An empty image path loads the bundled placeholder; otherwise the relative path is
        // appended to the portal base address, e.g. "/a.jpg" becomes base plus "/a.jpg", with
        // corners rounded by 10 pixels.
        Glide.with(App.getAppContext()).load(item.getConImg().isEmpty() ? R.mipmap.empty_server : "http://api.portal.example:8888/portal" + item.getConImg()).transform(new RoundedCorners(10)).into(((MyViewHolder) viewHolder).ivCover);

        // Section 2 ignores contentProper and is always labelled as painting; other positions map
        // contentProper 0, 2, 11 and 19 to video, e-book, 3D and audio.
        if(position >= 11 && position <= 14) {
            ((MyViewHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
            ((MyViewHolder) viewHolder).data_type.setText("字画");
        } else {
            // Any other contentProper value leaves the badge as set above: hidden for positions 3
            // and up, as in the layout for 0 to 2.
            if (item.getContentProper().equals("0")) {
                ((MyViewHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).data_type.setText("视频");
            } else if (item.getContentProper().equals("2")) {
                ((MyViewHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).data_type.setText("电子书");
            } else if (item.getContentProper().equals("11")) {
                ((MyViewHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).data_type.setText("三维");
            } else if (item.getContentProper().equals("19")) {
                ((MyViewHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
                ((MyViewHolder) viewHolder).data_type.setText("音频");
            }
        }

        Log.e(TAG, "onBindViewHolder: item.getConName() = " + item.getConName());
        ((MyViewHolder) viewHolder).tvLable.setText(item.getConName());
        ((MyViewHolder) viewHolder).content_title.setText(item.getConName());
        // Writing the params back is what makes the layout manager pick up the section and spans
        // chosen above.
        itemView.setLayoutParams(lp);
    }


    @Override
    public int getItemViewType(int position) {
        return NORMAL_VIEW;
    }


    @Override
    public int getItemCount() {
        return myAllList.size();
    }

    @Override
    public View getTitleView(int index, RecyclerView parent) {
        // Each call inflates a fresh heading view; the same name goes into both the title and its
        // background text.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title, parent, false);
        TextView choice_title = itemView.findViewById(R.id.tv_title);
        TextView text_title_bg = itemView.findViewById(R.id.text_title_bg);

        // Section 0 has no heading, so nothing is drawn above the first three tiles.
        if (index == 0) return null;
        choice_title.setText( myTitleList.get(index).getName());
        text_title_bg.setText( myTitleList.get(index).getName());
        return itemView;
    }

    /**
     * Looks up the child views of one tile once per holder; the viewType argument does not change
     * which views are found.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout footView;
        ImageView ivCover;
        TextView tvLable;
        TextView data_type;
        RelativeLayout ll_changed;
        TextView content_title;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            data_type = itemView.findViewById(R.id.data_type);
            content_title = (TextView) itemView.findViewById(R.id.content_title);
            ll_changed = (RelativeLayout) itemView.findViewById(R.id.ll_changed);
            tvLable = (TextView) itemView.findViewById(R.id.tv_label);
        }

    }
}
