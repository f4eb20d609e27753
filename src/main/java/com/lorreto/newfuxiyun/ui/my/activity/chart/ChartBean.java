package com.lorreto.newfuxiyun.ui.my.activity.chart;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The income of the account day by day.
 */
public class ChartBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dateTime;
        private String income;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }
    }
}
