package com.lorreto.newfuxiyun.wxapi;

import com.lorreto.newfuxiyun.bean.CommonResultDataList;

/**
 * A WeChat Pay prepay order.
 */
public class WxBean extends CommonResultDataList {
}
