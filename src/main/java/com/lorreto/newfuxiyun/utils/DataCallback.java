/*
 * Callback that receives one result of type T through onResult.
 */
package com.lorreto.newfuxiyun.utils;

public interface DataCallback<T> {
    void onResult(T data);
}
