/*
 * Holds the answer to the version check in one data object whose five text fields (message,
 * version, download address, file size and update flag) are filled by setters and read by getters,
 * with nothing derived or checked here.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The version check: msg is "请升级版本" when a newer apk is to be installed.
 */
public class DownOpoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String msg;
        private String version;
        private String downloadUrl;
        /**
         * Kept as a String, so the size is shown as given, and any arithmetic on it needs parsing
         * by the caller first.
         */
        private String fileSize;
        /**
         * A String rather than a boolean, so whatever values mark a default update are decided by
         * the code that reads it, not here.
         */
        private String defaultUpdate;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getDefaultUpdate() {
            return defaultUpdate;
        }

        public void setDefaultUpdate(String defaultUpdate) {
            this.defaultUpdate = defaultUpdate;
        }
    }
}
