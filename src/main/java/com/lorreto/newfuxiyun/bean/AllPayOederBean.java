/*
 * Holds a response made of a result code, a result message and a list of order records, each
 * carrying prices, buyer fields, status strings and two nested lists of resource entries. The
 * types do nothing beyond storing fields: every getter returns the stored reference and every
 * setter replaces it. A caller that changes a list obtained from getData or from one of the nested
 * list getters therefore changes the bean's own contents. Every field is a reference type, so a
 * newly built instance holds null everywhere until its setters run.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * resultCode and resultMsg are plain Strings that nothing here checks. Success has to be decided
 * by comparing resultCode with the expected text using equals, not ==, because two equal Strings
 * need not be the same object.
 */
public class AllPayOederBean {
    private String resultCode;
    private String resultMsg;
    /**
     * Stays null until setData runs, so code that loops over getData() must guard against null as
     * well as against an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order record. Its numeric fields are boxed, so unboxing a missing value, as in double d
     * = getTotalPrice() when the field is null, throws NullPointerException.
     */
    public static class DataBean {
        private Long orderId;
        private String copyOrderNo;
        private String outTradeNo;
        private Integer tradeProdCount;
        private String copyResource;
        /**
         * totalPrice, amountPrice, rightsPrice and walletPrice are binary floating-point Doubles,
         * so arithmetic on them is not exact: 0.1 + 0.2 evaluates to 0.30000000000000004. Sums
         * shown to users need rounding, for example with String.format("%.2f", x).
         */
        private Double totalPrice;
        private Double amountPrice;
        private Double rightsPrice;
        private String accountId;
        private String author;
        private String authPhone;
        private String copyOrderStatus;
        private String payChannel;
        /**
         * createTime is a Long while payTime and evidenceTime are Strings. Comparing or sorting
         * these times needs one form converted into the other first, and nothing in this class
         * converts them.
         */
        private Long createTime;
        private String orderType;
        private String platformType;
        private String payTime;
        private Double walletPrice;
        private String evidenceTime;
        /**
         * Two separate resource lists are kept and nothing here links them. Filling one leaves the
         * other unchanged, and either can be null on its own.
         */
        private List<ResourceVOSBean> resourceVOS;
        private List<CopyrightOrderResourcesBean> copyrightOrderResources;

        /**
         * Returns the boxed Long, which may be null. Compare two ids with equals, because == on
         * Long compares references and is only reliably true for autoboxed values from -128 to
         * 127.
         */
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

        /**
         * This count is an Integer, whereas the item records in BuyOrderBean hold tradeProdCount
         * as a Double, so logic shared between the two beans must convert one type to the other.
         */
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

        public Double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Double getAmountPrice() {
            return amountPrice;
        }

        public void setAmountPrice(Double amountPrice) {
            this.amountPrice = amountPrice;
        }

        public Double getRightsPrice() {
            return rightsPrice;
        }

