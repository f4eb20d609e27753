/*
 * A RecyclerView adapter that shows public resources from a fixed list. Each row shows the
 * resource name and a preview image scaled to half the screen width. A type icon appears only for
 * resource type "3", and a price line is derived from targetOffer. Row taps go to an optional
 * listener registered through setOnItemClickListener.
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

class PublicResourceAdapter(private val textList: ArrayList<ResourceListBean.DataBean.PageDataListBean>) :androidx.recyclerview.widget.RecyclerView.Adapter<PublicResourceAdapter.MyViewHolder>() {
    private var clickListener:onItemClickListener? = null
    var width = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Recomputed each time a holder is created. For example, a 1080-pixel-wide display gives
        // 540, which is used as the target width when images load.
        width = parent.context.resources.displayMetrics.widthPixels / 2
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_data_recycler_video, parent, false)
        return MyViewHolder(view)
    }
    override fun getItemCount(): Int {
        return textList.size
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val auther:String? = textList[position].resourceName
        // Only type "3" shows the type icon; every other value hides it.
        val islock:Boolean=textList[position].resourceType=="3"
        if (islock){
            holder.icon_resource_type.visibility=View.VISIBLE
        }else{
            holder.icon_resource_type.visibility=View.GONE
        }
        if (textList[position].previewAddressUrl!=null&&textList[position].previewAddressUrl!!.isNotEmpty()){
            //加载图片
            Glide.with(App.getAppContext())
                    .load("http://media-host.example:51324/res/"+textList[position].previewAddressUrl)
                    .override(width, Target.SIZE_ORIGINAL)
                    .fitCenter() //根据ImageView的大小来缩放图片
                    .into(holder.ziyuan_img)
        }else{
            // Clearing stops a recycled row from keeping the previous resource's image when this
            // item has no preview path.
            Glide.with(App.getAppContext()).clear(holder.ziyuan_img)
        }
        holder.title.text = auther
        // A null offer shows a not-found message, and any value at or below 0.0 shows "免费".
        // Otherwise the value is appended as is, so "12.5" is shown as "￥ 12.5".
        if (textList[position].targetOffer==null){
            holder.tv_goods_price.text= "未查询到价格"

        }else{
            if (textList[position].targetOffer !!.toDouble() <= 0.0){
                holder.tv_goods_price.text= "免费 "
            }else{
                holder.tv_goods_price.text= "￥ " + textList[position].targetOffer

            }
        }
        //点击监听器
        holder.itemView.setOnClickListener{
            if (clickListener!==null){
                // The position passed on is the one captured when the row was bound.
                clickListener!!.onItemClick(position)
            }
        }

    }
    /**
     * Looks up the four row views once per holder, so binding only sets their content.
     */
    class MyViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById(R.id.mine_title) as TextView
        val tv_goods_price = itemView.findViewById(R.id.tv_goods_price) as TextView
        val ziyuan_img = itemView.findViewById(R.id.ziyuan_img) as ImageView
        val icon_resource_type = itemView.findViewById<View>(R.id.icon_resource_type) as ImageView

    }
    interface onItemClickListener{
        fun onItemClick(position:Int)
    }
    /**
     * Passing null removes the listener, and row taps are then ignored.
     */
    fun setOnItemClickListener(clickListener: onItemClickListener?){
        this.clickListener = clickListener
    }
}
