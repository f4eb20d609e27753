/*
 * Feeds a banner view from a list of image URLs, one page per URL. The banner library asks
 * onCreateHolder for an empty picture that fills the page, then calls onBindView to load each
 * page's URL into that picture.
 */
package com.lorreto.newfuxiyun.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.adapter.ImageHolder;

import java.util.List;

/**
 * The pages of a channel's banner: one picture (its URL) a page, filling the banner.
 */
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<String, ImageHolder> {

    public BannerAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center-crop fills the whole page without stretching the picture and cuts off whichever
        // edges the picture's ratio leaves over.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String url, int position, int size) {
        // Glide loads the URL asynchronously into the held picture, and a URL that fails to load
        // shows the placeholder picture instead.
        Glide.with(holder.imageView).load(url).error(R.mipmap.zhanwei).into(holder.imageView);
    }
}
