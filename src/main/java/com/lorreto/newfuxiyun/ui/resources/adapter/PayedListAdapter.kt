package com.lorreto.newfuxiyun.ui.resources.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCertificInfoActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeApplyFragment
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobePerfectFragment
import com.lorreto.newfuxiyun.utils.GlideImgUtils
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.view.NormalDialog

/**
 * The type parameter is open, but convert fills the row only when the item is a
 * ResourceDataBean.DataBean; items of any other type are left unbound.
 */
class PayedListAdapter<T> : BaseQuickAdapter<T, BaseViewHolder> {
    private var clickListener: TobePerfectFragment.onItemClickRadioListener? = null

    private var context: Context? = null
   private var cartOrderList: List<ResourceDataBean.DataBean> = ArrayList()
    private var tvListener:TobeApplyFragment.onTvListener? = null
  /**
   * Holds the dialog most recently built by showTipsDialog; each call replaces it with a new
   * instance.
   */
  var servicePhoneDialog:NormalDialog? = null


    /**
     * The item list and layout go to the base adapter; the two listeners and the order list are
     * kept for use while binding rows.
     */
    constructor(mContext: Context, layoutResId: Int, list:MutableList<T>,
                listener: TobePerfectFragment.onItemClickRadioListener, cartOrderList: List<ResourceDataBean.DataBean>,tvListener:TobeApplyFragment.onTvListener) : super(layoutResId, list) {
        this.context = mContext
        this.clickListener = listener
        this.cartOrderList = cartOrderList
        this.tvListener=tvListener
    }

