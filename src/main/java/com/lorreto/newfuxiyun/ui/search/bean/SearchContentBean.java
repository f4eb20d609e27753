/*
 * Pairs a content name with its image string. Both are set by the constructor and can be replaced
 * through setters, and neither value is checked.
 */
package com.lorreto.newfuxiyun.ui.search.bean;

public class SearchContentBean  {
    private String conName;
    private String conImg;

    public SearchContentBean(String conName, String conImg) {
        this.conName = conName;
        this.conImg = conImg;
    }

    public String getConName() {
        return conName;
    }

    public void setConName(String conName) {
        this.conName = conName;
    }

    public String getConImg() {
        return conImg;
    }

    public void setConImg(String conImg) {
        this.conImg = conImg;
    }
}
