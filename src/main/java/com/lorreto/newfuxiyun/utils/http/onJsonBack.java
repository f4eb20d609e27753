/*
 * One callback per request: a success flag plus a body, error JSON or status code.
 */
package com.lorreto.newfuxiyun.utils.http;

public interface onJsonBack {

    void onBack(boolean success, String json);

}
