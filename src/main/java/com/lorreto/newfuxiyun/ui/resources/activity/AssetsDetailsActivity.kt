/*
 * Shows the detail page of one resource, whose id arrives in the "resourceId" intent extra, and
 * runs the follow, cart, purchase and download actions for it. Each onResume calls
 * getResourceMessageByIds; its success stores Bean, resourceDataBeanList and the publisher's
 * account id, fills the views, and starts the store-info, follow-status, classification and
 * recommendation requests. The buy button goes through getRealStatus: free items are fetched by
 * getFileUrl, verifyStoragePermissions and downFile, with progress sent through handler, and paid
 * items go to createResourceOrder. Certificate images take a separate path: startDownload, then
 * trySaveImage, then saveToFile. Most actions first check the stored "IS_LOGIN_3" flag and open
 * LoginActivity when it is false.
 */
package com.lorreto.newfuxiyun.ui.resources.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.BaseBean
import com.lorreto.newfuxiyun.bean.BaseDataBean
import com.lorreto.newfuxiyun.bean.CartListBean
import com.lorreto.newfuxiyun.bean.ClassifyBean
import com.lorreto.newfuxiyun.bean.CreateOrderBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.RenZhengBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ResourceListBean
import com.lorreto.newfuxiyun.bean.StoreInfoBean
import com.lorreto.newfuxiyun.bean.WxCarBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.ErrorHttpException
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.community.WXUtil
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.ui.resources.adapter.PublicResourceAdapter
import com.lorreto.newfuxiyun.ui.resources.adapter.TagsAdapter
import com.lorreto.newfuxiyun.ui.search.SearchActivity
import com.lorreto.newfuxiyun.ui.shop.AllCarActivity
import com.lorreto.newfuxiyun.ui.shop.DataBuyDetailActiviy
import com.lorreto.newfuxiyun.ui.shop.ShopStoreActivity
import com.lorreto.newfuxiyun.utils.DownloadUtil
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.download.FileUtils
import com.lorreto.newfuxiyun.utils.download.RetrofitUtil
import com.lorreto.newfuxiyun.view.CoyrightDialog
import com.lorreto.newfuxiyun.view.InterestDialog
import com.lorreto.newfuxiyun.view.NormalDialog
import com.google.gson.Gson
import com.lake.banner.loader.ViewItemBean
import com.orhanobut.logger.Logger

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.jetbrains.anko.backgroundDrawable

import retrofit2.HttpException

/**
 * Acts as the click listener for every tappable view registered in initView, so onClick dispatches
 * by view id. Most state lives in fields that the asynchronous callbacks fill in. Bean and
 * resourceDataBeanList exist only after a detail response succeeds, which is why several click
 * branches first check isInitialized.
 */
class AssetsDetailsActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Holds the whole detail response from the last successful load. showUseAssetDialog,
     * getFileUrl and createResourceOrder read Bean.data[0] from it, so they must run only after
     * getResourceMessageByIds has succeeded.
     */
    lateinit var Bean: ResourceDataBean
    private var adapter: PublicResourceAdapter? = null
    /**
     * Kept as a field so the dialog's own onDismiss callback can reach it and dismiss it.
     */
    var interestDialog: InterestDialog? = null
    var copyDialog: CoyrightDialog? = null
    var rebzhengDialog: NormalDialog? = null
    /**
     * Filled by allResource with the publisher's recommended resources. The adapter and the
     * item-click handler both index into this same list, so the list must not be replaced without
     * also resetting the adapter.
     */
    var mRecommList: ArrayList<ResourceListBean.DataBean.PageDataListBean>? = null
    /**
     * Only ever assigned true or false, although it is declared nullable; the checks compare it
     * with == true.
     */
    var isDownload: Boolean? = true
    /**
     * The image view and button text handed over by the certificate dialog's download callback.
     * saveToFile later reads the picture back out of imageView1, so these two must be set before
     * startDownload runs.
     */
    var imageView1: ImageView? = null
    var downloadText: TextView? = null
    var bitmap: Bitmap? = null

    var TAG = "资源详情"
    /**
     * Same list as Bean.data, kept separately; index 0 is the resource shown. Clicks and
     * getRealStatus read element 0 of it, so it is assigned only when the response data is
     * non-empty.
     */
    private lateinit var resourceDataBeanList: MutableList<ResourceDataBean.DataBean>
    /**
     * Comes from the intent in onCreate and is sent on every detail request. It is also converted
     * with toLong() for download-URL requests.
     */
    var resourceId = ""
    /**
     * True when the caller passes "isDataBaseRresource"; initView and the paid-price branch then
     * hide the add-to-cart and buy buttons.
     */
    var isDataBaseRresource = false
    var videoUrl = ""
    /**
     * Quantity sent in the add-to-cart body; nothing in this class changes it from 1.
     */
    var prodCount = 1
    /**
     * Mirrors the follow button state. ChangeStateGuan is the only place that keeps the flag and
     * the button in step, and getRealStatus reads the flag to decide whether a free download needs
     * the follow dialog first.
     */
    var isInterested = false
    /**
     * Set by getRealStatus from the real-name status response: true only when resultCode is
     * "00000000".
     */
    var isRenzhengStatus = false
    private var mTagList: ArrayList<String> = ArrayList()
    /**
     * The store avatar path as returned by the server, without any host prefix added. It is passed
     * to the follow dialog.
     */
    var storeHeaderCover = ""
    /**
     * Request code used by verifyStoragePermissions. onRequestPermissionsResult acts only on code
     * 0, so a grant made under this code does not start a download by itself; the next tap on the
     * button finds the permission granted and downloads.
     */
    val PERMISSION_REQUEST_CODE = 1
    val PERMISSIONS_STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    /**
     * Set to true on the free, verified path of getRealStatus. createResourceOrder checks it to
     * choose between placing a one-item order directly and opening the purchase screen.
     */
    var isDownloadResource = false
    /**
     * The order line list built by createResourceOrder. It holds a single entry with the shop and
     * product id, and it is also passed to the purchase screen as a Serializable.
     */
    private var resourceVos: MutableList<CreateOrderBean.ResourceVosBean>? = null
    private var price = 0.00
    private var disposable: Disposable? = null
    /**
     * Extension appended to downloaded file names. It persists between downFile calls, so a
     * resource type outside "1" to "4" reuses the previous value.
     */
    private var fileType: String? = null
    private var downloadResourceName: String = ""
    /**
     * Suffix counter for name clashes. It starts at 1 and only ever increases during this
     * activity's life, so successive clashes get 1, 2, 3 and so on.
     */
    private var downloadCount = 1

    /**
     * Created on the main thread during construction, so messages sent from download callbacks are
     * handled on the main looper, where view updates are allowed. Only what == 1 is acted on, with
     * arg1 as the percentage. Returning false leaves the Handler's default handleMessage to run as
     * well.
     */
    var handler = Handler { msg ->
        if (msg.what == 1) {
            val progress = msg.arg1
            // At exactly 100 the button is re-enabled and relabelled, and a toast is shown. Every
            // other value shows the percentage and keeps the button disabled, which stops a second
            // download from starting mid-transfer.
            if (progress == 100) {
                findViewById<TextView>(R.id.goods_details_buy).isClickable = true
                findViewById<TextView>(R.id.goods_details_buy).isEnabled = true
                findViewById<TextView>(R.id.goods_details_buy).text = "下载"
                ToastUtil.showToast("已保存到sdcard/Download/")
                // The folder-opening call is made only on API 26 or higher; lower versions only
                // get the toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StringUtils.openFolder(
                        this,
                        Environment.getExternalStorageDirectory()
                            .toString() + "/Download/"
                    )
                }
            } else {
                findViewById<TextView>(R.id.goods_details_buy).text = "已下载$progress%"
                findViewById<TextView>(R.id.goods_details_buy).isClickable = false
                findViewById<TextView>(R.id.goods_details_buy).isEnabled = false
            }
        }
        false
    }
    /**
     * Names for equity type codes. Code n maps to str[n - 1], so "1" picks the first entry and
     * "13" the last. The detail parser relies on this order.
     */
    val str = arrayOf<String?>(
        "复制权", "发行权", "出租权", "展览权", "表演权", "放映权", "汇编权",
        "广播权", "摄制权", "改编权", "翻译权", "信息网络传播权", "其他"
    )
    private var mList: ArrayList<String>? = null
    /**
     * Despite the name, it is set to resourceDataBeanList[0].accountId, which is the publisher's
     * account. It is used as the store id, the follow target and the owner check against the
     * logged-in number.
     */
    private var currentUserId: String? = ""
    private var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assets_details)
        findViewById<TextView>(R.id.tv_header_title).text = "资源详情"
        // The extra must be present; the cast to String fails on a missing value. The id is not
        // loaded here, because onResume performs the first load.
        resourceId = intent.getStringExtra("resourceId") as String
        isDataBaseRresource = intent.getBooleanExtra("isDataBaseRresource", false)
        Log.e(TAG, "resourceId: ${resourceId}")
        initView()
    }

    fun initView() {
        // Database-sourced resources never show cart or buy buttons. The paid branch of the detail
        // loader applies the same rule again, since it sets these buttons to visible first.
        if (isDataBaseRresource) {
            findViewById<TextView>(R.id.goods_details_insert_cart).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.goods_details_buy).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.goods_details_insert_cart).visibility = View.VISIBLE
            findViewById<TextView>(R.id.goods_details_buy).visibility = View.VISIBLE

        }
        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tohome).setOnClickListener(this)
        findViewById<TextView>(R.id.goto_store).setOnClickListener(this)
        findViewById<TextView>(R.id.goods_details_cart).setOnClickListener(this)
        findViewById<TextView>(R.id.goods_details_insert_cart).setOnClickListener(this)
        findViewById<TextView>(R.id.goods_details_buy).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.yuan_file_tl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.certificate_tl).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.copyright_tl).setOnClickListener(this)
        findViewById<TextView>(R.id.kefu_xiaoxi).setOnClickListener(this)
        findViewById<TextView>(R.id.interest_store_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_resource_type).setOnClickListener(this)
        //videoView设置正在播放视频的监听
        findViewById<VideoView>(R.id.videoView).setOnClickListener(this)

        findViewById<VideoView>(R.id.videoView)
            .setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {
                    Log.e(TAG, "播放视频: ")
                    // Playback starts once the source is prepared. setVideoURI in the detail
                    // loader is followed by start() too, and VideoView defers that start until it
                    // is prepared.
                    findViewById<VideoView>(R.id.videoView).start()
                }
            })

        findViewById<VideoView>(R.id.videoView)
            .setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer?) {
                    // Shows the play icon again when playback ends, so the next tap on it restarts
                    // the video.
                    findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE
                    Log.e(TAG, "视频播放完成: ")
                }
            })

        //videoView设置错误监听
        findViewById<VideoView>(R.id.videoView).setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                Log.e(TAG, "设置错误监听: ")
                findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE
                ToastUtil.showToast("视频无法播放")
                // Returning true marks the error as handled, so VideoView shows no default error
                // dialog and the custom toast is the only message.
                return true
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, not only the first time. Returning from login, real-name
        // verification or a purchase therefore refreshes the follow state, the buttons and the
        // recommendations.
        getResourceMessageByIds(resourceId)
    }


    private fun showTagsList() {
        // Vertical scrolling is switched off so the tag list takes its full height inside the page
        // rather than scrolling by itself.
        findViewById<RecyclerView>(R.id.recycler_tags).layoutManager =
            object : LinearLayoutManager(findViewById<RecyclerView>(R.id.recycler_tags).context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        val adapter = TagsAdapter(
            findViewById<RecyclerView>(R.id.recycler_tags).context,
            mTagList
        )
        findViewById<RecyclerView>(R.id.recycler_tags).adapter = adapter
        adapter.setOnItemClickListener(object : TagsAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                //跳转资源搜索结果页
                val intent = Intent(this@AssetsDetailsActivity, SearchActivity::class.java)
                // Each tag opens the search screen with that tag's text as the keyword. mTagList
                // is the same list given to the adapter, so positions match.
                intent.putExtra("keyWord", mTagList[position])
                startActivity(intent)

            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
            R.id.tohome -> {
                // Calls finishAllActivity on the application object.
                App.appContext.finishAllActivity()
            }
            R.id.goto_store -> {
                //进入店铺主页
                if (::resourceDataBeanList.isInitialized && resourceDataBeanList.size > 0) {
                    val intent = Intent(this@AssetsDetailsActivity, ShopStoreActivity::class.java)
                    intent.putExtra("storeAccountId", resourceDataBeanList[0].accountId)
                    startActivity(intent)
                }
            }
            R.id.kefu_xiaoxi -> {
                //进入微信客服
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    WXUtil.getWxGuest(this)
                } else
                    startActivity(Intent(this@AssetsDetailsActivity, LoginActivity::class.java))

            }

            R.id.goods_details_cart -> {
                //购物车
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(this@AssetsDetailsActivity, AllCarActivity::class.java))
                } else
                    startActivity(Intent(this@AssetsDetailsActivity, LoginActivity::class.java))

            }
            R.id.goods_details_insert_cart -> {//加入购物车
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    // Returns quietly when no detail has loaded yet, because element 0 is read
                    // next.
                    if (!::resourceDataBeanList.isInitialized) return
                    // A price of exactly 0.00 marks a free resource, and free resources cannot be
                    // added to the cart. The same check decides the download path in
                    // getRealStatus.
                    if (resourceDataBeanList[0].targetOffer == 0.00) { //0免费
                        ToastUtil.showToast("该资产不允许加入购物车")
                        return
                    }
                    addResourceCart()
                } else
                    startActivity(Intent(this@AssetsDetailsActivity, LoginActivity::class.java))

            }
            R.id.goods_details_buy -> { //购买
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    // The purchase or download decision waits for the real-name status response;
                    // see getRealStatus.
                    getRealStatus()
                } else
                    startActivity(Intent(this@AssetsDetailsActivity, LoginActivity::class.java))

            }
            R.id.icon_resource_type -> {//播放视频
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    // The static cover image is hidden on the first tap and stays hidden. Play and
                    // pause then swap the visibility of the video and the play icon.
                    findViewById<ImageView>(R.id.resource_Img).visibility = View.GONE
                    if (findViewById<VideoView>(R.id.videoView).isPlaying) {
                        findViewById<VideoView>(R.id.videoView).pause()
                        findViewById<VideoView>(R.id.videoView).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE

                    } else {
                        findViewById<VideoView>(R.id.videoView).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.icon_resource_type).visibility = View.GONE
                        findViewById<VideoView>(R.id.videoView).start()
                    }
                } else {
                    startActivity(Intent(this@AssetsDetailsActivity, LoginActivity::class.java))
                }
            }
            R.id.videoView -> {//播放音乐
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    findViewById<ImageView>(R.id.resource_Img).visibility = View.GONE
                    if (findViewById<VideoView>(R.id.videoView).isPlaying) {
                        findViewById<VideoView>(R.id.videoView).pause()
                        findViewById<VideoView>(R.id.videoView).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE

                    } else {
                        findViewById<VideoView>(R.id.videoView).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.icon_resource_type).visibility = View.GONE
                        findViewById<VideoView>(R.id.videoView).start()
                    }
                } else {
                    startActivity(Intent(this@AssetsDetailsActivity, LoginActivity::class.java))
                }
            }
            R.id.yuan_file_tl -> { //资源原文件预览
                if (!::resourceDataBeanList.isInitialized) return
                // Shows the preview file by prefixing the resource host to previewAddressUrl.
                showResourcePop("http://res2.assets-host.example:51324/res/" + resourceDataBeanList[0].previewAddressUrl)
            }

            R.id.certificate_tl -> {//存证证书
                if (!::resourceDataBeanList.isInitialized) return
                showCoyrightDialog("存证证书", resourceDataBeanList[0].copyrightConfirm)
            }

            R.id.copyright_tl -> {//版权证书
                if (!::resourceDataBeanList.isInitialized) return
                showCoyrightDialog("版权证书", resourceDataBeanList[0].copyrightProve)
            }

            R.id.interest_store_tv -> {//点击关注
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    // Passes the current flag; ChangeGuan redraws the button first and flips it
                    // after the server replies with success.
                    ChangeGuan(isInterested, currentUserId.toString())
                } else
                    startActivity(
                        Intent(
                            this@AssetsDetailsActivity,
                            LoginActivity::class.java
                        )
                    )
            }
        }
    }


    /**
     * Despite the name, it fetches store information for the publisher account. Its success also
     * starts allResource, so the recommendations are loaded by this call and by the detail loader.
     */
    private fun getCartList() {
        Api.getApiService().selectByAccountId(currentUserId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StoreInfoBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: StoreInfoBean) {
                    try {
                        Log.e(TAG, "成功: ${Gson().toJson(t)}")
                        if (t.resultCode == "00000000") {
                            // An avatar that already contains an http or https scheme is loaded as
                            // is; anything else is treated as a path relative to the resource
                            // host.
                            if (t.data.storeAvatar.contains("http://") || t.data.storeAvatar.contains("https://")) {
                                Glide.with(applicationContext).load(t.data.storeAvatar)
                                    .circleCrop()
                                    .into(findViewById<ImageView>(R.id.store_cover))
                            } else {
                                Glide.with(applicationContext)
                                    .load("http://res2.assets-host.example:51324/res/" + t.data.storeAvatar)
                                    .circleCrop()
                                    .into(findViewById<ImageView>(R.id.store_cover))
                            }

                            storeHeaderCover = t.data.storeAvatar
                            findViewById<TextView>(R.id.shopName_tv).text = t.data.storeName
                            // Hides the follow button when the publisher account equals the
                            // logged-in number, so users cannot follow their own store.
                            if (t.data.accountId == SpUtils.getInstance()
                                    .getString("LOGIN_PHONE_NUMBER_3", "")
                            ) {
                                findViewById<TextView>(R.id.interest_store_tv).visibility =
                                    View.GONE
                            } else {
                                findViewById<TextView>(R.id.interest_store_tv).visibility =
                                    View.VISIBLE
                            }
                            allResource()
                        } else {
                            // A failed store lookup with a message closes the whole page. Without
                            // a message, the page stays open and nothing is shown.
                            if (t.resultMsg != null) {
                                ToastUtil.showToast(t.resultMsg)
                                finish()
                            }

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }
            })
    }

    //资产使用弹框
    private fun showUseAssetDialog() {
        // Not cancelable by back or an outside touch; only the dialog's own buttons dismiss it.
        interestDialog = InterestDialog(this@AssetsDetailsActivity)
        interestDialog!!.setCancelable(false)
        interestDialog!!.init(
            Bean.data.get(0).storeName,
            storeHeaderCover,
            object : InterestDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: InterestDialog) {
                    // Confirming follows the store and starts the download in one step. ChangeGuan
                    // gets the current flag, which is false on this path, so the button shows as
                    // followed once the follow request succeeds.
                    ChangeGuan(isInterested, currentUserId.toString())
                    getFileUrl(resourceId.toLong())
                    Toast.makeText(this@AssetsDetailsActivity,"应作者要求，需关注后才可下载该资源，已为您自动关注并下载",Toast.LENGTH_LONG).show()
                    dialog.dismiss()
                }

                override fun closeOnclick(dialog: InterestDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {
                    interestDialog!!.dismiss()
                }
            }, 0.3f
        ).show()
    }

    private fun getFileUrl(resourceId: Long) {
        Log.e(TAG, "根据资源获取下载地址 resourceId: ${resourceId}")
        // Asks the server for the file's download address; the first argument is 24*60*60 = 86400.
        // Only a response with the success code and a non-null data string continues to the
        // permission check.
        Api.getApiService().getFileUrl(24 * 60 * 60L, resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: NormalBean) {
                    Log.e(TAG, "成功: ${Gson().toJson(t)}")
                    try {
                        if (t.resultCode == "00000000" && t.data != null) {

                            // Two permission checks run in sequence. This helper asks under code
                            // 1002, and its granted callback then calls verifyStoragePermissions,
                            // which checks the write permission again before downloading.
                            PermissionUtils.getInstance().hasPermission(
                                this@AssetsDetailsActivity, arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ), 1002,
                                resources.getString(R.string.write_and_read_permission),
                                object : PermissionUtils.PermissionDone {
                                    override fun HasPermission() {
                                        // 权限通过后下载资源文件
                                        verifyStoragePermissions(
                                            this@AssetsDetailsActivity,
                                            t.data,
                                            resourceId,
                                            Bean.data[0].resourceType,
                                            Bean.data[0].resourceName
                                        )
                                    }

                                    override fun cancle() {}
                                }
                            )
                        } else {
                            ToastUtil.showToast(t.resultMsg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }
            })
    }

    fun verifyStoragePermissions(
        activity: Activity,
        mDownUrlImage: String,
        mResourceID: Long?,
        mDownResourceType: String,
        downResourceName: String?
    ) {
        //检测是否有写的权限
        val permission =
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permission != PackageManager.PERMISSION_GRANTED) { // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, PERMISSION_REQUEST_CODE)
        } else {
            // Both nullable parameters are forced non-null here. getFileUrl always passes a real
            // id, and the name comes from Bean.data[0].
            downFile(mDownUrlImage, mResourceID!!, mDownResourceType, downResourceName!!)
        }
    }

    //下载文件
    private fun downFile(urlImage: String, resourceID: Long, downResourceType: String, downResourceName: String) {
        // Types other than 1 to 4 leave fileType at whatever the previous call set; a type-4 URL
        // with none of the listed extensions is saved with no extension.
        when (downResourceType) {
            "1" -> {
                fileType = ".png"
            }
            "2" -> {
                fileType = ".mp3"
            }
            "3" -> {
                fileType = ".mp4"
            }
            "4" -> {
                // ".docx" is tested before ".doc", so each keeps its own extension.
                if (urlImage.contains(".docx")) {
                    fileType = ".docx"
                } else if (urlImage.contains(".doc")) {
                    fileType = ".doc"
                } else if (urlImage.contains(".pdf")) {
                    fileType = ".pdf"
                } else if (urlImage.contains(".txt")) {
                    fileType = ".txt"
                } else {
                    fileType = ""
                }
            }
        }

        Log.e(TAG, "downUrl:$urlImage")
        // An empty address only shows a toast; no file is created.
        if (urlImage.isNotEmpty()) {
            // File(...).name keeps only the last path segment, so a resource name containing
            // slashes cannot point the download outside the Download folder.
            val localName = File(downResourceName).name
            // A clash is checked once against name plus extension. For example, if "photo.png"
            // exists and downloadCount is 1, the file becomes "photo1.png" and the counter moves
            // to 2.
            downloadResourceName =
                if (fileIsExists(Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download/" + localName + fileType)) {
                    localName + downloadCount++
                } else {
                    localName
                }
            // Saves into the Download folder on external storage under the chosen name. Progress
            // is routed through handler so the button updates on the main thread.
            DownloadUtil.get().download(
                urlImage,
                Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download",
                downloadResourceName + fileType,
                object :
                    DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File) {
                    }

                    override fun onDownloading(progress: Int) {
                        val message = Message()
                        message.what = 1
                        message.arg1 = progress
                        // A fresh Message is built for each update. Messages are not reused
                        // because the handler may still hold the earlier one.
                        handler.sendMessage(message)
                    }

                    override fun onDownloadFailed(e: java.lang.Exception) {
                        if (e.message?.contains("EEXIST") == true) {
                            // A failure whose message contains EEXIST retries with the next
                            // numbered suffix. Any other failure re-enables the button and shows a toast.
                            downFile(urlImage, resourceID, downResourceType, downResourceName + downloadCount++)
                        } else {
                            // runOnUiThread keeps the button reset on the main thread, whichever
                            // thread reports the failure.
                            runOnUiThread {
                                findViewById<TextView>(R.id.goods_details_buy).isClickable = true
                                findViewById<TextView>(R.id.goods_details_buy).isEnabled = true
                                findViewById<TextView>(R.id.goods_details_buy).text = "下载"
                                ToastUtil.showToast("下载失败")
                            }
                        }
                    }
                })
        } else {
            ToastUtils.showCustomToast(this@AssetsDetailsActivity, "未获取到下载地址")
        }


    }

    fun fileIsExists(filePath: String): Boolean {
        val file = File(filePath)
        Log.e(TAG,"file.exists()" + file.exists())
        // Example: the path ".../Download/photo.png" returns true only if that exact name,
        // extension included, is already on disk.
        return file.exists()
    }

    //下载方法
    private fun downloadImage(url: String, resourceID: Long) {
        val client = OkHttpClient()
        val request =
            Request.Builder().url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {            //下载失败
                Log.e(TAG, "处理下载失败的情况: ${e.message}")
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                //下载成功
                if (response.isSuccessful) {
                    val total = response.body!!.contentLength()
                    val `is` = response.body!!.byteStream()
                    val file = File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/Download/",
                        "$resourceID.jpg"
                    )
                    val fileOutputStream: OutputStream = FileOutputStream(file)
                    var sum: Long = 0
                    val buf = ByteArray(1024)
                    var len = 0
                    while (`is`.read(buf).also { len = it } != -1) {
                        sum += len
                        fileOutputStream.write(buf, 0, len)
                        //获取当前下载量
                        val message = Message()
                        message.what = 1
                        message.arg1 = (sum * 1f / total * 100).toInt()
                        handler.sendMessage(message)
                    }
                    fileOutputStream.close()
                }
            }
        })
    }

    /**
     * Runs on every tap of the buy button. The real-name status answer, together with the price,
     * the follow state and the login flag, decides among downloading, the follow dialog, the
     * verification dialog and ordering.
     */
    private fun getRealStatus() {
        // bodyParams is only logged. The request itself passes the stored login number directly.
        val bodyParams: MutableMap<String, String> = HashMap()
        bodyParams["username"] =
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")!!
        Log.e(TAG, "获取认证状态 bodyParams: ${Gson().toJson(bodyParams)}")
        Api.getApiService()
            .getRealStatus(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RenZhengBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: RenZhengBean) {
                    Log.e(TAG, "获取认证状态: ${Gson().toJson(t)}")
                    try {
                        if (t.resultCode == "00000000") {
                            isRenzhengStatus = true
                        } else {
                            isRenzhengStatus = false
                        }
                        // Free resource (price 0.00): a verified user who already follows the
                        // store, or who owns the resource, downloads at once. Any other verified
                        // user gets the follow dialog first, and an unverified user gets the
                        // verification dialog.
                        if (resourceDataBeanList[0].targetOffer == 0.00) {
                            if (isRenzhengStatus) {
                                isDownloadResource = true
                                if (isInterested) { //已经关注
                                    getFileUrl(resourceId.toLong())
                                } else {

                                    // Compares the publisher account with the logged-in number;
                                    // owners download their own free resources without following.
                                    if (currentUserId ==
                                        SpUtils.getInstance()
                                            .getString("LOGIN_PHONE_NUMBER_3", "")
                                    ) {
                                        getFileUrl(resourceId.toLong())
                                    } else {
                                        showUseAssetDialog()
                                    }

                                }
                            } else {
                                showRenzhengDialog()
                            }
                        } else {
                            // Paid resource: a verified, logged-in user goes to
                            // createResourceOrder. Since isDownloadResource stays false on this
                            // path, the order takes the purchase-screen branch unless an earlier
                            // free path set it.
                            if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {

                                if (isRenzhengStatus) {
                                    createResourceOrder()
                                } else {
                                    showRenzhengDialog()
                                }
                            } else
                                startActivity(
                                    Intent(
                                        this@AssetsDetailsActivity,
                                        LoginActivity::class.java
                                    )
                                )
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    // A network failure here leaves the page unchanged apart from this toast, so
                    // the user can tap again.
                    ToastUtil.showToast("网络错误，请稍后重试")
                }
            })
    }


    //认证提示弹框
    private fun showRenzhengDialog() {
        rebzhengDialog = NormalDialog(this@AssetsDetailsActivity)
        rebzhengDialog!!.setCancelable(false)
        // The confirm button opens FaceHomeActivity without dismissing the dialog. Because the
        // dialog is not cancelable, it is still on screen when the user comes back.
        rebzhengDialog!!.init("购买资源数据需要实名认证，请先前往认证", "取消", "去实名", 2,
            object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {
                    val intent = Intent(this@AssetsDetailsActivity, FaceHomeActivity::class.java)
                    startActivity(intent)
                }

                override fun cancelOnclick(dialog: NormalDialog) {
                    dialog.dismiss()

                }

                override fun onDismiss() {

                }
            }, 0.3f
        ).show()
    }

    /**
     * img may hold several comma-separated paths. The "look" action shows only the first one,
     * while the list action uses URLs already built by the dialog.
     */
    private fun showCoyrightDialog(title: String, img: String) {
        copyDialog = CoyrightDialog(this@AssetsDetailsActivity)
        copyDialog!!.setCancelable(false)
        // currentUserId is forced non-null; it is set from the loaded resource before this dialog
        // can be opened.
        copyDialog!!.init(title, img, currentUserId!!, object : CoyrightDialog.DialogOnClickListener {
            override fun cancelOnclick(dialog: CoyrightDialog) {
                dialog.dismiss()
            }

            override fun lookImgOnclick(dialog: CoyrightDialog) {
                // Example: img "a.jpg,b.jpg" shows only "a.jpg" under this host prefix.
                showResourcePop("http://res.media-host.example:51324/res/${img.split(",")[0]}")
                dialog.dismiss()
            }

            override fun lookImgListOnclick(
                dialog: CoyrightDialog, position: Int, list: ArrayList<ViewItemBean>
            ) {
                Log.e(TAG, "获取认证状态 bodyParams: ${Gson().toJson(list)}")
                showResourcePop(list.get(position).url.toString())
                dialog.dismiss()
            }

            override fun downImgOnclick(
                dialog: CoyrightDialog, imgView: ImageView, download_btn: TextView
            ) {
                // The dialog's own image view and button are stored so the asynchronous download
                // and save can update them later.
                imageView1 = imgView
                downloadText = download_btn
                // isDownload allows one certificate download at a time. It returns to true
                // after a successful save or a failed download.
                if (isDownload == true) {
                    // Starts the network fetch before the flag is cleared. Both happen on the main
                    // thread, so a second tap cannot slip in between them.
                    startDownload(img)
                    isDownload = false
                    downloadText!!.text = "正在下载"
                } else {
                    ToastUtil.showToast("正在下载请稍后")
                }
            }

            override fun onDismiss() {
                copyDialog!!.dismiss()
            }
        }).show()
    }

    //查看图片
    private fun showResourcePop(img: String) {
        // Builds a full-screen, focusable popup holding a PhotoView for the image; the close area
        // dismisses it.
        val showView = View.inflate(this, R.layout.layout_look_copyright_img, null)
        val llquit = showView.findViewById<RelativeLayout>(R.id.ll_close)
        val image = showView.findViewById<PhotoView>(R.id.image)
        image.enable()
        Glide.with(this)
            .load(img)
            .into(image)
        val popupWindow = PopupWindow(
            showView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        // The popup covers the screen fully.
        val colorDrawable = ColorDrawable(Color.WHITE)
        popupWindow.setBackgroundDrawable(colorDrawable)
        llquit.setOnClickListener { popupWindow.dismiss() }
        val v = layoutInflater.inflate(R.layout.activity_assets_details, null)
        // The popup is shown centered with no offset, anchored to a freshly inflated copy of the
        // detail layout.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0)
    }

    /**
     * 开始下载图片
     */
    fun startDownload(img: String) {
        // Fetches the certificate image through a Retrofit service at this base URL, with img as
        // the path. The result is stored in disposable so onDestroy can cancel it.
        disposable = RetrofitUtil.createRetrofit("http://res2.assets-host.example:51324/res/")
            .downloadFile(img)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body ->
                val bitmap = BitmapFactory.decodeStream(body.byteStream())
                imageView1?.setImageBitmap(bitmap)
                trySaveImage()
            }) { e ->
                Log.e(TAG, "startDownload: " + e.message)
                isDownload = true
                downloadText?.text = "下载"
            }
    }

    private fun trySaveImage() {
        // Without write permission, a request under code 0 is made and saving continues in
        // onRequestPermissionsResult; with it, the image is saved at once.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        } else {
            saveToFile()
        }
    }

    override fun onRequestPermissionsResult(requestCode:Int,
    permissions:Array<String>,
    grantResults:IntArray ) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults)
        // Only code 0, the certificate-save request, is handled here. A grant saves the image held
        // by imageView1, and a denial only shows a toast.
        if (requestCode==0) {
            if (grantResults.size>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                saveToFile()
            } else {
                Toast.makeText(this,"拒绝了存储权限！",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Writes the image currently in imageView1 as a JPEG at quality 100 into Download/MyImage,
     * creating the folder first. It then passes the file to FileUtils.saveImage and re-arms the
     * download flag.
     */
    private fun saveToFile() {
        // If the view holds no drawable, for example when decoding failed, nothing is written.
        if (imageView1!!.drawable != null) {
            val drawable = imageView1!!.drawable
            bitmap = drawable.toBitmap()
            try {
                val file = File(
                    Environment.getExternalStorageDirectory()
                        .toString() + "/Download/", "MyImage"
                )
                if (!file.exists()) {
                    file.mkdirs()
                }
                // The name is the current millisecond count plus ".jpeg", so repeated saves do not
                // overwrite each other.
                val fileName = System.currentTimeMillis().toString() + ".jpeg"
                val imageFile = File(file, fileName)
                Log.i(TAG, "saveToFile: " + imageFile.absolutePath)
                val out = FileOutputStream(imageFile)
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                Toast.makeText(this, "下载成功！", Toast.LENGTH_SHORT).show()
                FileUtils.saveImage(this, imageFile)
                Toast.makeText(this, "移动到相册成功！", Toast.LENGTH_SHORT).show()
                isDownload = true
                downloadText!!.text = "下载"
            } catch (e: Exception) {
                Log.e(TAG, "saveToFile: " + e.message, e)
                Toast.makeText(this, "下载失败！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the certificate image download, so its callback cannot touch views after
        // destruction.
        disposable?.dispose()
    }

    //展示资源详情
    private fun getResourceMessageByIds(resourceId: String) {
        // Example: resourceId "42" is sent as the JSON text "[42]", an array holding one id;
        // element 0 of the reply is the resource shown.
        Log.e(TAG, "查询资源信息详细参数: [${resourceId}]")
        Api.getApiService()
            .getResourcePerfectDetails("new", HttpUtils.toRequestBody("[${resourceId}]"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceDataBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResourceDataBean) {
                    Log.e(TAG, "查询资源信息详细成功: ${Gson().toJson(t)}")
                    try {
                        // Only a success code with at least one item fills the page. Otherwise the
                        // server message is toasted and the previous content stays.
                        if (t.resultCode == "00000000" && t.data.isNotEmpty()) {
                            Bean = t

                            // These assignments must come before the chained calls, because
                            // getCartList, allResource and the click handlers all read element 0
                            // of this list.
                            resourceDataBeanList = t.data
                            currentUserId = resourceDataBeanList[0].accountId
                            getCartList()
                            // The follow status is queried only for logged-in users; otherwise the
                            // follow button keeps its previous look.
                            if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                                getInterestStatus(currentUserId.toString())
                            }
                            // Type "3" is video: the resource host prefix is added to addressUrl
                            // and the video is started right away. The original-file row is hidden
                            // for video, and it is also hidden for type "1".
                            if (resourceDataBeanList[0].resourceType == "3") {
                                videoUrl =
                                    "http://res2.assets-host.example:51324/res/" + resourceDataBeanList[0].addressUrl
                                val uri: Uri = Uri.parse(videoUrl)
                                findViewById<VideoView>(R.id.videoView).setVideoURI(uri)
                                findViewById<VideoView>(R.id.videoView).start()
                                findViewById<RelativeLayout>(R.id.yuan_file_tl).visibility =
                                    View.GONE
                            }

                            if (resourceDataBeanList[0].resourceType == "1") {
                                findViewById<RelativeLayout>(R.id.yuan_file_tl).visibility =
                                    View.GONE
                            }

                            // The preview image is loaded twice: into the page header and into
                            // car_iv, the view that the add-to-cart animation flies toward the
                            // cart button. Both fall back to the placeholder on error.
                            if (t.data[0].previewAddressUrl != null && t.data[0].previewAddressUrl.isNotEmpty()) {
                                Glide.with(App.appContext).load(
                                    "http://res2.assets-host.example:51324/res/" +
                                        t.data[0].previewAddressUrl
                                ).error(R.mipmap.zhanwei)
                                    .into(findViewById<ImageView>(R.id.resource_Img))
                                Glide.with(App.appContext).load(
                                    "http://res2.assets-host.example:51324/res/" +
                                        t.data[0].previewAddressUrl
                                ).error(R.mipmap.zhanwei)
                                    .into(findViewById<ImageView>(R.id.car_iv))
                            }
                            if (resourceDataBeanList[0].isHave != null && resourceDataBeanList[0].isHave.isNotEmpty()) {

                                if (resourceDataBeanList[0].isHave == "1") {
                                    findViewById<RelativeLayout>(R.id.copyright_tl).visibility =
                                        View.GONE
                                } else {
                                    findViewById<RelativeLayout>(R.id.copyright_tl).visibility =
                                        View.VISIBLE
                                }
                            } else {
                                findViewById<RelativeLayout>(R.id.copyright_tl).visibility =
                                    View.GONE
                            }
                            // The certificate row is shown only when evidenceStatus is non-empty
                            // and not "0".
                            if (resourceDataBeanList[0].evidenceStatus != null && resourceDataBeanList[0].evidenceStatus.isNotEmpty()) {
                                if (resourceDataBeanList[0].evidenceStatus == "0") {
                                    findViewById<RelativeLayout>(R.id.certificate_tl).visibility =
                                        View.GONE
                                } else {
                                    findViewById<RelativeLayout>(R.id.certificate_tl).visibility =
                                        View.VISIBLE
                                }
                            } else {
                                findViewById<RelativeLayout>(R.id.certificate_tl).visibility =
                                    View.GONE
                            }
                            //店铺资源
                            allResource()
                            //详情
                            val label: String = t.data[0].label
                            // Example: label "art,ink" gives the tags ["art", "ink"]. mTagList is
                            // cleared before refilling, so a reload on resume does not duplicate
                            // tags.
                            mList = label.split(",").toMutableList() as java.util.ArrayList<String>
                            mTagList.clear()
                            for (i in mList!!) {
                                mTagList.add(i)
                            }
                            showTagsList()
                            findViewById<TextView>(R.id.tv_tags).text = t.data[0].label


                            //价格
                            if (t.data[0].targetOffer != null) { //价格
                                // Zero or a negative price displays as free. The free layout hides
                                // the trade, time and equity rows, hides both cart buttons,
                                // relabels the buy button for download, and shows a tinted usage
                                // badge.
                                if (t.data[0].targetOffer.toDouble() <= 0.00) {
                                    findViewById<TextView>(R.id.asset_price).setText("免费")
                                    findViewById<LinearLayout>(R.id.trade_way_ll).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.accet_time_ll).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.quanli_type_ll).visibility = View.GONE
                                    findViewById<TextView>(R.id.asset_use_status).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.goods_details_cart).visibility =
                                        View.INVISIBLE
                                    findViewById<TextView>(R.id.goods_details_insert_cart).visibility =
                                        View.INVISIBLE
                                    findViewById<TextView>(R.id.goods_details_buy)
                                        .setBackgroundResource(R.drawable.bg_solid_radius_333)
                                    findViewById<TextView>(R.id.goods_details_buy).setText("下载")

                                    val drawable =
                                        ContextCompat.getDrawable(this@AssetsDetailsActivity, R.drawable.bg_text_gray_2_r20)
                                    // The color filter tints the shared drawable. SRC_ATOP keeps
                                    // the drawable's shape and replaces its color.
                                    drawable!!.setColorFilter(
                                        this@AssetsDetailsActivity.resources.getColor(R.color.ai_coloe_03),
                                        PorterDuff.Mode.SRC_ATOP
                                    )
                                    findViewById<TextView>(R.id.asset_use_status)!!.backgroundDrawable =
                                        drawable
                                } else {
                                    findViewById<TextView>(R.id.asset_price).setText("￥" + t.data[0].targetOffer.toDouble())
                                    // Deal type "2" hides the license-duration row. Every other
                                    // type shows empowerLife with a year suffix, for example 3
                                    // becomes "3年".
                                    if (t.data[0].dealType == "2") {
                                        findViewById<LinearLayout>(R.id.accet_time_ll).visibility =
                                            View.GONE
                                    } else {
                                        findViewById<LinearLayout>(R.id.accet_time_ll).visibility =
                                            View.VISIBLE
                                        findViewById<TextView>(R.id.accet_time).setText(t.data[0].empowerLife.toString() + "年")
                                    }
                                    findViewById<LinearLayout>(R.id.trade_way_ll).visibility = View.VISIBLE
                                    findViewById<LinearLayout>(R.id.quanli_type_ll).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.asset_use_status).visibility = View.GONE
                                    findViewById<TextView>(R.id.goods_details_cart).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.goods_details_insert_cart).visibility =
                                        View.VISIBLE

                                    // The paid branch shows both buttons first, so the
                                    // database-source rule from initView is applied again here.
                                    if (isDataBaseRresource) {
                                        findViewById<TextView>(R.id.goods_details_insert_cart).visibility =
                                            View.INVISIBLE
                                        findViewById<TextView>(R.id.goods_details_buy).visibility =
                                            View.INVISIBLE
                                    } else {
                                        findViewById<TextView>(R.id.goods_details_insert_cart).visibility =
                                            View.VISIBLE
                                        findViewById<TextView>(R.id.goods_details_buy).visibility =
                                            View.VISIBLE
                                    }
                                }
                            }

                            //资产名称
                            findViewById<TextView>(R.id.asset_name).text = t.data[0].resourceName
                            //店铺名称
                            findViewById<TextView>(R.id.shopName_tv).text = t.data[0].storeName
                            //资源文件类型
                            when (t.data[0].resourceType) {
                                "1" -> {
                                    findViewById<TextView>(R.id.file_type).text = "图片"
                                    findViewById<ImageView>(R.id.icon_resource_type).visibility =
                                        View.GONE
                                }
                                "2" -> findViewById<TextView>(R.id.file_type).text = "音频"
                                "3" -> {
                                    findViewById<TextView>(R.id.file_type).text = "视频"
                                    findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE
                                }

                                "4" -> findViewById<TextView>(R.id.file_type).text = "电子文档"
                                "5" -> findViewById<TextView>(R.id.file_type).text = "三维全景"
                            }


                            // Deal type codes "0" to "4" map to fixed labels; any other code
                            // leaves the previous text in place.
                            when (t.data[0].dealType) {
                                "1" -> findViewById<TextView>(R.id.trade_way).text = "授权-普通授权"
                                "2" -> findViewById<TextView>(R.id.trade_way).text = "转让"
                                "3" -> findViewById<TextView>(R.id.trade_way).text = "授权.排他授权"
                                "4" -> findViewById<TextView>(R.id.trade_way).text = "授权.独占授权"
                                "0" -> findViewById<TextView>(R.id.trade_way).text = "无"
                            }

                            var quanli_type: String? = null
                            var equityTypeNames = StringBuilder()
                            // Example: equityType "1, 3" gives the entries "1" and "3" after
                            // trimming, which produces str[0] and str[2] with commas, and the
                            // commas are then shown as spaces. Non-digit or empty entries are
                            // skipped, and when none are valid the text is left unchanged.
                            for (i in t.data[0].equityType.split(",")) {
                                if (i.isNotEmpty() && TextUtils.isDigitsOnly(i.trim { it <= ' ' })) {
                                    equityTypeNames.append(str[i.trim { it <= ' ' }.toInt() - 1] + ",")
                                    quanli_type = equityTypeNames.toString()
                                }

                            }
                            if (quanli_type != null) {
                                findViewById<TextView>(R.id.quanli_type)?.text =
                                    quanli_type.replace(",", " ")
                            }
                            // Unknown entrust and collection codes fall back to the "none" label
                            // rather than keeping stale text.
                            when (t.data[0].entrustType) {
                                "1" -> findViewById<TextView>(R.id.weituo_type).text = "永久性委托"
                                "2" -> findViewById<TextView>(R.id.weituo_type).text = "一次性委托"
                                "3" -> findViewById<TextView>(R.id.weituo_type).text = "阶段性委托"
                                else -> {
                                    findViewById<TextView>(R.id.weituo_type).text = "无"
                                }
                            }
                            when (t.data[0].collectionType) {
                                "1" -> findViewById<TextView>(R.id.resource_type).text =
                                    "文化资源数据"
                                "2" -> findViewById<TextView>(R.id.resource_type).text =
                                    "文化数字内容"
                                else -> {
                                    findViewById<TextView>(R.id.resource_type).text = "无"
                                }
                            }
                            // Only the last comma-separated id of the classification path is
                            // looked up. Example: "10,25,301" queries 301, and a value with no
                            // comma is parsed whole because lastIndexOf returns -1.
                            val lastComma = t.data[0].classIfication.lastIndexOf(",")
                            selectClassifyForName(
                                t.data[0].collectionType,
                                t.data[0].classIfication.substring(lastComma + 1).toLong()
                            )

                            //资源简介
                            findViewById<TextView>(R.id.resource_describe).text = t.data[0].describes
                            //资源标签
                            findViewById<TextView>(R.id.resource_tags).text = t.data[0].label
                            //资源文件大小

                            if (t.data[0].metadataFileSize.toInt() > 1000000) {
                                val sizeM =
                                    Math.round((t.data[0].metadataFileSize.toDouble() / 1000) / 1024 * 10.0) / 10.0
                                findViewById<TextView>(R.id.resource_file_size).text = "${sizeM}MB"
                            } else {
                                val sizeK = Math.round((t.data[0].metadataFileSize.toDouble() / 1000) * 10.0) / 10.0
                                findViewById<TextView>(R.id.resource_file_size).text = "${sizeK}KB"
                            }
                            //资源文件格式
                            findViewById<TextView>(R.id.resource_file_format).text = t.data[0].metadataFileFormat
                            //店铺
                            findViewById<TextView>(R.id.store_name_tv).text =
                                t.data[0].storeName


                            // Image clarity, height and width rows appear only for type "1"; every
                            // other type hides them.
                            if (t.data[0].resourceType == "1") {
                                findViewById<LinearLayout>(R.id.pic_size_ll).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.pic_height_ll).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.pic_width_ll).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.pic_size).text = t.data[0].imageClarity
                                findViewById<TextView>(R.id.pic_height).text = t.data[0].imageHeight
                                findViewById<TextView>(R.id.pic_width).text = t.data[0].imageWidth
                            } else {
                                findViewById<LinearLayout>(R.id.pic_size_ll).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.pic_height_ll).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.pic_width_ll).visibility = View.GONE
                            }


                        } else {
                            try {
                                Toast.makeText(
                                    this@AssetsDetailsActivity,
                                    t.resultMsg,
                                    Toast.LENGTH_SHORT
                                ).show()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    // Only HTTP errors whose code ErrorHttpException.checkCode accepts are passed
                    // to connectException; any other failure is just logged.
                    if (e is HttpException) {
                        if (ErrorHttpException.checkCode(e.code())) {
                            ErrorHttpException.connectException(
                                this@AssetsDetailsActivity,
                                e.code()
                            )
                        }
                    }
                }
            })
    }

    //添加到购物车
    private fun addResourceCart() {
        // Builds the add-to-cart body from the logged-in number, the current time, the quantity
        // and this resource id, with an empty shoppingId.
        val bodyMap = HashMap<String, Any?>()
        bodyMap["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        bodyMap["createAt"] = System.currentTimeMillis()
        bodyMap["prodCount"] = prodCount
        bodyMap["prodId"] = resourceId
        bodyMap["shoppingId"] = ""
        Api.getApiService()
            .addCart(
                HttpUtils.toRequestBody(
                    Gson().toJson(bodyMap)
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: NormalBean) {
                    try {
                        if (t.resultCode == "00000000") {
                            // The fly-to-cart animation plays only when the success reply also
                            // carries non-empty data; otherwise the server message is shown.
                            if (t.data.isNotEmpty()) {
                                startAnmi()
                            } else {
                                ToastUtil.showToast(t.resultMsg)
                            }
                        } else {
                            ToastUtil.showToast(t.resultMsg)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }
            })
    }

    /**
     * Animates car_iv from its own screen position toward the cart button. It shrinks to half size
     * and fades out over 500 ms, then resets every property so the next add starts from the same
     * place.
     */
    private fun startAnmi() {
        try {
            //获取点或车图标的位置
            val loca = IntArray(2)
            findViewById<ImageView>(R.id.car_iv).getLocationOnScreen(loca)
            val startX: Int = loca[0] //获取点在屏幕中的X轴坐标
            val startY: Int = loca[1] //获取点在屏幕中的Y轴坐标

            //获取目标图标的位置
            val endLoca = IntArray(2)
            findViewById<TextView>(R.id.goods_details_cart).getLocationOnScreen(endLoca)
            // The target is the cart button's screen position shifted up and left by half its
            // size. Example: car_iv at (100, 800) and a 120×80 cart button at (900, 1700) give the
            // end point (840, 1660), a translation of (740, 860).
            val endX: Int = endLoca[0] - findViewById<TextView>(R.id.goods_details_cart).width / 2 //获取点在屏幕中的X轴坐标
            val endY: Int = endLoca[1] - findViewById<TextView>(R.id.goods_details_cart).height / 2 //获取点在屏幕中的Y轴坐标
            val animatorSetX =
                ObjectAnimator.ofFloat(
                    findViewById<ImageView>(R.id.car_iv),
                    "translationX",
                    0f,
                    (endX - startX).toFloat()
                )
            val animatorSetY =
                ObjectAnimator.ofFloat(
                    findViewById<ImageView>(R.id.car_iv),
                    "translationY",
                    0f,
                    (endY - startY).toFloat()
                )
            val animatorX = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.car_iv), "scaleX", 1f, 0.5f)
            val animatorY = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.car_iv), "scaleY", 1f, 0.5f)
            val animatorA = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.car_iv), "alpha", 1f, 0.0f)
            val set = AnimatorSet()
            set.playTogether(animatorSetX, animatorSetY, animatorX, animatorY, animatorA)
            set.duration = 500
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    findViewById<ImageView>(R.id.car_iv).visibility = View.VISIBLE
                }

                // Resetting translation, scale and alpha after hiding is needed because
                // ObjectAnimator leaves the final values on the view.
                override fun onAnimationEnd(animation: Animator) {
                    //动画结束后恢复原状
                    findViewById<ImageView>(R.id.car_iv).visibility = View.GONE
                    findViewById<ImageView>(R.id.car_iv).translationX = 0f
                    findViewById<ImageView>(R.id.car_iv).translationY = 0f
                    findViewById<ImageView>(R.id.car_iv).scaleX = 1f
                    findViewById<ImageView>(R.id.car_iv).scaleY = 1f
                    findViewById<ImageView>(R.id.car_iv).alpha = 1f
                }
            })
            set.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //查询分类名称
    private fun selectClassifyForName(collectionType: String, id: Long) {
        Api.getApiService()
            .selectClassifyForName(collectionType, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ClassifyBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ClassifyBean) {
                    try {
                        if (t.resultCode == "00000000") {
                            // Shows the parent name of the looked-up classification; a failure
                            // code only toasts the message.
                            findViewById<TextView>(R.id.resource_classic).text = t.data.parentName
                        } else {
                            ToastUtil.showToast(t.resultMsg)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }
            })
    }

    //查询关注状态
    private fun getInterestStatus(followId:String) {
        // The follow target is the publisher account; the request goes through the project's other
        // HttpUtils, not the Retrofit service.
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get("userBehavior/user-behavior-follow/queryStoreFollowStatus?followId="+followId, {
            success,jsonresponse ->
            Log.i("TTTA", "查询关注状态：" + jsonresponse)
            if ( success ) {
                try {
                    val baseBean = Gson().fromJson(jsonresponse, BaseDataBean::class.java)
                    if (baseBean.resultCode == "00000000") {
                        // Data "0" means not following; any other value is treated as following.
                        // ChangeStateGuan then redraws the button to match.
                        if (baseBean.data == "0") {
                            isInterested = false
                        } else {
                            isInterested = true
                        }
                        ChangeStateGuan(isInterested)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    //修改关注状态
    private fun ChangeGuan( isGuan: Boolean, userid: String) {
        // Redraws the button for the state passed in, then sends a request whose body does not
        // depend on isGuan: followStatus is always "1". The displayed state flips to !isGuan only
        // on a success reply, so a failed request leaves the button as it was.
        ChangeStateGuan(isGuan)
        val map = HashMap<String,String>()
        map["followId"] = userid
        map["followStatus"] = "1"
        map["followType"] = "3"
        map["prodCode"] = "fxcloud2.0"
        Logger.i("修改关注状态params：" + Gson().toJson(map))
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4Json("userBehavior/user-behavior-follow/isFollow",Gson().toJson(map), {
            success,jsonresponse ->
            Logger.i("修改关注状态：" + jsonresponse)
            if ( success ) {
                try {
                    val baseBean = Gson().fromJson(jsonresponse, BaseBean::class.java)
                    if (baseBean.resultCode == "00000000") {
                        ChangeStateGuan(!isGuan)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    //更改展示状态
    private fun ChangeStateGuan( isGuan: Boolean) {
        // The single place that keeps isInterested and the follow button's background and text
        // consistent.
        if ( !isGuan ) {
            isInterested = false
            findViewById<TextView>(R.id.interest_store_tv).setBackgroundResource(R.mipmap.bg_go_shop)
            findViewById<TextView>(R.id.interest_store_tv).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.interest_store_tv).setText("关注")
        } else {
            isInterested = true
            findViewById<TextView>(R.id.interest_store_tv).setBackgroundResource(R.drawable.dialog_timeout_shape_circle_button_grey_normal_black)
            findViewById<TextView>(R.id.interest_store_tv).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.interest_store_tv).setText("已关注")
        }
    }

    private fun createResourceOrder() {
        // Builds a one-line order for this resource, with the publisher as shop and the resource
        // id as product, and records its price.
        resourceVos = ArrayList()
        val resourceVosBean = CreateOrderBean.ResourceVosBean()
        resourceVosBean.setShopId(resourceDataBeanList[0].accountId)
        resourceVosBean.setProdId(resourceDataBeanList[0].resourceId)
        price = resourceDataBeanList[0].targetOffer
        resourceVos?.add(resourceVosBean)
        val bodyMap = HashMap<String, Any?>()
        bodyMap["accountId"] = SpUtils.getInstance()
            .getString("LOGIN_PHONE_NUMBER_3", "")
        bodyMap["payChannel"] = "1"
        bodyMap["resourceVos"] = resourceVos

        // When isDownloadResource is set, the one-item order is created directly and a success is
        // only logged. Otherwise the purchase screen is opened.
        if (isDownloadResource) {//数字内容免费一件可以直接下载处理
            Api.getApiService()
                .createResourceOrder4one(HttpUtils.toRequestBody(Gson().toJson(bodyMap)))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<WxCarBean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: WxCarBean) {
                        try {
                            if (t.resultCode == "00000000") {
                                Log.e(TAG, "创建订单成功: ")
                            } else {
                                ToastUtil.showToast(t.resultMsg)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: " + e.message)
                    }
                })
        } else {
            try {
                val mBeanList: java.util.ArrayList<CartListBean.DataBean.PageDataListBean> =
                    java.util.ArrayList()
                val mBean = CartListBean.DataBean.PageDataListBean()
                // Copies the resource detail into the cart message type by a JSON round trip, so
                // only fields with matching names carry over.
                val resourceMessage = Gson().fromJson(
                    Gson().toJson(Bean.data[0]),
                    CartListBean.DataBean.PageDataListBean.ResourceMessageBean::class.java
                )
                mBean.setResourceMessage(resourceMessage)
                mBeanList.add(mBean)
                val intent =
                    Intent(this@AssetsDetailsActivity, DataBuyDetailActiviy::class.java)
                val bundle = Bundle()
                //付费一件跳转流程
                bundle.putSerializable("list", mBeanList)
                bundle.putSerializable("bean", resourceVos as Serializable)
                bundle.putBoolean("forone", true)
                intent.putExtras(bundle)
                startActivity(intent)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    //发布的资源列表
    private fun allResource() {
        // Asks for the first page of the publisher's resources, six rows, with isDown "1" and the
        // other filters left empty.
        val bodyMap = HashMap<String, Any>()
        bodyMap["accountId"] = resourceDataBeanList[0].accountId
        bodyMap["dealType"] = ""
        bodyMap["entrustType"] = ""
        bodyMap["resourceType"] = ""
        bodyMap["feeType"] = ""
        bodyMap["isDown"] = "1"
        bodyMap["pageDataSize"] = 6
        bodyMap["pageIndex"] = 1
        bodyMap["pageOrder"] = "field1;field2:1"
        bodyMap["pageRows"] = 6
        bodyMap["resourceSearch"] = ""
        Api.getApiService()
            .queryResource(HttpUtils.toRequestBody(Gson().toJson(bodyMap)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceListBean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResourceListBean) {
                    try {
                        if (t.resultCode == "00000000") {
                            // The cast relies on the parsed list being an ArrayList. The adapter
                            // and item clicks share this list.
                            mRecommList =
                                t.data.pageDataList as ArrayList<ResourceListBean.DataBean.PageDataListBean>

                            if (mRecommList!!.size > 0) {
                                val layoutManager =
                                    StaggeredGridLayoutManager(
                                        2,
                                        StaggeredGridLayoutManager.VERTICAL
                                    )
                                findViewById<RecyclerView>(R.id.recomm_recycler).layoutManager =
                                    layoutManager
                                adapter = PublicResourceAdapter(
                                    mRecommList!!
                                )
                                findViewById<RecyclerView>(R.id.recomm_recycler).adapter = adapter
                                //设置间隔样式
                                layoutManager.gapStrategy =
                                    StaggeredGridLayoutManager.GAP_HANDLING_NONE
                                //监听recyclerView滚动，刷新显示布局
                                findViewById<RecyclerView>(R.id.recomm_recycler).clearOnScrollListeners()
                                findViewById<RecyclerView>(R.id.recomm_recycler).addOnScrollListener(
                                    object : RecyclerView.OnScrollListener() {
                                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                            super.onScrollStateChanged(recyclerView, newState)
                                            layoutManager.invalidateSpanAssignments()
                                        }
                                    }
                                )
                                adapter!!.setOnItemClickListener(
                                    object : PublicResourceAdapter.onItemClickListener {
                                        override fun onItemClick(position: Int) {
                                            //跳转推荐资源详情
                                            val intent = Intent(this@AssetsDetailsActivity, AssetsDetailsActivity::class.java)
                                            // Opens another detail page for the tapped
                                            // recommendation. It passes no database-source extra,
                                            // so that page shows the cart and buy buttons.
                                            intent.putExtra("resourceId", mRecommList!![position].resourceId.toString())
                                            startActivity(intent)
                                        }
                                    }
                                )

                            } else {
                                // An empty recommendation page only shows a toast. The previously
                                // set adapter, if any, stays in place.
                                ToastUtil.showToast("暂无推荐内容")
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }
            })
    }
}
