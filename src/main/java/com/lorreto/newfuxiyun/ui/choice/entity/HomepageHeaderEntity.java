/*
 * Holds a paged list of homepage content items: top-level code, msg, count, pages, currentPage and
 * time values, plus a data list of DataBean entries. ArtApprectAdapter reads conImg, conName and
 * contentProper from each DataBean to draw its covers and type labels. Both classes are
 * Serializable getter and setter holders with no logic. Unset strings stay null and unset numbers
 * stay 0.
 */
package com.lorreto.newfuxiyun.ui.choice.entity;

import java.io.Serializable;
import java.util.List;

public class HomepageHeaderEntity implements Serializable {
    private int code;
    private String msg;
    private int count;
    /**
     * Plain paging numbers; nothing here checks that currentPage lies within pages.
     */
    private int pages;
    private int currentPage;
    private long time;
    /**
     * Null until setData is called. ArtApprectAdapter takes a list of these entries and calls
     * size() on it, so it needs a non-null list.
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
     * A single content item. The adapter dereferences conImg and contentProper without null
     * checks, so items passed to it must have both set.
     */
    public static class DataBean implements Serializable {

        private int cpId;
        private String isNormal;
        /**
         * A String here, while the same-named field in VideoDetailsEntity.DataBean is an int, so
         * copying between the two needs a conversion.
         */
        private String conArgsId;
        /**
         * Compared by string value in ArtApprectAdapter, where only "0", "2" and "11" produce a
         * visible type label.
         */
        private String contentProper;
        /**
         * ArtApprectAdapter appends this to a fixed server prefix, and an empty value makes it
         * show a placeholder instead.
         */
        private String conImg;
        private int catalogConId;
        private String tjurl;
        /**
         * Stored only; neither this class nor the adapter sorts items by it, so list order is
         * whatever the data list holds.
         */
        private int orderNum;
        private String conName;
        private String isFree;
        private String conTitle;
        private int catalogId;
        private String author;
        private String catalogName;
        private String introd;
        private String firstLetter;
        /**
         * The only constructor, so code that creates an item directly must supply these three
         * values. All other fields start null or 0 until their setters run.
         */
        public DataBean(int catalogConId, String conArgsId, String contentProper) {
            this.catalogConId = catalogConId;
            this.conArgsId = conArgsId;
            this.contentProper = contentProper;
        }
        public String getIsNormal() {
            return isNormal;
        }

        public void setIsNormal(String isNormal) {
            this.isNormal = isNormal;
        }
        public int getCpId() {
            return cpId;
        }

        public void setCpId(int cpId) {
            this.cpId = cpId;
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

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getConTitle() {
            return conTitle;
        }

        public void setConTitle(String conTitle) {
            this.conTitle = conTitle;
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

        public String getConImg() {
            return conImg;
        }

        public void setConImg(String conImg) {
            this.conImg = conImg;
        }

    }
}
