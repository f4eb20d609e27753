/*
 * Models a result wrapper with a code, a message and a data part, where the data part holds one
 * order's header values and a list of its item rows. All three levels are mutable holders with
 * plain getters and setters and no logic. Nothing here computes totals, checks that item values
 * add up to the order's, or keeps the header and item order numbers in step. Numbers use boxed
 * Integer, Long and Double, so any of them is null when unset, and unboxing such a null into a
 * primitive throws NullPointerException.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

public class OrderDetailsBean {

    /**
     * resultCode is a String, so a check against an expected code needs equals; calling equals on
     * the expected constant rather than on this value avoids a NullPointerException when the code
     * is null.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * data is null until set, so callers must check getData() before reading order fields.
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
     * Static nested, so an instance is built with new OrderDetailsBean.DataBean() and holds no
     * link to an enclosing OrderDetailsBean.
     */
    public static class DataBean {

        private String resourceOrderNo;
        /**
         * totalPrice and tradeAmountPrice are Integer while the three money fields below are
         * Double, so arithmetic that mixes them widens to double: 100 plus 0.5 gives 100.5.
         */
        private Integer totalPrice;
        private Integer tradeAmountPrice;
        private String resourceOrderStatus;
        private String payChannel;
        /**
         * createAt is a Long here, not a String as in OpusPerfectInfoBean; it is null until set,
         * so unboxing it into a long throws.
         */
        private Long createAt;
        private Double plantMoney;
        private Double payChannelMoney;
        private Double shopMoney;
        /**
         * Stays null until set, which differs from an empty list; the getter hands out this same
         * list object, so changes made through it change this order.
         */
        private List<OrderItemListBean> orderItemList;

        public String getResourceOrderNo() {
            return resourceOrderNo;
        }

        public void setResourceOrderNo(String resourceOrderNo) {
            this.resourceOrderNo = resourceOrderNo;
        }

        /**
         * Returns null when no total was set, and int t = data.getTotalPrice() then throws
         * NullPointerException, so compare with null first.
         */
        public Integer getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Integer totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Integer getTradeAmountPrice() {
            return tradeAmountPrice;
        }

        public void setTradeAmountPrice(Integer tradeAmountPrice) {
            this.tradeAmountPrice = tradeAmountPrice;
        }

        public String getResourceOrderStatus() {
            return resourceOrderStatus;
        }

        public void setResourceOrderStatus(String resourceOrderStatus) {
            this.resourceOrderStatus = resourceOrderStatus;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public Long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(Long createAt) {
            this.createAt = createAt;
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

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public void setOrderItemList(List<OrderItemListBean> orderItemList) {
            this.orderItemList = orderItemList;
        }

        /**
         * One item row. Several names repeat the header's (resourceOrderNo, totalPrice,
         * plantMoney, shopMoney, payChannelMoney, createAt), but each item keeps its own values
         * and nothing links them to the DataBean fields.
         */
        public static class OrderItemListBean {

            private String itemId;
            private String authPhone;
            private String collectionType;
            /**
             * resourceId, subOrderId and tradeId are Long, and == on two boxed Long values tests
             * identity, so compare them with equals.
             */
            private Long resourceId;
            private String resourceOrderNo;
            private String resourceType;
            private Long subOrderId;
            private Integer totalPrice;
            private Long tradeId;
            private Integer tradePrice;
            /**
             * tradeProdCount is an Integer and may be null; nothing here multiplies it by a price,
             * so an item's totalPrice is taken as given.
             */
            private Integer tradeProdCount;
            private String resourceName;
            private Integer resourcePrice;
            private Double plantMoney;
            private Double shopMoney;
            private Double payChannelMoney;
            private String previewAddressUrl;
            private String describes;
            private String entrustType;
            private String equityType;
            /**
             * empowerLife is an Integer with no unit or range set here.
             */
            private Integer empowerLife;
            private String feeType;
            private String label;
            /**
             * Named classIfication with that capital I, and the getter and setter follow the same
             * spelling.
             */
            private String classIfication;
            private String shopId;
            private String dealType;
            private String shopName;
            /**
             * isDown is text rather than a boolean, so a check on it compares strings with equals.
             */
            private String isDown;
            private Long createAt;

            public String getItemId() {
                return itemId;
            }

            /**
             * Setters store the argument without checks, so null or empty item ids pass through.
             */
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

            public Integer getTradeProdCount() {
                return tradeProdCount;
            }

            public void setTradeProdCount(Integer tradeProdCount) {
                this.tradeProdCount = tradeProdCount;
            }

            public Integer getResourcePrice() {
                return resourcePrice;
            }

            public void setResourcePrice(Integer resourcePrice) {
                this.resourcePrice = resourcePrice;
            }

            public Integer getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(Integer totalPrice) {
                this.totalPrice = totalPrice;
            }

            public Integer getTradePrice() {
                return tradePrice;
            }

            public void setTradePrice(Integer tradePrice) {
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

            /**
             * previewAddressUrl is kept as plain text; nothing here checks that it is a URL.
             */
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



            /**
             * describes is free text with no length limit here.
             */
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

            /**
             * Returns the stored text as is; null means it was never set.
             */
            public String getIsDown() {
                return isDown;
            }

            public void setIsDown(String isDown) {
                this.isDown = isDown;
            }

            /**
             * Item-level createAt is separate from the order's createAt, so the two may differ or
             * either may be null.
             */
            public Long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(Long createAt) {
                this.createAt = createAt;
            }
        }
    }
}
