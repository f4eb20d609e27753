/*
 * Holds a list under data whose element type declares no fields, so each element carries nothing
 * readable through this class.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * Withdrawal records of the wallet.
 */
public class TakingRecordsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has no fields or methods.
     */
    public static class DataBean {
    }
}
