package com.lorreto.newfuxiyun.ui.resources.adapter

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
import com.lorreto.newfuxiyun.bean.ResourceDataBean.DataBean
import com.lorreto.newfuxiyun.ui.resources.activity.ConfirmOrderActivity
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCopyRightInfoActivity
import com.lorreto.newfuxiyun.ui.resources.activity.ResourceFixPriceActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.ResourceApplyFragment
import com.lorreto.newfuxiyun.utils.GlideImgUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.StringUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog

import java.io.Serializable

/**
 * Generic over T, but convert only binds rows whose item is a DataBean, so rows of any other type
 * are left as the layout inflated them.
 */
class CopyRightApplyListAdapter<T>(layoutResId: Int, list: List<T>, listener: ResourceApplyFragment.onItemClickRadioListener, cartOrderList: List<DataBean>, tvListener: ResourceApplyFragment.onTvListener,applyType: String) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, list) {
    var isShowChecbox = false
    private var clickListener: ResourceApplyFragment.onItemClickRadioListener
    private var tvListener: ResourceApplyFragment.onTvListener
    private var cartOrderList: List<DataBean>
    /**
     * Optional callback for the certificate tap, given the row position, and null until
     * setOnLookClickListener is called.
     */
    private var lookListener: onLookClickListener? = null
    /**
     * Optional callback for cover taps on rows that are not types 2, 4 or 5, given the preview
     * path and resource type.
     */
    private var lookCoverListener: onLookCoverClickListener? = null
    /**
     * Replaced by a fresh dialog on every tap of a failure area, so it only refers to the most
     * recently shown one.
     */
    var applyDetailsDialog: ApplyDetailsDialog? = null
    /**
     * This default is overwritten by the init block, which runs after the property initializers
     * declared above it.
     */
    var applyType: String = ""
    fun setOnLookClickListener(onLookClickListener: onLookClickListener?) {
        lookListener = onLookClickListener
    }

    fun setOnLookCoverClickListener(onLookCoverClickListener: onLookCoverClickListener?) {
        lookCoverListener = onLookCoverClickListener
    }

