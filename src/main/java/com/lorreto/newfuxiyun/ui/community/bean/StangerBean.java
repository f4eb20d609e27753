/*
 * Carries one page of a user's posts in the same shape as CommunityHomeBean's page, a size value
 * and a list, but with a post type that adds one field. Values are null or 0 until set.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of the posts of a user.
 */
public class StangerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int pageDataSize;
        /**
         * Entries are this class's own PageDataListBean, not CommunityHomeBean's, so examineReason
         * can be read from them.
         */
        private List<PageDataListBean> pageDataList;

        public int getPageDataSize() {
            return pageDataSize;
        }

        public void setPageDataSize(int pageDataSize) {
            this.pageDataSize = pageDataSize;
        }

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * A post of the user, with the reason when the review turned it down.
         */
        public static class PageDataListBean extends CommunityHomeBean.DataBean.PageDataListBean {
            /**
             * Null until set. Since the post type inherits Serializable, this field is written out
             * along with the rest of the post.
             */
            private String examineReason;

            public String getExamineReason() {
                return examineReason;
            }

            public void setExamineReason(String examineReason) {
                this.examineReason = examineReason;
            }
        }
    }
}
