/*
 * Holds a table of contents as data.detail_list, a list of entries, each with a content text and a
 * page string.
 */
package com.lorreto.newfuxiyun.library.morescreen.bean.book;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The table of contents of a scanned Chaoxing book: each entry names its page range ("3-8").
 */
public class ChaoBookBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setDetail_list runs, so callers check it before iterating.
         */
        private List<DetailListBean> detail_list;

        public List<DetailListBean> getDetail_list() {
            return detail_list;
        }

        public void setDetail_list(List<DetailListBean> detail_list) {
            this.detail_list = detail_list;
        }

        public static class DetailListBean {
            private String content;
            /**
             * One string such as "3-8", so a reader splits it on the dash and parses both ends:
             * "3-8" gives first page 3 and last page 8.
             */
            private String page;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }
        }
    }
}
