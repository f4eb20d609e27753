/*
 * Plugs Glide into the banner library's ImageLoader, so each banner page's path is loaded in
 * whatever form Glide accepts.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lake.banner.loader.ImageLoader;
import com.lorreto.newfuxiyun.R;

/**
 * Shows a banner page's picture (its url) through Glide.
 */
public class BannerImg extends ImageLoader {
    @Override
    public void displayView(Context context, Object path, ImageView imageView) {
        // One placeholder covers both loading and failure, so a bad url leaves it showing.
        Glide.with(context).load(path).placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei).into(imageView);
    }
}
