/*
 * Feeds a banner with BannerImageBean items, one full-size ImageView per page. Holders are built
 * in code without a layout file, and each bound page loads its image through the shared
 * rounded-image helper.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorreto.newfuxiyun.bean.BannerImageBean;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner 适配器
 */
public class ImageAdapter extends BannerAdapter<BannerImageBean, ImageHolder> {


    //构造方法中传入数据
    public ImageAdapter(List<BannerImageBean> mDatas) {
        super(mDatas);
    }

    public void updateData(List<BannerImageBean> mData) {
        //更新数据
        mDatas.clear();
        // Replaces the contents of the existing list in place rather than swapping lists, then
        // redraws every page.
        mDatas.addAll(mData);
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Center crop fills the whole page and trims the overflow instead of leaving empty bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(ImageHolder holder, BannerImageBean data, int position, int size) {
        GlideImgUtils.showRoundedImg(data.getImageRes(), holder.imageView);
    }
}
