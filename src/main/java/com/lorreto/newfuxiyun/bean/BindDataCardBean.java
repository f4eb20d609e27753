/*
 * Wraps a single bound data card, identified by its code string, in the shared envelope; data is
 * one object here, not a list.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The data card bound to the account.
 */
public class BindDataCardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cardCode;

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }
    }
}
