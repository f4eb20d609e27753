/*
 * Carries one store record as a plain holder: the outer object keeps a single nested DataBean
 * under data, and DataBean keeps nineteen String fields, each with a plain getter and setter. No
 * method checks or converts a value, so every field, including ones that read like numbers or
 * times such as amount, resourceCount and createTime, stays as the text it was given, and any
 * parsing is left to the code that reads it. Each field holds null until its setter is called.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The store of the account ("store-00000005" when it is open).
 */
public class StoreInfoBean extends BaseBean {
    /**
     * The whole payload; getData() returns null until setData is called, so a chained call such as
     * getData().getStoreName() throws NullPointerException when no payload was set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer StoreInfoBean instance; each field is
     * independent and nothing here ties one field's value to another's.
     */
    public static class DataBean {
        private String accountId;
        private String storeName;
        private String storeAbbreviation;
        private String storeAvatar;
        private String storeBackground;
        private String storeIntroduction;
        /**
         * storeStatus and status are two separate fields; setting one leaves the other untouched.
         */
        private String storeStatus;
        private String status;
        /**
         * customerPhone and phoneNumber are also separate, and neither falls back to the other
         * when it is empty or null.
         */
        private String customerPhone;
        private String phoneNumber;
        private String parentName;
        private String remark;
        /**
         * resourceCount and amount are text, not numbers, so an empty or non-numeric value is kept
         * as is and only fails where a caller parses it.
         */
        private String resourceCount;
        private String amount;
        /**
         * accountOpen and isExistOrder are flags held as String, so a caller compares them as text
         * rather than as boolean.
         */
        private String accountOpen;
        private String isExistOrder;
        /**
         * The time fields are kept as text in whatever format they were set in; nothing here
         * compares authenticTime with authenticEndTime or checks their order.
         */
        private String authenticTime;
        private String authenticEndTime;
        private String createTime;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreAbbreviation() {
            return storeAbbreviation;
        }

        public void setStoreAbbreviation(String storeAbbreviation) {
            this.storeAbbreviation = storeAbbreviation;
        }

        public String getStoreAvatar() {
            return storeAvatar;
        }

        public void setStoreAvatar(String storeAvatar) {
            this.storeAvatar = storeAvatar;
        }

        public String getStoreBackground() {
            return storeBackground;
        }

        public void setStoreBackground(String storeBackground) {
            this.storeBackground = storeBackground;
        }

        public String getStoreIntroduction() {
            return storeIntroduction;
        }

        public void setStoreIntroduction(String storeIntroduction) {
            this.storeIntroduction = storeIntroduction;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getResourceCount() {
            return resourceCount;
        }

        public void setResourceCount(String resourceCount) {
            this.resourceCount = resourceCount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAccountOpen() {
            return accountOpen;
        }

        public void setAccountOpen(String accountOpen) {
            this.accountOpen = accountOpen;
        }

        public String getIsExistOrder() {
            return isExistOrder;
        }

        public void setIsExistOrder(String isExistOrder) {
            this.isExistOrder = isExistOrder;
        }

        public String getAuthenticTime() {
            return authenticTime;
        }

        public void setAuthenticTime(String authenticTime) {
            this.authenticTime = authenticTime;
        }

        public String getAuthenticEndTime() {
            return authenticEndTime;
        }

        public void setAuthenticEndTime(String authenticEndTime) {
            this.authenticEndTime = authenticEndTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
