/*
 * Binds rows of resource records in a list for applications that are in progress or finished,
 * filling in the type, price, status and certificate actions, and adding two follow-up server
 * lookups per row. BaseQuickAdapter calls convert for each visible row, but only items that are
 * ResourceDataBean.DataBean get any binding. convert reads the shared applyType and each item's
 * confirmStatus to choose labels and icons, then attaches click handlers. Those handlers either
 * start activities, call the look and cover listeners registered by the host, or fetch a failure
 * reason and show it in a dialog. getTime runs on every bind and fills the review-time label
 * asynchronously, checking a view tag so late replies cannot land on a recycled row.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.bean.ResultFailedBean
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.network.HttpUtils
import com.lorreto.newfuxiyun.ui.resources.activity.ConfirmOrderActivity
import com.lorreto.newfuxiyun.ui.resources.activity.ResourceFixPriceActivity
import com.lorreto.newfuxiyun.ui.resources.activity.ResourcePerfectActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.ResourceCompleteFragment
import com.lorreto.newfuxiyun.utils.GlideImgUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * The generic T lets the list hold any type, but convert ignores items that are not
 * ResourceDataBean.DataBean, so their rows keep whatever a previous binding set. applyType selects
 * the status layout for every row: "申请中" or "已完成"; any other value skips the status block.
 */
