/*
 * Shows a bottom-sheet comment panel for one content item. It fetches the first page of top-level
 * comments, builds the sheet and its adapter around the shared data list, and pages in more
 * comments and nested replies as the user scrolls or taps. New comments and replies go into data
 * at once and are then posted; an attached image is first uploaded with OkHttp, and the returned
 * URL goes into the post. The fields data, page, totalCount, contentPath and the current input
 * dialog are shared by network callbacks, adapter listeners and dialog callbacks, so
 * showSheetDialog must have run before paging, liking or replying touch bottomSheetAdapter or
 * rv_dialog_lists. A picked image path arrives through onActivityResultReceived and stays in
 * contentPath until a post succeeds, an upload fails or the image is closed.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.StrangerHomeActivity;
import com.lorreto.newfuxiyun.ui.community.bean.PhotoBean;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.widget.GlideEngine;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One instance serves as comment-item listener, load-more listener and activity-result listener,
 * so all three kinds of callback land on the same shared state.
 */
public class PingFragmentUtil implements VerticalCommentLayout.CommentItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnResultListener{
    Activity context;
    private BottomSheetDialog bottomSheetDialog;
    private CommentDialogSingleAdapter bottomSheetAdapter;
    private RecyclerView rv_dialog_lists;
    private InputTextMsgFragmentDialog inputTextMsgDialog;
    /**
     * Top of the row tapped for a reply. The list scrolls by this amount when the input opens and
     * by its negative when the input closes.
     */
    private int offsetY;
    private SoftKeyBoardListener mKeyBoardListener;
    private String contentid;
    String replayId;
    FragmentManager fragmentManager;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Last offset reported by onSlide; onStateChanged reads it to decide whether to dismiss the
     * sheet.
     */
    private float slideOffset = 0.0f;
    private static PingFragmentUtil sInstance;
    /**
     * Last page index requested for top-level comments. It is reset to 1 on each show and rolled
     * back when a page request fails.
     */
    int page = 1;
    /**
     * Rows of the sheet. Callbacks change this list and then notify bottomSheetAdapter to redraw.
     */
    private List<PingFirstBean> data = new ArrayList<>();
    onDisMiss miss;
    TextView tv_title;

    public PingFragmentUtil(){}

    /**
     * Clears the singleton, so the next getInstance builds a new object bound to the Activity and
     * FragmentManager passed then. It also drops the scroll helper and the dismiss listener.
     */
    public void remove(){
        sInstance = null;
        mRecyclerViewUtil = null;
        miss = null;
    }

    /**
     * The arguments are used only when no instance exists yet. Later calls return the existing
     * object whatever context they pass.
     */
    public static PingFragmentUtil getInstance(Activity context, FragmentManager fragmentManager){
        if(sInstance == null){
            synchronized (PingFragmentUtil.class){
                if(sInstance == null){
                    sInstance = new PingFragmentUtil(context,fragmentManager);
                }
            }
        }
        return sInstance;
    }

    public PingFragmentUtil(Activity context, FragmentManager fragmentManager){
        this.context = context;
        this.fragmentManager = fragmentManager;
        mRecyclerViewUtil = new RecyclerViewUtil();
    }

    /**
     * The sheet appears only after the first-page request succeeds, because showSheetDialog runs
     * inside that callback.
     */
    public void show(String contentid) {
        this.contentid = contentid;
        page = 1;
        getPingList(contentid);
    }

    //指定回复/评论
    public void showWithIndex(String contentid, String commentId, String ReplyId){
        this.contentid = contentid;
        this.replayId = ReplyId;
        page = 1;
        getPingListWithIndex(contentid, commentId, ReplyId);
    }

