/*
 * Wraps a list of DataBean entries in the shared response envelope; the list stays null when
 * absent.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The resources of a copyright order.
 */
public class CopyrightOrderBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
