/*
 * Holds the search recommendation response as plain mutable beans: an outer result code and
 * message, a DataBean with paging counters, and a list of PageDataListBean items. Nothing is
 * computed or validated, and each field is read and written only through its getter and setter.
 * The nested toString methods chain, so printing a DataBean also prints every item in its list.
 * All three classes implement Serializable, so a whole response can travel through Java
 * serialization as one object graph.
 */
package com.lorreto.newfuxiyun.ui.search.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述: 发现 - 搜索 - 推荐实体类
 */
public class SearchRecommEntity implements Serializable {

    /**
     * Kept as a String rather than a number, so any check against an expected code must be a
     * string comparison; it and resultMsg stay null until set.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Null until a payload is set, so callers must check it before reading paging data or items.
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
     * Static nested, so it can be created without an outer instance; it must stay Serializable, or
     * serializing the outer entity fails with NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * All six paging counters are primitive ints, so an unset one reads as 0 rather than null,
         * and code cannot tell an absent value from a real zero.
         */
        private int pageRows;
        private int pageIndex;
        private int pageDataSize;
        private int pageSize;
        private int pageDataStart;
        private int pageDataEnd;
        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so changes made to the list through either show up in this bean.
         */
        private List<PageDataListBean> pageDataList;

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
         * Concatenates every paging field and then pageDataList; the list's own toString prints
         * each element through PageDataListBean.toString, and a null list prints as null.
         */
        @Override
        public String toString() {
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

        /**
         * One recommended item; DataBean's list is typed on it, so its nested path
         * DataBean.PageDataListBean is part of the type any code holding the items must name.
         */
        public static class PageDataListBean implements Serializable{

            /**
             * id and catalogConId are separate ints that both default to 0; nothing in this class
             * relates one to the other.
             */
            private int id;
            private int catalogConId;
            private String busiDomain;
            private String conImg;
            private String contentProper;
            private String createStaffId;
            /**
             * A primitive long, so an absent value reads as 0; no unit or format is applied here.
             */
            private long updateTime;
            private String catalogConName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCatalogConId() {
                return catalogConId;
            }

            public void setCatalogConId(int catalogConId) {
                this.catalogConId = catalogConId;
            }

            public String getBusiDomain() {
                return busiDomain;
            }

            public void setBusiDomain(String busiDomain) {
                this.busiDomain = busiDomain;
            }

            public String getConImg() {
                return conImg;
            }

            public void setConImg(String conImg) {
                this.conImg = conImg;
            }

            public String getContentProper() {
                return contentProper;
            }

            public void setContentProper(String contentProper) {
                this.contentProper = contentProper;
            }

            public String getCreateStaffId() {
                return createStaffId;
            }

            public void setCreateStaffId(String createStaffId) {
                this.createStaffId = createStaffId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getCatalogConName() {
                return catalogConName;
            }

            public void setCatalogConName(String catalogConName) {
                this.catalogConName = catalogConName;
            }

            /**
             * String fields are wrapped in single quotes, so an empty string shows as '' and stays
             * distinct from null, which prints as null without quotes.
             */
            @Override
            public String toString() {
                return "PageDataListBean{" +
                        "id=" + id +
                        ", catalogConId=" + catalogConId +
                        ", busiDomain='" + busiDomain + '\'' +
                        ", conImg='" + conImg + '\'' +
                        ", contentProper='" + contentProper + '\'' +
                        ", createStaffId='" + createStaffId + '\'' +
                        ", updateTime=" + updateTime +
                        ", catalogConName='" + catalogConName + '\'' +
                        '}';
            }
        }
    }
}
