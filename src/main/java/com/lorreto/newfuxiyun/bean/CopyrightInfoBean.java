/*
 * Holds a result record as plain mutable data: a result code, a result message and one nested
 * DataBean that carries a work's registration details as text. Every field on both classes is a
 * String except the data link, starts as null and changes only through its setter. No method
 * validates, converts or cross-checks values. Callers fill an instance by calling setters in any
 * order and read it back with getters. By JavaBeans convention the getter and setter names define
 * the property names that any reflective mapper would see.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * Outer holder. getData() returns null until setData has been called, so a chained read such as
 * getData().getOpusName() needs a null check first.
 */
public class CopyrightInfoBean {


    /**
     * Kept as text, so checks must use String.equals rather than a numeric comparison: "200" and
     * "0200" are different codes here even though they parse to the same number.
     */
    private String resultCode;
    /**
     * Stored exactly as set, including null or empty text; nothing here formats or localises it.
     */
    private String resultMsg;
    /**
     * Null means no data block was set, which differs from an empty DataBean whose fields are all
     * null.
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

    public static class DataBean {

        /**
         * Held as a String, so an identifier such as "007" keeps the leading zeros that a numeric
         * type would drop.
         */
        private String opusId;
        private String opusName;
        private String signName;       //标示名称
        private String signStatus;    //标示状态
        /**
         * These flag-like values are Strings rather than booleans, so null, empty and any other
         * text are all stored as given; a test on them has to compare strings and decide what null
         * means.
         */
        private String isAuthor;   //您是非著作权人
        private String isOwner;    //您是非作品的所有人
        /**
         * opusType and opusTypeIllustrate share a label in their comments but are separate fields,
         * each set independently.
         */
        private String opusType;   //作品类别
        private String opusTypeIllustrate;   //作品类别
        private String opusQuality;    //作品属性
        private String opusIllustrate;    //作品属性说明
        /**
         * Separate from opusCreateTime further down, which carries the same Chinese label; each
         * has its own accessors, and setting one leaves the other unchanged.
         */
        private String opusCreateData;   //作品完成时间
        /**
         * The province, county and city of creation are three independent fields; no method joins
         * them or checks that they agree.
         */
        private String opusCreateProvince;    //作品创作地
        private String opusCreateCounty;   //作品创作地
        private String opusCreateCity;    //作品创作地
        private String opusPublishType;      //作品发行类型
        private String isRegister;    //是否已发行登记
        /**
         * bjName and bjPass are plain Strings, stored and returned unchanged.
         */
        private String bjName;
        private String bjPass;
        /**
         * firstPublishTime, firstReleasedTime, worksIssueDate and createAt are all unparsed text,
         * so ordering them with compareTo is lexical: "9" sorts after "10" unless the values share
         * a fixed width.
         */
        private String firstPublishTime;
        /**
         * The publish location, like the issue and come-out locations below, is split into
         * province, city and county strings with no shared type.
         */
        private String worksPublishProvince;
        private String worksPublishCity;
        private String worksPublishCounty;
        private String entitlementGetWay;     //著作权中心权属获得方式

        /**
         * Declared above its field, which sits at the end of this list; Java resolves members
         * anywhere in the class body, so the position has no effect on behaviour.
         */
        public String getOpusCreateTime() {
            return opusCreateTime;
        }

        public void setOpusCreateTime(String opusCreateTime) {
            this.opusCreateTime = opusCreateTime;
        }

