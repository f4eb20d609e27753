/*
 * Binds each content item into the item_column_content layout: the cover URL is loaded with Glide,
 * center-cropped, into column_grid_iv, and the title is set on column_grid_tv.
 */
package com.lorreto.newfuxiyun.ui.redculture.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ColumnArtContentAdapter extends CommonRecyclerViewAdapter<RedGeneMenuContent.DataBean.PageDataListBean> {
    private Context mcontext;

    public ColumnArtContentAdapter(Context context) {
        super(context);
        mcontext = context;
    }


    /**
     * 显示本地图片
     *
     * @param imageIds 图片资源id
     */
    public void showImage(CommonRecyclerViewHolder helper, @IdRes int resId, int imageIds) {
        // Sets the drawable as the view's background, not its image source, so it shows behind any
        // image Glide loads into the same view.
        ImageView imageView = (ImageView) helper.getHolder().getView(resId);
        imageView.setBackgroundResource(imageIds);
    }


    /**
     * @param imageUrl 网络图片
     */
    public void showUrlImage(CommonRecyclerViewHolder helper, @IdRes int resId, String imageUrl) {
        ImageView imageView = (ImageView) helper.getHolder().getView(resId);
        // The application context ties the request to the application's lifecycle rather than to
        // the screen showing the list; centerCrop fills the view and trims whatever overflows.
        Glide.with(App.getAppContext()).load(imageUrl).centerCrop().into(imageView);
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, RedGeneMenuContent.DataBean.PageDataListBean pageDataListBean, int position) {
        Log.e("ColumnContentAdapter", "onBindItemHolder: " + pageDataListBean.getCover());
        showUrlImage(helper, R.id.column_grid_iv, pageDataListBean.getCover());
        helper.getHolder().setText(R.id.column_grid_tv, pageDataListBean.getTitle());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_column_content;
    }
}
