/*
 * Holds one banner entry: a media URL, a flag telling whether that URL is a video, and a cover
 * image URL. Every value can be replaced through setters after construction.
 */
package com.lorreto.newfuxiyun.ui.shop.banner;

public class MediaItem {
    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    private String url;
    private boolean isVideo;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    private String cover;

    /**
     * Stores the three values as given, with no checks; the adapter reads the cover only for video
     * items, once playback is prepared.
     */
    public MediaItem(String url, boolean isVideo, String cover) {
        this.url = url;
        this.isVideo = isVideo;
        this.cover=cover;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
