/*
 * Plain bean with getters and setters and no other logic. Its fields match
 * ChoiceHeaderEntity.DataBean name for name and type for type, so one can be copied into the other
 * field by field, though neither class converts to the other.
 */
package com.lorreto.newfuxiyun.entity;

import java.io.Serializable;

/**
 * 精选页实体类
 */

public class ChoiceEntity implements Serializable {

    private int indexId;
    private int catalogId;
    private String indexKey;
    private String indexDesc;
    /**
     * pushConId, like catalogId and indexId, is an int, so a value missing from the JSON reads as
     * 0 and cannot be told apart from a real id of 0.
     */
    private int pushConId;
    /**
     * imgFocus and imgBlur are two separate image address strings; nothing here checks that either
     * one is set.
     */
    private String imgFocus;
    private String imgBlur;
    private String expand;
    private String indexAttr;
    private String linkUrl;
    /**
     * updateTime is an int, not a long, so a value beyond 2147483647 cannot be held here.
     */
    private int updateTime;
    /**
     * orderNum is only stored; nothing in this class sorts entries by it.
     */
    private int orderNum;
    private String catalogName;
    private String conName;

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getIndexKey() {
        return indexKey;
    }

    public void setIndexKey(String indexKey) {
        this.indexKey = indexKey;
    }

    public String getIndexDesc() {
        return indexDesc;
    }

    public void setIndexDesc(String indexDesc) {
        this.indexDesc = indexDesc;
    }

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

    public String getImgBlur() {
        return imgBlur;
    }

    public void setImgBlur(String imgBlur) {
        this.imgBlur = imgBlur;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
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

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getConName() {
        return conName;
    }

    public void setConName(String conName) {
        this.conName = conName;
    }
}