    interface onLookClickListener {
        fun onItemClick(position: Int)
    }
    interface onLookCoverClickListener {
        fun onItemClick(resourceCover: String, resourceType: String)
    }
    /**
     * Runs once per bind, including when a recycled holder is rebound, so the click listeners set
     * below replace the previous row's listeners.
     */
    override fun convert(helper: BaseViewHolder?, item: T?) {
        val checkBox = helper?.getView<ImageView>(R.id.checkbox_resource)
        val ivResourceCover = helper?.getView<ImageView>(R.id.iv_resource_cover)
        val ivPlayIcon = helper?.getView<ImageView>(R.id.iv_play_icon)
        val tvResourceId = helper?.getView<TextView>(R.id.tv_resource_ID)
        val tvResourceName = helper?.getView<TextView>(R.id.tv_resource_name)
        val tvResourceType = helper?.getView<TextView>(R.id.tv_resource_type)
        val tvResourcePrice = helper?.getView<TextView>(R.id.tv_resource_price)
        val btnResourceApply = helper?.getView<TextView>(R.id.btn_resource_apply)
        val applyFailedLayout = helper?.getView<RelativeLayout>(R.id.apply_failed_rl)
        val applyStatusLayout = helper?.getView<FrameLayout>(R.id.apply_status_fl)
        val applyStatusTv = helper?.getView<TextView>(R.id.apply_status_tv)
        val tvApplyTime: TextView? = helper?.getView<TextView>(R.id.tv_apply_time)
        if (item is DataBean) {
            Log.e("数据确权", "applyType: " + applyType )
            //第一次：图片
            if (item.resourceType == "1") {
                tvResourceType!!.text = "资源类型：图片"
                item.copyrightPrice =SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "9999").toDouble()
                // An existing order price takes precedence over the configured per-type price.
                if (item.copyOrderPrice != null){
                    tvResourcePrice!!.text = "￥" + item.copyOrderPrice
                }else{
                    tvResourcePrice!!.text = "￥" + SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "9999").toDouble()
                }
                ivPlayIcon!!.visibility = View.GONE
                //第二次：音频
            } else if (item.resourceType == "2") {
                tvResourceType!!.text = "资源类型：音频"
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_VOICE_CUN", "9999").toDouble()
                if (item.copyOrderPrice != null){
                    tvResourcePrice!!.text = "￥" + item.copyOrderPrice
                }else{
                    tvResourcePrice!!.text = "￥" + SpUtils.getInstance().getString("PRICE_VOICE_CUN", "9999").toDouble()
                }
                ivPlayIcon!!.visibility = View.GONE
                //第三次：视频
            } else if (item.resourceType == "3") {
                tvResourceType!!.text = "资源类型：视频"
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "9999").toDouble()
                if (item.copyOrderPrice != null){
                    tvResourcePrice!!.text = "￥" + item.copyOrderPrice
                }else{
                    tvResourcePrice!!.text = "￥" +SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "9999").toDouble()
                }
                // Only video rows (type "3") show the play overlay.
                ivPlayIcon!!.visibility = View.VISIBLE
                //第四次：电子文档
            } else if (item.resourceType == "4") {
                tvResourceType!!.text = "资源类型：电子文档"
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "9999").toDouble()
                if (item.copyOrderPrice != null){
                    tvResourcePrice!!.text = "￥" + item.copyOrderPrice
                }else{
                    tvResourcePrice!!.text = "￥" + SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "9999").toDouble()
                }
                ivPlayIcon!!.visibility = View.GONE
                //第五次：三维全景
            } else if (item.resourceType == "5") {
                tvResourceType!!.text = "资源类型：三维全景"
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_D3D_CUN", "9999").toDouble()
                if (item.copyOrderPrice != null){
                    tvResourcePrice!!.text = "￥" + item.copyOrderPrice
                }else{
                    tvResourcePrice!!.text = "￥" + SpUtils.getInstance().getString("PRICE_D3D_CUN", "9999").toDouble()
                }
                ivPlayIcon!!.visibility = View.GONE
            }
            // The status label and button text depend on the adapter-wide applyType, not on the
            // row, so every row in one adapter follows the same branch.
            if(applyType == "申请中"){
                applyStatusLayout!!.visibility = View.VISIBLE
                applyStatusTv!!.text = "申请中"
                btnResourceApply!!.visibility = View.GONE
            }else if(applyType == "已完成"){
                // For finished applications the price is hidden, and the button label is chosen
                // from confirmStatus: "3" leads to pricing and "4" to re-applying. Any other
                // status leaves the button text as it was.
                tvResourcePrice!!.visibility = View.GONE
                applyStatusLayout!!.visibility = View.VISIBLE
                applyStatusTv!!.text = "查看版权/存证证书"
                if (item.confirmStatus == "3"){
                    btnResourceApply!!.text = "去定价"
                }else if (item.confirmStatus == "4"){
                    btnResourceApply!!.text = "重新申请"
                }
            }
            tvResourceName!!.text = item.resourceName
            tvResourceId!!.text = "资源ID：" + item.resourceId.toLong()

            // evidenceTime is read as a string holding epoch milliseconds. It is shown as date and
            // time, and the line is hidden when the value is null or empty.
            if (item.evidenceTime != null && item.evidenceTime.length>0) {
                tvApplyTime!!.visibility = View.VISIBLE
                tvApplyTime.text = "申请时间：" + StringUtils.dateConvert(item.getEvidenceTime().toLong(), "yyyy-MM-dd HH:mm:ss")
            }else{
                tvApplyTime!!.visibility = View.GONE
            }


            // Audio, document and 3D rows have no cover tap, and the previous listener is cleared
            // so a recycled view does not keep one. They fall back to a bundled icon when there is
            // no preview path.
            if (item.resourceType == "2" ||item.resourceType == "4"  ||item.resourceType == "5") {
                //音频、电子文档、三维 需要判断封面链接是否存在
                ivResourceCover!!.setOnClickListener(null)
                if (item.previewAddressUrl != null && item.previewAddressUrl.length > 0){
                    var resourceCover =  "http://res.media-host.example:51324/res/"+item.previewAddressUrl
                    GlideImgUtils.showRoundedImg(resourceCover, ivResourceCover!!)
                }else{
                    Glide.with(App.appContext).load(R.mipmap.icon_file).into(ivResourceCover!!)
                }
            } else {
                // Image and video rows always build the remote URL, even when previewAddressUrl is
                // null, and forward taps to the cover listener if one is set.
                var resourceCover =  "http://res.media-host.example:51324/res/"+item.previewAddressUrl
                GlideImgUtils.showRoundedImg(resourceCover, ivResourceCover!!)
                ivResourceCover.setOnClickListener {
                    if (lookCoverListener != null) {
                        lookCoverListener!!.onItemClick(item.previewAddressUrl, item.resourceType)
                    }
                }
            }


            // The action is chosen by comparing the button's visible text, so a change to any
            // label set above must be matched here. Text matching none of the four labels makes
            // the tap do nothing.
            btnResourceApply?.setOnClickListener(View.OnClickListener {
                if (btnResourceApply?.text == "申请"){
                    val intent = Intent(mContext, ConfirmOrderActivity::class.java)
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    App.appContext.startActivity(intent)
                }else if (btnResourceApply?.text == "申请中"){
                    ToastUtil.showToast("正在申请中")
                }else if (btnResourceApply?.text == "重新申请"){
                    val intent = Intent(mContext, PerfectCopyRightInfoActivity::class.java)
                    // The re-apply screen receives the resource ID as a Long under "opusId".
                    intent.putExtra("opusId", item.resourceId.toLong())
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    App.appContext.startActivity(intent)
                }else if (btnResourceApply?.text == "去定价"){
                    val intent = Intent(mContext, ResourceFixPriceActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    // The whole item is passed to the pricing screen, and the cast throws
                    // ClassCastException at tap time if DataBean is not Serializable.
                    bundle.putSerializable("resourceData", item as Serializable)
                    intent.putExtras(bundle)
                    App.appContext.startActivity(intent)
                }
            })
            // Each tap on the failure area builds and shows a new dialog.
            applyFailedLayout!!.setOnClickListener {
                showApplyDetailsDialog()
            }
            applyStatusTv!!.setOnClickListener {
                // This label is set only in the "已完成" branch, so in other modes the tap has no
                // effect.
                if (applyStatusTv.text == "查看版权/存证证书"){
                    if (lookListener != null) {
                        // The listener receives the tapped row's position.
                        lookListener!!.onItemClick(helper!!.adapterPosition)
                    }
                }
            }

        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch because it is not cancelable. Only
     * its cancel and close callbacks dismiss it, and it is passed an empty message and the float
     * 0.3f.
     */
    private fun showApplyDetailsDialog() {
        applyDetailsDialog = ApplyDetailsDialog(mContext)
        applyDetailsDialog!!.setCancelable(false)
        applyDetailsDialog!!.init(
            "申请失败",
            "",
            object : ApplyDetailsDialog.DialogOnClickListener {
                override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun closeOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {

                }

                override fun sureOnclick(dialog: ApplyDetailsDialog) {
                }

            }, 0.3f
        ).show()
    }


    /**
     * Copies the constructor arguments into the fields. Of these, only applyType is read by the
     * code that binds rows.
     */
    init {
        clickListener = listener
        this.tvListener = tvListener
        this.cartOrderList = cartOrderList
        this.applyType = applyType
    }
}
