/*
 * Holds the bound bank cards as a list of entries, each with a card number and a card type kept as
 * strings, under the shared envelope.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The bank cards bound for withdrawals.
 */
public class BankListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The card number is a String, so leading zeros and long digit runs survive intact.
     */
    public static class DataBean {
        private String cardNum;
        private String cardType;

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }
    }
}
