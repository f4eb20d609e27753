/*
 * Holds a list of work kinds under data, each an id and a name kept as strings.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The kinds of works a resource can be registered as.
 */
public class WorkTypeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * workId is a String, so ids compare by text and leading zeros matter; the list may hold
         * any number of entries, in the order it was set.
         */
        private String workId;
        private String workName;

        public String getWorkId() {
            return workId;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }
    }
}
