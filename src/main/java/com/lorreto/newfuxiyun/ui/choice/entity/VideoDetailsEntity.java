/*
 * Holds the video details response: top-level code, msg, count and time values, plus a data list
 * of DataBean entries, each carrying its own chapts list of ChaptsBean. A ChaptsBean keeps five
 * separate rtsp-prefixed address strings next to its id, name and two ordering numbers, and
 * callers choose which of the five to read. All classes are Serializable getter and setter holders
 * without validation. Unset strings stay null and unset numbers stay 0. Several fields are
 * declared after their accessors, which has no effect on how they behave.
 */
package com.lorreto.newfuxiyun.ui.choice.entity;

import java.io.Serializable;
import java.util.List;

public class VideoDetailsEntity implements Serializable{

    private int code;
    private String msg;
    private int count;
    /**
     * A long, so values beyond the int range fit.
     */
    private long time;
    /**
     * Null until setData is called, so readers must check it before taking elements.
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
     * One video entry. Its scalar fields describe the content, and chapts lists its chapter
     * entries.
     */
    public static class DataBean implements Serializable{

        private int catalogConId;
        private String type;
        private String conName;
        private String conImg;
        private int catalogId;
        private String isFree;
        /**
         * A String, while ChaptsBean.argsChapterId is an int, so any comparison between them needs
         * a conversion.
         */
        private String argsChaptFreeId;

        public String getArgsChaptFreeId() {
            return argsChaptFreeId;
        }

        public void setArgsChaptFreeId(String argsChaptFreeId) {
            this.argsChaptFreeId = argsChaptFreeId;
        }

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }

        /**
         * Declared after its accessors; Java field order does not matter, so the accessors above
         * still work on it. It is a string flag compared by value.
         */
        private String isComment;

        public String getCatalogConName() {
            return catalogConName;
        }

        public void setCatalogConName(String catalogConName) {
            this.catalogConName = catalogConName;
        }

        /**
         * An int here, while HomepageHeaderEntity.DataBean keeps conArgsId as a String, so values
         * moved between the two need a conversion.
         */
        private int conArgsId;
        private String catalogName;
        /**
         * A string compared by value, like the same-named field in HomepageHeaderEntity.DataBean.
         */
        private String contentProper;
        private String introduce;
        private String conDetailImg;
        /**
         * Kept as a String, so any numeric use needs parsing by the caller.
         */
        private String argsSize;
        private int cpId;
        private String headArt;
        private String publishOrg;
        private String firstLetter;
        private String typeName;
        /**
         * A separate field from the one with the same name in ChaptsBean; setting one does not
         * change the other.
         */
        private String nikeName;
        /**
         * Declared after its accessors like isComment; it stays null until setCatalogConName is
         * called.
         */
        private String catalogConName;

        public String getHeadArt() {
            return headArt;
        }

        public void setHeadArt(String headArt) {
            this.headArt = headArt;
        }

        public int getCpId() {
            return cpId;
        }

        public void setCpId(int cpId) {
            this.cpId = cpId;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getConName() {
            return conName;
        }

        public void setConName(String conName) {
            this.conName = conName;
        }

        public String getArgsSize() {
            return argsSize;
        }

        public void setArgsSize(String argsSize) {
            this.argsSize = argsSize;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public int getConArgsId() {
            return conArgsId;
        }

        public void setConArgsId(int conArgsId) {
            this.conArgsId = conArgsId;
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

        public String getPublishOrg() {
            return publishOrg;
        }

        public void setPublishOrg(String publishOrg) {
            this.publishOrg = publishOrg;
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

        public List<ChaptsBean> getChapts() {
            return chapts;
        }

        public void setChapts(List<ChaptsBean> chapts) {
            this.chapts = chapts;
        }

        /**
         * Declared after its accessors. It is null until set, so readers must check it before
         * iterating chapters.
         */
        private List<ChaptsBean> chapts;

        /**
         * One chapter of a video entry. It holds its own id, name, ordering numbers and five
         * address strings, none of which this class checks or links to the parent DataBean.
         */
        public static class ChaptsBean implements Serializable{

            /**
             * Two separate int ordering fields, orderCode and orderNum. This class neither sorts
             * by them nor relates them to each other.
             */
            private int orderCode;
            private String chaptName;
            /**
             * Five independent address strings, any of which may be null when not set, so readers
             * need a null check before using the one they pick.
             */
            private String rtspHh5;
            private String rtspOtt;
            private String rtspMob;
            private String rtspDvb;
            private String rtspBd;
            /**
             * An int that defaults to 0 when unset, so a missing id cannot be told apart from an
             * id of 0.
             */
            private int argsChapterId;
            private String nikeName;
            private int orderNum;

            public String getRtspBd() {
                return rtspBd;
            }

            public void setRtspBd(String rtspBd) {
                this.rtspBd = rtspBd;
            }

            public String getRtspDvb() {
                return rtspDvb;
            }

            public void setRtspDvb(String rtspDvb) {
                this.rtspDvb = rtspDvb;
            }

            public String getRtspMob() {
                return rtspMob;
            }

            public void setRtspMob(String rtspMob) {
                this.rtspMob = rtspMob;
            }

            public String getRtspOtt() {
                return rtspOtt;
            }

            public void setRtspOtt(String rtspOtt) {
                this.rtspOtt = rtspOtt;
            }

            public String getRtspHh5() {
                return rtspHh5;
            }

            public void setRtspHh5(String rtspHh5) {
                this.rtspHh5 = rtspHh5;
            }

            public int getArgsChapterId() {
                return argsChapterId;
            }

            public void setArgsChapterId(int argsChapterId) {
                this.argsChapterId = argsChapterId;
            }

            public String getChaptName() {
                return chaptName;
            }

            public void setChaptName(String chaptName) {
                this.chaptName = chaptName;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public String getNikeName() {
                return nikeName;
            }

            public void setNikeName(String nikeName) {
                this.nikeName = nikeName;
            }

            public int getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(int orderCode) {
                this.orderCode = orderCode;
            }
        }
    }
}
