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

class CopyrightConfirmOrderListAdapter<T :Any?> (layoutResId:Int, list:List<T>,listener:TobePerfectFragment.onItemClickRadioListener,cartOrderList:List<ResourceDataBean.DataBean>)
    :BaseQuickAdapter<T,BaseViewHolder>(layoutResId, list){

    private var clickListener = listener
    private var cartOrderList:List<ResourceDataBean.DataBean> = ArrayList()

    init {
        this.cartOrderList = cartOrderList
    }

    /**
     * BaseQuickAdapter calls this for each bound position. All six views are looked up by ID and
     * dereferenced with !!, so the layout passed as layoutResId must contain every one of these
     * IDs.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {


        val ivAvatar: ImageView? = helper?.getView(R.id.iv_resource_cover)
        val ivIsVip: ImageView? = helper?.getView(R.id.iv_vip_need)
        val tvResoucetName: TextView? = helper?.getView(R.id.tv_resource_name)
        val tvResoucetID: TextView? = helper?.getView(R.id.tv_resource_ID)
        val tvResoucetType: TextView? = helper?.getView(R.id.tv_resource_type)
        val tvResoucetPrice: TextView? = helper?.getView(R.id.tv_resource_price)

        if(item is ResourceDataBean.DataBean){
            // Type "4" (electronic document) shows a bundled file icon. Every other type loads its
            // preview from the server path with previewAddressUrl appended.
            if (item.resourceType=="4"){
                Glide.with(App.getAppContext())
                    .load(R.mipmap.icon_file)
                    .into(ivAvatar!!)
            }else{
                Glide.with(mContext)
                    .load("http://res2.media-host.example:51324/res/" + item.previewAddressUrl)
                    .into(ivAvatar!!)
            }
            tvResoucetName!!.text =item.resourceName
            tvResoucetID!!.text = "资源ID：${item.resourceId}"

            // Each branch from 1 to 5 reads its own stored price key and sets its own label. Only
            // type 3 (video) shows the VIP marker.
            if(item.resourceType=="1"){//如果资源类型为 1：图片

                ivIsVip!!.visibility = View.GONE
                val priceImage = SpUtils.getInstance().getString("PRICE_IMAGE","")
                item.copyrightPrice = priceImage.toDouble()

                tvResoucetType!!.text = "资源类型：图片"
                tvResoucetPrice!!.text = "￥"+priceImage.toDouble()

            }else if(item.resourceType=="2"){

                ivIsVip!!.visibility = View.GONE

                val priceVoice = SpUtils.getInstance().getString("PRICE_VOICE","")
                item.copyrightPrice = priceVoice.toDouble()

                tvResoucetType!!.text = "资源类型：音频"
                tvResoucetPrice!!.text = "￥"+priceVoice.toDouble()

            }else if (item.resourceType=="3"){

                ivIsVip!!.visibility = View.VISIBLE

                val priceVideo = SpUtils.getInstance().getString("PRICE_VIDEO","")
                item.copyrightPrice = priceVideo.toDouble()

                tvResoucetType!!.text = "资源类型：视频"
                tvResoucetPrice!!.text = "￥"+priceVideo.toDouble()

            }else if (item.resourceType=="4"){

                ivIsVip!!.visibility = View.GONE

                val priceEBook = SpUtils.getInstance().getString("PRICE_EBOOK","")
                item.copyrightPrice = priceEBook.toDouble()

                tvResoucetType!!.text = "资源类型：电子文档"
                tvResoucetPrice!!.text = "￥"+priceEBook.toDouble()

            }else if (item.resourceType=="5"){

                ivIsVip!!.visibility = View.GONE

                val priceD3d = SpUtils.getInstance().getString("PRICE_D3D","")
                item.copyrightPrice = priceD3d.toDouble()

                tvResoucetType!!.text = "资源类型：三维全景"
                tvResoucetPrice!!.text = "￥"+priceD3d.toDouble()

            }
            tvResoucetPrice!!.text = "￥"+item.copyrightPrice
        }
    }

}
