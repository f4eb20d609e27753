/*
 * Holds a paged response: a result code, a result message and one data object carrying paging
 * counters and a list of trade records. Each trade record holds its own list of item records with
 * prices, split amounts and descriptive type strings. The classes only store and return values and
 * nothing computes paging or totals. Any relation between pageIndex, pageSize and the list length,
 * or between a trade's totalPrice and its items' prices, is whatever the filler supplied. Every
 * field is a reference type, so unset fields read as null.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

public class BuyOrderBean {

    private String resultCode;
    private String resultMsg;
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
     * Paging values are boxed Integers, so reading getPageIndex() into an int when the field is
     * null throws NullPointerException. Null checks come before offset arithmetic. With pageIndex
     * 2 and pageSize 10, pageIndex * pageSize gives 20 if pages count from 0, while (pageIndex -
     * 1) * pageSize gives 10 if they count from 1; nothing here fixes which.
     */
    public static class DataBean {
        private Integer pageRows;
        private Integer pageIndex;
        /**
         * pageOrder is free text, and this class applies no ordering to pageDataList.
         */
        private String pageOrder;
        private Integer pageDataSize;
        private Integer pageSize;
        /**
         * pageDataList is returned without copying, so a caller that appends to it while paging
         * changes this object's list.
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
         * One trade record. tradeId is a String here but a Long in ResourceOrderItemsBean.
         * Matching an item to its trade needs a conversion such as
         * String.valueOf(item.getTradeId()) before equals, because String.equals given a Long
         * always returns false.
         */
        public static class PageDataListBean {
            private String tradeId;
            private String resourceOrderNo;
            private String resourceOrderStatus;
            /**
             * totalPrice and tradeAmountPrice are independent Doubles that nothing ties to the
             * item prices. Any sum built from item values carries binary rounding; for example,
             * 1.1 + 2.2 evaluates to 3.3000000000000003.
             */
            private Double totalPrice;
            private Double tradeAmountPrice;
            /**
             * createAt is a Long, the same type as the item-level createAt, so the two can be
             * compared directly with compareTo once both are non-null.
             */
            private Long createAt;
            private List<ResourceOrderItemsBean> resourceOrderItems;

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }

            public String getResourceOrderNo() {
                return resourceOrderNo;
            }

            public void setResourceOrderNo(String resourceOrderNo) {
                this.resourceOrderNo = resourceOrderNo;
            }

            public String getResourceOrderStatus() {
                return resourceOrderStatus;
            }

            public void setResourceOrderStatus(String resourceOrderStatus) {
                this.resourceOrderStatus = resourceOrderStatus;
            }

            public Double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(Double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public Double getTradeAmountPrice() {
                return tradeAmountPrice;
            }

            public void setTradeAmountPrice(Double tradeAmountPrice) {
                this.tradeAmountPrice = tradeAmountPrice;
            }

            public Long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(Long createAt) {
                this.createAt = createAt;
            }

            public List<ResourceOrderItemsBean> getResourceOrderItems() {
                return resourceOrderItems;
            }

            public void setResourceOrderItems(List<ResourceOrderItemsBean> resourceOrderItems) {
                this.resourceOrderItems = resourceOrderItems;
            }

            /**
             * Item record. resourceId is a Long here, while the resource beans in AllPayOederBean
             * hold resourceId as a String. Joining the two needs String.valueOf or Long.parseLong,
             * and parseLong throws NumberFormatException on non-numeric text.
             */
            public static class ResourceOrderItemsBean {
                private String itemId;
                private Long tradeId;
                private Long subOrderId;
                private String resourceOrderNo;
                private Long resourceId;
                private String resourceName;
                /**
                 * tradeProdCount is a Double rather than an integer type, so products such as
                 * resourcePrice * tradeProdCount are inexact; a price of 0.1 times a count of 3.0
                 * gives 0.30000000000000004 and needs rounding before display.
                 */
                private Double tradeProdCount;
                private Double resourcePrice;
                private Double totalPrice;
                private Double tradePrice;
                /**
                 * plantMoney, payChannelMoney and shopMoney are stored separately, and no code
                 * here enforces any relation between them and tradePrice or totalPrice. With
                 * Double values, an exact equality test on a sum of parts can fail even when the
                 * parts match to the cent, so such checks need a tolerance.
                 */
                private Double plantMoney;
                private Double payChannelMoney;
                private Double shopMoney;
                private String previewAddressUrl;
                private String resourceType;
                private String collectionType;
                private String describes;
                private String label;
                private String classIfication;
                /**
                 * feeType, dealType, entrustType and equityType are free Strings with no enum
                 * behind them. A misspelled value is stored exactly as given, and tests on these
                 * fields are text comparisons with equals.
                 */
                private String feeType;
                private String dealType;
                private String entrustType;
                private String equityType;
                /**
                 * Boxed, so null when absent; unboxing it in arithmetic throws
                 * NullPointerException.
                 */
                private Integer empowerLife;
                private String shopId;
                private String authPhone;
                private String shopName;
                /**
                 * isDown is a String, not a boolean. Boolean.parseBoolean treats any text other
                 * than a case-insensitive "true" as false, so a test should compare with the exact
                 * expected text.
                 */
                private String isDown;
                private Long createAt;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public Long getTradeId() {
                    return tradeId;
                }

                public void setTradeId(Long tradeId) {
                    this.tradeId = tradeId;
                }

                public Long getSubOrderId() {
                    return subOrderId;
                }

                public void setSubOrderId(Long subOrderId) {
                    this.subOrderId = subOrderId;
                }

                public String getResourceOrderNo() {
                    return resourceOrderNo;
                }

                public void setResourceOrderNo(String resourceOrderNo) {
                    this.resourceOrderNo = resourceOrderNo;
                }

                public Long getResourceId() {
                    return resourceId;
                }

                public void setResourceId(Long resourceId) {
                    this.resourceId = resourceId;
                }

                public String getResourceName() {
                    return resourceName;
                }

                public void setResourceName(String resourceName) {
                    this.resourceName = resourceName;
                }

                public Double getTradeProdCount() {
                    return tradeProdCount;
                }

                public void setTradeProdCount(Double tradeProdCount) {
                    this.tradeProdCount = tradeProdCount;
                }

                public Double getResourcePrice() {
                    return resourcePrice;
                }

                public void setResourcePrice(Double resourcePrice) {
                    this.resourcePrice = resourcePrice;
                }

                public Double getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(Double totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public Double getTradePrice() {
                    return tradePrice;
                }

                public void setTradePrice(Double tradePrice) {
                    this.tradePrice = tradePrice;
                }

                public Double getPlantMoney() {
                    return plantMoney;
                }

                public void setPlantMoney(Double plantMoney) {
                    this.plantMoney = plantMoney;
                }

                public Double getPayChannelMoney() {
                    return payChannelMoney;
                }

                public void setPayChannelMoney(Double payChannelMoney) {
                    this.payChannelMoney = payChannelMoney;
                }

                public Double getShopMoney() {
                    return shopMoney;
                }

                public void setShopMoney(Double shopMoney) {
                    this.shopMoney = shopMoney;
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

                public String getClassIfication() {
                    return classIfication;
                }

                public void setClassIfication(String classIfication) {
                    this.classIfication = classIfication;
                }

                public String getFeeType() {
                    return feeType;
                }

                public void setFeeType(String feeType) {
                    this.feeType = feeType;
                }

                public String getDealType() {
                    return dealType;
                }

                public void setDealType(String dealType) {
                    this.dealType = dealType;
                }

                public String getEntrustType() {
                    return entrustType;
                }

                public void setEntrustType(String entrustType) {
                    this.entrustType = entrustType;
                }

                public String getEquityType() {
                    return equityType;
                }

                public void setEquityType(String equityType) {
                    this.equityType = equityType;
                }

                public Integer getEmpowerLife() {
                    return empowerLife;
                }

                public void setEmpowerLife(Integer empowerLife) {
                    this.empowerLife = empowerLife;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getAuthPhone() {
                    return authPhone;
                }

                public void setAuthPhone(String authPhone) {
                    this.authPhone = authPhone;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getIsDown() {
                    return isDown;
                }

                public void setIsDown(String isDown) {
                    this.isDown = isDown;
                }

                public Long getCreateAt() {
                    return createAt;
                }

                public void setCreateAt(Long createAt) {
                    this.createAt = createAt;
                }
            }
        }
    }
}
