/*
 * Holds a result code, a message and one order record made of order-level amounts, timestamps and
 * a list of line items. The class only stores and returns values through getters and setters: it
 * does no checking, parsing, arithmetic or copying. DataBean holds the order and owns the
 * orderItemList, whose elements are OrderItemListBean. Both nested classes are static, so they can
 * be created without an outer SellDetailBean.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import java.util.List;

public class SellDetailBean {

    /**
     * Kept as a String, so callers must compare it with equals rather than ==. It stays null until
     * setResultCode is called.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * Null until setData is called, so a chain such as getData().getOrderItemList() needs a null
     * check first.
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
     * Static nested, so it can be built and filled on its own and then handed to setData.
     */
    public static class DataBean {

        /**
         * Every money field here is a double, so binary rounding can show up in sums. For example,
         * 0.1 + 0.2 gives 0.30000000000000004, so a total built from these fields needs rounding
         * before it is shown.
         */
        private double tradeAmountPrice;
        private String resourceOrderNo;
        private double payChannelMoney;
        private double shopMoney;
        /**
         * The long timestamps default to 0 when never set. This class gives them no unit and no
         * time zone.
         */
        private long createAt;
        private String cancelReason;
        /**
         * Kept as raw text. No parsing and no list of allowed values exists in this class.
         */
        private String resourceOrderStatus;
        private String payChannel;
        private double plantMoney;
        private double totalPrice;
        private long updateAt;
        /**
         * Null until set. The getter hands back this same list, so changes made through the
         * returned list change this bean.
         */
        private List<OrderItemListBean> orderItemList;

        public long getUpdateAt() {
            return updateAt;
        }

        public void setUpdateAt(long updateAt) {
            this.updateAt = updateAt;
        }

        public String getResourceOrderNo() {
            return resourceOrderNo;
        }

        public void setResourceOrderNo(String resourceOrderNo) {
            this.resourceOrderNo = resourceOrderNo;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getTradeAmountPrice() {
            return tradeAmountPrice;
        }

        public void setTradeAmountPrice(double tradeAmountPrice) {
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

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public double getPlantMoney() {
            return plantMoney;
        }

        public void setPlantMoney(double plantMoney) {
            this.plantMoney = plantMoney;
        }

        public double getPayChannelMoney() {
            return payChannelMoney;
        }

        public void setPayChannelMoney(double payChannelMoney) {
            this.payChannelMoney = payChannelMoney;
        }

        public double getShopMoney() {
            return shopMoney;
        }

        public void setShopMoney(double shopMoney) {
            this.shopMoney = shopMoney;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * up here too.
         */
        public void setOrderItemList(List<OrderItemListBean> orderItemList) {
            this.orderItemList = orderItemList;
        }

        /**
         * One element of DataBean's orderItemList. It repeats several names from DataBean
         * (totalPrice, plantMoney, payChannelMoney, shopMoney, resourceOrderNo, createAt), but
         * nothing here sums the items or keeps the two levels consistent.
         */
        public static class OrderItemListBean {

            private String collectionType;
            private String resourceName;
            /**
             * A primitive int, so an unset count reads as 0 rather than null and cannot be told
             * apart from a real zero.
             */
            private int tradeProdCount;
            private String equityType;
            private int empowerLife;
            /**
             * The ids use mixed types: shopId and itemId are Strings, while subOrderId, tradeId
             * and resourceId are longs. Matching one kind against another needs an explicit
             * conversion.
             */
            private String shopId;
            private long subOrderId;
            private String resourceType;
            private String classIfication;
            private String describes;
            /**
             * Stored as plain text with no format check, so it may be null or empty when read.
             */
            private String previewAddressUrl;
            private String label;
            private String feeType;
            private String copyrightNo;
            private String dealType;
            private String shopName;
            private double totalPrice;
            private double resourcePrice;
            /**
             * A String, not a boolean. The class defines no accepted values, so readers must
             * handle null and unexpected text.
             */
            private String isDown;
            private long tradeId;
            private String resourceOrderNo;
            private long resourceId;
            private long createAt;
            private String itemId;
            private String entrustType;
            private double tradePrice;
            private double plantMoney;
            private double payChannelMoney;
            private double shopMoney;

            /**
             * The money accessors below return the stored doubles as they are, and an unset value
             * comes back as 0.0.
             */
            public String getEntrustType() {
                return entrustType;
            }

            public void setEntrustType(String entrustType) {
                this.entrustType = entrustType;
            }

            public double getTradePrice() {
                return tradePrice;
            }

            public void setTradePrice(double tradePrice) {
                this.tradePrice = tradePrice;
            }

            public double getPlantMoney() {
                return plantMoney;
            }

            public void setPlantMoney(double plantMoney) {
                this.plantMoney = plantMoney;
            }

            public double getPayChannelMoney() {
                return payChannelMoney;
            }

            public void setPayChannelMoney(double payChannelMoney) {
                this.payChannelMoney = payChannelMoney;
            }

            public double getShopMoney() {
                return shopMoney;
            }

            public void setShopMoney(double shopMoney) {
                this.shopMoney = shopMoney;
            }

            public String getCollectionType() {
                return collectionType;
            }

            public void setCollectionType(String collectionType) {
                this.collectionType = collectionType;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public int getTradeProdCount() {
                return tradeProdCount;
            }

            public void setTradeProdCount(int tradeProdCount) {
                this.tradeProdCount = tradeProdCount;
            }

            public String getEquityType() {
                return equityType;
            }

            public void setEquityType(String equityType) {
                this.equityType = equityType;
            }

            public int getEmpowerLife() {
                return empowerLife;
            }

            public void setEmpowerLife(int empowerLife) {
                this.empowerLife = empowerLife;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public long getSubOrderId() {
                return subOrderId;
            }

            public void setSubOrderId(long subOrderId) {
                this.subOrderId = subOrderId;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            /**
             * The accessor name keeps the field's odd capitalisation. Under JavaBeans rules the
             * property name comes from the getter and setter names, so renaming only one side
             * would split the property.
             */
            public String getClassIfication() {
                return classIfication;
            }

            public void setClassIfication(String classIfication) {
                this.classIfication = classIfication;
            }

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public String getPreviewAddressUrl() {
                return previewAddressUrl;
            }

            public void setPreviewAddressUrl(String previewAddressUrl) {
                this.previewAddressUrl = previewAddressUrl;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getFeeType() {
                return feeType;
            }

            public void setFeeType(String feeType) {
                this.feeType = feeType;
            }

            public String getCopyrightNo() {
                return copyrightNo;
            }

            public void setCopyrightNo(String copyrightNo) {
                this.copyrightNo = copyrightNo;
            }

            public String getDealType() {
                return dealType;
            }

            public void setDealType(String dealType) {
                this.dealType = dealType;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public double getResourcePrice() {
                return resourcePrice;
            }

            public void setResourcePrice(double resourcePrice) {
                this.resourcePrice = resourcePrice;
            }

            public String getIsDown() {
                return isDown;
            }

            public void setIsDown(String isDown) {
                this.isDown = isDown;
            }

            /**
             * The long ids default to 0 when never set, so 0 cannot be told apart from a missing
             * id.
             */
            public long getTradeId() {
                return tradeId;
            }

            public void setTradeId(long tradeId) {
                this.tradeId = tradeId;
            }

            public String getResourceOrderNo() {
                return resourceOrderNo;
            }

            public void setResourceOrderNo(String resourceOrderNo) {
                this.resourceOrderNo = resourceOrderNo;
            }

            public long getResourceId() {
                return resourceId;
            }

            public void setResourceId(long resourceId) {
                this.resourceId = resourceId;
            }

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            /**
             * itemId is a String, unlike the long subOrderId and tradeId in the same item.
             */
            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    }
}
