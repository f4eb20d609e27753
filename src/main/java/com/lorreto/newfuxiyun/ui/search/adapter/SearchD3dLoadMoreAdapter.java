/*
 * A grid adapter for a load-more list of search results in a MetroGridLayoutManager. searchType
 * picks the item layout, and every cell is given a fixed span of 12 rows by 15 columns. Only items
 * whose typed value is "0" or "2" show a cover and title; every other item is bound blank. The
 * item count comes from the list passed to the constructor.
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

import java.util.List;

public class SearchD3dLoadMoreAdapter extends CommonRecyclerViewAdapter<SearchResultEntity.DataBean.PageDataListBean> {
    private Context context;
    private List<SearchResultEntity.DataBean.PageDataListBean> data;
    String searchType;
    int currentBannerIndex = 0;

    public SearchD3dLoadMoreAdapter(Context context, List<SearchResultEntity.DataBean.PageDataListBean> mData, String searchType) {
        super(context);
        this.context = context;
        this.data = mData;
        this.searchType = searchType;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // "0" or "3" selects the video layout, and "文物" or "字画" selects the d3d layout. Any other
        // value selects the book layout.
        if (searchType.equals("0") || searchType.equals("3")) {
            return R.layout.item_search_video;
        } else if (searchType.equals("文物") || searchType.equals("字画")) {
            return R.layout.item_search_d3d;
        } else {
            return R.layout.item_search_book;
        }

    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, SearchResultEntity.DataBean.PageDataListBean data, final int position) {
        // The cast holds only when the RecyclerView uses MetroGridLayoutManager; any other layout
        // manager throws a ClassCastException here.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.rowSpan = 12;
        layoutParams.colSpan = 15;
        // getTyped must be non-null, or this line throws.
        if (data.getTyped().equals("0") || data.getTyped().equals("2")) {
            showUrlImage(helper, R.id.d3d_iv_cover, data.getCover());
            helper.getHolder().setText(R.id.d3d_content_title, data.getTitle());
        } else {
            ((ImageView) helper.getHolder().getView(R.id.d3d_iv_cover)).setImageDrawable(null);
            helper.getHolder().setText(R.id.d3d_content_title, "");
        }
    }

    /**
     * Finds the ImageView by id in the holder and loads a rounded image into it with
     * GlideImgUtils.
     */
    public void showUrlImage(CommonRecyclerViewHolder helper, int id, String url) {
        ImageView imageView = helper.getHolder().getView(id);
        GlideImgUtils.showRoundedImg(url, imageView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


}
