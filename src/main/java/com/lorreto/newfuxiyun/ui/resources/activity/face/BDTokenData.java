/*
 * Carries a server reply whose data object holds two token strings, set and read through plain
 * accessors.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.face;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The tokens of a face verification.
 */
public class BDTokenData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both tokens are null when the reply omits them, so code needs a check before using either.
     */
    public static class DataBean {
        private String accessToken;
        private String verifyToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getVerifyToken() {
            return verifyToken;
        }

        public void setVerifyToken(String verifyToken) {
            this.verifyToken = verifyToken;
        }
    }
}
