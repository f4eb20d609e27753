// Plain stand-in for Baidu's face SDK com.baidu.idl.facelive.api.FaceLiveManager (vendor SDK, not served by
// any registry): holds the liveness settings for the next check (see FaceServiceManager: none runs here).
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

public class FaceLiveManager {
    private static final FaceLiveManager INSTANCE = new FaceLiveManager();
    private FaceLiveConfig faceConfig;

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void setFaceConfig(FaceLiveConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
