/*
 * Holds one entry's index, text and picture as plain properties with no logic.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

/**
 * An entry of the TV "mine" and settings pages.
 */
public class MineData {
    private String index;
    private String content;
    /**
     * Held as an int rather than a URL, and it reads 0 until it is set.
     */
    private int image;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
