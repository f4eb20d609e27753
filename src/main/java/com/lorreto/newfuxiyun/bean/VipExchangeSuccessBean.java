/*
 * Holds one exchange result under data as three String fields with plain getters and setters, each
 * null until set.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * What a VIP card exchange gave.
 */
public class VipExchangeSuccessBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cardName;
        private String productName;
        /**
         * period is text, so any length or unit in it is kept as given and parsing is left to the
         * caller.
         */
        private String period;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }
    }
}
