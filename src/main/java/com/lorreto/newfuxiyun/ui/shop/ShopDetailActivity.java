/*
 * Shows one shop item's detail page and lets the user pick specs and a quantity, then add the item
 * to the cart or go on to order checkout. onCreate binds the views and starts two requests:
 * getData loads the item, and getData4Content loads a recommendation grid. getData fills the media
 * banner, price, tags and detail images, then passes the item to createDialog, which builds the
 * spec-picker bottom sheet. The sheet and the fields prices1/prices2, sku1/sku2, tv_sku1/tv_sku2
 * and count share the current selection with getCommitDataList and setInCar. Most actions first
 * require a stored login, and buying also needs a real-name check through getUser_2.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.column.fragment.NoScrollGridLayoutManager;
import com.lorreto.newfuxiyun.ui.community.WXUtil;
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.GoodsSkuAdapter;
import com.lorreto.newfuxiyun.ui.shop.adapter.GoosDetailAdapter;
import com.lorreto.newfuxiyun.ui.shop.adapter.ShopTuiAdapter;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.adapter.TagsAdapter;
import com.lorreto.newfuxiyun.ui.shop.banner.MediaItem;
import com.lorreto.newfuxiyun.ui.shop.banner.MediaPagerAdapter;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopDetailUseBean;
import com.lorreto.newfuxiyun.ui.shop.bean.ShopSortCotentBean;
import com.lorreto.newfuxiyun.ui.shop.bean.commitBean;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.widget.Edialog;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for one item; its selection state lives in fields so that the dialog listeners,
 * the order builder and the cart request all read the same values.
 */
public class ShopDetailActivity extends Activity {
    /**
     * Stays null until createDialog runs with loaded item data, so every handler that checks it
     * for null does nothing before the detail response arrives.
     */
    private Edialog contentDialog;
    private TextView tv1;
    private TextView tv3;
    private TextView tv4;
    private TextView tv_price1;
    private TextView tv_price;
    private TextView tv_yun;
    private TextView tv_name;
    private RecyclerView rv_tag;
    View guest, view_miao, ll_1, ll_miao;
    View dialog_guest;
    TextView decreaseButton, increaseButton, numberPicker;
    private TextView dialog_tv_buy;
    private ViewPager2 banner;
    private LinearLayout indicatorLayout;
    private MediaPagerAdapter adapter;
    /**
     * Filled with fixed image addresses only when no item id was passed in; the banner itself is
     * fed by the MediaItem list built in getData.
     */
    private ArrayList bannerList;
    private RecyclerView img_rv;
    NormalDialog normalDialog;
    View tv_buy;
    /**
     * Item id taken from the launching intent; it is sent as commodityId by both the detail and
     * add-to-cart requests.
     */
    private String id;
    /**
     * Prices of the currently selected option in the first and second spec groups; prices2 stays 0
     * when the item has only one group, and that is how the pricing code tells the two cases
     * apart.
     */
    private double prices1, prices2;
    /**
     * Quantity as text, kept equal to the number picker by its buttons and reset to "1" after a
     * successful cart add.
     */
    private String count = "1";
    /**
     * Display text of the selected option in each spec group, joined with a comma for the order's
     * specification description.
     */
    private String tv_sku1, tv_sku2;
    /**
     * Spec ids of the selected options, sent comma-joined as the sku when the item has two spec
     * groups.
     */
    private String sku1, sku2;
    /**
     * First product picture's address, used for the dialog thumbnail, the flying cart image and
     * the order's cover.
     */
    private String coverUrl;
    private List<String> img;

    ShopTuiAdapter GridAdapter;


