/*
 * Models a category-list response: resultCode and resultMsg plus a list of DataBean entries. Each
 * entry describes one catalog item with ids, a parent reference, level, names, image strings, a
 * data API address, update time and order number. The classes only store values through getters
 * and setters and print them through toString; they do no parsing or checks of their own.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video.entity;

import java.io.Serializable;
import java.util.List;

public class SubCategoryEntity implements Serializable{
    private static final long serialVersionUID = -3457773774214047770L;

    private String resultCode;
    private String resultMsg;
    /**
     * Null until set. setData stores the reference passed, so later changes to that list show
     * through getData.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        // Prints data through List.toString, which calls DataBean.toString for each entry; a null
        // list prints as null.
        return "SubCategoryEntity{" +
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
     * DataBean declares no constructor, so Java supplies the default no-argument one, and every
     * field starts at null, 0 or 0L until its setter is called.
     */
    public static class DataBean implements Serializable {

        /**
         * catalogId and parentCatalogId are ints here, while ContentDetailEntity.DataBean holds
         * catalogId as a String, so moving an id between the two needs a conversion.
         */
        private int catalogId;
        private int parentCatalogId;
        private String parentCatalogName;
        private int levell;
        private String busiDomain;
        private String termi;
        private String catalogName;
        private String dataApiUrl;
        private String dataSource;
        private String imgFocus;
        private String imgBlur;
        /**
         * A long stored as is with no unit conversion; toString prints the raw number.
         */
        private long updateTime;
        private String optUserId;
        /**
         * Held as a String rather than a boolean, so no true or false conversion happens in this
         * class.
         */
        private String useAble;
        private int orderNum;
        private String introd;

        @Override
        public String toString() {
            // Prints all sixteen fields in declaration order. String values are wrapped in quotes
            // and numbers are not, so a null String shows as 'null' inside quotes.
            return "DataBean{" +
                    "catalogId=" + catalogId +
                    ", parentCatalogId=" + parentCatalogId +
                    ", parentCatalogName='" + parentCatalogName + '\'' +
                    ", levell=" + levell +
                    ", busiDomain='" + busiDomain + '\'' +
                    ", termi='" + termi + '\'' +
                    ", catalogName='" + catalogName + '\'' +
                    ", dataApiUrl='" + dataApiUrl + '\'' +
                    ", dataSource='" + dataSource + '\'' +
                    ", imgFocus='" + imgFocus + '\'' +
                    ", imgBlur='" + imgBlur + '\'' +
                    ", updateTime=" + updateTime +
                    ", optUserId='" + optUserId + '\'' +
                    ", useAble='" + useAble + '\'' +
                    ", orderNum=" + orderNum +
                    ", introd='" + introd + '\'' +
                    '}';
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public int getParentCatalogId() {
            return parentCatalogId;
        }

        public void setParentCatalogId(int parentCatalogId) {
            this.parentCatalogId = parentCatalogId;
        }

        public String getParentCatalogName() {
            return parentCatalogName;
        }

        public void setParentCatalogName(String parentCatalogName) {
            this.parentCatalogName = parentCatalogName;
        }

        public int getLevell() {
            return levell;
        }

        public void setLevell(int levell) {
            this.levell = levell;
        }

        public String getBusiDomain() {
            return busiDomain;
        }

        public void setBusiDomain(String busiDomain) {
            this.busiDomain = busiDomain;
        }

        public String getTermi() {
            return termi;
        }

        public void setTermi(String termi) {
            this.termi = termi;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getDataApiUrl() {
            return dataApiUrl;
        }

        public void setDataApiUrl(String dataApiUrl) {
            this.dataApiUrl = dataApiUrl;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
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

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getOptUserId() {
            return optUserId;
        }

        public void setOptUserId(String optUserId) {
            this.optUserId = optUserId;
        }

        public String getUseAble() {
            return useAble;
        }

        public void setUseAble(String useAble) {
            this.useAble = useAble;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getIntrod() {
            return introd;
        }

        public void setIntrod(String introd) {
            this.introd = introd;
        }
    }
}
