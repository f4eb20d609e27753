/*
 * Shows one store's page: its avatar and name, a two-column grid of its listed resources that can
 * be filtered and searched, and a button to follow or unfollow the store. onCreate wires the
 * views, builds the screening popup, reads the store account from the launching intent and then
 * calls getCartList. getCartList fills the header and, only when the store lookup matches the
 * expected result code, calls allResource for the first resource query. The three filter codes and
 * the search text are fields shared by the quick dropdowns, the screening popup and the search
 * box, so every control ends in allResource, which sends whatever those fields hold at that
 * moment. The follow state sits in isGuanzhuStore and is drawn by ChangeStateGuan.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.BaseDataBean;
import com.lorreto.newfuxiyun.bean.ResourceListBean;
import com.lorreto.newfuxiyun.bean.StoreInfoBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.order.OrderRecyclerAdapter;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;
import com.lorreto.newfuxiyun.ui.shop.adapter.ShopItem4StoreAdapter;
import com.lorreto.newfuxiyun.ui.store.EditStoreInfoActivity;
import com.lorreto.newfuxiyun.ui.store.StoreDetailsActivity;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//店铺
public class ShopStoreActivity extends Activity implements View.OnClickListener {

    /**
     * Used as the tag for the Log.e calls on the store and resource requests.
     */
    private String TAG = "店铺详情";
    private EditText store_et_search_content;
    private ImageView shop_icon;
    TextView shop_name_tv, interestStoreTv, resource_count_tv;
    PopupWindow popupWindow;
    TextView tv_buy;
    TextView tv_delete;

    private LinearLayout tradingTypeSpinner, jiaoyiTypeSpinner, resourceypeSpinner;
    private LinearLayout screenOut_popup_all;
    private TextView tv_tradingType, tv_jiaoyiType, tv_resourceType;
    /**
     * These three lists are cleared and filled again each time their dropdown opens, with the "默认"
     * entry at index 0, so a row's position is the filter code it sends.
     */
    private ArrayList<String> tradingTypeTypeList = new ArrayList<String>();
    private ArrayList<String> jiaoyiTypeList = new ArrayList<String>();
    private ArrayList<String> resourceTypeList = new ArrayList<String>();
    /**
     * Back the three grids in the screening popup. Their lists have no "默认" entry, so a grid
     * position is one less than the filter code.
     */
    private OrderRecyclerAdapter orderRecyclerAdapter, orderRecyclerAdapter2, orderRecyclerAdapter3;
    private OrderRecyclerAdapter typeAdapter;
    /**
     * Filter codes sent by allResource. An empty string means no filter on that field; otherwise
     * the value is the option's number as text, starting at "1".
     */
    String dealType = "", resourceType = "", entrustType = "";

    private View popScreenOut;
    private RecyclerView rv_1, rv_2, rv_3;
    private RelativeLayout null_rl;
    private TextView confirm, reset;
    private PopupWindow screenOutPopupWindow;

    /**
     * storeAccountId comes from the "storeAccountId" intent extra and is used for every store
     * query and for the follow request; resourceSearch holds the last text submitted from the
     * search box.
     */
    String storeAccountId = "", resourceSearch = "";
    private RecyclerView rv;
    /**
     * Replaced on each resource response and read by the item click listener at click time, so a
     * click always indexes into the latest result.
     */
    private List<ResourceListBean.DataBean.PageDataListBean> mList;
    RelativeLayout search_ll;
    private LinearLayout contentView;
    private View ll_down;
    /**
     * Current follow state. ChangeStateGuan sets it, and the follow button passes it to ChangeGuan
     * to decide which state to show.
     */
    private boolean isGuanzhuStore = false;
    private int page = 1;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int popupWidth = ll_down.getWidth();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_store);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        store_et_search_content = findViewById(R.id.store_et_search_content);
        shop_icon = findViewById(R.id.shop_icon);
        shop_name_tv = findViewById(R.id.shop_name_tv);
        interestStoreTv = findViewById(R.id.tv_item_store_all_info_guan);
        resource_count_tv = findViewById(R.id.resource_count_tv);

        tradingTypeSpinner = findViewById(R.id.tradingTypeSpinner);
        jiaoyiTypeSpinner = findViewById(R.id.jiaoyiTypeSpinner);
        resourceypeSpinner = findViewById(R.id.resourceypeSpinner);
        screenOut_popup_all = findViewById(R.id.screenOut_popup_all);
        tv_tradingType = findViewById(R.id.tv_tradingType);
        tv_jiaoyiType = findViewById(R.id.tv_jiaoyiType);
        tv_resourceType = findViewById(R.id.tv_resourceType);
        rv = findViewById(R.id.rv);
        // Two columns in a staggered vertical grid, so items of different heights pack without row
        // gaps.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ll_down = findViewById(R.id.ll_down);
        contentView = findViewById(R.id.contentView);
        search_ll = findViewById(R.id.search_ll);

        // Any editor action, whatever its action id, stores the box text and runs a new query.
        // Returning true consumes the action.
        store_et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                resourceSearch = v.getText().toString();
                allResource();
                return true;
            }
        });
        tradingTypeSpinner.setOnClickListener(this);
        jiaoyiTypeSpinner.setOnClickListener(this);
        screenOut_popup_all.setOnClickListener(this);
        resourceypeSpinner.setOnClickListener(this);
        shop_icon.setOnClickListener(this);
        shop_name_tv.setOnClickListener(this);
        resource_count_tv.setOnClickListener(this);
        // Builds the screening popup and its three adapters now, because the screenOut_popup_all
        // click reads those adapters straight away and would fail if they were null.
        screenOutPop();//筛选

        popView = View.inflate(this, R.layout.shop_store_pop, null);
        // If the extra is missing, storeAccountId becomes null and that null goes into every
        // request below.
        storeAccountId = getIntent().getStringExtra("storeAccountId");
        Log.e(TAG, "店铺账号: " + storeAccountId);

        // The follow status is only queried for a logged-in user; otherwise the button keeps its
        // layout text until clicked, and that click sends the user to LoginActivity.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            getInterestStatus(storeAccountId);
        }
        // Loads the store header first; the resource list is requested only from inside its
        // success branch.
        getCartList();

        // Loaded once and reused by the search_ll toggle below, one animation to reveal the filter
        // bar and one to hide it.
        Animation slideInTopLeft = AnimationUtils.loadAnimation(this, R.anim.ps_anim_modal_in);
        Animation slideOutTopLeft = AnimationUtils.loadAnimation(this, R.anim.ps_anim_modal_out);

        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the filter bar and the search box: when the bar is hidden it is
                // shown with the in animation and the search box is hidden, and when it is shown
                // it plays the out animation and the search box returns.
                if (contentView.getVisibility() == View.GONE) {
                    contentView.setVisibility(View.VISIBLE);
                    store_et_search_content.setVisibility(View.GONE);
                    contentView.startAnimation(slideInTopLeft);
                } else {
                    contentView.startAnimation(slideOutTopLeft);
                    contentView.setVisibility(View.GONE);
                    store_et_search_content.setVisibility(View.VISIBLE);
                }
            }
        });

        interestStoreTv.setOnClickListener(new View.OnClickListener() {//调取关注接口
            @Override
            public void onClick(View v) {
                // Logged-in users toggle the follow state, passing the current isGuanzhuStore;
                // others are sent to LoginActivity.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    ChangeGuan(ShopStoreActivity.this.isGuanzhuStore, storeAccountId);
                } else {
                    startActivity(new Intent(ShopStoreActivity.this, LoginActivity.class));
                }

            }
        });

    }

    //委托类型
    private void addTradingTypeSpinner() {
        // Clearing first stops a second open from appending a second copy of the four options.
        if (tradingTypeTypeList.size() > 0) {
            tradingTypeTypeList.clear();
        }
        tradingTypeTypeList.add("默认");
        tradingTypeTypeList.add("永久性委托");
        tradingTypeTypeList.add("一次性委托");
        tradingTypeTypeList.add("阶段性委托");

        if (popupWindow != null) {
            popupWindow = null;
        }
        // showPop assigns the new popupWindow, which onClick then shows under the tapped spinner,
        // so this call must finish before showAsDropDown.
        showPop("委托类型", tradingTypeTypeList);
    }

    //交易类型
    private void addJiaoyiTypeList() {
        // Same pattern as the entrust type list: rebuild with "默认" at index 0, then create the
        // popup.
        if (jiaoyiTypeList.size() > 0) {
            jiaoyiTypeList.clear();
        }
        jiaoyiTypeList.add("默认");
        jiaoyiTypeList.add("授权.普通授权");
        jiaoyiTypeList.add("转让");
        jiaoyiTypeList.add("授权.排他授权");
        jiaoyiTypeList.add("授权.独占授权");

        if (popupWindow != null) {
            popupWindow = null;
        }
        showPop("交易类型", jiaoyiTypeList);
    }

    //资源类型
    private void resourceTypeList() {
        // Same rebuild pattern for the six resource type options.
        if (resourceTypeList.size() > 0) {
            resourceTypeList.clear();
        }
        resourceTypeList.add("默认");
        resourceTypeList.add("图片");
        resourceTypeList.add("音频");
        resourceTypeList.add("视频");
        resourceTypeList.add("电子文档");
        resourceTypeList.add("三维全景");

        if (popupWindow != null) {
            popupWindow = null;
        }
        showPop("资源类型", resourceTypeList);
    }

    /**
     * Selected option per filter, 0 for none and otherwise the filter code. They are used to
     * restore the check marks when the screening popup opens again.
     */
    private int type_1 = 0, type_2 = 0, type_3 = 0;

    /**
     * Builds a fresh focusable popup holding a vertical list of typeList. The title passed in
     * picks which filter a tap updates, so it must be one of the three titles used below, or a tap
     * only re-queries.
     */
    private void showPop(String type, List<String> typeList) {
        if (typeAdapter != null) {
            typeAdapter = null;
        }
        View popView = View.inflate(this, R.layout.layout_recycleview, null);
        RecyclerView recyclerView = popView.findViewById(R.id.rv2);

        // The last argument makes the popup focusable, so a tap outside it dismisses it.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        typeAdapter = new OrderRecyclerAdapter(this, typeList);
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClick(new OrderRecyclerAdapter.OnItemClick(){

            @Override
            public void OnClick(View v, int position) {
                if(type.equals("委托类型")){
                    // Picking "默认" clears the filter and puts the placeholder title back on the
                    // spinner.
                    if(typeList.get(position).equals("默认")){
                        type_1 = 0;
                        entrustType = "";
                        tv_tradingType.setText("委托类型");
                    }else{
                        type_1 = position;
                        // Because "默认" is index 0, the position is the filter code itself; for
                        // example "转让" at position 2 gives dealType "2".
                        entrustType = String.valueOf(position);
                        tv_tradingType.setText(typeList.get(position));
                    }
                }else if(type.equals("交易类型")){
                    if(typeList.get(position).equals("默认")){
                        type_2 = 0;
                        dealType = "";
                        tv_jiaoyiType.setText("交易类型");
                    }else{
                        type_2 = position;
                        dealType = String.valueOf(position);
                        tv_jiaoyiType.setText(typeList.get(position));
                    }
                }else if(type.equals("资源类型")){
                    if(typeList.get(position).equals("默认")){
                        type_3 = 0;
                        resourceType = "";
                        tv_resourceType.setText("资源类型");
                    }else{
                        type_3 = position;
                        resourceType = String.valueOf(position);
                        tv_resourceType.setText(typeList.get(position));
                    }
                }
                // Every pick, including "默认", runs a new query with the updated fields and then
                // closes the popup.
                allResource();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Fetches the store's profile by account id on an IO thread and handles the result on the main
     * thread.
     */
    private void getCartList() {
        Api.INSTANCE.getApiService().selectByAccountId(storeAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StoreInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StoreInfoBean response) {
                        Log.e(TAG, "成功: " + new Gson().toJson(response));
                        // Only a result code equal to this string counts as a match; any other
                        // code goes to the else branch.
                        if (response.getResultCode().equals("00000000")) {
                            // An avatar value that already holds an http or https scheme is loaded
                            // as is; any other value is treated as a relative path and joined to a
                            // fixed resource base. Both are cropped to a circle.
                            if (response.getData().getStoreAvatar().contains("http://") || response.getData().getStoreAvatar().contains("https://")) {
                                Glide.with(getApplicationContext()).load(response.getData().getStoreAvatar()).circleCrop().into(shop_icon);
                            } else {
                                Glide.with(getApplicationContext()).load("http://res.example:51324/res/" +
                                        response.getData().getStoreAvatar()).circleCrop().into(shop_icon);
                            }
                            shop_name_tv.setText(response.getData().getStoreName());

                            // The first resource query runs only after the store lookup matches
                            // the expected code.
                            allResource();
                        } else {
                            // On a non-matching code the page closes only when there is a message
                            // to show; with a null message it stays open with an empty header.
                            if (response.getResultMsg() != null) {
                                ToastUtil.INSTANCE.showToast(response.getResultMsg());
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Queries the store's resources with the three filter codes and the search text. It always
     * asks for page 1 with 100 rows, so at most one page is shown and nothing is appended.
     */
    private void allResource() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", storeAccountId);
        params.put("dealType", dealType);
        params.put("entrustType", entrustType);
        params.put("resourceType", resourceType);
        params.put("feeType", "");
        // Sent with the store's account id, so the query is scoped to this store.
        params.put("isDown", "1");
        params.put("pageDataSize", 100);
        params.put("pageIndex", 1);//翻页
        params.put("pageOrder", "field1;field2:1");
        params.put("pageRows", 100);
        params.put("resourceSearch", resourceSearch);//搜索内容
        Log.e(TAG, "店铺资源params: " + new Gson().toJson(params));
        Api.INSTANCE.getApiService().queryResource(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResourceListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResourceListBean response) {
                        Log.e(TAG, "店铺资源成功: " + new Gson().toJson(response));
                        if (response.getResultCode().equals("00000000")) {
                            // Each response builds a new adapter from scratch instead of updating
                            // the old one, so the grid shows exactly the last result.
                            mList = response.getData().getPageDataList();
                            // The count label shows the page data size field from the response,
                            // not the number of items in the list.
                            resource_count_tv.setText("资源数量:" + response.getData().getPageDataSize());
                            adapter = new ShopItem4StoreAdapter(ShopStoreActivity.this);
                            adapter.setContent(mList);
                            rv.setAdapter(adapter);

                            //点击事件
                            adapter.setOnClickListener(new ShopItem4StoreAdapter.OnClickListener() {
                                @Override
                                public void onClick(View v, int position) {
                                    // Opens the resource's detail screen, passing its resourceId.
                                    Intent intent = new Intent(ShopStoreActivity.this, AssetsDetailsActivity.class);
                                    intent.putExtra("resourceId", mList.get(position).getResourceId());
                                    startActivity(intent);
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private View popView;
    ShopItem4StoreAdapter adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_icon:
            case R.id.shop_name_tv:
            case R.id.resource_count_tv:
                // If the stored login phone number equals this store's account id, the user owns
                // the store and gets the edit screen; any other user, including one not logged in
                // (stored value ""), gets the read-only details screen.
                if (SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals(storeAccountId)) {
                    Intent intent = new Intent(this, EditStoreInfoActivity.class);
                    intent.putExtra("storeAccountId", storeAccountId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, StoreDetailsActivity.class);
                    intent.putExtra("storeAccountId", storeAccountId);
                    startActivity(intent);
                }
                break;
            case R.id.tradingTypeSpinner:
                addTradingTypeSpinner();
                // popupWindow was just rebuilt by the call above, so it is never a stale popup
                // from another spinner.
                popupWindow.showAsDropDown(tradingTypeSpinner);
                break;
            case R.id.jiaoyiTypeSpinner:
                addJiaoyiTypeList();
                popupWindow.showAsDropDown(jiaoyiTypeSpinner);
                break;
            case R.id.resourceypeSpinner:
                resourceTypeList();
                popupWindow.showAsDropDown(resourceypeSpinner);
                break;
            case R.id.screenOut_popup_all:
                // type_1 is the filter code, and the grid has no "默认" row, so code 2 ("一次性委托")
                // marks grid position 1; code 0 clears the check.
                if (type_1 > 0) {
                    orderRecyclerAdapter.setCheckedPosition(type_1-1);
                } else {
                    orderRecyclerAdapter.resetCheckedPosition();
                }
                if (type_2 > 0) {
                    orderRecyclerAdapter2.setCheckedPosition(type_2-1);
                } else {
                    orderRecyclerAdapter2.resetCheckedPosition();
                }
                if (type_3 > 0) {
                    orderRecyclerAdapter3.setCheckedPosition(type_3-1);
                } else {
                    orderRecyclerAdapter3.resetCheckedPosition();
                }
                // Opens the screening panel under its button, with the check marks now matching
                // the filters that are in force.
                screenOutPopupWindow.showAsDropDown(screenOut_popup_all);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the full-width screening popup once: three three-column grids, a backdrop that
     * dismisses it, and confirm and reset buttons.
     */
    private void screenOutPop() {
        popScreenOut = View.inflate(this, R.layout.pop_data_screenout, null);
        rv_1 = popScreenOut.findViewById(R.id.rv_1);
        rv_2 = popScreenOut.findViewById(R.id.rv_2);
        rv_3 = popScreenOut.findViewById(R.id.rv_3);
        null_rl = popScreenOut.findViewById(R.id.null_rl);
        confirm = popScreenOut.findViewById(R.id.confirm);
        reset = popScreenOut.findViewById(R.id.reset);

        GridLayoutManager gm1 = new GridLayoutManager(ShopStoreActivity.this, 3);
        GridLayoutManager gm2 = new GridLayoutManager(ShopStoreActivity.this, 3);
        GridLayoutManager gm3 = new GridLayoutManager(ShopStoreActivity.this, 3);

        rv_1.setLayoutManager(gm1);
        rv_2.setLayoutManager(gm2);
        rv_3.setLayoutManager(gm3);

        // Adds 30 of spacing on both axes between grid cells.
        rv_1.addItemDecoration(new SpaceItemDecoration(30, 30));
        rv_2.addItemDecoration(new SpaceItemDecoration(30, 30));
        rv_3.addItemDecoration(new SpaceItemDecoration(30, 30));

        // Full width so the panel spans the screen under its button; focusable so outside taps
        // close it.
        screenOutPopupWindow = new PopupWindow(popScreenOut, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Tapping the empty area of the panel closes it without running a query.
        null_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenOutPopupWindow != null) {
                    screenOutPopupWindow.dismiss();
                }
            }
        });//点击消失
        //加载数据
        initPopData();
    }

    private List<String> orderTypeList = new ArrayList<>();
    private List<String> orderTypeList2 = new ArrayList<>();
    private List<String> orderTypeList3 = new ArrayList<>();

    /**
     * Fills the three option lists and wires their adapters. It appends without clearing, so it
     * must run only once, which screenOutPop in onCreate ensures.
     */
    private void initPopData() {
        orderTypeList.add("永久性委托");
        orderTypeList.add("一次性委托");
        orderTypeList.add("阶段性委托");

        orderTypeList2.add("授权.普通授权");
        orderTypeList2.add("转让");
        orderTypeList2.add("授权.排他授权");
        orderTypeList2.add("授权.独占授权");


        orderTypeList3.add("图片");
        orderTypeList3.add("音频");
        orderTypeList3.add("视频");
        orderTypeList3.add("电子文档");
        orderTypeList3.add("三维全景");

        orderRecyclerAdapter = new OrderRecyclerAdapter(this, orderTypeList);
        orderRecyclerAdapter2 = new OrderRecyclerAdapter(this, orderTypeList2);
        orderRecyclerAdapter3 = new OrderRecyclerAdapter(this, orderTypeList3);

        orderRecyclerAdapter.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View v, int position) {
                // Grid position plus one gives the same code as the dropdowns; for example
                // position 0 ("授权.普通授权") becomes dealType "1". A grid tap only updates the fields
                // and the spinner title; the query waits for confirm.
                entrustType = String.valueOf(position + 1);
                type_1 = position + 1;
                tv_tradingType.setText(orderTypeList.get(position));
            }
        });
        orderRecyclerAdapter2.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View v, int position) {
                dealType = String.valueOf(position + 1);
                type_2 = position + 1;
                tv_jiaoyiType.setText(orderTypeList2.get(position));
            }
        });
        orderRecyclerAdapter3.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View v, int position) {
                resourceType = String.valueOf(position + 1);
                type_3 = position + 1;
                tv_resourceType.setText(orderTypeList3.get(position));
            }
        });

        rv_1.setAdapter(orderRecyclerAdapter);
        rv_2.setAdapter(orderRecyclerAdapter2);
        rv_3.setAdapter(orderRecyclerAdapter3);

        // Confirm runs the query with whatever the grid taps set, then closes the panel.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenOutPopupWindow != null) {
                    allResource();
                    screenOutPopupWindow.dismiss();
                }
            }
        });
        // Reset clears the check marks, the filter codes, the spinner titles and the saved
        // selections, then queries at once, so the list goes back to unfiltered without needing
        // confirm.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRecyclerAdapter.resetCheckedPosition();
                orderRecyclerAdapter2.resetCheckedPosition();
                orderRecyclerAdapter3.resetCheckedPosition();
                entrustType = "";
                dealType = "";
                resourceType = "";

                screenOutPopupWindow.dismiss();
                tv_tradingType.setText("委托类型");
                tv_jiaoyiType.setText("交易类型");
                tv_resourceType.setText("资源类型");
                type_1 = type_2 = type_3 = 0;
                allResource();
            }
        });
    }

    /**
     * 查询是否 关注了门店
     */
    private void getInterestStatus(String sotreId) {
        // GET request with the store id as followId. Only a successful call whose body parses and
        // whose code matches changes the button; parse errors are printed and ignored.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get("userBehavior/user-behavior-follow/queryStoreFollowStatus?followId=" + sotreId, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String response) {
                Log.i("TTTA", "查询关注状态：" + response);
                if (isSuccess) {
                    try {
                        BaseDataBean baseBean = new Gson().fromJson(response, BaseDataBean.class);
                        if (baseBean.getResultCode().equals("00000000")) {
                            // A data value of "0" means not followed; any other value is treated
                            // as followed.
                            if (baseBean.getData().equals("0")) {
                                isGuanzhuStore = false;
                            } else {
                                isGuanzhuStore = true;
                            }
                            ChangeStateGuan(isGuanzhuStore);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Sends the follow request for this store account. The button is first drawn in the current
     * state, and only a response with the matching code switches it to the opposite state.
     */
    private void ChangeGuan(Boolean isGuan, String attentionAccount) {
        // Redraws the current state right away, so a failed or non-matching call leaves the button
        // as it was.
        ChangeStateGuan(isGuan);
        Map<String, String> map = new HashMap<String, String>();
        map.put("followId", attentionAccount);//被关注门店账号
        map.put("followStatus", "1");
        map.put("followType", "3");
        map.put("prodCode", "fxcloud2.0");
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String response) {
                Logger.i("修改关注状态：" + response);
                if (isSuccess) {
                    try {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getResultCode().equals("00000000")) {
                            // Flips the state on success; for example, pressing "关注" with isGuan
                            // false ends with "已关注" and isGuanzhuStore true.
                            ChangeStateGuan(!isGuan);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Single place that keeps isGuanzhuStore and the button's background and text in step; both
     * states use white text.
     */
    private void ChangeStateGuan(Boolean isGuan) {
        if (!isGuan) {//未关注
            isGuanzhuStore = false;
            interestStoreTv.setBackgroundResource(R.mipmap.bg_go_shop);
            interestStoreTv.setTextColor(getResources().getColor(R.color.white));
            interestStoreTv.setText("关注");
        } else {//已关注
            isGuanzhuStore = true;
            interestStoreTv.setBackgroundResource(R.drawable.dialog_timeout_shape_circle_button_grey_normal_black);
            interestStoreTv.setTextColor(getResources().getColor(R.color.white));
            interestStoreTv.setText("已关注");
        }
    }
}
