package com.lorreto.newfuxiyun.ui.mine.entity;

import com.lorreto.newfuxiyun.base.StringBaseBean;

/**
 * A response whose data is a string.
 */
public class CommonResultDataString extends StringBaseBean {
}
