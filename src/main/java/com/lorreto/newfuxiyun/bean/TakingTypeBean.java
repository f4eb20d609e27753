/*
 * Groups two kinds of withdrawal targets under data: one alipayCard that reuses the type
 * AlipayInfoBean.DataBean, and a list of BankCardsBean. Each nested level is a plain holder whose
 * getter returns null until set, so reading a card goes through getData(), then getBankCards(),
 * then an element, with any level possibly null and the list possibly empty.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * Where money can be withdrawn to: the Alipay account and the bank cards.
 */
public class TakingTypeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Typed as AlipayInfoBean.DataBean, so it has exactly that class's fields, and a change
         * there changes this shape too.
         */
        private AlipayInfoBean.DataBean alipayCard;
        /**
         * A list, so any number of cards, including none; the order is whatever order the list was
         * set in.
         */
        private List<BankCardsBean> bankCards;

        public AlipayInfoBean.DataBean getAlipayCard() {
            return alipayCard;
        }

        public void setAlipayCard(AlipayInfoBean.DataBean alipayCard) {
            this.alipayCard = alipayCard;
        }

        public List<BankCardsBean> getBankCards() {
            return bankCards;
        }

        public void setBankCards(List<BankCardsBean> bankCards) {
            this.bankCards = bankCards;
        }

        /**
         * Four String fields per card; cardNum is text, so leading zeros and length are kept
         * exactly as given.
         */
        public static class BankCardsBean {
            private String cardName;
            private String cardNum;
            private String cardType;
            private String usePhone;

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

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

            public String getUsePhone() {
                return usePhone;
            }

            public void setUsePhone(String usePhone) {
                this.usePhone = usePhone;
            }
        }
    }
}
