/*
 * Lets the user compose and submit a community post with a title, body text with emoji, a forum
 * type, and either several images or one video. Pressing the send control shows a progress overlay
 * and validates the form in postTie. It then either posts at once or uploads the local media with
 * OkHttp in sendPhoto. The upload callback fills photoUrls, photothumbUrls and videoPlayUrls and
 * sends message 10022 to handler, which calls Fabu to submit the post. resultImagePath is the
 * shared list of selected media: the pickers append to it, the grid shows it and the uploader
 * reads it. The forum picker dialog is built only after getUserData returns, because it depends on
 * the two flags that call sets.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.BaseBean;
import com.lorreto.newfuxiyun.ui.community.adapter.Img9NewAdapter;
import com.lorreto.newfuxiyun.ui.community.bean.PhotoBean;
import com.lorreto.newfuxiyun.ui.community.bean.SendVideoBean;
import com.lorreto.newfuxiyun.ui.community.bean.StangerBean;
import com.lorreto.newfuxiyun.ui.community.bean.StrangerDataBean;
import com.lorreto.newfuxiyun.ui.community.bean.UrlBean;
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.view.NormalDialog;
import com.lorreto.newfuxiyun.widget.Edialog;
import com.lorreto.newfuxiyun.widget.GlideEngine;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The two emoji listener interfaces are implemented at the bottom of the class, where emoji input
 * and backspace edit et_content.
 */
