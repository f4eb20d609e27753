/*
 * Wraps in data the single PingSecondBean returned after posting a reply, with no list or page.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The reply just posted.
 */
public class BackSecondBean extends BaseBean {
    private PingSecondBean data;

    public PingSecondBean getData() {
        return data;
    }

    public void setData(PingSecondBean data) {
        this.data = data;
    }
}
