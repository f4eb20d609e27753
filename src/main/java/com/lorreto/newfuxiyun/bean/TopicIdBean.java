/*
 * Holds data, whose own data field is a list of ColumnBean.DataBeanX, so the items sit two levels
 * down as getData().getData(), with either level null until set.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The columns of a topic.
 */
public class TopicIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each element takes its shape from ColumnBean.DataBeanX.
         */
        private List<ColumnBean.DataBeanX> data;

        public List<ColumnBean.DataBeanX> getData() {
            return data;
        }

        public void setData(List<ColumnBean.DataBeanX> data) {
            this.data = data;
        }
    }
}
