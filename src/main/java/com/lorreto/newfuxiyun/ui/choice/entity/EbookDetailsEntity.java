/*
 * Holds the e-book details response: top-level code, msg, count and time values, plus a data list
 * of DataBean book entries, each carrying its own chapts list of ChaptsBean. Every class here is a
 * plain getter and setter holder with no logic or validation. Unset object fields stay null and
 * unset numbers stay 0. Each class implements Serializable, so the whole nested graph can go
 * through Java serialization as long as the List instances assigned to data and chapts are
 * serializable themselves. Flags such as isFree, isComment and contentProper are stored as
 * strings, so readers must compare them by string value.
 */
package com.lorreto.newfuxiyun.ui.choice.entity;

import java.io.Serializable;
import java.util.List;

public class EbookDetailsEntity implements Serializable {

    private int code;
    private String msg;
    private int count;
    /**
     * Kept as a long, like publishTime below, so values beyond the int range fit.
     */
    private long time;
    /**
     * Null until setData is called, so readers must check it before iterating.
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
     * One book entry. Its scalar fields describe the book, and chapts holds the chapter entries
     * that belong to it.
     */
    public static class DataBean implements Serializable {

        private String txtName;
        private String author;
        private String introd;
        private int catalogConId;
        private String catalogName;
        private int txtId;
        private int sale;
        private String conDetailImg;
        private int catalogId;
        private String qrCode;
        /**
         * A string flag, not a boolean, so a check must use equals on the expected text and handle
         * null.
         */
        private String isFree;
        private String contentProper;
        /**
         * Stored as an int, so any fractional amount cannot be represented here.
         */
        private int txtPrice;
        private String publishOrg;
        private String conImg;
        /**
         * Null until set; an empty list and a missing list are different states for readers.
         */
        private List<ChaptsBean> chapts;
        private long publishTime;
        /**
         * A string flag like isFree, compared by value rather than parsed.
         */
        private String isComment;
        /**
         * Stored as a String, while ChaptsBean.chapterId is an int, so any comparison between them
         * needs a conversion.
         */
        private String argsChaptFreeId;

        public String getArgsChaptFreeId() {
            return argsChaptFreeId;
        }

        public void setArgsChaptFreeId(String argsChaptFreeId) {
            this.argsChaptFreeId = argsChaptFreeId;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }

        public String getTxtName() {
            return txtName;
        }

        public void setTxtName(String txtName) {
            this.txtName = txtName;
        }

        public String getCatalogConName() {
            return catalogConName;
        }

        public void setCatalogConName(String catalogConName) {
            this.catalogConName = catalogConName;
        }

        /**
         * Declared after its accessors; field position in a Java class has no effect, so the
         * getter and setter above still read and write this field.
         */
        private String catalogConName;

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

        public String getIntrod() {
            return introd;
        }

        public void setIntrod(String introd) {
            this.introd = introd;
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
        /**
         * Declared after its accessors like catalogConName; it keeps the default 0 until setCpId
         * is called.
         */
        private int cpId ;

        public int getTxtId() {
            return txtId;
        }

        public void setTxtId(int txtId) {
            this.txtId = txtId;
        }

        public int getSale() {
            return sale;
        }

        public void setSale(int sale) {
            this.sale = sale;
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

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getContentProper() {
            return contentProper;
        }

        public void setContentProper(String contentProper) {
            this.contentProper = contentProper;
        }

        public int getTxtPrice() {
            return txtPrice;
        }

        public void setTxtPrice(int txtPrice) {
            this.txtPrice = txtPrice;
        }

        public String getPublishOrg() {
            return publishOrg;
        }

        public void setPublishOrg(String publishOrg) {
            this.publishOrg = publishOrg;
        }

        public String getConImg() {
            return conImg;
        }

        public void setConImg(String conImg) {
            this.conImg = conImg;
        }

        public List<ChaptsBean> getChapts() {
            return chapts;
        }

        public void setChapts(List<ChaptsBean> chapts) {
            this.chapts = chapts;
        }

        /**
         * One chapter entry. parentChapterId links a chapter to another chapter and txtId links it
         * to a book, but this class only stores those values and enforces no consistency between
         * them.
         */
        public static class ChaptsBean implements Serializable {

            private String chapterImg;
            private int txtId;
            /**
             * A string flag rather than a boolean, so callers test its text value.
             */
            private String isParent;
            private int chapterId;
            private String htmlUrl;
            /**
             * A plain int that defaults to 0 when unset, which readers cannot tell apart from an
             * explicit 0.
             */
            private int levell;
            private String chapterTitle;
            /**
             * Defaults to 0 when unset, so 0 cannot be told apart from a missing parent link here.
             */
            private int parentChapterId;
            private String tjurl;

            public String getChapterImg() {
                return chapterImg;
            }

            public void setChapterImg(String chapterImg) {
                this.chapterImg = chapterImg;
            }

            public int getTxtId() {
                return txtId;
            }

            public void setTxtId(int txtId) {
                this.txtId = txtId;
            }

            public String getIsParent() {
                return isParent;
            }

            public void setIsParent(String isParent) {
                this.isParent = isParent;
            }

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public String getHtmlUrl() {
                return htmlUrl;
            }

            public void setHtmlUrl(String htmlUrl) {
                this.htmlUrl = htmlUrl;
            }

            public int getLevell() {
                return levell;
            }

            public void setLevell(int levell) {
                this.levell = levell;
            }

            public String getChapterTitle() {
                return chapterTitle;
            }

            public void setChapterTitle(String chapterTitle) {
                this.chapterTitle = chapterTitle;
            }

            public int getParentChapterId() {
                return parentChapterId;
            }

            public void setParentChapterId(int parentChapterId) {
                this.parentChapterId = parentChapterId;
            }

            public String getTjurl() {
                return tjurl;
            }

            public void setTjurl(String tjurl) {
                this.tjurl = tjurl;
            }
        }
    }
}
