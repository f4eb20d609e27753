package com.lorreto.newfuxiyun.utils;

/*
    接口实现回调，通过重写实现回调方法改变当前类的抽象方法,实现方法回调
 */
public interface onJsonCallBack {
     /**
     * @param success true表示方法执行成功了
     *                false表示方法执行失败
     * @param msg     传递过来的信息
     */
    void onCallBack(boolean success,long scale,String msg);
}
