/*
 * Builds the shop home screen: a scrolling page with a banner loaded from the shop home endpoint
 * and a tab strip bound to a two-page pager, a data page and a shop page. A pager listener keeps
 * the selected page index in currentTabIndex, and that index decides which search screen opens and
 * which scroll-to-top event is posted. The custom scroll view's click state is written to an
 * activity-scoped ScrollViewModel as "1" or "2". Show and hide transitions reported through
 * onHiddenChanged mark the start and end of a viewing span, which is then sent to a reporting
 * endpoint. The cart and interest-store buttons read a stored login flag and open the login screen
 * when it is false.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.lorreto.newfuxiyun.ui.search.SearchActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.BannerAdapter4Shop;
import com.lorreto.newfuxiyun.ui.shop.bean.BannerBean;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopHome4MarkBean;
import com.lorreto.newfuxiyun.ui.store.InterestStoreListActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopHomeNewFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Shared by getInstance and cleared in onDestroy only when it still points at the fragment
     * being destroyed.
     */
    private static ShopHomeNewFragment instance = null;

    View layout_search;
    Banner banner;
    CustomScrollView nestedScrollView;
    ScrollViewModel scrollViewModel;
    /**
     * Set when the view is created and again on each show, and used as the start of the reported
     * viewing span.
     */
    long startTime = 0;

    /**
     * Stays 0 until setSize's delayed task measures the tab strip.
     */
    int maxSlideDis = 0;

    private View icon_car;
    private View interestStoreImg;
    private View tv_search_edit;
    private TabLayout tab_layout;
    private ViewPager view_page;
    private View view2;

    private List<Fragment> fragmentList;
    private ViewpagerAdapter adapter;
    /**
     * Matches the order of fragmentList: 0 is the data page and 1 is the shop page.
     */
    int currentTabIndex = 0;

    /**
     * True only between a show and the next hide, so a hide with no recorded show reports nothing.
     * onHiddenChanged runs only when the hidden state changes, so the first display after the
     * fragment is added does not set this flag.
     */
    private Boolean isStartInsertShop = false;

    /**
     * Lazily creates one shared instance, so callers get the same fragment object until it is
     * destroyed with its screen; the next screen then gets a new one.
     */
    public static ShopHomeNewFragment getInstance() {
        if (instance == null) {
            instance = new ShopHomeNewFragment();
        }
        return instance;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here; the fragment manager
        // attaches the returned view.
        View inflate = inflater.inflate(R.layout.layout_fragment_shop_home, null);
        startTime = System.currentTimeMillis();
        icon_car = inflate.findViewById(R.id.icon_car);
        nestedScrollView = inflate.findViewById(R.id.scrollView);
        layout_search = inflate.findViewById(R.id.layout_search);

        //折叠屏UI适配
        if (isFoldableDevice()){//判断是否是折叠屏
            // Only on screens that isFoldableDevice judges large, the search area fills the
            // parent's width and gets a fixed height in raw pixels, with no density scaling.
            ViewGroup.LayoutParams params = layout_search.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 设置宽度为MATCH_PARENT
            params.height = 1600; // 设置高度为1600像素
            layout_search.setLayoutParams(params);
        }

        // Scoped to the activity, so other fragments of the same activity get this same ViewModel
        // instance, and it outlives the recreation of this fragment's view.
        scrollViewModel = new ViewModelProvider(requireActivity()).get(ScrollViewModel.class);
        // Maps the scroll view's boolean to a string: true posts "1" and false posts "2".
        nestedScrollView.setCanClick(new CustomScrollView.onCLick() {
            @Override
            public void CanClick(Boolean isClick) {
                if (isClick) {
                    scrollViewModel.setData("1");
                } else {
                    scrollViewModel.setData("2");
                }
            }
        });


        banner = (Banner) inflate.findViewById(R.id.banner);

        tab_layout = (TabLayout) inflate.findViewById(R.id.tab_layout);
        view_page = (ViewPager) inflate.findViewById(R.id.view_page);

        // The order of this list fixes the page indexes that currentTabIndex is compared against
        // elsewhere.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new DataInnerNewFragment());
        fragmentList.add(new ShopInnerNewFragment());

        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the activity.
        adapter = new ViewpagerAdapter(getChildFragmentManager(), fragmentList);
        view_page.setAdapter(adapter);

        // Both links are needed: the first makes a tab tap move the pager, and the second makes a
        // swipe move the tab highlight.
        tab_layout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_page));
        view_page.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));

        // Only onPageSelected does work here; it records the index that the search and back-to-top
        // handlers read.
        view_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        view2 = inflate.findViewById(R.id.view2);

        interestStoreImg = inflate.findViewById(R.id.interest_store_img);
        interestStoreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the stored login flag reads false, the login screen opens instead of the
                // store list.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(new Intent(getActivity(),InterestStoreListActivity.class));
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
            }
        });

        tv_search_edit = inflate.findViewById(R.id.tv_search_edit);
        icon_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart needs the login flag and a non-empty stored phone number; if either is
                // missing, the login screen opens.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                    startActivity(new Intent(getActivity(), AllCarActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

        tv_search_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0, the data page, opens the general search screen; any other index opens
                // the shop search screen.
                if (currentTabIndex == 0) {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ShopSearchActivity.class));
                }
            }
        });

        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the outer view to the top first, then posts an event keyed by the active
                // page ("TO_DATA_TOP" or "TO_SHOP_TOP") to whoever listens for it.
                nestedScrollView.smoothScrollTo(0, 0);
                if (currentTabIndex == 0) {
                    LiveBus.getDefault().postEvent("TO_DATA_TOP", 0);
                } else {
                    LiveBus.getDefault().postEvent("TO_SHOP_TOP", 0);
                }
            }
        });
        // Runs on every view creation; the banner stays empty until the callback fills it.
        getData();

        return inflate;
    }

    /**
     * Waits 500 ms so the tab strip has a screen position, then sets its screen y minus 20 px as
     * the scroll limit. For example, a tab strip at y = 860 gives maxSlideDis = 840.
     */
    public void setSize() {
        tab_layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] l = new int[2];
                tab_layout.getLocationOnScreen(l);
                int y = l[1];
                maxSlideDis = y - 20;
                Log.i("TTTA", "滑动：" + maxSlideDis);
                nestedScrollView.setMaxSlideDis(maxSlideDis);
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops a destroyed instance from clearing the static reference after a
        // newer one has taken its place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Requests page 1 with up to 1000 rows. On success with result code "00000000", each banner's
     * cover URL becomes a BannerBean of type "2". Any other code is ignored, and parse or field
     * errors are caught and logged, so the banner stays unset.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageOrder", "");
        map.put("pageIndex", 1);
        map.put("pageRows", 1000);
        HttpUtils.getRequestData4post("commodity/commodity/home", map, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Log.i("TTTA", "商城首页：" + data);
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        ShopHome4MarkBean bean = gson.fromJson(data, ShopHome4MarkBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            List<BannerBean> bannerList = new ArrayList<>();
                            for (int i = 0; i < bean.getData().getBannerList().size(); i++) {
                                BannerBean bannerBean = new BannerBean();
                                bannerBean.setType("2");
                                bannerBean.setUrl(bean.getData().getBannerList().get(i).getCover());
                                bannerList.add(bannerBean);
                            }
                            //banner
                            try {
                                // Circle indicators 50 px wide, white when idle and black when
                                // selected, centred 100 px above the bottom. The inner try means a
                                // banner setup failure is logged without affecting the parsing
                                // above.
                                IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
                                margins.bottomMargin = 100;
                                banner.setIndicatorWidth(50, 50);
                                banner.setIndicatorNormalColorRes(R.color.white);
                                banner.setIndicatorSelectedColorRes(R.color.black);
                                banner.setIndicatorMargins(margins);
                                banner.setIndicator(new CircleIndicator(getActivity()));
                                banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                                banner.setAdapter(new BannerAdapter4Shop(bannerList));
                                banner.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * Sends the span's start and end times in milliseconds with the module label "商城". A reply
     * with code "00000000" is only logged.
     */
    private void opusModelInfoInsert(Long start_time, Long end_time) {
        HttpUtils.opusModelInfoInsert(start_time, end_time, "商城", new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                if (isSuccess) {
                    Gson gson = new Gson();
                    NormalBean bean = gson.fromJson(data, NormalBean.class);
                    if (bean.getResultCode().equals("00000000")) {
                        Log.i("流量数据收集", "商城");
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (!isHidden) {
            //是显示
            isStartInsertShop = true;
            // Restarts the span at the moment the fragment becomes visible again.
            startTime = System.currentTimeMillis();
        } else {
            //是隐藏
            if (isStartInsertShop) {
                // The start of the reported span is the time recorded at the latest show.
                long endTime = System.currentTimeMillis();
                opusModelInfoInsert(startTime, endTime);
                // Clearing the flag makes a second hide without a show in between report nothing.
                // For example, a show at 10000 ms and a hide at 25000 ms report (10000, 25000)
                // once.
                isStartInsertShop = false;
            }
        }
    }

    /**
     * 判断是否是折叠屏
     *
     * @return true 是，  false 不是
     */
    public boolean isFoldableDevice() {
        //识别方式不靠谱，但是没有更好的方式
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double min = Math.min(dm.widthPixels, dm.heightPixels);
        double max = Math.max(dm.widthPixels, dm.heightPixels);
        //屏幕长边超过6英寸
        boolean isMaybeFoldable = max > dm.densityDpi * 6;
        return isMaybeFoldable;
    }
}
