/*
 * Runs a real-name identity check screen. It collects a name, an ID number and a phone number,
 * plus a business licence image for institutions, and validates them locally. It then registers
 * the ID with the server, runs a face liveness check through the face SDK, and finally submits the
 * form. bindView wires the views and picks one of two entry paths: with a non-empty "url" intent
 * extra it fetches tokens, fills the form from the URL query and starts the scan itself; otherwise
 * it loads and displays the account's current certification status. The static
 * Constants.verify_token, the identity flag ("0" personal, "1" institution), isPassagePC and
 * businessImage are shared across the flow and decide which submit call handleResult makes. The
 * preference SHOW_FACE_IDENTITY_STATUS holds the outcome of the last submit so onResume can show a
 * failure message again.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.face;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.idl.face.api.manager.ConsoleConfigManager;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.face.api.model.ConsoleConfig;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.RenZhengBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.utils.BitmapUtil;
import com.lorreto.newfuxiyun.utils.Constants;
import com.lorreto.newfuxiyun.utils.GlideImgUtils;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.CustomDialog;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.widget.CustomKeyboard;
import com.lorreto.newfuxiyun.widget.GlideEngine;
import com.lorreto.newfuxiyun.widget.MyKeyboardView;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is also the touch listener for the ID field, name field and licence image, so each
 * touch can switch between the custom keyboard and the system input method.
 */
public class BaseFragment extends Fragment implements View.OnTouchListener {
    /**
     * Certificate type codes compared against currentType; isChineseName and isIDCardValid choose
     * their rules from these values.
     */
    public static final int CARD_TYPE_MAINLAND_ID_CARD = 0; // 内地身份证
    public static final int CARD_TYPE_HONGKONG_ID_CARD = 1; // 香港身份证
    public static final int CARD_TYPE_FOREIGNER_PERMANENT_CARD = 2; // 外国人永久居留证
    private static final String TAG = "BaseFragment";
    public static final int CARD_TYPE_CHINESE_PASSPORT = 3; // 中国护照
    public static final int CARD_TYPE_HONGKONG_RESIDENCE_PERMIT = 4; // 港澳居住证
    public static final int CARD_TYPE_HONGKONG_NO_CHINESE = 5; // 香港无中文名

    protected EditText etId;
    protected RelativeLayout progressbar;
    protected EditText etName;
    protected TextView cellphone_et;
    protected ImageView ivClearId;
    protected ImageView ivClearName;
    protected Button btnNext;
    protected TextView tvTitle;
    protected RelativeLayout cerType_rl;
    private LinearLayout layout_renzheng_status;
    private LinearLayout identity_ll; // 身份
    private ImageView businessLicenseImage; //营业执照
    /**
     * Licence image reference: a local file path after the picker or camera, or a server-side path
     * taken from the URL query in the PC flow. Empty means none chosen, which startScanFace
     * rejects for institutions.
     */
    private String businessImage = "";
    private String identity = "0"; // 身份  默认 0 个人 1机构
    private ConsoleConfig consoleConfig;
    private LinearLayout businessLicense_ll;
    private Boolean isRepeat = false;
    /**
     * Set to true in bindView when the "url" extra is present. It makes the radio listener skip
     * getVerfifyToken and sends institution submissions through updatePCBusinessInfo.
     */
    private Boolean isPassagePC = false; // 是否是PC 端跳过来的

    /**
     * currentType selects the local name and ID validation rules, while cardType is the
     * certificate type sent to the server and to the SDK; both start at 0, the mainland ID card
     * code.
     */
    protected int currentType = CARD_TYPE_MAINLAND_ID_CARD;
    protected int cardType = 0;
    private RadioGroup identity_rg;
    private ImageView shenhe_icon;
    private TextView shenhe_tv;

    /**
     * One entry per field registered through bindEditText; checkNextBtnState enables the Next
     * button only when no entry is marked empty.
     */
    @NonNull
    private final ArrayList<BindData> bindDatas = new ArrayList<>();
    /**
     * Request code that onActivityResult matches, together with RESULT_OK, before reading a
     * "select_result" string list from the returned intent.
     */
    int REQUEST_CODE = 10000;

