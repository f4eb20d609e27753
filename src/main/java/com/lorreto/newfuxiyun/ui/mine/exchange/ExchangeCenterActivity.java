/*
 * Lets a logged-in user redeem a card by number and password in three chained network steps.
 * Pressing the exchange button checks the login flag and that both fields are filled, then
 * geExchangeVipCardStatus validates the card. On result code 00000000 it stores the response data
 * as JSON in exchangeData and opens a confirmation dialog. Confirming calls startExchangeVipCard,
 * which sends exchangeData with the phone number read in onResume; on success, setExtendedVIPTime
 * sends the product name and period. Because exchangeData and userPhoneNumber are shared fields,
 * validation and onResume must both run before the exchange step uses them.
 */
package com.lorreto.newfuxiyun.ui.mine.exchange;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.ExchangeBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.VipExchangeSuccessBean;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.mine.pay_record.VipcardExchangeRecordActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.view.ExitDialog;
import com.google.gson.Gson;

public class ExchangeCenterActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_exchange_records)
    Button btnExchangeRecords;
    @BindView(R.id.tv_exchange_user)
    TextView tvExchangeUser;
    @BindView(R.id.exchange_number)
    EditText exchangeNumber;
    @BindView(R.id.exchange_password)
    EditText exchangePassword;
    @BindView(R.id.bn_exchange)
    Button bnExchange;

    Boolean etNumberFocus = true;   //当光标焦点在exchangeNumber时，此标量为true
    Boolean etPasswordFocus = false;    //当光标焦点在exchangePassword时，此标量为true
    private String cardNumber = "";
    private String cardPassword = "";
    String userPhoneNumber = "";
    /**
     * JSON of the validated card data. geExchangeVipCardStatus sets it and startExchangeVipCard
     * passes it to OkGoHttpUtils.exchangeVipCard; it stays null until a validation succeeds.
     */
    String exchangeData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_center;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListenerToRootView();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.loadManager.showSuccess();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from LoginActivity after logging in updates the
        // shown account.
        userPhoneNumber = (String) SpUtils.getInstance()
                .getSharedPreference("LOGIN_PHONE_NUMBER", String.class);
        if (userPhoneNumber != null) {
            // Masks the middle of the stored number: 12345678901 becomes 123 **** 8901. This
            // assumes at least 11 characters, since substring(7, 11) throws on a shorter value.
            String temp = userPhoneNumber.substring(0, 3)
                    + " **** " + userPhoneNumber.substring(7, 11);
            tvExchangeUser.setText("绑定账号：" + temp);
        } else {
            tvExchangeUser.setText("绑定账号：未登录");
        }
    }

    //监听根布局变化，检测软键盘是否弹出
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

    //判断软键盘是否弹出
    private boolean isKeyboardShown(View rootView) {
        // Threshold in dp; multiplying by density converts it to pixels, e.g. 100 × 3.0 = 300 px
        // on a density-3.0 screen.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Pixels of the root view hidden below the visible window frame. If a keyboard covers 800
        // px at density 3.0, 800 > 300 gives true; a 50 px gap gives false.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    private void setListener() {
        exchangeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                // count is the number of characters inserted by this one change, not the field's
                // total length. Only an 18-character insertion at once, such as a paste, sets the
                // password flag; typing one character at a time gives count 1.
                if (count == 18) {
                    etPasswordFocus = true;
                } else if (count != 0) {
                    etNumberFocus = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        exchangePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
                // Unlike the number watcher, this tests total length. When the password reaches
                // exactly 12 characters the exchange button switches to bn_state_default, and
                // nothing here switches it back if characters are removed later.
                if (charSequence.length() == 12) {
                    bnExchange.setBackgroundResource(R.drawable.bn_state_default);
                } else if (count != 0) {
                    etPasswordFocus = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        exchangeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int temp = exchangeNumber.getText().length();
                if (temp > 0) {
                    etNumberFocus = true;
                    etPasswordFocus = false;
                } else {
                    etNumberFocus = true;
                    etPasswordFocus = false;
                }

            }
        });
        exchangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int temp = exchangePassword.getText().length();
                if (temp > 0) {
                    etPasswordFocus = true;
                    etNumberFocus = false;
                } else {
                    etPasswordFocus = true;
                    etNumberFocus = false;
                }
            }
        });

    }

    /**
     * Bound through the ViewBinding to five views. tv_exchange_user and exchange_number reach this
     * method but have no case below, so their clicks do nothing here.
     */
    @OnClick({R.id.btn_back, R.id.btn_exchange_records, R.id.tv_exchange_user, R.id.exchange_number,
            R.id.bn_exchange})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_exchange_records:
                boolean isLogin = SpUtils.getInstance()
                        .getBoolean("IS_LOGIN");
                if (isLogin) {
                    intent.setClass(this, VipcardExchangeRecordActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bn_exchange:
                boolean isLogin2 = SpUtils.getInstance()
                        .getBoolean("IS_LOGIN");
                if (isLogin2) {
                    // Both-empty is tested first so the user gets one combined message instead of
                    // only the card-number prompt.
                    if (exchangeNumber.getText().toString().equals("")
                            && exchangePassword.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入卡号和密码！");

                    } else if (exchangeNumber.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入卡号！");
                    } else if (exchangePassword.getText().toString().equals("")) {
                        ToastUtils.showToast("请输入密码！");
                    } else {
                        // Text is passed as typed, without trimming, so a field holding only
                        // spaces passes the empty checks.
                        geExchangeVipCardStatus(exchangeNumber.getText().toString(), exchangePassword.getText().toString());
                    }

                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void geExchangeVipCardStatus(String cardNo, String password) {
        String params = "cardNo=" + cardNo + "&password=" + password;
        OkGoHttpUtils.getExchangeVipCardStatus(params, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long request_time, String jsonData) {
                Log.e("兑换会员卡", "验证会员卡: " + jsonData);
                // A failed request (isSuccess false) shows nothing; only a parsed reply leads to a
                // toast or the dialog.
                if (isSuccess) {
                    ExchangeBean bean = new Gson().fromJson(jsonData, ExchangeBean.class);
                    // 00000000 is the success code checked by all three requests in this class;
                    // any other code shows the server's resultMsg.
                    if (bean.getResultCode().equals("00000000")) {
                        // Stores the card data for the later confirm step. A second validation
                        // overwrites it, so confirming uses whichever card was validated last.
                        exchangeData = new Gson().toJson(bean.getData());
                        showExchangeDialog(bean.getData().getCardName());
                    } else {
                        ToastUtils.showToast(bean.getResultMsg());
                    }

                }
            }
        });
    }

    private void startExchangeVipCard(String phone) {
        // Constant.accountId is read at call time and joined with the phone from onResume;
        // exchangeData from the validation step is passed alongside.
        String params = "phone=" + phone + "&userId=" + Constant.accountId;
        OkGoHttpUtils.exchangeVipCard(params, exchangeData, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long request_time, String jsonData) {
                if (isSuccess) {
                    VipExchangeSuccessBean bean = new Gson().fromJson(jsonData, VipExchangeSuccessBean.class);
                    // Success needs both the code and the exact message 操作成功. A success code with
                    // any other message falls to the else branch and toasts that message.
                    if (bean.getResultCode().equals("00000000")
                            && bean.getResultMsg().equals("操作成功")) {
                        ToastUtils.showToast("恭喜您兑换成功");
                        setExtendedVIPTime(bean.getData().getProductName(), "" + bean.getData().getPeriod());
                    } else {
                        ToastUtils.showToast(bean.getResultMsg());
                    }

                }

            }
        });
    }

    private void setExtendedVIPTime(String productName, String period) {
        OkGoHttpUtils.getExtendedVIPTime(productName, period, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long request_time, String jsonData) {
                if (isSuccess) {
                    NormalBean bean = new Gson().fromJson(jsonData, NormalBean.class);
                    // Silent on success: a toast appears only when the code is not 00000000 or the
                    // message is not exactly ok.
                    if (!bean.getResultCode().equals("00000000")
                            || !bean.getResultMsg().equals("ok")) {
                        ToastUtils.showToast(bean.getResultMsg());
                    }

                }
            }
        });
    }

    private void showExchangeDialog(String cardName) {
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.init("确认兑换" + cardName + "吗？", new ExitDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(ExitDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(ExitDialog dialog) {
                // Uses userPhoneNumber as last loaded by onResume. If that was null, concatenation
                // puts the text phone=null into the params.
                startExchangeVipCard(userPhoneNumber);
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        }, 0.3f).show();
    }
}
