/*
 * Holds one data object whose DataBean extends CommonResultDataList.DataBean and adds eight String
 * fields, so it carries the parent's members plus order, account and store details. Each added
 * field is a plain holder with a getter and setter, null until set, and nothing here checks or
 * converts a value.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * An order or account answer; for WeChat Pay data carries what the WeChat SDK needs.
 */
public class WxCarBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because it extends CommonResultDataList.DataBean, an instance can be passed wherever that
     * type is expected, and any change to the parent's fields changes this shape too.
     */
    public static class DataBean extends CommonResultDataList.DataBean {
        private String orderId;
        private String accountId;
        /**
         * openId is a separate field from accountId; nothing here maps one to the other.
         */
        private String openId;
        /**
         * isBinsCellphone and isExistMonth are flags held as text, so a caller compares them as
         * strings rather than as booleans.
         */
        private String isBinsCellphone;
        private String isExistMonth;
        private String parentName;
        private String storeName;
        private String storeAvatar;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getIsBinsCellphone() {
            return isBinsCellphone;
        }

        public void setIsBinsCellphone(String isBinsCellphone) {
            this.isBinsCellphone = isBinsCellphone;
        }

        public String getIsExistMonth() {
            return isExistMonth;
        }

        public void setIsExistMonth(String isExistMonth) {
            this.isExistMonth = isExistMonth;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreAvatar() {
            return storeAvatar;
        }

        public void setStoreAvatar(String storeAvatar) {
            this.storeAvatar = storeAvatar;
        }
    }
}
