/*
 * Shows a paged, pull-to-refresh feed of community posts in a RecyclerView and handles the actions
 * on each post: opening it, opening the author's home, following or unfollowing, commenting, and
 * sharing through WeChat, Weibo, Douyin or a copied link. status picks the endpoint, and index is
 * the shared page counter; both feed every loader. list is one list instance handed to the
 * adapter, and each loader clears or appends to it before calling notifyDataSetChanged.
 * getData4Content appends a single 10-row page. getData4Content4Page and fresh re-request pages 1
 * to index in one call, so the loaded depth stays the same. onCreateView must run before any
 * loader, because it creates list, adapter and smartRefreshLayout.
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
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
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
import com.lorreto.newfuxiyun.ui.community.FileDownloader;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public class CommunityRecommend36Fragment extends Fragment {
    /**
     * The first data3 value is compared against this seed. If the trimmed value is "102", the list
     * does not scroll; any other value scrolls to the top and becomes the new key.
     */
    private String lastTabKey = "102";
    NormalDialog normalDialog;
    private RecyclerView rv;
    /**
     * The root view is cached so that a second onCreateView call on the same instance returns it
     * without adding listeners or reloading again.
     */
    private View inflate;
    /**
     * A 1-based page counter. Load-more raises it, refresh and getData emissions reset it to 1,
     * and onLoadFailed lowers it. It also sets the depth of full reloads, which send pageRows
     * index*10.
     */
    private int index = 1;
    /**
     * The only backing list for the adapter. It is null until onCreateView creates it, and the
     * response handlers check for null before adding to it.
     */
    List<Community36HomeBean.DataDTO.PageDataListDTO> list;
    Rec36Adapter adapter;
    /**
     * The ViewModel is scoped to the activity, so values posted from elsewhere in the same
     * activity reach these observers.
     */
    private SharedViewModel sharedViewReadyModel;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set by the one-argument constructor and restored from saved state. "0" selects getDynamicPost with no forumType, and
     * any other value is sent as forumType to getPost.
     */
    String status;

    /**
     * This constructor leaves status null. When the framework recreates the fragment this way,
     * onCreate restores status from saved state before the loaders call status.equals.
     */
    public CommunityRecommend36Fragment() {
    }

    /**
     * Stores the feed selector. A value of "0" means the dynamic feed; any other value is sent as
     * the forum type.
     */
    public CommunityRecommend36Fragment(String dynamic) {
        status = dynamic;
    }

    /**
     * The data3 observer is registered on every call, because it is tied to the view's lifecycle.
     * Everything after the cached-view check runs only once per instance.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every emission on data3 that differs from lastTabKey after trimming scrolls the list back
        // to the top. A value equal to lastTabKey is ignored. The value is stored untrimmed, so the
        // next comparison is against the raw string.
        sharedViewReadyModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        sharedViewReadyModel.getData3().observe(getViewLifecycleOwner(), s -> {
            if (lastTabKey.equals(s.trim())) {
                return;
            }
            lastTabKey = s;
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            layoutManager.smoothScrollToPosition(rv, new RecyclerView.State(), 0);
        });
        // When a view already exists, it is returned as-is, so the listeners, adapter and first
        // load below are never set up twice.
        if (inflate != null) {
            return inflate;
        }
        // The Weibo API is kept in a static field that every instance shares. share2WB and
        // onActivityResult both use it, so it must be created before any Weibo share.
        mWBAPI = WBAPIFactory.createWBAPI(getActivity());
        // This observer is bound to the fragment's lifecycle, not the view's. Each emission
        // restarts the feed at page 1 and clears the list, which is refilled when the response
        // arrives.
        sharedViewReadyModel.getData().observe(this, s -> {
            index = 1;
            list.clear();
            getData4Content(status);
        });
        inflate = inflater.inflate(R.layout.rec_fragment, null);
        rv = inflate.findViewById(R.id.rv);
        smartRefreshLayout = inflate.findViewById(R.id.smart);
        // The footer drives load-more and the header drives pull-to-refresh. Both are stopped
        // through finishLoadMore and finishRefresh in the response handlers.
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified at once, so old rows disappear
                // before page 1 arrives.
                index = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData4Content(status);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request goes out. On failure onLoadFailed steps
                // it back, so a retry asks for the same page. For example, index 2 becomes 3, and
                // a failed request returns it to 2.
                index++;
                getData4Content(status);
            }
        });
        // The listeners above only read list and adapter when they fire, so creating both here is
        // early enough. The adapter gets this same list instance, so changes made in place show up
        // after a notify.
        list = new ArrayList<>();
        adapter = new Rec36Adapter(getActivity());
        adapter.setContent(list);
        rv.setAdapter(adapter);
        // This first request loads page 1, because index starts at 1.
        getData4Content(status);
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A status set by the constructor wins. The saved value is used only when status is still
        // null, as after recreation through the no-argument constructor.
        if (status == null && savedInstanceState != null) {
            status = savedInstanceState.getString("status");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // status is saved so it survives recreation, which goes through the constructor that
        // leaves status null.
        outState.putString("status", status);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the follow change for userid as a JSON body. When the result code is "00000000", the
     * list is cleared and pages 1 to index are reloaded, so each loaded post shows its new follow
     * state. Any other result, or a parse failure, leaves the list untouched.
     */
    private void ChangeGuan(int positon, String userid) {
        Map<String, String> params = new HashMap<>();
        // onGuanClick calls this for following, and showDialog calls it for unfollowing. The body
        // is the same in both cases apart from followId.
        params.put("followId", userid);
        params.put("followStatus", "1");
        params.put("followType", "1");
        params.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(params), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String response) {
                Logger.i("修改关注状态：" + response);
                if (isSuccess) {
                    try {
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            // The list is emptied before the reload starts. getData4Content4Page
                            // appends into it, so the rows are not duplicated.
                            list.clear();
                            getData4Content4Page(status);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Re-fetches every loaded post in one request and replaces the list with the result. For
     * example, with index 3 it asks for page "1" with 30 rows. The old rows stay until the
     * response arrives, because clearing happens inside the handler. On failure the list and index
     * stay as they were.
     */
    private void fresh(String status) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", "1");
            params.put("pageRows", index * 10);
            params.put("status", "1");
            params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            // forumType is sent only for a non-"0" status; the "0" feed goes without it.
            if (!status.equals("0")) {
                params.put("forumType", status);
            }
            params.put("queryPersonID", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            String url = status.equals("0") ? "fxyCommunity/post/getDynamicPost" : "fxyCommunity/post/getPost";
            HttpUtils.getRequestData4post(url, params, new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String response) {
                    Logger.i("刷新首页36帖子：" + response);
                    if (isSuccess) {
                        try {
                            Community36HomeBean bean = new Gson().fromJson(response, Community36HomeBean.class);
                            if (bean.getResultCode().equals("00000000")) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                                // The list is cleared and refilled in one step, so the adapter
                                // never sees a partial list between the two calls.
                                if (list != null) {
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
     * Requests page index with 10 rows and appends the results to the list. On success it stops
     * both indicators and re-attaches the row click listener. On a bad result code, a parse error
     * or a failed request, it calls onLoadFailed instead.
     */
    private void getData4Content(String status) {
        try {
            Map<String, Object> params = new HashMap<>();
            // index is sent as the page number with a fixed 10 rows per page. After three
            // load-mores from a fresh start, for example, the request is pageIndex 4 with pageRows
            // 10.
            params.put("pageIndex", index);
            params.put("pageRows", 10);
            params.put("status", "1");
            params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            if (!status.equals("0")) {
                params.put("forumType", status);
            }
            params.put("queryPersonID", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            Logger.d("首页36帖子params：" + new Gson().toJson(params));
            // The endpoint is getDynamicPost for status "0" and getPost for any other value. The
            // reassignment two lines down uses the same mapping, so the logged URL is the one
            // requested.
            String url = status.equals("0") ? "fxyCommunity/post/getDynamicPost" : "fxyCommunity/post/getPost";
            Logger.e("首页36帖子url：" + url);
            url = !status.equals("0") ? "fxyCommunity/post/getPost" : "fxyCommunity/post/getDynamicPost";
            HttpUtils.getRequestData4post(url, params, new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String response) {
                    Logger.i("首页36帖子：" + response);
                    if (isSuccess) {
                        try {
                            Community36HomeBean bean = new Gson().fromJson(response, Community36HomeBean.class);
                            // The click listener is attached only on a "00000000" result. Otherwise
                            // the indicators are finished and a load-more page is stepped back.
                            if (bean.getResultCode().equals("00000000")) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                                if (list != null) {
                                    // Only appends here. The refresh path and the getData observer
                                    // clear the list before requesting page 1, so pages build up
                                    // in order.
                                    list.addAll(bean.getData().getPageDataList());
                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();
                                }
                                // The listener is replaced after each successful page. Its
                                // handlers read list at click time, so a position always indexes
                                // the current contents.
                                adapter.setOnClickListener(new Rec36Adapter.OnClickListener() {
                                    @Override
                                    public void onClick(View vv, int postion) {
                                        try {
                                            // Guards against a click that lands after a clear but
                                            // before the reload fills the list. Other index errors
                                            // fall into the catch.
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                            intent.putExtra("id", list.get(postion).getPostId());
                                            intent.putExtra("passage", "发现");
                                            // Request code 10001 makes onActivityResult reload the
                                            // loaded pages, but only when the post screen returns
                                            // RESULT_OK.
                                            startActivityForResult(intent, 10001);
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onImgClick(int postion) {
                                        try {
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            Intent intent = new Intent(getActivity(), StrangerHomeActivity.class);
                                            // The post's createBy value is passed as the id of the
                                            // profile to open.
                                            intent.putExtra("id", list.get(postion).getCreateBy());
                                            startActivity(intent);
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onGuanClick(int positon, Boolean isGuan, String userid) {
                                        // If isGuan is true, the user is asked to confirm before
                                        // ChangeGuan runs. If it is false, ChangeGuan runs
                                        // straight away.
                                        if (isGuan) {
                                            showDialog(positon, userid);
                                        } else {
                                            ChangeGuan(positon, userid);
                                        }

                                    }

                                    @Override
                                    public void onPingClick(String id, int positon) {
                                        // Opens the comment sheet for the post. When the sheet is
                                        // dismissed, fresh reloads every loaded page with the
                                        // fragment's current status, so the changed post shows new
                                        // data.
                                        PingFragmentUtil.getInstance(getActivity(), getChildFragmentManager())
                                                .setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                                    @Override
                                                    public void onMiss(DialogInterface dialog) {
                                                        fresh(CommunityRecommend36Fragment.this.status);
                                                    }
                                                })
                                                .show(id);
                                    }

                                    @Override
                                    public void onShareClick(int positon, String id, String title, String content, String img, List<Community36HomeBean.DataDTO.ImageData> imgs, String authorId) {
                                        // Sharing needs IS_LOGIN_3 to be true and a non-empty
                                        // stored number. Otherwise LoginActivity opens without a
                                        // request code, so returning from it does not reload the
                                        // feed.
                                        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                            try {
                                                // isOwner is true when the stored number equals
                                                // authorId, and isVideo is true when postType is
                                                // "3". The video URL comes from the first postImg
                                                // entry. If that lookup throws, for example on an
                                                // empty postImg, the catch opens the dialog as a
                                                // non-video share with an empty URL.
                                                createDialog2share(id, title, content, img, imgs, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals(authorId), "3".equals(list.get(positon).getPostType()), list.get(positon).getPostImg().get(0).getImgUrl());
                                            } catch (Exception e) {
                                                createDialog2share(id, title, content, img, imgs, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals(authorId), false, "");
                                                e.printStackTrace();
                                            }
                                        } else {
                                            startActivity(new Intent(getActivity(), LoginActivity.class));
                                        }


                                    }

                                    @Override
                                    public void NoLogin() {
                                        // Opens login only when IS_LOGIN_3 is false, so a user who
                                        // is already logged in gets no screen.
                                        if (!SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                            // Request code 123 makes onActivityResult clear the
                                            // list and reload every page loaded so far.
                                            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 123);
                                        }
                                    }
                                });
                            } else {
                                // A response that arrives with a non-"00000000" code is handled as
                                // a failed page.
                                onLoadFailed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error or a missing data field also steps the page counter
                            // back, as for a failed request.
                            onLoadFailed();
                        }

                    } else {
                        onLoadFailed();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops both indicators and undoes the load-more increment, so the next load-more asks for the
     * same page again. index never drops below 1: a failed page 3 sets it to 2, and a failed page
     * 1 leaves it at 1.
     */
    private void onLoadFailed() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (index > 1) {
            index--;
        }
    }

    /**
     * Builds a new confirm dialog each time. The confirm button runs ChangeGuan and then
     * dismisses; the cancel button only dismisses.
     */
    private void showDialog(int positon, String userid) {
        normalDialog = new NormalDialog(getActivity());
        normalDialog.init("是否取消关注", "取消", "确定", 2, new NormalDialog.DialogOnClickListener() {
            @Override
            public void sureOnclick(NormalDialog dialog) {
                ChangeGuan(positon, userid);
                normalDialog.dismiss();
            }

            @Override
            public void cancelOnclick(NormalDialog dialog) {
                normalDialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        }, 0);
        normalDialog.show();
    }

    /**
     * Reloads pages 1 to index in one request, with pageIndex 1 and pageRows index*10, and appends
     * the results to a list the caller has just cleared. For example, with index 2 it fetches 20
     * rows, and the next load-more asks for page 3. index is left as it is. On failure only the
     * stack trace is printed.
     */
    private void getData4Content4Page(String status) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", 1);
            if (!status.equals("0")) {
                params.put("forumType", status);
            }
            params.put("pageRows", index * 10);
            params.put("status", "1");
            params.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            params.put("queryPersonID", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            String url = status.equals("0") ? "fxyCommunity/post/getDynamicPost" : "fxyCommunity/post/getPost";
            HttpUtils.getRequestData4post(url, params, new onJsonBack() {
                @Override
                public void onBack(boolean isSuccess, String response) {
                    Logger.i("首页36帖子：" + response);
                    if (isSuccess) {
                        try {
                            Community36HomeBean bean = new Gson().fromJson(response, Community36HomeBean.class);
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
     * These views belong to the most recently opened share dialog. The layout is inflated again
     * each time, so all of them are reassigned.
     */
    View ll_wx;
    View ll_dy;
    View ll_wb;
    View ll_pyq;
    View ll_line;
    View v2share;
    View tv_cancel;
    private ImageView icon_close2share;
    /**
     * The dialog is created once and reused; only its content view is swapped on each open.
     */
    private Edialog contentDialog2share;
    private ProgressBar progress;
    private BatchImageDownloader batchDownloader;

    private void createDialog2share(String id, String title, String content, String img, List<Community36HomeBean.DataDTO.ImageData> imgs, Boolean isOwner, Boolean isVideo, String video_url) {
        Log.i("TTTA", "isVideo;" + isVideo);
        if (null == contentDialog2share) {
            contentDialog2share = new Edialog(getActivity());
        }
        // A fresh layout is inflated on every open, so listeners and visibility changes never
        // carry over from an earlier post.
        v2share = View.inflate(getActivity(), R.layout.dialog_community_share, null);
        Window window = contentDialog2share.getWindow();
        ll_wx = v2share.findViewById(R.id.ll_wx);
        tv_cancel = v2share.findViewById(R.id.tv_cancel);
        ll_dy = v2share.findViewById(R.id.ll_dy);
        ll_wb = v2share.findViewById(R.id.ll_wb);
        ll_pyq = v2share.findViewById(R.id.ll_pyq);
        ll_line = v2share.findViewById(R.id.ll_line);
        progress = v2share.findViewById(R.id.progress);
        batchDownloader = new BatchImageDownloader(getActivity());
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and
            // fits its content height.
            window.setLayout(-1, -2);
        }
        if (!isOwner) {
            ll_dy.setVisibility(View.GONE);
            ll_wb.setVisibility(View.GONE);
        }
        // When imgs is null or empty the Douyin row is hidden, even for the owner, so the image
        // loop in its handler never runs on empty input.
        if (imgs == null || imgs.size() == 0) {
            ll_dy.setVisibility(View.GONE);
        }
        icon_close2share = v2share.findViewById(R.id.icon_close);
        icon_close2share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDialog2share != null) {
                    contentDialog2share.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDialog2share != null) {
                    contentDialog2share.dismiss();
                }
            }
        });
        // Checks that Douyin is installed, then shows the progress bar and downloads the media. A
        // video goes through FileDownloader as one file and then to the single-path share2DY.
        // Images go through the batch downloader and then to the list share2DY. The progress bar
        // is hidden in both the completion and the error callbacks.
        ll_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
                if (!douYinOpenApi.isAppInstalled()) {
                    Toast.makeText(getActivity(), "请安装最新版抖音", Toast.LENGTH_SHORT).show();
                    return;
                }
                progress.setVisibility(View.VISIBLE);
                if (isVideo) {
                    Log.i("TTTA", "视频分享");
                    // 生成文件名
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    String fileName = "VIDEO_" + timeStamp + ".mp4";
                    FileDownloader.downloadFile(getActivity(), video_url, fileName, new FileDownloader.DownloadListener() {
                        @Override
                        public void onDownloadStart() {
                        }

                        @Override
                        public void onDownloadProgress(int progress) {
                        }

                        @Override
                        public void onDownloadComplete(String filePath) {
                            Log.i("TTTA", "下载完成地址：" + filePath);
                            progress.setVisibility(View.INVISIBLE);
                            share2DY(title, content, filePath);
                        }

                        @Override
                        public void onDownloadError(String error) {
                            Log.i("TTTA", "失败：" + error);
                            Toast.makeText(getActivity(), "下载资源失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            progress.setVisibility(View.INVISIBLE);
                        }
                    });

                } else {
                    // imgs is non-empty here, because the row is hidden otherwise. Every image URL
                    // is collected in order.
                    ArrayList<String> shareImgs = new ArrayList<>();
                    for (int i = 0; i < imgs.size(); i++) {
                        shareImgs.add(imgs.get(i).getImgUrl());
                    }
                    downloadMultipleImages(title, content, shareImgs);
                }
            }
        });
        // Builds the same link as WeChat, except the content is shortened. Content of 20
        // characters or more is cut to its first 18, so 25 characters become 18, while 19
        // characters are kept whole. The link is then wrapped as the Url parameter of the share
        // web page.
        ll_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mWBAPI.isWBAppInstalled()) {
                    Toast.makeText(getActivity(), "请安装最新微博", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", content.length() >= 20 ? content.substring(0, 18) : content)
                        .appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.appvendor.example:51324/res/share/default.png" : img);
                Uri customUri = builder.build();
                // The thumbnail is loaded asynchronously, and the share is sent only after it
                // arrives. The default image is used when img is empty.
                initNetWorkImage(getActivity(), getActivity(), title, content, !TextUtils.isEmpty(img) ? img : "https://res.appvendor.example:51324/res/share/default.png", "http://www.appvendor.example/share/index.html#/share?Url=" + customUri.toString());
                // The forward is recorded as soon as the share starts, without waiting for the
                // share to finish.
                addForward(id);
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike Weibo, the WeChat link carries the full content.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", content)
                        .appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.appvendor.example:51324/res/share/default.png" : img);
                // 构建Uri
                Uri customUri = builder.build();
                // Differs from the ll_pyq handler only in the last argument: WXSceneSession here,
                // WXSceneTimeline there.
                BitmapNong.share2Wx(getActivity(), customUri.toString(), title, content, !TextUtils.isEmpty(img) ? img : "https://res.appvendor.example:51324/res/share/default.png", SendMessageToWX.Req.WXSceneSession);
                addForward(id);
            }
        });
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", content)
                        .appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.appvendor.example:51324/res/share/default.png" : img);
                // 构建Uri
                Uri customUri = builder.build();
                // This is the same payload as the ll_wx handler, sent to the WXSceneTimeline scene
                // instead.
                BitmapNong.share2Wx(getActivity(), customUri.toString(), title, content, !TextUtils.isEmpty(img) ? img : "https://res.appvendor.example:51324/res/share/default.png", SendMessageToWX.Req.WXSceneTimeline);
                addForward(id);
            }
        });
        ll_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", id)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", content)
                        .appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.appvendor.example:51324/res/share/default.png" : img);
                // 构建Uri
                Uri customUri = builder.build();
                // This is the same web page URL as the Weibo share, but with the full content. The
                // copy-link path does not call addForward.
                String url = "http://www.appvendor.example/share/index.html#/share?Url=" + customUri.toString();
                copyTextToClipboard(url);
            }
        });
        contentDialog2share.setContentView(v2share);
        contentDialog2share.show();
    }

    /**
     * Static, so every instance shares it. Each instance's first onCreateView replaces it.
     */
    private static IWBAPI mWBAPI;

    // 分享以链接形式到微博
    private static void share2WB(Activity context, String title, String content, byte[] thumb, String url) {
        // Shares a web page card. Each call gets a random identify. The description is cut the
        // same way as in the Weibo handler, and the thumbnail is null when the image failed to
        // load. The share goes through the static mWBAPI, which onCreateView must have set.
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        String shortContent = content.length() >= 20 ? content.substring(0, 18) : content;
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = shortContent;
        mediaObject.thumbData = thumb;
        mediaObject.actionUrl = url;
        Log.i("TTTA", "微博分享的网页：" + url);
        mediaObject.defaultText = "分享网页";
        weiboMultiMessage.mediaObject = mediaObject;
        mWBAPI.shareMessage(context, weiboMultiMessage, false);
    }

    /**
     * Loads the image through Glide on an AsyncTask background thread, with a 100x100 target and a
     * blocking get. On ExecutionException or InterruptedException it returns null. onPostExecute
     * runs on the main thread, turns the bitmap into PNG bytes and calls share2WB.
     */
    static void initNetWorkImage(Activity activity, Context context, String title, String content, String imageUrl, String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // 在后台线程执行耗时的图片加载操作
                try {
                    return Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .submit(100, 100) // 设置目标尺寸
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // If no bitmap arrives, share2WB still runs, with a null thumbnail.
                byte[] thumb = bitmap == null ? null : bmpToByteArray(bitmap, false);
                share2WB(activity, title, content, thumb, url);
            }
        }.execute();


    }

    /**
     * Compresses the bitmap to PNG and returns the bytes. PNG is lossless, so Android ignores the
     * 85 quality value. When needRecycle is false, the bitmap stays usable for the caller.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect on
        // data already written.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 分享图片给抖音
     */
    private void share2DY(String title, String content, ArrayList<String> paths) {
        // 创建 Request 对象
        Share.Request request = new Share.Request();
        // 设置为新分享的形式
        request.newShare = true;
        // 创建 ShareParam 对象
        ShareParam shareParam = request.shareParam = new ShareParam();
        // 设置 TitleObject
        TitleObject titleObject = new TitleObject();
        // The post content becomes the long title and the post title becomes the short title.
        titleObject.title = content;
        titleObject.shortTitle = title;
        // 创建 HashtagTitleMarker 对象
        HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
        // The hashtag marker is placed at offset 0 of the long title.
        hashtagTitleMarker.name = "伏羲云";
        // 设置Marker在长标题的起始位置
        hashtagTitleMarker.start = 0;
        titleObject.addMarker(hashtagTitleMarker);
        shareParam.titleObject = titleObject;

        // A FileProvider URI is built for each downloaded file and read access is granted to the
        // receiving package. The list passed on still holds the file paths, not the URIs.
        ArrayList<String> mediaContentPaths = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String url = paths.get(i);
            // 通过FileProvider获取文件的content URI
            File imageFile = new File(url);
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths, and nothing here catches it.
            Uri photoURI = FileProvider.getUriForFile(
                    getActivity(),
                    "com.lorreto.newfuxiyun.fileProvider",
                    imageFile
            );
            getContext().grantUriPermission("com.ss.android.ugc.aweme", photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mediaContentPaths.add(url);
        }
        // 创建 ImageObject
        ImageObject imageObject = new ImageObject();
        // 设置分享图片的 Path 或 Uri
        imageObject.mImagePaths = mediaContentPaths;
        // 创建 MediaContent
        MediaContent mediaContent = new MediaContent();
        // 设置 MediaContent 的 mMediaObject 为 ImageObject
        mediaContent.mMediaObject = imageObject;
        // 设置 Request 的 mMediaContent 为 mediaContent
        request.mMediaContent = mediaContent;

        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
        // When mix share is supported, the ImageObject content is replaced by a MixObject holding
        // the same paths.
        if (douYinOpenApi.isAppSupportMixShare()) {
            // 如果是支持图片和视频 mixShare 的宿主APP，可以使用 mixShare 接口
            MixObject mixObject = new MixObject();
            // 设置图片的 Path 或者 Uri
            mixObject.mMediaPaths = mediaContentPaths;
            MediaContent mixMediaContent = new MediaContent();
            mixMediaContent.mMediaObject = mixObject;
            request.mMediaContent = mixMediaContent;
        }
        // shareToPublish is set only when the installed app reports support for it.
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            // 此处设置联合消息为分享至发布
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }

    /**
     * 分享视频给抖音
     */
    private void share2DY(String title, String content, String path) {
        // Shares one downloaded video. It follows the same steps as the image variant, with one
        // path wrapped in a VideoObject and the same mix-share and publish upgrades.
        Share.Request request = new Share.Request();
        // 设置为新分享的形式
        request.newShare = true;
        // 创建 ShareParam 对象
        ShareParam shareParam = request.shareParam = new ShareParam();
        // 设置 TitleObject
        TitleObject titleObject = new TitleObject();
        titleObject.title = content;
        titleObject.shortTitle = title;
        // 创建 HashtagTitleMarker 对象
        HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
        hashtagTitleMarker.name = "伏羲云";
        // 设置Marker在长标题的起始位置
        hashtagTitleMarker.start = 0;
        titleObject.addMarker(hashtagTitleMarker);
        shareParam.titleObject = titleObject;
        // 通过FileProvider获取文件的content URI
        ArrayList<String> mediaContentPaths = new ArrayList<>();
        File videoFile = new File(path);
        Uri videoUri = FileProvider.getUriForFile(
                getActivity(),
                "com.lorreto.newfuxiyun.fileProvider",
                videoFile
        );
        getContext().grantUriPermission("com.ss.android.ugc.aweme", videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The raw path goes into the media list, as in the image variant, after read access is
        // granted on its content URI.
        mediaContentPaths.add(path);
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = mediaContentPaths;
        // 创建 MediaContent
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;

        // 设置 Request 的 mMediaContent 为 mediaContent
        request.mMediaContent = mediaContent;
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
        if (douYinOpenApi.isAppSupportMixShare()) {
            // 如果是支持图片和视频 mixShare 的宿主APP，可以使用 mixShare 接口
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = mediaContentPaths;
            MediaContent mixMediaContent = new MediaContent();
            mixMediaContent.mMediaObject = mixObject;
            request.mMediaContent = mixMediaContent;
        }
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            // 此处设置联合消息为分享至发布
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }


    /**
     * 下载多张图片，完成后分享给抖音
     */
    private void downloadMultipleImages(String title, String content, ArrayList<String> imageUrls) {
        // Downloads all URLs as one batch. On success it hides the progress bar and shares the
        // returned file paths; the Uri list is not used. On error it hides the progress bar and
        // shows a toast.
        batchDownloader.downloadImage(imageUrls, new BatchImageDownloader.DownloadCallback() {
            @Override
            public void onSuccess(ArrayList<Uri> uris, ArrayList<String> paths) {
                progress.setVisibility(View.INVISIBLE);
                share2DY(title, content, paths);
            }

            @Override
            public void onError(String error) {
                progress.setVisibility(View.INVISIBLE);
                // 处理错误
                Toast.makeText(getActivity(), "下载资源失败，请稍后再试", Toast.LENGTH_SHORT).show();
                Log.e("Download", "批量下载失败: " + error);
            }
        });
    }

    /**
     * Records a forward of the post with forwardType "2". The response is only logged, so a
     * failure does not affect the share.
     */
    private void addForward(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("forwardType", "2");
        params.put("contentId", id);
        params.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4post("userBehavior/user-behavior-forward/insertForward", params, new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String response) {

                Log.i("TTTA", "添加转发：" + response);

            }
        });
    }

    /**
     * Puts the text on the clipboard as a plain-text clip, replacing the current primary clip,
     * then shows a toast.
     */
    public void copyTextToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showShortToast(getActivity(), "已复制");
    }

    /**
     * Whenever data is non-null, it is first passed to the Weibo API, whatever the request code;
     * the callbacks do nothing. Request codes 123 and 10001 then clear the list and reload pages 1
     * to index.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            mWBAPI.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(UiError uiError) {
                }

                @Override
                public void onCancel() {

                }
            });
        }
        switch (requestCode) {
            case 123:
                // Returning from login clears the list and reloads every page loaded so far.
                list.clear();
                getData4Content4Page(status);
                break;
            case 10001:
                // A post screen that returns without RESULT_OK leaves the feed as it was.
                if (resultCode == Activity.RESULT_OK) {
                    list.clear();
                    getData4Content4Page(status);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the comment sheet helper when the view goes, looked up with the current activity
        // and child fragment manager.
        PingFragmentUtil.getInstance(getActivity(), getChildFragmentManager()).remove();
    }
}
