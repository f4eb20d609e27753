/*
 * Full-screen activity that opens the URL passed in the "arts_pic_url" extra in a plain WebView
 * with zoom and JavaScript on. Page load progress travels from the chrome client to the handler as
 * message 1. The handler shows a percentage overlay until loading reaches 100, then hides it.
 * Links clicked inside the page load in the same WebView, and the back button finishes the
 * activity.
 */
package com.lorreto.newfuxiyun.ui.column;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class ShowArtWebActivity extends AppCompatActivity {

    private WebView webView;

    private String quanJingUrl;
    private ProgressBar pb_progressBar1;
    private RelativeLayout loading_rl;
    private TextView tips_text;
    private ImageView btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web2);
        // May be null if the extra was not put in the Intent; the value is only logged and loaded.
        quanJingUrl=getIntent().getStringExtra("arts_pic_url");
        btn_back= findViewById(R.id.btn_back);
        loading_rl= findViewById(R.id.loading_rl);
        pb_progressBar1= findViewById(R.id.pb_progressBar1);
        tips_text= findViewById(R.id.tips_text);
        webView= findViewById(R.id.webview);
        Log.e("quanJingUrl", "onCreate:quanJingUrl " + quanJingUrl);
        //加速硬件
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //开启缩放功能
        webView.getSettings().setSupportZoom(true);
        //开启缩放按钮
        webView.getSettings().setBuiltInZoomControls(true);
        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //单列布局
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕大小
        webView.getSettings().setLoadWithOverviewMode(true);

        // The settings above are applied before this call so the first load already uses them; the
        // clients below are attached right after it.
        webView.loadUrl(quanJingUrl);
        WebSettings localWebSettings=  webView.getSettings();

        //复写WebViewClient类
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当点击网页中的资源会调用到这里,比如在当前网页点击其他网页链接
                Log.e("quanJingUrl","url "+url);
                // Returning false lets this WebView load the clicked link itself instead of
                // passing it to another app.
                return false;
            }
        });
        //进度条
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress (0 to 100) goes to the handler as what=1 with the value in arg1, where
                // the overlay is updated.
                Message message = new Message();
                message.what = 1;
                message.arg1 = newProgress;
                handler.sendMessage(message);
                webView.requestFocus();
            }
        });
        //返回
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Created when the activity object is built, so it uses that thread's Looper; only message 1
     * is handled.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(message -> {
        switch (message.what) {
            case 1:
                int progress = message.arg1;
                // For example, progress 42 keeps the overlay visible with the text 已加载42%, and 100
                // hides it.
                if (progress < 100) {
                    loading_rl.setVisibility(View.VISIBLE);
                    tips_text.setText("已加载"+progress+"%");
                } else {
                    loading_rl.setVisibility(View.GONE);
                }
                break;

        }
        // Returning false lets the Handler's own handleMessage run afterwards as well.
        return false;
    });

}
