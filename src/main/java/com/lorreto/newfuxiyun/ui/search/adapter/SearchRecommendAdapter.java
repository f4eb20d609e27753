/*
 * Lists SearchRecommEntity page entries in the item_search_result layout. Binding shows only each
 * entry's catalog content name in content_title and logs that name.
 */
package com.lorreto.newfuxiyun.ui.search.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.search.entity.SearchRecommEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class SearchRecommendAdapter  extends CommonRecyclerViewAdapter<SearchRecommEntity.DataBean.PageDataListBean> {
    public SearchRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_result;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, SearchRecommEntity.DataBean.PageDataListBean item, int position) {
        Log.e("devtag", "getConName() = " + item.getCatalogConName());
       helper.getHolder().setText(R.id.content_title,item.getCatalogConName());
    }

    /**
     * Binding never calls this method. It loads a URL with Glide on the application context and
     * sets no error placeholder or crop, unlike YaColumnContentAdapter.showUrlImage.
     */
    public void showImage(CommonRecyclerViewHolder helper, int ViewId, String urlid) {
        ImageView imageView = (ImageView) helper.getHolder().getView(ViewId);
        Glide.with(App.getAppContext()).load(urlid)
                .into(imageView);
    }
}
