// Stand-in for QuickUpload's server response (not served by any registry): the body the server answered an
// upload with.
package com.dh.quickupload.network;

public class ServerResponse {
    private final String bodyString;

    public ServerResponse(String bodyString) {
        this.bodyString = bodyString;
    }

    public String getBodyString() {
        return bodyString;
    }
}
