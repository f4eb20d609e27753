/*
 * Shows a dialog-style update screen with the version name and description passed in the intent.
 * It first deletes any APK already at the fixed download path, then asks the server for the
 * download URL and builds a DownLoadFile for it. The single button starts, pauses or resumes that
 * download based on DownLoadFile's static ISUPDATING and ISPAUSE flags, and shows the progress.
 * When the download completes and the file exists, it opens the package installer and closes
 * itself.
 */
package com.lorreto.newfuxiyun.ui.mine.apk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.apk.DownBean;
import com.lorreto.newfuxiyun.utils.OkGoHttpUtils;
import com.lorreto.newfuxiyun.utils.ToastUtils;
import com.lorreto.newfuxiyun.utils.onJsonCallBack;
import com.google.gson.Gson;

import java.io.File;

public class UpdataApk extends Activity {
    private TextView text;
    private TextView update_tips;
    private String versionName;
    private String upDesc;
    private String loadUrl;
    private String mSavePath;
    /**
     * Time of the last back press that did not exit; it starts at 0, so the first press always
     * takes the toast branch.
     */
    private long mExitTime;
    /**
     * Download target and delete target; onComplete rebuilds the same path from mSavePath and the
     * file name, so the two must stay in step.
     */
    private String filePath = Environment.getExternalStorageDirectory() + "/fxcloud/伏羲云2.0.apk";
    File file;
    TextView tvprogress;
    /**
     * Stays null until the server reply arrives; the click handler and onDestroy both check for
     * this.
     */
    DownLoadFile downLoadFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_apk_dialog);
        // 禁止用户点击非弹出框区域，消除弹出框
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        upDesc = intent.getStringExtra("upDesc");
        versionName = intent.getStringExtra("versionName");
        tvprogress = findViewById(R.id.sure);
        text = findViewById(R.id.text);
        update_tips = findViewById(R.id.update_tips);
        text.setText(versionName);
        update_tips.setText(upDesc);
        // Removes an APK left from an earlier run, so the file checked in onComplete belongs to
        // this download.
        deleteRootDirectory(Environment.getExternalStorageDirectory() + "/fxcloud/伏羲云2.0.apk");
        downLoadState();
        setListener();
    }

    /**
     * Deletes a single file, not a directory; a failed delete or an exception is ignored apart
     * from the stack trace.
     */
    public void deleteRootDirectory(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void downLoadState() {
        try {
            // The bool and code arguments are not checked; the json is parsed straight into
            // DownBean, and getData().getDownUrl() becomes the download URL.
            OkGoHttpUtils.getAPKDetail(new onJsonCallBack() {
                @Override
                public void onCallBack(boolean bool, long code, String json) {
                    Log.e("TTTA", "监听下载状态: "+filePath );
                    DownBean downBean = new Gson().fromJson(json, DownBean.class);
                    loadUrl = downBean.getData().getDownUrl();
                    downLoadFile = new DownLoadFile(UpdataApk.this, loadUrl, filePath, 3);
                    downLoadFile.setOnDownLoadListener(new DownLoadFile.DownLoadListener() {
                        @Override
                        public void getProgress(int percent) {
                            Log.e("TTTA", "getProgress: ");
                            // Only an active, paused download shows the continue label; in every
                            // other case the text is the percent, e.g. 42 gives "当前进度 ：42 %".
                            if (DownLoadFile.ISUPDATING) {// 下载中
                                if (DownLoadFile.ISPAUSE) {// 暂停了
                                    tvprogress.setText("继续");
                                } else {
                                    tvprogress.setText("当前进度 ：" + percent + " %");
                                }
                            } else {
                                tvprogress.setText("当前进度 ：" + percent + " %");
                            }
                        }

                        @Override
                        public void onComplete() {
                            Log.e("TTTA", "onComplete: ");
                            try {
                                // Installs only when storage is mounted and the file exists,
                                // returning before the toast; an unmounted card, a missing file or
                                // an exception falls through to the 下载完成 toast instead.
                                if (Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED)) {
                                    String sdPath = Environment.getExternalStorageDirectory() + "/";
                                    mSavePath = sdPath + "fxcloud";
                                    File dir = new File(mSavePath);
                                    if (!dir.exists()) {
                                        dir.mkdirs();
                                    }
                                    file = new File(mSavePath, "伏羲云2.0.apk");
                                    if (file.exists()) {
                                        installAPK();
                                        return;
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(UpdataApk.this, "下载完成", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure() {
                            Log.e("TTTA", "onFailure: ");
                            // Clearing the flag makes the next click call downLoad() to start
                            // again rather than pause or resume.
                            DownLoadFile.ISUPDATING = false;
                            Toast.makeText(UpdataApk.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }catch(Throwable e) {
            e.printStackTrace();
        }
    }

    public void setListener() {
        tvprogress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下载信息尚未返回
                if (downLoadFile == null) {
                    return;
                }
                // Click state machine: active and paused resumes with onStart, active and running
                // pauses with onPause, and inactive starts a new download.
                if (DownLoadFile.ISUPDATING) {// 下载中
                    if (DownLoadFile.ISPAUSE) {// 暂停了
                        downLoadFile.onStart();
                    } else {
                        downLoadFile.onPause();
                    }
                } else {
                    downLoadFile.downLoad();
                }
            }
        });
    }

    // 安裝APK
    protected void installAPK() {
        // Needs file to be set first, which onComplete does before calling here. The authority
        // must match the FileProvider declared for this package.
        Uri uri = null;
        uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileProvider", file);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N a content URI with a read grant is used; older versions get a plain file
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        this.startActivity(install);
        // Closes the update dialog once the installer has been launched.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the downloader only if the server reply ever created it.
        if (downLoadFile != null) {
            downLoadFile.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second back press within 2000 ms ends the whole process. For example, presses at
            // 10000 ms and 11500 ms are 1500 ms apart, so the app exits; a longer gap deletes the
            // APK, resets the timer and shows the hint.
            if ((System.currentTimeMillis() - mExitTime) < 2000) {
                System.exit(0);
            } else {
                deleteRootDirectory(Environment.getExternalStorageDirectory() + "/fxcloud/伏羲云2.0.apk");
                mExitTime = System.currentTimeMillis();
                ToastUtils.showToast("再按一次返回键退出应用");
            }
            return true;
        }
        // Keys other than the back key return false and are not handled here.
        return false;
    }
}
