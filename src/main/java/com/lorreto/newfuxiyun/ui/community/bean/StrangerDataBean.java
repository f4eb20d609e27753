package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;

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

    public static class DataBean {
        private String nickName;
        private String imgUrl;
        private String introduction;
        private String backgroundImg;
        private String followNum;
        private String followMeNum;
        private String publishStatus;
        private String exhibitionStatus;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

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
