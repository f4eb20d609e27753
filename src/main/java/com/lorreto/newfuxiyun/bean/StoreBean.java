/*
 * Describes one store and its properties. BaseBean wraps a DataBean with the store's name, cover,
 * area and a count, plus a list of PropertyListBean entries, each with an id, a name and a URL
 * string. The beans only store values, so callers read getData() and then the list, checking each
 * for null.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * A store with its properties.
 */
public class StoreBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String shopName;
        private String cover;
        private String spArea;
        /**
         * propertyCount is a String kept apart from propertyList. Nothing keeps it equal to the
         * list's size, so count the list to know how many entries are actually present.
         */
        private String propertyCount;
        private List<PropertyListBean> propertyList;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSpArea() {
            return spArea;
        }

        public void setSpArea(String spArea) {
            this.spArea = spArea;
        }

        public String getPropertyCount() {
            return propertyCount;
        }

        public void setPropertyCount(String propertyCount) {
            this.propertyCount = propertyCount;
        }

        public List<PropertyListBean> getPropertyList() {
            return propertyList;
        }

        public void setPropertyList(List<PropertyListBean> propertyList) {
            this.propertyList = propertyList;
        }

        public static class PropertyListBean {
            /**
             * propertyId is a String, so ids must be compared with equals and keep any leading
             * zeros.
             */
            private String propertyId;
            private String propertyName;
            /**
             * Stored as given, with no check of its format.
             */
            private String resourceFaceUrl;

            public String getPropertyId() {
                return propertyId;
            }

            public void setPropertyId(String propertyId) {
                this.propertyId = propertyId;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }

            public String getResourceFaceUrl() {
                return resourceFaceUrl;
            }

            public void setResourceFaceUrl(String resourceFaceUrl) {
                this.resourceFaceUrl = resourceFaceUrl;
            }
        }
    }
}
