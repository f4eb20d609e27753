/*
 * Streams an HTTP response body into a new file on OkHttp's callback thread and reports progress
 * through the listener. One lazily created shared instance holds a single client, so every
 * download reuses its connection pool.
 */
package com.lorreto.newfuxiyun.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder. The listener is called on the download thread: progress in
 * percent, then success with the file or failure. An existing file is never overwritten: that fails
 * with an "EEXIST" message, and callers retry under another name.
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    /**
     * Synchronized so that two threads calling this first cannot create two instances.
     */
    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        File dir = new File(saveDir);
        File file = new File(dir, fileName);
        if (file.exists()) {
            listener.onDownloadFailed(new IOException(file + ": open failed: EEXIST (File exists)"));
            return;
        }
        Request request;
        // The builder throws IllegalArgumentException for a malformed or non-HTTP URL, and that is
        // reported as a failure instead of escaping to the caller.
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body on every path, including the HTTP error
                // thrown just below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The folder is created only after a successful response, so a failed request
                    // leaves no new folder behind.
                    dir.mkdirs();
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Progress is reported only when the length is known, because
                            // contentLength is -1 when it is not. The check done < total leaves
                            // 100 to the final call. For example, 4096 of 8192 bytes gives 50.
                            if (total > 0 && done < total) {
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onDownloading(100);
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Deletes any partial file, so a retry under the same name is not rejected by
                    // the exists check.
                    file.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
