/*
 * Holds a server reply whose data object carries two order-status strings, set and read through
 * plain accessors.
 */
package com.lorreto.newfuxiyun.ui.my;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The state of the account's China Unicom orders ("1" ordered).
 */
public class LianTBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both statuses are kept as text, so a field the reply leaves out reads as null rather than a
     * default value.
     */
    public static class DataBean {
        private String orderStatus;
        private String minOrderStatus;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getMinOrderStatus() {
            return minOrderStatus;
        }

        public void setMinOrderStatus(String minOrderStatus) {
            this.minOrderStatus = minOrderStatus;
        }
    }
}
