/*
 * Holds one display item: title, author, publish time, introduction, play address, cover, content
 * type, duration and an extra int. It is filled through one of eight constructors, each setting a
 * different subset, and can be changed later through setters. Fields a constructor skips keep the
 * Java defaults, null for Strings and 0 for the int and long fields, so readers must treat null or
 * 0 as unset. Each constructor assigns exactly one of coverImageUrl and coverImageRes, never both.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
    /**
     * Keeping this number unchanged lets instances serialized earlier be read back after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = 5281015302764442203L;
    /**
     * 标题
     */
    private String title;
    /**
     * 作者
     */
    private String author;
    /**
     * 发布时间
     */
    private String publishTime;
    /**
     * 简介
     */
    private String introduce;
    /**
     * 视频播放地址
     */
    private String playUrl;

    /**
     * other has no documented meaning. Only the (title, coverImageRes, other) constructor and
     * setOther assign it; otherwise it reads 0.
     */
    private int other;
    /**
     * 封面图片地址
     */
    private String coverImageUrl;
    /**
     * 封面图片
     */
    private int coverImageRes;
    /**
     * 内容类型
     */
    private int contentType;
    /**
     * 时长
     */
    private long duration;

    /**
     * 构造方法
     */
    public CommonBean(String title, String author, String publishTime, String introduce, String playUrl, String coverImageUrl,
                      int contentType, long duration) {
        this.title = title;
        this.author = author;
        this.publishTime = publishTime;
        this.introduce = introduce;
        this.playUrl = playUrl;
        this.coverImageUrl = coverImageUrl;
        this.contentType = contentType;
        this.duration = duration;
    }

    /**
     * This overload and the next are chosen at compile time by the type of the fifth argument. A
     * String comes here and fills coverImageUrl; an int goes to the next constructor and fills
     * coverImageRes.
     */
    public CommonBean(String title, String author, String publishTime, String introduce, String coverImageUrl,
                      int contentType) {
        this.title = title;
        this.author = author;
        this.publishTime = publishTime;
        this.introduce = introduce;
        this.coverImageUrl = coverImageUrl;
        this.contentType = contentType;
    }

    public CommonBean(String title, String author, String publishTime, String introduce, int coverImageRes,
                      int contentType) {
        this.title = title;
        this.author = author;
        this.publishTime = publishTime;
        this.introduce = introduce;
        this.coverImageRes = coverImageRes;
        this.contentType = contentType;
    }

    public CommonBean(String title, String introduce, String coverImageUrl, int contentType) {
        this.title = title;
        this.introduce = introduce;
        this.coverImageUrl = coverImageUrl;
        this.contentType = contentType;
    }

    /**
     * Sets only the title and the cover resource. For example, new CommonBean("A", 5) leaves
     * contentType, duration and other at 0 and author, publishTime, introduce, playUrl and
     * coverImageUrl null.
     */
    public CommonBean(String title, int coverImageRes) {
        this.title = title;
        this.coverImageRes = coverImageRes;
    }

    /**
     * Argument order differs from the field names' order: the second int is coverImageRes and the
     * third is other.
     */
    public CommonBean(String title, int coverImageRes, int other) {
        this.title = title;
        this.other = other;
        this.coverImageRes = coverImageRes;
    }

    /**
     * Takes seven arguments and has no publishTime. Its third String is introduce, while in the
     * eight-argument forms the third is publishTime, so moving a call between the two without
     * dropping the right argument puts text into the wrong field.
     */
    public CommonBean(String title, String author, String introduce, String playUrl, String coverImageUrl, int contentType,
                      long duration) {
        this.title = title;
        this.author = author;
        this.introduce = introduce;
        this.playUrl = playUrl;
        this.coverImageUrl = coverImageUrl;
        this.contentType = contentType;
        this.duration = duration;
    }

    public CommonBean(String title, String author, String introduce, String playUrl, int coverImageRes, int contentType,
                      long duration) {
        this.title = title;
        this.author = author;
        this.introduce = introduce;
        this.playUrl = playUrl;
        this.coverImageRes = coverImageRes;
        this.contentType = contentType;
        this.duration = duration;
    }

    public CommonBean(String title, String author, String publishTime, String introduce, String playUrl, int coverImageRes,
                      int contentType, long duration) {
        this.title = title;
        this.author = author;
        this.publishTime = publishTime;
        this.introduce = introduce;
        this.playUrl = playUrl;
        this.coverImageRes = coverImageRes;
        this.contentType = contentType;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public int getCoverImageRes() {
        return coverImageRes;
    }

    public void setCoverImageRes(int coverImageRes) {
        this.coverImageRes = coverImageRes;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the value as stored, in whatever unit the caller passed; 0 means either never set or
     * a zero length.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
