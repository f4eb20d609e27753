/*
 * Holds one image string, which setTitle stores and getImage returns.
 */
package com.lorreto.newfuxiyun.entity;

public class WelcomeBannerData {
    private String image;

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.image = title;
    }
}