public class FatieActivity extends AppCompatActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    EditText et_content;
    private ArrayList<File> fileList;
    /**
     * Selected media in display order: local file paths from the pickers, plus the existing post's
     * thumbnail URLs in edit mode. The first entry decides whether postTie uploads a video (it
     * contains ".mp4") or images, and entries containing "http" are not uploaded again.
     */
    ArrayList<String> resultImagePath;
    private ArrayList<byte[]> FaList;
    private static final int TAKE_PHOTO = 1;
    private IWXAPI api;
    /**
     * photoList holds one UrlBean per uploaded URL; it is sent as postImg and handed to the finish
     * screen. coverImgList is sent as coverImg only for video posts. Fabu rebuilds both on each
     * call.
     */
    private ArrayList<Object> photoList;
    private ArrayList<Object> coverImgList;
    private ArrayList<String> photoUrls;//图片地址
    private ArrayList<String> photothumbUrls;//图片截屏地址
    private ArrayList<String> videoPlayUrls;//视频播放地址
    /**
     * Set from the video upload response and sent only when fileType is "1".
     */
    private long videoDuration;//视频时长
    private View cancel;
    private EditText et_title;
    private View guanli;
    private RecyclerView img_rv;
    private Img9NewAdapter adapter;
    private static final int REQUEST_CODE = 10000;
    private View iv_openAlbum;
    private View iv_openVideo;
    private View iv_openPhoto;
    private View emojicons;
    private View icon_emoj;
    /**
     * The post passed in under the "error_bean" extra; when it is present, onCreate prefills the
     * title, content, forum type and images from it.
     */
    private StangerBean.DataBean.PageDataListBean bean;
    private Edialog contentDialog; //自定义编辑框
    WheelViewMa wheelViewMa;
    private View icon_close;
    private String freshId;
    private String freshTitle;
    private TextView tv_select;
    private View icon_sure;
    View v;
    private View iv_down;
    private View ll_progress;
    /**
     * Written by the sendPhoto response callback before message 10022 is sent, then read by Fabu
     * to choose between video and image fields. The default "0" also covers posts with no media.
     */
    private String fileType = "0";//是否是视频上传(1为视频；0图片)
    /**
     * Both flags are filled from the user-info response in getUserData and decide whether 动态 and
     * 看展 appear in the forum picker. They stay false if the request fails or a status is missing.
     */
    private boolean hasAdmin = false;
    private boolean hasAdminExhibite = false;
    private String userId = ""; // 用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fatie);
        et_content = findViewById(R.id.et_content);
        et_title = findViewById(R.id.et_title);
        cancel = findViewById(R.id.cancel);
        emojicons = findViewById(R.id.emojicons);
        icon_emoj = findViewById(R.id.icon_emoj);
        guanli = findViewById(R.id.guanli);
        img_rv = findViewById(R.id.img_rv);
        iv_down = findViewById(R.id.iv_down);
         tv_select = findViewById(R.id.tv_select);
        iv_openPhoto = findViewById(R.id.iv_openPhoto);

        // Starts the user-info request. The forum dialog is created only in its callback, so until
        // then tv_select clicks find contentDialog null and do nothing.
        getUserData();

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDialog!=null){
                    contentDialog.show();
                }
            }
        });
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojicons.setVisibility(View.GONE);
            }
        });
        icon_emoj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojicons.setVisibility(View.VISIBLE);
            }
        });
        // Three-column grid of the selected media thumbnails.
        img_rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new Img9NewAdapter(this);
        iv_openAlbum = findViewById(R.id.iv_openAlbum);
        iv_openVideo = findViewById(R.id.iv_openVideo);
        ll_progress=findViewById(R.id.ll_progress);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Puts the emoji keyboard fragment into the emojicons container, which icon_emoj shows and
        // iv_down hides.
        setEmojiconFragment(false);
        guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the progress overlay before validation starts. Each validation return in
                // postTie sends message 2 to hide it again.
                handler.sendEmptyMessage(1);

                postTie();

            }
        });
        iv_openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs storage permission (request code 1001), then opens the bottom sheet
                // offering the camera, the photo album or a video.
                PermissionUtils.getInstance().hasPermission(FatieActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1001,getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        showCameraDialog();
                    }

                    @Override
                    public void cancle() {

                    }

                });
            }
        });
        iv_openPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.getInstance().hasPermission(FatieActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},1002,getResources().getString(R.string.takePhoto), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        // Refuses the camera when any selected entry contains ".mp4", so images
                        // are not added to a post that already holds a video.
                        if (!resultImagePath.isEmpty()) {
                            Boolean flag = true;
                            for (int i = 0; i < resultImagePath.size(); i++) {
                                if (resultImagePath.get(i).contains(".mp4")) {
                                    ToastUtil.INSTANCE.showToast("图片和视频不能同时发布");
                                    flag = false;
                                }
                            }
                            if (flag) {
                                takePhoto();
                            }
                        } else {
                            takePhoto();
                        }
                    }

                    @Override
                    public void cancle() {

                    }

                });
            }
        });
        iv_openVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the single-video picker directly once storage permission (request code
                // 1003) is held.
                PermissionUtils.getInstance().hasPermission(FatieActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1003,getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        openVideo();

                    }

                    @Override
                    public void cancle() {

                    }

                });
            }
        });

        // These lists are created after the listeners are registered. The listeners only run later
        // on user action, so none of them reads a null list.
        resultImagePath = new ArrayList<>();
        photoUrls = new ArrayList<>();
        videoPlayUrls = new ArrayList<>();
        photothumbUrls = new ArrayList<>();
        adapter.setContent(resultImagePath);
        img_rv.setAdapter(adapter);
        adapter.setOnClickListener(new Img9NewAdapter.onClickListener() {
            @Override
            public void onImgClick(int position) {
                // Previews the tapped entry full screen; the entry may be a local path or a URL,
                // and Glide loads either.
                showResourcePop(resultImagePath.get(position));
            }

            @Override
            public void onClose(int position) {

                // Removes the entry by position from the same list the upload reads, so a deleted
                // item is not uploaded.
                resultImagePath.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOpen(int position) {
            }
        });

        freshId = getIntent().getStringExtra("freshId");
        freshTitle = getIntent().getStringExtra("freshTitle");
        bean = (StangerBean.DataBean.PageDataListBean) getIntent().getSerializableExtra("error_bean");
        // Edit mode: restores a previous post into the form.
        if (bean != null) {
            et_title.setText(bean.getPostTitle());
            et_content.setText(bean.getPostContent());
            // type keeps the raw forumType string, so that value is posted back even when the
            // label below falls back to a prompt.
            type = bean.getForumType();
            int typeCode = 0 ;
            String forumName = "";

            // A numeric forumType from 1 to 5 gets its forum name; for example "3" shows #内容.
            // Other numbers show the prompt text. A non-numeric value leaves typeCode at 0, so the
            // raw string itself becomes the label.
            try {
                typeCode = Integer.parseInt(bean.getForumType());
                forumName = "请选择一个论坛";
            }catch(Exception e) {
                forumName = bean.getForumType();
            }
            switch (typeCode) {
                case 1:
                    forumName = "资源";
                    break;
                case 2:
                    forumName = "产品";
                    break;
                case 3:
                    forumName = "内容";
                    break;
                case 4:
                    forumName = "动态";
                    break;
                case 5:
                    forumName = "看展";
                    break;
            }


            tv_select.setText("#" + forumName);

            // Existing images are restored as their thumbnail values. If a value contains "http",
            // sendPhoto reuses it instead of uploading it.
            for (int i = 0; i < bean.getPostImg().size(); i++) {
                resultImagePath.add(bean.getPostImg().get(i).getThumbnail());
            }

            adapter.setContent(resultImagePath);
            adapter.notifyDataSetChanged();
        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
    }
    /**
     * 获取用户信息，判断发帖权限
     */
    private void getUserData() {
        // Looks up the logged-in user by the phone number stored under LOGIN_PHONE_NUMBER_3. Only
        // a resultCode of "00000000" leads to setting the flags and building the forum dialog; any
        // other outcome leaves contentDialog null.
        HttpUtils.getRequestData4get4SearchUser("userInfo/user-basic-info/getUserInfo?prodCode=fxcloud2.0", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""), new onJsonBack() {

            @Override
            public void onBack(boolean success, String result) {
                Logger.i("搜索自己信息：" + result);
                if (success) {
                    try {
                        StrangerDataBean strangerDataBean = new Gson().fromJson(result, StrangerDataBean.class);
                        if (strangerDataBean.getResultCode().equals("00000000")) {
                            try {
                                // A status counts only when it equals "1". A null status throws
                                // here, and both flags fall back to false.
                                hasAdmin = strangerDataBean.getData().getPublishStatus().equals("1");
                                hasAdminExhibite  = strangerDataBean.getData().getExhibitionStatus().equals("1");
                            } catch (Exception e) {
                                e.printStackTrace();
                                hasAdmin = false;
                                hasAdminExhibite = false;
                            }
                            // Runs after the flags are set, because the forum list it builds
                            // depends on them.
                            createDialog();


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    private void takePhoto() {
        // Camera-only capture; the resulting paths come back in onActivityResult under
        // REQUEST_CODE.
        ImageSelector.builder().onlyTakePhoto(true).start(this, REQUEST_CODE);
    }
    private void postTie() {

        // Checks run in order: empty title, empty content, no forum chosen, then a short title.
        // Each failure shows a toast, hides the overlay and stops. The comparison is with the
        // exact text, so a title of only spaces passes this first check.
        if (("").equals(et_title.getText().toString())) {
            ToastUtils.showShortToast(this, "标题不能为空");
            handler.sendEmptyMessage(2);
            return;
        }
        if (("").equals(et_content.getText().toString())) {
            ToastUtils.showShortToast(this, "内容不能为空");
            handler.sendEmptyMessage(2);
            return;
        }
        // "-1" is the initial type value, so the user must pick a forum, or arrive in edit mode,
        // before posting.
        if ("-1".equals(type)){
            ToastUtils.showShortToast(this, "请选择一个论坛");
            handler.sendEmptyMessage(2);
            return;
        }
        Log.i("TTTA","resultImagePath:"+resultImagePath.size());
        // length() counts characters: a five-character title is rejected and a six-character one
        // passes.
        if (et_title.getText().length()<=5){
            handler.sendEmptyMessage(2);
            Toast.makeText(this, "标题字数应大于6", Toast.LENGTH_SHORT).show();
            return;
        }

        // With no media, the post is sent at once with empty URL lists. Fabu then skips postImg
        // and never reads photothumbUrls.
        if(resultImagePath.size()==0){
            Fabu(new ArrayList<>(),new ArrayList<>());
        }else {
            // Only the first entry is checked, because the camera, album and sheet-video options
            // refuse to mix images with a video. A video goes up as a single file under the part
            // name "file"; images go up as a batch under "files".
            if (resultImagePath.get(0).contains(".mp4")){
                //视频进行上传
                sendPhoto(resultImagePath, "file","fxyCommunity/uploadFile");
            }else {
                //图片进行上传
                sendPhoto(resultImagePath, "files","fxyCommunity/batchUploadFile");
            }
        }
    }
    /**
     * 发帖
     *
     * @param photoUrls
     */
    private void Fabu(ArrayList<String> photoUrls,ArrayList<String> videoUrls) {
        // Builds the post body from the uploaded URLs and submits it. photoUrls and photothumbUrls
        // must be index-aligned, which sendPhoto ensures by adding to both together. videoUrls is
        // read only at index 0, and only for a video post.
        photoList = new ArrayList<>();
        coverImgList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        if (photoUrls.size() != 0) {
            for (int i = 0; i < photoUrls.size(); i++) {
                UrlBean urlBean = new UrlBean();
                UrlBean urlBean1 = new UrlBean();
                // For a video, the cover image URL goes into videoCover and the play URL into
                // imgUrl. urlBean1 carries the cover again for the coverImg list.
                if (fileType.equals("1")){
                    urlBean.setFileType("1");
                    urlBean.setVideoCover(photoUrls.get(i));
                    urlBean.setImgUrl(videoUrls.get(0));
                    urlBean.setVideoDuration(videoDuration);

                    urlBean1.setImgUrl(photoUrls.get(i));
                    urlBean1.setThumbnail(photoUrls.get(i));

                }else {
                    urlBean.setFileType("0");
                    urlBean.setImgUrl(photoUrls.get(i));
                }
                // Sort order is 1-based; for example, the third image gets sort 3.
                urlBean.setSort(i + 1);
                // The thumbnail comes from the matching index in photothumbUrls, so a shorter
                // thumbnail list than photoUrls would throw here.
                urlBean.setThumbnail(photothumbUrls.get(i));
                photoList.add(urlBean);
                coverImgList.add(urlBean1);
            }
            params.put("postImg", photoList);
        }

        params.put("postTitle", et_title.getText().toString());
        params.put("postContent", et_content.getText().toString());
        params.put("forumType", type);
        // Video posts additionally send postType "3", the play URL and the cover list.
        if (fileType.equals("1")){
            params.put("postType", "3");
            params.put("videoUrl", videoUrls.get(0));
            params.put("coverImg", coverImgList);
        }
        // The author is identified by the stored login phone number, the same key getUserData
        // uses.
        params.put("createBy", SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""));

        Log.e("发帖","Fabu: "+new Gson().toJson(params));

        // On a resultCode of "00000000", opens the finish screen with the title, a content excerpt
        // and both media lists, then closes this screen. Any other code shows the server's
        // message.
        HttpUtils.getRequestData4post("fxyCommunity/post/toPosted", params, new onJsonBack() {
            @Override
            public void onBack(boolean success, String result) {
                Logger.i("发帖：" + result);
                try {
                    if (success) {
                        BaseBean responseBean = new Gson().fromJson(result, BaseBean.class);
                        if (responseBean.getResultCode().equals("00000000")) {
                            ToastUtils.showShortToast(FatieActivity.this, "已发送等待审核");
                            Intent intent = new Intent(FatieActivity.this, FatieFinishActivity.class);
                            intent.putExtra("title", et_title.getText().toString());
                            // Shortens long content for the summary: a 100-character body becomes
                            // its first 40 characters (indexes 0 to 39), while 40 or fewer are
                            // sent whole.
                            if (et_content.getText().length() > 40) {
                                intent.putExtra("content", et_content.getText().toString().substring(0, 40));
                            } else {
                                intent.putExtra("content", et_content.getText().toString());
                            }
                            // photoList goes as a Serializable ArrayList; resultImagePath still
                            // holds the local paths or URLs the user picked.
                            intent.putExtra("img", photoList);
                            intent.putExtra("img2", resultImagePath);
                            startActivity(intent);
                            finish();
                        } else {
                            resultImagePath.add("");
                            ToastUtils.showShortToast(FatieActivity.this, responseBean.getResultMsg());
                        }

                        // Reached after either outcome of a parsed response, so the overlay hides
                        // even when the post is refused.
                        handler.sendEmptyMessage(2);
                    }else{
                        handler.sendEmptyMessage(2);
                        // A result string of "402" asks the user to complete real-name
                        // verification before posting, offering a jump to FaceHomeActivity.
                        if (result.equals("402")) {
                            normalDialog = new NormalDialog(FatieActivity.this);
                            normalDialog.init("请先实名", "取消", "去实名",
                                    0, new NormalDialog.DialogOnClickListener() {
                                        @Override
                                        public void sureOnclick(NormalDialog dialog) {
                                            Intent actintent = new Intent(App.Companion.getAppContext(), FaceHomeActivity.class);
                                            // The activity is started from the application
                                            // context, which is not an Activity, so Android
                                            // requires FLAG_ACTIVITY_NEW_TASK.
                                            actintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            App.Companion.getAppContext().startActivity(actintent);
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    void openAlbum() {
        // Image-only gallery pick of up to nine items per call. Earlier selections stay in
        // resultImagePath, and results arrive under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(FatieActivity.this)
                .openGallery(SelectMimeType.ofImage())//SelectMimeType.ofAll() :图片和视频,SelectMimeType.ofImage()：仅图片,SelectMimeType.ofVideo():仅视频,SelectMimeType.ofAudio():音频
                .setMaxSelectNum(9)
                .isPreviewImage(true)
                .isPreviewFullScreenMode(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    void openVideo() {
        // Same gallery limited to videos and a single selection. It shares CHOOSE_REQUEST, so
        // onActivityResult handles both through getRealPath.
        PictureSelector.create(FatieActivity.this)
                .openGallery(SelectMimeType.ofVideo())//SelectMimeType.ofAll() :图片和视频,SelectMimeType.ofImage()：仅图片,SelectMimeType.ofVideo():仅视频,SelectMimeType.ofAudio():音频
                .setMaxSelectNum(1)
                .isPreviewImage(true)
                .isPreviewFullScreenMode(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 弹窗选择拍照、相册
     */
    @SuppressLint("WrongConstant")
    private void showCameraDialog() {
        // Builds a bottom sheet from the generic dialog_custom layout: the album row is relabelled
        // as the camera, the photo row as image publishing, and the third row is made visible for
        // video publishing.
        AlertDialog.Builder builder = new AlertDialog.Builder(FatieActivity.this);
        View inflate = LayoutInflater.from(FatieActivity.this).inflate(R.layout.dialog_custom, null);
        builder.setView(inflate);
        AlertDialog alertDialog = builder.create();
        LinearLayout openAlbumLl = inflate.findViewById(R.id.openAlbum_ll);
        TextView openAlbumTv = inflate.findViewById(R.id.openAlbum_tv);
        openAlbumTv.setText("相机");
        LinearLayout openPhotoLl = inflate.findViewById(R.id.openPhoto_ll);
        TextView openPhotoTv = inflate.findViewById(R.id.openPhoto_tv);
        openPhotoTv.setText("发布照片");
        LinearLayout openCameraLl = inflate.findViewById(R.id.openCamera_ll);
        TextView tv_shipin = inflate.findViewById(R.id.tv_shipin);
        TextView exit_cancel = inflate.findViewById(R.id.exit_cancel);
        openCameraLl.setVisibility(View.VISIBLE);
        tv_shipin.setText("发布视频");
        openAlbumLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera option: refuses when a video is already selected, otherwise opens the
                // camera.
                PermissionUtils.getInstance().hasPermission(FatieActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1001,getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        if (!resultImagePath.isEmpty()) {
                            Boolean flag = true;
                            for (int i = 0; i < resultImagePath.size(); i++) {
                                if (resultImagePath.get(i).contains(".mp4")) {
                                    ToastUtil.INSTANCE.showToast("图片和视频不能同时发布");
                                    flag = false;
                                }
                            }
                            if (flag) {
                                takePhoto();
                            }
                        } else {
                            takePhoto();
                        }
                    }

                    @Override
                    public void cancle() {

                    }

                });
                // The sheet is dismissed right after the permission check starts, whatever its
                // outcome.
                alertDialog.dismiss();
            }
        });
        openCameraLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video option: allows one video and no mixing, so any existing ".mp4" or a listed
                // image extension (.jpg, .jpeg, .png, in lower or upper case) blocks the picker.
                // For example, a selected photo ending in .png shows the mixing toast and no
                // picker opens.
                PermissionUtils.getInstance().hasPermission(FatieActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1003,getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        if (!resultImagePath.isEmpty()) {
                            Boolean flag = true;
                            for (int i = 0; i < resultImagePath.size(); i++) {
                                if (resultImagePath.get(i).contains(".mp4")) {
                                    ToastUtil.INSTANCE.showToast("只能发布一个视频");
                                    flag = false;
                                } else if (resultImagePath.get(i).contains(".jpg") || resultImagePath.get(i).contains(".jpeg") || resultImagePath.get(i).contains(".png") || resultImagePath.get(i).contains(".JPG") || resultImagePath.get(i).contains(".JPEG") || resultImagePath.get(i).contains(".PNG")) {
                                    ToastUtil.INSTANCE.showToast("图片和视频不能同时发布");
                                    flag = false;
                                }
                            }
                            if (flag) {
                                openVideo();
                            }
                        } else {
                            openVideo();
                        }
                    }

                    @Override
                    public void cancle() {

                    }

                });
                alertDialog.dismiss();
            }
        });
        openPhotoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Album option: needs storage and camera permissions (request code 1002) and
                // refuses when a video is selected; otherwise it opens the image gallery.
                PermissionUtils.getInstance().hasPermission(FatieActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},1002,getResources().getString(R.string.takePhoto), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        if (!resultImagePath.isEmpty()) {
                            Boolean flag = true;
                            for (int i = 0; i < resultImagePath.size(); i++) {
                                if (resultImagePath.get(i).contains(".mp4")) {
                                    ToastUtil.INSTANCE.showToast("图片和视频不能同时发布");
                                    flag = false;
                                }
                            }
                            if (flag) {
                                openAlbum();
                            }
                        } else {
                            openAlbum();
                        }

                    }

                    @Override
                    public void cancle() {

                    }

                });
                alertDialog.dismiss();
            }
        });
        exit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // Window settings are applied after show(): the sheet sits at the bottom, stretches to the
        // full screen and has a transparent background.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);//底部
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去黑色边角
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            }
        }else if (requestCode == 1002){
            // 跳转 拍照
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        }else if (requestCode == 1003){
            // 跳转 选择视频
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openVideo();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:// 相册
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Each LocalMedia contributes its real file path, in selection order,
                        // after the entries already present.
                        List<LocalMedia> result = PictureSelector.obtainSelectorList(data);

                        if (result != null && result.size() > 0) {
                            for (LocalMedia media : result) {
                                String imgUrl = media.getRealPath();
                                resultImagePath.add(imgUrl);

                            }
                            // 打印处理
                            for (String string : resultImagePath) {
                                Log.i("TTTA", "url:" + string);
                            }
                            if (adapter != null) {
                                adapter.setContent(resultImagePath);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case REQUEST_CODE:// 相机
                if (resultCode == Activity.RESULT_OK) {
                    // The camera selector returns its paths under "select_result". They are
                    // appended only when the adapter exists, which onCreate sets up before any
                    // pick can start.
                    final List<String> paths = data.getStringArrayListExtra("select_result");
                    if (adapter != null) {
                        for (String path : paths) {
                            resultImagePath.add(path);
                        }
                        adapter.setContent(resultImagePath);
                        adapter.notifyDataSetChanged();
                    }

                    for (String string : paths) {
                        Log.i("TTTA", "url:" + string);
                    }

                }
                break;

        }
    }

    /**
     * 上传图片
     *
     * @param imgUrlLists 图片
     */

    private void sendPhoto(ArrayList<String> imgUrlLists,String name,String url) {
        // Uploads the local files in imgUrlLists; once the server answers, message 10022 makes
        // Fabu submit the post. The three URL lists are cleared first so a second send does not
        // carry URLs from the first. Remote entries are copied unchanged into photoUrls and
        // photothumbUrls, keeping the two lists in step.
        fileList = new ArrayList<>();
        photoUrls.clear();
        videoPlayUrls.clear();
        photothumbUrls.clear();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS) //设置读取超时时间为60秒
                .writeTimeout(65,TimeUnit.SECONDS) //设置写的超时时间
                .build();
        for (String path : imgUrlLists){
            if (path.contains("http")) {
                //网络图片
                photoUrls.add(path);
                photothumbUrls.add(path);
            }else{
                File file = new File(path);
                // The limit is 20 × 1024 × 1024 = 20,971,520 bytes. One file at or over it stops
                // the whole upload before any request is made. File.length() reports 0 for a
                // missing file, so a missing file passes this check.
                if (file.length() < 20 * 1024 * 1024) {
                    fileList.add(file);
                }else {
                    ToastUtil.INSTANCE.showToast("上传图片大小不能超过20M");
                    handler.sendEmptyMessage(2);
                    return;
                }
            }
        }
        // One multipart form with a part per local file, each under the given field name and its
        // own file name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file1 : fileList ) {
            RequestBody iconBodys = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            builder.addFormDataPart(name, file1.getName(), iconBodys);
        }
        RequestBody requestBody = builder.build();
        // The stored login token goes in the fxcloud2_api_token header.
        Request request = new Request.Builder()
                .url("http://api2.upload-host.example:51327/" + url)
                .post(requestBody)
                .addHeader("fxcloud2_api_token", SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                .build();
        try {
            // enqueue is asynchronous: sendPhoto returns before any answer, and OkHttp runs the
            // callbacks on a worker thread.
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                // 请求成功
                                String responseBody = response.body().string();
                                // 处理成功响应
                                Log.i("发帖", "Response JSON: " + responseBody);
                                // Video response: one object holding the cover (imgUrl), the play
                                // URL, the duration and an optional thumbnail. The cover stands in
                                // as the thumbnail when thumbnailUrl is null.
                                if (name.equals("file")){
                                    SendVideoBean sendphotobean = new Gson().fromJson(responseBody, SendVideoBean.class);
                                    if (sendphotobean.getResultCode().equals("00000000")) {
                                        fileType= "1";
                                        videoDuration = sendphotobean.getData().getVideoDuration();
                                        photoUrls.add(sendphotobean.getData().getImgUrl());
                                        videoPlayUrls.add(sendphotobean.getData().getVideoUrl());
                                        Log.e("发帖", "photoUrls===========: "+new Gson().toJson(photoUrls));
                                        if  (sendphotobean.getData().getThumbnailUrl()!=null){
                                            photothumbUrls.add(sendphotobean.getData().getThumbnailUrl());
                                        }else{
                                            photothumbUrls.add(sendphotobean.getData().getImgUrl());
                                        }

                                        // The message hands the next step to the handler's thread,
                                        // the one that built this activity, where Fabu reads the
                                        // EditText views. Fabu takes the fields themselves, not
                                        // msg.obj.
                                        Message msg = new Message();
                                        msg.what = 10022;
                                        msg.obj = photoUrls;
                                        handler.sendMessage(msg);
                                    } else {
                                        if (sendphotobean.getResultMsg() != null) {
                                            ToastUtil.INSTANCE.showToast(sendphotobean.getResultMsg());
                                            handler.sendEmptyMessage(2);
                                        }

                                    }
                                }else{
                                    // Image response: a list whose URLs are appended in order
                                    // after any remote URLs added earlier. Each item adds its
                                    // thumbnail, or its imgUrl when the thumbnail is missing.
                                    PhotoBean sendphotobean = new Gson().fromJson(responseBody, PhotoBean.class);
                                    if (sendphotobean.getResultCode().equals("00000000")) {
                                        fileType= "0";
                                        for (int i = 0; i < sendphotobean.getData().size(); i++) {
                                            photoUrls.add(sendphotobean.getData().get(i).getImgUrl());
                                            Log.e("发帖", "photoUrls===========: "+new Gson().toJson(photoUrls));
                                            if  (sendphotobean.getData().get(i).getThumbnail()!=null){
                                                photothumbUrls.add(sendphotobean.getData().get(i).getThumbnail());
                                            }else{
                                                photothumbUrls.add(sendphotobean.getData().get(i).getImgUrl());
                                            }
                                        }

                                        Message msg = new Message();
                                        msg.what = 10022;
                                        msg.obj = photoUrls;
                                        handler.sendMessage(msg);
                                    } else {
                                        if (sendphotobean.getResultMsg() != null) {
                                            ToastUtil.INSTANCE.showToast(sendphotobean.getResultMsg());
                                            handler.sendEmptyMessage(2);
                                        }

                                    }
                                }


                            }else {
                                // 请求失败
                                Log.e("TTTA", "Request failed: " + response.message() + "     response.code():" + response.code());
                                // isSuccessful is false for status codes outside 200–299. In that
                                // case the response is closed without parsing the body.
                                response.close();
                            }
                        }


                    });

        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from building or enqueueing the call are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Message codes: 1 shows the progress overlay, 2 hides it, and 10022 submits the post with the
     * URLs gathered by sendPhoto. Built without a Looper argument, it binds to the thread that
     * creates the activity. Returning false also lets Handler's own handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case 1:
                    ll_progress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ll_progress.setVisibility(View.GONE);
                    break;
                case 10022:
                    Fabu(photoUrls,videoPlayUrls);
                    break;
            }
            return false;
        }
    });



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {


    }


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the chosen emoji into the content field only, never the title.
        EmojiconsFragment.input(et_content, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        Log.i("TTTA", "v:" + v);
        // Deletes backwards in the content field; the clicked view is only logged.
        EmojiconsFragment.backspace(et_content);
    }


    /**
     * Swaps the emoji fragment into R.id.emojicons, passing useSystemDefault on to
     * EmojiconsFragment.newInstance.
     */
    private void setEmojiconFragment(boolean useSystemDefault) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojicons, EmojiconsFragment.newInstance(useSystemDefault))
                .commit();
    }


    /**
     * Created anew for each "402" response in Fabu and kept as a field so the button callbacks can
     * dismiss it.
     */
    NormalDialog normalDialog;

    /**
     * Creates the Edialog only once, but inflates a fresh dialog_fatie view with its wheel on each
     * call and sets that view as the dialog content.
     */
    private void createDialog() {
        if (contentDialog == null) {
            contentDialog = new Edialog(this); //传入上下文
        }
        v = View.inflate(this, R.layout.dialog_fatie, null);
        wheelViewMa = v.findViewById(R.id.WheelViewMa);

        // The three base forums are always listed. 动态 and 看展 are appended only when the matching
        // flag from getUserData is true, so the list holds three to five items.
        final ArrayList<String> list = new ArrayList<String>() {{
            add("资源");
            add(" 产品");
            add("内容");
            if (hasAdmin){
                add("动态");
            }
            if(hasAdminExhibite){
                add("看展");
            }

        }};

        wheelViewMa.setItems(list);

        Window window = contentDialog.getWindow();
        // Default index 1 is the second item, " 产品"; confirming without moving the wheel sets type
        // to "2".
        wheelViewMa.setSeletion(1);// 参数1为默认索引列表位置


        if (window != null) {
            window.setGravity(Gravity.BOTTOM);//底部
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去黑色边角
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        icon_close = v.findViewById(R.id.icon_close);
        icon_sure = v.findViewById(R.id.icon_sure);

        icon_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positions of 动态 and 看展 shift with the flags, so they are matched by name.
                // With only the exhibition flag, 看展 sits at index 3 yet maps to "5", not 3 + 1.
                // The first three items map by position; for example, index 2 (内容) gives "3".
                if (list.get(wheelViewMa.getSeletedIndex()).equals("动态")){
                    type="4";
                }else if(list.get(wheelViewMa.getSeletedIndex()).equals("看展")){
                    type="5";
                }else {
                    type = wheelViewMa.getSeletedIndex() + 1 + "";
                }


                tv_select.setText("#" + list.get(wheelViewMa.getSeletedIndex()));
                if (contentDialog != null) {
                    contentDialog.dismiss();
                }
            }
        });
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentDialog != null) {
                    contentDialog.dismiss();
                }
            }
        });
        contentDialog.setContentView(v);
    }

    /**
     * Forum type code sent as forumType. "-1" means none is chosen and blocks postTie. The picker
     * sets "1" to "5", and edit mode sets the post's stored value.
     */
    private String type = "-1";

    /**
     * Shows one selected item full screen in a focusable PopupWindow, anchored to the cancel view
     * for its window; ll_close dismisses it.
     */
    private void showResourcePop(String imagePath) {
        View popup = View.inflate(FatieActivity.this, R.layout.layout_look_copyright_img, null);
        RelativeLayout ll_close = popup.findViewById(R.id.ll_close);
        PhotoView image = popup.findViewById(R.id.image);
        image.enable();
        // SIZE_ORIGINAL loads the image at full resolution before centerCrop fits it to the view;
        // RoundedCorners(1) rounds the corners by one pixel.
        Glide.with(FatieActivity.this).load(imagePath).transform(new RoundedCorners(1)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().into(image);
        PopupWindow popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 居中显示
        popupWindow.showAtLocation(cancel, Gravity.CENTER, 0, 0);
    }

}
