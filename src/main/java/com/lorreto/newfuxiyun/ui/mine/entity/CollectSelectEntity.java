/*
 * Serializable result of a query for a single favourite: a result code and message as strings, and
 * one DataBean instead of a list. Its DataBean has the same fields as CollectAllEntity.DataBean
 * but is a separate nested type with its own serialVersionUID. A record of one kind therefore
 * cannot be assigned to or deserialized as the other and must be copied field by field.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

import java.io.Serializable;

/**
 * 单条收藏资源的查询结果
 */

public class CollectSelectEntity implements Serializable {

    /**
     * A fixed id keeps previously serialized instances readable after compatible edits; changing
     * it makes them unreadable.
     */
    private static final long serialVersionUID = 3737105853371616380L;

    private String resultCode;
    private String resultMsg;
    /**
     * A single record rather than a list; getData returns null when nothing was set, so callers
     * must check before reading its fields.
     */
    private DataBean data;

    @Override
    public String toString() {
        // Prints data through DataBean.toString, or the text null when no record is set.
        return "CollectSelectEntity{" +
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, with only int, long and String fields, for the enclosing entity to
     * serialize.
     */
    public static class DataBean implements Serializable{

        private static final long serialVersionUID = 2889247358509270719L;

        private int id;
        /**
         * catalogConId, conId and catalogId are three separate int ids; each defaults to 0 when
         * never set, so a 0 cannot be told apart from an unset value.
         */
        private int catalogConId;
        private String catalogConName;
        /**
         * Holds a code as a String, so compare it with equals against text such as "0" rather than
         * numerically.
         */
        private String contentProper;
        private int conId;
        private int catalogId;
        private String previewUrl;
        private int cpId;
        private String user;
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
