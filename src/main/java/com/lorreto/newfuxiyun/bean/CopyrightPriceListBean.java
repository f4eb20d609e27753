/*
 * Lists registration fees by resource type, each entry holding the type and two prices as strings,
 * wrapped in the shared envelope.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The fees of ownership and copyright registration per resource type ("1" to "6").
 */
public class CopyrightPriceListBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Look an entry up with equals on this string; the list carries no index by type.
         */
        private String resourceType;
        /**
         * Prices are strings, so totals need parsing first; Integer.parseInt or new BigDecimal
         * throw on null or non-numeric text.
         */
        private String ownershipPrice;
        private String copyPrice;

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getOwnershipPrice() {
            return ownershipPrice;
        }

        public void setOwnershipPrice(String ownershipPrice) {
            this.ownershipPrice = ownershipPrice;
        }

        public String getCopyPrice() {
            return copyPrice;
        }

        public void setCopyPrice(String copyPrice) {
            this.copyPrice = copyPrice;
        }
    }
}
