/*
 * Wraps one payment order's fields in the shared envelope, as a single Serializable DataBean so
 * the order can be put into an Intent or Bundle as a Serializable extra.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;

/**
 * A WeChat Pay prepay order: what the WeChat SDK needs to open the payment.
 */
public class CommonResultDataList extends BaseBean {
    /**
     * One order per response, so data is a single object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The sign is computed over the other fields, so each value, timestamp included, must reach
     * the SDK exactly as received; trimming, reformatting or converting one breaks the signature
     * check.
     */
    public static class DataBean implements Serializable {
        private String appid;
        private String partnerId;
        private String prepayId;
        /**
         * Holds the package parameter of the order; package itself is a Java keyword and cannot
         * name a field.
         */
        private String packageVal;
        private String nonceStr;
        private String timestamp;
        private String sign;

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
