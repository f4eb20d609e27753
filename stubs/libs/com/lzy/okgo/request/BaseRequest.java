// Part of the stand-in for OkGo's com.lzy.okgo.request.GetRequest and PostRequest (OkGo HTTP library, not served
// by any registry): the chain both share (headers, tag, cache mode, params) and execute, which sends the request
// through OkGo's OkHttp client and hands the outcome to the StringCallback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Keeps the chain's headers, tag and params, builds the OkHttp request in execute and sends it
 * through OkGo's one shared client, posting the outcome to the main thread; unlike OkGo, it keeps
 * no cache of any kind.
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    private static Handler mainHandler;

    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** Sets a header; a later value for the same name replaces the earlier one, a null value sends none. */
    public R headers(String name, String value) {
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /**
     * The given mode is ignored in this stub, unlike OkGo, which keeps it and reads or writes its
     * cache by it; here every request goes to the network.
     */
    public R cacheMode(CacheMode cacheMode) {
        return self();
    }

    public R params(String name, String value) {
        params.put(name, value != null ? value : "");
        return self();
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.putAll(httpParams.urlParamsMap);
        }
        return self();
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    /** The URL with the params that go into its query. */
    HttpUrl urlWithQuery(boolean paramsInQuery) {
        HttpUrl parsed = HttpUrl.get(url);
        if (!paramsInQuery || params.isEmpty()) {
            return parsed;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    abstract Request.Builder newRequest();

    /** Sends the request; the callback hears of the outcome on the main thread. */
    public void execute(final StringCallback callback) {
        Request request;
        try {
            Headers.Builder headerBuilder = new Headers.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerBuilder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
            }
            request = newRequest().headers(headerBuilder.build()).tag(tag).build();
        } catch (final IllegalArgumentException e) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (final IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                response.close();
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(body, call, response);
                        } else {
                            callback.onError(call, response,
                                    new IOException("HTTP " + response.code() + " " + response.message()));
                        }
                    }
                });
            }
        });
    }

    private static synchronized void onMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    static RequestBody emptyBody() {
        return RequestBody.create(new byte[0], null);
    }
}
