package com.lorreto.newfuxiyun.bean;

import com.lorreto.newfuxiyun.base.StringBaseBean;

/**
 * The envelope with a string, such as the follow status ("0" not followed).
 */
public class BaseDataBean extends StringBaseBean {
}
