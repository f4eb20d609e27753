package com.lorreto.newfuxiyun.ui.resources.newfrag

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.Target
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.base.BaseFragment
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.ErrorHttpException
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.my.adapter.ResourceGridAdapter
import com.lorreto.newfuxiyun.ui.resources.activity.ConfirmOrderActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.CopyRightApplyListAdapter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartPresenter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartView
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.download.FileUtils
import com.lorreto.newfuxiyun.utils.download.RetrofitUtil
import com.lorreto.newfuxiyun.view.CoyrightDialog
import com.google.gson.Gson
import com.lake.banner.loader.ViewItemBean
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

import org.jetbrains.anko.layoutInflater

import retrofit2.HttpException

/**
 * Serves as its own presenter view, because createView returns this, and as the click listener for
 * the views wired in initView. The presenter's onFetchDataResult callback is empty, so the list is
 * filled by the direct Api call in selectConfirmResMsg.
 */
class ResourceApplyFragment : BaseFragment<ShoppingCartView, ShoppingCartPresenter>(), ShoppingCartView,
    View.OnClickListener {

    /**
     * Used as the log tag, and also as the prefix of the success log line in onNext.
     */
    private val TAG = "申请中"

    /**
     * Rebuilt on every successful response that has at least one row, so it is only initialized
     * after the first such response.
     */
    private lateinit var copyRightApplyListAdapter: CopyRightApplyListAdapter<ResourceDataBean.DataBean>
    private var isAllChecked = false
    private var confirm_status: String = "0"

    lateinit var assetsGridAdapter: ResourceGridAdapter
    lateinit var storesListBean: ResourceDataBean.DataBean
    /**
     * Holds the rows on screen. After a success it is the same list object the adapter was built
     * with, so the look callback can index it by adapter position.
     */
    private var confirmStatusList: MutableList<ResourceDataBean.DataBean> = mutableListOf()
    private var shopIdList: MutableList<String> = mutableListOf()
    /**
     * Cleared and refilled before every request, so each body carries exactly the two statuses and
     * never piles up duplicates across refreshes.
     */
    private var confirmStatusArray: MutableList<String> = mutableListOf()
    /**
     * Replaced on each showCoyrightDialog call, and onDismiss acts through this field, so it
     * always refers to the most recently created dialog.
     */
    var copyDialog: CoyrightDialog? = null
    /**
     * Each view registered here reports to onClick, which chooses its action by view id.
     */
    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.selectAllStore).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_sure).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_cancel).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.pay_http_ll).setOnClickListener(this)
    }

    /**
     * Hides apply_ll, then gives smartRefresh a classic header and footer plus the refresh and
     * load-more handlers.
     */
    override fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.apply_ll).visibility = View.GONE
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setRefreshHeader(ClassicsHeader(requireContext()))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setRefreshFooter(ClassicsFooter(requireContext()))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refreshes without showing the progress overlay. finishRefresh(2000) closes
                    // the header after a 2000 ms delay, whether or not the request has finished.
                    selectConfirmResMsg()
                    val mRecycleView = requireView().findViewById<RecyclerView>(R.id.recycler_apply_data)
                    mRecycleView.smoothScrollToPosition(0);
                    refreshLayout.finishRefresh(2000)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // No paging is done, because each request replaces the whole list, so
                    // load-more only closes the footer after 1000 ms.
                    refreshLayout.finishLoadMore(1000)
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pay_http_ll -> {
                val intent = Intent(
                    context,
                    ConfirmOrderActivity::class.java
                )
                // The activity is started from the application context, which is not an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                App.getAppContext().startActivity(intent)
            }
        }
    }


    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    override fun createView(): ShoppingCartView {
        return this
    }

    override fun onFetchDataResult(t: String) {

    }

    /**
     * Reloads on every resume, so the list is fresh after returning from ConfirmOrderActivity. The
     * spinner shown here is hidden in onNext, or in onError for non-HTTP errors and for HTTP
     * errors that pass checkCode.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.VISIBLE
        selectConfirmResMsg()
    }

    private fun selectConfirmResMsg() {
        // This empties the very list object the current adapter was given, so old rows go away
        // even when the new response has no rows.
        if(confirmStatusList.size >0){
            confirmStatusList.clear()
        }
        confirmStatusArray.clear()
        confirmStatusArray.add("2")
        confirmStatusArray.add("5")
        val map: HashMap<String, Any> = java.util.HashMap()
        // Returns an empty string when no phone number was stored under this key, and the request
        // is sent anyway.
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Gson writes the list as the JSON array ["2","5"] inside the body next to accountId.
        map["confirmStatus"] = confirmStatusArray
        Log.e(TAG, "confirm_statusparams: " + Gson().toJson(map))

        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets every callback below touch views directly.
        Api.getApiService().selectCertificateInfo(HttpUtils.toRequestBody(Gson().toJson(map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResourceDataBean> {
                // An HttpException hides the spinner and reports only when its code passes
                // checkCode. Any other throwable hides the spinner and shows a toast.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}")
                    if (e is HttpException) {
                        var errCode = e.code()
                        if (ErrorHttpException.checkCode(errCode)) {
                            if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null)
                                requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.GONE
                            ErrorHttpException.connectException(requireContext(), errCode)
                        }
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.GONE
                        ToastUtil.showToast("接口访问异常")
                    }
                }

                override fun onComplete() {

                }

                // The overlay is hidden before resultCode is checked, so it also goes away on a
                // non-success code or on a later exception in this block.
                override fun onNext(resourceDataBean: ResourceDataBean) {
                    try {
                        if(requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null){
                            requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.GONE
                        }
                        Log.e(TAG, "${TAG}成功: " + Gson().toJson(resourceDataBean))
                        // Only this exact code counts as success. Any other code shows a toast and
                        // leaves the list in its cleared state.
                        if (resourceDataBean.resultCode == "00000000") {
                            confirmStatusList = resourceDataBean.data
                            if (requireView().findViewById<RecyclerView>(R.id.recycler_apply_data) == null) {
                                return
                            }
                            // With zero rows, no layout manager or adapter is set, so the
                            // RecyclerView keeps whatever adapter it had before.
                            if (confirmStatusList.size > 0) {
                                // A new vertical manager is set on each success. The overrides
                                // allow vertical scrolling and turn horizontal scrolling off.
                                requireView().findViewById<RecyclerView>(R.id.recycler_apply_data).layoutManager =
                                    object : LinearLayoutManager(
                                        requireView().findViewById<RecyclerView>(R.id.recycler_apply_data)
                                            .context, LinearLayoutManager.VERTICAL, false
                                    ) {
                                        override fun canScrollVertically(): Boolean {
                                            return true
                                        }

                                        override fun canScrollHorizontally(): Boolean {
                                            return false
                                        }
                                    }
                                // The same list object is passed in both list parameters, and the
                                // row-click and text-click callbacks given here do nothing.
                                copyRightApplyListAdapter = CopyRightApplyListAdapter<ResourceDataBean.DataBean>(
                                    R.layout.layout_copyright_item,
                                    confirmStatusList,
                                    object : onItemClickRadioListener {
                                        override fun onItemClick(position: Int) {

                                        }
                                    }, confirmStatusList,
                                    object: onTvListener {
                                        override fun onTvClick(position: Int) {
                                        }
                                    }, "申请中"
                                )

                                requireView().findViewById<RecyclerView>(R.id.recycler_apply_data)
                                    .setAdapter(copyRightApplyListAdapter)

                                copyRightApplyListAdapter.setOnLookClickListener(object : CopyRightApplyListAdapter.onLookClickListener {
                                    override fun onItemClick(position: Int) {
                                        var copyrightProve = confirmStatusList[position].copyrightProve
                                        showCoyrightDialog(copyrightProve)
                                    }

                                })

                                copyRightApplyListAdapter.setOnLookCoverClickListener( object : CopyRightApplyListAdapter.onLookCoverClickListener{
                                    override fun onItemClick(resourceCover: String, resourceType: String) {
                                        // The cover name is appended to a fixed base path.
                                        // resourceType is passed unchanged so the popup can decide
                                        // between image and video.
                                        showResourceCoverPop("http://files.app-host.example:51324/res/${resourceCover}", resourceType)
                                    }
                                })

                            }
                        } else {
                            ToastUtil.showToast("接口访问异常")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSubscribe(d: Disposable) {
                    // Adding the subscription to listDisposables lets onDestroyView cancel a
                    // request that is still running.
                    listDisposables.add(d)
                }
            })

    }

    override fun initData() {

    }

    override fun setContentView(): Int {
        return R.layout.fragment_copyright_apply
    }

    /**
     * The dialog's image and download label are kept here when download is tapped, so the later
     * download, permission and save callbacks can update them.
     */
    var imageView1: ImageView? = null
    var downloadText: TextView? = null
    /**
     * Holds the bitmap most recently read back from imageView1 in saveToFile.
     */
    var bitmap: Bitmap? = null
    /**
     * Holds only the latest download. A new startDownload call overwrites it, so onDestroy
     * disposes that one alone.
     */
    private var disposable: Disposable? = null
    private val listDisposables = CompositeDisposable()
    /**
     * Nullable Boolean, so every check compares with == true. Only true lets downImgOnclick start
     * a download.
     */
    var isDownload: Boolean? = true
    /**
     * The dialog is not cancelable, so only its own callbacks close it. isDownload allows one
     * download at a time and is set back to true at the end of a successful saveToFile, or when
     * the download fails or the storage permission is refused.
     */
    internal fun showCoyrightDialog(img: String)  {
        ToastUtil.showToast("加载中请稍后。。")
        copyDialog = CoyrightDialog(requireContext())
        copyDialog!!.setCancelable(false)
        copyDialog!!.init("", img,
            "", object : CoyrightDialog.DialogOnClickListener {
                override fun cancelOnclick(dialog: CoyrightDialog) {
                    dialog.dismiss()
                }

                override fun lookImgOnclick(dialog: CoyrightDialog) {
                    // Only the first comma-separated entry of img is shown. For "p1.png,p2.png",
                    // the popup loads p1.png.
                    showResourcePop("http://res.media-host.example:51324/res/${img.split(",")[0]}")
                    dialog.dismiss()
                }

                override fun lookImgListOnclick(
                    dialog: CoyrightDialog,
                    position: Int,
                    imgList: ArrayList<ViewItemBean>
                ) {
                    // Opens whichever entry of the dialog's own image list was tapped, using that
                    // entry's url.
                    showResourcePop(imgList[position].url.toString())
                    dialog.dismiss()
                }

                override fun downImgOnclick(
                    dialog: CoyrightDialog,
                    copyrightImage: ImageView,
                    download_btn: TextView
                ) {
                    // Both views are stored before the download starts, because the asynchronous
                    // callbacks write to them.
                    imageView1 = copyrightImage
                    downloadText = download_btn
                    if (isDownload == true) {
                        startDownload(img)
                        // Setting the flag after startDownload is still in time. The result is
                        // observed on the main thread, which is busy running this handler, so no
                        // callback can run before this line.
                        isDownload = false
                        downloadText!!.text = "正在下载"
                    } else {
                        ToastUtil.showToast("正在下载请稍后")
                    }
                }

                override fun onDismiss() {
                    // Goes through copyDialog rather than a callback parameter, so it dismisses
                    // the most recently created dialog.
                    copyDialog!!.dismiss()
                }
            }).show()
    }

    /**
     * Opens a full-screen, focusable popup with a zoomable PhotoView of one image. Tapping
     * ll_close dismisses it.
     */
    private fun showResourcePop(img: String) {

        val contentView: View = View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        val popViews: RelativeLayout = contentView
            .findViewById(R.id.ll_close)
        val image: PhotoView = contentView
            .findViewById(R.id.image)
        image.enable()

        // SIZE_ORIGINAL tells Glide to decode at the source size instead of the view size, which
        // keeps detail for pinch zoom. RoundedCorners(1) rounds by 1 pixel.
        Glide.with(requireContext()).load(img).transform(RoundedCorners(1))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .centerCrop().into(image)

        //参数contentView 是点击按钮弹出窗口的布局，后两个参数是窗口的宽度和高度
        val popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        //对弹出的窗口设置白色背景
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        //设置窗口布局里面的按钮点击事件
        popViews.setOnClickListener { popupWindow.dismiss() }
        val rootview = requireContext().layoutInflater.inflate(R.layout.layout_copyright_item, null)
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0)

    }
    /**
     * Downloads img relative to a fixed base path. The response body is decoded on the main thread
     * after observeOn, and use closes the body once decoding ends.
     */
    fun startDownload(img: String){
        disposable = RetrofitUtil.createRetrofit("http://files.app-host.example:51324/res/").downloadFile(img)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body: ResponseBody ->
                val bitmap = body.use { BitmapFactory.decodeStream(it.byteStream()) }
                // 在UI线程中更新UI
                imageView1?.setImageBitmap(bitmap) // 设置到ImageView

                // Saving happens only after the bitmap is set, because saveToFile reads the image
                // back from imageView1's drawable, not from this local bitmap.
                trySaveImage()
            }, { e->
                // 错误处理
                Log.e(TAG, "startDownload: ${e.message}")
                // Resets the flag and the label on failure so the user can tap download again.
                isDownload = true
                downloadText?.text = "下载"
            })

    }

    /**
     * Saves at once when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it asks for it with
     * request code 0, and this fragment's onRequestPermissionsResult finishes the save.
     */
    private fun trySaveImage() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        } else {
            saveToFile()
        }
    }

    // 处理权限请求的结果
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled here. Without a grant, a toast is shown, the image
        // stays unsaved and the download button is reset.
        if (requestCode == 0) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                saveToFile()
            } else {
                Toast.makeText(requireContext(), "拒绝了存储权限！", Toast.LENGTH_SHORT).show()
                isDownload = true
                downloadText?.text = "下载"
            }
        }
    }

    /**
     * Writes imageView1's current drawable as a JPEG at quality 100 to
     * Download/MyImage/<millis>.jpeg under external storage, then passes the file to
     * FileUtils.saveImage. If the drawable is null, nothing is written and no toast appears.
     */
    private fun saveToFile() {
        if (imageView1!!.drawable != null) {
            bitmap = imageView1!!.drawable.toBitmap()
            try {
                val rootFolder =
                    File(Environment.getExternalStorageDirectory().toString() + "/Download/", "MyImage")
                if (!rootFolder.exists()) {
                    // mkdirs creates Download and MyImage together when neither exists.
                    rootFolder.mkdirs()
                }
                // 创建文件
                val file = File(rootFolder, System.currentTimeMillis().toString() + ".jpeg")
                Log.i(TAG, "saveToFile: ${file.absolutePath}")
                val fileOutputStream = FileOutputStream(file)

                // 将图片资源压缩到输出流中
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                Toast.makeText(requireContext(), "下载成功！", Toast.LENGTH_SHORT).show()

                //保存到相册
                val context = requireContext()
                FileUtils.saveImage(context, file)
                Toast.makeText(requireContext(), "移动到相册成功！", Toast.LENGTH_SHORT).show()
                // The flag and label are reset only after both steps succeed. If anything inside
                // the try fails, the catch below shows a toast.
                isDownload = true
                downloadText!!.text = "下载"
            } catch (e: Exception) {
                Log.e(TAG, "saveToFile: ${e.message}", e)
                Toast.makeText(requireContext(), "下载失败！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * List request subscriptions are cleared in onDestroyView, and the download subscription is
     * disposed in onDestroy.
     */
    override fun onDestroyView() {
        // clear, not dispose, keeps the CompositeDisposable reusable. A disposed one would dispose
        // every later add at once, which would cancel the requests made after the view is
        // recreated.
        listDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 当Fragment销毁时取消订阅
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /*查看封面*/
    internal fun showResourceCoverPop(contentAddress:String, resourceType: String) {
        ToastUtil.showToast("加载中，请稍后")
        val contentView: View = View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        val wrapViews: RelativeLayout = contentView.findViewById(R.id.ll_close);
        val videoViewRl: RelativeLayout = contentView.findViewById(R.id.videoView_rl)
        val videoView: VideoView = contentView.findViewById(R.id.videoView)
        val videoStart: ImageView = contentView.findViewById(R.id.videoStart)
        val image: PhotoView = contentView
            .findViewById(R.id.image)
        if(resourceType == "1"){
            image.visibility = View.VISIBLE
            videoViewRl.visibility = View.GONE
        }else if(resourceType == "3"){
            image.visibility = View.GONE
            videoViewRl.visibility = View.VISIBLE
        }

        videoView.setVideoURI(Uri.parse(contentAddress))
        videoView.start()
        videoStart.visibility = View.GONE

        image.enable()
        // Glide.with(this) ties the load to the fragment's lifecycle, so it stops when the
        // fragment stops.
        Glide.with(this).load(contentAddress).transform(RoundedCorners(1))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .centerCrop().into(image)

        //参数contentView 是点击按钮弹出窗口的布局，后两个参数是窗口的宽度和高度
        val popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        )

        //对弹出的窗口设置白色背景
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        //设置窗口布局里面的按钮点击事件
        wrapViews.setOnClickListener {
            popupWindow.dismiss()
        }
        // Tapping play, or the video itself below, hides the image and toggles playback. The play
        // icon is shown while paused and hidden while playing.
        videoStart.setOnClickListener{
            image.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            if(videoView.isPlaying){
                videoStart.visibility = View.VISIBLE
                videoView.pause()
            }else{
                videoStart.visibility = View.GONE
                videoView.start()
            }
        }
        videoView.setOnClickListener{
            image.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            if(videoView.isPlaying){
                videoStart.visibility = View.VISIBLE
                videoView.pause()
            }else{
                videoStart.visibility = View.GONE
                videoView.start()
            }
        }

        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0)
    }

    interface onItemClickRadioListener {
        fun onItemClick(position: Int)
    }

    /**
     * Callback shape for the text-click argument of the same constructor, also keyed by adapter
     * position.
     */
    interface onTvListener {
        fun onTvClick(position: Int)
    }

}
