/*
 * Holds where the account stopped in one asset, the chapter id and the position in it, in one data
 * object.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * Where the account stopped in an asset: the chapter and the position in it.
 */
public class PlayRecordBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so a missing chapter reads as 0; the position below it is a String that needs
         * parsing before use as a number.
         */
        private int chaptId;
        private String lastPlayTime;

        public int getChaptId() {
            return chaptId;
        }

        public void setChaptId(int chaptId) {
            this.chaptId = chaptId;
        }

        public String getLastPlayTime() {
            return lastPlayTime;
        }

        public void setLastPlayTime(String lastPlayTime) {
            this.lastPlayTime = lastPlayTime;
        }
    }
}
