package com.lorreto.newfuxiyun.ui.store;

import android.graphics.Bitmap;

import com.lorreto.newfuxiyun.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before it is uploaded: at most 1280 px a side, JPEG at 80 %, written to the app's
 * cache. A file that can't be read as a picture is uploaded as it is.
 */
public class BitmapUtil {
    public static String compressImageUpload(String path) {
        if (path == null) {
            return "";
        }
        Bitmap bitmap = com.lorreto.newfuxiyun.utils.BitmapUtil.getSmallBitmap(path);
        if (bitmap == null) {
            return path;
        }
        File out = new File(App.getAppContext().getCacheDir(), "upload_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }
}
