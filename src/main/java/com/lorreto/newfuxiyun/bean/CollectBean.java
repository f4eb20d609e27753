package com.lorreto.newfuxiyun.bean;

/**
 * The answer to adding or removing a collection.
 */
public class CollectBean extends BaseBean {
}
