/*
 * Wraps a list result: a result code and message plus a list of DataBean records. Each record
 * carries ids, text keys, image strings, a link string and ordering numbers. Values go in through
 * setters or, for DataBean, through a constructor that takes every field at once, and come back
 * out unchanged through getters. Both levels are Serializable with fixed serialVersionUID values.
 * Their toString methods chain, so printing the wrapper also prints each record through the list's
 * own toString.
 */
package com.lorreto.newfuxiyun.ui.online.bean;

import java.io.Serializable;
import java.util.List;

public class OnlineEntity implements Serializable {

    /**
     * A fixed id lets objects serialized from this class be read back after compatible edits;
     * changing it makes earlier serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -9111993809162367828L;

    private String resultCode;
    private String resultMsg;
    private List<DataBean> data;

    /**
     * Quotes resultCode and resultMsg and prints the list through its own toString. For example,
     * code "0", message "ok" and an empty ArrayList end with {resultCode='0', resultMsg='ok',
     * data=[]}, and a null list prints as data=null.
     */
    @Override
    public String toString() {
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

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object; null if never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class whose only constructor takes all fourteen fields, so Java supplies no
     * no-argument constructor and each instance must be built with every value in hand; setters
     * can change fields afterwards.
     */
    public static class DataBean implements Serializable {

        /**
         * Separate from the outer class's id, since each serializable class is versioned on its
         * own.
         */
        private static final long serialVersionUID = -2059520708321738157L;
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
         * An int here, unlike the long updateTime in the other beans of this package; 0 is what
         * the field holds before any set.
         */
        private int updateTime;
        private int orderNum;
        private String catalogName;
        private String conName;

        /**
         * Arguments map one to one onto fields in declaration order. Because they are positional,
         * swapping two of the same type, such as indexKey and indexDesc or imgFocus and imgBlur,
         * still compiles and stores the values under the wrong fields.
         */
        public DataBean(int indexId, int catalogId, String indexKey, String indexDesc, int pushConId,
                String imgFocus, String imgBlur, String expand, String indexAttr, String linkUrl,
                int updateTime, int orderNum, String catalogName, String conName) {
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

        /**
         * Prints all fourteen fields in declaration order, quoting the string ones. An indexKey of
         * null prints as indexKey='null', while orderNum 3 prints as orderNum=3.
         */
        @Override
        public String toString() {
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
}
