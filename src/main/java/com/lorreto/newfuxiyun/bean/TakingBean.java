/*
 * Holds a list of income entries under data, each a DataBean of seven String fields with plain
 * accessors. The list and every field stay null until set, and nothing checks or converts them, so
 * amounts and times remain text for the caller to parse.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * Income entries of the wallet.
 */
public class TakingBean extends BaseBean {
    /**
     * Unlike the beans here that wrap a single object, data is a List, so an absent answer shows
     * up as null and an answer with no entries as whatever list was set, possibly empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String itemId;
        private String resourceName;
        /**
         * resourceOrderNo is a separate field from itemId; nothing here links one entry to another
         * or checks for duplicates.
         */
        private String resourceOrderNo;
        /**
         * amount and incomePrice are two separate text values; neither is derived from the other
         * here.
         */
        private String amount;
        private String incomePrice;
        /**
         * createTime and ledgerTime are kept as given, with no order between them enforced.
         */
        private String createTime;
        private String ledgerTime;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public String getResourceOrderNo() {
            return resourceOrderNo;
        }

        public void setResourceOrderNo(String resourceOrderNo) {
            this.resourceOrderNo = resourceOrderNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIncomePrice() {
            return incomePrice;
        }

        public void setIncomePrice(String incomePrice) {
            this.incomePrice = incomePrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLedgerTime() {
            return ledgerTime;
        }

        public void setLedgerTime(String ledgerTime) {
            this.ledgerTime = ledgerTime;
        }
    }
}
