/*
 * Holds a Gson-parsed page of orders as one row per goods line. Each row inherits the goods fields
 * of OrderV2Bean's line type and adds its order's status, logistics and creation time.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of goods orders.
 */
public class OrderBean extends BaseBean {
    /**
     * Null when the reply has no data object; pageDataList is likewise null when absent.
     */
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

        /**
         * An ordered goods line with the state of its order.
         */
        public static class PageDataListBean extends OrderV2Bean.DataBean.PageDataListBean.CommodityOrderDetailContentListBean {
            /**
             * Kept as text here, while OrderDetailBean reads the order status as an int.
             */
            private String orderStatus;
            private String logistics;
            /**
             * Stays 0 when the reply leaves it out.
             */
            private long createAt;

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
        }
    }
}
