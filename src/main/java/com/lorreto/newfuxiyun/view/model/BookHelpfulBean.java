package com.lorreto.newfuxiyun.view.model;

/**
 * A book the reader keeps help data for, by its address.
 */
public class BookHelpfulBean {
    private String bookUrl;

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }
}
