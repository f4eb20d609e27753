/*
 * Carries a list of agreements, each pairing a display name with the address of its document,
 * inside the shared response envelope inherited from BaseBean.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The agreements the app links to, each with the URL of its document.
 */
public class AllHttpBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An entry holds only these two strings, and either one stays null when the response leaves it
     * out.
     */
    public static class DataBean {
        private String agreementName;
        private String downUrl;

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }
    }
}