    private RecyclerView tuijian_rv;
    private ImageView iv3, car_iv;
    private TextView tv_car, tv_miao;
    View rl_car, rl_shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // May be null when the screen is opened without an "id" extra; the empty-id branch below
        // then fills demo tags.
        id = getIntent().getStringExtra("id");
        banner = findViewById(R.id.banner);
        indicatorLayout = findViewById(R.id.indicatorLayout);
        tv_price1 = findViewById(R.id.tv_price);
        tv_name = findViewById(R.id.tv_name);
        rv_tag = findViewById(R.id.rv_tag);
        tv_yun = findViewById(R.id.tv_yun);
        guest = findViewById(R.id.guest);
        tv_miao = findViewById(R.id.tv_miao);
        view_miao = findViewById(R.id.view_miao);
        guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, so the catch branch shows a toast instead of calling WXUtil.
                    getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
                    WXUtil.getWxGuest(ShopDetailActivity.this);
                } catch (PackageManager.NameNotFoundException e) {
                    ToastUtil.INSTANCE.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                }
            }
        });
        iv3 = findViewById(R.id.iv3);
        img_rv = findViewById(R.id.img_rv);
        tv_buy = findViewById(R.id.tv_buy);
        car_iv = findViewById(R.id.car_iv);
        tv_car = findViewById(R.id.tv_car);
        rl_car = findViewById(R.id.rl_car);
        ll_miao = findViewById(R.id.ll_miao);
        rl_shop = findViewById(R.id.rl_shop);
        ll_1 = findViewById(R.id.ll_1);
        // Opens the cart list flagged as coming from the shop, or the login screen when the user
        // is not logged in.
        rl_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A user counts as logged in only if the IS_LOGIN_3 flag is true and a non-empty
                // phone number is stored; both checks must pass.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                    Intent intent = new Intent(ShopDetailActivity.this, AllCarActivity.class);
                    intent.putExtra("isShop", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                }
            }
        });
        rl_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShopDetailActivity.this, ShopStoreActivity.class));
            }
        });

        tuijian_rv = findViewById(R.id.tuijian_rv);
        // Buying goes through getUser_2, which opens the spec dialog only after the server
        // confirms real-name status.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                    getUser_2();
                } else {
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                }

            }
        });
        // Reopens the already-built spec dialog; passing null makes createDialog only show it, not
        // rebuild it.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDialog != null) {
                    createDialog(null);
                }
            }
        });

        bannerList = new ArrayList();
        // Without an id, the tag list gets six fixed labels; the detail request below still runs
        // with a null commodityId.
        if (TextUtils.isEmpty(id)) {
            ArrayList<String> sku1 = new ArrayList<>();
            sku1.add("朝冠纹");
            sku1.add("御帝纹");
            sku1.add("青花纹");
            sku1.add("朱雀纹");
            sku1.add("忍冬纹");
            sku1.add("巽纹");

            TagsAdapter mAdapter = new TagsAdapter(this, sku1);
            rv_tag.setAdapter(mAdapter);

            bannerList.add("https://img1.baidu.com/it/u=2142822215,2913475041&fm=253&fmt=auto&app=138&f=JPEG?w=600&h=400");
            bannerList.add("https://img2.baidu.com/it/u=245096058,1326527890&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1067");
            bannerList.add("https://img0.baidu.com/it/u=4269297348,4230912465&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=621");
            bannerList.add("https://cos.solepic.com/20180823/b_4206926_201808231411259959.jpg");
            bannerList.add("https://img2.baidu.com/it/u=759140518,904804222&fm=253&fmt=auto&app=138&f=JPEG?w=388&h=315");

        }
        // 初始化FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW); // 设置主轴方向
        layoutManager.setJustifyContent(JustifyContent.FLEX_START); // 设置主轴对齐方式
        rv_tag.setLayoutManager(layoutManager);

        // The two requests run independently, and their callbacks may arrive in either order
        // because they touch separate views.
        getData();
        // Asks for the first page of 20 items with the sort key "createAt:1" for the
        // recommendation grid.
        getData4Content("createAt:1");

    }

    //验证用户是否实名
    private void getUser_2() {

        HttpUtils.getRequestData4getAndNoToast("account/t-personal-user-cer/v1/real?username=" + SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), new onJsonBack() {
            @Override
            public void onBack(boolean status, String json) {
                Logger.i("用户实名：" + json);
                try {
                    if (!status) {
                        normalDialog = new NormalDialog(ShopDetailActivity.this);
                        normalDialog.init("购买文创产品需要实名认证，请先实名", "取消", "去实名", 0, new NormalDialog.DialogOnClickListener() {
                            @Override
                            public void sureOnclick(NormalDialog dialog) {
                                // The activity is started from the application context, so
                                // FLAG_ACTIVITY_NEW_TASK is needed; Android requires it outside an
                                // Activity context.
                                Intent intent = new Intent(App.Companion.getAppContext(), FaceHomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 设置FLAG_ACTIVITY_NEW_TASK标志位
                                App.Companion.getAppContext().startActivity(intent);
                                normalDialog.dismiss();
                            }

                            @Override
                            public void cancelOnclick(NormalDialog dialog) {
                                normalDialog.dismiss();
                            }

                            @Override
                            public void onDismiss() {
                            }
                        }, 0f).show();
                    } else {
                        // If the detail has not loaded yet, contentDialog is still null and a
                        // confirmed user sees nothing happen.
                        if (contentDialog != null) {
                            createDialog(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the recommended items into a three-column grid; any parse error or missing field is
     * caught and only printed.
     */
    private void getData4Content(String pageOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", 1);
        params.put("pageOrder", pageOrder);
        params.put("search", "");
        params.put("pageRows", 20);
        HttpUtils.getRequestData4post("commodity/commodity/search", params, new onJsonBack() {
            @Override
            public void onBack(boolean status, String json) {
                Log.i("TTTA", "商城推荐：" + json);
                try {
                    Gson gson = new Gson();
                    ShopSortCotentBean bean = gson.fromJson(json, ShopSortCotentBean.class);
                    // "00000000" is the success code these endpoints return; other codes leave the
                    // grid empty.
                    if (bean.getResultCode().equals("00000000")) {
                        NoScrollGridLayoutManager noScrollGridLayoutManager = new NoScrollGridLayoutManager(ShopDetailActivity.this, 3);
                        tuijian_rv.setLayoutManager(noScrollGridLayoutManager);
                        GridAdapter = new ShopTuiAdapter(ShopDetailActivity.this);
                        GridAdapter.setContent(bean.getData().getPageDataList());
                        tuijian_rv.setAdapter(GridAdapter);
                        GridAdapter.setOnClickListener(new ShopTuiAdapter.OnClickListener() {
                            @Override
                            public void onClick(View view, int position) {
                                // Tapping a recommendation opens a new detail screen for that item
                                // and finishes this one, so moving through recommendations does
                                // not stack screens.
                                Intent intent = new Intent(ShopDetailActivity.this, ShopDetailActivity.class);
                                intent.putExtra("id", bean.getData().getPageDataList().get(position).getCommodityId());
                                startActivity(intent);
                                finish();
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the item detail and fills the whole page, then builds the spec dialog; an exception
     * anywhere in parsing stops the remaining setup at that point.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", id);
        HttpUtils.getRequestData4post("commodity/commodity/detail", params, new onJsonBack() {
            @Override
            public void onBack(boolean status, String json) {
                Log.i("TTTA", "商城详情页：" + json);
                try {
                    Gson gson = new Gson();
                    ShopDetailUseBean domain = gson.fromJson(json, ShopDetailUseBean.class);
                    if (domain.getResultCode().equals("00000000")) {
                        // The description block and its divider are hidden together when the
                        // description is null or empty.
                        if (domain.getData().getDescription() == null || "".equals(domain.getData().getDescription())) {
                            ll_miao.setVisibility(View.GONE);
                            view_miao.setVisibility(View.GONE);
                        } else {
                            ll_miao.setVisibility(View.VISIBLE);
                            view_miao.setVisibility(View.VISIBLE);
                            tv_miao.setText(domain.getData().getDescription());
                        }
                        // The dialog is built before the banner and price, so a failure later in
                        // this method still leaves the dialog usable.
                        createDialog(domain.getData());

                        List<MediaItem> mediaItemList = new ArrayList<>();
                        // The video, when present, always becomes the first banner page and uses
                        // its screenshot as the preview; each picture follows as a non-video item.
                        if (domain.getData().getCommodityVideo() != null) {
                            mediaItemList.add(new MediaItem(domain.getData().getCommodityVideo().getVideoPlayUrl(), true, domain.getData().getCommodityVideo().getScreenshotUrl()));
                        }
                        for (int i = 0; i < domain.getData().getCommodityPics().size(); i++) {
                            mediaItemList.add(new MediaItem(domain.getData().getCommodityPics().get(i).getViewUrl(), false, ""));
                        }
                        adapter = new MediaPagerAdapter(ShopDetailActivity.this, mediaItemList);
                        banner.setAdapter(adapter);
                        // One indicator dot per media item, with the first marked active.
                        setupIndicators(mediaItemList.size());

                        banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                updateIndicators(position);
                                // Each page change calls the adapter to release its video, so a
                                // playing video is released when the user swipes to another page.
                                adapter.releaseVideo();
                            }
                        });

                        tv_name.setText(domain.getData().getCommodityName());
                        List<Double> prices = new ArrayList<>();
                        List<ShopDetailUseBean.DataBean.SpecsResponsesBean> specsResponses = domain.getData().getSpecsResponses();
                        // Collects every option price across all spec groups; after sorting
                        // ascending, the smallest is shown as the starting price. For example,
                        // prices 30.0, 25.0 and 40.0 show "￥ 25.0".
                        for (int i = 0; i < specsResponses.size(); i++) {
                            for (int k = 0; k < specsResponses.get(i).getCommoditySpecs().size(); k++) {
                                prices.add(specsResponses.get(i).getCommoditySpecs().get(k).getPrice());
                            }
                        }
                        Collections.sort(prices);
                        // If no spec has a price, get(0) throws and the catch skips freight, tags
                        // and detail images.
                        tv_price1.setText("￥ " + prices.get(0));
                        // A freight of 0 shows the free-shipping label, and any other amount is
                        // shown as a price, for example 8.0 gives "￥ 8.0".
                        tv_yun.setText(domain.getData().getFreight() == 0 ? "包邮" : "￥ " + domain.getData().getFreight());
                        // The tag string is split on commas into one chip each; "a,b" gives two
                        // tags, and an empty string gives one empty tag.
                        String[] arr = domain.getData().getTag().split(",");
                        ArrayList<String> data = new ArrayList<>();
                        for (String s : arr) {
                            data.add(s);
                        }
                        TagsAdapter tagAdapter = new TagsAdapter(ShopDetailActivity.this, data);
                        rv_tag.setAdapter(tagAdapter);


                        ArrayList<String> img_data = new ArrayList<>();
                        // The long detail pictures are shown in order in a vertical list below the
                        // summary.
                        for (int i = 0; i < domain.getData().getCommodityDetailPics().size(); i++) {
                            img_data.add(domain.getData().getCommodityDetailPics().get(i).getViewUrl());

                        }
                        GoosDetailAdapter goosDetailAdapter = new GoosDetailAdapter(ShopDetailActivity.this, img_data);
                        NoScrollLayoutManager linearLayoutManager = new NoScrollLayoutManager(ShopDetailActivity.this);
                        img_rv.setLayoutManager(linearLayoutManager);
                        img_rv.setAdapter(goosDetailAdapter);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Rebuilds the dot row from scratch, so calling it again with a new count never leaves stale
     * dots.
     */
    private void setupIndicators(int count) {
        indicatorLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(this);
            indicator.setImageResource(R.drawable.indicator_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indicator.setLayoutParams(params);
            indicator.setPadding(4, 0, 4, 0);
            indicatorLayout.addView(indicator);
        }
        updateIndicators(0);
    }

    /**
     * Exactly one dot, the one at position, gets the active drawable; a position outside the range
     * leaves all dots inactive.
     */
    private void updateIndicators(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
            indicator.setImageResource(i == position ? R.drawable.indicator_dot_active : R.drawable.indicator_dot);
        }
    }

    /**
     * Builds the one-item order list for checkout from the current selection and the quantity
     * given as pick.
     */
    private ArrayList<commitBean> getCommitDataList(int pick, ShopDetailUseBean.DataBean data) {
        ArrayList<commitBean> beanArrayList = new ArrayList<>();
        commitBean bean = new commitBean();
        bean.setGoodId(data.getCommodityId());
        // One spec group sends only sku1, and two groups send "sku1,sku2".
        bean.setSkuId(data.getSpecsResponses().size() == 1 ? sku1 : sku1 + "," + sku2);
        bean.setGoodCount(pick);
        bean.setGoodCover(coverUrl);
        // Cart id "0" marks an item bought directly rather than from the cart.
        bean.setCartId("0");
        // Unit price is prices1 for one spec group; with two groups it is the lower of the two
        // selected prices, for example 30.0 and 25.0 give 25.0.
        if (prices2 == 0) {
            bean.setCurrentPrice(prices1);
        } else {
            bean.setCurrentPrice(prices1 > prices2 ? prices2 : prices1);
        }
        bean.setFreight(data.getFreight());
        bean.setGoodTitle(data.getCommodityName());
        // The description is just tv_sku1 when there is no second selection, otherwise both texts
        // joined with a comma.
        bean.setSpecificationDesc(TextUtils.isEmpty(tv_sku2) ? tv_sku1 : tv_sku1 + "," + tv_sku2);
        beanArrayList.add(bean);
        return beanArrayList;
    }

    View v;

    private RecyclerView color_rv, sku_rv;
    private ImageView iv_icon;
    private ImageView icon_close;

    //创建弹窗
    private void createDialog(ShopDetailUseBean.DataBean data) {
        if (contentDialog == null) {
            contentDialog = new Edialog(this);
        }
        if (data == null) {
            contentDialog.show();
            return;
        }
        // The view is inflated again on every call with data, and the views below are looked up in
        // this new view each time.
        v = View.inflate(this, R.layout.dialog_shop, null);
        Window window = contentDialog.getWindow();
        // The dialog sits at the bottom of the screen at full width, with a transparent window
        // background so the layout's own shape shows.
        if (window != null) {
            //设置Dialog的对齐方式
            window.setGravity(Gravity.BOTTOM);
            //设置Dialog自身的透明度
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        decreaseButton = v.findViewById(R.id.decreaseButton);
        increaseButton = v.findViewById(R.id.increaseButton);
        numberPicker = v.findViewById(R.id.numberPicker);
        tv1 = v.findViewById(R.id.tv1);
        dialog_tv_buy = v.findViewById(R.id.tv_buy);
        tv4 = v.findViewById(R.id.tv4);
        tv3 = v.findViewById(R.id.tv3);
        dialog_guest = v.findViewById(R.id.guest);
        dialog_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
                    WXUtil.getWxGuest(ShopDetailActivity.this);
                } catch (PackageManager.NameNotFoundException e) {
                    ToastUtil.INSTANCE.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                }
            }
        });
        // Labels the first spec group with the name of its first option.
        tv3.setText(data.getSpecsResponses().get(0).getCommoditySpecs().get(0).getSpecsName());
        try {
            // Items with a single spec group throw here, and the exception is ignored; tv4 is then
            // hidden further down.
            tv4.setText(data.getSpecsResponses().get(1).getCommoditySpecs().get(0).getSpecsName());
        } catch (Exception e) {
        }
        tv_price = v.findViewById(R.id.tv_price);
        sku_rv = v.findViewById(R.id.sku_rv);
        color_rv = v.findViewById(R.id.color_rv);
        iv_icon = v.findViewById(R.id.iv_icon);
        icon_close = v.findViewById(R.id.icon_close);
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDialog != null) {
                    contentDialog.dismiss();
                }
            }
        });
        dialog_tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This path checks only the login flag, unlike the other handlers, which also
                // require a stored phone number.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    Intent intent = new Intent(ShopDetailActivity.this, OrderCommitActivity.class);
                    // The quantity is read from the picker text, which the plus and minus buttons
                    // keep at 1 or more.
                    intent.putExtra("data", getCommitDataList(Integer.parseInt(numberPicker.getText().toString()), data));
                    // The total passed on is unit price times quantity, for example 25.0 × 3 =
                    // 75.0 when two groups are selected at 30.0 and 25.0.
                    if (prices2 == 0) {
                        intent.putExtra("price", prices1 * Integer.parseInt(numberPicker.getText().toString()));
                    } else {
                        intent.putExtra("price", (prices1 > prices2 ? prices2 : prices1) * Integer.parseInt(numberPicker.getText().toString()));
                    }
                    // Freight is passed as a float under "yun" beside the order list and total
                    // price.
                    intent.putExtra("yun", (float) data.getFreight());
                    startActivityForResult(intent, 10004);
                } else {
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                }
            }
        });

        // The page's own cart button opens this dialog only after the detail has loaded, because
        // its listener is set here.
        tv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                    if (contentDialog != null) {
                        contentDialog.show();
                    }
                } else {
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                }
            }
        });

        // The dialog's cart button closes the dialog and adds the current count with the selected
        // sku ids, joined the same way as in getCommitDataList.
        v.findViewById(R.id.tv_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentDialog.dismiss();
                if (data.getSpecsResponses().size() == 1) {
                    setInCar(count, sku1);
                } else {
                    setInCar(count, sku1 + "," + sku2);
                }
            }
        });
        v.findViewById(R.id.rl_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                    Intent intent = new Intent(ShopDetailActivity.this, AllCarActivity.class);
                    intent.putExtra("isShop", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                }
            }
        });
        tv1.setText(data.getCommodityName());

        // Throws if the item has no pictures, so the rest of the dialog setup would be skipped.
        coverUrl = data.getCommodityPics().get(0).getViewUrl();
        List<String> sku1 = new ArrayList<>();
        for (int i = 0; i < data.getSpecsResponses().get(0).getCommoditySpecs().size(); i++) {
            sku1.add(data.getSpecsResponses().get(0).getCommoditySpecs().get(i).getSpecsContent());
        }
        // The first option of the first group is preselected, so price, sku id and text are valid
        // before any tap.
        prices1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(0).getPrice();
        this.sku1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(0).getSpecsId();
        tv_sku1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(0).getSpecsContent();
        tv_price.setText("￥ " + prices1);
        List<String> sku2 = new ArrayList<>();
        // A second spec group gets the same default-first-option setup, and the shown price
        // becomes the lower of the two selected prices.
        if (data.getSpecsResponses().size() > 1) {
            for (int i = 0; i < data.getSpecsResponses().get(1).getCommoditySpecs().size(); i++) {
                sku2.add(data.getSpecsResponses().get(1).getCommoditySpecs().get(i).getSpecsContent());
            }

            prices2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(0).getPrice();
            this.sku2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(0).getSpecsId();
            tv_sku2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(0).getSpecsContent();
            tv_price.setText("￥ " + (prices1 > prices2 ? prices2 : prices1));
        } else {
            // For items with one spec group, the second group's label and list are hidden.
            tv4.setVisibility(View.GONE);
            color_rv.setVisibility(View.GONE);
        }

        // Every adapter and click handler below is set up only when the first group has options.
        if (sku1.size() != 0) {
            // A rebuilt dialog starts again at quantity 1.
            count = "1";
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
            // 初始化FlexboxLayoutManager
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
            layoutManager.setFlexDirection(FlexDirection.ROW); // 设置主轴方向
            layoutManager.setJustifyContent(JustifyContent.FLEX_START); // 设置主轴对齐方式
            // 初始化FlexboxLayoutManager
            FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
            layoutManager1.setFlexDirection(FlexDirection.ROW); // 设置主轴方向
            layoutManager1.setJustifyContent(JustifyContent.FLEX_START); // 设置主轴对齐方式
            GoodsSkuAdapter goodsSkuAdapter = new GoodsSkuAdapter(this, sku1);
            // For items with one group this adapter gets an empty list, and its hidden
            // RecyclerView shows nothing.
            GoodsSkuAdapter goodsSkuAdapter1 = new GoodsSkuAdapter(this, sku2);
            sku_rv.setLayoutManager(layoutManager);
            sku_rv.setAdapter(goodsSkuAdapter);
            color_rv.setLayoutManager(layoutManager1);
            color_rv.setAdapter(goodsSkuAdapter1);
            try {
                Glide.with(this).load(coverUrl).into(iv_icon);
                // Loading the cover into car_iv sets the image that startAnmi later flies toward
                // the cart.
                Glide.with(this).load(coverUrl).into(car_iv);
            } catch (Exception e) {
                e.printStackTrace();
            }

            goodsSkuAdapter.setOnSkuClick(new GoodsSkuAdapter.ShopSkuListAdapter() {
                @Override
                public void onItemClick(int position) {
                    goodsSkuAdapter.changeSelect(position);
                    // A tap in the first group replaces its price, id and text with the tapped
                    // option's, then redraws the price by the same lower-of-two rule.
                    prices1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(position).getPrice();
                    ShopDetailActivity.this.sku1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(position).getSpecsId();
                    tv_sku1 = data.getSpecsResponses().get(0).getCommoditySpecs().get(position).getSpecsContent();
                    if (data.getSpecsResponses().size() > 1) {
                        tv_price.setText("￥ " + (prices1 > prices2 ? prices2 : prices1));
                    } else {
                        tv_price.setText("￥ " + prices1);
                    }
                }
            });

            goodsSkuAdapter1.setOnSkuClick(new GoodsSkuAdapter.ShopSkuListAdapter() {
                @Override
                public void onItemClick(int position) {
                    // A tap in the second group updates its selection the same way; this list only
                    // has items when a second group exists.
                    prices2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(position).getPrice();
                    ShopDetailActivity.this.sku2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(position).getSpecsId();
                    tv_sku2 = data.getSpecsResponses().get(1).getCommoditySpecs().get(position).getSpecsContent();
                    if (data.getSpecsResponses().size() > 1) {
                        tv_price.setText("￥ " + (prices1 > prices2 ? prices2 : prices1));
                    }

                    goodsSkuAdapter1.changeSelect(position);
                }
            });

        }
        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button does nothing at 1 or below, so the quantity never drops under
                // 1.
                if (Integer.parseInt(numberPicker.getText().toString()) <= 1) {
                    return;
                }
                numberPicker.setText("" + (Integer.parseInt(numberPicker.getText().toString()) - 1));
                count = numberPicker.getText().toString();
            }
        });

        // The plus button has no upper limit and adds one to the picker text.
        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberPicker.setText("" + (Integer.parseInt(numberPicker.getText().toString()) + 1));
                count = numberPicker.getText().toString();
            }
        });

        // Attaches the new view to the dialog, replacing the content of any earlier build.
        contentDialog.setContentView(v);
        if (data == null) {
            contentDialog.show();
        }
    }

    // 加入购物车
    private void setInCar(String sum, String sku) {
        Map<String, Object> params = new HashMap<>();
        params.put("sum", sum);
        params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        params.put("commodityId", id);
        params.put("specsIds", sku);
        HttpUtils.getRequestData4post("commodity/shoppingCart/add", params, new onJsonBack() {
            @Override
            public void onBack(boolean status, String json) {
                Log.i("TTTA", "加入购物车：" + json);
                if (status) {
                    Gson gson = new Gson();
                    ShopSortCotentBean shopSortCotentBean = gson.fromJson(json, ShopSortCotentBean.class);
                    // The picker resets to "1" only when the returned resultCode matches; the
                    // count field is reset along with it.
                    if (shopSortCotentBean.getResultCode().equals("00000000")) {
                        numberPicker.setText("1");
                        count = "1";
                        startAnmi();

                    }
                }
            }
        });
    }

    // 商品图飞向购物车图标的动画
    private void startAnmi() {
        try {

            int[] locationCar = new int[2];
            car_iv.getLocationOnScreen(locationCar);
            int xCar = locationCar[0];
            int yCar = locationCar[1];
            int[] locationIcon = new int[2];
            iv3.getLocationOnScreen(locationIcon);
            // The target is iv3's screen position moved up and left by half its size; for example,
            // iv3 at (100, 200) and 80 by 80 gives (60, 160).
            int xIcon = locationIcon[0] - iv3.getWidth() / 2;
            int yIcon = locationIcon[1] - iv3.getHeight() / 2;
            // Translations are the screen difference; car_iv at (900, 1800) moving to (60, 160)
            // goes by (-840, -1640).
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(car_iv, "translationX", 0f, xIcon - xCar);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(car_iv, "translationY", 0f, yIcon - yCar);


            // It shrinks to half size and fades to fully transparent while moving.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(car_iv, "scaleX", 1f, 0.5f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(car_iv, "scaleY", 1f, 0.5f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(car_iv, "alpha", 1f, 0f);

            AnimatorSet animatorSet = new AnimatorSet();


            animatorSet.playTogether(objectAnimatorX, objectAnimatorY, scaleX, scaleY, alpha);
            // All five animations run together for 500 ms.
            animatorSet.setDuration(500);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // car_iv is made visible only when the animation starts, since it stays hidden
                    // between runs.
                    car_iv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Every animated property is reset at the end so that the next run starts from
                    // car_iv's layout position at full size and opacity.
                    car_iv.setVisibility(View.GONE);
                    car_iv.setTranslationX(0);
                    car_iv.setTranslationY(0);
                    car_iv.setScaleX(1);
                    car_iv.setScaleY(1);
                    car_iv.setAlpha(1);
                }
            });
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
