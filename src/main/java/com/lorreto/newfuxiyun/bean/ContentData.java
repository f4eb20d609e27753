package com.lorreto.newfuxiyun.bean;

/**
 * One AI search hit as the chat shows it: an id, its type and a title.
 */
public class ContentData {
    private String asset_id;
    private String asset_type;
    private String title;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
