package com.lorreto.newfuxiyun.ui.shop.bean;

/**
 * A goods entry of a shop section.
 */
public class ShopDetailBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
