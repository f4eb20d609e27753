/*
 * Shows one account's resources, filtered by status, as a paged list with pull-to-refresh and
 * load-more, and opens a full-screen image or video preview for a tapped item. onCreateView reads
 * orderType from the arguments and wires the refresh layout. onResume maps orderType to
 * resourceStatus and loads page one through selectResourceMessage, which replaces the list and its
 * adapter. onLoadMore advances pageIndex, and loadMoreResourceMessage appends the next page.
 * pageIndex, totalPages, resourceList and adapter are shared between the refresh handlers and the
 * network callbacks, so each of those steps reads what the last one left.
 */
package com.lorreto.newfuxiyun.ui.resources.newfrag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.ResourceDataListBean;
import com.lorreto.newfuxiyun.event.LiveBus;
import com.lorreto.newfuxiyun.ui.resources.adapter.ResourcePerfectAdapter;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResourceManageFragment extends Fragment {

    /**
     * Used only as the Log tag for this class's Log calls.
     */
    private String TAG = "数据加工";
    private ImageView loading_img;
    private RelativeLayout progress_rl;
    private RecyclerView recy_resource_manage;
    private View resource_upload_icon;
    private ResourcePerfectAdapter adapter;
    /**
     * One-based page number sent with every request; refresh and onResume reset it to 1, and
     * onLoadMore advances it.
     */
    private int pageIndex = 1;
    /**
     * Page count taken from the last successful reply. Starting at 1 means a load-more before any
     * reply asks for nothing: pageIndex goes 1 to 2, and 1 >= 2 is false.
     */
    private int totalPages = 1;
    /**
     * Rows per page, sent as pageRows by both request methods.
     */
    private int pageRows = 10;
    private SmartRefreshLayout smartRefresh;
    /**
     * The list the adapter displays. A first-page reply replaces it and load-more appends to it,
     * so it must stay the object the current adapter holds for notifyItemRangeInserted to match
     * the rows.
     */
    private List<ResourceDataListBean.DataBean.RecordsBean> resourceList;
    /**
     * Either "1" or "2", set in onResume. It is sent with every request and also picks which count
     * event a first-page reply posts.
     */
    private String resourceStatus;
    private String orderType;
    private LinearLayout layout_book_details_header;

    public ResourceManageFragment() {
    }

    public ResourceManageFragment(String orderType) {
        // Kept in the arguments, so the fragment that the system restores has its type too.
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments are set, and the
        // no-argument constructor sets none. This fragment therefore relies on the one-argument
        // constructor or on arguments the caller supplies.
        orderType = requireArguments().getString("orderType");
        @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.fragment_resource_manage, null);
        smartRefresh = inflate.findViewById(R.id.smart_resource_manage_page);
        progress_rl = inflate.findViewById(R.id.progress_rl);
        loading_img = inflate.findViewById(R.id.loading_img);
        recy_resource_manage = inflate.findViewById(R.id.recy_resource_manage);
        resource_upload_icon = inflate.findViewById(R.id.resource_upload_icon);
        layout_book_details_header = inflate.findViewById(R.id.layout_book_details_header);

        // The shared layout's header and upload icon have no role in this list, so both are
        // hidden.
        layout_book_details_header.setVisibility(View.GONE);
        resource_upload_icon.setVisibility(View.GONE);

        // The animated loading overlay stays up until a reply that passes the result checks hides
        // it.
        progress_rl.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.mipmap.progress_gif).into(loading_img);
        smartRefresh.setRefreshHeader(new ClassicsHeader(requireContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(requireContext()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page counter moves forward before the check, so after the last page it stays
                // one past totalPages until a refresh or resume resets it. A page that fails to load
                // steps it back, so the next pull asks for that page again.
                pageIndex++;
                if (totalPages >= pageIndex) { //判断当前页是否小于等于总页
                    Log.e(TAG, "上拉加载时候当前页数与总页数" + pageIndex + "/" + totalPages);
                    loadMoreResourceMessage();
                } else {
                    Log.e(TAG, "数据已全部加载完成!");
                }
                // This ends the footer animation after a delay whether or not a request was sent.
                // loadMoreResourceMessage also calls finishLoadMore itself when its reply
                // succeeds.
                refreshlayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                selectResourceMessage();
                // The clear acts on the list the current adapter holds, emptying the screen. A
                // successful reply then installs a new list and adapter. The null check covers a
                // refresh that comes before any successful reply.
                if (resourceList != null && resourceList.size() > 0) {
                    resourceList.clear();
                    adapter.notifyDataSetChanged();
                }
                recy_resource_manage.smoothScrollToPosition(0);
                refreshlayout.finishRefresh(2000);
            }
        });
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        // equals on a null orderType would throw, so the argument must be present. Any value other
        // than 待完善 maps to status "2".
        if (orderType.equals("待完善")) {
            resourceStatus = "1";
        } else {
            resourceStatus = "2";
        }
        selectResourceMessage();

    }

    /**
     * Requests the page in pageIndex, normally 1, and on success rebuilds the whole list. Each
     * success makes a new adapter rather than updating the old one.
     */
    private void selectResourceMessage() {
        HashMap<String, Object> onParseParams = new HashMap<>();
        onParseParams.put("pageRows", pageRows);
        onParseParams.put("pageIndex", pageIndex);
        onParseParams.put("pageOrder", "field1;field2:1");
        onParseParams.put("pageDataSize", 100);
        // The account id comes from shared preferences under this key, with an empty string when
        // it is absent.
        onParseParams.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        onParseParams.put("resourceStatus", resourceStatus);
        Log.e(TAG, "selectResourceMessage: " + new Gson().toJson(onParseParams));
        HttpUtils.getRequestData4post("resource/resource/v2/selectResourceMessage", onParseParams, new onJsonBack() {
            @Override
            public void onBack(boolean successful, @NonNull String json) {
                Logger.i("列表：" + json);
                if (successful) {
                    try {
                        ResourceDataListBean resourceDataListBean = new Gson().fromJson(json, ResourceDataListBean.class);
                        // Both the code and the message must match. Otherwise nothing changes: the
                        // old list stays and the overlay remains visible.
                        if (resourceDataListBean.getResultCode().equals("00000000") && resourceDataListBean.getResultMsg().equals("SUCCESS")) {
                            if (resourceStatus.equals("1")) { //待完善
                                // Publishes the server's total record count for the current status
                                // under its own event name.
                                LiveBus.getDefault().postEvent("resourcePerfectCount", resourceDataListBean.getData().getTotal());
                            } else { //已完善
                                LiveBus.getDefault().postEvent("resourcePerfectedCount", resourceDataListBean.getData().getTotal());
                            }
                            // Stored so that onLoadMore can tell whether another page exists.
                            totalPages = resourceDataListBean.getData().getPages();
                            resourceList = resourceDataListBean.getData().getRecords();
                            adapter = new ResourcePerfectAdapter(getActivity(), resourceList, orderType);
                            recy_resource_manage.setAdapter(adapter);
                            // Type "1" previews the item's preview address and type "3" its full
                            // address, each joined to a fixed media base path. Any other type
                            // ignores the tap.
                            adapter.setOnClickListener((v, position) -> {
                                if (resourceDataListBean.getData().getRecords().get(position).getResourceType().equals("1")) { //图片
                                    showResourcePop("http://media.example:51324/res/" + resourceList.get(position).getPreviewAddressUrl(), resourceList.get(position).getResourceType());
                                } else if (resourceDataListBean.getData().getRecords().get(position).getResourceType().equals("3")) {
                                    showResourcePop("http://media.example:51324/res/" + resourceList.get(position).getAddressUrl(), resourceList.get(position).getResourceType());
                                }
                            });
                            progress_rl.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // A parse error or a missing nested field lands here. It is only printed,
                        // and all fields keep their previous values.
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Fetches the next page and appends it. If no first page has arrived yet, it builds the
     * adapter the same way the first load does. A parse failure is only printed, so the list stays
     * as it was.
     */
    private void loadMoreResourceMessage() {
        // Builds the same parameters as selectResourceMessage. The only difference is pageIndex,
        // which onLoadMore has already advanced.
        HashMap<String, Object> onParseParams = new HashMap<>();
        onParseParams.put("pageRows", pageRows);
        onParseParams.put("pageIndex", pageIndex);
        onParseParams.put("pageOrder", "field1;field2:1");
        onParseParams.put("pageDataSize", 100);
        onParseParams.put("accountId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        onParseParams.put("resourceStatus", resourceStatus);
        Log.e(TAG, "selectResourceMessage: " + new Gson().toJson(onParseParams));
        HttpUtils.getRequestData4post("resource/resource/v2/selectResourceMessage", onParseParams, new onJsonBack() {
            @Override
            public void onBack(boolean successful, @NonNull String json) {
                Logger.i("列表：" + json);
                if (successful) {
                    try {
                        ResourceDataListBean resourceDataListBean = new Gson().fromJson(json, ResourceDataListBean.class);
                        if (resourceDataListBean.getResultCode().equals("00000000") && resourceDataListBean.getResultMsg().equals("SUCCESS")) {
                            totalPages = resourceDataListBean.getData().getPages();
                            // The adapter is still null when load-more succeeds before any
                            // first-page reply has.
                            if (adapter == null) {
                                resourceList = new ArrayList<>();
                                resourceList.addAll(resourceDataListBean.getData().getRecords());
                                adapter = new ResourcePerfectAdapter(getActivity(), resourceList, orderType);
                                recy_resource_manage.setAdapter(adapter);
                                adapter.setOnClickListener((v, position) -> {
                                    if (resourceList.get(position).getResourceType().equals("1")) {
                                        showResourcePop("http://media.example:51324/res/" + resourceList.get(position).getPreviewAddressUrl(), resourceList.get(position).getResourceType());
                                    } else if (resourceList.get(position).getResourceType().equals("3")) {
                                        showResourcePop("http://media.example:51324/res/" + resourceList.get(position).getAddressUrl(), resourceList.get(position).getResourceType());
                                    }
                                });
                            } else {
                                // With 10 rows shown and 10 new records, at is 10, so positions 10
                                // to 19 are announced as inserted.
                                int at = resourceList.size();
                                resourceList.addAll(resourceDataListBean.getData().getRecords());
                                adapter.notifyItemRangeInserted(at, resourceDataListBean.getData().getRecords().size());
                            }
                            // With pages = 3 and pageIndex = 3, the footer is marked as having no
                            // more data. With pageIndex = 2 it just stops loading.
                            if (pageIndex >= totalPages) {
                                //完成加载并标记加载无更多数据
                                smartRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefresh.finishLoadMore();
                            }
                            // Hides the overlay in case this reply is the first to succeed.
                            progress_rl.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pageIndex--;
                    }
                } else {
                    pageIndex--;
                }
            }
        });

    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Builds a full-screen popup that shows resourceUrl as a zoomable image for type "1" or as a
     * video for type "3". Tapping the video or the play icon toggles playback, and the close area
     * dismisses the popup.
     */
    private void showResourcePop(String resourceUrl, String resourceType) { //预览的资源展示
        ToastUtil.INSTANCE.showToast("加载中，请稍后");
        View view = View.inflate(requireContext(), R.layout.layout_look_copyright_img, null);
        RelativeLayout close = view.findViewById(R.id.ll_close);
        RelativeLayout videoView_rl = view.findViewById(R.id.videoView_rl);
        VideoView videoView = view.findViewById(R.id.videoView);
        ImageView icon_resource_type = view.findViewById(R.id.icon_resource_type);
        PhotoView content_bigView = view.findViewById(R.id.image);    //大图展示图片
        // For any other type, both views keep the visibility set in the layout.
        if (resourceType.equals("1")) {   //图片
            content_bigView.setVisibility(View.VISIBLE);
            videoView_rl.setVisibility(View.GONE);
        } else if (resourceType.equals("3")) {   //视频
            content_bigView.setVisibility(View.GONE);
            videoView_rl.setVisibility(View.VISIBLE);
        }
        // For either type, the video is started and the image load is begun with the same URL.
        // Only visibility decides which one the user sees.
        videoView.setVideoURI(Uri.parse(resourceUrl));
        videoView.start();
        icon_resource_type.setVisibility(View.GONE);
        content_bigView.enable();
        // SIZE_ORIGINAL loads the image at its source size rather than the view's size. It is
        // centre-cropped and given a one-pixel corner radius.
        Glide.with(this).load(resourceUrl).transform(new RoundedCorners(1)).override(Target.SIZE_ORIGINAL).centerCrop().into(content_bigView);
        // The last argument makes the popup focusable, so it takes input away from the screen
        // beneath it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Starts or pauses playback. The icon shows while playback is paused and hides while it
        // plays, the same toggle the video tap performs.
        icon_resource_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content_bigView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    icon_resource_type.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    icon_resource_type.setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content_bigView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    icon_resource_type.setVisibility(View.VISIBLE);
                    videoView.pause();
                } else {
                    icon_resource_type.setVisibility(View.GONE);
                    videoView.start();
                }
            }
        });
        // Shown centred with no offset; since it fills the screen, the close area is the on-screen
        // way out.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
