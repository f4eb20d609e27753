package com.lorreto.newfuxiyun.fragment.adapter;

import java.util.List;

/**
 * The image pages of the portal's banners: the served banner's image adapter, under the name the
 * portal's adapters use; a subclass binds each item into its holder's image view.
 */
public abstract class BannerImageAdapter<T> extends com.youth.banner.adapter.BannerImageAdapter<T> {

    public BannerImageAdapter(List<T> datas) {
        super(datas);
    }
}
