/*
 * Holds one page of the account's resources. BaseBean wraps a DataBean with a total, a page count
 * and the records of this page. Each RecordsBean mixes read-only and read-write fields, so only
 * its type and both URL fields can be changed through methods.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of the account's resources.
 */
public class ResourceDataListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total is a String while pages is an int, so a caller that needs total as a number must
         * parse it and handle a null or non-numeric value itself.
         */
        private String total;
        private int pages;
        private List<RecordsBean> records;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String resourceType;
            private String addressUrl;
            private String previewAddressUrl;
            /**
             * resourceId, resourceName, resourceStatus and metadataFileSize have getters but no
             * setters. They keep their defaults (null, or 0 for the id) unless they are filled
             * some way other than a method call.
             */
            private long resourceId;
            private String resourceName;
            private String resourceStatus;
            /**
             * The file size is kept as a String, and no unit or format is fixed here.
             */
            private String metadataFileSize;

            public long getResourceId() {
                return resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public String getResourceStatus() {
                return resourceStatus;
            }

            public String getMetadataFileSize() {
                return metadataFileSize;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public String getAddressUrl() {
                return addressUrl;
            }

            public void setAddressUrl(String addressUrl) {
                this.addressUrl = addressUrl;
            }

            public String getPreviewAddressUrl() {
                return previewAddressUrl;
            }

            public void setPreviewAddressUrl(String previewAddressUrl) {
                this.previewAddressUrl = previewAddressUrl;
            }
        }
    }
}
