/*
 * Binds the content grid that RedGeneColumnActivity shows: each item's cover URL goes through
 * Glide into column_grid_iv, and its title goes onto column_grid_tv of item_column_content. It
 * differs from ColumnArtContentAdapter only in how the image is loaded.
 */
package com.lorreto.newfuxiyun.ui.redculture.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RedGeneMenuContent;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class ColumnContentAdapter extends CommonRecyclerViewAdapter<RedGeneMenuContent.DataBean.PageDataListBean> {
    private Context mcontext;

    public ColumnContentAdapter(Context context) {
        super(context);
        mcontext = context;
    }


    /**
     * 显示本地图片
     *
     * @param imageIds 图片资源id
     */
    public void showImage(CommonRecyclerViewHolder helper, @IdRes int resId, int imageIds) {
        // The resource becomes the view's background, leaving its image source unchanged.
        ImageView imageView = (ImageView) helper.getHolder().getView(resId);
        imageView.setBackgroundResource(imageIds);
    }


    /**
     * @param imageUrl 网络图片
     */
    public void showUrlImage(CommonRecyclerViewHolder helper, @IdRes int resId, String imageUrl) {
        ImageView imageView = (ImageView) helper.getHolder().getView(resId);
        // Both source and decoded data are cached on disk; SIZE_ORIGINAL decodes at the image's
        // full pixel size, so large covers cost as much memory as their source. A failed load
        // shows R.mipmap.zhanwei, and fitCenter scales the whole image inside the view without
        // cropping.
        Glide.with(App.getAppContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .error(R.mipmap.zhanwei)
                .fitCenter()
                .into(imageView);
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
