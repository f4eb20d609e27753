/*
 * Holds one goods line of an order: cart and goods ids, the chosen sku with its description, unit
 * price, count and freight. It implements Serializable, so a line or a list of lines can be put
 * into an Intent or Bundle as a serializable extra and rebuilt on the other screen. The class
 * computes nothing, no line total from currentPrice, goodCount and freight; each value is stored
 * as set.
 */
package com.lorreto.newfuxiyun.ui.shop.bean;

import java.io.Serializable;

/**
 * A goods line of an order being placed.
 */
public class commitBean implements Serializable {
    private String cartId;
    private String goodId;
    private String goodTitle;
    private String goodCover;
    private String skuId;
    private String specificationDesc;
    private double currentPrice;
    /**
     * An int with no range check here, so zero or negative counts are stored as given.
     */
    private int goodCount;
    private double freight;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodTitle() {
        return goodTitle;
    }

    public void setGoodTitle(String goodTitle) {
        this.goodTitle = goodTitle;
    }

    public String getGoodCover() {
        return goodCover;
    }

    public void setGoodCover(String goodCover) {
        this.goodCover = goodCover;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpecificationDesc() {
        return specificationDesc;
    }

    public void setSpecificationDesc(String specificationDesc) {
        this.specificationDesc = specificationDesc;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(int goodCount) {
        this.goodCount = goodCount;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }
}
