package com.lorreto.newfuxiyun.ui.resources;

import com.lorreto.newfuxiyun.bean.ResultFailedBean;

/**
 * Why a resource was rejected.
 */
public class ReasonBean extends ResultFailedBean {
}
