/*
 * Holds the account that a BaseBean answer carries in data: a DataBean of eleven string fields,
 * each read and written through its own getter and setter pair with no checks or conversion.
 * Nothing in this class fills the fields, so any field that was never set reads back as null.
 */
package com.lorreto.newfuxiyun.bean.login;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The account after a login or a phone binding.
 */
public class LoginBean extends BaseBean {
    /**
     * Null until setData runs, so a chain such as getData().getUsername() needs a null check on
     * getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer LoginBean instance.
     */
    public static class DataBean {
        private String accountId;
        private String username;
        private String personName;
        private String cellphone;
        private String telNumber;
        private String masterCellphone;
        /**
         * A String, not a boolean, so a caller must compare it as text; this class sets no list of
         * allowed values.
         */
        private String isSub;
        /**
         * The snake_case name carries through to getNormal_login_token and setNormal_login_token,
         * unlike the camelCase fields around it; renaming the field or its accessors changes the
         * names that callers use.
         */
        private String normal_login_token;
        /**
         * openId, unionid and weiboUid are separate fields with no link between them here, so any
         * one may be null while the others are set.
         */
        private String openId;
        private String unionid;
        private String weiboUid;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getTelNumber() {
            return telNumber;
        }

        public void setTelNumber(String telNumber) {
            this.telNumber = telNumber;
        }

        public String getMasterCellphone() {
            return masterCellphone;
        }

        public void setMasterCellphone(String masterCellphone) {
            this.masterCellphone = masterCellphone;
        }

        public String getIsSub() {
            return isSub;
        }

        public void setIsSub(String isSub) {
            this.isSub = isSub;
        }

        public String getNormal_login_token() {
            return normal_login_token;
        }

        public void setNormal_login_token(String normal_login_token) {
            this.normal_login_token = normal_login_token;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getWeiboUid() {
            return weiboUid;
        }

        public void setWeiboUid(String weiboUid) {
            this.weiboUid = weiboUid;
        }
    }
}
