/*
 * Holds one flat record of thirteen fields: names, description, key, attributes, two images, link,
 * order and ids. Each field has a get/set pair, and toString lists every field. There are no
 * nested types and no logic; every setter stores its argument unchanged.
 */
package com.lorreto.newfuxiyun.entity;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so the runtime derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * earlier will no longer load.
 */
public class MainEntity implements Serializable {

    private int pushConId;
    private String imgFocus;
    private String indexName;
    /**
     * orderNum is only stored; nothing here sorts by it or checks its range.
     */
    private int orderNum;
    private String tjurl;
    private String imgBlur;
    private String indexDesc;
    private String indexAttr;
    private String linkUrl;
    /**
     * indexId and pushConId are independent ints, and no code here ties one to the other.
     */
    private int indexId;
    private String indexKey;
    private String contentProper;
    private String boxName;

    public int getPushConId() {
        return pushConId;
    }

    public void setPushConId(int pushConId) {
        this.pushConId = pushConId;
    }

    public String getImgFocus() {
        return imgFocus;
    }

    public void setImgFocus(String imgFocus) {
        this.imgFocus = imgFocus;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getTjurl() {
        return tjurl;
    }

    public void setTjurl(String tjurl) {
        this.tjurl = tjurl;
    }

    public String getImgBlur() {
        return imgBlur;
    }

    public void setImgBlur(String imgBlur) {
        this.imgBlur = imgBlur;
    }

    public String getIndexDesc() {
        return indexDesc;
    }

    public void setIndexDesc(String indexDesc) {
        this.indexDesc = indexDesc;
    }

    public String getIndexAttr() {
        return indexAttr;
    }

    public void setIndexAttr(String indexAttr) {
        this.indexAttr = indexAttr;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getIndexKey() {
        return indexKey;
    }

    public void setIndexKey(String indexKey) {
        this.indexKey = indexKey;
    }

    public String getContentProper() {
        return contentProper;
    }

    public void setContentProper(String contentProper) {
        this.contentProper = contentProper;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    /**
     * Fields print in declaration order, with strings wrapped in single quotes and ints left bare.
     * A null string therefore prints as 'null' and an unset int as 0.
     */
    @Override
    public String toString() {
        return "MainEntity{" +
                "pushConId=" + pushConId +
                ", imgFocus='" + imgFocus + '\'' +
                ", indexName='" + indexName + '\'' +
                ", orderNum=" + orderNum +
                ", tjurl='" + tjurl + '\'' +
                ", imgBlur='" + imgBlur + '\'' +
                ", indexDesc='" + indexDesc + '\'' +
                ", indexAttr='" + indexAttr + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", indexId=" + indexId +
                ", indexKey='" + indexKey + '\'' +
                ", contentProper='" + contentProper + '\'' +
                ", boxName='" + boxName + '\'' +
                '}';
    }
}
