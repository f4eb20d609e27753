/*
 * Wraps one page of user-search results: data holds a DataBean whose pageDataList carries the
 * found users. Each user is a PageDataListBean, which inherits every profile field of
 * UserInfoBean.DataBean and adds an account id and a follow status.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.UserInfoBean;
import java.util.List;

/**
 * One page of users found by a search.
 */
public class UserSearchBean extends BaseBean {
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
         * Extends the profile data type instead of copying its fields, so any field of
         * UserInfoBean.DataBean is carried here too.
         */
        public static class PageDataListBean extends UserInfoBean.DataBean {
            private String accountId;
            private String followStatus;

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(String followStatus) {
                this.followStatus = followStatus;
            }
        }
    }
}
