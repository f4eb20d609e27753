package com.lorreto.newfuxiyun.base;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * A response whose data is a single string (a status code such as "1" or "4", or an id).
 */
public class StringBaseBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
