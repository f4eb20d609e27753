/*
 * Models a catalog-list result as a result code, a message and a list of DataBean nodes. Each node
 * describes one catalog entry with its own id, its parent's id and name, a level, a data API URL
 * and source, focus and blur images, an ordering number and an update time. The types hold data
 * only, with getters, setters and toString and no other logic.
 */
package com.lorreto.newfuxiyun.ui.video.entity;

import java.io.Serializable;
import java.util.List;

public class SubCategoryEntity implements Serializable {
    /**
     * Java serialization checks this id when reading the object back, so it must stay the same for
     * earlier serialized instances to load.
     */
    private static final long serialVersionUID = -3457773774214047770L;

    private String resultCode;
    private String resultMsg;
    /**
     * Null until it is set, and toString then prints "data=null"; the list is kept by reference,
     * so changes made through getData show up here.
     */
    private List<DataBean> data;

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
     * Describes one catalog node, linked to its parent through parentCatalogId. Its catalogId is
     * an int, whereas ContentDetailEntity.DataBean.catalogId is a String, so matching the two
     * needs a conversion; for example, 12 here corresponds to "12" there.
     */
    public static class DataBean implements Serializable {

        private int catalogId;
        /**
         * Refers to another node's catalogId; as an int it reads 0 when no value has been set, the
         * same as an unset catalogId.
         */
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
         * A long, so it reads 0 when unset rather than null.
         */
        private long updateTime;
        private String optUserId;
        private String useAble;
        /**
         * An int ordering number; it reads 0 when unset, so unset nodes cannot be told apart from
         * nodes set to 0.
         */
        private int orderNum;
        private String introd;

        @Override
        public String toString() {
            // Prints all sixteen fields of the node in declaration order, with string fields
            // quoted and null strings shown as 'null'.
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
