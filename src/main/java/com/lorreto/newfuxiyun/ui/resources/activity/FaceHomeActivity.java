/*
 * Shows the face-authentication screen: a loading animation plays while the face SDK is set up
 * with a license ID and two license file names, camera access is checked, and a verify token is
 * fetched over HTTP. A successful token response stores the verify and access tokens in shared
 * Constants fields and swaps the loading view for the fragment container. When the "url" extra is
 * a non-empty string, the token request is skipped and the container is shown at once. The input
 * fragment is added to that container only on a fresh start and found again after recreation, so
 * it is never added twice.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.idl.face.api.manager.ConsoleConfigManager;
import com.baidu.idl.face.api.manager.FaceInitCallback;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.face.api.model.ConsoleConfig;
import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.resources.activity.face.BDTokenData;
import com.lorreto.newfuxiyun.ui.resources.activity.face.InputEditFragment;
import com.lorreto.newfuxiyun.utils.Constants;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸识别
 *
 */
public class FaceHomeActivity extends AppCompatActivity {
    private LinearLayout layout_header_back;
    private TextView tv_header_title;
    /**
     * Holds the fragment placed in fl_root; after a configuration change it is recovered by
     * container ID, not rebuilt.
     */
    private InputEditFragment editFragment;
    /**
     * Read from the config manager in onCreate and kept here; nothing else in this class reads it.
     */
    private ConsoleConfig consoleConfig;

    private FrameLayout fl_root;
    private RelativeLayout face_ll_progress;
    private ImageView loading_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_home);
        tv_header_title = findViewById(R.id.header_title);
        layout_header_back = (LinearLayout) findViewById(R.id.head_ll_back);
        fl_root = findViewById(R.id.fl_root);
        face_ll_progress = findViewById(R.id.face_ll_progress);
        loading_img = findViewById(R.id.iv);

        // The content stays hidden and the animated loading image stays visible until a token
        // arrives or the URL path shows the content directly.
        fl_root.setVisibility(View.GONE);
        face_ll_progress.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.progress_gif).into(loading_img);

        tv_header_title.setText("认证");
        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The console config is read before SDK init, so it reflects what was stored before this
        // screen opened.
        consoleConfig = ConsoleConfigManager.getInstance(getApplicationContext()).getConfig();
        // The init callback only logs the result code and message; the screen goes on to request
        // permissions and the token whatever the init outcome is.
        FaceServiceManager.getInstance().init(this, "YOUR_FACE_LICENSE_ID-face-android", "idl-license.face-android", "idl-key.face-android", new FaceInitCallback() {
            @Override
            public void onCallback(int resultCode, String resultMessage) {
                Log.i("TTTA","resultCode:"+resultCode+",resultMsg:"+resultMessage);
                // 初始化完成及完成激活。也可以根据consoleConfig信息，已开通的功能。
            }
        });

        /**
         * 要求必须权限 ，如果没开启拍照权限，就显示开启拍照弹窗。
         */
        PermissionUtils.getInstance().hasPermission(FaceHomeActivity.this, new String[]{Manifest.permission.CAMERA}
                , 1002, getResources().getString(R.string.face_permission_tips), new PermissionUtils.PermissionDone() {
            @Override
            public void HasPermission() {
                // Runs once camera access is available and calls this class's helper, which also
                // asks for the microphone, using request code 99.
                requestPermissions(99);
            }

            @Override
            public void cancle() {

            }
        });

        // Three cases: a non-empty extra shows the content without a token request, an empty extra
        // fetches the token, and a missing extra does the same fetch below.
        if(getIntent().getStringExtra("url")!=null){
            String jsonStr = getIntent().getStringExtra("url");
            if(!jsonStr.isEmpty()) {
                Log.i("BaseFragment", "扫码识别登录PC端：");
                fl_root.setVisibility(View.VISIBLE);
                face_ll_progress.setVisibility(View.GONE);
            }else{
                HttpUtils.getRequestData4getAndNoToast("account/baidu-face/verify-token", new onJsonBack() {
                    @Override
                    public void onBack(boolean success, String json) {
                        Log.i("BaseFragment", "获取百度的token");
                        try {
                            // A parse failure or a null field is caught, printed and reported to
                            // the user; the loading view is then hidden. Nothing retries.
                            BDTokenData baiduTokenData = new Gson().fromJson(json, BDTokenData.class);
                            // Any result code other than the success value leaves the loading view
                            // on screen with no message, since only the catch block hides it.
                            if (baiduTokenData.getResultCode().equals("00000000")) {
                                // These static fields are how the token reaches the rest of the
                                // app.
                                Constants.verify_token = baiduTokenData.getData().getVerifyToken();
                                Constants.access_token = baiduTokenData.getData().getAccessToken();

                                fl_root.setVisibility(View.VISIBLE);
                                face_ll_progress.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            face_ll_progress.setVisibility(View.GONE);
                            ToastUtil.INSTANCE.showToast("获取认证信息失败");
                        }
                    }
                });
            }
        }else{
            // Same request and handling as the empty-URL branch above.
            HttpUtils.getRequestData4getAndNoToast("account/baidu-face/verify-token", new onJsonBack() {
                @Override
                public void onBack(boolean success, String json) {
                    Log.i("BaseFragment", "获取百度的token");
                    try {
                        BDTokenData baiduTokenData = new Gson().fromJson(json, BDTokenData.class);
                        if (baiduTokenData.getResultCode().equals("00000000")) {
                            Constants.verify_token = baiduTokenData.getData().getVerifyToken();
                            Constants.access_token = baiduTokenData.getData().getAccessToken();

                            fl_root.setVisibility(View.VISIBLE);
                            face_ll_progress.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        face_ll_progress.setVisibility(View.GONE);
                        ToastUtil.INSTANCE.showToast("获取认证信息失败");
                    }
                }
            });
        }

        // A null bundle means a fresh start; after recreation the fragment manager has already
        // restored the fragment in fl_root.
        if (savedInstanceState == null) {
            editFragment = new InputEditFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_root, editFragment).commit();
        } else {
            editFragment = (InputEditFragment) getSupportFragmentManager().findFragmentById(R.id.fl_root);
        }
    }


    /**
     * 执行申请权限。
     *
     * @param requestCode 请求码。
     */
    public void requestPermissions(int requestCode) {
        // Asks only for the camera and microphone permissions not yet granted, so a user who
        // granted both sees no dialog.
        try {
            // checkSelfPermission and the array form of requestPermissions exist on Activity only
            // from API 23; below that, permissions are granted at install and nothing is asked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                }

                // Example: camera granted and microphone denied gives a one-element array holding
                // RECORD_AUDIO, passed with the caller's request code.
                if (permissions.size() >= 1) {
                    String[] array = new String[permissions.size()];
                    for (int i = 0; i < array.length; i++) {
                        array[i] = permissions.get(i);
                    }
                    requestPermissions(array, requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
