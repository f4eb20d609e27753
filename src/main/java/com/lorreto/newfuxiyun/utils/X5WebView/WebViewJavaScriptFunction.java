/*
 * Single-method callback that receives a String tag from its caller.
 */
package com.lorreto.newfuxiyun.utils.X5WebView;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
