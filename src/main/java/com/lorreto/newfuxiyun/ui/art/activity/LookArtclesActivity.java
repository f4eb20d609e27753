/*
 * Displays one article whose data arrives entirely through intent extras. It shows the title, the
 * body in the app's shared article typeface, and an optional illustration loaded with Glide.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;

public class LookArtclesActivity extends BaseActivity {

    @BindView(R.id.chatu_article)
    ImageView chatu_article;
    @BindView(R.id.article_title)
    TextView article_title;
    @BindView(R.id.articles_content_txt)
    TextView articles_content_txt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_articles;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        Intent intent = getIntent();
        article_title.setText(intent.getStringExtra("article_title"));
        articles_content_txt.setText(intent.getStringExtra("content"));
        articles_content_txt.setTypeface(App.articleTypeFace);
        // The "chatu_article" extra must be present, since a null value fails on isEmpty. An empty
        // string hides the image view instead of starting a load.
        if (intent.getStringExtra("chatu_article").isEmpty()){
            chatu_article.setVisibility(View.GONE);
        }else {
            // The application context ties the request to the app rather than to this activity.
            // SIZE_ORIGINAL keeps the full decoded resolution, and fitCenter scales the image to
            // fit the view while keeping its aspect ratio.
            Glide.with(App.getAppContext()).load(intent.getStringExtra("chatu_article"))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .into(chatu_article);
        }

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            // finish closes the screen directly, rather than going through onBackPressed as the
            // other screens here do.
            finish();
        }
    }

}
