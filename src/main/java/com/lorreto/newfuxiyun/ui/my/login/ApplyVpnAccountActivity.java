/*
 * Lets the user request a VPN account by entering a phone number and a user name. The cancel
 * button closes the screen. The confirm button checks the phone number locally, sends both fields
 * as a JSON body through Api's service, and shows the server's answer as a toast. The request runs
 * on an RxJava IO thread and its result arrives on the main thread. The screen stays open after
 * either outcome.
 */
package com.lorreto.newfuxiyun.ui.my.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.LoginResponse;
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
 * 申请VPN账号
 */
public class ApplyVpnAccountActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText et_phone_number,et_username;
    private TextView bn_apply_cancel,bn_apply_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_vpn);

        et_phone_number = findViewById(R.id.et_phone_number);
        et_username = findViewById(R.id.et_username);

        bn_apply_cancel = findViewById(R.id.bn_apply_cancel);
        bn_apply_sure = findViewById(R.id.bn_apply_sure);

        bn_apply_cancel.setOnClickListener(this);
        bn_apply_sure.setOnClickListener(this);
    }

    /**
     * Accepts only 11-character strings that start with 1, then a digit from 3 to 9, then nine
     * more digits. For example, 13912345678 passes, 12912345678 fails on its second digit, and a
     * 10-digit number fails the length check before the regex runs.
     */
    public static boolean CheckMobilePhoneNum(String mobile) {
        if (mobile.length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bn_apply_cancel:
                finish();
                break;

            case R.id.bn_apply_sure:
                applyVpnAccount();


                break;
        }
    }

    // 提交VPN账号申请
    private void applyVpnAccount() {
        // An empty field fails here too, because its length is 0, so no request is sent without a
        // valid number.
        if (!CheckMobilePhoneNum(et_phone_number.getText().toString())) {
            ToastUtil.INSTANCE.showToast("请输入正确手机号");
            return;
        }
        Map map = new HashMap();
        map.put("phone", et_phone_number.getText().toString());
        map.put("userName", et_username.getText().toString());
        // Work is subscribed on the IO scheduler and observed on the Android main thread, so the
        // toasts in the callbacks run on the UI thread.
        Api.INSTANCE.getApiService().applyVpnAccount(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LoginResponse bean) {
                        Log.e("申请VPN账号", "onNext: " + new Gson().toJson(bean));
                        // Only the exact code 00000000 counts as success; any other code shows the
                        // server's own message instead.
                        if (bean.getResultCode().equals("00000000")){
                            ToastUtil.INSTANCE.showToast("申请成功，注意查收短信");
                        }else {
                            ToastUtil.INSTANCE.showToast(bean.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures are logged and shown to the user as a toast.
                        Log.e("申请VPN账号", "onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("申请失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
