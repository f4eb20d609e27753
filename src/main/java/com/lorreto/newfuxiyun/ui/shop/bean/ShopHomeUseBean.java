/*
 * Holds one entry of the shop home grids as a flat object with an id, name, cover, tag and price,
 * so one adapter type can carry both category and goods entries; it stores only what is set on it
 * and converts nothing itself.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

/**
 * An entry of the shop home grids (a category or a goods item).
 */
public class ShopHomeUseBean {
    private String id;
    private String name;
    private String cover;
    private String tag;
    /**
     * Stays 0.0 unless setPrice is called, so an entry filled without a price can't be told apart
     * from a free one.
     */
    private double price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
