/*
 * Holds one media item of a post as plain fields with getters and setters; nothing checks or
 * converts a value, so whatever is set comes back as is. Every field is a String, int or long, so
 * the whole object goes through Java serialization, which Serializable enables.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import java.io.Serializable;

/**
 * A picture or video of a post.
 */
public class UrlBean implements Serializable {
    private String imgUrl;
    private String thumbnail;
    private String videoCover;
    /** "1" picture, "2" video. */
    private String fileType;
    /**
     * Stays 0 until it is set; nothing in this class orders items by it.
     */
    private int sort;
    private long videoDuration;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
