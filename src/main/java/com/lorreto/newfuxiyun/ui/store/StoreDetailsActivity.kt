/*
 * Shows one store's details and lets the store's owner pick a new avatar image. onCreate reads the
 * store account id and calls getCartList, which fetches the store info through Api on an io thread
 * and fills the avatar, blurred background, intro, name, resource count and opening date on the
 * main thread. Tapping the avatar opens a dialog only for the matching account; album and camera
 * choices each pass a PermissionUtils check with their own request code, which
 * onRequestPermissionsResult reuses to resume the same action. Both pickers return under
 * REQUEST_IMAGE_CODE to onActivityResult, which keeps the first path in file and drives the
 * progress dialog through handler messages 1 and 2.
 */
package com.lorreto.newfuxiyun.ui.store

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.StoreInfoBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.utils.GlideImgUtils
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.view.CustomDialog
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.donkingliang.imageselector.utils.ImageSelector
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class StoreDetailsActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = "店铺详情"
    /**
     * Request code for both ImageSelector launches; onActivityResult acts only on this code.
     */
    private val REQUEST_IMAGE_CODE = 1000
    /**
     * Permission request code for the album flow; the camera flow uses this plus one (1002), so
     * neither may equal REQUEST_IMAGE_CODE.
     */
    private val REQUEST_STORE_AVATAR_CODE = 1001
    /**
     * A new dialog is built on every showDialog call and kept here.
     */
    var cancelAccountDialog: CustomDialog? = null
    /**
     * Set in onActivityResult from the first selected path; nothing else in this class reads it.
     */
    var file: File? = null
    var progressDialog: CustomProgressDialog? = null
    var storeAccountId = ""
    var storeBackgroundUrl = ""
    /**
     * Holds the store-info subscription so onDestroy can dispose it.
     */
    private var storeDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_details)
        findViewById<TextView>(R.id.tv_header_title).text = "店铺详情"
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_header_img).setOnClickListener(this)
        // If the extra is missing, Kotlin's toString on null yields the text "null", which is then
        // sent as the account id.
        storeAccountId = intent.getStringExtra("storeAccountId").toString()
        initData()
    }

    fun initData() {
        getCartList()
    }

    override fun onDestroy() {
        // Disposing stops a late response from reaching onNext and touching views of a destroyed
        // activity.
        storeDisposable?.dispose()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.layout_header_back -> {
                finish()
            }
            R.id.iv_header_img -> {
                // Only when the value stored under LOGIN_PHONE_NUMBER_3 equals this store's
                // account id does the tap open the dialog; otherwise it does nothing.
                if (SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "") == storeAccountId) {
                    showDialog()
                }
            }
        }
    }

    //获取店铺信息
    private fun getCartList() {
        // Network work runs on the io scheduler and results are observed on the main thread, so
        // onNext may update views directly.
        Api.getApiService().selectByAccountId(storeAccountId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreInfoBean> {
                override fun onSubscribe(d: Disposable) {
                    storeDisposable = d
                }

                override fun onNext(storeInfoBean: StoreInfoBean) {
                    Log.e(TAG, "成功: " + Gson().toJson(storeInfoBean))
                    // Views are filled only when resultCode equals this fixed string; any other
                    // response is just logged and the layout keeps its defaults.
                    if (storeInfoBean.resultCode == "00000000") {
                        //店铺头像
                        if (storeInfoBean.data.storeAvatar.contains("http://") || storeInfoBean.data.storeAvatar.contains("https://")) {
                            // With applicationContext the load follows the application's
                            // lifecycle, not this activity's.
                            Glide.with(applicationContext)
                                .load(storeInfoBean.data.storeAvatar)
                                .circleCrop()
                                .into(findViewById<ImageView>(R.id.iv_header_img))
                        } else {
                            Glide.with(applicationContext)
                                .load("http://res.store-cdn.example:51324/res/" + storeInfoBean.data.storeAvatar)
                                .circleCrop()
                                .into(findViewById<ImageView>(R.id.iv_header_img))
                        }
                        //店铺背景
                        if (storeInfoBean.data.storeBackground.contains("http://") || storeInfoBean.data.storeBackground.contains("https://")) {
                            // Same rule as the avatar; the resolved address is kept in
                            // storeBackgroundUrl.
                            storeBackgroundUrl = storeInfoBean.data.storeBackground
                        }else{
                            storeBackgroundUrl =
                                "http://res.store-cdn.example:51324/res/" + storeInfoBean.data.storeBackground
                        }
                        // Loaded as a Bitmap under this activity's lifecycle so the custom target
                        // can blur it before display.
                        Glide.with(this@StoreDetailsActivity)
                            .asBitmap()
                            .load(storeBackgroundUrl)
                            .centerCrop()
                            .into(object : SimpleTarget<Bitmap?>() {
                              override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    // GlideImgUtils.blurAndGradient produces the bitmap shown; the
                                    // raw download is never set on the view.
                                    findViewById<ImageView>(R.id.store_background_img).setImageBitmap(
                                        GlideImgUtils.blurAndGradient(resource, this@StoreDetailsActivity)
                                    )
                                }
                            })
                        //店铺描述
                        findViewById<TextView>(R.id.store_intro_tv).text = storeInfoBean.data.storeIntroduction
                        //店铺名称
                        findViewById<TextView>(R.id.store_title).text = storeInfoBean.data.storeName
                        //资源数量
                        findViewById<TextView>(R.id.resourceCount_tv).text = "资源数量:" + storeInfoBean.data.resourceCount

                        // createTime goes through toLong, so it must hold a whole number;
                        // StringUtils.dateConvert formats it as yyyy-MM-dd.
                        findViewById<TextView>(R.id.open_store_time).text =
                            "开店时间：" + StringUtils.dateConvert(storeInfoBean.data.createTime.toLong(), "yyyy-MM-dd")
                    }
                }

                override fun onError(e: Throwable) {
                    // Failures are only logged; no retry and no message to the user.
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete() {}
            })
    }


    private fun showDialog() {
        cancelAccountDialog = CustomDialog(this)
        // Back presses cannot dismiss the dialog; one of its three buttons must be used.
        cancelAccountDialog!!.setCancelable(false)
        cancelAccountDialog!!.init(object : CustomDialog.DialogOnClickListener {
            override fun openAlbumOnclick(dialog: CustomDialog) {
                // The album needs only storage permission; the request code passed here is the one
                // onRequestPermissionsResult matches to call selectImage.
                PermissionUtils.getInstance().hasPermission(
                    this@StoreDetailsActivity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_STORE_AVATAR_CODE,
                    resources.getString(R.string.openAlbum),
                    object : PermissionUtils.PermissionDone {
                        override fun HasPermission() {
                            selectImage()
                        }

                        override fun cancle() {}
                    })
                // The dialog closes right after the permission check starts, whatever its outcome.
                dialog.dismiss()
            }

            override fun openPhotoOnclick(dialog: CustomDialog) {
                // The camera needs both storage and camera permission, requested under code 1002.
                PermissionUtils.getInstance().hasPermission(
                    this@StoreDetailsActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    REQUEST_STORE_AVATAR_CODE + 1,
                    resources.getString(R.string.takePhoto),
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

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The album flow checks only the first grant result; the camera flow checks all of them.
            REQUEST_STORE_AVATAR_CODE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectImage()
            }

            REQUEST_STORE_AVATAR_CODE + 1 -> if (grantResults.size > 0 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                takePhoto()
            }
            else -> {}
        }
    }

    /**
     * 进入相机拍摄界面
     */
    fun takePhoto() {
        // The capture comes back under REQUEST_IMAGE_CODE, so onActivityResult treats it the same
        // as an album pick.
        ImageSelector.builder().onlyTakePhoto(true).start(this, REQUEST_IMAGE_CODE)
    }

    /**
     * 打开相册
     */
    fun selectImage() {
        // Single selection with a camera entry inside the picker and no preview.
        ImageSelector.builder()
            .useCamera(true) // 设置是否使用拍照
            .setSingle(true) //设置是否单选
            .canPreview(false) //是否可以预览图片
            .start(this, REQUEST_IMAGE_CODE)
    }

    /**
     * Created at construction, on the main thread. Message 1 builds and shows a fresh progress
     * dialog; message 2 dismisses the latest one and needs a prior 1, or the !! throws. Returning
     * false also lets the Handler's own handleMessage run.
     */
    var handler = Handler { msg ->
        when (msg.what) {
            1 -> {
                //显示加载效果
                progressDialog = CustomProgressDialog(this, "正在上传请稍后")
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
            }
            2 ->                 //去掉加载效果
                progressDialog!!.dismiss()
        }
        false
    }

    @SuppressLint("CheckResult")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick (resultCode not RESULT_OK) is ignored.
        if (requestCode == REQUEST_IMAGE_CODE && resultCode == RESULT_OK) {
            handler.sendEmptyMessage(1)
            // 图片路径 List
            val images = data!!.getStringArrayListExtra("select_result")

            // 单选，取第一张图片的路径来创建文件
            file = File(images?.getOrNull(0) ?: "")
            // Message 2 is sent only when the list has at least one path.
            if (images != null && images.size > 0) {
                handler.sendEmptyMessage(2)
            }
        }
    }
}
