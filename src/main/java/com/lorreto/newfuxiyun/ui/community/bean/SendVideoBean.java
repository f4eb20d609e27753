/*
 * Wraps a single DataBean of three address strings and a long length. The strings are null and the
 * length is 0 until set.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The video just uploaded: its address, a frame of it and its length.
 */
public class SendVideoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String videoUrl;
        private String imgUrl;
        /**
         * thumbnailUrl and imgUrl are separate fields, and setting one leaves the other as it was.
         */
        private String thumbnailUrl;
        /**
         * A long that the class neither converts nor checks, so its unit is whatever the sender
         * used.
         */
        private long videoDuration;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }
    }
}
