// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.authorize.model.Authorization (vendor
// sign-in/share SDK, not served by any registry): a sign-in request (the scopes asked for) and its answer (an
// auth code for the app's server, and the scopes granted).
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {
    public static final int TYPE = 2;

    public static class Request extends BaseReq {
        public String scope;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Response extends BaseResp {
        public String authCode;
        public String grantedPermissions;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
