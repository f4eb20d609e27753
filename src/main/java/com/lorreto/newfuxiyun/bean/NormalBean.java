package com.lorreto.newfuxiyun.bean;

import com.lorreto.newfuxiyun.base.StringBaseBean;

/**
 * The plain answer of most requests: the envelope and a string.
 */
public class NormalBean extends StringBaseBean {
}
