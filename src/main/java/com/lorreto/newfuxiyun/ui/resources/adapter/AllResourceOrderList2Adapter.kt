package com.lorreto.newfuxiyun.ui.resources.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AllPayOederBean
import com.google.gson.Gson

/**
 * T is unconstrained; only items matching one of the two is checks in convert get their views
 * filled, and any other item only has its download button hidden.
 */
class AllResourceOrderList2Adapter<T>(layoutResId: Int, list: List<T>) : BaseQuickAdapter<T, BaseViewHolder?>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder?, item: T) {
        Log.e("数据确权","item: "+ Gson().toJson(item))
        // getView results are nullable because helper is, and each later use asserts with !!, so a
        // null holder throws.
        val mImgCover = helper?.getView<ImageView>(R.id.iv_resource_cover)
        val mImgPlay = helper?.getView<ImageView>(R.id.icon_resource_type)
        val resource_name_tv = helper?.getView<TextView>(R.id.resource_name_tv)
        val tv_type = helper?.getView<TextView>(R.id.tv_type)
        val tv_resource_price = helper?.getView<TextView>(R.id.tv_resource_price)
        val tv_spec_code = helper?.getView<TextView>(R.id.tv_spec_code)
        val download_btn = helper?.getView<TextView>(R.id.download_btn)

        // Hidden for every row, including rows of types not handled below.
        download_btn!!.setVisibility(View.GONE);

        if(item is AllPayOederBean.DataBean.CopyrightOrderResourcesBean){
            resource_name_tv!!.text = item.resourceName

            // For example, resourceType "3" sets the video label and shows the play icon, while a
            // value outside "1" to "5" leaves the label and icon as the recycled row last had
            // them.
            if (item.resourceType == "1") {
                tv_type!!.text = "资源类型：图片"
                mImgPlay!!.visibility = View.GONE
            } else if (item.resourceType == "2") {
                tv_type!!.text = "资源类型：音频"
                mImgPlay!!.visibility = View.GONE
            } else if (item.resourceType == "3") {
                tv_type!!.text = "资源类型：视频"
                mImgPlay!!.visibility = View.VISIBLE
            } else if (item.resourceType == "4") {
                tv_type!!.text = "资源类型：电子文档"
                mImgPlay!!.visibility = View.GONE
            } else if (item.resourceType == "5") {
                tv_type!!.text = "资源类型：三维全景"
                mImgPlay!!.visibility = View.GONE
            }

            tv_spec_code!!.text = "资源ID：" + item.resourceId
            // copyPrice is displayed as its plain toString form, with no formatting.
            tv_resource_price!!.text = item.copyPrice.toString()

            // Type "4" rows show a bundled file icon instead of a network preview.
            if (item.resourceType == "4") {
                Glide.with(mContext).load(R.mipmap.icon_file).into(mImgCover!!)
            } else {
                // The preview path is appended to the same fixed server prefix used for video
                // playback.
                Glide.with(mContext).load("http://media-server.example:51324/res/" + item.previewAddressUrl).into(mImgCover!!)
            }

        }else if(item is AllPayOederBean.DataBean.ResourceVOSBean){
            // Same binding as the branch above, repeated because ResourceVOSBean is checked as a
            // separate type with its own fields.
            resource_name_tv!!.text = item.resourceName

            if (item.resourceType == "1") {
                tv_type!!.text = "资源类型：图片"
                mImgPlay!!.visibility = View.GONE
            } else if (item.resourceType == "2") {
                tv_type!!.text = "资源类型：音频"
                mImgPlay!!.visibility = View.GONE
            } else if (item.resourceType == "3") {
                tv_type!!.text = "资源类型：视频"
                mImgPlay!!.visibility = View.VISIBLE
            } else if (item.resourceType == "4") {
                tv_type!!.text = "资源类型：电子文档"
                mImgPlay!!.visibility = View.GONE
            } else if (item.resourceType == "5") {
                tv_type!!.text = "资源类型：三维全景"
                mImgPlay!!.visibility = View.GONE
            }

            tv_spec_code!!.text = "资源ID：" + item.resourceId
            tv_resource_price!!.text = item.copyPrice.toString()

            if (item.resourceType == "4") {
                Glide.with(mContext).load(R.mipmap.icon_file).into(mImgCover!!)
            } else {
                Glide.with(mContext).load("http://media-server.example:51324/res/" + item.previewAddressUrl).into(mImgCover!!)
            }
        }


    }
}
