/*
 * Shows a vertical, page-by-page feed of video posts fetched from the community service. If the
 * intent's passage is "关注" it loads posts from followed users; otherwise it loads a general video
 * list filtered by the opened post id. When a list arrives, one of two near-identical setup blocks
 * builds the adapter and pager layout manager, starts the first attached player on init and on
 * page change, and releases playback when a page or its row goes away. Row taps work through
 * fields that remember the last tapped views and post, and those fields feed the like, comment,
 * share, follow and popup flows that follow.
 */
package com.lorreto.newfuxiyun.ui.community.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.bean.BaseDataBean;
import com.lorreto.newfuxiyun.ui.community.BitmapNong;
import com.lorreto.newfuxiyun.ui.community.bean.CommunityHomeBean;
import com.lorreto.newfuxiyun.ui.community.ping.PingFragmentUtil;
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.ShareImageDialog;
import com.lorreto.newfuxiyun.widget.Edialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.luck.picture.lib.config.PictureConfig;

/**
 * Per-screen state lives in fields that every network callback and click handler reads or writes,
 * so the order in which taps fill them matters more than the method boundaries.
 */
public class VideoListPlayActivity extends FragmentActivity {
    private RecyclerView recyclerVideoList;
    private VideoRecyclerViewAdapter mAdapter;
    /**
     * -1 means no page has been selected yet, so the first onPageSelected call, whatever its
     * position, passes the equality check and starts playback.
     */
    private int mCurrentPosition = -1;
    private ViewPagerLayoutManager mViewPagerLayoutManager;

    /**
     * Backing list of the current feed. Adapter positions handed to the click callbacks index
     * straight into it, and like taps change its entries in place.
     */
    private List<CommunityHomeBean.DataBean.PageDataListBean> communityHomeBeanList;

    /**
     * Image layout handed over by the share dialog's long press. The save button of the share
     * sheet draws it, so it stays null until such a long press has happened.
     */
    private LinearLayout saveImageLin;
    private Edialog contentDialog2share;
    View v2share;  //分享弹框布局
    private View ll_wx, ll_pyq, ll_line;
    /**
     * Post id, title, cover and text of the last post whose share button was tapped.
     * showShareDialog, both share buttons and addForward read these, so they must be filled before
     * the dialog is built.
     */
    private String sharePostId, contentName, contentImg, contentTv;
    private ImageView icon_close2share;
    private TextView save_picture_tv;
    View tv_cancel;
    /**
     * ChangeZan posts message 1 here. The callback has no cases and returns false.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {

            }
            return false;
        }
    });
    /**
     * Rebuilt by every showBottomPop call; callers show it on the next line, so it always refers
     * to the popup of the latest post.
     */
    PopupWindow bottomPopupWindow;
    /**
     * Created lazily by getTime and then reused for every later call.
     */
    SimpleDateFormat format;
    /**
     * Views of the row or popup last acted on. Later callbacks such as ChangeStateGuan and
     * getZanCount write into whichever view is stored here, not into a row chosen by position.
     */
    private TextView interestTv, likeTvCount, commentvCount;
    private ImageView likeImgView;
    private String createById;//用户id
    private String id;//帖子id
    private boolean isZan;
    /**
     * Mirror of the follow label, kept in step by ChangeStateGuan; the popup's follow button sends
     * it to ChangeGuan as the current state.
     */
    private boolean isGuanzhu;
    /**
     * Page index sent by both list requests; it starts at 1.
     */
    private int index = 1;
    /**
     * Query type from the intent, defaulted to "1" below when it is absent or empty.
     */
    private String status;
    private String videoId;
    private String passage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, because requesting a window feature after
        // the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_list);
        recyclerVideoList = findViewById(R.id.recycler_video_list);
        Intent intent = getIntent();
        createById = intent.getStringExtra("createById");//用户id
        id = intent.getStringExtra("id");//帖子id

        status = getIntent().getStringExtra("status");//查询类型
        videoId = getIntent().getStringExtra("videoId");//视频id
        passage = getIntent().getStringExtra("passage");
        if (TextUtils.isEmpty(status)) {
            status = "1";
        }

