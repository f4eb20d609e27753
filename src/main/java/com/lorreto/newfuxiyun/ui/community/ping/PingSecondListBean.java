/*
 * Wraps one page of replies to a comment: data holds them as PingSecondBean entries in
 * pageDataList. Unlike PingFirstListBean it has no count field, so a caller learns the page size
 * only from the length of the list.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of the replies to a comment.
 */
public class PingSecondListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PingSecondBean> pageDataList;

        public List<PingSecondBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PingSecondBean> pageDataList) {
            this.pageDataList = pageDataList;
        }
    }
}
