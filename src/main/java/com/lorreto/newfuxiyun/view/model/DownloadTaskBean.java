package com.lorreto.newfuxiyun.view.model;

/**
 * A download the reader keeps.
 */
public class DownloadTaskBean {
}