    /**
     * The views are looked up afresh on every bind through the nullable helper, so each later use
     * asserts non-null with !!.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {
            val checkboxResource = helper?.getView<ImageView>(R.id.checkbox_resource)
            val ivResourceCover = helper?.getView<ImageView>(R.id.iv_resource_cover)
            val ivFreeVideo = helper?.getView<ImageView>(R.id.icon_resource_type)
            val tvResourceName = helper?.getView<TextView>(R.id.tv_resource_name)
            val tvResourceID = helper?.getView<TextView>(R.id.tv_resource_ID)
            val tvResourceType = helper?.getView<TextView>(R.id.tv_resource_type)
            val tvResourcePrice = helper?.getView<TextView>(R.id.tv_resource_price)
            val btnResourceApply = helper?.getView<TextView>(R.id.btn_resource_apply)
            val llCheckbox = helper?.getView<LinearLayout>(R.id.ll_select)
            val llPayedListLayout = helper?.getView<LinearLayout>(R.id.payed_list_ll)
            val llResourceOrderLayout=helper?.getView<LinearLayout>(R.id.resource_order_ll)
        val  apply_status_tv=helper?.getView<TextView>(R.id.apply_status_tv)

       if (item is ResourceDataBean.DataBean){
           when {
               //音频、电子文档、三维全景：没有预览图时使用通用图标
               item.resourceType=="2"||item.resourceType=="4"||item.resourceType=="5" -> {

                   // Only types "2", "4" and "5" check for an empty preview path and fall back to
                   // the generic file icon.
                   if (item.previewAddressUrl != null&&item.previewAddressUrl!!.isNotEmpty()) {
                          val path:String = "http://media-host.example:51324/res/"+item.previewAddressUrl
                          GlideImgUtils.showRoundedImg(path, ivResourceCover!!)

                       } else {
                           Glide.with(App.getAppContext()).load(R.mipmap.icon_file).into(ivResourceCover!!)
                       }

               }

               else -> {
                   // For every other type the remote path is always built from previewAddressUrl,
                   // with no icon fallback.
                   val path:String = "http://media-host.example:51324/res/"+item.previewAddressUrl
                   GlideImgUtils.showRoundedImg(path, ivResourceCover!!)

               }
           }


           tvResourceName!!.text = item.resourceName

           // The identifier is shown after the "标识码：" prefix, using the string form of resourceId.
           var resourceID: String = item.resourceId.toString()
           tvResourceID!!.text = "标识码：$resourceID"

           if (item.resourceType == "1") {
               tvResourceType!!.text = "资源类型：图片"
               var   money: String = SpUtils.getInstance()!!.getString("PRICE_IMAGE","")
               item.copyrightPrice = money.toDouble()
               val price = SpUtils.getInstance()!!.getString("PRICE_IMAGE","")
               tvResourcePrice!!.text = "￥"+price.toDouble()
               ivFreeVideo!!.visibility = View.GONE
           } else if (item.resourceType == "2") {
               tvResourceType!!.text = "资源类型：音频"
               var   money: String = SpUtils.getInstance()!!.getString("PRICE_VOICE","")
               item.copyrightPrice = money.toDouble()
               val price = SpUtils.getInstance()!!.getString("PRICE_VOICE","")
               tvResourcePrice!!.text = "￥"+price.toDouble()
               ivFreeVideo!!.visibility = View.GONE
           } else if (item.resourceType == "3") {
               tvResourceType!!.text = "资源类型：视频"
               var   money: String = SpUtils.getInstance()!!.getString("PRICE_VIDEO","")
               item.copyrightPrice = money.toDouble()
               val price = SpUtils.getInstance()!!.getString("PRICE_VIDEO","")
               tvResourcePrice!!.text = "￥"+price.toDouble()
               // Only the video type shows the type icon; the other four hide it.
               ivFreeVideo!!.visibility = View.VISIBLE
           } else if (item.resourceType=="4"){
               tvResourceType!!.text = "资源类型：电子文档"
               var   money: String = SpUtils.getInstance()!!.getString("PRICE_EBOOK","")
               item.copyrightPrice = money.toDouble()
               val price = SpUtils.getInstance()!!.getString("PRICE_EBOOK","")
               tvResourcePrice!!.text = "￥"+price.toDouble()
               ivFreeVideo!!.visibility = View.GONE
           } else if (item.resourceType=="5"){
               tvResourceType!!.text = "资源类型：三维全景"
               var   money: String = SpUtils.getInstance()!!.getString("PRICE_D3D","")
               item.copyrightPrice = money.toDouble()
               val price = SpUtils.getInstance()!!.getString("PRICE_D3D","")
               tvResourcePrice!!.text = "￥"+price.toDouble()
               ivFreeVideo!!.visibility = View.GONE
           }
           // The status label shows text only for status "1".
           if(item.confirmStatus=="1"){
               apply_status_tv!!.text = "待完善"
           } else {
               // The label is cleared explicitly because rows are recycled, and a row that was
               // bound earlier may still show "待完善".
               apply_status_tv!!.text = ""
           }

           // The button text is set before the click handler, which compares against this exact
           // string to decide what to do.
           btnResourceApply!!.text = "完善存证信息"
           // The position is read from the holder when the tap happens, not when the row was
           // bound, so it still holds after the list shifts.
           llResourceOrderLayout!!.setOnClickListener(View.OnClickListener {
               if (clickListener == null || clickListener == null) {
                   return@OnClickListener
               } else {

                   clickListener!!.onItemClick(helper!!.getAdapterPosition())
               }
           })

             // The activity is started from the application context, which is not an Activity, so
             // FLAG_ACTIVITY_NEW_TASK is required for the start to succeed.
             btnResourceApply!!.setOnClickListener {
                 if (btnResourceApply!!.text=="完善存证信息"){
                     var intent = Intent(mContext, PerfectCertificInfoActivity::class.java)
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                     // The receiving activity reads the resource id under the "opusId" key.
                     intent.putExtra("opusId", item.resourceId)
                     App.getAppContext().startActivity(intent)
                 }else if (btnResourceApply!!.text=="已完善"){
                     ToastUtil.showToast("已完善")
                 }
             }
       }

}
    /**
     * 显示提示消息的dialog
     */
   private fun showTipsDialog(context: Context?,resourceId:Long) {
        // Builds a new dialog on each call; it is not cancelable, so it closes only through one of
        // its two buttons.
        servicePhoneDialog = NormalDialog(context!!)
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init("版权申请信息较多，您可以选择到到电脑端（https://console-host.example:51443/login）继续申请或者手机端操作",
                "返回", "继续操作", 2,
                object : NormalDialog.DialogOnClickListener {
                    override fun onDismiss() {}
                    // Confirming opens the same activity with the same "opusId" extra as the row
                    // button, then dismisses the dialog.
                    override fun sureOnclick(normalDialog: NormalDialog) {
                        var intent = Intent(mContext, PerfectCertificInfoActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("opusId", resourceId)
                        App.getAppContext().startActivity(intent)
                        normalDialog!!.dismiss()
                    }

                    // Cancelling only dismisses the dialog.
                    override fun cancelOnclick(normalDialog: NormalDialog) {
                        normalDialog!!.dismiss()
                    }
                }, 0.3f).show()
    }
}
