/*
 * Models a result wrapper with a code, a message and a data part, where the data part holds paging
 * values and one page of order rows. Each level is a plain mutable holder with getters and setters
 * and no logic. Nothing here derives pageDataSize from the list, checks pageIndex against any
 * bound, or reads the paging numbers at all. Boxed Integer, Long and Double fields stay null until
 * set, and unboxing a null one into a primitive throws NullPointerException.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

public class OrderPayStatusBean {

    private String resultCode;
    private String resultMsg;
    /**
     * data starts null, so read getData() once and test it before reaching the page fields.
     */
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it is built without an OrderPayStatusBean instance.
     */
    public static class DataBean {

        /**
         * pageRows, pageIndex, pageDataSize and pageSize are separate values set from outside;
         * none is computed from another, so they can disagree with pageDataList.size().
         */
        private Integer pageRows;
        private Integer pageIndex;
        /**
         * pageOrder is free text, and no sort is applied to pageDataList here.
         */
        private String pageOrder;
        private Integer pageDataSize;
        private Integer pageSize;
        /**
         * May be null when unset, which differs from an empty page; the getter returns this same
         * list, not a copy.
         */
        private List<PageDataListBean> pageDataList;

        public Integer getPageRows() {
            return pageRows;
        }

        public void setPageRows(Integer pageRows) {
            this.pageRows = pageRows;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getPageOrder() {
            return pageOrder;
        }

        public void setPageOrder(String pageOrder) {
            this.pageOrder = pageOrder;
        }

        public Integer getPageDataSize() {
            return pageDataSize;
        }

        public void setPageDataSize(Integer pageDataSize) {
            this.pageDataSize = pageDataSize;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public List<PageDataListBean> getPageDataList() {
            return pageDataList;
        }

        public void setPageDataList(List<PageDataListBean> pageDataList) {
            this.pageDataList = pageDataList;
        }

        /**
         * One order row in the page; it holds no reference back to the DataBean that lists it.
         */
        public static class PageDataListBean {

            /**
             * orderId is a Long, so compare two ids with equals, since == on boxed Long values
             * tests identity.
             */
            private Long orderId;
            private String copyOrderNo;
            private String outTradeNo;
            private String copyResource;
            private String author;
            /**
             * totalPrice is an Integer but amountPrice a Double, so adding them yields a double:
             * 10 plus 9.5 gives 19.5.
             */
            private Integer totalPrice;
            private Double amountPrice;
            private String accountId;
            /**
             * copyOrderStatus is held as a String, so status checks compare text with equals.
             */
            private String copyOrderStatus;
            private String payChannel;
            /**
             * createTime is a Long here, unlike the createAt name used in OrderDetailsBean.
             */
            private Long createTime;
            private Integer tradeProdCount;

            public Long getOrderId() {
                return orderId;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public String getCopyOrderNo() {
                return copyOrderNo;
            }

            public void setCopyOrderNo(String copyOrderNo) {
                this.copyOrderNo = copyOrderNo;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public Integer getTradeProdCount() {
                return tradeProdCount;
            }

            public void setTradeProdCount(Integer tradeProdCount) {
                this.tradeProdCount = tradeProdCount;
            }

            public String getCopyResource() {
                return copyResource;
            }

            public void setCopyResource(String copyResource) {
                this.copyResource = copyResource;
            }

            public Integer getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(Integer totalPrice) {
                this.totalPrice = totalPrice;
            }

            public Double getAmountPrice() {
                return amountPrice;
            }

            public void setAmountPrice(Double amountPrice) {
                this.amountPrice = amountPrice;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getCopyOrderStatus() {
                return copyOrderStatus;
            }

            public void setCopyOrderStatus(String copyOrderStatus) {
                this.copyOrderStatus = copyOrderStatus;
            }

            public String getPayChannel() {
                return payChannel;
            }

            public void setPayChannel(String payChannel) {
                this.payChannel = payChannel;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
