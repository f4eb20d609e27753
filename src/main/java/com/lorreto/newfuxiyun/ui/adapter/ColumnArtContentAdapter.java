/*
 * Binds page-data list items into cells of a Metro grid. Each bound cell is given a fixed size of
 * 15 rows by 30 columns, a cover image loaded by Glide and a title. Every view type inflates
 * R.layout.item_home. getTitleView returns null, so the title decoration gets no header view for
 * any position.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

public class ColumnArtContentAdapter extends CommonRecyclerViewAdapter<RedGeneMenuContent.DataBean.PageDataListBean>
        implements MetroTitleItemDecoration.Adapter {
    /**
     * Kept from the constructor so that showUrlImage can pass it to Glide.with, which ties each
     * image request to this context.
     */
    private Context context;

    public ColumnArtContentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, RedGeneMenuContent.DataBean.PageDataListBean listBean, int position) {
        // The cast assumes that the RecyclerView uses MetroGridLayoutManager; params from any
        // other layout manager would throw ClassCastException. The spans are written again on
        // every bind, so a recycled holder is always reset to 15 rows by 30 columns.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.rowSpan = 15;
        layoutParams.colSpan = 30;
        showUrlImage(holder, R.id.iv_cover,listBean.getCover());
        holder.getHolder().setText(R.id.content_title,listBean.getTitle());
    }
    public void showUrlImage(CommonRecyclerViewHolder viewHolder, int id, String path) {
        // The view found under id must be an ImageView. The placeholder drawable shows while the
        // load runs, and the error image shows if the load fails.
        ImageView imageView = (ImageView) viewHolder.getHolder().getView(id);
        Glide.with(context)
                .load(path)
                .fitCenter()
                .placeholder(R.drawable.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(imageView);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home;
    }

    @Override
    public View getTitleView(int position, RecyclerView parent) {
        return null;
    }

}
