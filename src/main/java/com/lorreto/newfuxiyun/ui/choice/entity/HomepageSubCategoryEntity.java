/*
 * Holds the sub-categories of a home page channel as a list of entries, each an id and a name; the
 * list is null until setData runs.
 */
package com.lorreto.newfuxiyun.ui.choice.entity;

import com.lorreto.newfuxiyun.bean.BaseBean;
import java.util.List;

/**
 * The sub-categories of a home page channel.
 */
public class HomepageSubCategoryEntity extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Both fields are strings, the id included.
     */
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
