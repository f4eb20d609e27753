/*
 * Holds a response with a result code, a result message and a single nested data object. That
 * object holds four Strings and a further nested object with five fields. Getters return the
 * stored references, so every holder of a shared nested object sees changes made through any
 * setter.
 */
package com.lorreto.newfuxiyun.bean;

public class BindMoreBean {
    /**
     * data is a single object, not a list, and stays null until setData runs. A chained call like
     * getData().getAccessToken() on an unset bean throws NullPointerException.
     */
    private DataBean data;
    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String aaa;
        private String busi;
        private String murl;
        private String accessToken;
        private QrCodeInfoBean qrCodeInfo;

        public String getAaa() {
            return aaa;
        }

        public void setAaa(String aaa) {
            this.aaa = aaa;
        }

        /**
         * Returns the nested object itself, so setting fields on the result alters this DataBean's
         * contents.
         */
        public QrCodeInfoBean getQrCodeInfo() {
            return qrCodeInfo;
        }

        public void setQrCodeInfo(QrCodeInfoBean qrCodeInfo) {
            this.qrCodeInfo = qrCodeInfo;
        }

        public String getMurl() {
            return murl;
        }

        public void setMurl(String murl) {
            this.murl = murl;
        }

        public String getBusi() {
            return busi;
        }

        public void setBusi(String busi) {
            this.busi = busi;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        /**
         * area_code and order_status are typed Object, so their runtime type is whatever was
         * stored and must be checked with instanceof before a cast. The other three fields are
         * Strings.
         */
        public static class QrCodeInfoBean {
            private Object area_code;
            private String vcode;
            private String gateway;
            private String smart;
            private Object order_status;

            public String getSmart() {
                return smart;
            }

            public void setSmart(String smart) {
                this.smart = smart;
            }

            public String getVcode() {
                return vcode;
            }

            public void setVcode(String vcode) {
                this.vcode = vcode;
            }

            public String getGateway() {
                return gateway;
            }

            public void setGateway(String gateway) {
                this.gateway = gateway;
            }

            public Object getArea_code() {
                return area_code;
            }

            public void setArea_code(Object area_code) {
                this.area_code = area_code;
            }

            public Object getOrder_status() {
                return order_status;
            }

            public void setOrder_status(Object order_status) {
                this.order_status = order_status;
            }
        }
    }
}
