/*
 * Wraps the answer to a VIP card exchange in one data object whose only field, the card name, is
 * set and read as plain text.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The answer to exchanging a VIP card.
 */
public class ExchangeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cardName;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }
    }
}
