/*
 * Receives callbacks that the Douyin open SDK delivers through this activity's launch intent. It
 * stores the authorization code in shared preferences for other screens to read, logs share
 * results, and closes itself once a response or an error is handled.
 */
package com.lorreto.newfuxiyun.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.lorreto.newfuxiyun.utils.SpUtils;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {


    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist before handleIntent, which parses the launch intent and calls
        // back onResp, onReq or onErrorIntent on this activity.
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 抖音客户端处理分享或授权请求后，回调此接口。
     */
    @Override
    public void onResp(BaseResp resp) {
        // Type 2 is handled as an authorization response and type 4 as a share response, and the
        // cast in each branch depends on that pairing.
        if (resp.getType() == 2) {
            //完成授权请求后，回调此处
            Authorization.Response response = (Authorization.Response) resp;
            if (resp.isSuccess()) {
                Log.i("TTTA","授权成功");
                SpUtils.getInstance().put("WX_CODE_CALLBACK",response.authCode);
            } else {
                Log.i("TTTA","授权失败：" + response.grantedPermissions);
                // Storing an empty string means a code from an earlier success does not survive a
                // failed attempt.
                SpUtils.getInstance().put("WX_CODE_CALLBACK","");
            }
            finish();
        } else if (resp.getType() == 4) {
            //完成分享请求后，回调此处
            Share.Response response = (Share.Response) resp;
            Log.i("TTTA","response.errorCode:" + response.errorCode);
            Log.i("TTTA","response.subErrorCode:" + response.subErrorCode);
            Log.i("TTTA","response.errorMsg:" + response.errorMsg);

            finish();
        }
    }

    /**
     * 处理来自抖音客户端请求错误时的回调
     *
     */
    @Override
    public void onErrorIntent(Intent intent) {
        finish();
    }
}
