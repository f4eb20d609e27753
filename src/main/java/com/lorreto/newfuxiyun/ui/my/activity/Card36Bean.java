/*
 * Gson target for the equity-record detail reply that Card36Activity reads. A result code and a
 * message wrap a data object holding three totals and two per-record lists, one for used entries
 * and one for obtained entries. Gson fills fields by matching JSON keys to field names through
 * reflection, so renaming a field stops its key from mapping. Keys absent from the reply leave
 * objects and lists null and numeric fields at zero.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import java.util.List;

public class Card36Bean {

    /**
     * Card36Activity reads only data; resultCode and resultMsg are parsed but not consulted there.
     */
    private String resultCode;
    private String resultMsg;
    /**
     * This is null when the reply has no data key, so any caller chaining getData() into another
     * getter throws in that case.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The summary totals are doubles taken exactly as sent. Nothing here links them: remaining is
     * not computed from cumulative minus used, and no check makes the three agree.
     */
    public static class DataDTO {
        private double cumulative;
        private double remaining;
        private double used;
        /**
         * Neither list is read by Card36Activity. Each stays null when its key is absent, so code
         * that iterates one must check for null first.
         */
        private List<UsedEquityRecordsListDTO> usedEquityRecordsList;
        private List<ObtainEquityRecordsListDTO> obtainEquityRecordsList;

        public double getCumulative() {
            return cumulative;
        }

        public void setCumulative(double cumulative) {
            this.cumulative = cumulative;
        }

        public double getRemaining() {
            return remaining;
        }

        public void setRemaining(double remaining) {
            this.remaining = remaining;
        }

        public double getUsed() {
            return used;
        }

        public void setUsed(double used) {
            this.used = used;
        }

        public List<UsedEquityRecordsListDTO> getUsedEquityRecordsList() {
            return usedEquityRecordsList;
        }

        public void setUsedEquityRecordsList(List<UsedEquityRecordsListDTO> usedEquityRecordsList) {
            this.usedEquityRecordsList = usedEquityRecordsList;
        }

        public List<ObtainEquityRecordsListDTO> getObtainEquityRecordsList() {
            return obtainEquityRecordsList;
        }

        public void setObtainEquityRecordsList(List<ObtainEquityRecordsListDTO> obtainEquityRecordsList) {
            this.obtainEquityRecordsList = obtainEquityRecordsList;
        }

        /**
         * One entry of the used list. Compared with ObtainEquityRecordsListDTO, it adds orderId
         * and lacks refundFlag; the fields the two share have the same names and types.
         */
        public static class UsedEquityRecordsListDTO {
            private String recordId;
            /**
             * userId is a long here, while Card36Activity sends userId as a string from
             * preferences. Gson reads a JSON number or a numeric string into this field, but a
             * non-numeric value makes the whole parse fail.
             */
            private long userId;
            private double consAmount;
            /**
             * consAt is kept as the raw long from the reply; no unit or conversion is applied
             * here.
             */
            private long consAt;
            private String consType;
            private String consDirection;
            private String consDetail;
            private String orderId;

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public double getConsAmount() {
                return consAmount;
            }

            public void setConsAmount(double consAmount) {
                this.consAmount = consAmount;
            }

            public long getConsAt() {
                return consAt;
            }

            public void setConsAt(long consAt) {
                this.consAt = consAt;
            }

            public String getConsType() {
                return consType;
            }

            public void setConsType(String consType) {
                this.consType = consType;
            }

            public String getConsDirection() {
                return consDirection;
            }

            public void setConsDirection(String consDirection) {
                this.consDirection = consDirection;
            }

            public String getConsDetail() {
                return consDetail;
            }

            public void setConsDetail(String consDetail) {
                this.consDetail = consDetail;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }
        }

        /**
         * One entry of the obtained list. refundFlag is a String, so any test on it must compare
         * the exact text the server sends.
         */
        public static class ObtainEquityRecordsListDTO {
            private long userId;
            private double consAmount;
            private long consAt;
            private String consType;
            private String consDirection;
            private String refundFlag;
            private String recordId;
            private String consDetail;

            public String getConsDetail() {
                return consDetail;
            }

            public void setConsDetail(String consDetail) {
                this.consDetail = consDetail;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public double getConsAmount() {
                return consAmount;
            }

            public void setConsAmount(double consAmount) {
                this.consAmount = consAmount;
            }

            public long getConsAt() {
                return consAt;
            }

            public void setConsAt(long consAt) {
                this.consAt = consAt;
            }

            public String getConsType() {
                return consType;
            }

            public void setConsType(String consType) {
                this.consType = consType;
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
}
