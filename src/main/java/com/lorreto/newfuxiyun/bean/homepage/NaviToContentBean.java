/*
 * Declares no fields of its own; it only nests DataBeanX, which in turn only nests DataBean with a
 * title, cover and summary string. The outer classes hold no instances, so callers create the item
 * directly as NaviToContentBean.DataBeanX.DataBean.
 */
package com.lorreto.newfuxiyun.bean.homepage;

/**
 * The contents a home navigation entry leads to.
 */
public class NaviToContentBean {

    public static class DataBeanX {

        /**
         * Has the same three fields as LibraryHomeBean.DataBeanX.DataBean, but the types are
         * unrelated, so one cannot be passed as the other.
         */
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
