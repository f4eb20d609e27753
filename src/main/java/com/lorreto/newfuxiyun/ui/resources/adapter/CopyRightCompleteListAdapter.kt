/*
 * Binds each row of a list of resources whose rights claim has finished, and wires that row's
 * buttons. For each item that is a ResourceDataBean.DataBean, convert stores a per-type price from
 * SpUtils in the item, sets the status text, colour, icon and button label, and loads the cover
 * with Glide. The button on a completed row sends the certificate link to the listener registered
 * through setOnLookClickListener. The button on a failed row opens PerfectCopyRightInfoActivity so
 * the user can apply again. Tapping the failure area calls getCopyrightReason, whose result
 * reaches showApplyDetailsDialog on the main thread.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ResultFailedBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCopyRightInfoActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.CopyrightCompleteFragment
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The init block stores the constructor arguments, and the list itself is handed to
 * BaseQuickAdapter.
 */
class CopyRightCompleteListAdapter<T>
    (
    layoutResId: Int,
    list: MutableList<T>,
    listener: CopyrightCompleteFragment.onItemClickRadioListener,
    cartOrderList: List<ResourceDataBean.DataBean?>,
    tvListener: CopyrightCompleteFragment.onTvListener,
    applyType: String,
) : BaseQuickAdapter<T, BaseViewHolder?>(layoutResId, list) {
    var isShowChecbox = false
    private var clickListener: CopyrightCompleteFragment.onItemClickRadioListener
    private var cartOrderList: List<ResourceDataBean.DataBean?> = ArrayList()
    private var tvListener: CopyrightCompleteFragment.onTvListener
    /**
     * Holds the most recently built failure dialog, and each call of showApplyDetailsDialog
     * replaces it.
     */
    var applyDetailsDialog: ApplyDetailsDialog? = null
    var applyType: String?
    private var lookListener: onLookClickListener? = null
    /**
     * Runs once for each row as it is bound, and items that are not ResourceDataBean.DataBean get
     * no text, image or click handling from this method.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {
        Log.e("数据确权", "$applyType" + "item: " + Gson().toJson(item))
        val checkbox_resource: ImageView? =  helper?.getView<ImageView>(R.id.checkbox_resource)
        val iv_resource_cover: ImageView? =  helper?.getView<ImageView>(R.id.iv_resource_cover)
        val iv_icon: ImageView? = helper?.getView<ImageView>(R.id.iv_icon)
        val iv_resource_play: ImageView? = helper?.getView<ImageView>(R.id.iv_resource_play)
        val tv_resource_ID: TextView? = helper?. getView<TextView>(R.id.tv_resource_ID)
        val tv_resource_name: TextView? = helper?. getView<TextView>(R.id.tv_resource_name)
        val tv_resource_type: TextView? = helper?. getView<TextView>(R.id.tv_resource_type)
        val btn_resource_apply: TextView? = helper?. getView<TextView>(R.id.btn_resource_apply)
        val apply_failed_rl: RelativeLayout? =  helper?.getView<RelativeLayout>(R.id.apply_failed_rl)
        val apply_status_tv: TextView? = helper?. getView<TextView>(R.id.apply_status_tv)
        // The smart cast lets the rest of this block, including the click listeners created below,
        // read the item's fields.
        if (item is ResourceDataBean.DataBean) {
            Log.e("数据确权", "applyType: $applyType")
            if (item.resourceType == "1") {
                tv_resource_type!!.text = "资源类型：图片"
                val price = SpUtils.getInstance().getString("PRICE_IMAGE", "")
                item.copyrightPrice = price.toDouble()
                iv_resource_play!!.visibility = View.GONE
            } else if (item.resourceType == "2") {
                tv_resource_type!!.text = "资源类型：音频"
                val price = SpUtils.getInstance().getString("PRICE_VOICE", "")
                item.copyrightPrice = price.toDouble()
                iv_resource_play!!.visibility = View.GONE
            } else if (item.resourceType == "3") {
                tv_resource_type!!.text = "资源类型：视频"
                val price = SpUtils.getInstance().getString("PRICE_VIDEO", "")
                item.copyrightPrice = price.toDouble()
                iv_resource_play!!.visibility = View.VISIBLE
            } else if (item.resourceType == "4") {
                tv_resource_type!!.text = "资源类型：电子文档"
                val price = SpUtils.getInstance().getString("PRICE_EBOOK", "")
                item.copyrightPrice = price.toDouble()
                iv_resource_play!!.visibility = View.GONE
            } else if (item.resourceType == "5") {
                tv_resource_type!!.text = "资源类型：三维全景"
                val price = SpUtils.getInstance().getString("PRICE_D3D", "")
                item.copyrightPrice = price.toDouble()
                iv_resource_play!!.visibility = View.GONE
            }
            // A status other than "13" or "14" leaves the status text, button and icon as the
            // reused row last had them.
            if (item.ownershipStatus == "13") { //claim完成
                apply_status_tv!!.setText("已完成")
                btn_resource_apply!!.visibility = View.VISIBLE
                btn_resource_apply.setText("查看证书")
                apply_status_tv.setTextColor(mContext.getColor(R.color.title))
                iv_icon?.setImageResource(R.mipmap.icon_data_daiwanshan)
            } else if (item.ownershipStatus == "14") { //claim失败
                btn_resource_apply!!.setText("重新申请")
                apply_status_tv!!.setText("办理失败")
                btn_resource_apply.visibility = View.VISIBLE
                apply_status_tv.setTextColor(mContext.getColor(R.color.tv_Red))
                iv_icon?.setImageResource(R.mipmap.icon_data_butongguo)
            }
            tv_resource_name!!.setText(item.resourceName)
            tv_resource_ID!!.setText("标识码：" + item.resourceId)
            // For types "2", "4" and "5", a null or empty preview path falls back to the local
            // file icon. Types "1" and "3" always build the remote address from previewAddressUrl.
            if (item.resourceType == "2" || item.resourceType == "4" || item.resourceType == "5") {
                if (item.previewAddressUrl != null && item.previewAddressUrl.length > 0) {
                    // Glide loads with the application context, applies 15-pixel rounded corners
                    // and centre-crops the image into the cover view.
                    Glide.with(App.appContext).load("http://res2.media-host.example:51324/res/" + item.previewAddressUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(15))).centerCrop()
                        .into(iv_resource_cover!!)
                } else {
                    Glide.with(App.appContext).load(R.mipmap.icon_file).centerCrop()
                        .into(iv_resource_cover!!)
                }
            } else {
                Glide.with(App.appContext).load("http://res2.media-host.example:51324/res/" + item.previewAddressUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15))).centerCrop()
                    .into(iv_resource_cover!!)
            }
        // The listener reads the item's status when the button is tapped, so it acts on the item
        // that was bound when the listener was set.
        btn_resource_apply?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (item.ownershipStatus == "13") {
                    if (lookListener != null) {
                        //判断是否有版权证书链接
                        if (item.copyrightProve != null) {
                            lookListener!!.onItemClick(item.copyrightProve)
                        } else {
                            lookListener!!.onItemClick("")
                        }
                    }
                } else if (item.ownershipStatus == "14") {
                    val intent = Intent(mContext, PerfectCopyRightInfoActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("opusId", item.resourceId)
                    // This extra tells the opened screen that the request is a reapplication for
                    // the resource given in opusId.
                    intent.putExtra("resource_apply_status", "重新申请")
                    App.appContext.startActivity(intent)
                }
            }
        })
        // The failure area looks up the reason whatever the status is, while the status text below
        // does so only when the status is "14".
        apply_failed_rl!!.setOnClickListener {
            if (item.resourceId != null) {
                getCopyrightReason(item.resourceId)
            } else {
                ToastUtil.showToast("未获取到资源id")
            }
        }
        apply_status_tv!!.setOnClickListener {
            if (item.ownershipStatus == "14") {
                if (item.resourceId != null) {
                    getCopyrightReason(item.resourceId)
                } else {
                    ToastUtil.showToast("未获取到资源id")
                }
            }
        }
        }
    }

    //设置点击监听
    fun setOnLookClickListener(lookListener: onLookClickListener) {
        this.lookListener = lookListener
    }

    //定义监听接口
    interface onLookClickListener {
        fun onItemClick(copyrightProve: String)
    }

    /**
     * The request runs on the IO scheduler and the result is handled on the main thread, because
     * it opens a dialog. Errors are logged and shown as a toast.
     */
    private fun getCopyrightReason(resourceId: Long) {
        Log.e("版权失败", "查询版权失败原因: $resourceId")
        val apiService = Api.getApiService()
        val observable = apiService.getCopyrightReason(resourceId)

        // The request runs on Schedulers.io(), and its callbacks run on the main thread, so the
        // dialog and toasts can touch views.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResultFailedBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(normalListBean: ResultFailedBean) {
                    Log.e("版权失败", "查询存证失败原因: " + Gson().toJson(normalListBean))
                    // "00000000" is the success code. A success with null data or remark shows nothing.
                    if (normalListBean.resultCode == "00000000") {
                        if (normalListBean.data != null) {
                            // A dialog opens only when the call succeeds and both data and remark
                            // are non-null.
                            normalListBean.data.remark?.let { showApplyDetailsDialog(it) }
                        }
                    } else {
                        ToastUtil.showToast("数据异常")
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("版权失败", "查询版权失败原因出错: " + e.message)
                    ToastUtil.showToast("数据异常")
                }
                override fun onComplete() {}
            })
    }

    /**
     * Creates a new dialog each time it is called, titled "申请失败" with the returned remark as its
     * body. Because it is not cancelable, only its cancel and close buttons dismiss it.
     */
    private fun showApplyDetailsDialog(details: String) {
        applyDetailsDialog = ApplyDetailsDialog(mContext)
        applyDetailsDialog!!.setCancelable(false)
        applyDetailsDialog!!.init(
            "申请失败", details,
            object : ApplyDetailsDialog.DialogOnClickListener {
                override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }
                // The confirm button does nothing, so the dialog stays open.
                override fun sureOnclick(dialog: ApplyDetailsDialog) {}
                override fun closeOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            }, 0.3f
        ).show()
    }

    /**
     * The init block runs after the property initialisers, so the empty ArrayList given to
     * cartOrderList is replaced here by the list passed in.
     */
    init {
        clickListener = listener
        this.cartOrderList = cartOrderList
        this.tvListener = tvListener
        this.applyType = applyType
    }
}
