/*
 * Runs a queue of local files through chunked upload, one file at a time. Files from the album,
 * camera or document picker become FileItems in filesList, and upLoadNext starts the first item
 * with status "0" or "4", taking it out of the list. When the task ends, its callbacks put a
 * status "1" or "2" item back at the head and post message 1001, so the handler starts the next
 * file. Pausing saves the task's FileItems through ChunkSpUtils, so it can resume later from its
 * saved index. A second list, filled from the server's upload records, opens or deletes finished
 * resources.
 */
package com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.base.StringBaseBean;
import com.lorreto.newfuxiyun.bean.UploadRecordsBean;
import com.lorreto.newfuxiyun.ui.resources.activity.FileHashUtils;
import com.lorreto.newfuxiyun.ui.resources.activity.FileTypeChecker;
import com.lorreto.newfuxiyun.ui.resources.activity.ResourcePerfectActivity;
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter.ChunkListAdapter;
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter.ChunkWaitAdapter;
import com.lorreto.newfuxiyun.ui.resources.activity.upload4chunk.adapter.FileItems;
import com.lorreto.newfuxiyun.utils.ChunkSpUtils;
import com.lorreto.newfuxiyun.utils.PermissionUtils;
import com.lorreto.newfuxiyun.utils.SpUtils;
import com.lorreto.newfuxiyun.utils.http.HttpUtils;
import com.lorreto.newfuxiyun.utils.http.onJsonBack;
import com.lorreto.newfuxiyun.widget.GlideEngine;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("WrongViewCast")
public class Chunk2Activity extends AppCompatActivity {
    /**
     * The most recently created upload task. It is null until the first UpLoad call and is not
     * cleared when an upload ends, so idle checks pair it with the visibility of
     * resource_order_ll.
     */
    FileUploader.UploadTask task;

    View iv_header_back;
    TextView tv_header_title, tv_resource_type, tv_resource_size, tv_resource_name, tv_progress;
    ImageView iv_resource_cover, cancle_button;
    View btnUpload;
    /**
     * Panel for the file now uploading. Its visibility also marks the queue as busy: UpLoad shows
     * it, and upLoadNext hides it once no item has status "0" or "4".
     */
    View resource_order_ll;
    ImageView btnStop;
    RecyclerView wait_recycler_view, recycler_view_2;
    ChunkWaitAdapter adapter;
    /**
     * Server upload records behind recycler_view_2. Each successful getUploadRecord response
     * replaces the whole list, and deletions remove entries from it in place.
     */
    List<UploadRecordsBean.DataBean> data;
    ChunkListAdapter uploadAdapter;

    ProgressBar    progressBar;
    /**
     * Local queue shown by wait_recycler_view. In this class it holds new items ("0"), items
     * marked for resume ("4"), failed items ("1") and completed items ("2"), plus whatever paused
     * items ChunkSpUtils returns.
     */
    private ArrayList<FileItems> filesList;

    // 当前任务结束后继续上传队列中的下一个文件
    Handler handler = new Handler(msg -> {
        // The callbacks post 1001 instead of calling upLoadNext directly. The handler is bound to
        // the looper of the thread that builds the activity, so the next upload and its view
        // changes run on that thread whichever thread posted the message.
        if (msg.what == 1001) {
            upLoadNext();
        }
        return false;
    });

    /**
     * Request code for the camera capture via ImageSelector. It is kept apart from 1001, used by
     * the document picker, and from PictureConfig.CHOOSE_REQUEST, used by the album.
     */
    int REQUEST_CODE = 10000;

