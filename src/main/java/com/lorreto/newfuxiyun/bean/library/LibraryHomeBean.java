/*
 * Holds a list of groups under data; each DataBeanX holds its own list of DataBean items, each
 * with a title, cover and summary string. Reading one item goes getData().get(i).getData().get(j),
 * where either list may be null or empty.
 */
package com.lorreto.newfuxiyun.bean.library;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The contents of the library page, by data type.
 */
public class LibraryHomeBean extends BaseBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Each group's list is independent; the same field name data appears at both levels, so
         * getData() returns groups on the outer bean and items on a group.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Has the same three fields as NaviToContentBean.DataBeanX.DataBean, but the types are
         * unrelated, so one cannot be passed where the other is expected.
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
