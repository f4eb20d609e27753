/*
 * Holds the account's identity verification for store certification: one data object that inherits
 * every field of RenZhengBean's record and adds what the identity card shows (sex, ethnic group,
 * birth and address) plus usn.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The identity verification of the account as the store certification shows it.
 */
public class QQRenZhengBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The certification record with what the identity card says.
     */
    public static class DataBean extends RenZhengBean.DataBean {
        private String sex;
        private String ethnic;
        private String birth;
        private String address;
        /**
         * Like the other added fields, a String that is stored with no check or parsing.
         */
        private String usn;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getEthnic() {
            return ethnic;
        }

        public void setEthnic(String ethnic) {
            this.ethnic = ethnic;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUsn() {
            return usn;
        }

        public void setUsn(String usn) {
            this.usn = usn;
        }
    }
}
