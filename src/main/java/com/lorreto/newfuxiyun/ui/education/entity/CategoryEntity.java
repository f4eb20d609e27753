/*
 * Holds a category-list response as a Serializable value object: a result code, a message and a
 * list of DataBean entries. Each DataBean carries one entry's ids, key and description, focus and
 * blur image paths, link, order number and names. These are exposed through plain getters and
 * setters with no validation. Each toString renders every field, including the nested list.
 */
package com.lorreto.newfuxiyun.ui.education.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取栏目列表
 */
public class CategoryEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after the class is rebuilt, as
     * long as its fields stay compatible.
     */
    private static final long serialVersionUID = -9111993809162367828L;

    /**
     * resultCode and resultMsg are stored as received; this class does not interpret them.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * data stays null until it is set, and getData returns the same list object, not a copy.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        // data is printed through the list's toString, which calls toString on each DataBean.
        return "CategoryEntity{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable in its own right so that the nested list serializes along with the response,
     * with its own serialVersionUID.
     */
    public static class DataBean implements Serializable {

        private int indexId;
        private int catalogId;
        private String indexKey;
        private String indexDesc;
        private int pushConId;
        private String imgFocus;
        private String imgBlur;
        private String expand;
        private String indexAttr;
        private String linkUrl;
        /**
         * updateTime is a plain int, and this class fixes no unit for it.
         */
        private int updateTime;
        private int orderNum;
        private String catalogName;
        private String conName;
        private static final long serialVersionUID = -3155442159903579913L;


        /**
         * The only constructor takes all fourteen fields in declaration order. Neighbouring
         * parameters share types (runs of Strings and ints), so swapped arguments compile without
         * error.
         */
        public DataBean(int indexId, int catalogId, String indexKey, String indexDesc, int pushConId, String imgFocus, String imgBlur, String expand, String indexAttr, String linkUrl, int updateTime, int orderNum, String catalogName, String conName) {
            this.indexId = indexId;
            this.catalogId = catalogId;
            this.indexKey = indexKey;
            this.indexDesc = indexDesc;
            this.pushConId = pushConId;
            this.imgFocus = imgFocus;
            this.imgBlur = imgBlur;
            this.expand = expand;
            this.indexAttr = indexAttr;
            this.linkUrl = linkUrl;
            this.updateTime = updateTime;
            this.orderNum = orderNum;
            this.catalogName = catalogName;
            this.conName = conName;
        }


        @Override
        public String toString() {
            // Strings are printed in quotes and ints are not; a null field prints as null.
            return "DataBean{" +
                    "indexId=" + indexId +
                    ", catalogId=" + catalogId +
                    ", indexKey='" + indexKey + '\'' +
                    ", indexDesc='" + indexDesc + '\'' +
                    ", pushConId=" + pushConId +
                    ", imgFocus='" + imgFocus + '\'' +
                    ", imgBlur='" + imgBlur + '\'' +
                    ", expand='" + expand + '\'' +
                    ", indexAttr='" + indexAttr + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", updateTime=" + updateTime +
                    ", orderNum=" + orderNum +
                    ", catalogName='" + catalogName + '\'' +
                    ", conName='" + conName + '\'' +
                    '}';
        }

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

        /**
         * imgFocus and imgBlur are two separate image paths per entry; this class does not choose
         * between them.
         */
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

        /**
         * orderNum is only stored; nothing in this class sorts or compares entries by it.
         */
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

        /**
         * conName and catalogName are independent strings, and neither is derived from catalogId
         * or pushConId here.
         */
        public String getConName() {
            return conName;
        }

        public void setConName(String conName) {
            this.conName = conName;
        }
    }
}
