// Stand-in for ZXing-lite 1.x's com.king.zxing.OnCaptureCallback (not served by any registry): told the text
// of a scanned code; true means the callee dealt with it, false lets CaptureHelper hand it back to the caller.
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
