/*
 * Shows one author's description, story and portrait with rounded corners. The data comes from an
 * ArtShowEntity and an index passed in the extras of the starting intent. The entry at that index
 * supplies all three values, and the back button returns through onBackPressed.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.entity.ArtShowEntity;

public class AuthorInfoActivity extends BaseActivity {
//   作者简介界面
    @BindView(R.id.author_intro_info)
    TextView author_intro_info;//作者详细描述
    @BindView(R.id.author_story_info)
    TextView author_story_info;//作者故事
    @BindView(R.id.author_image)
    ImageView author_image;//作者的头像
    ArtShowEntity mArtDetailsEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        Intent mIntent = getIntent();
        // The extras must hold a Serializable ArtShowEntity under author_normal_info. Without
        // extras, bundle is null and the next line throws. If position is missing it reads as 0,
        // and it must be a valid index into getData().
        final Bundle bundle = mIntent.getExtras();
        mArtDetailsEntity = (ArtShowEntity) bundle.getSerializable("author_normal_info");
        final int position = bundle.getInt("position");
        //获取作者事迹
        String author_shiji = mArtDetailsEntity.getData().get(position).getAuthor_shiji();
        author_intro_info.setText(mArtDetailsEntity.getData().get(position).getAuthor_description());
        // A null or empty story falls back to the fixed notice text, so the story field is never
        // left blank.
        if (author_shiji == null||author_shiji.equals("")){
            author_story_info.setText("正在快马加鞭赶来，敬请期待！");
        }else {
            author_story_info.setText(mArtDetailsEntity.getData().get(position).getAuthor_shiji());
        }
        // RoundedCorners(10) rounds the corners by a radius of 10 pixels. The image loads
        // asynchronously, bound to this activity's lifecycle.
        Glide.with(this).load(mArtDetailsEntity.getData().get(position).getAuthor_image())
                .transform(new RoundedCorners(10))
                .fitCenter().into(author_image);

    }

    /**
     * Called through the binding's debounced listener. Only btn_back is routed here, so the
     * default branch does nothing.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
