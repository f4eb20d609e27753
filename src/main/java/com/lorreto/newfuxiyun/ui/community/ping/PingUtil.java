/*
 * Shows the comment thread for one content item in a bottom sheet and posts new comments and
 * replies to it. show(contentid, listener) fetches first-level comments over HTTP, stores them in
 * data, and only then builds and opens the sheet. Tapping "more" on a row fetches that row's
 * replies into the same list. Sending from the InputTextMsgDialog adds the new comment or reply to
 * the list at once, refreshes the adapter and then posts it, first uploading an image through
 * OkHttp when contentPath holds a picked file. contentPath is shared state:
 * onActivityResultReceived sets it, and closing the image, a successful post or an oversized file
 * set it back to empty.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.lorreto.newfuxiyun.R;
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
 * The overridden callbacks below cover clicks on reply rows, the adapter's load-more event and the
 * picker result forwarded from the Activity.
 */
public class PingUtil implements VerticalCommentLayout.CommentItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnResultListener {

    /**
     * Last slide offset reported by the bottom sheet. onStateChanged reads it when the sheet
     * starts settling to decide whether to dismiss. show() resets it to 0 so a value left from an
     * earlier drag cannot close a freshly opened sheet.
     */
    private float slideOffset = 0.0f;

    RecyclerViewUtil mRecyclerViewUtil;

    Activity context;

    private BottomSheetDialog bottomSheetDialog;

    private CommentDialogSingleAdapter bottomSheetAdapter;

    private InputTextMsgDialog inputTextMsgDialog;

    private SoftKeyBoardListener mKeyBoardListener;

    /**
     * First-level comments. getPingList replaces the whole list, and setNewData hands it to the
     * adapter. Click handlers read rows through bottomSheetAdapter.getData() but write through
     * this list, using the same position for both.
     */
    private List<PingFirstBean> data=new ArrayList<>();

    private RecyclerView rv_dialog_lists;

    /**
     * Top of the tapped row. The list scrolls by this amount when the input opens and by its
     * negation when the input dialog's dismiss callback fires.
     */
    private int offsetY;

    /**
     * Content id given to show(); new first-level comments are posted against it.
     */
    private String contentid;
    onEmoListener emoListener;

    /**
     * Single shared instance, created by getInstance and dropped by remove().
     */
    private static PingUtil sInstance = null;

    /**
     * Local path of the image picked for the next send; empty means text only. addComment checks
     * it to choose between a plain post and an upload first.
     */
    private String contentPath = "";

    public PingUtil() {
    }

    /**
     * Only the static reference and the scroll helper are cleared, so the next getInstance builds
     * a new object with the Activity it is given. Any open dialogs and the list on this object are
     * left as they are.
     */
    public void remove(){
        sInstance = null;
        mRecyclerViewUtil = null;
    }

