package com.lorreto.newfuxiyun.ui.resources.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceDataBean
import com.lorreto.newfuxiyun.ui.resources.newfrag.TobePerfectFragment
import com.lorreto.newfuxiyun.utils.SpUtils

/**
 * 确认订单的adapter
 */
class ConfirmOrderListAdapter<T>(layoutResId: Int,data: List<T>, listener: TobePerfectFragment.onItemClickRadioListener,cartOrderList: MutableList<ResourceDataBean.DataBean>): BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    private var clickListener: TobePerfectFragment.onItemClickRadioListener = listener
    private var cartOrderList: MutableList<ResourceDataBean.DataBean> = cartOrderList


    override fun convert(helper: BaseViewHolder?, item: T) {
        val tv_price: TextView? =helper?.getView(R.id.tv_resource_price)
        val iv_cover: ImageView? =helper?.getView(R.id.iv_resource_cover)
        val iv_play: ImageView? =helper?.getView(R.id.iv_play)
        val tv_name: TextView? =helper?.getView(R.id.tv_resource_name)
        val tv_num: TextView? =helper?.getView(R.id.tv_resource_ID)
        val tv_type: TextView? =helper?.getView(R.id.tv_resource_type)
        if(item is ResourceDataBean.DataBean){
            // Type 4 uses a bundled file icon rather than a remote preview; other types load
            // previewAddressUrl under a fixed server path.
            if(item.resourceType.equals("4")){
                Glide.with(App.appContext).load(R.mipmap.icon_file).into(iv_cover!!)
            }
            else{
                Glide.with(mContext).load("http://res.media-host.example:51324/res/${item.previewAddressUrl}").into(iv_cover!!)
            }
            tv_name!!.text=item.resourceName
            tv_num!!.text="资源ID："+item.resourceId
            if (item.resourceType.equals("1")){
                tv_type!!.text="资源类型：图片"
                val p_pic= SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "")
                // Written back into the item, so the final price text at the end of convert reads
                // it from there.
                item.copyrightPrice=p_pic.toDouble()
                // The same key is read a second time for display, so this text matches the parsed
                // value stored just above.
                tv_price!!.text="￥${SpUtils.getInstance().getString("PRICE_IMAGE_CUN", "").toDouble()}"
                iv_play!!.visibility=View.GONE
            }else if (item.resourceType.equals("2")){
                tv_type!!.text="资源类型：音频"
                val p_voice= SpUtils.getInstance().getString("PRICE_VOICE_CUN", "")
                item.copyrightPrice=p_voice.toDouble()
                tv_price!!.text="￥${SpUtils.getInstance().getString("PRICE_VOICE_CUN", "").toDouble()}"
                iv_play!!.visibility=View.GONE
            }else if (item.resourceType.equals("3")){
                tv_type!!.text="资源类型：视频"
                val p_video= SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "")
                item.copyrightPrice=p_video.toDouble()
                tv_price!!.text="￥${SpUtils.getInstance().getString("PRICE_VIDEO_CUN", "").toDouble()}"
                // Only video rows show the play overlay; the other types hide it.
                iv_play!!.visibility=View.VISIBLE
            }else if (item.resourceType.equals("4")){
                tv_type!!.text="资源类型：电子文档"
                val p_book= SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "")
                item.copyrightPrice=p_book.toDouble()
                tv_price!!.text="￥${SpUtils.getInstance().getString("PRICE_EBOOK_CUN", "").toDouble()}"
                iv_play!!.visibility=View.GONE
            }
            else if (item.resourceType.equals("5")){
                tv_type!!.text="资源类型：三维全景"
                val p_3d= SpUtils.getInstance().getString("PRICE_D3D_CUN", "")
                item.copyrightPrice=p_3d.toDouble()
                tv_price!!.text="￥${SpUtils.getInstance().getString("PRICE_D3D_CUN", "").toDouble()}"
                iv_play!!.visibility=View.GONE
            }
            tv_price!!.text="￥${item.copyrightPrice}"
        }

    }
}
