/*
 * Shows a web page inside the activity, with a header title and a back button that finishes it.
 * initViews binds views and reads the URL, title text and optional asset id from the intent. Each
 * onResume either loads that URL directly or, when an asset id was given, first fetches topic data
 * and takes the URL and title from its first entry. initWebData creates the embedded AgentWeb view
 * once and loads the URL into web_layout; onDestroy tears it down.
 */
package com.lorreto.newfuxiyun.ui.home.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
    /**
     * Entries from the last topic response; only the first is read.
     */
    List<HomeBannerBean.DataBeanX.DataBean> topicList;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;
    @BindView(R.id.web_layout)
    LinearLayout web_layout;
    @BindView(R.id.content_bigView)
    ImageView content_bigView;
    @BindView(R.id.content_title)
    TextView content_title;
    private AgentWeb mAgentWeb;
    String webLink_url;
    boolean isWelcome;
    String around_txt,asset_id,direction;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_link;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        // Binding must run before btn_back is used below, since it fills the annotated view
        // fields.
        ButterKnife.bind(this);

        makeStatusBarTransparent(this);//将状态栏设置成透明

        // The intent must carry extras, because getExtras returns null otherwise. The URL may be
        // absent and is then set only by the topic request.
        Bundle bundle=getIntent().getExtras();
        webLink_url=getIntent().getStringExtra("webLink_url");
        isWelcome=bundle.getBoolean("isWelcome");
        around_txt=bundle.getString("around_txt");
        asset_id=bundle.getString("assetId");

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {

        // Runs on every resume, so with an asset id the topic request repeats each time; the guard
        // in initWebData keeps the page from being built twice.
        if (asset_id!=null){
            getZhuanData();
        }else{
            content_title.setText(around_txt);
            initWebData();
        }

        super.onResume();
    }

    private void getZhuanData() {
        String url = "http://api.media-portal.example:51317/api/data/topic";
        OkGoHttpUtils.getZhuanData(this,url,asset_id,new onJsonCallBack(){
            @Override
            public void onCallBack(boolean isSuccess, long sysTime, String jsonStr) {
                Log.e("获取专题数据", "onCallBack: "+jsonStr );
                // The page loads only if the call succeeded, the result code matches and a first
                // topic entry exists; otherwise the header and web area stay as they were.
                if (isSuccess){
                    HomeBannerBean homeBannerBean = new Gson().fromJson(jsonStr, HomeBannerBean.class);
                    if (homeBannerBean.getResultCode().equals("00000000")){
                        if (homeBannerBean.getData()!=null){
                            topicList=homeBannerBean.getData().getData();
                            if (topicList!=null&&topicList.size()>0){
                                webLink_url=topicList.get(0).getNext_value();
                                // Header text prefers ad_txt and falls back to around_txt when
                                // ad_txt is null or empty.
                                around_txt=TextUtils.isEmpty(topicList.get(0).getAd_txt())?topicList.get(0).getAround_txt():topicList.get(0).getAd_txt();
                                direction=topicList.get(0).getDirection();
                                content_title.setText(around_txt);
                                initWebData();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Lets content draw under the status bar. On API 21+ it clears the translucent flag, draws the
     * bar background itself and lays out full-screen; below 21 it uses FLAG_TRANSLUCENT_STATUS.
     */
    public void makeStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(option);
            // API 23+ gets a fully transparent bar; API 21 and 22 get black at alpha 0x20.
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().setStatusBarColor(Color.parseColor("#00000000"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#20000000"));
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initWebData() {

        // Builds the web view at most once and only with a URL, hiding the placeholder image when
        // it does.
        if (webLink_url!=null && mAgentWeb == null){
            content_bigView.setVisibility(View.GONE);

            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(web_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .go(webLink_url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null-checked because the web view exists only if a URL was loaded.
        if (mAgentWeb!=null){
            mAgentWeb.destroy();
            mAgentWeb=null;
        }
        if (isWelcome){
            finish();
        }else{
            finish();
        }

    }
}
