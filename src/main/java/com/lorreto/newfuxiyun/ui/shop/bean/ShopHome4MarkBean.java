/*
 * Holds the shop home answer as nested plain objects: the outer bean carries one DataBean, which
 * groups banner covers, category entries and a CommodityHomeListBean wrapping one page of goods.
 * Every class here only stores and returns what is set on it, with no checks, defaults or copies,
 * so a list that was never set reads back as null and a price that was never set reads back as
 * 0.0. The category type ClassificationListBean is also the element type of ShopSortBean's list,
 * so a change to its fields changes both.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The shop home page: banners, categories and a page of goods.
 */
public class ShopHome4MarkBean extends BaseBean {
    /**
     * Null until setData is called; nothing here creates it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three home sections side by side; none depends on another, so any of them may be
     * null while the others are set.
     */
    public static class DataBean {
        private List<BannerListBean> bannerList;
        private List<ClassificationListBean> classificationList;
        private CommodityHomeListBean commodityHomeList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<ClassificationListBean> getClassificationList() {
            return classificationList;
        }

        public void setClassificationList(List<ClassificationListBean> classificationList) {
            this.classificationList = classificationList;
        }

        public CommodityHomeListBean getCommodityHomeList() {
            return commodityHomeList;
        }

        public void setCommodityHomeList(CommodityHomeListBean commodityHomeList) {
            this.commodityHomeList = commodityHomeList;
        }

        /**
         * A banner holds only its cover, so nothing here ties a banner to a category or a goods
         * item.
         */
        public static class BannerListBean {
            private String cover;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }

        /**
         * Shared by the home answer and ShopSortBean; classificationId is kept as a String, so ids
         * are compared as text, not as numbers.
         */
        public static class ClassificationListBean {
            private String classificationId;
            private String classificationName;
            private String cover;

            public String getClassificationId() {
                return classificationId;
            }

            public void setClassificationId(String classificationId) {
                this.classificationId = classificationId;
            }

            public String getClassificationName() {
                return classificationName;
            }

            public void setClassificationName(String classificationName) {
                this.classificationName = classificationName;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }

        /**
         * Wraps the goods list in its own object, so reaching an item takes
         * getData().getCommodityHomeList().getPageDataList(), and each step may be null.
         */
        public static class CommodityHomeListBean {
            private List<PageDataListBean> pageDataList;

            public List<PageDataListBean> getPageDataList() {
                return pageDataList;
            }

            public void setPageDataList(List<PageDataListBean> pageDataList) {
                this.pageDataList = pageDataList;
            }

            /**
             * A goods item of the home page; it has a tag that the category page's
             * PageDataListBean in ShopSortCotentBean lacks, and the two types are separate, so one
             * can't be passed where the other is expected.
             */
            public static class PageDataListBean {
                private String commodityId;
                private String commodityName;
                private String cover;
                /**
                 * Kept as a double, so a value such as 0.1 is held only approximately; any
                 * rounding for display happens outside this class.
                 */
                private double price;
                private String tag;

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }
        }
    }
}
