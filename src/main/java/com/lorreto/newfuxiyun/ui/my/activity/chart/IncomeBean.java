/*
 * Carries a server reply whose data holds four money figures as strings, read and written only
 * through plain accessors, with no parsing or checks.
 */
package com.lorreto.newfuxiyun.ui.my.activity.chart;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The income of the account: totals and what can be withdrawn.
 */
public class IncomeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String totalIncome;
        /**
         * yesterdayAdd is text like the rest, so a missing value is null rather than zero, and any
         * sum needs parsing first.
         */
        private String yesterdayAdd;
        /**
         * This class does not check any relation among the amounts, for example that the undrawn
         * and withdrawing parts fit within the total.
         */
        private String undrawnFund;
        private String withdrawingFund;

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public String getYesterdayAdd() {
            return yesterdayAdd;
        }

        public void setYesterdayAdd(String yesterdayAdd) {
            this.yesterdayAdd = yesterdayAdd;
        }

        public String getUndrawnFund() {
            return undrawnFund;
        }

        public void setUndrawnFund(String undrawnFund) {
            this.undrawnFund = undrawnFund;
        }

        public String getWithdrawingFund() {
            return withdrawingFund;
        }

        public void setWithdrawingFund(String withdrawingFund) {
            this.withdrawingFund = withdrawingFund;
        }
    }
}
