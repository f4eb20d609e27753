/*
 * Response wrapper with the same code, message, count and time envelope as AudioDetailsEntity,
 * plus a list of items. Each item holds catalog and content ids, names, an image address and a
 * tjurl string. There is no logic beyond getters and setters, and setters store the given
 * references unchanged.
 */
package com.lorreto.newfuxiyun.entity;

import java.io.Serializable;
import java.util.List;

public class EbookRecommEntity implements Serializable {

    private int code;
    private String msg;
    /**
     * count is read straight from the response; nothing here checks it against data.size().
     */
    private int count;
    /**
     * A long, so values past the int range fit without overflow.
     */
    private long time;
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

    public static class DataBean implements Serializable {

        private String catalogName;
        /**
         * conArgsId is a String here but an int in AudioDetailsEntity.DataBean, so moving it
         * between them needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String conArgsId;
        private int catalogId;
        private int catalogConId;
        private String conName;
        private String contentProper;
        private int cpId;
        private String tjurl;
        /**
         * id and catalogConId are ints kept alongside catalogId; each reads as 0 when the payload
         * leaves it out.
         */
        private int id;
        private String conImg;

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getConArgsId() {
            return conArgsId;
        }

        public void setConArgsId(String conArgsId) {
            this.conArgsId = conArgsId;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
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

        public String getContentProper() {
            return contentProper;
        }

        public void setContentProper(String contentProper) {
            this.contentProper = contentProper;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTjurl() {
            return tjurl;
        }

        public void setTjurl(String tjurl) {
            this.tjurl = tjurl;
        }

        public int getCatalogConId() {
            return catalogConId;
        }

        public void setCatalogConId(int catalogConId) {
            this.catalogConId = catalogConId;
        }

        public String getConImg() {
            return conImg;
        }

        public void setConImg(String conImg) {
            this.conImg = conImg;
        }
    }
}
