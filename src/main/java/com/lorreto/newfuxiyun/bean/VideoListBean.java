/*
 * Holds a list of video entries under data, each a DataBean with an id, name, picture and status
 * kept as strings, null until set.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The videos of the data tab.
 */
public class VideoListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;// what getVideoManageById looks the video up by
        private String videoName;
        private String videoPicture;
        /**
         * videoStatus is text; no allowed values are enforced here.
         */
        private String videoStatus;

        /**
         * id has a getter but no setter, unlike the other three fields, so code outside this class
         * cannot assign it through a method.
         */
        public String getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoPicture() {
            return videoPicture;
        }

        public void setVideoPicture(String videoPicture) {
            this.videoPicture = videoPicture;
        }

        public String getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(String videoStatus) {
            this.videoStatus = videoStatus;
        }
    }
}
