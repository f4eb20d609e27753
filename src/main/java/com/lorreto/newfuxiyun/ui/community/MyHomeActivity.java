/*
 * Shows the signed-in user's profile screen, and sends the user to the login screen when no login
 * id is stored. Three post-list fragments sit in a swipeable pager that is linked to tabs, and on
 * every resume the screen reloads the avatar, nickname, intro, follow counts and post count from
 * the server. Tapping the header opens a bottom dialog. Once storage permission is granted, the
 * user picks one image, which is shown as the header background at once and uploaded as multipart.
 * The returned URL reaches the main thread through a Handler, which saves it as the cover and
 * shows it.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorreto.newfuxiyun.LoginActivity;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.community.bean.PhotoBean;
import com.lorreto.newfuxiyun.ui.community.bean.StangerBean;
import com.lorreto.newfuxiyun.ui.community.bean.StrangerDataBean;
import com.lorreto.newfuxiyun.ui.community.fragment.MyHomeNoFragment;
import com.lorreto.newfuxiyun.ui.community.fragment.MyHomeWeiFragment;
import com.lorreto.newfuxiyun.ui.community.fragment.MyHomeYiFragment;
import com.lorreto.newfuxiyun.ui.order.ViewpagerAdapter;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.widget.GlideEngine;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyHomeActivity extends AppCompatActivity {

    private ViewPager view_page;
    private TabLayout tab_layout;
    private List<Fragment> fragmentList;
    /**
     * Stored login id read in onCreate; it is the creator filter for the post query and the search
     * term for the profile lookup.
     */
    private String id;
    private TextView tv_fen, name, content, tv_tie, tv_guan;
    private ImageView iv_img;
    private ViewpagerAdapter pageradapter;
    /**
     * Header area whose background shows the cover image; tapping it opens the picker dialog.
     */
    private View ll_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home);
        // An empty default means nobody is logged in, which triggers the redirect below.
        id = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "");
        if (TextUtils.isEmpty(id)){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here stops the view setup, so no listeners or requests are wired up for a
            // screen that is already closing.
            return;
        }
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_fen = findViewById(R.id.tv_fen);
        view_page = findViewById(R.id.view_page);
        tab_layout = findViewById(R.id.tab_layout);
        name = findViewById(R.id.name);
        content = findViewById(R.id.content);
        iv_img = findViewById(R.id.iv_img);
        tv_tie = findViewById(R.id.tv_tie);
        ll_1 = findViewById(R.id.ll_1);
        tv_guan = findViewById(R.id.tv_guan);
        tv_fen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyHomeActivity.this, CommunityInterestActivity.class);
                // Both counters open the same screen and the "type" extra picks the list: "2" from
                // the fan counter, "1" from the follow counter.
                intent.putExtra("type","2");
                // Uses the same request code 10001 as the follow counter, so onActivityResult
                // handles both in one case.
                startActivityForResult(intent, 10001);
            }
        });
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCameraDialog();
            }
        });
        tv_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyHomeActivity.this, CommunityInterestActivity.class);
                intent.putExtra("type","1");
                startActivityForResult(intent, 10001);
            }
        });
        // These two listeners link tabs and pager both ways: selecting a tab moves the pager, and
        // swiping updates the selected tab.
        tab_layout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(view_page));
        view_page.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        fragmentList = new ArrayList<>();
        // Must run after fragmentList is created, because initData adds to it.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult is delivered before onResume, so after a return from the interest
        // screen the profile is fetched here and again in that handler.
        getData4Content(id);
        getUserData(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10001:
                // Only a RESULT_OK from the interest screen triggers a reload of the counts.
                if (resultCode == RESULT_OK){
                    getUserData(id);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && !selectList.isEmpty()) {
                        // selectAlbum caps the selection at one, so only the first item is used.
                        LocalMedia localMedia = selectList.get(0);
                        // The same real path feeds both the upload File and the local preview.
                        String path = localMedia.getRealPath();
                        // The upload starts first and the preview does not wait for it; the server
                        // URL replaces the preview later through the handler.
                        sendPhoto(path);
                        // A SimpleTarget is used because the drawable becomes the background of a
                        // plain View, which into(ImageView) cannot set.
                        Glide.with(MyHomeActivity.this).load(path).centerCrop().into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                ll_1.setBackground(resource);
                            }
                        });
                    }
                }
                break;
        }
    }
    /**
     * Posts the file asynchronously with a new OkHttpClient and the stored token header. OkHttp
     * runs the callback on a background thread, which is why the URL is passed to the main-thread
     * handler instead of touching views here.
     */
    private void sendPhoto(String path) {
        File file = new File(path);
        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The server receives the image under the form field "files", using the file's own name.
        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        MultipartBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url("http://api.sample-server.example:51327/fxyCommunity/batchUploadFile")
                .post(requestBody)
                .addHeader("fxcloud2_api_token",SpUtils.getInstance().getString("LOGIN_TOKIN_3",""))
                .build();

        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx response is logged with its message and code and the body is
                    // closed. On success, string() reads the whole body and closes it.
                    if (response.isSuccessful()) {
                        String responseData = response.body().string();
                        // 处理上传成功后服务器返回的数据
                        Log.i("TTTA", "上传图片回调: " + responseData);
                        Gson gson = new Gson();
                        PhotoBean bean = gson.fromJson(responseData, PhotoBean.class);
                        // Only result code "00000000" counts as success. The first item of data
                        // supplies the URL, and any other code ends the upload flow with nothing
                        // shown.
                        if (bean.getResultCode().equals("00000000")) {
                            String imgUrl = bean.getData().get(0).getImgUrl();

                            Message message = new Message();
                            // 10022 is the only message code the handler acts on.
                            message.what = 10022;
                            message.obj = imgUrl;
                            handler.sendMessage(message);
                        }
                    } else {
                        // 上传失败，处理错误情况
                        Log.e("TTTA", "Request failed: " + response.message()+"     response.code():"+response.code());
                        response.close();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    /**
     * Built while the activity is constructed on the main thread, so it uses that thread's Looper
     * and may update views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 10022) {
                // Save posts the URL to the profile endpoint; getUserData reads it back as
                // backgroundImg on the next resume.
                Save(msg.obj.toString());
                // The upload may answer after the screen is gone: the cover is still saved, but
                // Glide takes no load for a destroyed activity.
                if (isDestroyed()) {
                    return false;
                }
                Glide.with(MyHomeActivity.this).load(msg.obj.toString()).centerCrop().into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ll_1.setBackground(resource);
                    }
                });
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing
            // here.
            return false;
        }
    });
    /**
     * Stores the uploaded URL as the user's background image for product "fxcloud2.0". The reply
     * is only logged, so a failed save shows no error on screen.
     */
    private void Save(String path) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("prodCode", "fxcloud2.0");
        params.put("backgroundImg", path);
        HttpUtils.getRequestData4post("userInfo/user-basic-info/insertUserInfo", params, new onJsonBack() {
            @Override
            public void onBack(boolean isRight, String json) {
                Logger.i("储存用户封面：" + json);
            }
        });
    }
    /**
     * The order of the fragments sets the page order: pages 0, 1 and 2 belong to the first, second
     * and third tab.
     */
    private void initData() {
        fragmentList.add(new MyHomeYiFragment());
        fragmentList.add(new MyHomeWeiFragment());
        fragmentList.add(new MyHomeNoFragment());
        pageradapter = new ViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        view_page.setAdapter(pageradapter);

    }

    // 搜索某人信息
    private void getUserData(String search) {
        // The query string carries prodCode, and the id is passed separately as the search value.
        HttpUtils.getRequestData4get4SearchUser("userInfo/user-basic-info/getUserInfo?prodCode=fxcloud2.0", search, new onJsonBack() {
            @Override
            public void onBack(boolean isRight, String json) {
                Logger.i("搜索自己信息：" + json);
                // Only responses flagged isRight are parsed. The try block catches malformed JSON
                // or missing data, so these are logged instead of crashing the screen.
                if (isRight) {
                    try {
                        Gson gson = new Gson();
                        StrangerDataBean dataBean = gson.fromJson(json, StrangerDataBean.class);
                        if (dataBean.getResultCode().equals("00000000")) {
                            // The avatar loads with the application context, and the disk cache is
                            // off, so a new avatar at an unchanged URL is not served stale from
                            // disk.
                            Glide.with(getApplication())
                                    .load(dataBean.getData().getImgUrl())
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(iv_img);
                            name.setText(dataBean.getData().getNickName());
                            // The cover is replaced only when the server returns a non-empty URL,
                            // so a missing value leaves the current background, such as a fresh
                            // local preview, in place.
                            if (dataBean.getData().getBackgroundImg() != null && !"".equals(dataBean.getData().getBackgroundImg())){
                                Glide.with(MyHomeActivity.this).load(dataBean.getData().getBackgroundImg()).centerCrop().into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        ll_1.setBackground(resource);
                                    }
                                });
                            }
                            // An empty or null intro falls back to placeholder text.
                            if (!TextUtils.isEmpty(dataBean.getData().getIntroduction())){
                                content.setText(dataBean.getData().getIntroduction());
                            }else {
                                content.setText("暂无简介");
                            }
                            // Each count goes after its label and two spaces, e.g. a follow count
                            // of 12 gives "关注  12".
                            tv_guan.setText("关注  "+dataBean.getData().getFollowNum());
                            tv_fen.setText("粉丝  "+dataBean.getData().getFollowMeNum());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * 显示自定义Dialog
     */
    private void showCameraDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_set, null);
        builder.setView(rootView);
        final AlertDialog dialog = builder.create();
        LinearLayout setZY = (LinearLayout) rootView.findViewById(R.id.openAlbum_ll);
        TextView exit_cancel = (TextView) rootView.findViewById(R.id.exit_cancel);
        setZY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests storage permission with request code 1001. The album opens only through
                // HasPermission, and cancel does nothing.
                PermissionUtils.getInstance().hasPermission(MyHomeActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1001,
                        getResources().getString(R.string.openAlbum),
                        new PermissionUtils.PermissionDone() {
                            @Override
                            public void HasPermission() {
                                selectAlbum();
                            }

                            @Override
                            public void cancle() {

                            }
                        });
                // The dialog closes right after the permission request, without waiting for the
                // user's answer.
                dialog.dismiss();
            }
        });
        exit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window openApp = dialog.getWindow();
        if (openApp != null) {
            // Bottom gravity, a full-screen size and a fully transparent ColorDrawable(0) let the
            // inflated layout draw its own bottom sheet over the screen.
            openApp.setGravity(Gravity.BOTTOM);
            openApp.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            openApp.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    private void selectAlbum() {
        // The chosen image comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(MyHomeActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewFullScreenMode(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Requests the first page of up to 20 posts with status "1" created by this user, and shows
     * only the page's data size as the post count.
     */
    private void getData4Content(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", 1);
        params.put("createBy", userId);
        params.put("pageRows", 20);
        params.put("status","1");
        HttpUtils.getRequestData4post("fxyCommunity/post/getPost", params, new onJsonBack() {
            @Override
            public void onBack(boolean isRight, String json) {
                Logger.i("搜索自己主页：" + json);
                try {
                    Gson gson = new Gson();
                    StangerBean bean = gson.fromJson(json, StangerBean.class);
                    // Unlike getUserData, isRight is not checked here, so an error reply is parsed
                    // as well; a parse failure or a missing result code is caught below.
                    if (bean.getResultCode().equals("00000000")) {
                        // The label is followed by one space and the value, e.g. a size of 5 gives
                        // "帖子 5".
                        tv_tie.setText("帖子 "+bean.getData().getPageDataSize());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
