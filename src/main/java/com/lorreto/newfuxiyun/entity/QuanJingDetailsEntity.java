/*
 * Models a response holding an int code, a message, a count, a long time value and a list of
 * DataBean items. Each item describes one content entry with catalog names, images, string flags
 * and several stream address strings. Neither class declares a serialVersionUID, so the runtime
 * computes one from each class's structure. There is no logic; every setter stores its argument as
 * given, including the list reference.
 */
package com.lorreto.newfuxiyun.entity;

import java.io.Serializable;
import java.util.List;

public class QuanJingDetailsEntity implements Serializable {

    private int code;
    private String msg;
    /**
     * count is stored on its own, and nothing here keeps it equal to the size of data, so code
     * that iterates data should rely on the list itself.
     */
    private int count;
    private long time;
    /**
     * Holds the caller's list reference, not a copy. It is null until setData runs, so callers
     * iterating getData must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data. It has no toString override, so it prints as class name plus hash.
     */
    public static class DataBean implements Serializable {

        private String author;
        private String contentProper;
        private int cpId;
        private String firstLetter;
        private int conSingleId;
        private String rtspBd;
        /**
         * conImg and conDetailImg are two separate image fields with independent setters.
         */
        private String conImg;
        /**
         * isFree and isComment are Strings, not booleans, so callers must compare text. An unset
         * flag reads as null, and calling equals on it directly would throw NullPointerException.
         */
        private String isFree;
        private String rtspHh5;
        private String conName;
        private String introd;
        private String nikeName;
        /**
         * catalogConName and catalogName are separate strings, and catalogId is a third, numeric
         * field; no link between them is enforced here.
         */
        private String catalogConName;
        /**
         * Holds the same five stream strings as the panorama bean, and this class does not pick
         * among them.
         */
        private String rtspOtt;
        private String rtspDvb;
        private int catalogId;
        private String rtspMob;
        private String conDetailImg;
        private String catalogName;
        private String isComment;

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

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }

        public String getCatalogConName() {
            return catalogConName;
        }

        public void setCatalogConName(String catalogConName) {
            this.catalogConName = catalogConName;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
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

        public String getIntrod() {
            return introd;
        }

        public void setIntrod(String introd) {
            this.introd = introd;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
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

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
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

        public String getContentProper() {
            return contentProper;
        }

        public void setContentProper(String contentProper) {
            this.contentProper = contentProper;
        }

        public String getNikeName() {
            return nikeName;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public String getConImg() {
            return conImg;
        }

        public void setConImg(String conImg) {
            this.conImg = conImg;
        }
    }
}
