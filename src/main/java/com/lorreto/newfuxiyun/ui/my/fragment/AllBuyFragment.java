/*
 * Shows one tab of the user's buy orders in a pull-to-refresh list, and handles the actions on
 * each order: opening its details, paying again, cancelling and downloading purchased files. The
 * tab name passed in the arguments picks a trade status, which goes into every order query.
 * selectBuyOrder asks for page 1 and replaces the list with the reply, while LoadMoreBuyOrder asks
 * for the page named by pageIndex and appends it. Both share buyOrderList with the adapter and set
 * the item click handlers again after each good reply. A download fetches a file address, checks
 * storage permission, then writes into the Download folder, sending progress through handler to
 * the tapped button.
 */
package com.lorreto.newfuxiyun.ui.my.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.BuyOrderBean;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.WxCarBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.network.HttpUtils;
import com.lorreto.newfuxiyun.ui.my.activity.BuySuccessDetailActivity;
import com.lorreto.newfuxiyun.ui.my.adapter.AllOrderAdapter;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.ui.shop.SharedViewReadyModel;
import com.lorreto.newfuxiyun.utils.DownloadUtil;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.StringUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The fragment keeps its paging state, its list and the download state in fields, so one instance
 * serves one tab for as long as it lives.
 */
@SuppressLint("NotifyDataSetChanged")
public class AllBuyFragment extends Fragment {

    /**
     * Request code passed by verifyStoragePermissions when it asks for storage access itself. It
     * is separate from the 1002 that getFileUrl passes to PermissionUtils.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private final String TAG = "买入订单";
    //当前数据页码
    private int pageIndex = 1;
    //总数据的页码
    private int totalPages = 1;
    //查询订单类型
    private String orderType;
    /**
     * Set once in onCreateView from orderType and sent unchanged in every list query; it may hold
     * several statuses joined by a comma.
     */
    private String tradeStatus ;
    private RecyclerView buy_order_rv;
    private AllOrderAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place (clear/addAll)
     * and followed by a notify call; the click handlers index into it by adapter position.
     */
    private List<BuyOrderBean.DataBean.PageDataListBean> buyOrderList;
    private SharedViewReadyModel sharedViewReadyModel;
    private LinearLayout goto_income_ll;
    private SmartRefreshLayout refreshLayout;
    private TextView content_tips_tv;


    /**
     * Used when the system recreates the fragment. An instance made with this constructor and
     * never given arguments fails at requireArguments in onCreateView.
     */
    public AllBuyFragment() {
    }

