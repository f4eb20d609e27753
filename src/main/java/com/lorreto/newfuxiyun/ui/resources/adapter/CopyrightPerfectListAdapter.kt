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
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.ui.resources.ReasonBean
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCopyRightInfoActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightPerfectFragment
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.view.NormalDialog
import com.lorreto.newfuxiyun.widget.ApplyDetailsDialog
import com.google.gson.Gson

/**
 * T is generic, but convert binds rows only when an item is a ResourceDataBean.DataBean; any other
 * item type leaves the row views untouched.
 */
class CopyrightPerfectListAdapter<T>(
    mContext: Context,
    layoutResId: Int,
    list: List<T>,
    listener: TobeCopyrightPerfectFragment.onItemClickRadioListener,
    cartOrderList: List<ResourceDataBean.DataBean>,
    tvListener: TobeCopyrightPerfectFragment.onTvListener
) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, list) {
    /**
     * Assigned from mContext in init. convert uses it to resolve status text colours.
     */
    private lateinit var context: Context

    /**
     * Receives the adapter position of a tapped row, so the fragment can decide how to treat a
     * selection.
     */
    private var clickListener:TobeCopyrightPerfectFragment.onItemClickRadioListener? = null
    private var cartOrderList: List<ResourceDataBean.DataBean> = ArrayList() //购物车中订单集合
    /**
     * Stored from the constructor for the fragment's text callbacks; no method in this class calls
     * it.
     */
    private var tvListener: TobeCopyrightPerfectFragment.onTvListener? = null
    /**
     * Holds the most recent dialog built by showTipsDialog; each call replaces it.
     */
    var servicePhoneDialog: NormalDialog? = null
    /**
     * Holds the most recent remark dialog; showApplyDetailsDialog creates a new one on every call.
     */
    var applyDetailsDialog: ApplyDetailsDialog? = null

    /**
     * Copies the constructor arguments into the fields, so listeners and the cart list survive
     * beyond construction.
     */
    init {
        context = mContext
        clickListener = listener
        this.cartOrderList = cartOrderList
        this.tvListener = tvListener
    }

    /**
     * Looks up every child view first, then fills them from the item, so one recycled row is fully
     * rebound for whichever DataBean it now shows.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {
        //选择框
        val check = helper?.getView<ImageView>(R.id.checkbox_resource)
        val icon = helper?.getView<ImageView>(R.id.iv_resource_cover)
        val iv_icon = helper?.getView<ImageView>(R.id.iv_icon)
        val cornerImg = helper?.getView<ImageView>(R.id.iv_resource_corner)
        val name = helper?.getView<TextView>(R.id.tv_resource_name)
        val id = helper?.getView<TextView>(R.id.tv_resource_ID)
        val type = helper?.getView<TextView>(R.id.tv_resource_type)
        val price = helper?.getView<TextView>(R.id.tv_resource_price)
        val starBtn = helper?.getView<TextView>(R.id.btn_resource_apply)
        val ll_check = helper?.getView<LinearLayout>(R.id.ll_select)
        val ll_all = helper?.getView<LinearLayout>(R.id.payed_list_ll)
        val ll_item = helper?.getView<LinearLayout>(R.id.resource_order_ll)
        //申请状态
        val statusTv = helper?.getView<TextView>(R.id.apply_status_tv)

        // The smart cast lets data use DataBean fields. The listeners below capture this same
        // object, so they read its state at click time.
        if (item is ResourceDataBean.DataBean) {
            val data: ResourceDataBean.DataBean = item
            // The branches differ only in placeholder and error icon. Audio ("2") and e-book ("4")
            // share the music icon, panorama ("5") has its own, and every other type falls to the
            // generic file icon. All of them load previewAddressUrl under the same base path, with
            // 15-pixel rounded corners.
            when (data.resourceType) {
                //音频
                "2" -> {
                    Glide.with(App.appContext)
                        .load("http://res.example:51324/res/" + data.previewAddressUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                        .error(R.mipmap.fileicon_music)
                        .centerCrop()
                        .placeholder(R.mipmap.fileicon_music)
                        .into(icon!!)
                }

                //全景
                "5" -> {
                    Glide.with(App.appContext)
                        .load("http://res.example:51324/res/" + data.previewAddressUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                        .error(R.mipmap.fileicon_quanjing)
                        .centerCrop()
                        .placeholder(R.mipmap.fileicon_quanjing)
                        .into(icon!!)

                }

                //电子书
                "4" -> {
                    Glide.with(App.appContext)
                        .load("http://res.example:51324/res/" + data.previewAddressUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                        .error(R.mipmap.fileicon_music)
                        .centerCrop()
                        .placeholder(R.mipmap.fileicon_music)
                        .into(icon!!)
                }

                //视频/图片/其他...
                else -> {
                    Glide.with(App.appContext)
                        .load("http://res.example:51324/res/" + data.previewAddressUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(15)))
                        .error(R.mipmap.icon_file)
                        .centerCrop()
                        .placeholder(R.mipmap.icon_file)
                        .into(icon!!)
                }
            }

            name!!.text = data.resourceName
            id!!.text = "标识码：" + data.resourceId
            if (data.resourceType == "1") {
                type!!.text = "资源类型：图片"
                data.copyrightPrice =
                    java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_IMAGE_CUN", ""))
                price!!.text =
                    "￥" + java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_IMAGE_CUN", ""))
                cornerImg!!.visibility = View.GONE
            } else if (data.resourceType == "2") {
                type!!.text = "资源类型：音频"
                data.copyrightPrice =
                    java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_VOICE_CUN", ""))
                price!!.text =
                    "￥" + java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_VOICE_CUN", ""))
                cornerImg!!.visibility = View.GONE
            } else if (data.resourceType == "3") {
                type!!.text = "资源类型：视频"
                data.copyrightPrice =
                    java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_VIDEO_CUN", ""))
                price!!.text =
                    "￥" + java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_VIDEO_CUN", ""))
                cornerImg!!.visibility = View.VISIBLE
            } else if (data.resourceType == "4") {
                type!!.text = "资源类型：电子文档"
                data.copyrightPrice =
                    java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_EBOOK_CUN", ""))
                price!!.text =
                    "￥" + java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_EBOOK_CUN", ""))
                cornerImg!!.visibility = View.GONE
            } else if (data.resourceType == "5") {
                type!!.text = "资源类型：三维全景"
                data.copyrightPrice =
                    java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_D3D_CUN", ""))
                price!!.text =
                    "￥" + java.lang.Double.parseDouble(SpUtils.getInstance().getString("PRICE_D3D_CUN", ""))
                cornerImg!!.visibility = View.GONE
            }
            // Status "5" and "6" share the title colour and the same icon, and differ only in
            // button text ("去完善" versus "查看"). Status "7" uses red and a different icon. Other
            // statuses leave the previous row's text, colour and icon in place.
            if (data.ownershipStatus == "5") {
                statusTv!!.text = "待完善"
                statusTv!!.setTextColor(context!!.getColor(R.color.title))
                iv_icon?.setImageResource(R.mipmap.icon_data_daiwanshan)
                starBtn!!.text = "去完善"
            } else if (data.ownershipStatus == "6") {
                statusTv!!.text = "待审核"
                statusTv!!.setTextColor(context!!.getColor(R.color.title))
                iv_icon?.setImageResource(R.mipmap.icon_data_daiwanshan)
                starBtn!!.text = "查看"
            } else if (data.ownershipStatus == "7") {
                statusTv!!.text = "审核不通过"
                statusTv!!.setTextColor(context!!.getColor(R.color.tv_Red))
                iv_icon?.setImageResource(R.mipmap.icon_data_butongguo)
                starBtn!!.text = "去完善"

            }

            // The listener is attached on every bind, but it only acts when the status is "7" at
            // click time; taps on other statuses do nothing.
            statusTv?.setOnClickListener {
                if (data.ownershipStatus == "7") {
                    geiResson(data.resourceId)

                }

            }

            ll_item!!.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // insertions and removals made after binding.
                clickListener?.onItemClick(helper!!.adapterPosition)
            }

            // The same launch serves both "go complete" and "view". The button's current label
            // travels as lookStatus, so the activity receives the mode chosen from ownershipStatus
            // above.
            starBtn?.setOnClickListener {
                val intent = Intent(
                    mContext,
                    PerfectCopyRightInfoActivity::class.java
                )
                // Needed because the activity is started from App.appContext rather than an
                // Activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("opusId", data.resourceId)
                intent.putExtra("lookStatus",starBtn.text.toString())
                App.appContext.startActivity(intent)
            }
        }
    }

    /**
     * 查询审核失败原因
     */
    private fun geiResson(id: Long) {

        // The resource id is appended as a query parameter. The callback receives a success flag
        // and the raw response body.
        HttpUtils.getRequestData4get("trade/ownershipmanage/getReason?resourceId=$id") { successful, data ->
            Log.i("TTTA","查询完善失败原因："+data)
            if (successful) {
                // Gson parsing happens before the try block. Only the resultCode and remark checks
                // below sit inside it.
                val bean = Gson().fromJson(data, ReasonBean::class.java)
                try {
                    // A dialog appears only when resultCode equals this literal and remark is
                    // non-null and non-empty. Any exception inside the try is swallowed, so the
                    // user then sees nothing.
                    if (bean.resultCode.equals("00000000")) {
                        if (bean.data.remark != null && !"".equals(bean.data.remark)) {
                            showApplyDetailsDialog(bean.data.remark.toString())
                        }
                    }
                } catch (e: Exception) {

                }
            }

        }

    }

    /**
     * Builds a non-cancelable dialog, so the user has to press one of its two buttons to leave it.
     */
    private fun showTipsDialog(context: Context, resourceId: Long) {
        servicePhoneDialog = NormalDialog(context)
        servicePhoneDialog?.setCancelable(false)
        servicePhoneDialog?.init("版权申请信息较多，您可以选择到到电脑端（https://console.example:51443/login）继续申请或者手机端操作",
            "返回", "继续操作", 2,
            object : NormalDialog.DialogOnClickListener {
                // Confirming opens PerfectCopyRightInfoActivity with only opusId and no
                // lookStatus, then closes the dialog.
                override fun sureOnclick(dialog: NormalDialog) {
                    val intent = Intent(
                        mContext,
                        PerfectCopyRightInfoActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("opusId", resourceId)
                    App.appContext.startActivity(intent)
                    dialog.dismiss()
                }

                override fun cancelOnclick(dialog: NormalDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            },
            0.3f
        )?.show()
    }

    /**
     * Cancelable, so a back press or an outside tap can also close it.
     */
    private fun showApplyDetailsDialog(data: String) {
        applyDetailsDialog = ApplyDetailsDialog(mContext)
        applyDetailsDialog?.setCancelable(true)
        applyDetailsDialog?.init("审核失败", data,
            object : ApplyDetailsDialog.DialogOnClickListener {
                // Confirm has no action, so this dialog closes only through cancel, close or
                // cancellation.
                override fun sureOnclick(dialog: ApplyDetailsDialog) {

                }

                override fun cancelOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun closeOnclick(dialog: ApplyDetailsDialog) {
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            },
            0.3f
        )?.show()
    }
}