        /**
         * worksPublishForm and the entitlement fields below are free text, and this class enforces
         * no fixed set of values for them.
         */
        private String worksPublishForm;
        private String entitlementBelongWay;
        private String entitlementHaveState;
        private String applicantName;
        /**
         * Contact details have no format check: an email without an at sign, or a phone number
         * with spaces, is stored exactly as given.
         */
        private String email;
        private String contactsPhone;
        private String createAt;
        /**
         * worksIssueStatus is separate from isRegister and opusPublishType; no code derives one
         * from another.
         */
        private String worksIssueStatus;
        private String worksIssueDate;
        private String worksIssueProvince;
        private String worksIssueCity;
        private String worksIssueCounty;
        /**
         * The come-out location fields pair with worksComeoutWebsite, which is declared after its
         * accessors further down.
         */
        private String worksComeoutProvince;
        private String worksComeoutCity;
        private String worksComeoutCounty;
        private String opusOwnerName;    //著作权中心权属所有人
        /**
         * cardNum and cardType are set independently; nothing keeps them consistent when one of
         * them changes.
         */
        private String cardNum;
        private String opusOwnerType;
        private String cardType;
        private String nationality;
        /**
         * This province and city are distinct from the creation, publish, issue and come-out
         * locations; each group has its own fields.
         */
        private String province;
        private String city;
        private String opusOwnerMessage;
        /** The author record is read into this bean too: its name and signature. */
        private String opusAuthorName;
        private String opusAuthorSign;
        /**
         * opusReleasedType stands apart from opusPublishType; the two are unrelated fields with
         * separate accessors.
         */
        private String opusReleasedType;
        private String permissionState;
        private String centralElement;
        private String opusCharacteristic;
        private String versionMessage;
        /**
         * The creation narrative fields, from opusCreateProcess to opusPecificProcess, are free
         * text with no length limit in this class.
         */
        private String opusCreateProcess;
        private String creativeIntention;
        private String opusCreateWay;
        /**
         * The name opusPecificProcess is used as spelled. Its accessors define the property name,
         * so correcting the spelling in the field or accessors but not all of them splits it into
         * two properties.
         */
        private String opusPecificProcess;
        private String firstReleasedTime;
        private String firstReleasedAddress;
        private String publishSite;
        /**
         * permissionPersion keeps its spelling for the same reason: the accessor names define the
         * bean property.
         */
        private String permissionPersion;
        private String permissionUseWay;
        /**
         * The permission period is two independent strings; no code checks that the start precedes
         * the end, or that either one is present.
         */
        private String permissionStarTime;
        private String permissionEndTime;
        private String moreMessage;
        /**
         * Read and written by the accessor pair near the top of the class, not by accessors beside
         * this declaration.
         */
        private String opusCreateTime;  //作品完成时间

        /**
         * Each getter returns the stored reference and each setter overwrites it, so calling a
         * setter twice keeps only the last value, and passing null clears the field.
         */
        public String getOpusId() {
            return opusId;
        }

        public void setOpusId(String opusId) {
            this.opusId = opusId;
        }

        public String getOpusName() {
            return opusName;
        }

