/*
 * Registers a new account from a phone number, an SMS code and a password entered twice. A grid of
 * 36 on-screen keys can also type into the phone field. Submitting calls MineViewModel through a
 * chain whose replies arrive as LiveBus events: the registered check, then registration, then the
 * two-factor check. Each step starts the next only on success, using the phone, password and code
 * copied into fields when the user submitted. A successful code send starts a 60-second resend
 * countdown that onDestroy cancels.
 */
package com.lorreto.newfuxiyun.ui.mine.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.ItemDatas;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.mine.adapter.LoginKeyboardGridAdapter;
import com.lorreto.newfuxiyun.ui.mine.entity.AccountEntity;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataInt;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.ui.mine.vm.MineViewModel;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * The inherited mViewModel is a MineViewModel, and every server reply is handled by a LiveBus
 * observer set up in dataObserver.
 */
public class RegisterActivity extends BaseLifecycleActivity<MineViewModel> {

    @BindView(R.id.bn_back)
    Button bnBack;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.bn_send_code)
    Button bnSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.bn_commit)
    Button bnCommit;

    /**
     * Filled only in commitRegister and later read by the asynchronous EVENT_KEY_IS_REGISTERED
     * observer. Text edited after commit is not sent.
     */
    private String phoneNumber = "";
    private String verificationCode = "";
    private String password = "";
    private String passwordAgain = "";
    @BindView(R.id.ll_verification)
    LinearLayout llVerification;
    @BindView(R.id.register_keyboard_content)
    TvRecyclerView register_keyboard_content;

    /**
     * Adapter for the key grid. Its item order must match the list the click handler rebuilds to
     * look up a key.
     */
    private LoginKeyboardGridAdapter mAdapter;

    /**
     * Text built up from keyboard-grid presses. It starts from the current field text, so each
     * press appends a character and rewrites the whole phone field.
     */
    private String search_text = "";

    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();

        mAdapter = new LoginKeyboardGridAdapter(this);
        // The grid shows 36 key items from ItemDatas. The click handler asks for the same count so
        // positions line up.
        mAdapter.setDatas(ItemDatas.getKeyboardDatas(36));
        register_keyboard_content.setAdapter(mAdapter);

        setListener();
    }

    /**
     * Attaches focus and click handling to the key grid.
     */
    private void setListener() {
        register_keyboard_content.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Moves the focus border onto the selected key with a scale of 1.1.
                onMoveFocusBorder(itemView, 1.1f, 0f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Looks up the key by position in a new getKeyboardDatas(36) list, which must keep
                // the same order as the adapter's list. Each press appends to the text currently
                // in the field.
                search_text = etPhoneNumber.getText().toString() + ItemDatas.getKeyboardDatas(36).get(position).title;
                etPhoneNumber.setText(search_text);
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // The first reply after commit. Here registration goes on only when data is 0 and the
        // result code is "00000000". Any other reply shows an "already registered" toast.
        LiveBus.getDefault().subscribe(Constant.EVENT_KEY_IS_REGISTERED, CommonResultDataInt.class).observe(this,
                new Observer<CommonResultDataInt>() {
                    @Override
                    public void onChanged(CommonResultDataInt bean) {
                        if (bean.getResultCode().equals("00000000") && bean.getData() == 0) {
                            // Sends the saved phone, password and code. The account id is not part
                            // of this request.
                            mViewModel.registerReuqest(new AccountEntity(phoneNumber, password, verificationCode));
                        } else {
                            ToastUtils.showToast("该手机号已经注册！");
                        }
                    }
                });

        // Matches the event key passed to sendVerifyCode with the "REGISTER" type.
        LiveBus.getDefault().subscribe("EVENT_KEY_SEND_VERIFY_CODE_REGISTER", CommonResultDataString.class).observe(this,
                new Observer<CommonResultDataString>() {
                    @Override
                    public void onChanged(CommonResultDataString bean) {
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS")) {
                            ToastUtils.showToast("发送成功，请注意查收！");

                            //做倒计时操作
                            countDownTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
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

        // On success, the data string from the register reply is passed straight to
        // isNeedTwoFactor. Failure shows "registration failed".
        LiveBus.getDefault().subscribe(Constant.EVENT_KEY_REGISTER, CommonResultDataString.class).observe(this,
                new Observer<CommonResultDataString>() {

                    @Override
                    public void onChanged(CommonResultDataString bean) {
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS")) {
                            mViewModel.isNeedTwoFactor(bean.getData());
                        } else {
                            ToastUtils.showToast("注册失败！");
                        }
                    }
                });

        // The last step of registration: success shows a "please log in" toast and finishes the
        // activity. Failure shows the same "registration failed" toast as the previous step.
        LiveBus.getDefault().subscribe(Constant.EVENT_KEY_NEED_TWO_FACTOR, CommonResultDataString.class).observe(this,
                new Observer<CommonResultDataString>() {

                    @Override
                    public void onChanged(CommonResultDataString bean) {
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS")) {
                            ToastUtils.showToast(App.getAppContext(), "注册成功，请登录您的账号！", 50000);
                            finish();
                        } else {
                            ToastUtils.showToast("注册失败！");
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
                commitRegister();
                break;
            case R.id.bn_send_code:
                // Only the length is checked, so exactly 11 characters of any kind pass.
                if (etPhoneNumber.getText().toString().length() == 11) {
                    mViewModel.sendVerifyCode("REGISTER", etPhoneNumber.getText().toString(), "EVENT_KEY_SEND_VERIFY_CODE_REGISTER");
                } else {
                    ToastUtils.showToast("手机号码不正确！");
                }
                break;
        }
    }

    /**
     * 提交注册信息
     */
    private void commitRegister() {
        // Fields are saved only after the non-empty check, and the chain starts only after the
        // length and match checks also pass.
        if (checkIsNull()) {
            phoneNumber = etPhoneNumber.getText().toString();
            verificationCode = etVerificationCode.getText().toString();
            password = etPassword.getText().toString();
            passwordAgain = etPasswordAgain.getText().toString();

            // At least 7 characters are required, so "abcdef" is rejected and "abcdefg" passes.
            if (password.length() >= 7) {
                if (passwordAgain.equals(password)) {
                    // Starts the request chain, which goes on in the EVENT_KEY_IS_REGISTERED
                    // observer.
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
        // True only when none of the four fields is empty.
        if (!etPhoneNumber.getText().toString().isEmpty()
                && !etVerificationCode.getText().toString().isEmpty()
                && !etPassword.getText().toString().isEmpty()
                && !etPasswordAgain.getText().toString().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a successful code send. Cancelling it keeps tick callbacks
        // from touching bnSendCode once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
