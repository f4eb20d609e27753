package com.lorreto.newfuxiyun.ui.resources.newfrag

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.activity.FileTypeChecker
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCopyRightInfoActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.SignedListAdapter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartPresenter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartView
import com.lorreto.newfuxiyun.utils.DownloadUtil
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.CustomDialog
import com.lorreto.newfuxiyun.view.NormalDialog
import com.lorreto.newfuxiyun.view.PDFDialog
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog
import com.donkingliang.imageselector.utils.ImageSelector
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.io.InputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException

/**
 * Serves as its own ShoppingCartView, since createView returns this, and as a click listener for
 * dialog buttons. Most of the list logic lives in selectConfirmResMsg rather than in the init
 * hooks, which are empty.
 */
class TobeCopyrightSignFragment : BaseFragment<ShoppingCartView, ShoppingCartPresenter>(), ShoppingCartView, View.OnClickListener {

    companion object {
        /**
         * Stores the flag under the argument key "isEdit". The code shown here never reads it
         * back.
         */
        fun newInstance(isEditContent: Boolean): TobeCopyrightSignFragment {
            val fragment = TobeCopyrightSignFragment()
            val bundle = Bundle()
            bundle.putBoolean("isEdit", isEditContent)
            fragment.arguments = bundle
            return fragment
        }
    }

    var applyDetailsDialog: ApplyDetailsDialog? = null
    var cancelAccountDialog: CustomDialog? = null
    var copyDialog: PDFDialog? = null
    /**
     * Holds the path of the most recent image returned from the camera or gallery, and is replaced
     * on each image result.
     */
    var file: File? = null //上传的图片
    /**
     * Stays 0 until an upload button is tapped. It is then read by both upload paths as the target
     * resource id.
     */
    var resourceId: Long = 0
    var servicePhoneDialog: NormalDialog? = null
    /**
     * Assigned only inside a successful list response. The refresh listener that calls
     * notifyDataSetChanged is registered after that assignment, so it never sees the uninitialised
     * property.
     */
    private lateinit var signedListAdapter: SignedListAdapter<ResourceDataBean.DataBean>
    private val TAG = "待签约"
    /**
     * Both the gallery picker and camera-only capture return under this code, so onActivityResult
     * treats them identically.
     */
    private val REQUEST_IMAGE_CODE = 10001 //选取图片
    /**
     * Marks results from the system document picker, keeping them apart from the ImageSelector
     * code 10001.
     */
    private val READ_REQUEST_CODE = 7 // 请求码，唯一标识，根据操作结果重新onActivityResult 文件

    /**
     * Replaced wholesale by the server list on each success. The adapter receives this same
     * reference twice, so clearing it empties what the adapter shows.
     */
    private var confirmStatusList: MutableList<ResourceDataBean.DataBean> = ArrayList()

    override fun setContentView(): Int = R.layout.fragment_copyright_sign

    override fun initView(view: View) {

    }

    override fun initData() {

    }

    override fun initListener() {


    }

    /**
     * Reloading on every resume means returning from the info-completion screen, a picker or the
     * camera refreshes the statuses without a manual pull.
     */
    override fun onResume() {
        super.onResume()
        //查询待签约接口
        selectConfirmResMsg()

    }


