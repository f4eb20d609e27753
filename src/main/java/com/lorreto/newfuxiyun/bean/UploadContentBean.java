/*
 * Holds a data object with a single url string, read through getData().getUrl(); both levels are
 * null until set.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * An uploaded file and its URL.
 */
public class UploadContentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text; nothing here checks that it is a well-formed URL.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
