package com.lorreto.newfuxiyun.ui.my.activity.chart;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The income of the account day by day: the dates and the amounts, in the same order.
 */
public class ChartBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> dateTime;
        private List<Float> income;

        public List<String> getDateTime() {
            return dateTime;
        }

        public void setDateTime(List<String> dateTime) {
            this.dateTime = dateTime;
        }

        public List<Float> getIncome() {
            return income;
        }

        public void setIncome(List<Float> income) {
            this.income = income;
        }
    }
}
