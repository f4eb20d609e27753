/*
 * Holds the wallet's recharge packages as a list, each with an id, a name and the stored value
 * amount.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The recharge packages of the wallet.
 */
public class PackageListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String packageId;
        private String packageName;
        /**
         * Kept as a String, unlike the double prices of the VIP packages, so using it as a number
         * needs parsing, which fails on empty or non-numeric text.
         */
        private String storedValueAmount;

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getStoredValueAmount() {
            return storedValueAmount;
        }

        public void setStoredValueAmount(String storedValueAmount) {
            this.storedValueAmount = storedValueAmount;
        }
    }
}
