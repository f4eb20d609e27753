/*
 * Models the cart as a list of shops, each holding its goods, with a selection flag on each shop
 * (checkShop) and on each item (checkGoods). Unlike the other beans here, it does not extend
 * BaseBean. Each setter changes only its own field, so setting checkShop does not touch the items'
 * checkGoods, nor the reverse. Code that keeps a shop's flag in step with its items must update
 * both itself.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The shopping cart: its goods grouped by shop.
 */
public class ShopCartsListBean {
    private List<OrderDataBean> orderData;

    public List<OrderDataBean> getOrderData() {
        return orderData;
    }

    public void setOrderData(List<OrderDataBean> orderData) {
        this.orderData = orderData;
    }

    public static class OrderDataBean {
        private int shopId;
        private String shopName;
        /**
         * Defaults to false. It is stored on its own and is not derived from the items' checkGoods
         * flags.
         */
        private boolean checkShop;
        private List<CartlistBean> cartlist;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public boolean isCheckShop() {
            return checkShop;
        }

        public void setCheckShop(boolean checkShop) {
            this.checkShop = checkShop;
        }

        public List<CartlistBean> getCartlist() {
            return cartlist;
        }

        public void setCartlist(List<CartlistBean> cartlist) {
            this.cartlist = cartlist;
        }

        public static class CartlistBean {
            /**
             * Each item repeats shopId, and nothing here checks that it equals the enclosing
             * OrderDataBean's shopId.
             */
            private int shopId;
            private String productName;
            private String defaultPic;
            private String status;
            /**
             * No line total is stored. Callers that need one compute it from price and count, and
             * both default to 0 when unset.
             */
            private double price;
            private int count;
            /**
             * Defaults to false, so a newly built item starts unselected.
             */
            private boolean checkGoods;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getDefaultPic() {
                return defaultPic;
            }

            public void setDefaultPic(String defaultPic) {
                this.defaultPic = defaultPic;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isCheckGoods() {
                return checkGoods;
            }

            public void setCheckGoods(boolean checkGoods) {
                this.checkGoods = checkGoods;
            }
        }
    }
}
