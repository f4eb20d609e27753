/*
 * Holds in one data object whether the account has a rights confirmation order and the start and
 * end of its term, all as Strings.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * Whether the account holds a rights confirmation order, and its term.
 */
public class NormalV1ListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * "0" when there is none.
     */
    public static class DataBean {
        /**
         * A String flag, so it must be compared as text; null, when the field was never set, is
         * not the same as the documented "0".
         */
        private String isExistOrder;
        private String authenticTime;
        private String authenticEndTime;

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
    }
}
