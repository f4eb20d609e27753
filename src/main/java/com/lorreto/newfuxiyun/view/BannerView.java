package com.lorreto.newfuxiyun.view;

/**
 * The banners of the older home pages; the adapters use only its entries, BannerInfo.
 */
public class BannerView {

    /** One banner: its picture and the address it links to. */
    public static class BannerInfo {
        public String mImgUrl;
        public String mTargetUrl;

        public BannerInfo(String imgUrl, String targetUrl) {
            mImgUrl = imgUrl;
            mTargetUrl = targetUrl;
        }
    }
}
