/*
 * Holds one short video entry as plain fields with getters and setters and no logic, validation or
 * conversion of its own.
 */
package com.lorreto.newfuxiyun.bean;

public class VideoContentBean {

    private String shortVideoId;
    private String shortVideoAuthor;
    private String shortVideoName;
    private String shortVideoUrl;
    /**
     * Typed Object, so the cover holds whatever value was set; callers must check its runtime type
     * before casting.
     */
    private Object shortVideoCover;
    /**
     * A Long wrapper, so it stays null until set; unboxing it into a long without a check throws
     * NullPointerException.
     */
    private Long shortVideoTime;
    private String shortVideoIntro;
    private String shortVideoPostPfp;
    /**
     * Praise and reply counts are primitive ints: they start at 0 and can never be null, so an
     * unset count reads the same as a real zero.
     */
    private int shortVideoPraise;
    private int shortVideoReply;
    private String posterId;

    /**
     * The posterId accessors come first in the class, but member order has no effect on behaviour.
     */
    public String getPosterId() {
        return posterId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    public String getShortVideoId() {
        return shortVideoId;
    }

    public void setShortVideoId(String shortVideoId) {
        this.shortVideoId = shortVideoId;
    }

    public String getShortVideoAuthor() {
        return shortVideoAuthor;
    }

    public void setShortVideoAuthor(String shortVideoAuthor) {
        this.shortVideoAuthor = shortVideoAuthor;
    }

    public String getShortVideoName() {
        return shortVideoName;
    }

    public void setShortVideoName(String shortVideoName) {
        this.shortVideoName = shortVideoName;
    }

    public String getShortVideoUrl() {
        return shortVideoUrl;
    }

    public void setShortVideoUrl(String shortVideoUrl) {
        this.shortVideoUrl = shortVideoUrl;
    }

    public Object getShortVideoCover() {
        return shortVideoCover;
    }

    public void setShortVideoCover(Object shortVideoCover) {
        this.shortVideoCover = shortVideoCover;
    }

    public Long getShortVideoTime() {
        return shortVideoTime;
    }

    public void setShortVideoTime(Long shortVideoTime) {
        this.shortVideoTime = shortVideoTime;
    }

    public String getShortVideoIntro() {
        return shortVideoIntro;
    }

    public void setShortVideoIntro(String shortVideoIntro) {
        this.shortVideoIntro = shortVideoIntro;
    }

    public String getShortVideoPostPfp() {
        return shortVideoPostPfp;
    }

    public void setShortVideoPostPfp(String shortVideoPostPfp) {
        this.shortVideoPostPfp = shortVideoPostPfp;
    }

    public int getShortVideoPraise() {
        return shortVideoPraise;
    }

    public void setShortVideoPraise(int shortVideoPraise) {
        this.shortVideoPraise = shortVideoPraise;
    }

    public int getShortVideoReply() {
        return shortVideoReply;
    }

    public void setShortVideoReply(int shortVideoReply) {
        this.shortVideoReply = shortVideoReply;
    }
}