    override fun onFetchDataResult(t: String) {

    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancel_account_jxts_sure -> {
            }

        }
    }

    override fun createPresenter(): ShoppingCartPresenter = ShoppingCartPresenter()

    override fun createView(): ShoppingCartView = this

    /**
     * Builds the body with Gson, which turns the String array into a JSON array, for example
     * {"accountId":"<saved phone>","ownershipStatus":["8","9","10","11"]}. If nothing was saved
     * under LOGIN_PHONE_NUMBER_3, the account id is sent as an empty string.
     */
    private fun selectConfirmResMsg() {
        val map: MutableMap<String, Any> = HashMap()
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        map["ownershipStatus"] = arrayOf("8", "9", "10", "11")
        Log.e(TAG, "selectResourceMessage: " + Gson().toJson(map))
        val params = Gson().toJson(map)
        // The IO scheduler keeps the request off the main thread, and observeOn brings onNext back
        // to the main thread so it can touch views.
        Api.apiService.selectConfirmResMsg(HttpUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResourceDataBean> {
                    override fun onNext(resourceDataBean: ResourceDataBean) {
                        // requireView throws once the fragment's view is destroyed. A response
                        // that arrives late therefore ends in this catch and changes nothing on
                        // screen.
                        try {
                            // The loading panel is hidden before the result code is checked, so it
                            // disappears for failed codes as well.
                            if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null) {
                                requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.GONE
                            }
                            Logger.i("确权待签约: " + Gson().toJson(resourceDataBean))
                            // Only "00000000" counts as success. Any other code leaves the
                            // previous list in place and shows a toast.
                            if (resourceDataBean.resultCode == "00000000") {
                                // A null data field throws here. The catch then swallows it,
                                // leaving the old list and adapter untouched.
                                confirmStatusList = resourceDataBean.data!!
                                if (requireView().findViewById<RecyclerView>(R.id.recycler_apply_data) == null) return
                                val recyclerViewMoreService: RecyclerView = requireView().findViewById(R.id.recycler_apply_data)
                                val context = recyclerViewMoreService.context
                                recyclerViewMoreService?.run {
                                    // The layout manager, adapter and all item listeners are
                                    // rebuilt on every successful response, not updated in place.
                                    // Horizontal scrolling is switched off.
                                    layoutManager = object : LinearLayoutManager(context, (RecyclerView.VERTICAL), false) {
                                        override fun canScrollHorizontally(): Boolean {
                                            return false
                                        }
                                    }
                                    // The radio-click callback does nothing. The text-click
                                    // callback only opens the tips dialog, whatever the position.
                                    signedListAdapter = SignedListAdapter(context, R.layout.layout_copyright_sign_item, confirmStatusList, object : onItemClickRadioListener {
                                        override fun onItemClick(position: Int) {
                                        }

                                    }, confirmStatusList, object : onTvListener {
                                        override fun onTvClick(position: Int) {
                                            showTipsDialog()
                                        }
                                    })
                                    adapter = signedListAdapter
                                    // Only items with status "9" react to the download button.
                                    // Taps on every other status are ignored.
                                    signedListAdapter.setOnLoadClickListener(object : SignedListAdapter.onLoadClickListener {
                                        override fun onItemClick(item: ResourceDataBean.DataBean) {
                                            //下载
                                            if (item.ownershipStatus == "9") {
                                                verifyStoragePermissions(item)
                                            }
                                        }

                                    })
                                    // Status "10" fetches the finished stamped PDF, and "11" opens
                                    // the completion screen with this item's id. Status "8" and
                                    // any other value do nothing.
                                    signedListAdapter.setOnLookClickListener(object : SignedListAdapter.onLookClickListener {
                                        override fun onItemClick(item: ResourceDataBean.DataBean) {
                                            if (item.ownershipStatus == "10") {//查询已完成的pdf
                                                getPDF(item.resourceId)
                                            } else if (item.ownershipStatus == "11") { //跳到完善信息页面

                                                val intent = Intent(activity, PerfectCopyRightInfoActivity::class.java)
                                                // The activity is started from the application
                                                // context, which is not an Activity. Android then
                                                // requires FLAG_ACTIVITY_NEW_TASK.
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                intent.putExtra("opusId", item.resourceId)
                                                App.appContext.startActivity(intent)

                                            }
                                        }

                                    })
                                    signedListAdapter.setUploadClickListener(object : SignedListAdapter.onUploadClickListener {
                                        override fun onItemClick(item: ResourceDataBean.DataBean) {
                                            // Stores the id before the chooser opens, so the file
                                            // chosen later in onActivityResult is sent for this
                                            // item.
                                            resourceId = item.resourceId
                                            showCameraDialog()
                                        }

                                    })


                                }

                                //刷新加载
                                val refreshLayout: SmartRefreshLayout = requireView().findViewById(R.id.smartRefresh)
                                // A pull clears the shared list at once, so the adapter shows
                                // nothing, and starts a new query. The spinner is finished
                                // immediately rather than when the query returns; the list is
                                // rebuilt when the response arrives.
                                refreshLayout.setOnRefreshListener {
                                    confirmStatusList.clear()
                                    selectConfirmResMsg()
                                    signedListAdapter.notifyDataSetChanged()

                                    val refreshLayout_1: SmartRefreshLayout = requireView().findViewById(R.id.smartRefresh)
                                    refreshLayout_1.finishRefresh(true)
                                }

                            } else {
                                ToastUtil.showToast("接口访问异常")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Network or parsing failures only log and show a toast. The list keeps
                    // whatever it last held.
                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: " + e.message)
                        ToastUtil.showToast("接口访问异常")
                    }

                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                })
    }

    /**
     * The dialog cannot be dismissed by touching outside it. "Continue" opens the completion
     * screen without the opusId extra, unlike the status "11" path.
     */
    internal fun showTipsDialog() {
        servicePhoneDialog = NormalDialog(requireContext())
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init("版权申请信息较多，您可以选择到到电脑端(https://portal.example:51443/login)" + "继续申请或者手机端操作", "返回", "继续操作", 2, object : NormalDialog.DialogOnClickListener {
            override fun sureOnclick(dialog: NormalDialog) {
                startActivity(Intent(context, PerfectCopyRightInfoActivity::class.java))
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: NormalDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {

            }

        }, 0.3f).show()
    }

    private fun showDialog() {
        // Rebuilds the dialog on each call and keeps it in cancelAccountDialog, replacing any
        // earlier instance.
        cancelAccountDialog = CustomDialog(requireContext())
        cancelAccountDialog!!.setCancelable(false)
        cancelAccountDialog!!.init(object : CustomDialog.DialogOnClickListener {
            override fun openAlbumOnclick(dialog: CustomDialog) {
                PermissionUtils.getInstance().hasPermission(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001, resources.getString(R.string.openAlbum), object : PermissionUtils.PermissionDone {
                    override fun HasPermission() {
                        selectImage()
                    }

                    override fun cancle() {}
                })
                // The dialog closes right after the permission check is started, so the album
                // opens only if PermissionUtils calls HasPermission.
                dialog.dismiss()
            }

            override fun openPhotoOnclick(dialog: CustomDialog) {
                PermissionUtils.getInstance().hasPermission(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1002, resources.getString(R.string.takePhoto), object : PermissionUtils.PermissionDone {
                    override fun HasPermission() {
                        takePhoto()
                    }

                    override fun cancle() {}
                })
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: CustomDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {

            }
        }, 0.3f).show()

    }

    /**
     * 拍照上传确认函
     */
    internal fun showCameraDialog() {

        // Builds a bottom-anchored chooser from dialog_custom with three options: gallery,
        // document file and camera.
        val builder = AlertDialog.Builder(activity)
        val view: View = layoutInflater.inflate(R.layout.dialog_custom, null)
        builder.setView(view)
        val haveAccountDialog = builder.create()
        val openAlbum_ll = view.findViewById<LinearLayout>(R.id.openAlbum_ll)
        val openPhoto_ll = view.findViewById<LinearLayout>(R.id.openPhoto_ll)
        val openCamera_ll = view.findViewById<LinearLayout>(R.id.openCamera_ll)
        val tv_shipin = view.findViewById<TextView>(R.id.tv_shipin)
        // The document-file option is hidden in the layout by default and is shown only here. It
        // skips the storage-permission check, because the system document picker grants access per
        // chosen file.
        openCamera_ll.visibility = View.VISIBLE
        tv_shipin.setText("选择文件")
        val exit_cancel = view.findViewById<TextView>(R.id.exit_cancel)
        //选择图片
        openAlbum_ll.setOnClickListener {
            // Request code 1001 and the WRITE_EXTERNAL_STORAGE check gate the gallery. The camera
            // option below uses 1002 and also requires CAMERA.
            PermissionUtils.getInstance().hasPermission(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001, resources.getString(R.string.openAlbum), object : PermissionUtils.PermissionDone {
                override fun HasPermission() {
                    selectImage()
                }

                override fun cancle() {}
            })
            haveAccountDialog.dismiss()
        }
        //上传文件
        openCamera_ll.setOnClickListener {

            openFilePicker()
            haveAccountDialog.dismiss()
        }
        //拍摄
        openPhoto_ll.setOnClickListener {
            PermissionUtils.getInstance().hasPermission(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1002, resources.getString(R.string.takePhoto), object : PermissionUtils.PermissionDone {
                override fun HasPermission() {
                    takePhoto()
                }

                override fun cancle() {}
            })
            haveAccountDialog.dismiss()
        }
        exit_cancel.setOnClickListener {
            haveAccountDialog.dismiss()
        }
        // The window fills the screen with a transparent background and bottom gravity. Only the
        // inflated content appears, pinned to the bottom.
        haveAccountDialog.window!!.setGravity(Gravity.BOTTOM)
        haveAccountDialog.show()
        val window: Window? = haveAccountDialog.window
        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * 打开文件管理器目录
     */
    fun openFilePicker() {
        //"*/*" 要查找txt文件：addCategory=：Intent.CATEGORY_OPENABLE, setType（）：text/plain; 图片则用image/*
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            // Multiple selection is allowed in the picker, but onActivityResult uploads a single
            // uri.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        }
        // The chosen document comes back to onActivityResult under request code 7.
        startActivityForResult(intent, READ_REQUEST_CODE) //即onActivityResult()回调方法

    }

    /**
     * 拍照
     */
    internal fun takePhoto() {
        // Opens the camera directly. The captured path arrives under REQUEST_IMAGE_CODE, like a
        // gallery pick.
        ImageSelector.builder()
                .onlyTakePhoto(true)// 仅拍照，不打开相册
                .start(this, REQUEST_IMAGE_CODE)
    }

    /**
     * 选择图片
     */
    internal fun selectImage() {
        // Single selection means the result list holds at most one path, and only index 0 is used.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选(默认为多选)
                .canPreview(false) //是否可以预览图片(默认为true)
                .start(this, REQUEST_IMAGE_CODE) // 打开相册

    }

    //Activity 若有返回值才会执行 onActivityResult() 方法
    @Deprecated("Deprecated in Java")
    //上传图片或文件
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes by request code. Image results are uploaded from a file path by sendConfirmation,
        // and documents are uploaded from a content uri by uploadFile.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // ImageSelector returns the chosen paths under the key "select_result".
                val images: ArrayList<String>? = data!!.getStringArrayListExtra("select_result")
                //这个里面有返回的图片地址
                val path: String = images?.getOrNull(0) ?: ""
                file = File(path)//要上传的文件
                if (images != null && images.size > 0) {
                    sendConfirmation(file!!)
                }

            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The single uri in data is read. A multi-selection delivered through clipData falls
            // back to its first item.
            val uri = data?.data ?: data?.clipData?.takeIf { clip -> clip.itemCount > 0 }?.getItemAt(0)?.uri

            if (uri != null) {
                // A true result means the resolver reports an image or a PDF. Any other type stops
                // the upload with a toast.
                val isUploadAllowed = getMimeType2(uri)
                if (isUploadAllowed == true) {
                    // 继续上传逻辑
                    uri.let {
                        // If openInputStream returns null, nothing is uploaded and no message is
                        // shown. use closes the stream after uploadFile returns, which is safe
                        // because uploadFile reads every byte synchronously first.
                        activity?.contentResolver?.openInputStream(it)?.use { stream ->
                            uploadFile(stream, uri) // 传递 uri
                        }
                    }
                } else {
                    Toast.makeText(activity, "只允许上传PDF或图片格式", Toast.LENGTH_SHORT).show()
                }
            }

        }

    }

    /**
     * Reads the whole document into memory on the calling thread, then posts it as the multipart
     * field "file" for the current resourceId. The part is always named "filename.jpg", while its
     * content type comes from the resolver; a PDF, for example, goes up as application/pdf named
     * filename.jpg.
     */
    private fun uploadFile(inputStream: InputStream, uri: Uri) {

        // 获取文件类型
        val contentResolver = activity?.contentResolver
        // When the resolver cannot report a type, the media type is null and the body is sent
        // without a content type.
        val mimeType = contentResolver?.getType(uri)?.toMediaTypeOrNull()

        // 读取文件内容
        val fileBytes = inputStream.readBytes()
        // 创建 RequestBody
        val requestBody = fileBytes.toRequestBody(mimeType)
        // 创建文件请求参数
        val filePart = MultipartBody.Part.createFormData("file", "filename.jpg", requestBody)

        // 发送请求
        Api.apiService.uploadFile(filePart, resourceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<NormalBean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: NormalBean) {
                        try {
                            Log.e(TAG, "上传文件确认函 onNext " + Gson().toJson(t))
                            // Success needs both the "00000000" code and a non-null data field.
                            // Only then is the toast shown and the list queried again, so the
                            // item's status updates.
                            if (t.resultCode == "00000000") {
                                if (t.data != null) {
                                    val s = t.data
                                    ToastUtil.showToast("上传成功")
                                    //重新刷新
                                    selectConfirmResMsg()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e(TAG, "上传店铺资料图片onError" + e.message)
                        ToastUtil.showToast("上传失败")
                        // For HTTP errors, the server's error body is logged. Reading it with
                        // string() can throw IOException, which is caught here.
                        if (e is HttpException) {
                            val body = e.response()?.errorBody()
                            try {
                                Log.e(TAG, body?.string() ?: "")
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * 发送确认函
     *
     * @param imageFile
     */
    private fun sendConfirmation(imageFile: File) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("file", "filename.jpg", imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        val multipartBody = builder.build()
        val parts = multipartBody.parts
        // The builder holds exactly one part, so parts[0] is the image. The multipart builder is
        // used only to produce that part.
        Api.apiService.uploadFile(parts[0], resourceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<NormalBean> {

                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: NormalBean) {
                        Log.e(TAG, "上传图片确认函 onNext " + Gson().toJson(t))
                        try {
                            if (t.resultCode == "00000000") {
                                if (t.data != null) {
                                    val s = t.data
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e(TAG, "上传店铺资料图片onError" + e.message)
                        ToastUtil.showToast("上传失败")
                        if (e is HttpException) {
                            val body = e.response()?.errorBody()
                            try {
                                Log.e(TAG, body?.string() ?: "")
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * When write permission is missing, it requests read and write storage and does not open the
     * dialog. The download notice therefore appears only on a tap made while the permission is
     * already held.
     */
    fun verifyStoragePermissions(item: ResourceDataBean.DataBean) {

        //检测是否有写的权限
        val permission: Int = ActivityCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框

            ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS_STORAGE, PERMISSION_REQUEST_CODE)
        } else {
            showApplyDetailsDialog(item)
        }

    }

    /**
     * Declared below its first use, which is fine because it is only read at call time, long after
     * construction.
     */
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Starts as "0" and changes only when downFile meets type "1", "3" or "4". Any other type
     * keeps the previous value.
     */
    private var fileType: String = "0"
    private val PERMISSIONS_STORAGE = arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Shows the download-timing notice. Confirming asks the server for the letter's real download
     * address.
     */
    private fun showApplyDetailsDialog(details: ResourceDataBean.DataBean) {
        applyDetailsDialog = ApplyDetailsDialog(requireActivity())
        applyDetailsDialog!!.setCancelable(true)
        val tileStr = "下载须知"
        val msgStr = "请在工作日10点-4点内下载确认函。下载和回传确认函需当日内的10点-4点内完成，若不在该要求内需重新下载并回传确认函。\n\n\n"
        applyDetailsDialog!!.init(tileStr, msgStr, object : ApplyDetailsDialog.DialogOnClickListener {
            override fun closeOnclick(dialog: ApplyDetailsDialog) {
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {

            }

            override fun sureOnclick(dialog: ApplyDetailsDialog) {
                // Passes the item's id and resource type on. The dialog stays open after
                // confirming, because only close and cancel dismiss it.
                geiDownUrl("http://files.example:51324/res/" + details.previewAddressUrl, details.resourceId, details.resourceType)

            }
        }, 0.3f).show()
    }


    var fileName = ""
    /**
     * Type "1" sets .jpg, "3" sets .mp4 and "4" sets .pdf. The download itself is always saved as
     * "<id>.pdf"; resource 42, for example, goes to <external storage>/Download/42.pdf.
     */
    private fun downFile(url: String, resourceID: Long, downResourceType: String) {


        //资源类型 1图片、3视频、4pdf文件
        when (downResourceType) {
            "1" -> {
                //图片
                fileType = ".jpg"
            }

            "3" -> {
                //视频
                fileType = ".mp4"
            }

            "4" -> {
                //pdf文件
                fileType = ".pdf"
            }
        }

        fileName = resourceID.toString() + fileType


        DownloadUtil.get().download(url, Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download", "$resourceID.pdf", object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {}
            // Each progress tick becomes a Message with what 1, the saved file name and the
            // percentage. The handler then updates the UI on its own looper, whatever thread
            // DownloadUtil reports on.
            override fun onDownloading(progress: Int) {
                val message = Message()
                message.what = 1
                message.obj = "$resourceID.pdf"
                message.arg1 = progress
                handler.sendMessage(message)
            }

            // Posting through the handler moves the failure UI onto the handler's thread. The
            // safe-call view lookup skips it if the view is already gone.
            override fun onDownloadFailed(e: Exception) {
                handler.post {
                    view?.findViewById<RelativeLayout>(R.id.progress_copyright_rl)?.visibility = View.GONE
                    ToastUtil.showToast("下载失败")
                }
            }
        })
    }

    /**
     * Works like downFile but saves as "<id>_finish.pdf", for example 42_finish.pdf, and tags
     * progress with what 2. At 100 percent the file is then shown in the in-app PDF dialog instead
     * of an external viewer.
     */
    private fun downPDF(url: String, resourceID: Long) {


        fileName = resourceID.toString() + fileType


        DownloadUtil.get().download(url, Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download", "${resourceID}_finish.pdf", object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {}
            override fun onDownloading(progress: Int) {
                val message = Message()
                message.what = 2
                message.obj = "${resourceID}_finish.pdf"
                message.arg1 = progress
                handler.sendMessage(message)
            }

            override fun onDownloadFailed(e: Exception) {
                handler.post {
                    view?.findViewById<RelativeLayout>(R.id.progress_copyright_rl)?.visibility = View.GONE
                    ToastUtil.showToast("下载失败")
                }
            }
        })
    }

    /**
     * 查询版权已完成的pdf
     */
    internal fun getPDF(resourceID: Long) {
        // Asks the server for the stamped letter's address. Only a "00000000" reply whose data is
        // a non-empty string starts downPDF with that string as the URL.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get(
                "trade/ownershipmanage/selectStampConfirm?resourceId=$resourceID"
        ) { success, data ->
            Log.i("TTTA", "查询确认函地址：$data")
            if (success) {
                try {
                    // A malformed reply makes Gson throw. The exception is printed and no download
                    // starts.
                    val downUrlBean: DownUrlBean = Gson().fromJson(data, DownUrlBean::class.java)
                    if (downUrlBean.resultCode.equals("00000000")) {
                        if (downUrlBean.data != null && "" != downUrlBean.data) {
                            downPDF(downUrlBean.data, resourceID)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Handler(Callback) with no Looper binds to the looper of the thread that builds the fragment,
     * so the progress UI below runs there whichever thread DownloadUtil reports on. Messages that
     * arrive once the fragment's view is gone are dropped.
     */
    var handler = Handler(Handler.Callback {
        // Message 1 comes from downFile and message 2 from downPDF. Both use the same panel, bar
        // and label.
        if (view != null) when (it.what) {
            1 -> {
                val progress: Int = it.arg1
                // Completion is detected only by a progress of exactly 100, because
                // onDownloadSuccess is empty. A failed download hides the progress panel in
                // onDownloadFailed.
                if (progress == 100) {
                    requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.GONE

                    ToastUtil.showToast("已保存到sdcard/Download/")

                    val file1 = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download", it.obj.toString())
                    // The path is turned into a content uri through the app's FileProvider
                    // authority so another app can read it. If the fragment is detached, the uri
                    // is null.
                    val photoURI = activity?.let { act -> FileProvider.getUriForFile(act, "com.lorreto.newfuxiyun.fileProvider", file1) }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.setDataAndType(photoURI, "*/*")
                    context?.startActivity(intent)

                } else {
                    // Below 100, the bar and label follow the percentage, for example 37 shows
                    // "已下载37%", and the panel is made visible.
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                    requireView().findViewById<TextView>(R.id.tv_progress_bar).text = "已下载" + progress + "%"
                    requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.VISIBLE
                }
            }

            2 -> {
                val progress: Int = it.arg1
                if (progress == 100) {
                    requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.GONE

                    // The finished stamped letter opens inside the app, from the file that downPDF
                    // wrote.
                    showCoyrightDialog(File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download", it.obj.toString()))

                } else {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = progress
                    requireView().findViewById<TextView>(R.id.tv_progress_bar).text = "已下载" + progress + "%"
                    requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.VISIBLE
                }
            }
        }
        // Returning false makes Handler call handleMessage as well, which the base Handler leaves
        // empty.
        false
    })

    private fun showCoyrightDialog(img: File) {

        // The dialog cannot be cancelled with back or outside taps. Only its cancel button or a
        // dismissal closes it; the view and download buttons do nothing.
        copyDialog = PDFDialog(requireContext())
        copyDialog!!.setCancelable(false)
        copyDialog!!.init(img, object : PDFDialog.DialogOnClickListener {
            override fun lookImgOnclick(dialog: PDFDialog) {
            }

            override fun downImgOnclick(dialog: PDFDialog, pdfView: PDFView, download_btn: TextView) {

            }

            override fun cancelOnclick(dialog: PDFDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {
                // Dismisses through the stored reference, which is the same dialog that triggered
                // this callback.
                copyDialog!!.dismiss()
            }

        }).show()
    }


    /**
     * 利用 Glide 库加载图片(查看大图)
     */
    private fun showResourcePop(img: String) {
        // Opens the image in a full-screen popup with a close area. Glide is bound to this
        // fragment and loads the image at its original size.
        val contentView: View = View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        val ll_close = contentView.findViewById<RelativeLayout>(R.id.ll_close)
        val imageView = contentView.findViewById<PhotoView>(R.id.image)

        imageView.enable()

        Glide.with(this) //传this的好处是：onPause()使Glide加载图片暂停,onResume()使Glide加载图片继续
                .load(img)
                .transform(RoundedCorners(1))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .centerCrop()
                .into(imageView)

        val popWindow = PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true)
        // An opaque white background for the full-screen popup.
        val dw = ColorDrawable(Color.WHITE)
        popWindow.setBackgroundDrawable(dw)
        //点击弹窗右上角的关闭img
        ll_close.setOnClickListener { popWindow.dismiss() }

        //弹窗显示位置所依附的View
        val pop_loc: View = layoutInflater.inflate(R.layout.activity_assets_details, null)
        // The anchor is a freshly inflated layout, and the popup is centred with no offset.
        popWindow.showAtLocation(pop_loc, Gravity.CENTER, 0, 0)
    }

    /**
     * 获取下载前的 url
     */
    private fun geiDownUrl(url: String, resourceID: Long, downResourceType: String) {
        // Queries the confirmation-letter address for this resource. Only a "00000000" reply with
        // a non-empty data string starts downFile with the server URL and the item's type.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get(
                "trade/ownershipmanage/downloadConfirm?resourceId=$resourceID"
        ) { success, data ->
            Log.i("TTTA", "查询下载确认函地址：$data")
            if (success) {
                if (!success) {
                    return@getRequestData4get
                }
                try {
                    // A parse failure is printed and no download begins.
                    val downUrlBean: DownUrlBean = Gson().fromJson(data, DownUrlBean::class.java)
                    if (downUrlBean.resultCode.equals("00000000")) {
                        if (downUrlBean.data != null && "" != downUrlBean.data) {

                            downFile(downUrlBean.data, resourceID, downResourceType)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Checks image first, then PDF, using the activity's resolver, which is null when the fragment
     * is detached. Every path shown returns true or false, so the nullable return is never null.
     */
    fun getMimeType2(uri: Uri): Boolean? {

        val contentResolver = activity?.contentResolver

        if (FileTypeChecker.isImage(uri, contentResolver)) {
            Log.i("TTTA", "这是图片")
            return true
        }
        if (FileTypeChecker.isPDF(uri, contentResolver)) {
            Log.i("TTTA", "PDF")
            return true
        }
        Log.i("TTTA", "这什么都不是")
        return false
    }


    /**
     * Position-based callback that SignedListAdapter takes in its constructor for radio clicks.
     */
    interface onItemClickRadioListener {
        fun onItemClick(position: Int);
    }

    /**
     * Position-based callback that SignedListAdapter takes for its text action; here it opens the
     * tips dialog.
     */
    interface onTvListener {
        fun onTvClick(position: Int);
    }
}
