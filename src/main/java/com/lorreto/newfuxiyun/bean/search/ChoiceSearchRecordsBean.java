/*
 * Wraps one page of search history as data.pageDataList, a list of PageDataListBean items.
 */
package com.lorreto.newfuxiyun.bean.search;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of the account's search history.
 */
public class ChoiceSearchRecordsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * Declares no fields, so an item holds nothing but its place in the list; a caller can
         * count records but can read no values from them.
         */
        public static class PageDataListBean {
        }
    }
}
