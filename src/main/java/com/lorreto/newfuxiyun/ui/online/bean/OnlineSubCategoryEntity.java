/*
 * Wraps a list of catalog entries together with a result code and message, in the same outer shape
 * as OnlineEntity. Its DataBean records carry catalog fields such as parent id and name, levell,
 * image strings and ordering. Each record stores exactly what its setter received and returns it
 * unchanged. The two toString methods chain, so a printed wrapper shows every record, and nothing
 * checks for null, which prints as the text null.
 */
package com.lorreto.newfuxiyun.ui.online.bean;

import java.io.Serializable;
import java.util.List;

public class OnlineSubCategoryEntity implements Serializable {

    /**
     * A fixed id keeps serialized wrappers readable after compatible edits; changing it makes
     * earlier serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -3457773774214047770L;

    private String resultCode;
    private String resultMsg;
    /**
     * Null until setData runs; getData and setData pass the same list reference in and out, so the
     * caller and this object share one list.
     */
    private List<DataBean> data;

    /**
     * Quotes the two strings and prints the list through its own toString. For example, resultCode
     * "0", resultMsg null and a one-item ArrayList give resultCode='0', resultMsg='null',
     * data=[DataBean{...}] after the label.
     */
    @Override
    public String toString() {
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
     * Static nested class with the same field names as OnlineBean.OnlineShowBean, but optUserId is
     * a String here and the class is Serializable. It declares no serialVersionUID, so Java
     * derives one from its structure and any field change alters that id.
     */
    public static class DataBean implements Serializable {

        private int catalogId;
        private int parentCatalogId;
        private String parentCatalogName;
        /**
         * Used as it stands; an int that reads 0 until set, like the other int fields.
         */
        private int levell;
        private String busiDomain;
        private String termi;
        private String catalogName;
        private String dataApiUrl;
        private String dataSource;
        private String imgFocus;
        private String imgBlur;
        /**
         * A long, so it holds values past the int range; 0 when unset.
         */
        private long updateTime;
        /**
         * A String here but an int in OnlineBean.OnlineShowBean, so copying between the two needs
         * a conversion.
         */
        private String optUserId;
        private String useAble;
        private int orderNum;
        private String introd;

        /**
         * Prints all sixteen fields in declaration order, quoting the string ones. A catalogName
         * of null prints as catalogName='null', while orderNum 2 prints as orderNum=2.
         */
        @Override
        public String toString() {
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
