/*
 * Binds video entries to cards. Each card shows the entry's name and a picture loaded by Glide,
 * with a status badge that is shown only when videoStatus equals "1" and a price text that is
 * always hidden. Tapping a card passes its position to the single optional click listener, which
 * is null until setOnItemClickListener is called.
 */
package com.lorreto.newfuxiyun.ui.resources.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.VideoListBean

class VideoResourceAdapter(private val textList: ArrayList<VideoListBean.DataBean>) : RecyclerView.Adapter<VideoResourceAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoResourceAdapter.MyViewHolder {
        val view:View = LayoutInflater.from(parent.context).inflate(R.layout.item_data_recycler_video, parent, false)

        val viewHolder:VideoResourceAdapter.MyViewHolder = VideoResourceAdapter.MyViewHolder(view)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return textList.size
    }

    override fun onBindViewHolder(holder: VideoResourceAdapter.MyViewHolder, position:Int) {
        val title = textList.get(position).videoName
        // Any videoStatus other than "1" sets the badge to GONE, so it takes no layout space
        // rather than leaving a blank gap.
        if (textList.get(position).videoStatus.equals("1")) {
            holder.icon_resource_type.visibility = View.VISIBLE
        }else{
            holder.icon_resource_type.visibility = View.GONE
        }

        // The image address is a fixed base string with videoPicture appended. A failed load shows
        // the zhanwei mipmap. The request uses the application context, so it is not tied to any
        // activity's lifecycle.
        Glide.with(App.appContext).load("http://res.media.example:51324/res/"+textList.get(position).videoPicture)
            .error(R.mipmap.zhanwei)
            .into(holder.ziyuan_img)

        holder.title.text = title
        // Every row hides the price, whatever the data holds.
        holder.tv_goods_price.visibility = View.GONE

        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, and that value is what the listener
            // receives.
            clickListener?.onItemClick(position)
        }
    }

    /**
     * 接口回調
     */
    interface onItemClickListener {
        fun onItemClick(position: Int)
    }
    fun setOnItemClickListener(clickListener: onItemClickListener?) {
        this.clickListener = clickListener
    }

    private var clickListener: VideoResourceAdapter.onItemClickListener? = null


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.mine_title)
        val tv_goods_price: TextView = itemView.findViewById(R.id.tv_goods_price)
        val ziyuan_img:ImageView = itemView.findViewById(R.id.ziyuan_img)
        val icon_resource_type:ImageView = itemView.findViewById(R.id.icon_resource_type)
    }
}
