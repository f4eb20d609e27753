/*
 * Collects a six-character pay password twice through two input fields that are emptied after
 * every keystroke. Each character is moved into the list codes or sureCodes and shown in a row of
 * six boxes. When a row holds six entries, its text is joined into inputPsw or surePsw. The
 * confirm button needs both values non-empty and equal, then asks the server whether the account
 * already has a password, and that answer together with the isSetPsw extra picks a toast, the
 * update call or the set call. Either call closes the page when the returned code matches the
 * literal it checks; deleting a character clears that row's stored value.
 */
package com.lorreto.newfuxiyun.ui.my.paysetting;

import android.content.Context;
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
 * 设置支付密码，设置成功，页面关闭
 * 如果设置过支付密码，根据isSetPsw提示已设置或修改密码
 */
public class SetPayPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared header views: the back area closes the page and the title text is set in setInitView.
     */
    private LinearLayout layout_header_back;
    private TextView tv_header_title;
    //确认设置按钮
    private TextView sure_psw_set_btn;
    //侧底的输入框
    private EditText etVerification;
    //6个TextView
    private TextView tvVerification1;
    private TextView tvVerification2;
    private TextView tvVerification3;
    private TextView tvVerification4;
    private TextView tvVerification5;
    private TextView tvVerification6;
    //确认密码的6个TextView
    private TextView sure_tvVerification1;
    private TextView sure_tvVerification2;
    private TextView sure_tvVerification3;
    private TextView sure_tvVerification4;
    private TextView sure_tvVerification5;
    private TextView sure_tvVerification6;
    //再次输入密码的输入框
    private EditText sure_etVerification;
    private String TAG = "设置密码";

    //存放6个密码输入集合
    List<String> codes = new ArrayList<>();
    /**
     * Entries of the second row, kept with the same rules as codes.
     */
    List<String> sureCodes = new ArrayList<>();
    /**
     * Joined first-row text; it stays empty until the sixth box is filled and is reset to empty on
     * every backspace, so a non-empty value means the row is full.
     */
    String inputPsw = "";
    /**
     * Joined second-row text, set and reset like inputPsw; this is the value sent to the server.
     */
    String surePsw = "";
    /**
     * Read from the intent in onCreate and compared with "0" only after the server says a password
     * exists.
     */
    String isSetPsw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_psw);
        // The layout listener is attached to the content view, which exists once setContentView
        // has run above.
        setListenerToRootView();
        setInitView();
        setEtListener();
        setSureEtListener();
        // Gives the first field focus so the keyboard types into the first row from the start.
        etVerification.requestFocus();


        // Read after the listeners are set, which is fine because it is only used inside the
        // network callback of isHavePassword.
        isSetPsw = getIntent().getStringExtra("isSetPsw");
    }

    private void setInitView() {
        layout_header_back = (LinearLayout) findViewById(R.id.layout_header_back);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        sure_psw_set_btn = (TextView) findViewById(R.id.sure_psw_set_btn);

        etVerification = (EditText) findViewById(R.id.etVerification);
        tvVerification1 = (TextView) findViewById(R.id.tvVerification1);
        tvVerification2 = (TextView) findViewById(R.id.tvVerification2);
        tvVerification3 = (TextView) findViewById(R.id.tvVerification3);
        tvVerification4 = (TextView) findViewById(R.id.tvVerification4);
        tvVerification5 = (TextView) findViewById(R.id.tvVerification5);
        tvVerification6 = (TextView) findViewById(R.id.tvVerification6);

        sure_etVerification = (EditText) findViewById(R.id.sure_etVerification);
        sure_tvVerification1 = (TextView) findViewById(R.id.sure_tvVerification1);
        sure_tvVerification2 = (TextView) findViewById(R.id.sure_tvVerification2);
        sure_tvVerification3 = (TextView) findViewById(R.id.sure_tvVerification3);
        sure_tvVerification4 = (TextView) findViewById(R.id.sure_tvVerification4);
        sure_tvVerification5 = (TextView) findViewById(R.id.sure_tvVerification5);
        sure_tvVerification6 = (TextView) findViewById(R.id.sure_tvVerification6);


        layout_header_back.setOnClickListener(SetPayPasswordActivity.this);
        sure_psw_set_btn.setOnClickListener(SetPayPasswordActivity.this);

        tvVerification1.setOnClickListener(SetPayPasswordActivity.this);
        tvVerification2.setOnClickListener(SetPayPasswordActivity.this);
        tvVerification3.setOnClickListener(SetPayPasswordActivity.this);
        tvVerification4.setOnClickListener(SetPayPasswordActivity.this);
        tvVerification5.setOnClickListener(SetPayPasswordActivity.this);
        tvVerification6.setOnClickListener(SetPayPasswordActivity.this);

        sure_tvVerification1.setOnClickListener(SetPayPasswordActivity.this);
        sure_tvVerification2.setOnClickListener(SetPayPasswordActivity.this);
        sure_tvVerification3.setOnClickListener(SetPayPasswordActivity.this);
        sure_tvVerification4.setOnClickListener(SetPayPasswordActivity.this);
        sure_tvVerification5.setOnClickListener(SetPayPasswordActivity.this);
        sure_tvVerification6.setOnClickListener(SetPayPasswordActivity.this);

        tv_header_title.setText("设置支付密码");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_header_back:
                finish();
                break;
            //设置支付密码
            case R.id.sure_psw_set_btn:
                // Both values are empty until their row is full, so this also rejects rows with
                // fewer than six characters.
                if (inputPsw.equals("") || surePsw.equals("")) {
                    ToastUtil.INSTANCE.showToast("两次密码输入不能为空");
                    return;
                } else {
                    // Equal values start the lookup; the choice between setting and updating is
                    // made in its callback.
                    if (inputPsw.equals(surePsw)) {
                        isHavePassword();
                    } else {
                        ToastUtil.INSTANCE.showToast("两次密码输入不一致");
                    }
                }
                break;
            // Tapping any box of the first row opens the keyboard for the first input field, which
            // is where its characters arrive.
            case R.id.tvVerification1:
            case R.id.tvVerification2:
            case R.id.tvVerification3:
            case R.id.tvVerification4:
            case R.id.tvVerification5:
            case R.id.tvVerification6:
                showSoftKeyBoard();
                break;
            // The second row's boxes send the keyboard to the second input field in the same way.
            case R.id.sure_tvVerification1:
            case R.id.sure_tvVerification2:
            case R.id.sure_tvVerification3:
            case R.id.sure_tvVerification4:
            case R.id.sure_tvVerification5:
            case R.id.sure_tvVerification6:
                showSureSoftKeyBoard();
                break;
        }
    }

    /**
     * 设置支付密码
     */
    private void setPayPassword() {
        // The request body is JSON with accountId and password; surePsw is used here, and it
        // equals inputPsw because onClick checked this before the lookup.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", Constants.accountId);
        params.put("password", surePsw);
        // Only the account id is logged; the password is left out of the log line.
        Log.e(TAG, "设置支付密码参数: accountId=" + Constants.accountId);

        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the toast and finish are allowed.
        Api.INSTANCE.getApiService()
                .setPayPassword(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean result) {
                        Log.e(TAG, "设置支付密码onNext: " + new Gson().toJson(result));

                        // Only this result code shows a toast and closes the page; any other code,
                        // and onError, keep the page open and log only.
                        if (result.getResultCode().equals("00000000")) {
                            ToastUtil.INSTANCE.showToast("密码设置成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "设置支付密码onError: " + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改支付密码
     */
    private void updatePassword() {
        // Builds the same body as setPayPassword and sends it to the update endpoint instead.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", Constants.accountId);
        params.put("password", surePsw);
        Log.e(TAG, "修改支付密码参数: accountId=" + Constants.accountId);

        Api.INSTANCE.getApiService()
                .updatePassword(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean result) {
                        Log.e(TAG, "修改支付密码onNext: " + new Gson().toJson(result));

                        // As in setPayPassword, the page closes only on this code.
                        if (result.getResultCode().equals("00000000")) {
                            ToastUtil.INSTANCE.showToast("密码修改成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("设置支付密码", "onError: " + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 是否设置过支付密码
     */
    private void isHavePassword() {
        // The account id is passed straight to the lookup call rather than inside a JSON body.
        Api.INSTANCE.getApiService()
                .isHavePassword(Constants.accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean result) {
                        Log.e(TAG, "是否设置支付密码onNext: " + new Gson().toJson(result));

                        // Example: code matches and isSetPsw is "0" gives the toast; code matches
                        // and isSetPsw is anything else calls updatePassword; any other code calls
                        // setPayPassword.
                        if (result.getResultCode().equals("00000000")) {
                            if (isSetPsw.equals("0")) {
                                ToastUtil.INSTANCE.showToast("您已设置过密码");
                            } else {
                                updatePassword();
                            }
                        } else {
                            setPayPassword();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "是否设置支付密码onError: " + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyBoard() {
        //显示软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even though the request did not come from the user
        // focusing the field directly.
        inputMethodManager.showSoftInput(etVerification, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 显示再次确认密码的软键盘
     */
    private void showSureSoftKeyBoard() {
        //显示软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Targets the second field so that keystrokes go into sureCodes.
        inputMethodManager.showSoftInput(sure_etVerification, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the first field serves for the whole activity window, so it hides
        // the keyboard whichever field has focus.
        inputMethodManager.hideSoftInputFromWindow(etVerification.getWindowToken(), 0);
    }

    /**
     * 设置软键盘监听器
     */
    private void setListenerToRootView() {
        // android.R.id.content is the view that holds this activity's layout.
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // This callback runs on every layout pass of the view tree, including the resize that
        // happens when the keyboard opens or closes.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isKeyboardShown(activityRootView);
            }
        });
    }

    /**
     * 软键盘是否显示
     *
     * @param rootView the content view of the window
     * @return boolean
     */
    private boolean isKeyboardShown(View rootView) {
        // The threshold is 100 in density-independent units and is converted to pixels by
        // multiplying by dm.density below.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The part of the root view below the visible frame is taken as the keyboard's height.
        // Example: bottom 2000, visible bottom 1200, density 3.0 gives 800 > 300, so true.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    private void setTextViews() {
        // Clears all six boxes first, so after a deletion the box that lost its entry goes back to
        // empty with the normal background.
        setDefaultViews();
        // Fills only the first codes.size() boxes; with four entries, boxes one to four are
        // checked and five and six stay normal.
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
                // Joins the six box texts, which match codes because each box was just set from
                // it.
                inputPsw = tvVerification1.getText().toString() + tvVerification2.getText()
                        + tvVerification3.getText() + tvVerification4.getText()
                        + tvVerification5.getText() + tvVerification6.getText();
                // Moves typing to the second row as soon as the first row is complete.
                sure_etVerification.requestFocus();
            }
        }
    }

    /**
     * 确认密码显示
     */
    private void setSureTextViews() {
        // Clears the second row before refilling it, as setTextViews does for the first.
        setSureDefaultViews();
        //确认密码已清空而第一次密码已有输入时，焦点回到第一次密码输入框
        if (codes.size() > 0 && sureCodes.size() == 0) {
            etVerification.requestFocus();
        }
        // Only the sixth entry produces surePsw; fewer than six leaves it at the value last set,
        // which a deletion has already reset to empty.
        for (int i = 0; i < sureCodes.size(); i++) {
            if (i == 0) {
                sure_tvVerification1.setText(sureCodes.get(0));
                sure_tvVerification1.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 1) {
                sure_tvVerification2.setText(sureCodes.get(1));
                sure_tvVerification2.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 2) {
                sure_tvVerification3.setText(sureCodes.get(2));
                sure_tvVerification3.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 3) {
                sure_tvVerification4.setText(sureCodes.get(3));
                sure_tvVerification4.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 4) {
                sure_tvVerification5.setText(sureCodes.get(4));
                sure_tvVerification5.setBackgroundResource(R.drawable.bg_text_checked);
            } else if (i == 5) {
                sure_tvVerification6.setText(sureCodes.get(5));
                sure_tvVerification6.setBackgroundResource(R.drawable.bg_text_checked);
                surePsw = sure_tvVerification1.getText().toString() + sure_tvVerification2.getText()
                        + sure_tvVerification3.getText() + sure_tvVerification4.getText()
                        + sure_tvVerification5.getText() + sure_tvVerification6.getText();
            }
        }
    }

    //第一次输入密码，背景变化
    private void setDefaultViews() {
        // Resets text and background of the first row; setTextViews calls it before every refill.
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


    //第二次密码输入，背景变化
    private void setSureDefaultViews() {
        // Second-row counterpart, called at the start of setSureTextViews.
        sure_tvVerification1.setText("");
        sure_tvVerification2.setText("");
        sure_tvVerification3.setText("");
        sure_tvVerification4.setText("");
        sure_tvVerification5.setText("");
        sure_tvVerification6.setText("");

        sure_tvVerification1.setBackgroundResource(R.drawable.bg_text_normal);
        sure_tvVerification2.setBackgroundResource(R.drawable.bg_text_normal);
        sure_tvVerification3.setBackgroundResource(R.drawable.bg_text_normal);
        sure_tvVerification4.setBackgroundResource(R.drawable.bg_text_normal);
        sure_tvVerification5.setBackgroundResource(R.drawable.bg_text_normal);
        sure_tvVerification6.setBackgroundResource(R.drawable.bg_text_normal);
    }

    /**
     * Moves first-row keystrokes into codes and handles backspace; the field itself never keeps
     * text.
     */
    private void setEtListener() {
        etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field below fires this callback again with empty text, and this
                // check ignores it, which stops a loop.
                if (editable != null && editable.length() > 0) {
                    etVerification.setText("");
                    // With six entries already stored, new input is cleared but not recorded.
                    if (codes.size() < 6) {
                        String string = editable.toString().trim();
                        // Text of six or more characters at once, such as a paste, replaces all
                        // entries with one entry per character. For example, "123456" gives six
                        // entries. If the split yields more than six, leading entries are removed
                        // until six remain.
                        if (string.length() >= 6) {
                            List<String> list = new ArrayList<>(Arrays.asList(string.split("")));
                            codes = new ArrayList<>(list);
                            while (!codes.isEmpty() && codes.size() > 6) {
                                codes.remove(0);
                            }
                        } else {
                            // Text shorter than six is added as a single entry, so a one-key press
                            // fills exactly one box.
                            codes.add(string);
                        }
                        // Refreshes the boxes, and with six entries also sets inputPsw and moves
                        // focus.
                        setTextViews();
                    }
                }
            }
        });
        // Backspace has to come from key events because the field is always empty, so a text
        // change cannot show a deletion.
        etVerification.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN is handled, so one key press removes one entry and not two, one
                // each for down and up.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        // The row is no longer full, so the stored value is cleared and the
                        // confirm button will reject it until six entries return.
                        inputPsw = "";
                        setTextViews();
                        return true;
                    }
                }
                // With no entries, or any other key, the event falls through to the default
                // handling.
                return false;
            }
        });
    }


    /**
     * Same handling as setEtListener, but for the second row, updating sureCodes and surePsw.
     */
    private void setSureEtListener() {
        sure_etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    sure_etVerification.setText("");
                    if (sureCodes.size() < 6) {
                        String string = editable.toString().trim();
                        // Same paste rule as the first row: six or more characters replace all
                        // entries with one per character, trimmed to six.
                        if (string.length() >= 6) {
                            List<String> list = new ArrayList<>(Arrays.asList(string.split("")));
                            sureCodes = new ArrayList<>(list);
                            while (!sureCodes.isEmpty() && sureCodes.size() > 6) {
                                sureCodes.remove(0);
                            }
                        } else {
                            sureCodes.add(string);
                        }
                        setSureTextViews();
                    }
                }
            }
        });
        sure_etVerification.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (sureCodes.size() > 0) {
                        sureCodes.remove(sureCodes.size() - 1);
                        // Clearing surePsw makes the button report an empty entry until the second
                        // row is full again.
                        surePsw = "";
                        setSureTextViews();
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
