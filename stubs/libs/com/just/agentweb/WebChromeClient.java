// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient (not served by any registry): the platform
// WebChromeClient under AgentWeb's name, which the app subclasses for a plain WebView.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
