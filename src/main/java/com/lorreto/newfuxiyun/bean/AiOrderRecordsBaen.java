/*
 * Holds the account's AI package orders, each with a name, an order id and a start and an end
 * time.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The AI package orders of the account.
 */
public class AiOrderRecordsBaen extends BaseBean {
    /**
     * data is null, not an empty list, when the reply carries no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String authName;
        private String orderId;
        /** Start and end of the order, in milliseconds. */
        private String startAt;
        /**
         * Both times arrive as strings; Long.parseLong turns "1500" into 1500 ms, and throws
         * NumberFormatException on null or on text that is not a whole number.
         */
        private String endAt;

        public String getAuthName() {
            return authName;
        }

        public void setAuthName(String authName) {
            this.authName = authName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStartAt() {
            return startAt;
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }
    }
}
