/*
 * Holds a book's id, author, cover, short introduction, last chapter, chapter count and three
 * flags as plain properties with no logic. Each field has one getter and one setter. The boolean
 * getters are named "is" plus the field name, so isLocal is read through isIsLocal.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.model;

/**
 * An e-book as the reader keeps it.
 */
public class CollBookBean {
    /**
     * The book's id; its accessors keep the underscore, as get_id and set_id.
     */
    private String _id;
    private String author;
    private String cover;
    private String shortIntro;
    private String lastChapter;
    /**
     * A plain int, so a book whose count was never set reads as 0 chapters.
     */
    private int chaptersCount;
    private boolean hasCp;
    private boolean isLocal;
    private boolean isUpdate;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public boolean isHasCp() {
        return hasCp;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }

    /**
     * Named "is" plus the field name isLocal; under JavaBeans naming the property this getter
     * exposes is therefore isLocal, so renaming the method changes that property name.
     */
    public boolean isIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
