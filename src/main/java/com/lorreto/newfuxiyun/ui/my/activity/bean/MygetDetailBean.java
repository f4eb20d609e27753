/*
 * Carries a server reply whose data object describes one store: its id, name and avatar, order and
 * buyer counts, and four money figures. Every field is a String that the class stores and returns
 * as given, with no parsing or checks.
 */
package com.lorreto.newfuxiyun.ui.my.activity.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The income summary of the account's store.
 */
public class MygetDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts and amounts alike are text, so code that adds, compares or formats them has to parse
     * them first and cope with null or non-numeric values.
     */
    public static class DataBean {
        private String shopId;
        private String shopName;
        /**
         * Holds whatever string the reply carries, and nothing here checks that it points to a
         * usable image.
         */
        private String shopAvatar;
        private String orderNum;
        private String buyerNum;
        /**
         * totalIncome, undrawnFund and withdrawingFund share their names with fields of
         * IncomeBean.DataBean, but the two classes are separate and hold no reference to each
         * other.
         */
        private String totalIncome;
        private String totalOrderFund;
        private String undrawnFund;
        private String withdrawingFund;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAvatar() {
            return shopAvatar;
        }

        public void setShopAvatar(String shopAvatar) {
            this.shopAvatar = shopAvatar;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getBuyerNum() {
            return buyerNum;
        }

        public void setBuyerNum(String buyerNum) {
            this.buyerNum = buyerNum;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public String getTotalOrderFund() {
            return totalOrderFund;
        }

        public void setTotalOrderFund(String totalOrderFund) {
            this.totalOrderFund = totalOrderFund;
        }

        public String getUndrawnFund() {
            return undrawnFund;
        }

        public void setUndrawnFund(String undrawnFund) {
            this.undrawnFund = undrawnFund;
        }

        public String getWithdrawingFund() {
            return withdrawingFund;
        }

        public void setWithdrawingFund(String withdrawingFund) {
            this.withdrawingFund = withdrawingFund;
        }
    }
}
