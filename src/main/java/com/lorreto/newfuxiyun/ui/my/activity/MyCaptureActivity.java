/*
 * Hosts a QR scanning screen built on zxing-lite's CaptureHelper. onCreate sets up a toolbar whose
 * back arrow calls onBackPressed, then initUI looks up the preview surface, the viewfinder overlay
 * and an optional torch view by the ids that the overridable getters return. It hands these views
 * to a new CaptureHelper and starts it. From then on, every lifecycle event and touch is forwarded
 * to that helper, so mCaptureHelper must be created in onCreate before any of those forwards run.
 * Decoded text arrives in onResultCallback.
 */
package com.lorreto.newfuxiyun.ui.my.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorreto.newfuxiyun.R;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.CameraManager;

import java.util.Objects;

/**
 * 基于 zxing-lite 的二维码扫描界面
 */
public class MyCaptureActivity  extends AppCompatActivity implements OnCaptureCallback {
    public static final String KEY_RESULT = "SCAN_RESULT";//返回结果
    private SurfaceView surfaceView;//相机预览显示
    private ViewfinderView viewfinderView;//用于遮盖在相机预览界面上 实现对扫描框以外的区域进行遮盖 实现类似微信二维码的扫描效果
    private View ivTorch;//手电筒开关
    private CaptureHelper mCaptureHelper;//CaptureHelper 是对ZXing核心代码的扩展

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_capture);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no support action bar exists, and one only exists after
        // setSupportActionBar has installed the toolbar on the line above.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_arrow_left_white);

        ActionBar actionBar1 = getSupportActionBar();
        Objects.requireNonNull(actionBar1).setDisplayHomeAsUpEnabled(true);
        // The toolbar's navigation icon goes through onBackPressed, so a tap on it behaves the
        // same as the system back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        initUI();
    }

    public void initUI() {
        surfaceView = findViewById(getSurfaceViewId());
        viewfinderView = findViewById(getViewfinderViewId());

        //手电筒
        int ivTorchId = getIvTorchId();
        // A getter that returns 0 means no torch view: ivTorch stays null and is passed to
        // CaptureHelper as null.
        if (ivTorchId != 0) {
            ivTorch = findViewById(ivTorchId);
            ivTorch.setVisibility(View.INVISIBLE);
        }

        //CaptureHelper 是对ZXing核心代码的扩展,可以基于CaptureHelper的方法进行扩展使用
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        // The callback is registered before the helper's onCreate, so results from the started
        // helper can reach this activity.
        mCaptureHelper.setOnCaptureCallback(this);

        /*
         * 初始化生命周期
         */
        mCaptureHelper.onCreate();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 获取CaptureHelper，CaptureHelper 是对ZXing核心代码的扩展
     */
    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    /**
     * 获取CameraManager 用于相机的开启或关闭以及对拍照或视频参数的设置。建议通过CaptureHelper进行配置
     *
     * @deprecated
     */
    @Deprecated
    public CameraManager getCameraManager() {
        return mCaptureHelper.getCameraManager();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the helper first and then the default Activity handling, whose return
        // value is the one reported.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper's calls follow super in each lifecycle method, so the camera work follows the
        // activity's own resume, pause and destroy.
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    /**
     * 获取手电筒Id
     */
    public int getIvTorchId() {
        // Subclasses can override these id getters to reuse the screen with another layout;
        // returning 0 here skips the torch lookup.
        return R.id.ivTorch;
    }

    /**
     * 获取 surfaceViewId, 相机预览显示的View 的Id.
     */
    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    /**
     * 获取 viewfinderViewId,用于遮盖在相机预览界面上 实现对扫描框以外的区域进行遮盖 实现类似微信二维码的扫描效果
     */
    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    /**
     * 结果回调
     */
    @Override
    public boolean onResultCallback(String result) {
        // Returning false does not claim the result here and leaves its handling to CaptureHelper.
        return false;
    }

}
