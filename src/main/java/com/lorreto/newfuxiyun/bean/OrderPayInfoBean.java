package com.lorreto.newfuxiyun.bean;

/**
 * An order created for payment; for WeChat Pay it carries what the WeChat SDK needs.
 */
public class OrderPayInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends CommonResultDataList.DataBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
