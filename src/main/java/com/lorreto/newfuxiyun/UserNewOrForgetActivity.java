/*
 * Serves both new-account registration and password recovery, chosen by the "isForget" intent
 * extra, which switches the title, the button label, the nickname row and the endpoint used on
 * submit. On creation it requests an image captcha, and the expected answer is kept in imgCode.
 * The SMS button checks the phone number, requests a code, then runs a two-minute countdown on its
 * own label. Submission needs the agreement toggle to be on; checkPhoneIsRegisted then validates
 * the input locally before registPassword or changePassword posts the form and finishes the
 * activity on a success result code.
 */
package com.lorreto.newfuxiyun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.login.LoginImgBean2;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserNewOrForgetActivity extends AppCompatActivity {

    private ImageView iv_img;
    private EditText et_nick, et_img;
    private EditText et_verify, et_pass1, et_pass2;
    private EditText et_phone_number;
    private View ll_nickname;
    private TextView tv2;
    private Button bn_login;
    private TextView getVerify;
    private CountDownTimer mCountDownTimer;
    /**
     * Read once from the intent in onCreate; true selects password-recovery mode.
     */
    boolean isForget;//是否是忘记密码
    private ImageView checkBox_http;
    /**
     * Starts at -1 so the first tap makes it 0 (even) and turns the box on; later taps alternate,
     * e.g. 1 off, 2 on, 3 off.
     */
    int count = -1;
    /**
     * Mirrors the toggle image; the submit button refuses to proceed while this is false.
     */
    private Boolean isChecked = false;
    /**
     * Expected image-captcha answer from the server; null until getImg's callback succeeds, and
     * while null every submission fails the image-code check.
     */
    private String imgCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_new_or_forget);

        ll_nickname = findViewById(R.id.ll_nickname);
        iv_img = findViewById(R.id.iv_img);
        et_nick = findViewById(R.id.et_nick);
        et_verify = findViewById(R.id.et_verify);
        et_pass1 = findViewById(R.id.et_pass1);
        et_pass2 = findViewById(R.id.et_pass2);
        getVerify = findViewById(R.id.getVerify);
        et_phone_number = findViewById(R.id.et_phone_number);
        tv2 = findViewById(R.id.tv2);
        bn_login = findViewById(R.id.bn_login);
        et_img = findViewById(R.id.et_img);

        checkBox_http = findViewById(R.id.checkBox_http);
        // The request is asynchronous, so imgCode and the picture are filled in later by the
        // callback.
        getImg();
        checkBox_http.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                if (count % 2 == 0) {
                    checkBox_http.setImageResource(R.mipmap.bg_ticket_black);
                    isChecked = true;
                } else {
                    checkBox_http.setImageResource(R.mipmap.frame_normal);
                    isChecked = false;
                }

            }
        });


        // Defaults to false, so an intent without this extra opens in registration mode.
        isForget = getIntent().getBooleanExtra("isForget", false);
        if (isForget) {
            ll_nickname.setVisibility(View.GONE);
            tv2.setText("找回密码");
            bn_login.setText("提交");
        } else {
            ll_nickname.setVisibility(View.VISIBLE);
            tv2.setText("注册新账号");
            bn_login.setText("注册");
        }


        bn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isChecked) {
                    checkPhoneIsRegisted();
                } else {
                    Toast.makeText(UserNewOrForgetActivity.this, "您还未同意隐私协议！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * 发送验证码
         */
        getVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CheckMobilePhoneNum(et_phone_number.getText().toString())) {
                    ToastUtil.INSTANCE.showToast("请输入正确手机号");
                    return;
                }
                // The label doubles as state: while the countdown shows e.g. "95S", taps send
                // nothing, and sending is possible again only once onFinish restores "重新获取".
                if (getVerify.getText().equals("发送验证码") || getVerify.getText().equals("重新获取")) {
                    if (isForget) {
                        sendRegisterVerify("2");
                    } else {
                        sendRegisterVerify("1");
                    }
                }
            }
        });


    }

    /**
     * @param type 类型  (1 表示注册 2 表示忘记密码)
     */
    private void sendRegisterVerify(String type) {
        // Purpose and phone number are concatenated into the query string of a GET request.
        HttpUtils.getRequestData4get("account/selfHelp/v1/account/sendVerifyCode?purpose=" + type + "&identifier=" + et_phone_number.getText().toString(), new onJsonBack() {
            @Override
            public void onBack(boolean success, String result) {
                Log.i("TTTA", "获取短信验证码：" + result);
                if (success) {
                    BaseBean cncBean = new Gson().fromJson(result, BaseBean.class);
                    if (success) {
                        // The countdown starts only on the success result code, so after a failed
                        // send the button stays usable.
                        if (success && cncBean.getResultCode().equals("00000000")) {
                            ToastUtils.showShortToast(UserNewOrForgetActivity.this, "验证码发送成功，请注意查看");
                            changeBtnTimer();
                        } else {
                            ToastUtils.showShortToast(UserNewOrForgetActivity.this, "验证码发送失败");
                        }
                    }
                }
            }
        });
    }

    private void changeBtnTimer() {
        // Runs 120,000 ms with 1,000 ms ticks; e.g. 119,500 ms remaining gives 119 and the label
        // "119S".
        mCountDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) millisUntilFinished / 1000;
                String time = second + "S";
                getVerify.setText(time);
            }

            @Override
            public void onFinish() {
                // Restoring this exact text re-enables the send check in the click handler.
                getVerify.setText("重新获取");
                releaseCountDownTimer();
            }
        }.start();
    }

    /**
     * 释放timer
     */
    private void releaseCountDownTimer() {
        // The null check lets this run more than once, since both onFinish and onDestroy call it.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from updating the label after the activity is gone.
        releaseCountDownTimer();
        super.onDestroy();
    }

    /***
     * 校验输入后注册或修改密码
     */
    private void checkPhoneIsRegisted() {
        // Checks run in order: phone format, both codes non-empty, image code equal to imgCode
        // (exact, case-sensitive), both passwords non-empty. The first failure shows a toast and
        // returns.
        if (!CheckMobilePhoneNum(et_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        } else if (et_verify.getText().toString().isEmpty()||et_img.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("验证码不能为空");
            return;
        } else if(imgCode == null || !imgCode.equals(et_img.getText().toString())){
            ToastUtil.INSTANCE.showToast("图片验证码不正确");
            return;
        }else if (et_pass1.getText().toString().isEmpty() || et_pass2.getText().toString().isEmpty()) {
            ToastUtil.INSTANCE.showToast("密码不能为空");
            return;
        } else {

            if (isForget) {
                changePassword();
            } else {
                registPassword();
            }
        }
    }

    /**
     * 注册账号密码
     */
    private void registPassword() {
        // Registration form keys; the nickname is sent as typed, and may be empty.
        HashMap<String, String> param = new HashMap<>();
        param.put("cellPhone", et_phone_number.getText().toString());
        param.put("password", et_pass1.getText().toString());
        param.put("repassword", et_pass2.getText().toString());
        param.put("verifyCode", et_verify.getText().toString());
        param.put("nickName", et_nick.getText().toString());

        HttpUtils.getRequestData4post("account/selfHelp/v1/account/register", param, new onJsonBack() {
            @Override
            public void onBack(boolean success, String result) {
                Log.i("TTTA", "注册：" + result);
                BaseBean baseBean = null;
                // A malformed body leaves baseBean null, which falls through to the generic "网络错误"
                // toast instead of throwing.
                try {
                    baseBean = new Gson().fromJson(result, BaseBean.class);
                } catch (Exception e) {
                    Log.e("TTTA", "注册结果解析失败", e);
                }
                // Success needs transport success, a parsed body and the result code; the constant
                // is placed first so a null code cannot throw.
                if (success && baseBean != null && "00000000".equals(baseBean.getResultCode())) {
                    ToastUtil.INSTANCE.showToast("注册成功");
                    finish();
                } else {
                    // On failure shows the server's resultMsg when the body was parsed.
                    ToastUtil.INSTANCE.showToast(baseBean != null ? baseBean.getResultMsg() : "网络错误");
                }
            }
        });
    }


    /**
     * 修改密码
     */
    private void changePassword() {
        HashMap<String, String> param = new HashMap<>();
        // The recovery endpoint uses other key names (username, rePassword) and takes no nickname.
        param.put("username", et_phone_number.getText().toString());
        param.put("password", et_pass1.getText().toString());
        param.put("verifyCode", et_verify.getText().toString());
        param.put("rePassword", et_pass2.getText().toString());

        HttpUtils.getRequestData4post("account/t-account/v1/forget/account", param, new onJsonBack() {
            @Override
            public void onBack(boolean success, String result) {
                Log.i("TTTA", "修改/忘记密码：" + result);
                BaseBean baseBean = null;
                try {
                    baseBean = new Gson().fromJson(result, BaseBean.class);
                } catch (Exception e) {
                    Log.e("TTTA", "修改密码结果解析失败", e);
                }
                if (success && baseBean != null && "00000000".equals(baseBean.getResultCode())) {
                    ToastUtil.INSTANCE.showToast("修改密码成功，请重新登陆");
                    finish();
                } else {
                    ToastUtil.INSTANCE.showToast(baseBean != null ? baseBean.getResultMsg() : "网络错误");
                }

            }

        });
    }


    /**
     * 检查手机号码是否合格
     *
     * @param phone 被检手机号
     * @return 是否合格
     */
    public static boolean CheckMobilePhoneNum(String phone) {
        // 如果验证长度不是11位，直接返回false
        if (phone.length() != 11) {
            // Any length other than 11 is rejected before the regex runs.
            return false;
        } else {
            //正则表达式验证规则列表
            String[] regRules = {"^(1[3-9]\\d{9}$)"};
            // Returns true on the first rule that matches the whole string; there is only one
            // rule.
            for (String regRule : regRules) {
                Pattern p = Pattern.compile(regRule);
                Matcher m = p.matcher(phone);
                // 检查当前正则表达式是否匹配成功，匹配成功则返回true
                if (m.matches()){
                    return true;
                }
            }
            return false;
        }
    }

    //获取图片验证码
    private void getImg() {
        HttpUtils.getRequestData4get("account/selfHelp/v1/getImageVerificationCode", new onJsonBack() {
            @Override
            public void onBack(boolean success, String result) {
                Log.i("TTTA", "获取图片验证码：" + result);
                if (success) {
                    LoginImgBean2 imgBean = new Gson().fromJson(result, LoginImgBean2.class);
                    if (success && imgBean.getResultCode().equals("00000000")) {
                        // Keeps the text after the first comma of the returned string, the Base64
                        // payload that follows its header.
                        String base64Array = imgBean.getData().getBase64().split(",")[1];
                        byte[] bytes = Base64.decode(base64Array, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        // Stored for the comparison in checkPhoneIsRegisted.
                        imgCode = imgBean.getData().getImageCode();
                        // Glide displays the decoded Bitmap in the captcha view.
                        Glide.with(iv_img.getContext())
                                .asBitmap()
                                .load(bitmap)
                                .into(iv_img);
                    }
                }
            }
        });
    }

}
