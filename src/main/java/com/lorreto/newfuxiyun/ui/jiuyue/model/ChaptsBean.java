/*
 * Holds one chapter entry of a catalogue: an int chapterId, an image path, a title, and isParent
 * and tjurl as raw strings, all set and read through accessors that check nothing.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.model;

/**
 * {
 * "chapterId":"1",
 * "chapterImg":"/resource/epubbook/hrdybl/0001/res/images/img_001.jpg",
 * "isParent":"N",
 * "chapterTitle":"一、通过电视传播的政治",
 * "tjurl":""
 * }
 */
public class ChaptsBean implements java.io.Serializable {
    /**
     * chapterId : 1
     * chapterImg : /resource/epubbook/hrdybl/0001/res/images/img_001.jpg
     * isParent : N
     * chapterTitle : 一、通过电视传播的政治
     * tjurl :
     */

    private int chapterId;
    private String chapterImg;
    /**
     * Kept as a string, so callers compare text; null until set.
     */
    private String isParent;
    private String chapterTitle;
    private String tjurl;

    /**
     * chapterId is an int, so a chapter whose id was never set reads 0.
     */
    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterImg() {
        return chapterImg;
    }

    public void setChapterImg(String chapterImg) {
        this.chapterImg = chapterImg;
    }

    public String getIsParent() {
        return isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getTjurl() {
        return tjurl;
    }

    public void setTjurl(String tjurl) {
        this.tjurl = tjurl;
    }

    @Override
    public String toString() {
        // Leaves out chapterId, so two chapters that differ only by id print the same text.
        return "ChaptsBean{" +
                "chapterImg='" + chapterImg + '\'' +
                ", isParent='" + isParent + '\'' +
                ", chapterTitle='" + chapterTitle + '\'' +
                ", tjurl='" + tjurl + '\'' +
                '}';
    }
}
