/*
 * Lets the user choose an image for each of four shop-profile slots and uploads each choice.
 * Tapping a slot stores its index, 0 to 3, in imageType and opens a dialog that offers the album
 * or the camera. Each option checks permissions first, and both start ImageSelector with the
 * TAKE_PHOTO request code. onActivityResult then shows a reduced bitmap in the slot that imageType
 * names and posts the original file as multipart form data. Upload subscriptions go into a
 * CompositeDisposable that onDestroy clears, which disposes them so their callbacks stop once the
 * screen is gone.
 */
package com.lorreto.newfuxiyun.ui.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.UploadContentBean;
import com.lorreto.newfuxiyun.network.Api;
import com.lorreto.newfuxiyun.utils.BitmapUtil;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.view.CustomDialog;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopInfoActivity extends AppCompatActivity {

    /**
     * The album and the camera both use this request code, so onActivityResult handles their
     * results the same way.
     */
    private static final int TAKE_PHOTO = 1;

    private LinearLayout layout_header_back;

    private RelativeLayout rl_cover_top, rl_cover, rl_detail, rl_preview;
    private ImageView iv_0, iv_1, iv_2, iv_3;

    private TextView num_tv, tv_header_title;

    private EditText et_3;

    CustomDialog customDialog;
    /**
     * Stays -1 until a slot is tapped; setBitMap ignores any value outside 0 to 3.
     */
    private int imageType = -1;

    /**
     * Holds every upload subscription so onDestroy can dispose all of them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);

        layout_header_back = findViewById(R.id.layout_header_back);// 返回按钮
        tv_header_title = findViewById(R.id.tv_header_title);//标题

        rl_cover = findViewById(R.id.rl_cover);
        rl_cover_top = findViewById(R.id.rl_cover_top);
        rl_detail = findViewById(R.id.rl_detail);
        rl_preview = findViewById(R.id.rl_preview);

        iv_0 = findViewById(R.id.iv_0);
        iv_1 = findViewById(R.id.iv_1);
        iv_2 = findViewById(R.id.iv_2);
        iv_3 = findViewById(R.id.iv_3);

        num_tv = findViewById(R.id.num_tv);

        et_3 = findViewById(R.id.et_3);

        // With cancelable set to false, the back key and outside touches do not close the dialog;
        // only its own buttons do.
        customDialog = new CustomDialog(this);
        customDialog.setCancelable(false);
        customDialog.init(new CustomDialog.DialogOnClickListener() {
            @Override
            public void openAlbumOnclick(CustomDialog dialog) {
                // The album needs write-storage permission. Code 1001 routes a later grant to
                // openAlbum in onRequestPermissionsResult. The dialog is dismissed right after the
                // check starts, whatever its result.
                PermissionUtils.getInstance().hasPermission(ShopInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        openAlbum();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }

            @Override
            public void openPhotoOnclick(CustomDialog dialog) {
                // The camera asks for storage and camera permissions under code 1002.
                // onRequestPermissionsResult opens the camera when the first grant result is
                // granted.
                PermissionUtils.getInstance().hasPermission(ShopInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1002, getResources().getString(R.string.takePhoto), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        openPhoto();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }

            @Override
            public void cancelOnclick(CustomDialog dialog) {
                if (customDialog != null) {
                    customDialog.cancel();
                }
            }

            @Override
            public void onDismiss() {

            }
        }, 0.3f);

        layout_header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        et_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length over a fixed 300, for example "12/300" after 12
                // characters.
                num_tv.setText(charSequence.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rl_cover_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.show();
                // The slot index is stored before any image comes back, so the result is shown in
                // the slot that was tapped last.
                imageType = 0;
            }
        });

        rl_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.show();
                imageType = 1;
            }
        });

        rl_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.show();
                imageType = 2;
            }
        });

        rl_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.show();
                imageType = 3;
            }
        });

        tv_header_title.setText("店铺资料");
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the codes passed to PermissionUtils and opens the matching chooser once the
        // first requested permission is granted.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            }
        } else if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPhoto();
            }
        }
    }

    /**
     * 打开本地相册
     */
    void openAlbum() {
        // Single-selection album mode with an in-picker camera and no preview, so at most one path
        // comes back under TAKE_PHOTO.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(false) //是否可以预览图片
                .start(this, TAKE_PHOTO);
    }

    /**
     * 打开相机
     */
    void openPhoto() {
        // Camera-only mode returns the path of the captured photo under the same TAKE_PHOTO code
        // as the album.
        ImageSelector.builder()
                .onlyTakePhoto(true)// 仅拍照并获取图片路径，无其他操作
                .start(this, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with this request code are handled; cancelled picks leave the
        // slot unchanged.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // The reduced bitmap is only for display; the upload below reads the original file
            // from the same path.
            Bitmap smallBitmap = BitmapUtil.getSmallBitmap(images.get(0));
            setBitMap(smallBitmap);
            uploadImage(images.get(0));
        }

    }

    /**
     * Puts the bitmap into one of the four image views according to imageType; any other value
     * leaves every view unchanged.
     */
    private void setBitMap(Bitmap bitmap) {
        switch (imageType) {
            case 0:
                iv_0.setImageBitmap(bitmap);
                break;
            case 1:
                iv_1.setImageBitmap(bitmap);
                break;
            case 2:
                iv_2.setImageBitmap(bitmap);
                break;
            case 3:
                iv_3.setImageBitmap(bitmap);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a form body with one part named "file" that carries the file's name and contents,
     * then passes its parts list to the upload service.
     */
    private void uploadImage(String path) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);


        List<MultipartBody.Part> parts = builder.build().parts();

        // Subscribes on the io scheduler and delivers callbacks on the main thread, so the Toast
        // in onError runs on the UI thread.
        Api.INSTANCE.getApiService()
                .postUploadContent(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets onDestroy dispose it if the upload is still
                        // running when the activity closes.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UploadContentBean uploadContentBean) {
                        // On success, the response is only logged as JSON; the activity shows
                        // nothing to the user.
                        Log.e("ShopInfoActivity", "返回结果 " + new Gson().toJson(uploadContentBean));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the error is logged and a short Toast tells the user the
                        // image upload failed; the slot keeps showing the chosen image.
                        Log.e("ShopInfoActivity", "返回 error" + e.getMessage());
                        Toast.makeText(ShopInfoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
