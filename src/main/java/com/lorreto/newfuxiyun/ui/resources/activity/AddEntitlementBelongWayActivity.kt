/*
 * Lets the user attach supporting documents for one resource under one rights-ownership mode, then
 * submit them with a written note. onCreate reads the mode and resource id from the intent, sets
 * the buttons and hints for modes 2 to 5, and loads any material already on record. Files come
 * from the gallery, the camera or the system document picker. Each is checked by extension against
 * the mode and uploaded on its own, and every returned server path is appended to list, which the
 * RecyclerView shows and the submit request sends. Modes 4 and 5 also let the user download a
 * template first. Upload and download progress reach the views through handler messages 3 to 5,
 * while Rx results are observed on the main thread and touch views directly.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.OpenableColumns
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorreto.newfuxiyun.NormalArrayBean
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.SupplementFileBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.ui.resources.adapter.FileNameAdapter
import com.lorreto.newfuxiyun.ui.store.BitmapUtil
import com.lorreto.newfuxiyun.utils.DownloadUtil
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.lorreto.newfuxiyun.widget.GlideEngine
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * Expects the extras belongWay (an int, default 0) and resourceId. resourceId must parse as a
 * Long, because queryFileById and commitFileInfo call toLong on it.
 */
class AddEntitlementBelongWayActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        /**
         * Request code for the system document picker started in openFilePicker; onActivityResult
         * acts on it only together with RESULT_OK.
         */
        private const val READ_REQUEST_CODE: Int = 7
    }

    private val TAG = "补充证明材料"
    /**
     * Checked in onActivityResult, where the picked paths are read from the "select_result" string
     * list extra.
     */
    private val REQUEST_IMAGE_CODE = 1000
    /**
     * Permission request code for the album option; onRequestPermissionsResult maps it back to
     * selectImage.
     */
    private val REQUEST_STORE_AVATAR_CODE = 1001
    /**
     * Permission request code for the camera option; onRequestPermissionsResult maps it back to
     * takePhoto.
     */
    private val REQUEST_STORE_COVER_CODE = 1002
    /**
     * Rights-ownership mode from the intent. Modes 2, 3, 4 and 5 each get their own layout text
     * and file-format rule; any other value keeps the layout defaults and passes every format
     * check.
     */
    private var belongWay = 0
    private var opusId = ""
    private var commitWay = ""
    /**
     * Last compressed image from the gallery branches of onActivityResult; takePhoto builds its
     * own File and does not set this.
     */
    var file: File? = null
    /**
     * Created by handler message 3 and dismissed by message 4, so a 4 relies on an earlier 3 in
     * the same flow.
     */
    var progressDialog: CustomProgressDialog? = null
    /**
     * Overwritten as a side effect of every onPickedFiles call, so it holds the category of the
     * most recently checked name.
     */
    private var fileType: String = ""

    /**
     * Built while the activity is constructed on the main thread, so this callback runs there, and
     * background senders such as the download listener can hand UI work to it. Messages 1 and 2
     * swap a buffering overlay and the form, 3 and 4 open and close the upload dialog, and 5
     * carries download progress in arg1.
     */
    var handler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            1 -> {
                findViewById<RelativeLayout>(R.id.progress_buffer_rl).visibility = View.VISIBLE
                findViewById<NestedScrollView>(R.id.storeInfoLL).visibility = View.GONE
            }

            2 -> {
                findViewById<RelativeLayout>(R.id.progress_buffer_rl).visibility = View.GONE
                findViewById<NestedScrollView>(R.id.storeInfoLL).visibility = View.VISIBLE
            }

            3 -> {
                progressDialog = CustomProgressDialog(this@AddEntitlementBelongWayActivity, "正在上传请稍后")
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
            }

            4 -> {
                progressDialog!!.dismiss()
            }

            5 -> {
                //下载模板

                val progress = msg.arg1
                // arg1 is a percentage. 100 restores btn1; any other value, e.g. 37, shows
                // "已下载37%" and disables the button. That keeps taps from reaching onClick, and the
                // changed text would also fail the "下载模板" comparison there.
                if (progress == 100) {
                    findViewById<TextView>(R.id.btn1).isClickable = true
                    findViewById<TextView>(R.id.btn1).isEnabled = true
                    findViewById<TextView>(R.id.btn1).setText("下载模板")
                    ToastUtils.showCustomToast(
                        this@AddEntitlementBelongWayActivity, "已保存到sdcard/Download/"
                    )
                } else {
                    findViewById<TextView>(R.id.btn1).setText("已下载${msg.arg1}%")
                    findViewById<TextView>(R.id.btn1).isClickable = false
                    findViewById<TextView>(R.id.btn1).isEnabled = false
                }
            }
        }
        // Returning false leaves the message unconsumed, so Handler's own handleMessage also runs;
        // it is not overridden here, so nothing further happens.
        false
    })

    /**
     * Server paths of uploaded or previously saved files, in arrival order. commitFileInfo sends
     * it as "path" and refuses to submit while it is empty.
     */
    private val list = ArrayList<String>()
    /**
     * Holds the subscriptions of both upload calls and of the template address lookup; cleared in
     * onDestroy.
     */
    private val composite = CompositeDisposable()
    /**
     * Used only for the storage request made before the template download.
     * onRequestPermissionsResult has no case for it, so after a grant the download starts on the
     * next tap of btn1.
     */
    private val PERMISSION_REQUEST_CODE = 1
    private val PERMISSIONS_STORAGE = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    //提交
    private val compositeDisposable = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_entit_belong_way)

        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.btn1).setOnClickListener(this)
        findViewById<TextView>(R.id.btn2).setOnClickListener(this)
        findViewById<TextView>(R.id.save_info_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "补充证明材料"

        belongWay = intent.getIntExtra("belongWay", 0)
        // getStringExtra gives null for a missing key, and toString turns that into the text
        // "null", which later fails toLong.
        opusId = intent.getStringExtra("resourceId").toString()
        commitWay = intent.getStringExtra("commitWay").toString()
        Log.e(TAG, "belongWay: $belongWay")
        Log.e(TAG, "opusId: $opusId")

        // Modes 2 and 3 use btn1 for uploading and hide btn2. Modes 4 and 5 make btn1 the template
        // download and btn2 the upload, and onClick tells these cases apart by btn1's text.
        when (belongWay) {
            2 -> {//合作协议
                findViewById<TextView>(R.id.entitlementBelongWay).text = "权利归属方式：合作作品"
                findViewById<TextView>(R.id.materials_tips_tv).text = "请上传合作协议，支持PDF格式"
                findViewById<TextView>(R.id.btn1).text = "上传材料"
                findViewById<TextView>(R.id.btn2).visibility = View.GONE

            }

            3 -> {//法人身份证复印件或营业执照
                findViewById<TextView>(R.id.entitlementBelongWay).text = "权利归属方式：法人作品"
                findViewById<TextView>(R.id.materials_tips_tv).text = "请上传法人身份证复印件或营业执照，支持PDF，PNG,JPG格式"
                findViewById<TextView>(R.id.btn1).text = "上传材料"
                findViewById<TextView>(R.id.btn2).visibility = View.GONE
            }

            4 -> {//职务作品
                findViewById<TextView>(R.id.entitlementBelongWay).text = "权利归属方式：职务作品"
                findViewById<TextView>(R.id.materials_tips_tv).text = "请先下载职务创作权利归属协议模板，签署完成后并上传"
                findViewById<TextView>(R.id.btn1).text = "下载模板"
                findViewById<TextView>(R.id.btn2).text = "上传材料"
                findViewById<TextView>(R.id.btn2).visibility = View.VISIBLE
            }

            5 -> {//委托作品
                findViewById<TextView>(R.id.entitlementBelongWay).text = "权利归属方式：委托作品"
                findViewById<TextView>(R.id.materials_tips_tv).text = "请先下载委托创作制作协议模板，签署完成后并上传"
                findViewById<TextView>(R.id.btn1).text = "下载模板"
                findViewById<TextView>(R.id.btn2).text = "上传材料"
                findViewById<TextView>(R.id.btn2).visibility = View.VISIBLE
            }
        }

        //查询权利归属补充材料
        queryFileById()
    }

    override fun onClick(v: View?) {
        // v comes from the framework's click dispatch for one of the four views registered in
        // onCreate.
        when (v!!.id) {
            R.id.layout_header_back -> {
                this.finish()
            }

            //保存介绍
            R.id.save_info_btn -> {
                commitFileInfo()
            }

            R.id.btn1 -> {
                // The text decides the action. "下载模板" is set on btn1 only in modes 4 and 5, so in
                // modes 2 and 3 this branch always opens the upload dialog.
                if (findViewById<TextView>(R.id.btn1).text == "下载模板") {
                    verifyStoragePermissions(this)
                } else {
                    showCameraDialog()
                }
            }

            R.id.btn2 -> {
                showCameraDialog()
            }
        }
    }


    /**
     * Shows a bottom dialog with album, camera and any-file choices. Each choice dismisses the
     * dialog right after starting its flow, and the pick arrives later through a callback or
     * onActivityResult.
     */
    private fun showCameraDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_custom, null)
        builder.setView(view)
        val dialog = builder.create()
        val openAlbum_ll = view.findViewById<LinearLayout>(R.id.openAlbum_ll)
        val openPhoto_ll = view.findViewById<LinearLayout>(R.id.openPhoto_ll)
        val openCamera_ll = view.findViewById<LinearLayout>(R.id.openCamera_ll)
        val tvshipin = view.findViewById<TextView>(R.id.tv_shipin)

        // The openCamera_ll row is relabelled "选择文件" and opens the document picker; photos come
        // from openPhoto_ll instead.
        openCamera_ll.visibility = View.VISIBLE
        tvshipin.text = "选择文件"

        val tv_cancel = view.findViewById<TextView>(R.id.exit_cancel)
        openAlbum_ll.setOnClickListener {
            // The album needs write-storage access. selectImage runs either from the HasPermission
            // callback or, after a request under REQUEST_STORE_AVATAR_CODE, from
            // onRequestPermissionsResult.
            PermissionUtils.getInstance().hasPermission(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_STORE_AVATAR_CODE,
                resources.getString(R.string.openAlbum),
                object : PermissionUtils.PermissionDone {
                    override fun HasPermission() {
                        selectImage()
                    }

                    override fun cancle() {

                    }
                })
            dialog.dismiss()
        }

        openCamera_ll.setOnClickListener {
            openFilePicker()
            dialog.dismiss()
        }

        openPhoto_ll.setOnClickListener {
            // The camera needs both storage and camera access; its request code maps back to
            // takePhoto.
            PermissionUtils.getInstance().hasPermission(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                ), REQUEST_STORE_COVER_CODE, resources.getString(R.string.takePhoto),
                object : PermissionUtils.PermissionDone {
                    override fun HasPermission() {
                        takePhoto()
                    }

                    override fun cancle() {

                    }
                })
            dialog.dismiss()
        }

        tv_cancel.setOnClickListener { dialog.dismiss() }
        // Gravity is set before show and again on the window after show, together with a full-size
        // layout and a transparent background, so only the inflated view's own drawing is visible.
        dialog.window!!.setGravity(Gravity.BOTTOM)

        dialog.show()
        val window = dialog.window
        if (window != null) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawable(
                ColorDrawable(0x00000000)
            )
            window.setGravity(Gravity.BOTTOM)
        }
    }

    fun openFilePicker() {
        // Asks the system picker for one openable document of any MIME type. The format is not
        // limited here; it is checked by extension when the result returns under
        // READ_REQUEST_CODE.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.setFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        startActivityForResult(intent, READ_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The album request checks only the first result. The camera request needs every
            // result granted, because CAMERA sits at index 1.
            REQUEST_STORE_AVATAR_CODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage()
            }

            REQUEST_STORE_COVER_CODE -> if (grantResults.size > 0 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                takePhoto()
            }
        }
    }

    /**
     * Camera results come back through this callback, not onActivityResult. The shot is compressed
     * first, and the extension of the compressed path decides acceptance in uploadStoreInfoImg.
     * With jpg, png or jpeg, only mode 3, or a mode outside 2 to 5, lets a photo through.
     */
    fun takePhoto() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                    if (result!!.isEmpty()) return
                    // Message 3 opens the dialog before compression, so it covers compression as
                    // well as the upload; uploadStoreInfoImg closes it on refusal or on a
                    // response.
                    handler.sendEmptyMessage(3)
                    val path = BitmapUtil.compressImageUpload(result[0]!!.realPath)
                    uploadStoreInfoImg(File(path))
                }

                override fun onCancel() {
                    ToastUtil.showToast("取消拍照")
                }
            })
    }


    /**
     * The gallery result does not come to a callback. forResult with CHOOSE_REQUEST routes it into
     * onActivityResult, which reads it back with obtainSelectorList.
     */
    fun selectImage() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
            .isPreviewImage(true).isPreviewVideo(true).isPreviewFullScreenMode(true)
            .setImageEngine(GlideEngine.createGlideEngine()).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three result sources share this method: path lists under REQUEST_IMAGE_CODE,
        // PictureSelector picks under CHOOSE_REQUEST, and documents under READ_REQUEST_CODE. A
        // result other than RESULT_OK does nothing and opens no dialog.
        if (requestCode == REQUEST_IMAGE_CODE) {
            if (resultCode == RESULT_OK) {
                handler.sendEmptyMessage(3)
                val result = data!!.getStringArrayListExtra("select_result")
                val path = BitmapUtil.compressImageUpload(result?.get(0))
                file = File(path)
                if (result != null && result.size > 0) {
                    uploadStoreInfoImg(file!!)
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                handler.sendEmptyMessage(3)
                val selectList: MutableList<LocalMedia>? =
                    PictureSelector.obtainSelectorList(data)
                if (selectList != null && selectList.size > 0) {
                    val path = BitmapUtil.compressImageUpload(selectList.get(0).realPath)
                    file = File(path)
                    uploadStoreInfoImg(file!!)
                }
            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
            // The dialog opens before the type check, and a refused document closes it again with
            // message 4 before returning.
            handler.sendEmptyMessage(3)
            // 这里是选文件
            data?.data?.also { uri ->
                val filePath = uri.path
                // The name sent with the upload is the last segment of uri.path. For a content URI
                // the provider forms that path, so it need not match the display name used in the
                // format check below.
                var fileName = filePath?.let { File(it).name }
                Log.e(TAG, "文件名: $fileName")
                Log.e(TAG, "uri.path: ${uri.path}")
                // The document must have a format that belongWay accepts, as uploadStoreInfoImg
                // checks. Its type is read from the name the picker shows, with the extension.
                val shownName = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: fileName!!
                // For example, a display name "contract.PDF" is lowercased to "pdf" and gives "3",
                // which modes 2 and 3 accept and modes 4 and 5 refuse.
                val type = onPickedFiles(shownName)
                val refused = when (belongWay) {
                    2 -> if (type != "3") "支持PDF文件" else null
                    3 -> if (type != "1" && type != "3") "支持PDF，PNG,JPG格式" else null
                    4, 5 -> if (type != "0") "协议文件格式不正确，支持doc格式" else null
                    else -> null
                }
                if (refused != null) {
                    handler.sendEmptyMessage(4)
                    ToastUtils.showCustomToast(this@AddEntitlementBelongWayActivity, refused)
                    return
                }
                // uploadFile reads the whole stream into memory before it builds the request, so
                // closing the stream when use returns does not cut off the upload.
                contentResolver?.openInputStream(uri)?.use {
                    uploadFile(it, uri, fileName!!)
                }
            }
        }
    }


    /**
     * Plain accessors for fileType; within this class only onPickedFiles writes it.
     */
    fun setFileType(fileType: String) {
        this.fileType = fileType
    }

    fun getFileType(): String {
        return fileType
    }

    // 文件类型：0 doc，1 图片，2 其他，3 pdf
    private fun onPickedFiles(filePath: String): String {
        // Classifies a name by the text after its last dot, lowercased with the default locale,
        // stores the category in fileType and returns it.
        var fileType: String = ""
        val mFilePath = filePath
        // With no dot the index is -1 and substring(0) is the whole name, so "report" is matched
        // as "report" and ends as "2". The "2" set here is overwritten by the when below in every
        // case.
        val index = mFilePath.lastIndexOf('.')
        if (index == -1) {
            fileType = "2"
        }
        // Lowercasing happens before the match, so "PNG" matches "png" and "JPEG" matches "jpeg".
        // Only the exact extension "doc" counts as a document, so "docx" falls to "2".
        val extension = mFilePath.substring(index + 1).lowercase(Locale.getDefault())
        Log.i(TAG, "extension:$extension")
        when (extension) {
            "pdf", "PDF" -> {
                fileType = "3"
            }

            "doc" -> {
                fileType = "0"
            }

            "jpg", "png", "jpeg" -> {
                fileType = "1"
            }

            else -> {
                fileType = "2"
            }
        }
        // Every call, including the format checks in uploadStoreInfoImg, overwrites fileType.
        setFileType(fileType)
        Log.i(TAG, "fileType:$fileType")
        return fileType
    }

    /**
     * Checks the file name's extension against belongWay, then uploads the file as a multipart
     * "file" part. On a refusal it closes the dialog with message 4 and shows the allowed formats
     * in a toast.
     */
    private fun uploadStoreInfoImg(imageFile: File) {
        //判断文件类型
        when (belongWay) {
            2 -> {//合作协议
                if (onPickedFiles(imageFile.name) != "3") {
                    handler.sendEmptyMessage(4)
                    ToastUtils.showCustomToast(
                        this@AddEntitlementBelongWayActivity, "支持PDF文件"
                    )
                    return
                }
            }

            3 -> {//法人身份证或营业执照
                if (onPickedFiles(imageFile.name) != "1" && onPickedFiles(imageFile.name) != "3") {
                    handler.sendEmptyMessage(4)
                    ToastUtils.showCustomToast(
                        this@AddEntitlementBelongWayActivity, "支持PDF，PNG,JPG格式"
                    )
                    return
                }
            }

            4 -> {//职务创作权利归属协议
                if (onPickedFiles(imageFile.name) != "0") {
                    handler.sendEmptyMessage(4)
                    ToastUtils.showCustomToast(
                        this@AddEntitlementBelongWayActivity, "协议文件格式不正确，支持doc格式"
                    )
                    return
                }
            }

            5 -> {//委托创作制作协议
                if (onPickedFiles(imageFile.name) != "0") {
                    handler.sendEmptyMessage(4)
                    ToastUtils.showCustomToast(
                        this@AddEntitlementBelongWayActivity, "协议文件格式不正确，支持doc格式"
                    )
                    return
                }
            }
        }

        // The file is streamed from disk as the part body with the declared type
        // "multipart/form-data", and only the list of parts, not a built body, goes to
        // postUploadPicFile.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val requestBody: RequestBody = imageFile.asRequestBody("multipart/form-data".toMediaType())
        builder.addFormDataPart("file", imageFile.name, requestBody!!)
        val parts = builder.build().parts
        Log.e(TAG, "上传资料文件 parts " + Gson().toJson(parts))

        // The call runs on the io scheduler and its callbacks on the main thread, which is why
        // onNext can touch views directly. The subscription goes into composite so onDestroy can
        // drop it.
        Api.getApiService().postUploadPicFile(parts.toMutableList()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean?> {
                override fun onSubscribe(d: Disposable) {
                    composite.add(d)
                }

                override fun onNext(t: NormalBean) {
                    try {
                        // With the accepted code and a non-null path, the path is appended, the
                        // list view gets a fresh adapter over the same list, and the dialog is
                        // closed.
                        if (t.resultCode == "00000000") {
                            if (t.data != null) {
                                val path = t.data
                                list.add(path)
                                findViewById<RecyclerView>(R.id.fileList_ry).layoutManager =
                                    LinearLayoutManager(
                                        this@AddEntitlementBelongWayActivity,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                val adapter = FileNameAdapter(this@AddEntitlementBelongWayActivity)
                                adapter.setData(list)
                                findViewById<RecyclerView>(R.id.fileList_ry).adapter = adapter
                                adapter.setOnItemClickListener(object :
                                    FileNameAdapter.onDeleteItemClickListener {
                                    override fun onItemClick(position: Int) {
                                        adapter.deleteItem(position)
                                    }
                                })
                                handler.sendEmptyMessage(4)
                            }
                        }
                        // This condition is the exact negation of the two checks above, so a
                        // response goes either through the success block or through this failure
                        // branch, and each closes the dialog once.
                        if (t.resultCode != "00000000" || t.data == null) {
                            handler.sendEmptyMessage(4)
                            ToastUtil.showToast("上传失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "上传资料文件onError" + e.message)
                    handler.sendEmptyMessage(4)
                    ToastUtil.showToast("上传失败")
                    // For HTTP errors the server's error body is read and logged; reading it can
                    // throw IOException, which is caught separately.
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Documents from the picker take this path instead of uploadStoreInfoImg. The bytes are read
     * whole into memory and typed with the MIME type the content resolver reports, or no type if
     * it reports none or one that does not parse. They are sent as a single "file" part to
     * uploadFile.
     */
    private fun uploadFile(inputStream: InputStream, uri: Uri, uploadFileName: String) {
        val bytes = inputStream.readBytes()
        val mimeType: MediaType? =
            contentResolver?.getType(uri)?.let { mimeType -> mimeType.toMediaTypeOrNull() }
        val requestBody = bytes.toRequestBody(mimeType)
        val filePart = MultipartBody.Part.createFormData("file", uploadFileName, requestBody)


        // Response handling matches uploadStoreInfoImg: the accepted code with a path appends it
        // to list and rebuilds the view; anything else closes the dialog and shows the failure
        // toast.
        Api.getApiService().uploadFile(filePart).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean?> {
                override fun onSubscribe(d: Disposable) {
                    composite.add(d)
                }

                override fun onNext(t: NormalBean) {
                    try {
                        if (t.resultCode == "00000000") {
                            if (t.data != null) {
                                val path = t.data
                                list.add(path)
                                findViewById<RecyclerView>(R.id.fileList_ry).layoutManager =
                                    LinearLayoutManager(
                                        this@AddEntitlementBelongWayActivity,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                val adapter = FileNameAdapter(this@AddEntitlementBelongWayActivity)
                                adapter.setData(list)
                                findViewById<RecyclerView>(R.id.fileList_ry).adapter = adapter
                                adapter.setOnItemClickListener(object :
                                    FileNameAdapter.onDeleteItemClickListener {
                                    override fun onItemClick(position: Int) {
                                        adapter.deleteItem(position)
                                    }
                                })
                                handler.sendEmptyMessage(4)
                            }
                        }
                        if (t.resultCode != "00000000" || t.data == null) {
                            handler.sendEmptyMessage(4)
                            ToastUtil.showToast("上传失败")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "上传材料文件onError" + e.message)
                    handler.sendEmptyMessage(4)
                    ToastUtil.showToast("上传失败")
                    if (e is HttpException) {
                        val body = e.response()?.errorBody()
                        try {
                            Log.e(TAG, body?.string() ?: "")
                        } catch (e1: IOException) {
                            e1.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Asks the server for the template for the current belongWay. The reply is serialised back to
     * JSON, reparsed as NormalArrayBean, and the first entry of its data is joined to a fixed base
     * address and downloaded. An empty data list throws inside the try and is only printed, so no
     * download starts.
     */
    private fun getTemFileUrl() {
        val disposable = Api.getApiService().getTemFileUrl(belongWay.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                try {
                    val json = Gson().toJson(bean)
                    val data = Gson().fromJson(json, NormalArrayBean::class.java)
                    if (data.resultCode == "00000000") {
                        //下载文件
                        val fileUrl = "http://files.example:51324/res/" + data.data.get(0)
                        downFile(fileUrl)
                        Log.e(TAG, "fileUrl: $fileUrl")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { throwable ->
                Log.e(
                    TAG, "权利归属补充材料获取下载模板地址onError: " + throwable.message
                )
            })

        // Kept in composite so onDestroy disposes a lookup that is still pending.
        composite.add(disposable)
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE but requests both storage permissions. If the write
     * permission is already granted, it fetches the template address at once.
     */
    private fun verifyStoragePermissions(activity: Activity) {
        val permission = ActivityCompat.checkSelfPermission(
            activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //没有写的权限，去申请写的权限
            ActivityCompat.requestPermissions(
                activity, PERMISSIONS_STORAGE, PERMISSION_REQUEST_CODE
            )
        } else {
            //有读写的权限
            getTemFileUrl()
        }
    }

    /**
     * Saves into the Download folder of external storage and names the file after the current
     * heading; mode 4, for example, gives "权利归属方式：职务作品著作权归属协议.doc".
     */
    private fun downFile(url: String) {
        DownloadUtil.get().download(url,
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download",
            findViewById<TextView>(R.id.entitlementBelongWay).text.toString() + "著作权归属协议.doc",
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    ToastUtils.showCustomToast(
                        this@AddEntitlementBelongWayActivity, "下载成功"
                    )
                }

                // Progress is sent as message 5 and failure is posted to handler, so both reach
                // btn1 on the main thread.
                override fun onDownloading(progress: Int) {
                    Log.e(TAG, "下載進度" + progress)
                    val message = Message()
                    message.what = 5
                    message.arg1 = progress
                    handler.sendMessage(message)
                }

                override fun onDownloadFailed(e: Exception) {
                    handler.post {
                        findViewById<TextView>(R.id.btn1).isClickable = true
                        findViewById<TextView>(R.id.btn1).isEnabled = true
                        findViewById<TextView>(R.id.btn1).setText("下载模板")
                        ToastUtil.showToast("下载失败")
                    }
                }
            })
    }

    /**
     * Needs at least one uploaded path and a non-empty note. It sends resourceId as a Long,
     * belongWay, the path list and the note as a JSON body, and closes the screen only when the
     * response carries the accepted code.
     */
    private fun commitFileInfo() {
        if (list.size < 1) {
            ToastUtils.showCustomToast(this@AddEntitlementBelongWayActivity, "请先上传资料")
            return
        }

        var params: MutableMap<String, Any> = HashMap<String, Any>()
        params.put("resourceId", opusId.toLong())
        params.put("belongWay", belongWay)
        params.put("path", list)

        // The note is checked after params is built; the order does not matter, since an empty
        // note returns before any request.
        if (findViewById<EditText>(R.id.materials_into_et).text.toString().length == 0) {
            ToastUtils.showCustomToast(this@AddEntitlementBelongWayActivity, "材料说明不能为空")
            return
        }
        params.put("remark", findViewById<EditText>(R.id.materials_into_et).text.toString())

        Log.e(TAG, "权利归属补充说明材料params: " + Gson().toJson(params))
        val disposable =
            Api.getApiService().commitFileInfo(body = HttpUtils.toRequestBody(Gson().toJson(params)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    try {
                        // The response is turned back into JSON and parsed as NormalBean, and only
                        // its resultCode is used here; any other code leaves the screen open.
                        val resp = Gson().toJson(it)
                        Log.e(TAG, "权利归属补充说明材料: " + resp)
                        val data = Gson().fromJson(resp, NormalBean::class.java)
                        if (data.resultCode == "00000000") {
                            //更新成功
                            ToastUtils.showCustomToast(this@AddEntitlementBelongWayActivity, "保存成功")
                            this@AddEntitlementBelongWayActivity.finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    // HTTP 503 gets its own retry message; every other HTTP status and every
                    // non-HTTP failure share the generic one.
                    if (it is HttpException) {
                        if (it.code() == 503) {
                            ToastUtil.showToast("服务器暂时无法处理请求，请稍后再试")
                        } else {
                            ToastUtil.showToast("请求异常，请稍后再试")
                        }
                    } else {
                        ToastUtil.showToast("请求异常，请稍后再试")
                    }
                })
        // Kept in compositeDisposable, apart from the upload subscriptions, and cleared in
        // onDestroy.
        compositeDisposable.add(disposable)
    }


    //修改
    private val updateCompositeDisposable = CompositeDisposable()
    private var updateConfirmStatusArray = ""
    private var updateFileId = ""

    /**
     * Builds an update request: list joined with commas as fileId, opusId as text, belongWay, and
     * the note under "message", sent to updateFile. The screen closes on the accepted code.
     */
    private fun commitUpdateFileInfo() {
        if (list.size < 1) {
            ToastUtils.showCustomToast(this@AddEntitlementBelongWayActivity, "请先上传资料")
            return
        }

        val sb = StringBuilder()
        for (i in 0..list.size - 1) {
            // Each pass stores the growing text, so after the loop it ends with a comma; for
            // example, ["a","b"] gives "a,b,", and cutting at the last comma (index 3) leaves
            // "a,b".
            updateConfirmStatusArray = sb.append(list[i]).append(",").toString()
        }
        // list is not empty here, so a comma always exists and updateFileId is always reassigned.
        val index = updateConfirmStatusArray.lastIndexOf(',')
        if (index != -1) updateFileId = updateConfirmStatusArray.substring(0, index)
        Log.e(TAG, "updateFileId: $updateFileId")

        var params: MutableMap<String, Any> = HashMap<String, Any>()
        params.put("opusId", opusId)
        params.put("belongWay", belongWay)
        params.put("fileId", updateFileId)

        if (findViewById<EditText>(R.id.materials_into_et).text.toString().length == 0) {
            ToastUtils.showCustomToast(this@AddEntitlementBelongWayActivity, "材料说明不能为空")
        }
        params.put("message", findViewById<EditText>(R.id.materials_into_et).text.toString())

        Log.e(TAG, "修改权利归属补充说明材料params: " + Gson().toJson(params))
        val disposable = Api.getApiService()
            .updateFile(body = HttpUtils.toRequestBody(Gson().toJson(params)))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                try {
                    val resp = Gson().toJson(it)
                    Log.e(TAG, "修改权利归属补充说明材料: " + resp)
                    val data = Gson().fromJson(resp, NormalBean::class.java)
                    if (data.resultCode == "00000000") {
                        //更新成功
                        ToastUtils.showCustomToast(this@AddEntitlementBelongWayActivity, "修改成功")
                        this@AddEntitlementBelongWayActivity.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, {
                if (it is HttpException) {
                    if (it.code() == 503) {
                        ToastUtil.showToast("服务器暂时无法处理请求，请稍后再试")
                    } else {
                        ToastUtil.showToast("请求异常，请稍后再试")
                    }
                } else {
                    ToastUtil.showToast("请求异常，请稍后再试")
                }
            })
        updateCompositeDisposable.add(disposable)
    }


    //查询权利归属补充说明材料
    private val selectDisposable = CompositeDisposable()
    /**
     * Loads the material already saved for this resource and mode. It fills the note field,
     * appends every saved path to list, and shows them with the same adapter setup as the uploads.
     * Failures are only logged and leave the form empty.
     */
    private fun queryFileById() {
        // opusId.toLong() is evaluated here, before the request is made, so a non-numeric
        // resourceId throws during onCreate.
        Log.e(TAG, "opusId: ${opusId.toLong()}")
        Log.e(TAG, "belongWay: $belongWay")
        val disposable = Api.getApiService().selectCommitFileInfo(
            opusId.toLong(), belongWay.toString()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            try {
                val resp = Gson().toJson(it)
                val data = Gson().fromJson(resp, SupplementFileBean::class.java)
                if (data.resultCode == "00000000") {
                    findViewById<EditText>(R.id.materials_into_et).text =
                        Editable.Factory.getInstance().newEditable(data.data.remark)
                    for (i in 0..data.data.path.size - 1) {
                        list.add(data.data.path[i])
                    }

                    Log.e(TAG, "权利归属补充说明材料_查询list: " + Gson().toJson(list))
                    findViewById<RecyclerView>(R.id.fileList_ry).layoutManager = LinearLayoutManager(
                        this@AddEntitlementBelongWayActivity, LinearLayoutManager.VERTICAL, false
                    )
                    val adapter = FileNameAdapter(this@AddEntitlementBelongWayActivity)
                    adapter.setData(list)
                    findViewById<RecyclerView>(R.id.fileList_ry).adapter = adapter
                    adapter.setOnItemClickListener(object :
                        FileNameAdapter.onDeleteItemClickListener {
                        override fun onItemClick(position: Int) {
                            adapter.deleteItem(position)
                        }
                    })
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }, { throwable ->
            Log.e(
                TAG, "权利归属补充说明材料_查询onError: " + throwable.message
            )
        })

        selectDisposable.add(disposable)
    }

    /**
     * Clears all four subscription containers and removes every pending handler message and post
     * (a null token matches all), so responses and queued progress messages still pending here are
     * dropped.
     */
    override fun onDestroy() {
        composite.clear()
        compositeDisposable.clear()
        updateCompositeDisposable.clear()
        selectDisposable.clear()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
