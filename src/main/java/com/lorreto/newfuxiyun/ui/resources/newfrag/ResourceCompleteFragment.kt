/*
 * Shows the current account's resources whose confirm status is in a fixed set of codes, fetched
 * from the server on every resume and on pull-to-refresh. selectConfirmResMsg posts the account id
 * and the status codes. On a matching result code it rebuilds the RecyclerView's layout manager
 * and adapter from the returned list, then wires the adapter's look and cover callbacks. The look
 * callback opens a CoyrightDialog whose download button runs startDownload, then trySaveImage,
 * then saveToFile, with onRequestPermissionsResult in between when storage permission is missing;
 * all of these share imageView1, downloadText and the isDownload flag. The cover callback opens a
 * full-screen PopupWindow with either a zoomable image or a VideoView.
 */
package com.lorreto.newfuxiyun.ui.resources.newfrag

import android.Manifest
import android.annotation.SuppressLint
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
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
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
import com.lorreto.newfuxiyun.ui.resources.activity.ConfirmOrderActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.CertificateCompleteListAdapter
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

import org.jetbrains.anko.layoutInflater

import retrofit2.HttpException

class ResourceCompleteFragment : BaseFragment<ShoppingCartView, ShoppingCartPresenter>(),
    ShoppingCartView, View.OnClickListener {
    /**
     * Tag for every Log call in this fragment.
     */
    private val TAG = "确权已完成"
    /**
     * Holds the list from the last successful response. Each fetch replaces it rather than
     * appending to it, and the same instance is given to the adapter twice.
     */
    private var confirmStatusList: MutableList<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Assigned only in onNext after a successful response, so any code that reads it before the
     * first successful fetch throws UninitializedPropertyAccessException.
     */
    private lateinit var certificateApplyCompleteListAdapter: CertificateCompleteListAdapter<ResourceDataBean.DataBean>

    //版权证书弹窗
    var copyDialog: CoyrightDialog? = null
    /**
     * Set from the first returned item's accountId and later passed with !! to
     * CoyrightDialog.init. The initial empty string passes that check, and an empty result list
     * leaves the previous value in place.
     */
    private var currentUserId: String? = ""
    /**
     * Field reused across fetches; selectConfirmResMsg clears and refills it each time.
     */
    private var confirmStatusArray: MutableList<String> = mutableListOf()
    /**
     * Holds fetch subscriptions. The property is a val that lives as long as the fragment, so
     * onDestroyView uses clear(), which keeps the composite usable when the view is created again.
     */
    private val listDisposables = CompositeDisposable()
    override fun setContentView(): Int = R.layout.fragment_copyright_apply

    override fun initData() {

    }

    /**
     * Four views use this fragment as their click listener, but onClick acts only on
     * btn_edit_sure; clicks on the other three do nothing.
     */
    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.selectAllStore).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_sure).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_cancel).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.pay_http_ll).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The progress overlay is shown on every resume. onNext hides it, and onError hides it
        // for network failures and for codes that checkCode accepts.
        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
            View.VISIBLE
        // The list is fetched on every resume, so coming back from ConfirmOrderActivity or another
        // screen shows fresh data.
        selectConfirmResMsg()
    }


    override fun initListener() {
        // Hides the apply_ll bar of the layout; this list has no apply action.
        requireView().findViewById<RelativeLayout>(R.id.apply_ll).visibility = View.GONE
        //设置经典样式的 Header
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setRefreshHeader(ClassicsHeader(requireContext()))
        //设置经典样式的 Footer
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setRefreshFooter(ClassicsFooter(requireContext()))
        // There is no paging. All data comes from one request, so load-more only closes the footer
        // after 1000 ms.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    refreshLayout.finishLoadMore(1000)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    selectConfirmResMsg()
                    requireView().findViewById<RecyclerView>(R.id.recycler_apply_data)
                        .smoothScrollToPosition(0)
                    // The header closes after 2000 ms whether or not the request has finished; the
                    // list is replaced whenever onNext runs.
                    refreshLayout.finishRefresh(2000)
                }
            })
    }

    override fun onClick(v: View?) {
        var id: Int? = v?.id
        when (id) {
            R.id.btn_edit_sure -> {
                var intent: Intent = Intent(context, ConfirmOrderActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK set above
                // is needed for this start to succeed.
                App.getAppContext().startActivity(intent)
            }
        }
    }

    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    override fun createView(): ShoppingCartView {
        // The fragment acts as its own ShoppingCartView; onFetchDataResult does nothing.
        return this
    }


    /**
     * 查询确权状态为已完成的资源
     */
    private fun selectConfirmResMsg() {
        // Clearing first means each request carries exactly these five codes, not copies from
        // earlier calls.
        confirmStatusArray.clear()
        confirmStatusArray.add("3")
        confirmStatusArray.add("4")
        confirmStatusArray.add("6")
        confirmStatusArray.add("7")
        confirmStatusArray.add("8")

        // Body shape: {"accountId": <stored string or "">, "confirmStatus":
        // ["3","4","6","7","8"]}. The account id is read from SpUtils on every call.
        var map = hashMapOf<String, Any>()
        map["accountId"] = SpUtils.getInstance().getString(
            "LOGIN_PHONE_NUMBER_3",
            ""
        )
        map["confirmStatus"] = confirmStatusArray
        Log.e(TAG, "selectResourceMessage: " + Gson().toJson(map))

        // The request runs on the io scheduler and results arrive on the main thread, which makes
        // the view changes in onNext allowed.
        Api.getApiService().selectCertificateInfo(HttpUtils.toRequestBody(Gson().toJson(map)))
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<ResourceDataBean> {
                    override fun onSubscribe(d: Disposable) {
                        // Registered so that onDestroyView can cancel a request whose view is
                        // gone.
                        listDisposables.add(d)
                    }
                    override fun onNext(t: ResourceDataBean) {
                        // Any exception in this block, including a failed cast of t.data below, is
                        // only printed. The previous list and adapter stay on screen.
                        try {
                            if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null) {
                                requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                                    View.GONE
                            }

                            Log.e(TAG, "成功: " + Gson().toJson(t))
                            if (t.resultCode == "00000000") {
                                // A null data or a non-list value makes this cast throw, and the
                                // catch below takes over.
                                confirmStatusList = t.data as MutableList<ResourceDataBean.DataBean>
                                // Only the first item's accountId is kept; an empty list leaves
                                // currentUserId unchanged.
                                if (confirmStatusList.size > 0) {
                                    currentUserId = confirmStatusList.get(0).accountId
                                }

                                // findViewById returns null if the id is absent, and then the
                                // adapter setup is skipped.
                                if (requireView().findViewById<RecyclerView>(R.id.recycler_apply_data) == null) {
                                    return
                                }
                                // Every successful fetch builds a new layout manager and a new
                                // adapter instead of updating the old ones. This manager also
                                // blocks horizontal scrolling.
                                requireView().findViewById<RecyclerView>(R.id.recycler_apply_data).layoutManager =
                                    object : LinearLayoutManager(
                                        requireView().findViewById<RecyclerView>(R.id.recycler_apply_data).context,
                                        RecyclerView.VERTICAL,
                                        false
                                    ) {
                                        override fun canScrollHorizontally(): Boolean {
                                            return false
                                        }
                                    }


                                // The same list is passed as both list arguments. The item and
                                // text callbacks are empty, and the last argument is a fixed
                                // status label string.
                                certificateApplyCompleteListAdapter =
                                    CertificateCompleteListAdapter(
                                        R.layout.layout_copyright_item,
                                        confirmStatusList,
                                        object : onItemClickRadioListener {
                                            override fun onItemClick(position: Int) {

                                            }
                                        },
                                        confirmStatusList,
                                        object : onTvListener {
                                            override fun onTvClick(position: Int) {

                                            }
                                        },
                                        "已完成"
                                    )

                                requireView().findViewById<RecyclerView>(R.id.recycler_apply_data).adapter =
                                    certificateApplyCompleteListAdapter

                                certificateApplyCompleteListAdapter.setOnLookClickListener(object :
                                    CertificateCompleteListAdapter.onLookClickListener {
                                    // An empty certificate string only shows a toast. Otherwise
                                    // certificateType becomes the dialog title and certificate
                                    // becomes its image string.
                                    override fun onItemClick(certificate: String, certificateType: String) {
                                        if (certificate.length == 0) {
                                            ToastUtil.showToast("未查询到相关证书")
                                        } else {
                                            showCoyrightDialog(certificateType, certificate)
                                        }
                                    }
                                })

                                certificateApplyCompleteListAdapter.setOnLookCoverClickListener(object :
                                    CertificateCompleteListAdapter.onLookCoverClickListener {
                                    override fun onItemClick(resourceCover: String, resourceType: String) {
                                        // The cover name is appended to a fixed base address, and
                                        // resourceType decides between image and video in the
                                        // popup.
                                        showResourceCoverPop(
                                            "http://media.example:51324/res/$resourceCover",
                                            resourceType
                                        )
                                    }
                                })
                            } else {
                                // Any other resultCode only shows a toast. The overlay was already
                                // hidden above and the list is left unchanged.
                                ToastUtil.showToast("接口访问异常")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onError(e: Throwable) {
                        Log.e(TAG, "onError: " + e.message)
                        if (e is HttpException) {
                            // Only HTTP errors that ErrorHttpException.checkCode accepts hide the
                            // progress overlay and report through connectException. Other HTTP
                            // errors are only logged.
                            if (ErrorHttpException.checkCode(e.code())) {
                                if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl) != null) {
                                    requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                                        View.GONE
                                }
                                ErrorHttpException.connectException(
                                    requireContext(),
                                    e.code()
                                )
                            }
                        } else {
                            // Failures that are not HTTP errors, such as the IOException Retrofit
                            // raises when there is no connection, always hide the overlay and show
                            // a toast.
                            requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                                View.GONE
                            ToastUtil.showToast("接口访问异常")
                        }
                    }

                    // Nothing to do here; onNext handles the single response.
                    override fun onComplete() {

                    }
                })
    }

    /**
     * 确权证书
     */
    @SuppressLint("SetTextI18n")
    private fun showCoyrightDialog(
        title: String,
        img: String
    ) {
        ToastUtil.showToast("加载中请稍后。。")
        // Each call builds a new dialog and replaces the copyDialog reference. Because it is not
        // cancelable, the back key does not close it; only the listener callbacks below dismiss
        // it.
        copyDialog = CoyrightDialog(requireContext())
        copyDialog!!.setCancelable(false)
        copyDialog!!.init(title, img, currentUserId!!,
            object : CoyrightDialog.DialogOnClickListener {
                override fun downImgOnclick(
                    dialog: CoyrightDialog,
                    copyright_image: ImageView,
                    download_btn: TextView
                ) {
                    // Kept in fields so that startDownload, saveToFile and
                    // onRequestPermissionsResult can reach the dialog's views after this callback
                    // returns.
                    imageView1 = copyright_image
                    downloadText = download_btn
                    // isDownload stops a second download while one is running. It is set back to
                    // true after saveToFile writes the file successfully, when the download fails
                    // or when the storage permission is refused.
                    if (isDownload == true) {
                        // startDownload only subscribes, and results are delivered on this same
                        // main thread. So the flag is always false before any success or error
                        // callback can run.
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

                override fun cancelOnclick(dialog: CoyrightDialog) {
                    dialog.dismiss()
                }

                override fun lookImgOnclick(dialog: CoyrightDialog) {
                    // Only the first comma-separated entry is shown: for "a.jpg,b.jpg", a.jpg is
                    // loaded.
                    showResourcePop("http://res.media-host.example:51324/res/${img.split(",")[0]}")
                    dialog.dismiss()
                }

                override fun lookImgListOnclick(
                    dialog: CoyrightDialog,
                    position: Int,
                    imgList: ArrayList<ViewItemBean>
                ) {
                    showResourcePop(
                        imgList.get(position).url.toString()
                    )
                    dialog.dismiss()
                }

            }
        ).show()
    }


    /**
     * 查看图片
     */
    private fun showResourcePop(img: String) {
        // Inflates the same layout as showResourceCoverPop, but only the PhotoView and the close
        // button are used here.
        var view: View =
            View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        var ll_close: RelativeLayout = view.findViewById(R.id.ll_close)
        var ll: PhotoView = view.findViewById(R.id.image)
        ll.enable() //调用图片允许缩放方法
        // Target.SIZE_ORIGINAL loads the image at its full source size before centerCrop and the 1
        // px rounded corners are applied.
        Glide.with(requireContext()).load(
            img
        )
            .transform(
                RoundedCorners(1)
            ).override(Target.SIZE_ORIGINAL).centerCrop().into(ll)

        //1.构造一个PopupWindow
        val popWindow = PopupWindow(view, MATCH_PARENT, MATCH_PARENT, true)
        popWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        ll_close.setOnClickListener {
            popWindow.dismiss()
        }
        //2.居中显示Window
        popWindow.showAtLocation(
            requireContext().layoutInflater.inflate(R.layout.layout_copyright_item, null),
            Gravity.CENTER, 0, 0
        )
    }

    /**
     * Holds only the most recent download. A new startDownload overwrites it, and onDestroy
     * disposes whichever one it holds then.
     */
    private var disposable: Disposable? = null
    /**
     * Filled in saveToFile from the image view's drawable before compressing.
     */
    var bitmap: Bitmap? = null
    var imageView1: ImageView? = null
    var downloadText: TextView? = null
    /**
     * Nullable and compared with == true, so only true allows a download; this code assigns only
     * true or false.
     */
    var isDownload: Boolean? = true
    fun startDownload(img: String) {
        // img is used as a path relative to the fixed base address. The response is closed by
        // use() once decoding finishes.
        disposable = RetrofitUtil.createRetrofit(
            "http://media.example:51324/res/"
        )
            .downloadFile(img)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    // 将响应体转换为位图对象
                    val bitmap = response.use {
                        val inputStream = it.byteStream()
                        BitmapFactory.decodeStream(inputStream)
                    }
                    // 下载成功后显示图片并保存
                    imageView1?.setImageBitmap(bitmap)
                    // saveToFile reads the image back from imageView1's drawable, so it must run
                    // after setImageBitmap.
                    trySaveImage()
                },
                { throwable ->
                    Log.e(TAG, "startDownload: " + throwable.message)
                    // Resets the flag and the label so the user can try the download again.
                    isDownload = true
                    downloadText?.text = "下载"
                }
            )
    }

    /**
     * With permission already granted the image is saved at once. Otherwise saving waits for
     * onRequestPermissionsResult.
     */
    private fun trySaveImage() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 0 is the one handled in onRequestPermissionsResult. The request goes
            // through the fragment, so the fragment must be attached when this runs.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        } else {
            saveToFile()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults, as when the request is interrupted, is handled as a refusal.
            0 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToFile()
            } else {
                Toast.makeText(
                    requireContext(), "拒绝了存储权限！", Toast.LENGTH_SHORT
                ).show()
                isDownload = true
                downloadText?.text = "下载"
            }
        }
    }

    private fun saveToFile() {
        // With no drawable nothing happens: no file, no toast, and the flag and label stay as they
        // are.
        if (imageView1!!.drawable != null) {
            val drawable = imageView1!!.drawable
            // toBitmap renders the drawable at its intrinsic size.
            bitmap = drawable.toBitmap()
            try {
                // Target folder is Download/MyImage under external storage; mkdirs creates any
                // missing parents.
                var path: File =
                    File(Environment.getExternalStorageDirectory().toString() + "/Download/", "MyImage")
                if (!path.exists()) {
                    path.mkdirs()
                }
                // The name comes from the current millisecond count, so each save gets a new file
                // instead of overwriting an earlier one.
                val fileName = System.currentTimeMillis().toString() + ".jpeg"
                val file = File(path, fileName)
                Log.i(TAG, "saveToFile: " + file.absolutePath)
                val fos = FileOutputStream(file)
                // Written as JPEG at quality 100, the highest setting.
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                Toast.makeText(requireContext(), "下载成功！", Toast.LENGTH_SHORT).show()
                // Receives the file only after it has been written and closed.
                FileUtils.saveImage(requireContext(), file)
                Toast.makeText(requireContext(), "移动到相册成功！", Toast.LENGTH_SHORT).show()
                // Here the flag and label are reset only on success. After an exception while
                // saving, the download button keeps refusing new downloads.
                isDownload = true
                downloadText!!.text = "下载"
            } catch (e: Exception) {
                Log.e(TAG, "saveToFile: " + e.message, e)
                Toast.makeText(requireContext(), "下载失败！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 查看图片/视频
     */
    private fun showResourceCoverPop(
        contentAddress: String,
        resourceType: String
    ) {
        ToastUtil.showToast("加载中，请稍后")
        var view: View =
            View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        var ll_close: RelativeLayout = view.findViewById(R.id.ll_close)
        var videoView_rl: RelativeLayout = view.findViewById(R.id.videoView_rl)
        var videoView: VideoView = view.findViewById(R.id.videoView)
        var play: ImageView = view.findViewById(R.id.play)
        var ll: PhotoView = view.findViewById(R.id.image)
        // "1" shows the zoomable image and "3" shows the video; any other value leaves visibility
        // as the layout sets it.
        if (resourceType == "1") {//图片
            ll.visibility = View.VISIBLE
            videoView_rl.visibility = View.GONE
        } else if (resourceType == "3") {//视频
            ll.visibility = View.GONE
            videoView_rl.visibility = View.VISIBLE
        }
        // The video is loaded and started whatever the type, and Glide also loads the same address
        // into the PhotoView. Only the visibility set above decides what the user sees.
        videoView.setVideoURI(Uri.parse(contentAddress))
        videoView.start()
        play.visibility = View.GONE
        ll.enable() //调用图片允许缩放方法
        Glide.with(this).load(
            contentAddress
        )
            .transform(
                RoundedCorners(1)
            ).override(Target.SIZE_ORIGINAL).centerCrop().into(ll)

        //1.构造一个PopupWindow
        val popWindow = PopupWindow(view, MATCH_PARENT, MATCH_PARENT, true)
        popWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        ll_close.setOnClickListener {
            popWindow.dismiss()
        }
        // Tapping play or the video toggles between pause and playback. The play icon is visible
        // only while paused, and each tap hides the image.
        play.setOnClickListener {
            ll.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            if (videoView.isPlaying) {
                play.visibility = View.VISIBLE
                videoView.pause()
            } else {
                play.visibility = View.GONE
                videoView.start()
            }
        }
        videoView.setOnClickListener {
            ll.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            if (videoView.isPlaying) {
                play.visibility = View.VISIBLE
                videoView.pause()
            } else {
                play.visibility = View.GONE
                videoView.start()
            }
        }
        //2.居中显示Window
        popWindow.showAtLocation(
            view,
            Gravity.CENTER, 0, 0
        )
    }

    override fun onDestroyView() {
        // Cleared before super so that fetch callbacks still pending cannot reach a view that is
        // being destroyed.
        listDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the most recent download, if there is one, when the fragment itself is
        // destroyed.
        disposable?.dispose()
    }

    /**
     * Required by ShoppingCartView; this fragment ignores the result.
     */
    override fun onFetchDataResult(t: String) {

    }

    /**
     * Callback type for the adapter's item clicks; the instance given here is empty.
     */
    interface onItemClickRadioListener {
        fun onItemClick(position: Int)
    }

    /**
     * Callback type for the adapter's text clicks; the instance given here is empty.
     */
    interface onTvListener {
        fun onTvClick(position: Int)
    }
}
