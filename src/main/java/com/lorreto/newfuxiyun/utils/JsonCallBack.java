/*
 * OkGo string callback that parses each response as BaseBean and reports a success flag, a time
 * and the body to an onJsonCallBack. A code of 0 counts as success. Any other code, an unparseable
 * body or a network error is reported as failure, and only the non-network paths show a toast.
 */
package com.lorreto.newfuxiyun.utils;

import android.util.Log;
import android.widget.Toast;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class JsonCallBack extends StringCallback {
    private onJsonCallBack jsonBack;

    /**
     * The constructor is protected, so instances come from a subclass, often an anonymous one.
     */
    protected JsonCallBack(onJsonCallBack jsonBack){
        this.jsonBack=jsonBack;
    }

    @Override
    public void onSuccess(String body,Call call,Response response) {
        BaseBean bean;
        try {
            bean = new Gson().fromJson(body, BaseBean.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        // Both a parse failure and a body that Gson turns into null land here. With no server time
        // available, the callback gets the current time and an empty JSON object.
        if (bean == null) {
            jsonBack.onCallBack(false, System.currentTimeMillis(), "{}");
            Toast.makeText(App.Companion.getAppContext(), "数据异常", Toast.LENGTH_LONG).show();
            return;
        }

        // Code 0 means success; both branches pass the server time and the raw body through.
        if(bean.getCode()==0){
            jsonBack.onCallBack(true, bean.getTime(),body);
        }else {
            jsonBack.onCallBack(false, bean.getTime(),body);
            Toast.makeText(App.Companion.getAppContext(), "数据异常", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // Failure is reported the same way as for an unparseable body, but without a toast.
        jsonBack.onCallBack(false,System.currentTimeMillis(),"{}");
        Log.e("网络请求失败", "onError: "+e.getMessage());
    }
}
