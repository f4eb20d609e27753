/*
 * Holds one page of exchanged cards: data wraps pageDataList, and each PageDataListBean carries
 * five String fields with plain accessors. The list and every field are null until set, and
 * nothing here checks or converts them.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of the VIP cards the account exchanged.
 */
public class VipCardExchangebean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null, not empty, until setPageDataList is called; the setter keeps the same list
         * reference it was given.
         */
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public static class PageDataListBean {
            private String convertName;
            /**
             * convertCardNo and convertCardPwd are kept as text, so leading zeros and length are
             * preserved exactly as set.
             */
            private String convertCardNo;
            private String convertCardPwd;
            /**
             * convertTime and cardValidity are text in whatever format they were set in; nothing
             * here computes validity from the exchange time or compares the two.
             */
            private String convertTime;
            private String cardValidity;

            public String getConvertName() {
                return convertName;
            }

            public void setConvertName(String convertName) {
                this.convertName = convertName;
            }

            public String getConvertCardNo() {
                return convertCardNo;
            }

            public void setConvertCardNo(String convertCardNo) {
                this.convertCardNo = convertCardNo;
            }

            public String getConvertCardPwd() {
                return convertCardPwd;
            }

            public void setConvertCardPwd(String convertCardPwd) {
                this.convertCardPwd = convertCardPwd;
            }

            public String getConvertTime() {
                return convertTime;
            }

            public void setConvertTime(String convertTime) {
                this.convertTime = convertTime;
            }

            public String getCardValidity() {
                return cardValidity;
            }

            public void setCardValidity(String cardValidity) {
                this.cardValidity = cardValidity;
            }
        }
    }
}
