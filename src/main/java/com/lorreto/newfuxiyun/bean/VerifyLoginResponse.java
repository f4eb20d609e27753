package com.lorreto.newfuxiyun.bean;

import com.lorreto.newfuxiyun.base.StringBaseBean;

/**
 * The answer to a verification code request or check.
 */
public class VerifyLoginResponse extends StringBaseBean {
}
