/*
 * Shows related books from a search result page as grid cells, each with a cover image and a
 * title. onBindItemHolder passes the cover URL to showImage and the title to showText, and each
 * helper looks up its view by id in the holder before filling it.
 */
package com.lorreto.newfuxiyun.ui.online.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchResultEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class CulturalBooksRelatedAdapter extends CommonRecyclerViewAdapter<SearchResultEntity.DataBean.PageDataListBean> {
    private Context mcontext;

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, SearchResultEntity.DataBean.PageDataListBean item, int position) {
        showImage(helper, R.id.column_grid_iv, item.getCover());
        Log.e("wangjing", "item.imgUrl = " + item.getCover());
        showText(helper, R.id.column_grid_tv, item.getTitle());
    }

    public CulturalBooksRelatedAdapter(Context context) {
        super(context);
        mcontext = context;
    }

    public void showImage(CommonRecyclerViewHolder helper, int viewId, String url) {
        ImageView imageView = (ImageView) helper.getHolder().getView(viewId);
        // If Glide cannot load the cover, the launcher icon is shown in its place.
        Glide.with(mContext).load(url).error(R.mipmap.ic_launcher).into(imageView);
    }

    /**
     * Sets the title as given; the text is not trimmed or checked for emptiness.
     */
    public void showText(CommonRecyclerViewHolder helper, int viewId, String title) {
        TextView textView = (TextView) helper.getHolder().getView(viewId);
        textView.setText(title);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_book_related_listgrid;
    }
}
