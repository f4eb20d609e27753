/*
 * A grid adapter for load-more search results in a MetroGridLayoutManager. getItemLayoutId picks
 * the layout from searchType. Each bind sets the cell span from the item's asset_type, applies the
 * VIP or order badge rule, and writes the cover and title into the d3d ids or the video ids, again
 * chosen by searchType. The item count is the size of the list passed to the constructor.
 */
package com.lorreto.newfuxiyun.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;

import java.util.List;

public class SearchLoadMoreAdapter extends CommonRecyclerViewAdapter<SearchResultEntity.DataBean.PageDataListBean> {
    private Context context;
    private List<SearchResultEntity.DataBean.PageDataListBean> data;
    String searchType;
    int currentBannerIndex = 0;

    public SearchLoadMoreAdapter(Context context, List<SearchResultEntity.DataBean.PageDataListBean> mData, String searchType) {
        super(context);
        this.context = context;
        this.data = mData;
        this.searchType = searchType;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // This mapping must match the view ids used in onBindItemHolder. Only the "文物" and "字画"
        // types bind to the d3d ids.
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
        // The cast requires a MetroGridLayoutManager, and getAsset_type must be non-null, or the
        // checks below throw.
        MetroGridLayoutManager.LayoutParams layoutParams = (MetroGridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        if (data.getAsset_type().equals("0")) {
            layoutParams.rowSpan = 12;
            layoutParams.colSpan = 15;
        } else if (data.getAsset_type().equals("3")) {
            // typed is checked for null here, so a null typed falls to the default 12 by 15 span.
            if (data.getTyped() != null && data.getTyped().equals("1")) {
                layoutParams.rowSpan = 13;
                layoutParams.colSpan = 20;
            } else {
                layoutParams.rowSpan = 12;
                layoutParams.colSpan = 15;
            }
        } else if (data.getAsset_type().equals("2") || data.getAsset_type().equals("4")) {
            // Types "2" and "4" get a portrait cell of 15 rows by 12 columns, the reverse of the
            // video cell.
            layoutParams.rowSpan = 15;
            layoutParams.colSpan = 12;
        } else {
            // Any other asset type, for example "1", gets a wide cell of 14 rows by 30 columns.
            layoutParams.rowSpan = 14;
            layoutParams.colSpan = 30;
        }
        // Same badge rule as SearchD3dCrushAdapter. A null allow_free hides the badge.
        if (data.getAllow_free() != null) {
            if (data.getAllow_free().equals("1")) {
                if (data.getBind_vip() != null) {
                    helper.getHolder().getView(R.id.order_type).setVisibility(View.VISIBLE);
                    helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.vip_type);
                } else {
                    if (data.getPrice() > 0) {
                        helper.getHolder().getView(R.id.order_type).setVisibility(View.VISIBLE);
                        helper.getHolder().getView(R.id.order_type).setBackgroundResource(R.mipmap.order_type);
                    } else {
                        helper.getHolder().getView(R.id.order_type).setVisibility(View.GONE);
                    }
                }
            } else {
                helper.getHolder().getView(R.id.order_type).setVisibility(View.GONE);
            }
        } else {
            helper.getHolder().getView(R.id.order_type).setVisibility(View.GONE);
        }
        // For any searchType other than "文物" and "字画", the video or book layout chosen above must
        // contain video_iv_cover and video_content_title.
        if (searchType.equals("文物") || searchType.equals("字画")) {
            showUrlImage(helper, R.id.d3d_iv_cover, data.getCover());
            helper.getHolder().setText(R.id.d3d_content_title, data.getTitle());
        } else {
            showUrlImage(helper, R.id.video_iv_cover, data.getCover());
            helper.getHolder().setText(R.id.video_content_title, data.getTitle());
        }
    }

    /**
     * Finds the ImageView by id in the holder and loads a rounded cover into it with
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
