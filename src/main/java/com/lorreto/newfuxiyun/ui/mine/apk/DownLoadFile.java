/*
 * Fetches one URL over HTTP on a new background thread and writes the body to filePath, reporting
 * percentages, completion and failure to the listener through a main-looper Handler. downLoad
 * starts the thread; onPause makes the copy loop wait on lock after its next read, onStart wakes
 * it, and onDestroy marks the download destroyed and wakes it so it returns early. The two static
 * flags are shared by every instance.
 */
package com.lorreto.newfuxiyun.ui.mine.apk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's file to filePath in the background, and tells its listener the
 * percentage, the end and a failure on the main thread. It can be paused and resumed;
 * {@link #ISUPDATING} and {@link #ISPAUSE} tell the screen which state the download is in.
 * The file comes in one stream (threadCount is the caller's wish, kept for it).
 */
public class DownLoadFile {
    public static boolean ISUPDATING = false;
    public static boolean ISPAUSE = false;

    public interface DownLoadListener {
        void getProgress(int percent);

        void onComplete();

        void onFailure();
    }

    private final String loadUrl;
    private final String filePath;
    private final int threadCount;
    /**
     * Every listener callback goes through this handler, so it runs on the main thread even though
     * the copying runs elsewhere.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Pause waits and resume wakeups both synchronize on this object.
     */
    private final Object lock = new Object();
    private DownLoadListener listener;
    /**
     * Volatile because the UI thread sets it and the download thread reads it; once it is true,
     * post queues no more callbacks.
     */
    private volatile boolean destroyed;
    /**
     * The last reported percent, shared with the UI thread so pause and resume can report it
     * again.
     */
    private volatile int percent;

    public DownLoadFile(Context context, String loadUrl, String filePath, int threadCount) {
        this.loadUrl = loadUrl;
        this.filePath = filePath;
        this.threadCount = threadCount;
    }

    public void setOnDownLoadListener(DownLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the state and reports 0 before the thread starts; with no listener set, post reports
     * nothing.
     */
    public void downLoad() {
        ISUPDATING = true;
        ISPAUSE = false;
        destroyed = false;
        percent = 0;
        post(() -> listener.getProgress(0));
        new Thread(this::run, "DownLoadFile").start();
    }

    public void onPause() {
        ISPAUSE = true;
        post(() -> listener.getProgress(percent));
    }

    public void onStart() {
        // ISPAUSE changes under the lock before notifyAll, so the waiting loop cannot miss the
        // wakeup between its check and its wait.
        synchronized (lock) {
            ISPAUSE = false;
            lock.notifyAll();
        }
        post(() -> listener.getProgress(percent));
    }

    public void onDestroy() {
        destroyed = true;
        ISUPDATING = false;
        // Goes through onStart so that a thread blocked in wait wakes up, sees destroyed and
        // returns.
        onStart();
    }

    private void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(loadUrl).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) throw new java.io.IOException("HTTP " + conn.getResponseCode());
            // This is -1 when the server sends no length, and progress then stays at 0 until the
            // end.
            long total = conn.getContentLengthLong();
            File file = new File(filePath);
            // Creates any missing folders so FileOutputStream can open the file; an existing file
            // there is overwritten.
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    // Pause is checked after each read, so one more buffer may already be read
                    // when a pause takes effect; the loop checks again after every wakeup.
                    synchronized (lock) {
                        while (ISPAUSE && !destroyed) lock.wait();
                    }
                    // A destroyed download returns before writing, leaving a partial file and
                    // posting neither completion nor failure.
                    if (destroyed) return;
                    out.write(buf, 0, n);
                    done += n;
                    // For example, 4,000,000 of 16,000,000 bytes gives 400,000,000 / 16,000,000 =
                    // 25; done*100 is computed in long, so large files don't overflow. Only
                    // changed values are posted.
                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                    if (p != percent) {
                        percent = p;
                        post(() -> listener.getProgress(p));
                    }
                }
            }
            ISUPDATING = false;
            percent = 100;
            post(() -> {
                listener.getProgress(100);
                listener.onComplete();
            });
        } catch (Exception e) {
            // After onDestroy a failure posts nothing, and the flags stay as onDestroy left them.
            if (!destroyed) ISUPDATING = false;
            if (!destroyed) post(() -> listener.onFailure());
        } finally {
            // Runs on every path, including the early return after destroy.
            if (conn != null) conn.disconnect();
        }
    }

    private void post(Runnable r) {
        // The check runs when the callback is queued, so a callback already queued before destroy
        // still runs.
        if (listener != null && !destroyed) main.post(r);
    }
}
