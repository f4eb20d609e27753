// Plain device stand-in for ZXing-lite 1.x's com.king.zxing.CaptureHelper (not served by any registry): the
// scanner behind a capture screen. There is no camera here: what the camera would see is given by the run as
// the Java system property "standin.qr" (the text of the QR code in front of it). Once the screen is resumed
// the helper "scans" that text once: it goes to the OnCaptureCallback, and unless the callback returns true,
// the screen finishes with RESULT_OK and the text under the extra "SCAN_RESULT". Without the property nothing
// is ever scanned, as with a camera facing no code.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.camera.CameraManager;

public class CaptureHelper {
    /** The system property that stands for what the camera sees. */
    public static final String QR_PROPERTY = "standin.qr";
    public static final String KEY_RESULT = "SCAN_RESULT";

    private final Activity activity;
    private final CameraManager cameraManager = new CameraManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            String text = System.getProperty(QR_PROPERTY);
            if (text == null || text.isEmpty() || scanned) {
                return;
            }
            scanned = true;
            if (callback != null && callback.onResultCallback(text)) {
                return;
            }
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_RESULT, text));
            activity.finish();
        }
    };
    private OnCaptureCallback callback;
    private boolean scanned;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        this.activity = activity;
    }

    public void setOnCaptureCallback(OnCaptureCallback callback) {
        this.callback = callback;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void onCreate() {
        scanned = false;
    }

    public void onResume() {
        handler.post(scan);
    }

    public void onPause() {
        handler.removeCallbacks(scan);
    }

    public void onDestroy() {
        handler.removeCallbacks(scan);
    }

    /** Pinch zoom would drive the camera; there is none, so touches are not used. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
