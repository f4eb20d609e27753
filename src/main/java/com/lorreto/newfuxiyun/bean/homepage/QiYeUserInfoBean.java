/*
 * Holds one response as plain mutable state: the outer object carries a result code and message
 * beside a nested DataBean, and DataBean carries the record's details, every one of them a String.
 * No value is checked, converted or trimmed; each setter stores the reference it receives and each
 * getter hands back that same reference, so null stays null and an empty string stays empty.
 * Neither class declares a constructor, so both get the implicit public no-argument one and every
 * field starts as null.
 */
package com.lorreto.newfuxiyun.bean.homepage;

/**
 * The three fields are set independently, so getData can return null even when a result code is
 * present, and a populated DataBean says nothing about what resultCode holds.
 */
public class QiYeUserInfoBean {

    /**
     * Replacing this with setData swaps the whole nested record; fields of the old and new records
     * are never merged.
     */
    private DataBean data;
    /**
     * A String, while Constant.Server.SUCCESS_CODE is the int 0, so matching the two needs a
     * conversion: comparing text, "0" matches but "00" or " 0" does not, whereas Integer.parseInt
     * accepts "00" as 0 and throws on " 0" or null.
     */
    private String resultCode;
    private String resultMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static, so it can be created on its own with new QiYeUserInfoBean.DataBean() and needs no
     * outer instance.
     */
    public static class DataBean {

        /**
         * All fields below are Strings, including times, dates and the flag-like isOK, so no
         * format or range is enforced here; a caller that needs a number or date must parse it and
         * handle null or malformed text itself.
         */
        private String accountId;
        private String bankName;
        /**
         * Kept as text, so leading zeros and digit runs beyond the range of long survive
         * unchanged.
         */
        private String cardNumber;
        /**
         * createTime and updateTime are unrelated strings here; nothing checks that one precedes
         * the other or that either parses.
         */
        private String createTime;
        private String idCard;
        /**
         * idCardUri1 and idCardUri2 are separate slots; setting one never touches the other.
         */
        private String idCardUri1;
        private String idCardUri2;
        /**
         * Also text, so any separators or leading zeros are kept exactly as supplied.
         */
        private String interbankNumber;
        /**
         * Not a boolean: null, the empty string and any other text are all distinct values, so a
         * test must compare the exact expected text, and case matters under String.equals.
         */
        private String isOK;
        private String logoUri;
        private String operateUri;
        private String operator;
        private String payName;
        private String permitUri;
        private String registDate;
        private String spAddress;
        private String spApiUrl;
        private String spArea;
        /**
         * Textual, so no numeric range or unit is enforced.
         */
        private String spCapital;
        private String spContacts;
        private String spCoreProduct;
        private String spCoreRes;
        private String spDesc;
        private String spEmail;
        private String spFax;
        private String spInviteCode;
        private String spLegalRepresentative;
        private String spLicense;
        private String spMainBusiness;
        private String spName;
        private String spNature;
        private String spPhone;
        private String spTrade;
        private String spUoCode;
        private String spWebsite;
        private String updateTime;
        private String userType;

        public String getAccountId() {
            return accountId;
        }

        /**
         * Like every setter in this class, stores the argument as given, with no null check, copy
         * or trimming.
         */
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardUri1() {
            return idCardUri1;
        }

        public void setIdCardUri1(String idCardUri1) {
            this.idCardUri1 = idCardUri1;
        }

        public String getIdCardUri2() {
            return idCardUri2;
        }

        public void setIdCardUri2(String idCardUri2) {
            this.idCardUri2 = idCardUri2;
        }

        public String getInterbankNumber() {
            return interbankNumber;
        }

        public void setInterbankNumber(String interbankNumber) {
            this.interbankNumber = interbankNumber;
        }

        /**
         * Named getIsOK because the field is a String; the JavaBeans is-prefix convention applies
         * only to boolean properties, so introspection derives a String property named isOK from
         * this getter.
         */
        public String getIsOK() {
            return isOK;
        }

