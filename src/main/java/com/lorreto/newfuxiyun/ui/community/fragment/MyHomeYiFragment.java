/*
 * Shows a paged list of community posts created by the account stored under LOGIN_PHONE_NUMBER_3,
 * with pull-to-refresh, load-more and a bottom share sheet for each post. Pages come from one post
 * endpoint: getData4Content loads page one on resume and refresh, and getData4Content4page appends
 * later pages. Both add rows to the list the adapter shows and reinstall the adapter's click
 * listener. A share tap goes through share into createDialog2share. The sheet's buttons either
 * pass a deep link to the WeChat or Weibo SDK, copy a web link, or download the post's video or
 * images and pass the local files to the Douyin SDK. The page index, the post list, the current
 * sheet's progress bar and the static Weibo handle used again by onActivityResult are state shared
 * across these paths.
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
import com.lorreto.newfuxiyun.ui.community.BatchImageDownloader;
import com.lorreto.newfuxiyun.ui.community.BitmapNong;
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity;
import com.lorreto.newfuxiyun.ui.community.FileDownloader;
import com.lorreto.newfuxiyun.ui.community.adapter.Rec36Adapter;
import com.lorreto.newfuxiyun.ui.community.bean.Community36HomeBean;
import com.lorreto.newfuxiyun.ui.community.ping.PingFragmentUtil;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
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
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * Most handlers call getActivity or getContext without a null check, so they expect the fragment
 * to be attached when they run, including the network and download callbacks.
 */
public class MyHomeYiFragment extends Fragment {
    /**
     * Caches the root view. Once it is set, later onCreateView calls return it at once and skip
     * all setup, so listeners, the list and the Weibo handle are prepared only once per fragment
     * instance.
     */
    private View inflate;
    private RecyclerView rv;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number sent as pageIndex. Refresh and onResume reset it to 1, and load-more
     * raises it.
     */
    private int index = 1;
    /**
     * Click handlers turn an adapter position into a post with list.get(pos), so taps depend on
     * this list matching what the rows display.
     */
    List<Community36HomeBean.DataDTO.PageDataListDTO> list;
    Rec36Adapter adapter;

    /**
     * Static, so all instances share one handle. Each first-time view creation replaces it, and
     * share2WB and onActivityResult use whichever was created last.
     */
    private static IWBAPI mWBAPI;//微博分享

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A returning view keeps its list and adapter contents, because the re-creation of the
        // list below is skipped too.
        if (inflate != null) {
            return inflate;
        }
        inflate = inflater.inflate(R.layout.rec_fragment, null);
        // Created before any share can run. The Weibo button, share2WB and onActivityResult all
        // call through this handle without checking it.
        mWBAPI = WBAPIFactory.createWBAPI(getActivity());
        rv = inflate.findViewById(R.id.rv);

