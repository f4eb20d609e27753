/*
 * Holds one availableAmount under data, exposed through getData().getAvailableAmount().
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The wallet balance that can be withdrawn.
 */
public class UserWalleyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive double, so it reads 0.0 rather than null when never set, and binary floating
         * point may not hold a decimal amount such as 0.1 exactly.
         */
        private double availableAmount;

        public double getAvailableAmount() {
            return availableAmount;
        }

        public void setAvailableAmount(double availableAmount) {
            this.availableAmount = availableAmount;
        }
    }
}
