package com.lorreto.newfuxiyun.bean;

/**
 * The columns of one section of a channel page, in the ColumnBean shape.
 */
public class MenuBean extends ColumnBean {
}
