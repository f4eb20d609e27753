/*
 * Holds one chapter's id, the book it belongs to, the place its text is found and its title, as
 * plain properties with one getter and one setter each and no other logic.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.model;

/**
 * A chapter of an e-book as the reader lists it.
 */
public class BookChapterBean {
    private String id;
    /**
     * Ties the chapter to its book through that book's id.
     */
    private String bookId;
    private String link;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
