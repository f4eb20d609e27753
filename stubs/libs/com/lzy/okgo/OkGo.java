// Stand-in for com.lzy.okgo.OkGo (OkGo HTTP library, not served by any registry): starts GET and POST requests that
// are sent through one shared OkHttp client (which takes the JVM's proxy settings); the callbacks run on the main
// thread. Both call forms of the code work: OkGo.post(url) and OkGo.<String>post(url). No init call is needed.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public final class OkGo {

    private static OkHttpClient client;

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The client every request goes through. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
