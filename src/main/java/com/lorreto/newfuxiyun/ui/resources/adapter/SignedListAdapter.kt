/*
 * Binds rows of a resource list that carries a signing status: each row shows a cover, name, ID,
 * type label, price and status, and sets which action buttons appear. Prices are read as strings
 * from SpUtils and are also written back onto each DataBean while it is bound. Taps leave the
 * adapter through the fragment's item-click listener, passed to the constructor, and through load,
 * upload and look listeners that callers set afterwards. A tap on the reason area of a failed row
 * calls the server for a remark and shows it in a dialog. A second dialog can start
 * PerfectCopyRightInfoActivity for a resource ID.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceDataBean.DataBean
import com.lorreto.newfuxiyun.ui.resources.ReasonBean
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCopyRightInfoActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightSignFragment
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.view.NormalDialog
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog
import com.google.gson.Gson
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

/**
 * The type is generic over K, but only items that are DataBean get bound; rows for any other type
 * keep whatever a recycled view last showed.
 */
class SignedListAdapter<K>(mContext: Context, layoutResId: Int, list: List<K>, listener: TobeCopyrightSignFragment.onItemClickRadioListener, cartOrderList: MutableList<DataBean>,tvListener: TobeCopyrightSignFragment.onTvListener) :
    BaseQuickAdapter<K, BaseViewHolder?>(layoutResId, list) {

    /**
     * These three listeners are null until their setters run, and a tap that arrives before then
     * does nothing because of the safe calls.
     */
    private var loadListener: onLoadClickListener? = null
    private var uploadListener: onUploadClickListener? = null
    private var lookListener: onLookClickListener? = null
    private var cartOrderList: List<DataBean> = ArrayList()
    private lateinit var context: Context
    private var clickListener: TobeCopyrightSignFragment.onItemClickRadioListener? = null
    private var tvListener: TobeCopyrightSignFragment.onTvListener? = null
    init {
        this.context = mContext
        this.clickListener = listener
        this.cartOrderList = cartOrderList
        this.tvListener = tvListener
    }



    /**
     * The views are looked up once per bind, and every click handler is set again on each bind, so
     * a recycled row's handlers always act on the bean now shown.
     */
    override fun convert(helper: BaseViewHolder?, item: K?) {
        var checkRadio: ImageView? = helper?.getView<ImageView>(R.id.checkbox_resource)
        var ivCover: ImageView? = helper?.getView<ImageView>(R.id.iv_resource_cover)
        var type5Icon: ImageView? = helper?.getView<ImageView>(R.id.iv_type5_icon)

        var tvName: TextView? = helper?.getView<TextView>(R.id.tv_resource_name)
        var tvResId: TextView? = helper?.getView<TextView>(R.id.tv_resource_ID)
        var tvType: TextView? = helper?.getView<TextView>(R.id.tv_resource_type)
        var tvPrice: TextView? = helper?.getView<TextView>(R.id.tv_resource_price)
        var ivIcon: ImageView? = helper?.getView<ImageView>(R.id.iv_icon)

        var llReason: View? = helper?.getView<View>(R.id.ll_reason)


        // The button labels and listeners below depend on the status, so the ID names do not fix
        // which action a button performs.
        var tvLoad: TextView? = helper?.getView<TextView>(R.id.btn_resource_apply) //去下载去上传
        var tvUpload: TextView? = helper?.getView<TextView>(R.id.btn_resource_apply2) //去下载去上传
        var llSelect: LinearLayout? = helper?.getView<LinearLayout>(R.id.ll_select)

        //订单信息
        var llOtherInfo = helper?.getView<LinearLayout>(R.id.payed_list_ll)
        var llOtherInfo2 = helper?.getView<LinearLayout>(R.id.resource_order_ll)

        var action_status = helper?.getView<TextView>(R.id.apply_status_tv)

        // Only after this check is item smart-cast, which lets later lambdas pass it where a
        // DataBean is expected.
        if (item is DataBean) {
            var bean: DataBean = item
            // Type "4" gets a bundled icon. Every other type loads its preview from a fixed base
            // URL with getPreviewAddressUrl appended, cropped and given a 15 px corner radius.
            if (bean.getResourceType() == "4") {
                Glide.with(App.getAppContext())
                    .load(R.mipmap.icon_file)
                    .centerCrop()
                    .into(ivCover!!)
            } else {
                Glide.with(App.getAppContext())
                    .load("http://res2.media.example:51324/res/" + bean.getPreviewAddressUrl())
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                    .centerCrop()
                    .into(ivCover!!)
            }
            tvName!!.setText(bean.getResourceName())
            tvResId!!.text = "资源ID：" + bean.getResourceId()
            if (bean.getResourceType() == "1") {
                tvType!!.text = "资源类型：图片"
                bean.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_IMAGE_CUN","").toDouble())
                tvPrice!!.text = "￥"+SpUtils.getInstance().getString("PRICE_IMAGE_CUN","").toDouble()
                type5Icon!!.setVisibility(View.GONE)
            } else if (bean.getResourceType() == "2") {
                tvType!!.text = "资源类型：音频"
                bean.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_VOICE_CUN","").toDouble())
                tvPrice!!.text = "￥"+SpUtils.getInstance().getString("PRICE_VOICE_CUN","").toDouble()
                type5Icon!!.setVisibility(View.GONE)
            } else if (bean.getResourceType() == "3") {
                tvType!!.text = "资源类型：视频"
                bean.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_VIDEO_CUN","").toDouble())
                tvPrice!!.text = "￥"+ SpUtils.getInstance().getString("PRICE_VIDEO_CUN","").toDouble()
                // Only type "3" shows the extra icon; every other handled type hides it.
                type5Icon!!.setVisibility(View.VISIBLE)
            } else if (bean.getResourceType() == "4") {
                tvType!!.text = "资源类型：电子文档"
                bean.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_EBOOK_CUN","").toDouble())
                tvPrice!!.text = "￥"+SpUtils.getInstance().getString("PRICE_EBOOK_CUN","").toDouble()
                type5Icon!!.setVisibility(View.GONE)
            } else if (bean.getResourceType() == "5") {
                tvType!!.text = "资源类型：三维全景"
                bean.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_D3D_CUN","").toDouble())
                tvPrice!!.text = "￥"+SpUtils.getInstance().getString("PRICE_D3D_CUN","").toDouble()
                type5Icon!!.setVisibility(View.GONE)
            }

            //签约状态：待签约 签约中 签约待审核 签约失败
            if (bean.getOwnershipStatus() == "8") {
                action_status!!.setText("待签约")
                tvUpload!!.setVisibility(View.GONE)
                tvLoad!!.setVisibility(View.GONE)
                action_status.textColor = context.getColor(R.color.title)
                 ivIcon?.imageResource = R.mipmap.icon_data_daiwanshan
            } else if (bean.getOwnershipStatus() == "9") {
                action_status!!.setText("签约中")
                tvUpload!!.setVisibility(View.VISIBLE)
                tvUpload.setText("下载确认函")
                tvLoad!!.setVisibility(View.VISIBLE)
                tvLoad.setText("上传确认函")
                action_status.textColor = context.getColor(R.color.title)
                ivIcon?.imageResource = R.mipmap.icon_data_daiwanshan
            } else if (bean.getOwnershipStatus() == "10") {
                tvUpload!!.setVisibility(View.GONE)
                action_status!!.setText("签约待审核")
                tvLoad!!.setVisibility(View.VISIBLE)
                tvLoad.setText("查看确认函")
                action_status.textColor = context.getColor(R.color.title)
                ivIcon?.imageResource = R.mipmap.icon_data_daiwanshan
            } else if (bean.getOwnershipStatus() == "11") {
                action_status!!.setText("签约失败")
                tvLoad!!.setVisibility(View.VISIBLE)
                tvUpload!!.setVisibility(View.GONE)
                tvLoad!!.setText("完善作品信息")
                action_status.textColor = context.getColor(R.color.tv_Red)
                ivIcon?.imageResource = R.mipmap.icon_data_butongguo
            }
            //查看原因
            llReason?.setOnClickListener {
                if (bean.getOwnershipStatus() == "11") {
                    var resouceId = bean.getResourceId()
                    geiResson(resouceId)
                }
            }
            llOtherInfo2!!.setOnClickListener() {
                if (null != clickListener && clickListener!=null) {
                    // adapterPosition is read at tap time, so the position passed on is the row's
                    // current place in the list.
                    clickListener!!.onItemClick(helper?.adapterPosition!!)

                }
            }
            // With status "9" this button goes to uploadListener; with any other status, including
            // "10" and "11", it goes to lookListener.
            tvLoad!!.setOnClickListener() {
                if (bean.getOwnershipStatus() == "9") {
                    uploadListener?.onItemClick(bean)
                } else {
                    lookListener?.onItemClick(bean)
                }
            }
            // This button is visible only with status "9", and its tap always goes to
            // loadListener.
            tvUpload!!.setOnClickListener() {
                loadListener?.onItemClick(item)
            }
        }



    }
    /**
     * Makes a GET request for the resource's signing remark. A dialog appears only when the result
     * code matches the expected success string and the remark is neither null nor empty.
     */
    private fun geiResson(id:Long) {
            HttpUtils.getRequestData4get(
                "trade/ownershipmanage/getSignInform?resourceId="+id
            ) { isSuccess, info ->
                Log.i("TTTA","查询签约失败原因："+info)
                if (isSuccess) {
                    if (isSuccess) {
                        // Gson returns null for a null or empty body, and dereferencing that
                        // inside the try block is caught below.
                        var bean = Gson().fromJson(info,ReasonBean::class.java)
                        try {
                            // Any exception from reading the parsed fields, such as a missing data
                            // object, is caught, so no dialog is shown.
                            if (bean.resultCode.equals("00000000") && bean.data.remark != null && !"".equals(bean.data.remark)) {
                                showApplyDetailsDialog(bean.data.remark.toString())
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
    }
    var applyDetailsDialog: ApplyDetailsDialog? = null
    /**
     * Each call builds a new dialog and keeps it in applyDetailsDialog, replacing any earlier one.
     * It uses the base adapter's mContext, and its width factor is 0.3.
     */
    private fun showApplyDetailsDialog(details: String) {
        applyDetailsDialog = ApplyDetailsDialog(mContext)
        applyDetailsDialog!!.setCancelable(true)
        applyDetailsDialog!!.init("审核失败", details, object : ApplyDetailsDialog.DialogOnClickListener {
            // Confirm does nothing. Only cancel and close dismiss the dialog, and it can also be
            // cancelled from outside it.
            override fun sureOnclick(dialog: ApplyDetailsDialog) {
            }

            override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                dialog.dismiss()

            }

            override fun onDismiss() {
            }

            override fun closeOnclick(dialog: ApplyDetailsDialog) {
                dialog.dismiss()
            }

        }, 0.3f).show()
    }

    /**
     * Each of the three listener interfaces receives the DataBean of the tapped row.
     */
    interface onLoadClickListener {
        fun onItemClick(item: DataBean)
    }

    fun setOnLoadClickListener(loadListener: onLoadClickListener?) {
        this.loadListener = loadListener
    }

    fun setUploadClickListener(uploadListener: onUploadClickListener?) {
        this.uploadListener = uploadListener
    }

    interface onUploadClickListener {
        fun onItemClick(item: DataBean)
    }

    interface onLookClickListener {
        fun onItemClick(item: DataBean)
    }

    fun setOnLookClickListener(lookListener: onLookClickListener?) {
        this.lookListener = lookListener
    }
    var servicePhoneDialog: NormalDialog? = null
    /**
     * The dialog cannot be cancelled from outside, so it closes only through its two buttons.
     */
    private fun showTipsDialog(context: Context, resouceId: Long) {
        servicePhoneDialog = NormalDialog(context)
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init(
            "版权申请信息较多，您可以选择到到电脑端（https://portal.example:51443/login）" + "继续申请或者手机端操作",
            "返回", "继续操作", 2, object : NormalDialog.DialogOnClickListener {
                override fun sureOnclick(dialog: NormalDialog) {
                    // The activity is started from the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK is needed. The resource ID is passed under the extra
                    // key "opusId".
                    val intent = Intent(mContext, PerfectCopyRightInfoActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("opusId", resouceId)
                    App.getAppContext().startActivity(intent)
                    dialog.dismiss()
                }


                override fun cancelOnclick(dialog: NormalDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {

                }

            }, 0.3f
        ).show()
    }
}