    public AllBuyFragment(String orderType) {
        // Kept in the arguments, so the fragment that the system restores has its tab too.
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        setArguments(args);
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when there are no arguments, and a null "orderType" would fail
        // at the equals calls below, so callers must always supply a tab name.
        orderType = requireArguments().getString("orderType");
        // With no parent given, the inflated root gets no layout params from a container.
        View view = inflater.inflate(R.layout.fragment_all,null);

        refreshLayout = view.findViewById(R.id.refresh);
        content_tips_tv = view.findViewById(R.id.content_tips_tv);

        buy_order_rv = view.findViewById(R.id.order_rv);
        goto_income_ll = view.findViewById(R.id.goto_income_ll);
        goto_income_ll.setVisibility(View.GONE);
        // The model is scoped to the activity, so every fragment of that activity shares it; each
        // value it emits while this view exists reloads this tab through selectBuyOrder.
        sharedViewReadyModel = new ViewModelProvider(requireActivity()).get(SharedViewReadyModel.class);
        sharedViewReadyModel.getData().observe(getViewLifecycleOwner(),integers -> {
            selectBuyOrder();
        });
        // Tab name to status, for example "已取消" sends "2,3" and "申请使用" sends "6"; any other name
        // sends an empty status.
        if (orderType.equals("待付款")) {
            tradeStatus = "0";
        } else if (orderType.equals("已完成")) {
            tradeStatus = "1";
        } else if (orderType.equals("已取消")) {
            tradeStatus = "2,3";
        } else if (orderType.equals("申请使用")) {
            tradeStatus = "6";
        } else {
            tradeStatus = "";
        }

        // The list exists before the adapter gets it, so the adapter never holds null even before
        // the first reply.
        buyOrderList = new ArrayList<>();
        adapter = new AllOrderAdapter(getActivity(), orderType);
        adapter.setContent(buyOrderList);
        buy_order_rv.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        // Both callbacks only start work or adjust pageIndex; the list itself is filled by the
        // onNext handlers of the two queries.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                Log.i("TTTA","onLoadMore!");

                // pageIndex is raised before the check, so it names the page being asked for. Once
                // it passes totalPages no request is sent, but the count still goes up until
                // onRefresh resets it. A page that fails to load steps it back, so the next pull
                // asks for that page again.
                pageIndex++;
                if (totalPages >= pageIndex) {
                    Log.e(TAG, "上拉加载时候当前页数与总页数" + pageIndex + "/" + totalPages);
                    LoadMoreBuyOrder();
                } else {
                    Log.e(TAG, "数据已全部加载完成!");
                }

                // The footer is closed after a fixed delay whether or not a request went out or
                // has finished.
                refreshLayout.finishLoadMore(2000);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes selectBuyOrder send pageDataSize 10, so a refresh drops the
                // pages that load-more had added.
                pageIndex = 1;
                selectBuyOrder();

                // The request above is asynchronous and its result comes back on the main thread,
                // so this clear runs first, the adapter is told at once, and onNext refills the list
                // afterwards.
                if ( buyOrderList!=null && buyOrderList.size() > 0) { // 如果列表不为空
                    buyOrderList.clear(); // 清空列表
                    adapter.notifyDataSetChanged();
                }

                // Scrolls back to the top, because the refreshed list starts again from its first
                // rows.
                buy_order_rv.smoothScrollToPosition(0);

                // As with the footer, the header closes after a fixed delay, not when the reply
                // arrives.
                refreshLayout.finishRefresh(2000);

            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //买入/卖出 查询
    private void selectBuyOrder() {
        // Always sends pageIndex 1, while pageDataSize grows with the current pageIndex; for
        // example, with pageIndex 3 it sends pageDataSize 30 and pageRows 10.
        Map<String, Object> oDtoMap = new HashMap<>();
        oDtoMap.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        oDtoMap.put("pageDataSize", pageIndex * 10);
        oDtoMap.put("pageIndex", 1);
        oDtoMap.put("pageOrder", "field1;field2:1");
        oDtoMap.put("pageRows", 10);
        oDtoMap.put("sellOrBuy", 0);
        oDtoMap.put("tradeStatus", tradeStatus);
        Log.e(TAG, "买入参数: " + new Gson().toJson(oDtoMap));
        Api.INSTANCE.getApiService().sellOrBuyOrder(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(oDtoMap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BuyOrderBean buyOrderBean) {
                        try {
                            Logger.i("买入订单：" + new Gson().toJson(buyOrderBean));
                            if (buyOrderBean.getResultCode().equals("00000000")) {
                                // The number read from getPageSize is what onLoadMore compares
                                // against pageIndex to decide whether another page exists.
                                totalPages = buyOrderBean.getData().getPageSize();
                                if (adapter!=null){
                                    // Clearing before addAll makes this reply replace the list
                                    // rather than extend it.
                                    buyOrderList.clear();
                                    buyOrderList.addAll(buyOrderBean.getData().getPageDataList());
                                    adapter.setContent(buyOrderList);
                                    adapter.notifyDataSetChanged();
                                }
                                // An empty reply hides the whole refresh layout and shows the tip
                                // text instead; a non-empty reply does the reverse.
                                if(buyOrderList.size() > 0){
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    content_tips_tv.setVisibility(View.GONE);
                                }else {
                                    refreshLayout.setVisibility(View.GONE);
                                    content_tips_tv.setVisibility(View.VISIBLE);
                                }
                                buy_order_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);

                                    }
                                });
                                // Set again on every good reply; each handler reads buyOrderList
                                // at click time, so positions refer to whatever the list holds
                                // then.
                                adapter.setOnClickListener(new AllOrderAdapter.OnClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), BuySuccessDetailActivity.class);
                                        intent.putExtra("status",buyOrderList.get(position).getResourceOrderStatus());
                                        intent.putExtra("id",buyOrderList.get(position).getResourceOrderNo());
                                        intent.putExtra("tradeType", "买入");
                                        // Request code 10001 is matched in onActivityResult, which
                                        // reloads the list when the details screen returns
                                        // RESULT_OK.
                                        startActivityForResult(intent,10001);
                                    }

