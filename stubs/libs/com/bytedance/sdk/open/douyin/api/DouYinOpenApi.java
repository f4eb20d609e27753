// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.douyin.api.DouYinOpenApi (vendor sign-in/share SDK, not
// served by any registry): sign-in and share through the Douyin app, and reading its answers.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    boolean isAppInstalled();

    boolean isAppSupportShareToPublish();

    boolean isAppSupportMixShare();

    /** Sends the sign-in request to the Douyin app; false when it could not be sent. */
    boolean authorize(Authorization.Request request);

    /** Sends the share request to the Douyin app; false when it could not be sent. */
    boolean share(Share.Request request);

    /** Hands the answer found in intent to handler (onResp), or reports the intent as not one (onErrorIntent). */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
