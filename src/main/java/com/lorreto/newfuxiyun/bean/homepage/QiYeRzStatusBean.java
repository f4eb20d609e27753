/*
 * Holds one status string, isOK, under data, read through getData().getIsOK(); both levels are
 * null until set.
 */
package com.lorreto.newfuxiyun.bean.homepage;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The state of the enterprise certification: "1", "2" or "3".
 */
public class QiYeRzStatusBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Despite its name, isOK is a String, not a boolean, so a caller compares its text; no
         * allowed values are enforced here.
         */
        private String isOK;

        public String getIsOK() {
            return isOK;
        }

        public void setIsOK(String isOK) {
            this.isOK = isOK;
        }
    }
}
