/*
 * Holds a single profile object under data with five String fields and plain accessors; nothing
 * checks or converts a value, and each stays null until set.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The profile of the account.
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * name and nickName are separate fields; neither falls back to the other when empty.
         */
        private String name;
        private String nickName;
        /**
         * imgUrl is kept as text; nothing here checks that it is a URL.
         */
        private String imgUrl;
        private String introduction;
        /**
         * telNumber is a String, so leading zeros and a leading plus sign are kept as given.
         */
        private String telNumber;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public String getTelNumber() {
            return telNumber;
        }

        public void setTelNumber(String telNumber) {
            this.telNumber = telNumber;
        }
    }
}
