/*
 * Handles responses like JsonBack, but a failed result code shows no toast; only the
 * missing-userId resultMsg opens the login screen. The body is parsed for any status, and success
 * needs both HTTP 200 and resultCode "00000000". On HTTP 400 or 401 the caller is told first. Then
 * a toast is shown, the stored login data is cleared and the login screen opens.
 */
package com.lorreto.newfuxiyun.utils.http;

import android.content.Intent;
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

public class JsonBack4NoToast extends StringCallback {
    private onJsonBack jsonBack;

    protected JsonBack4NoToast(onJsonBack jsonBack) {
        this.jsonBack = jsonBack;
    }

    @Override
    public void onSuccess(String body, Call call, Response response) {
        Headers headers = response.headers();
        if (!TextUtils.isEmpty(headers.get("fxcloud2_api_token"))) {
            Log.i("TTTA", "刷新token");
            SpUtils.getInstance().put("LOGIN_TOKIN_3", headers.get("fxcloud2_api_token"));
        }
        // Parsing comes before the status check, so any body arriving here must parse as BaseBean,
        // whatever its status code.
        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
        if (response.code() == 200 && baseBean.getResultCode().equals("00000000")) {
            jsonBack.onBack(true, body);

        } else {
            // Non-200 responses also land here and report failure with the raw body.
            jsonBack.onBack(false, body);
            if (baseBean.getResultMsg()!=null) {
                if (baseBean.getResultMsg().equals("userId is null or empty")) {
                    Intent intent = new Intent(App.Companion.getAppContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.Companion.getAppContext().startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (response==null){
            jsonBack.onBack(false,"{\"resultCode\":\"-1\",\"resultMsg\":\"请求超时\"}");
            return;
        }

        // Unlike JsonBack, the status code reaches the caller before any session cleanup runs.
        jsonBack.onBack(false, "" + response.code());

        switch (response.code()) {
            case 401:
            case 400: {

                // Shown directly rather than through a Handler, so it runs on the thread that
                // invoked onError.
                ToastUtil.INSTANCE.showToast("请登录");

                // Clears the same keys as JsonBack except IS_LIAN, which is left in place.
                SpUtils.getInstance().put("IS_LOGIN_3", false);
                SpUtils.getInstance().remove("LOGIN_TOKIN_3");
                SpUtils.getInstance().remove("LOGIN_PHONE_NUMBER_3");
                SpUtils.getInstance().remove("OPEN_ID");
                SpUtils.getInstance().remove("STORE_NAME");
                SpUtils.getInstance().remove("PERSOPN_NAME_3");
                SpUtils.getInstance().remove("AI_MESSAGE_SAVE");
                SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS");
                SpUtils.getInstance().remove("WX_CODE_CALLBACK");
                SpUtils.getInstance().remove("WX_CODE");
                SpUtils.getInstance().remove("UseCount");
                SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3","");
                Intent intent = new Intent(App.Companion.getAppContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.Companion.getAppContext().startActivity(intent);

            }
            break;
        }
    }

}
