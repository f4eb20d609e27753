// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.common.model.BaseReq (vendor sign-in/share SDK,
// not served by any registry): a request to the Douyin app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public abstract int getType();
}
