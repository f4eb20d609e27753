package com.lorreto.newfuxiyun.bean;

import com.lorreto.newfuxiyun.view.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture of a banner, as the banner adapters show it.
 */
public class BannerImageBean {
    /** The address of the picture. */
    public String imageRes;

    public BannerImageBean(String imageRes) {
        this.imageRes = imageRes;
    }

    public String getImageRes() {
        return imageRes;
    }

    /** One entry for each banner item, in order, with its picture. */
    public static List<BannerImageBean> getData(List<BannerView.BannerInfo> infos) {
        List<BannerImageBean> list = new ArrayList<>();
        for (BannerView.BannerInfo info : infos) {
            list.add(new BannerImageBean(info.mImgUrl));
        }
        return list;
    }
}
