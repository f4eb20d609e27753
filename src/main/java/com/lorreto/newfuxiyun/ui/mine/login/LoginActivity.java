/*
 * Phone-number login screen: the user types a mobile number, ticks the agreement box and taps
 * send-code. The number is validated, a verification code is requested over HTTP, and on a
 * matching success response the verification screen opens and a 60-second timer starts. While that
 * timer runs, tapping send-code opens the verification screen again without sending a new request.
 * State is shared through fields (agreement flag, click counter, countdown flag) and through
 * SpUtils preferences, whose IS_LOGIN flag makes onResume close this screen. Helper methods store
 * login data decoded from a JWT and write the result of a remote query into IS_ORDER.
 */
package com.lorreto.newfuxiyun.ui.mine.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends BaseLifecycleActivity<MineViewModel> {
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.checkBox_role)
    ImageView checkBox_role;//选择
    @BindView(R.id.anquan)
    TextView anquan;//安全协议
    @BindView(R.id.yinsi)
    TextView yinsi;//隐私协议
    private String phoneNumber = "";
    private String verify = "";
    private LoginKeyboardGridAdapter mAdapter;
    private CountDownTimer mCountDownTimer;
    /**
     * Set only by the checkbox toggle; sendLoginVerify refuses to send a code while this is false.
     */
    private Boolean isChecked = false;
    private Boolean isSendMessage = false;
    /**
     * True whenever no countdown is running, which is what lets send-code issue a new request; the
     * timer's onTick sets it false and onFinish sets it back to true.
     */
    private Boolean isCountDownFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout listener is added to the content view once per creation, so it runs on every
        // layout pass, including keyboard show and hide.
        setListenerToRootView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a login has been stored, for example by the verification screen before the user
        // comes back here, this screen closes itself instead of asking again.
        boolean isLogin = SpUtils.getInstance().getBoolean("IS_LOGIN");
        if (isLogin) {
            finish();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        loadManager.showSuccess();

        setListener();
    }

    private void setListenerToRootView() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        isKeyboardShown(rootView);
                    }
                });
    }

    /**
     * Compares the bottom of the visible window frame with the root view's bottom; a gap larger
     * than 100 dp is treated as the soft keyboard. At density 3.0 the threshold is 300 px, so a
     * 250 px gap gives false and an 800 px gap gives true.
     */
    private boolean isKeyboardShown(View rootView) {
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
	    /* heightDiff = rootView height - status bar height (r.top) - visible frame height (r.bottom - r.top) */
        int heightDiff = rootView.getBottom() - r.bottom;
	    /* Threshold size: dp to pixels, multiply with display density */
        boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
        return isKeyboardShown;
    }

    private void setListener() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text, so the touch handler
                // below finds no right drawable once the field is empty.
                if (s != null && s.length() > 0) {
                    setCollectDrawable(true);
                } else {
                    setCollectDrawable(false);
                }
            }
        });
        etPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which
                // setCollectDrawable sets or removes.
                Drawable drawableRight = etPhoneNumber.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // A touch counts as a tap on the clear icon when it lands in the rightmost strip
                // the icon takes up. With width 600, right padding 20 and icon width 40, any x
                // above 540 clears the field.
                if (event.getX() > etPhoneNumber.getWidth() - etPhoneNumber.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                    // 点击清空按钮
                    etPhoneNumber.setText("");
                }
                // Returning false even after clearing lets the EditText go on handling the touch,
                // so focus and cursor placement still work.
                return false;
            }
        });
    }

    private void setCollectDrawable(boolean isShow) {
        Drawable cleanDrawable = getResources().getDrawable(R.mipmap.icon_clean_num);
        // setCompoundDrawables draws nothing without bounds, so the drawable is given its minimum
        // size before it is attached.
        cleanDrawable.setBounds(0, 0, cleanDrawable.getMinimumWidth(), cleanDrawable.getMinimumHeight());
        if (isShow) {
            etPhoneNumber.setCompoundDrawables(null, null, cleanDrawable, null);
        } else {
            etPhoneNumber.setCompoundDrawables(null, null, null, null);
        }
    }

    private void changeBtnTimer() {
        //开启计时器
        final Button btnSendMsg = (Button) findViewById(R.id.bn_send_code);
        // A 60-second countdown with one-second ticks. Only the finished flag changes on each
        // tick; the button text is left as it is.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountDownFinish = false;
            }

            @Override
            public void onFinish() {
                isCountDownFinish = true;
                // Dropping the finished timer lets a later send-code tap create a new one, and
                // releaseCountDownTimer stays harmless when called again from back or onDestroy.
                releaseCountDownTimer();
            }
        };
        mCountDownTimer.start();
    }

    @OnClick({R.id.yinsi, R.id.checkBox_role, R.id.bn_send_code, R.id.anquan, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yinsi://隐私服务
                Intent intent2 = new Intent(this, UserPrivacyAgreementActivity.class);
                intent2.putExtra("agreement_content_url", Constant.privacyUrl);
                startActivity(intent2);
                break;
            case R.id.anquan://安全协议
                Intent intent = new Intent();
                intent.setClass(this, UserPrivacyAgreementActivity.class);
                intent.putExtra("agreement_content_url", Constant.serviceUrl);
                startActivity(intent);
                break;
            case R.id.bn_send_code://发送验证码
                Log.e("remainingTime", "isCountDownFinish: " + isCountDownFinish);
                // While a countdown is running, no new code is requested; the user is sent
                // straight to the verification screen with the number currently in the field.
                if (isCountDownFinish == true) {
                    sendLoginVerify();
                } else {
                    Intent intent6 = new Intent(this, VerifyLoginActivity.class);
                    intent6.putExtra("phoneNum", etPhoneNumber.getText().toString());
                    startActivity(intent6);
                }
                break;
            case R.id.btn_back:
                // The timer is cancelled before finishing so its callbacks do not run after the
                // screen closes.
                releaseCountDownTimer();
                finish();
                break;
            case R.id.checkBox_role:
                // The counter starts at -1, so the first tap makes it 0 (even) and marks the box
                // checked, the second makes it 1 and unchecks it, and so on, alternating.
                count++;
                if (count % 2 == 0) {
                    checkBox_role.setBackgroundResource(R.mipmap.frame_selected);
                    isChecked = true;
                } else {
                    checkBox_role.setBackgroundResource(R.mipmap.frame_normal);
                    isChecked = false;
                }
                break;
            default:
                break;
        }
    }

    List<String> codes = new ArrayList<>();

    Boolean etedtVerifyFocus = false;

    /**
     * Click counter whose parity holds the checkbox state; it is shared by the annotated handler
     * and the listener set after a code is sent.
     */
    int count = -1;

    /**
     * Accepts exactly 11 characters matching 1, then a digit from 3 to 9, then nine more digits.
     * "13912345678" passes; "12912345678" fails on the second digit and a 10-digit number fails
     * the length check first.
     */
    public static boolean CheckMobilePhoneNum(String mobilPhoneNum) {
        if (mobilPhoneNum.length() != 11) {
            return false;
        }

        Pattern p = Pattern.compile("^(1[3-9]\\d{9}$)");

        Matcher m = p.matcher(mobilPhoneNum);
        return m.matches();
    }

    private void sendLoginVerify() {
        final String phoneNum = etPhoneNumber.getText().toString();

        // The format is checked before the agreement flag, so an invalid number shows the number
        // error even when the box is unticked.
        if (!CheckMobilePhoneNum(phoneNum)) {
            ToastUtils.showToast("手机号输入异常");
            return;
        }

        if (isChecked == true) {
            OkGoHttpUtils.getLoginVerify(phoneNum, new onJsonCallBack() {
                @Override
                public void onCallBack(boolean success, long httpCode, String msg) {
                    Log.e("发送验证码", "onCallBack: " + msg);
                    if (success) {

                        VerifyLoginResponse loginVerifyResponse = new Gson().fromJson(msg, VerifyLoginResponse.class);

                        String code = loginVerifyResponse.getResultCode();
                        String codeMsg = loginVerifyResponse.getResultMsg();

                        // A response counts as success only when both the result code and the
                        // result message equal these exact strings; anything else shows the
                        // send-failed toast.
                        if (code.equals("00000000") && codeMsg.equals("SUCCESS")) {
                            ToastUtils.showToast("验证码发送成功，请注意查收！");

                            // The verification screen opens before the countdown starts, so the
                            // timer runs while the user is on that screen and blocks a repeat
                            // request on return.
                            Intent intent = new Intent(LoginActivity.this, VerifyLoginActivity.class);
                            intent.putExtra("phoneNum", phoneNum);
                            startActivity(intent);
                            isSendMessage = true;
                            changeBtnTimer();

                            // This listener replaces the one bound by the annotation for this
                            // view, but it applies the same parity toggle to the same shared
                            // counter, so taps keep alternating.
                            checkBox_role.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    count++;
                                    if (count % 2 == 0) {
                                        checkBox_role.setBackgroundResource(R.mipmap.frame_selected);
                                        isChecked = true;
                                    } else {
                                        checkBox_role.setBackgroundResource(R.mipmap.frame_normal);
                                        isChecked = false;
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showToast("验证码发送失败！");
                            isSendMessage = false;
                        }
                    } else {
                        ToastUtils.showToast("接口访问失败！");
                        isSendMessage = false;
                    }
                }
            });
        } else {
            ToastUtils.showToast("您还未同意隐私协议");
        }
    }

    private void saveLoginInfo(LoginResponse loginResponse) {
        // Four preference entries are written: the login flag that onResume checks, the phone
        // number field, the raw token, and the accountId claim decoded from that token.
        SpUtils.getInstance().put("IS_LOGIN", true);
        SpUtils.getInstance().put("LOGIN_PHONE_NUMBER", phoneNumber);
        SpUtils.getInstance().put("LOGIN_TOKIN", loginResponse.getData().getNormalLoginToken());
        // The token is decoded as a JWT to read its accountId claim as a string, so the token must
        // be a well-formed JWT.
        SpUtils.getInstance().put("USER_ACCOUNT_ID", new JWT(loginResponse.getData().getNormalLoginToken()).getClaim("accountId").asString());
    }

    TwoFactorDialog dialog;

    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Hides the keyboard using the phone field's window token, which is called from onDestroy.
     */
    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPhoneNumber.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hiding the keyboard and cancelling the timer here stop both from outliving the activity.
        hideSoftKeyBoard();
        releaseCountDownTimer();
    }

    private void getIsVIPUser() {
        String userAccountId = (String) SpUtils.getInstance().getSharedPreference("USER_ACCOUNT_ID", String.class);
        // The stored account id is used as a preference key for a second lookup.
        String userAccountIdDb = (String) SpUtils.getInstance().getSharedPreference(userAccountId, String.class);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/pay/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService userApiService = retrofit.create(ApiService.class);

        Flowable<CommonResultDataString> orderStatus = userApiService.getIsVIPUser(userAccountId);
        // concatArray with a single source just emits that one request's result, so the subscriber
        // sees one success or one failure.
        Flowable.concatArray(orderStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CommonResultDataString>() {
                    @Override
                    public void onSuccess(CommonResultDataString ts) {
                        // IS_ORDER becomes true only when the code, the message "ok" and the data
                        // value "1" all match; any other response, or a failed request, stores
                        // false.
                        if (ts.getResultCode().equals("00000000") && ts.getResultMsg().equals("ok") && ts.getData().equals("1")) {
                            SpUtils.getInstance().put("IS_ORDER", true);
                        } else {
                            SpUtils.getInstance().put("IS_ORDER", false);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        SpUtils.getInstance().put("IS_ORDER", false);
                    }
                });
    }
}
