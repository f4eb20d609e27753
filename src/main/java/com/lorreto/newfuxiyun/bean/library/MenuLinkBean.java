/*
 * Holds one entry as mutable fields whose ad_, nav_ and next_ groups are filled by two
 * constructors covering different subsets. The long constructor sets eleven fields and the short
 * one five; data_type, short_intro, priority, width and height are set by neither, so they stay
 * null or 0 until a setter runs. Because constructors are declared, Java supplies no no-argument
 * one, so every instance starts from one of these two.
 */
package com.lorreto.newfuxiyun.bean.library;

public class MenuLinkBean {

    /**
     * No constructor takes data_type, so it is null until setData_type is called.
     */
    private String data_type;
    private String ad_type;
    private String topic_id;

    private String short_intro;
    /**
     * priority, width and height default to 0, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int priority;
    private int width;
    private int height;
    private String ad_name;
    private String ad_txt;
    private String nav_id;
    private String nav_icon;
    private String nav_name;
    private String ad_pic;
    private String next_value;
    private String next_type;
    private String asset_type;

    /**
     * Parameter order differs from field order: nav_icon and nav_name precede ad_pic, and nav_id
     * follows it; since all eleven are Strings, a positional swap still compiles and stores values
     * in the wrong fields.
     */
    public MenuLinkBean(String ad_type, String topic_id, String ad_name, String ad_txt, String nav_icon,
                        String nav_name, String ad_pic, String nav_id, String next_value, String next_type, String asset_type) {
        this.ad_type = ad_type;
        this.topic_id = topic_id;
        this.ad_name = ad_name;
        this.ad_txt = ad_txt;
        this.nav_id = nav_id;
        this.nav_icon = nav_icon;
        this.nav_name = nav_name;
        this.ad_pic = ad_pic;
        this.next_value = next_value;
        this.next_type = next_type;
        this.asset_type = asset_type;
    }

    /**
     * Takes nav_name, nav_id, nav_icon in that order, unlike the long constructor's nav_icon,
     * nav_name, then nav_id, and leaves ad_name, ad_txt, ad_pic, next_value, next_type and
     * asset_type null.
     */
    public MenuLinkBean(String ad_type, String topic_id,String nav_name, String nav_id, String nav_icon) {
        this.ad_type = ad_type;
        this.topic_id = topic_id;
        this.nav_name = nav_name;
        this.nav_id = nav_id;
        this.nav_icon = nav_icon;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getAd_txt() {
        return ad_txt;
    }

    public void setAd_txt(String ad_txt) {
        this.ad_txt = ad_txt;
    }

    public String getNav_id() {
        return nav_id;
    }

    public void setNav_id(String nav_id) {
        this.nav_id = nav_id;
    }

    public String getNav_icon() {
        return nav_icon;
    }

    public void setNav_icon(String nav_icon) {
        this.nav_icon = nav_icon;
    }

    public String getNav_name() {
        return nav_name;
    }

    public void setNav_name(String nav_name) {
        this.nav_name = nav_name;
    }

    public String getAd_pic() {
        return ad_pic;
    }

    public void setAd_pic(String ad_pic) {
        this.ad_pic = ad_pic;
    }

    public String getNext_value() {
        return next_value;
    }

    public void setNext_value(String next_value) {
        this.next_value = next_value;
    }

    public String getNext_type() {
        return next_type;
    }

    public void setNext_type(String next_type) {
        this.next_type = next_type;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }
}
