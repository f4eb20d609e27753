/*
 * Holds a data object with one remark string and a list of file path strings, each reachable
 * through its getter and setter.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The supplementary files of a rights application and the note on them.
 */
public class SupplementFileBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String remark;
        /**
         * The files are plain strings in list order; the field is null, not empty, until setPath
         * is called, and the setter keeps the same list reference.
         */
        private List<String> path;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getPath() {
            return path;
        }

        public void setPath(List<String> path) {
            this.path = path;
        }
    }
}
