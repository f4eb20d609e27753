// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.douyin.DouYinOpenApiFactory (vendor
// sign-in/share SDK, not served by any registry). The Douyin app can't be reached from here, so the api
// answers as the SDK does without it: not installed, no share features, and authorize/share send nothing
// (false). handleIntent reads an answer from the intent's extras, as the callback screen would get it:
// "douyin.type" (2 sign-in, 4 share), "douyin.errorCode" (0 success; -1 when missing), "douyin.errorMsg", and
// "douyin.authCode", "douyin.grantedPermissions" (sign-in) or "douyin.subErrorCode" (share).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public final class DouYinOpenApiFactory {
    public static final String EXTRA_TYPE = "douyin.type";
    public static final String EXTRA_ERROR_CODE = "douyin.errorCode";
    public static final String EXTRA_ERROR_MSG = "douyin.errorMsg";
    public static final String EXTRA_AUTH_CODE = "douyin.authCode";
    public static final String EXTRA_GRANTED_PERMISSIONS = "douyin.grantedPermissions";
    public static final String EXTRA_SUB_ERROR_CODE = "douyin.subErrorCode";

    private DouYinOpenApiFactory() {
    }

    public static DouYinOpenApi create(Activity activity) {
        return new Api();
    }

    private static final class Api implements DouYinOpenApi {
        @Override
        public boolean isAppInstalled() {
            return false;
        }

        @Override
        public boolean isAppSupportShareToPublish() {
            return false;
        }

        @Override
        public boolean isAppSupportMixShare() {
            return false;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            return false;
        }

        @Override
        public boolean share(Share.Request request) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (handler == null) {
                return false;
            }
            int type = intent == null ? 0 : intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == Authorization.TYPE) {
                Authorization.Response auth = new Authorization.Response();
                auth.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
                auth.grantedPermissions = intent.getStringExtra(EXTRA_GRANTED_PERMISSIONS);
                resp = auth;
            } else if (type == Share.TYPE) {
                Share.Response share = new Share.Response();
                share.subErrorCode = intent.getIntExtra(EXTRA_SUB_ERROR_CODE, 0);
                resp = share;
            } else {
                handler.onErrorIntent(intent);
                return false;
            }
            resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
            resp.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
            handler.onResp(resp);
            return true;
        }
    }
}
