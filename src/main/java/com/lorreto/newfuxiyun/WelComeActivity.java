/*
 * Splash screen that shows a server-provided cover image, counts its display time down on a skip
 * label, then opens MainActivity. Navigation happens in one of three ways: a delayed message 1 on
 * the shared handler, a direct jump on transport failure, or an immediate jump when the label is
 * tapped. A tap removes the pending message and sets isLogin, so a message that is already being
 * handled does not start MainActivity a second time. It also caches the app version name, reports
 * a start event when the "XIEYI_OK" preference is true, and posts start data whose result is
 * ignored.
 */
package com.lorreto.newfuxiyun;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.base.OpenBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.ui.MainActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;

public class WelComeActivity extends AppCompatActivity {
    private ImageView iv_cover;
    private TextView thumb_tv;
    private CountDownTimer mCountDownTimer;
    /**
     * Set by the skip tap; the handler checks it before starting MainActivity.
     */
    private boolean isLogin;
    public static final String START = "START";


    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Message 1 means the cover time is over, or the cover could not be shown; navigate
            // unless the user already skipped.
            switch (message.what) {
                case 1:
                   if(!isLogin){
                       startActivity(new Intent(WelComeActivity.this, MainActivity.class));
                       finish();
                   }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        iv_cover = findViewById(R.id.welComeBg);
        thumb_tv = findViewById(R.id.thumb_tv);
        addForward();
        thumb_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the delayed message, together with isLogin, keeps MainActivity from
                // being started twice.
                handler.removeMessages(1);
                isLogin=true;
                startActivity(new Intent(WelComeActivity.this, MainActivity.class));
                finish();
            }
        });

        //获取appVERSION
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // The version name is stored under "APK_CURRENT_VERSION" in SpUtils for other screens
            // to read.
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            String appVersionName = packageInfo.versionName;
            SpUtils.getInstance().put("APK_CURRENT_VERSION", appVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so a failed lookup crashes the
            // activity.
            throw new RuntimeException(e);
        }

        //普通启动量上传
        if(SpUtils.getInstance().getBoolean("XIEYI_OK")) {
            addStart();
        }
        //上传启动数据
        HttpUtils.saveWelconmeData("http://api.service.example:51317/" +
                "datastore2/data-start-volume/v1/insertDataStart", new onJsonBack() {
            @Override
            public void onBack(boolean success, String result) {

            }
        });
    }

    //获取开屏广告
    private void addForward() {
        HttpUtils.getRequestData4get("commodity/commodity/screenPage", new onJsonBack() {
            @Override
            public void onBack(boolean success, String result) {
                Log.i("TTTA", "开屏页面：" + result);
                // Any exception in parsing or image loading falls back to message 1, so the splash
                // still moves on.
                try {
                    if (success) {
                        OpenBean openBean = new Gson().fromJson(result, OpenBean.class);
                        // On the success code, the cover is shown and held for data.time seconds;
                        // any other code navigates at once through the handler.
                        if (openBean.getResultCode().equals("00000000")) {
                            Glide.with(getApplicationContext()).load(openBean.getData().getCover()).into(iv_cover);
                            int time = openBean.getData().getTime();
                            changeBtnTimer(time);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }else{
                        // A transport failure navigates directly, without the isLogin check.
                        startActivity(new Intent(WelComeActivity.this, MainActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
        });

    }

    //添加普通启动量
    private void addStart() {
        HttpUtils.opusInfoInsert(START, new onJsonBack() {
            @Override
            public void onBack(boolean success, String result) {
                if(success){
                    Log.i("启动量","启动量："+"$Json"+result);
                    NormalBean cncBean = new Gson().fromJson(result, NormalBean.class);
                    cncBean.getResultCode().equals("00000000");
                }
            }
        });

    }

    private void changeBtnTimer(int time) {
        // Navigation is driven by this delayed message, not by the timer; e.g. time 3 sends
        // message 1 after 3,000 ms while the label counts down once per second.
        handler.sendEmptyMessageDelayed(1, time * 1000);
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) millisUntilFinished / 1000;
                thumb_tv.setText(second + "S后跳过");
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 1 keeps navigation from firing after the activity is destroyed.
        handler.removeMessages(1);
        releaseCountDownTimer();

    }

}
