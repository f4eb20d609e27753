package com.lorreto.newfuxiyun.ui.my.activity;

import com.lorreto.newfuxiyun.bean.UploadContentBean;

/**
 * The China Unicom page where a VIP order is placed (data.url).
 */
public class LTUrlBean extends UploadContentBean {
}
