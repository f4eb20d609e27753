/*
 * Carries a picture captcha in data: a DataBean holding the picture text and the code that goes
 * with it, both plain strings stored as given.
 */
package com.lorreto.newfuxiyun.bean.login;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * A picture captcha: the picture as a data URL and the code that identifies it.
 */
public class LoginImgBean2 extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a string; turning it into an image is left to the caller.
         */
        private String base64;
        private String imageCode;

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }

        public String getImageCode() {
            return imageCode;
        }

        public void setImageCode(String imageCode) {
            this.imageCode = imageCode;
        }
    }
}
