/*
 * Carries a server reply whose data is a list of DataDTO rows, each with an id, type, detail,
 * amount, time, direction and refund flag. The fields are plain properties filled by whatever
 * parses the reply, and nothing here checks or converts them.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The consumption records of a data card.
 */
public class CardRecordBean extends BaseBean {
    /**
     * The list is null, not empty, until setData is called.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String recordId;
        private String consType;
        private String consDetail;
        /**
         * The amount is kept as text, so any arithmetic on it needs parsing first.
         */
        private String consAmount;
        /**
         * consAt is a boxed Long, so it is null when absent, and unboxing it into a long without a
         * check throws NullPointerException.
         */
        private Long consAt;
        private String consDirection;
        private String refundFlag;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getConsType() {
            return consType;
        }

        public void setConsType(String consType) {
            this.consType = consType;
        }

        public String getConsDetail() {
            return consDetail;
        }

        public void setConsDetail(String consDetail) {
            this.consDetail = consDetail;
        }

        public String getConsAmount() {
            return consAmount;
        }

        public void setConsAmount(String consAmount) {
            this.consAmount = consAmount;
        }

        public Long getConsAt() {
            return consAt;
        }

        public void setConsAt(Long consAt) {
            this.consAt = consAt;
        }

        public String getConsDirection() {
            return consDirection;
        }

        public void setConsDirection(String consDirection) {
            this.consDirection = consDirection;
        }

        public String getRefundFlag() {
            return refundFlag;
        }

        public void setRefundFlag(String refundFlag) {
            this.refundFlag = refundFlag;
        }
    }
}
