/*
 * Wraps one page of new followers: data holds a DataDTO whose pageDataList carries one
 * PageDataListDTO per follower. Each entry has the follower's account id, name, avatar image, time
 * and follow status. Every field is a String and nothing is parsed, so the time stays text, unlike
 * the long timestamps of the comment beans.
 */
package com.lorreto.newfuxiyun.ui.community.message.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of new followers.
 */
public class NewListBean extends BaseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<PageDataListDTO> pageDataList;

        public List<PageDataListDTO> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListDTO> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * Unlike the entries of UserSearchBean, this type extends no profile type, so it has only
         * the five fields declared here.
         */
        public static class PageDataListDTO {
            private String accountId;
            private String name;
            private String userImg;
            private String time;
            /**
             * Kept as a String, the same as followStatus in the entries of UserSearchBean.
             */
            private String followStatus;

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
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
