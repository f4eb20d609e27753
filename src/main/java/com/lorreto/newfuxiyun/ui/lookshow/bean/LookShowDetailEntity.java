/*
 * Wraps one content item's details in a response that carries a result code and message. The outer
 * class and its DataBean both implement Serializable, so the whole object, item included, can go
 * through Java serialization. toString on both classes spells out each field, so a logged instance
 * shows the full item.
 */
package com.lorreto.newfuxiyun.ui.lookshow.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; any change to its
 * fields or members alters that id and stops data serialized before the change from being read
 * back.
 */
public class LookShowDetailEntity implements Serializable {

    private String resultCode;
    private String resultMsg;
    /**
     * A single item rather than a list, unlike LookShowEntity and LookShowSubCategoryEntity.
     */
    private DataBean data;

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

    @Override
    public String toString() {
        // Relies on DataBean.toString for the data part and prints the text null when data is
        // unset.
        return "OnlineDetailEntity{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer instance; it must be Serializable
     * because the outer class holds one in a non-transient field.
     */
    public static class DataBean implements Serializable {

        /**
         * rtspBd, rtspMob, rtspDvb, rtspOtt and rtspHh5 are separate strings with no link between
         * them in this class, so each must be set on its own.
         */
        private String rtspBd;
        private String rtspMob;
        private String image;
        /**
         * An int, so it reads as 0 when never set and cannot tell a missing value from zero.
         */
        private int singleTime;
        private String tagId;
        private int cpId;
        private String cpName;
        private String author;
        private String conName;
        private String introd;
        /**
         * A long, so it holds values past the int limit of 2,147,483,647.
         */
        private long updateTime;
        /**
         * A String here, while the entry in LookShowBean keeps optUserId as an int.
         */
        private String optUserId;
        private String rtspDvb;
        private String rtspOtt;
        private String conDetailImg;
        /**
         * A String here, while every other bean in this package keeps catalogId as an int.
         */
        private String catalogId;
        /**
         * A primitive int, so it reads as 0 until set.
         */
        private int conSingleId;
        private String rtspHh5;
        private String singleType;
        /**
         * Stored as a String, so checks against it must compare strings, for example with equals,
         * not with ==.
         */
        private String contentProper;
        private String firstLetter;

        public String getRtspBd() {
            return rtspBd;
        }

        public void setRtspBd(String rtspBd) {
            this.rtspBd = rtspBd;
        }

        public String getRtspMob() {
            return rtspMob;
        }

        public void setRtspMob(String rtspMob) {
            this.rtspMob = rtspMob;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getSingleTime() {
            return singleTime;
        }

        public void setSingleTime(int singleTime) {
            this.singleTime = singleTime;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public int getCpId() {
            return cpId;
        }

        public void setCpId(int cpId) {
            this.cpId = cpId;
        }

        public String getCpName() {
            return cpName;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getConName() {
            return conName;
        }

        public void setConName(String conName) {
            this.conName = conName;
        }

        public String getIntrod() {
            return introd;
        }

        public void setIntrod(String introd) {
            this.introd = introd;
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

        public String getRtspDvb() {
            return rtspDvb;
        }

        public void setRtspDvb(String rtspDvb) {
            this.rtspDvb = rtspDvb;
        }

        public String getRtspOtt() {
            return rtspOtt;
        }

        public void setRtspOtt(String rtspOtt) {
            this.rtspOtt = rtspOtt;
        }

        public String getConDetailImg() {
            return conDetailImg;
        }

        public void setConDetailImg(String conDetailImg) {
            this.conDetailImg = conDetailImg;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public int getConSingleId() {
            return conSingleId;
        }

        public void setConSingleId(int conSingleId) {
            this.conSingleId = conSingleId;
        }

        public String getRtspHh5() {
            return rtspHh5;
        }

        public void setRtspHh5(String rtspHh5) {
            this.rtspHh5 = rtspHh5;
        }

        public String getSingleType() {
            return singleType;
        }

        public void setSingleType(String singleType) {
            this.singleType = singleType;
        }

        public String getContentProper() {
            return contentProper;
        }

        public void setContentProper(String contentProper) {
            this.contentProper = contentProper;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        @Override
        public String toString() {
            // String fields print inside single quotes and numbers print bare, so a null rtspBd
            // shows as rtspBd='null'.
            return "DataBean{" +
                    "rtspBd='" + rtspBd + '\'' +
                    ", rtspMob='" + rtspMob + '\'' +
                    ", image='" + image + '\'' +
                    ", singleTime=" + singleTime +
                    ", tagId='" + tagId + '\'' +
                    ", cpId=" + cpId +
                    ", cpName='" + cpName + '\'' +
                    ", author='" + author + '\'' +
                    ", conName='" + conName + '\'' +
                    ", introd='" + introd + '\'' +
                    ", updateTime=" + updateTime +
                    ", optUserId='" + optUserId + '\'' +
                    ", rtspDvb='" + rtspDvb + '\'' +
                    ", rtspOtt='" + rtspOtt + '\'' +
                    ", conDetailImg='" + conDetailImg + '\'' +
                    ", catalogId='" + catalogId + '\'' +
                    ", conSingleId=" + conSingleId +
                    ", rtspHh5='" + rtspHh5 + '\'' +
                    ", singleType='" + singleType + '\'' +
                    ", contentProper='" + contentProper + '\'' +
                    ", firstLetter='" + firstLetter + '\'' +
                    '}';
        }
    }
}
