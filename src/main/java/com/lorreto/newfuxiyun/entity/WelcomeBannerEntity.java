/*
 * Wraps a list of WelcomeBannerData, storing and returning the same list reference; null until
 * set.
 */
package com.lorreto.newfuxiyun.entity;

import java.util.List;

public class WelcomeBannerEntity {
    private List<WelcomeBannerData> data;

    public List<WelcomeBannerData> getData() {
        return data;
    }

    public void setData(List<WelcomeBannerData> data) {
        this.data = data;
    }
}
