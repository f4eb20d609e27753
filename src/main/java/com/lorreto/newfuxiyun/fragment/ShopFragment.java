/*
 * Loads channel data through OkGoHttpUtils and, when the response parses, flattens each group's
 * nested items into one list of RedData rows plus a parallel list of group titles. Each row
 * carries display text, cover image, asset type, a view type, a group tag and a layout type taken
 * from its group's index and item count. Both lists feed a HomeAdapter, which is set on the
 * TvRecyclerView with a title item decoration. Selecting an item moves the shared focus border,
 * and clicking any item opens BookReadActivity.
 */
package com.lorreto.newfuxiyun.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.lorreto.newfuxiyun.fragment.adapter.HomeAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.ui.book.BookReadActivity;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.tv_home)
    TvRecyclerView tv_red;
    /**
     * Group titles, one per group in response order, rebuilt on each successful response.
     */
    private List<String> title;
    /**
     * Items of all groups flattened in order, so each group's items sit together right after those
     * of the groups before it.
     */
    private List<RedData> redData;


    @Override
    protected void onStateRefresh() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Success is shown before the request is made, so the page does not wait on the network
        // result.
        loadManager.showSuccess();
        OkGoHttpUtils.getNavContentData("http://api.example:51317/api/data/channel", 585112238566805512L,new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                // A failed or null response returns early, leaving any list already shown
                // unchanged.
                if (!Success || Json == null) {
                    return;
                }
                RedTrueData redTrueData = new Gson().fromJson(Json, RedTrueData.class);
                if (redTrueData == null || redTrueData.getData() == null) {
                    return;
                }
                // Fresh lists are created for each response rather than appended to.
                title = new ArrayList<>();
                redData = new ArrayList<>();

                for (int j = 0; j < redTrueData.getData().size(); j++) {
                    title.add(redTrueData.getData().get(j).getAd_name());
                    for (int i = 0; i < redTrueData.getData().get(j).getData().size(); i++) {
                        RedData data = new RedData();
                        // Groups with ad_type "3" take the item's nav_name and view type 2; every
                        // other group takes the title and view type 1.
                        if (redTrueData.getData().get(j).getAd_type().equals("3")) {
                            data.setText(redTrueData.getData().get(j).getData().get(i).getNav_name());
                            data.setViewType(2);
                        } else {
                            data.setText(redTrueData.getData().get(j).getData().get(i).getTitle());
                            data.setViewType(1);
                        }
                        data.setImg(redTrueData.getData().get(j).getData().get(i).getCover());
                        data.setAsset_type(redTrueData.getData().get(j).getData().get(i).getAsset_type());
                        // Groups whose name contains this marker get type "0"; otherwise the type
                        // is the group index as text, so the fourth group (j = 3) gets "3".
                        if (redTrueData.getData().get(j).getAd_name().contains("隐藏")) {
                            data.setType("0");
                        } else {
                            data.setType(j + "");
                        }
                        // The first two groups always use the default layout; later ones pick a layout by item count
                        if (j >= 2) {
                            // Item count 8 maps to "2", counts 10 and 5 to "3", counts 2 and 4 to
                            // "4", and any other count to "1"; a third group (j = 2) holding 5
                            // items gives each of them "3".
                            if (redTrueData.getData().get(j).getData().size() == 8) {
                                data.setLayoutType("2");
                            } else if (redTrueData.getData().get(j).getData().size() == 10) {
                                data.setLayoutType("3");
                            } else if (redTrueData.getData().get(j).getData().size() == 2) {
                                data.setLayoutType("4");
                            } else if (redTrueData.getData().get(j).getData().size() == 5) {
                                data.setLayoutType("3");
                            } else if (redTrueData.getData().get(j).getData().size() == 4) {
                                data.setLayoutType("4");
                            } else {
                                data.setLayoutType("1");
                            }
                        } else {
                            data.setLayoutType("1");
                        }
                        redData.add(data);
                    }

                }
                // The adapter receives the same item list twice, once through the constructor and
                // again through setDatas.
                HomeAdapter mAdapter = new HomeAdapter(App.getAppContext(), redData, title);
                mAdapter.setDatas(redData);
                tv_red.addItemDecoration(new MetroTitleItemDecoration(mAdapter));

                tv_red.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

            }
        });
        // Spacing and listeners are applied in initView whether or not the request succeeds.
        tv_red.setSpacingWithMargins(10, 16);
        tv_red.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The border is visible only while the list itself holds focus.
                mFocusBorder.setVisible(hasFocus);
            }
        });
        tv_red.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Moves the shared focus border onto the newly selected item view.
                onMoveFocusBorder(itemView, 1);


            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // The position is not used, so every item opens the same activity.
                startActivity(new Intent(getActivity(), BookReadActivity.class));


            }
        });
    }
}
