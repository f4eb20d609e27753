// Plain stand-in for Baidu's face SDK com.baidu.idl.face.api.manager.FaceInitCallback (vendor SDK, not served
// by any registry): told how the SDK's start (licence activation) went; 0 means ready.
package com.baidu.idl.face.api.manager;

public interface FaceInitCallback {
    void onCallback(int resultCode, String resultMessage);
}
