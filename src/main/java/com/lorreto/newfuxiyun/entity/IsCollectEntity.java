package com.lorreto.newfuxiyun.entity;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The collection records of a content: empty when it is not collected.
 */
public class IsCollectEntity extends BaseBean {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
