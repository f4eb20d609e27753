/*
 * Holds the VIP packages on sale as a list, each with a name, a duration and two prices.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The VIP packages on sale.
 */
public class OrderBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String vipName;
        private String vipDuration;
        /**
         * Both prices are doubles kept side by side, with no rule here linking them. As binary
         * floating point they can show rounding, such as 0.1 + 0.2 giving 0.30000000000000004, so
         * format them before display.
         */
        private double vipPrice;
        private double vipPriceSell;

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getVipDuration() {
            return vipDuration;
        }

        public void setVipDuration(String vipDuration) {
            this.vipDuration = vipDuration;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public double getVipPriceSell() {
            return vipPriceSell;
        }

        public void setVipPriceSell(double vipPriceSell) {
            this.vipPriceSell = vipPriceSell;
        }
    }
}
