/*
 * Serializable result of the query for all favourites of one account: a result code and message as
 * strings, plus a list of DataBean records. CollectActivity reads only the list and switches to
 * its empty layout when the list is null or has no items. It also passes single DataBean records
 * through a Bundle, which is why both classes are Serializable.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 查询该用户下的所有收藏资源
 */

public class CollectAllEntity implements Serializable {

    /**
     * Declared explicitly, so serialized instances stay readable after compatible changes such as
     * adding a field; an incompatible change needs a new value set by hand.
     */
    private static final long serialVersionUID = 2762391820292196177L;

    private String resultCode;
    private String resultMsg;
    private List<DataBean> data;

    @Override
    public String toString() {
        // Includes the list, which prints each DataBean through its own toString, or null when no
        // list is set.
        return "CollectAllEntity{" +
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
     * CollectActivity indexes these records by list position and puts the clicked one into a
     * Bundle with putSerializable, so every field must remain serializable.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 6723796447135044749L;

        private int id;
        /**
         * The id CollectActivity uses to request details, and later sets as the push id on listen
         * and read content.
         */
        private int catalogConId;
        private String catalogConName;
        /**
         * Content code kept as a String; CollectActivity switches on it, requests details only for
         * 0 and 2, and shows a toast for any other non-null value.
         */
        private String contentProper;
        private int conId;
        private int catalogId;
        private String previewUrl;
        private int cpId;
        private String user;
        /**
         * Timestamps are plain longs stored as set; nothing here converts or compares them.
         */
        private long createTime;
        private long updateTime;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", catalogConId=" + catalogConId +
                    ", catalogConName='" + catalogConName + '\'' +
                    ", contentProper='" + contentProper + '\'' +
                    ", conId=" + conId +
                    ", catalogId=" + catalogId +
                    ", previewUrl='" + previewUrl + '\'' +
                    ", cpId=" + cpId +
                    ", user='" + user + '\'' +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCatalogConId() {
            return catalogConId;
        }

        public void setCatalogConId(int catalogConId) {
            this.catalogConId = catalogConId;
        }

        public String getCatalogConName() {
            return catalogConName;
        }

        public void setCatalogConName(String catalogConName) {
            this.catalogConName = catalogConName;
        }

        public String getContentProper() {
            return contentProper;
        }

        public void setContentProper(String contentProper) {
            this.contentProper = contentProper;
        }

        public int getConId() {
            return conId;
        }

        public void setConId(int conId) {
            this.conId = conId;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public int getCpId() {
            return cpId;
        }

        public void setCpId(int cpId) {
            this.cpId = cpId;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