        public void setIsOK(String isOK) {
            this.isOK = isOK;
        }

        public String getLogoUri() {
            return logoUri;
        }

        public void setLogoUri(String logoUri) {
            this.logoUri = logoUri;
        }

        public String getOperateUri() {
            return operateUri;
        }

        public void setOperateUri(String operateUri) {
            this.operateUri = operateUri;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getPermitUri() {
            return permitUri;
        }

        public void setPermitUri(String permitUri) {
            this.permitUri = permitUri;
        }

        public String getRegistDate() {
            return registDate;
        }

        public void setRegistDate(String registDate) {
            this.registDate = registDate;
        }

        public String getSpAddress() {
            return spAddress;
        }

        public void setSpAddress(String spAddress) {
            this.spAddress = spAddress;
        }

        public String getSpApiUrl() {
            return spApiUrl;
        }

        public void setSpApiUrl(String spApiUrl) {
            this.spApiUrl = spApiUrl;
        }

        public String getSpArea() {
            return spArea;
        }

        public void setSpArea(String spArea) {
            this.spArea = spArea;
        }

        public String getSpCapital() {
            return spCapital;
        }

        public void setSpCapital(String spCapital) {
            this.spCapital = spCapital;
        }

        public String getSpContacts() {
            return spContacts;
        }

        public void setSpContacts(String spContacts) {
            this.spContacts = spContacts;
        }

        public String getSpCoreProduct() {
            return spCoreProduct;
        }

        public void setSpCoreProduct(String spCoreProduct) {
            this.spCoreProduct = spCoreProduct;
        }

        public String getSpCoreRes() {
            return spCoreRes;
        }

        public void setSpCoreRes(String spCoreRes) {
            this.spCoreRes = spCoreRes;
        }

        public String getSpDesc() {
            return spDesc;
        }

        public void setSpDesc(String spDesc) {
            this.spDesc = spDesc;
        }

        public String getSpEmail() {
            return spEmail;
        }

        public void setSpEmail(String spEmail) {
            this.spEmail = spEmail;
        }

        public String getSpFax() {
            return spFax;
        }

        public void setSpFax(String spFax) {
            this.spFax = spFax;
        }

        public String getSpInviteCode() {
            return spInviteCode;
        }

        public void setSpInviteCode(String spInviteCode) {
            this.spInviteCode = spInviteCode;
        }

        public String getSpLegalRepresentative() {
            return spLegalRepresentative;
        }

        public void setSpLegalRepresentative(String spLegalRepresentative) {
            this.spLegalRepresentative = spLegalRepresentative;
        }

        public String getSpLicense() {
            return spLicense;
        }

        public void setSpLicense(String spLicense) {
            this.spLicense = spLicense;
        }

        public String getSpMainBusiness() {
            return spMainBusiness;
        }

        public void setSpMainBusiness(String spMainBusiness) {
            this.spMainBusiness = spMainBusiness;
        }

        public String getSpName() {
            return spName;
        }

        public void setSpName(String spName) {
            this.spName = spName;
        }

        public String getSpNature() {
            return spNature;
        }

        public void setSpNature(String spNature) {
            this.spNature = spNature;
        }

        public String getSpPhone() {
            return spPhone;
        }

        public void setSpPhone(String spPhone) {
            this.spPhone = spPhone;
        }

        public String getSpTrade() {
            return spTrade;
        }

        public void setSpTrade(String spTrade) {
            this.spTrade = spTrade;
        }

        public String getSpUoCode() {
            return spUoCode;
        }

        public void setSpUoCode(String spUoCode) {
            this.spUoCode = spUoCode;
        }

        public String getSpWebsite() {
            return spWebsite;
        }

        public void setSpWebsite(String spWebsite) {
            this.spWebsite = spWebsite;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * userType is free text as well; no set of allowed values is enforced.
         */
        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
