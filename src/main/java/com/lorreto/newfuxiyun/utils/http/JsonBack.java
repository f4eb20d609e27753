/*
 * Turns OkGo string responses into one onJsonBack call with a success flag. It also keeps the
 * stored API token current and opens the login screen when the session is gone. An HTTP 200 body
 * is parsed into BaseBean, and its resultCode decides the flag; failed result messages become
 * toasts through the shared message and handler fields. A missing response yields a JSON body
 * labelled as a timeout, and HTTP 400 or 401 also clears the stored login data.
 */
package com.lorreto.newfuxiyun.utils.http;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public class JsonBack extends StringCallback {
    /**
     * Receives every outcome. The string may be a body, an error JSON or a bare status code, so
     * callers must check the boolean first.
     */
    private onJsonBack jsonBack;

    protected JsonBack(onJsonBack jsonBack) {
        this.jsonBack = jsonBack;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        Headers headers = response.headers();
        // Any response with a non-empty token header replaces the stored token, before the status
        // code is looked at.
        if (!TextUtils.isEmpty(headers.get("fxcloud2_api_token"))) {
            Log.i("TTTA", "刷新token");
            SpUtils.getInstance().put("LOGIN_TOKIN_3", headers.get("fxcloud2_api_token"));
        }
        // Only status 200 is handled; other codes delivered here produce no callback.
        if (response.code() == 200) {
            BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
            // Only resultCode "00000000" counts as success; a body without resultCode leaves it
            // null, and this call throws.
            if (baseBean.getResultCode().equals("00000000")) {
                jsonBack.onBack(true, body);
            } else {
                jsonBack.onBack(false, body);
                if (baseBean.getResultMsg()!=null) {
                    // Only this exact message opens the login screen; the new-task flag is
                    // required when starting an activity from the application context.
                    if (baseBean.getResultMsg().equals("userId is null or empty")) {
                        Intent intent = new Intent(App.Companion.getAppContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.Companion.getAppContext().startActivity(intent);
                    } else {
                        message.what = 1;
                        message.obj = baseBean.getResultMsg();
                        handler.sendMessage(message);
                    }
                }else {
                    // With a null resultMsg the message carries a null obj, which handleMessage
                    // ignores, so no toast appears.
                    message.what = 1;
                    message.obj = baseBean.getResultMsg();
                    handler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);

        // With no response, the caller still gets parseable JSON with resultCode -1, labelled as a
        // timeout.
        if (response==null){
            jsonBack.onBack(false,"{\"resultCode\":\"-1\",\"resultMsg\":\"请求超时\"}");
            return;
        }
        switch (response.code()) {
            case 401:
            case 400: {

                Intent intent = new Intent(App.Companion.getAppContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.Companion.getAppContext().startActivity(intent);
                message.what = 1;
                message.obj = "请登录";
                handler.sendMessage(message);
                SpUtils.getInstance().put("IS_LOGIN_3", false);
                SpUtils.getInstance().remove("LOGIN_TOKIN_3");
                SpUtils.getInstance().remove("LOGIN_PHONE_NUMBER_3");
                SpUtils.getInstance().remove("OPEN_ID");
                SpUtils.getInstance().remove("STORE_NAME");
                SpUtils.getInstance().remove("PERSOPN_NAME_3");
                SpUtils.getInstance().remove("AI_MESSAGE_SAVE");
                SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS");
                SpUtils.getInstance().remove("IS_LIAN");
                SpUtils.getInstance().remove("WX_CODE_CALLBACK");
                SpUtils.getInstance().remove("WX_CODE");
                SpUtils.getInstance().remove("UseCount");
                SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3","");
            }
            break;
        }
        // Every non-null error, including 400 and 401 after the cleanup, reports the status code
        // as text, for example "500".
        jsonBack.onBack(false, "" + response.code());
    }


    Message message = new Message();
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs
     * this callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what 1 with non-null text shows a toast; toast exceptions are caught and
            // printed.
            if (msg.what == 1 && msg.obj != null) {
                try {
                    ToastUtil.INSTANCE.showToast(msg.obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });
}