        public void setRightsPrice(Double rightsPrice) {
            this.rightsPrice = rightsPrice;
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

        public String getAuthPhone() {
            return authPhone;
        }

        public void setAuthPhone(String authPhone) {
            this.authPhone = authPhone;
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

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public Double getWalletPrice() {
            return walletPrice;
        }

        public void setWalletPrice(Double walletPrice) {
            this.walletPrice = walletPrice;
        }

        public String getEvidenceTime() {
            return evidenceTime;
        }

        public void setEvidenceTime(String evidenceTime) {
            this.evidenceTime = evidenceTime;
        }

        /**
         * Returns the list itself, not a copy, so adding or removing entries through it changes
         * this record.
         */
        public List<ResourceVOSBean> getResourceVOS() {
            return resourceVOS;
        }

        public void setResourceVOS(List<ResourceVOSBean> resourceVOS) {
            this.resourceVOS = resourceVOS;
        }

        public List<CopyrightOrderResourcesBean> getCopyrightOrderResources() {
            return copyrightOrderResources;
        }

        public void setCopyrightOrderResources(List<CopyrightOrderResourcesBean> copyrightOrderResources) {
            this.copyrightOrderResources = copyrightOrderResources;
        }

        public static class ResourceVOSBean {
            private String resourceId;
            private String resourceName;
            private String previewAddressUrl;
            private String resourceType;
            /**
             * A loop that adds up copyPrice over resourceVOS into a double throws
             * NullPointerException on unboxing as soon as one entry has no price set.
             */
            private Double copyPrice;

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getPreviewAddressUrl() {
                return previewAddressUrl;
            }

            public void setPreviewAddressUrl(String previewAddressUrl) {
                this.previewAddressUrl = previewAddressUrl;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public Double getCopyPrice() {
                return copyPrice;
            }

            public void setCopyPrice(Double copyPrice) {
                this.copyPrice = copyPrice;
            }

            private String evidenceTime;

        }

        /**
         * Fuller resource entry that repeats copyOrderNo, accountId, author, authPhone and
         * orderType from the enclosing order record. These copies are separate fields, so setting
         * one does not update the matching field in DataBean.
         */
        public static class CopyrightOrderResourcesBean {
            private String copyId;
            private String copyOrderNo;
            private String resourceId;
            private String resourceName;
            private String previewAddressUrl;
            private String resourceType;
            private Double copyPrice;
            private String collectionType;
            private String describes;
            private String label;
            private String classIfication;
            private String authPhone;
            private String accountId;
            private String author;
            private String copyStatus;
            /**
             * originalConfirmation, stampConfirmation, proxyCode and batchNo are typed Object, so
             * any value can be stored. Callers must test the runtime type with instanceof before
             * casting, since a wrong cast throws ClassCastException.
             */
            private Object originalConfirmation;
            private Object stampConfirmation;
            private Long createTime;
            private String ownershipStatus;
            private Object proxyCode;
            private Object batchNo;
            private String orderType;

            public String getCopyId() {
                return copyId;
            }

            public void setCopyId(String copyId) {
                this.copyId = copyId;
            }

            public String getCopyOrderNo() {
                return copyOrderNo;
            }

            public void setCopyOrderNo(String copyOrderNo) {
                this.copyOrderNo = copyOrderNo;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getPreviewAddressUrl() {
                return previewAddressUrl;
            }

            public void setPreviewAddressUrl(String previewAddressUrl) {
                this.previewAddressUrl = previewAddressUrl;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public Double getCopyPrice() {
                return copyPrice;
            }

            public void setCopyPrice(Double copyPrice) {
                this.copyPrice = copyPrice;
            }

            public String getCollectionType() {
                return collectionType;
            }

            public void setCollectionType(String collectionType) {
                this.collectionType = collectionType;
            }

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * The accessor keeps the field's inner capital I, so JavaBeans introspection derives
             * the property name classIfication from getClassIfication and setClassIfication.
             */
            public String getClassIfication() {
                return classIfication;
            }

            public void setClassIfication(String classIfication) {
                this.classIfication = classIfication;
            }

            public String getAuthPhone() {
                return authPhone;
            }

            public void setAuthPhone(String authPhone) {
                this.authPhone = authPhone;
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

            public String getCopyStatus() {
                return copyStatus;
            }

            public void setCopyStatus(String copyStatus) {
                this.copyStatus = copyStatus;
            }

            public Object getOriginalConfirmation() {
                return originalConfirmation;
            }

            public void setOriginalConfirmation(Object originalConfirmation) {
                this.originalConfirmation = originalConfirmation;
            }

            public Object getStampConfirmation() {
                return stampConfirmation;
            }

            public void setStampConfirmation(Object stampConfirmation) {
                this.stampConfirmation = stampConfirmation;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public String getOwnershipStatus() {
                return ownershipStatus;
            }

            public void setOwnershipStatus(String ownershipStatus) {
                this.ownershipStatus = ownershipStatus;
            }

            public Object getProxyCode() {
                return proxyCode;
            }

            public void setProxyCode(Object proxyCode) {
                this.proxyCode = proxyCode;
            }

            public Object getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(Object batchNo) {
                this.batchNo = batchNo;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }
        }
    }
}
