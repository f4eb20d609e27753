/*
 * Collects a six-character verification code sent to the phone number passed in the launching
 * intent, checks it with the server, and then moves on to setting a password. onCreate binds the
 * views and listeners, reads phoneNum and requests a code right away. A matching result code
 * starts a 60-second countdown that blocks the resend link. Typed input lands in the single field
 * etVerification, which is emptied after each change, so the list codes holds the real state and
 * setTextViews copies it into the six display boxes. When the sixth entry is drawn, the joined
 * code is stored in verify and sent for checking.
 */
package com.lorreto.newfuxiyun.ui.my.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifyActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tvVerification1, tvVerification2, tvVerification3, tvVerification4,
            tvVerification5, tvVerification6,tv_timer,tv_resend,showPhone,tvResend;

    private EditText etVerification;
    String phoneNum;
    String verify;
    private ImageView verify_back;
    private Boolean isSendMessage = false;
    /**
     * Starts true, so a resend tap works before any countdown has run. onTick sets it to false and
     * onFinish sets it back to true, and the resend click only sends while it is true.
     */
    private Boolean isCountDownFinish = true;

    private CountDownTimer mCountDownTimer;

    /**
     * Holds the entered characters in box order. The text watcher only adds while fewer than six
     * are held and trims pastes to six, and the delete key removes from the end.
     */
    List<String> codes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_verify);
        setListenerToRootView();
        // The views must be found before setListener attaches the watcher to etVerification and
        // before showPhone is used below.
        setInitView();
        setListener();
        phoneNum = getIntent().getStringExtra("phoneNum");
        etVerification.requestFocus();
        showPhone.setText("验证码已发送至："+phoneNum);
        // This runs after phoneNum is read because the request sends it, so a code is requested as
        // soon as the screen opens.
        sendRegisterVerify();
    }

    private void setInitView() {
        verify_back = findViewById(R.id.verify_back);
        etVerification = findViewById(R.id.etVerification);
        tvVerification1 = findViewById(R.id.tvVerification1);
        tvVerification2 = findViewById(R.id.tvVerification2);
        tvVerification3 = findViewById(R.id.tvVerification3);
        tvVerification4 = findViewById(R.id.tvVerification4);
        tvVerification5 = findViewById(R.id.tvVerification5);
        tvVerification6 = findViewById(R.id.tvVerification6);
        showPhone = findViewById(R.id.showPhone);
        tv_timer = findViewById(R.id.tv_timer);
        tvResend = findViewById(R.id.tv_resend);
        verify_back.setOnClickListener(this);
        tvVerification1.setOnClickListener(this);
        tvVerification2.setOnClickListener(this);
        tvVerification3.setOnClickListener(this);
        tvVerification4.setOnClickListener(this);
        tvVerification5.setOnClickListener(this);
        tvVerification6.setOnClickListener(this);
        tvResend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_back:
                finish();
                break;
            case R.id.tvVerification1:
            case R.id.tvVerification2:
            case R.id.tvVerification3:
            case R.id.tvVerification4:
            case R.id.tvVerification5:
            case R.id.tvVerification6:
                // The boxes only display characters; tapping any of them raises the keyboard for
                // etVerification, which receives the actual input.
                showSoftKeyBoard();
                break;
            case R.id.tv_resend:
                // Resend is ignored while a countdown is running, so a new code can only be
                // requested after the timer finishes.
                if (isCountDownFinish) {
                    sendRegisterVerify();
                }
                break;
        }
    }

    private void sendRegisterVerify() {
        Api.INSTANCE.getApiService().getRegisterVerify(phoneNum,"1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerifyLoginResponse bean) {
                        // Only this exact result code starts the countdown; any other response
                        // shows nothing and leaves resend usable.
                        if (bean.getResultCode().equals("00000000")) {
                            changeBtnTimer();
                            isSendMessage = true;
                            Log.e("VerifyActivity", "onNext: "+new Gson().toJson(bean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the sent flag is cleared and the user is told, and no
                        // countdown starts, so resend stays available.
                        isSendMessage = false;
                        Log.e("VerifyActivity", "onError: "+e.getMessage());
                        ToastUtil.INSTANCE.showToast("验证码发送失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void checkVerifyCode() {
        // The two entries are serialized with Gson into a JSON request body with keys emailOrPhone
        // and verifyCode.
        Map<String, String> params = new HashMap<>();
        params.put("emailOrPhone",phoneNum);
        params.put("verifyCode",verify);
        Api.INSTANCE.getApiService().checkVerifyCode(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(params))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerifyLoginResponse bean) {
                        if (bean.getResultCode().equals("00000000")) {
                            // On a match the phone number and the accepted code go to
                            // SetPasswordActivity as extras; this activity is not finished, so it
                            // stays beneath the new screen.
                            Intent intent = new Intent(VerifyActivity.this, SetPasswordActivity.class);
                            intent.putExtra("phoneNum", phoneNum);
                            intent.putExtra("verifyCode", verify);
                            startActivity(intent);
                            Log.e("VerifyActivity", "onNext: "+new Gson().toJson(bean));
                        } else {
                            // Any other result code shows an error toast; the boxes keep their
                            // contents until the user deletes.
                            ToastUtil.INSTANCE.showToast("验证码错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSendMessage = false;
                        Log.e("VerifyActivity", "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void changeBtnTimer() {
        tv_timer.setVisibility(View.VISIBLE);
        mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division; either way the label shows whole seconds
                // left, e.g. 45300 ms left shows "45S ".
                int time = (int) millisUntilFinished / 1000;
                tv_timer.setText(time + "S ");
                isCountDownFinish = false;
            }

            @Override
            public void onFinish() {
                // On finish the label is hidden, resend is allowed again, and the resend text and
                // colour are reset; releasing drops the finished timer reference.
                isCountDownFinish = true;
                tv_timer.setVisibility(View.GONE);
                tvResend.setText("获取验证码");
                tvResend.setTextColor(getResources().getColor(R.color.mine_title));
                releaseCountDownTimer();
            }
        }.start();
    }

    private void releaseCountDownTimer() {
        // The null check makes repeated calls harmless, since both onFinish and onDestroy call
        // this method.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its callbacks stop touching this activity's views after
        // it is destroyed.
        releaseCountDownTimer();
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService
                (this.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to open for etVerification even though the tap landed
        // on a display box.
        imm.showSoftInput(etVerification, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etVerification.getWindowToken(), 0);
    }



    private void setListenerToRootView() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isShown = isKeyboardShown(rootView);
            }
        });
    }

    private boolean isKeyboardShown(View rootView) {
        // The threshold is in dp and is scaled by density below. For example, at density 3.0 the
        // visible frame must end more than 300 px above the root's bottom to count as a keyboard.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The gap between the root view's bottom and the bottom of the visible display frame is
        // the height covered by the keyboard.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    private void setTextViews() {
        // Each render starts from blank boxes with the normal background. This makes a removed
        // trailing entry disappear, and only the first codes.size() boxes are filled and marked.
        setDefaultViews();
        for (int i = 0; i < codes.size(); i++) {
            if (i == 0) {
                tvVerification1.setText(codes.get(0));
                tvVerification1.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 1) {
                tvVerification2.setText(codes.get(1));
                tvVerification2.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 2) {
                tvVerification3.setText(codes.get(2));
                tvVerification3.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 3) {
                tvVerification4.setText(codes.get(3));
                tvVerification4.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 4) {
                tvVerification5.setText(codes.get(4));
                tvVerification5.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 5) {
                tvVerification6.setText(codes.get(5));
                tvVerification6.setBackgroundResource(R.drawable.bg_text_checked);
                //在这里获取的是验证码，然后请求网络验证
                verify =  tvVerification1.getText().toString() +
                        tvVerification2.getText() +
                        tvVerification3.getText() +
                        tvVerification4.getText() +
                        tvVerification5.getText() +
                        tvVerification6.getText();
                // Reached on every render that holds six entries, including a retype after a
                // delete, so each one sends a new check. For example, entries 1,2,3,4,5,6 give
                // verify "123456".
                checkVerifyCode();
            }
        }
    }

    private void setDefaultViews() {
        tvVerification1.setText("");
        tvVerification2.setText("");
        tvVerification3.setText("");
        tvVerification4.setText("");
        tvVerification5.setText("");
        tvVerification6.setText("");
        tvVerification1.setBackgroundResource(R.drawable.bg_text_normal);
        tvVerification2.setBackgroundResource(R.drawable.bg_text_normal);
        tvVerification3.setBackgroundResource(R.drawable.bg_text_normal);
        tvVerification4.setBackgroundResource(R.drawable.bg_text_normal);
        tvVerification5.setBackgroundResource(R.drawable.bg_text_normal);
        tvVerification6.setBackgroundResource(R.drawable.bg_text_normal);
    }
    private void setListener() {
        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field calls this method again with empty text, which this length
                // check ignores, so the field never holds more than one change at a time.
                if (s != null && s.length() > 0) {
                    etVerification.setText("");
                    // Once six entries are held, further input is dropped until the delete key
                    // removes one.
                    if (codes.size() < 6) {
                        String code = s.toString().trim();
                        if (code.length() >= 6) {
                            // A paste of six or more characters replaces all held entries with its
                            // characters split apart, which are then trimmed to six below.
                            List<String> copy = Arrays.asList(code.split(""));
                            codes = new ArrayList<>(copy);
                            while (!codes.isEmpty() && codes.size() > 6) {
                                // Entries are removed from the front until six remain. A
                                // seven-character paste such as "1234567" keeps "234567".
                                codes.remove(0);
                            }
                        } else {
                            // Shorter input is appended as one entry, so a single typed digit
                            // fills the next empty box.
                            codes.add(code);
                        }
                        setTextViews();
                    }
                }
            }
        });

        etVerification.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Because the field is emptied after every change, deletion arrives here as a key
                // event. It removes the last entry and redraws the boxes.
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        setTextViews();
                        // The key is consumed only when an entry was removed; with no entries the
                        // method returns false and the event passes on.
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
