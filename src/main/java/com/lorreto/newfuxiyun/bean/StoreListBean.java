/*
 * Holds one page of stores: data wraps pageDataList, whose items are PageDataListBean, a subclass
 * that adds nothing to StoreBean.DataBean.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of stores.
 */
public class StoreListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, until set; the setter stores the same list reference it is given.
         */
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * Adds no members, so an item reads exactly like StoreBean.DataBean and can be passed
         * wherever one is expected.
         */
        public static class PageDataListBean extends StoreBean.DataBean {
        }
    }
}
