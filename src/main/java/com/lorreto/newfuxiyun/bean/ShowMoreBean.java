/*
 * Holds the extra contents of a home topic two levels deep. BaseBean wraps a DataBeanX, whose own
 * data list holds DataBean entries of four strings. Callers read getData().getData() and must
 * check both levels for null.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * More contents of a home topic.
 */
public class ShowMoreBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * This inner list has the same name as the outer data field, so getData() returns
         * something different at each level. Either level may be null or empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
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
