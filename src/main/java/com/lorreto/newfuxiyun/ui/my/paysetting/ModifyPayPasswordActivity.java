/*
 * Collects a six-digit payment password through one EditText whose input is mirrored onto six
 * boxes, sends it to the server for checking, and on success opens CheckPhoneNumActivity.
 * Characters typed into the EditText reach the codes list through its text watcher, and each
 * change to that list redraws the boxes through setTextViews, which also rebuilds inputPsw. The
 * confirm button reads inputPsw and only then calls checkPassword, so a request depends on
 * setTextViews having filled all six boxes. A delete key press removes the last entry from codes,
 * and tapping any box brings up the soft keyboard for the EditText.
 */
package com.lorreto.newfuxiyun.ui.my.paysetting;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.utils.Constants;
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

/**
 * 已有支付密码后的身份验证页面
 */

public class ModifyPayPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout layout_header_back;
    private TextView tv_header_title;
    private TextView sure_psw_set_btn;

    // 验证码View,用来获取焦点以及处理键盘
    private EditText etVerification;

    // 验证码从左到右各位置View
    private TextView tvVerification1, tvVerification2, tvVerification3,
            tvVerification4, tvVerification5, tvVerification6;
    /**
     * Assigned only in setTextViews, which resets it to null on every redraw and rebuilds it, so
     * it follows the boxes as currently shown.
     */
    String inputPsw;
    private String TAG = "身份验证";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_psw);
        setListenerToRootView();
        // Must run before setEtListener and the requestFocus call below, because both use the
        // etVerification field assigned here.
        setInitView();
        setEtListener();
        // Focus goes to the EditText so key input reaches its listeners from the start; the six
        // boxes only display what it receives.
        etVerification.requestFocus();
    }


    private void setInitView() {

        layout_header_back = findViewById(R.id.header_back);
        tv_header_title = findViewById(R.id.header_title);

        sure_psw_set_btn = findViewById(R.id.sure_psw_set_btn);

        etVerification = findViewById(R.id.etVerification);
        tvVerification1 = findViewById(R.id.tvVerification1);
        tvVerification2 = findViewById(R.id.tvVerification2);
        tvVerification3 = findViewById(R.id.tvVerification3);
        tvVerification4 = findViewById(R.id.tvVerification4);
        tvVerification5 = findViewById(R.id.tvVerification5);
        tvVerification6 = findViewById(R.id.tvVerification6);

        layout_header_back.setOnClickListener(this);
        sure_psw_set_btn.setOnClickListener(this);
        tvVerification1.setOnClickListener(this);
        tvVerification2.setOnClickListener(this);
        tvVerification3.setOnClickListener(this);
        tvVerification4.setOnClickListener(this);
        tvVerification5.setOnClickListener(this);
        tvVerification6.setOnClickListener(this);
        tv_header_title.setText("身份验证");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.sure_psw_set_btn:
                // inputPsw is null while fewer than six boxes are filled.
                if (inputPsw == null || inputPsw.isEmpty()) {
                    ToastUtil.INSTANCE.showToast("密码不能为空");
                    return;
                } else {
                    // Each tap with six entries present sends a new request with the current
                    // inputPsw.
                    checkPassword();

                }
                break;

            //点击6个验证码View弹出键盘
            case R.id.tvVerification1:
            case R.id.tvVerification2:
            case R.id.tvVerification3:
            case R.id.tvVerification4:
            case R.id.tvVerification5:
            case R.id.tvVerification6:
                showSoftKeyBoard();
                break;
            default:
                break;
        }
    }

    private void checkPassword() {
        // The request body is a JSON object with two string fields, accountId taken from Constants
        // and the entered password, for example a password field of "123456".
        HashMap<String, String> map = new HashMap<>();
        map.put("accountId", Constants.accountId);
        map.put("password", inputPsw);
        // The call runs on the io scheduler and its result is delivered on the main thread, so
        // onNext can start activities and show toasts directly.
        Api.INSTANCE.getApiService().checkPassword(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        Log.e(TAG, "校验支付密码onNext: " + new Gson().toJson(normalBean));
                        // Only a result code equal to this literal counts as a passed check. The
                        // page then opens CheckPhoneNumActivity and finishes itself, so back
                        // navigation skips this page. Any other code shows the server's message
                        // and leaves the entered digits in place.
                        if (normalBean.getResultCode().equals("00000000")) {
                            Intent intent = new Intent(ModifyPayPasswordActivity.this, CheckPhoneNumActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.INSTANCE.showToast(normalBean.getResultMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request are only logged, with no message to the user,
                        // and the boxes keep their digits.
                        Log.e("设置支付密码", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    //弹出键盘
    private void showSoftKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open for etVerification until it is hidden explicitly,
        // for example by hideSoftKeyBoard.
        inputMethodManager.showSoftInput(etVerification, InputMethodManager.SHOW_FORCED);
    }


    // 隐藏键盘
    private void hideSoftKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard through the window token of etVerification. Flag 0 adds no extra
        // conditions to hiding.
        inputMethodManager.hideSoftInputFromWindow(etVerification.getWindowToken(), 0);
    }


    //设置根布局监听，判断键盘是否显示
    private void setListenerToRootView() {

        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // The listener fires on every layout pass of the content view, including when the keyboard
        // resizes the window.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                boolean visible = isKeyboardShown(rootView);
            }
        });
    }

    private boolean isKeyboardShown(View rootView) {

        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // heightDiff is how far the root view's bottom extends below the bottom of the visible
        // frame, which is the part covered by the keyboard.
        int heightDiff = rootView.getBottom() - rect.bottom;

        // The threshold is 100 dp converted to pixels. At density 3.0 it is 300 px, so a 900 px
        // gap counts as a shown keyboard and a 60 px gap does not.
        return heightDiff > 100 * metrics.density;
    }

    /**
     * Holds one entry per filled box, from left to right. Neither input path lets it grow past six
     * entries, and the delete key removes entries from the end.
     */
    List<String> codes = new ArrayList<String>();

    /**
     * 与EditText关联显示数字
     */

    private void setTextViews() {
        // Clearing every box first makes boxes beyond the end of codes, such as the last one after
        // a delete, go blank and return to the normal background.
        setDefaultViews();
        inputPsw = null;

        // Indices 0 to 5 map to the six boxes. Because codes never holds more than six entries, no
        // entry is skipped here.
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

                // This is reached only at index 5. For example, codes of 1, 2, 3, 4, 5, 6 fills
                // all six boxes and produces an inputPsw of "123456".
                inputPsw =tvVerification1.getText().toString()
                        + tvVerification2.getText().toString()
                        + tvVerification3.getText().toString()
                        + tvVerification4.getText().toString()
                        + tvVerification5.getText().toString()
                        + tvVerification6.getText().toString();
            }
        }
    }


    /**
     * 默认验证码View状态（清空文本，恢复默认背景）
     */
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

    /**
     * 监听EditText输入和按键删除
     */

    private void setEtListener() {

        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the EditText calls this method again with empty text, which this check
                // ignores. The EditText therefore stays empty, and codes holds the real input.
                if (s != null && s.length() > 0) {
                    etVerification.setText("");
                    // Once six entries exist, further input is cleared and dropped. Only the
                    // delete key can free a box.
                    if (codes.size() >= 6) {
                        return;
                    }
                    String tempStr = s.toString().trim();
                    // Input of six or more characters, such as a pasted code, replaces codes with
                    // one entry per character. If that gives more than six entries, leading entries
                    // are removed until six remain.
                    if (tempStr.length() >= 6) {
                        // split("") gives one string per character. For example, "1234567" yields
                        // seven entries, which the loop below cuts down to six.
                        List<String> strings = Arrays.asList(tempStr.split(""));
                        codes = new ArrayList<>(strings);
                        while (!codes.isEmpty() && codes.size() > 6) {
                            codes.remove(0);
                        }
                    } else {
                        // Shorter input is appended as one entry made of the whole trimmed text,
                        // so typing "7" fills the next box with "7".
                        codes.add(s.toString().trim());
                    }
                    setTextViews();
                }
            }
        });

        etVerification.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This handles only the key-down of delete, and only while codes has entries. A
                // key-up, or a delete when codes is empty, is left unhandled.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    setTextViews();
                    // Returning true consumes the event, so the EditText does not also process the
                    // delete.
                    return true;
                }
                return false;
            }
        });
    }

}
