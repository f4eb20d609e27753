/*
 * Carries a response of a result code, a result message and a list of index entries. Each entry
 * names a catalog, an index key and description, a pushed content id, images, a link, an update
 * time and a display order. Both classes implement Serializable with fixed serialVersionUID
 * values. Each entry is built through a single all-field constructor and then read or changed
 * through getters and setters.
 */
package com.lorreto.newfuxiyun.ui.lookshow.bean;

import java.io.Serializable;
import java.util.List;

public class LookShowEntity implements Serializable {
    /**
     * Fixed so serialized instances stay readable across builds while the fields stay compatible;
     * changing it makes data serialized earlier fail to load.
     */
    private static final long serialVersionUID = -9111993809162367828L;

    private String resultCode;
    private String resultMsg;
    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        // Prints data through the list's own toString, which calls DataBean.toString for each
        // element.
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
     * Has no no-argument constructor, because declaring the all-field one stops Java from adding a
     * default, so code that creates entries must pass all fourteen values.
     */
    public static class DataBean implements Serializable {

        /**
         * Separate from the outer id because the nested class is serialized as a class of its own.
         */
        private static final long serialVersionUID = -2059520708321738157L;
        /**
         * indexId, catalogId and pushConId are all ints that read as 0 until set.
         */
        private int indexId;
        private int catalogId;
        //索引类型
        private String indexKey;
        //索引类型名称
        private String indexDesc;
        //推荐内容id
        private int pushConId;
        //焦点图
        private String imgFocus;
        //模糊背景图
        private String imgBlur;
        /**
         * expand, indexAttr and linkUrl are plain strings whose format this class never checks.
         */
        private String expand;
        private String indexAttr;
        private String linkUrl;
        //最后更新时间
        private int updateTime;
        //显示顺序
        private int orderNum;
        //索引推荐对应的数据名称
        private String catalogName;
        /**
         * Like catalogName, filled only through the constructor or its setter.
         */
        private String conName;


        /**
         * Arguments follow field order, and several neighbours share a type, so a swap still
         * compiles: passing 3 then 42 for the two adjacent ints stores 3 as updateTime and 42 as
         * orderNum, not the reverse.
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
            // Strings print inside single quotes and numbers print bare, so null strings show as
            // 'null'.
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

        /**
         * An int, so it holds values only up to 2,147,483,647.
         */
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
