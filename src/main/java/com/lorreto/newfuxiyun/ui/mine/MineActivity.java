/*
 * Runs a menu screen: a focus-driven TV list of tiles built from ImgDatas.mineImgs, whose click
 * handler routes by position to login, orders, play records, exchange, a message dialog and
 * settings. Most of these routes depend on the IS_LOGIN flag in SpUtils. A scan button opens a QR
 * capture screen. Its result is parsed as URL-style parameters into static Constants fields,
 * server endpoints are chosen by area code and a multi-screen bind is started. One second later,
 * through the handler, the library screen opens if IS_BIND is set. A LiveBus subscription rebuilds
 * the list when user info arrives.
 */
package com.lorreto.newfuxiyun.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.mine.apk.UpdataApk;
import com.lorreto.newfuxiyun.apk.DownBean;
import com.lorreto.newfuxiyun.base.BaseLifecycleActivity;
import com.lorreto.newfuxiyun.bean.ImgDatas;
import com.lorreto.newfuxiyun.bean.UserInfoResponse;
import com.lorreto.newfuxiyun.config.Constant;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.library.morescreen.LibraryMainActivity;
import com.lorreto.newfuxiyun.library.morescreen.utils.Constants;
import com.lorreto.newfuxiyun.library.morescreen.utils.MorescreenFun;
import com.lorreto.newfuxiyun.library.morescreen.utils.PermissionUtils;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.mine.adapter.MineAdapter2;
import com.lorreto.newfuxiyun.ui.mine.entity.MineBean;
import com.lorreto.newfuxiyun.ui.mine.entity.MineData;
import com.lorreto.newfuxiyun.ui.mine.exchange.ExchangeCenterActivity;
import com.lorreto.newfuxiyun.ui.mine.login.LoginActivity;
import com.lorreto.newfuxiyun.ui.mine.order.OrderActivity;
import com.lorreto.newfuxiyun.ui.mine.play_record.PlayRecordActivity;
import com.lorreto.newfuxiyun.ui.view.ExitLoginDialog;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.lorreto.newfuxiyun.view.ExitDialog;
import com.google.gson.Gson;
import com.king.zxing.CaptureActivity;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

public class MineActivity extends BaseLifecycleActivity<HomepageViewModel> {

    @BindView(R.id.trv_mine)
    TvRecyclerView trvMine;
    /**
     * Replaced by a new instance on each rebuild, and every rebuild sets its data to arrayList, so
     * tile positions stay the ones the click switch expects.
     */
    MineAdapter2 mineAdapter;
    /**
     * One MineData per entry of ImgDatas.mineImgs, in array order; it is filled once in initData
     * and reused by every rebuild.
     */
    ArrayList<MineData> arrayList;
    ExitLoginDialog exitLoginDialog;
    PopupWindow bigImagePopup;
    /**
     * Kept so that changeUserInfo can remove this decoration before adding one built for the new
     * adapter.
     */
    private MetroTitleItemDecoration titleDecoration;

