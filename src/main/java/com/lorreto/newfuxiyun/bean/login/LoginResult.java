/*
 * Holds the data of a login answer: a username and a token that can sit in either of two fields.
 */
package com.lorreto.newfuxiyun.bean.login;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The answer to a login with the user service.
 */
public class LoginResult extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String username;
        /**
         * normalLoginToken and the normal_login_token below are independent fields that nothing
         * keeps in step, so a caller after the token may have to check both, since one can be null
         * while the other is set.
         */
        private String normalLoginToken;
        private String normal_login_token;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNormalLoginToken() {
            return normalLoginToken;
        }

        public void setNormalLoginToken(String normalLoginToken) {
            this.normalLoginToken = normalLoginToken;
        }

        public String getNormal_login_token() {
            return normal_login_token;
        }

        public void setNormal_login_token(String normal_login_token) {
            this.normal_login_token = normal_login_token;
        }
    }
}
