/*
 * Intermediate screen for a third-party login (the wx or dy flow) whose account may not yet have a
 * bound phone number. onCreate reads the flow flags and closes the screen if neither is set.
 * onResume takes the callback code from SpUtils, clears it, and posts it to the matching login
 * endpoint. Each response either saves the login through saveLoginInfo or reveals the
 * phone-binding form and keeps the returned id in unionIdStr. The user then requests an SMS code,
 * which starts a 120 second countdown, and submits. bindLoginAccount posts the phone, the code and
 * that id, and a success response saves the login the same way.
 */
package com.lorreto.newfuxiyun.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.DYBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.bean.login.LoginBean;
import com.lorreto.newfuxiyun.utils.Constants;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：手机号没绑定的中间页
 */
public class EmptyActivity extends AppCompatActivity {
    private View bind_phone_number_ll;
    private EditText et_bind_phone_number, et_bind_verify;
    private Button btn_commit_bind;
    private TextView bind_getVerify;
    private CountDownTimer mCountDownTimer;
    private View rl;
    /**
     * Set from the "wx" and "dy" intent extras; isWX also decides whether bindLoginAccount sends
     * the id as unionId or as douyinOpenId.
     */
    private boolean isWX, isDY;
    /**
     * Set to false on every countdown tick and back to true when the countdown finishes.
     */
    private Boolean isCountDownFinish = true;
    private Boolean isChecked = false;
    /**
     * Stays empty until a login response asks for phone binding. It then holds the wx unionid or
     * the dy openId and is passed unchanged to bindPhoneNumber on submit.
     */
    String unionIdStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        bind_phone_number_ll = findViewById(R.id.bind_phone_number_ll);
        et_bind_phone_number = findViewById(R.id.et_bind_phone_number);
        et_bind_verify = findViewById(R.id.et_bind_verify);
        bind_getVerify = findViewById(R.id.bind_getVerify);
        btn_commit_bind = findViewById(R.id.btn_commit_bind);
        rl = findViewById(R.id.rl);
        bind_getVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
                    ToastUtil.INSTANCE.showToast("请输入正确手机号");
                    return;
                }
                // A request is sent only while the label shows one of the two idle texts. During
                // the countdown the label reads like "87S", so repeated taps are ignored until
                // onFinish restores "重新获取".
                if (bind_getVerify.getText().equals("发送验证码") || bind_getVerify.getText().equals("重新获取")) {
                    sendBindRegisterVerify();
                }
            }
        });
        findViewById(R.id.iv_bind_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_commit_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhoneNumber(unionIdStr);
            }
        });
        // Both extras default to false, so an intent carrying neither one closes the screen at
        // once. rl is made visible here and is hidden by each login callback.
        isWX = getIntent().getBooleanExtra("wx", false);
        isDY = getIntent().getBooleanExtra("dy", false);
        if (isWX || isDY) {
            rl.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("微信登录2", "error WX_CODE:" + SpUtils.getInstance().getString("WX_CODE", ""));
        if (isWX) {
            // The wx flow needs the callback marker to equal "SUCCESS" and a non-empty WX_CODE.
            // The marker is cleared before the request, so the next onResume cannot post the same
            // code twice.
            if (SpUtils.getInstance().getString("WX_CODE_CALLBACK", "").equals("SUCCESS")) {
                if (SpUtils.getInstance().getString("WX_CODE", "") != null && !SpUtils.getInstance().getString("WX_CODE", "").isEmpty()) {
                    SpUtils.getInstance().put("WX_CODE_CALLBACK", "");
                    getWechatLogin(SpUtils.getInstance().getString("WX_CODE", ""));
                }
            }

        }
        if (isDY) {
            // In the dy flow the value stored under WX_CODE_CALLBACK is itself the login code. It
            // is read, then cleared, and only then sent.
            if (SpUtils.getInstance().getString("WX_CODE_CALLBACK", "") != null && !SpUtils.getInstance().getString("WX_CODE_CALLBACK", "").isEmpty()) {
                String dyCode = SpUtils.getInstance().getString("WX_CODE_CALLBACK", "");
                SpUtils.getInstance().put("WX_CODE_CALLBACK", "");
                getDYLogin(dyCode);
            }
        }
    }

    //微信登录接口调用
    private void getWechatLogin(String wxCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", wxCode);
        HttpUtils.getRequestData4post("account/t-account/v1/login/account/wechat", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                rl.setVisibility(View.GONE);
                // The JSON is parsed twice: WxCarBean supplies the result code and message, and
                // LoginBean supplies the login data.
                WxCarBean bean = new Gson().fromJson(json, WxCarBean.class);
                if (isSuccess && bean.getResultCode().equals("00000000")) {
                    LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                    // A non-empty normal_login_token means the account is already usable and is
                    // saved directly. Otherwise the unionid is kept and the binding form is shown.
                    if (loginBean.getData().getNormal_login_token() != null && !loginBean.getData().getNormal_login_token().isEmpty()) {
                        saveLoginInfo(loginBean);
                    } else {
                        unionIdStr = loginBean.getData().getUnionid();
                        bind_phone_number_ll.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.INSTANCE.showToast(bean.getResultMsg());
                }
            }
        });
    }

    //抖音登录接口调用
    private void getDYLogin(String wxCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", wxCode);
        HttpUtils.getRequestData4post("account/t-account/v1/login/account/dy", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                DYBean bean = new Gson().fromJson(json, DYBean.class);
                Log.i("TTTA", "抖音登陆：" + isSuccess);
                rl.setVisibility(View.GONE);
                if (isSuccess && bean.getResultCode().equals("00000000")) {
                    // "0" leads to the binding form and "1" to a direct login. Any other value
                    // only hides rl and leaves the screen as it is.
                    if (bean.getData().getIsBinsCellphone().equals("0")) {
                        //没绑定过手机号
                        unionIdStr = bean.getData().getOpenId();
                        bind_phone_number_ll.setVisibility(View.VISIBLE);
                    } else if (bean.getData().getIsBinsCellphone().equals("1")) {
                        //绑定过手机号
                        LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                        saveLoginInfo(loginBean);
                    }
                } else {
                    ToastUtil.INSTANCE.showToast(bean.getResultMsg());
                }
            }
        });
    }


    private void sendBindRegisterVerify() {
        // The phone number goes into the query string with purpose=5. The click handler has
        // already checked it with CheckMobilePhoneNum.
        HttpUtils.getRequestData4get("account/selfHelp/v1/account/sendVerifyCode?purpose=5&identifier=" + et_bind_phone_number.getText().toString(), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA", "获取短信验证码：" + json);
                // A transport failure shows nothing, and a parse exception is only printed. Only a
                // matching result code starts the countdown.
                if (isSuccess) {
                    try {
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        if (isSuccess && isSuccess && baseBean.getResultCode().equals("00000000")) {
                            ToastUtils.showShortToast(EmptyActivity.this, "验证码发送成功，请注意查看");
                            changeBtnTimer(bind_getVerify);
                        } else {
                            ToastUtils.showShortToast(EmptyActivity.this, "验证码发送失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("TTTA", "onDestroy");
        releaseCountDownTimer();
        // Clearing the marker on destroy stops a leftover code from being consumed by the next
        // instance's onResume.
        SpUtils.getInstance().put("WX_CODE_CALLBACK", "");
    }

    // 释放资源
    private void releaseCountDownTimer() {
        // This cancels the countdown and drops the reference. onFinish also calls it once the countdown ends.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    private void changeBtnTimer(TextView resetTv) {
        // The countdown runs for 120000 ms with ticks every 1000 ms, and each tick overwrites the
        // button label with whole seconds. For example, millisUntilFinished 119990 becomes 119990
        // / 1000 = 119, shown as "119S".
        mCountDownTimer = new CountDownTimer(120000, 1000) {

            // 倒计时过程
            @Override
            public void onTick(long millisUntilFinished) {
                int remindTime = (int) millisUntilFinished / 1000;
                resetTv.setText(remindTime + "S");
                isCountDownFinish = false;
            }

            // 倒计时完成
            @Override
            public void onFinish() {
                isCountDownFinish = true;
                resetTv.setText("重新获取");
                // Restoring "重新获取" before releasing the timer makes the verify click handler
                // accept taps again.
                releaseCountDownTimer();
            }
        }.start();
    }

    /**
     * 记录登陆信息
     *
     * @param loginBean 登陆返回的bean
     */
    private void saveLoginInfo(LoginBean loginBean) {
        // Constants.accountId receives the cellphone value, not getAccountId(), which is stored
        // separately under USER_ACCOUNT_ID_3.
        Constants.accountId = loginBean.getData().getCellphone();
        SpUtils.getInstance().put("IS_LOGIN_3", true);
        SpUtils.getInstance().put("LOGIN_TOKIN_3", loginBean.getData().getNormal_login_token());
        SpUtils.getInstance().put("USER_ACCOUNT_ID_3", loginBean.getData().getAccountId());
        // OPEN_ID is written only when the value is non-null, non-empty and not the literal text
        // "null"; otherwise any earlier stored value stays.
        if (loginBean.getData().getOpenId() != null && !"".equals(loginBean.getData().getOpenId()) && !"null".equals(loginBean.getData().getOpenId())) {
            SpUtils.getInstance().put("OPEN_ID", loginBean.getData().getOpenId());
        }
        // This try has an empty catch, so a failure writing the names does not stop the
        // phone-number block or the finish below.
        try {
            SpUtils.getInstance().put("USER_NAME_3", loginBean.getData().getUsername());
            SpUtils.getInstance().put("PERSOPN_NAME_3", loginBean.getData().getPersonName());
        } catch (Exception e) {
        }
        try {
            // A sub-account (isSub "1") stores its master's cellphone under LOGIN_PHONE_NUMBER_3
            // and its own cellphone, or else its telNumber, under LOGIN_USER_PHONE_NUMBER. Every
            // other case stores "0" and writes cellphone, or else telNumber, to both keys.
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
                SpUtils.getInstance().put("IS_SUB_ACCOUNT", "0");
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
        // The toast and finish run even when the blocks above threw, and finish closes this screen
        // after every successful login path.
        ToastUtil.INSTANCE.showToast("登录成功");
        finish();
    }


    /**
     * Checks the phone format and that the code is non-empty before delegating. bindLoginAccount
     * checks the phone format once more.
     */
    private void bindPhoneNumber(String unionId) {
        if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }
        if (et_bind_verify.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("验证码不能为空");

            return;
        }
        bindLoginAccount(unionId);
    }

    /**
     * Checks length 11 first, then the pattern: "1", a digit from 3 to 9, then nine digits. For
     * example, "13800000000" passes and "12345678901" fails on its second digit. A null argument
     * throws on length(), but the callers always pass getText().toString().
     */
    public static boolean CheckMobilePhoneNum(String telString) {
        if (telString.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile("^(1[3-9]\\d{9}$)");
            Matcher m = p.matcher(telString);
            return m.matches();
        }
    }

    private void bindLoginAccount(String unionId) {
        if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("username", et_bind_phone_number.getText().toString());
        params.put("verifyCode", et_bind_verify.getText().toString());
        // The same id is sent under a different key depending on the flow.
        if (isWX) {
            params.put("unionId", unionId);
        } else {
            params.put("douyinOpenId", unionId);
        }
        HttpUtils.getRequestData4post("/account/t-account/v1/login/account/VERFYCODE", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("微信登录", "微信绑定手机号登录：" + isSuccess);
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    // Only when isSuccess is true and the result code matches does saveLoginInfo
                    // run. Any other response leaves the form open without a message.
                    if (isSuccess && baseBean.getResultCode().equals("00000000")) {
                        LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                        saveLoginInfo(loginBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
