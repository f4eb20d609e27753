/*
 * Declares only the shape of a column item (a title, a cover and a summary); the outer class and
 * DataBeanX hold no fields of their own, so this class carries no list of items itself.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The contents of a home column.
 */
public class HomeColumnBean {

    public static class DataBeanX {

        public static class DataBean {
            private String title;
            private String cover;
            private String summary;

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
        }
    }
}
