package com.lorreto.newfuxiyun.utils;

/** Hands a string found by a request back to its caller. */
public interface onStringCallBack {
    void onCallBack(String value);
}
