package com.lorreto.newfuxiyun.bean;

/**
 * A menu entry of the TV home page: its text and its picture.
 */
public class HomeMenuBean {
    private String content;
    private int pic;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
