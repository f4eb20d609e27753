/*
 * Fetches channel sections from a remote endpoint and flattens every entry of every section into
 * one list of RedData rows. Each row records its view type, group and layout type. The rows and
 * the section titles then go to a HomeAdapter on a TvRecyclerView. Everything that needs the
 * response happens inside the callback. The focus border follows the selected item and shows only
 * while the list has focus. loadManager, mFocusBorder and onMoveFocusBorder come from the
 * superclass.
 */
package com.lorreto.newfuxiyun.base;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.fragment.adapter.HomeAdapter;
import com.lorreto.newfuxiyun.bean.RedData;
import com.lorreto.newfuxiyun.bean.RedTrueData;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroTitleItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBFragment extends BaseFragment {

    /**
     * Filled by BaseBFragment_ViewBinding from R.id.tv_home; it must be bound before initView uses
     * it.
     */
    @BindView(R.id.tv_home)
    TvRecyclerView tv_red;
    /**
     * redData holds the flattened rows. title holds one name per section in section order, so
     * title index i matches section i.
     */
    private List<RedData> redData;
    private List<String> title;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Switches to the success state at once, without waiting for the request.
        loadManager.showSuccess();//切换成功状态
        OkGoHttpUtils.getNavContentData("http://api.service.example:51317/api/data/channel", 584369168879587370l,new onJsonCallBack() {
            @Override
            public void onCallBack(boolean Success, long time, String Json) {
                Gson gson=new Gson();
                RedTrueData bean=gson.fromJson(Json,RedTrueData.class);
                title=new ArrayList<>();
                redData=new ArrayList<>();
                // Each section adds one title and one row per entry. For example, sections of 3
                // and 5 entries give 2 titles and 8 rows.
                for (int i = 0; i < bean.getData().size(); i++) {
                    title.add(bean.getData().get(i).getAd_name());
                    for (int j = 0; j < bean.getData().get(i).getData().size(); j++) {
                        RedData d = new RedData();
                        // Sections with ad_type "3" take their text from nav_name and use view
                        // type 2. All others use title and view type 1.
                        if (bean.getData().get(i).getAd_type().equals("3")) {
                            d.setText(bean.getData().get(i).getData().get(j).getNav_name());
                            d.setViewType(2);
                        } else {
                            d.setText(bean.getData().get(i).getData().get(j).getTitle());
                            d.setViewType(1);
                        }
                        d.setImg(bean.getData().get(i).getData().get(j).getCover());
                            d.setAsset_type(bean.getData().get(i).getData().get(j).getAsset_type());
                        // Sections whose name contains the marker text all get group "0". The
                        // others get their index as a string, so section 0 shares "0" with them.
                        if (bean.getData().get(i).getAd_name().contains("隐藏")) {
                            d.setType("0");
                        } else {
                            d.setType(i+"");
                        }
                        // layout type depends on the number of items in the section
                        if (i < 2) {
                            d.setLayoutType("1");
                        } else {
                            // From the third section onward, the section size picks the layout: 2
                            // or 4 give "4", 5 or 10 give "3", 8 gives "2", anything else "1". For
                            // example, a third section of 5 entries marks each of its rows "3".
                            // The first two sections always get "1".
                            switch (bean.getData().get(i).getData().size()) {
                                case 2:
                                    d.setLayoutType("4");
                                    break;
                                case 4:
                                    d.setLayoutType("4");
                                    break;
                                case 5:
                                    d.setLayoutType("3");
                                    break;
                                case 8:
                                    d.setLayoutType("2");
                                    break;
                                case 10:
                                    d.setLayoutType("3");
                                    break;
                                default:
                                    d.setLayoutType("1");
                                    break;

                            }
                        }
                        redData.add(d);
                    }
                }

                // The same adapter receives the rows and titles and is also passed to the title
                // item decoration.
                HomeAdapter adapter = new HomeAdapter(getActivity(), redData, title);
                adapter.setDatas(redData);
                tv_red.addItemDecoration(new MetroTitleItemDecoration(adapter));
                tv_red.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });

        // spacing between the items, in pixels
        tv_red.setSpacingWithMargins(10, 16);

        // Border visibility follows the list's own focus, so the border hides when focus leaves
        // the list.
        tv_red.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mFocusBorder.setVisible(hasFocus);
            }
        });

        tv_red.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Moves the border onto the selected item at scale 1.0, which means no
                // enlargement.
                onMoveFocusBorder(itemView, 1.0f);
            }
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }

        });
    }

    @Override
    protected void onStateRefresh() {

    }
}
