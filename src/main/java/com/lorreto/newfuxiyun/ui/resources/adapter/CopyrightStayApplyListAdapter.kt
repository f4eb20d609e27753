package com.lorreto.newfuxiyun.ui.resources.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.lorreto.newfuxiyun.ui.resources.activity.ConfirmOrderActivity
import com.lorreto.newfuxiyun.ui.resources.activity.QQOrderActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightApplyFragment
import com.lorreto.newfuxiyun.utils.ResourcesCallback
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.view.NormalDialog
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog

/**
 * Items may be of any type `T`, but only `ResourceDataBean.DataBean` items get bound; rows holding
 * any other type keep whatever the layout or a recycled view last showed.
 */
class CopyrightStayApplyListAdapter<T>(mContext: Context, layoutResId: Int, list: List<T>, listener: TobeCopyrightApplyFragment.onItemClickRadioListener,goodsCallback: ResourcesCallback,cartOrderList: List<ResourceDataBean.DataBean>,tvListener:TobeCopyrightApplyFragment.onTvListener) : BaseQuickAdapter<T, BaseViewHolder?>(layoutResId, list) {
    private var context: Context? = null
    private var clickListener: TobeCopyrightApplyFragment.onItemClickRadioListener? = null
    private var goodsCallback: ResourcesCallback? = null
    /**
     * This is the list that `controlGoods` searches by `resourceId`; it is taken from the
     * constructor argument rather than from the adapter's own data list.
     */
    private var cartOrderList: List<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Replaced by a new dialog on every click of the failed-apply area, and can also be read or
     * set from outside.
     */
    private var applyDetailsDialog: ApplyDetailsDialog? = null
    var servicePhoneDialog: NormalDialog? = null
    private var tvListener:TobeCopyrightApplyFragment.onTvListener

    init {
        context = mContext
        clickListener = listener
        this.goodsCallback = goodsCallback
        this.cartOrderList = cartOrderList
        this.tvListener = tvListener
    }

