/*
 * A search result grid adapter whose item look is fixed by mUiType at construction.
 * getItemViewType maps "video" to 2, "d3d" to 3 and anything else to 1. getItemLayoutId maps those
 * types to the video, d3d and home layouts. onBindItemHolder fills the matching cover and title
 * ids and forces the title visible. Covers load through Glide with fitCenter, using the
 * application context.
 */
package com.lorreto.newfuxiyun.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class SearchResultAdapter extends CommonRecyclerViewAdapter<SearchResultEntity.DataBean.PageDataListBean> {
    /**
     * Selected index, changed only through changeSelected and starting at 0.
     */
    int mSelect = 0;
    String mUiType ;
    public SearchResultAdapter(Context context,String uiType) {
        super(context);
        mUiType=uiType;
    }

    /**
     * Redraws only when the index changes. notifyDataSetChanged rebinds every visible item, not
     * just the old and new ones.
     */
    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, because it depends only on mUiType. A null mUiType
        // throws, and the match is case-sensitive, so "Video" falls to type 1.
        if(mUiType.equals("video")) {
            return 2;
        }
        if(mUiType.equals("d3d")) {
            return 3;
        }
        return 1;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // getItemViewType only returns 1, 2 or 3, so the fallback after the switch also yields
        // item_home.
        switch (viewType) {
            case 1:
                return R.layout.item_home;
            case 2:
                return R.layout.item_video;
            case 3:
                return R.layout.item_search_d3d;
        }
        return R.layout.item_home;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, SearchResultEntity.DataBean.PageDataListBean data, int position) {
        // The holder's own view type is used, so the ids read below always belong to the layout
        // that was inflated for it.
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case 1:
                showImage(helper, R.id.iv_cover, data.getCover());
                helper.getHolder().setText(R.id.content_title, data.getTitle());
                helper.getHolder().getView(R.id.content_title).setVisibility(View.VISIBLE);
                break;
            case 2:
                showImage(helper, R.id.video_iv_cover, data.getCover());
                helper.getHolder().setText(R.id.video_content_title, data.getTitle());
                helper.getHolder().getView(R.id.video_content_title).setVisibility(View.VISIBLE);
                break;
            case 3:
                showImage(helper, R.id.d3d_iv_cover, data.getCover());
                helper.getHolder().setText(R.id.d3d_content_title, data.getTitle());
                helper.getHolder().getView(R.id.d3d_content_title).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Glide bound to the application context ties the load to the app's lifecycle rather than to
     * an Activity's. fitCenter scales the image to fit inside the view without cropping.
     */
    public void showImage(CommonRecyclerViewHolder helper, int id, String url) {
        ImageView imageView = helper.getHolder().getView(id);
        Glide.with(App.getAppContext()).load(url).fitCenter().into(imageView);
    }
}