        public void setOpusName(String opusName) {
            this.opusName = opusName;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public String getIsAuthor() {
            return isAuthor;
        }

        public void setIsAuthor(String isAuthor) {
            this.isAuthor = isAuthor;
        }

        public String getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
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

        public String getOpusQuality() {
            return opusQuality;
        }

        public void setOpusQuality(String opusQuality) {
            this.opusQuality = opusQuality;
        }

        public String getOpusIllustrate() {
            return opusIllustrate;
        }

        public void setOpusIllustrate(String opusIllustrate) {
            this.opusIllustrate = opusIllustrate;
        }

        public String getOpusCreateData() {
            return opusCreateData;
        }

        public void setOpusCreateData(String opusCreateData) {
            this.opusCreateData = opusCreateData;
        }

        public String getOpusCreateProvince() {
            return opusCreateProvince;
        }

        public void setOpusCreateProvince(String opusCreateProvince) {
            this.opusCreateProvince = opusCreateProvince;
        }

        public String getOpusCreateCounty() {
            return opusCreateCounty;
        }

        public void setOpusCreateCounty(String opusCreateCounty) {
            this.opusCreateCounty = opusCreateCounty;
        }

        public String getOpusCreateCity() {
            return opusCreateCity;
        }

        public void setOpusCreateCity(String opusCreateCity) {
            this.opusCreateCity = opusCreateCity;
        }

        public String getOpusPublishType() {
            return opusPublishType;
        }

        public void setOpusPublishType(String opusPublishType) {
            this.opusPublishType = opusPublishType;
        }

        public String getIsRegister() {
            return isRegister;
        }

        public void setIsRegister(String isRegister) {
            this.isRegister = isRegister;
        }

        public String getBjName() {
            return bjName;
        }

        public void setBjName(String bjName) {
            this.bjName = bjName;
        }

        public String getBjPass() {
            return bjPass;
        }

        public void setBjPass(String bjPass) {
            this.bjPass = bjPass;
        }

        public String getFirstPublishTime() {
            return firstPublishTime;
        }

        public void setFirstPublishTime(String firstPublishTime) {
            this.firstPublishTime = firstPublishTime;
        }

        public String getWorksPublishProvince() {
            return worksPublishProvince;
        }

        public void setWorksPublishProvince(String worksPublishProvince) {
            this.worksPublishProvince = worksPublishProvince;
        }

        public String getWorksPublishCity() {
            return worksPublishCity;
        }

        public void setWorksPublishCity(String worksPublishCity) {
            this.worksPublishCity = worksPublishCity;
        }

        public String getWorksPublishCounty() {
            return worksPublishCounty;
        }

        public void setWorksPublishCounty(String worksPublishCounty) {
            this.worksPublishCounty = worksPublishCounty;
        }

        /**
         * The getter and setter for entitlementGetWay are split by the worksPublishForm accessors;
         * member order in the class body affects neither lookup nor property discovery.
         */
        public String getEntitlementGetWay() {
            return entitlementGetWay;
        }
        public String getWorksPublishForm() {
            return worksPublishForm;
        }

        public void setWorksPublishForm(String worksPublishForm) {
            this.worksPublishForm = worksPublishForm;
        }

        public void setEntitlementGetWay(String entitlementGetWay) {
            this.entitlementGetWay = entitlementGetWay;
        }

        public String getEntitlementBelongWay() {
            return entitlementBelongWay;
        }

        public void setEntitlementBelongWay(String entitlementBelongWay) {
            this.entitlementBelongWay = entitlementBelongWay;
        }

        public String getEntitlementHaveState() {
            return entitlementHaveState;
        }

        public void setEntitlementHaveState(String entitlementHaveState) {
            this.entitlementHaveState = entitlementHaveState;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getWorksIssueStatus() {
            return worksIssueStatus;
        }

        public void setWorksIssueStatus(String worksIssueStatus) {
            this.worksIssueStatus = worksIssueStatus;
        }

        public String getWorksIssueDate() {
            return worksIssueDate;
        }

        public void setWorksIssueDate(String worksIssueDate) {
            this.worksIssueDate = worksIssueDate;
        }

        public String getWorksIssueProvince() {
            return worksIssueProvince;
        }

        public void setWorksIssueProvince(String worksIssueProvince) {
            this.worksIssueProvince = worksIssueProvince;
        }

        public String getWorksIssueCity() {
            return worksIssueCity;
        }

        public void setWorksIssueCity(String worksIssueCity) {
            this.worksIssueCity = worksIssueCity;
        }

        public String getWorksIssueCounty() {
            return worksIssueCounty;
        }

        public void setWorksIssueCounty(String worksIssueCounty) {
            this.worksIssueCounty = worksIssueCounty;
        }

        public String getWorksComeoutProvince() {
            return worksComeoutProvince;
        }

        public void setWorksComeoutProvince(String worksComeoutProvince) {
            this.worksComeoutProvince = worksComeoutProvince;
        }

        public String getWorksComeoutCity() {
            return worksComeoutCity;
        }

        public void setWorksComeoutCity(String worksComeoutCity) {
            this.worksComeoutCity = worksComeoutCity;
        }

        public String getWorksComeoutCounty() {
            return worksComeoutCounty;
        }

        public void setWorksComeoutCounty(String worksComeoutCounty) {
            this.worksComeoutCounty = worksComeoutCounty;
        }

        /**
         * Uses the field declared just below; as with opusCreateTime, declaration order does not
         * matter.
         */
        public String getWorksComeoutWebsite() {
            return worksComeoutWebsite;
        }

        public void setWorksComeoutWebsite(String worksComeoutWebsite) {
            this.worksComeoutWebsite = worksComeoutWebsite;
        }

        private String worksComeoutWebsite;

        public String getOpusOwnerName() {
            return opusOwnerName;
        }

        public void setOpusOwnerName(String opusOwnerName) {
            this.opusOwnerName = opusOwnerName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getOpusOwnerType() {
            return opusOwnerType;
        }

        public void setOpusOwnerType(String opusOwnerType) {
            this.opusOwnerType = opusOwnerType;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getOpusOwnerMessage() {
            return opusOwnerMessage;
        }

        public void setOpusOwnerMessage(String opusOwnerMessage) {
            this.opusOwnerMessage = opusOwnerMessage;
        }

        /**
         * The author name and signature have no link to opusOwnerName, so owner and author may
         * differ, or both may be null.
         */
        public String getOpusAuthorName() {
            return opusAuthorName;
        }

        public void setOpusAuthorName(String opusAuthorName) {
            this.opusAuthorName = opusAuthorName;
        }

        public String getOpusAuthorSign() {
            return opusAuthorSign;
        }

        public void setOpusAuthorSign(String opusAuthorSign) {
            this.opusAuthorSign = opusAuthorSign;
        }

        public String getOpusReleasedType() {
            return opusReleasedType;
        }

        public void setOpusReleasedType(String opusReleasedType) {
            this.opusReleasedType = opusReleasedType;
        }

        public String getPermissionState() {
            return permissionState;
        }

        public void setPermissionState(String permissionState) {
            this.permissionState = permissionState;
        }

        public String getCentralElement() {
            return centralElement;
        }

        public void setCentralElement(String centralElement) {
            this.centralElement = centralElement;
        }

        public String getOpusCharacteristic() {
            return opusCharacteristic;
        }

        public void setOpusCharacteristic(String opusCharacteristic) {
            this.opusCharacteristic = opusCharacteristic;
        }

        public String getVersionMessage() {
            return versionMessage;
        }

        public void setVersionMessage(String versionMessage) {
            this.versionMessage = versionMessage;
        }

        public String getOpusCreateProcess() {
            return opusCreateProcess;
        }

        public void setOpusCreateProcess(String opusCreateProcess) {
            this.opusCreateProcess = opusCreateProcess;
        }

        public String getCreativeIntention() {
            return creativeIntention;
        }

        public void setCreativeIntention(String creativeIntention) {
            this.creativeIntention = creativeIntention;
        }

        public String getOpusCreateWay() {
            return opusCreateWay;
        }

        public void setOpusCreateWay(String opusCreateWay) {
            this.opusCreateWay = opusCreateWay;
        }

        public String getOpusPecificProcess() {
            return opusPecificProcess;
        }

        public void setOpusPecificProcess(String opusPecificProcess) {
            this.opusPecificProcess = opusPecificProcess;
        }

        public String getFirstReleasedTime() {
            return firstReleasedTime;
        }

        public void setFirstReleasedTime(String firstReleasedTime) {
            this.firstReleasedTime = firstReleasedTime;
        }

        public String getFirstReleasedAddress() {
            return firstReleasedAddress;
        }

        public void setFirstReleasedAddress(String firstReleasedAddress) {
            this.firstReleasedAddress = firstReleasedAddress;
        }

        public String getPublishSite() {
            return publishSite;
        }

        public void setPublishSite(String publishSite) {
            this.publishSite = publishSite;
        }

        public String getPermissionPersion() {
            return permissionPersion;
        }

        public void setPermissionPersion(String permissionPersion) {
            this.permissionPersion = permissionPersion;
        }

        public String getPermissionUseWay() {
            return permissionUseWay;
        }

        public void setPermissionUseWay(String permissionUseWay) {
            this.permissionUseWay = permissionUseWay;
        }

        /**
         * Exposes the property permissionStarTime as spelled, so a mapper looking for
         * permissionStartTime would not find it.
         */
        public String getPermissionStarTime() {
            return permissionStarTime;
        }

        public void setPermissionStarTime(String permissionStarTime) {
            this.permissionStarTime = permissionStarTime;
        }

        public String getPermissionEndTime() {
            return permissionEndTime;
        }

        public void setPermissionEndTime(String permissionEndTime) {
            this.permissionEndTime = permissionEndTime;
        }

        /**
         * A new field added without its own getter and setter would not appear as a bean property.
         */
        public String getMoreMessage() {
            return moreMessage;
        }

        public void setMoreMessage(String moreMessage) {
            this.moreMessage = moreMessage;
        }
    }
}
