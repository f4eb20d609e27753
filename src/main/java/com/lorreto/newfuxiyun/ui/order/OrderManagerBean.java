/*
 * Holds a list of DetailBean rows, each an order with an id, name, company, type, amount and time,
 * all kept as strings.
 */
package com.lorreto.newfuxiyun.ui.order;

import java.io.Serializable;
import java.util.List;

/**
 * The orders of the older shop, grouped.
 */
public class OrderManagerBean implements Serializable {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Must stay Serializable: serializing the outer object writes every row in detail, and a row
     * type that is not serializable would make that throw NotSerializableException.
     */
    public static class DetailBean implements Serializable {
        private String id;
        private String name;
        private String company;
        private String type;
        /**
         * money and time are text, so sorting or summing rows needs parsing first.
         */
        private String money;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
