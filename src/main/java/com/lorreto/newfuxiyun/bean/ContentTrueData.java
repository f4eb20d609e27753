package com.lorreto.newfuxiyun.bean;

/**
 * The contents of a column; ColumnFragment keeps a list of its sections.
 */
public class ContentTrueData {

    public static class DataBeanXX {
    }
}
