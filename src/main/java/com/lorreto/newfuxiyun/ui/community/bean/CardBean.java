package com.lorreto.newfuxiyun.ui.community.bean;

import com.lorreto.newfuxiyun.base.StringBaseBean;

/**
 * The number read from a photographed card.
 */
public class CardBean extends StringBaseBean {
}