                                    @Override
                                    public void onDownLoad(View view, int position,int itemPosition) {
                                        // Stored in a field so the progress handler and the
                                        // failure path update this button; tapping a second
                                        // download moves those updates to the new button.
                                        tv_result = view.findViewById(R.id.download_btn); //点击下载文件的轨迹
                                        // The order row is chosen by position and the file within
                                        // it by itemPosition; id, type and name of that item go to
                                        // getFileUrl.
                                        getFileUrl( buyOrderList.get(position).getResourceOrderItems().get(itemPosition).getResourceId(),buyOrderList.get(position).getResourceOrderItems().get(itemPosition).getResourceType(), buyOrderList.get(position).getResourceOrderItems().get(itemPosition).getResourceName());
                                        Log.e(TAG, "getTradeId: "+buyOrderList.get(position).getTradeId() );
                                    }

                                    @Override
                                    public void onCancle(View view, int position) {
                                        onCanclePay(buyOrderList.get(position).getResourceOrderNo());
                                    }

                                    @Override
                                    public void onPay(View view, int position) {
                                        onContinuePay(buyOrderList.get(position).getResourceOrderNo());
                                    }

                                });
                            }
                        } catch (RuntimeException e) {
                            throw new RuntimeException(e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed query only logs; the list, pageIndex and totalPages stay as
                        // they were.
                        Log.e(TAG, "买入/卖出 onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //买入/卖出 查询
    private void LoadMoreBuyOrder() {
        // Unlike selectBuyOrder, this sends the current pageIndex and a fixed pageDataSize of 100,
        // and its reply is appended.
        Map<String, Object> oDtoMap = new HashMap<>();
        oDtoMap.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        oDtoMap.put("pageDataSize", 100);
        oDtoMap.put("pageIndex", pageIndex);
        oDtoMap.put("pageOrder", "field1;field2:1");
        oDtoMap.put("pageRows", 10);
        oDtoMap.put("sellOrBuy", 0);
        oDtoMap.put("tradeStatus", tradeStatus);
        Log.e(TAG, "买入参数: " + new Gson().toJson(oDtoMap));
        Api.INSTANCE.getApiService().sellOrBuyOrder(HttpUtils.INSTANCE.toRequestBody(new Gson().toJson(oDtoMap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BuyOrderBean buyOrderBean) {
                        try {
                            Logger.i("买入订单：" + new Gson().toJson(buyOrderBean));
                            if (buyOrderBean.getResultCode().equals("00000000")) {
                                totalPages = buyOrderBean.getData().getPageSize();
                                if (adapter!=null){
                                    // No clear here, so the new page lands after the rows already
                                    // shown; for example, 10 shown rows plus a page of 10 make 20.
                                    buyOrderList.addAll(buyOrderBean.getData().getPageDataList());
                                    adapter.setContent(buyOrderList);
                                    adapter.notifyDataSetChanged();
                                }
                                if(buyOrderList.size() > 0){
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    content_tips_tv.setVisibility(View.GONE);
                                }else {
                                    refreshLayout.setVisibility(View.GONE);
                                    content_tips_tv.setVisibility(View.VISIBLE);
                                }
                                buy_order_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);

                                    }
                                });
                                // Same handlers as in selectBuyOrder, installed again so they
                                // refer to the list after this append.
                                adapter.setOnClickListener(new AllOrderAdapter.OnClickListener() {
                                    @Override
                                    public void onClick(View view, int position) {
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), BuySuccessDetailActivity.class);
                                        intent.putExtra("status",buyOrderList.get(position).getResourceOrderStatus());
                                        intent.putExtra("id",buyOrderList.get(position).getResourceOrderNo());
                                        intent.putExtra("tradeType", "买入");
                                        startActivityForResult(intent,10001);
                                    }

                                    @Override
                                    public void onDownLoad(View view, int position,int itemPosition) {
                                        tv_result = view.findViewById(R.id.download_btn); //点击下载文件的轨迹
                                        getFileUrl( buyOrderList.get(position).getResourceOrderItems().get(itemPosition).getResourceId(),buyOrderList.get(position).getResourceOrderItems().get(itemPosition).getResourceType(), buyOrderList.get(position).getResourceOrderItems().get(itemPosition).getResourceName());
                                    }

                                    @Override
                                    public void onCancle(View view, int position) {
                                        onCanclePay(buyOrderList.get(position).getResourceOrderNo());
                                    }

                                    @Override
                                    public void onPay(View view, int position) {
                                        onContinuePay(buyOrderList.get(position).getResourceOrderNo());
                                    }

                                });
                            }
                        } catch (RuntimeException e) {
                            throw new RuntimeException(e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "买入/卖出 onError: " + e.getMessage());
                        // Undoes the increment from onLoadMore so the failed page is requested
                        // again; it never goes below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //继续付款
    private void onContinuePay(String buyOrderNo) {
        // The order number is put into the query string of a GET request. Only a reply with result
        // code "00000000" opens the payment screen; other codes, no network and parse errors end
        // here without a message to the user.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get("trade/resourceOrder/sft/repayment" + "?orderNo=" + buyOrderNo, new onJsonBack() {
            @Override
            public void onBack(boolean isNet, String json) {
                Log.i("TTTA", "再次购买：" + json);
                if (isNet) {
                    try {
                        WxCarBean wxCarBean = new Gson().fromJson(json, WxCarBean.class);
                        if (wxCarBean.getResultCode().equals("00000000")) {
                            Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                            Bundle b = new Bundle();
                            // The payment data travels to WXPayEntryActivity as a Serializable
                            // extra under "bean".
                            b.putSerializable("bean", wxCarBean.getData());
                            intent.putExtras(b);
                            // Request code 10002 is matched in onActivityResult, which reloads the
                            // list when payment returns RESULT_OK.
                            startActivityForResult(intent, 10002);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //取消支付
    private void onCanclePay(String buyOrderNo) {
        // Every cancel sends the same fixed reason text together with the order number.
        Map<String, Object> oDTO = new HashMap<>();
        oDTO.put("cancelReason", "我就是想取消，怎么滴");
        oDTO.put("orderNo", buyOrderNo);
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4post("trade/resourceOrder/sft/cancelOrder", oDTO, new onJsonBack() {
            @Override
            public void onBack(boolean isNet, String json) {
                Log.i("TTTA", "取消购买：" + json);
                if (isNet) {
                    try {
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        // Only a successful cancel reloads the list; a failed one leaves the row
                        // as it was and only logs.
                        if (baseBean.getResultCode().equals("00000000")) {
                            //刷新数据
                            selectBuyOrder();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Both request codes lead to selectBuyOrder, and only on RESULT_OK; any other code or result
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult requestCode : " + requestCode);
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                //从订单详情返回后刷新界面
                selectBuyOrder();
            }
        } else if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {
                //支付成功后刷新界面
                selectBuyOrder();
            }
        }
    }

    /**
     * These three fields hold the last address, id and type that getFileUrl fetched. The
     * permission callback and the EEXIST retry in downFile read them, so a newer fetch replaces
     * what a retry uses.
     */
    private Long downResourceId;
    private String downDataResourceType;
    private String downUrlImage;

    /**
     * Asks the server for a download address for one resource; a successful reply moves on to the
     * permission check, and any other reply shows the server's message.
     */
    private void getFileUrl(long resourceId, String resourceType, String resourceName) {
        Log.e(TAG, "根据资源获取下载地址 resourceId: " + resourceId);
        Api.INSTANCE.getApiService().getFileUrl(86400L, resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NormalBean normalBean) {
                        try {
                            Log.e(TAG, "成功: " + new Gson().toJson(normalBean));
                            // Both a success code and a non-null address are needed; a null
                            // address would otherwise fail in downFile at contains and isEmpty.
                            if (normalBean.getResultCode().equals("00000000") && normalBean.getData() != null) {
                                downUrlImage = normalBean.getData();
                                downResourceId = resourceId;
                                downDataResourceType = resourceType;
                                // PermissionUtils handles the prompt for both storage permissions;
                                // only its granted callback continues, and a refusal ends the
                                // download quietly.
                                PermissionUtils.getInstance().hasPermission(requireActivity(), new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                        }, 1002,
                                        getResources().getString(R.string.write_and_read_permission),
                                        new PermissionUtils.PermissionDone() {
                                            @Override
                                            public void HasPermission() {
                                                verifyStoragePermissions(requireActivity(), downUrlImage, downResourceId, downDataResourceType, resourceName);
                                            }

                                            @Override
                                            public void cancle() {

                                            }
                                        });

                            } else {
                                ToastUtil.INSTANCE.showToast(normalBean.getResultMsg());
                            }
                        } catch (RuntimeException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtil.INSTANCE.showToast("下载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Asked for together when verifyStoragePermissions finds write access missing.
     */
    private static final String[] PERMISSIONS_STORAGE = { "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Checks write permission once more. When it is missing, this method asks for both storage
     * permissions with PERMISSION_REQUEST_CODE and starts no download in that branch; when it is
     * granted, it calls downFile at once.
     */
    public void verifyStoragePermissions(Activity activity, String downUrl, Long resourceId, String downDataResourceType, String resourceName) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission, so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, PERMISSION_REQUEST_CODE);
        }else {
            downFile(downUrl, resourceId,downDataResourceType, resourceName);
        }
    }

    /**
     * Suffix for names that already exist. It starts at 1, only ever increases, and is shared by
     * every download this fragment makes, so names go "a1", then "b2", not "b1".
     */
    private int downloadCount = 1;

    private String fileType;

    private String downloadResourceName = "";

    /**
     * Picks an extension from the resource type, chooses a free file name, then starts the
     * download; downUrl must not be null because contains and isEmpty are called on it.
     */
    private void downFile(String downUrl, Long resourceId,String resourceType,String resourceName){
        if(resourceType.equals("3")){
            fileType = ".mp4";
        }else if (resourceType.equals("1")){
            fileType = ".png";
        }else if (resourceType.equals("2")){
            fileType = ".mp3";
        }else if(resourceType.equals("4")){
            // For type "4" the extension comes from the address text; ".docx" is tested before
            // ".doc", and an address with none of these gets no extension.
            if (downUrl.contains(".docx")){
                fileType = ".docx";
            }else if(downUrl.contains(".doc")){
                fileType = ".doc";
            }else if(downUrl.contains(".pdf")){
                fileType = ".pdf";
            }else if(downUrl.contains(".txt")){
                fileType = ".txt";
            }else {
                fileType = "";
            }
        }else {
            // Any other type takes its extension from the address; for example, ".../x.zip" gives
            // ".zip", and an address with no extension gives none.
            String ext = MimeTypeMap.getFileExtensionFromUrl(downUrl);
            fileType = ext.isEmpty() ? "" : "." + ext;
        }
        Log.e(TAG, "downUrl:" +  downUrl);
        // This check runs after the extension is chosen, so an empty address still sets fileType
        // before the toast.
        if (downUrl.isEmpty()){
            ToastUtils.showCustomToast(requireActivity(),  "未获取到下载地址");
            return;
        }
        // Only the plain name is checked. For example, if "a.mp3" exists and downloadCount is 1,
        // the file is saved as "a1.mp3" and the counter becomes 2; a taken "a1.mp3" is left to the
        // EEXIST retry below.
        if (fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download/" + resourceName+fileType)){
            downloadResourceName = resourceName + downloadCount++;
        }else {
            downloadResourceName = resourceName ;
        }
        // Files go to the Download folder at the root of external storage, named by
        // downloadResourceName plus fileType.
        DownloadUtil.get().download(downUrl, Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"Download", downloadResourceName+fileType, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {

            }

            @Override
            public void onDownloading(int progress) {
                Log.e(TAG, "下載進度"+progress );
                // Progress goes through handler so the button text is changed on the thread that
                // handler belongs to.
                Message message = new Message();
                message.what = 1;
                message.arg1 = progress;
                handler.sendMessage(message);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // On an EEXIST failure the download is retried with the counter appended to the
                // name. For example, "a" with downloadCount 2 retries as "a2" and moves the
                // counter to 3. The retry reads the address, id and type from the fields set in
                // getFileUrl. Any other failure, one with no message too, resets the button and shows
                // a toast.
                if (String.valueOf(e.getMessage()).contains("EEXIST")) { // 返回异常包含EEXIST，说明已经下载文件，手动下载文件+1（累加）
                    downFile(downUrlImage, downResourceId, downDataResourceType,resourceName +downloadCount++);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_result.setClickable(true);
                            tv_result.setEnabled(true);
                            tv_result.setText("下载");
                            ToastUtil.INSTANCE.showToast("下载失败");
                        }
                    });
                }
            }
        });
    }
    /**
     * Returns the result of File.exists for the full path; it is logged and also used to choose
     * the file name.
     */
    public Boolean fileIsExists(String strFile)
    {
        File f = new File(strFile);
        Log.e(TAG, "file.exists()" + f.exists());
        return f.exists();
    }


    /**
     * The download button that was tapped last; it stays null until the first download tap, and
     * handler and the failure path write to it.
     */
    TextView tv_result;
    /**
     * Built without a Looper argument, so it uses the Looper of the thread that creates the
     * fragment. Messages with what 1 carry the percent in arg1: 100 brings back the button, shows
     * a toast and, on API 26 and up, opens the Download folder; any other value shows the percent
     * and disables the button.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            int process = 0;
            if (msg.what == 1) {
                process = msg.arg1;
                if (process == 100) {
                    tv_result.setClickable(true);
                    tv_result.setEnabled(true);
                    tv_result.setText("下载");
                    ToastUtil.INSTANCE.showToast("已保存到sdcard/Download/");
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){ //Android8.0 以上
                        StringUtils.openFolder(requireContext(),Environment.getExternalStorageDirectory() + "/" + "Download/");
                    }
                } else {
                    tv_result.setText("已下载" + process + "%");
                    tv_result.setClickable(false);
                    tv_result.setEnabled(false);
                }
            }
            return false;
        }



    });

    /**
     * Streams one address into Download/<resourceId>.jpg on an OkHttp background thread and sends
     * progress messages to handler in the same form that downFile uses.
     */
    private void downloadImage(String downUrl, Long resourceId) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downUrl)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 处理下载失败的情况
                Log.e(TAG,"处理下载失败的情况: "+e.getMessage() );
            }
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // 获取文件总长度
                    long fileSize = response.body().contentLength();
                    // 创建输入流和输出流
                    InputStream inputStream = response.body().byteStream();
                    // resourceId + ".jpg" concatenates as text, so an id of 42 gives the name
                    // "42.jpg".
                    File file =  new File(Environment.getExternalStorageDirectory()+"/"+"Download/", String.valueOf(resourceId+".jpg"));
                    OutputStream outputStream = new FileOutputStream(file);
                    // 读取文件内容
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    long totalBytesRead = 0;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        // 写入文件
                        outputStream.write(buffer, 0, bytesRead);
                        totalBytesRead += bytesRead;
                        //计算当前下载百分比，并经由handler传出
                        int process = (int) (totalBytesRead * 1.0f / fileSize * 100);
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = process;
                        handler.sendMessage(message);
                    }
                    // 关闭输出流
                    outputStream.close();
                }
            }
        });
    }

}
