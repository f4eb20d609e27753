/*
 * Turns WeChat's reply to a login authorization request into a stored code and a bus event. Both
 * onCreate and onNewIntent pass the incoming intent to the SDK handle, which calls back onReq or
 * onResp on this activity. Each callback ends by calling finish. For an authorization reply, the
 * error code picks a toast. On success, the code is saved under WX_CODE along with a success flag
 * and posted as "wechatCode".
 */
package com.lorreto.newfuxiyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * SDK handle set in onCreate; onNewIntent reuses it, so it must already be set by the time a
     * new intent arrives.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        Intent intent = getIntent();
        // The launching intent may itself carry WeChat's callback, so it is dispatched here as
        // well as in onNewIntent.
        api.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("TTTA", "收到微信消息 onReq:");
        // Only a message shown from WeChat has its extra info logged; any other request just
        // finishes the activity.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            Log.i("TTTA", "extInfo:" + req.message.messageExt);

        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("TTTA", "收到微信消息 onResp:");
        finish();
        // Cast only when the reply is an authorization reply, otherwise null; only the ERR_OK
        // branch below, which runs for authorization replies, reads it.
        SendAuth.Resp sendResp = baseResp instanceof SendAuth.Resp ? (SendAuth.Resp) baseResp : null;
        Log.i("TTTA", "error code:" + baseResp.errCode);
        // Only authorization replies are acted on; a share reply reaches the final finish with
        // nothing else done.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("TTTA", "code:" + sendResp.code);
                    // The code and a success flag are kept in preferences as well as being posted
                    // on the bus below.
                    SpUtils.getInstance().put("WX_CODE", sendResp.code);
                    SpUtils.getInstance().put("WX_CODE_CALLBACK", "SUCCESS");
                    // The login screen waits for the code on the bus.
                    LiveBus.getDefault().postEvent("wechatCode", sendResp.code);
                    break;
                default:
                    Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {

        }
        finish();
    }

}
