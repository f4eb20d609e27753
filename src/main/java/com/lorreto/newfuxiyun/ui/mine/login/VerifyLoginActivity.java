/*
 * Runs the second step of SMS-code login: six single-character boxes are fed from one input, and
 * once six entries are collected the phone number and code are submitted, the session is stored
 * and the screen closes. Each change to the input is moved into codes and the input is cleared, so
 * the list holds the code, not the input. setTextViews redraws the boxes from that list and calls
 * commitLogin at six entries. A 60-second CountDownTimer gates the resend button and is cancelled
 * on back and on destroy. After login, the token and account id go to SpUtils before getIsVIPUser
 * reads them back.
 */
package com.lorreto.newfuxiyun.ui.mine.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.auth0.android.jwt.JWT;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.LoginResponse;
import com.lorreto.newfuxiyun.bean.VerifyLoginResponse;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.http.ApiService;
import com.lorreto.newfuxiyun.http.rx.RxSubscriber;
import com.lorreto.newfuxiyun.ui.mine.adapter.LoginKeyboardGridAdapter;
import com.lorreto.newfuxiyun.ui.mine.entity.CommonResultDataString;
import com.lorreto.newfuxiyun.ui.mine.vm.MineViewModel;
import com.lorreto.newfuxiyun.ui.view.TwoFactorDialog;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VerifyLoginActivity extends BaseLifecycleActivity<MineViewModel> {

    /**
     * Phone number from the launching intent's "phoneNum" extra. It is shown in the header, sent
     * with the code, and checked for exactly 11 characters before login.
     */
    String phoneNum;
    /**
     * Six-character code joined from the boxes in setTextViews. It stays null until the sixth
     * entry arrives, and checkIsNull and commitLogin read it only after that.
     */
    String verify;
    @BindView(R.id.showPhone) TextView showPhone;
    @BindView(R.id.bn_resend) Button bn_resend;
    /**
     * Receives keystrokes, but its text is moved into codes and cleared after each change, so it
     * is normally empty.
     */
    @BindView(R.id.etVerification) EditText etVerification;
    @BindView(R.id.tvVerification1) TextView tvVerification1;
    @BindView(R.id.tvVerification2)
    TextView tvVerification2;
    @BindView(R.id.tvVerification3) TextView tvVerification3;
    @BindView(R.id.tvVerification4) TextView tvVerification4;
    @BindView(R.id.tvVerification5) TextView tvVerification5;
    @BindView(R.id.tvVerification6) TextView tvVerification6;
    @BindView(R.id.verify_ll)
    LinearLayout verify_ll;
    /**
     * Drives the resend countdown; changeBtnTimer assigns it and releaseCountDownTimer sets it
     * back to null.
     */
    private CountDownTimer mCountDownTimer; //倒计时
    private Boolean isSendMessage = false; //验证码是否发送
    private Boolean isCountDownFinish = true; //倒计时是否结束
    private LoginKeyboardGridAdapter mAdapter; //键盘适配器
    /**
     * Entered characters in order, at most six, and the only source the boxes are redrawn from. It
     * is replaced wholesale when six or more characters arrive at once.
     */
    List<String> codes = new ArrayList<>();
    TwoFactorDialog dialog;
    int count = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListenerToRootView();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        // No code is sent here. The screen starts as if one was just sent, so the countdown runs
        // at once and isSendMessage is set.
        phoneNum = getIntent().getStringExtra("phoneNum");
        etVerification.requestFocus();
        showPhone.setText("验证码已发送至"+phoneNum);
        changeBtnTimer();
        isSendMessage = true;
        setListener();
    }

    /**
     * 监听布局变化，判断当前软键盘是否可见
     */
    private void setListenerToRootView(){
        // Listens for every layout pass of the content view and re-measures there whether the soft
        // keyboard covers part of the window.
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isKeyboardShown(rootView);
            }
        });
    };

    /**
     * Treats the keyboard as shown when the visible frame ends more than 100 dp above the content
     * view's bottom. For example, at density 3.0 the threshold is 300 px, so a 700 px gap counts
     * as shown and a 200 px gap does not.
     */
    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Redraws all six boxes from codes: it blanks them, then fills box i with entry i and marks it
     * checked. Reaching index 5 means six entries, so the box texts are joined into verify and
     * submitted; with fewer entries nothing is sent.
     */
    private void setTextViews() {
        // Blanking first makes a deletion show correctly, since boxes past the end of the list are
        // never visited by the loop.
        setDefaultViews();
        for (int i = 0; i < codes.size(); i++) {
            if (i == 0){
                tvVerification1.setText(codes.get(0));
                tvVerification1.setBackgroundResource(R.drawable.bg_text_checked);
            }else if (i == 1) {
                tvVerification2.setText(codes.get(1));
                tvVerification2.setBackgroundResource(R.drawable.bg_text_checked);
            }else if (i == 2) {
                tvVerification3.setText(codes.get(2));
                tvVerification3.setBackgroundResource(R.drawable.bg_text_checked);
            }else if (i == 3) {
               tvVerification4.setText(codes.get(3));
                tvVerification4.setBackgroundResource(R.drawable.bg_text_checked);
            }else if (i == 4) {
                tvVerification5.setText(codes.get(4));
                tvVerification5.setBackgroundResource(R.drawable.bg_text_checked);
            }else if (i == 5) {
                tvVerification6.setText(codes.get(5));
                tvVerification6.setBackgroundResource(R.drawable.bg_text_checked);
                // The code is read back from the box texts just written, so it holds the same six
                // entries as codes.
                verify = tvVerification1.getText().toString()+tvVerification2.getText().toString()+
                         tvVerification3.getText().toString()+tvVerification4.getText().toString()+
                        tvVerification5.getText().toString()+tvVerification6.getText().toString();
                commitLogin();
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
        //监听et验证码输入状态
        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input re-enters this callback with empty text, which the length
                // check skips, so each input is handled once.
                if (s != null && s.length() > 0 ) {
                    etVerification.setText("");
                    // With six entries already held, further input is dropped until a deletion
                    // frees a slot.
                    if (codes.size()>=6) {
                        return;
                    }
                    String typed = s.toString().trim();
                    // Six or more characters arriving together, as from a paste, are split into
                    // single characters, and the front is trimmed to keep the last six. For
                    // example, "12345678" leaves 3,4,5,6,7,8.
                    if (typed.length()>=6){
                        List<String> digits = Arrays.asList(typed.split(""));
                        codes = new ArrayList<>(digits);
                        while (!codes.isEmpty() && codes.size()>6) {
                            codes.remove(0);
                        }
                    }else {
                        // Fewer than six characters are appended as one entry.
                        codes.add(typed);
                    }
                    setTextViews();
                }
            }
        });

        //监听是否删除输入的字符
        etVerification.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on key-down removes the last entry and consumes the event; with an empty
                // list the key passes through unhandled.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    setTextViews();
                    return true;
                }
                return false;
            }
        });
    }

    /*
     * 提交登录信息
     * */
    private void commitLogin(){
        // Reached only from setTextViews once six entries exist. It validates locally, then posts
        // the phone number and code and handles the reply in the callback.
        if(checkIsNull()){
            // The phone number must be exactly 11 characters and the code exactly 6; failing
            // either shows a toast and sends nothing.
            if(phoneNum.length() != 11){
                ToastUtils.showToast("请输入正确的手机号！");
                return;
            }
            if(verify.length() != 6){
                ToastUtils.showToast("请输入6位有效验证码！");
                return;
            }

            OkGoHttpUtils.verifyLogin(phoneNum, verify, new onJsonCallBack() {

                @Override
                public void onCallBack(boolean isOK, final long date, String result) {
                    if (isOK){
                        LoginResponse bean = new Gson().fromJson(result, LoginResponse.class);
                        // Login succeeds only when the result code is "00000000", the message is
                        // "SUCCESS" and a token is present. A wrong-code reply shows its own
                        // toast, and any other reply, or isOK false, shows nothing.
                        if (bean.getResultCode().equals("00000000") && bean.getResultMsg().equals("SUCCESS")){
                            if(bean.getData().getNormalLoginToken() != null){
                                ToastUtils.showToast("登录成功，欢迎回来！");
                                hideSoftKeyBoard();
                                // The account id is the "accountId" claim decoded from the
                                // returned JWT.
                                String accountId = new JWT(bean.getData().getNormalLoginToken()).getClaim("accountId").asString();
                                // Saving must come before getIsVIPUser, which reads
                                // USER_ACCOUNT_ID back from SpUtils to build its request.
                                saveLoginInfo(bean);
                                Constant.accountId = accountId;
                                //调用查询个人信息新接口
                                mViewModel.getUserInfo2(accountId);
                                getIsVIPUser();
                                // The screen closes right after both requests start; getIsVIPUser
                                // writes its result to SpUtils, not to this screen's views.
                                finish();
                            }
                        } else if (bean.getResultCode().equals("UNUA-00010031") && bean.getResultMsg().equals("验证码错误")){
                            ToastUtils.showToast("验证码错误");
                        }
                    }

                }
            });
        }else{
            ToastUtils.showToast("手机号或验证码不能为空！");
        }
    }

    /*
     * 检查手机号和验证码是否为空
     * */
    private boolean checkIsNull(){
        // True only when both the phone number and the code are non-empty.
        if(!phoneNum.isEmpty() && !verify.isEmpty()){
            return true;
        }
        return false;
    }


    //保存用户登录相关信息
    private void saveLoginInfo(LoginResponse bean) {
        // Persists the login flag, phone number, token and the token's accountId claim under fixed
        // keys that getIsVIPUser and other screens read.
        SpUtils.getInstance().put("IS_LOGIN",true);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER",phoneNum);
        SpUtils.getInstance().put("LOGIN_TOKIN",bean.getData().getNormalLoginToken());
        SpUtils.getInstance().put("USER_ACCOUNT_ID",new JWT(bean.getData().getNormalLoginToken()).getClaim("accountId").asString());
    }

    /**
     * 验证码发送后，改变重新获取按钮状态
     */
    private void changeBtnTimer() {
        Button btnSendCode = (Button)findViewById(R.id.bn_send_code);

        // Counts down 60 s in 1 s ticks while resend is unclickable, labelling the button with the
        // whole seconds left. On finish it restores the label, background and clickability, then
        // releases the timer.
        int seconds = 60;
        bn_resend.setClickable(false);
        bn_resend.setBackgroundResource(R.drawable.bn_state_focused);
        mCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) millisUntilFinished / 1000;
                bn_resend.setText(secondsLeft + "S后重新发送");
                isCountDownFinish = false;
            }

            @Override
            public void onFinish() {
                isCountDownFinish = true;
                bn_resend.setText("获取验证码");
                bn_resend.setBackgroundResource(R.drawable.bn_state_default);
                bn_resend.setClickable(true);
                releaseCountDownTimer();
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify;
    }


    /**
     * Tapping a box reopens the keyboard on the input, resend requests a new code, and back
     * cancels the countdown before closing.
     */
    @OnClick({R.id.tvVerification1, R.id.tvVerification2, R.id.tvVerification3, R.id.tvVerification4, R.id.tvVerification5, R.id.tvVerification6, R.id.bn_resend, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvVerification1:
            case R.id.tvVerification2:
            case R.id.tvVerification3:
            case R.id.tvVerification4:
            case R.id.tvVerification5:
            case R.id.tvVerification6:
                showSoftKeyBoard();
                break;
            case R.id.bn_resend:
                sendLoginVerify();
                break;
            case R.id.btn_back:
                releaseCountDownTimer();
                finish();
                break;
        }
    }

    private void showSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, as hideSoftKeyBoard
        // does after a successful login.
        imm.showSoftInput(etVerification, InputMethodManager.SHOW_FORCED);
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etVerification.getWindowToken(), 0);
    }

    /**
     * 释放CountDownTimer
     */
    private void releaseCountDownTimer() {
        // The null check lets this run more than once: from onFinish, from back and from
        // onDestroy.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /*
     * 重新发送输入的手机号验证码
     * */
    private void sendLoginVerify(){
        // A failed request, or a reply other than "00000000"/"SUCCESS", shows a failure toast and
        // clears isSendMessage. Success restarts the countdown and refocuses the input.
        OkGoHttpUtils.getLoginVerify(phoneNum, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isOK, long date, String result) {
                VerifyLoginResponse bean = isOK ? new Gson().fromJson(result, VerifyLoginResponse.class) : null;
                if (bean != null && "00000000".equals(bean.getResultCode()) && "SUCCESS".equals(bean.getResultMsg())){
                    ToastUtils.showToast("验证码发送成功，请注意查收！");
                    etVerification.requestFocus();
                    showPhone.setText("验证码已发送至"+phoneNum);
                    changeBtnTimer();
                    isSendMessage = true;
                }else {
                    ToastUtils.showToast("验证码发送失败！");
                    isSendMessage = false;
                }
            }
        });
    }

    /**
     * 查询是否购买过商品
     */
    private void getIsVIPUser(){
        // Reads the account id written by saveLoginInfo, so this must run after it; the second
        // read uses that id itself as the key.
        String userAccountId = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID",String.class);
        String ACCESS_TOKEN = (String) SpUtils.getInstance().getSharedPreference(userAccountId,String.class);
        // Retrofit with the Gson converter and RxJava2 call adapter, which lets ApiService return
        // a Flowable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/pay/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        ApiService taskService = retrofit.create(ApiService.class);
        io.reactivex.Flowable<CommonResultDataString> isVip = taskService.getIsVIPUser(userAccountId);
        // The request runs on the io scheduler and its result is delivered on the main thread.
        Flowable
                .concatArray( isVip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CommonResultDataString>() {

                    @Override
                    public void onSuccess(CommonResultDataString response) {

                        // IS_ORDER becomes true only when the code is "00000000", the message is
                        // "ok" and the data is "1". Any other reply, and any failure, stores
                        // false.
                        if(response.getResultCode().equals("00000000") && response.getResultMsg().equals("ok") && response.getData().equals("1")){
                            SpUtils.getInstance().put("IS_ORDER", true);              //标记已购买过夫喜会员
                        }else{
                            SpUtils.getInstance().put("IS_ORDER", false);             //标记没有购买过夫喜会员
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        SpUtils.getInstance().put("IS_ORDER", false);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from updating the button after the screen is destroyed.
        releaseCountDownTimer();
    }

}
