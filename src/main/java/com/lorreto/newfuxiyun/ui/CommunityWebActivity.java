/*
 * Shows a web page, given by the URL and title intent extras, in an X5WebView. For the merchant
 * cooperation agreement it also shows a confirm button that stays disabled until the user scrolls
 * near the end of the page. Tapping the button asks the server for the logged-in user's
 * verification status. On success it records that the agreement was accepted, then opens either
 * the store info screen or the verification screen and closes.
 */
package com.lorreto.newfuxiyun.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.RenZhengBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.resources.activity.AuthenticationActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.ui.store.StoreInfoActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.X5WebView.X5WebView;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CommunityWebActivity extends AppCompatActivity {
    private LinearLayout layout_header_back;
    private TextView tv_header_title;
    private TextView tv_sure_http;
    private LinearLayout tv_sure_btn;
    private X5WebView healthWeb;
    WebSettings settings;
    String URL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_web);
        layout_header_back = findViewById(R.id.layout_header_back);
        tv_header_title = findViewById(R.id.tv_header_title);
        tv_sure_http = findViewById(R.id.tv_sure_http);
        tv_sure_btn = findViewById(R.id.tv_sure_btn);
        healthWeb = findViewById(R.id.healthWeb);
        // Settings are configured before loadUrl below, so the first page loads with JavaScript
        // and DOM storage enabled.
        settings = healthWeb.getSettings();
        settings.setJavaScriptEnabled(true);//启用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//js新窗口
        settings.setDomStorageEnabled(true);//打开本地缓存
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        //隐藏放大缩小按钮
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode ( true );
        //缩放至屏幕的大小
        settings.setDatabaseEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // URL方式读取文件
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 将后者布局算法设置为单列的形式，会将所有内容限制在WebView显示的范围中，故内容不会再发生横向溢出。
        settings.setDefaultFontSize(30); // 设置默认的字体大小
        // This later call replaces the LOAD_CACHE_ELSE_NETWORK mode set above, so the page is
        // loaded from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        URL= getIntent().getStringExtra("URL");
        Log.e("隐私协议","URL: "+URL);

        // 滚动到页面底部后才启用确认按钮
        healthWeb.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getContentHeight()是指整个页面的高度
                if (healthWeb.getContentHeight() * healthWeb.getScale() - (healthWeb.getHeight() + healthWeb.getScrollY()) < 10) {
                    tv_sure_http.setBackgroundResource(R.drawable.bg_shop_sure);
                    tv_sure_http.setTextColor(getResources().getColor(R.color.white));
                    tv_sure_btn.setClickable(true);
                    tv_sure_btn.setEnabled(true);
                }
            }
        });
        healthWeb.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, including pages reached by navigating inside the
                // view, and enlarges the text to 250%.
                view.evaluateJavascript("javascript:document.body.style.webkitTextSizeAdjust='250%';",null);
            }

        });

        healthWeb.loadUrl(URL);
        tv_header_title.setText(getIntent().getStringExtra("title"));

        // Only the merchant cooperation agreement shows the confirm button, which starts grey and
        // disabled until the scroll listener unlocks it, and every other title hides it. The null
        // check covers an intent with no title.
        if (getIntent().getStringExtra("title")!=null&&getIntent().getStringExtra("title").equals("商户入驻合作协议")){
            tv_sure_btn.setVisibility(View.VISIBLE);
            tv_sure_http.setBackgroundResource(R.drawable.bg_text_gray_2_r20);
            tv_sure_http.setTextColor(getResources().getColor(R.color.txt_gray));
            tv_sure_btn.setClickable(false);
            tv_sure_btn.setEnabled(false);
        }else{
            tv_sure_btn.setVisibility(View.GONE);
        }

        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRenZhengStatus();
            }
        });
    }

    /**
     * Sends the phone number saved at login as the username, or an empty string if none was saved.
     */
    private void getRenZhengStatus(){
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""));
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // handlers below can update views and start activities.
        Api.INSTANCE.getApiService().getRenZhengStatus(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(paramMap))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RenZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RenZhengBean resultBean) {
                        // Only result code 00000000 counts as success, and any other code shows a
                        // prompt to check verification and leaves this screen open.
                        if (resultBean.getResultCode().equals("00000000")){
                            SpUtils.getInstance().put("AGREE_HEZUO_HTTP", true);
                        // An open info status of 1 leads to the store info screen, and any other
                        // value leads to the verification screen.
                        if (resultBean.getData().getOpenInfoStatus()==1){
                            startActivity(new Intent(CommunityWebActivity.this,StoreInfoActivity.class));
                        }else{
                            startActivity(new Intent(CommunityWebActivity.this, AuthenticationActivity.class));
                        }
                            // Because this screen closes here, pressing back on the next screen
                            // skips the agreement.
                            finish();
                        }else {
                            ToastUtils.showCustomToast(CommunityWebActivity.this,"请检查是否已认证");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures end up here, and the acceptance flag is
                        // left unchanged.
                        Log.e("隐私协议", "getRenZhengStatus onError", e);
                        ToastUtils.showCustomToast(CommunityWebActivity.this,"网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
