// Stand-in for com.lzy.okgo.callback.StringCallback (OkGo HTTP library, not served by any registry), with the OkGo
// 2.x callback signatures the code overrides. Both are called on the main thread: onSuccess with the body of a 2xx
// response; onError with the response for any other status (its body already read), or with a null response where
// no response came (connection failure, timeout, bad URL).
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String body, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
