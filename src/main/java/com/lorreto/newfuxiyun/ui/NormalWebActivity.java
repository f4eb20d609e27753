/*
 * Shows the page named by the "URL" intent extra in a WebView with JavaScript and DOM storage
 * enabled. Links are kept inside the same WebView, and the rl_1 view is hidden once a page
 * finishes loading.
 */
package com.lorreto.newfuxiyun.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;

public class NormalWebActivity extends AppCompatActivity {
    private WebView webview;
    WebSettings settings;
    private String url;
    private View rl_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_web);
        webview = findViewById(R.id.webview);
        rl_1 = findViewById(R.id.rl_1);

        settings = webview.getSettings();
        url = getIntent().getStringExtra("URL");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);//启动存储
        settings.setBuiltInZoomControls(false);//是否放大缩小
        settings.setSupportZoom(false);
        // This cache mode is replaced by LOAD_NO_CACHE further down, so pages load from the
        // network, not the cache.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        settings.setUseWideViewPort(true);


        settings.setLoadWithOverviewMode(true);
        //H5 访问本地存储的时候需要设置如下属性
        settings.setDatabaseEnabled(true);
        // File access itself is allowed, but scripts in file URLs may not reach other file or
        // universal origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);


        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 设置 缓存模式
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("TTTA", "onPageFinished:" + url);
                // Nothing shows rl_1 again, so it stays hidden for every later navigation after
                // the first finished page.
                rl_1.setVisibility(View.GONE);
            }

            // Both overloads load the link in this WebView and return true, which stops the
            // platform from handing the URL to another app. The string variant serves older
            // platform versions and the request variant newer ones.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView中跳转新页面
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        webview.loadUrl(url);
    }
}
