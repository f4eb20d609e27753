/*
 * Supplies a sectioned Metro grid: for each HomepageHeaderEntity item it loads a rounded cover,
 * fills two title views, sets a type badge from contentProper, and writes the section index and
 * the row and column spans into the item's layout params by position. getTitleView gives
 * MetroTitleItemDecoration a heading for every section after the first, taken from listTitleData
 * at the same index. Positions decide the sections, so the grid's shape follows list order, not
 * any field of the items.
 */
package com.lorreto.newfuxiyun.ui.redculture.adapter;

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

public class RedCultureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MetroTitleItemDecoration.Adapter {

    /**
     * Items shown, one per position; the constructor replaces this initial empty list with the
     * caller's list.
     */
    List<HomepageHeaderEntity.DataBean> mList = new ArrayList<HomepageHeaderEntity.DataBean>();
    /**
     * Section headings, indexed by section index; it needs an entry for each index getTitleView is
     * asked for, up to 5 here.
     */
    List<HomepageSubCategoryEntity.DataBean> listTitleData;

    int mCount;
    Context mContext;

    public RedCultureListAdapter(Context context, List<HomepageHeaderEntity.DataBean> mTitleList, List<HomepageSubCategoryEntity.DataBean> list) {
        this.mContext = context;
        mList = mTitleList;
        listTitleData = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every position uses art_list_item2, since getItemViewType keeps the single default type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.art_list_item2, viewGroup, false);
        CoverHolder coverHolder = new CoverHolder(view);
        return coverHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Log.e("RedCultureListAdapter", "onBindViewHolder:  mList.size() = " + mList.size());
        // With recycling off, each position gets a holder fresh from the layout, so the GONE and
        // VISIBLE changes below never carry over to another position.
        viewHolder.setIsRecyclable(false);//取消item复用
        // The cast requires the RecyclerView to use MetroGridLayoutManager; any other layout
        // params throw ClassCastException.
        final MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();

        // An empty conImg loads the local empty_server image; otherwise the path is appended to a
        // fixed media-server prefix, and the corners are rounded by 10 pixels.
        Glide.with(mContext)
                .load(mList.get(position).getConImg().isEmpty() ? R.mipmap.empty_server : "http://media.service.example:8888/files" + mList.get(position).getConImg())
                .transform(new RoundedCorners(10))
                .into(((CoverHolder) viewHolder).ivCover);


        // Position ranges set the layout: 0 to 2 form section 0 at 8 rows by 12 columns with no
        // content_title; 3 to 6 form section 1 at 3 by 4; 7 to 14 form section 2 at 3 by 4; 15 to
        // 24 form section 3 at 4 by 3; 25 to 32 form section 4 at 3 by 4; and 33 onward form
        // section 5 at 3 by 4. Example: position 20 fails the first three tests and lands in
        // section 3 with rowSpan 4 and colSpan 3.
        if (position <= 2) {
            ((CoverHolder) viewHolder).content_title.setVisibility(View.GONE);
            lp.sectionIndex = 0;
            lp.rowSpan = 8;
            lp.colSpan = 12;
        } else if (position <= 6) {
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            lp.sectionIndex = 1;
            lp.rowSpan = 3;
            lp.colSpan = 4;
        } else if (position>=7&&position<=14) {
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
            lp.sectionIndex = 2;
            lp.rowSpan = 3;
            lp.colSpan = 4;
        }else if (position>=15&&position<=24) {
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
            lp.sectionIndex = 3;
            lp.rowSpan = 4;
            lp.colSpan = 3;
        }else if (position>=25&&position<=32) {
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
            lp.sectionIndex = 4;
            lp.rowSpan = 3;
            lp.colSpan = 4;
        }else {
            ((CoverHolder) viewHolder).ll_changed.setVisibility(View.GONE);
            ((CoverHolder) viewHolder).data_type.setVisibility(View.GONE);
            lp.sectionIndex = 5;
            lp.rowSpan = 3;
            lp.colSpan = 4;
        }
        ((CoverHolder) viewHolder).tvLable.setText(mList.get(position).getConName());
        ((CoverHolder) viewHolder).content_title.setText(mList.get(position).getConName());

        // The badge is made visible for contentProper 0, 2, 11 and 19, even at positions whose
        // branch above hid it; any other value leaves it as that branch set it, which is hidden
        // from position 7 on.
        if (mList.get(position).getContentProper().equals("0")) {
            ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder) viewHolder).data_type.setText("视频");
        } else if (mList.get(position).getContentProper().equals("2")) {
            ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder) viewHolder).data_type.setText("电子书");
        } else if (mList.get(position).getContentProper().equals("11")) {
            ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder) viewHolder).data_type.setText("全景");

        } else if (mList.get(position).getContentProper().equals("19")) {
            ((CoverHolder) viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder) viewHolder).data_type.setText("音频");
        }


        // Setting the params back requests a new layout, so the manager reads the spans and
        // section index just written.
        viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }


    public class CoverHolder extends RecyclerView.ViewHolder {
        TextView data_type;
        TextView content_title;
        RelativeLayout ll_changed;
        ImageView ivCover;
        TextView tvLable;

        public CoverHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            data_type = itemView.findViewById(R.id.data_type);
            content_title = itemView.findViewById(R.id.content_title);
            ll_changed = itemView.findViewById(R.id.ll_changed);
            tvLable = itemView.findViewById(R.id.tv_label);
        }

    }

    /**
     * MetroTitleItemDecoration asks for a heading per section index; index 0 gets null instead of
     * an inflated view, and each later index shows the same name in both tv_title and
     * text_title_bg.
     */
    @Override
    public View getTitleView(int index, RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title, parent, false);
        final TextView tv = (TextView) view.findViewById(R.id.tv_title);
        final TextView text_title_bg = (TextView) view.findViewById(R.id.text_title_bg);
        if (index > 0) {
            tv.setText(listTitleData.get(index).getName());
            text_title_bg.setText(listTitleData.get(index).getName());
            return view;
        }
        return null;
    }
}
