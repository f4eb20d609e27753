/*
 * Binds each article entry to an image-only item, loading the article's picture URL into the item
 * image with Glide and rounding the corners.
 */
package com.lorreto.newfuxiyun.ui.online.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.entity.CulturalEntity;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class CulturalArticlesImageAdapter extends CommonRecyclerViewAdapter<CulturalEntity.DataBean.ArticlesBean> {
    int mSelect=0;
    public CulturalArticlesImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.details_cultural_image_item;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, CulturalEntity.DataBean.ArticlesBean item, int position) {
        // Logs each picture URL as it is bound.
        Log.e("加载图片","item.imgUrl = "+item.getArticles_pic());
        showImage(helper, R.id.item_image, item.getArticles_pic());

    }
    /**
     * Looks up the ImageView by id in the holder and lets Glide load the URL into it
     * asynchronously; the RoundedCorners radius of 10 is in pixels.
     */
    public void showImage(CommonRecyclerViewHolder helper, int viewId, String url) {
        ImageView imageView = (ImageView) helper.getHolder().getView(viewId);
        Glide.with(mContext).load(url).transform(new RoundedCorners(10)).into(imageView);
    }
}
