/*
 * Carries a server reply whose data is a list of DataDTO rows, each with an id, package name,
 * price, and start and end times. The class only stores what the parser puts in.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The VIP orders of the account.
 */
public class VipBean extends BaseBean {
    /**
     * Null until setData runs, which tells a missing list apart from an empty one.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String recordId;
        private String payPackage;
        /**
         * price is a primitive double and both times are primitive longs, so fields the reply
         * leaves out read as 0 rather than null.
         */
        private double price;
        private long createAt;
        private long endAt;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getPayPackage() {
            return payPackage;
        }

        public void setPayPackage(String payPackage) {
            this.payPackage = payPackage;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public long getEndAt() {
            return endAt;
        }

        public void setEndAt(long endAt) {
            this.endAt = endAt;
        }
    }
}
