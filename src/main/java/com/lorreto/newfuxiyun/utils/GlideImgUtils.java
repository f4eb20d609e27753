/*
 * Static image helpers: two Glide loaders that put a URL into an ImageView with rounded corners,
 * and two Bitmap routines. One routine fades a bitmap through a white-to-transparent gradient, and
 * the other blurs a bitmap in place with RenderScript. The loaders use the application context
 * from App, so their requests follow the application lifecycle rather than a screen's.
 */
package com.lorreto.newfuxiyun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorreto.newfuxiyun.App;

public class GlideImgUtils {
    /**
     * Corner radius is 15 px, applied as the only bitmap transformation.
     */
    public static void showRoundedImg(String url, @NonNull ImageView imageView){
        Glide.with(App.Companion.getAppContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(imageView);
    }
    public static void showRounded160Img(String url, @NonNull ImageView imageView){
        // Asks Glide for a 160 by 160 pixel result with 10 px corners and center-crop scaling.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(10))
                .override(160, 160)
                .centerCrop();
        Glide.with(App.Companion.getAppContext()).load(url)
                .apply(options)
                .into(imageView);
    }
    /**
     * 与白色到透明的渐变叠加
     *  @param bitmap
     * @param context
     */
    public static Bitmap blurAndGradient(Bitmap bitmap,Context context) {
        // The gradient runs top to bottom from white to transparent. MULTIPLY makes output alpha
        // equal source alpha times gradient alpha. So the top row keeps the bitmap as is, the
        // bottom row becomes fully transparent, and mid-height pixels are about half faded.
        int colors[] = new int[2];
        colors[0] = Color.WHITE;
        colors[1] = Color.TRANSPARENT;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        //设置背景颜色
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(bitmap,0,0,paint);
        return output;
    }


    /**
     * Blurs the passed bitmap in place: the result is copied back into it and the same object is
     * returned, so the caller's original pixels are overwritten.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        // 用RenderScript高斯模糊

        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        // Create an intrinsic blur script
        ScriptIntrinsicBlur blurScript = null;
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        }

        // Create an Allocation
        Allocation inAlloc = Allocation.createFromBitmap(rs, bitmap);

        // Create an Allocation for the output
        Allocation outAlloc = Allocation.createTyped(rs, inAlloc.getType());

        // Set the blur radius
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            // 25 is the largest radius ScriptIntrinsicBlur accepts, giving the strongest blur
            // available.
            blurScript.setRadius(25);
        }

        // Set input for script
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            blurScript.setInput(inAlloc);
        }

        // Call the script for every allocation in ascending order
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            blurScript.forEach(outAlloc);
        }

        // Copy script result into bitmap
        outAlloc.copyTo(bitmap);

        // The allocations, the script and the RenderScript context hold native resources, so they
        // are released before returning.
        inAlloc.destroy();
        outAlloc.destroy();
        if (blurScript != null) {
            blurScript.destroy();
        }
        rs.destroy();

        return bitmap;
    }
}
