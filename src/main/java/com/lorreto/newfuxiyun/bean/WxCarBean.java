package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;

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

    public static class DataBean implements Serializable {
        private String orderId;
        private String accountId;
        private String openId;
        private String isBinsCellphone;
        private String isExistMonth;
        private String parentName;
        private String storeName;
        private String storeAvatar;
        private String appid;
        private String partnerId;
        private String prepayId;
        private String packageVal;
        private String nonceStr;
        private String timestamp;
        private String sign;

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

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPackageVal() {
            return packageVal;
        }

        public void setPackageVal(String packageVal) {
            this.packageVal = packageVal;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
