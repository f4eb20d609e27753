package com.lorreto.newfuxiyun.base;

/**
 * The envelope of the Retrofit http.ApiService calls: code 0 means success.
 */
public class BaseEntity<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
