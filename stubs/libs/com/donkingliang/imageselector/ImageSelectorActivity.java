// Stand-in for donkingliang's image selector screen (not served by any registry): a screen with no view of
// its own that opens the system camera (onlyTakePhoto) or the system image picker (with the camera offered
// beside it when useCamera), copies what comes back into cacheDir/image_selector/, and finishes with
// RESULT_OK and the files' paths under ImageSelector.SELECT_RESULT, or RESULT_CANCELED when nothing was
// chosen or no app can take or pick images. Declare it in the manifest (a translucent theme suits it).
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike donkingliang's selector, which lists the device's images in its own grid and hands back
 * the images' own file paths, this stub passes the choice to the system camera or picker and
 * returns paths of copies it writes under the cache directory.
 */
public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_USE_CAMERA = "image_selector.use_camera";
    public static final String EXTRA_SINGLE = "image_selector.single";
    public static final String EXTRA_MAX_COUNT = "image_selector.max_count";
    /**
     * This stub never reads the preview flag, while donkingliang's selector uses it to let a
     * tapped image open in a larger preview.
     */
    public static final String EXTRA_CAN_PREVIEW = "image_selector.can_preview";
    public static final String EXTRA_ONLY_TAKE_PHOTO = "image_selector.only_take_photo";
    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_URI = "camera_uri";

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent in = getIntent();
        boolean onlyTakePhoto = in.getBooleanExtra(EXTRA_ONLY_TAKE_PHOTO, false);
        Intent request;
        if (onlyTakePhoto) {
            request = cameraIntent();
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() != 1);
            if (in.getBooleanExtra(EXTRA_USE_CAMERA, true)) {
                request = Intent.createChooser(pick, null)
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {cameraIntent()});
            } else {
                request = pick;
            }
        }
        try {
            startActivityForResult(request, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    /** 1 for a single pick, 0 for no limit. */
    private int maxCount() {
        Intent in = getIntent();
        if (in.getBooleanExtra(EXTRA_SINGLE, false) || in.getBooleanExtra(EXTRA_ONLY_TAKE_PHOTO, false)) {
            return 1;
        }
        return Math.max(0, in.getIntExtra(EXTRA_MAX_COUNT, 0));
    }

    /** The camera, writing its photo to a new media-store entry when one can be made. */
    private Intent cameraIntent() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri != null) {
            camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return camera;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            dropCameraEntry();
            cancel();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        final Bitmap thumbnail = data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap ? (Bitmap) data.getExtras().get("data") : null;
        if (uris.isEmpty() && cameraUri != null && thumbnail == null) {
            uris.add(cameraUri);
        } else {
            dropCameraEntry();
        }
        int max = maxCount();
        while (max > 0 && uris.size() > max) {
            uris.remove(uris.size() - 1);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> paths = new ArrayList<>();
                File dir = new File(getCacheDir(), "image_selector");
                dir.mkdirs();
                long stamp = System.currentTimeMillis();
                if (uris.isEmpty() && thumbnail != null) {
                    File file = new File(dir, stamp + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, out);
                        paths.add(file.getAbsolutePath());
                    } catch (Exception ignored) {
                        // nothing to hand back
                    }
                }
                for (int i = 0; i < uris.size(); i++) {
                    String path = copy(uris.get(i), new File(dir, stamp + "_" + i + "." + extension(uris.get(i))));
                    if (path != null) {
                        paths.add(path);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paths.isEmpty()) {
                            cancel();
                        } else {
                            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    private String extension(Uri uri) {
        String type = null;
        try {
            type = getContentResolver().getType(uri);
        } catch (RuntimeException ignored) {
            // unknown type
        }
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return ext == null ? "jpg" : ext;
    }

    private String copy(Uri uri, File target) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.length() > 0 ? target.getAbsolutePath() : null;
        } catch (Exception e) {
            target.delete();
            return null;
        }
    }

    /** Removes the media-store entry made for a photo that was not taken. */
    private void dropCameraEntry() {
        if (cameraUri != null) {
            try {
                getContentResolver().delete(cameraUri, null, null);
            } catch (RuntimeException ignored) {
                // gone already
            }
            cameraUri = null;
        }
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
