/*
 * Wraps the login answer in one data object whose single field is the token, kept as a String;
 * check data for null before taking the token.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The answer to a login: the token later requests carry.
 */
public class LoginResponse extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String normalLoginToken;

        public String getNormalLoginToken() {
            return normalLoginToken;
        }

        public void setNormalLoginToken(String normalLoginToken) {
            this.normalLoginToken = normalLoginToken;
        }
    }
}
