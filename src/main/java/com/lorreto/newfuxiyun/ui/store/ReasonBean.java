/*
 * Holds the account's store with its review: the outer bean carries one DataDTO, which inherits
 * the store fields of StoreInfoBean.DataBean and adds a sign url, a certification type and the
 * list of audit steps. TypeBean extends this class without adding anything, so both answers share
 * the same shape.
 */
package com.lorreto.newfuxiyun.ui.store;

import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.StoreInfoBean;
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

    /**
     * Extending the store bean lets a DataDTO be used wherever a StoreInfoBean.DataBean is
     * expected.
     */
    public static class DataDTO extends StoreInfoBean.DataBean {
        private String signUrl;
        private String cerType;
        /**
         * Null until set; each step carries only a reject reason, so the order of the list is the
         * only thing that tells the steps apart.
         */
        private List<AuditDetailDTO> auditDetail;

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
