/*
 * Builds the shop home screen and reports how long it stays visible. onCreateView wires the header
 * buttons, then starts two independent requests: getTab fills the horizontal category strip and
 * getData fills the main grid. Each request builds its adapter inside its callback, so neither
 * list shows anything until its response arrives and parses. onHiddenChanged shares startTime and
 * isStartInsertShop with onCreateView: showing the fragment starts a timer, and the next hide
 * sends the elapsed interval through opusModelInfoInsert.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.ui.ai.AIActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.ShopHomeAdapter;
import com.lorreto.newfuxiyun.ui.shop.adapter.TitleAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopHome4MarkBean;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopHomeUseBean;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopSortBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.MetroGridLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopNewFragment extends Fragment {

    long startTime = 0;
    private TvRecyclerView2 recyclerView;
    private View tv1, icon_car, view2;
    private RecyclerView rv_column;
    private List<String> img, txt, price, detail_url;
    private List<ArrayList<String>> tag, color;
    private TitleAdapter titleAdapter;
    private View AI_xiaoxi, tv_search_edit;
    /**
     * Set on each show and cleared on the next hide, so each visible period is reported at most
     * once.
     */
    private Boolean isStartInsertShop = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params come from the fragment
        // container when the view is attached, not from the XML.
        View view = inflater.inflate(R.layout.layout_fragment_store, null);
        // Taken at view creation, and again on each show.
        startTime = System.currentTimeMillis();
        recyclerView = view.findViewById(R.id.shop_rv);
        recyclerView.setNestedScrollingEnabled(false);
        tv1 = view.findViewById(R.id.tv1);
        icon_car = view.findViewById(R.id.icon_car);
        view2 = view.findViewById(R.id.view2);
        rv_column = view.findViewById(R.id.rv_column);
        AI_xiaoxi = view.findViewById(R.id.AI_xiaoxi);
        AI_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AIActivity.class));
            }
        });
        // The category strip scrolls sideways, one tab after another.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rv_column.setLayoutManager(manager);
        tv_search_edit = view.findViewById(R.id.tv_search_edit);
        //-----------------------------------------setOnClickListener
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShopSortActivity.class));
            }
        });
        icon_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart opens only when IS_LOGIN_3 is true and LOGIN_PHONE_NUMBER_3 is stored
                // and non-empty; failing either check sends the user to login.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                    startActivity(new Intent(getActivity(), TruthShopCarActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        tv_search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShopSearchActivity.class));
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 滑到首位
                MetroGridLayoutManager manager = (MetroGridLayoutManager) recyclerView.getLayoutManager();
                // The cast needs the grid to already use a MetroGridLayoutManager, and a fresh
                // RecyclerView.State is passed because no live state is at hand in a click.
                manager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), 0);
            }
        });

        recyclerView.setSpacingWithMargins(1, 3);
        img = new ArrayList<>();
        txt = new ArrayList<>();
        price = new ArrayList<>();
        detail_url = new ArrayList<>();
        tag = new ArrayList<>();
        color = new ArrayList<>();
        // Both requests go out on every view creation, so recreating the view fetches and rebuilds
        // both adapters again.
        getData();
        getTab();
        return view;
    }

    private void getTab() {
        // Parsing happens in the callback, and any exception from Gson or a missing field is
        // caught and printed, leaving the strip without an adapter.
        HttpUtils.getRequestData4get("commodity/classification/list", new onJsonBack() {
            @Override
            public void onBack(boolean httpOk, String jsonStr) {
                Log.i("TTTA", "商城一级二级分类：" + jsonStr);
                if (httpOk) {
                    try {
                        ShopSortBean parsOutRequestData = new Gson().fromJson(jsonStr,
                                ShopSortBean.class);
                        // The strip is filled only when resultCode equals "00000000"; other codes
                        // leave it empty without any log beyond the raw response above.
                        if (parsOutRequestData.getResultCode().equals("00000000")) {
                            ArrayList<String> tabs = new ArrayList<>();
                            // The fixed first tab shifts every server category one slot right,
                            // which is why clicks subtract one below.
                            tabs.add("推荐");
                            for (int i = 0; i < parsOutRequestData.getData().size(); i++) {
                                tabs.add(parsOutRequestData.getData().get(i).getClassificationName());
                            }
                            titleAdapter = new TitleAdapter(getActivity(), tabs);
                            rv_column.setAdapter(titleAdapter);
                            titleAdapter.setOnItemClickListener(new TitleAdapter.onItemClickListener() {
                                @Override
                                public void onItemClick(int pos) {
                                    if (pos == 0) {
                                        Intent intent = new Intent(getActivity(), ShopItemActivity.class);
                                        intent.putExtra("name", "推荐");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), ShopSortActivity.class);
                                        // Undoes the shift from the fixed first tab: tab 3 becomes
                                        // position 2, the third entry of getData() in the
                                        // response.
                                        intent.putExtra("position", pos - 1);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getData() {
        // Asks for page 1 with 1000 rows, so the home grid is filled from this single request with
        // no paging afterwards.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageOrder", "");
        map.put("pageIndex", 1);
        map.put("pageRows", 1000);
        HttpUtils.getRequestData4post("commodity/commodity/home", map, new onJsonBack() {
            @Override
            public void onBack(boolean httpOk, String jsonStr) {
                Log.i("TTTA", "商城首页：" + jsonStr);
                if (httpOk) {
                    try {
                        ShopHome4MarkBean parsOutRequestData = new Gson().fromJson(jsonStr,
                                ShopHome4MarkBean.class);
                        ArrayList<ShopHomeUseBean> list = new ArrayList<>();
                        // An empty first entry is added before the result code is checked; it
                        // holds no data and occupies position 0 of the grid.
                        ShopHomeUseBean bannerItem = new ShopHomeUseBean();
                        list.add(bannerItem);
                        if (parsOutRequestData.getResultCode().equals("00000000")) {
                            //分类
                            for (int i = 0; i < parsOutRequestData.getData().getClassificationList().size(); i++) {
                                ShopHomeUseBean classificationItem = new ShopHomeUseBean();
                                classificationItem.setCover(parsOutRequestData.getData().getClassificationList().get(i).getCover());
                                classificationItem.setId(parsOutRequestData.getData().getClassificationList().get(i).getClassificationId());
                                classificationItem.setName(parsOutRequestData.getData().getClassificationList().get(i).getClassificationName());
                                list.add(classificationItem);
                            }
                            // Products are optional in the response, while the classification and
                            // banner lists are read without a null check, so a missing one throws
                            // and is caught below.
                            if(parsOutRequestData.getData().getCommodityHomeList() != null) {
                                //商品
                                for (int i = 0; i < parsOutRequestData.getData().getCommodityHomeList().getPageDataList().size(); i++) {
                                    ShopHomeUseBean commodityItem = new ShopHomeUseBean();
                                    commodityItem.setCover(parsOutRequestData.getData().getCommodityHomeList().getPageDataList().get(i).getCover());
                                    commodityItem.setId(parsOutRequestData.getData().getCommodityHomeList().getPageDataList().get(i).getCommodityId());
                                    commodityItem.setName(parsOutRequestData.getData().getCommodityHomeList().getPageDataList().get(i).getCommodityName());
                                    commodityItem.setPrice(parsOutRequestData.getData().getCommodityHomeList().getPageDataList().get(i).getPrice());
                                    commodityItem.setTag(parsOutRequestData.getData().getCommodityHomeList().getPageDataList().get(i).getTag());
                                    list.add(commodityItem);
                                }

                            }
                            //轮播
                            ArrayList<String> bannerList = new ArrayList<>();
                            // Only the cover of each banner is kept, and these covers go straight
                            // to the adapter's constructor.
                            for (int i = 0; i < parsOutRequestData.getData().getBannerList().size(); i++) {
                                bannerList.add(parsOutRequestData.getData().getBannerList().get(i).getCover());
                            }
                            ShopHomeAdapter adapter = new ShopHomeAdapter(getActivity(), bannerList);
                            // Every field is set to an empty string or zero, so the inserted entry
                            // holds no null values.
                            ShopHomeUseBean blankItem = new ShopHomeUseBean();
                            blankItem.setCover("");
                            blankItem.setId("");
                            blankItem.setName("");
                            blankItem.setPrice(0);
                            blankItem.setTag("");
                            // Inserts a blank entry at index 3, after the leading empty entry and
                            // the next two (the first two classifications, when there are two), or
                            // at the end of a shorter list.
                            list.add(Math.min(3, list.size()), blankItem);
                            // The adapter is attached before setContent fills it.
                            recyclerView.setAdapter(adapter);
                            adapter.setContent(list);
                            adapter.setOnClickListener(new ShopHomeAdapter.OnClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    // Positions 0 to 2 open the item list by name and all later
                                    // positions open a detail page by id. Example: with the
                                    // leading entry, five categories and ten products, the list
                                    // has 16 entries before the blank goes in at 3, giving 17;
                                    // position 2 passes the second category's name, while position
                                    // 5 now holds the fourth category and passes its id.
                                    if (position <= 2) {
                                        Intent intent = new Intent(getActivity(), ShopItemActivity.class);
                                        // The list is captured by the listener, so later clicks
                                        // read the entries exactly as they stood after the blank
                                        // was inserted.
                                        intent.putExtra("name", list.get(position).getName());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                                        intent.putExtra("id", list.get(position).getId());
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void opusModelInfoInsert(Long start, Long end) {
        // Sends the start and end timestamps in milliseconds under the fixed module label "商城",
        // and logs only when resultCode equals "00000000".
        HttpUtils.opusModelInfoInsert(start, end, "商城", new onJsonBack() {
            @Override
            public void onBack(boolean httpOk, String jsonStr) {
                if (httpOk) {

                    NormalBean normalBean = new Gson().fromJson(jsonStr, NormalBean.class);
                    if (normalBean.getResultCode().equals("00000000")) {
                        Log.i("流量数据收集", "商城");
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide with the flag clear, such as one that follows no show since creation, reports
        // nothing.
        if (hidden) {
            if(isStartInsertShop) {
                // The interval is sent only while the XIEYI_OK preference is true; otherwise the
                // period is dropped, but the flag is still cleared below.
                if(SpUtils.getInstance().getBoolean("XIEYI_OK")){
                    long end = System.currentTimeMillis();
                    opusModelInfoInsert(startTime, end);
                }
                isStartInsertShop = false;
            }
        } else {
            isStartInsertShop = true;
            // Resets the timer on each show, so the reported interval covers only the most recent
            // visible period, not the time since the view was created.
            startTime = System.currentTimeMillis();
        }
    }
}
