/*
 * Wraps one page of the comments of a post: data holds the comments in pageDataList, in the order
 * received, and a pageDataSize count.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of the comments of a post.
 */
public class PingFirstListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when absent; nothing here checks it against the length of
         * pageDataList.
         */
        private int pageDataSize;
        private List<PingFirstBean> pageDataList;

        public int getPageDataSize() {
            return pageDataSize;
        }

        public void setPageDataSize(int pageDataSize) {
            this.pageDataSize = pageDataSize;
        }

        public List<PingFirstBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PingFirstBean> pageDataList) {
            this.pageDataList = pageDataList;
        }
    }
}
