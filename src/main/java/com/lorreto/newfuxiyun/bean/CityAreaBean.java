package com.lorreto.newfuxiyun.bean;

/**
 * The answer to the region and invitation queries.
 */
public class CityAreaBean extends BaseBean {
}
