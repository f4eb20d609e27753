/*
 * Carries a server reply whose data is a plain list of strings, which stays null until setData is
 * called.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.upload;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The ids of the resources just uploaded.
 */
public class FileBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
