/*
 * Holds six text fields describing a store's profile: avatar, background, introduction, name,
 * customer phone and abbreviation. Each field has a plain getter and setter, with no checks, and
 * every field stays null until its setter runs.
 */
package com.lorreto.newfuxiyun.ui.store;

/**
 * Package-private, so only classes in the store package can create or read it.
 */
class LocalStoreBean {

    private String storeAvatar;
    private String storeBackground;
    private String storeIntroduction;
    private String storeName;
    private String customerPhone;
    private String storeAbbreviation;

    public String getStoreAvatar() {
        return storeAvatar;
    }

    public void setStoreAvatar(String storeAvatar) {
        this.storeAvatar = storeAvatar;
    }

    public String getStoreBackground() {
        return storeBackground;
    }

    public void setStoreBackground(String storeBackground) {
        this.storeBackground = storeBackground;
    }

    public String getStoreIntroduction() {
        return storeIntroduction;
    }

    public void setStoreIntroduction(String storeIntroduction) {
        this.storeIntroduction = storeIntroduction;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getStoreAbbreviation() {
        return storeAbbreviation;
    }

    public void setStoreAbbreviation(String storeAbbreviation) {
        this.storeAbbreviation = storeAbbreviation;
    }
}
