package com.lorreto.newfuxiyun.bean;

/**
 * The answer to the paid and unpaid order queries.
 */
public class NormalListBean extends BaseBean {
}
