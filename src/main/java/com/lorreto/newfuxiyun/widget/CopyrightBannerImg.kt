package com.lorreto.newfuxiyun.widget

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lake.banner.loader.ImageLoader
import com.lorreto.newfuxiyun.R

/**
 * Shows a page of the copyright certificate banner: the picture at the page's url.
 */
class CopyrightBannerImg : ImageLoader() {
    override fun displayView(context: Context, path: Any?, imageView: ImageView) {
        Glide.with(context).load(path).error(R.mipmap.zhanwei).into(imageView)
    }
}
