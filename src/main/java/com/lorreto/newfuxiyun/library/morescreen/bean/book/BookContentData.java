/*
 * Carries one chapter of a book as a plain data holder: identifiers for the text, the chapter and
 * the chapter content, an outline, a content image, the whole chapter as one string, and a list of
 * content strings. The getters and setters pass fields straight through. It does not implement
 * Serializable, so it can't be put into an Intent extra as it is.
 */
package com.lorreto.newfuxiyun.library.morescreen.bean.book;

import java.util.List;

public class BookContentData {

    private String txtId;
    private String chapterId;
    private String chapterOutline;
    private String chapterConId;
    private String chapterContentImg;
    private String chapterAllContent;
    /**
     * Null until set, and setChapterContent keeps the caller's list reference, so later changes to
     * that list show up here.
     */
    private List<String> chapterContent;

    public String getTxtId() {
        return txtId;
    }

    public void setTxtId(String txtId) {
        this.txtId = txtId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterOutline() {
        return chapterOutline;
    }

    public void setChapterOutline(String chapterOutline) {
        this.chapterOutline = chapterOutline;
    }

    public String getChapterConId() {
        return chapterConId;
    }

    public void setChapterConId(String chapterConId) {
        this.chapterConId = chapterConId;
    }

    public String getChapterContentImg() {
        return chapterContentImg;
    }

    public void setChapterContentImg(String chapterContentImg) {
        this.chapterContentImg = chapterContentImg;
    }

    public String getChapterAllContent() {
        return chapterAllContent;
    }

    public void setChapterAllContent(String chapterAllContent) {
        this.chapterAllContent = chapterAllContent;
    }

    public List<String> getChapterContent() {
        return chapterContent;
    }

    public void setChapterContent(List<String> chapterContent) {
        this.chapterContent = chapterContent;
    }
}
