/*
 * Shows either a picture or a web page, chosen from the Intent extras read in onCreate. When
 * "arts_pic_url" is present, Glide loads the picture into a PhotoView. Otherwise a "siwei_url"
 * page is embedded with AgentWeb into web_layout, and with neither extra a toast is shown. The
 * system bars are hidden in landscape and restored in portrait, reapplied at creation, on
 * configuration change and when the window regains focus; a configuration change also queues a
 * reload of the picture through the handler.
 */
package com.lorreto.newfuxiyun.ui.column;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.just.agentweb.AgentWeb;
import com.lljjcoder.citylist.Toast.ToastUtils;

public class WebActicity extends AppCompatActivity {

    private AgentWeb mAgentWeb;
    String siWeiUrl;
    LinearLayout web_layout;
    PhotoView content_bigView;
    String quanJingUrl;
    private View btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_acticity);
        content_bigView=findViewById(R.id.content_bigView);
        web_layout=findViewById(R.id.web_layout);
        btn_back=findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent=getIntent();
        siWeiUrl=intent.getStringExtra("siwei_url");
        quanJingUrl=intent.getStringExtra("arts_pic_url");
        Log.i("TTTA","siWeiUrl:"+siWeiUrl);
        Log.i("TTTA","quanJingUrl:"+quanJingUrl);
        // Runs only after both extras are read, since it chooses what to show from them.
        initData();
        int currentOrientation = getResources().getConfiguration().orientation;
        // Applies the bar visibility for the orientation the activity starts in.
        updateFullScreen(currentOrientation);
    }
    /**
     * Message 1, sent from onConfigurationChanged, reloads the picture with the same Glide options
     * as initData.
     */
    Handler handler = new Handler(message -> {
        switch (message.what) {
            case 1:
                Glide.with(this).load(quanJingUrl)
                        .transform(new RoundedCorners(1))
                        .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                        .centerCrop()
                        .into(content_bigView);
                break;
        }
        return false;
    });
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 当横竖屏切换时，自动切换全屏和非全屏
        updateFullScreen(newConfig.orientation);
        // Queued rather than called directly, so the reload runs after this callback returns.
        handler.sendEmptyMessage(1);
    }
    private void updateFullScreen(int orientation) {
        View decorView = getWindow().getDecorView();
        // 横屏时隐藏状态栏和导航栏
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // With IMMERSIVE_STICKY an edge swipe shows the bars briefly, after which they hide
            // again on their own.
            decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_FULLSCREEN  // 全屏
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY ); // 沉浸式粘性模式
        } else {
            // 竖屏时恢复状态栏和导航栏（系统默认行为）
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 窗口获得焦点时再次更新
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus reapplies the flags; losing focus changes nothing.
        if (hasFocus) {
            int currentOrientation = getResources().getConfiguration().orientation;
            updateFullScreen(currentOrientation);
        }
    }

    private void initData() {
        // The picture takes priority: if both extras are set, the web page is never created.
        if (quanJingUrl!=null){
            content_bigView.setVisibility(View.VISIBLE);
            content_bigView.enable();
            // SIZE_ORIGINAL requests the bitmap at full resolution instead of the view's size, and
            // RoundedCorners(1) rounds the corners by one pixel.
            Glide.with(this).load(quanJingUrl)
                    .transform(new RoundedCorners(1))
                    .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                    .centerCrop()
                    .into(content_bigView);
        }else if (siWeiUrl!=null){
            content_bigView.setVisibility(View.GONE);
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(web_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .go(siWeiUrl);
            // Zoom is turned on for the WebView that AgentWeb created, after the page has been
            // requested.
            mAgentWeb.getWebCreator().getWebView().getSettings().setSupportZoom(true);//支持变焦
        }else {
            ToastUtils.showShortToast(this,"暂无图谱关系");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAgentWeb is only set on the siwei_url path, so it is null in the picture and toast
        // cases.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }
    }

}
