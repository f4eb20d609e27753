/*
 * Shows a phone-number entry screen for registering an account. Tapping the register button first
 * checks the number locally with CheckMobilePhoneNum. It then asks the server whether the number
 * is already registered, and starts VerifyActivity with the number only when it is not registered
 * and the agreement box is ticked. The agreement state lives in isChecked and is toggled by the
 * parity of count in onClick. dataObserver binds LiveBus login events to this activity; a
 * successful login stores the token and the token's accountId claim through the saveLoginInfo
 * overloads, then closes the screen.
 */
package com.lorreto.newfuxiyun.ui.my.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.auth0.android.jwt.JWT;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.bean.LoginResponse;
import com.lorreto.newfuxiyun.bean.login.LoginResult;
import com.lorreto.newfuxiyun.bean.VerifyLoginResponse;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.utils.Constants;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView regist_back;
    private EditText etPhoneNumber;

    private Button bn_register;
    private ImageView checkBox_http;
    /**
     * Starts false, so the user must tap the agreement box once before a reply to
     * checkPhoneIsRegisted can open VerifyActivity.
     */
    private Boolean isChecked=false;
    /**
     * Written only by the EVENT_KEY_GET_LOGIN_VERIFY observer: true after a reply with the success
     * code and message, false after any other reply.
     */
    private Boolean isSendMessage=false;
    private TextView yinsiHttp;
    private String userHttpTitle="";
    private String userHttpUrl="";
    private String network_http_title="";
    private String network_http_url="";
    private String phoneNumber="";
    private String verify="";
    Boolean etPhoneFocus=false;
    Boolean etedtVerifyFocus=false;
    private CountDownTimer mCountDownTimer;
    /**
     * Holds the subscription of the latest phone check so onDestroy can dispose it if the screen
     * closes before the reply arrives.
     */
    private Disposable mCheckDisposable;
    /**
     * Drives the agreement toggle through its parity; it starts at -1 so the first tap lands on an
     * even value.
     */
    int count=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        makeStatusBarTransparent(RegisterActivity.this);
        setInitView();
        setListener();
    }

    private void setInitView() {

        regist_back = findViewById(R.id.regist_back);
        etPhoneNumber = findViewById(R.id. et_phone_number);
        bn_register = findViewById(R.id. bn_register);
        checkBox_http = findViewById(R.id. checkBox_http);
        yinsiHttp= findViewById(R.id. yinsiHttp);

        checkBox_http.setOnClickListener(this);
        bn_register.setOnClickListener(this);
        yinsiHttp.setOnClickListener(this);
        regist_back.setOnClickListener(this);
    }

    private void setListener() {
        // The listener only records in etPhoneFocus whether the phone field currently has focus.
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    etPhoneFocus =true;
                }else{
                    etPhoneFocus =false;
                }
            }
        });
    }


    /**
     * Registers four LiveBus observers with this activity as lifecycle owner, one for each of the
     * event keys below. Each one checks the reply's resultCode and, except in one branch, its
     * resultMsg.
     */
    private void dataObserver() {
        LiveBus.getDefault().subscribe("EVENT_KEY_LOGIN", LoginResponse.class).observe(this, new Observer<LoginResponse>() {
            @Override
            public void onChanged(LoginResponse loginResponse) {
                // Login counts as successful only when both the code and the message match. If the
                // token is null, nothing happens. Otherwise the token's accountId claim goes into
                // the shared Constants.accountId before saveLoginInfo stores the same claim.
                if (loginResponse.getResultCode().equals("00000000") &&loginResponse.getResultMsg().equals("SUCCESS") ){
                    if (loginResponse.getData().getNormalLoginToken()!=null){
                        Toast.makeText(RegisterActivity.this,"登录成功，欢迎回来！",Toast.LENGTH_SHORT).show();
                        JWT jwt = new JWT(loginResponse.getData().getNormalLoginToken());
                        Constants.accountId = jwt.getClaim("accountId").asString();
                        saveLoginInfo(loginResponse);
                        finish();
                    }
                }else if (loginResponse.getResultCode().equals("UNUA-00010031") && loginResponse.getResultMsg().equals("验证码错误")){
                    Toast.makeText(RegisterActivity.this,"验证码错误",Toast.LENGTH_SHORT).show();
                }
            }
        });

        //获取验证码
        LiveBus.getDefault().subscribe("EVENT_KEY_SEND_VERIFY_CODE_LOGIN", CommonResultDataString.class).observe(this, new Observer<CommonResultDataString>() {
            @Override
            public void onChanged(CommonResultDataString result) {
                if (result.getResultCode().equals("00000000") &&result.getResultMsg().equals("SUCCESS") ){
                    Toast.makeText(RegisterActivity.this,"发送成功，请注意查收！",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(RegisterActivity.this,"发送失败！",Toast.LENGTH_SHORT).show();
                }
            }
        });
        //获取验证码
        LiveBus.getDefault().subscribe("EVENT_KEY_GET_LOGIN_VERIFY", VerifyLoginResponse.class).observe(this, new Observer<VerifyLoginResponse>() {
            @Override
            public void onChanged(VerifyLoginResponse result) {
                if (result.getResultCode().equals("00000000") &&result.getResultMsg().equals("SUCCESS") ){
                    Toast.makeText(RegisterActivity.this,"验证码发送成功，请注意查收！",Toast.LENGTH_SHORT).show();
                    isSendMessage=true;
                }else {
                    Toast.makeText(RegisterActivity.this,"验证码发送失败！",Toast.LENGTH_SHORT).show();
                    isSendMessage=false;
                }
            }
        });
        //双因子验证登录
        LiveBus.getDefault().subscribe("EVENT_KEY_LOGIN_TWO_FACTOR", CommonResultDataString.class).observe(this, new Observer<CommonResultDataString>() {
            @Override
            public void onChanged(CommonResultDataString result) {
                // On success the token in data is saved, the timer reference is released and the
                // screen closes. Any other reply shows a wrong-credentials message.
                if (result.getResultCode().equals("00000000") &&result.getResultMsg().equals("SUCCESS") ){
                    Toast.makeText(RegisterActivity.this,"登录成功，欢迎回来！",Toast.LENGTH_SHORT).show();
                    saveLoginInfo(result);
                    releaseCountDownTimer();
                    finish();
                }else {
                    Toast.makeText(RegisterActivity.this,"用户名或密码错误！",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One listener serves all views registered in setInitView, and the view id selects the
        // action.
        switch (v.getId()){
            case R.id.regist_back:
                finish();
                break;
            case R.id.checkBox_http:
                // Example: from -1 the first tap gives 0 (even), which selects the box; the second
                // gives 1 (odd), which clears it; the third gives 2, which selects it again.
                count++;
                if (count%2==0){
                    checkBox_http.setBackgroundResource(R.mipmap.frame_selected);
                    isChecked=true;
                }else{
                    checkBox_http.setBackgroundResource(R.mipmap.frame_normal);
                    isChecked=false;
                }

                break;
            case R.id.bn_register:
                // Only a number that passes the local format check reaches the server; otherwise a
                // toast asks for a valid number and no request is made.
                if (CheckMobilePhoneNum(etPhoneNumber.getText().toString())){
                    checkPhoneIsRegisted(etPhoneNumber.getText().toString());
                }else {
                    ToastUtil.INSTANCE.showToast("请输入正确手机号");
                }
                break;
            case R.id.cancel:
                releaseCountDownTimer();
                finish();
                break;

        }

    }

    /** 
     * 验证手机格式 
     */ 
    public static boolean CheckMobilePhoneNum(String pNum) { 
        // The length test rejects anything that is not exactly 11 characters before the pattern is
        // compiled. The pattern then needs a leading 1, a second digit from 3 to 9 and nine more
        // digits. For example, 13900000000 passes, while 12900000000 fails on the second digit.
        if (pNum.length() == 11 ) { 
            Pattern p = Pattern.compile("^(1[3-9]\\d{9}$)"); 
            return p.matcher(pNum).matches(); 
        } else { 
            return false; 
        } 
    } 

    /**
     * Each overload writes under the same _3 keys, and this one also stores the username and
     * phoneNumber. The JWT constructor parses the token and throws on a malformed one, so
     * IS_LOGIN_3 and the token can already be saved when USER_ACCOUNT_ID_3 is not.
     */
    private void saveLoginInfo(LoginResult getData){
        SpUtils.getInstance().put("IS_LOGIN_3",true);
        SpUtils.getInstance().put("LOGIN_USERNAME_3",getData.getData().getUsername());
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3",phoneNumber);
        SpUtils.getInstance().put("LOGIN_TOKIN_3",getData.getData().getNormal_login_token());
        JWT jwt = new JWT(getData.getData().getNormal_login_token());
        SpUtils.getInstance().put("USER_ACCOUNT_ID_3",jwt.getClaim("accountId").asString());
    }
    /**
     * In this overload the reply's whole data string is the token.
     */
    private void saveLoginInfo(CommonResultDataString getData){
        SpUtils.getInstance().put("IS_LOGIN_3",true);
        SpUtils.getInstance().put("LOGIN_TOKIN_3",getData.getData());
        Log.e("双因子验证登录成功", "saveLoginInfo" );
        JWT jwt = new JWT(getData.getData());
        SpUtils.getInstance().put("USER_ACCOUNT_ID_3",jwt.getClaim("accountId").asString());
    }
    /**
     * Same as the overload above, but the token comes from getNormalLoginToken.
     */
    private void saveLoginInfo(LoginResponse getData){
        SpUtils.getInstance().put("IS_LOGIN_3",true);
        SpUtils.getInstance().put("LOGIN_TOKIN_3",getData.getData().getNormalLoginToken());
        JWT jwt = new JWT(getData.getData().getNormalLoginToken());
        SpUtils.getInstance().put("USER_ACCOUNT_ID_3",jwt.getClaim("accountId").asString());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    //释放倒计时引用
    private void releaseCountDownTimer() {
        // Drops the activity's reference to the timer; when the field is already null, nothing
        // happens.
        if (mCountDownTimer != null) {
            mCountDownTimer = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the pending phone check is disposed so its callbacks no longer
        // reach the finished activity.
        releaseCountDownTimer();
        if (mCheckDisposable != null) {
            mCheckDisposable.dispose();
        }
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, which
     * the Toasts and startActivity require. A number counts as registered only when resultCode is
     * "00000000" and data is "1". Any other reply, including an error code, falls through to the
     * agreement check. onError logs the error and tells the user the check failed.
     */
    private void checkPhoneIsRegisted(String phoneNum) {//校验手机号是否注册
        Api.INSTANCE.getApiService().checkPhoneIsRegisted(phoneNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<VerifyLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e("校验手机号", "onSubscribe: " );
                        // Each tap starts a new request and overwrites this field, so onDestroy
                        // disposes only the most recent check.
                        mCheckDisposable = d;
                    }
                    @Override
                    public void onNext(VerifyLoginResponse verifyLoginResponse) {
                        Log.e("校验手机号", "onNext: " + new Gson().toJson(verifyLoginResponse));
                        if (verifyLoginResponse.getResultCode().equals("00000000") && verifyLoginResponse.getData().equals("1")) {
                            Toast.makeText(RegisterActivity.this, "您的手机号已注册过！",Toast.LENGTH_SHORT).show();
                        }else {
                            // isChecked is read when the reply arrives, not when the button was
                            // tapped, so toggling the box while the request is pending changes the
                            // outcome.
                            if (isChecked){
                                Intent intent_verify = new Intent(RegisterActivity.this,VerifyActivity.class);
                                // VerifyActivity gets the number that was validated and checked,
                                // not whatever the field holds at reply time.
                                intent_verify.putExtra("phoneNum",phoneNum);
                                startActivity(intent_verify);
                            }else {
                                Toast.makeText(RegisterActivity.this,"您还未同意隐私协议！",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("校验手机号", "onError: " + e.getMessage());
                        Toast.makeText(RegisterActivity.this,"网络异常，请稍后重试！",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    //将状态栏透明化
    private void makeStatusBarTransparent(Activity activity) {
        // Lets content draw under the status bar. On 5.0 and later the translucent flag is cleared
        // and the window draws the bar background itself, layout flags extend the view behind the
        // bar, and then the bar colour is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android版本5.0及以上
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // OR-ing keeps any visibility flags already set on the decor view instead of replacing
            // them.
            uiVisibility |= options;
            getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android版本6.0及以上
                getWindow().setStatusBarColor(Color.parseColor("#00000000"));//有6.0以上就将其设置为半透明或全透明
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(Color.parseColor("#20000000"));//有6.0一下就将其设置颜色

            }
        } else {//android版本5.0以下
            // setStatusBarColor is only available from 5.0, so older versions fall back to the
            // translucent status flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
