/*
 * Holds one response page of category contents as plain mutable data. BaseBean wraps a DataBean,
 * which carries the page's item list and two page counters, and each PageDataListBean is one item.
 * The types share no state and do no work beyond getting and setting fields, so no call order is
 * needed. A reader goes getData(), then getPageDataList(), then each item's getters. Every
 * reference field starts as null and every number as zero until it is set.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of the contents of a category.
 */
public class RedGeneMenuContent extends BaseBean {
    /**
     * Null until setData is called or the object is filled some other way, so callers must check
     * it before reading the page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null or empty. Nothing here ties its length to pageSize or pageDataSize, so
         * callers should iterate the list itself rather than trust either counter.
         */
        private List<PageDataListBean> pageDataList;
        /**
         * Both counters are plain ints stored as given and read 0 when unset; nothing here checks
         * their meaning or how they relate.
         */
        private int pageSize;
        private int pageDataSize;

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

        public int getPageDataSize() {
            return pageDataSize;
        }

        public void setPageDataSize(int pageDataSize) {
            this.pageDataSize = pageDataSize;
        }

        /**
         * One item on the page. Every field except price is a String, so flags such as allow_free
         * and bind_vip and the typed value are kept as text and must be compared with equals, not
         * as booleans.
         */
        public static class PageDataListBean {
            private String asset_id;
            private String asset_type;
            private String title;
            private String cover;
            private String fullImg;
            private String summary;
            private String authors;
            private String tags;
            private String typed;
            private String allow_free;
            private String bind_vip;
            /**
             * The only numeric field of an item. As a double it defaults to 0.0 when unset, and it
             * holds values such as 0.1 only approximately.
             */
            private double price;

            public String getAsset_id() {
                return asset_id;
            }

            public void setAsset_id(String asset_id) {
                this.asset_id = asset_id;
            }

            public String getAsset_type() {
                return asset_type;
            }

            public void setAsset_type(String asset_type) {
                this.asset_type = asset_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getFullImg() {
                return fullImg;
            }

            public void setFullImg(String fullImg) {
                this.fullImg = fullImg;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getAuthors() {
                return authors;
            }

            public void setAuthors(String authors) {
                this.authors = authors;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getTyped() {
                return typed;
            }

            public void setTyped(String typed) {
                this.typed = typed;
            }

            public String getAllow_free() {
                return allow_free;
            }

            public void setAllow_free(String allow_free) {
                this.allow_free = allow_free;
            }

            public String getBind_vip() {
                return bind_vip;
            }

            public void setBind_vip(String bind_vip) {
                this.bind_vip = bind_vip;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
