/*
 * Adapts a raw string response into a single onJsonCallBack call. It reads only the shared code
 * and time fields, forwards the untouched body so each caller can parse its own type, and shows a
 * toast on every failure path.
 */
package com.lorreto.newfuxiyun.library.morescreen.utils;

import android.widget.Toast;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 * 描述:  gson解析接口回调统一处理
 *
 */
public class JsonCallBack extends StringCallback {


    private onJsonCallBack jsonBack;

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected JsonCallBack(onJsonCallBack jsonBack) {
        this.jsonBack = jsonBack;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        BaseBean bean;
        try {
            // Gson returns null for an empty body, and malformed JSON raises a JsonParseException
            // subclass. Both cases end in the null branch below.
            bean = new Gson().fromJson(body, BaseBean.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        if (bean == null) {
            // No server time is available here, so the local clock stands in, and "{}" gives
            // callers something they can parse.
            jsonBack.onCallBack(false, System.currentTimeMillis(), "{}");
            Toast.makeText(App.getAppContext(), "数据异常", Toast.LENGTH_LONG).show();
            return;
        }
        // Only code 0 counts as success. Any other code still passes the body and server time,
        // with isSuccess false.
        if(bean.getCode()==0){
            jsonBack.onCallBack(true,bean.getTime(),body);
        }else {
            jsonBack.onCallBack(false,bean.getTime(),body);
            Toast.makeText(App.getAppContext(),"数据异常", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // Same contract as an unparsable body: false, local time and "{}".
        jsonBack.onCallBack(false,System.currentTimeMillis(),"{}");
        Toast.makeText(App.getAppContext(),"网络请求失败", Toast.LENGTH_LONG).show();
    }
}
