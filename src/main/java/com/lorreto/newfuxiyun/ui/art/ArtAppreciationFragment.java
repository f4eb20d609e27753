/*
 * Shows art entries from a JSON file bundled in the app's assets in a TV grid. initView parses the
 * file with Gson into one ArtShowEntity, hands its data list to ArtShowAdapter and attaches a
 * title decoration that reads section headers from that adapter. initListener moves the shared
 * focus border onto the selected item's cover. On click it opens ArtShowDetailsActivity with the
 * whole parsed entity and the clicked position, which is why the entity is kept in a field.
 */
package com.lorreto.newfuxiyun.ui.art;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseLifecycleFragment;
import com.lorreto.newfuxiyun.entity.ArtShowEntity;
import com.lorreto.newfuxiyun.model.HomepageViewModel;
import com.lorreto.newfuxiyun.ui.art.activity.ArtShowDetailsActivity;
import com.lorreto.newfuxiyun.ui.art.adapter.ArtShowAdapter;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ArtAppreciationFragment extends BaseLifecycleFragment<HomepageViewModel> {

    @BindView(R.id.art_recyclerView)
    TvRecyclerView art_recyclerView;
    public List<ArtShowEntity.DataBean> dataBeans;
    public List<ArtShowEntity.DataBean.ArticlesBean> articlesBeans;
    public List<ArtShowEntity.DataBean.AboutsBookBean> aboutsBookBeans;
    ArtShowEntity listBean;

    /**
     * Passes the state through the fragment arguments, which the system restores when it recreates
     * the fragment.
     */
    public static ArtAppreciationFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("Fragment_type", state);
        ArtAppreciationFragment articleFragment = new ArtAppreciationFragment();
        articleFragment.setArguments(args);

        return articleFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_art_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The success state is shown before the asset is read, so it stays shown even if reading
        // fails, because setEvent only logs IOException.
        loadManager.showSuccess();
        setEvent();
    }

    private void setEvent() {
        try {
            InputStream is = getContext().getAssets().open("art.json");
            String school = convertStraemToString(is);
            Gson gson = new Gson();
            // Gson returns null for an empty file, and get(0) below needs at least one data entry.
            // Either case throws an unchecked exception that the IOException catch does not
            // handle.
            listBean = gson.fromJson(school, ArtShowEntity.class);
            dataBeans = listBean.getData();
            // Articles and related books are taken only from the first data entry.
            articlesBeans = listBean.getData().get(0).getArticles();
            aboutsBookBeans = listBean.getData().get(0).getAbouts_book();
            ArtShowAdapter mArtShowAdapter = new ArtShowAdapter(getContext(), dataBeans);
            art_recyclerView.setSpacingWithMargins(25, 25);
            // MetroTitleItemDecoration takes the adapter as its header source, so ArtShowAdapter
            // must implement its Adapter interface.
            art_recyclerView.addItemDecoration(new MetroTitleItemDecoration(mArtShowAdapter));
            art_recyclerView.setAdapter(mArtShowAdapter);
            mArtShowAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins the stream's lines without line breaks, which JSON parsing does not need. The reader
     * uses the platform default charset, and on a read error the text read so far is returned.
     */
    public String convertStraemToString(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both the stream and its reader are closed here whether or not reading succeeded.
            try {
                in.close();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    protected void initListener() {
        super.initListener();
        art_recyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemPreSelected(parent, itemView, position);
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);
                // The focus border is moved to the cover image, not the whole item.
                View coverImage = itemView.findViewById(R.id.iv_cover);
                onMoveFocusBorder(coverImage, 1.0f, 10f);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                Log.e("ArtAppreciationFragment", "listBean: " + new Gson().toJson(listBean.getData()));
                Bundle bundle = new Bundle();
                // ArtShowDetailsActivity receives the whole entity plus the position, so it picks
                // out the clicked entry itself; assetId and assetType are the same fixed values
                // for every item.
                bundle.putSerializable("author_info", listBean);
                bundle.putInt("position", position);
                bundle.putString("assetId", "568789921175834677");
                bundle.putString("assetType", "3");
                Intent intent = new Intent(getContext(), ArtShowDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The shared focus border is shown only while the grid holds focus.
        art_recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mFocusBorder.setVisible(hasFocus);
            }
        });
    }

    /**
     * No refresh action is taken; the hooks below only defer to the base class.
     */
    @Override
    protected void onStateRefresh() {

    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
