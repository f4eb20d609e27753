/*
 * A full-screen viewer that shows either a zoomable image or a web page, depending on which URL
 * the starting Intent carries, with a back button that closes it. ButterKnife binds the views in
 * initViews before initWebData reads the URLs and chooses the content. When the activity is
 * destroyed it releases the embedded web view and, if it was opened with the isWelcome flag,
 * starts MainActivity.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.ui.MainActivity;
import com.just.agentweb.AgentWeb;

public class WebActivity extends BaseActivity {
    /**
     * Created only when a siwei_url page is shown; otherwise it stays null, which onDestroy checks
     * before destroying it.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.web_layout)
    LinearLayout web_layout;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    //加载大图全景
    @BindView(R.id.content_bigView)
    PhotoView content_bigView;
    String siWeiUrl;
    String quanJingUrl;
    /**
     * Read from the Intent extras; when true, onDestroy opens MainActivity.
     */
    boolean isWelcome;
    int catalogConId;

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        ButterKnife.bind(this);                 //绑定tbutterKife
        // getExtras() returns null when the Intent carries no extras, so the caller must put at
        // least one extra for the isWelcome read below to work.
        Bundle bundle = this.getIntent().getExtras();
        Intent intent = getIntent();
        siWeiUrl = intent.getStringExtra("siwei_url");
        quanJingUrl = intent.getStringExtra("arts_pic_url");
        isWelcome = bundle.getBoolean("isWelcome");
        initWebData();//加载数据
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * The image URL wins when both URLs are present. With neither, nothing is loaded and the photo
     * view keeps the visibility set in the layout.
     */
    private void initWebData() {
        Log.e("三维全景", "initData: quanJingUrl " + quanJingUrl);
        Log.e("三维全景", "initData: siWeiUrl " + siWeiUrl);
        Log.e("三维全景", "isWelcome " + isWelcome);
        //有全景图片时显示图片，否则加载四维网页
        if (quanJingUrl != null) {
            content_bigView.setVisibility(View.VISIBLE);
            content_bigView.enable();//启用缩放
            // The image is loaded at its original size, not scaled to the view, so zooming shows
            // full detail. It uses the application context, so the request is not tied to this
            // activity's lifecycle.
            Glide.with(App.getAppContext())
                    .load(quanJingUrl)
                    .transform(new RoundedCorners(1))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .centerCrop()
                    .into(content_bigView);
        } else if (siWeiUrl != null) {
            content_bigView.setVisibility(View.GONE);
            // Creates the web view to fill web_layout, with strict security checks and
            // interception of unknown URL schemes, and loads the page at once.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(web_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)) //传入AgentWeb的父控件。
                    .useDefaultIndicator()// 使用默认进度条
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                    .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                    .createAgentWeb()
                    .ready()
                    .go(siWeiUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }
        if (isWelcome) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
