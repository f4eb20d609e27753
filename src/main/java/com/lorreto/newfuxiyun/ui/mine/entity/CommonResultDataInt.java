package com.lorreto.newfuxiyun.ui.mine.entity;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * A response whose data is a number (1 when the phone number is registered).
 */
public class CommonResultDataInt extends BaseBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
