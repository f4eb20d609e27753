/*
 * Holds one catalogue content record: numeric ids, sale and price values, text for names, author,
 * publisher, introduction, images and a free flag, plus its list of ChaptsBean chapters. Every
 * field is reached through plain getters and setters with no checks, so unset ints read 0 and
 * unset strings and the list read null. It is Serializable, as is ChaptsBean, so a whole record
 * with its chapters can be written out as long as the list implementation is serializable too.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * 目录文件
 */
public class CatalogBean implements Serializable {

    /**
     * Plain ints have no unset state, so a missing sale, id or price cannot be told apart from a
     * real 0.
     */
    private int sale;
    private String qrCode;
    private String catalogConName;
    private String contentProper;
    private String conDetailImg;
    private int catalogConId;
    private String txtName;
    private String introd;
    private int txtId;
    private int txtPrice;
    private String author;
    private String publishOrg;
    /**
     * Kept as a string rather than a boolean, so callers compare text; it is null when never set.
     */
    private String isFree;    //是否是免费
    /**
     * Stays null until setChapts runs; its elements are ChaptsBean entries.
     */
    private List<ChaptsBean> chapts;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public List<ChaptsBean> getChapts() {
        return chapts;
    }

    /**
     * Stores the caller's list without copying, so the caller and this bean share one list.
     */
    public void setChapts(List<ChaptsBean> chapts) {
        this.chapts = chapts;
    }

    public String getTxtName() {
        return txtName;
    }

    public void setTxtName(String txtName) {
        this.txtName = txtName;
    }

    public String getCatalogConName() {
        return catalogConName;
    }

    public void setCatalogConName(String catalogConName) {
        this.catalogConName = catalogConName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIntrod() {
        return introd;
    }

    public void setIntrod(String introd) {
        this.introd = introd;
    }

    public int getCatalogConId() {
        return catalogConId;
    }

    public void setCatalogConId(int catalogConId) {
        this.catalogConId = catalogConId;
    }

    public int getTxtId() {
        return txtId;
    }

    public void setTxtId(int txtId) {
        this.txtId = txtId;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public String getConDetailImg() {
        return conDetailImg;
    }

    public void setConDetailImg(String conDetailImg) {
        this.conDetailImg = conDetailImg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getContentProper() {
        return contentProper;
    }

    public void setContentProper(String contentProper) {
        this.contentProper = contentProper;
    }

    public int getTxtPrice() {
        return txtPrice;
    }

    public void setTxtPrice(int txtPrice) {
        this.txtPrice = txtPrice;
    }

    public String getPublishOrg() {
        return publishOrg;
    }

    public void setPublishOrg(String publishOrg) {
        this.publishOrg = publishOrg;
    }

}
