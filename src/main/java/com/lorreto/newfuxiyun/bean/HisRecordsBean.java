/*
 * Holds one page of play history: a data object with the page's list of records and the page size.
 * Each record inherits every field of a collected-content record and adds the chapter, the
 * creation time and the last play position, so code written for collection entries also accepts
 * history entries.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of the account's play history.
 */
public class HisRecordsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PageDataListBean> pageDataList;
        /**
         * An int, so an absent value reads as 0 rather than null.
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
         * A watched content: the collected-content record with where the account stopped.
         */
        public static class PageDataListBean extends AllCollectBean.DataBean.PageDataListBean {
            private int chaptId;
            /**
             * A long, while lastPlayTime below is kept as a String and needs parsing before any
             * arithmetic.
             */
            private long createTime;
            private String lastPlayTime;

            public int getChaptId() {
                return chaptId;
            }

            public void setChaptId(int chaptId) {
                this.chaptId = chaptId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getLastPlayTime() {
                return lastPlayTime;
            }

            public void setLastPlayTime(String lastPlayTime) {
                this.lastPlayTime = lastPlayTime;
            }
        }
    }
}
