/*
 * A viewer that shows a zoomable image or a web page, chosen from the Intent's quanjing_url,
 * siwei_url, title and position extras. A quanjing_url is always opened as a web page. A siwei_url
 * is shown as an image when position is positive or the title matches a conName entry, and as a
 * web page otherwise. Any web view created here is paused, resumed and destroyed along with the
 * activity.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.R;
import com.just.agentweb.AgentWeb;

public class WebImageActivity extends AppCompatActivity {
    private AgentWeb mAgentWeb;
    @BindView(R.id.web_image_layout)
    LinearLayout web_image_layout;
    @BindView(R.id.image_bg)
    PhotoView image_bg;
    /**
     * Titles whose siwei_url is shown as a picture rather than a page when no positive position is
     * given; matching uses equals, so it is exact and case-sensitive.
     */
    String[] conName = {"鹰", "竹林中的孤鹤","扇形画", "冬季场景", "宫殿风景", "对月饮酒图","听琴图", "圣雷米的白杨树", "桌子上的水罐和杯子", "兰花", "小溪边的菊花", "冬日的天空"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_image);
        ButterKnife.bind(this);                 //绑定tbutterKife
        image_bg.enable();
        Intent intent = getIntent();
        String quanjingUrl = intent.getStringExtra("quanjing_url");
        String siwei_url = intent.getStringExtra("siwei_url");
        String title = intent.getStringExtra("title");
        // Defaults to 0 when the extra is absent, which sends a siwei_url through the title lookup
        // below.
        int position = intent.getIntExtra("position", 0);
        if (quanjingUrl != null) {
            image_bg.setVisibility(View.GONE);
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(web_image_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)) //传入AgentWeb的父控件。
                    .useDefaultIndicator()// 使用默认进度条
                    .createAgentWeb()
                    .ready()
                    .go(quanjingUrl);
        } else if (siwei_url != null) {
            // The lookup calls title.equals, so callers must pass a title extra whenever position
            // is 0 or less.
            if (position <= 0) {//位置
                // On a match the image is loaded and onCreate returns. A non-match falls through
                // to the web page only at the last index, so an unknown title is checked against
                // all 12 entries before the page loads once.
                for (int i = 0; i < conName.length; i++) {
                    if (title.equals(conName[i])) {
                        // Sets a black backdrop behind the image, with the launcher background as
                        // the placeholder while loading and the launcher icon on error.
                        web_image_layout.setBackgroundColor(getResources().getColor(R.color.black));
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.ic_launcher_background).error(R.mipmap.ic_launcher);
                        Glide.with(this).load(siwei_url).apply(options).into(image_bg);
                        return;
                    } else {
                        if (i < conName.length - 1) continue;
                        image_bg.setVisibility(View.GONE);
                        mAgentWeb = AgentWeb.with(this)
                                .setAgentWebParent(web_image_layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)) //传入AgentWeb的父控件。
                                .useDefaultIndicator()// 使用默认进度条
                                .createAgentWeb()
                                .ready()
                                .go(siwei_url);
                    }
                }
            } else {
                web_image_layout.setBackgroundColor(getResources().getColor(R.color.black));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background).error(R.mipmap.ic_launcher);
                Glide.with(this).load(siwei_url).apply(options).into(image_bg);
                return;
            }
        }
    }

    /**
     * Runs only when a page was opened; the WebView is paused before the activity's own onPause
     * and resumed after onResume.
     */
    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }

}
