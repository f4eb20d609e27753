/*
 * Drives a password reset: the user requests an SMS code, then submits the phone number, code and
 * new password twice. Submitting starts a chain of MineViewModel requests whose replies come back
 * through LiveBus events. The chain runs registered check, then user lookup, then password reset,
 * and each observer fires the next request only on success. The phone, code and password are
 * copied into fields when the user submits, and later observers read those copies. The send-code
 * reply starts a 60-second countdown on the send button, and onDestroy cancels it.
 */
package com.lorreto.newfuxiyun.ui.mine.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.mine.entity.AccountEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataInt;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.ui.mine.entity.UserInfoEntity;
import com.lorreto.newfuxiyun.ui.mine.vm.MineViewModel;
import com.lorreto.newfuxiyun.utils.ToastUtils;

/**
 * Requests go through the inherited mViewModel, typed as MineViewModel by the generic argument.
 * Results are read only in the LiveBus observers set up in dataObserver.
 */
public class ForgetPasswordActivity extends BaseLifecycleActivity<MineViewModel> {

    @BindView(R.id.bn_back)
    Button bnBack;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.bn_send_code)
    Button bnSendCode;
    @BindView(R.id.ll_verification)
    LinearLayout llVerification;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.bn_commit)
    Button bnCommit;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * These values are filled only in commitForgetPassword and then read by the asynchronous
     * observers. Editing the fields after pressing commit does not change what is sent.
     */
    private String phoneNumber = "";
    private String verificationCode = "";
    private String password = "";
    private String passwordAgain = "";

    /**
     * Holds the running resend countdown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating bnSendCode after the activity is
        // destroyed. The field is null if no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // This event key is the third argument passed to sendVerifyCode below, so the reply comes
        // back on this subscription.
        LiveBus.getDefault().subscribe("EVENT_KEY_SEND_VERIFY_CODE_RESTPWD", CommonResultDataString.class).observe(this,
                new Observer<CommonResultDataString>() {
                    @Override
                    public void onChanged(CommonResultDataString bean) {
                        // Success needs both the result code "00000000" and the message "SUCCESS".
                        // Any other pair only shows a "send failed" toast and starts no countdown.
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS")) {
                            ToastUtils.showToast("发送成功，请注意查收！");

                            //做倒计时操作
                            countDownTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Disabling on every tick keeps the button off for the whole
                                    // countdown, and onFinish turns it back on with a "resend"
                                    // label.
                                    bnSendCode.setEnabled(false);
                                    bnSendCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                                }

                                @Override
                                public void onFinish() {
                                    bnSendCode.setEnabled(true);
                                    bnSendCode.setText("重新发送");
                                }
                            }.start();
                        } else {
                            ToastUtils.showToast("发送失败！");
                        }
                    }
                });

        // This is the first reply after commit. Only data == 1 with result code "00000000"
        // continues to the user lookup, and any other value ends the flow with a "not registered"
        // toast.
        LiveBus.getDefault().subscribe(Constant.EVENT_KEY_IS_REGISTERED, CommonResultDataInt.class).observe(this,
                new Observer<CommonResultDataInt>() {
                    @Override
                    public void onChanged(CommonResultDataInt bean) {
                        if (bean.getResultCode().equals("00000000") && bean.getData() == 1) {
                            // Uses the phone number saved at commit time, not the current field
                            // text.
                            mViewModel.getUserInfo(phoneNumber);
                        } else {
                            ToastUtils.showToast("该手机号不存在或未注册！");
                        }
                    }
                });

        // The second step: the reset needs the account id from the user-info reply.
        LiveBus.getDefault().subscribe(Constant.EVENT_KEY_USER_INFO, UserInfoEntity.class).observe(this,
                new Observer<UserInfoEntity>() {

                    @Override
                    public void onChanged(UserInfoEntity bean) {
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS")) {
                            Log.e("UserInfoEntity", bean.toString());
                            // Builds the reset request from the saved phone, the account id from
                            // bean.getData(), the saved password and the saved code.
                            mViewModel.resetPassword(new AccountEntity(phoneNumber, bean.getData().getAccountId(), password, verificationCode));
                        } else {
                            ToastUtils.showToast("该手机号不存在或未注册！");
                        }
                    }
                });

        // The last step: on success it shows a toast and closes the screen with finish().
        LiveBus.getDefault().subscribe(Constant.EVENT_KEY_RESET_PASSWORD, CommonResultDataString.class).observe(this,
                new Observer<CommonResultDataString>() {
                    @Override
                    public void onChanged(CommonResultDataString bean) {
                        Log.e("CommonResultDataString", bean.toString());
                        if(bean.getResultCode().equals("00000000")&&bean.getResultMsg().equals("SUCCESS")){
                            ToastUtils.showToast(App.getAppContext(), "重置密码成功！", 50000);
                            finish();
                        }else{
                            ToastUtils.showToast("该手机号不存在或未注册！");
                        }
                    }
                });
    }

    @OnClick({R.id.bn_back, R.id.bn_commit, R.id.bn_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_back:
                finish();
                break;
            case R.id.bn_commit:
                commitForgetPassword();
                break;
            case R.id.bn_send_code:
                // Only the length is checked, so any 11 characters enable a send. Shorter or
                // longer input shows "phone number incorrect".
                if (etPhoneNumber.getText().toString().length() == 11) {
                    mViewModel.sendVerifyCode("RESET_PWD", etPhoneNumber.getText().toString(), "EVENT_KEY_SEND_VERIFY_CODE_RESTPWD");
                } else {
                    ToastUtils.showToast("手机号码不正确！");
                }
                break;
        }
    }

    /**
     * 提交忘记密码信息
     */
    private void commitForgetPassword() {
        // Checks run in order: all fields non-empty, then password length, then the two passwords
        // match. Only when every check passes does the request chain start.
        if (checkIsNull()) {
            phoneNumber = etPhoneNumber.getText().toString();
            verificationCode = etVerificationCode.getText().toString();
            password = etPassword.getText().toString();
            passwordAgain = etPasswordAgain.getText().toString();

            // A 6-character password is rejected and a 7-character one is accepted.
            if (password.length() >= 7) {
                if (passwordAgain.equals(password)) {
                    ToastUtils.showToast(phoneNumber);
                    // Starts the asynchronous chain that the EVENT_KEY_IS_REGISTERED observer
                    // continues.
                    mViewModel.isRegistered(phoneNumber);
                } else {
                    ToastUtils.showToast("两次密码输入不一致！");
                }
            } else {
                ToastUtils.showToast("密码不能小于7位！");
            }
        } else {
            ToastUtils.showToast("信息不能为空！");
        }
    }

    /**
     * 检查输入的信息是否为空
     */
    private boolean checkIsNull() {
        // Returns true only when all four fields hold at least one character. Whitespace counts as
        // content.
        if (!etPhoneNumber.getText().toString().isEmpty()
                && !etVerificationCode.getText().toString().isEmpty()
                && !etPassword.getText().toString().isEmpty()
                && !etPasswordAgain.getText().toString().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
