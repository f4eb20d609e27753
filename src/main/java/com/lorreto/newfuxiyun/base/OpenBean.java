/*
 * Holds the opening ad reply; data and its cover stay null when the reply leaves them out.
 */
package com.lorreto.newfuxiyun.base;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The opening ad: its picture and how many seconds the countdown runs.
 */
public class OpenBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cover;
        /**
         * time is a plain int, so a reply without it gives 0 seconds rather than null.
         */
        private int time;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