        smartRefreshLayout = inflate.findViewById(R.id.smart);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page one and empties the list at once, so old rows vanish
                // before the new first page arrives.
                index = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData4Content();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request and lowered again only when the request fails, so
                // after an empty page the next load-more asks for the page after it.
                index++;
                getData4Content4page();
            }
        });
        // A fresh empty list on first view creation. The adapter is built only if missing and is
        // then pointed at this list.
        list = new ArrayList<>();
        if (adapter == null) {
            adapter = new Rec36Adapter(getActivity());
        }
        adapter.setContent(list);
        rv.setAdapter(adapter);
        return inflate;
    }

    /**
     * Requests the page held in index and appends its posts. Refresh and onResume set index to 1
     * and clear the list before calling it, so in practice it rebuilds the first page.
     */
    private void getData4Content() {
        HashMap<String, Object> Post = new HashMap<>();
        Post.put("pageIndex", index);
        // The same stored value fills createBy, userId and queryPersonID, and each falls back to
        // an empty string when nothing is stored.
        Post.put("createBy", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        Post.put("pageRows", 20);
        Post.put("status", "1");
        Post.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        Post.put("queryPersonID", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", Post
                , new onJsonBack() {
                    @Override
                    public void onBack(boolean isSuccess, String json) {
                        Logger.i("搜索自己已发布主页：" + json);
                        // Both spinners stop for any response, before it is parsed or its result
                        // code is checked, so an unreadable body or a non-success code still ends
                        // the refresh or load-more animation.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        try {
                            Gson gson = new Gson();
                            Community36HomeBean GetPost = gson.fromJson(json, Community36HomeBean.class);
                            // Any other result code leaves the list unchanged and installs no
                            // listener. A null body, missing data or a parse failure throws inside
                            // the try and is only printed.
                            if (GetPost.getResultCode().equals("00000000")) {
                                if (GetPost.getData().getPageDataList() != null && GetPost.getData().getPageDataList().size() > 0) {
                                    // Rows are appended, not replaced. Duplicates are avoided only
                                    // because callers clear the list before a first-page request.
                                    list.addAll(GetPost.getData().getPageDataList());
                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    // An empty first page clears the list, so the screen shows no
                                    // posts instead of stale rows.
                                    list.clear();
                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();
                                }
                                // Installed again on every successful response, so the last
                                // response to arrive decides which handlers the rows use.
                                adapter.setOnClickListener(new Rec36Adapter.OnClickListener() {
                                    @Override
                                    public void onClick(View v, int pos) {
                                        Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                        // pos is checked against nothing, so it must still be a
                                        // valid index into list when the tap is handled.
                                        intent.putExtra("id", list.get(pos).getPostId());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onPingClick(String id, int position) {
                                        // Shows the PingFragmentUtil sheet for this post id
                                        // through the child fragment manager. Its dismiss callback
                                        // is empty.
                                        PingFragmentUtil.getInstance(getActivity(), getChildFragmentManager()).setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                            @Override
                                            public void onMiss(DialogInterface dialog) {

                                            }
                                        }).show(id);
                                    }

                                    @Override
                                    public void NoLogin() {
                                    }

                                    @Override
                                    public void onImgClick(int pos) {
                                    }

                                    @Override
                                    public void onShareClick(int pos, String postId, String title, String desc, String coverUrl, List<Community36HomeBean.DataDTO.ImageData> imgList, String postUserId) {
                                        // Passes every share argument through to share, which
                                        // checks login before any sheet is built.
                                        share(pos, postId, title, desc, coverUrl, imgList, postUserId);
                                    }

                                    @Override
                                    public void onGuanClick(int pos, Boolean isFollow, String userid) {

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
     * Views of the share sheet. Each createDialog2share call reassigns them from a newly inflated
     * layout, so they always refer to the latest sheet.
     */
    View v2share, ll_wx, tv_cancel, ll_pyq, ll_line, ll_dy, ll_wb;
    /**
     * Created once and reused. Each share replaces its content view, and dismissing it keeps the
     * object for the next share.
     */
    private Edialog contentDialog2share;
    private ImageView icon_close2share;
    /**
     * Progress bar of the most recently built sheet. It is shown while a Douyin download runs and
     * hidden by that download's callbacks.
     */
    private ProgressBar progress;

    /**
     * Opens the sheet only when IS_LOGIN_3 is true and a phone number is stored. Otherwise it
     * starts LoginActivity. isShowEdit is true only when the stored number equals postUserId, that
     * is when the viewer owns the post.
     */
    private void share(int pos, String postId, String title, String desc, String coverUrl, List<Community36HomeBean.DataDTO.ImageData> imgList, String postUserId) {
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3") && !SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
            // A post counts as video when its postType is "3", and url is the first entry of its
            // image list. If evaluating these arguments throws, for example because the post has
            // no images, the catch opens the sheet as a non-video with an empty url.
            try {

                //判断是不是视频
                createDialog2share(postId, title, desc, coverUrl, imgList, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals(postUserId), "3".equals(list.get(pos).getPostType()), list.get(pos).getPostImg().get(0).getImgUrl());
            } catch (Exception e) {
                createDialog2share(postId, title, desc, coverUrl, imgList, SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals(postUserId), false, "");
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(MyHomeYiFragment.this.getActivity(), LoginActivity.class));
        }
    }

    /**
     * Builds the bottom share sheet for one post and wires every button. A false isShowEdit hides
     * Douyin and Weibo, and a null or empty imgList also hides Douyin. Douyin therefore appears
     * only for the viewer's own post with at least one image.
     */
    private void createDialog2share(String postId, String title, String desc, String coverUrl, List<Community36HomeBean.DataDTO.ImageData> imgList, Boolean isShowEdit, Boolean isVideo, String url) {
        if (contentDialog2share == null) {
            contentDialog2share = new Edialog(getActivity());
        }
        // Inflated anew on every call, so each listener captures this call's post data and never
        // an earlier post's.
        v2share = View.inflate(getActivity(), R.layout.dialog_community_share, null);
        Window window = contentDialog2share.getWindow();
        //分享布局的控件
        ll_wx = v2share.findViewById(R.id.ll_wx);
        tv_cancel = v2share.findViewById(R.id.tv_cancel);
        ll_pyq = v2share.findViewById(R.id.ll_pyq);
        ll_line = v2share.findViewById(R.id.ll_line);
        ll_dy = v2share.findViewById(R.id.ll_dy);
        ll_wb = v2share.findViewById(R.id.ll_wb);
        progress = (ProgressBar) v2share.findViewById(R.id.progress);
        // A new downloader per sheet. downloadMultipleImages uses the one created most recently.
        batchDownloader = new BatchImageDownloader(getActivity());
        //抖音分享
        ll_dy.setOnClickListener(view -> {
            // The Douyin API is created on each tap. When the app is not installed, only a toast
            // appears and nothing is downloaded.
            DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(this.getActivity());
            boolean isInstall = douyinOpenApi.isAppInstalled();
            if (!isInstall) {
                Toast.makeText(getActivity(), "请安装最新版抖音", Toast.LENGTH_SHORT).show();
            } else {
                // Stays visible until the download ends. The video complete and error callbacks
                // and the batch success and error callbacks hide it again.
                progress.setVisibility(View.VISIBLE);
                if (isVideo) {
                    Log.i("TTTA", "视频分享");
                    // The file name follows the pattern VIDEO_yyyyMMdd_HHmmss.mp4, formatted with
                    // the device's default locale.
                    String videoName = "VIDEO_" +
                            new SimpleDateFormat("yyyyMMdd_HHmmss",
                                    Locale.getDefault()).format(new Date()) + ".mp4";
                    // Downloads url, which share takes from the first entry of the post's image
                    // list. Only a completed download reaches the single-path share2DY.
                    FileDownloader.downloadFile(this.getActivity(), url, videoName, new FileDownloader.DownloadListener() {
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
                            share2DY(title, desc, filePath);
                        }

                        @Override
                        public void onDownloadError(String error) {
                            Log.i("TTTA", "失败：" + error);
                            progress.setVisibility(View.INVISIBLE);
                        }
                    });

                } else {
                    //如果是多张图片过来的分享拼接
                    ArrayList<String> imgArray = new ArrayList<>();
                    // Collects every image URL in list order. imgList has at least one entry here,
                    // because an empty one hides this button.
                    for (int i = 0; i < imgList.size(); i++) {
                        imgArray.add(imgList.get(i).getImgUrl());
                    }
                    downloadMultipleImages(title, desc, imgArray);
                }
            }
        });
        ll_wb.setOnClickListener(view -> {
            // When Weibo is missing, only a toast appears and no forward is recorded.
            boolean isInstallWB = mWBAPI.isWBAppInstalled();
            if (isInstallWB) {
                Uri.Builder builder = new Uri.Builder();
                // The deep link carries id, title, content and cover as query parameters, and
                // Uri.Builder encodes each value.
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", postId)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", desc.length() >= 20 ? desc.substring(0, 18) : desc)
                                .appendQueryParameter("img", TextUtils.isEmpty(coverUrl) ? "https://static.sharehub.example/res/default_cover.png" : coverUrl);
                Uri uri = builder.build();
                // The deep link is appended to the web share page address and passed to
                // initNetWorkImage, which fetches a thumbnail before posting. The full desc goes
                // here, and share2WB shortens it by its own rule.
                MyHomeYiFragment.initNetWorkImage(MyHomeYiFragment.this.getActivity(), MyHomeYiFragment.this.getActivity(), title, desc, !TextUtils.isEmpty(coverUrl) ? coverUrl : "https://static.sharehub.example/res/default_cover.png", "http://www.sharehub.example/share/index.html#/share?Url=" + uri.toString());
                // Records the forward as soon as the share starts, without waiting for the share
                // result.
                addForward(postId);
            } else {
                Toast.makeText(MyHomeYiFragment.this.getActivity(), "请安装最新微博", Toast.LENGTH_SHORT).show();
            }
        });
        if (!isShowEdit) {
            ll_dy.setVisibility(View.GONE);
            ll_wb.setVisibility(View.GONE);
        }
        if (imgList == null || imgList.size() == 0) {
            ll_dy.setVisibility(View.GONE);
        }
        //设置具体的属性
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);//设置从底部弹出
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        icon_close2share = v2share.findViewById(R.id.icon_close);
        //关闭弹框
        icon_close2share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon and cancel only dismiss the dialog. The dialog object stays set
                // for reuse.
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
                // Builds the same link as the Weibo button, but with the full desc as content.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", postId)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", desc)
                        .appendQueryParameter("img", TextUtils.isEmpty(coverUrl) ? "https://static.sharehub.example/res/default_cover.png" : coverUrl);
                Uri uri = builder.build();
                // Same link and cover as the moments handler below. Only the final argument
                // differs, WXSceneSession here and WXSceneTimeline there.
                BitmapNong.share2Wx(MyHomeYiFragment.this.getActivity(), uri.toString(), title, desc, !TextUtils.isEmpty(coverUrl) ? coverUrl : "https://static.sharehub.example/res/default_cover.png", SendMessageToWX.Req.WXSceneSession);
                addForward(postId);
            }
        });
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", postId)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", desc)
                        .appendQueryParameter("img", TextUtils.isEmpty(coverUrl) ? "https://static.sharehub.example/res/default_cover.png" : coverUrl);
                Uri uri = builder.build();
                BitmapNong.share2Wx(MyHomeYiFragment.this.getActivity(), uri.toString(), title, desc, !TextUtils.isEmpty(coverUrl) ? coverUrl : "https://static.sharehub.example/res/default_cover.png", SendMessageToWX.Req.WXSceneTimeline);
                addForward(postId);
            }
        });
        ll_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies a web link instead of opening any app, and records no forward.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", postId)
                        .appendQueryParameter("title", title)
                        .appendQueryParameter("content", desc)
                        .appendQueryParameter("img", TextUtils.isEmpty(coverUrl) ? "https://static.sharehub.example/res/default_cover.png" : coverUrl);
                Uri uri = builder.build();
                // The deep link string is appended as is after Url=, with no further encoding of
                // its own characters.
                String shareUrl = "http://www.sharehub.example/share/index.html#/share?Url=" + uri.toString();
                copyTextToClipboard(shareUrl);
            }
        });

        // The content view is set after every listener is attached, and just before the dialog is
        // shown.
        contentDialog2share.setContentView(v2share);
        contentDialog2share.show();
    }

    private BatchImageDownloader batchDownloader;

    /**
     * Downloads every URL through the current batchDownloader. On success the local file paths go
     * to the list form of share2DY. On error the bar is hidden and only a log line is written.
     */
    private void downloadMultipleImages(String title2, String desc2, ArrayList<String> urlArray) {
        batchDownloader.downloadImage(
                urlArray,
                new BatchImageDownloader.DownloadCallback() {

                    @Override
                    public void onSuccess(
                            ArrayList<Uri> photoList,
                            ArrayList<String> filePaths
                    ) {
                        progress.setVisibility(View.INVISIBLE);
                        share2DY(title2, desc2, filePaths);
                    }

                    @Override
                    public void onError(String error) {
                        Log.e("Download", "批量下载失败: " + error);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Builds a Douyin share request from downloaded images. Each file gets a FileProvider URI with
     * read permission granted to the Douyin package, while the request itself carries the plain
     * file paths.
     */
    private void share2DY(String title2, String desc2, ArrayList<String> filePaths) {
        Share.Request request = new Share.Request();
        request.newShare = true;

        ShareParam shareParam = new ShareParam();
        request.shareParam = shareParam;

        // 设置描述
        TitleObject titleObject = new TitleObject();
        titleObject.shortTitle = title2;
        titleObject.title = desc2;
        shareParam.titleObject = titleObject;

        // 设置话题
        HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
        // The hashtag marker is anchored at offset 0 of the title text.
        hashtagTitleMarker.name = "分享社区";
        hashtagTitleMarker.start = 0;
        titleObject.addMarker(hashtagTitleMarker);

        ArrayList<String> imageArray = new ArrayList<>();

        for (int i = 0; i < filePaths.size(); i++) {
            String img = filePaths.get(i);//获取下载后的文件地址
            File f = new File(img);
            Uri imageUri = FileProvider.getUriForFile(this.getActivity(), "com.lorreto.newfuxiyun.fileProvider", f);
            // getContext must be non-null here, so the fragment has to be attached when the
            // download callback arrives.
            getContext().grantUriPermission("com.ss.android.ugc.aweme", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageArray.add(img);
        }

        // 设置图片
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = imageArray;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;

        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this.getActivity());
        // 判断当前抖音APP版本是否支持图集转视频功能
        boolean isAlbumShare = douYinOpenApi.isAppSupportMixShare();
        // When mixed sharing is supported, a MixObject over the same paths replaces the image
        // object. Otherwise the plain image object set above is sent.
        if (isAlbumShare) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = imageArray;
            MediaContent mediaContent2 = new MediaContent();
            mediaContent2.mMediaObject = mixObject;
            request.mMediaContent = mediaContent2;
        }

// 当前抖音APP版本是否支持发布功能
        boolean isShareToPublish = douYinOpenApi.isAppSupportShareToPublish();
// 该参数是 Share.Request 类参数
        if (isShareToPublish) {
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }


    /**
     * Video counterpart of the method above. It uses the same title, hashtag, permission grant and
     * optional mix and publish steps, but wraps the single path in a VideoObject.
     */
    private void share2DY(String title2, String desc2, String filePath) {
        Share.Request request = new Share.Request();
        request.newShare = true;

        ShareParam shareParam = new ShareParam();
        request.shareParam = shareParam;

        // 设置描述
        TitleObject titleObject = new TitleObject();
        titleObject.shortTitle = title2;
        titleObject.title = desc2;
        shareParam.titleObject = titleObject;

        // 设置话题
        HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
        hashtagTitleMarker.name = "分享社区";
        hashtagTitleMarker.start = 0;
        titleObject.addMarker(hashtagTitleMarker);

        ArrayList<String> videoArray = new ArrayList<>();
        File f = new File(filePath);
        Uri imageUri = FileProvider.getUriForFile(this.getActivity(), "com.lorreto.newfuxiyun.fileProvider", f);
        getContext().grantUriPermission("com.ss.android.ugc.aweme", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        videoArray.add(filePath);
        // 设置视频
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = videoArray;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        request.mMediaContent = mediaContent;

        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this.getActivity());
        // 判断当前抖音APP版本是否支持混合分享
        boolean isAlbumShare = douYinOpenApi.isAppSupportMixShare();
        if (isAlbumShare) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = videoArray;
            MediaContent mediaContent2 = new MediaContent();
            mediaContent2.mMediaObject = mixObject;
            request.mMediaContent = mediaContent2;
        }

// 当前抖音APP版本是否支持发布功能
        boolean isShareToPublish = douYinOpenApi.isAppSupportShareToPublish();
// 该参数是 Share.Request 类参数
        if (isShareToPublish) {
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }

    /**
     * Static, so it works only through the activity and context passed in. The image is fetched
     * off the main thread, and the Weibo share then runs on the main thread in onPostExecute.
     */
    static void initNetWorkImage(Activity activity, @NonNull Context context, String title, String content, String img, String actionUrl) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap imageNet = null;
                try {
                    // get() blocks the background thread until Glide delivers a bitmap sized for a
                    // 100 by 100 target. A failed or interrupted load leaves imageNet null.
                    imageNet = Glide.with(context).asBitmap().load(img).submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return imageNet;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap sends no thumbnail. Otherwise the bitmap is encoded without
                // recycling it.
                share2WB(activity, title, content, bitmap == null ? null : bmpToByteArray(bitmap, false), actionUrl);
            }
        }.execute();
    }

    /**
     * Wraps the post as a web page object with a random UUID as its identify value and sends it
     * through the static handle. mWBAPI must already be set.
     */
    private static void share2WB(Activity activity, String title, String content, byte[] importBitmap, String actionUrl) {
        // Text longer than 20 characters becomes its first 18. A 21-character text keeps 18, and a
        // 20-character one stays whole.
        String desc2 = content.length() > 20 ? content.substring(0, 18) : content;
        WeiboMultiMessage message = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = desc2;
        mediaObject.thumbData = importBitmap;
        mediaObject.actionUrl = actionUrl;
        Log.i("TTTA", "微博分享的网页：" + actionUrl);
        mediaObject.defaultText = "分享网页";

        message.mediaObject = mediaObject;
        mWBAPI.shareMessage(activity, message, false);
    }

    /**
     * Encodes as PNG, and the platform ignores the quality value 85 for this lossless format. A
     * true needRecycle frees the bitmap after compressing, so the caller must not use it
     * afterwards.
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
     * Puts the text on the system clipboard as plain text labelled "label" and confirms with a
     * short toast. It needs an attached activity.
     */
    public void copyTextToClipboard(String text) {
        // 获取剪切板服务
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建剪切板内容
        ClipData clip = ClipData.newPlainText("label", text);

        // 设置剪切板内容
        clipboard.setPrimaryClip(clip);

        // 显示提示信息

        ToastUtils.showShortToast(getActivity(), "已复制");

    }

    /**
     * Reports a forward of the content id with forwardType "2" and the fixed prodCode. The
     * response is only logged, and no caller waits for it.
     */
    private void addForward(String id) {
        HashMap<String, Object> addForward = new HashMap<>();
        addForward.put("forwardType", "2");
        addForward.put("contentId", id);
        addForward.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4post("userBehavior/user-behavior-forward/insertForward", addForward
                , new onJsonBack() {
                    @Override
                    public void onBack(boolean isSuccess, String json) {
                        Log.i("TTTA", "添加转发：" + json);
                    }
                });

    }

    /**
     * Load-more request for the page in index. Unlike getData4Content it sends only createBy,
     * without userId or queryPersonID, and an empty page leaves the list as it is.
     */
    private void getData4Content4page() {
        HashMap<String, Object> Post = new HashMap<>();
        Post.put("pageIndex", index);
        Post.put("createBy", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        Post.put("pageRows", 20);
        Post.put("status", "1");
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", Post
                , new onJsonBack() {
                    @Override
                    public void onBack(boolean isSuccess, String json) {
                        Logger.i("搜索自己已发布主页：" + json);
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        try {
                            Gson gson = new Gson();
                            Community36HomeBean GetPost = gson.fromJson(json, Community36HomeBean.class);
                            if (GetPost.getResultCode().equals("00000000")) {
                                if (GetPost.getData().getPageDataList() != null && GetPost.getData().getPageDataList().size() > 0) {
                                    list.addAll(GetPost.getData().getPageDataList());
                                    adapter.setContent(list);
                                    adapter.notifyDataSetChanged();

                                }
                                // Replaces the listener set by getData4Content. After a load-more,
                                // image and follow taps do nothing, and the detail screen
                                // opens for a result under request code 10001.
                                adapter.setOnClickListener(new Rec36Adapter.OnClickListener() {
                                    @Override
                                    public void onClick(View v, int pos) {
                                        Intent intent = new Intent(getActivity(), CommunityContentActivity.class);
                                        intent.putExtra("id", list.get(pos).getPostId());
                                        startActivityForResult(intent, 10001);
                                    }

                                    @Override
                                    public void onPingClick(String id, int position) {
                                        PingFragmentUtil.getInstance(getActivity(), getChildFragmentManager()).setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                            @Override
                                            public void onMiss(DialogInterface dialog) {

                                            }
                                        }).show(id);
                                    }

                                    @Override
                                    public void NoLogin() {
                                    }

                                    @Override
                                    public void onImgClick(int pos) {

                                    }

                                    @Override
                                    public void onShareClick(int pos, String postId, String title, String desc, String coverUrl, List<Community36HomeBean.DataDTO.ImageData> imgList, String postUserId) {
                                        share(pos, postId, title, desc, coverUrl, imgList, postUserId);
                                    }

                                    @Override
                                    public void onGuanClick(int pos, Boolean isFollow, String userid) {

                                    }
                                });
                            } else {
                                // Undoes the increment from onLoadMore. If index became 3 for this
                                // request, it goes back to 2, so the next pull asks for page 3
                                // again.
                                index--;
                            }
                        } catch (Exception e) {
                            index--;
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the PingFragmentUtil instance tied to this child fragment manager when the view
        // is destroyed.
        PingFragmentUtil.getInstance(getActivity(), getChildFragmentManager()).remove();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page one. Index and list are reset first, so
        // rows added by load-more are dropped. The adapter learns of the change only when the
        // response calls notifyDataSetChanged.
        index = 1;
        list.clear();

        getData4Content();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result data goes to the Weibo handle for share-result handling, whatever
        // the request code, including 10001 from the detail screen. All three callbacks are empty.
        super.onActivityResult(requestCode, resultCode, data);
        //分享
        if (data != null) {
            //处理分享后回调给第三方应用的数据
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
    }
}
