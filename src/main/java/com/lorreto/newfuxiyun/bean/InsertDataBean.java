/*
 * Builds one usage record to send: the caller sets the type, the content and a product code, all
 * plain Strings. Unlike the answer beans it does not extend BaseBean, and nothing is validated
 * here.
 */
package com.lorreto.newfuxiyun.bean;

/**
 * A usage record sent to the data collection service (start-ups, time spent).
 */
public class InsertDataBean {
    private String dataType;
    private String dataContent;
    private String prodCode;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }
}
