/*
 * Returns a list of entries that each hold one bank alias string, wrapped in the shared response
 * envelope.
 */
package com.lorreto.newfuxiyun.bean;

import java.util.List;

/**
 * The banks a card can be opened with.
 */
public class CheckBankBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An alias is all an entry holds; there is no code or id beside it.
     */
    public static class DataBean {
        private String bankAlias;

        public String getBankAlias() {
            return bankAlias;
        }

        public void setBankAlias(String bankAlias) {
            this.bankAlias = bankAlias;
        }
    }
}
