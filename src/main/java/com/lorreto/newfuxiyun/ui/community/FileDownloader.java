/*
 * Downloads a URL to a local file on a background AsyncTask and reports start, percent progress,
 * the finished path or an error message to an optional listener on the main thread. downloadFile
 * is the only entry point, and each call creates and executes a new DownloadTask. doInBackground
 * stores any failure text in errorMessage and returns null. onPostExecute then calls
 * onDownloadComplete or onDownloadError depending on whether a path came back. The file goes to a
 * MyApp folder under the public Downloads directory when external storage is mounted, and
 * otherwise to a downloads folder under the app's internal files directory.
 */
package com.lorreto.newfuxiyun.ui.community;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    private static final String TAG = "FileDownloader";

    // 定义下载监听器接口
    public interface DownloadListener {
        void onDownloadStart();
        /**
         * progress is a percentage from 0 to 100. It is reported only when the server sends a
         * content length.
         */
        void onDownloadProgress(int progress);
        void onDownloadComplete(String filePath);
        void onDownloadError(String errorMessage);
    }

    /**
     * 下载文件
     * @param context 上下文
     * @param fileUrl 文件URL
     * @param fileName 文件名
     * @param listener 下载监听器
     */
    public static void downloadFile(Context context, String fileUrl, String fileName, DownloadListener listener) {
        // Plain execute() uses AsyncTask's default serial executor, so concurrent calls download
        // one after another.
        new DownloadTask(context, fileUrl, fileName, listener).execute();
    }

    // 异步下载任务
    private static class DownloadTask extends AsyncTask<Void, Integer, String> {
        private Context context;
        private String fileUrl;
        private String fileName;
        private DownloadListener listener;
        /**
         * Written on the worker thread and read in onPostExecute; when it is null, a generic
         * failure text is reported.
         */
        private String errorMessage; // 用于存储错误信息

        public DownloadTask(Context context, String fileUrl, String fileName, DownloadListener listener) {
            this.context = context;
            this.fileUrl = fileUrl;
            this.fileName = fileName;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onDownloadStart(); // 下载开始（在主线程回调）
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream output = null;
            File outputFile = null;
            try {
                URL url = new URL(fileUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Connecting or any single read that stalls for 15 seconds throws and ends in the
                // catch block.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.connect();

                int responseCode = connection.getResponseCode();
                // Any status other than 200, including 206 or 404, counts as a failure.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    errorMessage = "服务器返回HTTP " + responseCode + " " + connection.getResponseMessage();
                    return null;
                }

                // getContentLength returns -1 when the length is unknown, and then no progress is
                // published.
                int fileLength = connection.getContentLength();
                File outputDir;
                // 检查外部存储是否可用
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    outputDir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), "MyApp");
                } else {
                    outputDir = new File(context.getFilesDir(), "downloads");
                }
                // The result of mkdirs is not checked; if the folder is missing, the
                // FileOutputStream below throws and the catch block handles it.
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }

                outputFile = new File(outputDir, fileName);
                input = new BufferedInputStream(connection.getInputStream());
                // An existing file with the same name is truncated and overwritten.
                output = new FileOutputStream(outputFile);

                byte[] buffer = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    // 取消检查
                    if (isCancelled()) {
                        input.close();
                        output.close();
                        outputFile.delete();
                        return null;
                    }

                    total += count;
                    if (fileLength > 0) {
                        // total is a long, so total * 100 cannot overflow for large files. For
                        // example, 2048 of 8192 bytes gives 25.
                        publishProgress((int) (total * 100 / fileLength)); // 发布进度
                    }
                    output.write(buffer, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                connection.disconnect();

                return outputFile.getAbsolutePath(); // 下载完成，返回文件路径
            } catch (Exception e) {
                errorMessage = e.getMessage();
                Log.e(TAG, "下载错误: " + e.getMessage());
                // A non-null output means outputFile was already set, so the partial file can be
                // deleted.
                if (output != null) {
                    closeQuietly(output);
                    outputFile.delete();
                }
                return null;
            } finally {
                closeQuietly(output);
                closeQuietly(input);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * Does nothing for null and ignores any IOException thrown by close.
         */
        private static void closeQuietly(Closeable c) {
            if (c == null) {
                return;
            }
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (listener != null && values.length > 0) {
                listener.onDownloadProgress(values[0]); // 更新下载进度（在主线程回调）
            }
        }

        @Override
        protected void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            if (listener != null) {
                if (filePath != null) {
                    listener.onDownloadComplete(filePath); // 下载成功（在主线程回调）
                } else {
                    // Only one of the two callbacks fires, chosen by whether doInBackground
                    // returned a path.
                    listener.onDownloadError(errorMessage != null ? errorMessage : "下载失败"); // 下载失败（在主线程回调）
                }
            }
        }
    }
}