    //查询一级主评论
    private void getPingList(String contentid){
        Map<String,Object> map = new HashMap<>();
        map.put("contentId", contentid);
        // The first page is always index 1 with 10 rows, so the first load-more asks for page 2.
        map.put("pageIndex", 1);
        map.put("pageRows", 10);
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment/queryComment", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean ok, String msg) {
                Logger.i("查询一级主评论：" + msg);
                if(ok){
                    PingFirstListBean firstListBean = new Gson().fromJson(msg, PingFirstListBean.class);
                    // pageDataSize is kept as the total count. onLoadMoreRequested compares it
                    // with data.size(), and the sheet title shows it.
                    totalCount = firstListBean.getData().getPageDataSize();
                    // Replaces the whole list, so reopening the panel drops pages loaded earlier.
                    data = firstListBean.getData().getPageDataList();
                    showSheetDialog();
                }
            }
        });
    }

    //指定回复/评论
    private void getPingListWithIndex(String contentId, String mainCommentId, String replyId){
        Map<String,Object> map = new HashMap<>();
        map.put("contentId", contentId);
        map.put("pageIndex", 1);
        map.put("pageRows", 10);
        // Each filter is added only when its id is non-null and non-empty. With both left out, the
        // request matches getPingList.
        if(mainCommentId != null && !"".equals(mainCommentId)){
            map.put("mainCommentId",mainCommentId);
        }
        if(replyId != null && !"".equals(replyId)){
            map.put("replyCommentId",replyId);
        }

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment/queryComment", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean ok, String msg) {
                Logger.i("查询一级主评论：" + msg);
                if(ok){
                    PingFirstListBean firstListBean = new Gson().fromJson(msg, PingFirstListBean.class);
                    totalCount = firstListBean.getData().getPageDataSize();
                    data = firstListBean.getData().getPageDataList();
                    showSheetDialog();
                }
            }
        });
    }

    //分页一级主评论
    private void getPingList4Page(String content, int page){
        Map<String,Object> map = new HashMap<>();
        map.put("contentId", content);
        map.put("pageIndex", page);
        map.put("pageRows", 10);
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment/queryComment", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean ok, String msg) {
                Logger.i("分页加载一级主评论：" + msg);
                if(ok){
                    PingFirstListBean firstListBean = new Gson().fromJson(msg, PingFirstListBean.class);
                    // New rows are appended after the loaded ones; sort() only redraws.
                    data.addAll(firstListBean.getData().getPageDataList());
                    sort();
                } else {
                    // Rolls back the page so the next load-more asks for the same page again.
                    // Example: page 3 fails, page returns to 2, and the next request is for 3.
                    PingFragmentUtil.this.page--;
                }
                // Runs on success and on failure so the adapter always leaves its loading state.
                bottomSheetAdapter.loadMoreComplete();
            }
        });
    }

    //查询二级根评论,楼中楼
    private void getSecondPingList(int position, String mainCommentId, int pageIndex){
        Map<String,Object> map = new HashMap<>();
        map.put("commentId", mainCommentId);
        map.put("pageIndex",pageIndex);
        map.put("pageRows", 10);
        // The top-level comment at position must already hold at least one nested reply, because
        // its first reply's id is sent as replyCommentId.
        map.put("replyCommentId", data.get(position).getSecondBeanList().get(0).getId());
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment-replay/queryCommentReplay", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean ok, String msg) {
                Logger.i("查询楼中楼评论：" + msg);
                if(ok){
                    PingSecondListBean secondListBean = new Gson().fromJson(msg, PingSecondListBean.class);
                    PingFirstBean mainPing = data.get(position);
                    // Both branches append the fetched replies to the same list of the main
                    // comment.
                    if(pageIndex == 1){//第一页
                        mainPing.getSecondBeanList().addAll(secondListBean.getData().getPageDataList());
                    }else{//分页加载
                        List<PingSecondBean> cacheBeans = mainPing.getSecondBeanList();
                        cacheBeans.addAll(secondListBean.getData().getPageDataList());
                        mainPing.setSecondBeanList(cacheBeans);
                    }
                }
                // Runs even when the request failed, which only redraws the list.
                sort();
            }
        });
    }

    /**
     * Reopens the dialog built by showSheetDialog. slideOffset is reset so a negative value left
     * by the last drag cannot dismiss it on the first settle. If no dialog has been built yet, the
     * NullPointerException is caught and printed.
     */
    public void show(){
        try {
            slideOffset = 0;
            bottomSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //对外接口
    public interface onDisMiss{
        void onMiss(DialogInterface dialog);
    }

    /**
     * Returns sInstance, not this, so chaining gives this object back only when it is the
     * singleton.
     */
    public PingFragmentUtil setOnDisMissListener(onDisMiss miss){
        this.miss = miss;
        return sInstance;
    }

    /**
     * Total number of top-level comments as reported by the server. sendFirstPing raises it by one
     * after each successful post.
     */
    int totalCount = 0;
    /**
     * Builds a new view, adapter and dialog on every call, which means on every successful
     * first-page query.
     */
    private void showSheetDialog(){
        View view = View.inflate(context,R.layout.dialog_bottomsheet,null);
        ImageView close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);
        tv_title = view.findViewById(R.id.tv_title);

        close.setOnClickListener(view1 -> bottomSheetDialog.dismiss());

        rl_comment.setOnClickListener(view1 -> {
            // When the stored login flag is false, the user is sent to LoginActivity and no input
            // opens.
            if(!SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // A null view and position -1 select the top-level comment path in addComment.
            initInputTextMsgDialog(null, false,-1);
        });
        Log.e("TTTA", "showSheetDialog: " + new Gson().toJson(data));
        //第一层
        bottomSheetAdapter = new CommentDialogSingleAdapter(this);
        bottomSheetAdapter.setNewData(data);

        tv_title.setText(totalCount + "条评论");

        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(context));
        rv_dialog_lists.setItemAnimator(new DefaultItemAnimator());
        bottomSheetAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // 上拉加载更多
        bottomSheetAdapter.setOnLoadMoreListener(this,rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);

        initListener();

        bottomSheetDialog = new BottomSheetDialog(context,R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(miss != null){
                    miss.onMiss(dialog);
                }
            }
        });



        // The view's parent is the sheet container only after setContentView, so the behavior is
        // looked up here and not earlier.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height is set to the full screen height, so the collapsed state already shows the
        // sheet at full height.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A hidden sheet is pushed back to collapsed, so it never stays hidden. Closing by
                // drag goes through the settling branch instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING){
                    // A negative slideOffset means the sheet is below its collapsed position.
                    // Example: released at -0.35 it is dismissed; released at -0.2 it settles
                    // back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                PingFragmentUtil.this.slideOffset = slideOffset;
            }
        });

        show();
    }


    /**
     * Screen height in pixels, used as the peek height.
     */
    private int getWindowHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private void initListener() {
        // Handles taps on a top-level row's like area, reply area and avatar.
        bottomSheetAdapter.setOnItemChildClickListener((adapter, viewd, position1) ->
        {
            PingFirstBean item = bottomSheetAdapter.getData().get(position1);
            if (item == null) {
                return;
            }

            if (viewd.getId() == R.id.ll_like) {
                // The count is changed from the old status before the status flips. Example:
                // status "1" with 5 likes becomes 4 likes and "0"; status "0" with 5 becomes 6 and
                // "1".
                item.setLikeTimes(item.getLikeTimes() + (item.getLikeStatus().equals("1") ? -1 : 1));
                item.setLikeStatus(item.getLikeStatus().equals("0") ? "1" : "0");
                data.set(position1, item);
                // Type "3" marks a top-level comment here; nested replies send "4" in onLikeClick.
                // The row is updated before the request, so the display does not wait for the
                // server.
                ChangeZan(item.getAccountId(),item.getId(),"3");
                bottomSheetAdapter.notifyItemChanged(position1);

            } else if (viewd.getId() == R.id.rl_group) {
                if(!SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                //回复
                initInputTextMsgDialog((View) viewd.getParent(), false, position1);
            }else if (viewd.getId() == R.id.iv_header){
                Intent intent = new Intent(context, StrangerHomeActivity.class);
                intent.putExtra("id",bottomSheetAdapter.getData().get(position1).getAccountId());
                context.startActivity(intent);
            }
        });
        // The helper is null after remove().
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
        // Both keyboard callbacks are empty, so creating this listener changes nothing in this
        // class.
        mKeyBoardListener = new SoftKeyBoardListener(context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    /**
     * Fire-and-forget: the response is only logged. The count and status already set by the caller
     * stay as they are, whatever the server returns.
     */
    private void ChangeZan(String accountId, String contentId, String contentType){
        Map<String,Object> lmap = new HashMap<>();
        lmap.put("beLikeUserId",accountId);
        lmap.put("contentId",contentId);
        lmap.put("contentType",contentType);
        lmap.put("prodCode","fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-likes/insertAndUpdateLike", new Gson().toJson(lmap), new onJsonBack() {
            @Override
            public void onBack(boolean ok, String msg) {
                Logger.i("修改点赞状态：" + msg);
            }
        });
    }

    //(是否是回复别人的评论[或者是二级评论的评论]，点击回复的view，一级评论的位置)
    private void initInputTextMsgDialog(View v, boolean isReply, int position) {
        //软键盘
        dismissInputDialog();
        // Scrolls the tapped row by its top offset before the input opens; the dismiss callback
        // scrolls back by the same amount.
        if (v != null) {
            offsetY = v.getTop();
            scrollLocation(offsetY);
        }
        // dismissInputDialog has just cleared the field, so this branch runs on every call. Each
        // new dialog therefore gets a listener bound to this call's isReply and position.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgFragmentDialog(context, R.style.dialog);
            //设置回复   不为一级评论,hint  回复  @
            if (position >= 0) {
                // Puts the author of the top-level comment in the hint; position -1 leaves the
                // dialog's default hint.
                PingFirstBean item = bottomSheetAdapter.getData().get(position);
                inputTextMsgDialog.setHint("回复 @" + item.getAccountName());
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgFragmentDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Position -1 posts a new top-level comment; 0 or more posts a reply under
                    // that row.
                    addComment(isReply, position, msg);
                }

                @Override
                public void dismiss() {
                    // Undoes the scroll made when the input opened.
                    scrollLocation(-offsetY);
                }

                @Override
                public void onImg() {
                    getImg();
                }

                @Override
                public void onImgClose() {
                    // Closing the attached image clears the path, so the next send posts text
                    // only, with no upload.
                    contentPath = "";
                }

                @Override
                public void onAt() {
                }

                @Override
                public void onEmo() {

                }
            });
        }
        showInputTextMsgDialog();
    }

    //回复二级评论
    private void initInputTextMsgDialog(View v, boolean isReply, PingSecondBean mainCommentBean, int position) {
        //软键盘
        dismissInputDialog();
        if (v != null) {
            offsetY = v.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            // mainCommentBean is the nested reply being answered. Its author fills the hint, and
            // it is passed to addComment so the new reply is addressed to it.
            inputTextMsgDialog = new InputTextMsgFragmentDialog(context, R.style.dialog);
            //设置回复   不为一级评论,hint  回复  @
            inputTextMsgDialog.setHint("回复 @" + mainCommentBean.getAccountName());

            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgFragmentDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(isReply,mainCommentBean,position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }

                @Override
                public void onImg() {
                    getImg();
                }

                @Override
                public void onImgClose() {
                    contentPath = "";
                }

                @Override
                public void onAt() {

                }

                @Override
                public void onEmo() {

                }
            });
        }
        showInputTextMsgDialog();
    }

    //获取图片
    private void getImg(){
        // openAlbum runs only once the storage permission is granted; a cancel does nothing.
        PermissionUtils.getInstance().hasPermission(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, context.getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
            @Override
            public void HasPermission() {
                openAlbum();
            }

            @Override
            public void cancle() {

            }

        });
    }

    //打开相册
    void openAlbum() {
        // One image at most is picked. The selection returns to the host under CHOOSE_REQUEST and
        // reaches this object through onActivityResultReceived.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)//最大图片选择数量
                .isPreviewImage(true)//是否可预览图片
                .isPreviewFullScreenMode(true)//预览图片是否全屏模式
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Any exception, such as the list not being built yet, is caught and printed instead of
     * stopping the caller.
     */
    public void scrollLocation(int y) {
        try {
            rv_dialog_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show(fragmentManager, "fragment_dialog");
    }

    /**
     * Closes any current input dialog and clears the field, so the next input call builds a new
     * dialog.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.getShowsDialog()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.dismiss();
            inputTextMsgDialog = null;
        }
    }

    /**
     * Local path of the picked image. A non-empty value makes addComment upload first. It is
     * cleared after a successful post, a failed upload or closing the image.
     */
    private String contentPath = "";
    private void addComment(boolean isReply, int pos, String msg) {

        // Text sent while logged out opens LoginActivity, and nothing is added.
        if(!SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // A reply to the top-level comment at pos. It is shown at once under that row and then
        // sent.
        if(pos >= 0){ //回复楼中楼
            Log.i("TTTA","添加二级评论:" + pos);
            PingSecondBean secondBean = new PingSecondBean();
            PingFirstBean firstBean = bottomSheetAdapter.getData().get(pos);
            secondBean.setClientName("replyUserName");
            secondBean.setClientId("11111");
            // Both callers shown pass isReply false here, so this reply gets status "1".
            secondBean.setReplayStatus(isReply ? "0" : "1");
            secondBean.setContent(msg);
            secondBean.setImgContent(contentPath);
            secondBean.setAvatar(SpUtils.getInstance().getString("USER_IMG", ""));
            secondBean.setCreateTime(System.currentTimeMillis());
            secondBean.setLikeStatus("0");
            secondBean.setAccountName(SpUtils.getInstance().getString("USER_NICK_NAME_3", ""));
            // sendSecondPing replaces this id with the server's id once the post succeeds.
            secondBean.setId(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

            // A reply list may be missing on a comment, so one is created before adding.
            if (firstBean.getSecondBeanList() != null)
                firstBean.getSecondBeanList().add(secondBean);
            else{
                firstBean.setSecondBeanList(new ArrayList<>());
                firstBean.getSecondBeanList().add(secondBean);
            }
            // The top-level comment's id is passed both as commentId and as mainCommentId, since
            // the reply answers that comment itself.
            if(contentPath != null && !"".equals(contentPath)){
                sendPhoto(contentPath,secondBean,firstBean.getId(),msg,firstBean.getAccountId(),firstBean.getId());
            }else{
                sendSecondPing(secondBean,firstBean.getId(), msg, contentPath, firstBean.getAccountId(),firstBean.getId());
            }
            data.set(pos, firstBean);
            bottomSheetAdapter.notifyDataSetChanged();
            // The 100 ms delay lets the list lay out the new reply before scrolling. Example: pos
            // 2 of 5 rows scrolls row 3 to half the list height. For the last row,
            // Integer.MIN_VALUE is LinearLayoutManager's invalid offset, so the row is just
            // brought into view.
            rv_dialog_lists.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) rv_dialog_lists.getLayoutManager()).scrollToPositionWithOffset(pos == data.size() - 1 ? pos : pos + 1, pos == data.size() - 1 ? Integer.MIN_VALUE : rv_dialog_lists.getHeight() / 2);

                } }, 100);

        }else{
            // A new top-level comment is built from the stored user profile and shown before the
            // server answers.
            PingFirstBean firstBean = new PingFirstBean();
            firstBean.setAccountName(SpUtils.getInstance().getString("USER_NICK_NAME_3", ""));
            firstBean.setId(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            firstBean.setAvatar(SpUtils.getInstance().getString("USER_IMG", ""));
            firstBean.setCreateTime(System.currentTimeMillis());
            firstBean.setContent(msg);
            firstBean.setLikeTimes(0);
            firstBean.setImgContent(contentPath);
            firstBean.setLikeStatus("0");
            firstBean.setSecondBeanList(new ArrayList<>());
            // Inserted at index 0, so the newest comment is first; the list then scrolls to the
            // top.
            data.add(0, firstBean);
            if(contentPath != null && !"".equals(contentPath)){
                sendPhoto(contentPath,firstBean,contentid,msg);
            }else{
                sendFirstPing(firstBean,contentid, msg, contentPath);
            }
            sort();
            rv_dialog_lists.scrollToPosition(0);
        }
    }

    /**
     * Answers a nested reply. The replied-to author becomes the client, the replied bean's id is
     * the commentId, and the top-level row at pos supplies mainCommentId.
     */
    private void addComment(boolean isReply, PingSecondBean repliedBean, int pos, String msg) { //回复楼中中楼，被回复人的id
        Log.i("TTTA","回复二级评论:" + pos);
        PingSecondBean replyBean = new PingSecondBean();
        PingFirstBean firstBean = bottomSheetAdapter.getData().get(pos);

        replyBean.setClientName(repliedBean.getAccountName());
        replyBean.setClientId(repliedBean.getAccountId());
        replyBean.setReplayStatus(isReply ? "0" : "1");
        replyBean.setContent(msg);
        replyBean.setImgContent(contentPath);
        replyBean.setAvatar(SpUtils.getInstance().getString("USER_IMG", ""));
        replyBean.setCreateTime(System.currentTimeMillis());
        replyBean.setLikeStatus("0");
        replyBean.setAccountName(SpUtils.getInstance().getString("USER_NICK_NAME_3", ""));
        replyBean.setId(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
        if (firstBean.getSecondBeanList() != null)
            firstBean.getSecondBeanList().add(replyBean);
        else{
            firstBean.setSecondBeanList(new ArrayList<>());
            firstBean.getSecondBeanList().add(replyBean);
        }
        data.set(pos, firstBean);
        bottomSheetAdapter.notifyDataSetChanged();

        if(contentPath != null && !"".equals(contentPath)){
            sendPhoto(contentPath,replyBean,repliedBean.getId(), msg,repliedBean.getAccountId(),firstBean.getId());
        }else{
            // Without an image, imgContent is sent as the empty contentPath.
            sendSecondPing(replyBean,repliedBean.getId(), msg, contentPath,repliedBean.getAccountId(),firstBean.getId());
        }

        // Same scroll rule as for a reply to a top-level comment: the row after pos goes to
        // mid-list, or the last row is shown.
        rv_dialog_lists.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) rv_dialog_lists.getLayoutManager()).scrollToPositionWithOffset(pos == data.size() - 1 ? pos : pos + 1, pos == data.size() - 1 ? Integer.MIN_VALUE:rv_dialog_lists.getHeight() /2);
            }
        }, 100);
    }



    //普通回复
    private void sendFirstPing(PingFirstBean firstBean, String contentId, String content, String imgPath){
        // On success, the server's id goes into the bean so later likes and replies use it, and
        // the title count goes up. Example: 12 becomes 13.
        Map<String,Object> map = new HashMap<>();
        map.put("contentId", contentId);
        map.put("content",content);
        map.put("imgContent",imgPath);
        map.put("prodCode", "fxcloud2.0");
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment/insertComment", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean ok, String msg) {
                Logger.i("添加一级评论：" + msg);
                if(ok){
                    BackFirstBean back = new Gson().fromJson(msg, BackFirstBean.class);
                    firstBean.setId(back.getData().getId());
                    contentPath = "";
                    tv_title.setText(++totalCount + "条评论");
                }
            }
        });
    }
    //回复评论，楼中楼
    private void sendSecondPing(PingSecondBean secondBean,String commentId, String content, String imgPath, String clientId, String mainCommentId){
        // Checks login again, since the upload path reaches this method after a delay.
        if(!SpUtils.getInstance().getBoolean("IS_LOGIN_3")){
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("commentId",commentId);
        map.put("content",content);
        map.put("imgContent",imgPath);
        map.put("clientId",clientId);
        map.put("mainCommentId", mainCommentId);
        map.put("prodCode", "fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment-replay/insertCommentReplay", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean ok, String msg) {
                Logger.i("回复二级评论：" + msg);
                if(ok){
                    BackSecondBean back = new Gson().fromJson(msg, BackSecondBean.class);
                    // The server's ids replace the local ones set in addComment.
                    secondBean.setClientId(back.getData().getClientId());
                    secondBean.setId(back.getData().getId());
                    secondBean.setAccountId(back.getData().getAccountId());
                    contentPath = "";
                }
            }
        });
    }



    /**
     * Stops paging once every counted comment is loaded. Example: totalCount 25 with 20 rows
     * loaded requests page 3; with 25 rows, loadMoreEnd is called.
     */
    @Override
    public void onLoadMoreRequested() {
        Log.i("TTTA", "data.size():" + data.size() + "/totalCount:" + totalCount);

        if (data.size() >= totalCount) {
            bottomSheetAdapter.loadMoreEnd(false);
        } else {
            page ++;
            getPingList4Page(contentid, page);
        }
    }

    //请求该主评论下的二级评论
    @Override
    public void onMoreClick(View view, int position, int pageIndex) {
        // Loads nested replies for the top-level comment at position, using its id; pageIndex
        // comes from the adapter.
        getSecondPingList(position, data.get(position).getId(), pageIndex);
    }


    /**
     * Only redraws; the order of data is not changed.
     */
    private void sort() {
        bottomSheetAdapter.notifyDataSetChanged();
    }

    //回复二级评论
    @Override
    public void onItemClick(View view, PingSecondBean bean, int pos) {
        // isReply true gives the new reply status "0".
        initInputTextMsgDialog(view, true, bean, pos);
    }

    //二级评论  楼中楼的点赞
    @Override
    public void onLikeClick(View view, PingSecondBean bean, int pos) {
        // Same toggle as for top-level rows, but a status other than "1" becomes "1". The like is
        // sent with type "4", and the whole top-level row at pos is redrawn.
        bean.setLikeTimes(bean.getLikeTimes() + (bean.getLikeStatus().equals("1") ? -1 : 1));
        bean.setLikeStatus(bean.getLikeStatus().equals("1") ? "0" : "1");
        ChangeZan(bean.getAccountId(),bean.getId(),"4");
        bottomSheetAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onImageClick(View view,String accountId, int pos) {
        Intent intent = new Intent(context, StrangerHomeActivity.class);
        intent.putExtra("id",accountId);
        context.startActivity(intent);
    }

    /**
     * requestCode is not checked. With a maximum of one image the loop runs once, and the last
     * path wins. An exception from a missing input dialog or an unreadable result is caught and
     * printed.
     */
    @Override
    public void onActivityResultReceived(int requestCode, Intent data) {
        try {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() > 0) {
                for (LocalMedia media : result) {
                    contentPath = media.getRealPath();
                    Log.i("TTTA", "评论获取本地图片地址：" + contentPath);
                    inputTextMsgDialog.setImg(contentPath);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * A single client shared by both upload methods.
     */
    private static final OkHttpClient UPLOAD_CLIENT = new OkHttpClient();

    /**
     * Removes the bean by equals from the top-level list and from every reply list, so one method
     * handles both bean types. It also clears the image path.
     */
    private void dropComment(Object bean) {
        contentPath = "";
        data.remove(bean);
        for (PingFirstBean f : data) {
            if (f.getSecondBeanList() != null) f.getSecondBeanList().remove(bean);
        }
        sort();
    }

    /**
     * OkHttp callbacks run on a background thread, so the toast and the list change are posted to
     * the UI thread.
     */
    private void uploadFailed(Object bean) {
        context.runOnUiThread(() -> {
            ToastUtil.INSTANCE.showToast("图片上传失败");
            dropComment(bean);
        });
    }

    /**
     * Uploads the image for a new top-level comment, then posts the comment with the returned URL.
     * If the upload fails, the comment is taken off the list.
     */
    private void sendPhoto(String path, PingFirstBean firstBean, String commentId, String content) {
        OkHttpClient client = UPLOAD_CLIENT;

        //拿到图片文件
        File file = new File(path);
        // The limit is 20 × 1024 × 1024 = 20,971,520 bytes. A larger file removes the comment
        // before any request. A missing file reports length 0 and passes this check.
        if (file.length() > 20 * 1024 * 1024) {
            ToastUtil.INSTANCE.showToast("上传图片大小不能超过20M");
            dropComment(firstBean);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes as a single form part named "files".
        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));


        MultipartBody body = builder.build();

        // The stored login token is sent as a header with the upload.
        Request request = new Request.Builder()
                .url("http://api.example:51327/fxyCommunity/batchUploadFile")
                .post(body)
                .addHeader("fxcloud2_api_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                .build();

        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Handle failure
                    e.printStackTrace();
                    uploadFailed(firstBean);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Handle success
                    if (response.isSuccessful()) {
                        // Parse JSON response
                        String json = response.body().string();
                        Log.i("TTTA", "评论上传图片: " + json);

                        PhotoBean photoBean = new Gson().fromJson(json,PhotoBean.class);
                        // Only this result code counts as success. The first returned item's
                        // thumbnail becomes imgContent; any other code drops the comment.
                        if(photoBean.getResultCode().equals("00000000")){
                            String imgUrl = photoBean.getData().get(0).getThumbnail();
                            // The post is started from the UI thread, as it is when no image is
                            // attached.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendFirstPing(firstBean,commentId,content, imgUrl);
                                }
                            });
                        } else {
                            uploadFailed(firstBean);
                        }

                    } else {
                        // Handle unsuccessful response
                        Log.e("TTTA", "Request failed: " + response.message() + "     response.code():" + response.code());
                        // Closes the response on this branch before dropping the comment.
                        response.close();
                        uploadFailed(firstBean);
                    }
                }
            });

        } catch (Exception e) {
            // Handle file or request building exception
            e.printStackTrace();
            // Only exceptions thrown while enqueueing land here. They are rethrown wrapped, and
            // the comment stays in the list.
            throw new RuntimeException(e);
        }
    }





    /**
     * Same flow as the top-level upload, but the first item's imgUrl is sent instead of its
     * thumbnail, and success continues into sendSecondPing with the reply's ids.
     */
    private void sendPhoto(String path, PingSecondBean secondBean, String commentId, String content, String clientId, String mainCommentId) {
        OkHttpClient client = UPLOAD_CLIENT;

        //拿到图片文件
        File file = new File(path);
        // A file over 20,971,520 bytes removes the reply from its top-level row before any
        // request.
        if (file.length() > 20 * 1024 * 1024) {
            ToastUtil.INSTANCE.showToast("上传图片大小不能超过20M");
            dropComment(secondBean);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));


        MultipartBody body = builder.build();

        Request request = new Request.Builder()
                .url("http://api.example:51327/fxyCommunity/batchUploadFile")
                .post(body)
                .addHeader("fxcloud2_api_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                .build();

        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Handle failure
                    e.printStackTrace();
                    uploadFailed(secondBean);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Handle success
                    if (response.isSuccessful()) {
                        // Parse JSON response
                        String json = response.body().string();
                        Log.i("TTTA", "评论上传图片: " + json);
                        PhotoBean photoBean = new Gson().fromJson(json,PhotoBean.class);
                        if(photoBean.getResultCode().equals("00000000")){
                            String imgUrl = photoBean.getData().get(0).getImgUrl();
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // commentId, clientId and mainCommentId are passed through
                                    // unchanged from addComment.
                                    sendSecondPing(secondBean,commentId, content,imgUrl,clientId, mainCommentId);
                                }
                            });
                        } else {
                            uploadFailed(secondBean);
                        }

                    } else {
                        // Handle unsuccessful response
                        Log.e("TTTA", "Request failed: " + response.message() + "     response.code():" + response.code());
                        response.close();
                        uploadFailed(secondBean);
                    }
                }
            });

        } catch (Exception e) {
            // Handle file or request building exception
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
