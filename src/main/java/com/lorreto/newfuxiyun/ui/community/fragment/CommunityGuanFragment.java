/*
 * Shows the logged-in user's feed of posts from followed accounts in a RecyclerView with
 * pull-to-refresh and load-more, and offers a share sheet for each post. Feed data comes from the
 * getUserFollowPost endpoint in pages of 10 and is appended to one list that the Rec36Adapter
 * displays. The fields index (current page) and loadSeq (load generation) are shared by every
 * loader: clearList empties the list and bumps loadSeq, so any response from a request sent before
 * that is dropped. The list and adapter are created in onCreateView, so every reload path depends
 * on the view having been built first. The share sheet sends a post to WeChat, Weibo or Douyin, or
 * copies a link, and reports forwards back to the server.
 */
package com.lorreto.newfuxiyun.ui.community.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.community.BatchImageDownloader;
import com.lorreto.newfuxiyun.ui.community.BitmapNong;
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.adapter.Rec36Adapter;
import com.lorreto.newfuxiyun.ui.community.bean.Community36HomeBean;
import com.lorreto.newfuxiyun.ui.community.ping.PingFragmentUtil;
import com.lorreto.newfuxiyun.ui.shop.SharedViewModel;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.widget.Edialog;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * Fragment holding the followed-users feed; the same instance keeps its inflated view, list and
 * paging state across view re-creations.
 */
public class CommunityGuanFragment extends Fragment {

    private View tv_noitem;
    private View tv_noitem_2;
    private View inflate;
    /**
     * Backing list for the adapter; loaders append to it and clearList empties it, and it stays
     * the single list the adapter is given.
     */
    List<Community36HomeBean.DataDTO.PageDataListDTO> list;
    Rec36Adapter adapter;
    // 获取 ViewModel
    private SharedViewModel sharedViewReadyModel;
    private RecyclerView rv;
    /**
     * Created anew each time the share dialog opens; used only by the Douyin option to fetch post
     * images to local files.
     */
    private BatchImageDownloader batchDownloader;
    SmartRefreshLayout smartRefreshLayout;
    View v2share;
    View ll_wx;
    View tv_cancel;
    View ll_pyq;
    View ll_line;
    View ll_dy;
    View ll_wb;
    /**
     * Static so the static Weibo share helpers can reach it; it is replaced with a new instance on
     * every onCreateView.
     */
    private static IWBAPI mWBAPI;
    /**
     * Spinner inside the share dialog, visible while Douyin images download.
     */
    private ProgressBar progress;
    /**
     * Value passed in through the one-argument constructor and handed to getData4Content4Page;
     * stays null when the framework re-creates the fragment through the no-argument constructor.
     */
    String status;

    /**
     * Lets the caller supply the status string at creation time.
     */
    public CommunityGuanFragment(String nulls) {
        this.status = nulls;
    }

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment after
     * state restore.
     */
    public CommunityGuanFragment() {
    }

    /**
     * Last key seen from getData3; a repeat of the same key is ignored so the list does not scroll
     * again.
     */
    private String currentKey = "102"; // 初始值可以是默认的 key
    /**
     * One-based page number of the last page requested; load-more raises it and full reloads reset
     * it to 1.
     */
    private int index = 1;
    /**
     * Generation counter raised by clearList; each request captures it and its response is applied
     * only if it is still equal.
     */
    private int loadSeq = 0;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 确保 ViewModel 在 Fragment 的生命周期内共享
        sharedViewReadyModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Observers are tied to the view lifecycle owner, so they stop with the view and are
        // registered again each time onCreateView runs.
        sharedViewReadyModel.getData3().observe(getViewLifecycleOwner(), position -> {
            // The incoming key is trimmed only for the comparison; the untrimmed value is what
            // gets stored.
            if (currentKey.equals(position.trim())) {
                // 如果当前的 key 已经等于 position，则不执行滚动操作
                return;
            }
            // 更新当前的 key
            currentKey = position;
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            // Scrolls smoothly to item 0 whenever a new key arrives.
            layoutManager.smoothScrollToPosition(rv, new RecyclerView.State(), 0); // 滚动到顶部
        });

        mWBAPI = WBAPIFactory.createWBAPI(getActivity());

