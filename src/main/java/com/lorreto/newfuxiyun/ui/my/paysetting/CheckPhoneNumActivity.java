/*
 * Confirms a verification code before paying-password setup: it shows the saved login number, lets
 * the user request a code, then checks the typed code with the server. The shown number is only
 * validated locally by CheckMobilePhoneNum; both requests send Constants.accountId instead. A
 * matching send result starts a 120-second countdown, during which send taps are ignored. A
 * matching check opens SetPayPasswordActivity and closes this screen. Request subscriptions are
 * collected in mDisposables and cleared, along with the timer, in onDestroy.
 */
package com.lorreto.newfuxiyun.ui.my.paysetting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.utils.Constants;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机号验证界面
 */
public class CheckPhoneNumActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout layout_header_back;
    private TextView tv_header_title;
    private TextView getVerify;
    private EditText et_verify;
    private TextView etPhoneNumber;
    private CountDownTimer mCountDownTimer;
    private TextView sure_btn;
    private String TAG = "手机号验证";
    private Boolean isSendMessage = false;
    /**
     * Starts true so the first tap can send. changeBtnTimer clears it and onFinish sets it again.
     */
    private Boolean isCountDownFinish = true;
    /**
     * Holds each request's subscription so onDestroy can dispose of pending requests before their
     * callbacks reach a destroyed activity.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    int count = -1;
    int showPswCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_phone_num);
        makeStatusBarTransparent(this);
        setInitView();
    }


    private void setInitView() {
        layout_header_back= findViewById(R.id.layout_header_back);
        tv_header_title = findViewById(R.id.tv_header_title);
        et_verify = findViewById(R.id.et_verify);
        getVerify = findViewById(R.id.getVerify);
        etPhoneNumber = findViewById(R.id.phone_num_tv);
        sure_btn = findViewById(R.id.sure_btn);
        layout_header_back.setOnClickListener(this);
        getVerify.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
        tv_header_title.setText("手机号验证");
        // The number comes from preferences with an empty default. If nothing is saved, the label
        // is blank and a send tap fails the format check.
        etPhoneNumber.setText(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));

    }

    private void changeBtnTimer() {
        // Cancelling any earlier timer first stops two countdowns from writing to the same label.
        releaseCountDownTimer();
        // Set before start, so a tap that arrives before the first tick is already blocked.
        isCountDownFinish = false;
        mCountDownTimer = new CountDownTimer(1000 * 120, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows whole seconds left, e.g. 95400 ms gives 95 in front of the retry
                // text.
                int time = (int) millisUntilFinished / 1000;
                getVerify.setTextColor(getResources().getColor(R.color.read_menu_bg_black));
                getVerify.setText(time + "S后重新获取");
                isCountDownFinish = false;
            }

            @Override
            public void onFinish() {
                isCountDownFinish = true;
                getVerify.setText("重新获取");
                getVerify.setTextColor(getResources().getColor(R.color.black));
                releaseCountDownTimer();
            }
        }.start();
    }

    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.layout_header_back:
                // The countdown is cancelled before leaving so it stops updating this activity's
                // views.
                releaseCountDownTimer();
                finish();
                break;
           case  R.id.getVerify:
               String phone = etPhoneNumber.getText().toString();
               // Taps during a countdown do nothing and show no message.
               if (!isCountDownFinish) {
                   break;
               }
               if (CheckMobilePhoneNum(phone)){
                   sendRegisterVerify();
               }  else {
                   ToastUtil.INSTANCE.showToast("请输入正确手机号");
               }
                break;
            case R.id.sure_btn:
                checkVerifyCode();
                break;
        }

    }

    /**
     * 手机号码验证
     *
     * @param mobiles 手机号码
     * @return : true为手机号码, false非手机号码
     */
    public static boolean CheckMobilePhoneNum(String mobiles) {
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // The length is checked first. The pattern then needs a leading 1, a second digit from 3
        // to 9 and nine more digits, so "13912345678" passes and "12912345678" fails on its second
        // digit.
        if (mobiles.length() != 11) {
            return false;
        } else {
            p = Pattern.compile("^(1[3-9]\\d{9}$)");   //验证手机号
            m = p.matcher(mobiles);
            b = m.matches();
            return b;
        }
    }





    /**
     * 校验验证码
     */
    private void checkVerifyCode() {
        // Empty input is rejected locally with a message, and no request is sent.
        if (et_verify.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("验证码不能为空");
        } else {
            // The check sends the account id and the typed code; the displayed phone number is not
            // part of the request.
            Api.INSTANCE.getApiService().checkVerifyCode(Constants.accountId, et_verify.getText().toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NormalBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposables.add(d);
                    Log.e(TAG, "onSubscribe: ");
                }

                @Override
                public void onNext(NormalBean normalBean) {
                    Log.e(TAG, "onNext: " + new Gson().toJson(normalBean));
                    // Only this result code moves on; other codes are only logged.
                    if (normalBean.getResultCode().equals("00000000")) {
                        Intent intent = new Intent(CheckPhoneNumActivity.this,SetPayPasswordActivity.class);
                        intent.putExtra("isSetPsw","1");//设置新密码
                                    startActivity(intent);
                                    // Finishing removes this screen from the back stack, so
                                    // backing out of the password screen does not return here.
                                    finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.INSTANCE.showToast("访问异常");
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }




    /**
     * 发送验证码
     */
    private void sendRegisterVerify() {
        // Only Constants.accountId is sent; the phone format check in onClick just decides whether
        // this call runs.
        Api.INSTANCE.getApiService().sendVerifyCode(Constants.accountId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(NormalBean bean) {
                        if (bean.getResultCode().equals("00000000")) {
                            ToastUtil.INSTANCE.showToast("验证码已发送");
                            // The countdown starts only after a matching response, so a failed
                            // send leaves the button usable.
                            changeBtnTimer();
                            isSendMessage = true;
                            Log.e(TAG, "发送验证码: " + new Gson().toJson(bean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSendMessage = false;
                        Log.e(TAG, "发送验证码 onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("验证码发送失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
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
        releaseCountDownTimer();
        // Clearing disposes the collected subscriptions, so late responses no longer reach this
        // activity's callbacks.
        mDisposables.clear();
    }

    private void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is swapped for drawing the bar background
            // directly, and the layout flags below let content extend under the status bar.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            int option = getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(option);

            // Marshmallow and later get a fully transparent bar, while the Lollipop range gets a
            // partly transparent dark tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#20000000"));
            }
        } else {
            // Older versions fall back to the translucent status flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
