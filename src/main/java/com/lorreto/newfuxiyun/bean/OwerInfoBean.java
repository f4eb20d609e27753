package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The copyright owners, or the authors, recorded for a work.
 */
public class OwerInfoBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private Integer id;
        /** The owner's name (owner lists) or the author's (author lists). */
        private String opusOwnerName;
        private String opusAuthorName;

        public String getOpusOwnerName() {
            return opusOwnerName;
        }

        public String getOpusAuthorName() {
            return opusAuthorName;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
