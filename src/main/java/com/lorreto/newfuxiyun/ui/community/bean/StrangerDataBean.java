/*
 * Carries one user's profile: a DataBean that extends UserInfoBean.DataBean and adds a background
 * picture, two follow counts and two status flags, all held as strings and null until set.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.UserInfoBean;

/**
 * The profile of a community user and what the account may do ("1" allowed).
 */
public class StrangerDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Everything in UserInfoBean.DataBean comes along, so code that takes that type accepts this
     * one as well.
     */
    public static class DataBean extends UserInfoBean.DataBean {
        private String backgroundImg;
        /**
         * The counts are strings, so a reader must parse them before doing arithmetic, and they
         * may come back null.
         */
        private String followNum;
        private String followMeNum;
        /**
         * Compare these with "1" as strings; they are not booleans.
         */
        private String publishStatus;
        private String exhibitionStatus;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public String getFollowMeNum() {
            return followMeNum;
        }

        public void setFollowMeNum(String followMeNum) {
            this.followMeNum = followMeNum;
        }

        public String getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(String publishStatus) {
            this.publishStatus = publishStatus;
        }

        public String getExhibitionStatus() {
            return exhibitionStatus;
        }

        public void setExhibitionStatus(String exhibitionStatus) {
            this.exhibitionStatus = exhibitionStatus;
        }
    }
}
