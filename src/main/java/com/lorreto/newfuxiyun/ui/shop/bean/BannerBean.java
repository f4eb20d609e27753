package com.lorreto.newfuxiyun.ui.shop.bean;

/**
 * A banner entry of a goods page: a picture or a video.
 */
public class BannerBean {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
