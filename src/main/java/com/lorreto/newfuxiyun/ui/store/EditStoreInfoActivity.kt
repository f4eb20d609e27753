/*
 * Shows a store's profile so the user can edit and resubmit it for review, and offers payment of a
 * certification fee. onCreate calls getStoreDataIsDisplayed. On a success code it sets the fields
 * and the review banner, starts getNewData and then getPaidOrder, which in turn calls
 * selectAmount; on any other code it falls back to selectByStoreStatus. Image changes go through
 * showDialog, the permission check, ImageSelector, onActivityResult and then uploadStoreInfoImg,
 * with selectImgContent deciding whether the avatar or the cover gets the new path. updateDataSup
 * sends every field plus storeAvatar, storeCover, storeCreateTime and storeShenheStatus. All
 * network replies are observed on the main thread, so view updates inside them need no extra
 * posting.
 */
package com.lorreto.newfuxiyun.ui.store

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.NormalV1ListBean
import com.lorreto.newfuxiyun.bean.OrderPayInfoBean
import com.lorreto.newfuxiyun.bean.StoreInfoBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.CustomDialog
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.lorreto.newfuxiyun.wxapi.WXPayEntryActivity
import com.donkingliang.imageselector.utils.ImageSelector
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * The activity is its own click listener: initView registers it on each clickable view, and
 * onClick dispatches on the view id.
 */
class EditStoreInfoActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set by a successful getStoreDataIsDisplayed or selectByStoreStatus. createAuthentic
     * dereferences it with !!.
     */
    var storeInfoBean : StoreInfoBean.DataBean? = null
    /**
     * takePhoto and selectImage both start the picker with this one request code, so
     * onActivityResult handles a camera shot and an album pick the same way.
     */
    private val REQUEST_IMAGE_CODE = 1000
    /**
     * This code and the cover code are stored in selectImgContent and never passed as activity
     * request codes. The permission request code 1001 in showDialog uses the same number on a
     * separate path.
     */
    private val REQUEST_STORE_AVATAR_CODE = 1001
    private val REQUEST_STORE_COVER_CODE = 1002
    var cancelAccountDialog : CustomDialog ?= null
    /**
     * Log tag used by every Log call in this class.
     */
    val  TAG = "\u5e97\u94fa\u7f16\u8f91\u8bbe\u7f6e"
    /**
     * These hold server-relative paths. A successful upload or a load fills them, and the path is
     * appended to the resource prefix for Glide. updateDataSup sends storeAvatar as both name and
     * storeAvatar, and storeCover as storeBackground.
     */
    var storeAvatar = ""
    var storeCover = ""
    /**
     * Copied only from the first load's createTime and sent back unchanged as createTime on
     * submit.
     */
    var storeCreateTime = ""
    /**
     * Holds "0", "1" or "2" from the load replies and stays "" if neither load sets it.
     * updateDataSup sends it as status.
     */
    var storeShenheStatus = ""
    /**
     * The old values are fallbacks for onResume when the matching SpUtils key is empty. They are
     * "" until the first load replies, so the onResume right after onCreate writes empty text, or
     * the pending SpUtils text, into the fields.
     */
    var oldStoreName = ""
    var oldStoreShortName = ""
    /**
     * Set only by setBitMap, to "1" for the avatar or "2" for the cover. While it is non-empty,
     * the load callbacks leave both images and storeAvatar/storeCover untouched.
     */
    var imageType = ""
    /**
     * Records which image slot the next picked picture is for. It is read again in the upload
     * callback after the picker returns.
     */
    var selectImgContent = 0
    var oldItoreIntroduction = ""
    var oldCustomerPhone = ""
    var click = 0
    /**
     * Message 3 replaces this with a new dialog each time, and message 4 dismisses it through !!,
     * so a 4 with no earlier 3 would throw.
     */
    var progressDialog: CustomProgressDialog? = null
    var applyDetailsDialog: ApplyDetailsDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_store_info)
        initView()
        // The request is asynchronous. Its callbacks run after onResume has already filled the
        // fields, and they overwrite those fields when the reply arrives.
        getStoreDataIsDisplayed()
    }

    fun initView() {
        // The three EditTexts get click listeners so a tap opens EditStoreNameActivity instead of
        // editing in place. customerPhone_et is not registered here.
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.upload_store_avatar).setOnClickListener(this)
        findViewById<ImageView>(R.id.upload_store_cover).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.shenhe_details).setOnClickListener(this)
        findViewById<EditText>(R.id.storeName).setOnClickListener(this)
        findViewById<EditText>(R.id.storeShortName).setOnClickListener(this)
        findViewById<EditText>(R.id.shopDesc).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.go_pay_rl).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_header_title).text = "\u5e97\u94fa\u8bbe\u7f6e"
    }

    override fun onResume() {
        super.onResume()
        // Values edited in EditStoreNameActivity take precedence over the loaded ones
        if (SpUtils.getInstance().getString("storeName","").isEmpty()) {
            findViewById<EditText>(R.id.storeName).setText(Editable.Factory.getInstance().newEditable(oldStoreName))
        }else {
            findViewById<EditText>(R.id.storeName).setText(Editable.Factory.getInstance().newEditable(SpUtils.getInstance().getString("storeName","")))
        }
        if (SpUtils.getInstance().getString("storeShortName","").isEmpty()) {
            findViewById<EditText>(R.id.storeShortName).setText(Editable.Factory.getInstance().newEditable(oldStoreShortName))
        }else {
            findViewById<EditText>(R.id.storeShortName).setText(Editable.Factory.getInstance().newEditable(SpUtils.getInstance().getString("storeShortName","")))
        }

        if (SpUtils.getInstance().getString("customerPhone","").isEmpty()) {
            findViewById<EditText>(R.id.customerPhone_et).setText(Editable.Factory.getInstance().newEditable(oldCustomerPhone))
        }else {
            findViewById<EditText>(R.id.customerPhone_et).setText(Editable.Factory.getInstance().newEditable(SpUtils.getInstance().getString("customerPhone","")))
        }

        // The intro branch has an extra guard on the old value before writing it.
        if (SpUtils.getInstance().getString("storeIntro","").isEmpty()) {
            if (oldItoreIntroduction != null) {
                findViewById<EditText>(R.id.shopDesc).setText(Editable.Factory.getInstance().newEditable(oldItoreIntroduction))
            }
        }else {
            findViewById<EditText>(R.id.shopDesc).setText(Editable.Factory.getInstance().newEditable(SpUtils.getInstance().getString("storeIntro","")))
        }
    }


    // 1: show loading, 2: show content, 3: show upload progress, 4: hide upload progress
    var handler =
        Handler(Handler.Callback { message ->
            when (message.what) {
                // The Handler is built in a field initializer while the activity is constructed on
                // the main thread, so it binds to that thread's Looper. Returning false lets the
                // Handler's own handleMessage run after the callback.
                1 -> {
                    findViewById<RelativeLayout>(R.id.progress_buffer_rl).visibility = View.VISIBLE
                    findViewById<NestedScrollView>(R.id.storeInfoLL).visibility = View.GONE
                }
                2 -> {
                    findViewById<RelativeLayout>(R.id.progress_buffer_rl).visibility = View.GONE
                    findViewById<NestedScrollView>(R.id.storeInfoLL).visibility = View.VISIBLE
                }
                3 -> {
                    // Message 3 builds a new non-dismissable progress dialog each time rather than
                    // reusing an old one.
                    progressDialog = CustomProgressDialog(this, "\u6b63\u5728\u4e0a\u4f20\u8bf7\u7a0d\u540e")
                    progressDialog!!.setCanceledOnTouchOutside(false)
                    progressDialog!!.show()
                }
                // This assumes message 3 came first; there is no null check.
                4 -> progressDialog!!.dismiss()
            }
            false
        })

    // Checks whether the certification fee has been paid
    private fun getPaidOrder() {
        // Asks whether a certification-fee order already exists for the account id stored under
        // LOGIN_PHONE_NUMBER_3.
        Api.apiService.paidOrderV1(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalV1ListBean> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "\u662f\u5426\u5df2\u7f34\u8ba4\u8bc1\u8d39onError: " + e.message)
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(normalListBean: NormalV1ListBean) {
                    try {
                        Log.e(TAG, "\u662f\u5426\u5df2\u7f34\u8ba4\u8bc1\u8d39: " + Gson().toJson(normalListBean))
                        // Any success reply also triggers selectAmount, whichever branch follows.
                        if (normalListBean.resultCode == "00000000") {
                            selectAmount()
                            // With non-null data and isExistOrder "0", the pay row and pay status
                            // views are hidden. The validity row appears only when authenticTime
                            // is non-null and non-empty; for example, authenticTime "" hides it.
                            // Null data or any other isExistOrder shows the pay row instead.
                            if (normalListBean.data != null && normalListBean.data.isExistOrder == "0") {
                                findViewById<RelativeLayout>(R.id.go_pay_rl).visibility = View.GONE
                                if (normalListBean.data.authenticTime != null) {
                                    if (normalListBean.data.authenticTime.isNotEmpty()) {
                                        findViewById<RelativeLayout>(R.id.youxiaoqi_rl).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.youxiaoqi_tv_time).text = normalListBean.data.authenticTime
                                    }else {
                                        findViewById<RelativeLayout>(R.id.youxiaoqi_rl).visibility = View.GONE
                                    }
                                }else {
                                    findViewById<RelativeLayout>(R.id.youxiaoqi_rl).visibility = View.GONE
                                }

                                findViewById<ImageView>(R.id.pay_status_img).visibility = View.GONE
                                findViewById<TextView>(R.id.pay_status_details).visibility = View.GONE
                            } else {
                                findViewById<RelativeLayout>(R.id.go_pay_rl).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.youxiaoqi_rl).visibility = View.GONE
                            }

                        } else {
                            // A non-success code hides both the pay row and the validity row.
                            findViewById<RelativeLayout>(R.id.go_pay_rl).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.youxiaoqi_rl).visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back ->  finish()
            R.id.upload_store_avatar -> {
                // Both image slots require a non-empty store name before the chooser opens, and
                // the upload checks again.
                if (findViewById<EditText>(R.id.storeName).text.isEmpty()) {
                    ToastUtil.showToast("\u5e97\u94fa\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a")
                    return
                }
                // The slot is recorded before the chooser opens, because the upload callback reads
                // it only after the picker returns.
                selectImgContent = REQUEST_STORE_AVATAR_CODE
                showDialog()
            }
            R.id.upload_store_cover -> {
                if (findViewById<EditText>(R.id.storeName).text.isEmpty()) {
                    ToastUtil.showToast("\u5e97\u94fa\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a")
                    return
                }
                // The old chooser reference is cleared here, and showDialog then assigns a new
                // one.
                cancelAccountDialog = null
                selectImgContent = REQUEST_STORE_COVER_CODE
                showDialog()
            }
            // The checks run in the order name, intro, phone, and the first empty field stops the
            // submit with its own toast.
            R.id.tv_confirm -> {
                if (findViewById<EditText>(R.id.storeName).text.isEmpty()) {
                    ToastUtil.showToast("\u5e97\u94fa\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a")
                    return
                }
                if (findViewById<EditText>(R.id.shopDesc).text.isEmpty()) {
                    ToastUtil.showToast("\u5e97\u94fa\u7b80\u4ecb\u4e0d\u80fd\u4e3a\u7a7a")
                    return
                }

                if (findViewById<EditText>(R.id.customerPhone_et).text.isEmpty()) {
                    ToastUtil.showToast("\u5ba2\u670d\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a")
                    return
                }
                updateDataSup()
            }
            R.id.shenhe_details -> {
                getShenheFailedReason()
            }

            R.id.go_pay_rl ->{
                createAuthentic()
            }

            R.id.storeName -> {
                // All three text fields open the same activity. Only the title extra differs, and
                // the field's current text goes in the name extra.
                val bundle = Intent(this, EditStoreNameActivity::class.java)
                bundle.putExtra("title","\u7f16\u8f91\u540d\u79f0")
                bundle.putExtra("name",findViewById<EditText>(R.id.storeName).text.toString())
                startActivity(bundle)
            }
            R.id.storeShortName -> {
                val bundle = Intent(this, EditStoreNameActivity::class.java)
                bundle.putExtra("title","\u5e97\u94fa\u7b80\u79f0")
                bundle.putExtra("name",findViewById<EditText>(R.id.storeShortName).text.toString())
                startActivity(bundle)
            }
            R.id.shopDesc -> {
                val bundle = Intent(this, EditStoreNameActivity::class.java)
                bundle.putExtra("title","\u7f16\u8f91\u7b80\u4ecb")
                bundle.putExtra("name",findViewById<EditText>(R.id.shopDesc).text.toString())
                startActivity(bundle)
            }
        }
    }


    // Shows the reason why the store review failed
    private fun showApplyDetailsDialog(failDetails : String) {
        // The dialog cannot be dismissed with back. Only sureOnclick also shows tv_confirm, so the
        // user can resubmit after reading the reason; cancel and close just dismiss.
        applyDetailsDialog = ApplyDetailsDialog(this)
        applyDetailsDialog!!.setCancelable(false)
        applyDetailsDialog!!.init("\u5ba1\u6838\u5931\u8d25", failDetails, object : ApplyDetailsDialog.DialogOnClickListener {
            override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                dialog.dismiss()
            }

            override fun closeOnclick(dialog: ApplyDetailsDialog) {
                dialog.dismiss()
            }

            override fun sureOnclick(dialog: ApplyDetailsDialog) {
                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.VISIBLE
                dialog.dismiss()
            }

            override fun onDismiss() {
            }

        }, 0.3f).show()
    }

    private fun showDialog() {
        // A fresh CustomDialog is built on each call.
        cancelAccountDialog = CustomDialog(this)
        cancelAccountDialog!!.setCancelable(false)
        cancelAccountDialog!!.init(object : CustomDialog.DialogOnClickListener {
            override fun openAlbumOnclick(dialog: CustomDialog) {
                // The album path requests storage alone under code 1001, and the camera path
                // requests storage and camera under code 1002. These codes match the branches in
                // onRequestPermissionsResult, which start the same actions as the HasPermission
                // callbacks.
                PermissionUtils.getInstance().hasPermission(this@EditStoreInfoActivity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1001,
                    resources.getString(R.string.openAlbum_tips),
                    object : PermissionUtils.PermissionDone {
                        override fun HasPermission() {
                            selectImage()
                        }

                        override fun cancle() {}
                    })
                // The chooser closes right after the permission call, whatever that call's
                // outcome.
                dialog.dismiss()
            }

            override fun openPhotoOnclick(dialog: CustomDialog) {
                PermissionUtils.getInstance().hasPermission(this@EditStoreInfoActivity, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA), 1002,
                    resources.getString(R.string.takePhoto_tips),
                    object : PermissionUtils.PermissionDone {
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

            override fun onDismiss() {}
        }, 0.3f).show()
    }

    /**
     * For 1001 only grantResults[0], the storage permission, is checked. For 1002 every requested
     * permission must be granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1001 -> if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                selectImage()
            }
            // For example, grantResults [GRANTED, DENIED] under 1002 fails the all check, so
            // takePhoto does not run.
            1002 -> if (grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            ) {
                takePhoto()
            }
        }
    }

    fun takePhoto() {
        // Opens the camera only. The result comes back through onActivityResult with
        // REQUEST_IMAGE_CODE.
        ImageSelector.builder()
            .onlyTakePhoto(true)
            .start(this, REQUEST_IMAGE_CODE)
    }

    fun selectImage() {
        // Allows a single pick with the camera option and no preview. It returns under the same
        // request code as takePhoto.
        ImageSelector.builder()
            .useCamera(true)
            .setSingle(true)
            .canPreview(false)
            .start(this, REQUEST_IMAGE_CODE)
    }

    /**
     * Holds the compressed file most recently handed to the upload.
     */
    var file: File? = null
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CODE && resultCode == RESULT_OK) {
            // The progress dialog opens before compression. Message 4 is sent once the upload
            // responds or fails.
            handler.sendEmptyMessage(3)
            // The picker returns its paths under "select_result". data is unwrapped with !!
            // because only a RESULT_OK reply gets this far.
            val list: ArrayList<String?>? = data!!.getStringArrayListExtra("select_result")
            var resultImgPath = ""
            if (list != null) {
                // Only the first path is used, and a null entry becomes "".
                resultImgPath = list[0] ?: ""
            }

            // Compress the image before uploading
            val path = BitmapUtil.compressImageUpload(resultImgPath)

            file = File(path)

            // The upload starts only when the list has at least one entry.
            if (list != null && list.size > 0) {
                uploadStoreInfoImg(file!!)
            }

        }
    }

    /**
     * Shows a bitmap directly in the chosen slot and records imageType. After this, later load
     * replies keep the current images and paths.
     */
    private fun setBitMap(bitMap: Bitmap?) {
        Log.e(TAG, "selectImgContent: $selectImgContent")
        if (selectImgContent == REQUEST_STORE_AVATAR_CODE) {
            imageType = "1"
            findViewById<ImageView>(R.id.upload_store_avatar).setImageBitmap(bitMap)
        } else if (selectImgContent == REQUEST_STORE_COVER_CODE) {
            imageType = "2"
            findViewById<ImageView>(R.id.upload_store_cover).setImageBitmap(bitMap)
        }
    }


    // Uploads the store avatar or cover image
    private fun uploadStoreInfoImg(imageFile: File) {
        // This guard returns before any request is made.
        if (findViewById<EditText>(R.id.storeName).text.toString().isEmpty()) {
            ToastUtil.showToast("\u8bf7\u8f93\u5165\u5e97\u94fa\u540d\u79f0")
            return
        }
        // Builds a form with a single part named "file" under the file's own name. Only the parts
        // list is passed on, because the API method takes a list of parts.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val requestBody = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(),
            imageFile
        )
        builder.addFormDataPart("file", imageFile.name, requestBody)
        val parts = builder.build().parts
        Api.apiService.postUploadPicFile(parts.toMutableList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "\u4e0a\u4f20\u5e97\u94fa\u8d44\u6599\u56fe\u7247onError" + e.message)
                    ToastUtil.showToast("\u4e0a\u4f20\u5931\u8d25")
                    handler.sendEmptyMessage(4)
                    // For an HTTP error, the server's error body is logged as well as the message.
                    if (e is HttpException) {
                        val responseBody: ResponseBody?
                        responseBody = e.response()?.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (excep: IOException) {
                            excep.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(normal: NormalBean) {
                    // Message 4 is sent before the reply is parsed, so the progress dialog closes
                    // on every reply, successful or not.
                    handler.sendEmptyMessage(4)
                    try {
                        Log.e(TAG, "\u4e0a\u4f20\u5e97\u94fa\u8d44\u6599\u56fe\u7247 onNext " + Gson().toJson(normal))
                        // On success, data holds the stored path. selectImgContent decides whether
                        // it becomes storeAvatar or storeCover, and that path is what
                        // updateDataSup submits.
                        if (normal.resultCode == "00000000" && normal.data != null) {
                            val fileAbsolutePath = normal.data
                            Log.e(TAG, "selectImgContent: $selectImgContent")
                            if (selectImgContent == REQUEST_STORE_AVATAR_CODE) {
                                storeAvatar = fileAbsolutePath
                                Glide.with(this@EditStoreInfoActivity)
                                    .load("http://res.media-host.example:51324/res/$fileAbsolutePath")
                                    .into(findViewById<ImageView>(R.id.upload_store_avatar))

                                Log.e(TAG, "\u5934\u50cf: $storeAvatar")

                            } else if (selectImgContent == REQUEST_STORE_COVER_CODE) {
                                storeCover = fileAbsolutePath
                                Glide.with(this@EditStoreInfoActivity)
                                    .load("http://res.media-host.example:51324/res/$fileAbsolutePath")
                                    .into(findViewById<ImageView>(R.id.upload_store_cover))
                                Log.e(TAG, "\u5e97\u94fa\u80cc\u666f: $storeCover")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Loads the latest submitted store data
    private fun getNewData() {
        // Called from the first load's success branch, so it runs alongside getPaidOrder.
        // Whichever reply arrives later decides the text fields.
        Api.apiService.infoUpdateDetails(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreInfoBean> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "\u5e97\u94fa\u6570\u636e\u56de\u663e onError " + e.message)
                    ToastUtil.showToast("\u63a5\u53e3\u8bbf\u95ee\u5f02\u5e38")
                    if (e is HttpException) {
                        val responseBody: ResponseBody?
                        responseBody = e.response()?.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (excep: IOException) {
                            excep.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(storeInfo: StoreInfoBean) {
                    Log.i(TAG, "\u5e97\u94fa\u6570\u636e\u66f4\u65b0\u56de\u663e " + Gson().toJson(storeInfo))
                    if (storeInfo.resultCode == "00000000") {
                        try {
                            // Status "0" locks the fields and hides submit, as the first load
                            // does. Status "2" shows the failed banner and unlocks the fields but
                            // leaves storeShenheStatus as the first load set it. Any other status
                            // changes neither the banner nor the locks.
                            if (storeInfo.data.status == "0") {
                                storeShenheStatus = "0"
                                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.shenhe_status).visibility = View.VISIBLE

                                findViewById<EditText>(R.id.storeName).isEnabled = false
                                findViewById<EditText>(R.id.shopDesc).isEnabled = false
                                findViewById<EditText>(R.id.storeShortName).isEnabled = false
                                findViewById<EditText>(R.id.customerPhone_et).isEnabled = false
                                findViewById<ImageView>(R.id.upload_store_avatar).isClickable = false
                                findViewById<ImageView>(R.id.upload_store_cover).isClickable = false
                                findViewById<EditText>(R.id.storeShortName).isClickable = false
                                findViewById<EditText>(R.id.customerPhone_et).isClickable = false

                                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.GONE
                            }else if (storeInfo.data.status == "2") {
                                findViewById<RelativeLayout>(R.id.shenhe_status).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.shenhe_details).visibility = View.VISIBLE

                                findViewById<RelativeLayout>(R.id.shenhe_status).setBackgroundResource(R.mipmap.shenhe_failed_bg)
                                findViewById<ImageView>(R.id.shenhe_img).setBackgroundResource(R.mipmap.shenhe_failed_icon)
                                findViewById<TextView>(R.id.shenhe_tv).setTextColor(resources.getColor(R.color.tv_red))
                                findViewById<TextView>(R.id.shenhe_tv).text = "\u5ba1\u6838\u4e0d\u901a\u8fc7"

                                findViewById<EditText>(R.id.storeName).isEnabled = true
                                findViewById<EditText>(R.id.shopDesc).isEnabled = true
                                findViewById<EditText>(R.id.storeShortName).isEnabled = true
                                findViewById<EditText>(R.id.customerPhone_et).isEnabled = true
                                findViewById<ImageView>(R.id.upload_store_avatar).isClickable = true
                                findViewById<ImageView>(R.id.upload_store_cover).isClickable = true
                                findViewById<EditText>(R.id.storeShortName).isClickable = true
                                findViewById<EditText>(R.id.customerPhone_et).isClickable = true

                                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.VISIBLE
                            }
                            // These writes ignore the pending SpUtils edits, so a reply arriving
                            // after onResume replaces text that onResume put there.
                            findViewById<EditText>(R.id.storeName).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.storeName))
                            // A null or empty phone leaves the field's text as it was and only
                            // makes it clickable.
                            if (storeInfo.data.customerPhone != null && "" != storeInfo.data.customerPhone) {
                                findViewById<EditText>(R.id.customerPhone_et).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.customerPhone))
                            } else {
                                findViewById<EditText>(R.id.customerPhone_et).isClickable = true
                            }
                            findViewById<EditText>(R.id.storeShortName).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.storeAbbreviation))
                            findViewById<EditText>(R.id.shopDesc).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.storeIntroduction))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            })
    }


    // Loads the store data and shows the review status
    private fun getStoreDataIsDisplayed() {
        // Loads the store by account id. This is the first request of the chain started from
        // onCreate.
        Api.apiService.selectByAccountId(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreInfoBean> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "\u5e97\u94fa\u6570\u636e\u56de\u663e onError " + e.message)
                    ToastUtil.showToast("\u63a5\u53e3\u8bbf\u95ee\u5f02\u5e38")
                    if (e is HttpException) {
                        val responseBody: ResponseBody?
                        responseBody = e.response()?.errorBody()
                        try {
                            Log.e(TAG, responseBody?.string() ?: "")
                        } catch (excep: IOException) {
                            excep.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
                override fun onSubscribe(disposable: Disposable) {}
                override fun onNext(storeInfo: StoreInfoBean) {
                    try {
                        Log.i(TAG, "\u5e97\u94fa\u6570\u636e\u56de\u663e " + Gson().toJson(storeInfo))
                        // Every step of the success path sits inside one try, so an exception such
                        // as a null data object stops all the steps after it.
                        if (storeInfo.resultCode == "00000000") {
                            // getNewData is started before this reply is applied, and its own
                            // reply may later override the text fields.
                            getNewData()
                            handler.sendEmptyMessage(2)
                            storeInfoBean = storeInfo.data
                            // createTime is read through !!, so a null data object throws here and
                            // is caught below, leaving the content hidden, the old values unset
                            // and getPaidOrder never called.
                            storeCreateTime = storeInfoBean!!.createTime

                            // Status "0" disables the editors and image slots and hides submit.
                            // Status "1" shows the success banner, the yearly-fee notice and
                            // submit. Status "2" shows the failed banner, the details link and
                            // submit. Any other value changes none of these views.
                            if (storeInfo.data.status == "0") {
                                storeShenheStatus = "0"
                                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.shenhe_status).visibility = View.VISIBLE

                                findViewById<EditText>(R.id.storeName).isEnabled = false
                                findViewById<EditText>(R.id.shopDesc).isEnabled = false
                                findViewById<EditText>(R.id.storeShortName).isEnabled = false
                                findViewById<EditText>(R.id.customerPhone_et).isEnabled = false
                                findViewById<ImageView>(R.id.upload_store_avatar).isClickable = false
                                findViewById<ImageView>(R.id.upload_store_cover).isClickable = false
                                findViewById<EditText>(R.id.customerPhone_et).isClickable = false

                                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.GONE

                            }else if (storeInfo.data.status == "1") {
                                storeShenheStatus = "1"
                                findViewById<RelativeLayout>(R.id.shenhe_status).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.GONE

                                findViewById<RelativeLayout>(R.id.shenhe_status).setBackgroundResource(R.mipmap.shenhe_success_bg)
                                findViewById<ImageView>(R.id.shenhe_img).setBackgroundResource(R.mipmap.shenhe_success_icon)
                                findViewById<TextView>(R.id.shenhe_tv).setTextColor(resources.getColor(R.color.tv_green))
                                findViewById<TextView>(R.id.shenhe_tv).text = "\u5ba1\u6838\u901a\u8fc7"

                                findViewById<LinearLayout>(R.id.pay_status_rl).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.pay_status_img).setBackgroundResource(R.mipmap.icon_pay_status)
                                findViewById<TextView>(R.id.pay_status_details).text = "\u6309\u5e74\u6536\u8d39\uff0c\u7f34\u8d39\u6210\u529f\u540e\u5373\u53ef\u4f7f\u7528\u5e97\u94fa\u529f\u80fd"
                                findViewById<TextView>(R.id.pay_status_details).setTextColor(resources.getColor(R.color.txt_gray))


                                findViewById<EditText>(R.id.storeName).isEnabled = true
                                findViewById<EditText>(R.id.shopDesc).isEnabled = true
                                findViewById<EditText>(R.id.storeShortName).isEnabled = true
                                findViewById<EditText>(R.id.customerPhone_et).isEnabled = true
                                findViewById<ImageView>(R.id.upload_store_avatar).isClickable = true
                                findViewById<ImageView>(R.id.upload_store_cover).isClickable = true
                                findViewById<EditText>(R.id.customerPhone_et).isClickable = true
                                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.VISIBLE

                            }  else if (storeInfo.data.status == "2") {
                                storeShenheStatus = "2"
                                findViewById<RelativeLayout>(R.id.shenhe_status).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.shenhe_details).visibility = View.VISIBLE

                                findViewById<RelativeLayout>(R.id.shenhe_status).setBackgroundResource(R.mipmap.shenhe_failed_bg)
                                findViewById<ImageView>(R.id.shenhe_img).setBackgroundResource(R.mipmap.shenhe_failed_icon)
                                findViewById<TextView>(R.id.shenhe_tv).setTextColor(resources.getColor(R.color.tv_red))
                                findViewById<TextView>(R.id.shenhe_tv).text = "\u5ba1\u6838\u4e0d\u901a\u8fc7"

                                findViewById<EditText>(R.id.storeName).isEnabled = true
                                findViewById<EditText>(R.id.shopDesc).isEnabled = true
                                findViewById<EditText>(R.id.storeShortName).isEnabled = true
                                findViewById<EditText>(R.id.customerPhone_et).isEnabled = true
                                findViewById<ImageView>(R.id.upload_store_avatar).isClickable = true
                                findViewById<ImageView>(R.id.upload_store_cover).isClickable = true
                                findViewById<EditText>(R.id.customerPhone_et).isClickable = true
                                findViewById<LinearLayout>(R.id.tv_confirm).visibility = View.VISIBLE
                            }

                            // These become the onResume fallbacks for later resumes.
                            oldStoreName = storeInfo.data.storeName
                            oldStoreShortName = storeInfo.data.storeAbbreviation
                            oldItoreIntroduction = storeInfo.data.storeIntroduction
                            oldCustomerPhone = storeInfo.data.customerPhone

                            findViewById<EditText>(R.id.storeName).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.storeName))
                            findViewById<EditText>(R.id.shopDesc).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.storeIntroduction))


                            findViewById<EditText>(R.id.customerPhone_et).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.customerPhone))
                            findViewById<EditText>(R.id.storeShortName).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.storeAbbreviation))
                            // An empty imageType lets the loaded images and paths replace whatever
                            // the slots held.
                            if (!imageType.isEmpty()) { }else {
                                Glide.with(this@EditStoreInfoActivity).load("http://res.media-host.example:51324/res/" + storeInfo.data.storeAvatar).into(findViewById<ImageView>(R.id.upload_store_avatar))
                                storeAvatar = storeInfo.data.storeAvatar
                                Glide.with(this@EditStoreInfoActivity).load("http://res.media-host.example:51324/res/" + storeInfo.data.storeBackground).into(findViewById<ImageView>(R.id.upload_store_cover))
                                storeCover = storeInfo.data.storeBackground
                            }
                            // The fee check runs only after a successful load.
                            getPaidOrder()
                        } else{
                            // Any non-success code falls back to the store-status query.
                            selectByStoreStatus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Creates the order for the certification fee and opens the payment screen
    private fun createAuthentic() {
       // Relies on storeInfoBean, set before getPaidOrder runs. go_pay_rl is made visible only by
       // getPaidOrder. A field that the store-status reply lacks is left out of the request.
       val params = HashMap<String, Any?>()
        // Account id and name come from SpUtils; phone, time and store name come from the loaded
        // bean.
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        params["accountName"] = SpUtils.getInstance().getString("PERSOPN_NAME_3","")
        params["accountPhone"] = storeInfoBean!!.phoneNumber
        params["storeAuthenticAt"] = storeInfoBean!!.createTime
        params["storeName"] = storeInfoBean!!.storeName
        Log.e(TAG, "\u8eab\u4efd\u8ba4\u8bc1\u7f34\u8d39\u4e0b\u5355params "+Gson().toJson(params) )
        Api.apiService.createAuthentic(
            HttpUtils.toRequestBody(
                Gson().toJson(params)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OrderPayInfoBean> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError" + e.message)
                    if (e is HttpException) {
                        val responseBody =
                            e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", responseBody?.string() ?: "")
                        } catch (excep: IOException) {
                            excep.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(orderPayInfoBean: OrderPayInfoBean) {
                    try {
                        Log.e(TAG, "\u8eab\u4efd\u8ba4\u8bc1\u7f34\u8d39\u4e0b\u5355 onNext " + Gson().toJson(orderPayInfoBean))
                        if (orderPayInfoBean.resultCode == "00000000") {
                            val bundle = Bundle()
                            bundle.putSerializable("wx_order_content", orderPayInfoBean.data)
                            val intent = Intent(this@EditStoreInfoActivity, WXPayEntryActivity::class.java)
                            intent.putExtra("id", "copyrightOrder")
                            intent.putExtras(bundle)
                            this@EditStoreInfoActivity.startActivity(intent)

                        }else {
                            ToastUtil.showToast(orderPayInfoBean.resultMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Checks whether the user has already opened a store
    private fun selectByStoreStatus() {
        // Reached only when the first load returns a non-success code.
        Api.apiService.selectByStoreStatus(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreInfoBean> {
                // Errors here are ignored, so the content stays as the handler last set it.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(storeInfo: StoreInfoBean) {
                    try {
                        Log.e(TAG, "\u67e5\u8be2\u7528\u6237\u662f\u5426\u5df2\u5f00\u901a\u5e97\u94fa onNext: " + Gson().toJson(storeInfo))
                        // Both the code and the exact message must match. Name and intro then
                        // prefer pending SpUtils edits, as onResume does. This branch sets
                        // storeInfoBean too, for createAuthentic.
                        if (storeInfo.resultCode == "store-00000005" && storeInfo.resultMsg == "\u5e97\u94fa\u5df2\u5f00\u901a") {
                            storeInfoBean = storeInfo.data
                            if (SpUtils.getInstance().getString("storeName","").isEmpty()) {
                                findViewById<EditText>(R.id.storeName).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.storeName))
                            }else {
                                findViewById<EditText>(R.id.storeName).setText(Editable.Factory.getInstance().newEditable(SpUtils.getInstance().getString("storeName","")))
                            }
                            if (SpUtils.getInstance().getString("storeIntro","").isEmpty()) {
                                if (storeInfo.data.storeIntroduction != null) {
                                    findViewById<EditText>(R.id.shopDesc).setText(Editable.Factory.getInstance().newEditable(storeInfo.data.storeIntroduction))
                                }
                            }else {
                                findViewById<EditText>(R.id.shopDesc).setText(Editable.Factory.getInstance().newEditable(SpUtils.getInstance().getString("storeIntro","")))
                            }
                            // As in the first load, a non-empty imageType keeps the current
                            // images.
                            if (imageType.isNotEmpty()) {
                            }else {
                                Glide.with(this@EditStoreInfoActivity).load("http://res.media-host.example:51324/res/" + storeInfo.data.storeAvatar).into(findViewById<ImageView>(R.id.upload_store_avatar))
                                storeAvatar = storeInfo.data.storeAvatar
                                Glide.with(this@EditStoreInfoActivity).load("http://res.media-host.example:51324/res/" + storeInfo.data.storeBackground).into(findViewById<ImageView>(R.id.upload_store_cover))
                                storeCover = storeInfo.data.storeBackground
                            }
                            // The fee check also runs on this path, after storeInfoBean has been
                            // set.
                            getPaidOrder()


                        }else {
                            // Any other reply clears the STORE_NAME key and reveals the content
                            // with empty fields.
                            SpUtils.getInstance().put("STORE_NAME","")
                            handler.sendEmptyMessage(2)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Loads the certification fee amount
    private fun selectAmount() {
        // The amount is requested for the fixed id "1".
        Api.apiService.selectAmount(
            1.toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreInfoBean> {
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(storeInfo: StoreInfoBean) {
                    try {
                        Log.e(TAG, "\u6839\u636eid\u67e5\u627e\u8ba4\u8bc1\u91d1\u989d onNext: " + Gson().toJson(storeInfo))
                        if (storeInfo.resultCode == "00000000") {
                            // The amount is shown after a fixed prefix character. Errors and
                            // failure codes leave the price text unchanged.
                            findViewById<TextView>(R.id.renzheng_price).text = "\uffe5" + storeInfo.data.amount
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Loads the reason why the store review failed
    private fun getShenheFailedReason() {
        // Sends the account id with the fixed value "1". Errors are ignored, so a failed request
        // shows nothing to the user.
        Api.apiService.getReason(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3",""),
            1.toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreInfoBean> {
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(storeInfo: StoreInfoBean) {
                    try {
                        Log.e(TAG, "\u83b7\u53d6\u5e97\u94fa\u5ba1\u6838\u5931\u8d25\u539f\u56e0 onNext: " + Gson().toJson(storeInfo))
                        if (storeInfo.resultCode == "00000000") {
                            // The remark from the reply becomes the message in the failure dialog.
                            showApplyDetailsDialog(storeInfo.data.remark)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Submits the edited store data for review
    private fun updateDataSup() {
        // Collects the current field texts and the image paths and status set by the load and
        // upload callbacks.
        val params = HashMap<String, Any>()
        params["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3","")
        params["identity"] = SpUtils.getInstance().getString("identityType","")
        params["createTime"] = storeCreateTime
        params["name"] = storeAvatar
        params["storeAvatar"] = storeAvatar
        params["storeBackground"] = storeCover
        params["storeIntroduction"] = findViewById<EditText>(R.id.shopDesc).text.toString()
        params["storeName"] = findViewById<EditText>(R.id.storeName).text.toString()
        params["storeAbbreviation"] = findViewById<EditText>(R.id.storeShortName).text.toString()
        params["customerPhone"] = findViewById<EditText>(R.id.customerPhone_et).text.toString()
        // If neither load set it, this is "".
        params["status"] = storeShenheStatus
        // Epoch milliseconds taken on the device.
        params["updateTime"] = System.currentTimeMillis()

        Log.e(TAG, "\u4fee\u6539\u5e97\u94fa\u8d44\u6599params " + Gson().toJson(params))
        // The pending phone edit is cleared before the request goes out, so it is gone even if the
        // submit fails. The other pending keys are not cleared here.
        SpUtils.getInstance().put("customerPhone","")
        Api.apiService.updateDataSup(
            HttpUtils.toRequestBody(
                Gson().toJson(params)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "\u4fee\u6539\u5e97\u94fa\u8d44\u6599 onError" + e.message)
                    if (e is HttpException) {
                        val responseBody = e.response()?.errorBody()
                        try {
                            Log.e("fetch Error", responseBody?.string() ?: "")
                        } catch (excep: IOException) {
                            excep.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(normal: NormalBean) {
                    try {
                        Log.e(TAG, "\u4fee\u6539\u5e97\u94fa\u8d44\u6599 onNext " + Gson().toJson(normal))
                        // Success closes the screen and then shows a toast. A failure code shows
                        // resultMsg, and a network error is only logged, leaving the screen open.
                        if (normal.resultCode == "00000000") {
                            finish()
                            ToastUtil.showToast("\u5df2\u63d0\u4ea4\uff0c\u7b49\u5f85\u5ba1\u6838")
                        } else{
                            ToastUtil.showToast(normal.resultMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
