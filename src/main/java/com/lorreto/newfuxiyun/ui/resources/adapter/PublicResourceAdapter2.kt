/*
 * Shows resource entries as cards, each with a name, a type badge, a preview image loaded by Glide
 * and a price label. setData must run before the adapter is attached, because getItemCount reads
 * the lateinit list and throws if it was never set. Clicks reach the listener given to
 * setOnItemClickListener by position.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.ResourceListBean

class PublicResourceAdapter2 : RecyclerView.Adapter<PublicResourceAdapter2.MyViewHolder>() {
    private lateinit var textList : List<ResourceListBean.DataBean.PageDataListBean>
    private var clickListener: onItemClickListener? = null
    /**
     * Target width for preview images, set in each onCreateViewHolder call to half the screen
     * width in pixels, e.g. 540 on a 1080-pixel-wide display.
     */
    var width : Int = 0

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        width  = parent.context.resources.displayMetrics.widthPixels /2
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_data_recycler_video,
                parent,
                false
            )
        )
    }

    fun setData(textList: List<ResourceListBean.DataBean.PageDataListBean>) {
        this.textList = textList
    }

    override fun getItemCount(): Int {
        return textList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val ziyuan_name = textList[position].resourceName
        // The badge is shown only when resourceType is the string "3"; both branches set
        // visibility, so a recycled holder never keeps the previous row's state.
        if(textList[position].resourceType == "3"){
            holder!!.icon_resource_type.visibility = View.VISIBLE
        }else {
            holder!!.icon_resource_type.visibility = View.GONE
        }
        // With no preview path, the pending request is cleared and the drawable set to null, so a
        // recycled view does not keep showing the previous row's image.
        if (null != textList[position].previewAddressUrl && textList[position].previewAddressUrl.length >0) {
            Glide.with(App.getAppContext()).load("http://res2.resource-host.example:51324/res/"+textList[position].previewAddressUrl).override(width, Target.SIZE_ORIGINAL).into(holder.ziyuan_img)
        } else {
            Glide.with(App.getAppContext()).clear(holder.ziyuan_img)
            holder.ziyuan_img.setImageDrawable(null)
        }
        holder.title.text = ziyuan_name


        // A null offer shows a fixed notice; a value of zero or less shows the free label;
        // anything else follows a currency sign, e.g. "12.5" becomes "￥ 12.5".
        if(textList[position].targetOffer == null){
            holder.tv_goods_price.text ="未查询到价格"
        }else{
            val goods_price = textList[position].targetOffer
            if(goods_price.toDouble()<= 0){
                holder.tv_goods_price.text ="免费 "
            }else{
                holder.tv_goods_price.text ="￥ "+textList[position].targetOffer

            }

        }


        holder.itemView.setOnClickListener { clickListener?.onItemClick(position) }
    }

    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.mine_title)
        val tv_goods_price: TextView = itemView.findViewById(R.id.tv_goods_price)
        val ziyuan_img: ImageView = itemView.findViewById(R.id.ziyuan_img)
        val icon_resource_type: ImageView = itemView.findViewById(R.id.icon_resource_type)
    }
}
