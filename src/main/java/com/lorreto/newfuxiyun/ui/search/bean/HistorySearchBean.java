/*
 * Wraps one search-history name, set by the constructor and replaceable later through the setter.
 */
package com.lorreto.newfuxiyun.ui.search.bean;

public class HistorySearchBean {
    private String hisSearchName;

    public HistorySearchBean(String hisSearchName) {
        this.hisSearchName = hisSearchName;
    }


    public String getHisSearchName() {
        return hisSearchName;
    }

    public void setHisSearchName(String hisSearchName) {
        this.hisSearchName = hisSearchName;
    }
}
