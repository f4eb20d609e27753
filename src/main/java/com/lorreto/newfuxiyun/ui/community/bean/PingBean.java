/*
 * Carries one page of comments as a list of entries whose fields all come from PingFirstBean; the
 * list is null until set.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.community.ping.PingFirstBean;
import java.util.List;

/**
 * One page of the comments of a post.
 */
public class PingBean extends BaseBean {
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
         * Empty subclass, so an entry here is a PingFirstBean under this nested name.
         */
        public static class PageDataListBean extends PingFirstBean {
        }
    }
}
