/*
 * Maps a page of goods orders as orders with nested goods lines, where OrderBean flattens them to
 * one row per line. DataBean holds the page size and the orders. Each order has its code, status
 * text, logistics, creation time and its list of CommodityOrderDetailContentListBean, the line
 * type that OrderBean's rows extend and OrderDetailBean reuses.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of goods orders, each with its goods.
 */
public class OrderV2Bean extends BaseBean {
    /**
     * Null when the reply has no data object, as Gson leaves absent fields unset.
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
         * The page size as the reply gives it, 0 when absent; it is not derived from the length of
         * pageDataList.
         */
        private int pageSize;
        private List<PageDataListBean> pageDataList;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public static class PageDataListBean {
            private String orderCode;
            /**
             * Status as text; Gson turns a JSON number into its text, so 3 reads as "3".
             */
            private String orderStatus;
            private String logistics;
            private long createAt;
            /**
             * Null, not empty, when an order has no such field in the reply.
             */
            private List<CommodityOrderDetailContentListBean> commodityOrderDetailContentList;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getLogistics() {
                return logistics;
            }

            public void setLogistics(String logistics) {
                this.logistics = logistics;
            }

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public List<CommodityOrderDetailContentListBean> getCommodityOrderDetailContentList() {
                return commodityOrderDetailContentList;
            }

            public void setCommodityOrderDetailContentList(List<CommodityOrderDetailContentListBean> commodityOrderDetailContentList) {
                this.commodityOrderDetailContentList = commodityOrderDetailContentList;
            }

            /**
             * A goods line of an order.
             */
            public static class CommodityOrderDetailContentListBean {
                /**
                 * Gson also fills these fields on OrderBean's row subclass, since it reads fields
                 * declared in superclasses.
                 */
                private String commodityName;
                private String commodityCover;
                /**
                 * The quantity is text; a JSON number such as 2 arrives as "2".
                 */
                private String commodityNum;
                private String commoditySpecsName;
                /**
                 * unitPrice is a number while price is text, so a reply of 9.9 fills unitPrice
                 * with 9.9 and price with "9.9". Nothing here relates price to unitPrice times the
                 * quantity.
                 */
                private double unitPrice;
                private String price;

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public String getCommodityCover() {
                    return commodityCover;
                }

                public void setCommodityCover(String commodityCover) {
                    this.commodityCover = commodityCover;
                }

                public String getCommodityNum() {
                    return commodityNum;
                }

                public void setCommodityNum(String commodityNum) {
                    this.commodityNum = commodityNum;
                }

                public String getCommoditySpecsName() {
                    return commoditySpecsName;
                }

                public void setCommoditySpecsName(String commoditySpecsName) {
                    this.commoditySpecsName = commoditySpecsName;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
