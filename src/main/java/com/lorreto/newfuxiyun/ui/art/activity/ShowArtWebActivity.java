/*
 * Shows a panorama page in a WebView, loading the URL passed as "arts_pic_url", and overlays a
 * percentage text until loading reaches 100. WebChromeClient progress callbacks post message 1
 * with the progress in arg1, and the handler shows or hides the overlay. The back button just
 * finishes the activity.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.just.agentweb.WebChromeClient;

/**
 * 展示非遗全景界面
 */
public class ShowArtWebActivity extends AppCompatActivity {
    private ImageView btn_back;
    private WebView webView;
    private String quanJingUrl;

    private RelativeLayout loading_rl;
    private ProgressBar pb_progressBar1;
    private TextView tips_text;
    /**
     * Message 1 carries progress 0–100 in arg1: below 100 the overlay shows "已加载" plus the
     * percent, for example "已加载45%", and 100 hides it.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int progress = msg.arg1;
                    if (progress < 100) {
                        loading_rl.setVisibility(View.VISIBLE);
                        tips_text.setText("已加载" + progress + "%");
                    } else {
                        loading_rl.setVisibility(View.GONE);
                    }
                    break;

            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web2);
        quanJingUrl = getIntent().getStringExtra("arts_pic_url");
        btn_back = findViewById(R.id.btn_back);

        loading_rl = findViewById(R.id.loading_rl);
        pb_progressBar1 = findViewById(R.id.pb_progressBar1);
        tips_text = findViewById(R.id.tips_text);
        webView = findViewById(R.id.webview);

        Log.e("quanJingUrl", "onCreate:quanJingUrl " + quanJingUrl);
        // Renders the web view through a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport with overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);


        webView.loadUrl(quanJingUrl);
        WebSettings settings = webView.getSettings();

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = newProgress;
                handler.sendMessage(msg);
                // Focus is requested on every progress update, keeping key input on the web view
                // while the page loads.
                webView.requestFocus();

            }

        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
