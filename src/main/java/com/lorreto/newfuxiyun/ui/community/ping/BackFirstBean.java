/*
 * Wraps in data the single PingFirstBean returned after posting a comment, with no list or page.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The comment just posted.
 */
public class BackFirstBean extends BaseBean {
    private PingFirstBean data;

    public PingFirstBean getData() {
        return data;
    }

    public void setData(PingFirstBean data) {
        this.data = data;
    }
}
