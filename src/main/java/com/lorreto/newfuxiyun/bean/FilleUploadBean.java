/*
 * Holds the two validity dates read from an uploaded identity card in one data object, with no
 * parsing or checking of them.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The validity read from an uploaded identity card.
 */
public class FilleUploadBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both dates are plain Strings, so their format is whatever the answer gives, and
         * comparing them needs parsing first.
         */
        private String beginTime;
        private String endTime;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
