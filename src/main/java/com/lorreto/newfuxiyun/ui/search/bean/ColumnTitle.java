/*
 * Holds a server response made of a result code, a message and a list of TitleBean entries. Each
 * entry carries names, IDs, image and link strings, and an order number for one titled item. Every
 * field is public, so the getters and setters are a second route to the same values. resultCode
 * and resultMsg have no accessors and are read directly.
 */
package com.lorreto.newfuxiyun.ui.search.bean;

import java.util.List;

public class ColumnTitle {

    public String resultCode;
    public String resultMsg;
    /**
     * data stays null until it is set or filled in, so readers may see null as well as an empty
     * list.
     */
    public List<TitleBean> data;

    public List<TitleBean> getData() {
        return data;
    }

    public void setData(List<TitleBean> data) {
        this.data = data;
    }

    /**
     * TitleBean is an inner class, not a static one. Creating one in code needs an enclosing
     * ColumnTitle instance, written outer.new TitleBean().
     */
    public  class TitleBean {

        public String cpId;
        public String expand;
        public String imgBlur;
        public String indexDesc;
        public String indexAttr;
        public String linkUrl;
        public String indexName;
        /**
         * pushConId, indexId and orderNum are primitive ints and default to 0 when they are
         * absent. cpId and boxId are Strings and default to null.
         */
        public int pushConId;
        public int indexId;
        public String indexKey;
        public String contentProper;
        public String boxName;
        public String boxId;
        public String imgFocus;
        public String tjurl;
        /**
         * orderNum is only stored here. Nothing in this class sorts the list by it.
         */
        public int orderNum;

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

        public String getCpId() {
            return cpId;
        }

        public void setCpId(String cpId) {
            this.cpId = cpId;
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

        public String getExpand() {
            return expand;
        }

        public void setExpand(String expand) {
            this.expand = expand;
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

        public String getBoxId() {
            return boxId;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }
    }
}
