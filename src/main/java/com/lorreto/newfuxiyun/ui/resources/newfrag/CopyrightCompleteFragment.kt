package com.lorreto.newfuxiyun.ui.resources.newfrag

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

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
import com.lorreto.newfuxiyun.ui.resources.adapter.CopyRightCompleteListAdapter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartPresenter
import com.lorreto.newfuxiyun.ui.shoppingcart.ShoppingCartView
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.download.FileUtils
import com.lorreto.newfuxiyun.utils.download.RetrofitUtil
import com.lorreto.newfuxiyun.view.CoyrightDialog
import com.google.gson.Gson
import com.lake.banner.loader.ViewItemBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream

import org.jetbrains.anko.layoutInflater

import retrofit2.HttpException

class CopyrightCompleteFragment : BaseFragment<ShoppingCartView, ShoppingCartPresenter>(), ShoppingCartView, View.OnClickListener {

    private val TAG = "确权已完成"
    /**
     * Replaced by the response's data list on every answer whose resultCode matches. The refresh
     * handler clears it in place.
     */
    private var confirmStatusList: MutableList<ResourceDataBean.DataBean> = ArrayList()
    private lateinit var copyRightApplyCompleteListAdapter: CopyRightCompleteListAdapter<ResourceDataBean.DataBean>
    /**
     * Holds the last dialog built by showCoyrightDialog, so its onDismiss callback can dismiss it.
     */
    var copyDialog: CoyrightDialog? = null
    /**
     * Taken from the first result's accountId and passed to the dialog. An empty result leaves the
     * previous value.
     */
    private var currentUserId = ""
    private var confirmStatusArray: MutableList<String> = ArrayList()
    /**
     * Set from downImgOnclick so that startDownload and saveToFile, which run later, can fill and
     * read the dialog's image view.
     */
    var imageView1: ImageView? = null
    var downloadText: TextView? = null
    /**
     * Nullable but only compared with == true, so null would behave like a download in progress.
     */
    var isDownload: Boolean? = true
    /**
     * Only the newest download subscription is kept here. Each startDownload call overwrites it.
     */
    private var disposable: Disposable? = null // 用于取消订阅
    private val listDisposables = CompositeDisposable()

