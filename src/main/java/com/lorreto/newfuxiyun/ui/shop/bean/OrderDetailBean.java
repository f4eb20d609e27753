/*
 * Maps the reply for one goods order. DataBean carries the order code and status, the consignee's
 * name, phone and address, freight and total price, four timestamps and the goods lines, which
 * reuse OrderV2Bean's line type.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * A goods order.
 */
public class OrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderCode;
        /**
         * An int here but a String in the list beans. Gson accepts a JSON number or a numeric
         * string such as "2", and any other text makes the parse throw.
         */
        private int orderStatus;
        private String consignee;
        private String tel;
        private String address;
        /**
         * Both amounts are kept as parsed, 0.0 when absent; this bean derives neither from the
         * other.
         */
        private double freight;
        private double totalPrice;
        /**
         * Each of createAt, payAt, sendAt and endAt stays 0 when the reply omits it, so 0 here
         * stands for no value rather than a real time.
         */
        private long createAt;
        private long payAt;
        private long sendAt;
        private long endAt;
        /**
         * Null when the reply has no goods list. Each entry is the same line type that OrderV2Bean
         * and OrderBean use, so one set of getters serves all three.
         */
        private List<OrderV2Bean.DataBean.PageDataListBean.CommodityOrderDetailContentListBean> commodityOrders;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getPayAt() {
            return payAt;
        }

        public void setPayAt(long payAt) {
            this.payAt = payAt;
        }

        public long getSendAt() {
            return sendAt;
        }

        public void setSendAt(long sendAt) {
            this.sendAt = sendAt;
        }

        public long getEndAt() {
            return endAt;
        }

        public void setEndAt(long endAt) {
            this.endAt = endAt;
        }

        public List<OrderV2Bean.DataBean.PageDataListBean.CommodityOrderDetailContentListBean> getCommodityOrders() {
            return commodityOrders;
        }

        public void setCommodityOrders(List<OrderV2Bean.DataBean.PageDataListBean.CommodityOrderDetailContentListBean> commodityOrders) {
            this.commodityOrders = commodityOrders;
        }
    }
}
