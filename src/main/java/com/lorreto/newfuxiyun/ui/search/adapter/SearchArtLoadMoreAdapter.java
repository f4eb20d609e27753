/*
 * Binds search results into a Metro grid using the single layout item_search_d3d. Cover and title
 * are shown only for items whose typed is "1" and are blanked otherwise. Item storage and holder
 * creation come from the CommonRecyclerViewAdapter base class, which passes each item to
 * onBindItemHolder.
 */
package com.lorreto.newfuxiyun.ui.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;

public class SearchArtLoadMoreAdapter extends CommonRecyclerViewAdapter<SearchResultEntity.DataBean.PageDataListBean> {
    private Context context;

    public SearchArtLoadMoreAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, SearchResultEntity.DataBean.PageDataListBean item, int position) {


        // The cast requires the hosting RecyclerView to use MetroGridLayoutManager. Every item
        // spans 13 rows by 20 columns of that grid.
        MetroGridLayoutManager.LayoutParams  params = (MetroGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.rowSpan = 13;
            params.colSpan = 20;

        // typed must be non-null because equals is called on it. Clearing the image and text in
        // the else branch keeps a recycled view from showing the previous item.
        if(item.getTyped().equals("1")){
            showUrlImage(holder, R.id.d3d_iv_cover, item.getCover());
            holder.getHolder().setText(R.id.d3d_content_title, item.getTitle());
        } else {
            ((ImageView) holder.getHolder().getView(R.id.d3d_iv_cover)).setImageDrawable(null);
            holder.getHolder().setText(R.id.d3d_content_title, "");
        }
    }

    public void showUrlImage(CommonRecyclerViewHolder holder, int id, String coverImgUrl) {
        GlideImgUtils.showRoundedImg(coverImgUrl, ((ImageView) holder.getHolder().getView(id)));
    }


    @Override
    public int getItemLayoutId(int viewType) {
            // The same layout is returned for every view type, so viewType is not used.
            return R.layout.item_search_d3d;

    }
}
