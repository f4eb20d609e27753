/*
 * Holds a result code, a result message and a list of OnlineShowBean records. Each record is a
 * flat set of private fields reached only through paired getters and setters. No method computes
 * anything: every getter returns its field exactly as last set, and an unset field keeps Java's
 * default, null for references and 0 for numbers. The outer object has accessors only for the
 * list, so the code and message are read and written through the public fields directly.
 */
package com.lorreto.newfuxiyun.ui.online.bean;

import java.util.List;

public class OnlineBean {
    /**
     * Public and without accessors, unlike data, so callers read and assign it directly; it stays
     * null until something sets it.
     */
    public String resultCode;

    public String resultMsg;

    /**
     * Public and also wrapped by getData and setData, so code may reach the list either way and
     * both see the same reference.
     */
    public List<OnlineShowBean> data;


    /**
     * Returns the stored list reference itself, so a caller that adds or removes items changes
     * this object's contents; null if nothing was set.
     */
    public List<OnlineShowBean> getData() {
        return data;
    }

    public void setData(List<OnlineShowBean> data) {
        this.data = data;
    }

    /**
     * Declared without static, so Java gives each instance a hidden link to an enclosing
     * OnlineBean, and code outside must build one with an outer instance, as in outer.new
     * OnlineShowBean().
     */
    public class OnlineShowBean {
        private int    catalogId;
        private int    parentCatalogId;
        private String parentCatalogName;
        private int    levell;
        private String busiDomain;
        private String termi;
        private String catalogName;
        private String dataApiUrl;
        private String dataSource;
        private String imgFocus;
        private String imgBlur;
        /**
         * Kept as long, unlike the int fields around it; 0 is what it holds if no value was set.
         */
        private long   updateTime;
        private int    optUserId;
        private String useAble;
        private int    orderNum;
        private String introd;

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

        public int getOptUserId() {
            return optUserId;
        }

        public void setOptUserId(int optUserId) {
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
