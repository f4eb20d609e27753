/*
 * Binds a phone number to a WeChat login and signs the user in with an SMS code. The code button
 * works only when the privacy agreement flag in SpUtils is set and the number passes the local
 * check. Once the server confirms the send, a 120-second countdown takes over the button's label.
 * Submitting posts the number, the code and the unionId handed in by the starting Intent to the
 * code-login endpoint; on success the returned account data is written to SpUtils and Constants
 * and the screen closes. The countdown timer is shared state, released from the back button, from
 * its own finish and from onDestroy.
 */
package com.lorreto.newfuxiyun.ui.my.login;

import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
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
 * 微信登录绑定已有手机号
 */
public class BindPhoneNumberActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText et_bind_phone_number,et_bind_verify;
    private TextView bind_getVerify;
    private Button btn_commit_bind;

    /**
     * Copied from the stored agreement flag in setInitView and read before each code request.
     */
    private Boolean isChecked = false;
    /**
     * Held in a field so that back, onFinish and onDestroy can all cancel the same countdown.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Written by the countdown: false on each tick and true when it finishes.
     */
    private Boolean isCountDownFinish = true;
    int count = -1;
    int showPswCount = -1;
    private ImageView iv_bind_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bind_phone_number);
        makeStatusBarTransparent(this);
        setInitView();
    }

    // 初始化组件
    private void setInitView() {
        btn_commit_bind = findViewById(R.id.btn_commit_bind);
        iv_bind_back = findViewById(R.id.iv_bind_back);

        et_bind_phone_number = findViewById(R.id.et_bind_phone_number);
        et_bind_verify = findViewById(R.id.et_bind_verify);
        bind_getVerify = findViewById(R.id.bind_getVerify);

        iv_bind_back.setOnClickListener(this);
        bind_getVerify.setOnClickListener(this);
        btn_commit_bind.setOnClickListener(this);
        // The page has no agreement box of its own: the privacy agreement is the one accepted in
        // the app's first dialog.
        isChecked = SpUtils.getInstance().getBoolean("XIEYI_OK");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs, on every resume, whether the stored WX_CODE value is still empty.
        Log.i("微信登录","error WX_CODE empty:"+"".equals(SpUtils.getInstance().getString("WX_CODE", "")));
    }
    // 改变获取验证码显示
    private void changeBtnTimer(final TextView btn) {
        // Counts down 120000 ms in 1000 ms steps. The cast applies to millisUntilFinished before
        // the division, so 59400 ms left gives 59 and the label reads 59S.
        mCountDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) millisUntilFinished / 1000;
                btn.setText(seconds + "S");
                isCountDownFinish = false;
            }
            @Override
            public void onFinish() {
                isCountDownFinish = true;
                btn.setText("重新获取");
                // Releasing here nulls the field, so a later back press or onDestroy finds nothing
                // to cancel.
                releaseCountDownTimer();
            }
        };
        mCountDownTimer.start();
    }


    // 销毁CountDownTimer
    private void releaseCountDownTimer() {
        // The null check makes the release idempotent, so it can be called from several places in
        // any order.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回登录页面
            case R.id.iv_bind_back:
                // Stops the countdown before leaving; onDestroy will release it again, which the
                // null check allows.
                releaseCountDownTimer();
                finish();
                break;

            // 获取验证码
            case R.id.bind_getVerify:
                // Both the agreement flag and the number must pass before any request is sent. The
                // flag is read once at setup, so a change made while this page is open is not
                // seen.
                if (isChecked){
                    if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
                        ToastUtil.INSTANCE.showToast("请输入正确手机号");
                        return;
                    }

                    // The label doubles as the resend lock. While counting it reads something like
                    // 87S, which matches neither text, so presses are ignored until onFinish sets
                    // the retry text.
                    if (bind_getVerify.getText().equals("发送验证码") || bind_getVerify.getText().equals("重新获取")) {
                        // 执行发送验证码请求
                        sendBindRegisterVerify();
                    }
                }else {
                    ToastUtil.INSTANCE.showToast("您还未同意隐私协议");
                }
                break;

            // 提交绑定: the WeChat unionId comes with the page's start; without one it is a code login
            case R.id.btn_commit_bind:
                bindPhoneNumber(getIntent().getStringExtra("unionId"));
                break;

        }
    }

    public static boolean CheckMobilePhoneNum(String mobile) {
        if (mobile.length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    /*
     二次登录绑定已注册账号
     */
    private void bindPhoneNumber(String unionId) {
        // Checks the number and a non-empty code before the network call; bindLoginAccount repeats
        // the number check on its own.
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
    // 获取验证码
    private void sendBindRegisterVerify() {
        // A GET request with purpose=5 and the phone number appended as the identifier query
        // value.
        String url = "account/selfHelp/v1/account/sendVerifyCode?purpose=5&identifier="+ et_bind_phone_number.getText().toString();
        HttpUtils.getRequestData4get(url, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA", "获取短信验证码：" + json);
                // A failed request or a parse failure shows the send-failed toast.
                if (isSuccess) {
                    try {
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        if (isSuccess && isSuccess) {
                            if (baseBean.getResultCode().equals("00000000")) {
                                ToastUtils.showShortToast(BindPhoneNumberActivity.this, "验证码发送成功，请注意查看");
                                // The countdown starts only after the server reports success, so a
                                // failed send leaves the button free to press again.
                                changeBtnTimer(bind_getVerify);
                            } else {
                                ToastUtils.showShortToast(BindPhoneNumberActivity.this, "验证码发送失败");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(BindPhoneNumberActivity.this, "验证码发送失败");
                    }
                } else {
                    ToastUtils.showShortToast(BindPhoneNumberActivity.this, "验证码发送失败");
                }

            }
        });
    }

    /*
    二次登录，绑定注册帐号
     */
    private  void bindLoginAccount(String unionId){
        if (!CheckMobilePhoneNum(et_bind_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }

        // The phone number goes out as username; unionId is null when the Intent carried no such
        // extra.
        HashMap<String,String> params = new HashMap<>();
        params.put("username",et_bind_phone_number.getText().toString());
        params.put("verifyCode",et_bind_verify.getText().toString());
        params.put("unionId",unionId);

        HttpUtils.getRequestData4post("/account/t-account/v1/login/account/VERFYCODE",params,new onJsonBack(){
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("微信登录","微信绑定手机号登录："+isSuccess);
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    // The same JSON is parsed twice: first as BaseBean to test the code, then as
                    // LoginBean for the account data. Any failure is printed or shown as a toast,
                    // and the page stays open.
                    if (isSuccess &&baseBean.getResultCode().equals("00000000")){
                        LoginBean loginBean = new Gson().fromJson(json, LoginBean.class);
                        saveLoginInfo(loginBean);
                    } else {
                        ToastUtil.INSTANCE.showToast("登录失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.INSTANCE.showToast("登录失败");
                }
            }
        });
    }

    // 保存登录数据
    private void saveLoginInfo(LoginBean loginBean) {
        Log.e("LoginBean", "saveLoginInfo: " + loginBean.getData().getAccountId());
        Constants.accountId = loginBean.getData().getCellphone();
        // IS_LOGIN_3 is set to true before the other fields, whichever optional fields the server
        // filled.
        SpUtils.getInstance().put("IS_LOGIN_3",true);

        SpUtils.getInstance().put("LOGIN_TOKIN_3", loginBean.getData().getNormal_login_token());
        // Cellphone takes priority over telNumber. If both are null or empty, neither phone key is
        // written, and any value saved by an earlier login stays.
        if(loginBean.getData().getCellphone() != null && !loginBean.getData().getCellphone().isEmpty()){
            SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", loginBean.getData().getCellphone());
            SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", loginBean.getData().getCellphone());
        }else if (loginBean.getData().getTelNumber() != null && !loginBean.getData().getTelNumber().isEmpty()){
            SpUtils.getInstance().put("LOGIN_PHONE_NUMBER_3", loginBean.getData().getTelNumber());
            SpUtils.getInstance().put("LOGIN_USER_PHONE_NUMBER", loginBean.getData().getTelNumber());
        }

        SpUtils.getInstance().put("USER_ACCOUNT_ID_3", loginBean.getData().getAccountId());
        // OPEN_ID is written only when the server sent a real value; null, an empty string or the
        // literal text null leave the stored one untouched.
        if (loginBean.getData().getOpenId() == null||"".equals(loginBean.getData().getOpenId())|| "null".equals(loginBean.getData().getOpenId())){

        }else {
            SpUtils.getInstance().put("OPEN_ID", loginBean.getData().getOpenId());
        }

        // A failure while saving the names is printed and skipped, so the success toast and finish
        // still happen.
        try {
            SpUtils.getInstance().put("USER_NAME_3", loginBean.getData().getUsername());
            SpUtils.getInstance().put("PERSOPN_NAME_3", loginBean.getData().getPersonName());
        }catch (Exception ex){
            ex.printStackTrace();
        }

        ToastUtil.INSTANCE.showToast("登录成功");

        finish();
    }

    private void getUserInfo() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // 销毁绑定手机号页面
    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch this screen's label, then clears
        // the stored WX_CODE_CALLBACK value.
        super.onDestroy();
        releaseCountDownTimer();
        SpUtils.getInstance().put("WX_CODE_CALLBACK","");
    }

    /**
     * From API 21 the window draws its own bar background and lays content out full screen behind
     * the status bar. The bar is fully transparent from API 23 and a faint translucent black on 21
     * and 22. Older versions only get the translucent status flag.
     */
    private void makeStatusBarTransparent(Activity activity) {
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
        }else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
