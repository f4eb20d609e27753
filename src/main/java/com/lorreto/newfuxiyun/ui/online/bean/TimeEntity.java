/*
 * Carries a server reply whose data is a list of entries, each holding only an end time.
 */
package com.lorreto.newfuxiyun.ui.online.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The VIP term of the account; endTime in milliseconds.
 */
public class TimeEntity extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive long, so an entry without this field reads 0.
         */
        private long endTime;

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
