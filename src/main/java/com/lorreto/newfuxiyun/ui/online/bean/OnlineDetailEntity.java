/*
 * Wraps a single detail record: a result code and message plus one nested DataBean holding that
 * record's strings and numbers. Both classes implement Serializable, and every field is a String,
 * an int, a long or the nested DataBean, so the whole graph can go through Java object
 * serialization. Getters and setters store and return values unchanged. The two toString methods
 * chain, so printing the outer object also prints every DataBean field. Nothing checks for null:
 * an unset data object prints as data=null rather than failing.
 */
package com.lorreto.newfuxiyun.ui.online.bean;

import java.io.Serializable;

public class OnlineDetailEntity implements Serializable {

    private String resultCode;
    private String resultMsg;
    /**
     * One record rather than a list; null until setData is called, and getData hands back that
     * same object.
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

    /**
     * Strings are wrapped in single quotes and the nested object is not. For example, resultCode
     * "0", resultMsg null and no data give OnlineDetailEntity{resultCode='0', resultMsg='null',
     * data=null}. A null reference concatenates as the text null, so unset fields never make this
     * throw.
     */
    @Override
    public String toString() {
        return "OnlineDetailEntity{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer instance; serialization writes
     * all twenty-one fields below along with it.
     */
    public static class DataBean implements Serializable {

        private String rtspBd;
        private String rtspMob;
        private String image;
        /**
         * An int, so it reads 0 when never set, which cannot be told apart from an explicit 0; the
         * same holds for cpId and conSingleId.
         */
        private int singleTime;
        private String tagId;
        private int cpId;
        private String cpName;
        private String author;
        private String conName;
        private String introd;
        /**
         * A long, so it holds values past the int range; 0 when unset.
         */
        private long updateTime;
        /**
         * Held as a String here, while OnlineBean.OnlineShowBean keeps a field of the same name as
         * int, so values moved between the two need a conversion.
         */
        private String optUserId;
        private String rtspDvb;
        private String rtspOtt;
        private String conDetailImg;
        /**
         * A String in this class but an int in the other beans of this package; comparing it with
         * their catalogId needs a parse or a toString first.
         */
        private String catalogId;
        private int conSingleId;
        private String rtspHh5;
        private String singleType;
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

        /**
         * Lists every field in declaration order, quoting the string ones. An image of null prints
         * as image='null', while a singleTime of 0 prints as singleTime=0 with no quotes.
         */
        @Override
        public String toString() {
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
