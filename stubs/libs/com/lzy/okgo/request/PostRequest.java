// Stand-in for com.lzy.okgo.request.PostRequest (OkGo HTTP library, not served by any registry): a POST that sends
// the body it is given (requestBody, upJson), or else its params as a form; params given beside a body go into the
// URL's query. The chain and execute are in BaseRequest.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> requestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /** Sends the text as the body, typed application/json. */
    public PostRequest<T> upJson(String json) {
        this.body = RequestBody.create(json != null ? json : "", MediaType.get("application/json; charset=utf-8"));
        return this;
    }

    @Override
    Request.Builder newRequest() {
        if (body != null) {
            return new Request.Builder().url(urlWithQuery(true)).post(body);
        }
        if (params.isEmpty()) {
            return new Request.Builder().url(urlWithQuery(false)).post(emptyBody());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(urlWithQuery(false)).post(form.build());
    }
}
