/*
 * Runs the first step of resetting a forgotten password, in which the user proves control of a
 * phone number with an SMS code. The code button, gated by isCountDownFinish and the local number
 * check, asks the API service for a code and starts a 120-second countdown on success. Submitting
 * chains three steps. First checkPhoneIsRegisted asks whether the number has an account. Only then
 * does checkVerifyCode send the number and code, and only a correct code opens SetPasswordActivity
 * with the number, the code and isUpdatePsw set to true before this screen closes. All API calls
 * run on the IO scheduler and report back on the main thread.
 */
package com.lorreto.newfuxiyun.ui.my.login;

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

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.VerifyLoginResponse;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 密码登陆 忘记密码
 */
public class ForgetPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText et_phone_number,et_verify;
    private ImageView set_pswd_back,isShowPsw,isShowSurePsw;
    /**
     * True when no countdown is running. The timer sets it false on each tick and back to true at
     * the end, and the code button returns early while it is false.
     */
    private Boolean isCountDownFinish = true;
    private CountDownTimer mCountDownTimer;
    private TextView getVerify;
    private Button bn_commit_check;
    /**
     * Filled from the starting Intent's extras, null when absent, and overwritten from the input
     * fields in checkVerifyCode.
     */
    String phoneNum,verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        makeStatusBarTransparent();
        setInitView();
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");
        verifyCode = intent.getStringExtra("verifyCode");
    }
    private void setInitView(){
        et_phone_number = findViewById(R.id.et_phone_number);
        set_pswd_back = findViewById(R.id.set_pswd_back);
        et_verify = findViewById(R.id.et_verify);
        getVerify = findViewById(R.id.getVerify);
        bn_commit_check = findViewById(R.id.bn_commit_check);

        getVerify.setOnClickListener(this);
        set_pswd_back.setOnClickListener(this);
        bn_commit_check.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.getVerify:
                // Presses during a countdown do nothing, not even the number check.
                if (!isCountDownFinish) {
                    return;
                }
                if (!CheckMobilePhoneNum(et_phone_number.getText().toString())) {
                    ToastUtil.INSTANCE.showToast("请输入正确手机号");
                    return;
                }else {
                    sendRegisterVerify();
                }
                break;

            case R.id.bn_commit_check:
                // The code field is not checked for emptiness here; an empty code reaches the
                // server in checkVerifyCode.
                checkPhoneIsRegisted(et_phone_number.getText().toString());
                break;


            case R.id.set_pswd_back:
                finish();
                break;
        }

    }
    
    /**
     * Same rule as the other login screens: 11 characters, a leading 1, a second digit from 3 to
     * 9, then nine digits. So 15012345678 passes and 11012345678 does not.
     */
    public static boolean CheckMobilePhoneNum(String mobile) {
        if (mobile.length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    // 设置状态栏颜色
    private void makeStatusBarTransparent() {
        // Same status-bar setup as the bind screen: transparent from API 23, a faint translucent
        // black on 21 and 22, and the translucent flag below 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = getWindow()
                    .getDecorView()
                    .getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(option);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#20000000"));
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // 发送验证码
    private void sendRegisterVerify() {
        // Requests a code with the second argument fixed at 1. Only the success code starts the
        // countdown; any other code leaves the button as it was, without a toast.
        Api.INSTANCE.getApiService().getRegisterVerify(et_phone_number.getText().toString(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerifyLoginResponse bean) {
                        if (bean.getResultCode().equals("00000000")){
                            changeBtnTimer();
                            Log.e("LoginActivity", "发送验证码: " + new Gson().toJson(bean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("LoginActivity", "发送验证码 onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("验证码发送失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    // 改变获取验证码显示
    private void changeBtnTimer() {
        // Cancels any earlier timer first so that only one countdown updates the label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 45000 ms left the label reads 45S后重新获取. The colour switches to
                // read_menu_bg_black for the countdown and back to black in onFinish.
                int seconds = (int) millisUntilFinished / 1000;
                getVerify.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                getVerify.setText(seconds + "S后重新获取");
                isCountDownFinish = false;
            }
            @Override
            public void onFinish() {
                isCountDownFinish = true;
                getVerify.setText("重新获取");
                getVerify.setTextColor(getResources().getColor(R.color.black));
                // Nulls the field after the final tick, so onDestroy finds nothing left to cancel.
                releaseCountDownTimer();
            }
        };
        mCountDownTimer.start();
    }

    // 销毁CountDownTimer
    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates the label after the screen is gone.
        releaseCountDownTimer();
    }

    // 校验验证码
    private void checkVerifyCode() {
        // Reads both values fresh from the input fields, replacing whatever came in with the
        // Intent.
        phoneNum = et_phone_number.getText().toString();
        verifyCode = et_verify.getText().toString();
        Map map = new HashMap();
        map.put("emailOrPhone", phoneNum);
        map.put("verifyCode",verifyCode);
        Api.INSTANCE.getApiService().checkVerifyCode(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerifyLoginResponse bean) {
                        // On success the typed number and code are passed on, and finish removes
                        // this screen so going back from SetPasswordActivity does not return here.
                        if (bean.getResultCode().equals("00000000")) {
                            Intent intent = new Intent(ForgetPasswordActivity.this,SetPasswordActivity.class);
                            intent.putExtra("phoneNum",et_phone_number.getText().toString());
                            intent.putExtra("verifyCode",et_verify.getText().toString());
                            intent.putExtra("isUpdatePsw",true);
                            startActivity(intent);
                            finish();
                            Log.e("VerifyActivity", "onNext: " + new Gson().toJson(bean));
                        } else {
                            ToastUtil.INSTANCE.showToast("验证码错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error is only logged; the user sees no toast.
                        Log.e("VerifyActivity", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //验证手机号是否已注册过
    private void checkPhoneIsRegisted(String phoneNum) {
        // Validates the field rather than the parameter; onClick passes the field's text, so both
        // hold the same value.
        if (!CheckMobilePhoneNum(et_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }

        Api.INSTANCE.getApiService().checkPhoneIsRegisted(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e("校验手机号", "onSubscribe: ");
                    }

                    @Override
                    public void onNext(VerifyLoginResponse bean) {
                        Log.e("校验手机号", "onNext: " + new Gson().toJson(bean));

                        // Only a success code with data equal to 1 counts as registered. Any other
                        // code or data shows the not-registered toast, even when the server
                        // reported a failure code.
                        if (bean.getResultCode().equals("00000000") && bean.getData().equals("1")) {
                            checkVerifyCode();
                        }else{
                            Toast.makeText(ForgetPasswordActivity.this,"您的手机号还未注册！",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the submit button gives no visible response
                        // on a network failure.
                        Log.e("校验手机号", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
