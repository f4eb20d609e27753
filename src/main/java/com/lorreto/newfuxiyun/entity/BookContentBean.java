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
        private String chapterContent;

        public String getChapterContent() {
            return chapterContent;
        }

        public void setChapterContent(String chapterContent) {
            this.chapterContent = chapterContent;
        }
    }
}
