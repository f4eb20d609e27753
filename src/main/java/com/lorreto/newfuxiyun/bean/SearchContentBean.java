/*
 * Models a page of content search results. BaseBean wraps a DataBean whose pageDataList holds the
 * hits, each a PageDataListBean of five strings. The beans only store and return values. Callers
 * walk getData(), then getPageDataList(), then each hit's getters, checking for null at every
 * step.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of content search results.
 */
public class SearchContentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unlike the category page bean, this DataBean carries no page counters, so the list's own
         * size is the only count a caller has. It may be null or empty.
         */
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public static class PageDataListBean {
            private String title;
            private String cover;
            private String summary;
            private String authors;
            /**
             * rights is kept as free text, with no parsing or checks here.
             */
            private String rights;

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

            public String getRights() {
                return rights;
            }

            public void setRights(String rights) {
                this.rights = rights;
            }
        }
    }
}
