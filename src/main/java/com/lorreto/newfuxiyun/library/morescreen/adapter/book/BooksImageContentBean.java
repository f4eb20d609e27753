/*
 * Holds one page of a scanned book: data carries the picture path and the page count.
 */
package com.lorreto.newfuxiyun.library.morescreen.adapter.book;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * A page of a scanned book: the picture path and the number of pages.
 */
public class BooksImageContentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String jpgpath;
        /**
         * A String, so using it as a page count or a loop bound needs Integer.parseInt, which
         * throws NumberFormatException on null or non-numeric text.
         */
        private String max;

        public String getJpgpath() {
            return jpgpath;
        }

        public void setJpgpath(String jpgpath) {
            this.jpgpath = jpgpath;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }
    }
}
