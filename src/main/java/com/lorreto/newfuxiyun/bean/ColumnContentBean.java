/*
 * Nests a page item type two classes deep; the outer class and DataBean declare no fields and only
 * scope the item type, which is named ColumnContentBean.DataBean.PageDataListBean.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The contents of a column found by its category.
 */
public class ColumnContentBean {

    public static class DataBean {

        /**
         * Each item holds a title, a cover address, a summary and authors, all strings that stay
         * null when absent.
         */
        public static class PageDataListBean {
            private String title;
            private String cover;
            private String summary;
            private String authors;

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
        }
    }
}
