// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (not served by any registry): the platform
// WebViewClient under AgentWeb's name, which the app subclasses for a plain WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
