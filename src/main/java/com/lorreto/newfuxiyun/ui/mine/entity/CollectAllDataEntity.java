/*
 * Plain Serializable holder for a response with a status code, a message, counts and a timestamp,
 * plus a list of DataBean records. There is no logic beyond getters and setters, so each field
 * holds whatever was last set, unchecked. No serialVersionUID is declared, so the JVM derives one
 * from the class structure. Adding or renaming a member therefore makes earlier serialized
 * instances unreadable.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The DataBean list is the payload; getData returns the stored reference, which is null until
 * setData is called.
 */
public class CollectAllDataEntity implements Serializable {

    private int code;
    private String msg;
    /**
     * count, pages and currentPage are stored as given; nothing here relates them or checks that
     * currentPage lies within pages.
     */
    private int count;
    private int pages;
    private int currentPage;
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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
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
     * Each record must stay Serializable for the enclosing list to serialize, and its fields are
     * all int or String, which are.
     */
    public static class DataBean implements Serializable{

        /**
         * Id and Termi keep their capitalised spelling; Java serialization stores field names, so
         * renaming them loses their values when reading older streams.
         */
        private int Id;
        private String smartCard;
        private String cpId;
        private String conName;
        private String cataName;
        private String tjurl;
        private String conArgsId;
        private String Termi;
        private String areaCode;
        /**
         * contentProper is a String while conId and Id are ints, so content codes must be compared
         * as strings with equals, not numerically.
         */
        private String contentProper;
        private int conId;
        private String busiDomain;
        private String conImg;

        public String getCpId() {
            return cpId;
        }

        public void setCpId(String cpId) {
            this.cpId = cpId;
        }

        public String getConName() {
            return conName;
        }

        public void setConName(String conName) {
            this.conName = conName;
        }

        public String getCataName() {
            return cataName;
        }

        public void setCataName(String cataName) {
            this.cataName = cataName;
        }

        public String getTjurl() {
            return tjurl;
        }

        public void setTjurl(String tjurl) {
            this.tjurl = tjurl;
        }

        public String getConArgsId() {
            return conArgsId;
        }

        public void setConArgsId(String conArgsId) {
            this.conArgsId = conArgsId;
        }

        public String getTermi() {
            return Termi;
        }

        public void setTermi(String Termi) {
            this.Termi = Termi;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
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

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getSmartCard() {
            return smartCard;
        }

        public void setSmartCard(String smartCard) {
            this.smartCard = smartCard;
        }

        public String getConImg() {
            return conImg;
        }

        public void setConImg(String conImg) {
            this.conImg = conImg;
        }

        public String getBusiDomain() {
            return busiDomain;
        }

        public void setBusiDomain(String busiDomain) {
            this.busiDomain = busiDomain;
        }

    }
}
