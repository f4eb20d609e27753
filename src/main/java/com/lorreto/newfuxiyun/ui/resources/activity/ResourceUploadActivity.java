/*
 * Shows the logged-in user's upload records in a pull-to-refresh list, and lets the user collect
 * up to nine photos or videos in a popup and send them to the server as one multipart upload.
 * Records are loaded each time the activity resumes, and again after a successful upload. The
 * upload icon opens the popup, which opens a chooser dialog for album, camera photo or video
 * recording. Each result arrives in onActivityResult, which appends to resourceImgList and
 * selectImgList and rebuilds the preview grid. showResourceUploadPop must run before any picker
 * result, because it assigns show_preview_recy, which onActivityResult uses.
 */
package com.lorreto.newfuxiyun.ui.resources.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NormalBean;
import com.lorreto.newfuxiyun.bean.UploadRecordsBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.ui.order.SpaceItemDecoration;
import com.lorreto.newfuxiyun.ui.resources.adapter.ResourceSelectImgAdapter;
import com.lorreto.newfuxiyun.ui.resources.adapter.ResourceUploadAdapter;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtil;
import com.lorreto.newfuxiyun.widget.CustomProgressDialog;
import com.lorreto.newfuxiyun.widget.GlideEngine;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ResourceUploadActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_header_title;
    private LinearLayout layout_header_back;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recy_resource_manage;
    private View resource_upload_icon;
    private CustomProgressDialog progressDialog;
    /**
     * Log tag for every Log.e call in this activity.
     */
    private String TAG = "数据上传";
    private static final int REQUES_VIDEO_CAPTURE = 100;
    private Uri fileUri;

    /**
     * Records are not loaded here; onResume loads them, so the list also reloads when the user
     * returns from another activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_resource_manage);
        smartRefresh = findViewById(R.id.smart_refresh);
        recy_resource_manage = findViewById(R.id.recy_resource_manage);
        resource_upload_icon = findViewById(R.id.resource_upload_icon);
        layout_header_back = findViewById(R.id.layout_header_back);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        tv_header_title.setText("数据上传");

        // Both clickable views are handled by the single onClick switch below.
        layout_header_back.setOnClickListener(this);
        resource_upload_icon.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUploadRecords();
    }

    //获取上传记录，并刷新
    private void getUploadRecords() {
        // The records query is keyed by the phone number stored under LOGIN_PHONE_NUMBER_3, or ""
        // if none is stored; the request runs on the io scheduler and the callbacks run on the
        // main thread.
        Api.INSTANCE.getApiService().getUplodRecord(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadRecordsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadRecordsBean uploadRecordsBean) {
                        Log.e(TAG, "onNext: " + new Gson().toJson(uploadRecordsBean));
                        // A response counts only when both the code "00000000" and the message
                        // "SUCCESS" match; otherwise the list keeps whatever adapter it already
                        // had.
                        if (uploadRecordsBean.getResultCode().equals("00000000") && uploadRecordsBean.getResultMsg().equals("SUCCESS")) {
                            ResourceUploadAdapter resourceUploadAdapter = new ResourceUploadAdapter(ResourceUploadActivity.this, uploadRecordsBean.getData());
                            recy_resource_manage.setAdapter(resourceUploadAdapter);
                            resourceUploadAdapter.setOnClickListener((view, position) -> {

                            });
                            // A new refresh listener is set on each successful load, replacing the
                            // previous one, and it holds this response's list and adapter. On a
                            // pull, it empties that list, starts a new load (which installs a
                            // fresh adapter when it returns), redraws the old adapter as empty
                            // meanwhile, and ends the refresh animation at once rather than
                            // waiting for the response.
                            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                                @Override
                                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                    uploadRecordsBean.getData().clear();
                                    getUploadRecords();
                                    resourceUploadAdapter.notifyDataSetChanged();
                                    smartRefresh.finishRefresh(true);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the list and refresh listener stay as they
                        // were.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_header_back:
                finish();
                break;
            // Each tap does two things in order: it builds and shows the upload popup, then starts
            // MultipleSingleFileUploadsActivity.
            case R.id.resource_upload_icon:
                //资源上传
                showResourceUploadPop();
                startActivity(new Intent(this, MultipleSingleFileUploadsActivity.class));
                break;
        }
    }

    /**
     * Set by showResourceUploadPop and set to null after a successful upload; file holds the file
     * most recently added in onActivityResult.
     */
    PopupWindow popupWindow;
    File file;

    /**
     * A fresh layout and PopupWindow are built on every call, and the preview views are re-bound
     * to fields. The final true makes the full-screen popup focusable.
     */
    private void showResourceUploadPop() {
        View view = View.inflate(this, R.layout.layout_imageview, null);

        ImageView upload_preview_img = view.findViewById(R.id.upload_preview_img);
        show_preview_recy = view.findViewById(R.id.show_preview_recy);

        show_preview_img1 = view.findViewById(R.id.show_preview_img1);
        show_preview_img2 = view.findViewById(R.id.show_preview_img2);

        TextView cancel_upload = view.findViewById(R.id.cancel_upload);
        TextView sure_upload = view.findViewById(R.id.sure_upload);

        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // 设置按钮点击事件
        upload_preview_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageType is the number of files already chosen. For example, at 9 the toast
                // appears and nothing opens; at 3 the chooser opens and the gallery allows 6 more.
                imageType = resourceImgList.size();
                if (imageType > 8) {
                    ToastUtil.INSTANCE.showToast("最多上传9张");
                } else {
                    showCameraDialog();
                }
            }
        });

        cancel_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the counter and both lists so the next popup starts empty.
                imageType = 0;
                if (selectImgList.size() > 0) {
                    selectImgList.clear();
                }
                if (resourceImgList.size() > 0) {
                    resourceImgList.clear();
                }
                popupWindow.dismiss();
            }
        });

        // Dismissing the popup in any way (back, cancel, or after upload starts) runs the same
        // reset as the cancel button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imageType = 0;
                if (selectImgList.size() > 0) {
                    selectImgList.clear();
                }
                if (resourceImgList.size() > 0) {
                    resourceImgList.clear();
                }
                popupWindow.dismiss();
            }
        });

        sure_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resourceImgList.size() > 0) {
                    // uploadImage reads resourceImgList while building its parts before it
                    // returns. That is why it runs before popupWindow.dismiss(), whose listener
                    // clears the list. The main-thread callbacks only run after this handler
                    // returns, so progressDialog is assigned before they dismiss it.
                    uploadImage();
                    progressDialog = new CustomProgressDialog(ResourceUploadActivity.this, "正在上传请稍后");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    popupWindow.dismiss();
                } else {
                    ToastUtil.INSTANCE.showToast("请选择上传图片");
                }
            }
        });

        // The anchor view only supplies the window to attach to; the popup is placed at the bottom
        // with no offset.
        popupWindow.showAtLocation(resource_upload_icon, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Paths returned by the last camera-only photo result; only the first entry is used.
     */
    ArrayList<String> resultImagePath;
    ImageView show_preview_img1;
    ImageView show_preview_img2;
    RecyclerView show_preview_recy;

    // 打开选择对话框时已选文件的数量
    int imageType = 0;
    /**
     * Request codes: REQUEST_CODE (10000) is the ImageSelector photo, CHOOSE_REQUEST is the
     * PictureSelector gallery and REQUES_VIDEO_CAPTURE (100) is the system video recorder. Each
     * must match its branch in onActivityResult.
     */
    int REQUEST_CODE = 10000;
    /**
     * The two lists are kept in step: each picker branch appends a File here and its path to
     * selectImgList. The files are what uploadImage sends, and the paths are what the preview grid
     * shows.
     */
    List<File> resourceImgList = new ArrayList<>();
    List<String> selectImgList = new ArrayList<>();

    /**
     * Shows a bottom dialog with album, photo, video and cancel choices. Each choice dismisses the
     * dialog right after starting its action. The album needs WRITE_EXTERNAL_STORAGE and the photo
     * needs WRITE_EXTERNAL_STORAGE and CAMERA; video recording asks for no permission here.
     */
    private void showCameraDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(ResourceUploadActivity.this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_custom, null);
        builder.setView(inflate);

        Dialog dialog = builder.create();

        LinearLayout openAlbum_ll = inflate.findViewById(R.id.openAlbum_ll);
        LinearLayout openPhoto_ll = inflate.findViewById(R.id.openPhoto_ll);
        LinearLayout openCamera_ll = inflate.findViewById(R.id.openCamera_ll);
        openCamera_ll.setVisibility(View.VISIBLE);

        TextView exit_cancel = inflate.findViewById(R.id.exit_cancel);

        openAlbum_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1001 must match the branch in onRequestPermissionsResult that calls
                // selectAlbum once the user grants access.
                PermissionUtils.getInstance().hasPermission(ResourceUploadActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, getResources().getString(R.string.openAlbum),
                        new PermissionUtils.PermissionDone() {
                            @Override
                            public void HasPermission() {
                                selectAlbum();
                            }
                            @Override
                            public void cancle() {
                            }
                        });
                dialog.dismiss();
            }
        });

        openCamera_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeVideo();
                dialog.dismiss();
            }
        });

        openPhoto_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1002 pairs with the takePhoto branch in onRequestPermissionsResult.
                PermissionUtils.getInstance().hasPermission(ResourceUploadActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 1002, getResources().getString(R.string.takePhoto),
                        new PermissionUtils.PermissionDone() {
                            @Override
                            public void HasPermission() {
                                takePhoto();
                            }
                            @Override
                            public void cancle() {
                            }
                        });
                dialog.dismiss();
            }
        });

        exit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Size and transparent background are applied after show(), on the dialog's window; the
        // transparency leaves only the inflated layout visible across the full-screen window.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            // 设置对话框大小
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 设置对话框背景透明度
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // 设置对话框位置
            window.setGravity(Gravity.BOTTOM); // 在底部显示
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only grantResults[0] is tested; for 1002 that is WRITE_EXTERNAL_STORAGE, the first
        // permission requested.
        if (requestCode == 1001) {
            // 如果权限被允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectAlbum();
            }
        } else if (requestCode == 1002) {
            // 如果权限被允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        }
    }

    /**
     * If no installed app handles video capture, resolveActivity returns null and the tap does
     * nothing.
     */
    public void takeVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, REQUES_VIDEO_CAPTURE);
        }
    }

    /**
     * Camera-only ImageSelector; the photo comes back under REQUEST_CODE as a "select_result"
     * string list, one photo per call.
     */
    private void takePhoto() {
        ImageSelector.builder()
                .onlyTakePhoto(true)//仅拍照
                .start(this, REQUEST_CODE);
    }

    /**
     * Offers both images and videos. The limit is 9 - imageType; for example, with 4 already
     * chosen, at most 5 more can be picked.
     */
    private void selectAlbum() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setMaxSelectNum(9 - imageType)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewFullScreenMode(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Only the first returned path is added, matching the one-photo camera mode.
                resultImagePath = data.getStringArrayListExtra("select_result");

                Log.e(TAG, "resultImagePath.get(0): " + resultImagePath.get(0));

                file = new File(resultImagePath.get(0));
                resourceImgList.add(file);
                selectImgList.add(resultImagePath.get(0));
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            if (resultCode == RESULT_OK) {

                List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);

                if (mediaList != null && mediaList.size() > 0) {
                    // 保留全部选中的文件
                    for (LocalMedia localMedia : mediaList) {
                        // getRealPath gives a filesystem path, so a File can be built directly for
                        // the upload.
                        String imagePath = localMedia.getRealPath();
                        file = new File(imagePath);
                        resourceImgList.add(file);
                        selectImgList.add(imagePath);
                    }
                }

            }

        } else if (requestCode == REQUES_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The recorder returns a content Uri; its DATA column is queried to get a file path.
            // If the cursor is empty, nothing is added, and the cursor is closed in either case.
            Uri videoUri = data.getData();

            // 获取文件路径
            String[] projection = {MediaStore.Video.Media.DATA};
            Cursor cursor = getContentResolver().query(videoUri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                file = new File(filePath);
                resourceImgList.add(file);
                selectImgList.add(filePath);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        // This runs after every result, including cancelled or unrelated request codes. It sets a
        // new layout manager and adapter; the SpaceItemDecoration is added only once per list.
        Log.e(TAG, "onActivityResult: selectImgList " + new Gson().toJson(selectImgList));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ResourceUploadActivity.this, 3);
        show_preview_recy.setLayoutManager(gridLayoutManager);
        if (show_preview_recy.getItemDecorationCount() == 0) {
            show_preview_recy.addItemDecoration(new SpaceItemDecoration(5, 10));
        }
        ResourceSelectImgAdapter resourceSelectImgAdapter = new ResourceSelectImgAdapter(this, selectImgList, "");
        show_preview_recy.setAdapter(resourceSelectImgAdapter);
    }


    /**
     * Each chosen file becomes one form part named "files", using the file's own name as filename.
     * For example, three chosen files give three parts. Only the parts list is passed on, together
     * with the stored phone number and store name.
     */
    private void uploadImage() {

        Log.e(TAG, "resourceImgList: " + new Gson().toJson(resourceImgList));
        //创建request body
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < resourceImgList.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    resourceImgList.get(i));
            //前面addFormDataPart()的参数是上传到服务器的参数名，第二个则是要上传的文件了
            multipartBody.addFormDataPart("files", resourceImgList.get(i).getName(), requestBody);
        }

        //获得封装好的 parts
        List<MultipartBody.Part> parts = multipartBody.build().parts();

        // In RxJava the subscribeOn nearest the source decides the thread, so the repeated pair
        // keeps the request on io and the callbacks on the main thread.
        Api.INSTANCE.getApiService().postUploadFile(parts,
                        SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""),
                        SpUtils.getInstance().getString("STORE_NAME", ""))
                //被观察者在io线程中完成
                .subscribeOn(Schedulers.io())
                //观察者在主线程中完成
                .observeOn(AndroidSchedulers.mainThread())

                //操作符方式切换线程
                .subscribeOn(Schedulers.io())
                //指定的是它之后的操作所在的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NormalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NormalBean response) {
                        Log.e(TAG, "返回结果 " + new Gson().toJson(response));
                        // Only the result code is checked here. The progress dialog is dismissed
                        // on every outcome.
                        if (response.getResultCode().equals("00000000")) {
                            progressDialog.dismiss();//关闭加载中的提示
                            ToastUtil.INSTANCE.showToast("上传成功");
                            // After a successful upload, the popup reference is dropped and the
                            // counter reset only when a popup had been created. The file list is
                            // emptied and the records reloaded so the new upload shows in the
                            // list.
                            if (popupWindow != null) {
                                popupWindow = null;
                                imageType = 0;
                            }
                            if (resourceImgList.size() > 0) {
                                resourceImgList.clear();
                            }
                            getUploadRecords();

                        } else {
                            progressDialog.dismiss();
                            ToastUtil.INSTANCE.showToast("上传失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "返回 error" + e.getMessage());
                        // A network or parsing error takes the same visible path as a failed
                        // result code: the spinner closes and a failure toast is shown.
                        progressDialog.dismiss();
                        ToastUtil.INSTANCE.showToast("上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
