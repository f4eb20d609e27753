/*
 * Configures the one-tap phone-number authorization page of PhoneNumberAuthHelper in a full-screen
 * portrait style and handles its events. configAuthPage does this in order: it installs a click
 * listener keyed on SDK event codes and clears earlier registered layouts. It then adds a custom
 * layout with account, WeChat, Douyin and Weibo buttons, listens for activity results, sets the
 * orientation and applies the builder styling. The privacy checkbox state lives in IsCheck, which
 * the listener writes on code 700003 and the third-party buttons read. LoginWx and LoginDY each
 * start EmptyActivity with a flag, send an authorization request through their SDK, then close the
 * auth page.
 */
package com.lorreto.newfuxiyun.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.EmptyActivity;
import com.lorreto.newfuxiyun.ui.WeiboLoginActivity;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏竖屏样式
 */
public class FullPortConfig extends BaseUIConfig {
    private final String TAG = "全屏竖屏样式";

    /**
     * Copy of the privacy checkbox state, changed only by event 700003. It starts false to match
     * setPrivacyState(false) in the builder, so the third-party buttons stay blocked until the
     * user ticks the box.
     */
    private Boolean IsCheck = false;

    /**
     * Weibo API handle created in configAuthPage and used by loginWB, so loginWB needs
     * configAuthPage to have run first.
     */
    IWBAPI mWBAPI;

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        // jsonObj is parsed before the switch. An empty payload gives a null object, while
        // malformed JSON gives an empty object, so optBoolean and optString fall back to false and
        // the empty string.
        mAuthHelper.setUIClickListener((code, context, jsonObj) -> {
            JSONObject jsonObject;
            try {
                if (!TextUtils.isEmpty(jsonObj)) {
                    jsonObject = new JSONObject(jsonObj);
                } else {
                    jsonObject = null;
                }
            } catch (JSONException e) {
                jsonObject = new JSONObject();
            }
            switch (code) {
                //点击授权页返回按钮
                case "700000":
                    Log.e(TAG, "点击了授权页默认返回按钮");
                    // Closing the auth page alone would leave the host activity open, so it is
                    // finished as well; codes 700010 and 700011 do the same.
                    mAuthHelper.quitLoginPage();
                    mActivity.finish();
                    break;
                //点击切换其他登录方式
                case "700001":
                    Log.e(TAG, "点击了授权页默认切换其他登录方式");
                    break;
                //点击隐私协议checkbox
                case "700003":
                    // Only this event changes IsCheck. For example, ticking the box gives
                    // isChecked true and lets the WeChat, Douyin and Weibo buttons proceed.
                    IsCheck=jsonObject.optBoolean("isChecked");
                    Log.e(TAG, "checkbox状态变为" + IsCheck);
                    break;
                //点击登录按钮
                case "700002":
                    // Reads the checkbox state from this event's own payload rather than from
                    // IsCheck. The builder sets setLogBtnToastHidden(true), and this toast covers
                    // the unchecked case.
                    if (!jsonObject.optBoolean("isChecked")) {
                        Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                    }
                    break;
                //点击协议富文本文字
                case "700004":
                    Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                    break;
                //用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制
                case "700010":
                    Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                    mAuthHelper.quitLoginPage();
                    mActivity.finish();
                    break;
                //用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制
                case "700011":
                    Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                    mAuthHelper.quitLoginPage();
                    mActivity.finish();
                    break;
            }
        });

        // Clears layouts and views registered earlier on the shared helper, so calling
        // configAuthPage again does not stack a second custom layout.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();

        mWBAPI = WBAPIFactory.createWBAPI(mContext);


