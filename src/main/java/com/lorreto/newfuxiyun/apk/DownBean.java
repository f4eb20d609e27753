/*
 * Holds the version check reply as strings; data stays null when the reply carries no data object.
 */
package com.lorreto.newfuxiyun.apk;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The newest app version and where its apk is downloaded.
 */
public class DownBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String downUrl;
        /**
         * versionNumber is text, so comparing it with the installed version needs parsing first:
         * as plain strings "10" sorts before "9".
         */
        private String versionNumber;

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }
    }
}
