// Stand-in for QuickUpload's com.dh.quickupload.UploadService (not served by any registry): sends each
// QuickUploadRequest as a multipart request through OkHttp (served) on its own thread, one task per upload
// id, and reports each change to the observers of that id on the main thread: Wait when queued, InProgress
// with the bytes sent while the body goes out, then Completed with the server's answer (2xx) or Error (another
// status, a network failure, or a stop). getTaskList() names the uploads that have not ended.
package com.dh.quickupload;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.dh.quickupload.data.UploadInfo;
import com.dh.quickupload.data.UploadStatus;
import com.dh.quickupload.network.ServerResponse;
import com.dh.quickupload.observer.task.UploadObserverBase;
import com.dh.quickupload.quick.QuickUploadRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Source;

public final class UploadService {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<UploadObserverBase> OBSERVERS = new ArrayList<>();
    private static final Map<String, Call> TASKS = new LinkedHashMap<>();
    private static OkHttpClient client;

    private UploadService() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void addObserver(UploadObserverBase observer) {
        synchronized (OBSERVERS) {
            if (!OBSERVERS.contains(observer)) {
                OBSERVERS.add(observer);
            }
        }
    }

    /** Stops telling every observer; the uploads themselves go on. */
    public static void removeAllObserver() {
        synchronized (OBSERVERS) {
            OBSERVERS.clear();
        }
    }

    public static List<String> getTaskList() {
        synchronized (TASKS) {
            return new ArrayList<>(TASKS.keySet());
        }
    }

    /** Sends request as the upload uploadId, unless that upload is under way already. */
    public static void start(final String uploadId, QuickUploadRequest request) {
        synchronized (TASKS) {
            if (TASKS.containsKey(uploadId)) {
                return;
            }
        }
        Request httpRequest;
        final long[] total = {0};
        try {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : request.getParameters()) {
                multipart.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
            }
            for (String[] f : request.getFiles()) {
                multipart.addFormDataPart(f[0], fileName(request.getContext(), f[1]), new FileBody(request.getContext(), f[1]));
            }
            final MultipartBody body = multipart.build();
            total[0] = body.contentLength();
            RequestBody counted = new CountingBody(body, uploadId, total[0]);
            Request.Builder builder = new Request.Builder().url(request.getServerUrl());
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                builder.header(h.getKey(), h.getValue() == null ? "" : h.getValue());
            }
            httpRequest = builder.method(request.getMethod().toUpperCase(java.util.Locale.ROOT), counted).build();
        } catch (IOException | RuntimeException e) {
            dispatch(uploadId, UploadStatus.Error, new UploadInfo(uploadId, 0, 0), e, null);
            return;
        }
        Call call = client().newCall(httpRequest);
        synchronized (TASKS) {
            TASKS.put(uploadId, call);
        }
        dispatch(uploadId, UploadStatus.Wait, new UploadInfo(uploadId, 0, total[0]), null, null);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                end(uploadId);
                dispatch(uploadId, UploadStatus.Error, null, e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    end(uploadId);
                    dispatch(uploadId, UploadStatus.Error, null, e, null);
                    return;
                } finally {
                    response.close();
                }
                end(uploadId);
                ServerResponse answer = new ServerResponse(text);
                if (response.isSuccessful()) {
                    long sent = total[0] > 0 ? total[0] : 1;
                    dispatch(uploadId, UploadStatus.Completed, new UploadInfo(uploadId, sent, sent), null, answer);
                } else {
                    dispatch(uploadId, UploadStatus.Error, null, new IOException("HTTP " + response.code()), answer);
                }
            }
        });
    }

    /** Stops the upload uploadId; its observers get Error. */
    public static void stop(String uploadId) {
        Call call;
        synchronized (TASKS) {
            call = TASKS.get(uploadId);
        }
        if (call != null) {
            call.cancel();
        }
    }

    private static void end(String uploadId) {
        synchronized (TASKS) {
            TASKS.remove(uploadId);
        }
    }

    private static void dispatch(final String uploadId, final UploadStatus status, final UploadInfo info,
                                 final Throwable exception, final ServerResponse response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<UploadObserverBase> targets = new ArrayList<>();
                synchronized (OBSERVERS) {
                    for (UploadObserverBase o : OBSERVERS) {
                        if (uploadId.equals(o.getUploadId())) {
                            targets.add(o);
                        }
                    }
                }
                for (UploadObserverBase o : targets) {
                    o.onUpdate(status, info, exception, response);
                }
            }
        });
    }

    private static boolean isContentUri(String path) {
        return path.startsWith(ContentResolver.SCHEME_CONTENT + ":") || path.startsWith("file:");
    }

    private static String fileName(Context context, String path) {
        if (isContentUri(path)) {
            Uri uri = Uri.parse(path);
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int col = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (col >= 0 && cursor.getString(col) != null) {
                        return cursor.getString(col);
                    }
                }
            } catch (RuntimeException ignored) {
                // fall back to the last path segment
            }
            return uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
        }
        return new File(path).getName();
    }

    /** A file, or the content behind a URI, as a request body. */
    private static final class FileBody extends RequestBody {
        private final Context context;
        private final String path;
        private final long length;

        FileBody(Context context, String path) throws IOException {
            this.context = context;
            this.path = path;
            if (isContentUri(path)) {
                long len = -1;
                try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                    if (fd != null) {
                        len = fd.getLength();
                    }
                } catch (RuntimeException | IOException ignored) {
                    // length unknown
                }
                length = len;
            } else {
                File file = new File(path);
                if (!file.isFile()) {
                    throw new IOException("No such file: " + path);
                }
                length = file.length();
            }
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            InputStream in = isContentUri(path)
                    ? context.getContentResolver().openInputStream(Uri.parse(path))
                    : new FileInputStream(path);
            if (in == null) {
                throw new IOException("Cannot read " + path);
            }
            try (Source source = Okio.source(in)) {
                sink.writeAll(source);
            }
        }
    }

    /** Counts the bytes of the whole body as they are written, and reports the progress. */
    private static final class CountingBody extends RequestBody {
        private final RequestBody body;
        private final String uploadId;
        private final long total;

        CountingBody(RequestBody body, String uploadId, long total) {
            this.body = body;
            this.uploadId = uploadId;
            this.total = total;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return total;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            dispatch(uploadId, UploadStatus.InProgress, new UploadInfo(uploadId, 0, total), null, null);
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;
                private int lastPercent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    int percent = total > 0 ? (int) (sent * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        dispatch(uploadId, UploadStatus.InProgress, new UploadInfo(uploadId, sent, total), null, null);
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
