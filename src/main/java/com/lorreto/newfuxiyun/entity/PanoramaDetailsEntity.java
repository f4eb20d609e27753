/*
 * Models a result envelope with a result code, a message and a single DataBean that describes one
 * content item: names, author, image, several stream address strings and numeric identifiers. Both
 * classes are Serializable with fixed serialVersionUID values. There is no logic beyond getters,
 * setters and the outer toString, and the nested bean stores whatever it is given.
 */
package com.lorreto.newfuxiyun.entity;

import java.io.Serializable;

public class PanoramaDetailsEntity implements Serializable {

    /**
     * Fixed stream version. Keep it unchanged while the serialized form must stay readable, since
     * a change makes older streams throw InvalidClassException.
     */
    private static final long serialVersionUID = -6123352296663787945L;

    private String resultCode;
    private String resultMsg;
    private DataBean data;

    /**
     * Wraps both strings in single quotes. data prints through Object.toString because DataBean
     * has no override, so its fields never appear in the output, and a null data prints as null.
     */
    @Override
    public String toString() {
        return "PanoramaDetailsEntity{" +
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
     * Payload bean whose fields stay at 0 or null until set. Unlike the listen-and-book bean, it
     * has no chapter list and no conversion method.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 182981128068735137L;
        /**
         * conSingleId and id are separate ints with separate setters, and nothing keeps them in
         * step.
         */
        private int conSingleId;
        /**
         * Holds five stream strings side by side (rtspDvb, rtspOtt, rtspHh5, rtspBd, rtspMob);
         * none is chosen or preferred inside this class.
         */
        private String rtspDvb;
        private int cpId;
        private String conName;
        private String rtspOtt;
        private String optUserId;
        private String firstLetter;
        /**
         * cpName, optUserName and tagId are typed Object, so they accept a value of any type.
         * Callers must check with instanceof or cast before using them as strings or numbers, and
         * a wrong cast throws ClassCastException.
         */
        private Object cpName;
        /**
         * singleTime and singleType are plain ints with no range checks; unset, they read as 0.
         */
        private int singleTime;
        private Object optUserName;
        private int singleType;
        private Object tagId;
        private String contentProper;
        private String image;
        private long updateTime;
        private String rtspHh5;
        private String introd;
        private String nikeName;
        private int id;
        private String rtspBd;
        private String author;
        private String rtspMob;

        public int getConSingleId() {
            return conSingleId;
        }

        public void setConSingleId(int conSingleId) {
            this.conSingleId = conSingleId;
        }

        public String getRtspDvb() {
            return rtspDvb;
        }

        public void setRtspDvb(String rtspDvb) {
            this.rtspDvb = rtspDvb;
        }

        public int getCpId() {
            return cpId;
        }

        public void setCpId(int cpId) {
            this.cpId = cpId;
        }

        public String getConName() {
            return conName;
        }

        public void setConName(String conName) {
            this.conName = conName;
        }

        public String getRtspOtt() {
            return rtspOtt;
        }

        public void setRtspOtt(String rtspOtt) {
            this.rtspOtt = rtspOtt;
        }

        public String getOptUserId() {
            return optUserId;
        }

        public void setOptUserId(String optUserId) {
            this.optUserId = optUserId;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public Object getCpName() {
            return cpName;
        }

        public void setCpName(Object cpName) {
            this.cpName = cpName;
        }

        public int getSingleTime() {
            return singleTime;
        }

        public void setSingleTime(int singleTime) {
            this.singleTime = singleTime;
        }

        public Object getOptUserName() {
            return optUserName;
        }

        public void setOptUserName(Object optUserName) {
            this.optUserName = optUserName;
        }

        public int getSingleType() {
            return singleType;
        }

        public void setSingleType(int singleType) {
            this.singleType = singleType;
        }

        public Object getTagId() {
            return tagId;
        }

        public void setTagId(Object tagId) {
            this.tagId = tagId;
        }

        public String getContentProper() {
            return contentProper;
        }

        public void setContentProper(String contentProper) {
            this.contentProper = contentProper;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getRtspHh5() {
            return rtspHh5;
        }

        public void setRtspHh5(String rtspHh5) {
            this.rtspHh5 = rtspHh5;
        }

        public String getIntrod() {
            return introd;
        }

        public void setIntrod(String introd) {
            this.introd = introd;
        }

        public String getNikeName() {
            return nikeName;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRtspBd() {
            return rtspBd;
        }

        public void setRtspBd(String rtspBd) {
            this.rtspBd = rtspBd;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getRtspMob() {
            return rtspMob;
        }

        public void setRtspMob(String rtspMob) {
            this.rtspMob = rtspMob;
        }
    }
}
