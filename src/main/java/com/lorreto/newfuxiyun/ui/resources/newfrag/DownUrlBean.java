package com.lorreto.newfuxiyun.ui.resources.newfrag;

import com.lorreto.newfuxiyun.base.StringBaseBean;

/**
 * The address of a file to download.
 */
public class DownUrlBean extends StringBaseBean {
}
