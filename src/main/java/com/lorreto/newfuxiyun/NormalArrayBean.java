package com.lorreto.newfuxiyun;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * A response whose data is a list of strings (file paths).
 */
public class NormalArrayBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
