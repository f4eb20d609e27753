// Plain stand-in for Baidu's face SDK com.baidu.idl.face.api.manager.FaceServiceManager (vendor SDK with a
// camera liveness check and a licence, not served by any registry). There is no camera and no licence here:
// init() always answers that the licence can't be activated, and startFaceVerify() answers, as the SDK does
// when it can't open a camera, with an error code and a "resultMsg" and no check run. Nothing is ever
// reported as verified.
package com.baidu.idl.face.api.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class FaceServiceManager {
    public static final int ERROR_LICENSE = 11;
    public static final int ERROR_NO_CAMERA = 12;

    private static final FaceServiceManager INSTANCE = new FaceServiceManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FaceServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String licenseId, String licenseFileName, String keyFileName,
                     final FaceInitCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCallback(ERROR_LICENSE, "授权激活失败：本机没有人脸识别授权");
                }
            }
        });
    }

    public void startFaceVerify(Context context, Map<String, Object> params, final FaceServiceCallbck callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    Map<String, Object> result = new HashMap<>();
                    result.put("resultMsg", "无法打开摄像头，不能进行人脸核验");
                    callback.onCallback(ERROR_NO_CAMERA, result);
                }
            }
        });
    }
}
