/*
 * Does not extend BaseBean; instead it declares its own resultCode, msg and a list of DataBean
 * under data. Each entry holds ten String fields whose names keep their underscores, and the
 * accessors keep them too, as in getWork_name. Nothing checks or converts a value, and every field
 * is null until set.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The works of an Artron culture column.
 */
public class YaCulturalBean {
    /**
     * resultCode is a String, so a caller compares it as text; nothing here decides success from
     * it or from msg.
     */
    private String resultCode;
    private String msg;
    /**
     * Null, not empty, until setData is called; the setter keeps the same list reference it was
     * given.
     */
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String work_name;
        /**
         * work_pic and big_pic are separate strings; neither is derived from the other.
         */
        private String work_pic;
        private String big_pic;
        private String description;
        private String author_name;
        private String author_info;
        /**
         * type_name and quality are free text; no allowed values are enforced here.
         */
        private String type_name;
        private String quality;
        /**
         * size and years are text, so units and ranges stay as given and any parsing is left to
         * the caller.
         */
        private String size;
        private String years;

        public String getWork_name() {
            return work_name;
        }

        public void setWork_name(String work_name) {
            this.work_name = work_name;
        }

        public String getWork_pic() {
            return work_pic;
        }

        public void setWork_pic(String work_pic) {
            this.work_pic = work_pic;
        }

        public String getBig_pic() {
            return big_pic;
        }

        public void setBig_pic(String big_pic) {
            this.big_pic = big_pic;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAuthor_info() {
            return author_info;
        }

        public void setAuthor_info(String author_info) {
            this.author_info = author_info;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }
    }
}