    /**
     * When `helper` is null every view below is null, and the `!!` dereferences then throw for
     * `DataBean` items.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {
        val checkBoxLL: LinearLayout? = helper?.getView(R.id.checkbox_resource_ll)
        val resourceChecked: ImageView? = helper?.getView(R.id.checkbox_resource)
        val tvResourceId: TextView? = helper?.getView(R.id.tv_resource_ID)
        val ivResourceCover: ImageView? = helper?.getView(R.id.iv_resource_cover)
        val ivVideo: ImageView? = helper?.getView(R.id.iv_video)
        val tvResourceName: TextView? = helper?.getView(R.id.tv_resource_name)
        val tvResourceType: TextView? = helper?.getView(R.id.tv_resource_type)
        val tvResourcePrice: TextView? = helper?.getView(R.id.tv_resource_price)
        val btnResourceApply: TextView? = helper?.getView(R.id.btn_resource_apply)
        val applyFailedRl: RelativeLayout? = helper?.getView(R.id.apply_failed_rl)
        val applyStatusTv: TextView? = helper?.getView<TextView>(R.id.apply_status_tv)

        if (item is ResourceDataBean.DataBean) {
            checkBoxLL!!.visibility = View.VISIBLE
            tvResourceName!!.text = item.resourceName
            tvResourceId!!.text = "标识码：" + item.resourceId
            btnResourceApply!!.text = "版权申请"

            // The copyright price and the shown discount price come from the stored price settings per resource type
            if (item.resourceType == "1") {
                tvResourceType!!.text = "资源类型：图片"
                // The price is stored on the item itself, so the object later serialized into the
                // order intent carries the price for its type.
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_IMAGE", "").toDouble()
                tvResourcePrice!!.text = "优惠价:￥" + SpUtils.getInstance().getString("PRICE_IMAGE_CUN","").toDouble()
                ivVideo!!.visibility = View.GONE
            } else if (item.resourceType == "2") {
                tvResourceType!!.text = "资源类型：音频"
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_VOICE", "").toDouble()
                tvResourcePrice!!.text = "优惠价:￥" + SpUtils.getInstance().getString("PRICE_VOICE_CUN","").toDouble()
                ivVideo!!.visibility = View.GONE
            } else if (item.resourceType == "3") {
                tvResourceType!!.text = "资源类型：视频"
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_VIDEO", "").toDouble()
                tvResourcePrice!!.text = "优惠价:￥" + SpUtils.getInstance().getString("PRICE_VIDEO_CUN","").toDouble()
                // The video badge is shown only for type "3"; every other known type hides it, so
                // recycled rows don't keep a stale badge.
                ivVideo!!.visibility = View.VISIBLE
            } else if (item.resourceType == "4") {
                tvResourceType!!.text = "资源类型：电子文档"
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_EBOOK", "").toDouble()
                tvResourcePrice!!.text = "优惠价:￥" + SpUtils.getInstance().getString("PRICE_EBOOK_CUN","").toDouble()
                ivVideo!!.visibility = View.GONE
            } else if (item.resourceType == "5") {
                tvResourceType!!.text = "资源类型：三维全景"
                item.copyrightPrice = SpUtils.getInstance().getString("PRICE_D3D", "").toDouble()
                tvResourcePrice!!.text = "优惠价:￥" + SpUtils.getInstance().getString("PRICE_D3D_CUN","").toDouble()
                ivVideo!!.visibility = View.GONE
            }

            // Audio, document and panorama items fall back to the bundled file icon when there is
            // no preview path; image and video items always load from the server path built from
            // `previewAddressUrl`.
            if (item.resourceType == "2" || item.resourceType == "4" || item.resourceType == "5"){
                if (item.previewAddressUrl!=null&&item.previewAddressUrl!!.isNotEmpty()){
                    Glide.with(App.appContext)
                        .load("http://res.example:51324/res/"+item.previewAddressUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                        .centerCrop()
                        .into(ivResourceCover!!)
                }else{
                    Glide.with(App.appContext)
                        .load(R.mipmap.icon_file)
                        .into(ivResourceCover!!)
                }
            }else{
                Glide.with(App.appContext)
                    .load("http://res.example:51324/res/"+item.previewAddressUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                    .centerCrop()
                    .into(ivResourceCover!!)
            }

            // Both branches attach the same click handler and differ only in the background image,
            // so what a click does is up to the listener; the row shows a changed state only after
            // it is rebound.
            if (item.isCheckResource) {
                checkBoxLL?.setOnClickListener {
                    if (clickListener != null) {
                        // `adapterPosition` is read when the click happens, not when the row is
                        // bound, so it reflects any moves since binding; RecyclerView returns
                        // `NO_POSITION` (-1) while the row is being removed.
                        clickListener?.onItemClick(helper?.adapterPosition!!)
                    }
                }
                resourceChecked!!.setBackgroundResource(R.mipmap.bg_ticket_black)
            } else {
                resourceChecked!!.setBackgroundResource(R.mipmap.frame_normal)
                checkBoxLL?.setOnClickListener {
                    if (clickListener != null) {
                        clickListener?.onItemClick(helper?.adapterPosition!!)
                    }
                }
            }

            btnResourceApply!!.setOnClickListener {
                val intent = Intent(mContext, QQOrderActivity::class.java)
                // The activity is started from the application context, not from an Activity, and
                // Android requires `FLAG_ACTIVITY_NEW_TASK` for that.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val bundle = Bundle()

                bundle.putString("isList", "0")
                bundle.putSerializable("resourceData", item)

                intent.putExtras(bundle)

                App.appContext.startActivity(intent)
            }

            // Each click builds and shows a new dialog, overwriting the stored reference.
            applyFailedRl!!.setOnClickListener { showApplyDetailsDialog() }
        }
    }

    /**
     * Confirming starts `ConfirmOrderActivity` with the same extras as the apply button and then
     * dismisses the dialog; cancelling only dismisses it.
     */
    private fun showTipsDialog(context: Context?, item: ResourceDataBean.DataBean){
        servicePhoneDialog = NormalDialog(context!!)
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init("版权申请信息较多，您可以选择到到电脑端（https://console.example:51443/login）继续申请或者手机端操作", "返回", "继续操作", 2, object : NormalDialog.DialogOnClickListener{
            override fun sureOnclick(dialog: NormalDialog) {
                val intent = Intent(mContext, ConfirmOrderActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val bundle = Bundle()

                bundle.putString("isList", "0")
                bundle.putSerializable("resourceData", item)

                intent.putExtras(bundle)

                App.appContext.startActivity(intent)
                dialog.dismiss()
            }

            override fun cancelOnclick(dialog: NormalDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {

            }

        }, 0.3f).show()
    }

    /**
     * Sets `isCheckResource` on every entry whose `resourceId` equals the given id and skips
     * entries with a null id. Each match triggers a full rebind; with no match nothing is
     * refreshed.
     */
    fun controlGoods(resourceId: Long,state:Boolean) {
        cartOrderList.forEach {
            if (it.resourceId != null && it.resourceId == resourceId){
                it.isCheckResource = state
                notifyDataSetChanged()
            }
        }
    }

    fun getApplyDetailsDialog(): ApplyDetailsDialog? {
        return applyDetailsDialog
    }

    fun setApplyDetailsDialog(applyDetailsDialog: ApplyDetailsDialog?) {
        this.applyDetailsDialog = applyDetailsDialog
    }

    /**
     * The dialog is marked not cancelable before it is shown. Its confirm button does nothing,
     * while cancel and close both dismiss it.
     */
    private fun showApplyDetailsDialog(){
        applyDetailsDialog = ApplyDetailsDialog(mContext!!)
        applyDetailsDialog!!.setCancelable(false)
        applyDetailsDialog!!.init("申请失败", "",  object : ApplyDetailsDialog.DialogOnClickListener{
            override fun sureOnclick(dialog: ApplyDetailsDialog) {
            }

            override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                dialog.dismiss()
            }

            override fun closeOnclick(dialog: ApplyDetailsDialog) {
                dialog.dismiss()
            }

            override fun onDismiss() {

            }

        }, 0.3f).show()

    }
}
