/*
 * Wraps a single remark string in a DataBean under BaseBean. getData() and getRemark() may each
 * return null when nothing was set.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * Why a review failed.
 */
public class ResultFailedBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
