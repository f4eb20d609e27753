/*
 * Flattens one row of a channel page into a single object: an int viewType beside a String
 * layoutType, display text and pictures, the asset to open with its selling fields, a group of
 * navigation fields, and the raw nested items taken from RedTrueData. Every field has a plain
 * getter and setter and stays null or zero until set, so a row carries only what its filler copied
 * in. Several fields overlap, such as type and typed, layoutType and viewType, and img and ad_pic,
 * and nothing here keeps them in step.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One row of a channel page as the adapters show it, filled from RedTrueData.
 */
public class RedData {
    /**
     * The only int among the type fields. Being primitive it defaults to 0, so a row that was
     * never given a type looks the same as one whose real type is 0.
     */
    private int viewType;
    private String layoutType;
    private String type;
    private String title;
    private String text;
    private String img;
    private String ad_pic;
    private String ad_txt;
    private String asset_id;
    private String asset_type;
    /**
     * allow_free, sell_type and bind_vip are Strings, so any test on them is a text comparison,
     * and each is null when the row's filler did not set it.
     */
    private String allow_free;
    private String sell_type;
    /**
     * chapter_count and row are ints and price is a double, so unset values read as 0 or 0.0, not
     * null, and cannot be told apart from a real zero.
     */
    private int chapter_count;
    private String typed;
    /**
     * A String rather than a boolean, so whatever value marks an empty row is compared as text by
     * its readers.
     */
    private String isNull;
    private String bind_vip;
    private double price;
    private int row;
    /**
     * The four nav_ fields form their own group beside the asset fields; nothing here requires
     * either group to be filled.
     */
    private String nav_icon;
    private String nav_id;
    private String nav_name;
    private String nav_type;
    private String next_type;
    private String next_value;
    private String topic_id;
    /**
     * The nested items keep RedTrueData's own type rather than being converted to RedData, which
     * ties this field to RedTrueData's structure; a change to that nested class changes what this
     * getter returns.
     */
    private List<RedTrueData.DataBeanXX.DataBeanX> data;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAd_pic() {
        return ad_pic;
    }

    public void setAd_pic(String ad_pic) {
        this.ad_pic = ad_pic;
    }

    public String getAd_txt() {
        return ad_txt;
    }

    public void setAd_txt(String ad_txt) {
        this.ad_txt = ad_txt;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    public String getAllow_free() {
        return allow_free;
    }

    public void setAllow_free(String allow_free) {
        this.allow_free = allow_free;
    }

    public String getSell_type() {
        return sell_type;
    }

    public void setSell_type(String sell_type) {
        this.sell_type = sell_type;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getTyped() {
        return typed;
    }

    public void setTyped(String typed) {
        this.typed = typed;
    }

    public String getIsNull() {
        return isNull;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }

    public String getBind_vip() {
        return bind_vip;
    }

    public void setBind_vip(String bind_vip) {
        this.bind_vip = bind_vip;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getNav_icon() {
        return nav_icon;
    }

    public void setNav_icon(String nav_icon) {
        this.nav_icon = nav_icon;
    }

    public String getNav_id() {
        return nav_id;
    }

    public void setNav_id(String nav_id) {
        this.nav_id = nav_id;
    }

    public String getNav_name() {
        return nav_name;
    }

    public void setNav_name(String nav_name) {
        this.nav_name = nav_name;
    }

    public String getNav_type() {
        return nav_type;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    public String getNext_type() {
        return next_type;
    }

    public void setNext_type(String next_type) {
        this.next_type = next_type;
    }

    public String getNext_value() {
        return next_value;
    }

    public void setNext_value(String next_value) {
        this.next_value = next_value;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public List<RedTrueData.DataBeanXX.DataBeanX> getData() {
        return data;
    }

    public void setData(List<RedTrueData.DataBeanXX.DataBeanX> data) {
        this.data = data;
    }
}
