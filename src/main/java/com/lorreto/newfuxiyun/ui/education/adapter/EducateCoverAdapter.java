/*
 * Feeds a sectioned Metro grid of content covers from two lists: mList supplies one item per cover
 * and mListTitleData supplies the section titles. onBindViewHolder puts each position into a fixed
 * section with fixed row and column spans. It then loads the cover image through Glide and shows a
 * type label for some content kinds. The grid's title decoration calls getTitleView for each
 * section index, which reads mListTitleData by that index, so the title list needs an entry for
 * every section from 1 to 3 that has items.
 */
package com.lorreto.newfuxiyun.ui.education.adapter;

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
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EducateCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>implements MetroTitleItemDecoration.Adapter {
    Context mContext;
    /**
     * These defaults are replaced by the constructor arguments, which are kept by reference and
     * not copied.
     */
    List<HomepageSubCategoryEntity.DataBean> mListTitleData=new ArrayList<>();
    List<HomepageHeaderEntity.DataBean> mList=new ArrayList<>();

    public EducateCoverAdapter(Context context, List<HomepageSubCategoryEntity.DataBean> listTitleData, List<HomepageHeaderEntity.DataBean> list) {
        this.mContext = context;
        this.mListTitleData = listTitleData;
        this.mList = list;
    }

    /**
     * Holder for art_list_item2; the bind step hides some of its views depending on the section.
     */
    public class CoverHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvLable;
        TextView data_type;

        TextView content_title;
        RelativeLayout ll_changed;
        public CoverHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            data_type=itemView.findViewById(R.id.data_type);
            content_title=itemView.findViewById(R.id.content_title);
            ll_changed=itemView.findViewById(R.id.ll_changed);
            tvLable = itemView.findViewById(R.id.tv_label);

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.art_list_item2, viewGroup, false);
        CoverHolder coverHolder = new CoverHolder(view);
        return coverHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders are not returned to the recycling pool, so the GONE visibilities set below are
        // not carried into a holder reused for another position.
        viewHolder.setIsRecyclable(false);
        // The cast assumes the RecyclerView uses MetroGridLayoutManager. The section and spans are
        // written to these params and applied at the end.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        // Positions 0-2 form section 0 as large 8x12 tiles with content_title hidden. Positions
        // 3-10 go to section 1, 11-14 to section 2 and the rest to section 3, all as 3x4 tiles
        // with data_type and ll_changed hidden. Example: position 12 falls in 11..14, so it gets
        // sectionIndex 2, rowSpan 3, colSpan 4.
        switch (position){
            case 0:
            case 1:
            case 2:
                ((CoverHolder)viewHolder).content_title.setVisibility(View.GONE);
                lp.sectionIndex = 0;
                lp.rowSpan = 8;
                lp.colSpan = 12;
                break;
            default:
                // The default branch is reached only for positions of 3 or more, so the lower
                // bound of this check always holds.
                if (position>=3&&position<=10){
                    ((CoverHolder)viewHolder).data_type.setVisibility(View.GONE);
                    ((CoverHolder)viewHolder).ll_changed.setVisibility(View.GONE);
                    lp.sectionIndex = 1;
                    lp.rowSpan = 3;
                    lp.colSpan = 4;
                }else if (position>=11&&position<=14){
                    ((CoverHolder)viewHolder).data_type.setVisibility(View.GONE);
                    ((CoverHolder)viewHolder).ll_changed.setVisibility(View.GONE);

                    lp.sectionIndex = 2;
                    lp.rowSpan = 3;
                    lp.colSpan = 4;
                }else {
                    ((CoverHolder)viewHolder).data_type.setVisibility(View.GONE);
                    ((CoverHolder)viewHolder).ll_changed.setVisibility(View.GONE);
                    lp.sectionIndex = 3;
                    lp.rowSpan = 3;
                    lp.colSpan = 4;
                }
                break;

        }

        // An empty image path loads the bundled empty_server placeholder; otherwise the path is
        // appended to a fixed server prefix. Both branches are cast to Object so the conditional
        // has one argument type. Corners are rounded with radius 10.
        Glide.with(App.getAppContext())
                .load(mList.get(position).getConImg().isEmpty()?(Object)R.mipmap.empty_server:(Object)("http://media.example:8888/content"+mList.get(position).getConImg()))
                .transform(new RoundedCorners(10))
                .into(((CoverHolder) viewHolder).ivCover);


        ((CoverHolder) viewHolder).tvLable.setText(mList.get(position).getConName());

        ((CoverHolder)viewHolder).content_title.setText(mList.get(position).getConName());

        // Kind "0" shows 视频 (video), "2" shows 电子书 (e-book) and "11" shows 全景 (panorama). Because
        // this runs after the section switch, the label becomes visible again for these kinds even
        // where the switch hid it; any other value leaves the label as the switch set it.
        if (mList.get(position).getContentProper().equals("0")){
            ((CoverHolder)viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder)viewHolder).data_type.setText("视频");
        }else if (mList.get(position).getContentProper().equals("2")){
            ((CoverHolder)viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder)viewHolder).data_type.setText("电子书");
        }else if (mList.get(position).getContentProper().equals("11")){
            ((CoverHolder)viewHolder).data_type.setVisibility(View.VISIBLE);
            ((CoverHolder)viewHolder).data_type.setText("全景");
        }
        // Reapplies the params so that the changed section and spans take effect.
        viewHolder.itemView.setLayoutParams(lp);
    }


    @Override
    public int getItemCount() {
        // The item count comes from the cover list alone; the title list is not consulted.
        return mList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Every position has the same view type, so one layout serves all covers.
        return super.getItemViewType(position);
    }

    /**
     * Section 0 returns null; other sections inflate item_choice_title and put the name into both
     * text views. Index i reads mListTitleData directly, so section 1 uses the list's second
     * entry, not its first.
     */
    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_choice_title, recyclerView, false);
        TextView tv = (TextView)view.findViewById(R.id.tv_title);
        TextView text_title_bg = (TextView)view.findViewById(R.id.text_title_bg);
        // the first section has no title
        if (i>0) {
            tv.setText(mListTitleData.get(i).getName());
            text_title_bg.setText(mListTitleData.get(i).getName());
            return view;
        }
        return null;
    }
}
