package com.lorreto.newfuxiyun.bean;

/**
 * The answer to a video or invoice upload.
 */
public class UploadVideoFileBean extends BaseBean {
}
