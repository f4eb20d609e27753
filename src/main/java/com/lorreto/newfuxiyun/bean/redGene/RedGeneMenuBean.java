/*
 * Models a two-level menu. data is a list of DataBean groups, each holding a list of ChildrenBean
 * entries with an id, a label and an address. Every value is a string, and each list is null until
 * its setter runs.
 */
package com.lorreto.newfuxiyun.bean.redGene;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The category menu of a culture channel.
 */
public class RedGeneMenuBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The group level has no label of its own in this class; only the children carry display
         * text.
         */
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private String categoryId;
            private String label;
            /**
             * Plain text; nothing in this class checks or builds it.
             */
            private String address;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
