/*
 * Lays out one flat list of items as a Metro-style TV grid in three sections chosen by position:
 * positions 0–2 are large tiles, 3–12 and 13 onward are smaller tiles. Each bind writes the
 * section index and spans into the item's MetroGridLayoutManager layout params.
 * MetroTitleItemDecoration later asks getTitleView for the header of each section index, and that
 * header is read from the title list at the same index. Both lists are held by reference, so the
 * caller must notify the adapter after changing them.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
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
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageHeaderEntity;
import com.lorreto.newfuxiyun.ui.choice.entity.HomepageSubCategoryEntity;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class JiuYueListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements MetroTitleItemDecoration.Adapter {
    private Context mContext;
    private final static int NORMAL_VIEW = 0;
    private final static int FOOT_VIEW   = 1;
    private List<HomepageSubCategoryEntity.DataBean> myTitleList = new ArrayList<>();
    private List<HomepageHeaderEntity.DataBean>      myAllList   = new ArrayList<>();

    /**
     * Keeps the caller's list objects rather than copies of them; allList sets the item count,
     * while titleList is only read by getTitleView.
     */
    public JiuYueListAdapter(Context context, List<HomepageSubCategoryEntity.DataBean> titleList,
            List<HomepageHeaderEntity.DataBean> allList) {
        this.mContext = context;
        this.myTitleList = titleList;
        this.myAllList = allList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //设置每个子项的布局
        View v = LayoutInflater.from(mContext).inflate(R.layout.art_list_item2, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(v, viewType);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders are never reused, so a view hidden here for one position cannot show up at
        // another; no branch below sets content_title or ll_changed back to VISIBLE.
        holder.setIsRecyclable(false);
        View view = holder.itemView;
        // The cast needs the RecyclerView to use MetroGridLayoutManager; layout params from any
        // other layout manager would throw ClassCastException.
        MetroGridLayoutManager.LayoutParams params =
                (MetroGridLayoutManager.LayoutParams) view.getLayoutParams();
        HomepageHeaderEntity.DataBean dataBean = myAllList.get(position);
        // The tests run from the highest position down. For example, position 5 fails the first
        // test, passes the second and lands in section 1 with a 4-by-3 span, while position 13 is
        // the first item in section 2.
        if (position > 12) {
            //第三组数据
            ((MyViewHolder) holder).data_type.setVisibility(View.GONE);
            ((MyViewHolder) holder).ll_changed.setVisibility(View.GONE);
            params.sectionIndex = 2;//从零开始，数字表示当前在第几组
            params.isSuportIntelligentScrollEnd = false;
            params.isSuportIntelligentScrollStart = true;
            params.rowSpan = 4;
            params.colSpan = 3;
        } else if (position > 2) {
            //第二组数据
            ((MyViewHolder) holder).data_type.setVisibility(View.GONE);
            ((MyViewHolder) holder).ll_changed.setVisibility(View.GONE);
            params.sectionIndex = 1;//从零开始，数字表示当前在第几组
            params.rowSpan = 4;
            params.colSpan = 3;
        } else {
            //第一组数据
            ((MyViewHolder) holder).content_title.setVisibility(View.GONE);
            params.sectionIndex = 0;
            params.rowSpan = 8;
            params.colSpan = 12;
        }
        // An empty image path falls back to a bundled placeholder; any other path is appended to
        // the fixed server prefix. A null path throws at isEmpty.
        Glide.with(mContext)
                .load(dataBean.getConImg().isEmpty() ? R.mipmap.img_header_ljh :
                        "http://api.content.example:8888/content" + dataBean.getConImg())
                .transform(new RoundedCorners(10))   //将图片转换成圆角
                .into(((MyViewHolder) holder).ivCover);

        // Codes other than 0, 2, 11 and 19 leave the text unchanged, and a null code throws.
        // data_type is made visible for positions 0–2 right after this.
        if (dataBean.getContentProper().equals("0")) {
            ((MyViewHolder) holder).data_type.setText("视频");
        } else if (dataBean.getContentProper().equals("2")) {
            ((MyViewHolder) holder).data_type.setText("电子书");
        } else if (dataBean.getContentProper().equals("11")) {
            ((MyViewHolder) holder).data_type.setText("全景");
        } else if (dataBean.getContentProper().equals("19")) {
            ((MyViewHolder) holder).data_type.setText("音频");
        }

        ((MyViewHolder) holder).data_type.setVisibility(position > 2 ? View.GONE : View.VISIBLE);
        ((MyViewHolder) holder).content_title.setText(dataBean.getConName());
        ((MyViewHolder) holder).tvLable.setText(dataBean.getConName());
        // Setting the params back after changing their spans and section index requests a new
        // layout, so the changed values take effect.
        view.setLayoutParams(params);
    }

    @Override
    public View getTitleView(int index, RecyclerView parent) {
        // Called with a section index. The view is inflated even for section 0, which returns
        // null, so the first section gets no header. Section 2 takes its text from titleList
        // element 2, so titleList needs an entry for each section index used, and element 0 is
        // never read.
        View titleView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_title,
                        parent, false);
        TextView choice_title = titleView.findViewById(R.id.tv_title);
        TextView text_title_bg = titleView.findViewById(R.id.text_title_bg);
        if (index == 0) {
            return null;
        } else {
            choice_title.setText(myTitleList.get(index).getName());
            text_title_bg.setText(myTitleList.get(index).getName());
        }
        return titleView;
    }


    /**
     * Every position reports NORMAL_VIEW, so every item is inflated from the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return NORMAL_VIEW;
    }

    @Override
    public int getItemCount() {
        return myAllList.size();
    }

    /**
     * Looks up the item layout's views once per holder; the viewType argument plays no part in
     * choosing them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView  ivCover;
        TextView  data_type;
        TextView  content_title;
        RelativeLayout   ll_changed;
        TextView tvLable;
        FrameLayout footView;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            data_type = itemView.findViewById(R.id.data_type);
            content_title = itemView.findViewById(R.id.content_title);
            ll_changed = itemView.findViewById(R.id.ll_changed);
            tvLable = itemView.findViewById(R.id.tv_label);
        }
    }
}
