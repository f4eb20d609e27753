/*
 * String codes for a screen's load state: network error, server error, loading, loaded and no
 * data.
 */
package com.lorreto.newfuxiyun.state;

public class StateConstants {
    public static final String NET_WORK_STATE = "1";//网络错误
    public static final String ERROR_STATE = "2";//服务器错误
    public static final String LOADING_STATE = "3";//加载中
    public static final String SUCCESS_STATE = "4";//加载完成
    public static final String NOT_DATA_STATE = "5";//没有数据

}
