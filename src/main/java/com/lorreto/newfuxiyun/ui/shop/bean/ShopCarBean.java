/*
 * Maps one page of the user's cart. DataBean holds the page's rows. Each row ties a cart entry id
 * to a goods id and carries the name, image, chosen specifications, price, freight and quantity.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of the goods cart.
 */
public class ShopCarBean extends BaseBean {
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no rows field.
         */
        private List<PageDataListBean> pageDataList;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public static class PageDataListBean {
            /**
             * cartId names the cart row and commodityId the goods in it; they are separate fields
             * and need not match.
             */
            private String cartId;
            private String commodityId;
            private String commodityName;
            private String commodityImage;
            /**
             * The chosen specifications come as two single strings, ids and their texts, not as
             * lists; their inner format is whatever the reply sends.
             */
            private String specsIds;
            private String specsContents;
            /**
             * price and freight are doubles and num is an int, each 0 when absent. The bean
             * computes no totals, so a row with price 9.5 and num 2 still holds 9.5, not 19.0.
             */
            private double price;
            private double freight;
            private int num;

            public String getCartId() {
                return cartId;
            }

            public void setCartId(String cartId) {
                this.cartId = cartId;
            }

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

            public String getCommodityImage() {
                return commodityImage;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public String getSpecsIds() {
                return specsIds;
            }

            public void setSpecsIds(String specsIds) {
                this.specsIds = specsIds;
            }

            public String getSpecsContents() {
                return specsContents;
            }

            public void setSpecsContents(String specsContents) {
                this.specsContents = specsContents;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getFreight() {
                return freight;
            }

            public void setFreight(double freight) {
                this.freight = freight;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
