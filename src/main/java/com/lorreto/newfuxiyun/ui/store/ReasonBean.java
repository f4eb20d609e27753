package com.lorreto.newfuxiyun.ui.store;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The store of the account with its review: state, term and the audit steps.
 */
public class ReasonBean extends BaseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String storeName;
        private String storeAbbreviation;
        private String storeAvatar;
        private String storeBackground;
        private String storeIntroduction;
        private String storeStatus;
        private String accountOpen;
        private String isExistOrder;
        private String authenticTime;
        private String authenticEndTime;
        private String signUrl;
        private String cerType;
        private List<AuditDetailDTO> auditDetail;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreAbbreviation() {
            return storeAbbreviation;
        }

        public void setStoreAbbreviation(String storeAbbreviation) {
            this.storeAbbreviation = storeAbbreviation;
        }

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

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }

        public String getAccountOpen() {
            return accountOpen;
        }

        public void setAccountOpen(String accountOpen) {
            this.accountOpen = accountOpen;
        }

        public String getIsExistOrder() {
            return isExistOrder;
        }

        public void setIsExistOrder(String isExistOrder) {
            this.isExistOrder = isExistOrder;
        }

        public String getAuthenticTime() {
            return authenticTime;
        }

        public void setAuthenticTime(String authenticTime) {
            this.authenticTime = authenticTime;
        }

        public String getAuthenticEndTime() {
            return authenticEndTime;
        }

        public void setAuthenticEndTime(String authenticEndTime) {
            this.authenticEndTime = authenticEndTime;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public String getCerType() {
            return cerType;
        }

        public void setCerType(String cerType) {
            this.cerType = cerType;
        }

        public List<AuditDetailDTO> getAuditDetail() {
            return auditDetail;
        }

        public void setAuditDetail(List<AuditDetailDTO> auditDetail) {
            this.auditDetail = auditDetail;
        }

        public static class AuditDetailDTO {
            private String rejectReason;

            public String getRejectReason() {
                return rejectReason;
            }

            public void setRejectReason(String rejectReason) {
                this.rejectReason = rejectReason;
            }
        }
    }
}
