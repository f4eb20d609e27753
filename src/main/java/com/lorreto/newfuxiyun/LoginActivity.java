/*
 * Hosts the sign-in screen. It offers SMS-code login, account-password login, and WeChat
 * authorization; when the WeChat account has no token yet, the user must bind a phone. setInitView
 * wires the views and must run before getXie, because the agreement reply later attaches a click
 * listener to yinsiHttp. Each phone path requires the agreement box to be ticked (isChecked) and
 * checks the number with CheckMobilePhoneNum. It then posts form fields through HttpUtils and
 * parses the JSON reply with Gson, treating resultCode "00000000" as success. Successful logins
 * end in saveLoginInfo, which writes the session into SpUtils and closes the activity.
 */
package com.lorreto.newfuxiyun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.UserNewOrForgetActivity;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.base.XieYiBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.bean.login.LoginBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.CommunityWebActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.utils.Constants;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvLogin, bnForgetPassword, getVerify, yinsiHttp, fuwuHttp, bn_verify_login, bn_password_login;
    private Button bnLogin, verify_login_btn;
    private Button bn_wx_login;
    private String yinsiUrl;
    private String userHttpTitle = "";
    private String userHttpUrl = "";

    private String networkHttpTitle = "";
    private String networkHttpUrl = "";
    private String phoneNumber = "", verify = "";
    /**
     * Whether the agreement box is ticked. It gates WeChat login, code sending and the login
     * button, and only the checkbox taps and verify_login_btn change it.
     */
    private Boolean isChecked = false;
    private View ll_progress,ll_tu;
    private TextView bind_getVerify,login_zhuce;
    private ImageView iv_back, iv_bind_back, checkBox_http,checkBoxHttp_iv;
    private LinearLayout ll_verify, ll_password;
    /**
     * isVerifyLogin starts true, so the screen opens in SMS-code mode; bn_password_login flips it
     * and SwitchBg redraws the panel. isCountDownFinish is written only by the timer callbacks.
     */
    private Boolean isShowPassword = false, isVerifyLogin = true,isCountDownFinish=true;
    private ImageView isShowPsw;
    private EditText etPhoneNumber, et_verify, et_bind_phone_number, et_bind_verify,et_img;
    private Button btn_commit_bind;
    private RelativeLayout bind_phone_number_ll, verify_login_ll;
    /**
     * WeChat unionid kept by getWechatLogin when the account still needs a phone; btn_commit_bind
     * sends it with the binding request.
     */
    String unionIdStr = "";
    /**
     * Tap counter for the agreement checkbox, starting at -1. The first tap makes it 0, an even
     * value, which means ticked; 1 means unticked, and so on.
     */
    int count = -1;
    /**
     * Same parity scheme for the eye icon: the first tap (0) reveals et_verify, the second (1)
     * masks it again.
     */
    int showPswCount = -1;
    private LinearLayout login_way_ll;
    /**
     * Holds at most one timer reference; releaseCountDownTimer cancels it and sets it to null.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Button the next countdown writes to. Each of the two send-code methods sets it just before
     * its request.
     */
    private TextView countDownLabel;
    private ImageView iv_img;

    /**
     * 创建Activity
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_way);
        makeStatusBarTransparent(this);
        // setInitView must come before getXie, because the agreement callback uses yinsiHttp,
        // which is only assigned in setInitView.
        setInitView();
        getXie();
        // Observes the wechatCode channel with this activity as lifecycle owner. A non-null,
        // non-empty code is exchanged for a session by getWechatLogin; null or empty values are
        // ignored.
        LiveBus.getDefault().subscribe("wechatCode", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                if (code != null) {
                    if (!code.isEmpty()) {
                        getWechatLogin(code);
                    }
                }
            }
        });

        // iv_back gets its own listener here, which just finishes the activity.
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Loads the privacy agreement record. Only when resultCode is "00000000" does yinsiHttp open
     * its downUrl in CommunityWebActivity under the "URL" extra. Until that reply arrives, or if
     * it fails, this method gives yinsiHttp no click action. Parse errors, including a null data
     * object, are caught and printed.
     */
    private void getXie() {
        HttpUtils.getRequestData4get("apk/agreement-manage/v1/getAppProtocolById?id=1021786124995137562&prodCode=fxcloud2.0", new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("getXie获取用户协议：" + json);
                if (isSuccess) {
                    try {
                        XieYiBean xieyi = new Gson().fromJson(json, XieYiBean.class);
                        if (xieyi.getResultCode().equals("00000000")) {
                            yinsiUrl = xieyi.getData().getDownUrl();
                            yinsiHttp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Logger.i("onClick：" + json);
                                    Intent intent = new Intent(LoginActivity.this, CommunityWebActivity.class);
                                    intent.putExtra("URL", yinsiUrl);
                                    startActivity(intent);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
    /**
     * 初始化数据
     */
    private void setInitView() {
        // Looks up the views and attaches listeners. The WeChat, mode-entry and register buttons
        // get inline listeners; the others registered below share this activity's onClick.
        tvLogin = findViewById(R.id.tv_login);
        login_zhuce = findViewById(R.id.login_zhuce);

        iv_img = findViewById(R.id.iv_img);
        et_img = findViewById(R.id.et_img);
        //复选框
        checkBoxHttp_iv = (ImageView) findViewById(R.id.checkBoxHttp_iv);

        bn_wx_login = findViewById(R.id.bn_wx_login);
        verify_login_btn = findViewById(R.id.verify_login_btn);
        login_way_ll = findViewById(R.id.login_way_ll);
        verify_login_ll = findViewById(R.id.verify_login_ll);
        bind_phone_number_ll = findViewById(R.id.bind_phone_number_ll);


        // WeChat authorization starts only after the agreement is ticked; otherwise a custom toast
        // asks for consent.
        bn_wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChecked) {
                    LoginWx();
                } else {
                    ToastUtils.showCustomToast(LoginActivity.this, "您还未同意隐私协议");

                }
            }
        });
        // Moves from the login-way chooser to the phone login panel. It resets the agreement to
        // unticked and sets count back to -1, so the next checkbox tap ticks it.
        verify_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_way_ll.setVisibility(View.GONE);
                verify_login_ll.setVisibility(View.VISIBLE);

                //初始化
                checkBox_http.setImageResource(R.mipmap.frame_normal);
                isChecked = false;
                count = -1;
            }
        });
        // Opens UserNewOrForgetActivity in registration mode (isForget false).
        login_zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(LoginActivity.this, UserNewOrForgetActivity.class);
                    intent.putExtra("isForget",false);
                    LoginActivity.this.startActivity(intent);
            }
        });
        ll_progress = findViewById(R.id.ll_progress);
        ll_tu = findViewById(R.id.ll_tu);
        yinsiHttp = findViewById(R.id.yinsiHttp);
        fuwuHttp = findViewById(R.id.fuwuHttp);
        etPhoneNumber = findViewById(R.id.et_phone_number);
        bnForgetPassword = findViewById(R.id.bn_forget_password);
        // The forgot-password link starts hidden because the screen opens in SMS-code mode;
        // SwitchBg shows it in password mode.
        bnForgetPassword.setVisibility(View.GONE);
        ll_verify = findViewById(R.id.ll_verify);
        ll_password = findViewById(R.id.ll_password);
        et_verify = findViewById(R.id.et_verify);
        isShowPsw = findViewById(R.id.isShowPsw);
        checkBox_http = findViewById(R.id.checkBox_http);
        getVerify = findViewById(R.id.getVerify);
        bnLogin = findViewById(R.id.bn_login);
        btn_commit_bind = findViewById(R.id.btn_commit_bind);
        bn_verify_login = findViewById(R.id.bn_verify_login);
        bn_password_login = findViewById(R.id.bn_password_login);
        //微信登陆返回
        iv_bind_back = findViewById(R.id.iv_bind_back);
        et_bind_phone_number = findViewById(R.id.et_bind_phone_number);
        et_bind_verify = findViewById(R.id.et_bind_verify);
        bind_getVerify = findViewById(R.id.bind_getVerify);

        iv_bind_back.setOnClickListener(this);
        bind_getVerify.setOnClickListener(this);
        bnLogin.setOnClickListener(this);
        btn_commit_bind.setOnClickListener(this);

        isShowPsw.setOnClickListener(this);
        checkBox_http.setOnClickListener(this);
        checkBoxHttp_iv.setOnClickListener(this);
        ll_verify.setOnClickListener(this);
        ll_password.setOnClickListener(this);

        getVerify.setOnClickListener(this);
        bnForgetPassword.setOnClickListener(this);
        bn_password_login.setOnClickListener(this);
    }

    //发送微信登陆请求
    private void LoginWx() {
        // Builds a SendAuth request with the snsapi_userinfo scope and the state wechat_login.
        // Nothing comes back through this method; a returned code is consumed by the wechatCode
        // subscription set up in onCreate.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //应用在微信开放平台上的AppID
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = "wechat_login";//用于保持请求和回调的状态，授权请求后原样带回给第三方
        //第三方向微信终端发送一个SendAuth.Req消息结构
        api.sendReq(req);
    }

    //接收返回值

    @Override
    protected void onResume() {
        super.onResume();

        // Only logs the WX_CODE value stored in SpUtils, with an empty default; it drives no login
        // step.
        Log.i("TTTA", "error WX_CODE:" + SpUtils.getInstance().getString("WX_CODE", ""));


    }

    //微信登陆
    private void getWechatLogin(String code) {

        // The WeChat code is the only field posted to the wechat login endpoint.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("code", code);

        HttpUtils.getRequestData4post("account/t-account/v1/login/account/wechat", hashMap, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {

                Log.i("TTTA", "微信登录：" + success);
                // The body is parsed before success is checked, so the failure branch can show
                // resultMsg from the server.
                WxCarBean wxCarBean = new Gson().fromJson(json, WxCarBean.class);
                // Both the transport flag and resultCode "00000000" must hold; in any other case
                // the server's resultMsg is toasted.
                if (success && wxCarBean.getResultCode().equals("00000000")) {
                    LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                    // A missing or empty normal_login_token means the WeChat account is not yet
                    // tied to a phone. In that case the unionid is kept in unionIdStr and the bind
                    // panel replaces the chooser; with a token, the session is saved right away.
                    if (loginBean.getData().getNormal_login_token() == null || loginBean.getData().getNormal_login_token().isEmpty()) {
                        unionIdStr = loginBean.getData().getUnionid();
                        Log.i("TTTA", "微信登录unionIdStr：" + unionIdStr);
                        bind_phone_number_ll.setVisibility(View.VISIBLE);
                        login_way_ll.setVisibility(View.GONE);
                    } else {
                        Log.i("TTTA", "已绑定过手机号：" + loginBean.getData().getCellphone());
                        saveLoginInfo(loginBean);
                    }
                } else {
                    ToastUtil.INSTANCE.showToast(wxCarBean.getResultMsg());
                }
            }
        });

    }


    //倒计时处理
    private void changeBtnTimer() {
        // Two minutes, 2 * 60 * 1000 = 120000 ms, ticking once per second.
        final long MILLIS_IN_FUTURE = 2 * 60 * 1000;
        final long INTERVAL = 1000;
        // Falls back to getVerify when no send method has set countDownLabel yet.
        final TextView label = countDownLabel != null ? countDownLabel : getVerify;
        mCountDownTimer = new CountDownTimer(MILLIS_IN_FUTURE, INTERVAL) {
            public void onTick(long millisUntilFinished) {
                // Remaining time is shown in whole seconds: 119500 ms gives 119, and the label
                // reads "119S". While the label shows such text, the send-code branches in onClick
                // do nothing, since they only fire on "发送验证码" or "重新获取".
                int num = (int) millisUntilFinished / 1000;
                label.setText(num + "S");
                isCountDownFinish=false;
            }

            // Restores the "重新获取" text, which lets onClick send again, then drops the timer
            // reference.
            public void onFinish() {
                isCountDownFinish=true;
                label.setText("重新获取");
                releaseCountDownTimer();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Cancels and forgets the current timer; calling it again when no timer is held does nothing.
     */
    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    @Override
    public void onClick(View v) {
        // Shared handler for the views registered with this activity in setInitView.
        switch (v.getId()) {
            case R.id.iv_bind_back:
            case R.id.iv_back:
                // The countdown is stopped before the screen closes, so it no longer writes to the
                // label.
                releaseCountDownTimer();
                finish();
                ll_progress.setVisibility(View.GONE);
                break;
            case R.id.checkBox_http:
            case R.id.checkBoxHttp_iv:
                // Both checkbox images share one counter and change together: even counts tick the
                // box, odd counts untick it.
                count++;
                if (count % 2 == 0) {//选中状态
                    checkBox_http.setImageResource(R.mipmap.bg_ticket_black);
                    checkBoxHttp_iv.setImageResource(R.mipmap.bg_ticket_black);
                    isChecked = true;
                } else {
                    checkBox_http.setImageResource(R.mipmap.frame_normal);
                    checkBoxHttp_iv.setImageResource(R.mipmap.frame_normal);
                    isChecked = false;
                }
                break;
            case R.id.bn_password_login:
                // Flips the mode and passes the new value to SwitchBg; starting from true, the
                // first tap selects password login.
                SwitchBg(isVerifyLogin = !isVerifyLogin);
                break;
            case R.id.getVerify:
                if (isChecked) {
                    // Sending needs consent and a valid number. The label test keeps a running
                    // countdown from sending a second code.
                    if (!CheckMobilePhoneNum(etPhoneNumber.getText().toString())) {
                        ToastUtil.INSTANCE.showToast("请输入正确手机号");
                        return;
                    } else if (getVerify.getText().equals("发送验证码") || getVerify.getText().equals("重新获取")) {
                        //登录发送验证码
                        sendRegisterVerify();
                    }
                } else {
                    ToastUtil.INSTANCE.showToast("您还未同意隐私协议");
                }

                break;
            case R.id.bind_getVerify:
                if (isChecked) {
                    // Same rules as getVerify, but using the bind panel's number field and button.
                    if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
                        ToastUtil.INSTANCE.showToast("请输入正确手机号");
                        return;
                    } else if (bind_getVerify.getText().equals("发送验证码") || bind_getVerify.getText().equals("重新获取")) {
                        //发送验证码
                        sendBindRegisterVerify();
                    }
                } else {
                    ToastUtil.INSTANCE.showToast("您还未同意隐私协议");
                }
                break;
            case R.id.bn_forget_password:
                // Opens the same screen as registration, but in forgot-password mode.
                Intent intent = new Intent(this, UserNewOrForgetActivity.class);
                intent.putExtra("isForget",true);
                startActivity(intent);
                break;
            case R.id.isShowPsw:
                showPswCount++;
                // Toggles masking of et_verify: the first tap shows the text and the open-eye
                // icon.
                if (showPswCount % 2 == 0) {//显示密码
                    isShowPsw.setBackgroundResource(R.mipmap.show_eye_icon);
                    isShowPassword = true;
                    et_verify.setTransformationMethod(new SingleLineTransformationMethod());
                } else {
                    isShowPsw.setBackgroundResource(R.mipmap.hide_eye_icon);
                    isShowPassword = false;
                    et_verify.setTransformationMethod(new PasswordTransformationMethod());
                }
                break;
            case R.id.bn_login:
                if (isChecked) {
                    // Login needs consent; checkPhoneIsRegisted then checks the input and picks
                    // the code or password request.
                    checkPhoneIsRegisted(etPhoneNumber.getText().toString());
                } else {
                    ToastUtil.INSTANCE.showToast("您还未同意隐私协议");
                }
                break;
            case R.id.btn_commit_bind:
                //微信绑定手机号
                bindPhoneNumber(unionIdStr);
                break;
            default:
                break;
        }
    }

    /**
     * Accepts exactly 11 characters: a 1, then a digit from 3 to 9, then nine digits. For example,
     * "13812345678" passes, "12812345678" fails on its second digit, and a 10-digit string fails
     * the length check before the regex runs.
     */
    public static boolean CheckMobilePhoneNum(String telNum) {
        if (telNum.length() == 11) {
            String pattern = "^(1[3-9]\\d{9}$)";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(telNum);
            return m.matches();
        }
        return false;

    }

    //校验输入后登录
    private void checkPhoneIsRegisted(String phone) {
        // Checks the phone text field itself; the phone argument is not read.
        if (!CheckMobilePhoneNum(etPhoneNumber.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }
        // et_verify holds the SMS code in code mode and the password in password mode, so only the
        // empty-field message differs.
        if (isVerifyLogin) {
            if (et_verify.getText().toString().isEmpty()) {
                ToastUtil.INSTANCE.showToast("验证码不能为空");
                return;
            }
        } else {
            if (et_verify.getText().toString().isEmpty()) {
                ToastUtil.INSTANCE.showToast("密码不能为空");
                return;
            }
        }

        // isVerifyLogin decides which request goes out.
        if (isVerifyLogin) {
            verifyLoginAccount();
        } else {
            pswLoginAccount();
        }

    }

    //微信绑定手机号码
    private void bindPhoneNumber(String unionIdStr) {
        // Checks the bind panel's number and code before bindLoginAccount sends them with the
        // unionid.
        if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }

        if (et_bind_verify.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("验证码不能为空");
            return;
        }

        bindLoginAccount(unionIdStr);

    }

    //账号密码登录
    private void pswLoginAccount() {
        if (!CheckMobilePhoneNum(etPhoneNumber.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }
        // The progress overlay is shown before the request and hidden in the callback on both
        // outcomes.
        ll_progress.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", etPhoneNumber.getText().toString());
        hashMap.put("password", et_verify.getText().toString());

        HttpUtils.getRequestData4post("/account/t-account/v1/login/account/TWO_FACTOR   ", hashMap, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("TTTA", "密码登录：" + success);
                // BaseBean is parsed before success is checked, so the failure branch can toast
                // resultMsg. On success the same JSON is parsed again as LoginBean for the session
                // data.
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                if (success && baseBean.getResultCode().equals("00000000")) {
                    LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                    saveLoginInfo(loginBean);
                } else {
                    ToastUtil.INSTANCE.showToast(baseBean.getResultMsg());
                }
                ll_progress.setVisibility(View.GONE);
            }
        });

    }

    //登录时发送验证码
    private void sendRegisterVerify() {
        // Points the countdown at getVerify before the request, so changeBtnTimer updates the
        // right button.
        countDownLabel = getVerify;

        String yzm = "account/selfHelp/v1/account/sendVerifyCode?purpose=5&identifier=" + etPhoneNumber.getText().toString();
        HttpUtils.getRequestData4get(yzm, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("TTTA", "获取短信验证码：" + json);
                try {
                    // Only a successful transport with resultCode "00000000" starts the countdown.
                    // A failed transport shows no message, and any other result code shows the
                    // failure toast.
                    if (success) {
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        if (success && success && baseBean.getResultCode().equals("00000000")) {
                            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(LoginActivity.this, "验证码发送成功，请注意查看");
                            changeBtnTimer();

                        } else {
                            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(LoginActivity.this, "验证码发送失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //绑定手机号时发送验证码
    private void sendBindRegisterVerify() {
        // Same flow as sendRegisterVerify, but the countdown runs on bind_getVerify and the number
        // comes from the bind panel.
        countDownLabel = bind_getVerify;

        String yzm = "account/selfHelp/v1/account/sendVerifyCode?purpose=5&identifier=" + et_bind_phone_number.getText().toString();
        HttpUtils.getRequestData4get(yzm, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("TTTA", "获取短信验证码：" + json);
                try {
                    if (success) {
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        if (success && success && baseBean.getResultCode().equals("00000000")) {
                            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(LoginActivity.this, "验证码发送成功，请注意查看");
                            changeBtnTimer();
                        } else {
                            com.lljjcoder.citylist.Toast.ToastUtils.showShortToast(LoginActivity.this, "验证码发送失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 验证码登录
     */
    private void verifyLoginAccount() {
        if (!CheckMobilePhoneNum(etPhoneNumber.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }
        ll_progress.setVisibility(View.VISIBLE);
        // Sends the phone, the SMS code and the image code typed into et_img.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", etPhoneNumber.getText().toString());
        hashMap.put("verifyCode", et_verify.getText().toString());
        hashMap.put("imageVerifyCode", et_img.getText().toString());

        HttpUtils.getRequestData4post("/account/t-account/v1/login/account/VERFYCODE", hashMap, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("TTTA", "验证码登录：" + success);
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    // On failure nothing is toasted. Parse errors are caught, so the progress
                    // overlay below is still hidden.
                    if (success && baseBean.getResultCode().equals("00000000")) {
                        LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                        saveLoginInfo(loginBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ll_progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 绑定验证码
     */
    private void bindLoginAccount(String unionIdStr) {
        if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }
        ll_progress.setVisibility(View.VISIBLE);
        // Uses the same code-login endpoint as verifyLoginAccount, with unionId added to the body.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", et_bind_phone_number.getText().toString());
        hashMap.put("verifyCode", et_bind_verify.getText().toString());
        hashMap.put("unionId", unionIdStr);

        HttpUtils.getRequestData4post("/account/t-account/v1/login/account/VERFYCODE", hashMap, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("TTTA", "微信绑定手机号登录：" + success);
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    // As in verifyLoginAccount, a failure shows no toast and only the overlay is
                    // hidden.
                    if (success && baseBean.getResultCode().equals("00000000")) {
                        LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                        saveLoginInfo(loginBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ll_progress.setVisibility(View.GONE);
            }
        });
    }

    //登录成功，缓存登录信息
    private void saveLoginInfo(LoginBean loginBean) {
        Log.e("LoginBean", "saveLoginInfo");
        //账号id
        Constants.accountId = loginBean.getData().getCellphone();

        //登录token
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        // IS_LOGIN_3 and the token are stored whatever other fields the reply carries.
        SpUtils.getInstance().put("LOGIN_TOKIN_3", loginBean.getData().getNormal_login_token());
        //电话号码
        if (loginBean.getData().getCellphone() != null && !loginBean.getData().getCellphone().isEmpty()) {

            SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", loginBean.getData().getCellphone());
            SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", loginBean.getData().getCellphone());

        } else if (loginBean.getData().getTelNumber() != null && !loginBean.getData().getTelNumber().isEmpty()) {

            SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", loginBean.getData().getTelNumber());
            SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", loginBean.getData().getTelNumber());

        }

        SpUtils.getInstance().put("USER_ACCOUNT_ID_3", loginBean.getData().getAccountId());

        // OpenId is stored only when it is non-null, non-empty and not the literal text "null".
        if (loginBean.getData().getOpenId() != null){
            if (!"".equals(loginBean.getData().getOpenId()) && !"null".equals(loginBean.getData().getOpenId())){
                SpUtils.getInstance().put("OPEN_ID",loginBean.getData().getOpenId());
            }
        }

        // The name fields are wrapped in a try, so an exception there still lets the toast and
        // finish run.
        try {
            SpUtils.getInstance().put("USER_NAME_3", loginBean.getData().getUsername());
            SpUtils.getInstance().put("PERSOPN_NAME_3", loginBean.getData().getPersonName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.INSTANCE.showToast("登录成功");

        // Closing the activity returns the user to the screen that opened the login.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so it does not tick after the activity is destroyed.
        releaseCountDownTimer();
    }


    private void makeStatusBarTransparent(Activity activity) {
        // From API 21 the window draws its own status bar background and lays content out under
        // the bar. API 23 and later set a fully transparent color, while API 21 and 22 use a
        // different color value. Older devices fall back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 21表示5.0
            // clear FLAG_TRANSLUCENT_STATUS flag:
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //-------设置状态栏颜色-------
            int option = getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 设置状态栏为透明
                getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#20000000"));
            }
        } else {
            // 添加Flag把状态栏设为可绘制模式
            // 注意 此Flag不适用于5.0以上版本
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * 物理按键返回
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 切换验证码登录与密码登录
     */
    private void SwitchBg(boolean isVerifyLogin) {
        // The parameter shadows the field and receives its new value from onClick. Code mode shows
        // the image-code row and the send button, and uses numeric input.
        if (isVerifyLogin) {
            bnForgetPassword.setVisibility(View.GONE);
            ll_tu.setVisibility(View.VISIBLE);
            etPhoneNumber.setHint("请输入手机号");
            et_verify.setHint("请输入验证码");
            et_verify.setInputType(InputType.TYPE_CLASS_NUMBER);
            getVerify.setVisibility(View.VISIBLE);
            bn_verify_login.setText("验证码登录");
            bn_password_login.setText("密码登录");
        } else {
           // Password mode hides those, shows the forgot link, and clears et_verify so a code
           // typed earlier does not remain as the password. It then switches the input to a
           // password type.
           ll_tu.setVisibility(View.GONE);
            bnForgetPassword.setVisibility(View.VISIBLE);
            etPhoneNumber.setHint("请输入账号");
            et_verify.setHint("请输入密码");
            et_verify.setText("");
            et_verify.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            getVerify.setVisibility(View.GONE);
            bn_verify_login.setText("账号登录");
            bn_password_login.setText("验证码登录");
        }
    }

    private void getUserHttps() {
    }

    private void getUserInfo() {
    }

}
