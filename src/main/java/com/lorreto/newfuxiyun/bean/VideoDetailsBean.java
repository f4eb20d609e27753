/*
 * Holds one video under data as a name and an address string, both plain text with a getter and
 * setter each.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * A video of a store: its name and address.
 */
public class VideoDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String videoName;
        /**
         * videoAddress is kept as text; nothing here checks its form or that it can be reached.
         */
        private String videoAddress;

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
        }
    }
}
