/*
 * Lays out catalogue items as cells of a Metro-style grid. On each bind the item's asset type sets
 * the cell's row and column span, Glide loads the cover into the item's image view, and the title
 * is written into the text view. Every item inflates item_library. The adapter also acts as the
 * title-decoration source but supplies no title views.
 */
package com.lorreto.newfuxiyun.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;

public class LibraryMenuContentAdapter extends CommonRecyclerViewAdapter<RedGeneMenuContent.DataBean.PageDataListBean> implements MetroTitleItemDecoration.Adapter {
    /**
     * Held so that showUrlImage can start Glide requests from the same context the adapter was
     * built with.
     */
    private Context context;

    public LibraryMenuContentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, RedGeneMenuContent.DataBean.PageDataListBean pageDataListBean, int i) {
        // The cast assumes the RecyclerView is driven by MetroGridLayoutManager; any other
        // manager's params would throw ClassCastException here.
        MetroGridLayoutManager.LayoutParams lp = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Asset types 2, 4 and 5 use a portrait-shaped cell, all others a landscape one
        if (pageDataListBean.getAsset_type().equals("2") || pageDataListBean.getAsset_type().equals("4") || pageDataListBean.getAsset_type().equals("5")) {
            // Both branches assign both spans because holders are recycled, so a cell never keeps
            // the shape of the item it showed before.
            lp.rowSpan = 15;
            lp.colSpan = 12;
        } else {
            lp.rowSpan = 12;
            lp.colSpan = 15;
        }
        showUrlImage(holder, R.id.iv_cover, pageDataListBean.getCover());

        holder.getHolder().setText(R.id.content_title, pageDataListBean.getTitle());
    }

    /**
     * Loads at the image's original size, caching on disk under DiskCacheStrategy.ALL, and scales
     * with fitCenter. It shows one placeholder while loading and the error drawable if the load
     * fails.
     */
    public void showUrlImage(CommonRecyclerViewHolder holder, int id, String url) {
        ImageView dstImageView = (ImageView) holder.getHolder().getView(id);
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.drawable.zhanwei)
                .error(R.mipmap.zhanwei)
                .into(dstImageView);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_library;
    }

    @Override
    public View getTitleView(int i, RecyclerView recyclerView) {
        // Returning null gives the title decoration no view for any position.
        return null;
    }
}
