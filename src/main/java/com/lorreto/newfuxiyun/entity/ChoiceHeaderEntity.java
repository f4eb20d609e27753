/*
 * Response wrapper holding a string result code, a message and a list of entries whose fields
 * match ChoiceEntity. Both levels override toString. The outer toString prints the list through
 * List.toString, which calls each entry's toString, so logging the wrapper dumps every entry after
 * the data label.
 */
package com.lorreto.newfuxiyun.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 精选页Header实体类
 */

public class ChoiceHeaderEntity implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
     * so data written by an earlier build can still be read as long as field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 7203818154205043452L;

    /**
     * resultCode is a String, while the other response classes here use an int code, so a success
     * check must compare text, not numbers.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Entries of the response; Gson leaves this null when the data key is absent, and toString
     * then prints data= null.
     */
    private List<DataBean> data;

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
     * Same fields and types as ChoiceEntity but a separate type, so a List of one cannot be passed
     * where a List of the other is expected.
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
        private int updateTime;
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

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and int fields are not, and a null string
            // prints as 'null'; for example, indexId 3, catalogId 7 and indexKey null start the
            // output as DataBean{indexId=3, catalogId=7, indexKey='null', and so on.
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
    }

    @Override
    public String toString() {
        // A newline goes before each field name, so the output spans several lines. The data part
        // expands to [DataBean{...}, DataBean{...}] for a two-entry list, [] for an empty list, or
        // null when no list is set.
        return "ChoiceHeaderEntity: {" +
                "\n resultCode= " + resultCode +
                ",\n resultMsg= " + resultMsg +
                ",\n data= " + data +
                " }";
    }
}
