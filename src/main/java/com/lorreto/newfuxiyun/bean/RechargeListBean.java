/*
 * Holds one page of wallet records: a data object with a list of entries, each with an order id, a
 * package name, a pay type, a direction, two amounts and the record time. Recharges and payments
 * share this one shape and are told apart only by field values, not by separate classes.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of the wallet's recharge and payment records.
 */
public class RechargeListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public static class PageDataListBean {
            private String orderId;
            private String packageName;
            /**
             * payType and direction are free Strings; this class neither limits nor checks their
             * values.
             */
            private String payType;
            private String direction;
            /**
             * amount and orderAmount are separate, and neither is derived from the other here;
             * both are text, so a sum over a page needs each value parsed first.
             */
            private String amount;
            private String orderAmount;
            /**
             * The time stays as text, so sorting by it compares strings, which matches time order
             * only when every value uses the same fixed-width format.
             */
            private String recordAt;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getRecordAt() {
                return recordAt;
            }

            public void setRecordAt(String recordAt) {
                this.recordAt = recordAt;
            }
        }
    }
}
