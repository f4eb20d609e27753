/*
 * Lists the assets bought by the logged-in account and lets the user filter and download them. The
 * three single-choice dropdowns (showPop) and the combined grid popup (initPopData) write the same
 * filter fields and the shared map of chosen positions keyed by filter title. selectDataAssets
 * sends those fields, plus a keyword that arrives through LiveBus, to the server and rebuilds the
 * list from the reply. A download tap goes through the permission helper,
 * verifyStoragePermissions, getFileUrl for a link, and then downFile on a worker thread, whose
 * progress reaches the tapped button through the handler. Only one button reference is held at a
 * time, so progress and failure always land on the most recently tapped row's button.
 */
package com.lorreto.newfuxiyun.ui.my.fragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.ResourceDataBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.my.adapter.BuyAssetsAdapter;
import com.lorreto.newfuxiyun.ui.order.OrderRecyclerAdapter;
import com.lorreto.newfuxiyun.ui.order.PopAdapter;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity;
import com.lorreto.newfuxiyun.utils.DownloadUtil;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Handles taps on the three dropdown headers and on the button that opens the combined filter
 * popup; each header label is rewritten to show the current choice.
 */
public class BuyAssetsFragment extends Fragment implements View.OnClickListener{
    private String TAG = "买入资产";
    private RecyclerView recy_resource_manage;
    private TextView reset, confirm,tv_tradingType,tv_jiaoyiType,tv_resourceType,assets_content_tips_tv;
    private BuyAssetsAdapter buyAssetadapter;
    private SmartRefreshLayout smartRefresh;
    private LinearLayout screenOut_popup_all;
    private LinearLayout tradingTypeSpinner,jiaoyiTypeSpinner,resourceypeSpinner;
    private PopAdapter typeAdapter;
    private PopupWindow popupWindow;
    private RelativeLayout null_rl;
    private ArrayList<String> tradingTypeTypeList = new ArrayList<String>();
    private ArrayList<String> jiaoyiTypeList = new ArrayList<String>();
    private ArrayList<String> resourceTypeList = new ArrayList<String>();
    /**
     * Each filter holds "" for no filter or a 1-based option code as a string. For example, 视频 is
     * at dropdown position 3 (after 默认 at 0) and at grid index 2, which gives 2 + 1 = 3, so both
     * widgets store "3".
     */
    private String dealType="",resourceType="",entrustType="";
    /**
     * Search keyword, replaced whenever a LiveBus keyword event arrives; it starts empty, which
     * means no name filter.
     */
    private String resourceName="";
    /**
     * Chosen position per filter title, shared by the dropdowns and the grid popup so that each
     * opens with the last choice marked. A dropdown pick of 默认 records 0, and reset clears every
     * entry.
     */
    private HashMap<String, Integer> map = new HashMap<>();
    /**
     * Copied from getFileUrl's arguments on the worker thread just before downFile runs.
     */
    Long downResourceId;
    String downDataResourceType;
    String downUrlImage;
    private View popScreenOut;
    private RecyclerView rv_1, rv_2, rv_3;
    private OrderRecyclerAdapter orderRecyclerAdapter, orderRecyclerAdapter2, orderRecyclerAdapter3;
    private List<String> orderTypeList = new ArrayList();
    private List<String> orderTypeList2 = new ArrayList();
    private List<String> orderTypeList3 = new ArrayList();
    /**
     * Extension written by downFile before each download; it is a field, so overlapping downloads
     * share it.
     */
    String fileType;
    private PopupWindow screenOutPopupWindow;
    /**
     * The list from the latest response. The row click and download listeners index it by adapter
     * position, so it must be the same list the current adapter shows.
     */
    private List<ResourceDataBean.DataBean> buyAssetlist;
    /**
     * Download button inside the last tapped row. The progress handler and the failure callback
     * change its text and enabled state.
     */
    TextView downloadResourceTv;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate=inflater.inflate(R.layout.fragment_asset_database, null);
        smartRefresh=inflate.findViewById(R.id.sft_asset_database_refresh);
        recy_resource_manage=inflate.findViewById(R.id.recy_asset_database);
        tradingTypeSpinner=inflate.findViewById(R.id.tradingTypeSpinner);
        jiaoyiTypeSpinner=inflate.findViewById(R.id.jiaoyiTypeSpinner);
        resourceypeSpinner=inflate.findViewById(R.id.resourceypeSpinner);
        tv_tradingType=inflate.findViewById(R.id.tv_tradingType);
        tv_jiaoyiType=inflate.findViewById(R.id.tv_jiaoyiType);
        tv_resourceType=inflate.findViewById(R.id.tv_resourceType);
        assets_content_tips_tv=inflate.findViewById(R.id.assets_content_tips_tv);
        screenOut_popup_all=inflate.findViewById(R.id.screenOut_popup_all);
        tradingTypeSpinner.setOnClickListener(this);
        jiaoyiTypeSpinner.setOnClickListener(this);
        screenOut_popup_all.setOnClickListener(this);
        resourceypeSpinner.setOnClickListener(this);
        // Builds the combined popup once, with no adapters yet; initPopData attaches them and the
        // confirm/reset listeners each time the popup is opened.
        screenOutPop();
        // First load, with every filter and the keyword empty, so the whole bought list is
        // requested.
        selectDataAssets();
        // Observed with the view's lifecycle owner, so events stop arriving once the view is
        // destroyed; each keyword reruns the query with the filters as they stand.
        LiveBus.getDefault()
                .subscribe("EVENT_KEY_BUY_SEARCH_KEYWORD", String.class)
                .observe(getViewLifecycleOwner(),new Observer<String>() {
                    @Override
                    public void onChanged(String keyword) {
                        resourceName=keyword;
                        selectDataAssets();
                    }
                });
        smartRefresh.setRefreshHeader(new ClassicsHeader(requireContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(requireContext()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends no page or offset, so it fetches the same full result again and
                // replaces the adapter; the footer is closed after 2000 ms whether or not the
                // reply has come.
                selectDataAssets();
                refreshLayout.finishLoadMore(2000);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reruns the query with the current filters, as load-more does, and
                // closes the header after 2000 ms.
                selectDataAssets();
                refreshLayout.finishRefresh(2000);
            }
        });
        return inflate;
    }

    /**
     * Rebuilds the options from scratch on each open and creates a fresh popupWindow through
     * showPop; onClick shows it right after this returns.
     */
    private void addTradingTypeSpinner() {
        if (tradingTypeTypeList.size() > 0) {
            tradingTypeTypeList.clear();
        }
        // 默认 sits at position 0, so the real options take positions 1 to 3, and those positions
        // become the codes sent to the server.
        tradingTypeTypeList.add("默认");
        tradingTypeTypeList.add("永久性委托");
        tradingTypeTypeList.add("一次性委托");
        tradingTypeTypeList.add("阶段性委托");

        if (popupWindow != null) {
            popupWindow = null;
        }
        showPop("委托类型", tradingTypeTypeList);
    }
    /**
     * Same pattern as the entrust dropdown: positions 1 to 4 become the deal type codes, and 默认
     * clears the filter.
     */
    private void addJiaoyiTypeList() {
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
    /**
     * Resource types at positions 1 to 5. The same numbering is what downFile later reads as the
     * resource type code.
     */
    private void resourceTypeList() {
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

    public void onPause() {
        super.onPause();
    }
    @Override
    public void onClick(View v) {
        // For each dropdown the helper must run before showAsDropDown, because showPop is what
        // assigns the popupWindow being shown.
        switch (v.getId()) {
            case R.id.tradingTypeSpinner:
                addTradingTypeSpinner();
                popupWindow.showAsDropDown(tradingTypeSpinner);
                break;
            case R.id.resourceypeSpinner:
                resourceTypeList();
                popupWindow.showAsDropDown(resourceypeSpinner);
                break;
            case R.id.jiaoyiTypeSpinner:
                addJiaoyiTypeList();
                popupWindow.showAsDropDown(jiaoyiTypeSpinner);
                break;
            case R.id.screenOut_popup_all:
                // Rebuilds the grid adapters with the current selections before the shared popup
                // is shown.
                initPopData();
                screenOutPopupWindow.showAsDropDown(screenOut_popup_all);
                break;
        }
    }

    /**
     * Builds a new full-width popup on every call. The type title is used three ways: as the map
     * key for the marked row, as the branch chosen in the item handler, and as the header text
     * restored when 默认 is picked.
     */
    private void showPop(final String type, final List<String> typeList) {
        if (typeAdapter != null) {
            typeAdapter = null;
        }
        View inflate = View.inflate(getActivity(), R.layout.layout_home_pop, null);
        RecyclerView recyclerView = inflate.findViewById(R.id.recy);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Tapping the area around the list closes the popup without changing any filter.
        inflate.findViewById(R.id.null_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Marks the row stored for this title, or row 0 (默认) when nothing has been picked yet.
        typeAdapter = new PopAdapter(getActivity(), typeList, map.get(type) == null ? 0 : map.get(type));
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClick(new PopAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                // Recorded before the branches so that a 默认 pick also saves 0 and the next opening
                // marks 默认.
                map.put(type, position);
                if (type.equals("委托类型")) {
                    if (typeList.get(position).equals("默认")) {
                        entrustType = "";
                        tv_tradingType.setText("委托类型");
                    } else {
                        // The position is the code. For example, 一次性委托 at position 2 sets
                        // entrustType to "2" and puts that label on the header.
                        entrustType = String.valueOf(position);
                        tv_tradingType.setText(typeList.get(position));
                        map.put("委托类型", position);
                    }
                } else  if (type.equals("交易类型")) {
                    if (typeList.get(position).equals("默认")) {
                        dealType = "";
                        tv_jiaoyiType.setText("交易类型");
                    } else {
                        // For example, 转让 at position 2 sets dealType to "2".
                        dealType = String.valueOf(position);
                        tv_jiaoyiType.setText(typeList.get(position));
                        map.put("交易类型", position);
                    }
                }else  if (type.equals("资源类型")) {
                    if (typeList.get(position).equals("默认")) {
                        resourceType = "";
                        tv_resourceType.setText("资源类型");
                    } else {
                        // For example, 图片 at position 1 sets resourceType to "1".
                        resourceType = String.valueOf(position);
                        tv_resourceType.setText(typeList.get(position));
                        map.put("资源类型", position);
                    }
                }
                // A dropdown pick applies at once: the list is queried with all current filters
                // and then the popup closes.
                selectDataAssets();
                popupWindow.dismiss();

            }
        });
    }
    /**
     * Creates the combined popup view and window a single time. The three grids are laid out in
     * three columns with 30-unit spacing; the window is focusable, so a tap outside dismisses it.
     */
    private void screenOutPop() {
        popScreenOut = View.inflate(getContext(), R.layout.pop_data_screenout, null);
        rv_1 = popScreenOut.findViewById(R.id.rv_1);
        rv_2 = popScreenOut.findViewById(R.id.rv_2);
        rv_3 = popScreenOut.findViewById(R.id.rv_3);
        // The blank region of the popup acts as a close area.
        null_rl = popScreenOut.findViewById(R.id.null_rl);
        confirm = popScreenOut.findViewById(R.id.confirm);
        reset = popScreenOut.findViewById(R.id.reset);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(getContext(), 3);
        RecyclerView.LayoutManager layoutManager3 = new GridLayoutManager(getContext(), 3);
        rv_1.setLayoutManager(layoutManager);
        rv_2.setLayoutManager(layoutManager2);
        rv_3.setLayoutManager(layoutManager3);
        rv_1.addItemDecoration(new SpaceItemDecoration(30, 30));
        rv_2.addItemDecoration(new SpaceItemDecoration(30, 30));
        rv_3.addItemDecoration(new SpaceItemDecoration(30, 30));
        screenOutPopupWindow=new PopupWindow(popScreenOut, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        null_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenOutPopupWindow != null) {
                    screenOutPopupWindow.dismiss();
                }
            }
        });
    }
    /**
     * The grid lists have no 默认 entry, so grid index p maps to code p + 1. That matches the
     * dropdown codes for the same labels, which lets the two widgets share the filter fields.
     */
    private void initPopData() {
        orderTypeList.clear();
        orderTypeList.add("永久性委托");
        orderTypeList.add("一次性委托");
        orderTypeList.add("阶段性委托");

        orderTypeList2.clear();
        orderTypeList2.add("授权.普通授权");
        orderTypeList2.add("转让");
        orderTypeList2.add("授权.排他授权");
        orderTypeList2.add("授权.独占授权");

        orderTypeList3.clear();
        orderTypeList3.add("图片");
        orderTypeList3.add("音频");
        orderTypeList3.add("视频");
        orderTypeList3.add("电子文档");
        orderTypeList3.add("三维全景");

        // The initially checked item comes from the shared map, or -1 when nothing has been chosen
        // for that title.
        orderRecyclerAdapter = new OrderRecyclerAdapter(getContext(), orderTypeList, map.get("委托类型") == null ? -1 : map.get("委托类型"));
        orderRecyclerAdapter2 = new OrderRecyclerAdapter(getContext(), orderTypeList2, map.get("交易类型") == null ? -1 : map.get("交易类型"));
        orderRecyclerAdapter3 = new OrderRecyclerAdapter(getContext(), orderTypeList3, map.get("资源类型") == null ? -1 : map.get("资源类型"));
        orderRecyclerAdapter.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                // Grid taps only update the field, the map and the header label; nothing is
                // queried until confirm. For example, tapping 转让 (grid index 1) stores code 2.
                map.put("委托类型", position+1);
                entrustType=String.valueOf(position+1);
                tv_tradingType.setText(orderTypeList.get(position));
            }
        });
        orderRecyclerAdapter2.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                // For example, 授权.独占授权 at grid index 3 stores dealType "4".
                map.put("交易类型", position+1);
                dealType=String.valueOf(position+1);
                tv_jiaoyiType.setText(orderTypeList2.get(position));
            }
        });
        orderRecyclerAdapter3.setOnItemClick(new OrderRecyclerAdapter.OnItemClick() {
            @Override
            public void OnClick(View view, int position) {
                // For example, 电子文档 at grid index 3 stores resourceType "4", the code downFile
                // maps to ".pdf".
                map.put("资源类型", position+1);
                resourceType=String.valueOf(position+1);
                tv_resourceType.setText(orderTypeList3.get(position));
            }
        });
        rv_1.setAdapter(orderRecyclerAdapter);
        rv_2.setAdapter(orderRecyclerAdapter2);
        rv_3.setAdapter(orderRecyclerAdapter3);

        // Confirm applies whatever the grids set, runs one query and closes the popup.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenOutPopupWindow != null) {
                    selectDataAssets();
                    screenOutPopupWindow.dismiss();
                }
            }
        });
        // Reset clears the grid checks, all three filters and the whole selection map, and
        // restores the header labels. It neither queries nor closes, so the list changes only
        // after confirm.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderRecyclerAdapter.resetCheckedPosition();
                orderRecyclerAdapter2.resetCheckedPosition();
                orderRecyclerAdapter3.resetCheckedPosition();
                entrustType= "";
                dealType= "";
                resourceType= "";
                map.clear();
                tv_tradingType.setText("委托类型");
                tv_jiaoyiType.setText("交易类型");
                tv_resourceType.setText("资源类型");
            }
        });
    }

    /**
     * Sends the account id read from preferences together with the four filter fields as a JSON
     * body; an empty value means no filter on that field. The reply is handled on the main thread
     * and replaces the whole list.
     */
    private void selectDataAssets() {
        // This local map holds only request parameters and hides the selection map field inside
        // this method.
        HashMap map = new HashMap();
        map.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        map.put("dealType", dealType);//交易类型
        map.put("resourceType", resourceType); //资源类型
        map.put("resourceName", resourceName);
        map.put("entrustType", entrustType);//委托类型
        Log.e(TAG, "查询买入资产参数: " +  new Gson().toJson(map));
        Api.INSTANCE.getApiService().selectDataAssets(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ResourceDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(ResourceDataBean bean) {
                        try {

                            Log.e(TAG, "成功: " + new Gson().toJson(bean));
                            // Only this result code counts as success. Any other code shows a
                            // toast and leaves the current list and adapter unchanged.
                            if (bean.getResultCode().equals("00000000")) {
                                buyAssetlist = bean.getData();
                                // A null or empty data list shows the empty tip and hides the list
                                // instead of showing an empty adapter.
                                if (buyAssetlist != null && buyAssetlist.size() > 0) {
                                    assets_content_tips_tv.setVisibility(View.GONE);
                                    recy_resource_manage.setVisibility(View.VISIBLE);
                                    // A new adapter is made for each reply and both listeners are
                                    // bound again, so they always index the list that came with
                                    // it.
                                    buyAssetadapter = new BuyAssetsAdapter(getActivity(), buyAssetlist);
                                    recy_resource_manage.setAdapter(buyAssetadapter);
                                    buyAssetadapter.setOnClickListener((view, position) -> {
                                        Log.e(TAG, "111111111买入资产: ");
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), AssetsDetailsActivity.class);
                                        // The detail screen gets the resource id as a string,
                                        // along with the flag set to true.
                                        intent.putExtra("resourceId",String.valueOf(buyAssetlist.get(position).getResourceId()));
                                        intent.putExtra("isDataBaseRresource",true);
                                        startActivity(intent);
                                    });
                                    buyAssetadapter.setOnClickDownListener(new BuyAssetsAdapter.OnClickDownListener() {
                                        @Override
                                        public void onClick(View vv, int Position) {
                                            Log.e(TAG, "2222222222买入资产: ");
                                            // Looks up the button inside the tapped row view and
                                            // keeps it, so the progress updates change that row's
                                            // button.
                                            downloadResourceTv=vv.findViewById(R.id.btn_asset_download);
                                            // The helper checks write permission under request
                                            // code 1002 and calls HasPermission once it is
                                            // granted; cancelling does nothing and no download
                                            // starts.
                                            PermissionUtils.getInstance().hasPermission(requireActivity(), new String[]{WRITE_EXTERNAL_STORAGE},
                                                    1002, getResources().getString(R.string.write_and_read_permission),
                                                    new PermissionUtils.PermissionDone() {
                                                        @Override
                                                        public void HasPermission() {
                                                            verifyStoragePermissions(requireActivity(),Position);
                                                        }
                                                        @Override
                                                        public void cancle() {
                                                        }
                                                    });
                                        }
                                    });
                                } else {
                                    assets_content_tips_tv.setVisibility(View.VISIBLE);
                                    recy_resource_manage.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtil.INSTANCE.showToast("数据异常");
                            }
                        } catch (RuntimeException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        assets_content_tips_tv.setVisibility(View.VISIBLE);
                        recy_resource_manage.setVisibility(View.GONE);
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the server for a download link, passing 86400 (24 * 60 * 60) as the first argument. On
     * success it starts the download on a new thread.
     */
    private void getFileUrl(long resourceId, String downResourceType) {
        Log.e(TAG, "resourceId: " + resourceId);
        Api.INSTANCE.getApiService().getFileUrl(24L * 60 * 60, resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        try {
                            Log.e(TAG, "成功: " + new Gson().toJson(normalBean));
                            // Needs both the success code and a non-null link in data; otherwise
                            // the server's message is shown as a toast.
                            if (normalBean.getResultCode().equals("00000000") && normalBean.getData() != null) {
                                // downFile runs on this worker thread. Its callbacks reach the UI
                                // only through the handler, never by touching views directly.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Copies the link, id and type into fields before the
                                        // call; downFile itself receives them as arguments.
                                        downUrlImage = normalBean.getData();
                                        downResourceId = resourceId;
                                        downDataResourceType = downResourceType;
                                        downFile(downUrlImage, downResourceId, downDataResourceType);
                                    }
                                }).start();
                            } else {
                                ToastUtil.INSTANCE.showToast(normalBean.getResultMsg());
                            }
                        } catch (RuntimeException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request failure only shows a toast and leaves the button as it was.
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("下载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Request code for the system permission dialog started below; it differs from the 1002 used
     * by the permission helper.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The position indexes buyAssetlist, so a reply that arrives between the tap and this call can
     * change which resource is downloaded.
     */
    public void verifyStoragePermissions(Activity activity, int position) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "1111111111");
            // Uses PERMISSION_REQUEST_CODE and asks for read and write together. The download does
            // not start from here, so the user has to tap again after granting.
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, PERMISSION_REQUEST_CODE);
        } else {
            Log.i(TAG, "22222222222222");
            // The id and type of the tapped row go to getFileUrl; the type is later read by
            // downFile to choose the extension.
            getFileUrl(buyAssetlist.get(position).getResourceId(), buyAssetlist.get(position).getResourceType());
        }
    }


    /**
     * Saves the file under the external storage Download folder, named from the resource id and an
     * extension. For example, id 42 with type "3" becomes 42.mp4.
     */
    public void downFile(String URL_IMAGE, Long resourceID, String resourceType) {
        // The codes match the positions in the resource type list: 1 图片, 3 视频, 4 电子文档. Any other
        // code takes the extension from the URL's path, or none if the path has no extension.
        if (resourceType.equals("3")) {
            fileType = ".mp4";
        } else if (resourceType.equals("1")) {
            fileType = ".jpg";
        } else if (resourceType.equals("4")) {
            fileType = ".pdf";
        } else {
            // getFileExtensionFromUrl returns an empty string when the URL has no extension, and
            // the file name then has no suffix.
            String ext = MimeTypeMap.getFileExtensionFromUrl(URL_IMAGE);
            fileType = ext.isEmpty() ? "" : "." + ext;
        }
        DownloadUtil.get().download(URL_IMAGE, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download", resourceID + fileType, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                ToastUtil.INSTANCE.showToast("下载成功");
            }
            @Override
            public void onDownloading(int progress) {
                // Each progress value is relayed as a message with what = 1 and arg1 = percent, so
                // the button is updated on the handler's thread rather than the download thread.
                Log.e(TAG, "下載進度" + progress);
                Message message=new Message();
                message.what=1;
                message.arg1=progress;
                handler.sendMessage(message);

            }
            @Override
            public void onDownloadFailed(Exception e) {
                // On failure the button is re-enabled with its original text through the handler,
                // and a toast is shown.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadResourceTv.setClickable(true);
                        downloadResourceTv.setEnabled(true);
                        downloadResourceTv.setText("下载");
                        ToastUtil.INSTANCE.showToast("下载失败");
                    }
                });
            }
        });
    }
    // Shows download progress (what == 1, arg1 = percent) on the clicked download button
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Only what = 1 messages are handled. A value of exactly 100 counts as finished; any
            // other value updates the progress text.
            if(msg.what==1){
                int percent=msg.arg1;
                // On 100 the button is re-enabled and reset, and a saved toast is shown. On API 26
                // and above the Download folder is also opened.
                if(percent==100){
                    downloadResourceTv.setClickable(true);
                    downloadResourceTv.setEnabled(true);
                    downloadResourceTv.setText("下载");
                    ToastUtil.INSTANCE.showToast("已保存到sdcard/Download/");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        StringUtils.openFolder(requireContext(),Environment.getExternalStorageDirectory()+"/Download/");
                    }
                }else{
                    // For example, percent 37 shows 已下载37% and disables the button, so a second
                    // download cannot start from it while this one runs.
                    downloadResourceTv.setText("已下载"+percent+"%");
                    downloadResourceTv.setClickable(false);
                    downloadResourceTv.setEnabled(false);
                }
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    private void downloadImage(String URL_IMAGE, Long resourceID, String downResourceType) {
        Log.e(TAG, "URL_IMAGE: " + URL_IMAGE);
        Log.e(TAG, "resourceID: " + resourceID);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(URL_IMAGE).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "处理下载失败的情况: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(TAG, "downResourceType: " + downResourceType);
                Log.e(TAG, "response.isSuccessful(): " + response.isSuccessful());
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    long total = response.body().contentLength();
                    InputStream inputImage = response.body().byteStream();
                    if (downResourceType.equals("3")) {
                        fileType = ".mp4";
                    } else if (downResourceType.equals("1")) {
                        fileType = ".jpg";
                    } else if (downResourceType.equals("4")) {
                        fileType = ".pdf";
                    }
                    if (ContextCompat.checkSelfPermission(requireContext(),
                            READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        File file = new File(Environment.getExternalStorageDirectory() + "/Download/", resourceID + fileType);
                        OutputStream outputImage = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        int len;
                        int sum = 0;
                        while ((len = inputImage.read(buffer)) != -1) {
                            outputImage.write(buffer, 0, len);
                            sum += len;
                            Message message=new Message();
                            message.what=1;
                            message.arg1= (int) (((float)sum)/((float) total) *100);
                            handler.sendMessage(message);
                            Log.e(TAG, "len: " + len);
                        }
                        outputImage.close();
                    } else {
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                    }
                } else {
                    Log.e(TAG, "exception response: " + new Gson().toJson(response));
                }
            }
        });
    }


}
