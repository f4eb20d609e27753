/*
 * Shows the detail page of one data asset whose id arrives in the launching intent. Each onResume
 * fetches the asset record, then fills in the name, store and preview images, and for type "3" a
 * streaming video. It also chains a follow-status lookup and a six-item recommendation query for
 * the same owner account. The buy button branches on the asset's targetOffer. Free assets go
 * through getFileUrl, a storage permission check and downFile, which reports progress through the
 * handler to the button text; priced assets go through getRealStatus and createResourceOrder to a
 * purchase screen. Certificate dialogs use startDownload, trySaveImage and saveToFile to save an
 * image through imageView1.
 */
package com.lorreto.newfuxiyun.ui.shop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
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
import com.lorreto.newfuxiyun.bean.CreateOrderBean
import com.lorreto.newfuxiyun.bean.NormalBean
import com.lorreto.newfuxiyun.bean.RenZhengBean
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ResourceListBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.ErrorHttpException
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.community.WXUtil
import com.lorreto.newfuxiyun.ui.resources.activity.AssetsDetailsActivity
import com.lorreto.newfuxiyun.ui.resources.activity.FaceHomeActivity
import com.lorreto.newfuxiyun.ui.resources.activity.face.ToastUtils
import com.lorreto.newfuxiyun.ui.resources.adapter.PublicResourceAdapter
import com.lorreto.newfuxiyun.utils.DownloadUtil
import com.lorreto.newfuxiyun.utils.PermissionUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.download.FileUtils
import com.lorreto.newfuxiyun.utils.download.RetrofitUtil
import com.lorreto.newfuxiyun.view.CoyrightDialog
import com.lorreto.newfuxiyun.view.InterestDialog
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
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.HttpException

/**
 * 数据资产（资源）详情
 */

class DataAssetsDetailsActivity : AppCompatActivity(), View.OnClickListener {
    var TAG = "资源详情"
    /**
     * Read from the intent extra in onCreate and the only id this screen loads; it is parsed with
     * toLong for the download lookup, so a non-numeric id throws there.
     */
    var resourceId = ""
    /**
     * Host prefix plus the record's addressUrl; set only when the resource type is "3".
     */
    var videoUrl = ""

    /**
     * Recommendation rows from allResource; item clicks index into it, so it must stay the same
     * list the adapter was built from.
     */
    var mRecommList: ArrayList<ResourceListBean.DataBean.PageDataListBean>? = null
    private var adapter: PublicResourceAdapter? = null

    var prodCount = 1
    /**
     * Holds the last bitmap that saveToFile took from imageView1's drawable.
     */
    var bitmap: Bitmap? = null
    /**
     * Most recent certificate dialog; its onDismiss callback dismisses it through this field.
     */
    var copyDialog: CoyrightDialog? = null
    private var disposable: Disposable? = null
    /**
     * imageView1 and downloadText are handed over by the certificate dialog's download callback.
     * saveToFile reads the image back from imageView1 and resets downloadText, so both must be set
     * before startDownload runs.
     */
    var imageView1: ImageView? = null
    var downloadText: TextView? = null
    var interestDialog: InterestDialog? = null

    /**
     * Filled from the comma-separated label string on each successful detail load; entries are
     * appended and not cleared here.
     */
    private var mTagList: ArrayList<String> = ArrayList()

    /**
     * Request code used by verifyStoragePermissions; onRequestPermissionsResult only acts on code
     * 0, which trySaveImage uses.
     */
    val PERMISSION_REQUEST_CODE = 1
    val PERMISSIONS_STORAGE = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    /**
     * Base name, without extension, of the file downFile last started; a counter is appended to it
     * when a file of the same name already exists.
     */
    private var downloadResourceName = ""
    /**
     * Suffix counter for clashing file names; it starts at 1 and only grows, so clashes in one
     * session get 1, 2, 3 and so on.
     */
    private var downloadCount = 1

