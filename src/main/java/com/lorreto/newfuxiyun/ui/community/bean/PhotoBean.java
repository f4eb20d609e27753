/*
 * Carries a list of UrlBean entries, one per picture, in its data field; the list is null until
 * set.
 */
package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The pictures just uploaded.
 */
public class PhotoBean extends BaseBean {
    private List<UrlBean> data;

    public List<UrlBean> getData() {
        return data;
    }

    public void setData(List<UrlBean> data) {
        this.data = data;
    }
}