        // If this LiveData already holds a value, it is delivered as soon as the view is active,
        // so this reload can overlap the one in onResume; the second clearList bumps loadSeq and
        // the first response is discarded.
        sharedViewReadyModel.getData().observe(getViewLifecycleOwner(), position -> {
            index = 1;
            clearList();
            getData4Content();
        });
        // The view is built once per fragment instance and reused. On later calls everything
        // below is skipped.
        if (inflate != null) {
            return inflate;
        }
        // Inflated without a parent so the same view object can be returned on later calls.
        inflate = inflater.inflate(R.layout.rec_36_fragment, null);
        rv = inflate.findViewById(R.id.rv);
        tv_noitem_2 = inflate.findViewById(R.id.tv_noitem_2);
        tv_noitem = inflate.findViewById(R.id.tv_noitem);
        smartRefreshLayout = inflate.findViewById(R.id.smart);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh restarts from page 1 with an empty list.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                index = 1;
                clearList();
                getData4Content();
            }
        });
        // Load-more asks for the next page and appends; if that request fails, getData4Content
        // steps index back.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                index++;
                getData4Content();
            }
        });

        // List and adapter exist only after this first inflation, which is why clearList and the
        // loaders rely on onCreateView having run before them.
        list = new ArrayList<>();
        adapter = new Rec36Adapter(getActivity());
        adapter.setContent(list);
        rv.setAdapter(adapter);

        return inflate;
    }

    /**
     * The feed is rebuilt from page 1 on every resume, including when returning from a post detail
     * or profile screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        index = 1;
        clearList();
        getData4Content();
    }

    /**
     * Empties the list, redraws the now-empty adapter and raises loadSeq so pending responses from
     * earlier requests cannot add stale rows to the new list.
     */
    private void clearList() {
        list.clear();
        adapter.notifyDataSetChanged();
        loadSeq++;
    }


    private Edialog contentDialog2share;
    private ImageView icon_close2share;

    /**
     * Sends the follow request for the given user as a JSON body and, when the response carries
     * the accepted result code, rebuilds the whole feed. Both the follow tap and the confirmed
     * unfollow tap end here with the same fixed parameters.
     */
    private void ChangeGuan(String userId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("followId", userId);
        params.put("followStatus", "1");
        params.put("followType", "1");
        params.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(params), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Logger.i("修改关注状态：" + json);
                if (isSuccess) {
                    try {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            // After the follow state changes, the list is cleared and refilled
                            // with as many rows as were loaded before, so the buttons on every
                            // loaded post reflect the new state.
                            clearList();
                            getData4Content4Page(status);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    NormalDialog normalDialog;

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Passes the returned intent to the Weibo API first, then handles this fragment's own request
     * codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TTTA", "onActivityResult:" + resultCode);
        // 处理分享操作回调，SSO登录需要在onActivityResult中处理返回的回调
        if (data != null) {
            mWBAPI.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(UiError error) {
                }

                @Override
                public void onCancel() {
                }
            });
        }
        switch (requestCode) {
            // A successful result for this code rebuilds the feed to its current depth rather than
            // resetting it to page 1.
            case 10001:
                if (resultCode == Activity.RESULT_OK) {
                    clearList();
                    getData4Content4Page(status);
                }
                break;
            //登陆返回
            case 123:
                clearList();
                getData4Content();
                break;
        }
    }

    /**
     * Loads page index of the followed-users feed and appends it to list; callers choose between a
     * fresh start (index = 1 after clearList) and load-more (index already raised).
     */
    private void getData4Content() {
        // If the user is not logged in, no request is sent. The list stays as it is and the
        // refresh indicators are finished here.
        if (!SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        try {
            // Captures the generation at send time. For example, if a page-2 request leaves with
            // seq 3 and the user pulls to refresh, clearList makes loadSeq 4, so the late page-2
            // response is ignored.
            final int seq = loadSeq;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pageIndex", index);
            params.put("pageRows", 10);
            params.put("status", "1");
            // The stored login phone number is sent as the user id.
            params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            Logger.i("首页关注人帖子params：" + new Gson().toJson(params));
            HttpUtils.getRequestData4post("fxyCommunity/post/getUserFollowPost", params, new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String json) {
                    Logger.i("首页关注人帖子：" + json);
                    // A response to a request made before the list was last cleared is dropped.
                    if (seq != loadSeq) {
                        return;
                    }
                    // The refresh and load-more indicators are stopped on every current response.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    // Undoes the load-more increment on failure so the next load-more asks for the
                    // same page again. Example: index 2, load-more raises it to 3, the request
                    // fails, index goes back to 2, and the next load-more requests page 3 again.
                    if (!isSuccess && index > 1) {
                        index--;
                    }
                    if (isSuccess) {
                        try {
                            Community36HomeBean bean = new Gson().fromJson(json, Community36HomeBean.class);
                            // Rows are added only when the result code matches; any other code
                            // leaves the list unchanged.
                            if (bean.getResultCode().equals("00000000")) {

                                if (list != null) {
                                    list.addAll(bean.getData().getPageDataList());

                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();

                                    // The two empty-state views track whether the whole list is
                                    // empty, not whether this page was.
                                    if (list.size() == 0) {
                                        tv_noitem.setVisibility(View.VISIBLE);
                                        tv_noitem_2.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_noitem.setVisibility(View.GONE);
                                        tv_noitem_2.setVisibility(View.GONE);
                                    }

                                }
                                // The click listener is set again on every accepted response; each
                                // handler reads list at the tapped position at the time of the
                                // tap.
                                adapter.setOnClickListener(new Rec36Adapter.OnClickListener() {
                                    @Override
                                    public void onClick(View v, int position) {
                                        try {
                                            // Guards against a tap arriving while the list has
                                            // just been cleared and not yet refilled.
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                            intent.putExtra("id", list.get(position).getPostId());
                                            intent.putExtra("passage", "关注");
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onImgClick(int position) {
                                        try {
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            Intent intent = new Intent(getActivity(), StrangerHomeActivity.class);
                                            intent.putExtra("id", list.get(position).getCreateBy());
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onGuanClick(int position, Boolean isGuan,
                                                            String userId) {
                                        // Tapping on a followed user first asks for confirmation;
                                        // tapping on an unfollowed user sends the request at once.
                                        if (isGuan) {//取消关注
                                            showDialog(userId);
                                        } else {//关注
                                            ChangeGuan(userId);
                                        }
                                    }

                                    @Override
                                    public void onPingClick(String postId, int position) {
                                        // When the PingFragmentUtil view for this post is
                                        // dismissed, fresh() reloads the loaded rows in place so
                                        // any changes show up.
                                        PingFragmentUtil.getInstance(getActivity(), getChildFragmentManager())
                                                .setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                                    @Override
                                                    public void onMiss(DialogInterface dialog) {
                                                        fresh();
                                                    }
                                                }).show(postId);

                                    }

                                    @Override
                                    public void onShareClick(int position, String id, String title, String content, String img, List<Community36HomeBean.DataDTO.ImageData> imgs, String userId) {
                                        // Sharing needs both the login flag and a non-empty stored
                                        // phone number; otherwise the login screen opens with no
                                        // result expected.
                                        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")
                                                && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                            // The post counts as the user's own when its author id
                                            // equals the stored phone number, and that decides
                                            // which share options appear.
                                            createDialog2share(id, title, content, img, imgs, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals(userId));
                                        } else {
                                            startActivity(new Intent(getActivity(), LoginActivity.class));
                                        }
                                    }

                                    @Override
                                    public void NoLogin() {
                                        //判断登陆状态
                                        if (!SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivityForResult(intent, 123);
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

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a new confirmation dialog each time; only its confirm button sends the request, and
     * both buttons dismiss the dialog through the field.
     */
    private void showDialog(String userId) {
        normalDialog = new NormalDialog(getActivity());
        normalDialog.init("是否取消关注", "取消", "确定", 2, new NormalDialog.DialogOnClickListener() {
            @Override
            public void sureOnclick(NormalDialog normalDialog) {
                ChangeGuan(userId);
                CommunityGuanFragment.this.normalDialog.dismiss();
            }

            @Override
            public void cancelOnclick(NormalDialog normalDialog) {
                CommunityGuanFragment.this.normalDialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        }, 0);
        normalDialog.show();
    }

    /**
     * Reloads every row loaded so far in a single request and replaces the list contents, keeping
     * the user at the same depth. Example: with index 3 it asks page 1 with 30 rows.
     */
    private void fresh() {
        try {

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pageIndex", "1");
            params.put("pageRows", 10 * index);
            params.put("status", "1");
            params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

            HttpUtils.getRequestData4post("fxyCommunity/post/getUserFollowPost", params, new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String json) {
                    Logger.i("刷新关注36帖子：" + json);
                    if (isSuccess) {
                        try {
                            Community36HomeBean bean = new Gson().fromJson(json, Community36HomeBean.class);
                            if (bean.getResultCode().equals("00000000")) {
                                // Unlike the other loaders, this one does not check loadSeq, so
                                // its response replaces the list even if a clear happened while it
                                // was in flight.
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();

                                if (list != null) {
                                    // Clears and refills in one step without raising loadSeq, so
                                    // requests already in flight from the other loaders are still
                                    // accepted.
                                    list.clear();
                                    list.addAll(bean.getData().getPageDataList());

                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Like fresh(), it fetches page 1 with 10 × index rows, but it appends to the list and drops
     * responses whose generation is stale. Callers must call clearList first, as ChangeGuan and
     * the 10001 branch do, or rows would be duplicated.
     */
    private void getData4Content4Page(String status) {
        try {
            // The generation is taken here, after the caller's clearList, so this request's own
            // response is accepted.
            final int seq = loadSeq;

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pageIndex", 1);
            params.put("pageRows", 10 * index);
            params.put("status", "1");
            params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

            HttpUtils.getRequestData4post("fxyCommunity/post/getUserFollowPost", params, new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String json) {
                    Logger.i("首页关注人的帖子：" + json);
                    if (seq != loadSeq) {
                        return;
                    }
                    if (isSuccess) {
                        try {
                            Community36HomeBean bean = new Gson().fromJson(json, Community36HomeBean.class);
                            if (bean.getResultCode().equals("00000000")) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();

                                if (list != null) {

                                    list.addAll(bean.getData().getPageDataList());

                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the share sheet for one post and shows it. The dialog object is reused, but its view
     * is inflated again on every call, so each set of listeners captures only this post's values.
     */
    private void createDialog2share(String id, String title, String content, String img, List<Community36HomeBean.DataDTO.ImageData> imgs, Boolean isOwner) {
        if (contentDialog2share == null) {
            contentDialog2share = new Edialog(getActivity());
        }

        v2share = View.inflate(getActivity(), R.layout.dialog_community_share, null);
        Window window = contentDialog2share.getWindow();
        ll_wx = v2share.findViewById(R.id.ll_wx);
        tv_cancel = v2share.findViewById(R.id.tv_cancel);
        ll_pyq = v2share.findViewById(R.id.ll_pyq);
        ll_line = v2share.findViewById(R.id.ll_line);
        ll_dy = v2share.findViewById(R.id.ll_dy);
        ll_wb = v2share.findViewById(R.id.ll_wb);
        progress = v2share.findViewById(R.id.progress);

        // A new downloader on every opening ties each download to the sheet that started it.
        batchDownloader = new BatchImageDownloader(getActivity());

        ll_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DouYinOpenApi api = DouYinOpenApiFactory.create(getActivity());
                // Nothing is shown or downloaded unless Douyin is installed.
                if (!api.isAppInstalled()) {
                    Toast.makeText(getActivity(), "请安装最新版抖音", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The spinner is hidden again when the download succeeds or fails.
                progress.setVisibility(View.VISIBLE);
                ArrayList<String> url = new ArrayList<>();
                // Only reached when imgs is non-empty, because the Douyin option is hidden below
                // for null or empty image lists.
                for (int i = 0; i < imgs.size(); i++) {
                    url.add(imgs.get(i).getImgUrl());
                }

                downloadMultipleImages(title, content, url);
            }
        });
        ll_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is shared or counted unless the Weibo app is installed.
                if (!mWBAPI.isWBAppInstalled()) {
                    Toast.makeText(getActivity(), "请安装最新微博", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")//自定义协议
                        .authority("picture")//授权
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", content.length() >= 20 ? content.substring(0, 18) : content)
                        .appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.media-cdn.example:51324/res/com.lorreto.fxcloud.mall/202408/22/019177b7182b0000.png" : img);
                Uri uri = builder.build();
                // The custom-scheme URI is appended as the Url value of a share page address, and
                // that address becomes the Weibo card's link.
                String shareUrl = "http://www.share-page.example/share/index.html#/share" + "?Url=" + uri.toString();

                // The thumbnail loads asynchronously and the share starts only once it has
                // arrived; if it fails to load, nothing is shared.
                initNetWorkImage(getActivity(), getActivity(), title, content, TextUtils.isEmpty(img) ? "https://res.media-cdn.example:51324/res/com.lorreto.fxcloud.mall/202408/22/019177b7182b0000.png" : img, shareUrl);
                // The forward is counted as soon as the share starts, not when Weibo reports
                // completion.
                addForward(id);//添加转发数量
            }
        });
        // Douyin and Weibo are offered only for the user's own posts; WeChat, Moments and
        // copy-link stay visible for every post.
        if (!isOwner) {
            ll_dy.setVisibility(View.GONE);
            ll_wb.setVisibility(View.GONE);
        }
        // Douyin sharing also needs at least one image, so it needs both an owned post and images.
        if (imgs == null || imgs.size() == 0) {
            ll_dy.setVisibility(View.GONE);
        }
        // Shows the sheet full-width at the bottom with a transparent window background.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        icon_close2share = v2share.findViewById(R.id.icon_close);
        icon_close2share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentDialog2share != null) {
                    contentDialog2share.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentDialog2share != null) {
                    contentDialog2share.dismiss();
                }
            }
        });

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")//自定义协议
                        .authority("picture")//授权
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", content)
                        .appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.media-cdn.example:51324/res/com.lorreto.fxcloud.mall/202408/22/019177b7182b0000.png" : img);
                Uri uri = builder.build();

                // The last argument is WXSceneSession here and WXSceneTimeline for the 朋友圈 option
                // below. Otherwise the two calls are identical.
                BitmapNong.share2Wx(getActivity(), uri.toString(), title, content, TextUtils.isEmpty(img) ? "https://res.media-cdn.example:51324/res/com.lorreto.fxcloud.mall/202408/22/019177b7182b0000.png" : img, SendMessageToWX.Req.WXSceneSession);
                addForward(id);//添加转发数量
            }
        });


        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")//自定义协议
                        .authority("picture")//授权
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", content)
                        .appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.media-cdn.example:51324/res/com.lorreto.fxcloud.mall/202408/22/019177b7182b0000.png" : img);
                Uri uri = builder.build();
                BitmapNong.share2Wx(getActivity(), uri.toString(), title, content, TextUtils.isEmpty(img) ? "https://res.media-cdn.example:51324/res/com.lorreto.fxcloud.mall/202408/22/019177b7182b0000.png" : img, SendMessageToWX.Req.WXSceneTimeline);
                addForward(id);//添加转发数量
            }
        });
        // Copies the same share page link that the Weibo option uses, but with the full content
        // text, and records no forward.
        ll_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")//自定义协议
                        .authority("picture")//授权
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", content)
                        .appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.media-cdn.example:51324/res/com.lorreto.fxcloud.mall/202408/22/019177b7182b0000.png" : img);
                Uri uri = builder.build();
                String shareUrl = "http://www.share-page.example/share/index.html#/share" + "?Url=" + uri.toString();
                copyTextToClipboard(shareUrl);
            }
        });
        // Content view and listeners are set before show so the reused dialog shows this post's
        // sheet.
        contentDialog2share.setContentView(v2share);
        contentDialog2share.show();

    }


    /**
     * Downloads all image URLs as one batch; on success the local file paths go to share2DY, and
     * on either outcome the spinner is hidden.
     */
    private void downloadMultipleImages(String title, String content, ArrayList<String> url) {

        batchDownloader.downloadImage(url, new BatchImageDownloader.DownloadCallback() {
            @Override
            public void onSuccess(ArrayList<Uri> uris, ArrayList<String> paths) {
                progress.setVisibility(View.INVISIBLE);
                share2DY(title, content, paths);
            }

            @Override
            public void onError(String error) {
                // 错误回调
                Log.e("Download", "批量下载失败: " + error);
                progress.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Starts a Douyin share of local image files. The post title becomes shortTitle and the post
     * content becomes title, because share2DY is called with (title, content, paths).
     */
    private void share2DY(String shortTitle, String title, ArrayList<String> imagePaths) {

        Share.Request request = new Share.Request();
        request.newShare = true;
        request.shareParam = new ShareParam();
        request.shareParam.titleObject = new TitleObject();
        request.shareParam.titleObject.shortTitle = shortTitle; // 短标题
        request.shareParam.titleObject.title = title; // 长标题
        // 添加topic话题
        HashtagTitleMarker topic = new HashtagTitleMarker();
        // Adds a hashtag marker at offset 0 of the title.
        topic.name = "伏羲云";
        topic.start = 0;
        request.shareParam.titleObject.addMarker(topic);
        // 如果有多个图片则在此添加

        ArrayList<String> mediaPaths = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            String path = imagePaths.get(i);
            File file = new File(path);
            // For each file, a FileProvider URI is built and read access is granted to the Douyin
            // package, while the raw file path is what goes into the request.
            Uri fileUri = FileProvider.getUriForFile(getActivity(), "com.lorreto.newfuxiyun.fileProvider", file);
            getContext().grantUriPermission("com.ss.android.ugc.aweme", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mediaPaths.add(path);

        }
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = mediaPaths;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;

        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
        // When the installed Douyin supports mixed sharing, the image object is replaced by a
        // MixObject that holds the same paths.
        if (douYinOpenApi.isAppSupportMixShare()) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = mediaPaths;
            MediaContent mMediaContent = new MediaContent();
            mMediaContent.mMediaObject = mixObject;

            request.mMediaContent = mMediaContent;
        }

        // Asks Douyin to open its publish page directly when that is supported.
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            request.shareToPublish = true;
        }

        douYinOpenApi.share(request);

    }


    /**
     * Loads the thumbnail on a background thread, then shares to Weibo on the main thread. A
     * failed load returns null and onPostExecute skips the share.
     */
    static void initNetWorkImage(Activity act, Context c, String title, String content,
                                 String img, String orUrl) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // 使用Glide下载图片并返回Bitmap
                    FutureTarget<Bitmap> target = Glide.with(c)
                            .asBitmap()
                            .load(img)
                            .submit(100, 100);
                    // Blocks the AsyncTask worker thread until Glide delivers a 100 by 100 bitmap.
                    return target.get(); // 阻塞等待加载完成
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    share2WB(act, title, content, bmpToByteArray(bitmap, false), orUrl);
                }
            }
        }.execute();
    }

    /**
     * Wraps the post as a Weibo web page card: title, shortened description, thumbnail bytes and
     * the share page link.
     */
    private static void share2WB(Activity act, String title, String content,
                                 byte[] thumbData, String orUrl) {

        WeiboMultiMessage message = new WeiboMultiMessage();

        WebpageObject webpageObject = new WebpageObject();
        // Only text longer than 20 characters is shortened, to its first 18; a 21-character text
        // becomes 18 characters, and a 20-character text is kept.
        String des = content.length() > 20 ? content.substring(0, 18) : content;
        // A fresh random identifier is used for each share.
        webpageObject.identify = UUID.randomUUID().toString();

        webpageObject.title = title;
        webpageObject.description = des;
        webpageObject.thumbData = thumbData;
        webpageObject.actionUrl = orUrl;
        Log.i("TTTA", "微博分享的网页：" + orUrl);
        webpageObject.defaultText = "分享网页";

        message.mediaObject = webpageObject;
        boolean boo = false;
        mWBAPI.shareMessage(act, message, boo);
    }

    /**
     * Encodes the bitmap as PNG; for a lossless format like PNG, Android ignores the quality value
     * of 85. When needRecycle is true, the bitmap is recycled only after compression, because the
     * bytes are already in the stream by then. The Weibo path passes false, so its bitmap is left
     * as is.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reports one forward for the post; the response is only logged, so a failure does not affect
     * the share.
     */
    private void addForward(String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("forwardType", "2");
        params.put("contentId", id);
        params.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4post("userBehavior/user-behavior-forward/insertForward", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String json) {
                Log.i("TTTA", "添加转发：" + json);
            }
        });
    }

    // 复制文本到剪贴板
    public void copyTextToClipboard(String textToCopy) {
        // Uses the host activity, so it must run while the fragment is attached.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", textToCopy);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showShortToast(getActivity(), "已复制");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the PingFragmentUtil instance tied to this fragment's child FragmentManager when
        // the view is destroyed, matching the show() calls made from onPingClick.
        PingFragmentUtil.getInstance(getActivity(), getChildFragmentManager()).remove();
    }
}