class CertificateCompleteListAdapter<T>(
    layoutResId: Int,
    list: MutableList<T>,
    listener: ResourceCompleteFragment.onItemClickRadioListener,
    cartOrderList: MutableList<ResourceDataBean.DataBean>,
    tvListener: ResourceCompleteFragment.onTvListener,
    applyType: String
) :
    BaseQuickAdapter<T, BaseViewHolder>(
        layoutResId,
        list
    ) {

    /**
     * Called when a certificate label is tapped; it stays null until setOnLookClickListener runs,
     * and taps are ignored while it is null.
     */
    private var lookListener: onLookClickListener? = null
    /**
     * Called when a row's cover image is tapped; it is null until setOnLookCoverClickListener
     * runs.
     */
    private var lookCoverListener: onLookCoverClickListener? = null
    private var cartOrderList: MutableList<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Holds the most recent failure-reason dialog; each showApplyDetailsDialog call replaces it
     * with a new instance.
     */
    var applyDetailsDialog: ApplyDetailsDialog? = null
    var isShowChecbox = false
    /**
     * Scratch list reused by getTime for every bind; it is cleared and refilled with a single id
     * just before the request body is serialized.
     */
    private val resourceIdArray: MutableList<Long> = ArrayList()
    var applyType: String? = null

    private lateinit var clickListener: ResourceCompleteFragment.onItemClickRadioListener
    private lateinit var tvListener: ResourceCompleteFragment.onTvListener

    /**
     * Copies the constructor arguments into the fields above, so the field initializers at 54 and
     * 58 are overwritten before any bind happens.
     */
    init {
        this.clickListener = listener
        this.cartOrderList = cartOrderList
        this.tvListener = tvListener
        this.applyType = applyType
    }
    /**
     * Runs on each bind and recycle, so every view state it touches must be set on every path, or
     * a reused row shows the old row's values. All views are fetched as nullable and later forced
     * with !!, so a null helper throws on the first access.
     */
    override fun convert(
        helper: BaseViewHolder?,
        item: T
    ) {
        // Logs the whole item serialized as JSON on every bind.
        Log.e("数据确权", applyType + "item: " + Gson().toJson(item))

        val checkBox: ImageView? = helper?.getView(R.id.checkbox_resource)
        val iv_image: ImageView? = helper?.getView(R.id.iv_resource_cover)
        val iv_video_play: ImageView? = helper?.getView(R.id.iv_video_play)
        val iv_arrow: ImageView? = helper?.getView(R.id.iv_more_arrow)
        val tv_resource_ID: TextView? = helper?.getView(R.id.tv_resource_ID)
        val tv_resource_name: TextView? = helper?.getView(R.id.tv_resource_name)
        val tv_resource_type: TextView? = helper?.getView(R.id.tv_resource_type)
        val tv_resource_price: TextView? = helper?.getView(R.id.tv_resource_price)
        val tv_resource_apply_status: TextView? = helper?.getView(R.id.btn_resource_apply)
        val apply_failed_rl: RelativeLayout? = helper?.getView(R.id.apply_failed_rl)
        val apply_status_fl: FrameLayout? = helper?.getView(R.id.apply_status_fl)
        val apply_status_tv: TextView? = helper?.getView(R.id.apply_status_tv)
        val tv_apply_time: TextView? = helper?.getView(R.id.tv_apply_time)
        val tv_check_time: TextView? = helper?.getView(R.id.tv_check_time)
        val tv_refund_status: TextView? = helper?.getView(R.id.refund_status_tv)

        if (item is ResourceDataBean.DataBean) {
            Log.e("数据确权", "applyType: $applyType")
            if (item.resourceType == "1") {
                tv_resource_type!!.text = "资源类型：图片"
                item.copyrightPrice =
                    SpUtils.getInstance().getString("PRICE_IMAGE", "9999").toDouble()
                // An order price on the item wins over the stored default. For example, with
                // copyOrderPrice null and PRICE_IMAGE never stored, the label reads "￥9999.0",
                // because the Double is turned into text with its decimal part.
                if (item.copyOrderPrice != null) {
                    tv_resource_price!!.text = "￥" + item.copyOrderPrice.toString()
                } else {
                    tv_resource_price!!.text = "￥" +
                            SpUtils.getInstance()
                                .getString("PRICE_IMAGE", "9999").toDouble()
                }
                iv_video_play!!.visibility = View.GONE
            } else if (item.resourceType == "2") {
                tv_resource_type!!.text = "资源类型：音频"
                item.copyrightPrice =
                    SpUtils.getInstance().getString("PRICE_VOICE", "9999").toDouble()
                if (item.copyOrderPrice != null) {
                    tv_resource_price!!.text = "￥" + item.copyOrderPrice.toString()
                } else {
                    tv_resource_price!!.text = "￥" +
                            SpUtils.getInstance()
                                .getString("PRICE_VOICE", "9999").toDouble()
                }
                iv_video_play!!.visibility = View.GONE
            } else if (item.resourceType == "3") {
                tv_resource_type!!.text = "资源类型：视频"
                item.copyrightPrice =
                    SpUtils.getInstance().getString("PRICE_VIDEO", "9999").toDouble()
                if (item.copyOrderPrice != null) {
                    tv_resource_price!!.text = "￥" + item.copyOrderPrice.toString()
                } else {
                    tv_resource_price!!.text = "￥" +
                            SpUtils.getInstance()
                                .getString("PRICE_VIDEO", "9999").toDouble()
                }
                iv_video_play!!.visibility = View.VISIBLE
            } else if (item.resourceType == "4") {
                tv_resource_type!!.text = "资源类型：电子文档"
                item.copyrightPrice =
                    SpUtils.getInstance().getString("PRICE_EBOOK", "9999").toDouble()
                if (item.copyOrderPrice != null) {
                    tv_resource_price!!.text = "￥" + item.copyOrderPrice.toString()
                } else {
                    tv_resource_price!!.text = "￥" +
                            SpUtils.getInstance()
                                .getString("PRICE_EBOOK", "9999").toDouble()
                }
                iv_video_play!!.visibility = View.GONE
            } else if (item.resourceType == "5") {
                tv_resource_type!!.text = "资源类型：三维全景"
                item.copyrightPrice =
                    SpUtils.getInstance().getString("PRICE_D3D", "9999").toDouble()
                if (item.copyOrderPrice != null) {
                    tv_resource_price!!.text = "￥" + item.copyOrderPrice.toString()
                } else {
                    tv_resource_price!!.text = "￥" +
                            SpUtils.getInstance()
                                .getString("PRICE_D3D", "9999").toDouble()
                }
                iv_video_play!!.visibility = View.GONE
            }

            // In the in-progress mode, the status frame shows a fixed label, and both the apply
            // button and the refund label are hidden.
            if (applyType == "申请中") {
                apply_status_fl!!.visibility = View.VISIBLE
                apply_status_tv!!.text = "申请中"
                tv_resource_apply_status!!.visibility = View.GONE
                tv_refund_status!!.visibility = View.GONE
            } else if (applyType == "已完成") {
                tv_resource_price!!.visibility = View.VISIBLE
                apply_status_fl!!.visibility = View.VISIBLE
                tv_refund_status!!.visibility = View.GONE
                // Status "3" shows a certificate link only when evidenceStatus is present and not
                // "0". The arrow is made INVISIBLE rather than GONE, so the layout keeps its
                // space.
                if (item.confirmStatus == "3") {
                    if (item.evidenceStatus != null && item.evidenceStatus != "0") {
                        apply_status_tv!!.text = "查看存证证书"
                        iv_arrow!!.visibility = View.VISIBLE
                    } else {
                        apply_status_tv!!.text = "暂无证书"
                        iv_arrow!!.visibility = View.INVISIBLE
                    }

                    tv_resource_apply_status!!.visibility = View.GONE
                    tv_refund_status.visibility = View.GONE
                } else if (item.confirmStatus == "4") {
                    tv_resource_apply_status!!.text = "重新申请"
                    tv_resource_apply_status.visibility = View.VISIBLE
                    apply_status_tv!!.text = "申请失败"
                    iv_arrow!!.setBackgroundResource(R.mipmap.icon_failed_tips)
                    iv_arrow.visibility = View.VISIBLE
                } else if (item.confirmStatus == "6") {
                    tv_resource_apply_status!!.visibility = View.INVISIBLE
                    tv_refund_status.visibility = View.VISIBLE
                    tv_refund_status.text = "退款中"
                    tv_refund_status.setTextColor(mContext.resources.getColor(R.color.title_color))
                    apply_status_tv!!.text = "申请失败"
                    iv_arrow!!.setBackgroundResource(R.mipmap.icon_failed_tips)
                    iv_arrow.visibility = View.VISIBLE
                } else if (item.confirmStatus == "7") {
                    tv_resource_apply_status!!.visibility = View.INVISIBLE
                    tv_refund_status.visibility = View.VISIBLE
                    tv_refund_status.text = "退款成功"
                    tv_refund_status.setTextColor(mContext.resources.getColor(R.color.title_color))
                    apply_status_tv!!.text = "申请失败"
                    iv_arrow!!.setBackgroundResource(R.mipmap.icon_failed_tips)
                    iv_arrow.visibility = View.VISIBLE
                } else if (item.confirmStatus == "8") {
                    tv_resource_apply_status!!.visibility = View.INVISIBLE
                    tv_refund_status.visibility = View.VISIBLE
                    tv_refund_status.text = "退款失败"
                    tv_refund_status.setTextColor(mContext.resources.getColor(R.color.tv_Red))
                    apply_status_tv!!.text = "申请失败"
                    iv_arrow!!.setBackgroundResource(R.mipmap.icon_failed_tips)
                    iv_arrow.visibility = View.VISIBLE
                }
            }
            tv_resource_name!!.text = item.resourceName
            // resourceId is forced non-null here and again for getTime, so an item without an id
            // throws during bind.
            tv_resource_ID!!.text = "资源ID：" + item.resourceId!!

            // Starts the asynchronous review-time lookup for this row; the label stays hidden
            // until a matching reply arrives.
            getTime(
                item.resourceId!!,
                tv_check_time!!
            )


            // evidenceTime is stored as text and parsed with toLong before formatting, so a
            // non-numeric value throws NumberFormatException. A null or empty value hides the
            // label.
            if (item.evidenceTime != null && item.evidenceTime!!.isNotEmpty()) {
                tv_apply_time!!.visibility = View.VISIBLE
                tv_apply_time.text =
                    "申请时间：" + StringUtils.dateConvert(
                        item.evidenceTime!!.toLong(),
                        "yyyy-MM-dd HH:mm:ss"
                    )
            } else {
                tv_apply_time!!.visibility = View.GONE
            }

            // Audio, document and panorama types fall back to a generic file icon when there is no
            // preview path. Image, video and any other type always build a URL from the fixed
            // resource host prefix.
            if (item.resourceType == "2" || item.resourceType == "4"
                || item.resourceType == "5"
            ) {
                if (item.previewAddressUrl != null && item.previewAddressUrl!!.isNotEmpty()) {
                    val url: String =
                        "http://res.example:51324/res/" + item.previewAddressUrl
                    GlideImgUtils.showRoundedImg(url, iv_image!!)
                } else {
                    Glide.with(App.appContext).load(R.mipmap.icon_file)
                        .into(iv_image!!)
                }
            } else {
                val url: String =
                    "http://res.example:51324/res/" + item.previewAddressUrl
                GlideImgUtils.showRoundedImg(url, iv_image!!)
            }

            // The action is chosen by the button's current text, so the labels set above and the
            // strings compared here must match exactly.
            tv_resource_apply_status?.setOnClickListener {

                if (tv_resource_apply_status?.text == "申请") {
                    val intent = Intent(mContext, ConfirmOrderActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    App.appContext.startActivity(intent)
                } else if (tv_resource_apply_status?.text == "申请中") {
                    ToastUtil.showToast("正在申请中")
                } else if (tv_resource_apply_status?.text == "重新申请") {

                    // The resource id is sent as a String extra, and the raw confirmStatus goes
                    // with it under resource_apply_status.
                    val intent = Intent(mContext, ResourcePerfectActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("resourceID", item.resourceId.toString())
                    intent.putExtra("resource_apply_status", item.confirmStatus)
                    App.appContext.startActivity(intent)
                } else if (tv_resource_apply_status?.text == "去定价") {
                    val intent = Intent(mContext, ResourceFixPriceActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    // The item is passed whole through the Bundle, so the cast needs DataBean to
                    // implement Serializable, or it throws ClassCastException when tapped.
                    bundle.putSerializable(
                        "resourceData",
                        item as Serializable?
                    )
                    intent.putExtras(bundle)
                    App.appContext.startActivity(intent)
                }
            }



            // The failure area always asks the server for the reason, whatever the status; a null
            // id only shows a toast.
            apply_failed_rl!!.setOnClickListener {

                if (item.resourceId != null) {
                    getCopyrightReason(item.resourceId!!)
                } else {
                    ToastUtil.showToast("未获取到资源id")
                }
            }

            iv_image?.setOnClickListener {
                if (lookCoverListener != null && item.previewAddressUrl != null) {
                    // Rows without a preview path are skipped; the type is asserted non-null.
                    lookCoverListener!!.onItemClick(
                        item.previewAddressUrl!!,
                        item.resourceType!!
                    )
                }
            }

            // When the certificate field is null, the listener is still called, with two empty
            // strings, so the host must handle an empty certificate.
            apply_status_tv!!.setOnClickListener {
                if (apply_status_tv?.text == "查看版权证书") {
                    if (lookListener != null) {
                        if (item.copyrightProve != null) {
                            lookListener!!.onItemClick(
                                item.copyrightProve!!,
                                "版权证书"
                            )
                        } else {
                            lookListener!!.onItemClick("", "")
                        }
                    }
                } else if (apply_status_tv?.text == "查看存证证书") {
                    if (lookListener != null) {
                        if (item.copyrightConfirm != null) {
                            lookListener!!.onItemClick(
                                item.copyrightConfirm!!,
                                "存证证书"
                            )
                        } else {
                            lookListener!!.onItemClick("", "")
                        }
                    }
                } else if (apply_status_tv?.text == "申请失败") {


                    // Same reason lookup as the failure area: the dialog appears later, only if
                    // the server reply carries a remark.
                    if (item.resourceId != null) {
                        getCopyrightReason(item.resourceId!!)
                    } else {
                        ToastUtil.showToast("未获取到资源id")
                    }
                }
            }
        }
    }


    /**
     * Host callback for cover taps, given the raw preview path rather than the full URL, together
     * with the resource type code.
     */
    interface onLookCoverClickListener {
        fun onItemClick(resourceCover: String, resourceType: String)
    }

    fun setOnLookCoverClickListener(lookCoverListener: onLookCoverClickListener?) {
        this.lookCoverListener = lookCoverListener
    }

    /**
     * Host callback for certificate taps, given the certificate value and a display label, or two
     * empty strings when the value is missing.
     */
    interface onLookClickListener {
        fun onItemClick(certificate: String, certificateType: String)
    }

    fun setOnLookClickListener(lookListener: onLookClickListener?) {
        this.lookListener = lookListener
    }


    /**
     * Sends the request on the IO scheduler and handles the reply on the main thread, so the toast
     * and the dialog are created on the UI thread. The subscription is not kept, so it cannot be
     * cancelled if the screen goes away.
     */
    @SuppressLint("CheckResult")
    private fun getCopyrightReason(resourceId: Long) {

        Log.e("版权失败", "查询版权失败原因: $resourceId")

        Api.getApiService()
            .getCopyrightReason(resourceId)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<ResultFailedBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(@NonNull normalListBean: ResultFailedBean) {

                    Log.e(
                        "版权失败",
                        "查询确权失败原因: " + Gson().toJson(normalListBean)
                    )

                    val code = normalListBean.getResultCode()
                    // "00000000" is the only code treated as success. On success a null data field
                    // or remark is ignored silently.
                    if (code == "00000000") {
                        if (normalListBean.data != null) {
                            normalListBean.data!!.remark?.let { showApplyDetailsDialog(it) }
                        }
                    } else {
                        // Any result code other than the success code gives the same generic
                        // toast; the reply is only logged.
                        ToastUtil.showToast("数据异常")
                    }
                }

                // Request errors are reported to the user with a toast.
                override fun onError(@NonNull e: Throwable) {
                    ToastUtil.showToast("网络异常")
                }
                override fun onComplete() {}
            })
    }

    /**
     * 显示申请失败原因对话框
     */
    private fun showApplyDetailsDialog(reason: String) {
        // The dialog is built with the adapter's mContext, so it needs a context that can host a
        // window, unlike the application context used for starting activities.
        applyDetailsDialog = ApplyDetailsDialog(mContext)
        // With cancelable turned off, back and outside taps do nothing, so the cancel and close
        // callbacks below are the only ways to dismiss it.
        applyDetailsDialog!!.setCancelable(false)
        applyDetailsDialog!!.init(
            "申请失败",
            reason,
            object : ApplyDetailsDialog.DialogOnClickListener {
                override fun onDismiss() {

                }

                override fun cancelOnclick(dialog: ApplyDetailsDialog) {

                    dialog.dismiss()
                }

                // The confirm button and onDismiss have no action; only cancel and close dismiss
                // the dialog.
                override fun sureOnclick(dialog: ApplyDetailsDialog) {

                }

                override fun closeOnclick(dialog: ApplyDetailsDialog) {

                    dialog.dismiss()
                }

            },
            0.3f
        ).show()
    }


    /**
     * The view is tagged with the id it is meant for before the request starts, and the reply
     * checks the tag, so a slow reply for a row that has since been recycled is dropped. For
     * example, a view bound to id 42 and then rebound to 57 has tag 57, so the reply for 42 is
     * ignored.
     */
    @SuppressLint("CheckResult")
    private fun getTime(
        resourceId: Long,
        tv_check_time: TextView
    ) {

        // Clearing first keeps the request to one id. Gson serializes the list when the call is
        // built, so id 42 gives the body "[42]" even though the same list is refilled on the next
        // bind.
        if (resourceIdArray.size > 0) {
            resourceIdArray.clear()
        }

        tv_check_time.tag = resourceId
        tv_check_time.visibility = View.GONE
        resourceIdArray.add(resourceId)
        resourceIdArray.let {
            Log.e("获取时间", "resourceIdArray: " + Gson().toJson(resourceIdArray))
            Api.getApiService()
                .selectVerifyTime(HttpUtils.toRequestBody(Gson().toJson(resourceIdArray)))
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(object : Observer<ResourceDataBean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(@NonNull resourceDataBean: ResourceDataBean) {
                        if (tv_check_time.tag != resourceId) return
                        try {
                            Log.e(
                                "获取时间",
                                "resourceDataBean: " + Gson().toJson(resourceDataBean)
                            )
                            // Only the first entry of the response is read. An empty data list
                            // throws, the catch handles it, and the label stays hidden.
                            val verifyTime = resourceDataBean.data[0].verifyTime
                            // The returned id must also equal the requested one before the label
                            // is shown; any mismatch or missing id hides it.
                            val id = resourceDataBean.data[0].resourceId
                            if (id != null && resourceId == id) {
                                tv_check_time.visibility = View.VISIBLE
                                tv_check_time.text =
                                    "审核时间：" + StringUtils.dateConvert(
                                        resourceDataBean.data[0].verifyTime,
                                        "yyyy-MM-dd HH:mm:ss"
                                    )
                            } else
                                tv_check_time.visibility = View.GONE
                        } catch (e: java.lang.Exception) {
                            // Errors such as an empty data list or a bad time value are only
                            // printed, so the label keeps the hidden state set at bind time.
                            e.printStackTrace()
                        }


                    }

                    // Network failures are only logged, so tv_check_time stays hidden as set at
                    // bind time.
                    override fun onError(@NonNull e: Throwable) {
                        Log.e("获取时间", "onError: " + e.message)
                    }

                    override fun onComplete() {}
                })
        }

    }
}
