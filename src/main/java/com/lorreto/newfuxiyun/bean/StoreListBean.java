package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of stores.
 */
public class StoreListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public static class PageDataListBean {
            private String shopName;
            private String cover;
            private String spArea;
            private String propertyCount;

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
        }
    }
}