    /**
     * Built while the activity is constructed on the main thread, so messages posted from download
     * worker threads are handled on the main thread, where the buy button may be touched. Only
     * what == 1 is handled, with arg1 read as a percentage.
     */
    var handler = Handler(Handler.Callback { msg ->
        if (msg.what == 1) {
            val precent = msg.arg1
            // At exactly 100 the button is restored. Any other value, for example 37, shows a
            // progress label and keeps the button disabled so a second download cannot start.
            if (precent == 100) {
                findViewById<TextView>(R.id.goods_details_buy)
                    .setClickable(true)
                findViewById<TextView>(R.id.goods_details_buy).setEnabled(true)
                findViewById<TextView>(R.id.goods_details_buy).text = "下载"
                ToastUtil.showToast("已保存到sdcard/Download/")
                // The folder is opened only on API 26 and above; below that only the toast
                // appears.
                if (Build.VERSION.SDK_INT >= 26) {
                    StringUtils.openFolder(
                        this@DataAssetsDetailsActivity,
                        Environment.getExternalStorageDirectory().toString() + "/Download/"
                    )
                }
            } else {
                findViewById<TextView>(R.id.goods_details_buy).text = "已下载" + precent + "%"
                findViewById<TextView>(R.id.goods_details_buy)
                    .setClickable(false)
                findViewById<TextView>(R.id.goods_details_buy).setEnabled(false)
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        false
    })
    /**
     * Gate for the certificate image download: it is set false when startDownload begins and goes
     * back to true only when saveToFile finishes without an exception.
     */
    var isDownload: Boolean? = true
    /**
     * Follow state for the asset's owner account; set by getInterestStatus and ChangeStateGuan,
     * and read by the free-download path to decide whether the follow dialog is needed.
     */
    var isInterested = false

    var mList: ArrayList<String>? = null
    /**
     * Set from targetOffer in createResourceOrder.
     */
    private var price = 0.0
    /**
     * The whole detail response, kept for the store name in the follow dialog and for the Gson
     * conversion in createResourceOrder. Like resourceDataBeanList, it stays unset until the first
     * successful load.
     */
    lateinit var Bean: ResourceDataBean
    /**
     * Account id of the asset's owner, taken from element 0; it is the follow target and is passed
     * to the certificate dialog with !!.
     */
    private var currentUserId: String? = ""
    /**
     * Extension chosen by downFile from the resource type; it is a field, so a type outside "1" to
     * "4" keeps the value from an earlier call.
     */
    private var fileType: String? = null
    /**
     * This is assigned in the details response. The store and buy taps do nothing until it is
     * set; the other click branches that index element 0 assume a successful load.
     */
    private lateinit var resourceDataBeanList : List<ResourceDataBean.DataBean>
    /**
     * Passed by the caller; when true the buy button is hidden but keeps its layout space.
     */
    var isDataBaseRresource = false
    /**
     * Single-line order built by createResourceOrder and passed on in the bundle.
     */
    private var resourceVos : MutableList<CreateOrderBean.ResourceVosBean>? = null
    private var page = 1
    override fun onCreate (savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_assets_details)
        findViewById<TextView>(R.id.tv_header_title).setText("数据资产详情")
        // resourceId is a required extra, so the !! throws if the caller did not put it. Loading
        // is not started here but in onResume, which runs after onCreate.
        resourceId = intent.getStringExtra("resourceId")!!
        isDataBaseRresource = intent.getBooleanExtra("isDataBaseRresource", false)
        Log.e(TAG, "resourceId: $resourceId")
        initView()
    }

    /**
     * Only wires listeners and video callbacks; all content arrives later from
     * getResourceMessageByIds.
     */
    fun initView() {
        findViewById<TextView>(R.id.goods_details_buy).visibility =
                if (isDataBaseRresource) View.INVISIBLE else View.VISIBLE

        findViewById<LinearLayout>(R.id.layout_header_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tohome).setOnClickListener(this)
        findViewById<TextView>(R.id.goto_store).setOnClickListener(this)
        findViewById<TextView>(R.id.goods_details_buy).setOnClickListener(this)
        findViewById<TextView>(R.id.kefu_xiaoxi).setOnClickListener(this)
        findViewById<ImageView>(R.id.icon_resource_type).setOnClickListener(this)
        findViewById<VideoView>(R.id.videoView).setOnClickListener(this)
        // Playback starts as soon as the stream is prepared, in addition to the start() call made
        // when the URI is set.
        findViewById<VideoView>(R.id.videoView).setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared (mp : MediaPlayer) {
                Log.e(TAG, "播放视频: ")
                findViewById<VideoView>(R.id.videoView).start()
            }
        })
        // On completion the play icon comes back so the user can tap to replay.
        findViewById<VideoView>(R.id.videoView).setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion (mp : MediaPlayer) {
                findViewById<ImageView>(R.id.icon_resource_type).visibility = View.VISIBLE
                Log.e(TAG, "视频播放完成: ")
            }
        })
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener, and the play icon stays as it was.
        findViewById<VideoView>(R.id.videoView).setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError (mp : MediaPlayer?, what : Int, extra : Int) : Boolean {
                Log.e(TAG, "设置错误监听: ")
                return true
            }
        })
    }

    /**
     * Reloads on every resume, so returning from the login, purchase or verification screens
     * refreshes the record and the follow state.
     */
    override fun onResume () {
        super.onResume()
        getResourceMessageByIds(resourceId)
    }

    override fun onClick (v : View?) {
        when (v?.id) {
            R.id.layout_header_back -> {
                finish()
            }
            R.id.tohome -> {//回首页
                App.appContext.finishAllActivity()
            }
            R.id.goto_store -> {
                // Ignored until the detail load has set resourceDataBeanList with at least one
                // entry; the store screen opens for the owner's account id.
                if (::resourceDataBeanList.isInitialized && resourceDataBeanList.size > 0) {
                    val intent = Intent(this, ShopStoreActivity::class.java)
                    intent.putExtra("storeAccountId", resourceDataBeanList.get(0).getAccountId())
                    startActivity(intent)
                }

            }
            R.id.goods_details_buy -> {//立即下载  点击购买
                // Login is checked first through the stored IS_LOGIN_3 flag; a logged-out user
                // goes to LoginActivity whatever the asset's price.
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    if (!::resourceDataBeanList.isInitialized) return
                    // A targetOffer of exactly 0.0 marks a free asset. If the owner is already
                    // followed it downloads directly; otherwise the follow dialog appears, which
                    // follows the owner and then downloads. Any other offer, for example 9.9, goes
                    // through the real-name check before ordering.
                    if (resourceDataBeanList.get(0).getTargetOffer() == 0.0) {
                        if (isInterested) {
                            getFileUrl(resourceId.toLong())
                        } else {
                            showUseAssetDialog()
                        }
                    } else {//有偿资源，点击购买 判断是否实名
                        getRealStatus()
                    }
                } else {
                    startActivity(Intent(this@DataAssetsDetailsActivity, LoginActivity::class.java))
                }
            }
            R.id.kefu_xiaoxi -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    WXUtil.getWxGuest(this)
                } else {
                    startActivity(Intent(this@DataAssetsDetailsActivity, LoginActivity::class.java))
                }
            }
            R.id.goods_details_cart -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    startActivity(Intent(this@DataAssetsDetailsActivity, AllCarActivity::class.java))
                } else {
                    startActivity(Intent(this@DataAssetsDetailsActivity, LoginActivity::class.java))
                }
            }
            R.id.yin_shi_xu_zhi -> {//版权证书
                val copyrightProve = resourceDataBeanList.get(0).getCopyrightProve()
                showCoyrightDialog("版权证书", copyrightProve!!)
            }
            R.id.cun_zheng_zheng_shu -> {//存证证书
                val copyrightConfirm = resourceDataBeanList.get(0).getCopyrightConfirm()
                showCoyrightDialog("存证证书", copyrightConfirm!!)
            }
            R.id.resource_Img -> {//图片
                // Opens the full-screen viewer on the asset's preview image, whose address is the
                // resource host prefix plus previewAddressUrl.
                showResourcePop("http://res.assets.example:51324/res/" + resourceDataBeanList.get(
                    0
                ).getPreviewAddressUrl())
            }
            // The icon and the video share one toggle. If the video is playing it pauses and the
            // icon shows; otherwise playback starts and the icon hides. The preview image is
            // hidden either way so the video surface can be seen, and logged-out users go to login
            // instead.
            R.id.icon_resource_type, R.id.videoView -> {
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    findViewById<ImageView>(R.id.resource_Img).visibility = View.GONE
                    if (findViewById<VideoView>(R.id.videoView).isPlaying()) {
                        findViewById<VideoView>(R.id.videoView)?.pause()
                        findViewById<VideoView>(R.id.videoView)?.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.icon_resource_type).visibility=View.VISIBLE
                    } else {
                        findViewById<VideoView>(R.id.videoView)?.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.icon_resource_type).visibility=View.GONE
                        findViewById<VideoView>(R.id.videoView)?.start()
                    }
                } else {
                    startActivity(Intent(this@DataAssetsDetailsActivity, LoginActivity::class.java))
                }
            }
        }
    }

    /**
     * 关注后显示对话框
     */
    private fun showUseAssetDialog () {
        // Shown only for free assets whose owner is not followed yet. Confirming follows the owner
        // and starts the download at once, without waiting for the follow request to answer;
        // closing does neither.
        interestDialog = InterestDialog(this)
        interestDialog!!.setCancelable(false)
        // The store name comes from Bean, so this needs a finished load; 0.3f is passed through to
        // the dialog's init.
        interestDialog!!.init(
            Bean.data.get(0).storeName!!,
            "店铺头像地址",
            object : InterestDialog.DialogOnClickListener {
                override fun sureOnclick (dialog : InterestDialog) {
                    // isInterested is false on this path, so ChangeGuan first paints the
                    // unfollowed look and switches to the followed look once the server confirms.
                    ChangeGuan(isInterested, currentUserId.toString())

                    getFileUrl(resourceId.toLong())
                    Toast.makeText(
                        this@DataAssetsDetailsActivity,
                        "应作者要求，需关注后才可下载该资源，已为您自动关注并下载",
                        Toast.LENGTH_LONG
                    ).show()
                    dialog.dismiss()
                }

                override fun closeOnclick (dialog : InterestDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss () {
                    interestDialog!!.dismiss()
                }
            },
            0.3f
        ).show()
    }

    /**
     * 下载资源获取地址
     */
    private fun getFileUrl (resourceId : Long) {
        // Asks the server for this id's download link, with 86400 passed through as the first
        // argument. A success code with non-null data yields the link text. Any other answer shows
        // the server's message, and a network error is only logged.
        Log.e(TAG, "根据资源获取下载地址 resourceId: $resourceId")
        Api.getApiService()
            .getFileUrl(86400, resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NormalBean> {
                override fun onSubscribe (d : Disposable) {
                }

                override fun onNext (normalBean : NormalBean) {
                    Log.e(TAG, "成功: " + Gson().toJson(normalBean))
                    if (normalBean.resultCode == "00000000" && normalBean.data != null) {//00000000代表成功
                        // Permission is requested through PermissionUtils with request code 1002.
                        // Once granted, the type and name of element 0 pick the local extension
                        // and file name.
                        PermissionUtils.getInstance().hasPermission(
                            this@DataAssetsDetailsActivity,
                            arrayOf<String>(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            1002,
                            resources.getString(R.string.write_and_read_permission),
                            object : PermissionUtils.PermissionDone {
                                override fun HasPermission() {
                                    verifyStoragePermissions(
                                        this@DataAssetsDetailsActivity,
                                        normalBean.data.toString(),
                                        resourceId,
                                        resourceDataBeanList.get(0).resourceType,
                                        resourceDataBeanList.get(0).resourceName
                                    )
                                }

                                override fun cancle() {}
                            }
                        )
                    } else {
                        ToastUtil.showToast(normalBean.resultMsg)
                    }
                }

                override fun onError (e : Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete () {

                }
            })
    }

    /**
     * 获取写入权限
     */
    fun verifyStoragePermissions (
        activity : Activity,
        mDownUrlImage : String,
        mResourceID : Long?,
        mDownResourceType : String,
        downResourceName : String?,
    ) {
        // Check if we have write permission
        val permission =
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // If WRITE_EXTERNAL_STORAGE is missing, both storage permissions are requested with
        // PERMISSION_REQUEST_CODE and nothing is downloaded in this call.
        // onRequestPermissionsResult does not act on that code, so the user taps again once
        // permission is granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                activity,
                PERMISSIONS_STORAGE,
                PERMISSION_REQUEST_CODE
            )
        } else {
            // mResourceID and downResourceName must be non-null here because of the !!.
            downFile(mDownUrlImage, mResourceID!!, mDownResourceType, downResourceName!!)
        }
    }

    /**
     * 下载
     */
    private fun downFile (
        URL_IMAGE : String,
        resourceID : Long,
        downResourceType : String,
        downResourceName : String,
    ) {
        // Extension by resource type: "1" gives .png, "2" gives .mp3, "3" gives .mp4, and "4" is
        // decided by the link text.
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
                // The test looks for the substring anywhere in the URL. ".docx" is tested before
                // ".doc", so each keeps its own extension. A link with none of these extensions
                // is saved with no extension.
                if (URL_IMAGE.contains(".docx")) {
                    fileType = ".docx"
                } else if (URL_IMAGE.contains(".doc")) {
                    fileType = ".doc"
                } else if (URL_IMAGE.contains(".pdf")) {
                    fileType = ".pdf"
                } else if (URL_IMAGE.contains(".txt")) {
                    fileType = ".txt"
                } else {
                    fileType = ""
                }
            }
        }

        Log.e(TAG, "downUrl:$URL_IMAGE")
        // The empty-link check comes after the extension choice, so an empty link still updates
        // fileType.
        if (URL_IMAGE.length == 0) {
            ToastUtils.showCustomToast(this, "未获取到下载地址")
            return
        }
        // Slashes and backslashes become underscores so the name stays a single file inside
        // Download; for example "a/b" becomes "a_b".
        val localResourceName = downResourceName.replace('/', '_').replace('\\', '_')
        // Name clash example: if Download/report.pdf exists and downloadCount is 1, the file is
        // saved as report1.pdf and downloadCount becomes 2. Only one check is made here; a clash
        // with report1.pdf is left to the EEXIST retry.
        downloadResourceName = if (fileIsExists(
                Environment.getExternalStorageDirectory()
                    .absolutePath + File.separator + "Download/" + localResourceName + fileType
            )
        ) localResourceName + downloadCount++ else localResourceName
        // DownloadUtil writes into the public Download directory; progress and failures come back
        // through the listener below.
        DownloadUtil.get().download(URL_IMAGE,
            Environment.getExternalStorageDirectory()
                .absolutePath + File.separator + "Download", downloadResourceName + fileType,
            object : DownloadUtil.OnDownloadListener {
                // Nothing happens here on success; completion is shown by the handler when
                // progress reaches 100.
                override fun onDownloadSuccess (file : File) {
                }

                override fun onDownloading (progress : Int) {
                    Log.e(TAG, "下載進度$progress")
                    // Progress is forwarded as a what = 1 message so that the handler touches the
                    // button on the main thread, whatever thread calls this.
                    val message = Message()
                    message.what = 1
                    message.arg1 = progress
                    handler.sendMessage(message)
                }

                // Only a failure whose message contains EEXIST is retried, with the counter
                // appended to the name passed in; any other failure re-enables the button and
                // shows a toast.
                override fun onDownloadFailed (e : Exception) {
                    // 文件已存在时换一个文件名重新下载
                    if (e.message?.contains("EEXIST") == true) {
                        // Retry example: a failed "report" with downloadCount 2 retries as
                        // "report2" and the counter becomes 3. The retry runs downFile again, so
                        // it repeats the existence check and may add a further suffix.
                        downFile(URL_IMAGE, resourceID, downResourceType, downResourceName + downloadCount++)

                    } else {
                        // This callback may run off the main thread, so view updates are posted
                        // with runOnUiThread; the button is restored so the user can try again.
                        runOnUiThread {
                            findViewById<TextView>(R.id.goods_details_buy).isClickable = true
                            findViewById<TextView>(R.id.goods_details_buy).isEnabled = true
                            findViewById<TextView>(R.id.goods_details_buy).text = "下载"
                            ToastUtil.showToast("下载失败")
                        }
                    }
                }
            })
    }

    //判断文件是否存在
    fun fileIsExists (filePath : String) : Boolean {
        // Used to pick a free file name before downloading.
        val file = File(filePath)
        Log.e(TAG, "file.exists()" + file.exists())
        return file.exists()
    }

    private fun downloadImage (fileUrl : String, sourceId : Long) {
        // 创建一个OkHttpClient
        val httpClient = OkHttpClient()

        // 创建一个请求
        val request = Request.Builder().url(fileUrl).build()

        // 使用OkHttpClient创建一个Call并进行异步请求
        val call = httpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure (call : Call, e : IOException) {
                // 处理下载失败的情况
                Log.e(TAG, "处理下载失败的情况: " + e.message)

            }

            @Throws(IOException::class)
            override fun onResponse (call : Call, response : Response) {
                if (response.isSuccessful) {
                    // 获取文件的长度
                    val fileSize = response.body!!.contentLength()
                    // 创建一个输入流来读取文件内容
                    val inputStream = response.body!!.byteStream()
                    // 创建文件并保存到本地
                    val file =
                        File(Environment.getExternalStorageDirectory().toString() + "/Download/", "$sourceId.jpg")
                    val outputStream = FileOutputStream(file)

                    // 写入文件和进度更新
                    val buffer = ByteArray(1024)
                    var bytesRead : Int
                    var downloadedBytes = 0
                    while (inputStream.read(buffer).also {
                            bytesRead = it
                        } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead
                        // 更新进度
                        val progress = (downloadedBytes * 1.0f / fileSize * 100).toInt()
                        val message = Message()
                        message.what = 1
                        message.arg1 = progress
                        handler.sendMessage(message)
                    }
                    outputStream.close()
                }
            }
        })
    }


    /**
     * 获取实名情况
     */
    private fun getRealStatus () {
        // Queries the real-name status of the stored login phone number. bodyParams is built only
        // for the log line, and the request takes the number directly.
        val bodyParams : MutableMap<String, String> = HashMap()
        bodyParams["username"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        Log.e(TAG, "获取认证状态 bodyParams: " + Gson().toJson(bodyParams))
        Api.getApiService().getRealStatus(SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<RenZhengBean> {
                override fun onSubscribe (d : Disposable) {
                }

                override fun onNext (renZhengBean : RenZhengBean) {
                    Log.e(TAG, "获取认证状态: " + Gson().toJson(renZhengBean))
                    // Code 00000000 counts as verified here; the login flag is checked again
                    // before ordering.
                    if (renZhengBean.resultCode == "00000000") {
                        if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                            createResourceOrder()
                        } else {
                            startActivity(
                                Intent(
                                    this@DataAssetsDetailsActivity,
                                    LoginActivity::class.java
                                )
                            )
                        }
                    } else {
                        // Any other result sends the user to face verification. Network errors
                        // show a toast.
                        ToastUtil.showToast("请先实名认证")
                        val intent = Intent(
                            this@DataAssetsDetailsActivity,
                            FaceHomeActivity::class.java
                        )
                        startActivity(intent)
                    }
                }

                override fun onError (e : Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    ToastUtil.showToast("网络错误，请稍后重试")
                }

                override fun onComplete () {
                }
            })

    }

    /**
     * 版权证书、存证证书dialog弹窗
     */
    private fun showCoyrightDialog (title : String, img : String) {
        // img is a comma-separated list of certificate image paths. The view button shows only the
        // first entry, while the list callback shows the tapped entry's full URL. currentUserId
        // must be set because of the !!.
        copyDialog = CoyrightDialog(this)
        copyDialog!!.setCancelable(false)
        copyDialog!!.init(title, img, currentUserId!!, object : CoyrightDialog.DialogOnClickListener {
            override fun cancelOnclick (dialog : CoyrightDialog) {
                dialog.dismiss()
            }

            override fun lookImgOnclick (dialog : CoyrightDialog) {
                // Only the part before the first comma is used; a single path without a comma is
                // used whole.
                showResourcePop("http://res.media-host.example:51324/res/${img.split(",")[0]}")
                dialog.dismiss()
            }

            override fun lookImgListOnclick (
                dialog : CoyrightDialog,
                position : Int,
                imgList : java.util.ArrayList<ViewItemBean>,
            ) {
                showResourcePop(imgList.get(position).getUrl().toString())
                dialog.dismiss()
            }

            // The dialog hands over its image view and button. They are kept in fields because the
            // download result and saveToFile arrive later. While isDownload is false, further taps
            // only show a toast.
            override fun downImgOnclick (dialog : CoyrightDialog, imgView : ImageView, download_btn : TextView) {
                imageView1 = imgView
                downloadText = download_btn
                if (isDownload == true) {
                    startDownload(img)
                    isDownload = false
                    downloadText!!.text = "正在下载"
                } else {
                    ToastUtil.showToast("正在下载请稍后")
                }
            }

            override fun onDismiss () {
                copyDialog!!.dismiss()

            }
        }).show()
    }

    /**
     * 点击大图
     */
    private fun showResourcePop (img : String) {
        // Opens a full-screen, focusable popup that shows img in a PhotoView loaded by Glide; the
        // close area dismisses it.
        val view = View.inflate(this, R.layout.layout_look_copyright_img, null)
        val photo_view_close = view.findViewById<RelativeLayout>(R.id.ll_close)
        val photo_View = view.findViewById<PhotoView>(R.id.image)
        photo_View.enable()

        Glide.with(this).load(img).into(photo_View)

        val popupWindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true)
        // Giving the popup a background also lets back presses dismiss it on older Android
        // versions.
        val dw = ColorDrawable(Color.WHITE)
        popupWindow.setBackgroundDrawable(dw)
        photo_view_close.setOnClickListener { popupWindow.dismiss() }
        val rootView = layoutInflater.inflate(R.layout.activity_assets_details, null)
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    /**
     * 开始下载
     */
    fun startDownload (img : String) {
        // Downloads img relative to the resource host with Retrofit. The body is decoded to a
        // bitmap on the main thread, shown in imageView1 and then saved, because saveToFile reads
        // the image back from that view. The subscription is kept in disposable so onDestroy can
        // cancel it; a failure is only logged and leaves isDownload false.
        disposable = RetrofitUtil.createRetrofit("http://res.assets.example:51324/res/").downloadFile(img)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBody : ResponseBody ->
                // 下载成功
                val bitmap = BitmapFactory.decodeStream(
                    responseBody.byteStream()
                )
                imageView1?.setImageBitmap(bitmap)
                // 如果没有写权限，那么申请写权限。
                trySaveImage()
            }) { throwable : Throwable ->
                // 下载失败
                Log.e(TAG, "startDownload: " + throwable.message)
            }
    }

    /**
     * 申请存储权限，已有权限时直接保存。
     */
    private fun trySaveImage () {
        // Request code 0 ties this request to the branch in onRequestPermissionsResult that
        // resumes the save.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
            return
        }
        // 到这里，肯定有存储权限了
        saveToFile()
    }

    override fun onRequestPermissionsResult (
        requestCode : Int,
        permissions : Array<String>,
        grantResults : IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0, used by trySaveImage, is handled. A grant saves the image; a denial
        // or an empty result, as when the request is interrupted, shows a toast.
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 如果允许了才保存
                saveToFile()
            } else {
                Toast.makeText(this, "拒绝了存储权限！", Toast.LENGTH_SHORT).show()
            }
            return
        }
    }

    /**
     * 保存（写入）文件。
     * 先从ImageView上得到drawable，再得到Bitmap，然后把bitmap写入文件并移动到相册。
     */
    private fun saveToFile () {
        // Does nothing when imageView1 has no drawable, for example when the decoded bitmap was
        // null; isDownload then stays false.
        if (imageView1!!.drawable != null) {
            val drawable = imageView1!!.drawable
            bitmap = drawable.toBitmap()
            try {
                val fos : FileOutputStream
                // Download/MyImage is created if missing. Each save gets a new name made of the
                // current time in milliseconds plus .jpeg, so saves do not overwrite each other.
                val file =
                    File(Environment.getExternalStorageDirectory().toString() + "/Download/", "MyImage")
                if (!file.exists()) {
                    file.mkdirs()
                }
                val filename = System.currentTimeMillis().toString() + ".jpeg"
                val sd = File(file, filename)
                Log.i(TAG, "saveToFile: " + sd.absolutePath)
                fos = FileOutputStream(sd)
                // Quality 100 is the highest JPEG setting; the stream is flushed and closed before
                // FileUtils.saveImage is given the file.
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                Toast.makeText(this, "下载成功！", Toast.LENGTH_SHORT).show()
                FileUtils.saveImage(
                    this,
                    sd
                )
                Toast.makeText(this, "移动到相册成功！", Toast.LENGTH_SHORT).show()
                // Reset only after the whole save succeeds, which re-opens the download button in
                // the dialog.
                isDownload = true
                downloadText!!.text = "下载"
            } catch (e : Exception) {
                Log.e(TAG, "saveToFile: " + e.message, e)
                Toast.makeText(this, "下载失败！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy () {
        super.onDestroy()
        // Cancels only the last startDownload subscription; the other network calls in this class
        // are not held.
        disposable?.dispose()
    }

    /**
     * The request body is a JSON array holding the single id; for example, id 42 becomes [42]. A
     * success code with a non-empty data list fills the screen from element 0. Any other answer
     * shows resultMsg, and HTTP errors whose code ErrorHttpException.checkCode accepts are passed
     * to ErrorHttpException.connectException.
     */
    private fun getResourceMessageByIds (resourceId : String) {
        Log.e(TAG, "查询资源信息详细参数: [$resourceId]")
        Api.getApiService()
            .getResourceMessageByIds(HttpUtils.toRequestBody("[$resourceId]"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceDataBean> {
                override fun onSubscribe (d : Disposable) {

                }

                override fun onNext (normalBean : ResourceDataBean) {
                    Log.e(TAG, "查询资源信息详细成功: " + Gson().toJson(normalBean))
                    if (normalBean.resultCode == "00000000" && !normalBean.data.isEmpty()) {
                        // Bean and resourceDataBeanList are set first because the calls below and
                        // later clicks read them.
                        Bean = normalBean
                        resourceDataBeanList = normalBean.data
                        currentUserId = resourceDataBeanList.get(0).getAccountId()
                        // Follow state is fetched for the owner account, and the follow button is
                        // updated when that answer arrives.
                        getInterestStatus(currentUserId.toString())

                        // Type "3" is video: the stream URL is the host prefix plus addressUrl,
                        // and playback starts right away.
                        if (resourceDataBeanList.get(0).getResourceType() == "3") {
                            videoUrl =
                                "http://res.assets.example:51324/res/" + resourceDataBeanList.get(0).getAddressUrl()
                            val uri = Uri.parse(videoUrl)
                            findViewById<VideoView>(R.id.videoView)?.setVideoURI(uri)
                            findViewById<VideoView>(R.id.videoView)?.start()
                        }
                        // The preview image and the car_iv thumbnail get the same picture. An
                        // empty path leaves both as they are, and a failed load shows the zhanwei
                        // placeholder.
                        if (normalBean.data.get(0).getPreviewAddressUrl() != null) {
                            val previewAddressUrl = normalBean.data.get(0).getPreviewAddressUrl()
                            if (previewAddressUrl.length > 0) {
                                Glide.with(App.appContext)
                                    .load("http://res.assets.example:51324/res/" + normalBean.data.get(0)
                                        .getPreviewAddressUrl()).error(R.mipmap.zhanwei)
                                    .into(findViewById<ImageView>(R.id.resource_Img))
                                Glide.with(App.appContext)
                                    .load("http://res.assets.example:51324/res/" + normalBean.data.get(0)
                                        .getPreviewAddressUrl()).error(R.mipmap.zhanwei)
                                    .into(findViewById<ImageView>(R.id.car_iv))
                            }
                        }
                        // Recommendations depend on the owner's accountId, so they are requested
                        // only after the list is set.
                        allResource()
                        val label = normalBean.data.get(0).getLabel()
                        // The label must be non-null because of the !!. For example, "a,b" adds
                        // two tags, and a label without commas adds one.
                        val labels =  label!!.split(",")
                        for (s in labels) {
                            mTagList.add(s)

                        }
                        findViewById<TextView>(R.id.asset_name)?.setText(normalBean.data.get(0).getResourceName())
                        findViewById<TextView>(R.id.shopName_tv)?.setText(normalBean.data.get(0).getStoreName())

                    } else {
                        // The toast is wrapped in try so that a failure to show it does not break
                        // the subscriber.
                        try {
                            Toast.makeText(this@DataAssetsDetailsActivity, normalBean.resultMsg, Toast.LENGTH_SHORT).show()
                        } catch (e : Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError (e : Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                    if (e is HttpException) {
                        if (ErrorHttpException.checkCode(e.code())) {
                            ErrorHttpException.connectException(this@DataAssetsDetailsActivity, e.code())
                        }
                    }
                }

                override fun onComplete () {

                }
            })
    }

    /**
     * 有偿资源下单
     */
    private fun createResourceOrder () {
        // Builds a one-line order from element 0, with the owner as shopId and the resource as
        // prodId, and hands it to DataBuyDetailActiviy; the parameter map below is only logged.
        resourceVos = ArrayList<CreateOrderBean.ResourceVosBean>()
        val resourceVosBean = CreateOrderBean.ResourceVosBean()
        resourceVosBean.shopId = resourceDataBeanList[0]?.accountId
        resourceVosBean.prodId = resourceDataBeanList[0]?.resourceId
        price = resourceDataBeanList[0]?.targetOffer!!
        resourceVos?.add(resourceVosBean)


        val bodyParams = java.util.HashMap<String, Any?>()
        bodyParams["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        bodyParams["payChannel"] = "1"
        bodyParams["resourceVos"] = resourceVos
        Log.e(TAG, "购买下单参数: " + Gson().toJson(bodyParams))

        try {
            val list = ArrayList<CartListBean.DataBean.PageDataListBean>()
            val bean = CartListBean.DataBean.PageDataListBean()
            // The asset record is turned into the cart item type by a Gson round trip. It is
            // written as JSON and read back as ResourceMessageBean, so only fields whose JSON
            // names match are filled.
            val toJson = Gson().toJson(Bean.data.get(0))
            val resourceMessageBean = Gson().fromJson(
                toJson,
                CartListBean.DataBean.PageDataListBean.ResourceMessageBean::class.java
            )
            bean.resourceMessage = resourceMessageBean
            list.add(bean)
            val intent = Intent(this@DataAssetsDetailsActivity, DataBuyDetailActiviy::class.java)
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            bundle.putSerializable("bean", resourceVos as Serializable?)
            bundle.putBoolean("forone", true)
            intent.putExtras(bundle)
            startActivity(intent)

        } catch (e : Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Queries up to six resources flagged isDown "1" from the same owner account, first page, with
     * empty filters. A success code with rows builds a two-column staggered grid, a success with
     * no rows shows a toast, and other answers or errors are only logged.
     */
    private fun allResource () {
        val bodyParams : MutableMap<String, Any?> = HashMap()
        bodyParams["accountId"] = resourceDataBeanList[0]?.accountId
        bodyParams["dealType"] = ""
        bodyParams["entrustType"] = ""
        bodyParams["resourceType"] = ""
        bodyParams["feeType"] = ""
        bodyParams["isDown"] = "1"
        bodyParams["pageDataSize"] = 6//资源分页大小
        bodyParams["pageIndex"] = 1//页码
        bodyParams["pageOrder"] = "field1;field2:1"
        bodyParams["pageRows"] = 6//资源分页大小
        bodyParams["resourceSearch"] = ""
        Log.e(TAG, "条件查询资源params: " + Gson().toJson(bodyParams))
        Api.getApiService().queryResource(HttpUtils.toRequestBody(Gson().toJson(bodyParams)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceListBean> {
                override fun onSubscribe (d : Disposable) {
                }

                override fun onNext (resourceDataBean : ResourceListBean) {
                    Log.e(TAG, "条件查询资源: " + Gson().toJson(resourceDataBean))
                    if (resourceDataBean.resultCode == "00000000") {

                        // The cast needs the server list to be an ArrayList; the same list backs
                        // the adapter and the click lookup.
                        mRecommList = resourceDataBean.data.pageDataList as java.util.ArrayList<ResourceListBean.DataBean.PageDataListBean>

                        if (mRecommList!!.size > 0) {
                            val staggeredGridLayoutManager =
                                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                            findViewById<RecyclerView>(R.id.recomm_recycler)!!.layoutManager =
                                staggeredGridLayoutManager

                            adapter = PublicResourceAdapter(mRecommList!!)
                            findViewById<RecyclerView>(R.id.recomm_recycler)!!.adapter = adapter
                            // GAP_HANDLING_NONE stops the layout manager from moving items between
                            // columns to close gaps.
                            staggeredGridLayoutManager.gapStrategy =
                                StaggeredGridLayoutManager.GAP_HANDLING_NONE

//                            分页滑动效果
                            findViewById<RecyclerView>(R.id.recomm_recycler)!!.clearOnScrollListeners()
                            // Earlier listeners are cleared just above, so a reload on resume does
                            // not stack listeners.
                            findViewById<RecyclerView>(R.id.recomm_recycler)!!
                                .addOnScrollListener(object :
                                    RecyclerView.OnScrollListener() {
                                    var lastCompletelyVisibleHeaderPos = -1
                                    var firstCompletelyVisibleHeaderPos = -1
                                    // On each scroll, the first entry of each per-column array
                                    // that is not NO_POSITION is kept; the arrays have size 2 to
                                    // match the two spans.
                                    override fun onScrolled (recyclerView : RecyclerView, dx : Int, dy : Int) {
                                        // 获取最后和最前完全显示的item的位置
                                        val lastCompletelyVisiblePosArray = IntArray(2)
                                        staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(
                                            lastCompletelyVisiblePosArray
                                        )
                                        for (pos in lastCompletelyVisiblePosArray) {
                                            if (pos != RecyclerView.NO_POSITION) {
                                                lastCompletelyVisibleHeaderPos = pos
                                                break
                                            }
                                        }
                                        Log.i("lll", "完全显示的")
                                        val firstCompletelyVisiblePosArray = IntArray(2)
                                        staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(
                                            firstCompletelyVisiblePosArray
                                        )
                                        for (pos in firstCompletelyVisiblePosArray) {
                                            if (pos != RecyclerView.NO_POSITION) {
                                                firstCompletelyVisibleHeaderPos = pos
                                                break
                                            }
                                        }
                                        Log.i("lll", "FfFfFf")
                                    }
                                })

                            // 点击事件
                            adapter!!.setOnItemClickListener(
                                object : PublicResourceAdapter.onItemClickListener {
                                    override fun onItemClick (
                                        position : Int,
                                    ) {
                                        // A recommendation tap opens AssetsDetailsActivity with
                                        // the tapped row's resourceId as text.
                                        val intent = Intent(App.appContext, AssetsDetailsActivity::class.java)
                                        intent.putExtra("resourceId", mRecommList!![position].resourceId.toString())
                                        startActivity(intent)
                                    }
                                })
                        } else {
                            ToastUtil.showToast("暂无推荐内容")
                        }
                    }
                }

                override fun onError (e : Throwable) {
                    Log.e(TAG, "onError: " + e.message)
                }

                override fun onComplete () {

                }
            })

    }

    /**
     * Sends a GET with the owner id as followId. Data "0" means not followed and anything else
     * means followed; the button is then painted and given a click handler. A failed request or a
     * parse error leaves the button untouched.
     */
    private fun getInterestStatus (s : String) {
        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4get("userBehavior/user-behavior-follow/queryFollowStatus?followId=$s") { success, response ->
            Log.i("TTTA", "查询关注状态：$response")
            if (success) {
                try {
                    val bean : BaseDataBean = Gson().fromJson(response, BaseDataBean::class.java)
                    if (bean != null && bean.resultCode == "00000000") {
                        if (bean.data == "0") {
                            isInterested = false
                        } else {
                            // data不为"0"表示已关注
                            isInterested = true
                        }
                        ChangeStateGuan(isInterested)
                        // The handler reads isInterested when tapped, not when it is set, so it
                        // sees later changes made by ChangeStateGuan.
                        findViewById<TextView>(R.id.interest_store_tv)?.setOnClickListener {
                            ChangeGuan(isInterested, s)
                        }
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Paints the button for the current state, then sends the follow request; only a success code
     * repaints it with the opposite state. Example: called with false, the button shows 关注 until
     * the server answers 00000000, then shows 已关注, and isInterested becomes true. The body always
     * carries followStatus "1", followType "3" and the prodCode shown.
     */
    private fun ChangeGuan (isGuan : Boolean, userid : String) {
        ChangeStateGuan(isGuan)

        val map : MutableMap<String, String> = HashMap()
        map["followId"] = userid
        map["followStatus"] = "1"
        map["followType"] = "3"
        map["prodCode"] = "fxcloud2.0"
        Logger.i("修改关注状态params：" + Gson().toJson(map))

        com.lorreto.newfuxiyun.utils.http.HttpUtils.getRequestData4Json(
            "userBehavior/user-behavior-follow/isFollow", Gson().toJson(map)
        ) { success, response ->
            Logger.i("修改关注状态：$response")
            if (success) {
                try {
                    val bean : BaseBean = Gson().fromJson(response, BaseBean::class.java)
                    if (bean != null && bean.resultCode == "00000000") {
                        // ChangeStateGuan also updates isInterested, so the free-download check
                        // sees the new state.
                        ChangeStateGuan(!isGuan)

                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Together with getInterestStatus, this is where isInterested is set. Both states use white
     * text; only the background and the label differ.
     */
    private fun ChangeStateGuan (isGuan : Boolean) {
        if (!isGuan) {
            isInterested = false
            findViewById<TextView>(R.id.interest_store_tv)?.setBackgroundResource(R.mipmap.bg_go_shop)
            findViewById<TextView>(R.id.interest_store_tv)?.setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.interest_store_tv)?.text = "关注"
        } else {
            isInterested = true
            findViewById<TextView>(R.id.interest_store_tv)
                ?.setBackgroundResource(R.drawable.dialog_timeout_shape_circle_button_grey_normal_black)
            findViewById<TextView>(R.id.interest_store_tv)?.setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.interest_store_tv)?.text = "已关注"
        }
    }

}
