// Stand-in for com.lzy.okgo.model.HttpParams (OkGo HTTP library, not served by any registry): the named parameters
// of a request, in the order they were put; putting a name again replaces its value.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public HttpParams put(String key, String value) {
        urlParamsMap.put(key, value != null ? value : "");
        return this;
    }
}
