/*
 * Holds one page of a category's goods: the outer bean carries a DataBean whose only content is
 * the list of PageDataListBean items. Each class only stores and returns what is set on it, so an
 * unset list reads back as null and an unset price as 0.0.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of the goods of a category.
 */
public class ShopSortCotentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reaching an item takes getData().getPageDataList(), one level less than the home answer, and
     * either step may be null.
     */
    public static class DataBean {
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * Has the same id, name, cover and price fields as the home page's goods item but no tag,
         * and it is a separate type, so items of the two pages can't be mixed in one typed list
         * without converting them.
         */
        public static class PageDataListBean {
            private String commodityId;
            private String commodityName;
            private String cover;
            private double price;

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
        }
    }
}