        //添加自定义控件
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.authsdk_widget_custom_layout, new AbstractPnsViewDelegate() {
                    // Receives the inflated custom layout and attaches every button listener. The
                    // three third-party buttons check IsCheck before doing anything; when it is
                    // false they only show the agreement toast.
                    @Override
                    public void onViewCreated(View view) {
                        //原生的登录方式跳转控件
                        view.findViewById(R.id.verify_login_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switches to the regular LoginActivity, then closes the auth
                                // page; no agreement check applies to this button.
                                mActivity.startActivity(new Intent(mContext,LoginActivity.class));
                                mAuthHelper.quitLoginPage();
                            }
                        });
                        //微信登录
                        view.findViewById(R.id.bn_wx_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (IsCheck) {
                                    LoginWx();
                                } else {
                                    Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        //抖音登录
                        view.findViewById(R.id.douyin_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (IsCheck) {
                                    LoginDY();
                                } else {
                                    Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        //微博登录
                        view.findViewById(R.id.weibo_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (IsCheck) {
                                    // Weibo authorization is handed to WeiboLoginActivity rather
                                    // than loginWB, and the auth page is closed after launching
                                    // it.
                                    mActivity.startActivity(new Intent(mActivity, WeiboLoginActivity.class));
                                    mAuthHelper.quitLoginPage();
                                } else {
                                    Toast.makeText(mContext, "同意服务条款才可以登录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }).build());

        //添加全局activity的接口的监听
        mAuthHelper.setActivityResultListener(new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                Log.i(TAG, "requestcode=" + requestCode + ";resultcode=" + resultCode + ";data=" + intent);
                //请求码为1002且结果码为1时关闭授权页
                if (requestCode == 1002 && resultCode == 1) {
                    // Only the pair requestCode 1002 with resultCode 1 closes the page; every
                    // other result is just logged.
                    mAuthHelper.quitLoginPage();
                }
            }
        });

        //Android 8.0 使用BEHIND方向，其他版本使用传感器竖屏
        updateScreenSize(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // updateScreenSize above receives SCREEN_ORIENTATION_BEHIND only on API 26 and sensor
        // portrait on every other version. The builder that follows sets a single app privacy link
        // after the prefix text, blue link colours, a white nav bar with the left-arrow image, the
        // logo, a hidden switch-account entry and an initially unchecked checkbox.
        int h = mScreenHeightDp;
        int ww = mScreenWidthDp;

        //设置授权页面
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()

                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne("《隐私政策》", "http://203.0.113.10:51327/pfp/html/202503/21/1021786124995137562.html")
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.black), Color.parseColor("#002E00"))//协议文字颜色
                .setPrivacyOneColor(Color.BLUE)
                .setPrivacyTwoColor(Color.BLUE)

                .setNavColor(Color.parseColor("#FFFFFF"))
                .setNavReturnImgPath("icon_arrow_left_max")
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_FULLSCREEN)

                .setNumberSize(16)
                .setLogoImgPath("main_logo")
                .setPrivacyOperatorColor(Color.BLUE)
                .setSloganText("")
                .setSloganTextColor(Color.WHITE)
                .setNumberTextSpace(0.3f)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setWebViewStatusBarColor(Color.parseColor("#FFFFFF"))
                .setWebNavColor(Color.parseColor("#FFFFFF"))
                .setWebNavTextColor(Color.parseColor("#FFFFFF"))
                .setWebHiddeProgress(true)
                .setSwitchAccHidden(true)
                .setProtocolNameTypeface(Typeface.SANS_SERIF)
                .protocolNameUseUnderLine(true)
                .privacyAlertProtocolNameUseUnderLine(true)
                .setPrivacyState(false)


                .setLightColor(true)
                .setBottomNavColor(0)
                .setWebNavTextSizeDp(20)
                .create());
    }

    /**
     * Opens EmptyActivity with extra dy=true, then sends a Douyin authorization request for scopes
     * trial.whitelist and user_info, and finally closes the auth page. No authorization result is
     * received in this class.
     */
    private void LoginDY() {
        Intent intent = new Intent(mContext, EmptyActivity.class);
        intent.putExtra("dy", true);
        mActivity.startActivity(intent);

        DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(mActivity);
        Authorization.Request request = new Authorization.Request();
        request.scope = "trial.whitelist,user_info";
        douyinOpenApi.authorize(request);
        mAuthHelper.quitLoginPage();
    }

    /**
     * Starts Weibo authorization with the mWBAPI created in configAuthPage. The listener only logs
     * completion, the error code and details, or cancellation, and keeps no token.
     */
    private void loginWB() {
        mWBAPI.authorize(mActivity, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                Log.i("TTTA", "微博授权onComplete");
            }

            @Override
            public void onError(UiError uiError) {
                Log.i("TTTA", "微博授权onError：" + uiError.errorCode);
                Log.i("TTTA", "微博授权onError：" + uiError.errorDetail + "/:" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                Log.i("TTTA", "微博授权onCancel：");
            }
        });
    }

    /**
     * Follows the same sequence as LoginDY: EmptyActivity with wx=true, then a WeChat SendAuth
     * request with scope snsapi_userinfo and state wechat_login, then the auth page is closed.
     */
    private void LoginWx() {
        Intent intent = new Intent(mContext, EmptyActivity.class);
        intent.putExtra("wx", true);
        mActivity.startActivity(intent);

        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//提示 ：授权作用域（获取用户个人信息则填写 snsapi_userinfo ）
        req.state = "wechat_login";//用于保持请求和回调的状态，授权请求后原样带回给第三方。
        wxApi.sendReq(req);
        mAuthHelper.quitLoginPage();
    }

}
