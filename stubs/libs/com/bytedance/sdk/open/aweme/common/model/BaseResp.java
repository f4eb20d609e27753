// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.common.model.BaseResp (vendor sign-in/share SDK,
// not served by any registry): the Douyin app's answer to a request: its type (2 authorization, 4 share), an
// error code (0 is success) and message.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
