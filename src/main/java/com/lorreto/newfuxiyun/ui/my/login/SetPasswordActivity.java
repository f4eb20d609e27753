/*
 * Lets the user choose a password for the phone number and verification code passed in the
 * phoneNum and verifyCode extras. The isUpdatePsw extra selects the flow: false registers an
 * account through verifyRegister, and true resets the password through forgetPassword. Both flows
 * check the typed password locally and pass the confirmation field through AESEncrypt.textEn. They
 * then post it as JSON, and on a success code they open LoginActivity and finish. Every request
 * subscription is collected in disposables so onDestroy can clear it.
 */
package com.lorreto.newfuxiyun.ui.my.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.LoginResponse;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.utils.AESEncrypt;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView set_pswd_back;
    private Button bn_set_psword;
    private EditText et_password;
    private EditText et_sure_password;
    private ImageView isShowSurePsw;
    private ImageView isShowPsw;
    String phoneNum;
    String verifyCode;
    /**
     * When the caller omits the extra it stays false, so the screen takes the registration flow.
     */
    boolean isUpdatePsw=false;
    /**
     * The two counters toggle each field's visibility separately. From -1 the first tap gives 0
     * (even) and shows plain text, and the next gives 1 and masks the text again.
     */
    int count =-1;
    int sureCount=-1;
    /**
     * clear disposes every subscription it holds and leaves the container usable, unlike dispose.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        makeStatusBarTransparent();
        setInitView();
        Intent intent = getIntent();
        phoneNum=intent.getStringExtra("phoneNum");
        verifyCode=intent.getStringExtra("verifyCode");
        isUpdatePsw=intent.getBooleanExtra("isUpdatePsw",false);

    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy stops a pending register or reset reply from showing
        // toasts or starting LoginActivity after this screen is gone.
        disposables.clear();
        super.onDestroy();
    }

    private void setInitView() {
        set_pswd_back=findViewById(R.id.set_pswd_back);
        bn_set_psword=findViewById(R.id.bn_set_psword);
        et_password=findViewById(R.id.et_password);
        et_sure_password=findViewById(R.id.et_sure_password);
        isShowSurePsw=findViewById(R.id.isShowSurePsw);
        isShowPsw=findViewById(R.id.isShowPsw);
        bn_set_psword.setOnClickListener(this);
        set_pswd_back.setOnClickListener(this);
        // The two edit fields get this listener too, but onClick has no case for their ids, so
        // tapping them does nothing here.
        et_password.setOnClickListener(this);
        et_sure_password.setOnClickListener(this);
        isShowSurePsw.setOnClickListener(this);
        isShowPsw.setOnClickListener(this);
    }

    private boolean isValidPasswordFormat(String password) {//密码校验
        // Needs at least one digit, at least one lowercase letter, no whitespace, none of the
        // listed symbols and 8 to 16 characters in all. For example, abcd1234 passes, abcdefgh
        // fails the digit lookahead and abcd123! fails the symbol lookahead. Uppercase letters and
        // symbols not in the list are allowed.
        String regex = "^(?=.*[0-9])(?=.*[a-z])(?=\\S+$)(?!.*[{}~·、?<>*!@#$%^&+=-]).{8,16}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.set_pswd_back:
                finish();
                break;
            case R.id.isShowPsw:
                // The toggle works only when the field has text; on an empty field the tap is
                // ignored and the counter does not advance.
                if (!et_password.getText().toString().isEmpty()){
                    count++;
                    if (count%2==0){
                        et_password.setTransformationMethod(new SingleLineTransformationMethod());
                    }else {
                        et_password.setTransformationMethod(new PasswordTransformationMethod());
                    }
                }
                break;
            case R.id.isShowSurePsw:
                if (!et_sure_password.getText().toString().isEmpty()){
                    sureCount++;
                    if (sureCount%2==0){
                        et_sure_password.setTransformationMethod(new SingleLineTransformationMethod());
                    }else {
                        et_sure_password.setTransformationMethod(new PasswordTransformationMethod());
                    }
                }
                break;
            case R.id.bn_set_psword:
                // The checks run in order and stop at the first failure, all with the same
                // message. The regex already covers the 8 to 16 length and no-space rules that the
                // next two checks repeat.
                if (!isValidPasswordFormat(et_password.getText().toString())){//正则表达式校验密码
                    ToastUtil.INSTANCE.showToast("密码格式错误，请重新输入");
                    return;
                }
                if (et_password.getText().toString().length()<8 || et_password.getText().toString().length()>16){//长度校验
                    ToastUtil.INSTANCE.showToast("密码格式错误，请重新输入");
                    return;
                }
                if (et_password.getText().toString().contains(" ") ){//不能包含空格
                    ToastUtil.INSTANCE.showToast("密码格式错误，请重新输入");
                    return;
                }
                // Rejects a password that contains the phone number. For example, with phoneNum
                // 13900000000 the password abc13900000000 is refused, even though it passes the
                // regex.
                if (et_password.getText().toString().contains(phoneNum) ){//弱密码校验
                    ToastUtil.INSTANCE.showToast("密码格式错误，请重新输入");
                    return;
                }
                // Only the confirmation field is sent later, so this equality ties the sent value
                // to the one that passed the checks above. An empty confirmation field is reported
                // as a mismatch.
                if (!et_password.getText().toString().isEmpty() &&
                        !et_sure_password.getText().toString().isEmpty()&&
                        et_password.getText().toString().equals(et_sure_password.getText().toString())){
                    if (isUpdatePsw){
                        forgetPassword();
                    }else {
                        registerAccount();
                    }
                }else {
                    ToastUtil.INSTANCE.showToast("两次密码不一致");
                }
                break;

        }
    }

    /**
     * Same status-bar setup as in RegisterActivity: content draws behind the bar on 5.0 and later,
     * and the translucent flag is the fallback below that.
     */
    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android版本5.0及以上
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            uiVisibility |= options;
            getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android版本6.0及以上
                getWindow().setStatusBarColor(Color.parseColor("#00000000"));//有6.0以上就将其设置为半透明或全透明
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(Color.parseColor("#20000000"));//有6.0一下就将其设置颜色

            }
        } else {//android版本5.0以下
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void registerAccount() {//注册账号
        // The confirmation field's text goes through textEn, and only the result is put into the
        // body.
        AESEncrypt aesEncrypt = new AESEncrypt();
        String password = et_sure_password.getText().toString();//明文
        password = aesEncrypt.textEn(password);

        // The registration body uses the phone number as username, a fixed role, the verification
        // code from the extras and the transformed password.
        Map<String, String> map = new HashMap<>();
        map.put("username", phoneNum);
        map.put("verifyCode", verifyCode);
        map.put("password", password);
        map.put("role","普通用户");
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // toasts and startActivity are called.
        Api.INSTANCE.getApiService().verifyRegister(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map))).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to disposables lets onDestroy cancel it.
                        disposables.add(d);


                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        Log.e("SetPasswordActivity", "onNext: " + new Gson().toJson(loginResponse));
                        // Only resultCode is checked here. On success, LoginActivity is opened and
                        // this screen finishes, so Back does not return to it. On failure, the
                        // server's resultMsg is shown. onError logs and shows a generic message.
                        if (loginResponse.getResultCode().equals("00000000")) {
                            ToastUtil.INSTANCE.showToast("密码设置成功");
                            Intent intentLogin = new Intent(SetPasswordActivity.this, LoginActivity.class);
                            startActivity(intentLogin);
                            finish();
                            Log.e("注册", "onNext: " + new Gson().toJson(loginResponse));
                        }else {
                            ToastUtil.INSTANCE.showToast(loginResponse.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SetPasswordActivity", "onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("网络异常，请稍后重试");

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Follows the same steps as registerAccount, but this body names the phone number identifier
     * and carries st instead of a role, and the request goes to forgetPassword.
     */
    private void forgetPassword() {//忘记密码，重置密码
        AESEncrypt aesEncrypt = new AESEncrypt();
        String password = et_sure_password.getText().toString();//明文
        password = aesEncrypt.textEn(password);

        Map<String, String> map = new HashMap<>();
        map.put("identifier", phoneNum);
        map.put("verifyCode", verifyCode);
        map.put("password", password);
        map.put("st","SHORT_MESSAGE");
        Api.INSTANCE.getApiService().forgetPassword(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map))).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);


            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                Log.e("SetPasswordActivity", "忘记密码 onNext: " + new Gson().toJson(loginResponse));
                // Handled like registration: the success code opens LoginActivity and finishes
                // this screen, and any other code shows the server's resultMsg.
                if (loginResponse.getResultCode().equals("00000000")) {
                    ToastUtil.INSTANCE.showToast("密码设置成功");
                    Intent intentLogin = new Intent(SetPasswordActivity.this, LoginActivity.class);
                    startActivity(intentLogin);
                    finish();
                    Log.e("注册", "onNext: " + new Gson().toJson(loginResponse));
                }else {
                    ToastUtil.INSTANCE.showToast(loginResponse.getResultMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing failure only logs and shows a generic retry message; the
                // screen stays open so the user can try again.
                Log.e("SetPasswordActivity", "onError: " + e.getMessage());
                ToastUtil.INSTANCE.showToast("网络异常，请稍后重试");

            }

            @Override
            public void onComplete() {
            }
        });
    }
}
