/*
 * Holds the VIP order check, with one string flag for the monthly order and one for the yearly
 * order, each read on its own.
 */
package com.lorreto.newfuxiyun.base;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * Whether the account already holds a monthly or a yearly VIP order ("0" means it does).
 */
public class VipBaseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Compare with "0".equals(flag) so that a missing flag, which stays null, counts as no
         * order instead of throwing.
         */
        private String isExistMonth;
        private String isExistYear;

        public String getIsExistMonth() {
            return isExistMonth;
        }

        public void setIsExistMonth(String isExistMonth) {
            this.isExistMonth = isExistMonth;
        }

        public String getIsExistYear() {
            return isExistYear;
        }

        public void setIsExistYear(String isExistYear) {
            this.isExistYear = isExistYear;
        }
    }
}