    /**
     * Double-checked lazy creation. The Activity passed here is used only when no instance exists
     * yet; later calls return the existing object whatever Activity they pass.
     */
    public static PingUtil getInstance(Activity context) {
        if (sInstance == null) {
            synchronized (PingUtil.class) {
                if (sInstance == null) {
                    sInstance = new PingUtil(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Keeps the Activity for inflating views, reading resources, launching the picker and posting
     * network results back to the UI thread.
     */
    public PingUtil(Activity context) {
        this.context=context;
        mRecyclerViewUtil = new RecyclerViewUtil();
    }

    /**
     * Remembers the content id and the emoji callback, then loads the comments. The sheet appears
     * only once that request succeeds; on failure nothing is shown.
     */
    public void show(String contentid,onEmoListener emoListener){
        this.contentid=contentid;
        this.emoListener=emoListener;
        getPingList(contentid);
    }

    /**
     * 获取一级评论
     * @param contentId
     */
    private void getPingList(String contentId){

        // The request body is a JSON object with the single key contentId, e.g.
        // {"contentId":"42"}.
        Map<String,String> map = new HashMap<>();
        map.put("contentId",contentId);

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment/queryComment", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Logger.i("查询一级主评论："+data);
                if (isSuccess) {
                    PingFirstListBean result=new Gson().fromJson(data,PingFirstListBean.class);
                    // Replaces the whole list, so replies fetched earlier are lost, and then
                    // builds a new sheet around the new list.
                    PingUtil.this.data=result.getData().getPageDataList();
                    showSheetDialog();
                }
            }
        });
    }

    /**
     * 获取二级评论
     */
    private void getSecondPingList(int position,String commentId){

        Map<String,String> map = new HashMap<>();
        map.put("commentId",commentId);

        // Fetches the replies of one first-level comment by its id and attaches them to the row at
        // the position captured when the request was sent.
        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment-replay/queryCommentReplay", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Logger.i("查询楼中楼评论："+data);
                if (isSuccess) {
                    PingSecondListBean  result=new Gson().fromJson(data,PingSecondListBean.class);
                    PingUtil.this.data.get(position).setSecondBeanList(result.getData().getPageDataList());
                }
               // Refreshes the list whether or not the request succeeded.
               sort();
            }
        });

    }

    /**
     * Reopens a sheet that is already built. If showSheetDialog has not run yet, the dialog field
     * is null; the resulting exception is caught and printed.
     */
    public void show(){
        try {
            slideOffset = 0.0f;
            bottomSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingInflatedId")
    private void showSheetDialog() {
        // Each call inflates a new layout and creates a new adapter, listeners and dialog, so each
        // successful getPingList produces a fresh sheet.
        final View view =  View.inflate(context,R.layout.dialog_bottomsheet, null);


        ImageView iv_dialog_bottomsheet_close = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout ll_comment=view.findViewById(R.id.rl_comment);



        //关闭
        iv_dialog_bottomsheet_close.setOnClickListener(v -> bottomSheetDialog.dismiss());
        //输入
        ll_comment.setOnClickListener(view1 -> initInputTextMsgDialog(null, false,-1));

        //初始化adapter,并设置数据
        bottomSheetAdapter = new CommentDialogSingleAdapter(PingUtil.this);
        bottomSheetAdapter.setNewData(data);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(context));
        rv_dialog_lists.setItemAnimator(new DefaultItemAnimator());
        //设置加载更多样式
        bottomSheetAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Load-more is wired to onLoadMoreRequested, which only ends the loading state, so no
        // further page is fetched.
        bottomSheetAdapter.setOnLoadMoreListener(PingUtil.this, rv_dialog_lists);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        initListener();

        // The dialog is created after the list is set up. setContentView must run before
        // BottomSheetBehavior.from, because the behavior is read from the parent that the dialog
        // wraps around view.
        bottomSheetDialog = new BottomSheetDialog(context, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View)view.getParent());
        // The peek height equals the display height in pixels, e.g. 2340 on a 1080x2340 screen.
        // The collapsed state therefore already shows the sheet at full height.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet is pushed back to collapsed, so swiping fully down never leaves
                // an invisible dialog. Closing by drag goes through the settling check below
                // instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // onSlide reports 0 at collapsed and falls toward -1 as the sheet nears
                    // hidden. A drag that ends at -0.35 dismisses the dialog when settling starts.
                    // A drag that ends at -0.2 lets the sheet spring back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }
            @Override
            public void onSlide(@NonNull View view, float v) {
                slideOffset = v;
            }
        });

        // Opens the sheet only after the dialog and its behavior are fully configured.
        show();
    }

    /**
     * Display height in pixels, taken from the resource metrics; used as the peek height.
     */
    private int getWindowHeight(){
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 注册点击事件
     */
    private void initListener() {
        //列表中,控件的点击事件
       bottomSheetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
           // The row is read from the adapter, and the updated bean is written back into data at
           // the same index.
           PingFirstBean bean = bottomSheetAdapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                if (view.getId() == R.id.ll_like) {
                    // Toggles the like. Status "1" counts as liked and subtracts one; any other
                    // status adds one. For example, 5 likes with status "0" becomes 6 likes with
                    // status "1". Only local state changes; no request is sent.
                    bean.setLikeTimes(bean.getLikeTimes() + (bean.getLikeStatus().equals("1") ? -1 : 1));
                    bean.setLikeStatus(bean.getLikeStatus().equals("0") ? "1" : "0");
                    data.set(position,bean);
                    bottomSheetAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.rl_group) {

                    // Passes the row's parent so that offsetY comes from the containing item view.
                    // A non-negative position makes the input reply to that first-level comment.
                    initInputTextMsgDialog((View)view.getParent(), false, position);

                }
            });
        // mRecyclerViewUtil is null after remove(), so the scroll listener is skipped in that
        // case.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }

        //注册软键盘状态，在键盘隐藏时，隐藏弹窗
        mKeyBoardListener = new SoftKeyBoardListener(context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int softKeyboardHeight) {
            }

            @Override
            public void keyBoardHide(int softKeyboardHeight) {
                // Hiding the soft keyboard closes the input dialog.
                dismissInputDialog();
            }
        });
    }


    public InputTextMsgDialog getInputTextMsgDialog() {
        return inputTextMsgDialog;
    }

    /**
     * 弹出输入框
     *
     * @param view 点击的item
     * @param isReply 是否是回复
     */
    private void initInputTextMsgDialog(View view, final boolean isReply,final int position) {
        // Closing and nulling any existing dialog first means the null check below always builds a
        // new dialog. Its hint and callbacks therefore always match the row just tapped.
        dismissInputDialog();
        if (view != null) {
            //取控件聚焦点的y轴坐标
            offsetY = view.getTop();
            // Scrolls the list by the row's top so the row moves toward the input; the dismiss
            // callback scrolls back by the same amount.
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog);
            // A position of -1 comes from the comment bar and leaves the dialog's default hint.
            if (position>=0){
               PingFirstBean bean = bottomSheetAdapter.getData().get(position);
                inputTextMsgDialog.setHint("回复 @"+bean.getAccountName());

            }



            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // isReply and position are captured when the dialog is built, so a send always
                    // targets the row the dialog was opened for.
                    addComment(isReply,position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(0-offsetY);
                }

                @Override
                public void onImg() {
                    // Asks for storage permission and then opens the picker; the picked path
                    // arrives later through onActivityResultReceived.
                    getImg();
                }

                @Override
                public void onEmo() {
                    if (emoListener!=null){
                        emoListener.onEmo();
                    }
                }

                @Override
                public void onImgClose() {
                    // Removing the picked image makes the next send text only.
                    contentPath = "";
                }

                @Override
                public void onAt() {

                }

            });

        }



        showInputTextMsgDialog();
    }

    /**
     * 弹出输入框
     *
     * @param view 点击的item
     * @param isReply 是否是回复
     */
    private void initInputTextMsgDialog(View view, final boolean isReply,final PingSecondBean bean,final int position) {
        // Same flow as the first-level overload, but the target is a reply: bean is the reply
        // being answered and position is the first-level row that holds it.
        dismissInputDialog();
        if (view != null) {
            //取控件聚焦点的y轴坐标
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog);
            // bean must be non-null here, because its account name is read for the hint.
            inputTextMsgDialog.setHint("回复 @"+bean.getAccountName());

            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Routes the text to the reply overload of addComment, with the answered reply
                    // and its row.
                    addComment(isReply,bean,position,msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(0-offsetY);
                }

                @Override
                public void onImg() {
                    getImg();
                }

                @Override
                public void onEmo() {

                }

                @Override
                public void onImgClose() {
                    contentPath = "";
                }

                @Override
                public void onAt() {

                }
            });
        }

        showInputTextMsgDialog();
    }

    /**
     * Runs openAlbum only after PermissionUtils reports the write-storage permission as granted;
     * cancelling does nothing.
     */
    private void getImg() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.getInstance().hasPermission(context, permissions, 1001,
                context.getResources().getString(R.string.openAlbum),
                new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        openAlbum();
                    }

                    @Override
                    public void cancle() {
                    }
                });
    }

    /**
     * Launches the picker for a single image. The result goes to the Activity under
     * PictureConfig.CHOOSE_REQUEST and must be forwarded to onActivityResultReceived for the path
     * to reach the input dialog.
     */
    void openAlbum() {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)// 最大图片选择数量
                .isPreviewImage(true)
                .isPreviewFullScreenMode(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * 评论区域滚动
     *
     * @param y y>0 向下滚动; y<0 向上滚动
     */
    public void scrollLocation(int y) {
        // Any exception here, such as the list not being built yet, is caught and printed, so
        // scrolling is best effort.
        try {
            rv_dialog_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {

            }
            return false;
        }
    });

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Dismisses the dialog if it is visible, cancels it and drops the reference, so the next input
     * is built fresh.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     *
     * 添加评论：position>=0 时添加到该一级评论下，否则添加一级评论
     *
     * @param isReply 是否是回复
     * @param msg 评论内容
     */
    private void addComment(final boolean isReply,final int position, final String msg) {
        // Adds a reply under the first-level comment at position. The reply appears at once with
        // the stored avatar and nickname, and the stored login value as its id, and is then sent.
        if (position>=0){
            Log.i("TTTA","添加二级评论:"+position);
            PingSecondBean bean =new PingSecondBean();

            // The parent row is read through the adapter; the updated row is written back into
            // data at the same index below.
            PingFirstBean pbean = bottomSheetAdapter.getData().get(position);

            bean.setClientName("replyUserName");
            bean.setClientId("11111");

            // "0" is stored for a reply and "1" otherwise. Every caller of this overload passes
            // false, so "1" is stored.
            bean.setReplayStatus(isReply?"0":"1");
            bean.setContent(msg);
            bean.setImgContent(contentPath);
            bean.setAvatar(SpUtils.getInstance().getString("USER_IMG", ""));
            bean.setCreateTime(System.currentTimeMillis());
            bean.setLikeStatus("0");
            bean.setAccountName(SpUtils.getInstance().getString("USER_NICK_NAME_3", ""));
            bean.setId(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

            // Creates the reply list when the row has none, so the add cannot fail on null.
            if (pbean.getSecondBeanList()!=null){
                pbean.getSecondBeanList().add(bean);
            }else{
                pbean.setSecondBeanList(new ArrayList<>());
                pbean.getSecondBeanList().add(bean);
            }

            // Without a picked image the reply is posted at once; with one, the image is uploaded
            // first and the post follows on success. The row's id is sent both as the comment id
            // and as the main comment id.
            if (contentPath == null || "".equals(contentPath)){
                sendSecondPing(bean,pbean.getId(),msg,contentPath,pbean.getAccountId(),pbean.getId());
            }else{
                sendPhoto(contentPath,bean,pbean.getId(),msg,pbean.getAccountId(),pbean.getId());
            }
           data.set(position,pbean);

            //刷新数据
            bottomSheetAdapter.notifyDataSetChanged();

            // The 100 ms delay lets the list lay out the new reply before scrolling.
            rv_dialog_lists.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_dialog_lists.getLayoutManager();
                    // For a middle row, e.g. position 2 of 5, scrolls to row 3 with its top half
                    // the list height down. For the last row, position 4 of 5, scrolls to that row
                    // with Integer.MIN_VALUE, which LinearLayoutManager treats as no explicit
                    // offset.
                    linearLayoutManager.scrollToPositionWithOffset(position==data.size()-1?position:position+1, position==data.size()-1?Integer.MIN_VALUE:rv_dialog_lists.getHeight() / 2);
                }
            }, 100);


        }else {
            // A new first-level comment starts with no likes and an empty reply list. Its id holds
            // the stored login value until sendFirstPing replaces it with the server's id.
            PingFirstBean bean = new PingFirstBean();
            bean.setAccountName(SpUtils.getInstance().getString("USER_NICK_NAME_3", ""));
            bean.setId(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));
            bean.setAvatar(SpUtils.getInstance().getString("USER_IMG", ""));
            bean.setCreateTime(System.currentTimeMillis());
            bean.setContent(msg);
            bean.setLikeTimes(0);
            bean.setImgContent(contentPath);
            bean.setLikeStatus("0");
            bean.setSecondBeanList(new ArrayList<>());
            // Inserted at the top so the scroll to position 0 below brings it into view.
            data.add(0, bean);

            // Text-only comments are posted directly; with an image, sendPhoto uploads first and
            // posts on success.
            if (contentPath == null || "".equals(contentPath)){
                sendFirstPing(bean,contentid,msg,contentPath);
            }else{
                sendPhoto(contentPath,bean,contentid,msg);
            }


            sort();
            rv_dialog_lists.scrollToPosition(0);
        }




    }

    /**
     *
     * 回复二级评论
     *
     * @param isReply 是否是回复
     * @param msg 评论内容
     */
    private void addComment(final boolean isReply, final PingSecondBean bean, final int position, final String msg) {
        Log.i("TTTA","回复二级评论:"+position);
        PingSecondBean sbean =new PingSecondBean();

        // position is the first-level row that holds the answered reply. The new reply is appended
        // to the end of that row's list, not placed right after the answered reply.
        PingFirstBean pbean = bottomSheetAdapter.getData().get(position);

        // The answered reply's author name and account id fill the new reply's client fields.
        sbean.setClientName(bean.getAccountName());
        sbean.setClientId(bean.getAccountId());

        // onItemClick always passes true, so "0" is stored here.
        sbean.setReplayStatus(isReply?"0":"1");
        sbean.setContent(msg);
        sbean.setImgContent(contentPath);
        sbean.setAvatar(SpUtils.getInstance().getString("USER_IMG", ""));
        sbean.setCreateTime(System.currentTimeMillis());
        sbean.setLikeStatus("0");
        sbean.setAccountName(SpUtils.getInstance().getString("USER_NICK_NAME_3", ""));
        sbean.setId(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

        if (pbean.getSecondBeanList()!=null){
            pbean.getSecondBeanList().add(sbean);
        }else{
            pbean.setSecondBeanList(new ArrayList<>());
            pbean.getSecondBeanList().add(sbean);
        }

        data.set(position,pbean);

        //刷新数据
        bottomSheetAdapter.notifyDataSetChanged();

        // The answered reply's id and account id go to the server, with the row's id as the main
        // comment id.
        if (contentPath == null || "".equals(contentPath)){
            sendSecondPing(sbean,bean.getId(),msg,contentPath,bean.getAccountId(),pbean.getId());
        }else{
            sendPhoto(contentPath,sbean,bean.getId(),msg,bean.getAccountId(),pbean.getId());
        }

        rv_dialog_lists.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_dialog_lists.getLayoutManager();
                // Same scroll rule as the first-level reply: the next row at mid-height, or the
                // row itself when it is last.
                linearLayoutManager.scrollToPositionWithOffset(position==data.size()-1?position:position+1, position==data.size()-1?Integer.MIN_VALUE:rv_dialog_lists.getHeight() / 2);
            }
        }, 100);


    }


    /**
     * Posts a first-level comment as JSON with the content id, the text, an image URL (empty for
     * text only) and a fixed product code.
     */
    private void sendFirstPing(PingFirstBean bean,String contentId,String contentText,String imgContent){
        Map<String,String> map = new HashMap<>();
        map.put("contentId",contentId);
        map.put("content",contentText);
        map.put("imgContent",imgContent);
        map.put("prodCode","fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment/insertComment", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Logger.i("添加一级评论："+data);
                if (isSuccess) {
                    BackFirstBean result=new Gson().fromJson(data,BackFirstBean.class);
                    // Writes the server's id into the bean that is already shown, so later replies
                    // to this row send the real id.
                    bean.setId(result.getData().getId());
                    // The picked image is cleared only after success; on failure the path stays
                    // for the next send.
                    contentPath = "";
                }
            }
        });

    }

    /**
     * contentId is the id of the comment being answered and is sent as commentId. clientId is the
     * account being answered, and mainCommentId is the first-level comment.
     */
    private void sendSecondPing(PingSecondBean bean,String contentId,String contentText,String imgContent,String clientId,String mainCommentId){
        Map<String,String> map = new HashMap<>();
        map.put("commentId",contentId);
        map.put("content",contentText);
        map.put("imgContent",imgContent);
        map.put("clientId",clientId);
        map.put("mainCommentId",mainCommentId);
        map.put("prodCode","fxcloud2.0");

        HttpUtils.getRequestData4Json("userBehavior/user-behavior-comment-replay/insertCommentReplay", new Gson().toJson(map), new onJsonBack() {
            @Override
            public void onBack(boolean isSuccess, String data) {
                Logger.i("回复二级评论："+data);
                if (isSuccess) {
                    BackSecondBean result=new Gson().fromJson(data, BackSecondBean.class);
                    // Replaces the client id, id and account id set locally with the values the
                    // server returns.
                    bean.setClientId(result.getData().getClientId());
                    bean.setId(result.getData().getId());
                    bean.setAccountId(result.getData().getAccountId());
                    contentPath = "";
                }

            }
        });

    }


    /**
     * Only ends the load-more state; no further page is requested.
     */
    @Override
    public void onLoadMoreRequested() {
        //加载更多完成
        bottomSheetAdapter.loadMoreComplete();
    }

    @Override
    public void onMoreClick(View view, int position, int pageIndex) {
        // Fetches the replies of the tapped first-level row by that row's id.
        getSecondPingList(position,data.get(position).getId());

    }

    @Override
    public void onImageClick(View view, String url, int position) {


    }

    /**
     * Refreshes every row through notifyDataSetChanged; the order of data is not changed.
     */
    private void sort() {
        bottomSheetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, PingSecondBean bean, int position) {
        // Tapping a reply opens the input in reply mode for that reply; position is the
        // first-level row that holds it.
        initInputTextMsgDialog(view, true ,bean ,position);
    }

    @Override
    public void onLikeClick(View view, PingSecondBean bean, int position) {
        // Same in-memory like toggle as first-level rows, followed by a redraw of the row at
        // position.
        bean.setLikeTimes(bean.getLikeTimes() + (bean.getLikeStatus().equals("1") ? -1 : 1));
        bean.setLikeStatus(bean.getLikeStatus().equals("1") ? "0" : "1");
        bottomSheetAdapter.notifyItemChanged(position);

    }

    /**
     * Lets the host react to the emoji button of the first-level input.
     */
    public interface onEmoListener{
        void onEmo();
    }

    @Override
    public void onActivityResultReceived(int requestCode, Intent data) {
        try {
            // Reads the picker's selection from the result Intent; any exception is caught and
            // printed.
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null) {
                if (result.size() > 0) {
                    for (LocalMedia item : result) {
                        // With several items the last path wins, but the picker allows only one.
                        contentPath = item.getRealPath();
                        Log.i("TTTA", "评论获取本地图片地址：" + contentPath);
                        inputTextMsgDialog.setImg(contentPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the image for a first-level comment, then posts the comment with the thumbnail URL
     * the server returns. The bean is already in the list, so the size check and a network failure
     * both remove it again.
     */
    private void sendPhoto(String contentPath,PingFirstBean firstBean,String commentId,String content) {

        OkHttpClient client = new OkHttpClient();
        File file = new File(contentPath);
        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes. File.length() returns 0 for a missing
        // file, so a missing file passes this check.
        if (file.length() > 20 * 1024 * 1024) {
            ToastUtil.INSTANCE.showToast("上传图片大小不能超过20M");
            data.remove(firstBean);
            sort();
            PingUtil.this.contentPath = "";
            return;
        }
        // Builds a multipart form with the file under the part name files.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //需要传递到服务器的参数
        builder.addFormDataPart("files", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        MultipartBody requestBody = builder.build();
        //构建请求
        Request request = new Request.Builder()
                .url("http://upload-api.example:51327/fxyCommunity/batchUploadFile")
                .post(requestBody)
                .addHeader("fxcloud2_api_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3", ""))
                .build();
        //post请求对象，并将请求添加到调度中
        try {
            // enqueue runs these callbacks on an OkHttp worker thread, so list and view changes
            // are posted back through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    context.runOnUiThread(() -> {
                        data.remove(firstBean);
                        sort();
                        ToastUtil.INSTANCE.showToast("图片上传失败");
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //判断请求是否成功
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it.
                        String result = response.body().string();
                        Log.i("TTTA", "评论上传图片: " + result);
                        PhotoBean bean = new Gson().fromJson(result, PhotoBean.class);
                        // The comment is posted only when the result code equals the fixed code
                        // checked here; otherwise nothing further happens.
                        if (bean.getResultCode().equals("00000000")) {
                            // Takes the thumbnail of the first file in the returned list.
                            String thumbnail = bean.getData().get(0).getThumbnail();
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Posts on the UI thread through sendFirstPing. commentId
                                    // holds the content id here, and the uploaded URL replaces the
                                    // local path.
                                    sendFirstPing(firstBean,commentId,content,thumbnail);
                                }
                            });
                        }
                    } else {
                        Log.e("TTTA", "Request failed: " + response.message()+"     response.code():"+response.code());
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes the reply from whichever first-level row holds it, then refreshes. List.remove drops
     * the first element equal to sbean in each row, which is an identity match unless
     * PingSecondBean overrides equals.
     */
    private void removeReply(PingSecondBean sbean) {
        for (PingFirstBean f : data) {
            if (f.getSecondBeanList() != null) f.getSecondBeanList().remove(sbean);
        }
        sort();
    }

    /**
     * Reply version of the upload: on success it posts through sendSecondPing with the imgUrl of
     * the first returned file.
     */
    private void sendPhoto(String contentPath, PingSecondBean sbean, String commentId, String content, String clientId, String mainCommentId) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(contentPath);
        // Same 20,971,520-byte limit as above; the reply is taken out of its row and the picked
        // image is dropped.
        if (file.length() > 20 * 1024 * 1024) {
            ToastUtil.INSTANCE.showToast("上传图片大小不能超过20M");
            removeReply(sbean);
            PingUtil.this.contentPath = "";
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //需要传递到服务器的参数
        builder.addFormDataPart("files", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        MultipartBody requestBody = builder.build();
        //构建请求
        Request request = new Request.Builder()
                .url("http://upload-api.example:51327/fxyCommunity/batchUploadFile")
                .post(requestBody)
                .addHeader("fxcloud2_api_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3", ""))
                .build();
        //post请求对象，并将请求添加到调度中
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    context.runOnUiThread(() -> {
                        // The reply was shown before the upload started, so a network failure
                        // removes it from its row.
                        removeReply(sbean);
                        ToastUtil.INSTANCE.showToast("图片上传失败");
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    //判断请求是否成功
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Log.i("TTTA", "评论上传图片: " + result);
                        PhotoBean bean = new Gson().fromJson(result, PhotoBean.class);
                        if (bean.getResultCode().equals("00000000")) {
                            String imgUrl = bean.getData().get(0).getImgUrl();
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Passes the uploaded image URL and the ids captured by
                                    // addComment on to the reply post.
                                    sendSecondPing(sbean,commentId,content,imgUrl,clientId,mainCommentId);
                                }
                            });
                        }
                    } else {
                        Log.e("TTTA", "Request failed: " + response.message()+"     response.code():"+response.code());
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }




}
