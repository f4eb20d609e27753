/*
 * Uploads one file to a server in 5 MB chunks on a background AsyncTask, sending one multipart
 * request per chunk and blocking on each response before sending the next. uploadFile starts a
 * task at chunk 0. An UploadTask can instead be given a start chunk and a start progress before it
 * is executed, so an upload resumes where it stopped. pause() cancels the request in flight and
 * returns a FileItems record describing where to resume. FilePartRequestBody streams only one
 * chunk's byte range from disk. A counting wrapper turns bytes written into an overall percent for
 * the ProgressBar and the listener. The loop stops on a rejected chunk, an unsuccessful response
 * or an IOException.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;

import com.lorreto.newfuxiyun.base.StringBaseBean;
import com.lorreto.newfuxiyun.network.ApiService;
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter.FileItems;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FileUploader {
    /**
     * Equals 5,242,880 bytes. A 12,582,912-byte file gives ceil(2.4) = 3 chunks, and the last of
     * them holds 2,097,152 bytes.
     */
    private static final long CHUNK_SIZE = 5 * 1024 * 1024; // 5MB


    // 定义上传文件的方法
    public static void uploadFile(File file, String md5, ProgressBar progressBar, Button btn, onFileListener listener) {
        // 上传文件
        new UploadTask(file, md5, progressBar, listener).execute();

    }

    /**
     * onProgress receives a percent from 0 to 100. onError and onComplete receive the server's
     * response text, or a JSON error built locally after an IOException.
     */
    public interface onFileListener{
        void onProgress(int curr);

        void onError(String error);

        void onComplete(String message);
    }

    public static class UploadTask extends AsyncTask<Void, Integer, Void> {
        private final File file;
        private final ProgressBar progressBar;
        private final String md5;
        /**
         * Zero-based index of the next chunk to send. The server receives it as the one-based
         * chunkNumber index + 1.
         */
        private int index = 0;
        /**
         * Lower bound for reported progress, so a resumed upload never shows less than it did when
         * paused.
         */
        private int now_progress = 0;
        private onFileListener listener;
        private Boolean isFail = false;
        /**
         * Latest chunk request. pause() reads its chunkNumber and cancels it.
         */
        Call<ResponseBody> call;



        public UploadTask(File file, String md5, ProgressBar progressBar, onFileListener listener) {
            this.file = file;
            this.progressBar = progressBar;
            this.md5 = md5;
            this.listener = listener;
        }

        public void setStartIndex(int index) {
            this.index = index;
        }

        public void setStartProgress(int now_progress) {
            this.now_progress = now_progress;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Takes the chunk number from the in-flight request, or uses index + 1 before any request
         * exists, and saves it with status "3", the file path and the bar's progress. Cancelling
         * makes the blocking execute() in doInBackground throw IOException, which ends the loop
         * without an error callback. Any exception here yields an empty FileItems.
         */
        public FileItems pause() {
            try {
                String indexStr = call != null ? call.request().url().queryParameter("chunkNumber") : String.valueOf(index + 1);
                FileItems dataBean = new FileItems();
                dataBean.setIndex(indexStr);
                dataBean.setStatus("3");
                dataBean.setFileName(file.getName());
                dataBean.setUrl(file.getPath());
                dataBean.setProgress(progressBar.getProgress());
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
                return dataBean;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new FileItems();
        }


        @Override
        protected Void doInBackground(Void... voids) {
            final long fileSize = file.length();
            // An empty file gives 0 chunks, so the loop never runs and the division below is never
            // reached.
            int totalChunks = (int) Math.ceil((double) fileSize / CHUNK_SIZE);
            // Bytes counted as already sent when resuming. This is exact because only the last
            // chunk can be shorter than CHUNK_SIZE.
            long alreadyUploaded = CHUNK_SIZE * getIndex();
            for (int i = getIndex(); i < totalChunks; i++) {
                if (isFail) {
                    return null;
                }
                // CHUNK_SIZE is a long, so the product cannot overflow int. For i = 2 of a
                // 12,582,912-byte file, start is 10,485,760 and end is clamped to 12,582,912.
                long start = i * CHUNK_SIZE;
                long end = Math.min(start + CHUNK_SIZE, fileSize);
                try (FileInputStream fis = new FileInputStream(file)) {
                    fis.getChannel().position(start);
                    long chunkSize = end - start;
                    RequestBody fileBody = new FilePartRequestBody(file, start, chunkSize);
                    // Copied into a final local so the lambda captures this chunk's base value and
                    // not later updates.
                    final long uploadedBefore = alreadyUploaded;
                    RequestBody requestBody = new CountingRequestBody(
                            fileBody,
                            (bytesWritten, contentLength) -> {
                                long totalUploaded = uploadedBefore + bytesWritten;
                                // Integer percent of the whole file. With 10,485,760 bytes before
                                // this chunk and 1,048,576 written so far, 11,534,336 * 100 /
                                // 12,582,912 gives 91.
                                int progress = (int) (totalUploaded * 100 / fileSize);

                                // 不让进度低于续传开始时的进度
                                if (now_progress > progress) {
                                    publishProgress(now_progress);
                                } else {
                                    publishProgress(progress);
                                }
                            }
                    );

                    Log.i("TTTA", "上传时文件名：" + file.getName());
                    Log.i("TTTA", "上传文件路径：" + file.getPath());
                    Log.i("TTTA", "md5：" + md5);

                    MultipartBody.Part body = MultipartBody.Part.createFormData(
                            "file",
                            file.getName(),
                            requestBody
                    );

                    // A new client and Retrofit instance are built for every chunk, each with
                    // 30-second timeouts.
                    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
                    ApiService service = new Retrofit.Builder().client(client).baseUrl("http://203.0.113.10:51327").build().create(ApiService.class);
                    // Login data is read from SpUtils, and each value defaults to an empty string.
                    String session_token = SpUtils.getInstance().getString("LOGIN_TOKIN_3", "");
                    String userId = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "");
                    String businessId = SpUtils.getInstance().getString("STORE_NAME", "");
                    long contentLength = file.length();
                    // Sends the full file length, the one-based chunk number, the chunk count and
                    // the md5 with each chunk.
                    call = service.testPost(session_token, userId, businessId, contentLength, i + 1, totalChunks, md5, body);

                    Log.i("TTTA", "上传路径：" + call.request().url());
                    Response<ResponseBody> response = call.execute();
                    // On failure the error body is read, so onError gets the server's text.
                    ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                    String res = responseBody != null ? responseBody.string() : "";
                    Log.i("TTTA", "分片json:" + res);
                    if (response.isSuccessful()) {
                        // A successful but empty body moves on to the next chunk without adding to
                        // alreadyUploaded.
                        if (!"".equals(res)) {
                            StringBaseBean bean = new Gson().fromJson(res, StringBaseBean.class);
                            // Any result code other than this one stops the whole upload at this
                            // chunk.
                            if (!bean.getResultCode().equals("00000000")) {
                                listener.onError(res);
                                isFail = true;
                                call.cancel();
                                cancel(true);
                                return null;
                            }
                            alreadyUploaded += chunkSize;
                            // onComplete fires only after the last chunk is accepted.
                            if (i == totalChunks - 1) {
                                listener.onComplete(res);
                            }
                        }
                    } else {
                        isFail = true;
                        call.cancel();
                        cancel(true);
                        listener.onError(res);
                        return null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A cancelled call means pause() caused the exception, so no network error is
                    // reported. Either way, break stops the remaining chunks.
                    if (call == null || !call.isCanceled()) {
                        StringBaseBean bean = new StringBaseBean();
                        bean.setResultMsg("网络异常");
                        listener.onError(new Gson().toJson(bean));
                    }
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // A value of -1 is dropped and touches neither the listener nor the bar.
            if (values[0] == -1) {
                return;
            }
            listener.onProgress(values[0]);

            progressBar.setProgress(values[0]);
        }
    }

    /**
     * Reopens the file on each writeTo, so the same body can be written more than once.
     */
    static class FilePartRequestBody extends RequestBody {
        private final File file;
        private final long start;
        private final long length;

        FilePartRequestBody(File file, long start, long length) {
            this.file = file;
            this.start = start;
            this.length = length;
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
            try (FileInputStream is = new FileInputStream(file)) {
                is.getChannel().position(start);
                byte[] buffer = new byte[8192];
                long remaining = length;
                int read;

                // Each read is capped by remaining and never crosses the chunk's end. A
                // 2,097,152-byte chunk takes 256 full 8192-byte reads. Reaching end of file ends
                // the loop early.
                while (remaining > 0 && (read = is.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                    sink.write(buffer, 0, read);
                    remaining -= read;
                }
            }
        }
    }


}
