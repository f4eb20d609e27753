package com.lorreto.newfuxiyun.bean;

/**
 * The answer to the asset detail query.
 */
public class AssetsDetailsBean extends BaseBean {
}
