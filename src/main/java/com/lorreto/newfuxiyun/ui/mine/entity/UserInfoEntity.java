/*
 * Wraps a response's data object, whose only content is the account id, on top of BaseBean.
 */
package com.lorreto.newfuxiyun.ui.mine.entity;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The account of a user name.
 */
public class UserInfoEntity extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getData returns null until a DataBean is set, so reading the account id needs that check
     * first.
     */
    public static class DataBean {
        private String accountId;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }
}