    override fun initView(view: View) {
        requireView().findViewById<ImageView>(R.id.selectAllStore).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_sure).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_edit_cancel).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.pay_http_ll).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The overlay shown here stays up until onNext or onError hides it.
        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.VISIBLE
        // The list is re-queried on every resume, including a return from ConfirmOrderActivity.
        selectConfirmResMsg()
    }


    override fun initListener() {
        requireView().findViewById<RelativeLayout>(R.id.apply_ll).visibility = View.GONE
    }

    override fun initData() {

    }



    override fun setContentView(): Int {
        return R.layout.fragment_copyright_apply
    }

    override fun onFetchDataResult(t: String) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 去结算
            R.id.pay_http_ll -> {
                val intent = Intent(context, ConfirmOrderActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Starting an activity from the application context rather than an activity needs
                // FLAG_ACTIVITY_NEW_TASK, which is set on the line before.
                App.appContext.startActivity(intent)
            }
        }
    }

    override fun createPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter()
    }

    override fun createView(): ShoppingCartView {
        return this
    }

    /**
     * The adapter takes two of these callbacks; this fragment passes both with empty bodies.
     */
    interface onItemClickRadioListener {
        fun onItemClick(position: Int)
    }
    interface onTvListener {
        fun onTvClick(position: Int)
    }

    private fun selectConfirmResMsg() {
        confirmStatusArray.add("3")
        confirmStatusArray.add("4")
        val map: MutableMap<String, Any> = HashMap()
        // An account id missing from preferences is sent as an empty string.
        map["accountId"] = SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        // Gson writes the array as a JSON list, giving a body like
        // {"accountId":"…","ownershipStatus":["13","14"]}.
        map["ownershipStatus"] = arrayOf("13", "14")
        Log.e(TAG, "selectResourceMessage: " + Gson().toJson(map))
        val stringToRequest = Gson().toJson(map)
        // The request runs on the io scheduler and delivers to the main thread, so the callbacks
        // below can touch views directly.
        Api.getApiService()
            .selectConfirmResMsg(HttpUtils.toRequestBody(stringToRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(object : Observer<ResourceDataBean> {
                override fun onSubscribe(d: Disposable) {
                    // Collected so that onDestroyView can cancel a query still in flight.
                    listDisposables.add(d)
                }

                override fun onNext(resourceMsgBean: ResourceDataBean) {
                    // requireView throws IllegalStateException once the view is gone. This try
                    // stops an answer that arrives late from crashing, and only prints the stack
                    // trace.
                    try {
                        if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl)!=null) {
                            requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                                View.GONE
                        }
                        Log.i("TTTA", "查询确权已完成: ${Gson().toJson(resourceMsgBean)}")
                        // Only a resultCode equal to this constant fills the list. Any other value
                        // shows the generic error toast and keeps the old list.
                        if (resourceMsgBean.resultCode == "00000000") {
                            confirmStatusList = resourceMsgBean.data
                            if (confirmStatusList.size>0){
                                currentUserId = confirmStatusList[0].accountId
                            }
                            if(requireView().findViewById<RecyclerView>(R.id.recycler_apply_data)==null){
                              return
                            }
                            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_apply_data)
                            // A fresh vertical layout manager and adapter are made on every
                            // answer, so each refresh rebuilds the list rather than updating it in
                            // place.
                            recyclerView.layoutManager = object : LinearLayoutManager(
                                recyclerView.context, LinearLayoutManager.VERTICAL, false
                            ) {

                                override fun canScrollHorizontally(): Boolean {
                                    return false
                                }
                            }
                            // The same list is passed in both data positions, and "已完成" is passed
                            // as the final argument.
                            copyRightApplyCompleteListAdapter = CopyRightCompleteListAdapter(
                                R.layout.layout_copyright_item_2,
                                confirmStatusList,
                                object : onItemClickRadioListener {
                                    override fun onItemClick(position: Int) {

                                    }
                                },
                                confirmStatusList,object : onTvListener {
                                    override fun onTvClick(position: Int) {

                                    }
                                }, "已完成"
                            )
                            recyclerView.adapter = copyRightApplyCompleteListAdapter


                            copyRightApplyCompleteListAdapter.setOnLookClickListener(object :
                                CopyRightCompleteListAdapter.onLookClickListener {
                                override fun onItemClick(copyrightProve: String) {
                                    if (copyrightProve.length == 0) {
                                        ToastUtil.showToast("未查询到版权证书")
                                    } else {
                                        showCoyrightDialog(copyrightProve)
                                    }
                                }

                            })
                            // The handler is registered again on every answer and replaces the
                            // previous one.
                            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
                                // The refresh clears the list, starts a new query and marks the
                                // refresh finished at once, before the new answer comes. The list
                                // is refilled when onNext runs again.
                                confirmStatusList.clear()
                                selectConfirmResMsg()
                                copyRightApplyCompleteListAdapter.notifyDataSetChanged()
                                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh(true)//传入false表示刷新失败
                            }
                        } else {
                            ToastUtil.showToast("接口访问异常")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only HTTP errors whose code passes checkCode hide the progress overlay and are
                // reported. Other HTTP errors are only logged; other failures hide it with a toast.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: "+e.message)
                    if (e is HttpException) {
                        val code = e.code()
                        if (ErrorHttpException.checkCode(code)) {
                            if (requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl)!=null) {
                                requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility =
                                    View.GONE
                            }
                            ErrorHttpException.connectException(requireContext(), code)
                        }
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.progress_copyright_rl).visibility = View.GONE
                        ToastUtil.showToast("接口访问异常")
                    }
                }

                override fun onComplete() {
                }
            })
    }

    //确权状态弹窗
    fun showCoyrightDialog(img: String) {
        copyDialog = CoyrightDialog(requireContext())
        // Back presses and outside touches do not close the dialog; only its own callbacks dismiss
        // it.
        copyDialog!!.setCancelable(false)
        copyDialog!!.init(
            "",
            img,
            currentUserId,
            object : CoyrightDialog.DialogOnClickListener {
                override fun cancelOnclick(dialog: CoyrightDialog) {
                    dialog.dismiss()
                }

                override fun lookImgOnclick(dialog: CoyrightDialog) {
                    // img may hold several comma-separated paths. Only the first is shown: for
                    // "a.jpg,b.jpg" the popup loads a.jpg from the media host.
                    showResourcePop("http://res.media-host.example:51324/res/${img.split(",")[0]}")
                    dialog.dismiss()
                }

                override fun lookImgListOnclick(
                    dialog: CoyrightDialog,
                    position: Int,
                    list: ArrayList<ViewItemBean>
                ) {
                    // Used when the dialog offers a list of images; the chosen entry's url is
                    // shown as is.
                    showResourcePop(list[position].url.toString())
                    dialog.dismiss()
                }

                override fun downImgOnclick(
                    dialog: CoyrightDialog,
                    copyrightImage: ImageView,
                    downloadBtn: TextView
                ) {
                    this@CopyrightCompleteFragment.imageView1 = copyrightImage
                    this@CopyrightCompleteFragment.downloadText = downloadBtn
                    // isDownload allows one download at a time. A save in saveToFile that succeeds
                    // or fails, a failed download or a refused permission sets it back to true.
                    if (this@CopyrightCompleteFragment.isDownload == true) {
                        // The whole img string, commas included, is passed as the download path.
                        startDownload(img)
                        // This flag can be cleared after the call because the result is delivered
                        // on the main thread, and it can only run after this handler returns.
                        this@CopyrightCompleteFragment.isDownload = false
                        this@CopyrightCompleteFragment.downloadText!!.text = "正在下载"
                    } else {
                        ToastUtil.showToast("正在下载请稍后")
                    }
                }

                override fun onDismiss() {
                    copyDialog!!.dismiss()
                }
            }).show()
    }

    private fun showResourcePop(img: String) {

        val view: View = View.inflate(requireContext(), R.layout.layout_look_copyright_img, null)
        val llClose = view.findViewById<RelativeLayout>(R.id.ll_close)
        val photoView = view.findViewById<View>(R.id.image) as PhotoView
        // PhotoView's gesture handling is turned on so the certificate can be inspected.
        photoView.enable()

        // SIZE_ORIGINAL asks Glide for full resolution instead of sizing to the view, then
        // centerCrop fills the PhotoView. RoundedCorners(1) rounds by a single pixel.
        Glide.with(requireContext())
            .load(img)
            .transform(RoundedCorners(1))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .centerCrop()
            .into(photoView)

        // The popup fills the screen and is focusable, so it takes touches and back presses until
        // dismissed.
        val popupWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true)
        // A background drawable is set on the popup, and the screen behind is covered in white.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        // The close area is the only control inside the popup that dismisses it.
        llClose.setOnClickListener { popupWindow.dismiss() }

        popupWindow.showAtLocation(requireContext().layoutInflater.inflate(R.layout.layout_copyright_item, null), Gravity.CENTER, 0, 0)
    }

    fun startDownload(img: String) {
        // 下载地址的基础URL
        val baseUrl = "http://res.example:51324/res/"

        // 创建Retrofit实例
        disposable = RetrofitUtil.createRetrofit(baseUrl)
            .downloadFile(img)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseBody ->
                // 使用responseBody处理文件下载
                val bitmap = responseBody.use { BitmapFactory.decodeStream(it.byteStream()) }
                imageView1?.setImageBitmap(bitmap)
                // The save reads the bitmap back from imageView1, so it must run after the image
                // is set.
                trySaveImage()
            }, { throwable ->
                Log.e(TAG, "startDownload: ${throwable.message}", )
                // A failed download re-enables the button and restores its label, so the user can
                // try again.
                isDownload = true
                downloadText?.text = "下载"
            })
    }

    private fun trySaveImage() {
        // Only an ungranted WRITE_EXTERNAL_STORAGE permission triggers a request. If it is already
        // granted, the file is written at once.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 is the value that onRequestPermissionsResult checks before it saves.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        } else {
            saveToFile()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            // An empty grantResults array is treated as a refusal, the same as a denied grant.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToFile()
            } else {
                Toast.makeText(requireContext(), "拒绝了存储权限！", Toast.LENGTH_SHORT).show()
                isDownload = true
                downloadText?.text = "下载"
            }
        }
    }
    /**
     * Holds the bitmap from the last save, converted from the image view's drawable.
     */
    var bitmap: Bitmap? = null
    private fun saveToFile() {
        // With no drawable, for example after a decode that gave null, nothing is written and no
        // toast appears.
        if (imageView1!!.drawable != null) {
            bitmap = imageView1!!.drawable.toBitmap()
            try {
                // 创建文件夹和文件
                val path = Environment.getExternalStorageDirectory().toString() + "/Download/"
                val fileDir = File(path, "MyImage")
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }
                // A millisecond timestamp names each file, so repeated saves add new files instead
                // of overwriting.
                val filename = "${System.currentTimeMillis()}.jpeg"
                val file = File(fileDir, filename)

                Log.i(TAG, "saveToFile: ${file.absolutePath}")
                val outStream = FileOutputStream(file)

                // 将压缩后的图像写入文件
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
                outStream.close()
                Toast.makeText(requireContext(), "下载成功！", Toast.LENGTH_SHORT).show()
                // After the file in Download/MyImage is written, it is also handed to
                // FileUtils.saveImage.
                FileUtils.saveImage(requireContext(), file)
                Toast.makeText(requireContext(), "移动到相册成功！", Toast.LENGTH_SHORT).show()
                // The flag is reset only after both steps succeed. Any exception above lands in
                // the catch block, which resets it too.
                isDownload = true
                downloadText!!.text = "下载"
            } catch (e: Exception) {
                Log.e(TAG, "saveToFile: ${e.message}", e)
                Toast.makeText(requireContext(), "下载失败！", Toast.LENGTH_SHORT).show()
                isDownload = true
                downloadText?.text = "下载"
            }
        }
    }

    /**
     * The list queries are disposed in onDestroyView, and the latest download subscription in
     * onDestroy.
     */
    override fun onDestroyView() {
        // clear() cancels the pending queries but leaves the container usable. dispose() would
        // cancel at once any subscription added when the view is recreated and onResume queries
        // again.
        listDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消订阅，防止内存泄漏
        disposable?.dispose()
    }
}
