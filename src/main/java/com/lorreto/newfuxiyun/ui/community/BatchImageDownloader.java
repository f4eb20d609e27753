/*
 * Downloads a list of image URLs on a background AsyncTask, saves each as a JPEG file, and returns
 * both content URIs and absolute paths through a callback. For each URL, downloadBitmap fetches
 * and decodes the bytes. saveImageToStorage then re-encodes them at quality 90 into the first
 * usable pictures directory from getStorageDirectory, and getImageContentUri turns the file into a
 * FileProvider URI. Both result lists are filled in URL order, so index i in each refers to the
 * same image. The first failed step ends the whole batch with a single error message instead of
 * partial results.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BatchImageDownloader {
    private static final String TAG = "ImageDownloader";
    private Context context;

    // 下载回调接口
    public interface DownloadCallback {
        void onSuccess(ArrayList<Uri> uris, ArrayList<String> filePath);
        void onError(String error);
    }

    /**
     * The context supplies the package name for the FileProvider authority and the app-specific
     * storage directories.
     */
    public BatchImageDownloader(Context context) {
        this.context = context;
    }
    ArrayList<Uri> uris ;
   ArrayList<String> path ;
    /**
     * 下载图片
     */
    public void downloadImage( List<String> imageUrl, DownloadCallback callback) {
         // These fields are reset per call; each task collects into its own lists for onSuccess.
         uris = new ArrayList<>();
         path = new ArrayList<>();
        new DownloadTask(callback).execute(imageUrl);
    }

    // 下载结果类
    private static class DownloadResult {
        /**
         * uri is null exactly when the batch failed; onPostExecute uses that, not errorMessage, to
         * pick the callback.
         */
        ArrayList<Uri> uri;
        ArrayList<String> filePath;
        String errorMessage;

        DownloadResult(ArrayList<Uri> uri, ArrayList<String> filePath, String errorMessage) {
            this.uri = uri;
            this.filePath = filePath;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * 下载任务 支持多个
     */
    private class DownloadTask extends AsyncTask< List<String>, Void, DownloadResult> {
        private DownloadCallback callback;

        public DownloadTask(DownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        protected DownloadResult doInBackground(  List<String>... urls) {
            // downloadImage always passes one list, so this branch only covers an execute call
            // with no arguments.
            if (urls.length == 0) {
                return new DownloadResult(null,null, "URL为空");
            }
            List<String> imageUrl = urls[0];
            ArrayList<Uri> uris = new ArrayList<>();
            ArrayList<String> path = new ArrayList<>();
            try {
                // An empty URL list skips the loop and reports success with two empty lists; a
                // null list throws here and is reported through onError.
                for (String url : imageUrl) {
                    Bitmap bitmap = downloadBitmap(url);
                    if (bitmap == null) {
                        return new DownloadResult(null,null, "下载图片失败");
                    }
                    // 保存图片到存储
                    File savedFile = saveImageToStorage(bitmap);
                    if (savedFile == null || !savedFile.exists()) {
                        return new DownloadResult(null,null, "保存图片失败");
                    }
                    path.add(savedFile.getAbsolutePath());
                    // 获取URI
                    Uri contentUri = getImageContentUri(savedFile);
                    if (contentUri == null) {
                        return new DownloadResult(null,null, "获取URI失败");
                    }
                    uris.add(contentUri);
                }
                return new DownloadResult(uris,path, null);

            } catch (Exception e) {
                Log.e(TAG, "下载过程异常: " + e.getMessage());
                return new DownloadResult(null,null, "异常: " + e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(DownloadResult result) {
            // AsyncTask runs this on the main thread after doInBackground, so callbacks can touch
            // views; with a null callback the result is dropped.
            if (callback != null) {
                if (result.uri != null) {
                    callback.onSuccess(result.uri,result.filePath);
                } else {
                    callback.onError(result.errorMessage);
                }
            }
        }
    }

    /**
     * 下载Bitmap
     */
    private Bitmap downloadBitmap(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream input = null;

        try {
            Log.d(TAG, "imageUrl: "+imageUrl);
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Connecting and reading each time out after 30000 ms; a timeout lands in the catch
            // and yields null.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.connect();

            int responseCode = connection.getResponseCode();
            Log.d(TAG, "HTTP响应码: " + responseCode);

            // Any status other than HTTP 200, an empty body, or bytes BitmapFactory cannot decode
            // all return null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                input = connection.getInputStream();
                byte[] imageData = readStream(input);

                if (imageData != null && imageData.length > 0) {
                    Log.d(TAG, "下载数据大小: " + imageData.length + " bytes");
                    return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                }
            }
            return null;

        } catch (Exception e) {
            Log.e(TAG, "下载Bitmap异常: " + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 读取输入流
     */
    private byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Buffers the whole body in memory, 4096 bytes per read, until read returns -1 at end of
        // stream.
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }

        return output.toByteArray();
    }

    /**
     * 保存图片到存储
     */
    private File saveImageToStorage(Bitmap bitmap) {
        File imageFile = null;
        FileOutputStream fos = null;

        try {
            // 创建存储目录
            File storageDir = getStorageDirectory();
            if (storageDir == null) {
                Log.e(TAG, "无法获取存储目录");
                return null;
            }

            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    Log.e(TAG, "创建目录失败: " + storageDir.getAbsolutePath());
                    return null;
                }
            }

            // 生成文件名
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // The name comes from the current time in milliseconds, so a save at 1700000000000 ms
            // writes IMG_1700000000000.jpg.
            String fileName ="IMG_" + System.currentTimeMillis() + ".jpg";
            imageFile = new File(storageDir, fileName);

            Log.d(TAG, "尝试保存到: " + imageFile.getAbsolutePath());

            fos = new FileOutputStream(imageFile);
            // Compressing to JPEG at quality 90 re-encodes the image, so the saved file is not
            // byte-identical to the downloaded data and any transparency is lost.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();

            // The file is returned when compress succeeded and the file exists; canRead is only
            // logged and does not change the result.
            if (success && imageFile.exists()) {
                Log.d(TAG, "图片保存成功: " + imageFile.getAbsolutePath());
                Log.d(TAG, "文件大小: " + imageFile.length());
                if(imageFile.canRead()){
                    Log.d(TAG, "文件可读取");
                }else{
                    Log.e(TAG, "文件不可读取");
                }

                return imageFile;
            } else {
                Log.e(TAG, "图片压缩或保存失败");
                return null;
            }

        } catch (Exception e) {
            Log.e(TAG, "保存图片异常: " + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally releases the file handle on every path, including a failed
            // compress or an exception.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取存储目录
     */
    private File getStorageDirectory() {
        // 方法1：尝试使用公共图片目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // mkdirs returns false when the directory already exists, so the exists check is what
            // accepts an existing folder.
            File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (publicDir.mkdirs() || publicDir.exists()) {
                Log.d(TAG, "使用外部公共目录: " + publicDir.getAbsolutePath());
                return publicDir;
            }
        }

        // 方法2：尝试使用应用私有目录
        File appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (appDir != null) {
            Log.d(TAG, "使用应用外部目录: " + appDir.getAbsolutePath());
            return appDir;
        }

        // 方法3：使用内部存储
        File internalDir = new File(context.getFilesDir(), "Pictures");
        if (internalDir.mkdirs() || internalDir.exists()) {
            Log.d(TAG, "使用内部存储目录: " + internalDir.getAbsolutePath());
            return internalDir;
        }

        return null;
    }

    /**
     * 获取图片内容URI
     */
    private Uri getImageContentUri(File imageFile) {
        try {
            Uri uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileProvider",
                    imageFile
            );
            Log.d(TAG, "生成的URI: " + uri.toString());
            return uri;
        } catch (Exception e) {
            Log.e(TAG, "获取URI异常: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 检查文件是否存在
     */
    public static boolean isFileExists(String filePath) {
        // A null path reports false without touching the file system; for other paths the size is
        // also logged when the file exists.
        if (filePath == null) return false;
        File file = new File(filePath);
        boolean exists = file.exists();
        Log.d(TAG, "检查文件存在: " + filePath + " -> " + exists);
        if (exists) {
            Log.d(TAG, "文件大小: " + file.length() + " bytes");
        }
        return exists;
    }
}