        // Only the exact text "关注" picks the followed-users feed; null or any other value loads
        // the general video list filtered by the post id.
        if (passage != null && passage.equals("关注")) {
            getGuanzhuContent();
        } else {
            getData4Content(id);
        }

    }

    private void autoPlayVideo(int position) {
        // The position argument is not read. The player is always looked up in the RecyclerView's
        // first attached child, and nothing happens when no child is attached yet or that child
        // has no player view.
        if (recyclerVideoList == null || recyclerVideoList.getChildAt(0) == null) {
            return;
        }
        JzvdStdTikTok jzvdStdTikTok = recyclerVideoList.getChildAt(0).findViewById(R.id.videoplayer);
        if (null == jzvdStdTikTok) {
            return;
        }
        jzvdStdTikTok.startVideoAfterPreloading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker's result with RESULT_OK is forwarded to the comment helper. Cancelled
        // results are dropped.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            Log.e("视频播放列表", "onActivityResult:");
            // The helper is looked up by this activity and its fragment manager, the same way the
            // comment sheet is opened, so the picked picture reaches that sheet.
            PingFragmentUtil.getInstance(VideoListPlayActivity.this, getSupportFragmentManager()).onActivityResultReceived(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it handled back itself, the activity stays open;
        // otherwise normal back handling closes it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees all players whenever the screen is paused, so nothing keeps playing in
        // the background; nothing in this class restarts playback on return.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the comment helper obtained for this activity to remove itself once the screen is
        // destroyed.
        PingFragmentUtil.getInstance(VideoListPlayActivity.this, getSupportFragmentManager()).remove();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void ChangeZan(String beLikeUserId, String contentId, int likeNum) {
        // Posts the like toggle as a JSON body holding the post author, the post id and content
        // type "2". No like flag is sent, and likeNum is not put into the request.
        Map params = new HashMap<>();
        params.put("beLikeUserId", beLikeUserId);
        params.put("contentId", contentId);
        params.put("contentType", "2");
        params.put("prodCode", "fxcloud2.0");
        String url = "userBehavior/user-behavior-likes/insertAndUpdateLike";
        HttpUtils.getRequestData4Json(url, new Gson().toJson(params), new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Logger.i("修改点赞状态：" + json);
                if (success) {
                    BaseBean baseBean = null;
                    try {
                        baseBean = new Gson().fromJson(json, BaseBean.class);
                        // Either result code sends message 1, and setResult(RESULT_OK) runs after
                        // any parsed response, telling the activity that started this one that
                        // like state may have changed.
                        if (baseBean.getResultCode().equals("00000000")) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                        setResult(RESULT_OK);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Reloads one post and writes its praise and reply counts into the like and comment labels
     * of the post whose comments were closed. Only the first entry of the page list is read. An
     * empty list or a failed response throws inside the try and is only logged.
     */
    private void getZanCount(String postid) {
        Map<String, Object> params2 = new HashMap<>();
        // Asks for page 1 of a single post by id; only entry 0 of the returned page is used below.
        params2.put("pageIndex", 1);
        params2.put("postId", postid);
        params2.put("pageRows", 20);
        Log.i("视频播放列表", "getZanCount：" + new Gson().toJson(params2));
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", params2, new onJsonBack() {
            @Override
            public void onBack(boolean success, String Json) {
                Log.i("视频播放列表", "重新获取点赞数量：" + Json);
                try {
                    CommunityHomeBean communityHomeBean = new Gson().fromJson(Json, CommunityHomeBean.class);
                    if (communityHomeBean.getResultCode().equals("00000000")) {
                        Log.i("视频播放列表", "getReply：" + communityHomeBean.getData().getPageDataList().get(0).getReply());
                        // These labels are the ones stored by the last like or comment tap, and
                        // the null checks cover a label that was never stored.
                        if (likeTvCount != null) {
                            likeTvCount.setText(communityHomeBean.getData().getPageDataList().get(0).getPraise() + "");
                        }
                        if (commentvCount != null) {
                            commentvCount.setText(communityHomeBean.getData().getPageDataList().get(0).getReply() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("视频播放列表", "Exception：" + e.getMessage());
                }
            }
        });
    }

    /**
     * 视频内容
     *
     * @param contentId
     */
    private void getData4Content(String contentId) {
        // Requests up to 100 video posts (postType "3") on the current page index. The stored
        // phone number is sent as both userId and queryPersonID and the opened post id as
        // filterPostId; without a login both ids are empty strings. The status sent is the fixed
        // "1", not the status field.
        Map<String, Object> params2 = new HashMap<>();
        params2.put("pageIndex", index);
        params2.put("postType", "3");
        params2.put("pageOrder", "field1;field2:1");
        params2.put("pageRows", 100);
        params2.put("status", "1");
        params2.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        params2.put("queryPersonID", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        params2.put("filterPostId", contentId);
        Log.i("视频播放列表", "params2：" + new Gson().toJson(params2));
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", params2, new onJsonBack() {
            @Override
            public void onBack(boolean success, String Json) {
                // A failed request is ignored and the list is never set up. Any exception from
                // parsing or setup is caught below and logged.
                if (success) {
                    Log.i("视频播放列表", "帖子列表：" + Json);
                    try {
                        CommunityHomeBean communityHomeBean = new Gson().fromJson(Json, CommunityHomeBean.class);
                        if (communityHomeBean.getResultCode().equals("00000000")) {
                            // The same list object is kept in the field for the click callbacks
                            // and passed to the adapter.
                            communityHomeBeanList = communityHomeBean.getData().getPageDataList();
                            Log.i("视频播放列表", "videoList：" + new Gson().toJson(communityHomeBeanList));
                            mAdapter = new VideoRecyclerViewAdapter(VideoListPlayActivity.this, communityHomeBeanList);
                            // A vertical pager-style layout manager; the listener set on it below
                            // is what drives playback.
                            mViewPagerLayoutManager = new ViewPagerLayoutManager(VideoListPlayActivity.this, OrientationHelper.VERTICAL);
                            recyclerVideoList.setLayoutManager(mViewPagerLayoutManager);
                            recyclerVideoList.setAdapter(mAdapter);

                            mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                                @Override
                                public void onInitComplete() {
                                    // Once the first page is laid out, start the player in the
                                    // first attached child.
                                    autoPlayVideo(0);
                                }

                                @Override
                                public void onPageRelease(boolean isNext, int position) {
                                    // Only the page recorded as current releases all players, so
                                    // releasing a neighbouring page leaves playback alone.
                                    if (mCurrentPosition == position) {
                                        Jzvd.releaseAllVideos();
                                    }
                                }

                                @Override
                                public void onPageSelected(int position, boolean bottom) {
                                    // Re-selecting the same page does nothing; otherwise play the
                                    // new page and record it. Example: from -1, selecting 0 plays
                                    // and stores 0, and a second onPageSelected(0) returns early.
                                    if (mCurrentPosition == position) {
                                        return;
                                    }
                                    autoPlayVideo(position);

                                    mCurrentPosition = position;
                                }
                            });

                            recyclerVideoList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                                @Override
                                public void onChildViewAttachedToWindow(View view) {

                                }

                                @Override
                                public void onChildViewDetachedFromWindow(View view) {
                                    // When a row scrolls out, playback is released only if that
                                    // row's data source holds the URL now playing and the player
                                    // is not in full screen. A full-screen video therefore keeps
                                    // playing after its row detaches.
                                    Jzvd jzvd = view.findViewById(R.id.videoplayer);
                                    if (jzvd != null && JzvdMgr.getCurrentJzvd() != null && jzvd.jzDataSource != null) {
                                        if (jzvd.jzDataSource.containsTheUrl(JzvdMgr.getCurrentJzvd().jzDataSource.getCurrentUrl())) {
                                            if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                                                Jzvd.releaseAllVideos();
                                            }
                                        }
                                    }
                                }
                            });
                            // Each callback receives the adapter position, which indexes
                            // communityHomeBeanList directly.
                            mAdapter.setOnClickListener(new VideoRecyclerViewAdapter.OnClickListener() {
                                @Override
                                public void onLikeClick(ImageView likeImg, TextView likeTv, int Position) {
                                    // The tapped row's views are kept in fields.
                                    likeImgView = likeImg;
                                    likeTvCount = likeTv;
                                    // Logged in means both the IS_LOGIN_3 flag and a non-empty
                                    // stored phone number; failing either check opens
                                    // LoginActivity instead.
                                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                        if (!SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                            // The icon, count and list entry change before the
                                            // request is sent. Example: praise 10 with likeStatus
                                            // "1" shows 9 and stores "0" and 9. With status "0" or
                                            // null it shows 11 and stores "1" and 11.
                                            if (communityHomeBeanList.get(Position).getLikeStatus() != null && communityHomeBeanList.get(Position).getLikeStatus().equals("1")) {
                                                likeImgView.setImageResource(R.mipmap.shequ_dianzan_icon);
                                                likeTvCount.setText((communityHomeBeanList.get(Position).getPraise() - 1) + "");
                                                communityHomeBeanList.get(Position).setLikeStatus("0");
                                                communityHomeBeanList.get(Position).setPraise(communityHomeBeanList.get(Position).getPraise() - 1);
                                            } else {
                                                likeImgView.setImageResource(R.mipmap.shequ_dianzan_icon2);
                                                likeTvCount.setText((communityHomeBeanList.get(Position).getPraise() + 1) + "");
                                                communityHomeBeanList.get(Position).setLikeStatus("1");
                                                communityHomeBeanList.get(Position).setPraise(communityHomeBeanList.get(Position).getPraise() + 1);
                                            }
                                            // Sends the author id, the post id and the praise
                                            // count already updated above.
                                            ChangeZan(communityHomeBeanList.get(Position).getCreateBy(), communityHomeBeanList.get(Position).getPostId(), communityHomeBeanList.get(Position).getPraise());
                                        } else {
                                            startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                        }
                                    } else {
                                        startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                    }
                                }

                                @Override
                                public void onCommentClick(TextView commentTv, int Position) {
                                    // The comment label is stored before the login check, so even
                                    // a tap that leads to the login screen replaces it.
                                    commentvCount = commentTv;
                                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                        if (!SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                            // The sheet is opened for this post's id, and a
                                            // dismiss listener is then set on the same helper
                                            // instance.
                                            PingFragmentUtil.getInstance(VideoListPlayActivity.this, getSupportFragmentManager()).show(communityHomeBeanList.get(Position).getPostId());
                                            PingFragmentUtil.getInstance(VideoListPlayActivity.this, getSupportFragmentManager()).setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                                @Override
                                                public void onMiss(DialogInterface dialogInterface) {
                                                    Log.i("视频播放列表", "关闭弹窗：");
                                                    commentvCount = commentTv;
                                                    // On dismissal the like label is looked up again
                                                    // from the row that contains the comment label, so
                                                    // getZanCount updates both counts of the row where
                                                    // the sheet was opened. findContainingItemView
                                                    // returns null when that label is no longer inside
                                                    // the list, and findViewById on it then throws.
                                                    likeTvCount = recyclerVideoList.findContainingItemView(commentTv).findViewById(R.id.like_video_tv);
                                                    Log.i("视频播放列表", "重新获取点赞数量：" + Json);
                                                    getZanCount(communityHomeBeanList.get(Position).getPostId());
                                                }
                                            });
                                        } else {
                                            startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                        }

                                    } else {
                                        startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));

                                    }
                                }

                                @Override
                                public void onShareClick(View shareView, int Position) {
                                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                        if (!SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                            // The share fields are filled first because
                                            // showShareDialog builds its link from them rather
                                            // than from its arguments. getPostImg must have at
                                            // least one entry, since entry 0 supplies the cover.
                                            sharePostId = communityHomeBeanList.get(Position).getPostId();
                                            contentName = communityHomeBeanList.get(Position).getPostTitle();
                                            contentImg = String.valueOf(communityHomeBeanList.get(Position).getPostImg().get(0).getVideoCover());
                                            contentTv = communityHomeBeanList.get(Position).getPostContent();
                                            showShareDialog(communityHomeBeanList.get(Position).getPostTitle(), communityHomeBeanList.get(Position).getPostContent(), communityHomeBeanList.get(Position).getPostImg().get(0).getVideoCover(), communityHomeBeanList.get(Position).getPostPfp());
                                        } else {
                                            startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                        }

                                    } else {
                                        startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));

                                    }
                                }

                                @Override
                                public void onInterestClick(TextView interestTvv, int Position) {
                                    interestTv = interestTvv;
                                    // The label text is the only source of the current state:
                                    // "已关注" means already following, and any other text means not
                                    // following.
                                    if (interestTvv.getText().equals("已关注")) {
                                        isGuanzhu = true;
                                    } else {
                                        isGuanzhu = false;
                                    }
                                    // In this list the follow toggle is sent for the post author
                                    // without a login check of its own.
                                    ChangeGuan(isGuanzhu, communityHomeBeanList.get(Position).getCreateBy());
                                }

                                @Override
                                public void onShowAllClick(View showAll, int Postion) {
                                    // showBottomPop must run first, because it creates the
                                    // PopupWindow that the next line shows at the bottom, anchored
                                    // to the tapped view.
                                    showBottomPop(communityHomeBeanList.get(Postion).getCreateBy(), communityHomeBeanList.get(Postion).getPostContent(),
                                            communityHomeBeanList.get(Postion).getPostNikename(), communityHomeBeanList.get(Postion).getCreateAt(), communityHomeBeanList.get(Postion).getPostPfp());
                                    bottomPopupWindow.showAtLocation(showAll, Gravity.BOTTOM, 0, 0);
                                }

                                @Override
                                public void onShowAllTxtClick(View showAll, int Postion) {
                                    showBottomPop(communityHomeBeanList.get(Postion).getCreateBy(), communityHomeBeanList.get(Postion).getPostContent(),
                                            communityHomeBeanList.get(Postion).getPostNikename(), communityHomeBeanList.get(Postion).getCreateAt(), communityHomeBeanList.get(Postion).getPostPfp());
                                    bottomPopupWindow.showAtLocation(showAll, Gravity.BOTTOM, 0, 0);
                                }


                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("视频播放列表", "Exception：" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 关注的用户发的视频
     */
    private void getGuanzhuContent() {
        // Without the login flag nothing is requested, and the pager is never set up.
        if (!SpUtils.getInstance().getBoolean("IS_LOGIN_3"))
            return;
        // The outer try covers only building and sending the request; parsing failures are caught
        // inside the callback.
        try {
            Map<String, Object> params2 = new HashMap<>();
            params2.put("pageIndex", index);
            // Same query as the general list, but ten rows against the followed-users endpoint,
            // still filtering by the opened post id.
            params2.put("pageRows", 10);
            params2.put("status", "1");
            params2.put("postType", "3");
            params2.put("userId", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            params2.put("queryPersonID", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            params2.put("filterPostId", id);
            Log.i("视频播放列表", "关注params2：" + new Gson().toJson(params2));

            HttpUtils.getRequestData4post("fxyCommunity/post/getUserFollowPost", params2, new onJsonBack() {
                @Override
                public void onBack(boolean success, String Json) {
                    // Unlike getData4Content, the body is parsed without checking success; text
                    // from a failed request either fails to parse or lacks the success code, and
                    // exceptions are logged.
                    Logger.i("首页关注人帖子：" + Json);
                    try {
                        CommunityHomeBean communityHomeBean = new Gson().fromJson(Json, CommunityHomeBean.class);
                        if (communityHomeBean.getResultCode().equals("00000000")) {
                            communityHomeBeanList = communityHomeBean.getData().getPageDataList();
                            Log.i("视频播放列表", "videoList：" + new Gson().toJson(communityHomeBeanList));
                            mAdapter = new VideoRecyclerViewAdapter(VideoListPlayActivity.this, communityHomeBeanList);
                            mViewPagerLayoutManager = new ViewPagerLayoutManager(VideoListPlayActivity.this, OrientationHelper.VERTICAL);
                            recyclerVideoList.setLayoutManager(mViewPagerLayoutManager);
                            recyclerVideoList.setAdapter(mAdapter);

                            // From here the setup matches getData4Content, so a change to one
                            // block needs the same change in the other; the follow button below
                            // differs by checking login first.
                            mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                                @Override
                                public void onInitComplete() {
                                    autoPlayVideo(0);
                                }

                                @Override
                                public void onPageRelease(boolean isNext, int position) {
                                    if (mCurrentPosition == position) {
                                        Jzvd.releaseAllVideos();
                                    }
                                }

                                @Override
                                public void onPageSelected(int position, boolean bottom) {
                                    if (mCurrentPosition == position) {
                                        return;
                                    }
                                    autoPlayVideo(position);

                                    mCurrentPosition = position;
                                }
                            });

                            recyclerVideoList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                                @Override
                                public void onChildViewAttachedToWindow(View view) {

                                }

                                @Override
                                public void onChildViewDetachedFromWindow(View view) {
                                    Jzvd jzvd = view.findViewById(R.id.videoplayer);
                                    if (jzvd != null && JzvdMgr.getCurrentJzvd() != null && jzvd.jzDataSource != null) {
                                        if (jzvd.jzDataSource.containsTheUrl(JzvdMgr.getCurrentJzvd().jzDataSource.getCurrentUrl())) {
                                            if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                                                Jzvd.releaseAllVideos();
                                            }
                                        }
                                    }
                                }
                            });
                            mAdapter.setOnClickListener(new VideoRecyclerViewAdapter.OnClickListener() {
                                @Override
                                public void onLikeClick(ImageView likeImg, TextView likeTv, int Position) {
                                    // As in the general list, the tapped row's views are kept in
                                    // fields for later updates.
                                    likeImgView = likeImg;
                                    likeTvCount = likeTv;
                                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                        if (!SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                            if (communityHomeBeanList.get(Position).getLikeStatus() != null && communityHomeBeanList.get(Position).getLikeStatus().equals("1")) {
                                                likeImgView.setImageResource(R.mipmap.shequ_dianzan_icon);
                                                likeTvCount.setText((communityHomeBeanList.get(Position).getPraise() - 1) + "");
                                                communityHomeBeanList.get(Position).setLikeStatus("0");
                                                communityHomeBeanList.get(Position).setPraise(communityHomeBeanList.get(Position).getPraise() - 1);
                                            } else {
                                                likeImgView.setImageResource(R.mipmap.shequ_dianzan_icon2);
                                                likeTvCount.setText((communityHomeBeanList.get(Position).getPraise() + 1) + "");
                                                communityHomeBeanList.get(Position).setLikeStatus("1");
                                                communityHomeBeanList.get(Position).setPraise(communityHomeBeanList.get(Position).getPraise() + 1);
                                            }
                                            ChangeZan(communityHomeBeanList.get(Position).getCreateBy(), communityHomeBeanList.get(Position).getPostId(), communityHomeBeanList.get(Position).getPraise());
                                        } else {
                                            startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                        }
                                    } else {
                                        startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                    }
                                }

                                @Override
                                public void onCommentClick(TextView commentTv, int Position) {
                                    // Stored before the login check, like in the general list.
                                    commentvCount = commentTv;
                                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                        if (!SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                            PingFragmentUtil.getInstance(VideoListPlayActivity.this, getSupportFragmentManager()).show(communityHomeBeanList.get(Position).getPostId());
                                            PingFragmentUtil.getInstance(VideoListPlayActivity.this, getSupportFragmentManager()).setOnDisMissListener(new PingFragmentUtil.onDisMiss() {
                                                @Override
                                                public void onMiss(DialogInterface dialogInterface) {
                                                    Log.i("视频播放列表", "关闭弹窗：");
                                                    commentvCount = commentTv;
                                                    likeTvCount = recyclerVideoList.findContainingItemView(commentTv).findViewById(R.id.like_video_tv);
                                                    Log.i("视频播放列表", "重新获取点赞数量：" + Json);
                                                    getZanCount(communityHomeBeanList.get(Position).getPostId());
                                                }
                                            });
                                        } else {
                                            startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                        }

                                    } else {
                                        startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));

                                    }
                                }

                                @Override
                                public void onShareClick(View shareView, int Position) {
                                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                        if (!SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "").equals("")) {
                                            // Filled before showShareDialog, which reads these
                                            // fields to build its link.
                                            sharePostId = communityHomeBeanList.get(Position).getPostId();
                                            contentName = communityHomeBeanList.get(Position).getPostTitle();
                                            contentImg = String.valueOf(communityHomeBeanList.get(Position).getPostImg().get(0).getVideoCover());
                                            contentTv = communityHomeBeanList.get(Position).getPostContent();
                                            showShareDialog(communityHomeBeanList.get(Position).getPostTitle(), communityHomeBeanList.get(Position).getPostContent(), communityHomeBeanList.get(Position).getPostImg().get(0).getVideoCover(), communityHomeBeanList.get(Position).getPostPfp());
                                        } else {
                                            startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                        }

                                    } else {
                                        startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));

                                    }
                                }

                                @Override
                                public void onInterestClick(TextView interestTvv, int Position) {
                                    interestTv = interestTvv;
                                    if (interestTvv.getText().equals("已关注")) {
                                        isGuanzhu = true;
                                    } else {
                                        isGuanzhu = false;
                                    }
                                    // This copy checks the login flag before toggling follow;
                                    // without it LoginActivity opens.
                                    if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                        ChangeGuan(isGuanzhu, communityHomeBeanList.get(Position).getCreateBy());
                                    } else {
                                        startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                                    }
                                }

                                @Override
                                public void onShowAllClick(View showAll, int Postion) {
                                    // showBottomPop creates the popup that the following line
                                    // shows.
                                    showBottomPop(communityHomeBeanList.get(Postion).getCreateBy(), communityHomeBeanList.get(Postion).getPostContent(),
                                            communityHomeBeanList.get(Postion).getPostNikename(), communityHomeBeanList.get(Postion).getCreateAt(), communityHomeBeanList.get(Postion).getPostPfp());
                                    bottomPopupWindow.showAtLocation(showAll, Gravity.BOTTOM, 0, 0);
                                }

                                @Override
                                public void onShowAllTxtClick(View showAll, int Postion) {
                                    showBottomPop(communityHomeBeanList.get(Postion).getCreateBy(), communityHomeBeanList.get(Postion).getPostContent(),
                                            communityHomeBeanList.get(Postion).getPostNikename(), communityHomeBeanList.get(Postion).getCreateAt(), communityHomeBeanList.get(Postion).getPostPfp());
                                    bottomPopupWindow.showAtLocation(showAll, Gravity.BOTTOM, 0, 0);
                                }


                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("视频播放列表", "Exception：" + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变关注状态
     *
     * @param isGuanzhu 当前是否已关注
     * @param Id
     */
    private void ChangeGuan(boolean isGuanzhu, String Id) {
        // Shows the current state first, then posts followStatus "1" and followType "1" for the
        // given user id. On the success code the label flips to the opposite of the state passed
        // in. Example: the label reads "已关注", so isGuanzhu is true, and the label stays "已关注"
        // until success, then reads "关注". The callback uses the parameter, not the field.
        ChangeStateGuan(isGuanzhu);
        Map params = new HashMap<>();
        params.put("followId", Id);
        params.put("followStatus", "1");
        params.put("followType", "1");
        params.put("prodCode", "fxcloud2.0");
        Logger.i("关注状态params：" + (new Gson().toJson(params)));
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow", new Gson().toJson(params), new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Logger.i("修改关注状态：" + json);
                if (success) {
                    BaseBean baseBean = null;
                    try {
                        baseBean = new Gson().fromJson(json, BaseBean.class);
                        if (baseBean.getResultCode().equals("00000000")) {
                            ChangeStateGuan(isGuanzhu ? false : true);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取关注状态
     *
     * @param Id
     */
    private void getGuan(String Id) {
        // Reads the follow state for the given id through a GET query string. Data "0" means not
        // following and any other value means following, and the stored label is repainted to
        // match.
        HttpUtils.getRequestData4get("userBehavior/user-behavior-follow/queryFollowStatus?followId=" + Id, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("关注状态", "id：" + Id);
                Log.i("关注状态", "查询关注状态：" + json);
                if (success) {
                    BaseDataBean baseDataBean = null;
                    try {

                        baseDataBean = new Gson().fromJson(json, BaseDataBean.class);
                        if (baseDataBean.getResultCode().equals("00000000")) {
                            // getData is compared with equals, so a null data field throws; the
                            // exception is caught and the label stays as it was.
                            if (baseDataBean.getData().equals("0")) {
                                isGuanzhu = false;
                            } else {
                                isGuanzhu = true;
                            }
                            ChangeStateGuan(isGuanzhu);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 改变关注状态
     *
     * @param isGuanzhu
     */
    private void ChangeStateGuan(boolean isGuanzhu) {
        // Writes both the field and whatever label interestTv points to: the tapped row's button
        // or, after showBottomPop, the popup's button. interestTv must already be set, because a
        // null label throws here.
        Log.i("关注状态", "interestTv：" + interestTv);
        if (!isGuanzhu) {
            this.isGuanzhu = false;
            interestTv.setBackgroundResource(R.drawable.white_unchecked_bg_r20);
            interestTv.setTextColor(getResources().getColor(R.color.black));
            interestTv.setText("关注");
        } else {
            this.isGuanzhu = true;
            interestTv.setBackgroundResource(R.drawable.black_unchecked_bg_r20);
            interestTv.setTextColor(getResources().getColor(R.color.white));
            interestTv.setText("已关注");

        }
    }

    /**
     * 创建新的dialog
     */
    private void createDialog2share(String param) {
        // The Edialog is created once and reused, but a fresh content view is inflated and every
        // listener is bound again on each call.
        if (contentDialog2share == null) {
            contentDialog2share = new Edialog(this);
        }
        v2share = View.inflate(this, R.layout.dialog_community_share2video, null);
        Window window = contentDialog2share.getWindow();
        ll_wx = v2share.findViewById(R.id.ll_wx);
        tv_cancel = v2share.findViewById(R.id.tv_cancel);
        ll_pyq = v2share.findViewById(R.id.ll_pyq);
        ll_line = v2share.findViewById(R.id.ll_line);
        save_picture_tv = v2share.findViewById(R.id.save_picture_tv);
        save_picture_tv.setText("保存图片");
        //弹出框置于底部，宽度铺满屏幕
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        icon_close2share = v2share.findViewById(R.id.icon_close);

        icon_close2share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and cancel only dismiss; the dialog object is kept for the next call.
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

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link uses the post id, title, content and cover stored by the last share
                // tap. An empty cover falls back to the fixed default image. Sharing also records
                // a forward.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", sharePostId)//帖子id
                        .appendQueryParameter("title", contentName)//标题
                        .appendQueryParameter("content", contentTv)//描述
                        .appendQueryParameter("img", TextUtils.isEmpty(contentImg) ? "https://res.share-site.example/res/default_cover.png" : contentImg);//封面
                Uri uri = builder.build();
                // The same cover fallback is applied to the image argument, and the session scene
                // constant sends the share to a chat rather than the timeline.
                BitmapNong.share2Wx(VideoListPlayActivity.this, uri.toString(), contentName, contentTv, TextUtils.isEmpty(contentImg) ? "https://res.share-site.example/res/default_cover.png" : contentImg, SendMessageToWX.Req.WXSceneSession);
                addForward();
            }
        });
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("lorreto")
                        .authority("picture")
                        .appendQueryParameter("id", sharePostId)//帖子id
                        .appendQueryParameter("title", contentName)//标题
                        .appendQueryParameter("content", contentTv)//描述
                        .appendQueryParameter("img", TextUtils.isEmpty(contentImg) ? "https://res.share-site.example/res/default_cover.png" : contentImg);//封面
                Uri uri = builder.build();
                // Same as the chat share except for the timeline scene constant; it also records a
                // forward.
                BitmapNong.share2Wx(VideoListPlayActivity.this, uri.toString(), contentName, contentTv, TextUtils.isEmpty(contentImg) ? "https://res.share-site.example/res/default_cover.png" : contentImg, SendMessageToWX.Req.WXSceneTimeline);
                addForward();
            }
        });

        ll_line.setOnClickListener(new View.OnClickListener() {
            // Draws the share image layout stored by the long press into an ARGB_8888 bitmap of
            // its current size. createBitmap throws for a zero width or height, for example before
            // that layout has been measured.
            @Override
            public void onClick(View v) {
                // 创建Bitmap对象
                Bitmap bitmap = Bitmap.createBitmap(saveImageLin.getWidth(), saveImageLin.getHeight(), Bitmap.Config.ARGB_8888);
                // 创建Canvas对象，并将Bitmap传入
                Canvas canvas = new Canvas(bitmap);
                // 将LinearLayout内容绘制到Canvas上
                saveImageLin.draw(canvas);

                // 传递Bitmap给保存方法进行处理
                saveImage(bitmap);
            }
        });

        // The view is set on every call, but the dialog is shown only for a non-empty param, so an
        // empty or null param only prepares it.
        contentDialog2share.setContentView(v2share);
        if (!TextUtils.isEmpty(param))
            contentDialog2share.show();
    }

    //保存图片到相册的具体实现
    private void saveImage(Bitmap bitmap) {
        // Writes the bitmap as a JPEG at quality 100 into a subfolder of the public Pictures
        // directory, then registers the file with MediaStore using the timestamped name as its
        // title. createTempFile adds random digits between the prefix and ".jpg", so two saves in
        // the same second get different files.
        try {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String filename = "JPEG_" + timeStampFormat.format(new Date()) + "_";
            File picturesDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "伏羲云");

            // A failed mkdirs shows a toast and returns before anything is written.
            if (!picturesDirectory.exists()) {
                boolean isCreation = picturesDirectory.mkdirs();
                if (!isCreation) {
                    Toast.makeText(this, "Directory not created", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            File file = File.createTempFile(filename, ".jpg", picturesDirectory);

            // 保存图片
            OutputStream fos1 = null;
            try {
                fos1 = new FileOutputStream(file);
                // Errors from compress and flush are logged, and the finally block closes the
                // stream whenever it was opened.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
                fos1.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos1 != null) {
                        fos1.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 将图片添加到相册
            try {
                // A missing file is only logged here, and the toast below runs after either
                // outcome.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), filename, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            ToastUtils.showCustomToast(this, "图片已保存");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a forward of type "2" for the shared post's id. The response is only logged.
     */
    private void addForward() {
        Map params = new HashMap<>();
        params.put("forwardType", "2");
        params.put("contentId", sharePostId);
        params.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4post("userBehavior/user-behavior-forward/insertForward", params, new onJsonBack() {
            @Override
            public void onBack(boolean success, String json) {
                Log.i("TTTA", "添加转发：" + json);
            }
        });
    }

    /**
     * 显示分享dialog
     */
    private void showShareDialog(String title, String content, Object img, String userImg) {
        // The link is built from the share fields, not from the title, content and img arguments,
        // which go only to ShareImageDialog.init. The custom-scheme URI is appended unencoded
        // after the Url= parameter of the web share page.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("lorreto")
                .authority("picture")
                .appendQueryParameter("id", sharePostId)//帖子id
                .appendQueryParameter("title", contentName)//标题
                .appendQueryParameter("content", contentTv)//描述
                .appendQueryParameter("img", TextUtils.isEmpty(contentImg) ? "https://res.share-site.example/res/default_cover.png" : contentImg);//封面
        String url = "http://www.share-site.example/share/index.html#/share?Url=" + builder.toString();
        ShareImageDialog shareImageDialog = new ShareImageDialog(this);
        shareImageDialog.init(
                title,
                content,
                img,
                userImg,
                url,
                new ShareImageDialog.DialogOnClickListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void longOnclick(LinearLayout saveImageLin, ShareImageDialog dialog) {

                        // The dialog's image layout is stored before createDialog2share("1") opens
                        // the share sheet, because that sheet's save button draws it.
                        VideoListPlayActivity.this.saveImageLin = saveImageLin;
                        createDialog2share("1");
                    }

                    @Override
                    public void cancelOnclick(ShareImageDialog dialog) {
                    }
                }, 0.5F);
        shareImageDialog.show();

    }

    private String getTime(long time) {
        // The pattern has no explicit locale, so the default locale and time zone apply.
        if (format == null)
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // time is taken as seconds and multiplied by 1000 for Date; for example 90 becomes 90000
        // ms.
        return format.format(new Date(time * 1000));
    }

    /**
     * 底部popwindow
     *
     * @param id
     * @param content
     * @param nickname
     * @param createAt
     * @param postPfp
     */
    private void showBottomPop(String id, String content, String nickname, Long createAt, String postPfp) {
        // Fills a fresh popup with the author's avatar, name, post text and publish time. It
        // points interestTv at the popup's follow button, so later follow updates repaint that
        // button instead of the row's button. A null createAt throws when it is unboxed for
        // getTime.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_comm_video, null);
        ImageView authorImage = view.findViewById(R.id.iv_author_image);
        TextView authorName = view.findViewById(R.id.iv_author_name);
        TextView videoContent = view.findViewById(R.id.video_content);
        TextView videoPublishTime = view.findViewById(R.id.video_publish_time);
        interestTv = view.findViewById(R.id.interest_tv);
        videoContent.setText(content);
        authorName.setText(nickname);
        videoPublishTime.setText(getTime(createAt));

        // The avatar is loaded without disk caching and cropped to a circle, with a placeholder
        // shown while it loads.
        Glide.with(this).load(postPfp).diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop().placeholder(R.mipmap.icon_default_img).into(authorImage);
        // Follow state is only queried for a logged-in user.
        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
            getGuan(id);
        }

        interestTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    // The field sent as the current state was set by getGuan or by the last
                    // toggle.
                    ChangeGuan(isGuanzhu, id);
                } else {
                    startActivity(new Intent(VideoListPlayActivity.this, LoginActivity.class));
                }
            }
        });

        // A background drawable is set together with outside touch, which PopupWindow needs before
        // outside taps can dismiss it. Focusable false leaves key events, including back, with the
        // activity.
        bottomPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomPopupWindow.setFocusable(false);
        bottomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        bottomPopupWindow.setOutsideTouchable(true);
        bottomPopupWindow.setTouchable(true);
        bottomPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

    }
}
