// Plain stand-in for iFlytek MSC's com.iflytek.cloud.InitListener (vendor speech SDK, not served by any
// registry): told when a speech engine has started, with its result code. No speech engine runs here.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