    /**
     * Wires up the views and loads the saved paused items into the waiting list, then requests the
     * server record list. Nothing starts uploading here: the queue first runs on the next
     * AddUploadList or ResumeUpload call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chunk);
        // 初始化UI组件
        tv_header_title = findViewById(R.id.tv_header_title);
        tv_header_title.setText("数据上传");
        iv_header_back = findViewById(R.id.iv_header_back);
        iv_header_back.setOnClickListener(v -> finish());
        btnUpload = findViewById(R.id.selectFile);
        btnStop = findViewById(R.id.upload_button);
        cancle_button = findViewById(R.id.cancle_button);
        tv_resource_type = findViewById(R.id.tv_resource_type);
        tv_resource_size = findViewById(R.id.tv_resource_size);
        tv_progress = findViewById(R.id.tv_progress);
        wait_recycler_view = findViewById(R.id.wait_recycler_view);
        recycler_view_2 = findViewById(R.id.recycler_view_2);
        tv_resource_name = findViewById(R.id.tv_resource_name);
        resource_order_ll = findViewById(R.id.resource_order_ll);
        resource_order_ll.setVisibility(View.GONE);
        iv_resource_cover = findViewById(R.id.iv_resource_cover);
        // 初始化filesList
            filesList = ChunkSpUtils.getInstance().getChunk();
            adapter = new ChunkWaitAdapter(this);
            adapter.setContent(filesList);
            wait_recycler_view.setAdapter(adapter);
            adapter.setOnClickListener(new ChunkWaitAdapter.OnClickListener() {
                @Override
                public void resumeClick(View v, int position) {
                    ResumeUpload(position);
                }

                @Override
                public void cancleClick(View v, int position) {
                    // removeChunk is keyed by the item's url, the same key the upload callbacks
                    // use to drop a finished file's saved record.
                    ChunkSpUtils.getInstance().removeChunk(filesList.get(position).getUrl());
                    filesList.remove(position);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void go(View v, int position) {
                    goNext(filesList.get(position).getResourceId());
                }

                @Override
                public void delete(View v, int position) {
                    // Removes the item from the local list only after the server confirms. The
                    // ChunkSpUtils record is left alone here, unlike in cancleClick.
                    deleteNewUploadReacords(filesList.get(position).getResourceId(), position);
                }

                @Override
                public void error(String msg) {
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(Chunk2Activity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        btnUpload.setOnClickListener(v -> showCameraDialog());
        // Pausing returns the task's FileItems with its progress. That item is saved and put back
        // at the head of the list so it can be resumed, and the queue then moves on. task must
        // already be set, which happens on the first UpLoad.
        btnStop.setOnClickListener(v -> {
            FileItems f = task.pause();
            Log.i("TTTa", "暂停时进度" + f.getProgress());
            ChunkSpUtils.getInstance().putChunk(f);
            filesList.add(0, f);
            progressBar.setProgress(0); // 重置进度条
            upLoadNext();
        });
        // Unlike the pause button, this handler discards what pause returns and stores nothing.
        // The current file therefore leaves the queue, because upLoadNext had already removed it
        // from filesList.
        cancle_button.setOnClickListener(v -> {
            task.pause();
            progressBar.setProgress(0); // 重置进度条
            upLoadNext();

        });
        // It is fine to assign this after the listeners are set, because they read the field only
        // when clicked.
        progressBar = findViewById(R.id.progressBar);
        getUploadRecord();
    }

    /**
     * Fetches the upload records for the account stored under LOGIN_PHONE_NUMBER_3. On success it
     * rebuilds recycler_view_2's adapter and listeners from the parsed list; on failure the list
     * shown before stays as it was.
     */
    private void getUploadRecord() {
        String phone = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "");
        String url = "resource/upload/v1/" + "getUplodRecord" + "?accountId=" + phone;
        HttpUtils.getRequestData4get(url, new onJsonBack() {
            @Override
            public void onBack(boolean response, String data) {
                Logger.i("获取用户已上传列表：" + data);
                if (response) {
                    UploadRecordsBean result = new Gson().fromJson(data, UploadRecordsBean.class);
                    Chunk2Activity.this.data = result.getData();
                    uploadAdapter = new ChunkListAdapter(Chunk2Activity.this);
                    uploadAdapter.setContent(Chunk2Activity.this.data);
                    recycler_view_2.setAdapter(uploadAdapter);
                    uploadAdapter.setOnClickListener(new ChunkListAdapter.OnClickListener() {
                        @Override
                        public void resumeClick(View v, int position) {
                            // Opens the detail page for that record, the same screen the waiting
                            // list's go action opens.
                            goNext(Chunk2Activity.this.data.get(position).getResourceId());
                        }

                        @Override
                        public void cancleClick(View v, int position) {
                            deleteUploadReacords(Chunk2Activity.this.data.get(position).getResourceId(), position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Both lists' go actions lead here, with resourceStatus fixed at "1" and only resourceID
     * changing.
     */
    private void goNext(String resourceId) {
        Intent intent = new Intent();
        intent.setClass(this, ResourcePerfectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("resourceStatus", "1");
        intent.putExtra("resourceID", resourceId);
        startActivity(intent);
    }

    private void deleteUploadReacords(String resourceId, int position) {
        // The record is removed by object rather than by index, so the right row goes even if the
        // list changed while the request was in flight.
        UploadRecordsBean.DataBean record = Chunk2Activity.this.data.get(position);
        String url = "resource/upload/v1/" + "deleteRecordByResourceId" + "?resourceId=" + resourceId;
        HttpUtils.getRequestData4get(url, new onJsonBack() {
            @Override
            public void onBack(boolean response, String data) {
                Logger.i("删除资源:" + data);
                if (response) {
                    // The item at position was captured at click time and is removed only after
                    // the server confirms the deletion.
                    Chunk2Activity.this.data.remove(record);
                    uploadAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void deleteNewUploadReacords(String resourceId, int position) {
        // Same capture-then-remove pattern as deleteUploadReacords, applied to the local waiting
        // list and its adapter.
        FileItems fileItem = filesList.get(position);
        String url = "resource/upload/v1/" + "deleteRecordByResourceId" + "?resourceId=" + resourceId;
        HttpUtils.getRequestData4get(url, new onJsonBack() {
            @Override
            public void onBack(boolean response, String data) {
                Logger.i("删除资源:" + data);
                if (response) {
                    filesList.remove(fileItem);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Marks the item "4" so upLoadNext will pick it up, and starts the queue at once only when
     * idle; otherwise the item waits its turn. upLoadNext takes the first eligible item in list
     * order, which may not be this one. An out-of-range position is printed and ignored.
     */
    private void ResumeUpload(int position) {
        try {
            filesList.get(position).setStatus("4");
            adapter.notifyDataSetChanged();
            if (task == null || resource_order_ll.getVisibility() != View.VISIBLE) {
                upLoadNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The result comes back to onActivityResult under request code 1001, either as ClipData for
     * several files or as getData for one.
     */
    public void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);//用于文件选择器打开
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");// 选择所有类型的文件
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);  // 允许多选
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 1001);
    }

    @SuppressLint("Range")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 检查是否选择多个文件
                ClipData clipData = data.getClipData();
                // With EXTRA_ALLOW_MULTIPLE the picker can return ClipData even for a single file,
                // so getData is only the fallback when ClipData is absent.
                if (clipData != null) {
                    ArrayList<String> uris = new ArrayList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        uris.add(uri.toString());
                    }
                    AddUploadList(uris);
                } else {
                    Uri uri = data.getData();
                    if (uri != null) {
                        ArrayList<String> uris = new ArrayList<>();
                        uris.add(uri.toString());
                        Log.e("资源完善", "uri.path: " + uri);
                        AddUploadList(uris);
                    }
                }
            }
        }
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> uris = new ArrayList<>();
                if (data != null) {
                    ArrayList<String> selectPath = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                    if (selectPath != null && !selectPath.isEmpty()) {
                        // Only the first path is taken, since the camera is started with
                        // onlyTakePhoto.
                        uris.add(selectPath.get(0));
                    }
                }
                // This is called even when the list is empty. That still refreshes the adapter and
                // may start the next queued file.
                AddUploadList(uris);
            }
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> uris = new ArrayList<>();
                if (data != null) {
                    List<LocalMedia> selectPath = PictureSelector.obtainSelectorList(data);
                    if (selectPath != null && !selectPath.isEmpty()) {
                        for (int i = 0; i < selectPath.size(); i++) {
                            // The real path is taken rather than a media URI, so AddUploadList can
                            // use the entry directly as a file.
                            uris.add(selectPath.get(i).getRealPath());
                        }
                        AddUploadList(uris);
                    }
                }
            }
        }
    }

    /**
     * True only for the content scheme. A plain path such as "/storage/a.jpg" parses with no
     * scheme and gives false, as does null.
     */
    public static boolean isContentUri(String uriString) {
        if (uriString == null) return false;
        try {
            Uri uri = Uri.parse(uriString);
            return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The uploader needs a real File, so content URIs are copied into the cache first. Plain paths
     * are used as they are. Each new item starts with status "0". If the copy fails, the item is
     * not added.
     */
    private void AddUploadList(ArrayList<String> uris) {
        for (int i = 0; i < uris.size(); i++) {
            FileItems items = new FileItems();
            if (isContentUri(uris.get(i))) {
                Uri uri = Uri.parse(uris.get(i));
                // copyUriToFile returns the path of the cached copy, or null on failure, in which
                // case the item is skipped below.
                items.setUrl(copyUriToFile(this, uri));
                if (items.getUrl() == null) {
                    continue;
                }
                // The shown name comes from the provider's display name, the same lookup
                // copyUriToFile used to name the copy.
                items.setFileName(getFileNameFromContentUri(this, uri));
                items.setStatus("0");
            } else {
                items.setUrl(uris.get(i));
                items.setFileName(new File(uris.get(i)).getName());
                items.setStatus("0");
            }
            // New items go to the end, so files already waiting are uploaded first.
            filesList.add(items);
        }
        adapter.notifyDataSetChanged();
        // Starts only when idle: task is null before the first upload, and the panel is hidden
        // once the queue has run dry.
        if (task == null || resource_order_ll.getVisibility() != View.VISIBLE) {
            upLoadNext();
        }
    }

    /**
     * Fills the current-upload panel, hashes the file and builds the task with the panel's
     * progress bar, then starts it. An item that came from a pause continues from its saved chunk.
     */
    private void UpLoad(FileItems file) {
        File localFile = new File(file.getUrl());
        Uri uri = Uri.parse(file.getUrl());
        Log.e("资源完善", "file.getUrl(): " + file.getUrl());
        // Unsupported types return before any view changes and before a task is created.
        // upLoadNext has still removed the item from filesList, and the next upload is queued from
        // here.
        if (getMimeType2(uri).equals("未识别")) {
            Toast.makeText(this, "暂不支持该文件上传", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(1001);
            return;
        }
        tv_resource_type.setText(getMimeType2(uri));
        tv_resource_name.setText(file.getFileName());
        resource_order_ll.setVisibility(View.VISIBLE);
        if (getMimeType2(uri).equals("音频")) {
            Glide.with(getApplicationContext()).load(R.mipmap.fileicon_music).into(iv_resource_cover);
        } else {
            // Disk and memory caching are skipped, so the cover is decoded from the current file
            // each time even when a cache path is reused.
            Glide.with(getApplicationContext()).load(file.getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iv_resource_cover);
        }
        long fileLength = localFile.length();
        // The threshold is 1024 * 1024 bytes but the divisor is 1000. For example, 2,500,000 bytes
        // gives 2,500,000 / 1,000,000 * 10 = 25, rounded to 25 and then 2.5, shown as "大小2.5MB".
        // 1,000,000 bytes falls under the threshold and shows as 1000.0KB.
        if (fileLength > 1024 * 1024) {
            double size = Math.round((double) fileLength / 1000 / 1000 * 10) / 10.0;
            tv_resource_size.setText("大小" + size + "MB");
        } else {
            double size = Math.round((double) fileLength / 1000 * 10) / 10.0;
            tv_resource_size.setText("大小" + size + "KB");

        }
        FileHashUtils fileHashUtils = new FileHashUtils();
        // The whole-file MD5 is computed here, on the calling thread, before the task exists; the
        // task receives it together with the file.
        String fileMd5 = fileHashUtils.getFileMd5(localFile);
        task = new FileUploader.UploadTask(localFile, fileMd5,progressBar, new FileUploader.onFileListener() {
            @Override
            public void onError(String msg) {
                Log.i("TTTA", "上传失败：" + msg);
                Gson gson = new Gson();
                // The message is parsed as a StringBaseBean. The failed file is re-listed at the
                // head with status "1" and the server's resultMsg, which upLoadNext never picks.
                // Its saved chunk record is dropped so onCreate will not restore it.
                StringBaseBean result = gson.fromJson(msg, StringBaseBean.class);
                FileItems fileItems = new FileItems();
                fileItems.setStatus("1");
                fileItems.setUrl(file.getUrl());
                fileItems.setFileName(file.getFileName());
                fileItems.setError_msg(result.getResultMsg());
                filesList.add(0, fileItems);
                ChunkSpUtils.getInstance().removeChunk(file.getUrl());
                handler.sendEmptyMessage(1001);

            }

            @Override
            public void onComplete(String msg) {
                Log.i("TTTA", "上传完成：" + msg);
                try {
                    Gson gson = new Gson();
                    // Same shape as onError, but with status "2" and the resourceId from the
                    // response data; the go and delete actions later read that id. If parsing
                    // throws, the catch means the item is not re-listed and no next upload is
                    // queued.
                    StringBaseBean result = gson.fromJson(msg, StringBaseBean.class);
                    FileItems fileItems = new FileItems();
                    fileItems.setStatus("2");
                    fileItems.setUrl(file.getUrl());
                    fileItems.setFileName(file.getFileName());
                    fileItems.setResourceId(result.getData());
                    filesList.add(0, fileItems);
                    ChunkSpUtils.getInstance().removeChunk(file.getUrl());
                    handler.sendEmptyMessage(1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onProgress(int progress) {
                // progress is treated as a percentage of the rounded size. For example, size = 2.5
                // and progress = 40 gives "1.00MB/2.5MB". fileLength is the file length captured
                // when the task was created.
                if (fileLength > 1024 * 1024) {
                    double size = Math.round((double) fileLength / 1000 / 1000 * 10) / 10.0;
                    tv_resource_size.setText("大小" + size + "MB");
                    tv_progress.setText(String.format("%.2fMB/%.1fMB", size * ((float) progress / 100), size));
                } else {
                    double size = Math.round((double) fileLength / 1000 * 10) / 10.0;
                    tv_resource_size.setText("大小" + size + "KB");
                    tv_progress.setText(String.format("%.2fKB/%.1fKB", size * ((float) progress / 100), size));
                }
            }
        });
        // Only items restored from a pause carry an index; new items use the task's defaults. The
        // task starts at index minus one, so an index of "5" gives setStartIndex(4), and the bar
        // starts from the saved progress.
        if (file.getIndex() != null) {
            task.setStartIndex(Integer.parseInt(file.getIndex()) - 1);
            task.setStartProgress(file.getProgress());
        }
        task.execute();

    }

    /**
     * Takes the first item in list order with status "0" or "4", starts it and removes it, so the
     * running file never shows in the waiting list. For an unsupported type UpLoad only posts
     * 1001, and the handler runs after this removal. With nothing eligible, or an empty list, the
     * panel is hidden, which marks the queue idle.
     */
    private void upLoadNext() {
        if (filesList.size() > 0) {
            boolean isUpload = false;
            for (int i = 0; i < filesList.size(); i++) {
                if (filesList.get(i).getStatus().equals("0") || filesList.get(i).getStatus().equals("4")) {
                    UpLoad(filesList.get(i));
                    filesList.remove(i);
                    isUpload = true;
                    break;
                }
            }
            if (!isUpload) {
                resource_order_ll.setVisibility(View.GONE);
            }
        } else {
            resource_order_ll.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a bottom dialog with three choices, each gated by PermissionUtils: album with storage
     * permission, camera with storage and camera permission, and document picker with storage
     * permission. The dialog closes right after the request whatever the outcome, and a declined
     * request does nothing.
     */
    private void showCameraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        /*从相册中选取*/
        LinearLayout selectPhotoRL = (LinearLayout) view.findViewById(R.id.openAlbum_ll);
        /*中间相机拍照*/
        LinearLayout camera_ll = (LinearLayout) view.findViewById(R.id.openPhoto_ll);
        /*选择文件*/
        LinearLayout openCamera_ll = (LinearLayout) view.findViewById(R.id.openCamera_ll);
        TextView tv_shipin = (TextView) view.findViewById(R.id.tv_shipin);
        /*取消*/
        TextView exit_cancel = (TextView) view.findViewById(R.id.exit_cancel);
        openCamera_ll.setVisibility(View.VISIBLE);
        tv_shipin.setText("选择文件");
        selectPhotoRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtils.getInstance().hasPermission(Chunk2Activity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        selectAlbum();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }
        });

        /*打开文件选择器*/
        openCamera_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.getInstance().hasPermission(Chunk2Activity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, getResources().getString(R.string.openAlbum), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        openFilePicker();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }
        });

        /*要求打开相机*/
        camera_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*权限申请*/
                PermissionUtils.getInstance().hasPermission(Chunk2Activity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1002, getResources().getString(R.string.takePhoto), new PermissionUtils.PermissionDone() {
                    @Override
                    public void HasPermission() {
                        takePhoto();
                    }

                    @Override
                    public void cancle() {

                    }
                });
                dialog.dismiss();
            }
        });
        exit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置弹窗显示在底部
            window.setGravity(Gravity.BOTTOM);
            // 设置弹窗铺满屏幕
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置背景色为透明
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

    }

    /**
     * 调用系统相机
     */
    private void takePhoto() {
        // The photo path comes back in onActivityResult under REQUEST_CODE.
        ImageSelector.builder()
                .onlyTakePhoto(true)
                .start(this, REQUEST_CODE);
    }

    /**
     * 打开相册
     */
    private void selectAlbum() {
        // Up to nine images or videos can be picked. They come back under
        // PictureConfig.CHOOSE_REQUEST, and every one is queued.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setMaxSelectNum(9)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isPreviewFullScreenMode(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Copies the content into the app cache under its display name and returns the copy's absolute
     * path. It returns null when the stream can't be opened, when the name resolves outside the
     * cache, or on any exception. An existing cache file of the same name is overwritten.
     */
    public static String copyUriToFile(Context context, Uri uri) {
        InputStream inputStream = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            inputStream = resolver.openInputStream(uri);
            if (inputStream == null) return null;

            // getName keeps only the last path segment. If the name lookup returned null, new
            // File(null) throws NullPointerException and the catch returns null.
            String fileName = new File(getFileNameFromContentUri(context, uri)).getName();
            File cacheDir = context.getCacheDir();
            File tempFile = new File(cacheDir, fileName);
            // A name such as ".." resolves to the cache directory itself or above it and is
            // rejected. Appending the separator stops a sibling directory that shares the prefix
            // from passing.
            if (!tempFile.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                return null;
            }

            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[4096];
                int len;
                // read returns -1 at end of stream, and only len bytes of each 4096-byte chunk are
                // written. The output closes through try-with-resources and the input in finally.
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The checks run in the order image, video, 3D model, audio, text, and the first match wins.
     * "未识别" means none matched, which UpLoad treats as unsupported.
     */
    private String getMimeType2(Uri uri) {
        ContentResolver resolver = getContentResolver();

        if (FileTypeChecker.isImage(uri, resolver)) {
            return "图片";
        } else if (FileTypeChecker.isVideo(uri, resolver)) {
            return "视频";
        } else if (FileTypeChecker.is3DModel(uri, resolver)) {
            return "三维";
        } else if (FileTypeChecker.isAudio(uri, resolver)) {
            return "音频";
        } else if (FileTypeChecker.isText(uri, resolver)) {
            return "文档";
        } else {
            return "未识别";
        }
    }

    /**
     * 查询内容Uri对应的文件名
     */
    @SuppressLint("Range")
    public static String getFileNameFromContentUri(Context context, Uri uri) {
        String displayName = null;
        Cursor cursor = null;

        try {
            // 1. 文档Uri：按媒体类型和id查询媒体库
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // For example, "image:42" splits into "image" and "42" and queries the image table
                // with _id=42. An id with no colon gives one part and goes to the fallback.
                String[] split = docId.split(":");
                if (split.length >= 2) {
                    String type = split[0];
                    String id = split[1];

                    Uri contentUri = null;
                    switch (type) {
                        case "image":
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "video":
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "audio":
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                    }

                    if (contentUri != null) {
                        String selection = "_id=?";
                        String[] selectionArgs = new String[]{id};
                        cursor = context.getContentResolver().query(
                                contentUri,
                                new String[]{MediaStore.Images.Media.DISPLAY_NAME},
                                selection,
                                selectionArgs,
                                null
                        );

                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        }
                    }
                }
            }

            // 2. 如果前面方法失败，尝试常规查询
            if (displayName == null) {
                // The first cursor is closed before the variable is reused, so only the second one
                // is left for finally.
                if (cursor != null) {
                    cursor.close();
                }
                // Document providers expose OpenableColumns.DISPLAY_NAME, which is the same
                // "_display_name" column, so this query covers URIs outside the three media
                // tables.
                cursor = context.getContentResolver().query(
                        uri,
                        new String[]{MediaStore.Images.Media.DISPLAY_NAME},
                        null,
                        null,
                        null
                );

                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return displayName;
    }

    /**
     * If an upload is running, it is paused and its state is saved, so onCreate can restore it
     * next time. Otherwise the last task is paused without saving. When no task was ever created,
     * the else branch throws NullPointerException, which is caught and printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (task != null && resource_order_ll.getVisibility() == View.VISIBLE) {
                FileItems f = task.pause();
                ChunkSpUtils.getInstance().putChunk(f);
            } else {
                task.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