    /**
     * Only message 1000 is handled. onActivityResult posts it one second after starting the bind,
     * so IS_BIND is read at that moment rather than at scan time; other message codes fall through
     * and are ignored.
     */
    Handler handler = new Handler(message -> {
        //处理消息
        switch (message.what) {
            case 1000:
                boolean isBind = SpUtils.getInstance().getBoolean(Constants.IS_BIND);
                if (isBind) {
                    Intent intent = new Intent();
                    intent.setClass(App.getAppContext(), LibraryMainActivity.class);
                    startActivity(intent);
                }
                break;
        }
        // Returning false lets the Handler also pass the message on to its own handleMessage.
        return false;

    });
    @BindView(R.id.btn_back)
    ImageView btn_back;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The content state is shown right away, because the list comes from a static array rather
        // than a request.
        loadManager.showSuccess();
        // initData runs first so that the adapter exists before the listeners are attached.
        initData();
        initListener();
    }

    private void initData() {

        MineBean mineBean = new MineBean();
        arrayList = new ArrayList<>();
        // For each image index i, the content is the label prefix followed by i + 1 and the index
        // is i as a string; for example, i = 2 gives the prefix followed by 3 and index "2".
        for (int i = 0; i < ImgDatas.mineImgs.length; i++) {
            //模拟标题栏与主页面数据存储和显示
            MineData mineData = new MineData();
            mineData.setContent("首页数据" + (i + 1));
            mineData.setImage(ImgDatas.mineImgs[i]);
            mineData.setIndex(i + "");
            arrayList.add(mineData);

        }
        mineBean.setData(arrayList);

        //设置item边距，这个方法可以不用加
        trvMine.setSpacingWithMargins(20, 20);

        mineAdapter = new MineAdapter2(this);
        mineAdapter.setDatas(arrayList);

        //添加分割线，默认样式，这个方法可以不用加
        titleDecoration = new MetroTitleItemDecoration(mineAdapter);
        trvMine.addItemDecoration(titleDecoration);

        trvMine.setAdapter(mineAdapter);

    }

    public void initListener() {

        trvMine.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                // Moves the shared focus border onto the newly selected tile.
                onMoveFocusBorder(itemView, 1.0f, 10);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                Intent intent = new Intent();
                // Positions follow the tile order from initData; any position above 6 matches no
                // case and does nothing.
                switch (position) {
                    case 0:

                        // The login state is read from SpUtils on each click, so logging in or out
                        // elsewhere takes effect without a list refresh. Case 0 opens the login
                        // screen only when the user is logged out; otherwise it shows a toast.
                        if (!SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                            intent.setClass(MineActivity.this, LoginActivity.class);
                            startActivity(intent);

                        } else {
                            ToastUtils.showToast("您已登录，无需重复登录！");
                        }
                        break;
                    case 1:
                        // Orders open without any login check, with an empty assetID and orderType
                        // "1".
                        intent.setClass(MineActivity.this, OrderActivity.class);
                        intent.putExtra("assetID", "");
                        intent.putExtra("orderType", "1");
                        startActivity(intent);
                        break;
                    case 2:
                        // Cases 2 and 3 open the same PlayRecordActivity and differ only in
                        // tabIndex: 0 here and 1 in case 3. When the user is logged out, both only
                        // show a toast.
                        boolean login = SpUtils.getInstance().getBoolean("IS_LOGIN");
                        if (login) {
                            Intent intent2 = new Intent();
                            intent2.setClass(MineActivity.this, PlayRecordActivity.class);
                            intent2.putExtra("tabIndex", 0);
                            startActivity(intent2);
                        } else {
                            ToastUtils.showToast("请您先登录！");
                        }
                        break;
                    case 3:
                        boolean clollect = SpUtils.getInstance().getBoolean("IS_LOGIN");
                        if (clollect) {
                            Intent intent3 = new Intent();
                            intent3.setClass(MineActivity.this, PlayRecordActivity.class);
                            intent3.putExtra("tabIndex", 1);
                            startActivity(intent3);
                        } else {
                            ToastUtils.showToast("请您先登录！");
                        }
                        break;
                    case 4:
                        boolean wallet = SpUtils.getInstance().getBoolean("IS_LOGIN");
                        // Unlike cases 2 and 3, a logged-out user is also sent to the login screen
                        // after the toast; the shared intent serves either target.
                        if (wallet) {
                            intent.setClass(MineActivity.this, ExchangeCenterActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("您还未登录，请您先登录！");
                            intent.setClass(MineActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;

                    case 5:
                        // Only a message is shown; the dialog's confirm callback does nothing.
                        showDialog("截图使用微信扫描上方公众号二维码，关注公众号联系工作人员。");
                        break;

                    case 6:
                        Intent intent6 = new Intent(MineActivity.this, SettingActivity.class);
                        startActivity(intent6);
                        break;
                }

            }

        });

        trvMine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The border is visible only while the list itself holds focus, so it disappears
                // when focus moves to another view.
                mFocusBorder.setVisible(hasFocus);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    private void updateApk(String s) {
        // Compares the server's version number with s by exact string equality: any difference,
        // newer or older, opens UpdataApk, and a match shows a toast with Constant.APK_VERSION. A
        // failed request (play false) or any result code other than the one checked is ignored
        // without feedback.
        OkGoHttpUtils.getAPKDetail(new onJsonCallBack() {

            @Override
            public void onCallBack(boolean play, long responseCode, String json) {
                if (play) {
                    DownBean downBean = new Gson().fromJson(json, DownBean.class);
                    if (downBean.getResultCode().equals("00000000")) {
                        String version = downBean.getData().getVersionNumber();
                        if (!version.equals(s)) {
                            Intent intent = new Intent(MineActivity.this, UpdataApk.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("已是最新版本：" + Constant.APK_VERSION + "，暂无更新");
                        }

                    }
                }
            }
        });
    }

    private void exitLogin() {
        // Rebuilds the list over the same data and clears IS_LOGIN plus three stored login keys.
        // Unlike the confirm action in showDisCountPopu, it leaves USER_ACCOUNT_ID and
        // Constant.accountId as they are.
        mineAdapter = new MineAdapter2(this);
        mineAdapter.setDatas(arrayList);

        //添加分割线，默认样式，这个方法可以不用加
        trvMine.addItemDecoration(new MetroTitleItemDecoration(mineAdapter));

        trvMine.setAdapter(mineAdapter);
        SpUtils.getInstance().put("IS_LOGIN", false);
        SpUtils.getInstance().remove("LOGIN_TOKIN");
        SpUtils.getInstance().remove("LOGIN_NICK_NICKNAME");
        SpUtils.getInstance().remove("LOGIN_PASSWORD");
    }

    protected void changeUserInfo(UserInfoResponse userInfoResponse) {

        // Installing a fresh adapter over arrayList rebinds every tile. The title decoration
        // belongs to the adapter it was built with, so the old one is removed and the new one is
        // stored in titleDecoration.
        mineAdapter = new MineAdapter2(this);
        mineAdapter.setDatas(arrayList);

        //添加分割线，默认样式，这个方法可以不用加
        trvMine.removeItemDecoration(titleDecoration);
        titleDecoration = new MetroTitleItemDecoration(mineAdapter);
        trvMine.addItemDecoration(titleDecoration);

        trvMine.setAdapter(mineAdapter);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The result code and the result message must both match before the username is stored and
        // the list rebuilt; any other response is ignored. The username is saved before
        // changeUserInfo runs.
        LiveBus.getDefault().subscribe(Constant.EVENT_KEY_GET_USER_INFO, UserInfoResponse.class)
                .observe(this, new Observer<UserInfoResponse>() {
                    @Override
                    public void onChanged(UserInfoResponse userInfoResponse) {
                        if (userInfoResponse.getResultCode().equals("00000000") && userInfoResponse.getResultMsg().equals("SUCCESS")) {
                            SpUtils.getInstance().put("LOGIN_NICK_NICKNAME", userInfoResponse.getData().getAccountDTO().getUsername());
                            changeUserInfo(userInfoResponse);
                        }

                    }
                });

    }

    protected void showDisCountPopu() {
        // Shows a focusable 900 by 680 popup with a white background for closing the account.
        // Confirm clears IS_LOGIN, the login keys, USER_ACCOUNT_ID and Constant.accountId, closes
        // the popup and reports success in a dialog. When no user is logged in, it only shows a
        // toast and leaves the popup open.
        View exitRootView = MineActivity.this.getLayoutInflater().
                inflate(R.layout.dialog_disaccount, null);
        Button exitCancel = exitRootView.findViewById(R.id.exit_cancel);
        Button exitTrue = exitRootView.findViewById(R.id.exit_true);
        exitCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read bigImagePopup only when clicked; it is assigned below, before
                // the popup is shown, so it is set by the time a click can arrive.
                bigImagePopup.dismiss();
            }
        });

        exitTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SpUtils.getInstance().getBoolean("IS_LOGIN")) {
                    SpUtils.getInstance().put("IS_LOGIN", false);
                    SpUtils.getInstance().remove("LOGIN_TOKIN");
                    SpUtils.getInstance().remove("LOGIN_NICK_NICKNAME");
                    SpUtils.getInstance().remove("LOGIN_PASSWORD");
                    SpUtils.getInstance().remove("USER_ACCOUNT_ID");
                    // Reset to empty together with the stored account id, so both the static field
                    // and the preferences lose the account.
                    Constant.accountId = "";
                    bigImagePopup.dismiss();
                    showDisAccountDialog("注销成功");

                } else {
                    ToastUtils.showToast("您还没有登录");
                }
            }
        });
        // The last argument makes the popup focusable, so key events go to its buttons while it is
        // open.
        bigImagePopup = new PopupWindow(exitRootView, 900, 680, true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        bigImagePopup.setBackgroundDrawable(colorDrawable);
        View rootView = MineActivity.this.getLayoutInflater().inflate(R.layout.fragment_mine, null);
        bigImagePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);

    }

    private void showDialog(String s) {
        // Only cancel dismisses the dialog; confirm and the dismiss callback do nothing.
        new ExitDialog(this).init(s, new ExitDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(ExitDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(ExitDialog dialog) {
            }

            @Override
            public void onDismiss() {

            }

        }, 0.3f).show();
    }

    private void showDisAccountDialog(String s) {
        // Same setup as showDialog, but init and show are separate calls on a local reference.
        ExitDialog customDialog = new ExitDialog(this);
        customDialog.init(s, new ExitDialog.DialogOnClickListener() {
            @Override
            public void cancelOnclick(ExitDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void suerOnclick(ExitDialog dialog) {
            }

            @Override
            public void onDismiss() {
            }
        }, 0.3f);
        customDialog.show();
    }

    @OnClick({R.id.btn_back, R.id.btn_more_screen})
    public void onViewClicked(View view) {
        // btn_back finishes the activity; btn_more_screen starts scanning only when the camera
        // permission is already granted.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_more_screen:
                // The check goes through PackageManager by package name. When the permission is
                // missing, a request with code 1 is made and no scan starts on this click.
                int hasPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA,
                        "com.lorreto.newfuxiyun");
                if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                    //有调用相机的权限
                    Intent intent = new Intent(MineActivity.this, CaptureActivity.class);
                    // Request code 1 is handled by case 1 in onActivityResult.
                    startActivityForResult(intent, 1);
                } else {
                    //没有调用相机的权限，需要请求权限
                    PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CAMERA, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scans that were cancelled or failed are skipped entirely; only RESULT_OK is processed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The scan text is read as a URL-style query, and each of the five required
                    // parameters comes from readValueFromUrlStrByParamName, which returns null
                    // when the parameter is absent.
                    String result = data.getStringExtra("SCAN_RESULT");
                    String gatewayIp = readValueFromUrlStrByParamName(result, "gateway");
                    String smartCard = readValueFromUrlStrByParamName(result, "smart");
                    String vcode = readValueFromUrlStrByParamName(result, "vcode");
                    String areaCode = readValueFromUrlStrByParamName(result, "area_code");
                    String orderStatus = readValueFromUrlStrByParamName(result, "order_status");
                    // If any one is missing, a toast is shown and the method returns before any
                    // Constants field is assigned, so a partial scan changes nothing.
                    if (gatewayIp == null || smartCard == null || vcode == null || areaCode == null || orderStatus == null) {
                        ToastUtils.showToast("缺少参数值");
                        return;
                    }
                    Log.e("多屏绑定", "areaCode: " + areaCode);
                    Constants.BIND_MORESCREEN_GATEWAY = gatewayIp;
                    Constants.BIND_MORESCREEN_SMART = smartCard;
                    Constants.SmartCard = smartCard;
                    // The smart-card value goes into three fields: the bind field, SmartCard and
                    // accountId.
                    Constants.accountId = smartCard;
                    Constants.BIND_MORESCREEN_VCODE = vcode;
                    Constants.BIND_MORESCREEN_AREA_CODE = areaCode;
                    Constants.ORDER_STATUS = orderStatus;
                    // Only three area codes choose endpoints and product codes. For any other area
                    // code, only the fields above are set and the endpoint fields keep their
                    // previous values.
                    if (areaCode.equals("0851")) {
                        //贵阳
                        String extra_info = readValueFromUrlStrByParamName(result, "extra_info");
                        String nns_mac_id = readValueFromUrlStrByParamName(result, "nns_mac_id");
                        Constants.SystemVersion = extra_info;
                        Constants.SystemMAC = nns_mac_id;
                        Constants.BASE_MORESCREEN_URL = "http://10.68.57.21:51317/proxy/socketio/";
                        Constants.prodCode = "dstsgTV";
                        Constants.termiCode = "dstsgTV.ott";
                        Constants.areaSource = areaCode;
                        Constants.BIND_MORESCREEN_AREA_CODE = areaCode;
                        Constants.API_BASE_HTTP_URL = "http://10.68.57.21:51317/";
                        Constants.API_COLLECT_OR_HIS_URL = "http://10.68.57.21:51317/kit/";
                        Constants.API_CHAO_URL = "http://10.68.57.21:51317";
                    } else if (areaCode.equals("0931")) {
                        //兰州
                        Constants.BASE_MORESCREEN_URL = "http://10.117.223.5:10044/phone/socketio/";
                        Constants.prodCode = "dstsgTV";
                        Constants.termiCode = "dstsgTV.tv";
                        Constants.areaSource = areaCode;
                        Constants.BIND_MORESCREEN_AREA_CODE = areaCode;
                        Constants.API_BASE_HTTP_URL = "http://10.117.223.5/";
                        Constants.API_COLLECT_OR_HIS_URL = "http://10.117.223.5:51317/pub-csm/";
                        Constants.API_CHAO_URL = "http://10.117.223.5";
                    } else if (areaCode.equals("022")) {
                        //天津
                        Constants.BASE_MORESCREEN_URL = "http://203.0.113.10:51317/proxy/socketio/";
                        Constants.prodCode = "dstsgTV";
                        Constants.termiCode = "dstsgTV.ott";
                        Constants.areaSource = areaCode;
                        Constants.BIND_MORESCREEN_AREA_CODE = areaCode;
                        Constants.API_BASE_HTTP_URL = "http://203.0.113.10:51317/";
                        Constants.API_COLLECT_OR_HIS_URL = "http://203.0.113.10:51317/kit/";
                        Constants.API_CHAO_URL = "http://203.0.113.10:51317";
                    }
                    // The bind starts first. Message 1000 then makes the handler check IS_BIND one
                    // second later and open LibraryMainActivity only if it is set.
                    MorescreenFun.bindMorescreen(gatewayIp, smartCard, vcode);
                    handler.sendEmptyMessageDelayed(1000, 1000);
                    break;
                default:
                    // Any result for another request code shows a parse-error toast.
                    ToastUtils.showToast("解析异常");
                    break;
            }
        }
    }

    /**
     * 从一个url格式的字符串中根据参数名称，获取其参数值
     *
     * @param urlStr
     * @param paramName
     * @return
     */
    public static String readValueFromUrlStrByParamName(String urlStr, String paramName) {
        // Null or empty input returns null without parsing.
        if (urlStr == null || urlStr.length() <= 0) {
            return null;
        }

        // Everything up to and including the first '?' is dropped; a string with no '?' is treated
        // as the query itself.
        int wENIndex = urlStr.indexOf("?");

        if (wENIndex >= 0)
            urlStr = urlStr.substring(wENIndex + 1);
        // For "a?gateway=g1&smart=s1" and the name "smart", the query "gateway=g1&smart=s1" splits
        // into two items; "smart=" sits at index 0 of the second, so "s1" is returned.
        String[] args = urlStr.split("&");
        // Appending '=' makes the name match exactly: an item "smartx=1" does not start with
        // "smart=", so it does not match "smart".
        paramName += "=";
        for (String item : args) {
            if (item.indexOf(paramName) == 0) {
                // The first matching item wins. The value keeps any later '=' characters and is
                // not URL-decoded, and a name followed by nothing returns an empty string rather
                // than null.
                return item.substring(paramName.length());
            }
        }

        // Reached when no item starts with the name followed by '='.
        return null;
    }
}
