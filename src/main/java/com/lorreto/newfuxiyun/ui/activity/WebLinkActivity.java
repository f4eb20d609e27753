/*
 * Displays a web page inside the activity, taking its URL and title from intent extras or, when an
 * asset id is given, from the first entry of a topic request. initViews reads the extras and wires
 * the back button, and onResume then picks which source to use. initWebData builds the AgentWeb
 * view inside web_layout and hides the placeholder image. The web view is released in onDestroy.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.bean.HomeBannerBean;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;

import java.util.List;

public class WebLinkActivity extends BaseActivity {

    @BindView(R.id.web_layout)
    LinearLayout web_layout;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.content_title)
    TextView content_title;
    @BindView(R.id.content_bigView)
    ImageView content_bigView;
    String webLink_url;
    boolean isWelcome;
    /**
     * Topic entries from the latest successful request; only the first entry is used.
     */
    List<HomeBannerBean.DataBeanX.DataBean> topicList;
    String around_txt,asset_id,direction;
    int catalogConId;

    private AgentWeb mAgentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_link;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        ButterKnife.bind(this);
        makeStatusBarTransparent(this);
        // The intent must carry extras, since getBoolean is called on the bundle directly. assetId
        // decides in onResume whether the topic request runs.
        Bundle extras = getIntent().getExtras();
        webLink_url = getIntent().getStringExtra("webLink_url");
        isWelcome = extras.getBoolean("isWelcome");
        around_txt = extras.getString("around_txt");
        asset_id = extras.getString("assetId");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only the first. With an asset id the topic is requested again;
        // otherwise the page is set up from the extras. The web view is created only once.
        if (asset_id != null){
            getZhuanData();
        }else {
            content_title.setText(around_txt);
            initWebData();
        }
        super.onResume();
    }
    //获取专题数据
    private void getZhuanData(){
        // Runs asynchronously, and the title and page are set only inside the callback, so the
        // placeholder image stays visible until it succeeds.
        OkGoHttpUtils.getZhuanData(this, "http://api.vendor-portal.example:51317/api/data/topic", asset_id, new onJsonCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, long errCode, String o) {
                Log.e("获取专题数据", "onCallBack: " + o);
                if (isSuccess) {
                    HomeBannerBean bannerBean = new Gson().fromJson(o, HomeBannerBean.class);
                    // Needs the compared result code, a data object and at least one entry; any
                    // other outcome leaves the title and the page untouched.
                    if (bannerBean.getResultCode().equals("00000000")) {
                        if (bannerBean.getData() != null){
                            topicList = bannerBean.getData().getData();
                            if (topicList != null && topicList.size() > 0){
                                // The first entry's next value becomes the URL; its ad text
                                // becomes the title, and its direction is stored in the field.
                                webLink_url = topicList.get(0).getNext_value();
                                Log.e("获取专题数据","webLink_url: "+webLink_url);
                                around_txt = topicList.get(0).getAd_txt();
                                direction = topicList.get(0).getDirection();
                                content_title.setText(around_txt);
                                initWebData();
                            }
                        }
                    }
                }
            }
        });
    }
    //设置透明状态栏
    public void makeStatusBarTransparent(Activity activity) {
        // From API 21 the content is laid out behind the status bar and the bar gets its own
        // colour. That colour is fully transparent from API 23, and a light black tint with alpha
        // 0x20 on 21 and 22. Older versions fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 21表示5.0
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(option);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 23表示6.0
                getWindow().setStatusBarColor(Color.parseColor("#00000000"));//状态栏透明
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#20000000"));
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    private void initWebData(){
        // Both guards must hold. A null URL skips the setup entirely, leaving the placeholder
        // shown, and an existing mAgentWeb makes the call do nothing.
        if (webLink_url != null && mAgentWeb == null){
            content_bigView.setVisibility(View.GONE);
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent( web_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 。
                    .useDefaultIndicator()// 使用默认进度条
                    .interceptUnkownUrl()//拦截找不到相关页面的Url
                    .createAgentWeb()//创建AgentWeb。
                    .ready()//设置 WebSettings。
                    .go(webLink_url);//WebView载入该url地址的页面并显示。

            // Pinch zoom is enabled, but the on-screen zoom buttons are hidden; wide viewport plus
            // overview mode fit the page to the screen width.
            mAgentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
            mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the AgentWeb view when one was built and clears the field; if no URL was ever
        // found, there is nothing to release.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }
        if (isWelcome) {
            finish();
        } else {
            finish();
        }
    }
}
