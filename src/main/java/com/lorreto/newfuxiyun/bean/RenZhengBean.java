/*
 * Carries the account's certification record as plain mutable data. BaseBean wraps a DataBean with
 * the applicant's details, status values, begin and end times and a nested TinstitutionCerBean.
 * Every method gets or sets a single field, so there is no shared state or call order. Callers
 * read getData() and then the fields they need, checking for null at each level. Every field,
 * including ID numbers, phone, email and bank details, is held exactly as given.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * The identity certification of the account: personal ("0") or of an institution.
 */
public class RenZhengBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Nothing here keeps cerType and tinstitutionCer consistent, so tinstitutionCer may be
         * null whatever cerType holds; check it before use.
         */
        private String cerType;
        /**
         * Unlike openInfoStatus, this is a boxed Integer. It is null when no audit status was
         * given, so unboxing it into an int without a check throws NullPointerException.
         */
        private Integer auditStatus;
        /**
         * A primitive int, so an absent value reads as 0 and can't be told apart from a real 0.
         */
        private int openInfoStatus;
        private String code;
        /**
         * codeStatus is a String, not a number, so compare it with equals, not ==.
         */
        private String codeStatus;
        private String parentName;
        private String personName;
        private String idCard;
        private String cellphone;
        private String email;
        private String frontOfId;
        private String backOfId;
        /**
         * Both times are plain strings. No format is parsed or checked here, so ordering or
         * comparing them is up to callers.
         */
        private String beginTime;
        private String endTime;
        private TinstitutionCerBean tinstitutionCer;

        public String getCerType() {
            return cerType;
        }

        public void setCerType(String cerType) {
            this.cerType = cerType;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getOpenInfoStatus() {
            return openInfoStatus;
        }

        public void setOpenInfoStatus(int openInfoStatus) {
            this.openInfoStatus = openInfoStatus;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodeStatus() {
            return codeStatus;
        }

        public void setCodeStatus(String codeStatus) {
            this.codeStatus = codeStatus;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFrontOfId() {
            return frontOfId;
        }

        public void setFrontOfId(String frontOfId) {
            this.frontOfId = frontOfId;
        }

        public String getBackOfId() {
            return backOfId;
        }

        public void setBackOfId(String backOfId) {
            this.backOfId = backOfId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public TinstitutionCerBean getTinstitutionCer() {
            return tinstitutionCer;
        }

        public void setTinstitutionCer(TinstitutionCerBean tinstitutionCer) {
            this.tinstitutionCer = tinstitutionCer;
        }

        /**
         * Details of the institution, reached only through getTinstitutionCer(). All seven fields
         * are Strings, so code and account numbers keep any leading zeros.
         */
        public static class TinstitutionCerBean {
            private String institutionName;
            private String institutionCode;
            private String businessLicense;
            private String bankName;
            private String bankAccountName;
            private String backAccount;
            private String bankAddressCodeMessage;

            public String getInstitutionName() {
                return institutionName;
            }

            public void setInstitutionName(String institutionName) {
                this.institutionName = institutionName;
            }

            public String getInstitutionCode() {
                return institutionCode;
            }

            public void setInstitutionCode(String institutionCode) {
                this.institutionCode = institutionCode;
            }

            public String getBusinessLicense() {
                return businessLicense;
            }

            public void setBusinessLicense(String businessLicense) {
                this.businessLicense = businessLicense;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }

            public void setBankAccountName(String bankAccountName) {
                this.bankAccountName = bankAccountName;
            }

            public String getBackAccount() {
                return backAccount;
            }

            public void setBackAccount(String backAccount) {
                this.backAccount = backAccount;
            }

            public String getBankAddressCodeMessage() {
                return bankAddressCodeMessage;
            }

            public void setBankAddressCodeMessage(String bankAddressCodeMessage) {
                this.bankAddressCodeMessage = bankAddressCodeMessage;
            }
        }
    }
}
