/*
 * Holds payment records as data, a list of DataBean entries. Each entry has the product's name and
 * type, the fee, the pay time, indate and expiryEnd; all of them are strings except expiryEnd.
 */
package com.lorreto.newfuxiyun.entity;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The VIP payment records of the account.
 */
public class PayRecordEntity extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String productName;
        private String productType;
        /**
         * Text, so summing or comparing fees needs parsing first.
         */
        private String totalFee;
        /**
         * A String here, while OrderRecordsBean stores its payTime as an Integer; the two cannot
         * be used interchangeably.
         */
        private String payTime;
        private String indate;
        /**
         * The only numeric field in the entry. As a primitive long it reads 0 when never set, not
         * null, so an unset value cannot be told apart from a real 0.
         */
        private long expiryEnd;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }

        public long getExpiryEnd() {
            return expiryEnd;
        }

        public void setExpiryEnd(long expiryEnd) {
            this.expiryEnd = expiryEnd;
        }
    }
}
