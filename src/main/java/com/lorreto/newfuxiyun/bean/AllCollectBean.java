/*
 * Holds one page of collected contents: data carries the page's records and the page size, and
 * each record describes one content with its type codes, free flag and picture.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of the account's collected contents.
 */
public class AllCollectBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * pageDataList is null, not an empty list, when the reply leaves it out.
         */
        private List<PageDataListBean> pageDataList;
        /**
         * pageSize is an int, so it reads 0 when the reply leaves it out; it is a separate number
         * from pageDataList.size().
         */
        private int pageSize;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Every field but select is a string, so codes such as contentType compare with equals:
         * "0".equals(type) picks a video, and a null type matches no code.
         */
        public static class PageDataListBean {
            private String contentId;
            private String contentImg;
            private String contentName;
            /** "0" video, "2"/"4" book or audio, "3" art, "6" a Chaoxing book. */
            private String contentType;
            /**
             * artType and isFree are raw strings too; they are returned exactly as set, with no
             * mapping to numbers or booleans.
             */
            private String artType;
            private String isFree;
            private String basicTitleUrl;
            /**
             * select starts false, the Java default, and changes only through setSelect; its
             * getter is isSelect, not getSelect.
             */
            private boolean select;

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getContentImg() {
                return contentImg;
            }

            public void setContentImg(String contentImg) {
                this.contentImg = contentImg;
            }

            public String getContentName() {
                return contentName;
            }

            public void setContentName(String contentName) {
                this.contentName = contentName;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getArtType() {
                return artType;
            }

            public void setArtType(String artType) {
                this.artType = artType;
            }

            public String getIsFree() {
                return isFree;
            }

            public void setIsFree(String isFree) {
                this.isFree = isFree;
            }

            public String getBasicTitleUrl() {
                return basicTitleUrl;
            }

            public void setBasicTitleUrl(String basicTitleUrl) {
                this.basicTitleUrl = basicTitleUrl;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
