/*
 * Gson target for an order-detail reply. A result code and a message wrap one order, which groups
 * its items by shop, with each shop holding a list of item records. Nothing here computes
 * anything: each getter returns what Gson or a setter stored last, and each setter overwrites it.
 * Gson matches JSON keys to field names exactly. Absent keys leave strings and lists null and
 * numbers zero.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import java.util.List;

public class DataOrderDetailBean {

    /**
     * resultCode is text, so a success check must compare with equals rather than ==, because Gson
     * builds a new String for each parse.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * This is null when the reply lacks a data key.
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
     * The order-level values are all Strings, including prices and times. Gson stores a JSON
     * number here as its literal text (12.5 becomes "12.5"), so any arithmetic needs an explicit
     * parse first.
     */
    public static class DataBean {
        private String resourceOrderNo;
        /**
         * totalPrice is a String here, but the item-level totalPrice is a double, so the two
         * same-named getters return different types.
         */
        private String totalPrice;
        private String tradeAmountPrice;
        private String payChannel;
        private String resourceOrderStatus;
        /**
         * createAt is a String at order level but a long on each item, so comparing the two needs
         * a conversion.
         */
        private String createAt;
        private String updateAt;
        private String cancelReason;
        /**
         * This may be null or empty, and so may each shop's item list. Loops over shops and their
         * items need both checks.
         */
        private List<ResourceByShopListBean> resourceByShopList;

        public String getResourceOrderNo() {
            return resourceOrderNo;
        }

        public void setResourceOrderNo(String resourceOrderNo) {
            this.resourceOrderNo = resourceOrderNo;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTradeAmountPrice() {
            return tradeAmountPrice;
        }

        public void setTradeAmountPrice(String tradeAmountPrice) {
            this.tradeAmountPrice = tradeAmountPrice;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getResourceOrderStatus() {
            return resourceOrderStatus;
        }

        public void setResourceOrderStatus(String resourceOrderStatus) {
            this.resourceOrderStatus = resourceOrderStatus;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public List<ResourceByShopListBean> getResourceByShopList() {
            return resourceByShopList;
        }

        public void setResourceByShopList(List<ResourceByShopListBean> resourceByShopList) {
            this.resourceByShopList = resourceByShopList;
        }

        /**
         * One shop's part of the order: its id and name plus the items bought from it. shopId is a
         * String both here and on each item, so matching items to shops is a string equality test.
         */
        public static class ResourceByShopListBean {
            private String shopId;
            private String storeName;
            private List<OrderItemListBean> orderItemList;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                this.orderItemList = orderItemList;
            }

            /**
             * One line item. Identifiers are longs and money values are doubles, so summing
             * doubles directly can show binary rounding; for example, 0.1 + 0.2 gives
             * 0.30000000000000004. Text fields keep the exact JSON text.
             */
            public static class OrderItemListBean {
                private String itemId;
                /**
                 * tradeId, subOrderId and resourceId are longs. A JSON string containing
                 * non-digits for any of them makes Gson throw, and the whole reply then fails to
                 * parse.
                 */
                private long tradeId;
                private long subOrderId;
                /**
                 * The item repeats the order-level resourceOrderNo; nothing here checks that the
                 * two values agree.
                 */
                private String resourceOrderNo;
                private long resourceId;
                private String resourceName;
                /**
                 * tradeProdCount is an int. A JSON value with a fractional part, such as 2.5,
                 * makes Gson throw rather than truncate.
                 */
                private int tradeProdCount;
                /**
                 * Several money amounts are kept per item without being related to one another.
                 * Nothing checks that totalPrice equals resourcePrice times tradeProdCount, or
                 * that plantMoney, payChannelMoney and shopMoney add up to any total.
                 */
                private double resourcePrice;
                private double totalPrice;
                private double tradePrice;
                private double plantMoney;
                private double payChannelMoney;
                private double shopMoney;
                /**
                 * Stored as plain text, with no format check.
                 */
                private String previewAddressUrl;
                /**
                 * The fields from resourceType to isDown are all Strings except empowerLife. Their
                 * allowed values are whatever the server sends, so tests on them must match the
                 * exact text.
                 */
                private String resourceType;
                private String collectionType;
                private String describes;
                private String label;
                /**
                 * The field name keeps its capital I, and that spelling is the JSON key Gson
                 * reads. Changing the spelling in Java would stop the key from mapping.
                 */
                private String classIfication;
                private String feeType;
                private String dealType;
                private String entrustType;
                private String equityType;
                /**
                 * No unit is stated. A zero means either the server sent 0 or the key was absent;
                 * the two cases look the same.
                 */
                private int empowerLife;
                private String shopId;
                private String shopName;
                private String copyrightNo;
                /**
                 * isDown is a String, not a boolean. A JSON true or false is stored as "true" or
                 * "false", so tests must compare strings.
                 */
                private String isDown;
                /**
                 * createAt is a long here, so a quoted date string in place of a number fails the
                 * parse. The order-level String field would accept the same value.
                 */
                private long createAt;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public long getTradeId() {
                    return tradeId;
                }

                public void setTradeId(long tradeId) {
                    this.tradeId = tradeId;
                }

                public long getSubOrderId() {
                    return subOrderId;
                }

                public void setSubOrderId(long subOrderId) {
                    this.subOrderId = subOrderId;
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

                public double getResourcePrice() {
                    return resourcePrice;
                }

                public void setResourcePrice(double resourcePrice) {
                    this.resourcePrice = resourcePrice;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(double totalPrice) {
                    this.totalPrice = totalPrice;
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

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getCopyrightNo() {
                    return copyrightNo;
                }

                public void setCopyrightNo(String copyrightNo) {
                    this.copyrightNo = copyrightNo;
                }

                public String getIsDown() {
                    return isDown;
                }

                public void setIsDown(String isDown) {
                    this.isDown = isDown;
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
}
