/*
 * Holds one page of followed stores: a data object with a list of entries, each with a follow id,
 * a name, an introduction and a picture address. Unlike the history page it carries no page size,
 * so the caller must tell from the list itself, for example an empty one, when paging ends.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * One page of the stores the account follows.
 */
public class InterestStoreBean extends BaseBean {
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
            /**
             * The only id an entry keeps, and it is a String; no other identifier of the store is
             * stored.
             */
            private String followId;
            private String storeName;
            private String storeIntroduction;
            private String imgUrl;

            public String getFollowId() {
                return followId;
            }

            public void setFollowId(String followId) {
                this.followId = followId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreIntroduction() {
                return storeIntroduction;
            }

            public void setStoreIntroduction(String storeIntroduction) {
                this.storeIntroduction = storeIntroduction;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
