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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.ui.resources.activity.CertificateApplyOrderActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeApplyFragment
import com.lorreto.newfuxiyun.utils.GlideImgUtils
import com.lorreto.newfuxiyun.utils.ResourcesCallback
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.view.NormalDialog
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog

import java.io.Serializable

/**
 * T is left generic for BaseQuickAdapter, but convert binds only items that are
 * ResourceDataBean.DataBean and leaves any other item's row untouched.
 */
class StayApplyListAdapter<T>(
    mContext: Context, layoutResId: Int, list: List<T>,
    listener: TobeApplyFragment.onItemClickRadioListener, private val goodsCallback: ResourcesCallback,
    cartOrderList: List<ResourceDataBean.DataBean>,tvListener: TobeApplyFragment.onTvListener
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, list) {
    private var context: Context
    private var clickListener: TobeApplyFragment.onItemClickRadioListener? = null
    /**
     * Set after construction through setOnDetailsClickListener; while null, taps on the details
     * area do nothing.
     */
    private var detailsListener:onDetailsClickListener? = null
    /**
     * Set through setOnLookCoverClickListener; while null, taps on the cover do nothing.
     */
    private var lookCoverListener:onLookCoverClickListener? = null
    /**
     * Holds the list passed to the constructor, which can be different from the adapter's data
     * list; controlGoods changes flags only in this list.
     */
    private var cartOrderList: List<ResourceDataBean.DataBean>? = ArrayList()
    private var tvListener: TobeApplyFragment.onTvListener
    //存证类型的弹框
    var servicePhoneDialog: NormalDialog? = null
    /**
     * Replaced by a new dialog each time the failure area is tapped.
     */
    var applyDetailsDialog: ApplyDetailsDialog? = null

    init {
        context = mContext
        this.clickListener = listener
        this.cartOrderList = cartOrderList
        this.tvListener = tvListener
    }

    /**
     * Rows are recycled, so every value a row shows must be set again here; the view lookups
     * return null only when helper is null, and then the !! dereferences below throw.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {
        val ll_resource_details = helper?.getView<LinearLayout>(R.id.ll_resource_details)
        val checkBox_resource_ll = helper?.getView<LinearLayout>(R.id.checkbox_resource_ll)
        val checkBox_resource = helper?.getView<ImageView>(R.id.checkbox_resource)
        val tv_resource_ID = helper?.getView<TextView>(R.id.tv_resource_ID)
        val iv_resource_cover = helper?.getView<ImageView>(R.id.iv_resource_cover)
        val iv_play = helper?.getView<ImageView>(R.id.iv_play)
        val tv_resource_name = helper?.getView<TextView>(R.id.tv_resource_name)
        val tv_resource_type = helper?.getView<TextView>(R.id.tv_resource_type)
        val tv_resource_price = helper?.getView<TextView>(R.id.tv_resource_price)
        val btn_resource_apply = helper?.getView<TextView>(R.id.btn_resource_apply)
        val apply_failed_rl = helper?.getView<RelativeLayout>(R.id.apply_failed_rl)
        val apply_status_tv = helper?.getView<TextView>(R.id.apply_status_tv)

        if (item is ResourceDataBean.DataBean) {
            checkBox_resource_ll!!.visibility = View.VISIBLE
            tv_resource_name!!.text = item.resourceName
            tv_resource_ID!!.text = "资源ID：" + item.resourceId
            btn_resource_apply!!.text = "存证申请"

            // Each type code picks its label and its own price key: "1" image, "2" audio, "3"
            // video (the only one that shows the play icon), "4" electronic document, "5" 3D
            // panorama.
            if (item.resourceType.equals("1")) {
                tv_resource_type!!.text = "资源类型：图片"
//                记录该资源的存证价格
                val imageCun =
                    SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "9999")
                item.copyrightPrice = imageCun.toDouble()
                tv_resource_price!!.text =
                    "￥" + SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "9999")
                        .toDouble()
                iv_play!!.visibility = View.GONE
            } else if (item.resourceType.equals("2")) {
                tv_resource_type!!.text = "资源类型：音频"
                val voiceCun =
                    SpUtils.getInstance().getString("PRICE_VOICE_CUN", "9999")
                item.copyrightPrice = voiceCun.toDouble()
                tv_resource_price!!.text =
                    "￥" + SpUtils.getInstance().getString("PRICE_VOICE_CUN", "9999")
                        .toDouble()
                iv_play!!.visibility = View.GONE
            } else if (item.resourceType.equals("3")) {
                tv_resource_type!!.text = "资源类型：视频"
                val videoCun =
                    SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "9999")
                item.copyrightPrice = videoCun.toDouble()
                tv_resource_price!!.text =
                    "￥" + SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "9999")
                        .toDouble()
                iv_play!!.visibility = View.VISIBLE
            } else if (item.resourceType.equals("4")) {
                tv_resource_type!!.text = "资源类型：电子文档"
                val eBookCun =
                    SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "9999")
                item.copyrightPrice = eBookCun.toDouble()
                tv_resource_price!!.text =
                    "￥" + SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "9999")
                        .toDouble()
                iv_play!!.visibility = View.GONE
            } else if (item.resourceType.equals("5")) {
                tv_resource_type!!.text = "资源类型：三维全景"
                val d3DCun = SpUtils.getInstance().getString("PRICE_D3D_CUN", "9999")
                item.copyrightPrice = d3DCun.toDouble()
                tv_resource_price!!.text =
                    "￥" + SpUtils.getInstance().getString("PRICE_D3D_CUN", "9999")
                        .toDouble()
                iv_play!!.visibility = View.GONE
            }


            // Audio, document and panorama resources use the file icon when they have no preview
            // path. Otherwise the preview path is appended to the resource host prefix and shown
            // rounded.
            if (((item.resourceType == "2") || (item.resourceType == "4")) || (item.resourceType == "5")) {
                if (item.previewAddressUrl == null || item.previewAddressUrl.length <= 0) {
                    Glide.with(App.getAppContext()).load(R.mipmap.icon_file)
                        .into(iv_resource_cover!!)
                } else {
                    var imgUrl_5 = "http://res.media-store.example:51324/res/" + item.previewAddressUrl
                    GlideImgUtils.showRoundedImg(imgUrl_5, iv_resource_cover!!)
                }
            } else {
                var imgUrl = "http://res.media-store.example:51324/res/" + item.previewAddressUrl
                GlideImgUtils.showRoundedImg(imgUrl, iv_resource_cover!!)
            }
            // The checkbox image reflects isCheckResource, which controlGoods sets.
            if (item.isCheckResource) {
                checkBox_resource!!.setBackgroundResource(R.mipmap.bg_ticket_black)
            } else {
                checkBox_resource!!.setBackgroundResource(R.mipmap.frame_normal)
            }
            // Only the position is passed; the fragment decides what selecting it means and can
            // call controlGoods back.
            checkBox_resource_ll.setOnClickListener {
                if (this.clickListener != null && this.clickListener != null) {
                    this.clickListener!!.onItemClick(helper!!.adapterPosition)
                }
            }
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. Here
            // mContext is the inherited adapter field, because Kotlin constructor parameters are
            // visible only in init blocks and initializers.
            btn_resource_apply.setOnClickListener{
//                跳转到申请信息填写页面
                val intent = Intent(mContext, CertificateApplyOrderActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val bundle = Bundle()
                bundle.putString("isList","0")
                // The cast is checked only when the button is tapped, and it fails there if the
                // item is not Serializable.
                bundle.putSerializable("resourceData",item as Serializable)
                intent.putExtras(bundle)
                App.getAppContext().startActivity(intent)
            }
            apply_failed_rl!!.setOnClickListener{
                showApplyDetailsDialog()
            }
            iv_resource_cover!!.setOnClickListener {
                // The listener field is read at tap time, so a listener set after binding still
                // receives cover taps with the preview path and type code.
                if (lookCoverListener != null) lookCoverListener!!.onItemClick(item.previewAddressUrl,item.resourceType) else null
            }
            ll_resource_details!!.setOnClickListener {
                // Passes the resource ID and status so the listener can open details without
                // reaching into the item.
                if (detailsListener != null) detailsListener!!.onItemClick(item.resourceId, item.resourceStatus) else null
            }
        }
    }

    fun setOnDetailsClickListener(detailsListener: onDetailsClickListener?) {
        this.detailsListener = detailsListener
    }

    interface onDetailsClickListener {
        fun onItemClick(resourceId: Long,resourceStatus:String)
    }

    fun setOnLookCoverClickListener(lookCoverListener: onLookCoverClickListener?) {
        this.lookCoverListener = lookCoverListener
    }

    interface onLookCoverClickListener {
        fun onItemClick(resourceCover: String,resourceType: String)
    }

    //版权申请提示弹框
    private fun showTipsDialog(context: Context?, item: ResourceDataBean.DataBean) {
        servicePhoneDialog = NormalDialog(context!!)
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init(
            "版权申请信息较多，您可以选择到到电脑端（https://console.media-store.example:51443/login）继续申请或者手机端操作",
            "返回",
            "继续操作",
            2,
            object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {
                    //                跳转到申请信息填写页面
                    val intent = Intent(mContext, CertificateApplyOrderActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("isList","0")
                    bundle.putSerializable("resourceData",item as Serializable)
                    intent.putExtras(bundle)
                    App.getAppContext().startActivity(intent)
                    dialog.dismiss()
                }

                override fun cancelOnclick(dialog: NormalDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            },
            0.3f
        ).show()
    }

    /**
     * Scans cartOrderList for entries whose resourceId is not null and matches, then sets their
     * flag. notifyDataSetChanged runs once per match, so duplicate IDs redraw the list more than
     * once, and no match leaves the list unchanged.
     */
    fun controlGoods(resourceId: Long, state: Boolean) {
        for (i in cartOrderList!!.indices) {
            if (cartOrderList!![i].resourceId != null && cartOrderList!![i].resourceId == resourceId) {
                cartOrderList!![i].isCheckResource = state
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The dialog has the fixed title "申请失败" and an empty second text. The cancel and close buttons
     * dismiss it, while confirm does nothing, so the dialog stays open after confirm.
     */
    private fun showApplyDetailsDialog(){
        applyDetailsDialog = ApplyDetailsDialog(mContext)
        applyDetailsDialog!!.setCancelable(false)
        applyDetailsDialog!!.init(
            "申请失败",
            "",
            object : ApplyDetailsDialog.DialogOnClickListener{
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
            },
            0.3f
        ).show()
    }
}
