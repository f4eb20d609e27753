/*
 * Holds the details of one income entry in a single data object: the resource sold and its order
 * number, the shop, the trade price, the income and the ledger time. Every field is a String, so
 * the amounts and the time are kept as text and never computed with here.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The details of one income entry of the wallet.
 */
public class IncomeDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String resourceName;
        private String resourceOrderNo;
        private String shopName;
        /**
         * The trade price and the income are separate values; this class does not derive the
         * income from the price, so both must come from the answer.
         */
        private String tradePrice;
        private String incomePrice;
        private String ledgerTime;

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceOrderNo() {
            return resourceOrderNo;
        }

        public void setResourceOrderNo(String resourceOrderNo) {
            this.resourceOrderNo = resourceOrderNo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTradePrice() {
            return tradePrice;
        }

        public void setTradePrice(String tradePrice) {
            this.tradePrice = tradePrice;
        }

        public String getIncomePrice() {
            return incomePrice;
        }

        public void setIncomePrice(String incomePrice) {
            this.incomePrice = incomePrice;
        }

        public String getLedgerTime() {
            return ledgerTime;
        }

        public void setLedgerTime(String ledgerTime) {
            this.ledgerTime = ledgerTime;
        }
    }
}
