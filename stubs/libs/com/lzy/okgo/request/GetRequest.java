// Stand-in for com.lzy.okgo.request.GetRequest (OkGo HTTP library, not served by any registry): a GET whose params
// go into the URL's query; the chain and execute are in BaseRequest.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder newRequest() {
        return new Request.Builder().url(urlWithQuery(true)).get();
    }
}
