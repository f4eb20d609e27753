/*
 * Shows a cultural story whose text is downloaded from the URL passed in the launching intent.
 * initViews reads the "culturalStory" extra. A non-empty value starts getIntroText, which fetches
 * and parses the page with Jsoup on a worker thread and posts the body text, or a failure message,
 * back to the TextView on the UI thread. An empty value shows a coming-soon notice instead.
 */
package com.lorreto.newfuxiyun.ui.online.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class CulturalStoryActivity extends BaseActivity {

    @BindView(R.id.cultural_story)
    TextView cultural_story;
    /**
     * URL of the story page, set from the intent extras before getIntroText reads it.
     */
    String culturalStory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cultural_story;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        Bundle extras = getIntent().getExtras();
        extras.getInt("position");
        cultural_story.setTypeface(App.articleTypeFace);
        culturalStory = extras.getString("culturalStory");
        if (!culturalStory.isEmpty()) {
            getIntroText();
        } else {
            cultural_story.setText("正在快马加鞭赶来，敬请期待！");
        }
    }

    /**
     * The fetch runs on a new thread because Android rejects network I/O on the main thread.
     */
    private void getIntroText() {
        new Thread(() -> {
            String desc = "";
            try {
                Document document = Jsoup.connect(culturalStory).get();
                Elements body = document.getElementsByTag("body");
                // text() joins the visible text of every matched body element, without markup.
                desc = body.text();
                if (TextUtils.isEmpty(desc)) {
                    // An empty page leaves the view unchanged, with no message.
                    return;
                }
                // views may only be touched on the UI thread
                final String storyText = "\t\t" + desc;
                runOnUiThread(() -> cultural_story.setText(storyText));

            } catch (Exception e) {
                // A failed fetch or parse is logged, and the view shows a failure message.
                e.printStackTrace();
                runOnUiThread(() -> cultural_story.setText("加载失败，请稍后重试"));
            }

        }).start();
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }
}
