/*
 * Shows a paged feed of community posts in a pull-to-refresh list and lets the user open posts and
 * author pages, follow or unfollow authors, comment, and share posts. Every list load posts a
 * query to the same post endpoint and writes the results into one list that the adapter also
 * holds, so the list and the page counter index are shared by every load path. getData4Content
 * handles refresh and load-more one page at a time. fresh and getData4Content4Page instead
 * re-request rows 1 to index*10, so the user keeps the depth already loaded after following,
 * commenting or logging in. The share sheet built per post sends to WeChat, Weibo or Douyin, or
 * copies a link, and records each send with addForward.
 */
package com.lorreto.newfuxiyun.ui.community.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class CommunityKanFragment extends Fragment {
    /**
     * Static so the static share2WB can reach it; onCreateView creates it again on every call, so
     * a Weibo share only works once a view has been created.
     */
    private static IWBAPI mWBAPI;
    /**
     * Root view kept across view recreation: onCreateView returns it as is when set, so the list,
     * adapter and listeners are built only once per fragment instance.
     */
    private View inflate;
    private RecyclerView rv;

    SmartRefreshLayout smartRefreshLayout;


    private SharedViewModel sharedViewReadyModel;
    /**
     * Last value accepted from the shared view model's data3 stream; starts at "103", so an
     * incoming "103" does not scroll the list.
     */
    private String selectedKey = "103";
    Rec36Adapter adapter;

    /**
     * The same list object is given to the adapter, so clearing or appending here changes what the
     * adapter shows once notified.
     */
    List<Community36HomeBean.DataDTO.PageDataListDTO> list;
    NormalDialog normalDialog;
    private Edialog contentDialog2share;

    View ll_pyq;
    View ll_wx;
    private ImageView icon_close2share;
    View tv_cancel;
    View ll_line;
    View ll_dy;
    private BatchImageDownloader batchDownloader;
    private ProgressBar progress;
    View v2share;

    View ll_wb;
    /**
     * 1-based page number of the last page requested; load-more raises it and a failed load-more
     * lowers it again.
     */
    private int index = 1;

    /**
     * Set only through the one-argument constructor and passed on to getData4Content4Page when the
     * list is rebuilt.
     */
    String status;
    private View tv_noitem;
    private View tv_noitem_2;

    public CommunityKanFragment() {
    }

    public CommunityKanFragment(String status) {
        this.status = status;
    }

    /**
     * Registers the shared-model observer and recreates the Weibo API before the cached-view
     * check, so both run again each time the view is recreated even when the old root is returned.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sharedViewReadyModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        sharedViewReadyModel.getData3().observe(getViewLifecycleOwner(), data -> {
            // The incoming value is trimmed only for this comparison; the untrimmed value is what
            // gets stored.
            if (selectedKey.equals(data.trim())) {
                return;
            }
            selectedKey = data;
            // 回到最上面位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            // Scrolls to position 0 only when the value changed, e.g. from "103" to "104"; the
            // same value again does nothing.
            layoutManager.smoothScrollToPosition(rv, new RecyclerView.State(), 0);
        });
        mWBAPI = WBAPIFactory.createWBAPI(getActivity());
        if (inflate != null) {
            return inflate;
        }
        // Inflated without a parent, so the layout's root layout parameters are not applied from
        // the container.
        inflate = inflater.inflate(R.layout.rec_36_fragment, null);

        rv = inflate.findViewById(R.id.rv);
        tv_noitem_2 = inflate.findViewById(R.id.tv_noitem_2);
        tv_noitem = inflate.findViewById(R.id.tv_noitem);

        smartRefreshLayout = inflate.findViewById(R.id.smart);
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(classicsFooter);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshHeader(classicsHeader);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull-to-refresh starts over: page 1, cleared list and an adapter notification,
                // so old rows disappear before the new page arrives.
                index = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData4Content();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; getData4Content lowers it again if the request fails.
                index++;

                getData4Content();
            }
        });

        // The list is created after the refresh listeners are set, which is fine because those
        // listeners only run after this method returns.
        list = new ArrayList<>();
        adapter = new Rec36Adapter(getActivity());
        adapter.setContent(list);
        rv.setAdapter(adapter);

        return inflate;
    }

    /**
     * Every resume, including the first after onCreateView, starts again from page 1; the list is
     * cleared without notifying the adapter, so old rows stay visible until the response arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        index = 1;
        list.clear();
        getData4Content();
    }

    /**
     * Sends the follow request for the given author; onGuanClick sends it both when the author is
     * followed (after confirmation) and when not, with the same body. On a success code the list
     * is cleared and rows 1 to index*10 are fetched again, so follow buttons update at the depth
     * already loaded.
     */
    private void ChangeGuan(String userid) {
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("followId", userid);
        codeMap.put("followStatus", "1");
        codeMap.put("followType", "1");
        codeMap.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(codeMap), new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String content) {
                Logger.i("修改关注状态：" + content);
                if (isOk) {
                    try {
                        BaseBean baseBean = new Gson().fromJson(content, BaseBean.class);
                        // A body that fails to parse, or that has no result code, throws here and
                        // is caught, leaving the list as it was.
                        if (baseBean.getResultCode().equals("00000000")) {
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


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fetches page index with 10 rows and appends it to the list. On a success code it also
     * installs the row click listener again. On a failure code or an unparsable body it hides the
     * list and shows both empty-state views.
     */
    private void getData4Content() {

        try {
            HashMap<String, Object> params_data = new HashMap<String, Object>();
            params_data.put("pageIndex", index);
            params_data.put("pageRows", 10);
            params_data.put("status", "1");
            // The stored login phone number serves as the user id; an empty string is sent when no
            // one is logged in.
            params_data.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

            HttpUtils.getRequestData4post("fxyCommunity/post/getViewPost", params_data, new onJsonBack() {
                @Override
                public void onBack(boolean isOk, String content) {

                    Logger.i("看展首页看展帖子：" + content);
                    // The refresh and load-more spinners are closed on every response.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    // Undoes a failed load-more so the next attempt asks for the same page, e.g.
                    // index 2 becomes 3 on load-more and returns to 2 on failure; a failed page 1
                    // keeps index at 1.
                    if (!isOk && index > 1) {
                        index--;
                    }
                    if (isOk) {
                        try {
                            Community36HomeBean homeBean = new Gson().fromJson(content, Community36HomeBean.class);

                            // A transport success with a non-success result code falls to the else
                            // branch below and hides the list.
                            if (homeBean.getResultCode().equals("00000000")) {
                                rv.setVisibility(View.VISIBLE);
                                if (list != null) {
                                    list.addAll(homeBean.getData().getPageDataList());
                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();

                                    // The empty views depend on the whole accumulated list, so an
                                    // empty later page does not show them while earlier rows
                                    // exist.
                                    if (list.size() == 0) {
                                        tv_noitem.setVisibility(View.VISIBLE);
                                        tv_noitem_2.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_noitem.setVisibility(View.GONE);
                                        tv_noitem_2.setVisibility(View.GONE);
                                    }
                                }

                                // Replaced on every successful response; the handlers read the
                                // fragment's list at click time, so positions refer to the current
                                // contents.
                                adapter.setOnClickListener(new Rec36Adapter.OnClickListener() {
                                    @Override
                                    public void onClick(View itemView, int position) {
                                        try {
                                            if (list.size() == 0) {
                                                return;
                                            }
                                            // Opens the post detail screen with the row's post id
                                            // under the extra "id".
                                            Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                            String postId = list.get(position).getPostId();
                                            intent.putExtra("id", postId);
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
                                            // Opens the author's page, passing the row's creator
                                            // id under the same extra key "id".
                                            Intent intent = new Intent(getActivity(), StrangerHomeActivity.class);
                                            String id = list.get(position).getCreateBy();
                                            intent.putExtra("id", id);

                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onGuanClick(int position, Boolean follow, String userid) {

                                        //点亮 弹窗确定删除
                                        if (follow) {
                                            // A followed author gets a confirmation dialog first;
                                            // an unfollowed author is followed at once.
                                            showDialog(userid);
                                        } else {
                                            ChangeGuan(userid);
                                        }

                                    }

                                    @Override
                                    public void onPingClick(String postId, int type) {


                                        // Opens the comment sheet for the post; when it closes,
                                        // fresh reloads rows 1 to index*10 so comment counts
                                        // update without losing depth.
                                        PingFragmentUtil
                                                .getInstance(getActivity(), getChildFragmentManager())
                                                .setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                                    @Override
                                                    public void onMiss(@NonNull DialogInterface dialog) {
                                                        fresh();
                                                    }
                                                })
                                                .show(postId);
                                    }

                                    @Override
                                    public void onShareClick(int position, String id, String title, String content, String img, List<Community36HomeBean.DataDTO.ImageData> postImg, String createBy) {

                                        // Sharing needs both the login flag and a non-empty stored
                                        // phone number; otherwise the login screen opens and no
                                        // sheet is shown.
                                        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {

                                            try {
                                                // isMy compares the stored phone number with the
                                                // post's creator, is_video is true only for postType
                                                // "3", and the video URL is the first image entry's
                                                // URL.
                                                createDialog2share(id, title, content, img, postImg, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals(createBy), "3".equals(list.get(position).getPostType()), list.get(position).getPostImg().get(0).getImgUrl());
                                            } catch (Exception e) {
                                                // Reached when, for example, the row has no images
                                                // and get(0) throws; the sheet is then opened as a
                                                // non-video share with an empty video URL.
                                                createDialog2share(id, title, content, img, postImg, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals(createBy), false, "");
                                                e.printStackTrace();
                                            }
                                        } else {

                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                        }

                                    }

                                    @Override
                                    public void NoLogin() {
                                        // Only opens login when the flag is false; the request
                                        // code here is 123.
                                        if (!SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            // The resume after login reloads the list.
                                            startActivityForResult(intent, 123);
                                        }
                                    }
                                });


                            } else {
                                // Same empty-state handling as the parse-failure branch below, so
                                // both failure kinds look alike to the user.
                                tv_noitem.setVisibility(View.VISIBLE);
                                tv_noitem_2.setVisibility(View.VISIBLE);

                                rv.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            tv_noitem.setVisibility(View.VISIBLE);
                            tv_noitem_2.setVisibility(View.VISIBLE);

                            rv.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation before unfollowing: "sure" calls ChangeGuan and closes the dialog, "cancel"
     * only closes it; a new NormalDialog replaces the field on every call.
     */
    private void showDialog(String userid) {
        normalDialog = new NormalDialog(getActivity());
        normalDialog.init(
                "是否取消关注", "取消", "确定", 2,
                new NormalDialog.DialogOnClickListener() {
                    @Override
                    public void sureOnclick(NormalDialog onclick) {
                        ChangeGuan(userid);
                        normalDialog.dismiss();
                    }

                    @Override
                    public void cancelOnclick(NormalDialog onclick) {
                        normalDialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }, 0F);
        normalDialog.show();
    }

    /**
     * Reloads rows 1 to index*10 and replaces the list with them; used after the comment sheet
     * closes so all pages loaded so far stay in place.
     */
    private void fresh() {
        try {
            HashMap<String, Object> params_data = new HashMap<String, Object>();

            params_data.put("pageIndex", "1");
            // Requests the loaded depth as one page, e.g. index 3 asks for 30 rows starting at
            // page 1.
            params_data.put("pageRows", index * 10);
            params_data.put("status", "1");
            params_data.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            HttpUtils.getRequestData4post("fxyCommunity/post/getViewPost", params_data, new onJsonBack() {
                @Override
                public void onBack(boolean isOk, String content) {

                    Logger.i("看展刷新看展36帖子：" + content);
                    if (isOk) {
                        try {
                            Community36HomeBean homeBean = new Gson().fromJson(content, Community36HomeBean.class);

                            // The spinners are closed only on a success code here, unlike
                            // getData4Content, which closes them on every response.
                            if (homeBean.getResultCode().equals("00000000")) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                                if (list != null) {
                                    // Clears inside the callback, so on failure the current rows
                                    // remain.
                                    list.clear();
                                    list.addAll(homeBean.getData().getPageDataList());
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
     * Fetches rows 1 to index*10 like fresh but appends without clearing; its callers clear the
     * list beforehand so rows are not duplicated.
     */
    private void getData4Content4Page(String typeId) {

        try {
            HashMap<String, Object> params_data = new HashMap<String, Object>();

            params_data.put("pageIndex", 1);
            params_data.put("pageRows", index * 10);
            params_data.put("status", "1");
            params_data.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            HttpUtils.getRequestData4post("fxyCommunity/post/getViewPost", params_data, new onJsonBack() {
                @Override
                public void onBack(boolean isOk, String content) {
                    Logger.i("getData4Content4Page首页看展的帖子：" + content);
                    if (isOk) {
                        try {
                            Community36HomeBean homeBean = new Gson().fromJson(content, Community36HomeBean.class);

                            if (homeBean.getResultCode().equals("00000000")) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                                if (list != null) {
                                    list.addAll(homeBean.getData().getPageDataList());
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
     * Post text cut for the WeChat buttons; set on each createDialog2share call and read when a
     * WeChat button is tapped.
     */
    String shareContent = "";

    /**
     * Reuses one Edialog and inflates a new share layout on each call, binding every button to
     * this post's arguments. Douyin and Weibo are hidden for other users' posts, and Douyin is
     * also hidden when the post has no images. Every send except copying the link is followed by
     * addForward.
     */
    private void createDialog2share(String id, String title, String content, String img, List<Community36HomeBean.DataDTO.ImageData> postImg, Boolean isMy, Boolean is_video, String video_url) {




        // Keeps at most 50 characters: an 80-character text becomes its first 50, a 49- or
        // 50-character text is kept whole.
        if (content.length() > 49) {
            shareContent = content.substring(0, 50);
        }else {
            shareContent =content;
        }
        // Created on first use only; the next check is then always true unless the constructor
        // returns null.
        if (contentDialog2share == null) {
            contentDialog2share = new Edialog(getActivity());
        }
        if (contentDialog2share != null) {


            // A fresh view per call, so the views in fields such as ll_wx and progress refer to
            // the sheet currently shown.
            v2share = View.inflate(getActivity(), R.layout.dialog_community_share, null);
            Window window = contentDialog2share.getWindow();

            ll_wx = v2share.findViewById(R.id.ll_wx);
            tv_cancel = v2share.findViewById(R.id.tv_cancel);
            ll_pyq = v2share.findViewById(R.id.ll_pyq);
            ll_line = v2share.findViewById(R.id.ll_line);
            ll_dy = v2share.findViewById(R.id.ll_dy);

            ll_wb = v2share.findViewById(R.id.ll_wb);
            progress = v2share.findViewById(R.id.progress);

            // A new downloader per sheet; downloadMultipleImages uses whichever was created last.
            batchDownloader = new BatchImageDownloader(getActivity());

            ll_dy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Installation is checked on each tap; the progress bar shows from here until
                    // the download completes or fails.
                    DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(getActivity());
                    boolean isAPPInstall = douyinOpenApi.isAppInstalled();

                    if (!isAPPInstall) {
                        Toast.makeText(getActivity(), "请安装最新版抖音", Toast.LENGTH_SHORT).show();
                    } else {
                        progress.setVisibility(View.VISIBLE);
                        if (is_video) {
                            Log.i("TTTA", "视频分享");


                            // The timestamp to the second names the local video file, e.g.
                            // VIDEO_20240101_120000.mp4 for a tap at that moment.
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
                                    // Only a completed download reaches the Douyin share; on error
                                    // the bar is hidden and nothing is shared.
                                    share2DY(title, content, filePath);

                                }

                                @Override
                                public void onDownloadError(String error) {
                                    Log.i("TTTA", "失败：" + error);
                                    progress.setVisibility(View.INVISIBLE);
                                }
                            });

                        } else {
                            // Collects every image URL of the post in order for the batch
                            // download.
                            ArrayList<String> strings = new ArrayList<>();
                            for (int i = 0; i < postImg.size(); i++) {
                                strings.add(postImg.get(i).getImgUrl());

                            }
                            downloadMultipleImages(title, content, strings);

                        }
                    }

                }
            });
            ll_wb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the static API instance created in onCreateView.
                    Boolean isWBAppInstalled = mWBAPI.isWBAppInstalled();

                    if (!isWBAppInstalled) {
                        Toast.makeText(getActivity(), "请安装最新微博", Toast.LENGTH_SHORT).show();
                    } else {


                        String contentSson = "";
                        // Texts of 20 characters or more are cut to 18 for the link, e.g. 25
                        // characters become 18; texts of up to 19 characters are kept whole.
                        if (content.length() >= 20) {
                            contentSson = content.substring(0, 18);
                        } else {
                            contentSson = content;
                        }

                        // Deep link carrying the post id, title, cut text and image, with the
                        // fallback image URL when img is empty.
                        Uri.Builder newUri = new Uri.Builder();
                        newUri.scheme("lorreto").authority("picture").appendQueryParameter("id", id).appendQueryParameter("title", title)
                                .appendQueryParameter("content", contentSson).appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.media-host.example/res/share/default.png" : img);
                        Uri build = newUri.build();



                        // The deep link is appended as is after "Url=" to build the page link that
                        // Weibo opens.
                        String aUrl = "http://www.share-page.example/share/index.html#/share?Url=" + build.toString();

                        // Gets the full text, not the cut one; share2WB does its own cutting for
                        // the description.
                        initNetWorkImage(getActivity(), getActivity(), title, content, TextUtils.isEmpty(img) ? "https://res.media-host.example/res/share/default.png" : img, aUrl);
                        // Recorded as soon as the share is started, not when Weibo reports a
                        // result.
                        addForward(id);
                    }


                }
            });

            // Applied after the listeners are set, so hidden buttons keep their listeners but
            // cannot be tapped.
            if (!isMy) {
                ll_dy.setVisibility(View.GONE);
                ll_wb.setVisibility(View.GONE);
            }
            // A null or empty image list hides Douyin even on one's own post, which also prevents
            // the image loop from running on an empty list.
            if (postImg == null || postImg.size() == 0) {
                ll_dy.setVisibility(View.GONE);
            }


            // Bottom sheet look: anchored to the bottom, transparent background, full width and
            // height that fits the content.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(0));

                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            icon_close2share = v2share.findViewById(R.id.icon_close);

            // Close icon and cancel text both only dismiss the sheet.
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
                public void onClick(View view) {
                    String contentSson = "";

                    // Uses the 50-character cut from createDialog2share instead of the
                    // 18-character cut used for Weibo.
                    contentSson =shareContent;


                    Uri.Builder newUri = new Uri.Builder();
                    newUri.scheme("lorreto").authority("picture").appendQueryParameter("id", id).appendQueryParameter("title", title)
                            .appendQueryParameter("content", contentSson).appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.media-host.example/res/share/default.png" : img);
                    Uri build = newUri.build();

                    // Same as the ll_pyq button except for the last argument: WXSceneSession here,
                    // WXSceneTimeline there.
                    BitmapNong.share2Wx(getActivity(), build.toString(), title, contentSson, TextUtils.isEmpty(img) ? "https://res.media-host.example/res/share/default.png" : img, SendMessageToWX.Req.WXSceneSession);
                    addForward(id);
                }
            });

            ll_pyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String contentSson = "";

                    contentSson =shareContent;
                    Uri.Builder newUri = new Uri.Builder();
                    newUri.scheme("lorreto").authority("picture").appendQueryParameter("id", id).appendQueryParameter("title", title)
                            .appendQueryParameter("content", contentSson).appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.media-host.example/res/share/default.png" : img);
                    Uri build = newUri.build();
                    Log.i("看展","newUri.toString()："+build.toString());
                    Log.i("看展","title)："+title);
                    Log.i("看展","content)："+contentSson);
                    Log.i("看展","img："+(TextUtils.isEmpty(img) ? "https://res.media-host.example/res/share/default.png" : img));

                    BitmapNong.share2Wx(getActivity(), build.toString(), title, contentSson, TextUtils.isEmpty(img) ? "https://res.media-host.example/res/share/default.png" : img, SendMessageToWX.Req.WXSceneTimeline);

                    addForward(id);
                }
            });


            ll_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Uri.Builder newUri = new Uri.Builder();
                    // The copied link uses the full, uncut content, so it can be much longer than
                    // the links built by the share buttons.
                    newUri.scheme("lorreto").authority("picture").appendQueryParameter("id", id).appendQueryParameter("title", title)
                            .appendQueryParameter("content", content).appendQueryParameter("img", TextUtils.isEmpty(img) ? "https://res.media-host.example/res/share/default.png" : img);
                    Uri build = newUri.build();

                    // Same page wrapper as the Weibo link; copying it does not call addForward.
                    String aUrl = "http://www.share-page.example/share/index.html#/share?Url=" + build.toString();

                    copyTextToClipboard(aUrl);


                }
            });
        }


        // Reached even when no new view was built, in which case the previous call's v2share is
        // shown again.
        contentDialog2share.setContentView(v2share);
        contentDialog2share.show();


    }

    /**
     * Downloads all URLs through the current batchDownloader and hands the local paths to the
     * multi-image Douyin share; the progress bar is hidden in both outcomes.
     */
    private void downloadMultipleImages(String title, String content, ArrayList<String> urls) {
        batchDownloader.downloadImage(urls, new BatchImageDownloader.DownloadCallback() {
            @Override
            public void onSuccess(ArrayList<Uri> uris, ArrayList<String> paths) {
                progress.setVisibility(View.INVISIBLE);
                share2DY(title, content, paths);
            }

            @Override
            public void onError(String message) {
                Log.e("Download", "批量下载失败: " + message);
                progress.setVisibility(View.INVISIBLE);
            }
        });
    }


    /**
     * Builds a Douyin share for several local images: the post title as short title, the content
     * as caption, and a hashtag marker at offset 0.
     */
    private void share2DY(String title, String content, ArrayList<String> imgPath) {
        Share.Request request = new Share.Request();
        request.newShare = true;
        // 分享参数
        request.shareParam = new ShareParam();
        // 标题对象
        TitleObject titleObject = new TitleObject();
        // 设置分享的文案
        request.shareParam.titleObject = titleObject;
        // The SDK's short title receives the post title and its title receives the post content.
        titleObject.shortTitle = title;
        titleObject.title = content;

// 设置话题列表

        HashtagTitleMarker tMarker = new HashtagTitleMarker();
        // Marker placed at the start of the caption text.
        tMarker.name = "伏羲云";
        tMarker.start = 0;
        titleObject.addMarker(tMarker);
// 媒体内容（支持多图分享）


        ArrayList<String> uriList = new ArrayList<>();


        // For each path a FileProvider URI is made and read access is granted to the package named
        // in the call, but the list given to the SDK holds the plain file paths.
        for (int i = 0; i < imgPath.size(); i++) {
            File file = new File(imgPath.get(i));
// 创建文件的内容提供者 URI
            Uri imageUri = FileProvider.getUriForFile(getActivity(), "com.lorreto.newfuxiyun.fileProvider", file);
// 授予读取权限
            getContext().grantUriPermission("com.ss.android.ugc.aweme", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The plain path goes into the list, not the URI from the lines above.
            uriList.add(imgPath.get(i));
        }
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = uriList;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
        // When mixed media is supported, the image object is replaced by a mix object built from
        // the same path list.
        if (douYinOpenApi.isAppSupportMixShare()) {//判断App 是否支持同时分享多张/视频
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = uriList;
            MediaContent mixContentImage = new MediaContent();
            mixContentImage.mMediaObject = mixObject;
            request.mMediaContent = mixContentImage;
        }

        // Publish mode is enabled only on app versions that report support.
        if (douYinOpenApi.isAppSupportShareToPublish()) {//判断当前版本是否支持发布态的分享
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }


    /**
     * Single-file version of the share above: same title, caption and hashtag, but the media is
     * one downloaded video.
     */
    private void share2DY(String title, String content, String file) {
        Share.Request request = new Share.Request();
        request.newShare = true;
        // 分享参数
        request.shareParam = new ShareParam();
        // 标题对象
        TitleObject titleObject = new TitleObject();
        // 设置分享的文案
        request.shareParam.titleObject = titleObject;
        titleObject.shortTitle = title;
        titleObject.title = content;

// 设置话题列表

        HashtagTitleMarker tMarker = new HashtagTitleMarker();
        tMarker.name = "伏羲云";
        tMarker.start = 0;
        titleObject.addMarker(tMarker);


        ArrayList<String> uriList = new ArrayList<>();

// 创建文件的内容提供者 URI
        Uri videoUri = FileProvider.getUriForFile(getActivity(), "com.lorreto.newfuxiyun.fileProvider", new File(file));
// 授予读取权限
        getContext().grantUriPermission("com.ss.android.ugc.aweme", videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // As in the image version, the list given to the SDK holds the plain file path.
        uriList.add(file);


        // Used only when mixed media is unsupported; otherwise the mix object below replaces it.
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = uriList;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        request.mMediaContent = mediaContent;
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());

        if (douYinOpenApi.isAppSupportMixShare()) {//判断App 是否支持同时分享多张/视频
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = uriList;
            MediaContent mixContentImage = new MediaContent();
            mixContentImage.mMediaObject = mixObject;
            request.mMediaContent = mixContentImage;
        }

        if (douYinOpenApi.isAppSupportShareToPublish()) {//判断当前版本是否支持发布态的分享
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }

    /**
     * 路径分享
     *
     * @param activity
     * @param context
     * @param title
     * @param content
     * @param img
     * @param action
     */
    static void initNetWorkImage(Activity activity, final Context context, String title, String content, String img, String action) {

        // Loads the image off the main thread because Glide's blocking get must not run on the UI
        // thread, then shares on the main thread in onPostExecute.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    // Requests a 100x100 bitmap for the Weibo thumbnail; a failed or interrupted
                    // load returns null.
                    return Glide.with(context).asBitmap().load(img).submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A failed thumbnail load still shares, only without thumbnail bytes.
                share2WB(activity, title, content, bitmap == null ? null : bmpToByteArray(bitmap, false), action);
            }
        }.execute();
    }


    /**
     * Shares a web page to Weibo with the given title, a cut description, optional thumbnail bytes
     * and the page link as action URL, through the static mWBAPI.
     */
    private static void share2WB(Activity activity, String title, String content, byte[] bitmap, String action) {
        // 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        String contentAll = "";

        // Texts over 20 characters are cut to 18; a 20-character text stays whole, e.g. 21
        // characters become 18 while 20 stay 20.
        if (content.length() > 20) {
            contentAll = content.substring(0, 18);
        } else {
            contentAll = content;
        }


        // A random UUID gives each shared page object its own identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = contentAll;

        mediaObject.thumbData = bitmap;
        mediaObject.actionUrl = action;


        Log.i("TTTA", "微博分享的网页：" + action);


        mediaObject.defaultText = "分享网页";
        weiboMessage.mediaObject = mediaObject;


        // 发送微博消息
        mWBAPI.shareMessage(activity, weiboMessage, false);
    }


    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value 85 has no effect; the
     * bitmap is recycled only when asked, and the share path here passes false.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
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
     * Records a forward of the given post id as contentId with forwardType "2"; the response is
     * only logged, so a failure does not reach the user.
     */
    private void addForward(String img) {
        HashMap<String, Object> params2img = new HashMap<>();
        params2img.put("forwardType", "2");
        params2img.put("contentId", img);
        params2img.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4post("userBehavior/user-behavior-forward/insertForward", params2img, new onJsonBack() {
            @Override
            public void onBack(boolean isOk, String content) {

                Log.i("TTTA", "添加转发：" + content);
            }
        });
    }

    /**
     * Puts the text on the clipboard as a plain-text clip and shows a short toast.
     */
    public void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShortToast(getActivity(), "已复制");


    }


    /**
     * Any result with data is passed to the Weibo SDK so it can finish a share; its callbacks are
     * empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TTTA", "onActivityResult:" + resultCode);
        if (data != null) {
            // 处理分享结果

            mWBAPI.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {
                    // 分享成功
                }

                @Override
                public void onError(UiError e) {
                    // 分享失败 e 为错误信息

                }

                @Override
                public void onCancel() {
                    // 取消分享
                }
            });
        }

        // Only request code 10001 with RESULT_OK reloads: the list is cleared and rows 1 to
        // index*10 are fetched again.
        switch (requestCode) {

            case 10001: {

                if (resultCode == Activity.RESULT_OK) {
                    list.clear();

                    getData4Content4Page(status);

                }
            }
            break;
            default:
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the comment sheet helper, obtained the same way as in onPingClick, to remove itself
        // when the view is torn down.
        PingFragmentUtil.getInstance(getActivity(), getChildFragmentManager()).remove();
    }
}
