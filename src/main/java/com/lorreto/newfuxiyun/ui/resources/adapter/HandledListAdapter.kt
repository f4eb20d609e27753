package com.lorreto.newfuxiyun.ui.resources.adapter

import android.content.Context
import android.content.Intent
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
import com.lorreto.newfuxiyun.ui.resources.activity.PerfectCopyRightInfoActivity
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightHandleFragment.onItemClickRadioListener
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobeCopyrightHandleFragment.onTvListener
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.view.NormalDialog

/**
 * The layout given by layoutResId must contain every view ID looked up in convert, because the
 * bound views are dereferenced with !!.
 */
class HandledListAdapter<T>(mContext: Context, layoutResId: Int, list: List<T>, listener: onItemClickRadioListener, cartOrderList: List<ResourceDataBean.DataBean>, tvListener: onTvListener) :
        BaseQuickAdapter<T, BaseViewHolder?>(layoutResId, list) {
    /**
     * Holds the most recent dialog built by showTipsDialog.
     */
    var servicePhoneDialog: NormalDialog? = null
    private var context: Context = mContext
    private var clickListener: onItemClickRadioListener
    private var tvListener: onTvListener
    private var cartOrderList: List<ResourceDataBean.DataBean> = ArrayList()
    /**
     * Called by BaseQuickAdapter for each row it binds, so views are looked up again and every
     * listener is reset on each bind.
     */
    override fun convert(helper: BaseViewHolder?, item: T?) {
        val checkbox = helper?.getView<ImageView>(R.id.checkbox_resource) // 编辑选择
        val img_cover = helper?.getView<ImageView>(R.id.iv_resource_cover) //封面
        val img_type = helper?.getView<ImageView>(R.id.icon_resource_type) //标志
        val tv_name = helper?.getView<TextView>(R.id.tv_resource_name) //名称
        val tv_ID = helper?.getView<TextView>(R.id.tv_resource_ID) //ID
        val tv_type = helper?.getView<TextView>(R.id.tv_resource_type) //类型
        val tv_price = helper?.getView<TextView>(R.id.tv_resource_price) //价格

        val ll_selected = helper?.getView<LinearLayout>(R.id.ll_select) // 编辑选择
        val payed_list_ll = helper?.getView<LinearLayout>(R.id.payed_list_ll)

        val resource_order_ll = helper?.getView<LinearLayout>(R.id.resource_order_ll)//我的板权
        val apply_status_tv = helper?.getView<TextView>(R.id.apply_status_tv)//我的板权
        // Only DataBean items are bound; a row holding any other type keeps whatever a recycled
        // view last showed.
        when (item) {
            is ResourceDataBean.DataBean -> {
                //我的板权
                if (item.resourceType == "4") {
                    // Electronic documents (type "4") get a bundled file icon instead of a remote
                    // preview.
                    Glide.with(App.appContext).load(R.mipmap.icon_file).centerCrop().into(img_cover!!)
                } else {
                    // Other types load the preview from a fixed server path with previewAddressUrl
                    // appended, using 15 px rounded corners.
                    Glide.with(App.appContext).load("http://files.media.example:51324/res/" + item.previewAddressUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(15))).centerCrop().into(img_cover!!)
                }
                tv_name!!.text = item.resourceName
                tv_ID!!.text = "资源ID：" + item.resourceId
                if (item.resourceType == "1") { //图片
                    tv_type!!.text = "资源类型：图片"
                    item.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "").toDouble())
                    tv_price!!.text = "￥" + SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "").toDouble()
                    img_type!!.visibility = View.GONE
                } else if (item.resourceType == "2") { //音频
                    tv_type!!.text = "资源类型：音频"
                    item.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_VOICE_CUN", "").toDouble())
                    tv_price!!.text = "￥" + SpUtils.getInstance().getString("PRICE_VOICE_CUN", "").toDouble()
                    img_type!!.visibility = View.GONE
                } else if (item.resourceType == "3") { //视频
                    tv_type!!.text = "资源类型：视频"
                    item.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "").toDouble())
                    tv_price!!.text = "￥" + SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "").toDouble()
                    // Only video rows show the type badge icon.
                    img_type!!.visibility = View.VISIBLE
                } else if (item.resourceType == "4") { //电子文档
                    tv_type!!.text = "资源类型：电子文档"
                    item.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "").toDouble())
                    tv_price!!.text = "￥" + SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "").toDouble()
                    img_type!!.visibility = View.GONE
                } else if (item.resourceType == "5") { //三维全景
                    tv_type!!.text = "资源类型：三维全景"
                    item.setCopyrightPrice(SpUtils.getInstance().getString("PRICE_D3D_CUN", "").toDouble())
                    tv_price!!.text = "￥" + SpUtils.getInstance().getString("PRICE_D3D_CUN", "").toDouble()
                    img_type!!.visibility = View.GONE
                }
                // Only status "12" shows a label text. Other statuses clear it.
                if (item.ownershipStatus == "12") {
                    apply_status_tv!!.text = "待完善"
                } else {
                    apply_status_tv!!.text = ""
                }


                // The position is read when the tap happens, not at bind time, so it follows later
                // inserts and removals in the list.
                resource_order_ll!!.setOnClickListener {
                        // 把点击位置交给外部监听处理
                        if (clickListener != null) {
                            if (clickListener != null) {
                                clickListener?.onItemClick(helper!!.adapterPosition)
                            }
                        }
                }

            }
        }

    }

    /**
     * Builds a dialog that the back key cannot dismiss. context must be non-null because of the
     * !!. resourceId is passed to the activity as the Long extra "opusId".
     */
    private fun showTipsDialog(context: Context?, resourceId: Long) {
        val dialog = NormalDialog(context!!)
        servicePhoneDialog = dialog
        servicePhoneDialog!!.setCancelable(false)
        servicePhoneDialog!!.init("版权申请信息较多，您可以选择到到电脑端（https://console.portal.example:51443/login）继续申请或者手机端操作", "返回", "继续操作", 2, object : NormalDialog.DialogOnClickListener {
            override fun sureOnclick(dialog: NormalDialog) {
                //启动完善版权信息界面
                val intent = Intent(mContext, PerfectCopyRightInfoActivity::class.java)
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("opusId", resourceId)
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
     * Runs after the property initializers, so the empty ArrayList given to cartOrderList is
     * replaced by the constructor's list. It also gives the two listener properties, which have no
     * initializer, their values.
     */
    init {
        clickListener = listener
        this.cartOrderList = cartOrderList;
        this.tvListener = tvListener;
    }
}
