package com.lorreto.newfuxiyun.ui.resources.activity.upload;

import com.lorreto.newfuxiyun.bean.BaseBean;

/**
 * The answer to deleting an upload.
 */
public class DeleteBean extends BaseBean {
}
