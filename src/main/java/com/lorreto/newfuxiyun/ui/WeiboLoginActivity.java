/*
 * Signs a user in through Weibo authorization and, when the backend has no account tied to that
 * Weibo user, asks for a phone number and SMS code to bind one. onCreate wires the views and
 * starts authorization at once; onActivityResult passes the SDK result back so loginWB's listener
 * fires, and getWeiBoLogin posts the access token to the backend. A reply with a login token goes
 * straight to saveLoginInfo; otherwise the Weibo uid is kept in unionIdStr and the bind form is
 * shown, whose submit path runs bindPhoneNumber, bindLoginAccount and again saveLoginInfo. Each
 * successful path ends by writing login data to SpUtils and finishing the activity.
 */
package com.lorreto.newfuxiyun.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.bean.login.LoginBean;
import com.lorreto.newfuxiyun.utils.Constants;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the bind form views and the Weibo API handle; mWBAPI must exist before loginWB or
 * onActivityResult use it.
 */
public class WeiboLoginActivity extends AppCompatActivity {

    private Button btn_commit_bind;
    private EditText et_bind_verify;
    /**
     * Set only by changeBtnTimer and cleared in onFinish or onDestroy, so a non-null value means a
     * countdown was started and has not finished.
     */
    private CountDownTimer mCountDownTimer;
    private TextView bind_getVerify;
    private EditText et_bind_phone_number;
    IWBAPI mWBAPI;
    /**
     * Hidden as soon as the Weibo login reply arrives, whatever its outcome.
     */
    View rl;
    /**
     * Bind form container, made visible only when the Weibo login reply has no login token.
     */
    private View bind_phone_number_ll;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_login);
        rl=findViewById(R.id.rl);
        bind_phone_number_ll=findViewById(R.id.bind_phone_number_ll);
        et_bind_phone_number=findViewById(R.id.et_bind_phone_number);
        et_bind_verify=findViewById(R.id.et_bind_verify);
        bind_getVerify=findViewById(R.id.bind_getVerify);
        btn_commit_bind=findViewById(R.id.btn_commit_bind);
        findViewById(R.id.iv_bind_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bind_getVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
                    ToastUtil.INSTANCE.showToast( "请输入正确手机号");
                    return;
                }
                // The label doubles as the countdown state: while the timer shows a value such as
                // "87S" neither text matches, so taps during the 120 seconds send no new code.
                if (bind_getVerify.getText().equals("发送验证码") || bind_getVerify.getText().equals("重新获取")) {
                    sendBindRegisterVerify();//获取验证码
                }
            }
        });
        btn_commit_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // unionIdStr is filled by getWeiBoLogin from a reply without a login token, the
                // same moment the form becomes visible.
                bindPhoneNumber(unionIdStr);
            }
        });
        // The API handle is created before loginWB, which calls authorize on it.
        mWBAPI = WBAPIFactory.createWBAPI(this);
        loginWB();
    }
    /**
     * Checks the form in order, phone format first, then a non-empty code, showing one toast and
     * stopping at the first failure.
     */
    private void bindPhoneNumber(final String unionId) {
        if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast( "请输入正确手机号");
            return;
        }
        if (et_bind_verify.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast( "验证码不能为空");
            return;
        }
        bindLoginAccount(unionId);

    }
    //绑定登录账号
    String unionIdStr="";
    private void bindLoginAccount(final String unionId) {
        // The field is read again here and checked before its value is sent as the username.
        if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast( "请输入正确手机号");
            return;
        }
        HashMap bindParam = new HashMap<>();
        bindParam.put("username", et_bind_phone_number.getText().toString());
        bindParam.put("verifyCode", et_bind_verify.getText().toString());
        bindParam.put("weiboUid", unionId);
        // Posts username, verify code and weiboUid; only a successful call whose result code is
        // "00000000" is saved, any other reply or a parse exception is only logged.
        HttpUtils.getRequestData4post("/account/t-account/v1/login/account/VERFYCODE", bindParam, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String jsonBack) {
                Log.i("微信登录", "微信绑定手机号登录：" + isSuccess);
                try {
                    // The reply is parsed twice: first as BaseBean to read the result code, then
                    // as LoginBean for the data.
                    BaseBean baseBean = new Gson().fromJson(jsonBack, BaseBean.class);
                    if (isSuccess) {
                        if (baseBean.getResultCode().equals("00000000")) {
                            LoginBean loginBean = new Gson().fromJson(jsonBack, LoginBean.class);
                            saveLoginInfo(loginBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Writes the session to SpUtils under the _3 keys and to Constants.accountId, then toasts and
     * finishes; the direct Weibo login and the phone-bind path both end here, so the activity
     * closes on either.
     */
    private void saveLoginInfo(LoginBean loginBean) {
        Constants.accountId = loginBean.getData().getCellphone();
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_TOKIN_3", loginBean.getData().getNormal_login_token());
        SpUtils.getInstance().put("USER_ACCOUNT_ID_3", loginBean.getData().getAccountId());
        // OPEN_ID is written only when the value is not null, not empty and not the literal text
        // "null", so such a value never overwrites a stored id.
        if (loginBean.getData().getOpenId()!=null&&!"".equals(loginBean.getData().getOpenId())&&!"null".equals(loginBean.getData().getOpenId()))
        {
            SpUtils.getInstance().put("OPEN_ID", loginBean.getData().getOpenId());
        }

        // Failures while storing the names are swallowed so the phone number keys below are still
        // written.
        try {
            SpUtils.getInstance().put("USER_NAME_3", loginBean.getData().getUsername());
            SpUtils.getInstance().put("PERSOPN_NAME_3", loginBean.getData().getPersonName());
        } catch (Exception e) {
        }
        try {
            //IS_SUB_ACCOUNT
            if (loginBean.getData().getIsSub() != null && loginBean.getData().getIsSub().equals("1")) {
                SpUtils.getInstance().put("IS_SUB_ACCOUNT", loginBean.getData().getIsSub());
                if (loginBean.getData().getMasterCellphone() != null && !loginBean.getData().getMasterCellphone().isEmpty()) {
                    SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", loginBean.getData().getMasterCellphone());
                }
                if (loginBean.getData().getCellphone() != null && !loginBean.getData().getCellphone().isEmpty()) {
                    SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", loginBean.getData().getCellphone());

                } else if (loginBean.getData().getTelNumber() != null && !loginBean.getData().getTelNumber().isEmpty()) {
                    SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", loginBean.getData().getTelNumber());
                }

            } else {
                // Any isSub other than "1", including null, counts as not a sub account, and both
                // phone keys get the user's own number.
                SpUtils.getInstance().put("IS_SUB_ACCOUNT", "0");
                //非子账号
                if (loginBean.getData().getCellphone() != null && !loginBean.getData().getCellphone().isEmpty()) {
                    SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", loginBean.getData().getCellphone());
                    SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", loginBean.getData().getCellphone());
                } else if (loginBean.getData().getTelNumber() != null && !loginBean.getData().getTelNumber().isEmpty()) {
                    SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", loginBean.getData().getTelNumber());
                    SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", loginBean.getData().getTelNumber());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.INSTANCE.showToast("登录成功");
        finish();
    }


    private void sendBindRegisterVerify() {
        // The number is appended to the query as typed; the click handler has already required it
        // to be 11 digits matching the phone pattern.
        HttpUtils.getRequestData4get("account/selfHelp/v1/account/sendVerifyCode?purpose=5&identifier=" + et_bind_phone_number.getText().toString(), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String jsonBack) {
                Log.i("TTTA", "获取短信验证码：" + jsonBack);
                if (isSuccess) {
                    try {
                        BaseBean baseBean = new Gson().fromJson(jsonBack, BaseBean.class);
                        if (isSuccess) {
                            if (isSuccess) {
                                // Only result code "00000000" starts the countdown; other codes
                                // toast a failure, and an unsuccessful call shows nothing.
                                if (baseBean.getResultCode().equals("00000000")) {
                                    ToastUtils.showShortToast(WeiboLoginActivity.this,"验证码发送成功，请注意查看");
                                    changeBtnTimer(bind_getVerify);
                                } else {
                                    ToastUtils.showShortToast(WeiboLoginActivity.this,"验证码发送失败");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }






    /**
     * 修改倒计时按钮
     *
     * @param startBtn
     */
    private void changeBtnTimer(final TextView startBtn) {
        //120s的倒计时，间隔为1s
        mCountDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast happens before the division and integer division truncates, so 119500
                // ms left shows "119S".
                int second = (int) millisUntilFinished / 1000;
                startBtn.setText(second + "S");
            }

            @Override
            public void onFinish() {
                // Restoring this label is what lets the click handler send a code again.
                startBtn.setText("重新获取");
                releaseCountDownTimer();
            }
        }.start();
    }
    private void releaseCountDownTimer() {
        // Only drops the reference; when called from onFinish the timer has already run out.
        if (mCountDownTimer != null) {
            mCountDownTimer = null;
        }
    }
    /**
     * Requires exactly 11 characters, then the pattern: 1, a digit from 3 to 9, and nine more
     * digits, so "13812345678" passes while "12812345678" or a 10-digit number fails.
     */
    public static boolean CheckMobilePhoneNum(String phoneNo) {
        boolean result = false;
        if (phoneNo.length() == 11) {
            Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
            Matcher matcher = pattern.matcher(phoneNo);
            result = matcher.matches();
        }
        return result;
    }



    private void loginWB() {
        // Starts Weibo authorization; the listener fires only after onActivityResult hands the
        // result to authorizeCallback, and both error and cancel close the activity.
        mWBAPI.authorize(this, new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                Log.i("TTTA", "微博授权onComplete");
                // The uid is only logged; the backend receives the access token.
                Log.i("TTTA", "微博授权onComplete：" + token.getUid());
                getWeiBoLogin(token.getAccessToken());
            }

            @Override
            public void onError(UiError e) {
                Log.i("TTTA", "微博授权onError：" + e.errorCode);
                Log.i("TTTA", "微博授权onError：" + e.errorDetail + "/:" + e.errorMessage);
                Toast.makeText(WeiboLoginActivity.this, "授权登陆失败：" + e.errorMessage, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCancel() {
                Log.i("TTTA", "微博授权onCancel：");
                finish();
            }
        });
    }
    private void getWeiBoLogin(String accessToken) {
        HashMap params = new HashMap<>();
        params.put("accessToken", accessToken);
        HttpUtils.getRequestData4post( "account/t-account/v1/login/account/weibo", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String jsonBack) {
                // Hidden before parsing, so it also goes away when the call or parsing fails.
                rl.setVisibility(View.GONE);
                WxCarBean wxBean = null;
                try {
                    wxBean = new Gson().fromJson(jsonBack, WxCarBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Success needs both a successful call and result code "00000000"; a failed call
                // with a parseable body toasts its result message, while an unparseable body
                // leaves wxBean null, shows no toast and keeps the activity open.
                if (isSuccess && wxBean != null && "00000000".equals(wxBean.getResultCode())) {
                    LoginBean loginBean = new Gson().fromJson(jsonBack, LoginBean.class);
                    // A non-empty normal login token means the Weibo user already has an account;
                    // otherwise the uid is kept and the bind form shown.
                    if (loginBean.getData().getNormal_login_token() != null && !loginBean.getData().getNormal_login_token().isEmpty()) {
                        saveLoginInfo(loginBean);//保存登录数据
                    } else {
                        //绑定手机号
                        unionIdStr = loginBean.getData().getWeiboUid();
                        bind_phone_number_ll.setVisibility(View.VISIBLE);
                    }
                } else if (wxBean != null) {
                    ToastUtil.INSTANCE.showToast(wxBean.getResultMsg());
                }

            }
        });
    }



    @Override
    protected void onDestroy() {
        // Cancels a running countdown so onTick stops updating the label once the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        releaseCountDownTimer();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo authorization result arrives here and must be passed back to mWBAPI; otherwise
        // the listener given to authorize in loginWB never gets onComplete, onError or onCancel.
        // The SDK itself tells its authorization results from other results.
        mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
    }
}
