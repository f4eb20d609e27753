package com.lorreto.newfuxiyun.ui.my.activity;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The VIP orders of the account.
 */
public class VipBean extends BaseBean {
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
        private double price;
        private String createAt;
        private String endAt;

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

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public void setEndAt(String endAt) {
            this.endAt = endAt;
        }
    }
}
