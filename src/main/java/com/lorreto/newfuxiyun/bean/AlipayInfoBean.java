/*
 * Holds the bound Alipay account as a name string and an account string inside data.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The Alipay account bound for withdrawals.
 */
public class AlipayInfoBean extends BaseBean {
    /**
     * data stays null when the reply has no data object, so check getData() for null before
     * reading the two strings.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String alipayName;
        private String alipayNum;

        public String getAlipayName() {
            return alipayName;
        }

        public void setAlipayName(String alipayName) {
            this.alipayName = alipayName;
        }

        public String getAlipayNum() {
            return alipayNum;
        }

        public void setAlipayNum(String alipayNum) {
            this.alipayNum = alipayNum;
        }
    }
}
