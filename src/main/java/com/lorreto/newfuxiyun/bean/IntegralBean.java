package com.lorreto.newfuxiyun.bean;

/**
 * The answer to the points query.
 */
public class IntegralBean extends BaseBean {
}
