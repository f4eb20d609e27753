/*
 * Shows the account's upload records from the server and lets the user add new files through a
 * document picker, the camera or the gallery, then uploads each one with QuickUploadRequest under
 * UploadService. onCreate shows a loading GIF and calls getUploadRecords, which fills fileList,
 * builds uploadAdapter and wires the retry, stop and delete clicks; until then every adapter call
 * is guarded by isInitialized. Adding files runs selectSizeByAccountId, then showCameraDialog,
 * then one picker, then onActivityResult, then onPickedFiles, which classifies each URI, wraps it
 * in an observing FileItem and posts handler message 1 to start the uploads. fileList backs the
 * adapter, fileAddList holds only the latest batch, and onDestroy removes all upload observers.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.UploadRecordsBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.community.WXUtil
import com.lorreto.newfuxiyun.ui.resources.activity.upload.DeleteBean
import com.lorreto.newfuxiyun.ui.resources.activity.upload.FileBean
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.view.NormalDialog
import com.lorreto.newfuxiyun.widget.GlideEngine
import com.dh.quickupload.UploadService
import com.dh.quickupload.data.UploadStatus
import com.dh.quickupload.quick.QuickUploadRequest
import com.donkingliang.imageselector.utils.ImageSelector
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.orhanobut.logger.Logger

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import retrofit2.HttpException

class MultipleSingleFileUploadsActivity : AppCompatActivity() {


    /**
     * Holds the most recent space-warning dialog; showDialog replaces it each time it runs.
     */
    var dialog : NormalDialog? = null
    private var tv_header_title: TextView? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var uploadAdapter: UploadAdapter
    private val TAG = "数据上传"
    /**
     * Every row the adapter shows. Server records are appended, newly picked files are inserted at
     * index 0, and adapter positions equal indices here, which notifyItemChanged, removeAt and
     * notifyItemRemoved depend on.
     */
    private val fileList = mutableListOf<FileItem>()
    /**
     * Only the files from the most recent pick. onPickedFiles clears it on each call, and handler
     * message 1 iterates it to start uploads, so earlier batches are never restarted from here.
     */
    private val fileAddList = mutableListOf<FileItem>()
    /**
     * Raw URI or path strings of the latest pick, copied from the picker result before each is
     * parsed with Uri.parse.
     */
    private var filePath = mutableListOf<String>()

    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.multiple_single_files_layout)

        tv_header_title = findViewById(R.id.tv_header_title)
        tv_header_title?.text = "数据上传"

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Progress callbacks call notifyItemChanged repeatedly; with no item animator, rows redraw
        // in place without the default change animation.
        recyclerView.itemAnimator = null

        // The spinner stays visible and the list hidden until getUploadRecords reaches its success
        // branch or onError.
        findViewById<RelativeLayout>(R.id.progress_img_rl).visibility = View.VISIBLE
        Glide.with(this).load(R.mipmap.progress_gif).into(findViewById<ImageView>(R.id.progress_img))
        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        // uploadAdapter is created inside this request's success callback, so any file picked
        // before it returns updates fileList without notifying an adapter.
        getUploadRecords()

        // 返回
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener {
            finish()
        }
        //选择文件
        findViewById<TextView>(R.id.selectFile).setOnClickListener {
            // 调用选择空间查询
            selectSizeByAccountId()
        }
    }

    /**
     * 查询空间大小
     */
    private fun selectSizeByAccountId() {
        // The account id comes from shared preferences and falls back to an empty string when
        // missing.
        val apiService = Api.getApiService()
        val accountId = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        val observable = apiService.selectSizeByAccountId(accountId)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: NormalBean) {
                    try {
                        // Any other resultCode does nothing, so no picker dialog appears.
                        if(t.resultCode == "00000000"){
                            // data is read as a number. For example "6000" parses to 6000, which
                            // exceeds 5120 and shows the warning, while "5120" is not greater and
                            // opens the picker dialog. Empty data shows nothing, and a non-numeric
                            // value throws and is caught below.
                            if(t.data.length>0){
                                if(Integer.parseInt(t.data) > 5120){
                                    showDialog()
                                }else{
                                    //如果空间合格，允许用户上传文件
                                showCameraDialog()
                            }


                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures are only logged. For an HTTP error the error body is printed, and any
                // other error is dropped silently.
                override fun onError(e: Throwable) {
                    if (e is HttpException) {
                        val response = e.response()!!.errorBody()
                        try {
                            Log.e("查询空间大小", response?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }
    /**
     * Builds a non-cancelable NormalDialog. sureOnclick only dismisses it, while cancelOnclick
     * calls WXUtil.getWxGuest for this activity and then dismisses.
     */
    private fun showDialog() {
        dialog = NormalDialog(this)
        dialog?.setCancelable(false)
        dialog?.init("您的数据上传空间不足，请联系客服扩大数据存储空间！", "联系客服", "取消", 2, object : NormalDialog.DialogOnClickListener {
            override fun sureOnclick(dialog: NormalDialog) {
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: NormalDialog) {
                WXUtil.getWxGuest(this@MultipleSingleFileUploadsActivity)
                dialog.dismiss()
            }

            override fun onDismiss() {

            }
        }, 0.3f)?.show()
    }

    /**
     * Opens the system document picker for any MIME type with multi-select allowed. The chosen
     * URIs return to onActivityResult under READ_REQUEST_CODE.
     */
    internal fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.setFlags(
            (Intent.FLAG_GRANT_READ_URI_PERMISSION) or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        startActivityForResult(intent, READ_REQUEST_CODE)
    }

    /**
     * Routes results from three sources into onPickedFiles: the document picker
     * (READ_REQUEST_CODE), the ImageSelector camera (REQUEST_CODE) and the PictureSelector gallery
     * (CHOOSE_REQUEST). Results with any resultCode other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
            resultData?.let {
                val clipData = it.clipData
                // clipData is read first; when it is absent, the single URI in data is used
                // instead, and a null data does nothing.
                if (clipData != null) {
                    // 多选
                    val filePaths = mutableListOf<String>()
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        filePaths.add(uri.toString())
                    }
                    onPickedFiles(filePaths)
                } else {
                    // 单选
                    it.data?.let { uri ->
                        onPickedFiles(listOf(uri.toString()))
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            val stringArrayListExtra: MutableList<String>? =
                resultData?.getStringArrayListExtra("select_result")
            val list = mutableListOf<String>()
            // Only the first entry of "select_result" is kept. If the extra is missing, the list
            // stays empty and onPickedFiles still runs, which clears fileAddList and schedules
            // message 1 with nothing to start.
            stringArrayListExtra?.get(0)?.let { list.add(it) }
            onPickedFiles(list)
        } //选择相册
        else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainSelectorList(resultData)
            val filePaths = mutableListOf<String>()
            if (selectList == null || selectList.size < 0) {
                return
            }
            for (i in selectList.indices) {
                // Stores the selector's real file path rather than a content URI, and
                // onPickedFiles later parses it with Uri.parse like the other sources.
                filePaths.add(selectList[i]?.getRealPath().toString())

            }
            onPickedFiles(filePaths)
        }

    }



    //-1  不支持
    //1 图片
    //2 音频
    //3 视频
    //4 文档
    //5 三维模型
    var handler = Handler(Handler.Callback { msg ->

        when (msg.what) {
            // Posted one second after onPickedFiles. For each file in the latest batch, it builds
            // a POST multipart request with the file under field "files" and starts it.
            1 -> {
                fileAddList.forEach {
                    // Items whose uploadId is already in UploadService's task list are skipped, so
                    // an item that is already queued is not started a second time.
                    if (!UploadService.getTaskList().contains(it.uploadId)) {
                        it.quickUploadRequest = QuickUploadRequest(
                            this,
                            "http://203.0.113.10:51327/resource/upload/v1/file-upload"
                        )
                            .setMethod("POST")
                            .addFileToUpload(it.filePath, "files")
                        // accountId, storeName and the token header are read from shared
                        // preferences on every start and default to empty strings when missing.
                        it?.quickUploadRequest?.addArrayParameter(
                            "accountId", SpUtils.getInstance().getString(
                                "LOGIN_PHONE_NUMBER_3",
                                ""
                            )
                        )
                        it?.quickUploadRequest?.addArrayParameter(
                            "storeName", SpUtils.getInstance().getString(
                                "STORE_NAME",
                                ""
                            )
                        )
                        it?.quickUploadRequest?.addHeader(
                            "fxcloud2_api_token",
                            SpUtils.getInstance().getString("LOGIN_TOKIN_3", "")
                        )
                        it.startUpload()
                    }
                }
            }

            // Carries a server resultMsg posted from an upload callback and shows it as a toast on
            // this handler's looper; any exception, such as a null obj, is swallowed.
            123 -> {
                try {
                    Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show()

                } catch (e: Exception) {

                }
            }
        }
        // Returning false lets Handler also run its own handleMessage after this callback.
        false
    })
    /**
     * 选择的文件
     */
    private fun onPickedFiles(path: List<String>) {
        // Replaces the previous batch. filePath and fileAddList are cleared, while items from
        // earlier batches stay in fileList and keep their observers.
        try {
            filePath.clear()
            filePath.addAll(path!!)
            fileAddList.clear()
            for (file in filePath) {
                // getMimeType2 runs again for the FileItem argument, so each accepted file is
                // classified twice. Each rejected file ("-1") gets its own toast.
                if (getMimeType2(Uri.parse(file)) != "-1") {
                    // The URI string is passed as filePath, resourceId and objectName, with status
                    // "-1". Because that resourceId is not numeric, deleting the row stays local
                    // until a completed upload replaces resourceId with the server id.
                    val fileItem = FileItem(
                        this.name(Uri.parse(file)),
                        file, "-1", getMimeType2(Uri.parse(file)), file, "", file
                    )
                    // The index is looked up on every update because later batches insert at index
                    // 0 and shift this item's position.
                    fileItem.refresh { status, _, _, response ->
                        val index: Int = fileList.indexOf(fileItem)
                        if (::uploadAdapter.isInitialized) uploadAdapter.notifyItemChanged(index)

                        // On completion the body is parsed as a FileBean. Success stores the first
                        // data element as resourceId so delete goes to the server; a failure code
                        // marks the item Error with resultMsg and posts message 123; a parse
                        // failure marks it Error with "已取消". Error items can be retried through
                        // the adapter click.
                        if (status == UploadStatus.Completed) {
                            try {
                                val json: FileBean = Gson().fromJson(
                                    response?.bodyString,
                                    FileBean::class.java
                                )
                                Log.i("TTTA", "json:${response?.bodyString}")
                                Log.i("TTTA", "fileItem:${fileItem.fileName}")

                                if (json.resultCode == "00000000") {
                                    fileItem.resourceId = json.data[0].toString()
                                    fileItem.reason = ""
                                } else {
                                    val message = Message()
                                    message.what = 123
                                    message.obj = json.resultMsg
                                    handler.sendMessage(message)
                                    fileItem.status = UploadStatus.Error
                                    fileItem.reason = json.resultMsg
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                fileItem.status = UploadStatus.Error
                                fileItem.reason = "已取消"
                            }
                        }
                    }
                    // The observer is registered before the item joins the lists, and it is
                    // removed only by removeAllObserver in onDestroy.
                    UploadService.addObserver(fileItem)
                    // Inserting at 0 reverses the pick order. For example, picking A then B gives
                    // [B, A, older rows…].
                    fileList.add(0, fileItem.apply { })
                    fileAddList.add(0, fileItem.apply { })
                } else {
                    Toast.makeText(this, "目前暂不支持的格式文件上传", Toast.LENGTH_SHORT).show()
                }
            }
            if (::uploadAdapter.isInitialized) uploadAdapter.notifyDataSetChanged()
            // Uploads start from the handler one second later rather than inline; message 1 reads
            // fileAddList as it is at that moment.
            handler.sendEmptyMessageDelayed(1, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the resolver's MIME type for the URI, or null when it is unknown. A null argument
     * throws on the !!.
     */
    fun getMimeTypeFromUri(uri: Uri?): String? {
        return contentResolver.getType(uri!!)
    }

    @Throws(IOException::class)
    fun name(uri: Uri): String {
        return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }
                    ?.let { cursor.getString(it) }
            } else {
                null
            }
        } ?: uri.toString().split(File.separator).last()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches every upload observer, including items still uploading, so their rows stop
        // receiving progress callbacks.
        UploadService.removeAllObserver()
    }


    /**
     * Fetches the account's upload records. On success it appends them to fileList and builds a
     * new adapter with its click handlers. deleteUploadReacords calls it again after clearing the
     * server-backed rows, so the adapter is rebuilt each time.
     */
    private fun getUploadRecords() {
        var apiService = Api.getApiService()
        val observable = apiService.getUplodRecord(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UploadRecordsBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(uploadRecordsBean: UploadRecordsBean) {
                    Logger.i(" Gson().toJson(uploadRecordsBean):${Gson().toJson(uploadRecordsBean)}")
                    try {
                            // Both resultCode and resultMsg must match. Otherwise the spinner
                            // stays visible and the list stays hidden, because only onError hides
                            // the spinner on the failure path.
                            if (uploadRecordsBean?.resultCode == "00000000" && uploadRecordsBean?.resultMsg == "SUCCESS") {
                                if (findViewById<RelativeLayout>(R.id.progress_img_rl) != null) {
                                    findViewById<RelativeLayout>(R.id.progress_img_rl).visibility =
                                        View.GONE
                                    findViewById<RecyclerView>(R.id.recycler_view).visibility =
                                        View.VISIBLE

                                }
                                val size = uploadRecordsBean!!.data.size
                                for (i in 0 until size) {
                                    //文件名称
                                    val fileName = uploadRecordsBean!!.data[i].metadataFileSize
                                    //文件路径
                                    val file = "http://res.upload-host.example:51324/res/" +
                                            uploadRecordsBean!!.data[i].objectName
                                    //资源状态
                                    val status = uploadRecordsBean!!.data[i].uploadStatus
                                    //资源类型，为空时按文档处理
                                    var type = uploadRecordsBean!!.data[i].resourceType;
                                    // A null resourceType becomes "4", the document code in
                                    // getMimeType2's scheme.
                                    if(uploadRecordsBean!!.data[i].resourceType==null){
                                        type = "4"
                                    }

                                    //资源ID
                                    val resourceId = uploadRecordsBean!!.data[i].resourceId

                                    // An empty objectName falls back to the bare base address.
                                    val objectName =
                                        if (TextUtils.isEmpty(uploadRecordsBean!!.data[i].objectName)) {
                                            "http://res.upload-host.example:51324/res/"
                                        } else {
                                            uploadRecordsBean!!.data[i].objectName
                                        }
                                    // Server records keep their server status and resourceId, and
                                    // a numeric resourceId routes their delete click to
                                    // deleteUploadReacords.
                                    val fileItem = FileItem(fileName, file, status, type, resourceId, "", objectName)

                                    fileList.add(fileItem)
                                }
                                // A row click stops an InProgress item, or rebuilds the request
                                // and starts it again for DEFAULT or Error. Any other status, such
                                // as Completed, is ignored.
                                uploadAdapter = UploadAdapter(fileList) { it ->
                                    if (it.status == UploadStatus.InProgress) {
                                        it.stopUpload()
                                    } else if (it.status == UploadStatus.DEFAULT || it.status == UploadStatus.Error) {
                                        it.quickUploadRequest =
                                            QuickUploadRequest(
                                                this@MultipleSingleFileUploadsActivity,
                                                "http://api.upload-host.example:51327/resource/upload/v1/file-upload"
                                            ).setMethod("POST")
                                                .addFileToUpload(it.filePath, "files")
                                        it?.quickUploadRequest?.addArrayParameter(
                                            "accountId", SpUtils.getInstance().getString(
                                                "LOGIN_PHONE_NUMBER_3",
                                                ""
                                            )
                                        )
                                        it?.quickUploadRequest?.addArrayParameter(
                                            "storeName", SpUtils.getInstance().getString(
                                                "STORE_NAME",
                                                ""
                                            )
                                        )
                                        it?.quickUploadRequest?.addHeader(
                                            "fxcloud2_api_token", SpUtils.getInstance().getString(
                                                "LOGIN_TOKIN_3",
                                                ""
                                            )
                                        )
                                        it.startUpload()
                                    }
                                }
                                recyclerView?.adapter = uploadAdapter
                                // Rows whose resourceId is not numeric are local picks: they are
                                // stopped if uploading, then removed from both lists and from the
                                // adapter. Numeric ids are deleted on the server.
                                uploadAdapter.setOnClickListener(object : UploadAdapter.OnClickListener{
                                    override fun onClick(position: Int) {
                                        try {
                                            val item = fileList.get(position)
                                            val id = item.resourceId.toLongOrNull()
                                            if (id == null) {
                                                if (item.status == UploadStatus.InProgress) item.stopUpload()
                                                fileList.removeAt(position)
                                                fileAddList.remove(item)
                                                uploadAdapter.notifyItemRemoved(position)
                                            } else {
                                                deleteUploadReacords(id, position)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                })
                            }
                        }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onError(e: Throwable) {
                    if (findViewById<RelativeLayout>(R.id.progress_img_rl) != null) {
                        findViewById<RelativeLayout>(R.id.progress_img_rl).visibility =
                            View.GONE
                        findViewById<RecyclerView>(R.id.recycler_view).visibility =
                            View.VISIBLE

                    }
                }
                override fun onComplete() {}
            })
    }


    /**
     * 删除资源
     */
    internal fun deleteUploadReacords(resourceId :Long,position:Int) {
        Log.i("TTTA", "resourceId: ${resourceId}")
        // Parses the response only when isClear is true. On success it removes every row with a
        // numeric resourceId, keeps the local picks and re-fetches the records. For example,
        // [localA, 101, 102] minus 101 becomes [localA] and then gains the remaining records such
        // as 102.
        HttpUtils.getRequestData4get("resource/upload/v1/deleteRecordByResourceId?resourceId=${resourceId}") { isClear, json ->
            Logger.i("删除资源：${json}")
            if (isClear) {
                try {
                    val bean = Gson().fromJson(json, DeleteBean::class.java)
                    if (bean.resultCode == "00000000"){
                        if(fileList.size>0){
                            fileList.removeAll { it.resourceId.toLongOrNull() != null }
                            uploadAdapter.notifyDataSetChanged()
                        }
                        getUploadRecords()
                        ToastUtil.showToast("删除成功")

                    }else{
                        ToastUtil.showToast(bean.resultMsg)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //调用相机跟相册
    private fun showCameraDialog() {
        // Bottom dialog with album, camera and file options. Variable names differ from the ids:
        // openCamera_ll holds the openPhoto_ll view and opens the camera, and openOther_ll holds
        // the openCamera_ll view, made visible and relabelled "选择文件", and opens the file picker.
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_custom, null)
        builder.setView(view)

        val dialog = builder.create()
        val openAlbum_ll = view.findViewById<LinearLayout>(R.id.openAlbum_ll)
        val openCamera_ll = view.findViewById<LinearLayout>(R.id.openPhoto_ll)
        val openOther_ll = view.findViewById<LinearLayout>(R.id.openCamera_ll)
        val tv_shipin = view.findViewById<TextView>(R.id.tv_shipin)
        openOther_ll.visibility = View.VISIBLE
        tv_shipin.text = "选择文件"
        val cancel = view.findViewById<TextView>(R.id.exit_cancel)

        //打开相册
        openAlbum_ll.setOnClickListener {
            // Each option's action runs in HasPermission after PermissionUtils grants access, and
            // a refusal does nothing. The dialog is dismissed right away, whatever the permission
            // outcome.
            PermissionUtils.getInstance().hasPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1001,
                resources.getString(R.string.openAlbum_tips), object : PermissionUtils.PermissionDone {
                    override fun HasPermission() {
                        selectAlbum()
                    }

                    override fun cancle() {}
                })
            dialog.dismiss()
        }

        //选择文件
        openOther_ll.setOnClickListener {
            PermissionUtils.getInstance().hasPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1002, resources.getString(R.string.write_and_read_permission), object : PermissionUtils.PermissionDone {
                    override fun HasPermission() {
                        openFilePicker()
                    }

                    override fun cancle() {
                    }
                })

            dialog.dismiss()
        }

        //拍照
        openCamera_ll.setOnClickListener {
            PermissionUtils.getInstance().hasPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                1002, resources.getString(R.string.takePhoto_tips), object : PermissionUtils.PermissionDone {
                    override fun HasPermission() {
                        takePhoto()
                    }

                    override fun cancle() {
                    }
                })

            dialog.dismiss()
        }

        //取消
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        // The window is set to full width and height with a transparent background, so only the
        // inflated layout shows, anchored to the bottom.
        var window: Window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        dialog.show()
        val window2: Window? = dialog.window
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window2.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window2.setGravity(Gravity.BOTTOM)
        }
    }

    //权限调用相机
    var REQUEST_CODE: Int = 10000
    /**
     * Opens the camera only, with no gallery. The result returns under REQUEST_CODE, where the
     * first "select_result" path is used.
     */
    internal fun takePhoto() {
        ImageSelector.builder()
            .onlyTakePhoto(true) // 仅拍照，不打开图库
            .start(this, REQUEST_CODE)
    }

    //相册

    internal fun selectAlbum() {
        // Lets the user choose up to 9 images or videos with full-screen preview. The result
        // arrives under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .setMaxSelectNum(9)
            .isPreviewImage(true)
            .isPreviewVideo(true)  // 预览视频
            .isPreviewFullScreenMode(true)  // 启用全屏模式
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Checks run in a fixed order and the first match wins: image "1", video "3", 3D model "5",
     * audio "2", document "4", otherwise "-1". For example, a file that passes both isVideo and
     * isAudio is classified "3".
     */
    fun getMimeType2(uri: Uri): String {
        val contentResolver = this.contentResolver
        // 判断图片
        return if (FileTypeChecker.isImage(uri, contentResolver)) {
            Log.i("TTTA", "这是图片文件")
            "1"
        } else if (FileTypeChecker.isVideo(uri, contentResolver)) {
            Log.i("TTTA", "这是视频文件")
            "3"
        } else if (FileTypeChecker.is3DModel(uri, contentResolver)) {
            Log.i("TTTA", "这是三维模型")
            "5"
        } else if (FileTypeChecker.isAudio(uri, contentResolver)) {
            Log.i("TTTA", "这是音频")
            "2"
        } else if (FileTypeChecker.isText(uri, contentResolver)) {
            Log.i("TTTA", "这是文档")
            "4"
        } else {
            Log.i("TTTA", "这什么都不是")
            "-1"
        }


    }

    companion object {
        /**
         * Request code for the document picker. It must differ from REQUEST_CODE and
         * CHOOSE_REQUEST so that onActivityResult picks the right branch.
         */
        private const val READ_REQUEST_CODE = 7
    }

}
