/*
 * Carries a server reply whose data holds three wallets of one shared shape, WalletBean, each with
 * only a balance. The getters hand back the nested objects as stored, so any of them may be null
 * if the reply lacks it.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The wallets of the account: stored value, copyright equity and store equity.
 */
public class EquityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private WalletBean storedValueWallet;
        private WalletBean copyEquityWallet;
        private WalletBean storeEquityWallet;

        public WalletBean getStoredValueWallet() {
            return storedValueWallet;
        }

        public void setStoredValueWallet(WalletBean storedValueWallet) {
            this.storedValueWallet = storedValueWallet;
        }

        public WalletBean getCopyEquityWallet() {
            return copyEquityWallet;
        }

        public void setCopyEquityWallet(WalletBean copyEquityWallet) {
            this.copyEquityWallet = copyEquityWallet;
        }

        public WalletBean getStoreEquityWallet() {
            return storeEquityWallet;
        }

        public void setStoreEquityWallet(WalletBean storeEquityWallet) {
            this.storeEquityWallet = storeEquityWallet;
        }

        /**
         * One type serves all three wallets, so a field added here appears on each of them.
         */
        public static class WalletBean {
            /**
             * A primitive double: it reads 0.0 when unset and, being binary floating point, may
             * not hold decimal money amounts exactly.
             */
            private double balance;

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }
        }
    }
}
