package com.lorreto.newfuxiyun.bean;

/**
 * An entry of a local list (menus, keys, spinners, sample grids). The fields are read directly, and
 * SpinnerAdapter finds "title" by reflection.
 */
public class ItemBean {
    public int id;
    public String title;
    /** Drawable resources of the icon, the background and the cover. */
    public int icon;
    public int bgId;
    public int image;
    /** When set, shown instead of image. */
    public String imgUrl;
    public boolean isChecked;

    public ItemBean() {
    }

    public ItemBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public ItemBean(String title, boolean isChecked) {
        this.title = title;
        this.isChecked = isChecked;
    }
}
