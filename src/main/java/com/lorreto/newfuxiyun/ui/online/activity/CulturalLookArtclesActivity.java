/*
 * Lists the articles of one entry of the CulturalEntity passed in the intent extras (key
 * "cultural_normal_info", index "position") in a TvRecyclerView backed by
 * CulturalArticlesImageAdapter. Selecting an item moves the focus border onto it. Clicking does
 * nothing beyond the base listener, and the back button finishes the activity.
 */
package com.lorreto.newfuxiyun.ui.online.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseActivity;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.entity.CulturalEntity;
import com.lorreto.newfuxiyun.ui.online.adapter.CulturalArticlesImageAdapter;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class CulturalLookArtclesActivity extends BaseActivity implements BaseFragment.FocusBorderHelper {
    CulturalArticlesImageAdapter mCulturalArticlesImageAdapter;
    @BindView(R.id.cultural_image_list)
    TvRecyclerView cultural_image_list;
    List<CulturalEntity.DataBean.ArticlesBean> mListBean;
    CulturalEntity mCulturalEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cultural_look_articles;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadManager.showSuccess();
        Bundle bundle = getIntent().getExtras();
        mCulturalEntity = (CulturalEntity) bundle.getSerializable("cultural_normal_info");
        // A missing "position" gives index 0. An index outside the data list throws, as does a
        // missing entity.
        mListBean = mCulturalEntity.getData().get(bundle.getInt("position")).getArticles();
        // Spacing is 10 on one axis and 0 on the other.
        cultural_image_list.setSpacingWithMargins(10, 0);
        mCulturalArticlesImageAdapter = new CulturalArticlesImageAdapter(this);
        // The data is set before the adapter is attached, so the list has its items at the first
        // layout.
        mCulturalArticlesImageAdapter.setDatas(mListBean);
        cultural_image_list.setAdapter(mCulturalArticlesImageAdapter);
        // Logs the articles as JSON each time the views are set up, reading the entry again by the
        // same position.
        Log.e("查看文物相关文章内容", "initViews: " + new Gson().toJson( mCulturalEntity.getData().get(bundle.getInt("position")).getArticles()));
        cultural_image_list.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);

                // The border is moved onto the whole item view at scale 1.0, unlike the fragment,
                // which moves it onto the cover image.
                onMoveFocusBorder(itemView, 1.000F);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
            }
        });
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            // Calls finish directly, skipping onBackPressed, unlike CulturalInfoActivity.
            finish();
        }
    }
}
