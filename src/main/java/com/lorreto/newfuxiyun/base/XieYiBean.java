/*
 * Holds the reply naming where an agreement file is fetched; data, and downUrl inside it, stay
 * null when the reply leaves them out.
 */
package com.lorreto.newfuxiyun.base;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * An agreement (or template) file: data.downUrl is where it is fetched.
 */
public class XieYiBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String downUrl;

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }
    }
}
