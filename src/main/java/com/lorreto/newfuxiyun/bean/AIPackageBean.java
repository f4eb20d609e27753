/*
 * Holds the list of AI packages on sale; each entry carries an id, a name, a type code and two
 * amounts.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The AI assistant packages on sale.
 */
public class AIPackageBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * packageId is a string, so ids compare with equals, not ==.
         */
        private String packageId;
        private String packageName;
        /** 1, 2 or 4: the kind of package. */
        private String packageType;
        /** In cents. */
        private Integer packageMoney;
        /**
         * price is a separate Double and is not computed from packageMoney; it too may be null.
         */
        private Double price;

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public Integer getPackageMoney() {
            return packageMoney;
        }

        public void setPackageMoney(Integer packageMoney) {
            this.packageMoney = packageMoney;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }
    }
}
