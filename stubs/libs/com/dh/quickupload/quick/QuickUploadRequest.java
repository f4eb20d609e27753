// Stand-in for QuickUpload's com.dh.quickupload.quick.QuickUploadRequest (not served by any registry): a
// multipart upload: the address, the method, headers, form fields (each value of a name a part of its own)
// and files (a file path or a content:// URI, under a field name).
package com.dh.quickupload.quick;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuickUploadRequest {
    private final Context context;
    private final String serverUrl;
    private String method = "POST";
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> parameters = new ArrayList<>();
    private final List<String[]> files = new ArrayList<>();

    public QuickUploadRequest(Context context, String serverUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.serverUrl = serverUrl;
    }

    public QuickUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public QuickUploadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public QuickUploadRequest addArrayParameter(String name, String... values) {
        for (String value : values) {
            parameters.add(new String[] {name, value});
        }
        return this;
    }

    public QuickUploadRequest addFileToUpload(String path, String parameterName) {
        files.add(new String[] {parameterName, path});
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** [name, value] pairs */
    public List<String[]> getParameters() {
        return parameters;
    }

    /** [field name, path or content URI] pairs */
    public List<String[]> getFiles() {
        return files;
    }
}
