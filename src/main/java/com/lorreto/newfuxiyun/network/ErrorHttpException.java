/*
 * Maps a fixed set of HTTP status codes to toast messages for the user, and reports whether a code
 * belongs to that set.
 */
package com.lorreto.newfuxiyun.network;

import android.content.Context;
import android.widget.Toast;

/**
 *  自定义系统HTTP错误码
 */
public class ErrorHttpException {
    /**
     *  系统HTTP错误码
     */
    public static void connectException(Context context,int code){
        // Codes outside the seven handled here show nothing, and 401, 500 and 503 use the long
        // toast duration.
        if (code==400){
            Toast.makeText(context, "请求格式错误，无法处理", Toast.LENGTH_SHORT).show();
        }else if (code==401){
            Toast.makeText(context, "需要身份验证，但未提供有效凭据", Toast.LENGTH_LONG).show();
        }else if (code==403){
            Toast.makeText(context, "有权限但被拒绝访问", Toast.LENGTH_SHORT).show();
        }else if (code==404){
            Toast.makeText(context, "请求的资源不存在!", Toast.LENGTH_SHORT).show();
        }else if (code==500){
            Toast.makeText(context, "服务器内部错误，无法完成请求", Toast.LENGTH_LONG).show();
        }else if (code==502){
            Toast.makeText(context, "服务器收到无效响应", Toast.LENGTH_SHORT).show();
        }else if (code==503){
            Toast.makeText(context, "服务器目前无法使用（由于超载或停机维护）", Toast.LENGTH_LONG).show();
        }
    }

    /**
     *  判断系统错误码
     */
    public static boolean checkCode(int code){
        // Lists the same seven codes as connectException, so true means connectException would
        // show a toast for this code; both lists must be kept in step.
        if (code==400||code==401||code==403||code==404||code==500||code==502||code==503){
            return true;
        }else {
            return false;
        }
    }
}
