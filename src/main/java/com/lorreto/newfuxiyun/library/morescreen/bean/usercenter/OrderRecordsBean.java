/*
 * Holds one page of orders as data: a list of PageDataListBean entries and pageSize, in the same
 * shape as ColumnContentList but with its own item fields.
 */
package com.lorreto.newfuxiyun.library.morescreen.bean.usercenter;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * One page of the VIP orders of the account.
 */
public class OrderRecordsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PageDataListBean> pageDataList;
        /**
         * A primitive int that reads 0 when never set, and it is kept apart from the list's actual
         * size.
         */
        private int pageSize;

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * "1" monthly, else yearly.
         */
        public static class PageDataListBean {
            /**
             * The "1"/else rule in the comment above applies to this string. Comparing with
             * "1".equals(vvip) makes a null vvip fall to the else case instead of throwing.
             */
            private String vvip;
            /**
             * Text here, unlike the double price in ColumnContentList.
             */
            private String price;
            /**
             * A boxed Integer, so it is null when never set; unboxing it into an int then throws
             * NullPointerException.
             */
            private Integer payTime;

            public String getVvip() {
                return vvip;
            }

            public void setVvip(String vvip) {
                this.vvip = vvip;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public Integer getPayTime() {
                return payTime;
            }

            public void setPayTime(Integer payTime) {
                this.payTime = payTime;
            }
        }
    }
}
