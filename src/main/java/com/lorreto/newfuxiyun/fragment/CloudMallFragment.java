/*
 * Shows a mall screen whose image view is filled from a remote GIF, and can turn that image into a
 * ZXing binary bitmap for a background task. initView marks the load state as successful and
 * starts the Glide load into the view that the binding class has already set. btnLongClick opens a
 * dialog. Its positive button turns the current drawable into a bitmap, copies the ARGB pixels and
 * hands a hybrid-binarized bitmap to QrCodeAsyncTask. onDestroyView stores the current time as a
 * string.
 */
package com.lorreto.newfuxiyun.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.BaseFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * 商城界面
 */
public class CloudMallFragment extends BaseFragment {
    /**
     * The binding class sets this field by id lookup and sets it back to null on unbind.
     */
    @BindView(R.id.shopmall_main_img)
    ImageView shopmall_main_img;
    /**
     * Milliseconds of the last view destruction as a decimal string, or null until the view has
     * been destroyed once.
     */
    private String endtime;

    @Override
    public void initView(Bundle savedInstanceState) {

        loadManager.showSuccess();
        // The application context ties the load to the application, not to this fragment's
        // lifecycle.
        Glide.with(App.getAppContext())
                .load("http://vod.media-host.example/mall/banner.gif")
                .into(shopmall_main_img);
    }

    @Override
    protected void onStateRefresh() {

    }

    public void btnLongClick(final ImageView iv) {
        Log.e("TAG", "Long click on image");
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.agentweb_camera, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Decode the shown image as a QR code in the background
                        Drawable d = iv.getDrawable();
                        Bitmap bitmap;
                        // A BitmapDrawable already has a backing bitmap, so that bitmap is used as
                        // it is, without drawing.
                        if (d instanceof BitmapDrawable) {
                            bitmap = ((BitmapDrawable) d).getBitmap();
                        } else {
                            // Other drawables are drawn into a new bitmap at their intrinsic size.
                            bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // The view's own bounds are saved and put back, so the view keeps
                            // drawing at its on-screen size after being stretched to fill the
                            // bitmap.
                            Rect oldBounds = d.copyBounds();
                            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            d.draw(canvas);
                            d.setBounds(oldBounds);
                        }
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // One int per pixel, row after row, so a 200 by 100 image needs 20000
                        // entries.
                        int[] pixels = new int[width * height];
                        // Offset 0 with a stride equal to the width packs the rows with no gaps
                        // between them.
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        // Turns each ARGB pixel into a single luminance value.
                        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                        // HybridBinarizer sets black and white thresholds per local block rather
                        // than for the whole image.
                        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));

                        new QrCodeAsyncTask().execute(bitmap1);
                    }
                }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        endtime = String.valueOf(System.currentTimeMillis());
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_cloud_mall;
    }
}
