/*
 * Loads a picture from a file path or a content Uri in two decoding passes: the first reads only
 * the size, sampleSize picks a power-of-two step that brings both sides to at most 1280 px, and
 * the second decodes the pixels at that step. Both loaders return null when the picture can't be
 * read.
 */
package com.lorreto.newfuxiyun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * Loads pictures chosen by the user at a size fit for a preview.
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /** The picture at path, scaled down by a power of two until no side exceeds 1280 px. */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // decoded; on failure they are -1, which sampleSize turns into 1.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Builds a file Uri straight from the path; context is not used.
     */
    public static Uri getFileUriFromPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first stream is used up by the size pass, so the second pass opens a new one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            // A Uri that can't be opened gives null instead of an exception.
            return null;
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Example: 4000 x 3000 px gives 1 (4000 > 1280), 2 (2000 > 1280), then 4 (1000 and 750 fit),
     * so the picture is decoded at 1000 x 750. Division is integer, so a side of 2561 at step 2
     * counts as 1280 and passes.
     */
    private static int sampleSize(int width, int height) {
        int size = 1;
        while (width / size > MAX_SIDE || height / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }
}
