/*
 * Models a paged response of playback-history records in three nested levels. The outer object
 * carries a result code and message plus one DataBean; the DataBean carries paging counters and a
 * list of PageDataListBean rows; each row describes one viewed item. All three levels implement
 * Serializable with fixed serialVersionUID values, so instances can go through Java serialization.
 * Each level's toString prints its own fields and delegates to the next level's toString, giving
 * one nested dump when the outer object is logged. No field is validated or derived from another.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 历史播放记录实体类
 */
public class PlayRecordEntity implements Serializable {

    /**
     * Fixed serialization version. Changing it makes previously serialized PlayRecordEntity
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5850573689545441454L;

    /**
     * The result code and message are Strings and stay null until set, so string comparisons on
     * them need a null check first.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Payload of the response. toString prints it through DataBean.toString, or as null when it is
     * absent.
     */
    private DataBean data;

    @Override
    public String toString() {
        // Concatenating a null field yields the text null rather than throwing, so this works on
        // partly filled objects.
        return "PlayRecordEntity{" +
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
     * Static nested class, so it can be created and deserialized without an enclosing
     * PlayRecordEntity instance. Its own serialVersionUID governs its serialized form
     * independently of the outer class.
     */
    public static class DataBean implements Serializable{

        /**
         * Separate version for the nested class; it must also stay unchanged for stored DataBean
         * instances to remain readable.
         */
        private static final long serialVersionUID = 2817797695330241306L;

        /**
         * Paging counters are ints that are 0 until set. Nothing here checks that start, end, size
         * and index agree with one another or with pageDataList.
         */
        private int pageRows;
        private int pageIndex;
        private int pageDataSize;
        private int pageSize;
        private int pageDataStart;
        private int pageDataEnd;
        /**
         * Rows of the current page. It is null until set, and the list reference is stored and
         * returned as given.
         */
        private List<PageDataListBean> pageDataList;

        @Override
        public String toString() {
            // Prints every paging field and the list; the list's own toString calls
            // PageDataListBean.toString for each row.
            return "DataBean{" +
                    "pageRows=" + pageRows +
                    ", pageIndex=" + pageIndex +
                    ", pageDataSize=" + pageDataSize +
                    ", pageSize=" + pageSize +
                    ", pageDataStart=" + pageDataStart +
                    ", pageDataEnd=" + pageDataEnd +
                    ", pageDataList=" + pageDataList +
                    '}';
        }

        public int getPageRows() {
            return pageRows;
        }

        public void setPageRows(int pageRows) {
            this.pageRows = pageRows;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageDataSize() {
            return pageDataSize;
        }

        public void setPageDataSize(int pageDataSize) {
            this.pageDataSize = pageDataSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageDataStart() {
            return pageDataStart;
        }

        public void setPageDataStart(int pageDataStart) {
            this.pageDataStart = pageDataStart;
        }

        public int getPageDataEnd() {
            return pageDataEnd;
        }

        public void setPageDataEnd(int pageDataEnd) {
            this.pageDataEnd = pageDataEnd;
        }

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * One playback-history row. Identifiers such as logId, cpId, conId and chaptId are ints,
         * names and positions are Strings, and startTime and updateTime are ints.
         */
        public static class PageDataListBean implements Serializable {

            /**
             * Version for the row class. DataBean serialization includes each row, so this value
             * must also stay stable.
             */
            private static final long serialVersionUID = 8523043139925685822L;

            private int logId;
            private String smartCard;
            private String busiDomain;
            private int page;
            private String cataName;
            /**
             * Stored as received beside cataName; nothing here computes it or checks it against
             * cataName.
             */
            private String md5CataName;
            private int cpId;
            private String contentProper;
            private int conId;
            private String conName;
            private String md5ConName;
            private int chaptId;
            /**
             * Kept as a String rather than a number, so any arithmetic on the position needs a
             * parse where it is used.
             */
            private String lastViewPosition;
            /**
             * Both times are int, so a value beyond Integer.MAX_VALUE cannot be held here, unlike
             * AAABean's long CreateTime.
             */
            private int startTime;
            private int updateTime;
            private String termi;
            private String imgUrl;

            @Override
            public String toString() {
                // Single-line dump of all seventeen row fields. String values are quoted, and an
                // unset String prints as 'null' inside the quotes.
                return "PageDataListBean{" +
                        "logId=" + logId +
                        ", smartCard='" + smartCard + '\'' +
                        ", busiDomain='" + busiDomain + '\'' +
                        ", page=" + page +
                        ", cataName='" + cataName + '\'' +
                        ", md5CataName='" + md5CataName + '\'' +
                        ", cpId=" + cpId +
                        ", contentProper='" + contentProper + '\'' +
                        ", conId=" + conId +
                        ", conName='" + conName + '\'' +
                        ", md5ConName='" + md5ConName + '\'' +
                        ", chaptId=" + chaptId +
                        ", lastViewPosition='" + lastViewPosition + '\'' +
                        ", startTime=" + startTime +
                        ", updateTime=" + updateTime +
                        ", termi='" + termi + '\'' +
                        ", imgUrl='" + imgUrl + '\'' +
                        '}';
            }

            public int getLogId() {
                return logId;
            }

            public void setLogId(int logId) {
                this.logId = logId;
            }

            public String getSmartCard() {
                return smartCard;
            }

            public void setSmartCard(String smartCard) {
                this.smartCard = smartCard;
            }

            public String getBusiDomain() {
                return busiDomain;
            }

            public void setBusiDomain(String busiDomain) {
                this.busiDomain = busiDomain;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public String getCataName() {
                return cataName;
            }

            public void setCataName(String cataName) {
                this.cataName = cataName;
            }

            public String getMd5CataName() {
                return md5CataName;
            }

            public void setMd5CataName(String md5CataName) {
                this.md5CataName = md5CataName;
            }

            public int getCpId() {
                return cpId;
            }

            public void setCpId(int cpId) {
                this.cpId = cpId;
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

            public String getConName() {
                return conName;
            }

            public void setConName(String conName) {
                this.conName = conName;
            }

            public String getMd5ConName() {
                return md5ConName;
            }

            public void setMd5ConName(String md5ConName) {
                this.md5ConName = md5ConName;
            }

            public int getChaptId() {
                return chaptId;
            }

            public void setChaptId(int chaptId) {
                this.chaptId = chaptId;
            }

            public String getLastViewPosition() {
                return lastViewPosition;
            }

            public void setLastViewPosition(String lastViewPosition) {
                this.lastViewPosition = lastViewPosition;
            }

            public int getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public int getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(int updateTime) {
                this.updateTime = updateTime;
            }

            public String getTermi() {
                return termi;
            }

            public void setTermi(String termi) {
                this.termi = termi;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