    /**
     * Custom keyboard attached to etId in bindView; it is shown when the ID field is touched and
     * hidden before scanning and after a passed face check.
     */
    CustomKeyboard mCustomKeyboard;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the hierarchy just created by onCreateView, so bindView works on the
        // same views as the view parameter.
        bindView(getView());
    }

    /**
     * 绑定Fragment 界面视图
     */
    protected void bindView(View v) {
        etId = v.findViewById(R.id.et_id);
        etName = v.findViewById(R.id.et_name);
        cellphone_et = v.findViewById(R.id.cellphone_et);
        ivClearId = v.findViewById(R.id.iv_clear_id);
        ivClearName = v.findViewById(R.id.iv_clear_name);
        btnNext = v.findViewById(R.id.btn_next);
        cerType_rl = v.findViewById(R.id.cerType_rl);
        progressbar = v.findViewById(R.id.progressbar);
        tvTitle = v.findViewById(R.id.tv_card_type_title);
        identity_ll = v.findViewById(R.id.identity_ll);
        layout_renzheng_status = v.findViewById(R.id.layout_renzheng_status);
        shenhe_tv = v.findViewById(R.id.shenhe_tv);
        identity_rg = v.findViewById(R.id.identity_rg);
        shenhe_icon = v.findViewById(R.id.shenhe_icon);
        businessLicense_ll = v.findViewById(R.id.businessLicense_ll);
        businessLicenseImage = v.findViewById(R.id.businessLicense_iv);
        // Pre-fills the phone field from the stored login phone, the same preference key that is
        // sent as the username in every submit and status request.
        cellphone_et.setText(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));


        // The default selection is made before the listener is attached, so this initial check
        // runs none of the listener code.
        identity_rg.check(R.id.personal_rb);
        identity_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Branches on the button's label text rather than its id: the "个人" button means
                // personal ("0"), any other button means institution ("1"). Both branches remove
                // the stored submit status so onResume does not repeat an old message after
                // switching.
                AppCompatRadioButton radioButton = v.findViewById(checkedId);
                if (radioButton.getText().toString().equals("个人")) {
                    if (!isPassagePC) {
                        getVerfifyToken();
                    }
                    Log.e(TAG, "111111111111: ");
                    identity = "0";
                    businessLicense_ll.setVisibility(View.GONE);

                    SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS");
                } else {
                    if (!isPassagePC) {
                        getVerfifyToken();
                    }
                    Log.e(TAG, "222222222222: ");
                    businessLicense_ll.setVisibility(View.VISIBLE);
                    SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS");
                    identity = "1";
                }
            }
        });

        Intent intent = getActivity().getIntent();
        intent.getBooleanExtra("isMatchFace", false);


        v.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Tapping the licence image opens the album/camera chooser; the chosen image later fills
        // businessImage.
        businessLicenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCameraDialog();
            }
        });

        // Binding records for the name and ID fields; startScanFace sets their inputError flag,
        // and the next edit restores the normal text colour.
        nameBind = new BindData("name");
        bindEditText(nameBind, etName, ivClearName);
        idBind = new BindData("id");
        bindEditText(idBind, etId, ivClearId);

        // Next runs the whole validation-and-scan chain in startScanFace; the button's enabled
        // state is kept by checkNextBtnState.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScanFace();
            }
        });
        // Keeps the system keyboard hidden when the window gets focus; together with the
        // reflective call below, the ID field receives input only through the custom keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Class<EditText> editTextClass = EditText.class;
            // Turns off the system input method on focus for etId only; etName keeps the system
            // keyboard. Any failure of the lookup or call is printed and the field keeps its
            // default behaviour.
            Method setShowSoftInputOnFocus = editTextClass.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etId, false);
        } catch (Exception e) {
            e.printStackTrace();

        }

        MyKeyboardView mkeyboardView = v.findViewById(R.id.keyboard_view);
        // The custom keyboard writes into etId; onTouch shows it for that field and hides it for
        // the name field and the licence image.
        mCustomKeyboard = new CustomKeyboard(requireContext(), mkeyboardView, etId);

        // All three views are routed to onTouch, which returns false, so focus changes and clicks
        // still happen after the keyboard switch.
        etId.setOnTouchListener(this);
        etName.setOnTouchListener(this);
        businessLicenseImage.setOnTouchListener(this);
        String Url = intent.getStringExtra("url");
        Log.e(TAG, "Url: " + Url);
        // A non-empty "url" extra marks the PC-initiated flow: tokens are fetched and the form is
        // filled from the URL query. Otherwise the current certification status is loaded and
        // shown.
        if (Url != null && !Url.isEmpty()) {
            isPassagePC = true;

            getAlongToken(Url);

        } else {
            getCerStatus();
        }
    }

    BindData nameBind;
    BindData idBind;

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast: token,
     * empty ID, empty name, empty phone, missing licence for institutions, then the format of the
     * name, ID and phone. Face recognition starts only when all checks pass and camera permission
     * is already granted.
     */
    private void startScanFace() {
        Log.e(TAG, "startScanFace: ");
        isRepeat = true;
        mCustomKeyboard.hideKeyboard();
        // verify_token is the static token taken from the verify-token response; it is passed to
        // both the server registration and the SDK, so the flow stops here without it.
        if (Constants.verify_token == null) {
            Toast.makeText(getActivity(), "verify_token不能为空", Toast.LENGTH_SHORT).show();
            return;

        }
        if (etId.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etName.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cellphone_et.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only institutions (identity "1") need a licence; businessImage stays empty until a
        // picture is picked or the URL flow sets it.
        if (identity.equals("1") && businessImage.isEmpty()) {
            Toast.makeText(getActivity(), "请上传营业执照", Toast.LENGTH_SHORT).show();
            return;
        }

        String personName = etName.getText().toString();
        // A format error colours the field red and sets inputError; checkTextColor resets the
        // colour on the next text change.
        if (!isChineseName(personName)) {
            etName.setTextColor(getResources().getColor(R.color.error_text_color));
            ToastUtils.showCustomToast(getActivity(), "请填写正确的姓名");
            nameBind.inputError = true;
            return;
        }
        String idCard = etId.getText().toString();

        if (!isIDCardValid(idCard)) {
            etId.setTextColor(getResources().getColor(R.color.error_text_color));
            ToastUtils.showCustomToast(getActivity(), "请填写正确的身份证");
            idBind.inputError = true;
            return;
        }
        // The phone field has no BindData, so its red colour is reset only when validation passes
        // on the following line.
        if (!CheckMobilePhoneNum(cellphone_et.getText().toString())) {
            cellphone_et.setTextColor(getResources().getColor(R.color.error_text_color));
            ToastUtils.showCustomToast(getActivity(), "请填写正确的手机号");
            return;
        }
        cellphone_et.setTextColor(getResources().getColor(R.color.text_color));
        // Without camera permission, a dialog offers to open this app's system settings page. The
        // scan is not started, and the user must press Next again after granting.
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            normalDialog = new NormalDialog(getActivity());
            normalDialog.init("请开启摄像头和麦克风权限,以用于用户实名认证", "取消", "确定", 0, new NormalDialog.DialogOnClickListener() {
                @Override
                public void sureOnclick(NormalDialog dialog) {
                    try {
                        String packageName = getActivity().getPackageName();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + packageName);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception _e) {
                        // If opening the app-details settings screen throws, the all-files-access
                        // settings screen is opened instead.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent);
                    }
                    normalDialog.dismiss();
                }

                @Override
                public void cancelOnclick(NormalDialog dialog) {
                    normalDialog.dismiss();
                }

                @Override
                public void onDismiss() {
                }
            }, 0f).show();
        } else {
            Log.e(TAG, "else==========: ");
            startFaceRecognize(personName, idCard);
        }
    }

    NormalDialog normalDialog;

    /**
     * Switches keyboards per touched view: the ID field hides the system input method and shows
     * the custom keyboard, while the name field and licence image hide the custom keyboard.
     * Returning false lets the view handle the touch normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_id:
                hideSoftKeyBoard(etId);
                mCustomKeyboard.showKeyboard();
                break;
            case R.id.et_name:
            case R.id.businessLicense_iv:
                mCustomKeyboard.hideKeyboard();
                break;
        }
        return false;
    }

    /**
     * @param view 屏蔽输入法
     */
    private void hideSoftKeyBoard(View view) {
        // A null view is ignored; otherwise the system input method attached to the view's window
        // is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 前端跳转过来获取token
     */
    private void getAlongToken(String result) {
        Log.e(TAG, "getAlongToken: ");

        // GETs a fresh verify token and access token for the PC flow. The body is parsed whatever
        // isOk says; a body that does not parse, or one missing a result code, throws and ends in
        // the catch at the bottom.
        HttpUtils.getRequestData4getAndNoToast("account/baidu-face/verify-token", new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String json) {

                Log.i(TAG, "getAlongToken获取百度的token：" + isOk);
                try {
                    BDTokenData bdTokenData = new Gson().fromJson(json, BDTokenData.class);
                    // "00000000" is the success code checked on every server response in this
                    // class. Tokens are stored statically before the URL query is read.
                    if (bdTokenData.getResultCode().equals("00000000")) {
                        Constants.verify_token = bdTokenData.getData().getVerifyToken();
                        Constants.access_token = bdTokenData.getData().getAccessToken();
                        // Raw query values are returned undecoded, e.g. "a?person=1&cerType=0"
                        // gives "1" for person and "0" for cerType; an absent name gives null.
                        String person = readValueFromUrlStrByParamName(result, "person");
                        String cerType = readValueFromUrlStrByParamName(result, "cerType");
                        String personName = readValueFromUrlStrByParamName(result, "personName");
                        String cellphone = readValueFromUrlStrByParamName(result, "cellphone");
                        String idCard = readValueFromUrlStrByParamName(result, "idCard");
                        String businessLicenseUrl = readValueFromUrlStrByParamName(result, "businessLicenseUrl");
                        Log.e(TAG, "person: " + person);
                        Log.e(TAG, "cerType: " + cerType);
                        Log.e(TAG, "personName: " + personName);
                        Log.e(TAG, "cellphone: " + cellphone);
                        Log.e(TAG, "idCard: " + idCard);
                        Log.e(TAG, "businessLicenseUrl: " + businessLicenseUrl);
                        // cerType "0" means personal and needs person, personName, cellphone and
                        // idCard all non-empty. Any other cerType, including null, is handled as
                        // an institution and also needs businessLicenseUrl. If a required value is
                        // missing, the form is not filled and no scan starts.
                        if (cerType != null && cerType.equals("0")) {
                            identity = cerType;
                            // check() triggers the radio listener only when the selection actually
                            // changes; the listener then overwrites identity from the button
                            // label.
                            identity_rg.check(R.id.personal_rb);
                            if (person != null && !person.isEmpty()) {
                                if (personName != null && !personName.isEmpty()) {
                                    if (cellphone != null && !cellphone.isEmpty()) {
                                        if (idCard != null && !idCard.isEmpty()) {
                                            try {
                                                etId.setText(idCard);
                                                // Both branches decode personName as URL-encoded
                                                // UTF-8, e.g. "a%20b" becomes "a b"; the API-level
                                                // split only changes how the charset name is passed.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                    try {
                                                        etName.setText(URLDecoder.decode(personName, StandardCharsets.UTF_8.name()));
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    try {
                                                        etName.setText(URLDecoder.decode(personName, "UTF-8"));
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                Log.e(TAG, "etName: " + etName.getText().toString());
                                                cellphone_et.setText(cellphone);
                                                // Starts the scan without a button press.
                                                // startScanFace still runs every check, so a
                                                // malformed value from the URL stops here with a
                                                // toast.
                                                startScanFace();


                                            } catch (Exception e) {
                                                Log.e(TAG, "Exception: " + e.getMessage());
                                                // The RuntimeException is caught by the outer catch
                                                // of this callback and only printed.
                                                throw new RuntimeException(e);
                                            }

                                        }
                                    }
                                }
                            }
                        } else {
                            identity = cerType;

                            identity_rg.check(R.id.organization_rb);
                            if (person != null && !person.isEmpty()) {
                                if (personName != null && !personName.isEmpty()) {
                                    if (cellphone != null && !cellphone.isEmpty()) {
                                        if (businessLicenseUrl != null && !businessLicenseUrl.isEmpty()) {
                                            if (idCard != null && !idCard.isEmpty()) {
                                                try {
                                                    etId.setText(idCard);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                        try {
                                                            etName.setText(URLDecoder.decode(personName, StandardCharsets.UTF_8.name()));
                                                        } catch (UnsupportedEncodingException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        try {
                                                            etName.setText(URLDecoder.decode(personName, "UTF-8"));
                                                        } catch (UnsupportedEncodingException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // In the URL flow the licence stays a server-side
                                                    // path string, not a local file;
                                                    // updatePCBusinessInfo sends it as text, and the
                                                    // preview loads from the resource server plus this
                                                    // path.
                                                    businessImage = businessLicenseUrl;
                                                    GlideImgUtils.showRoundedImg("http://res.sample-cloud.example:51324/res/" + businessLicenseUrl, businessLicenseImage);
                                                    cellphone_et.setText(cellphone);
                                                    startScanFace();
                                                } catch (Exception e) {
                                                    Log.e(TAG, "机构Exception: " + e.getMessage());
                                                    throw new RuntimeException(e);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }


                    }


                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes a log line only; the radio listener calls it on each selection change outside the PC
     * flow.
     */
    private void getVerfifyToken() {
        Log.i(TAG, "getVerfifyToken：");
    }

    /**
     * Configures the SDK, registers the ID data with the server, and launches face verification
     * only when the server replies "00000000". The two maps carry the same name, number, type and
     * token: snake_case keys for the SDK and camelCase keys for the server. Any other server
     * reply, or isOk false, ends the flow without a message.
     */
    private void startFaceRecognize(String personName, String idCard) {

        // Must run before startFaceVerify, since it pushes the quality and liveness settings into
        // FaceLiveManager.
        setFaceQualityConfig();
        Map<String, Object> params = new HashMap<>();
        params.put("verify_token", Constants.verify_token);
        params.put("id_name", personName);
        params.put("id_no", idCard);
        params.put("certificate_type", cardType);
        params.put("match_source", "0");

        HashMap<String, Object> authenticationInfo = new HashMap<>();
        authenticationInfo.put("idName", personName);
        authenticationInfo.put("idNo", idCard);
        authenticationInfo.put("certificateType", cardType);
        authenticationInfo.put("verifyToken", Constants.verify_token);

        HttpUtils.getRequestData4post("account/baidu-face/idcard-info", authenticationInfo, new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String Json) {
                Log.i(TAG, "上报百度json：" + Json);
                if (isOk) {
                    BaseBean baseBean = new Gson().fromJson(Json, BaseBean.class);

                    if (baseBean.getResultCode().equals("00000000")) {

                        // handleResult updates views and starts activities, so the SDK callback is
                        // moved onto the UI thread before calling it.
                        FaceServiceManager.getInstance().startFaceVerify(getContext(), params, new FaceServiceCallbck() {
                            @Override
                            public void onCallback(int resultCode, Map<String, Object> resultMap) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i(TAG, "run：" + Json);
                                        handleResult(resultCode, resultMap);
                                    }
                                });
                            }

                            // A cancelled verification leaves the form as it is, so the user can
                            // press Next again.
                            @Override
                            public void onCancel() {

                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Shows the stored outcome of the last submit again when it is an error message; "SUCCESS" and
     * an empty value show nothing. The value is cleared on identity change and in onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
        String showFaceIdentityStatus = SpUtils.getInstance().getString("SHOW_FACE_IDENTITY_STATUS", "");
        Log.i(TAG, "onResume:status " + showFaceIdentityStatus);
        if (!showFaceIdentityStatus.isEmpty()) {
            if (!showFaceIdentityStatus.equals("SUCCESS")) {
                Toast.makeText(requireContext(), SpUtils.getInstance().getString("SHOW_FACE_IDENTITY_STATUS", ""), Toast.LENGTH_LONG).show();
            }

        }
    }


    CustomDialog cameraDialog;

    /**
     * 选择相册或者拍照的dialog
     */
    private void showCameraDialog() {
        // The dialog is not cancelable, so only its buttons close it. Album needs storage
        // permission with request code 1001, and camera needs storage and camera with code 1002.
        // These are the codes onRequestPermissionsResult checks; the dialog is dismissed right
        // after each permission request.
        cameraDialog = new CustomDialog(requireContext());
        cameraDialog.setCancelable(false);
        cameraDialog.init(new CustomDialog.DialogOnClickListener() {
            @Override
            public void openAlbumOnclick(CustomDialog dialog) {
                PermissionUtils.getInstance().hasPermission(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        selectImage();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }

            @Override
            public void openPhotoOnclick(CustomDialog dialog) {
                PermissionUtils.getInstance().hasPermission(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1002, getResources().getString(R.string.takePhoto), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        takePhoto();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }

            @Override
            public void cancelOnclick(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        }, 0.3f).show();
    }

    /**
     * Reopens the matching picker for codes 1001 and 1002 when the first entry of grantResults is
     * granted; an empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
            }
        } else if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        }
    }

    /**
     * Opens the camera; the first result's real path becomes businessImage and a down-scaled
     * bitmap is shown as the preview. updateBusinessInfo later reads that path as a File.
     */
    private void takePhoto() {
        PictureSelector.create(BaseFragment.this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        businessImage = result.get(0).getRealPath();
                        Bitmap bitmapFromPath = BitmapUtil.getSmallBitmap(businessImage);
                        businessLicenseImage.setImageBitmap(bitmapFromPath);

                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Opens the gallery limited to one image with the Glide engine; the preview is decoded through
     * a file Uri built from the chosen path.
     */
    private void selectImage() {
        PictureSelector.create(BaseFragment.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        businessImage = result.get(0).getRealPath();
                        Uri fileUri = BitmapUtil.getFileUriFromPath(requireContext(), businessImage);
                        Bitmap bitmapFromUri = BitmapUtil.getBitmapFromUri(requireContext(), fileUri);
                        businessLicenseImage.setImageBitmap(bitmapFromUri);
                        Log.e(TAG, "onResult: " + businessImage);
                        Log.e(TAG, "bitmap: " + bitmapFromUri);

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Handles a list-style selection result: the first path becomes businessImage and is
     * previewed. A null intent or empty list on RESULT_OK would throw here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> result = data.getStringArrayListExtra("select_result");
            businessImage = result.get(0);
            Bitmap bitmapFromPath = BitmapUtil.getSmallBitmap(businessImage);
            businessLicenseImage.setImageBitmap(bitmapFromPath);

        }
    }

    /**
     * 机构认证上传
     */
    private void updateBusinessInfo() {
        Log.i(TAG, "filepath：" + businessImage);
        // Builds a multipart form with a single part named "businessLicense" holding the local
        // file. Token, username (stored login phone), identity, phone, ID and name travel as
        // separate call arguments.
        MultipartBody.Builder filesBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(businessImage);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String fileStr = "businessLicense";  //根据字段上传
        filesBuilder.addFormDataPart(fileStr, file.getName(), requestFile);
        List<MultipartBody.Part> parts = filesBuilder.build().parts();
        Api.INSTANCE.getApiService().uploadBusinessCerInfo(parts, Constants.verify_token, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), identity, cellphone_et.getText().toString(), etId.getText().toString(), etName.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NormalBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull NormalBean s) {
                Log.i(TAG, "机构认证返回结果 " + new Gson().toJson(s));
                // On success it stores "SUCCESS", reloads the status, switches the view to the
                // institution-passed state through message 1 and opens the success screen. A
                // failure carrying a message stores that message for onResume and shows it now.
                if (s.getResultCode().equals("00000000")) {
                    SpUtils.getInstance().put("SHOW_FACE_IDENTITY_STATUS", "SUCCESS");
                    getCerStatus();
                    handler.sendEmptyMessage(1);
                    startActivity(new Intent(getContext(), VerifySuccessActivity.class));
                } else {
                    if (s.getResultMsg() != null) {
                        SpUtils.getInstance().put("SHOW_FACE_IDENTITY_STATUS", s.getResultMsg());
                        Toast.makeText(requireContext(), s.getResultMsg(), Toast.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e(TAG, "机构认证返回 error" + e.getMessage());
                Toast.makeText(requireContext(), "提交认证信息失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Institution submit for the PC flow: the licence goes as the path string from the URL rather
     * than a file. The hosting activity is finished after success, or after a failure that carries
     * a message.
     */
    private void updatePCBusinessInfo() {
        Api.INSTANCE.getApiService().uploadPCBusinessCerInfo(businessImage, Constants.verify_token, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), identity, cellphone_et.getText().toString(), etId.getText().toString(), etName.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NormalBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull NormalBean s) {
                Log.i(TAG, "PC端机构认证信息 机构认证返回结果 " + new Gson().toJson(s));
                if (s.getResultCode().equals("00000000")) {
                    SpUtils.getInstance().put("SHOW_FACE_IDENTITY_STATUS", "SUCCESS");
                    getCerStatus();
                    startActivity(new Intent(getContext(), VerifySuccessActivity.class));
                    if (getActivity()!=null){
                        getActivity().finish();
                    }

                } else {
                    if (s.getResultMsg() != null) {
                        SpUtils.getInstance().put("SHOW_FACE_IDENTITY_STATUS", s.getResultMsg());

                        Toast.makeText(requireContext(), s.getResultMsg(), Toast.LENGTH_LONG).show();
                        if (getActivity()!=null){
                            getActivity().finish();
                        }
                    }
                }


            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e(TAG, "机构认证返回 error" + e.getMessage());
                Toast.makeText(requireContext(), "提交认证信息失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Personal submit without any file, using the same token, username, identity, phone, ID and
     * name fields as the institution calls.
     */
    private void submitPersonalForm() {
        Log.i(TAG, "提交个人认证信息Constants.verify_token " + (Constants.verify_token != null));
        Log.i(TAG, "提交个人认证信息username " + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        Log.i(TAG, "identity " + identity);
        Log.i(TAG, "手机号 " + cellphone_et.getText().toString());
        Log.i(TAG, "身份证号 " + etId.getText().toString());
        Log.i(TAG, "姓名 " + etName.getText().toString());
        Api.INSTANCE.getApiService().submitPernalForm(Constants.verify_token, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), identity, cellphone_et.getText().toString(), etId.getText().toString(), etName.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NormalBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.i(TAG, "onSubscribe " + d.isDisposed());
            }

            @Override
            public void onNext(@NonNull NormalBean s) {
                Log.i(TAG, "个人认证信息返回结果 " + new Gson().toJson(s));
                // Success stores "SUCCESS", reloads the status, locks the form into the
                // personal-passed state via message 0 and opens the success screen; a failure
                // message is stored for onResume and toasted.
                if (s.getResultCode().equals("00000000")) {
                    SpUtils.getInstance().put("SHOW_FACE_IDENTITY_STATUS", "SUCCESS");
                    getCerStatus();
                    handler.sendEmptyMessage(0);
                    startActivity(new Intent(getContext(), VerifySuccessActivity.class));

                } else {
                    if (s.getResultMsg() != null) {
                        SpUtils.getInstance().put("SHOW_FACE_IDENTITY_STATUS", s.getResultMsg());
                        Toast.makeText(requireContext(), s.getResultMsg(), Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("TTTA", "个人认证信息返回 error" + e.getMessage());
                Toast.makeText(requireContext(), "提交认证信息失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment. Message 0 locks the
     * form into the personal-passed state and message 1 into the institution-passed state.
     * Exceptions while touching views are printed and ignored, and returning false leaves the
     * message to the Handler's own handleMessage.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 0:
                try {
                    progressbar.setVisibility(View.GONE);
                    identity_ll.setVisibility(View.GONE);
                    layout_renzheng_status.setVisibility(View.VISIBLE);
                    shenhe_icon.setBackgroundResource(R.mipmap.shenhe_success_icon);
                    layout_renzheng_status.setBackgroundResource(R.mipmap.shenhe_success_bg);
                    shenhe_tv.setTextColor(getResources().getColor(R.color.tv_green));
                    shenhe_tv.setText("个人认证通过");
                    etId.setEnabled(false);
                    etId.setClickable(false);
                    etName.setEnabled(false);
                    etName.setClickable(false);
                    btnNext.setVisibility(View.GONE);
                    businessLicenseImage.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    progressbar.setVisibility(View.GONE);
                    identity_ll.setVisibility(View.GONE);
                    // Unlike message 0, the licence row stays visible here but the image is
                    // disabled, so it cannot open the picker again.
                    businessLicense_ll.setVisibility(View.VISIBLE);
                    layout_renzheng_status.setVisibility(View.VISIBLE);
                    shenhe_icon.setBackgroundResource(R.mipmap.shenhe_success_icon);
                    layout_renzheng_status.setBackgroundResource(R.mipmap.shenhe_success_bg);
                    shenhe_tv.setTextColor(getResources().getColor(R.color.tv_green));
                    shenhe_tv.setText("机构认证通过");
                    etId.setEnabled(false);
                    etId.setClickable(false);
                    etName.setEnabled(false);
                    etName.setClickable(false);
                    businessLicenseImage.setEnabled(false);
                    businessLicenseImage.setClickable(false);
                    btnNext.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return false;
    });

    /**
     * Shows the spinner and posts {"username": stored login phone} as a JSON body. On "00000000",
     * cerType "0" selects the personal state and any other value the institution state with the
     * licence image; the handler message hides the spinner. Any other code or an error hides the
     * spinner directly.
     */
    private void getCerStatus() {
        progressbar.setVisibility(View.VISIBLE);

        Map<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        Api.INSTANCE.getApiService().getRenZhengStatus(com.lorreto.newfuxiyun.network.HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(objectHashMap))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RenZhengBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                Log.i(TAG, "onSubscribe " + d.isDisposed());
            }

            @Override
            public void onNext(@NonNull RenZhengBean renZhengBean) {
                Log.i(TAG, "返回结果 " + new Gson().toJson(renZhengBean));
                if (renZhengBean.getResultCode().equals("00000000")) {
                    if (renZhengBean.getData().getCerType().equals("0")) {
                        handler.sendEmptyMessage(0);
                        etName.setText(renZhengBean.getData().getPersonName());
                        Log.i(TAG, "renZhengBean.getData().getIdCard() " + renZhengBean.getData().getIdCard());
                        // The stored ID number is shown through StringUtils.maskIdCard; setting
                        // text also fires the text watchers, which update the empty flags and the
                        // Next button.
                        etId.setText(StringUtils.maskIdCard(renZhengBean.getData().getIdCard()));
                        cellphone_et.setText(renZhengBean.getData().getCellphone());
                    } else {
                        handler.sendEmptyMessage(1);
                        etName.setText(renZhengBean.getData().getPersonName());
                        etId.setText(StringUtils.maskIdCard(renZhengBean.getData().getIdCard()));
                        cellphone_et.setText(renZhengBean.getData().getCellphone());
                        GlideImgUtils.showRoundedImg(renZhengBean.getData().getTinstitutionCer().getBusinessLicense(), businessLicenseImage);
                    }

                } else {
                    progressbar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("TTTA", "返回 error" + e.getMessage());
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Copies quality thresholds from the console config into a new FaceLiveConfig: blur, the
     * illumination range, per-region occlusion and head pitch, yaw and roll. It then adds the
     * liveness settings. An exception before setFaceLivenessConfig is printed, and the SDK keeps
     * whatever configuration it had.
     */
    private void setFaceQualityConfig() {
        consoleConfig = ConsoleConfigManager.getInstance(getContext()).getConfig();
        try {
            FaceLiveConfig faceConfig = new FaceLiveConfig();
            faceConfig.setShowResultView(false);
            faceConfig.setBlurnessValue(consoleConfig.getBlur());
            faceConfig.setBrightnessValue(consoleConfig.getIllumination());
            faceConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
            faceConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            faceConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            faceConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            faceConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            faceConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            faceConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            faceConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
            faceConfig.setHeadPitchValue(consoleConfig.getPitch());
            faceConfig.setHeadYawValue(consoleConfig.getYaw());
            faceConfig.setHeadRollValue(consoleConfig.getRoll());
            faceConfig.setOpenRecord(false); // 是否录制视频
            faceConfig.setIsShowTimeoutDialog(true); // 是否显示活体检测超时弹窗
            faceConfig.setOutputImageType(0); // 图片base64何种结构
            faceConfig.setIgnoreRecordError(true); // 录制操作不成功，系统算法继续执行
            faceConfig.setActiveStrict(true); // 校验答案是否严格匹配（箭头方向左右、张嘴、闭眼）
            faceConfig.setShowLanguageSwitch(false);
            setFaceLivenessConfig(faceConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the console liveness type to SDK switches: 0 turns on colour and action checks, 1
     * action only, 2 neither (silent), and 3 colour only. Types 0 and 1 fill the action list,
     * action count and score, type 2 sets only the score, and type 3 keeps the model's defaults.
     */
    private void setFaceLivenessConfig(FaceLiveConfig faceConfig) {
        try {
            /**
             * 活体方式选择
             */
            LivenessValueModel livenessValueModel = null;
            if (consoleConfig.getFaceLiveType() == 0) {
                // 配置多状态组合活体
                FaceLivenessType livenessType = FaceLivenessType.COLORLIVENESS;
                faceConfig.setIsOpenColorLive(true);
                faceConfig.setIsOpenActionLive(true);

                livenessValueModel = faceConfig.getLivenessValueModel();
                livenessValueModel.actionList.addAll(consoleConfig.getActions());
                livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 1) {
                FaceLivenessType livenessType = FaceLivenessType.ACTIONLIVENESS;
                faceConfig.setIsOpenColorLive(false);
                faceConfig.setIsOpenActionLive(true);

                livenessValueModel = faceConfig.getLivenessValueModel();
                livenessValueModel.actionList.addAll(consoleConfig.getActions());
                livenessValueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 2) {
                FaceLivenessType livenessType = FaceLivenessType.SILENTLIVENESS;
                faceConfig.setIsOpenColorLive(false);
                faceConfig.setIsOpenActionLive(false);

                livenessValueModel = faceConfig.getLivenessValueModel();
                livenessValueModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 3) {
                faceConfig.setIsOpenColorLive(true);
                faceConfig.setIsOpenActionLive(false);

                livenessValueModel = faceConfig.getLivenessValueModel();
            }
            // For a liveness type outside 0–3, livenessValueModel is still null when passed here.
            faceConfig.setLivenessValueModel(livenessValueModel);
            FaceLiveManager.getInstance().setFaceConfig(faceConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires exactly 11 characters starting with 1 and a second digit from 3 to 9: "13812345678"
     * passes, "12812345678" fails. A null argument throws.
     */
    public static boolean CheckMobilePhoneNum(String str) {
        if (str.length() != 11) return false;
        Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * resultCode 0 means the SDK finished a check; its verdict is read from error_code inside the
     * "resultJson" string. Any other resultCode shows "code:resultMsg" and leaves the form as it
     * is.
     */
    @SuppressLint("SetTextI18n")
    private void handleResult(int resultCode, Map<String, Object> resultMap) {
        if (resultCode == 0) {
            Log.d(TAG,
                    resultCode + "," + resultMap.get("resultMsg") +
                            "," + resultMap.get("resultScore") +
                            "," + resultMap.get("sKey") +
                            "," + resultMap.get("xDeviceId") +
                            "," + resultMap.get("path"));

            String liveEncode = (String) resultMap.get("resultJson");
            // Stays -1 when the JSON fails to parse, which sends the user to the failure screen
            // with err_code -1.
            int error_code = -1;
            try {
                JSONObject jsonObject = new JSONObject(liveEncode);
                jsonObject.optString("log_id");
                error_code = jsonObject.optInt("error_code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (error_code == 0) {
                // A passed check submits by identity: "0" sends the personal form, otherwise the
                // PC flow sends the licence path string and the in-app flow uploads the licence
                // file.
                if (identity.equals("0")) {
                    submitPersonalForm();
                } else {
                    if (isPassagePC) {
                        updatePCBusinessInfo();
                    } else {
                        updateBusinessInfo();
                    }


                }
                mCustomKeyboard.hideKeyboard();
            } else {
                // Any non-zero error_code opens the failure screen and passes the code as
                // "err_code".
                Intent intent = new Intent(getContext(), VerifyFailureActivity.class);
                intent.putExtra("err_code", error_code);
                startActivity(intent);
            }
        } else {
            ToastUtils.showCustomToast(getActivity(), resultCode + ":" + resultMap.get("resultMsg"));
        }
    }

    /**
     * For the five listed certificate types, the name must be only Chinese characters, or two
     * Chinese runs joined by one separator from ● • ▪ · or ".". So "张三" and "张三·李" pass, while
     * "张·三·李" and "Tom" fail. The foreign permanent residence card, and any other type value,
     * accepts every name.
     */
    boolean isChineseName(String str) {
        // 检查是否包含中英间隔符 ● •
        if (currentType == CARD_TYPE_MAINLAND_ID_CARD // 中国大陆身份证
                || currentType == CARD_TYPE_HONGKONG_ID_CARD // 香港身份证
                || currentType == CARD_TYPE_CHINESE_PASSPORT // 中国护照
                || currentType == CARD_TYPE_HONGKONG_RESIDENCE_PERMIT // 港澳居住证
                || currentType == CARD_TYPE_HONGKONG_NO_CHINESE // 香港无中文名
        ) {
            if (str.contains("●")
                    || str.contains("•")
                    || str.contains("▪")
                    || str.contains("·")
                    || str.contains(".")
            ) {
                return str.matches("^[\\u4e00-\\u9fa5]+[●•▪·.][\\u4e00-\\u9fa5]+$");
            }
            // 中文字符情况
            return str.matches("^[\u4e00-\u9fa5]+$");
        }

        return true;
    }

    /**
     * 根据证件类型检测证件号码
     *
     * @param idCard 证件号码
     * @return 是否有效
     */
    boolean isIDCardValid(String idCard) {
        // Chooses the check by currentType. Mainland IDs go to IDCardUtil and are valid only when
        // its message is "该身份证有效", with parse errors counting as invalid. Accepted examples: Hong
        // Kong "H1234567890", "M12345678" or "12345678"; foreign permanent card "ABC123456789012";
        // passport "E12345678" or "EA1234567"; Hong Kong without Chinese name "HA1234567".
        if (currentType == CARD_TYPE_MAINLAND_ID_CARD) {
            try {
                return IDCardUtil.iDCardValidate(idCard).equals("该身份证有效");
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else if (currentType == CARD_TYPE_HONGKONG_ID_CARD) {
            // 香港身份证
            return idCard.matches("^[H,M]\\d{10}|[H,M]\\d{8}|\\d{8}$");
        } else if (currentType == CARD_TYPE_FOREIGNER_PERMANENT_CARD) {
            // 外国人永久居留证，匹配前三位英文
            return idCard.matches("[A-Z]{3}\\d{12}|[a-z]{3}\\d{12}$");
        } else if (currentType == CARD_TYPE_CHINESE_PASSPORT) {
            // 中国护照
            return idCard.matches("^[E]\\d{8}|[E][A-Z]\\d{7}$");

        } else if (currentType == CARD_TYPE_HONGKONG_NO_CHINESE) {
            // 香港无中文名
            return idCard.matches("^(HA|MA)\\d{7}$");

        } else if (currentType == CARD_TYPE_HONGKONG_RESIDENCE_PERMIT) {
            // 港澳居住证，长度须为18，且前六位为 810000/820000/830000
            if (idCard.length() == 18) {
                // Residence permits need 18 characters with prefix 810000, 820000 or 830000, so
                // "810000199001011234" passes and a 17-character number fails.
                String result = idCard.substring(0, 6);
                return "810000".equals(result) || "820000".equals(result) || "830000".equals(result);
            }
            return false;

        }
        // Any currentType not handled above is accepted without checks.
        return true;
    }

    /**
     * 绑定输入框和清除按钮
     */
    protected void bindEditText(@NonNull BindData btd, @NonNull EditText editText, @NonNull ImageView imageView) {
        // Registers the field's record, then attaches three listeners: focus and text changes
        // drive the clear icon, text changes also update the empty flag, the error colour and the
        // Next button, and the icon click clears the field.
        bindDatas.add(btd);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // On focus loss the clear icon is hidden; on focus gain it shows only if the field
                // already has text.
                if (!hasFocus) {
                    imageView.setVisibility(View.GONE);
                } else {
                    if (editText.getText().toString().isEmpty()) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);

                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first edit after a validation error restores the normal text colour and
                // clears the flag.
                checkTextColor(editText, btd);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps btd.inputEmpty in step with the text and shows the clear icon whenever
                // text exists, even without focus, then recomputes the Next state.
                if (s.length() == 0) {
                    imageView.setVisibility(View.GONE);
                    btd.inputEmpty = true;
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    btd.inputEmpty = false;
                }
                checkNextBtnState();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the text watcher, which hides the icon, marks the field empty and
                // disables Next.
                editText.setText("");
            }
        });
    }

    /**
     * Example: name filled and ID empty disables Next; once both are filled it is enabled. Only
     * bound fields count; phone and licence are checked later in startScanFace.
     */
    private void checkNextBtnState() {
        for (BindData bindData : bindDatas) {
            if (bindData.inputEmpty) {
                btnNext.setEnabled(false);
                return;
            }
        }
        btnNext.setEnabled(true);
    }

    /**
     * Resets the colour only while inputError is set, so normal typing leaves the colour
     * unchanged.
     */
    private void checkTextColor(EditText et, BindData bd) {
        if (bd.inputError) {
            et.setTextColor(getResources().getColor(R.color.text_color));
            bd.inputError = false;
        }
    }

    /**
     * Returns the raw value of the first "name=value" pair matching paramName. Null or empty
     * input, or no match, returns null.
     */
    private String readValueFromUrlStrByParamName(String url, String paramName) {
        if (url != null && url.length() > 0) {

            //first find the first occurrence of ? index.
            int firstQuestionMarkIndex = url.indexOf("?");
            // Without a "?" the whole string is treated as the query.
            if (firstQuestionMarkIndex >= 0) {
                //extract the query string. exclude the question mark.
                url = url.substring(firstQuestionMarkIndex + 1);
            }
            //get the query parameter and value array.
            String[] paramArr = url.split("&");
            for (String param : paramArr) {
                //return the param value.
                String compareConstValue = paramName + "=";
                int index = param.indexOf(compareConstValue);
                // Index 0 requires the name to start the pair, so "xperson=1" does not match
                // "person"; with duplicates the first pair wins.
                if (index == 0) {
                    return param.substring(compareConstValue.length());
                }
            }
        }
        //if not match the parameter name, return null.
        return null;
    }

    /**
     * Clears the stored submit status so a later instance of the screen does not show an old
     * message in onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SpUtils.getInstance().remove("SHOW_FACE_IDENTITY_STATUS");
    }

    /**
     * Per-field state for a bound EditText; equality and hash use the name alone, so two records
     * with the same name compare equal.
     */
    static class BindData {
        private final String name;
        /**
         * Starts true, so checkNextBtnState keeps Next disabled until each bound field has
         * received text at least once.
         */
        boolean inputEmpty = true;
        boolean inputError = false;

        public BindData(String idName) {
            name = idName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BindData bindData = (BindData) o;
            return Objects.equals(name, bindData.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }
    }

}
