package com.lorreto.newfuxiyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.CommonResultDataList;
import com.lorreto.newfuxiyun.bean.OrderPayInfoBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Registered in onCreate and reused by onNewIntent to route WeChat's reply into onResp.
     */
    private IWXAPI msgApi;
    private OrderPayInfoBean.DataBean mContent;
    private ImageView iv;
    /**
     * The "id" extra: one of two fixed tags that choose a bundle extra, or else an order code sent
     * to the server.
     */
    private String orderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);
        iv = (ImageView) findViewById(R.id.iv);

        Glide.with(this).load(R.mipmap.progress_gif).into(iv);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // Dispatches the launching intent too, so a reply delivered as the launching intent still
        // reaches onResp.
        msgApi.handleIntent(getIntent(), this);

        //接收订单号或订购类型
        orderList = getIntent().getStringExtra("id");
        Log.e("订购状态", "orderList: "+orderList );
        if (!TextUtils.isEmpty(orderList)) {
            if (orderList.equals("copyrightOrder")) {
                //微信支付
                mContent = (OrderPayInfoBean.DataBean) getIntent().getExtras().getSerializable("wx_order_content");
                PayReq req = new PayReq();
                req.appId = mContent.getAppid();
                req.partnerId = mContent.getPartnerId();
                req.prepayId = mContent.getPrepayId();
                req.nonceStr = mContent.getNonceStr();
                // PayReq takes the timestamp as a string, so the bean's value is converted here.
                req.timeStamp = String.valueOf(mContent.getTimestamp());
                req.packageValue = mContent.getPackageVal();
                req.sign = mContent.getSign();

                msgApi.sendReq(req);
            }else if (orderList.equals("AI订购")){
                // Any failure reading or casting this extra is only logged; no request is sent and
                // the activity stays open.
                try {
                    CommonResultDataList.DataBean wx_order_content = (CommonResultDataList.DataBean) getIntent().getExtras().getSerializable("ai_wx_order_content");
                    PayReq req = new PayReq();
                    req.appId = wx_order_content.getAppid();
                    req.partnerId = wx_order_content.getPartnerId();
                    req.prepayId = wx_order_content.getPrepayId();
                    req.nonceStr = wx_order_content.getNonceStr();
                    req.timeStamp = String.valueOf(wx_order_content.getTimestamp());
                    req.packageValue = wx_order_content.getPackageVal();
                    req.sign = wx_order_content.getSign();

                    msgApi.sendReq(req);
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e("订购状态", "e: "+e.getMessage() );
                }

            } else {
                // Any other non-empty id is treated as an order code, e.g. "A1" becomes the body
                // {"orderCode":"A1"}.
                sendOrder();
            }
        } else {
            //微信支付
            Bundle extras = getIntent().getExtras();
            CommonResultDataList.DataBean bean = extras == null ? null : (CommonResultDataList.DataBean) extras.getSerializable("bean");
            // With no extras or no bean, the activity finishes without setting a result, so the
            // caller gets Android's default RESULT_CANCELED.
            if (bean == null) {
                finish();
                return;
            }
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerId();
            req.prepayId = bean.getPrepayId();
            req.nonceStr = bean.getNonceStr();
            req.timeStamp = String.valueOf(bean.getTimestamp());
            req.packageValue = bean.getPackageVal();
            req.sign = bean.getSign();

            msgApi.sendReq(req);
        }
    }


    /**
     * Posts the order code as JSON to commodity/order/orderPay and, in the callback, builds a
     * PayReq from the server's data block.
     */
    private void sendOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderList);
        Log.i("TTTA", "微信订单号：" + new Gson().toJson(map));
        HttpUtils.getRequestData4Json("commodity/order/orderPay", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isRequestSuccess, String response) {
                Log.i("TTTA", "微信订单号：" + response);
                try {
                    // A Gson parse error or a null result code or data block ends in the catch
                    // below, which finishes the activity.
                    WxBean wxBean = new Gson().fromJson(response, WxBean.class);
                    if (wxBean == null) {
                        finish();
                        return;
                    }
                    // "00000000" carries pay parameters. "00000001" finishes with RESULT_OK
                    // without opening WeChat. Any other code leaves the activity open; a parse
                    // failure finishes it.
                    if (wxBean.getResultCode().equals("00000000")) {

                        //是否支持微信版本
                        boolean canWX;
                        // The installed WeChat's reported API level must reach this fixed
                        // threshold; below it only a toast is shown and the activity stays open.
                        if (msgApi.getWXAppSupportAPI() >= 0x22000001) {
                            canWX = true;
                        } else {
                            canWX = false;
                        }
                        if (!canWX) {
                            ToastUtils.showShortToast(WXPayEntryActivity.this, "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                        } else {
                            PayReq request = new PayReq();
                            // Here appId is the fixed app id rather than a server value, and
                            // timeStamp is used as the server returns it, with no conversion.
                            request.appId = "WX_APP_ID_PLACEHOLDER";
                            request.partnerId = wxBean.getData().getPartnerId();
                            request.prepayId = wxBean.getData().getPrepayId();
                            request.packageValue = wxBean.getData().getPackageVal();
                            request.nonceStr = wxBean.getData().getNonceStr();
                            request.timeStamp = wxBean.getData().getTimestamp();
                            request.sign = wxBean.getData().getSign();
                            msgApi.sendReq(request);
                        }
                    }else if (wxBean.getResultCode().equals("00000001")){
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the newest intent rather than the launching one.
        setIntent(intent);
        msgApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Toasts any error other than a user cancel before the type check, so it fires for every
        // reply type; e.g. errCode -1 shows "支付失败-1", then a pay reply adds a second toast and
        // result 10000.
        if (resp.errCode != 0 && resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showLongToast(this, "支付失败" + resp.errCode);
        }
        // Only pay replies set a result; other types finish with whatever result was already set.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                setResult(RESULT_OK);
                ToastUtils.showLongToast(this, "支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // Callers receive 10000 for both a cancel and a failure and can tell them apart
                // only by the toast text.
                setResult(10000);
                ToastUtils.showLongToast(this, "取消支付");
            } else {
                setResult(10000);
                ToastUtils.showLongToast(this, "支付失败，其他异常情况");
            }
        }
        finish();
    }
}
