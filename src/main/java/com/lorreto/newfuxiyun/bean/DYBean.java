package com.lorreto.newfuxiyun.bean;

/**
 * The answer to a Douyin sign-in: the open id and whether a phone number is bound ("1").
 */
public class DYBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String openId;
        private String isBinsCellphone;

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getIsBinsCellphone() {
            return isBinsCellphone;
        }

        public void setIsBinsCellphone(String isBinsCellphone) {
            this.isBinsCellphone = isBinsCellphone;
        }
    }
}
