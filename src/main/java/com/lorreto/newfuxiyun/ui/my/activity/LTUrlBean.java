package com.lorreto.newfuxiyun.ui.my.activity;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The China Unicom page where a VIP order is placed.
 */
public class LTUrlBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
