/*
 * Shows a text introduction for an art-gallery work or a collection item. initViews picks the
 * header title from the "source" extra and stores the "culturalStory" URL, then getIntroText
 * fetches that page with Jsoup on a background thread. The page's body text returns to the main
 * thread through handler as a message with what 2, where it is indented and placed in
 * cultural_story. A failed fetch instead shows an error string via runOnUiThread. The worker
 * thread reads culturalStory, so initViews must set that field before it calls getIntroText.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class CulturalStoryActivity extends BaseActivity {

    @BindView(R.id.webview_ll)
    RelativeLayout webview_ll;
    @BindView(R.id.cultural_story)
    TextView cultural_story;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * URL of the HTML page whose body text becomes the introduction; it comes from the launching
     * intent and is also the page showWebview loads.
     */
    String culturalStory;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cultural_story;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();

        // The intent must carry extras with a "source" string, or the equals call throws a
        // NullPointerException. Only the exact label "美术馆" (art gallery) gives the
        // work-introduction title; any other value, including a different spelling, gives the
        // collection-item title.
        Bundle bundle=getIntent().getExtras();
        if (bundle.getString("source").equals("美术馆")){
            tv_title.setText("作品介绍");
        }else {
            tv_title.setText("藏品介绍");
        }
        culturalStory =bundle.getString("culturalStory");

        getIntroText();
    }


    /**
     * Built on the activity's main thread, so the worker thread's UI updates go through it.
     * Message what 2 carries the fetched text under "intro", and what 1 swaps the container
     * background. Returning false also lets the Handler's own empty handleMessage run.
     */
    Handler handler=new Handler((msg)->{
        switch (msg.what){
            case 1:
                webview_ll.setBackgroundResource(R.mipmap.red_gene_bg);
                break;
            case 2:
                String intro=  msg.getData().getString("intro");
                // Two tab characters act as a first-line indent, so "Bronze vessel" displays as
                // "\t\tBronze vessel".
                cultural_story.setText("\t\t"+intro);

                break;
            default:
                break;
        }
       return false;
    });

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
            if (view.getId() == R.id.btn_back) {
                onBackPressed();
            }
    }

    private void getIntroText(){
        // Jsoup's get does blocking network I/O, so it runs here; this thread touches views only
        // through handler or runOnUiThread.
        new Thread(()->{
            try {
                Document doc=Jsoup.connect(culturalStory).get();
                // text() joins all text under body with whitespace normalised and markup dropped.
                // On an empty result the method returns early, so the view keeps what it already
                // showed.
                String intro=  doc.getElementsByTag("body").text();
                if (TextUtils.isEmpty(intro)){
                    return;
                }
                // obtainMessage returns a pooled Message whose target is already handler.
                Message msg=handler.obtainMessage();
                Bundle bundle=new Bundle();
                bundle.putString("intro",intro);
                msg.setData(bundle);
                msg.what=2;
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> cultural_story.setText("加载失败，请稍后重试"));
            }
        }).start();
    }

    /**
     * Builds a WebView at runtime, makes it fill webview_ll, loads culturalStory as a page, and
     * sets a drawable behind it. The transparent WebView background lets that drawable show
     * through.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showWebview() {
        //初始化WebView控件
        WebView webview = new WebView(this);
        webview.setFocusable(true);

        webview.setBackgroundColor(getResources().getColor(R.color.transparent));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webview_ll.addView(webview, params);
        WebSettings settings = webview.getSettings();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
            }
        });

        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Text is scaled to 150 percent, so 16px text renders at 24px.
        settings.setTextZoom(150);
//设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportMultipleWindows(false);  //  不支持多窗口
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);//解决图片不显示
        settings.setAppCacheMaxSize(Long.MAX_VALUE); //最大缓存
        // The cache, database and geolocation stores each use a private app directory, which
        // getDir creates if it does not exist.
        settings.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        settings.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setNeedInitialFocus(false); //当webview调用requestFocus时为webview设置节点

        //加载的H5地址
        webview.loadUrl(culturalStory);
        //设置水墨背景
        Drawable drawable=getResources().getDrawable(R.mipmap.shuimo);
        webview_ll.setBackground(drawable);



    }


}
