/*
 * Keeps the text of a chapter as data, a list of DataBean entries, each carrying its text as a
 * list of strings.
 */
package com.lorreto.newfuxiyun.entity;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The text of an e-book chapter.
 */
public class BookContentBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The text comes split into a list; joining the pieces, their order and any separators are
         * up to the caller.
         */
        private List<String> chapterContent;

        public List<String> getChapterContent() {
            return chapterContent;
        }

        public void setChapterContent(List<String> chapterContent) {
            this.chapterContent = chapterContent;
        }
    }
}
