/*
 * Holds nineteen String properties, each with a plain getter and setter that store and return the
 * value unchanged. Nothing is checked, trimmed or parsed, so every property is null until set and
 * may hold any text the caller gives. Because it implements Serializable and every field is a
 * String, Java serialization writes out all of its fields.
 */
package com.lorreto.newfuxiyun.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument one applies and all fields start null.
 */
public class OpusPerfectInfoBean implements Serializable {
    private String applicantName;
    private String contactsPhone;
    /**
     * A time kept as text; no format is enforced, so code reading it must parse it itself.
     */
    private String createAt;
    private String email;
    private String entitlementBelongWay;
    private String entitlementGetWay;
    private String entitlementHaveState;
    private String firstPublishAddress;
    /**
     * Stored as a String like createAt, so comparing two of these values compares text unless the
     * caller parses them first.
     */
    private String firstPublishTime;
    private String opusCreateCity;
    /**
     * Spelled opusCreateContry, and its getter and setter use the same spelling, so renaming only
     * one of the three breaks the get/set pairing that callers of getOpusCreateContry rely on.
     */
    private String opusCreateContry;
    /**
     * opusCreateData is also plain text with no format rule here.
     */
    private String opusCreateData;
    /**
     * The id is a String, so two ids must be compared with equals, not ==.
     */
    private String opusId;
    private String opusIllustrate;
    private String opusName;
    private String opusPublishType;
    private String opusQuality;
    private String opusType;
    private String opusTypeIllustrate;

    public String getApplicantName() {
        return applicantName;
    }

    /**
     * Setters accept null and empty text alike, and the matching getter then returns exactly that.
     */
    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getEmail() {
        return email;
    }

    /**
     * No format check on the address; whatever text is set comes back as is.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEntitlementBelongWay() {
        return entitlementBelongWay;
    }

    public void setEntitlementBelongWay(String entitlementBelongWay) {
        this.entitlementBelongWay = entitlementBelongWay;
    }

    public String getEntitlementGetWay() {
        return entitlementGetWay;
    }

    public void setEntitlementGetWay(String entitlementGetWay) {
        this.entitlementGetWay = entitlementGetWay;
    }

    public String getEntitlementHaveState() {
        return entitlementHaveState;
    }

    public void setEntitlementHaveState(String entitlementHaveState) {
        this.entitlementHaveState = entitlementHaveState;
    }

    public String getFirstPublishAddress() {
        return firstPublishAddress;
    }

    public void setFirstPublishAddress(String firstPublishAddress) {
        this.firstPublishAddress = firstPublishAddress;
    }

    public String getFirstPublishTime() {
        return firstPublishTime;
    }

    public void setFirstPublishTime(String firstPublishTime) {
        this.firstPublishTime = firstPublishTime;
    }

    public String getOpusCreateCity() {
        return opusCreateCity;
    }

    public void setOpusCreateCity(String opusCreateCity) {
        this.opusCreateCity = opusCreateCity;
    }

    public String getOpusCreateContry() {
        return opusCreateContry;
    }

    public void setOpusCreateContry(String opusCreateContry) {
        this.opusCreateContry = opusCreateContry;
    }

    public String getOpusCreateData() {
        return opusCreateData;
    }

    public void setOpusCreateData(String opusCreateData) {
        this.opusCreateData = opusCreateData;
    }

    public String getOpusId() {
        return opusId;
    }

    public void setOpusId(String opusId) {
        this.opusId = opusId;
    }

    public String getOpusIllustrate() {
        return opusIllustrate;
    }

    public void setOpusIllustrate(String opusIllustrate) {
        this.opusIllustrate = opusIllustrate;
    }

    public String getOpusName() {
        return opusName;
    }

    public void setOpusName(String opusName) {
        this.opusName = opusName;
    }

    public String getOpusPublishType() {
        return opusPublishType;
    }

    public void setOpusPublishType(String opusPublishType) {
        this.opusPublishType = opusPublishType;
    }

    public String getOpusQuality() {
        return opusQuality;
    }

    public void setOpusQuality(String opusQuality) {
        this.opusQuality = opusQuality;
    }

    public String getOpusType() {
        return opusType;
    }

    public void setOpusType(String opusType) {
        this.opusType = opusType;
    }

    public String getOpusTypeIllustrate() {
        return opusTypeIllustrate;
    }

    public void setOpusTypeIllustrate(String opusTypeIllustrate) {
        this.opusTypeIllustrate = opusTypeIllustrate;
    }
}
